/*
 * Wraps a native request object behind a long handle and exposes its URI, headers, body,
 * parameters, cache state and type through native getters, decoding text from UTF-8. Response data
 * flows the other way through the handleResponse methods, which pass bytes, etag, status code and
 * error objects into native code. createFromHandle reads the native type and hands off to the
 * matching subclass factory, while createCoreRequestFromHandle wraps any handle as a plain
 * CoreRequest. One cancel-request callback can be registered at a time; it is removed before the
 * handle is destroyed, and disposal runs once, from dispose or the finalizer, after which the
 * handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java object for CoreRequest that wraps a native object and implements a Dispose pattern.
 */
public class CoreRequest implements CoreAPIKeyResource, CoreInstanceId {

  // member variables
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Reference to the underlying native object
  protected long mHandle;

  // Static block to initialize the runtime environment
  static {
    // Runs on first use of the class, so the runtime environment is set up before any native
    // method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }


  /**
   * Factory that creates the CoreRequest subclass matching the type of the native object.
   * @param handle of a CoreRequest
   * @return new CoreRequest
   */
  public static CoreRequest createFromHandle( long handle) {
    CoreRequest result = null;

    // A zero handle means no native object, so null is returned without asking native code for a
    // type.
    if( handle != 0 ) {
      CoreRequestType type = CoreRequestType.fromValue( nativeGetObjectType( handle ) );

      // Dispatches on the native object type so callers get the matching subclass wrapper; for
      // example a handle whose type reads back as TILEREQUEST is wrapped through CoreTileRequest's
      // factory.
      switch( type ) {
        case JSONREQUEST:
          result = CoreJSONRequest.createCoreJSONRequestFromHandle( handle );
          break;

        case FILEREQUEST:
          result = CoreFileRequest.createCoreFileRequestFromHandle( handle );
          break;

        case IMAGEREQUEST:
          result = CoreImageRequest.createCoreImageRequestFromHandle( handle );
          break;

        case JOBREQUEST:
          result = CoreJobRequest.createCoreJobRequestFromHandle( handle );
          break;

        case LOADREQUEST:
          result = CoreLoadRequest.createCoreLoadRequestFromHandle( handle );
          break;

        case RASTERREQUEST:
          result = CoreRasterRequest.createCoreRasterRequestFromHandle( handle );
          break;

        case SCENEREQUEST:
          result = CoreSceneRequest.createCoreSceneRequestFromHandle( handle );
          break;

        case SERVICEREQUEST:
          result = CoreServiceRequest.createCoreServiceRequestFromHandle( handle );
          break;

        case TILEREQUEST:
          result = CoreTileRequest.createCoreTileRequestFromHandle( handle );
          break;

        // Any type not listed in these cases has no wrapper here and throws instead of returning a
        // partial object.
        default:
          throw new UnsupportedOperationException( "Unable to create Java wrapper for handle of type: " + type.toString() );
      }
    }

    return result;
  }


  /**
   * Factory for creating CoreRequest objects from a native handle.
   * @param handle of a CoreRequest
   * @return new CoreRequest
   */
  public static CoreRequest createCoreRequestFromHandle( long handle) {
    CoreRequest result = null;

    if( handle != 0 ) {
      // The protected constructor sets no handle, so the wrapper adopts the given handle and takes
      // over destroying it on dispose or finalization.
      result = new CoreRequest();

      if( result.mHandle != 0 ) {
        nativeDestroy( result.mHandle );
      }

      result.setHandle( handle );
    }

    return result;
  }

  // protected default constructor
  protected CoreRequest() {

  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public String getAPIKey() {
    String retVal = null;
    // Native code returns UTF-8 bytes; a null array yields a null string, and a decoding failure
    // is rethrown as ArcGISRuntimeException.
    byte[] byteArray = nativeGetAPIKey( getHandle() );

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch( UnsupportedEncodingException e) {
        // Should never happen
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
      }
    }

    return retVal;
  }

  @Override
  public void setAPIKey(String API_key) {
    nativeSetAPIKey( getHandle(), API_key );
  }

  public CoreHTTPOperation  getHTTPOperation() {
    return CoreHTTPOperation.fromValue( nativeGetHTTPOperation( getHandle() ) );
  }


  public String  getURI() {
      String retVal = null;
      byte[] byteArray = nativeGetURI( getHandle() );

      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }


// arrays wrapped as getters
  public CoreArray  getAttachments() {
    // Each call asks native code again and wraps whatever handle it returns; nothing is cached on
    // the Java side.
    return CoreArray.createFromHandle( nativeGetAttachments( getHandle() ) );
  }

  public CoreByteArray  getBody() {
    return CoreByteArray.createCoreByteArrayFromHandle( nativeGetBody( getHandle() ) );
  }


  public boolean  getCanceled() {
    return nativeGetCanceled( getHandle() );
  }

  public String  getContentType() {
      String retVal = null;
      byte[] byteArray = nativeGetContentType( getHandle() );

      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }

  public String  getEtag() {
      String retVal = null;
      byte[] byteArray = nativeGetEtag( getHandle() );

      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }

  public CoreDictionary  getHeaders() {
    return CoreDictionary.createCoreDictionaryFromHandle( nativeGetHeaders( getHandle() ) );
  }

  /**
   * Caches the instance id after the first native read; volatile makes the cached value visible
   * across threads.
   */
  private volatile Long mInstanceId;
  @Override
  public Long getInstanceId() {
    // Once set, the cached id is returned without touching the handle, so it stays readable after
    // dispose sets the handle to zero.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public boolean  getIsDataAlreadyCached() {
    return nativeGetIsDataAlreadyCached( getHandle() );
  }

  public CoreRequestType  getObjectType() {
    return CoreRequestType.fromValue( nativeGetObjectType( getHandle() ) );
  }


  public CoreDictionary  getParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle( nativeGetParameters( getHandle() ) );
  }


