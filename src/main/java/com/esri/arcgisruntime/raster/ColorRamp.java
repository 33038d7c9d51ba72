package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColorRamp;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Provides preset color ramps.
 */
public final class ColorRamp {
  private final CoreColorRamp mCoreColorRamp;

  /**
   * Used only by createFromInternal; the core object is stored, not copied.
   */
  private ColorRamp(CoreColorRamp coreColorRamp) {
    this.mCoreColorRamp = coreColorRamp;
  }

  /**
   * Constructs an instance of {@code ColorRamp} with the specified type and size.
   *
   * @param colorRampType the type of color ramp to create
   * @param size the size of the color ramp
   * @throws NullPointerException {@code colorRampType} parameter is {@code null}
   */
  public ColorRamp(PresetType colorRampType, int size) {
    // The null check must come before the conversion. size is passed to the core without any
    // check.
    Check.throwIfNull(colorRampType, "colorRampType");
    mCoreColorRamp = CoreColorRamp
        .createWithPresetColorRampTypeAndSize(CoreTypeConverterUtil.convertToInternal(colorRampType), size);
  }

  /**
   * Gets the internal instance of the {@code ColorRamp}.
   *
   * @return the internal instance of the {@code ColorRamp}
   */
  public CoreColorRamp getInternal() {
    return mCoreColorRamp;
  }

  /**
   * Creates an object from an internal instance.
   *
   * @return the public instance
   */
  public static ColorRamp createFromInternal(CoreColorRamp coreColorRamp) {
    // A null core gives null, not a wrapper around null. Each non-null call makes a new wrapper.
    return coreColorRamp != null ? new ColorRamp(coreColorRamp) : null;
  }

  /**
   * Enumerates the type of preset color ramps.
   */
  public enum PresetType {
    /**
     * A null pattern color ramp.
     */
    NONE,
    /**
     * A multi-part color ramp that ranges from blue to green to brown.
     */
    ELEVATION,
    /**
     * A two-part color ramp ranging from gray to white for light angle and gray to black for heavy angle.
     */
    DEM_SCREEN,
    /**
     * A multi-part color ramp ranging from dark gray to white.
     */
    DEM_LIGHT,
  }
}
