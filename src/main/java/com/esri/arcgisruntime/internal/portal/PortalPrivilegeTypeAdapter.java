package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Custom deserializer/serializer for the {@link PortalPrivilege} object. A portal-privilege is represented in the
 * portal JSON as a single colon-separated string; this class converts between that string and the portal-privilege
 * object.
 */
public final class PortalPrivilegeTypeAdapter implements JsonSerializer<PortalPrivilege>,
    JsonDeserializer<PortalPrivilege> {

  /**
   * Serializes a portal-privilege object into a string built from the <realm, role, type, subtype> information.
   */
  @Override
  public JsonElement serialize(PortalPrivilege src, Type typeOfSrc, JsonSerializationContext context) {

    // The output is realm:role:type with an optional fourth :subtype, for example "a:b:c" or
    // "a:b:c:d", matching what deserialize splits apart.
    StringBuilder jsonStr = new StringBuilder(src.getRealm().toString());
    jsonStr.append(':');
    jsonStr.append(src.getRole());
    jsonStr.append(':');
    // An UNKNOWN type writes the raw type name kept from parsing, so a type string this library
    // does not recognise round-trips unchanged.
    if (src.getType() == PortalPrivilege.Type.UNKNOWN) {
      jsonStr.append(src.getTypeName());
    } else {
      jsonStr.append(src.getType());
    }

    // A NONE subtype adds no fourth part, so a three-part privilege stays three parts. An UNKNOWN
    // subtype writes its raw name back.
    if (src.getSubtype() == PortalPrivilege.Subtype.UNKNOWN) {
      jsonStr.append(':');
      jsonStr.append(src.getSubtypeName());
    } else if (src.getSubtype() != PortalPrivilege.Subtype.NONE) {
      jsonStr.append(':');
      jsonStr.append(src.getSubtype());
    }

    return new JsonPrimitive(jsonStr.toString());
  }

  /**
   * Deserializes a portal-privilege object from the group privileges json string array assuming the string is built in
   * the format <realm, role, type, subtype>.
   */
  public PortalPrivilege deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // Attempt to determine the individual values contained within the JSON primitive...
    //
    PortalPrivilege.Realm realm = PortalPrivilege.Realm.UNKNOWN;
    PortalPrivilege.Role role = PortalPrivilege.Role.UNKNOWN;
    PortalPrivilege.Type type = PortalPrivilege.Type.UNKNOWN;
    PortalPrivilege.Subtype subtype = PortalPrivilege.Subtype.NONE;
    String subtypeName = PortalPrivilege.Subtype.NONE.toString();

    // Extract the constituent string parts from the source string.
    // Note that element 2 of parts contains the unparsed type-name (which we will use if we don't find a known type.)
    //
    String jsonString = json.toString();
    // toString of a string primitive includes the surrounding quotes, which substring strips. The
    // limit of 4 keeps any further colons inside the last part, so "a:b:c:d:e" gives [a, b, c,
    // "d:e"].
    String[] parts = jsonString.substring(1, jsonString.length() - 1).split(":", 4);
    // Any other part count leaves realm, role and type UNKNOWN and the subtype NONE.
    if (parts.length == 3 || parts.length == 4) {
      // Determine the portal-privilege realm.
      //
      for (PortalPrivilege.Realm value : PortalPrivilege.Realm.values()) {
        if (value.toString().equals(parts[0])) {
          realm = value;
          break;
        }
      }

      // Determine the portal-privilege role.
      //
      for (PortalPrivilege.Role value : PortalPrivilege.Role.values()) {
        if (value.toString().equals(parts[1])) {
          role = value;
          break;
        }
      }

      // Determine the portal-privilege type.
      //
      for (PortalPrivilege.Type value : PortalPrivilege.Type.values()) {
        if (value.toString().equals(parts[2])) {
          type = value;
          break;
        }
      }

      // Only a fourth part switches the subtype from NONE to UNKNOWN. An unmatched subtype keeps
      // its raw name for serialize.
      if (parts.length == 4) {
        // Determine the portal-privilege subtype.
        //
        subtype = PortalPrivilege.Subtype.UNKNOWN;
        subtypeName = parts[3];

        for (PortalPrivilege.Subtype value : PortalPrivilege.Subtype.values()) {
          if (value.toString().equals(subtypeName)) {
            subtype = value;
            break;
          }
        }
      }
    }

    // Construct the portal-privilege item.
    //
    return new PortalPrivilege(realm, role, type, parts.length > 2 ? parts[2] : null, subtype, subtypeName);
  }
}
