/*
 * Turns a basemap JSON element into a Basemap by writing it back to text and parsing that with
 * Basemap.fromJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.mapping.Basemap;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom GSON deserialization for {@link Basemap}s.
 */
public final class PortalInfoBasemapTypeAdapter implements JsonDeserializer<Basemap> {

  @Override
  public Basemap deserialize(JsonElement json, Type type, JsonDeserializationContext jdc) throws JsonParseException {
    // The context is not used, so all nested content is left to Basemap.fromJson.
    return Basemap.fromJson(json.toString());
  }
}
