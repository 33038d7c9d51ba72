package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * An adapter to handle the deserialization of the JSON representation of the <em>role</em> property of the
 * {@link PortalUser}.
 */
public final class PortalUserRoleTypeAdapter implements JsonDeserializer<PortalUser.Role> {

  /**
   * Deserializes a custom portal user role name (in the format of the JSON value [a string value without quotes])
   * received from the server into a {@link com.esri.arcgisruntime.portal.PortalUser.Role} object.
   *
   * @param json the JSON string value to be deserialized.
   * @param typeOfT ignored.
   * @param context ignored.
   * @return the deserialized {@link com.esri.arcgisruntime.portal.PortalUser.Role} object.
   */
  public PortalUser.Role deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // The parameter json is a quoted JSON string value.
    // Strip out the quotes and compare this representation value with that of the possible
    // portal-role names.
    //
    PortalUser.Role role = PortalUser.Role.UNKNOWN;

    String jsonString = json.toString();
    // The length must be at least 3 so that one character remains between the quotes. An empty
    // string stays UNKNOWN.
    if (jsonString.length() > 2) {
      jsonString = jsonString.substring(1, jsonString.length() - 1);

      for (PortalUser.Role value : PortalUser.Role.values()) {
        // Matching is exact and case-sensitive against each constant's toString. A role name the
        // enum lacks yields UNKNOWN rather than an error.
        if (value.toString().equals(jsonString)) {
          role = value;
          break;
        }
      }
    }

    // Return the portal-user-role value that we deserialized.
    //
    return role;
  }
}
