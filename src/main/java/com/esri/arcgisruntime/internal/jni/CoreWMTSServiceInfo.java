package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Information about the WMTS Service.
 */
public class CoreWMTSServiceInfo 
{

  /**
   * Adopts an existing native handle. Returns null for handle 0; otherwise the new wrapper owns
   * the handle and destroys it on dispose.
   */
  public static CoreWMTSServiceInfo createCoreWMTSServiceInfoFromHandle(final long handle) {
		CoreWMTSServiceInfo result = null;
    if(handle != 0) {
      result = new CoreWMTSServiceInfo();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
		return result;    
  }

	/**
   * @exclude
   */
  protected CoreWMTSServiceInfo(){		
	}

  /**
   * Makes dispose() and the finalizer release the native object at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Runs before any native method of this class can be called, so the runtime environment is
   * initialized first.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
	
  /**
   * @exclude
   */
  public long getHandle() {
		return mHandle;
	}

  /**
   * Returns a short description of the WMTS Service.
   * 
   * @return returns a short description of the WMTS Service, or null if the
   *         native layer returns none.
   */
  public String getDescription()
  {
    String retVal = null;
    byte [] byteArray = nativeGetDescription(this.getHandle());
    if(byteArray != null)
    {
      try {
        retVal =  new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
		   throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);			
				}      
    }
    return retVal;
  }
  private static native byte[] nativeGetDescription(long handle);

  /**
   * Gets the collection of keywords associated with the service.
   * 
   * @return the collection of keywords associated with the service.
   */
  public CoreArray getKeywords()
  {
    return CoreArray.createFromHandle(nativeGetKeywords(this.getHandle()));
  }

  private static native long nativeGetKeywords(long handle);

  /**
   * Gets the collection of WMTSLayerInfo objects which describe the individual
   * layers of the WMTS Service.
   * 
   * @return the collection of WMTSLayerInfo objects.
   */
  public CoreArray getLayerInfos()
  {
    return CoreArray.createFromHandle(nativeGetLayerInfos(this.getHandle()));
  }

  private static native long nativeGetLayerInfos(long handle);

  /**
   * Gets the TileMatrixSets available at the WMTS endpoint.
   * 
   * @return the array of TileMatrixSets.
   */
  public CoreArray getTileMatrixSets()
  {
    return CoreArray.createFromHandle(nativeGetTileMatrixSets(this.getHandle()));
  }

  private static native long nativeGetTileMatrixSets(long handle);

  /**
   * The title of the WMTS Service.
   * 
   * @return the title of the WMTS Service, or null if the native layer
   *         returns none.
   */
  public String getTitle()
  {
    String retVal = null;
    byte [] byteArray = nativeGetTitle(this.getHandle());
    if(byteArray != null)
    {
      try {
        retVal =  new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
		   throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);			
				}      
    }
    return retVal;
  }
  private static native byte[] nativeGetTitle(long handle);

  /**
   * The version of the WMTS Service.
   * 
   * @return a string with the version of the WMTS Service.
   */
  public String getVersion()
  {
    // Like the other string getters, this returns null when the native layer returns no bytes;
    // otherwise the bytes are decoded as UTF-8.
    String retVal = null;
    byte [] byteArray = nativeGetVersion(this.getHandle());
    if(byteArray != null)
    {
      try {
        retVal =  new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
		   throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);			
				}      
    }
    return retVal;
  }
  private static native byte[] nativeGetVersion(long handle);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Exceptions during cleanup are logged, not rethrown, and super.finalize() still runs.
      disposeInner();
    }
    catch(Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CoreWMTSServiceInfo.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
  	mHandle = handle;
  }

  /**
   * @exclude
   */
  public void dispose()
  {
    disposeInner();
  }

  /**
   * This type registers no callbacks, so teardown only destroys the native object and then zeroes
   * the handle.
   */
  private void disposeInner()
  {
    if(mDisposed.compareAndSet(false, true))
    {
      if(this.getHandle() != 0)
      {
        nativeDestroy(this.getHandle());
      }
      // Leaves getHandle() returning 0 after teardown.
      this.setHandle(0);
    }
  }

  protected native static void nativeDestroy(long jHandle);
}
