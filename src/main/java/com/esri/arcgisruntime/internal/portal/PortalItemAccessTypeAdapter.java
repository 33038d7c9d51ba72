/*
 * Maps a JSON value to a PortalItem.Access constant by comparing its text with each constant's
 * toString(), returning UNKNOWN when nothing matches.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class PortalItemAccessTypeAdapter implements JsonDeserializer<PortalItem.Access> {

  @Override
  public PortalItem.Access deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jdc) throws JsonParseException {
    final String jsonString = jsonElement.toString();
    // toString() keeps the JSON quotes, so the outer characters are cut: "abc" gives abc, while an
    // empty string "" (length 2) goes straight to UNKNOWN.
    if (jsonString.length() > 2) {
      final String substring = jsonString.substring(1, jsonString.length() - 1);
      //Loop over the different enums and check for a match with this string
      for (PortalItem.Access access : PortalItem.Access.values()) {
        if (access.toString().equals(substring)) {
          return access;
        }
      }
    }
    return PortalItem.Access.UNKNOWN;
  }
}