  /**
   * Unlike the instance id, the request id is read from native code on every call.
   */
  public long  getRequestId() {
    return nativeGetRequestId( getHandle() );
  }

  public CoreRequestSourceType  getSourceType() {
    return CoreRequestSourceType.fromValue( nativeGetSourceType( getHandle() ) );
  }


  public void handleCachedResponse() {
    nativeHandleCachedResponse( getHandle() );
  }

  public void handleResponse(byte[] data, String etag, String media_type, int HTTP_status_code, Object platform_API_error) {
    nativeHandleResponse( getHandle(), data, etag, media_type, HTTP_status_code, platform_API_error );
  }

  /**
   * Variant without a media type that carries a user-defined error object instead of a platform
   * one.
   */
  public void handleResponseWithHTTPStatusCode(byte[] data, String etag, int HTTP_status_code, Object user_defined_error) {
    nativeHandleResponseWithHTTPStatusCode( getHandle(), data, etag, HTTP_status_code, user_defined_error );
  }

  /**
   * Variant that also hands native code a response object alongside the data and status code.
   */
  public void handleResponseWithResponse(byte[] data, String etag, String media_type, int HTTP_status_code, Object platform_API_error, Object response) {
    nativeHandleResponseWithResponse( getHandle(), data, etag, media_type, HTTP_status_code, platform_API_error, response );
  }

  protected void onCancelRequest() {
    // The listener is held weakly, so if none was set or it has been garbage collected this call
    // does nothing; callers must keep their own strong reference to the listener.
    CoreCancelRequestCallbackListener listener = mCancelRequestCallbackListener != null? mCancelRequestCallbackListener.get() : null;
    if (listener != null) {
        listener.cancelRequest();
    }
  }

  /*
   * Set a callback listener for call backs associated with events declared in CoreCancelRequestCallbackListener.
   */
  public void setCancelRequestCallback(CoreCancelRequestCallbackListener cancelRequestCallbackListener) {
      // Removes any earlier native registration first, so at most one callback is registered;
      // passing null just clears it.
      disposeCancelRequestCallback();
      if (cancelRequestCallbackListener != null) {
        this.mCancelRequestCallbackListener = new WeakReference<CoreCancelRequestCallbackListener>(cancelRequestCallbackListener);
        // Native code receives this wrapper, not the listener, and returns a callback handle that
        // is needed later to unregister it.
        mCancelRequestCallbackHandle = nativeSetCancelRequestCallback(mHandle, this);
      }
  }

