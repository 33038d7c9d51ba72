package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.CoreTargetVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A line of sight analysis.
 * <p>
 * A line of sight is a collection of line segments drawn between an observer and a target location. A line segment will
 * be highlighted and associated with a target visibility of visible or not visible, based solely on the geometry of the
 * observer and target. An obstacle geometry does not block the line between an observer and a target.
 */
public abstract class LineOfSight extends Analysis {

  /**
   * Represents the various states of the line of sight target's visibility
   */
  public enum TargetVisibility {
    /* The LineOfSight target is visible and not obstructed. */
    VISIBLE,
    /* The LineOfSight target is not visible and obstructed. */
    OBSTRUCTED,
    /* The LineOfSight target is not visible and unknown if obstructed. */
    UNKNOWN
  }

  private final CoreLineOfSight mCoreLineOfSight;
  /**
   * The colors are static, so they are shared by every LineOfSight. The plain field caches the
   * value only until the matching property is created; after that the property holds the value.
   */
  private static Color mVisibleColor;
  private static ObjectProperty<Color> mVisibleColorProperty;
  private static Color mObstructedColor;
  private static ObjectProperty<Color> mObstructedColorProperty;
  /**
   * Copy-on-write lets the callback iterate while listeners are added or removed without a
   * ConcurrentModificationException.
   */
  private final List<ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>> mTargetVisibilityChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * Initialized before the constructor body runs, so it is non-null when the constructor registers
   * it with the core.
   */
  private final CoreTargetVisibilityChangedCallbackListener mCoreTransactionStatusChangedCallback = new CoreTargetVisibilityChangedCallbackListener() {
    @Override
    public void targetVisibilityChanged(CoreLineOfSightTargetVisibility coreTargetVisibility) {
      // Skips converting the visibility and building the event when nothing is listening.
      if (!mTargetVisibilityChangedRunners.isEmpty()) {
        TargetVisibilityChangedEvent event = new TargetVisibilityChangedEvent(LineOfSight.this, CoreTypeConverterUtil.convertToPublic(coreTargetVisibility));
        // Every runner receives the same event instance.
        for (ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent> runner : mTargetVisibilityChangedRunners) {
          runner.run(event);
        }
      }
    }
  };

  /**
   * Initializes the base line of sight with the preconfigured parameters.
   *
   * @param coreLineOfSight core line of sight
   */
  protected LineOfSight(CoreLineOfSight coreLineOfSight) {
    super(coreLineOfSight);
    mCoreLineOfSight = coreLineOfSight;
    // Registering here means every subclass instance reports visibility changes from its core.
    mCoreLineOfSight.setTargetVisibilityChangedCallback(mCoreTransactionStatusChangedCallback);
  }

  /**
   * Returns a property whose value represents the color of a line not obstructed along the {@code LineOfSight}.
   *
   * @return property whose value represents the color of a line not obstructed along the {@code LineOfSight}
   */
  public static ObjectProperty<Color> visibleColorProperty() {
    // Created lazily. It starts from the cached color if one was set, otherwise from the core's
    // current color. It is built with setCoreVisibleColorOperation as its callback for writing the
    // core.
    if (mVisibleColorProperty == null) {
      mVisibleColorProperty = new NonNullableObjectProperty<>(
        mVisibleColor != null ? mVisibleColor : CoreTypeConverterUtil.convertToPublic(CoreLineOfSight.getVisibleColor()),
        "visibleColor", LineOfSight::setCoreVisibleColorOperation);
    }

    return mVisibleColorProperty;
  }

  /**
   * Gets the color of a line not obstructed along the {@code LineOfSight}.
   *
   * @return color of a line not obstructed along the {@code LineOfSight}
   */
  public static Color getVisibleColor() {
    // Until the property exists, the value comes from the cache, which is filled from the core on
    // the first read.
    if (mVisibleColorProperty == null) {
      if (mVisibleColor == null) {
        mVisibleColor = CoreTypeConverterUtil.convertToPublic(CoreLineOfSight.getVisibleColor());
      }
      return mVisibleColor;
    }
    // Once the property exists it holds the value, and the cached field is no longer updated.
    return mVisibleColorProperty.get();
  }

  /**
   * Sets the color of a line not obstructed along the {@code LineOfSight}.
   *
   * @param color color of a line not obstructed along the {@code LineOfSight}
   */
  public static void setVisibleColor(Color color) {
    // A null color throws NullPointerException, and no state changes.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Without a property, the cache and the core are written directly. With one, the value goes
    // through the property so its observers see the change.
    if (mVisibleColorProperty == null) {
      mVisibleColor = color;
      CoreLineOfSight.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mVisibleColorProperty.set(color);
    }
  }

  /**
   * Sets the color of a line not obstructed along the {@code LineOfSight}.
   *
   * @param visibleColor color of a line not obstructed along the {@code LineOfSight}, as an ARGB value
   * @deprecated since 200.0.0, for removal - use {@link #setVisibleColor(Color)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setVisibleColor(int visibleColor) {
    // The ARGB value is converted and passed to the Color overload, so the same null and property
    // rules apply.
    setVisibleColor(ColorUtil.argbToColor(visibleColor));
  }

  /**
   * Returns a property whose value represents the color of a line obstructed along the {@code LineOfSight}
   *
   * @return property whose value represents the color of a line obstructed along the {@code LineOfSight}
   */
  public static ObjectProperty<Color> obstructedColorProperty() {
    // Same lazy scheme as visibleColorProperty, seeded from the cache or the core.
    if (mObstructedColorProperty == null) {
      mObstructedColorProperty = new NonNullableObjectProperty<>(
        mObstructedColor != null ? mObstructedColor : CoreTypeConverterUtil.convertToPublic(CoreLineOfSight.getObstructedColor()),
        "obstructedColor", LineOfSight::setCoreObstructedColorOperation);
    }

    return mObstructedColorProperty;
  }

