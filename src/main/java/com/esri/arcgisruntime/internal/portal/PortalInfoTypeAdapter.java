/*
 * Converts portal information JSON to and from PortalInfo for Gson. Serialization goes through a
 * private Gson carrying the JsonUtil.MFieldNamingStrategy and adapters for Basemap, Geometry and
 * PortalGroup, then PortalUtil appends the object's unsupported JSON. Deserialization matches each
 * top-level key to a local value, passes leftover keys with a list of unsupported names to
 * PortalUtil.assignUnsupportedAndUnknownJson, and builds a new PortalInfo from the values, the two
 * resulting maps and the raw JSON text. Nested values such as basemaps, geometry and featured
 * groups are decoded through the calling Gson's context, not through the private Gson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.SubscriptionInfo;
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
 * A GSON type adapter for Portal Info.
 */
public final class PortalInfoTypeAdapter implements JsonSerializer<PortalInfo>, JsonDeserializer<PortalInfo> {

  /**
   * Used only by serialize; its PortalGroupTypeAdapter serializer handles featuredGroups elements,
   * while the Basemap and Geometry adapters registered on it are deserializers only and so leave
   * serialization of those types to Gson's default.
   */
  private final Gson mGson;

  /**
   * Only keys not matched by the deserialize loop reach PortalUtil with this list, so a name here
   * has no effect on a key the loop already handles.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[] {
      "analysisLayersGroupQuery",
      "appInfo",
      "authorizedCrossOriginDomains",
      "availableCredits",
      "backgroundImage",
      "canListApps",
      "canListData",
      "canListPreProvisionedItems",
      "canProvisionDirectPurchase",
      "canSignInArcGIS",
      "canSignInIDP",
      "colorSetsGroupQuery",
      "creditAssignments",
      "defaultUserCreditAssignment",
      "galleryTemplatesGroupQuery",
      "helpBase",
      "httpPort",
      "httpsPort",
      "layerTemplatesGroupQuery",
      "livingAtlasGroupQuery",
      "maxTokenExpirationMinutes",
      "metadataEditable",
      "metadataFormats",
      "orgEmail",
      "orgPhone",
      "orgUrl",
      "portalHostname",
      "portalProperties",
      "region",
      "rotatorPanels",
      "supportsHostedServices",
      "templatesGroupQuery",
      "units",
      "updateUserProfileDisabled",
      "useStandardizedQuery",
      "mfaAdmins",
      "contacts",
      "mfaEnabled",
      "user",

  };

  /**
   * Each adapter instance builds its own Gson once; the PortalGroupTypeAdapter is given null so
   * every group it decodes is a new instance.
   */
  public PortalInfoTypeAdapter() {
    final FieldNamingStrategy fieldNamingStrategy = new JsonUtil.MFieldNamingStrategy();
    final GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingStrategy(fieldNamingStrategy);
    gsonBuilder.registerTypeAdapter(Basemap.class, new PortalInfoBasemapTypeAdapter());
    gsonBuilder.registerTypeAdapter(Geometry.class, new PortalInfoGeometryTypeAdapter());
    gsonBuilder.registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(null));
    mGson = gsonBuilder.create();
  }

  @Override
  public JsonElement serialize(PortalInfo t, Type type, JsonSerializationContext jsonSerializationContext) {
    // The cast needs t to be non-null, since Gson renders null as JsonNull; the tree uses the
    // naming strategy above before PortalUtil adds the stored unsupported JSON.
    JsonObject jsonObject = (JsonObject) mGson.toJsonTree(t);
    PortalUtil.addUnsupportedJsonToJsonTree(t, jsonObject);
    return jsonObject;
  }

  @Override
  public PortalInfo deserialize(JsonElement json, Type type, JsonDeserializationContext jdc) throws JsonParseException {

    // Defaults for keys absent from the JSON: null for objects and strings, false for most flags,
    // 0 for the featured content count.
    PortalInfo.Access access = null;
    boolean allSSL = false;
    String basemapGalleryGroupQuery = null;
    String bingKey = null;
    // Unlike the other flags, canSearchPublic, canSharePublic and commentsEnabled default to true
    // when their key is missing.
    boolean canSearchPublic = true;
    boolean canShareBingPublic = false;
    boolean canSharePublic = true;
    boolean commentsEnabled = true;
    // Long.MIN_VALUE marks an absent created or modified time; for example JSON with no modified
    // key passes Long.MIN_VALUE to the PortalInfo constructor.
    long created = Long.MIN_VALUE;
    String culture = null;
    String customBaseUrl = null;
    Basemap defaultBasemap = null;
    Geometry defaultExtent = null;
    String description = null;
    String developerBasemapGalleryGroupQuery = null;
    // Starts empty so a missing featuredGroups key yields an empty list, not null.
    List<PortalGroup> featuredGroups = new ArrayList<>();
    String featuredItemsGroupQuery = null;
    HelperServices helperServices = null;
    String homePageFeaturedContent = null;
    int homePageFeaturedContentCount = 0;
    String id = null;
    String ipCntryCode = null;
    boolean isPortal = false;
    boolean isReadOnly = false;
    String livingAtlasGroupQuery = null;
    long modified = Long.MIN_VALUE;
    String name = null;
    Portal.Mode portalMode = null;
    String portalName = null;
    String portalThumbnail = null;
    String readOnlyMessage = null;
    boolean showHomePageDescription = false;
    String stylesGroupQuery = null;
    SubscriptionInfo subscriptionInfo = null;
    boolean supportsOAuth = false;
    String symbolSetsGroupQuery = null;
    String thumbnail = null;
    String urlKey = null;
    Basemap defaultVectorBasemap = null;
    boolean useVectorBasemaps = false;
    String vectorBasemapGalleryGroupQuery = null;
    boolean eueiEnabled = false;
    String portalHostname = null;

    // Throws IllegalStateException unless the element is a JSON object.
    final JsonObject jsonObject = json.getAsJsonObject();
    final Set<Map.Entry<String, JsonElement>> jsonEntries = jsonObject.entrySet();
    // Holds every key the chain below does not match, sized for the worst case where none match.
    final Map<String, JsonElement> unknownPropertiesMap = new Hashtable<>(jsonEntries.size());

    for (Map.Entry<String,JsonElement> entry : jsonEntries) {
      // Keys are compared exactly and case-sensitively; a key not listed in the chain falls to the
      // final else.
      if (entry.getKey().equals("access")) {
        // Resolved through the calling Gson's context, so the result depends on what adapter that
        // Gson registers for PortalInfo.Access.
        access = jdc.deserialize(entry.getValue(), PortalInfo.Access.class);
      } else if (entry.getKey().equals("allSSL")) {
        // getAsBoolean throws for a JSON null or an object or array value, aborting the whole
        // deserialization; the same holds for the other getAsBoolean, getAsLong and getAsInt
        // calls.
        allSSL = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("basemapGalleryGroupQuery")) {
        basemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("bingKey")) {
        bingKey = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("canSearchPublic")) {
        canSearchPublic = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("canShareBingPublic")) {
        canShareBingPublic = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("canSharePublic")) {
        canSharePublic = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("commentsEnabled")) {
        commentsEnabled = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("created")) {
        created = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("culture")) {
        culture = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("customBaseUrl")) {
        customBaseUrl = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("defaultBasemap")) {
        // Decoded by the calling Gson's context, not by mGson, so the Basemap adapter registered
        // in the constructor plays no part here.
        defaultBasemap = jdc.deserialize(entry.getValue(), Basemap.class);
      } else if (entry.getKey().equals("defaultExtent")) {
        defaultExtent = jdc.deserialize(entry.getValue(), Geometry.class);
      } else if (entry.getKey().equals("description")) {
        description = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("devBasemapGalleryGroupQuery")) {
        // The JSON key devBasemapGalleryGroupQuery differs from the local name, so a rename on
        // either side must keep this mapping.
        developerBasemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("featuredGroups")) {
        // Decoded as an array through the calling context, then each element is appended in order;
        // for example two groups in the JSON give a two-element list.
        final PortalGroup[] objects = jdc.deserialize(entry.getValue(), PortalGroup[].class);
        for (PortalGroup object : objects) {
          featuredGroups.add(object);
        }
      } else if (entry.getKey().equals("featuredItemsGroupQuery")) {
        featuredItemsGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("helperServices")) {
        helperServices = jdc.deserialize(entry.getValue(), HelperServices.class);
      } else if (entry.getKey().equals("homePageFeaturedContent")) {
        homePageFeaturedContent = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("homePageFeaturedContentCount")) {
        homePageFeaturedContentCount = entry.getValue().getAsInt();
      } else if (entry.getKey().equals("id")) {
        id = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("ipCntryCode")) {
        ipCntryCode = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("isPortal")) {
        isPortal = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("isReadOnly")) {
        isReadOnly = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("livingAtlasGroupQuery")) {
        livingAtlasGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("modified")) {
        modified = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("name")) {
        name = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("portalMode")) {
        portalMode = jdc.deserialize(entry.getValue(), Portal.Mode.class);
      } else if (entry.getKey().equals("portalName")) {
        portalName = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("portalThumbnail")) {
        portalThumbnail = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("readOnlyMessage")) {
        readOnlyMessage = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("showHomePageDescription")) {
        showHomePageDescription = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("stylesGroupQuery")) {
        stylesGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("subscriptionInfo")) {
        subscriptionInfo = jdc.deserialize(entry.getValue(), SubscriptionInfo.class);
      } else if (entry.getKey().equals("supportsOAuth")) {
        supportsOAuth = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("symbolSetsGroupQuery")) {
        symbolSetsGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnail = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("urlKey")) {
        urlKey = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("defaultVectorBasemap")) {
        defaultVectorBasemap = jdc.deserialize(entry.getValue(), Basemap.class);
      } else if (entry.getKey().equals("useVectorBasemaps")) {
        useVectorBasemaps = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("vectorBasemapGalleryGroupQuery")) {
        vectorBasemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);
      } else if (entry.getKey().equals("eueiEnabled")) {
        eueiEnabled = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("portalHostname")) {
        portalHostname = PortalUtil.getGsonStringOrNull(entry);
      } else {
        // Kept as the raw JsonElement so PortalUtil can sort it into unsupported or unknown.
        unknownPropertiesMap.put(entry.getKey(), entry.getValue());
      }
    }

    // Assign unsupported and unknown json objects.
    final Map<String, Object> unsupportedPropertiesMap = new HashMap<>(unknownPropertiesMap.size());
    final Map<String, Object> unknownJsonMap = new HashMap<>(unknownPropertiesMap.size());
    // The two maps begin empty and sized to the unmatched-key count, and are passed on as the two
    // maps given to the PortalInfo constructor.
    PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unknownPropertiesMap, unsupportedPropertiesMap, unknownJsonMap);

    // Arguments follow the local declaration order above and must match the constructor's
    // parameters, where many neighbours share a type so a swap still compiles; the final argument
    // is the full input JSON text.
    PortalInfo portalInfo = new PortalInfo(access, allSSL, basemapGalleryGroupQuery, bingKey, canSearchPublic, canShareBingPublic, canSharePublic, commentsEnabled, created,
        culture, customBaseUrl, defaultBasemap, defaultExtent, description, developerBasemapGalleryGroupQuery, featuredGroups, featuredItemsGroupQuery, helperServices, homePageFeaturedContent,
        homePageFeaturedContentCount, id, ipCntryCode, isPortal, isReadOnly, livingAtlasGroupQuery, modified, name, portalMode, portalName, portalThumbnail, readOnlyMessage,
        showHomePageDescription, stylesGroupQuery, subscriptionInfo, supportsOAuth, symbolSetsGroupQuery, thumbnail, urlKey, defaultVectorBasemap, useVectorBasemaps, vectorBasemapGalleryGroupQuery, eueiEnabled, portalHostname,
        unsupportedPropertiesMap, unknownJsonMap, json.toString());
    // A new PortalInfo is built on every call; no instance is reused.
    return portalInfo;
  }

}