  // Handles on callback listeners
  private long mCancelRequestCallbackHandle;

  // Weak references to callback listeners
  private WeakReference<CoreCancelRequestCallbackListener> mCancelRequestCallbackListener;
  /*
   * Finalizer.
   *
   * Called when the garbage collector determines that an object should be freed.
   */
  @Override
  protected void finalize() throws Throwable {
    // Call native cleanup code.
    try {
      // Exceptions from cleanup are printed rather than thrown so that super.finalize still runs
      // in the finally block.
      disposeInner();
    }
    catch( Exception e) {
      System.err.println( "Error - exception thrown in finalizer of CoreRequest.\n" + e.getMessage() );
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /*
   * Set the handle to a new value.
   *
   * Subclasses that are initialized with a handle will need to call this when the handle value changes.
   */
  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  /*
   * Standard way to release unmanaged code (native resources).
   *
   * This is public so client code can call in and visibly release these resources, more deterministically than
   * GC finalizers.
   */
  public void dispose() {
    disposeInner();
  }

  // private helper for dispose
  private void disposeInner() {
    // compareAndSet lets only the first of dispose and the finalizer do the cleanup; every later
    // call is a no-op.
    if( this.mDisposed.compareAndSet( false, true ) ) {

      // Eliminate callbacks before the native object is destroyed.
      disposeCallbacks();

      // The callback removal above passes mHandle to native code, so destroying the object must
      // come after it.
      if( this.getHandle() != 0 ) {
        nativeDestroy( this.getHandle() );
      }

      // Zeroing the handle after destroy means later calls pass 0 to native code instead of a
      // freed handle.
      setHandle(0);

    }
  }
  /**
   * Helper function to dispose of all the callbacks set on this object.
   */
  private void disposeCallbacks() {
    disposeCancelRequestCallback();
  }

  private void disposeCancelRequestCallback() {
    // A zero callback handle means nothing is registered, so repeated calls are harmless; clearing
    // both fields afterwards keeps a later dispose from unregistering twice.
    if (mCancelRequestCallbackHandle != 0) {
        nativeDestroyRequestCancelRequestCallback(mHandle, mCancelRequestCallbackHandle);
        mCancelRequestCallbackHandle = 0;
        mCancelRequestCallbackListener = null;
    }
  }

  // Clean up the mHandle data
  protected static native void nativeDestroy( long  handle );

  private static native byte[] nativeGetAPIKey(long handle);

  private static native void nativeSetAPIKey(long handle, String API_key);

  private static native int nativeGetHTTPOperation(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native long nativeGetAttachments(long handle);

  private static native long nativeGetBody(long handle);

  private static native boolean nativeGetCanceled(long handle);

  private static native byte[] nativeGetContentType(long handle);

  private static native byte[] nativeGetEtag(long handle);

  private static native long nativeGetHeaders(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsDataAlreadyCached(long handle);

  /**
   * Static and taking a raw handle so createFromHandle can read the type before any wrapper
   * exists.
   */
  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetParameters(long handle);

  private static native long nativeGetRequestId(long handle);

  private static native int nativeGetSourceType(long handle);

  private static native void nativeHandleCachedResponse(long handle);

  private static native void nativeHandleResponse(long handle, byte[] data, String etag, String media_type, int HTTP_status_code, Object platform_API_error);

  private static native void nativeHandleResponseWithHTTPStatusCode(long handle, byte[] data, String etag, int HTTP_status_code, Object user_defined_error);

  private static native void nativeHandleResponseWithResponse(long handle, byte[] data, String etag, String media_type, int HTTP_status_code, Object platform_API_error, Object response);

  /**
   * Returns the handle of the registration, stored in mCancelRequestCallbackHandle and passed back
   * to nativeDestroyRequestCancelRequestCallback together with the object handle.
   */
  private static native long nativeSetCancelRequestCallback(long handle, Object cancelRequestCallbackListener);

  private static native void nativeDestroyRequestCancelRequestCallback(long handle, long cancelRequestCallbackHandle);
}
