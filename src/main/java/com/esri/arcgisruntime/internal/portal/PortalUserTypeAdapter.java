package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Type for serializing and deserializing a {@link PortalUser} object to/from Json.
 */
public final class PortalUserTypeAdapter implements JsonSerializer<PortalUser>, JsonDeserializer<PortalUser> {

  /**
   * The portal-user to be set with the properties describing the sub-structure of the portal-user that was retrieved
   * from the portal.
   */
  private final PortalUser mPortalUser;

  /**
   * A properly initialized gson instance for performing serialization and deserialization using property names that
   * match the portal server conventions.
   */
  private final Gson mGson = new GsonBuilder().
      setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy()).
      registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(null)).
      registerTypeAdapter(PortalPrivilege.class, new PortalPrivilegeTypeAdapter()).
      registerTypeAdapter(UnitSystem.class, new PortalUnitSystemTypeAdapter()).
      serializeSpecialFloatingPointValues().
      create();

  /**
   * An array of unsupported-property-names that Gson should not bother to deserialize/serialize.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[] {
      "availableCredits",
      "assignedCredits",
      "firstName",
      "lastName",
      "preferredView",
      "idpUsername",
      "lastLogin",
      "mfaEnabled",
      "storageUsage",
      "storageQuota",
      "roleId",
      "disabled",
      "culture",
      "region",
      "provider"
  };

  /**
   * Constructs a serialization/deserialization adapter to use for parsing a portal-user and setting its properties.
   *
   * @param portalUser a portal-user to be set with the properties parsed from the json to be deserialized. If null, a
   *                   new PortalUser is created on deserialization.
   */
  public PortalUserTypeAdapter(PortalUser portalUser) {
    // This may be null. When it is not null, every deserialize call populates and returns this
    // same instance rather than a new one.
    mPortalUser = portalUser;
  }

  /**
   * Serializes a portal-user into a Gson json object.
   */
  @Override
  public JsonElement serialize(PortalUser op, Type typeOfSrc, JsonSerializationContext context) {

    // Serialize the object via Gson.
    //
    JsonObject jsonObject = (JsonObject) mGson.toJsonTree(op);
    // NaN marks credits that were never set; they are left out, as deserialize reads absent credits as NaN.
    if (Double.isNaN(op.getAvailableCredits())) {
      jsonObject.remove("availableCredits");
    }

    // Add the unsupported json.
    //
    PortalUtil.addUnsupportedJsonToJsonTree(op, jsonObject);

    // The tree carries the Gson-mapped fields plus the unsupported JSON held on the user, so
    // members this class does not model are written back too.
    return jsonObject;
  }

  /**
   * Deserializes a portal-user from a Gson json object.
   */
  @Override
  public PortalUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // All of the properties that have not been assigned will be initialized to reasonable defaults for the
    // getXXX() API that will be called to return them to the library caller...
    //
    String username = null;
    String fullName = null;
    String description = null;
    String email = null;
    String favoriteGroupId = null;
    PortalUser.Access access = null;
    String orgId = null;
    PortalUser.Role role = null;
    UnitSystem unitSystem = null;
    // The list properties start empty, so a user whose JSON omits tags, groups, privileges or
    // categories gets an empty list rather than null.
    List<String> tags = new ArrayList<String>();
    String thumbnailFileName = null;
    // Long.MIN_VALUE marks an absent created or modified value, and NaN marks absent
    // availableCredits. Both are distinguishable from any real value.
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    List<PortalGroup> groups = new ArrayList<PortalGroup>();
    List<PortalPrivilege> privileges = new ArrayList<PortalPrivilege>();
    double availableCredits = Double.NaN;
    String id = null;
    List<String> categories = new ArrayList<String>();

    // Extract the top-level properties that we are interested in...
    //
    JsonObject jsonObject = json.getAsJsonObject();
    Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
    // The map is sized to the member count, the most it can ever receive. Values are JsonElements
    // (JsonNull for JSON null), so the Hashtable never sees a null.
    Map<String, JsonElement> unsupportedJsonMap = new Hashtable<String, JsonElement>(entrySet.size());

    // Examine each of the JSON value-elements in the set: assign each to one of the object's internal variables or store
    // it in the unsupported properties Json map.
    //
    for (Map.Entry<String, JsonElement> entry : entrySet) {

      // Store all properties that we know.
      //
      if (entry.getKey().equals("username")) {
        username = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("fullName")) {
        fullName = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("description")) {
        description = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("email")) {
        email = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("favGroupId")) {
        favoriteGroupId = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("access")) {
        // Access, role, privileges, units and groups go through context, so their conversion is
        // whatever the calling Gson has registered for those types.
        access = context.deserialize(entry.getValue(), PortalUser.Access.class);
      } else if (entry.getKey().equals("orgId")) {
        orgId = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("role")) {
        role = context.deserialize(entry.getValue(), PortalUser.Role.class);
      } else if (entry.getKey().equals("privileges")) {
        PortalPrivilege[] privs = context.deserialize(entry.getValue(), PortalPrivilege[].class);
        for (PortalPrivilege priv : privs) {
          privileges.add(priv);
        }
      } else if (entry.getKey().equals("units")) {
        unitSystem = context.deserialize(entry.getValue(), UnitSystem.class);
      } else if (entry.getKey().equals("tags")) {
        // A raw List lets Gson pick the element types. String arrays give Strings, but a number in
        // the array would come back as a Double.
        tags = context.deserialize(entry.getValue(), List.class);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnailFileName = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("created")) {
        // The value must be a JSON number or numeric string. Otherwise getAsLong throws and the
        // whole user fails to deserialize.
        created = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("modified")) {
        modified = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("groups")) {
        PortalGroup[] portalGroups = context.deserialize(entry.getValue(), PortalGroup[].class);
        for (PortalGroup group : portalGroups) {
          groups.add(group);
        }
      } else if (entry.getKey().equals("id")) {
        id = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("availableCredits")) {
        // availableCredits is also listed in UNSUPPORTED_PROPERTY_NAMES, but this branch catches
        // it first, so it never reaches the unsupported map.
        availableCredits = entry.getValue().getAsDouble();
      } else if (entry.getKey().equals("categories")) {
        categories = context.deserialize(entry.getValue(), List.class);
      } else {
        // This property is one that we don't know about or care about, so add it to the unsupported-properties
        // Json map.
        //
        unsupportedJsonMap.put(entry.getKey(), entry.getValue());
      }
    }

    // Split the remaining members into unsupported and unknown JSON.
    //
    Map<String, Object> unsupportedJson = new HashMap<String, Object>(unsupportedJsonMap.size());
    // Names in UNSUPPORTED_PROPERTY_NAMES are meant for unsupportedJson and every other leftover
    // for unknownJson. Both maps are handed to the user so they can be written back.
    Map<String, Object> unknownJson = new HashMap<String, Object>(unsupportedJsonMap.size());
    PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unsupportedJsonMap, unsupportedJson,
        unknownJson);

    // Populate the portal-user with the property values that we found in the json response.
    //
    PortalUser portalUser = (mPortalUser == null ? new PortalUser() : mPortalUser);
    // The argument order must match populateProperties exactly. Note that orgId and
    // thumbnailFileName come before access here, and because many arguments are Strings, a swap
    // would still compile.
    portalUser.populateProperties(username, fullName, description, email, favoriteGroupId, orgId, thumbnailFileName,
        access, role, unitSystem, privileges, tags, created, modified, groups, availableCredits, categories, id,
        unsupportedJson,
        unknownJson);

    // Return the deserialized portal-user.
    //
    return portalUser;
  }
}
