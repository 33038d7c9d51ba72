/*
 * Converts portal group JSON to and from PortalGroup objects for Gson. Serialization builds the
 * tree with a private Gson that has only the JsonUtil.MFieldNamingStrategy naming strategy, then
 * lets PortalUtil append the group's unsupported JSON. Deserialization walks every top-level key,
 * fills local values for the known ones, sends the leftover keys through
 * PortalUtil.assignUnsupportedAndUnknownJson, and hands everything to populateProperties on either
 * the group given to the constructor or a fresh one.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.google.gson.FieldNamingStrategy;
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
 * A GSON type adapter for Portal groups.
 */
public final class PortalGroupTypeAdapter implements JsonSerializer<PortalGroup>, JsonDeserializer<PortalGroup> {

  /**
   * Used only by serialize. It is kept apart from the serialization context because the context
   * would send a PortalGroup back to this adapter wherever it is registered for that type, as
   * PortalInfoTypeAdapter does, and recurse without end.
   */
  private final Gson mGson;
  /**
   * When non-null, every deserialize call overwrites and returns this same instance; when null,
   * each call returns a new PortalGroup.
   */
  private final PortalGroup mPortalGroup;

  /**
   * Passed to PortalUtil as the unsupported names, together with the keys the deserialize loop did
   * not match.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[] {
      "isFav",
      "userMembership",
  };

  /**
   * Creates a new TypeAdapter that returns a new Portal Group unless the Portal Group passed in is not null in which case the same
   * Portal Group is returned.
   *
   * @param portalGroup the portal group instance to override with json data. Use null for a new Portal Group.
   */
  public PortalGroupTypeAdapter(PortalGroup portalGroup) {
    final FieldNamingStrategy fieldNamingStrategy = new JsonUtil.MFieldNamingStrategy();
    final GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingStrategy(fieldNamingStrategy);
    mGson = gsonBuilder.create();
    mPortalGroup = portalGroup;
  }

  @Override
  public JsonElement serialize(PortalGroup portalGroup, Type type, JsonSerializationContext jsonSerializationContext) {
    // The cast needs portalGroup to be non-null, since Gson renders null as JsonNull, which is not
    // a JsonObject.
    JsonObject jsonElement = (JsonObject) mGson.toJsonTree(portalGroup);
    PortalUtil.addUnsupportedJsonToJsonTree(portalGroup, jsonElement);
    return jsonElement;
  }

  @Override
  public PortalGroup deserialize(JsonElement json, Type type, JsonDeserializationContext jdc) throws JsonParseException {

    // Defaults for keys absent from the JSON: null for strings and enums, false for both flags.
    String id = null;
    String title = null;
    boolean isInvitationOnly = false;
    String owner = null;
    String description = null;
    String snippet = null;
    // Starts empty, so a group with no tags key gets an empty list rather than null.
    List<String> tags = new ArrayList<>();
    String phone = null;
    String thumbnail = null;
    // Long.MIN_VALUE marks a missing timestamp; for example JSON without created passes
    // Long.MIN_VALUE on to populateProperties.
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    PortalGroup.Access access = null;
    PortalGroup.SortField sortField = null;
    PortalGroup.SortOrder sortOrder = null;
    boolean isViewOnly = false;

    // Throws IllegalStateException unless the element is a JSON object.
    JsonObject jsonObject = json.getAsJsonObject();
    final Set<Map.Entry<String, JsonElement>> jsonEntries = jsonObject.entrySet();
    final Map<String, JsonElement> unknownPropertiesMap = new Hashtable<>(jsonEntries.size());

    for (Map.Entry<String,JsonElement> entry : jsonEntries) {
      if (entry.getKey().equals("id")) {
        id = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("title")) {
        title = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("isInvitationOnly")) {
        // getAsBoolean throws for a JSON null or an object or array value, which aborts the whole
        // deserialization.
        isInvitationOnly = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("owner")) {
        owner = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("description")) {
        description = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("snippet")) {
        snippet = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("tags")) {
        // Decoded through the calling context as a raw List, so element types come from Gson's
        // default handling and are not checked against String here.
        final List<String> objects = jdc.deserialize(entry.getValue(), List.class);
        tags = objects;
      } else if (entry.getKey().equals("phone")) {
        phone = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnail = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("created")) {
        created = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("modified")) {
        modified = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("access")) {
        access = jdc.deserialize(entry.getValue(), PortalGroup.Access.class);
      } else if (entry.getKey().equals("sortField")) {
        sortField = jdc.deserialize(entry.getValue(), PortalGroup.SortField.class);
      } else if (entry.getKey().equals("sortOrder")) {
        sortOrder = jdc.deserialize(entry.getValue(), PortalGroup.SortOrder.class);
      } else if (entry.getKey().equals("isViewOnly")) {
        isViewOnly = entry.getValue().getAsBoolean();
      } else {
        unknownPropertiesMap.put(entry.getKey(), entry.getValue());
      }
    }

    // Assign unsupported and unknown json objects.
    final Map<String, Object> unsupportedPropertiesMap = new HashMap<>(unknownPropertiesMap.size());
    final Map<String, Object> unknownJsonMap = new HashMap<>(unknownPropertiesMap.size());
    // Both target maps start empty and sized to the unmatched-key count, and become the last two
    // arguments of populateProperties.
    PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unknownPropertiesMap, unsupportedPropertiesMap, unknownJsonMap);

    // Populate the given portal group, or a new one if none was given.
    PortalGroup portalGroup = (mPortalGroup == null) ? new PortalGroup() : mPortalGroup;
    // Argument order differs from the declaration order above (phone before snippet, tags after
    // the sort values), and several neighbours are all Strings, so a swap still compiles; keep it
    // in step with populateProperties.
    portalGroup.populateProperties(id, title, owner, description, phone, snippet, thumbnail, sortField, sortOrder, tags, created, modified,
        access, isInvitationOnly, isViewOnly, unsupportedPropertiesMap, unknownJsonMap);

    return portalGroup;
  }

}
