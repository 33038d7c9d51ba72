package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreGetResourceStringCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * A singleton class responsible for loading strings.
 */
public enum ResourceProvider {

  /**
   * Enum singleton. Enum constants are built before the other static fields, so
   * SUPPORTED_LANGUAGES is still unassigned while the constructor runs, and nothing reached from
   * the constructor may read it. The two String constants below are compile-time constants and are
   * usable there.
   */
  INSTANCE;

  // Maps the language ids passed in from the core to the locales used to look up the string resources.
  @SuppressWarnings("UnnecessaryInnerClass")
  public static final Map<String, Locale> SUPPORTED_LANGUAGES = Collections.unmodifiableMap(
      new HashMap<String, Locale>() {
        {
          put("en", new Locale("en"));
          put("ar", new Locale("ar"));
          put("bg", new Locale("bg"));
          put("bs", new Locale("bs"));
          put("ca", new Locale("ca"));
          put("cs", new Locale("cs"));
          put("da", new Locale("da"));
          put("de", new Locale("de"));
          put("el", new Locale("el"));
          put("es", new Locale("es"));
          put("et", new Locale("et"));
          put("fi", new Locale("fi"));
          put("fr", new Locale("fr"));
          put("iw", new Locale("iw"));
          put("hr", new Locale("hr"));
          put("hu", new Locale("hu"));
          put("in", new Locale("in"));
          put("it", new Locale("it"));
          put("ja", new Locale("ja"));
          put("ko", new Locale("ko"));
          put("lt", new Locale("lt"));
          put("lv", new Locale("lv"));
          put("nl", new Locale("nl"));
          put("no", new Locale("no"));
          put("pl", new Locale("pl"));
          // Ids with a region map to a language plus country locale. For example, "pt-BR" resolves
          // the bundle variant suffixed _pt_BR before falling back to _pt and then the base
          // bundle.
          put("pt-BR", new Locale("pt", "BR"));
          put("pt-PT", new Locale("pt", "PT"));
          put("ro", new Locale("ro"));
          put("ru", new Locale("ru"));
          put("sk", new Locale("sk"));
          put("sl", new Locale("sl"));
          put("sr", new Locale("sr"));
          put("sv", new Locale("sv"));
          put("th", new Locale("th"));
          put("tr", new Locale("tr"));
          put("uk", new Locale("uk"));
          put("vi", new Locale("vi"));
          put("zh", new Locale("zh"));
          put("zh-HK", new Locale("zh", "HK"));
          put("zh-TW", new Locale("zh", "TW"));
        }
      });

  private final CoreResourceProvider mCoreResourceProvider;
  /**
   * Instance field initializers run before the constructor body, so this listener already exists
   * when it is registered with the core provider.
   */
  private CoreGetResourceStringCallbackListener mCoreGetResourceStringCallbackListener = new CoreGetResourceStringCallbackListener() {
    @Override public void getResourceString(String languageId, String compoundId, CoreArray parameters,
        CoreElementReference resource) {

      CoreElement element = null;

      try {

        // If the id is empty or there is no reference to fill, nothing is written, and the core
        // receives no string.
        if (StringUtil.isNotNullOrEmpty(compoundId) && null != resource) {

          List<Object> args = new ArrayList<>();

          if (null != parameters) {

            long size = parameters.getSize();

            // Each element from at(i) is disposed right after it is converted. The array itself is
            // disposed in the finally block.
            for (int i = 0; i < size; i++) {

              CoreElement coreParam = parameters.at(i);

              args.add(CoreCollectionTypeConverterUtil.convertToPublic(coreParam));

              coreParam.dispose();
            }
          }

          // Core ids are looked up with the prefix added. For example, compoundId "x" reads the
          // bundle key "arcgisruntime_x". A missing bundle or key throws, and the catch below
          // absorbs it.
          final String resourceStr = getStringResourceByName(RESOURCE_PREFIX + compoundId, languageId,
              args.toArray());

          element = CoreElement.fromString(resourceStr);

          resource.setValue(element);
        }
      } catch (Exception e) {

      } finally {

        // Any unmanaged resources from the core have to be disposed of
        if (null != parameters) {
          // Runs on every path, including exceptions, so each core object handed to or created by
          // this callback is released exactly once here.
          parameters.dispose();
        }

        if (null != resource) {
          resource.dispose();
        }

        if(null != element) {
          element.dispose();
        }
      }
    }
  };

  private static final String STRINGS_BUNDLE = "com.esri.arcgisruntime.internal.util.resources.Strings";
  private static final String RESOURCE_PREFIX = "arcgisruntime_";


  /**
   * Gets the internal instance of CoreResourceProvider.
   *
   * @return an instance of {@link CoreResourceProvider}.
   */
  public CoreResourceProvider getInternal() {
    return mCoreResourceProvider;
  }

  ResourceProvider() {

    mCoreResourceProvider = new CoreResourceProvider();
    mCoreResourceProvider.setGetResourceStringCallback(mCoreGetResourceStringCallbackListener);
  }

  /**
   * Gets a string from a resource bundle corresponding to the parameters.
   * <p>
   * If the given language is not supported, the default locale is used.
   * </p>
   *
   * @param resourceName  The name of the resource to get.
   * @param language      Optional parameter that represents the 2 letter ISO language code.
   * @param formatArguments Optional parameter that formats the string (see {@link MessageFormat})
   * @return The formatted string, or an empty string if the resource string is empty.
   * @throws UnsupportedEncodingException declared for callers handling encoding errors
   */
  private String getStringResourceByName(String resourceName, String language, Object... formatArguments)
      throws UnsupportedEncodingException {

    final Locale locale = getLocale(language);
    // getBundle throws MissingResourceException when no bundle exists for any candidate locale,
    // and getString throws the same when the key is absent.
    final ResourceBundle resourceBundle = ResourceBundle.getBundle(STRINGS_BUNDLE, locale);
    String result = "";

    if (null != resourceBundle) {

      final String resourceString = resourceBundle.getString(resourceName);

      if (StringUtil.isNotNullOrEmpty(resourceString)) {

        final MessageFormat formatter = new MessageFormat(resourceString, locale);

        // Placeholders {0}, {1} and so on are filled from formatArguments in order. The locale
        // controls number and date formatting in the result.
        result = formatter.format(formatArguments);
      }
    }

    return result;
  }

  /**
   * Gets the locale that will be used by ResourceProvider when looking up
   * language-specific strings in Strings.properties.
   * <p>
   * If the given language is not in {@link #SUPPORTED_LANGUAGES} the default locale is used.
   * </p>
   *
   * @param language that represents the 2 letter ISO language code.
   * @return a Locale object representing the language and country of the selected language.
   */
  private Locale getLocale(String language) {

    // The match is exact and case-sensitive. "pt", "en-US" and null are not keys, so each falls
    // back to the JVM default locale.
    Locale lookedUpLocale = SUPPORTED_LANGUAGES.get(language);

    if (null == lookedUpLocale) {

      final Locale fallbackLocale = Locale.getDefault();

      lookedUpLocale = fallbackLocale;
    }

    return lookedUpLocale;
  }
}
