package com.esri.arcgisruntime.io;

import java.util.Map;

/**
 * An object that can be written to JSON.
 */
public interface JsonSerializable {

  /**
   * Serializes the object to a JSON string.
   *
   * @return the JSON string
   */
  String toJson();

  /**
   * Gets the JSON values that were read but not known to the API.
   *
   * @return the unknown JSON values, by name
   */
  Map<String, Object> getUnknownJson();

  /**
   * Gets the JSON values that were read and are known but not supported by the API.
   *
   * @return the unsupported JSON values, by name
   */
  Map<String, Object> getUnsupportedJson();
}
