package com.esri.arcgisruntime.internal.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * Simple class to make some conversions to/from Json strings easier
 */
public class JsonUtil {

  /**
   * A single shared Gson instance with the member-prefix naming strategy. Gson instances are
   * thread-safe.
   */
  private static Gson sGson = new GsonBuilder().setFieldNamingStrategy(new MFieldNamingStrategy()).create();

  /**
   * Deserializes Json content from String into the given object type T
   *
   * @param json string
   * @param jsonClass of type T
   * @param <T> object to convert json to
   * @return the deserialized json equivalent to an object of given type
   */
  public static <T> T fromJson(String json, Class<T> jsonClass) {
    return sGson.fromJson(json, jsonClass);
  }

  /**
   * Serializes an object into a Json string
   *
   * @param obj to serialize
   * @return the object as json string
   */
  public static String toJson(Object obj) {
    return sGson.toJson(obj);
  }

  /**
   * Gets the given string writer as a json writer
   *
   * @param stringWriter to be converted into a json writer
   * @return the given string writer as a json writer
   */
  public static JsonWriter getStringWriter(StringWriter stringWriter) {
    return new JsonWriter(stringWriter);
  }

  // strips the "m" member prefix from field names, e.g. mFieldName -> fieldName
  public static class MFieldNamingStrategy implements FieldNamingStrategy {

    @Override
    public String translateName(Field f) {
      String name = f.getName();
      // Splits before each uppercase letter, so "mFieldName" becomes ["m", "Field", "Name"]. Only
      // a standalone "m" counts as the prefix, so "mode" and "myValue" are left unchanged.
      String[] namePieces = name.split("(?=\\p{Upper})");
      // A field named just "m" is left as is. "mX" becomes "x".
      if ("m".equals(namePieces[0]) && name.length() > 1) {
        name = Character.toLowerCase(name.charAt(1)) + name.substring(2, name.length());
      }

      return name;
    }
  }
}
