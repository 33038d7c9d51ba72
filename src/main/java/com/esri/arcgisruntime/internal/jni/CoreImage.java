package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for a native image. It is made either from an existing handle or by the public
 * constructors, which allocate a new native image. Either way this object frees it.
 */
public class CoreImage {
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public static CoreImage createCoreImageFromHandle(long nativeHandle) {
    CoreImage javaObject = null;
    // A zero handle gives null and no wrapper.
    if (0 != nativeHandle)
    {
      javaObject = new CoreImage();
      
      // Release whatever handle is currently set.
      if (0 != javaObject.mHandle)
      {
        CoreImage.nativeDestroy(javaObject.mHandle);
      }
      
      // Set the new handle.
      javaObject.setHandle(nativeHandle);
    }
    return javaObject;
  }

  // Protected constructor.
  protected CoreImage()
  {
  }
  
  // Constructor to create CoreImage from raw pixel data of the given height and width.
  public CoreImage(int height, int width, byte[] buffer) {
    // Height comes before width in this signature. The buffer holds raw pixel bytes, not encoded
    // file data.
    setHandle(nativeCreate(height,width,buffer));
  }

  // Constructor to create CoreImage from an image file at the given path.
  public CoreImage(String path) {
    // The handle returned by native code is owned here and freed by dispose() or the finalizer.
    setHandle(nativeCreateFromFile(path));
  }
  
  // Constructor to create CoreImage from a byte buffer (e.g. PNG data).
  public CoreImage(byte[] buffer) {
    setHandle(nativeCreateWithBuffer(buffer));
  }
  
  // Returns the handle for this object.
  public long getHandle()
  {
    return mHandle;
  }

  // Public java method
  public int getHeight() {
    return nativeGetHeight(getHandle());
  }
  public int getWidth() {
    return nativeGetWidth(getHandle());
  }

  // Method to compare a CoreImage object to 'this' CoreImage object
  public boolean equals(CoreImage someCoreImage) {
    long someCoreImagePointer = 0 ;
    if (someCoreImage != null) {
      someCoreImagePointer = someCoreImage.getHandle();
    }
    boolean result = nativeEquals(getHandle(),someCoreImagePointer);
    return result;
  }

  // Method to return the underlying raw bytes if the image holds data in raw format.
  public byte[] getBuffer() {
    // The result comes straight from native code and may be null.
    byte[] result = nativeGetBuffer(getHandle());
    return result;
  }

  // Method to return encoded image data if possible.
  public CoreByteArray getEncodedBuffer() {
    long result = nativeGetEncodedBuffer(getHandle());
      return CoreByteArray.createCoreByteArrayFromHandle(result);
  }


  @Override
  protected void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImage.\n" + e.getMessage());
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
  public void dispose()
  {
    disposeInner();
  }

  // Private dispose method to free memory allocated by this object, called from finalizer and external dispose
  private void disposeInner()
  {
    if(mDisposed.compareAndSet(false, true))
    {
      // Release the handle.
      if (0 != this.getHandle())
      {
        // Only reached once per object, because of the compareAndSet guard above.
        nativeDestroy(this.getHandle());
      }
      
      setHandle(0);
    }
  }
  
  private static native long nativeCreate(int height, int width, byte[] buffer);

  private static native long nativeCreateFromFile(String path);

  private static native long nativeCreateWithBuffer(byte[] buffer);

  protected static native void nativeDestroy(long nativeHandle);

  private static native boolean nativeEquals(long nativeHandle,long someCoreImagePointer);

  private static native byte[] nativeGetBuffer(long nativeHandle);

  private static native long nativeGetEncodedBuffer(long nativeHandle);

  private static native int nativeGetHeight(long nativeHandle);

  private static native int nativeGetWidth(long nativeHandle);
}
