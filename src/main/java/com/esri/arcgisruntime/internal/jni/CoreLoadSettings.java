/*
 * Owns a native load-settings object and exposes its feature request mode, service session type,
 * tiling mode, per-geometry rendering modes and an advanced-symbology flag. Each enum setter sends
 * the enum's integer code, and each getter maps the native code back through that enum's
 * fromValue. The handle is created by the public constructor or adopted through the factory. It is
 * destroyed at most once, by dispose or by finalization, and after that the handle reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLoadSettings {

  static {
    // Runs when the class is initialized, so the runtime environment is set up before any native
    // method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. The no-argument constructor already creates a native object, so
   * that object is destroyed before the given handle is adopted; otherwise it would never be
   * released.
   */
  static public CoreLoadSettings createCoreLoadSettingsFromHandle(long handle) {

    CoreLoadSettings response = null;

    if (handle != 0) {
      response = new CoreLoadSettings();
      if (response.mHandle != 0) {
        CoreLoadSettings.nativeDestroy(response.mHandle);
      }
      response.setHandle(handle);
    }

    return response;
  }

  public CoreLoadSettings() {
    super();
    setHandle(nativeCreate());
  }

  /**
   * Native object handle, which is 0 after dispose. Every accessor passes it to native code
   * without checking it.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  /**
   * A null mode throws NullPointerException from getValue before native code is reached; every
   * other enum setter here behaves the same way.
   */
  public void setFeatureRequestMode(CoreFeatureRequestMode feature_request_mode) {
    nativeSetFeatureRequestMode(getHandle(), feature_request_mode.getValue());
  }

  public CoreFeatureServiceSessionType getFeatureServiceSessionType() {
    return CoreFeatureServiceSessionType.fromValue(nativeGetFeatureServiceSessionType(getHandle()));
  }

  public void setFeatureServiceSessionType(CoreFeatureServiceSessionType feature_service_session_type) {
    nativeSetFeatureServiceSessionType(getHandle(), feature_service_session_type.getValue());
  }

  public CoreFeatureTilingMode getFeatureTilingMode() {
    return CoreFeatureTilingMode.fromValue(nativeGetFeatureTilingMode(getHandle()));
  }

  public void setFeatureTilingMode(CoreFeatureTilingMode feature_tiling_mode) {
    nativeSetFeatureTilingMode(getHandle(), feature_tiling_mode.getValue());
  }

  public CoreFeatureRenderingMode getPreferredPointFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPointFeatureRenderingMode(getHandle()));
  }

  public void setPreferredPointFeatureRenderingMode(CoreFeatureRenderingMode preferred_point_feature_rendering_mode) {
    nativeSetPreferredPointFeatureRenderingMode(getHandle(), preferred_point_feature_rendering_mode.getValue());
  }

  public CoreFeatureRenderingMode getPreferredPolygonFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolygonFeatureRenderingMode(getHandle()));
  }

  public void setPreferredPolygonFeatureRenderingMode(CoreFeatureRenderingMode preferred_polygon_feature_rendering_mode) {
    nativeSetPreferredPolygonFeatureRenderingMode(getHandle(), preferred_polygon_feature_rendering_mode.getValue());
  }

  public CoreFeatureRenderingMode getPreferredPolylineFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(
        nativeGetPreferredPolylineFeatureRenderingMode(getHandle()));
  }

  public void setPreferredPolylineFeatureRenderingMode(CoreFeatureRenderingMode preferred_polyline_feature_rendering_mode) {
    nativeSetPreferredPolylineFeatureRenderingMode(getHandle(), preferred_polyline_feature_rendering_mode.getValue());
  }

  public boolean getUseAdvancedSymbology() {
    return nativeGetUseAdvancedSymbology(getHandle());
  }

  public void setUseAdvancedSymbology(boolean use_advanced_symbology) {
    nativeSetUseAdvancedSymbology(getHandle(), use_advanced_symbology);
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions from cleanup are printed rather than rethrown, and super.finalize runs in every
    // case.
    try {
      disposeInner();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLoadSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Flipped once by disposeInner, so nativeDestroy is called at most once, even if dispose and the
   * finalizer run concurrently.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // A handle of 0 skips the native release. The handle is cleared either way, so later
      // accessors pass 0.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  /*
      Native bridge.
    */

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetFeatureRequestMode(long handle);

  private static native int nativeGetFeatureServiceSessionType(long handle);

  private static native int nativeGetFeatureTilingMode(long handle);

  private static native int nativeGetPreferredPointFeatureRenderingMode(long handle);

  private static native int nativeGetPreferredPolygonFeatureRenderingMode(long handle);

  private static native int nativeGetPreferredPolylineFeatureRenderingMode(long handle);

  private static native boolean nativeGetUseAdvancedSymbology(long handle);

  private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);

  private static native void nativeSetFeatureServiceSessionType(long handle, int featureServiceSessionType);

  private static native void nativeSetFeatureTilingMode(long handle, int featureTilingMode);

  private static native void nativeSetPreferredPointFeatureRenderingMode(long handle, int preferredPointFeatureRenderingMode);

  private static native void nativeSetPreferredPolygonFeatureRenderingMode(long handle, int preferredPolygonFeatureRenderingMode);

  private static native void nativeSetPreferredPolylineFeatureRenderingMode(long handle, int preferredPolylineFeatureRenderingMode);

  private static native void nativeSetUseAdvancedSymbology(long handle, boolean useAdvancedSymbology);
}
