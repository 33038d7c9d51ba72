package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A WMTS tile matrix set.
 */
public class CoreWMTSTileMatrixSet 
{

  /**
   * Returns null for handle 0; otherwise the new wrapper owns the handle and releases it on
   * dispose or finalization.
   */
  public static CoreWMTSTileMatrixSet createCoreWMTSTileMatrixSetFromHandle(final long handle) {
		CoreWMTSTileMatrixSet result = null;
    if(handle != 0) {
      result = new CoreWMTSTileMatrixSet();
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
  protected CoreWMTSTileMatrixSet(){		
	}

  /**
   * Makes dispose() and the finalizer destroy the native object at most once.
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
   * Returns a detailed description of the tile matrix set.
   * 
   * @return returns a detailed description of the tile matrix set, or null if
   *         the native layer returns none.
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
   * The extent of the tile matrix set.
   * 
   * @return returns the extent of the tile matrix set.
   */
  public CoreEnvelope getExtent()
  {
    // Each call wraps a fresh native handle in a new envelope wrapper.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(this.getHandle()));
  }

  private static native long nativeGetExtent(long handle);

  /**
   * An identifier for the tile matrix set.
   * 
   * @return returns the identifier for the tile matrix set.
   */
  public String getId()
  {
    String retVal = null;
    byte [] byteArray = nativeGetId(this.getHandle());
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
  private static native byte[] nativeGetId(long handle);

  /**
   * Keywords associated with the tile matrix set.
   * 
   * @return returns a collection of the tile matrix set's keywords.
   */
  public CoreArray getKeywords()
  {
    return CoreArray.createFromHandle(nativeGetKeywords(this.getHandle()));
  }

  private static native long nativeGetKeywords(long handle);

  /**
   * The spatial reference of the tile matrix set.
   * 
   * @return returns a CoreSpatialReference that represents the spatial
   *         reference of the tile matrix set.
   */
  public CoreSpatialReference getSpatialReference()
  {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(this.getHandle()));
  }

  private static native long nativeGetSpatialReference(long handle);

  /**
   * The collection of tile matrices.
   * 
   * @return returns the collection of tile matrices.
   */
  public CoreArray getTileMatrices()
  {
    return CoreArray.createFromHandle(nativeGetTileMatrices(this.getHandle()));
  }

  private static native long nativeGetTileMatrices(long handle);

  /**
   * A shortened description of the tile matrix set.
   * 
   * @return returns a shortened description of the tile matrix set.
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
   * The well-known scale set associated with the tile matrix set (if any).
   * 
   * @return returns a string containing an identifier for the well-known scale
   *         set associated with the tile matrix set.
   */
  public String getWellKnownScaleSetId()
  {
    // Null when the native layer returns no bytes, which is how "no well-known scale set" reaches
    // callers; otherwise decoded as UTF-8.
    String retVal = null;
    byte [] byteArray = nativeGetWellKnownScaleSetId(this.getHandle());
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
  private static native byte[] nativeGetWellKnownScaleSetId(long handle);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Cleanup failures are logged instead of thrown, and super.finalize() always runs.
      disposeInner();
    }
    catch(Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrixSet.\n" + e.getMessage());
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
   * Destroys the native object only once and then zeroes the handle, so later getters pass 0 to
   * the native layer.
   */
  private void disposeInner()
  {
    if(mDisposed.compareAndSet(false, true))
    {
      if(this.getHandle() != 0)
      {
        nativeDestroy(this.getHandle());
      }
      this.setHandle(0);
    }
  }

  protected native static void nativeDestroy(long jHandle);
}
