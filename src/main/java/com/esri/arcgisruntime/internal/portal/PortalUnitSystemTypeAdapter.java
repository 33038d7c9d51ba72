package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * An adapter to handle the serialization and deserialization of the JSON representation of the <em>units</em> property
 * of the {@link com.esri.arcgisruntime.portal.PortalUser}.
 */
public final class PortalUnitSystemTypeAdapter implements JsonSerializer<UnitSystem>, JsonDeserializer<UnitSystem> {

  // The underlying JSON representation of each of the possible portal unit-system values.
  //
  private static final String SERIALIZED_NAME_IMPERIAL = "english";
  /**
   * IMPERIAL is written to and read from the server as "english", not as the enum name.
   */
  private static final String SERIALIZED_NAME_METRIC = "metric";

  /**
   * Serializes the specified unit-system value to the server.
   *
   * @param unitSystem the unit-system to be serialized.
   * @param typeOfSrc ignored.
   * @param context ignored.
   * @return the unit-system value as a JSON string value (note that we do not surround the string with a pair of quote
   * characters).
   */
  public JsonElement serialize(UnitSystem unitSystem, Type typeOfSrc, JsonSerializationContext context) {

    String serializedName = null;
    // Only IMPERIAL and METRIC have server names. Any other value leaves serializedName null.
    switch (unitSystem) {
    case IMPERIAL:
      serializedName = SERIALIZED_NAME_IMPERIAL;
      break;
    case METRIC:
      serializedName = SERIALIZED_NAME_METRIC;
      break;
    default:
      break;
    }

    return new JsonPrimitive(serializedName);
  }

  /**
   * Deserializes a portal user unit-system name (in the format of the JSON value [a string value without quotes])
   * received from the server into a {@link UnitSystem} object.
   *
   * @param json the JSON string value to be deserialized.
   * @param typeOfT ignored.
   * @param context ignored.
   * @return the deserialized {@link com.esri.arcgisruntime.UnitSystem} object.
   */
  public UnitSystem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // The parameter json is a quoted JSON string value.
    // Strip out the quotes and compare this representation value with that of the possible portal
    // unit-system names.
    //
    UnitSystem unitSystem = null;
    String jsonString = json.toString();
    // The length must be at least 3 so that one character remains between the quotes. An empty
    // string or a shorter value returns null.
    if (jsonString.length() > 2) {
      jsonString = jsonString.substring(1, jsonString.length() - 1);
      // Matching ignores case, so "Metric" or "ENGLISH" from the server still maps. Any other name
      // returns null rather than throwing.
      if (SERIALIZED_NAME_IMPERIAL.equalsIgnoreCase(jsonString)) {
        unitSystem = UnitSystem.IMPERIAL;
      } else if (SERIALIZED_NAME_METRIC.equalsIgnoreCase(jsonString)) {
        unitSystem = UnitSystem.METRIC;
      }
    }

    // Return the unit-system value that we deserialized.
    //
    return unitSystem;
  }
}
