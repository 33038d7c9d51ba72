/*
 * Deserializes portal item JSON by handing its text and the portal given at construction to
 * PortalItem.fromJson; the context is unused.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A GSON type adapter for Portal items.
 */
public final class PortalItemTypeAdapter implements JsonDeserializer<PortalItem> {

  /**
   * The same portal is handed to every item this adapter decodes.
   */
  private final Portal mPortal;

  public PortalItemTypeAdapter(Portal portal) {
    mPortal = portal;
  }

  @Override
  public PortalItem deserialize(JsonElement json, Type type, JsonDeserializationContext jdc) throws JsonParseException {
    return PortalItem.fromJson(json.toString(), mPortal);
  }
}
