/*
 * Wraps a native WMTS tile matrix held as a long handle. The static factory adopts a handle from
 * native code, each getter passes that handle to a native call, and dispose or the finalizer
 * releases it. The release happens at most once per wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A WMTS tile matrix.
 */
public class CoreWMTSTileMatrix 
{

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes the handle and destroys it
   * later through dispose or finalization.
   */
  public static CoreWMTSTileMatrix createCoreWMTSTileMatrixFromHandle(final long handle) {
		CoreWMTSTileMatrix result = null;
    if(handle != 0) {
      result = new CoreWMTSTileMatrix();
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
  protected CoreWMTSTileMatrix(){		
	}

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Runs ArcGISRuntimeEnvironment.initialize when the class loads, before any native method here
   * is called.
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
   * An identifier for the specific tile matrix.
   * 
   * @return returns the identifier for the specific tile matrix.
   */
  public String getId()
  {
    String retVal = null;
    byte [] byteArray = nativeGetId(this.getHandle());
    if(byteArray != null)
    {
      try {
        // The native side returns the identifier as UTF-8 bytes; a null array leaves the result
        // null rather than an empty string.
        retVal =  new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
		   throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);			
				}      
    }
    return retVal;
  }
  private static native byte[] nativeGetId(long handle);

  /**
   * The scale denominator of the WMTS tile matrix.
   * 
   * @return returns the scale denominator of the WMTS tile matrix.
   */
  public double getScaleDenominator()
  {
    return nativeGetScaleDenominator(this.getHandle());
  }

  private static native double nativeGetScaleDenominator(long handle);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch(Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrix.\n" + e.getMessage());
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

  private void disposeInner()
  {
    // compareAndSet lets only the first call, from dispose or the finalizer, destroy the native
    // object, so a repeated or concurrent call does nothing.
    if(mDisposed.compareAndSet(false, true))
    {
      if(this.getHandle() != 0)
      {
        nativeDestroy(this.getHandle());
      }
      // Zero marks the wrapper as holding no native object.
      this.setHandle(0);
    }
  }

  protected native static void nativeDestroy(long jHandle);
}
