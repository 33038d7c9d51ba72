/*
 * Turns a geometry JSON element into a Geometry by writing it back to JSON text and parsing that
 * with Geometry.fromJson; the declared type and the context are not used.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom GSON deserialization for {@link Geometry}s.
 */
public final class PortalInfoGeometryTypeAdapter implements JsonDeserializer<Geometry> {

  @Override
  public Geometry deserialize(JsonElement json, Type type, JsonDeserializationContext jdc) throws JsonParseException {
    return Geometry.fromJson(json.toString());
  }
}