  /**
   * Gets the color of a line obstructed along the {@code LineOfSight}
   *
   * @return color of a line obstructed along the {@code LineOfSight}
   */
  public static Color getObstructedColor() {
    // Reads from the cache until the property exists, and from the property afterwards.
    if (mObstructedColorProperty == null) {
      if (mObstructedColor == null) {
        mObstructedColor = CoreTypeConverterUtil.convertToPublic(CoreLineOfSight.getObstructedColor());
      }
      return mObstructedColor;
    }
    return mObstructedColorProperty.get();
  }

  /**
   * Sets the color of a line obstructed along the {@code LineOfSight}
   *
   * @param color color of a line obstructed along the {@code LineOfSight}
   */
  public static void setObstructedColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // A direct write to cache and core happens only while no property exists.
    if (mObstructedColorProperty == null) {
      mObstructedColor = color;
      CoreLineOfSight.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mObstructedColorProperty.set(color);
    }
  }

  /**
   * Sets the color of a line obstructed along the {@code LineOfSight}
   *
   * @param obstructedColor color of a line obstructed along the {@code LineOfSight}, as an ARGB value
   * @deprecated since 200.0.0, for removal - use {@link #setObstructedColor(Color)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setObstructedColor(int obstructedColor) {
    // Converts the ARGB value and delegates to the Color overload.
    setObstructedColor(ColorUtil.argbToColor(obstructedColor));
  }

  /**
   * Returns the width of the line showing the line of sight.
   *
   * @return the width of the line showing the line of sight
   */
  public static float getLineWidth() {
    // Line width is static and never cached; it is read from and written to the core each time.
    return CoreLineOfSight.getLineWidth();
  }

  /**
   * Sets the width of the line.
   *
   * @param lineWidth the width of the line showing the line of sight
   */
  public static void setLineWidth(float lineWidth) {
    CoreLineOfSight.setLineWidth(lineWidth);
  }

  /**
   * Returns the target visibility status.
   *
   * @return the target visibility status
   */
  public TargetVisibility getTargetVisibility() {
    // Read from the core on each call, not from the last event.
    return CoreTypeConverterUtil.convertToPublic(mCoreLineOfSight.getTargetVisibility());
  }

  /**
   * Add a listener that will be called when the target visibility changes.
   *
   * @param listener the listener
   */
  public void addTargetVisibilityChangedListener(TargetVisibilityChangedListener listener) {
    // Each call adds a new runner, so adding the same listener twice notifies it twice.
    mTargetVisibilityChangedRunners.add(new ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>(listener) {
      @Override
      protected void onRun(TargetVisibilityChangedEvent event) {
        listener.targetVisibilityChanged(event);
      }
    });
  }

  /**
   * Remove a previously added listener.
   *
   * @param listener the listener to remove
   * @return true if the listener was successfully removed. Otherwise false.
   */
  public boolean removeTargetVisibilityChangedListener(TargetVisibilityChangedListener listener) {
    return ListenerRunner.removeListener(mTargetVisibilityChangedRunners, listener);
  }

  /**
   * Interface that defines the <code>targetVisibilityChanged</code> method. The listener can be
   * attached/removed from a <code>LineOfSight</code> instance.
   */
  public interface TargetVisibilityChangedListener extends EventListener {
    /**
     * <p>
     * Called when the target visibility changes.
     * </p>
     *
     * @param event EventObject
     */
    void targetVisibilityChanged(TargetVisibilityChangedEvent event);
  }

  /**
   * LineOfSight target visibility status changed event.
   */
  public static final class TargetVisibilityChangedEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    private final TargetVisibility mTargetVisibility;

    /**
     * The source must be a LineOfSight, which lets getSource cast without checking.
     */
    public TargetVisibilityChangedEvent(LineOfSight source, TargetVisibility targetVisibility) {
      super(source);
      mTargetVisibility = targetVisibility;
    }

    /**
     * @return the source {@code LineOfSight}
     */
    @Override
    public LineOfSight getSource() {
      // The cast holds because the constructor accepts only a LineOfSight.
      return (LineOfSight) super.getSource();
    }

    /**
     * @return target visibility status.
     */
    public TargetVisibility getTargetVisibility() {
      return mTargetVisibility;
    }
  }

  @Override
  public CoreLineOfSight getInternal() {
    return mCoreLineOfSight;
  }

  /**
   * Passed to the visible-color property as its core writer. It writes the core only, leaving the
   * cached field alone.
   */
  private static void setCoreVisibleColorOperation(Color color) {
    CoreLineOfSight.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Core writer for the obstructed-color property, with the same rule as the visible-color one.
   */
  private static void setCoreObstructedColorOperation(Color color) {
    CoreLineOfSight.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
