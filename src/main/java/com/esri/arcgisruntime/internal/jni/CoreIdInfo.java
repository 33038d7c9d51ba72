package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper for native id info. createFromHandle uses the native object type to pick the
 * matching subclass.
 */
public class CoreIdInfo {
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  /**
   * Use this instead of createCoreIdInfoFromHandle when the handle may be a derived type, so the
   * Java class matches the native one.
   */
  public static CoreIdInfo createFromHandle(long nativeHandle) {
    CoreIdInfo javaObject = null;
    if (0 != nativeHandle) {
      // fromValue throws for codes outside CoreIdInfoType. UNKNOWN (-1) reaches the default branch
      // and throws as well.
      CoreIdInfoType concreteType = CoreIdInfoType.fromValue(CoreIdInfo.nativeGetObjectType(nativeHandle));
      switch (concreteType) {
        case FEATURESERVICELAYERIDINFO:
          javaObject = CoreFeatureServiceLayerIdInfo.createCoreFeatureServiceLayerIdInfoFromHandle(nativeHandle);
          break;
        case IDINFO:
          // IDINFO is the base type itself, so the base-only factory fits here.
          javaObject = CoreIdInfo.createCoreIdInfoFromHandle(nativeHandle);
          break;
        case MAPSERVICELAYERIDINFO:
          javaObject = CoreMapServiceLayerIdInfo.createCoreMapServiceLayerIdInfoFromHandle(nativeHandle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + concreteType.toString());
      }
    }
    return javaObject;
  }
  
  // Only supports creation of the base type instance (ie. Unable to support concrete derived class instances).
  public static CoreIdInfo createCoreIdInfoFromHandle(long nativeHandle) {
    CoreIdInfo javaObject = null;
    // A zero handle gives null and no wrapper.
    if (0 != nativeHandle) {
      javaObject = new CoreIdInfo();
      // Release whatever handle is currently set.
      if (0 != javaObject.mHandle) {
        CoreIdInfo.nativeDestroy(javaObject.mHandle);
      }
      // Set the new handle.
      javaObject.setHandle(nativeHandle);
    }
    return javaObject;
  }

  // Protected constructor.
  protected CoreIdInfo() { }
  
  // Returns the handle for this object.
  public long getHandle() {
    return mHandle;
  }

  // Public java method
  public long getId() {
    return nativeGetId(getHandle());
  }
  public String getName() {
    // convert the result into Java String
    String retVal = null;
    // Null bytes from native code give a null name, not an empty string.
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  public CoreIdInfoType getObjectType() {
    // The type is read from native code on every call and never cached.
    return CoreIdInfoType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch(Exception e) {
      // Exceptions from disposal are printed and not rethrown, so super.finalize() in finally
      // still runs.
      System.err.println("Error - exception thrown in finalizer of CoreIdInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Sets the handle for this object.
  protected void setHandle(long nativeHandle) {
    mHandle = nativeHandle;
  }

  // Public dispose method which calls private dispose method
  public void dispose() {
    disposeInner();
  }

  // Private dispose method to free memory allocated by this object, called from finalizer and external dispose
  private void disposeInner() {
    // Only the first caller frees the native object, whether that is dispose() or the finalizer.
    if(mDisposed.compareAndSet(false, true)) {
      // Release the handle.
      if (0 != this.getHandle()) {
        nativeDestroy(this.getHandle());
      }
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetId(long nativeHandle);

  private static native byte[] nativeGetName(long nativeHandle);

  private static native int nativeGetObjectType(long nativeHandle);
}
