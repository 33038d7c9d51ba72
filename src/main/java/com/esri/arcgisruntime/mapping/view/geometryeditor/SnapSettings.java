package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreSnapSettings;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Represents the settings for snapping during geometry editor sketch operations.
 */
public final class SnapSettings {

  private final CoreSnapSettings mCoreSnapSettings;

  /**
   * Created lazily. Once it exists, isEnabled reads it and the core setting is written only
   * through its invalidated callback.
   */
  private BooleanProperty mIsEnabledProperty;

  private SnapSettings(CoreSnapSettings coreSnapSettings) {
    mCoreSnapSettings = coreSnapSettings;
  }

  /**
   * Creates a default SnapSettings object.
   */
  public SnapSettings() {
    this(createCore());
  }

  private static CoreSnapSettings createCore() {
    return new CoreSnapSettings();
  }

  /**
   * Gets the property for enabling or disabling snapping behavior.
   *
   * @return the enabled property
   * @see #isEnabled()
   * @see #setEnabled(boolean)
   */
  public BooleanProperty enabledProperty() {
    if (mIsEnabledProperty == null) {
      // isEnabled() runs before the field is assigned, so the property starts from the core value.
      mIsEnabledProperty = new SimpleBooleanProperty(isEnabled()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          // Calling get() here also marks the property valid again. Without it a later set would
          // not call invalidated, and the core would stop receiving changes.
          boolean isEnabled = get();
          mCoreSnapSettings.setIsEnabled(isEnabled);
        }
      };
    }
    return mIsEnabledProperty;
  }

  /**
   * Determines if snapping is enabled.
   *
   * @return true if snapping is enabled, otherwise false
   * @see #enabledProperty()
   */
  public boolean isEnabled() {
    if (mIsEnabledProperty == null) {
      return mCoreSnapSettings.getIsEnabled();
    } else {
      return mIsEnabledProperty.get();
    }
  }

  /**
   * Sets whether snapping is enabled.
   *
   * @param isEnabled true to enable snapping, false otherwise
   * @see #enabledProperty()
   */
  public void setEnabled(boolean isEnabled) {
    if (mIsEnabledProperty == null) {
      mCoreSnapSettings.setIsEnabled(isEnabled);
    } else {
      mIsEnabledProperty.set(isEnabled);
    }
  }

  /**
   * Returns an unmodifiable list of source settings.
   * <p>
   * To enable or disable a snap source, set its {@link SnapSourceSettings#enabledProperty() enabled property}.
   *
   * @return an unmodifiable list of source settings
   */
  public List<SnapSourceSettings> getSourceSettings() {
    // A new unmodifiable wrapper is built on each call. Sources are toggled through each element's
    // enabled property.
    return UnmodifiableListImpl.createFromInternal(mCoreSnapSettings.getSourceSettings());
  }

  public CoreSnapSettings getInternal() {
    return mCoreSnapSettings;
  }

  /**
   * Synchronizes the source settings.
   */
  public void syncSourceSettings() {
    mCoreSnapSettings.syncSourceSettings();
  }

  public static SnapSettings createFromInternal(CoreSnapSettings coreSnapSettings) {
    // A null core object maps to null.
    return coreSnapSettings == null ? null : new SnapSettings(coreSnapSettings);
  }

}
