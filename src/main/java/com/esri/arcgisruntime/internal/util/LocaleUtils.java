package com.esri.arcgisruntime.internal.util;

import java.util.HashMap;

/**
 * Utility class to convert the locale to new ISO codes
 */
public final class LocaleUtils {

  // HashMap that maps the old ISO codes to the new ISO codes
  private static final HashMap<String, String> ISO_CODES_MAP = new HashMap<>();

  // Load the map with old ISO code and new ISO code mappings
  static {
    ISO_CODES_MAP.put("in", "id");
    ISO_CODES_MAP.put("iw", "he");
    ISO_CODES_MAP.put("ji", "yi");
  }

  /**
   * Converts the specified locale to new ISO codes.
   *
   * @param languageCode Old ISO langauge code
   * @return New ISO language code
   */
  public static String convertToNewISOCodes(String languageCode) {
    // "iw" maps to "he"; codes not in the map, including null, are returned unchanged.
    return ISO_CODES_MAP.get(languageCode) != null ? ISO_CODES_MAP.get(languageCode) : languageCode;
  }
}
