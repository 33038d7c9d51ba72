package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreSnapSourceSettings;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Represents the settings for a snap source.
 * <p>
 * The settings for a {@code snap source} can be examined via a call to {@link SnapSettings#getSourceSettings()}.
 * <p>
 * To enable or disable a {@code snap source}, set its {@link SnapSourceSettings#enabledProperty() enabled property} in
 * the {@code snap source settings} object.
 */
public final class SnapSourceSettings {

  private final CoreSnapSourceSettings mCoreSnapSourceSettings;
  /**
   * Caches the converted source until sourceProperty() is created. After that the property holds
   * the value.
   */
  private SnapSource mSource;
  /**
   * Created lazily. Once it exists, isEnabled reads it and the core flag is written only through
   * its invalidated callback.
   */
  private BooleanProperty mIsEnabledProperty;
  private ReadOnlyObjectWrapper<SnapSource> mSourceProperty;

  private SnapSourceSettings(CoreSnapSourceSettings coreSnapSourceSettings) {
    mCoreSnapSourceSettings = coreSnapSourceSettings;
  }

  /**
   * The enabled property for this snap source.
   *
   * @return the enabled property
   * @see #isEnabled()
   * @see #setEnabled(boolean)
   */
  public BooleanProperty enabledProperty() {
    if (mIsEnabledProperty == null) {
      // isEnabled() runs while the field is still null, so the property starts from the core flag.
      mIsEnabledProperty = new SimpleBooleanProperty(isEnabled()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          // get() revalidates the property so the next set fires invalidated again and keeps
          // reaching the core.
          boolean isEnabled = get();
          mCoreSnapSourceSettings.setIsEnabled(isEnabled);
        }
      };
    }
    return mIsEnabledProperty;
  }

  /**
   * Determines whether this snap source is enabled.
   *
   * @return true if enabled, otherwise false
   * @see #enabledProperty()
   */
  public boolean isEnabled() {
    if (mIsEnabledProperty == null) {
      return mCoreSnapSourceSettings.getIsEnabled();
    } else {
      return mIsEnabledProperty.get();
    }
  }

  /**
   * Sets whether this snap source is enabled.
   *
   * @param isEnabled true to enable, otherwise false
   * @see #enabledProperty()
   */
  public void setEnabled(boolean isEnabled) {
    if (mIsEnabledProperty == null) {
      mCoreSnapSourceSettings.setIsEnabled(isEnabled);
    } else {
      mIsEnabledProperty.set(isEnabled);
    }
  }

  /**
   * The read-only source property. It is the source that snapping occurs to.
   *
   * @return property for the source
   */
  public ReadOnlyObjectProperty<SnapSource> sourceProperty() {
    if (mSourceProperty == null) {
      // The source is read once. The wrapper is never set afterwards, so it keeps the value seen
      // at creation.
      mSourceProperty = new ReadOnlyObjectWrapper<>(getSource());
    }
    return mSourceProperty.getReadOnlyProperty();
  }

  /**
   * Gets the source that snapping occurs to.
   *
   * @return source
   */
  public SnapSource getSource() {
    if (mSourceProperty == null) {
      if (mSource == null) {
        // The converter's result is cast, so anything other than a SnapSource would throw
        // ClassCastException here.
        mSource = (SnapSource) CoreCollectionTypeConverterUtil.convertToPublic(mCoreSnapSourceSettings.getSource());
      }
      return mSource;
    } else {
      return mSourceProperty.get();
    }
  }

  public CoreSnapSourceSettings getInternal() {
    return mCoreSnapSourceSettings;
  }

  public static SnapSourceSettings createFromInternal(CoreSnapSourceSettings coreSnapSourceSettings) {
    // A null core object maps to null.
    return coreSnapSourceSettings == null ? null : new SnapSourceSettings(coreSnapSourceSettings);
  }

}
