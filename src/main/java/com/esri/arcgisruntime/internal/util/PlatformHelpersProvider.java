package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreApplicationLocaleCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConvertDateTimeCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConvertNumberCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDateTimeFormat;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CorePlatformHelpersProvider;

import java.util.Locale;

/**
 * Sets the callbacks on CorePlatformHelpersProvider
 */
public final class PlatformHelpersProvider {

  // Stores the provided set of helper functions accessible by Core
  private final CorePlatformHelpersProvider mCorePlatformHelpersProvider;

  /**
   * Constructs a new provider, and sets up the callbacks with the specified CorePlatformHelpersProvider.
   */
  public PlatformHelpersProvider() {
    // The listener fields below are initialized before this body runs, despite their later
    // position in the file, so none is null when registered.
    mCorePlatformHelpersProvider = new CorePlatformHelpersProvider();

    // Set the various callback functions
    mCorePlatformHelpersProvider.setConvertNumberCallback(mCoreConvertNumberCallbackListener);
    mCorePlatformHelpersProvider.setConvertDateTimeCallback(mCoreConvertDateCallbackListener);
    mCorePlatformHelpersProvider.setApplicationLocaleCallback(mCoreApplicationLocaleCallbackListener);
  }

  /**
   * Return the provider to call methods on.
   */
  public CorePlatformHelpersProvider getInternal() {
    return mCorePlatformHelpersProvider;
  }

  // A callback that enables Core to request formatted number values.
  private final CoreConvertNumberCallbackListener mCoreConvertNumberCallbackListener = new CoreConvertNumberCallbackListener() {
    @Override
    public void convertNumber(double number, int precision, boolean usedAsDecimalPlaces, boolean useThousandsSeparator, CoreElementReference result) {
      CoreElement element = null;
      try {

        // If formatting throws, the finally block still disposes result.
        element = CoreElement.fromString(NumberUtil.formatNumber(number, precision, usedAsDecimalPlaces, useThousandsSeparator));

        result.setValue(element);

      } finally {
        // The element is disposed after setValue and on every path; result is disposed here too,
        // so this callback owns it.
        if (null != element) {
          element.dispose();
        }
        if (null != result) {
          result.dispose();
        }
      }
    }
  };

  // A callback that enables Core to request formatted DateTime values.
  private final CoreConvertDateTimeCallbackListener mCoreConvertDateCallbackListener = new CoreConvertDateTimeCallbackListener() {
    @Override
    public void convertDateTime(CoreDateTime coreDateTime, CoreDateTimeFormat coreDateTimeFormat, CoreElementReference result) {
      CoreElement element = null;
      try {
        // A null date time or result leaves nothing set, but the cleanup still runs.
        if (null != coreDateTime && null != result) {
          element = CoreElement.fromString(CalendarUtil.formatDate(coreDateTime.toUnixMilliseconds(), coreDateTimeFormat));
          result.setValue(element);
        }
      } finally {
        // The date time passed in is also disposed here, whether or not formatting ran.
        if (null != coreDateTime) {
          coreDateTime.dispose();
        }
        if (null != result) {
          result.dispose();
        }
        if (null != element) {
          element.dispose();
        }
      }
    }
  };

  // A callback that enables Core to request the Locale of the Java runtime.
  private final CoreApplicationLocaleCallbackListener mCoreApplicationLocaleCallbackListener = application_locale -> {
    // The tag takes the form "en-US"; the element is disposed after it is handed to
    // application_locale.
    CoreElement element = CoreElement.fromString(Locale.getDefault().toLanguageTag());
    try {
      application_locale.setValue(element);
    } finally {
      if (element != null) {
        element.dispose();
      }
    }
  };

}
