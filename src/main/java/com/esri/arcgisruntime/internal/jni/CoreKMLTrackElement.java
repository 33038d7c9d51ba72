/*
 * Wraps one native KML track sample: a time, a point and an orientation, plus flags that tell
 * whether the coordinate and the angle are interpolated. An element is either built from its three
 * parts, each sent as handle 0 when null, or adopted from an existing handle. Comparison and
 * hashing are done by native calls on the handles. dispose and the finalizer share a destroy path
 * that runs only once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTrackElement {
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long mHandle;

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   public static CoreKMLTrackElement createCoreKMLTrackElementFromHandle(long handle) {
      CoreKMLTrackElement result = null;
      if (handle != 0L) {
         result = new CoreKMLTrackElement();
         // The protected constructor creates no native object, so mHandle is still 0 here and the
         // new wrapper simply takes the given handle.
         if (result.mHandle != 0L) {
            nativeDestroy(result.mHandle);
         }
         result.setHandle(handle);
      }
      return result;
   }

   /**
    * Leaves mHandle at 0, so the factory can adopt an existing handle without first destroying a
    * fresh one.
    */
   protected CoreKMLTrackElement() {
   }

   /**
    * Any of the three parts may be null, in which case it is sent as handle 0.
    */
   public CoreKMLTrackElement(CoreDateTime when, CorePoint coordinate, CoreKMLOrientation angle) {
      this.setHandle(
         nativeCreate(when != null ? when.getHandle() : 0L, coordinate != null ? coordinate.getHandle() : 0L, angle != null ? angle.getHandle() : 0L)
      );
   }

   public long getHandle() {
      return this.mHandle;
   }

   public CoreKMLOrientation getAngle() {
      return CoreKMLOrientation.createCoreKMLOrientationFromHandle(nativeGetAngle(this.getHandle()));
   }

   public CorePoint getCoordinate() {
      return CorePoint.createCorePointFromHandle(nativeGetCoordinate(this.getHandle()));
   }

   /**
    * The value comes straight from the native element, and the coordinate flag below is read the
    * same way.
    */
   public boolean getIsAngleInterpolated() {
      return nativeGetIsAngleInterpolated(this.getHandle());
   }

   public boolean getIsCoordinateInterpolated() {
      return nativeGetIsCoordinateInterpolated(this.getHandle());
   }

   public CoreDateTime getWhen() {
      return CoreDateTime.createCoreDateTimeFromHandle(nativeGetWhen(this.getHandle()));
   }

   public boolean equals(CoreKMLTrackElement other) {
      // The comparison is done natively, and a null other is compared as handle 0.
      return nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0L);
   }

   public long hash() {
      // Returns the native hash as a long; this method is separate from Object.hashCode.
      return nativeHash(this.getHandle());
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         // Exceptions are logged here so that super.finalize still runs.
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreKMLTrackElement.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   public void dispose() {
      this.disposeInner();
   }

   private void disposeInner() {
      // Only the first caller gets through to destroy the handle, which is then set to 0.
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.setHandle(0L);
      }
   }

   protected static native void nativeDestroy(long handle);

   private static native long nativeCreate(long whenHandle, long coordinateHandle, long angleHandle);

   private static native long nativeGetAngle(long handle);

   private static native long nativeGetCoordinate(long handle);

   private static native boolean nativeGetIsAngleInterpolated(long handle);

   private static native boolean nativeGetIsCoordinateInterpolated(long handle);

   private static native long nativeGetWhen(long handle);

   private static native boolean nativeEquals(long handle, long otherHandle);

   private static native long nativeHash(long handle);
}
