package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * An adapter to handle the deserialization of the JSON representation of the <em>access</em> property
 * of the {@link PortalUser}.
 */
public final class PortalUserAccessTypeAdapter implements JsonDeserializer<PortalUser.Access> {

  /**
   * Deserializes a custom portal user access name (in the format of the JSON value [a string value without quotes])
   * received from the server into a {@link com.esri.arcgisruntime.portal.PortalUser.Access} object.
   *
   * @param json the JSON string value to be deserialized.
   * @param typeOfT ignored.
   * @param context ignored.
   * @return the deserialized {@link com.esri.arcgisruntime.portal.PortalUser.Access} object.
   */
  public PortalUser.Access deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // The parameter json is a quoted JSON string value.
    // Strip out the quotes and compare this representation value with that of the possible
    // portal-access names.
    //
    PortalUser.Access access = PortalUser.Access.UNKNOWN;

    String jsonString = json.toString();
    // The length must be at least 3 so that one character remains between the quotes. An empty
    // string stays UNKNOWN.
    if (jsonString.length() > 2) {
      jsonString = jsonString.substring(1, jsonString.length() - 1);

      for (PortalUser.Access value : PortalUser.Access.values()) {
        // Matching is exact and case-sensitive against each constant's toString. A name the enum
        // lacks yields UNKNOWN rather than an error.
        if (value.toString().equals(jsonString)) {
          access = value;
          break;
        }
      }
    }

    // Return the portal-user-access value that we deserialized.
    //
    return access;
  }
}
