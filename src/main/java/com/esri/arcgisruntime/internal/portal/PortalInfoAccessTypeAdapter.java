package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Maps a JSON string to the constant whose toString matches it exactly, case included. Anything
 * else becomes UNKNOWN.
 */
public final class PortalInfoAccessTypeAdapter implements JsonDeserializer<PortalInfo.Access> {

  @Override
  public PortalInfo.Access deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jdc) throws JsonParseException {
    //Remove the quotation marks from the JSON result
    final String input = jsonElement.toString();
    // toString keeps the surrounding quotes, so the empty string has length 2 and falls through.
    // JSON null prints as null, gives "ul", and so becomes UNKNOWN.
    if (input.length() > 2) {
      final String substring = input.substring(1, input.length() - 1);
      //Loop over the different enums and check for a match with this string
      for (PortalInfo.Access access : PortalInfo.Access.values()) {
        if (access.toString().equals(substring)) {
          return access;
        }
      }
    }
    return PortalInfo.Access.UNKNOWN;
  }
}
