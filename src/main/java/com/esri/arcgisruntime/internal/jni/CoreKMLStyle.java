/*
 * Wraps a native KML style object behind a long handle. It exposes the style's icon, label, line
 * and polygon sub-styles through get/set pairs that pass handles to native methods. An instance
 * comes either from the public constructor, which creates a fresh native object, or from
 * createCoreKMLStyleFromHandle, which adopts a handle that already exists. Explicit dispose and
 * the finalizer share disposeInner, so the native object is destroyed at most once, and the handle
 * reads as 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLStyle {
   /**
    * Guards disposeInner so that explicit dispose and finalization cannot both destroy the same
    * handle.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long mHandle;

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Returns null for handle 0. Otherwise the no-arg constructor has already created its own
    * native object, so that object is destroyed before the given handle is adopted; without this
    * step it would leak.
    */
   public static CoreKMLStyle createCoreKMLStyleFromHandle(long handle) {
      CoreKMLStyle result = null;
      if (handle != 0L) {
         result = new CoreKMLStyle();
         if (result.mHandle != 0L) {
            nativeDestroy(result.mHandle);
         }
         result.setHandle(handle);
      }
      return result;
   }

   public CoreKMLStyle() {
      this.setHandle(nativeCreate());
   }

   public long getHandle() {
      return this.mHandle;
   }

   /**
    * Each call wraps the returned handle in a new CoreKMLIconStyle object, and a returned handle
    * of 0 yields null; the other style getters follow the same pattern.
    */
   public CoreKMLIconStyle getIconStyle() {
      return CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(nativeGetIconStyle(this.getHandle()));
   }

   public void setIconStyle(CoreKMLIconStyle icon_style) {
      // A null style is sent to the native side as handle 0.
      nativeSetIconStyle(this.getHandle(), icon_style != null ? icon_style.getHandle() : 0L);
   }

   public CoreKMLLabelStyle getLabelStyle() {
      return CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(nativeGetLabelStyle(this.getHandle()));
   }

   public void setLabelStyle(CoreKMLLabelStyle label_style) {
      nativeSetLabelStyle(this.getHandle(), label_style != null ? label_style.getHandle() : 0L);
   }

   public CoreKMLLineStyle getLineStyle() {
      return CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(nativeGetLineStyle(this.getHandle()));
   }

   public void setLineStyle(CoreKMLLineStyle line_style) {
      nativeSetLineStyle(this.getHandle(), line_style != null ? line_style.getHandle() : 0L);
   }

   public CoreKMLPolygonStyle getPolygonStyle() {
      return CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(nativeGetPolygonStyle(this.getHandle()));
   }

   public void setPolygonStyle(CoreKMLPolygonStyle polygon_style) {
      nativeSetPolygonStyle(this.getHandle(), polygon_style != null ? polygon_style.getHandle() : 0L);
   }

   @Override
   protected void finalize() throws Throwable {
      // Exceptions are logged instead of propagated, so super.finalize still runs in the finally
      // block.
      try {
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreKMLStyle.\n" + e.getMessage());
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
      // compareAndSet lets only the first caller through, and every later call, including the one
      // from the finalizer, does nothing.
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         // Zeroing the handle after destruction means getHandle returns 0 once the object is
         // disposed.
         this.setHandle(0L);
      }
   }

   protected static native void nativeDestroy(long handle);

   private static native long nativeCreate();

   private static native long nativeGetIconStyle(long handle);

   private static native void nativeSetIconStyle(long handle, long iconStyleHandle);

   private static native long nativeGetLabelStyle(long handle);

   private static native void nativeSetLabelStyle(long handle, long labelStyleHandle);

   private static native long nativeGetLineStyle(long handle);

   private static native void nativeSetLineStyle(long handle, long lineStyleHandle);

   private static native long nativeGetPolygonStyle(long handle);

   private static native void nativeSetPolygonStyle(long handle, long polygonStyleHandle);
}
