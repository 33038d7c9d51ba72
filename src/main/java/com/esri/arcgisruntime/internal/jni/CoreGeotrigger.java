/*
 * Wraps a native geotrigger handle, exposing its feed, id, name, message expression, requested
 * actions, object type and a cached instance id. createFromHandle reads the native object type and
 * hands the handle to the matching subclass factory, while createCoreGeotriggerFromHandle wraps it
 * as a plain base instance. Getters wrap returned handles in Core wrappers and decode UTF-8 string
 * bytes; setters pass the handles of the given wrappers, or 0 for null. The handle is owned by
 * this wrapper and destroyed once by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotrigger implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Type-dispatching factory: only FENCEGEOTRIGGER has a wrapper here, so any other type throws
   * UnsupportedOperationException; a zero handle yields null without a native call.
   */
  public static CoreGeotrigger createFromHandle(long handle) {
    CoreGeotrigger result = null;
    if (handle != 0) {
      CoreGeotriggerType type = CoreGeotriggerType.fromValue(nativeGetObjectType(handle));
      switch (type) {
      case FENCEGEOTRIGGER:
        result = CoreFenceGeotrigger.createCoreFenceGeotriggerFromHandle(handle);
        break;
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * Wraps the handle as the base class without checking its type, unlike createFromHandle.
   */
  public static CoreGeotrigger createCoreGeotriggerFromHandle(long handle) {
    CoreGeotrigger result = null;
    if (handle != 0) {
      result = new CoreGeotrigger();
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreGeotrigger() {
  }

  /**
   * The underlying pointer for this wrapper.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * @return Core wrapper object of type CoreGeotriggerFeed
   */
  public CoreGeotriggerFeed getFeed() {
    // The feed wrapper is chosen by the feed's own native type through
    // CoreGeotriggerFeed.createFromHandle.
    return CoreGeotriggerFeed.createFromHandle(nativeGetFeed(getHandle()));
  }

  public String getGeotriggerId() {
    String retVal = null;
    // Null bytes give a null id; an encoding failure is rethrown as an ArcGISRuntimeException.
    byte[] byteArray = nativeGetGeotriggerId(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Null until the first getInstanceId call; volatile so a value written by one thread is seen by
   * others.
   */
  private volatile Long mInstanceId;

  /**
   * The native instance id, fetched once and cached.
   */
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * @return Core wrapper object of type CoreArcadeExpression
   */
  public CoreArcadeExpression getMessageExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetMessageExpression(getHandle()));
  }

  /**
   * @param message_expression the message_expression to set
   */
  public void setMessageExpression(CoreArcadeExpression message_expression) {
    // A null expression is sent as handle 0.
    nativeSetMessageExpression(getHandle(), message_expression != null ? message_expression.getHandle() : 0);
  }

  public String getName() {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setName(String name) {
    // The Java string is passed straight to native code, with no UTF-8 conversion on this side.
    nativeSetName(getHandle(), name);
  }

  public CoreGeotriggerType getObjectType() {
    return CoreGeotriggerType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * @return Core wrapper object of type CoreVector
   */
  public CoreVector getRequestedActions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRequestedActions(getHandle()));
  }

  /**
   * @param requested_actions the requested_actions to set
   */
  public void setRequestedActions(CoreVector requested_actions) {
    nativeSetRequestedActions(getHandle(), requested_actions != null ? requested_actions.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeotrigger.\n" + e.getMessage());
      e.printStackTrace();
    } 
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first teardown call destroys the handle; it is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      setHandle(0);
    }
  }

  private static native long nativeGetFeed(long handle);

  private static native byte[] nativeGetGeotriggerId(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetMessageExpression(long handle);

  private static native void nativeSetMessageExpression(long handle, long message_expression);

  private static native byte[] nativeGetName(long handle);

  private static native void nativeSetName(long handle, String name);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetRequestedActions(long handle);

  private static native void nativeSetRequestedActions(long handle, long requested_actions);

  protected static native void nativeDestroy(long handle);
}
