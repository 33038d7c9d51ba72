/*
 * Converts HelperServices to and from JSON for Gson. Serializing passes the object to a private
 * Gson instance, which writes its fields reflectively, and then lets PortalUtil add the object's
 * stored unsupported JSON to the same tree. Deserializing reads each key of the JSON object once.
 * Nineteen known keys each become a SimpleHelperService, and two keys become lists of service
 * infos. Every other key is collected and handed to PortalUtil, which splits them into unsupported
 * and unknown maps. Those maps go to the HelperServices constructor with the rest.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.ElevationServiceInfo;
import com.esri.arcgisruntime.portal.GeocodeServiceInfo;
import com.esri.arcgisruntime.portal.HelperServices;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A custom Gson type adapter for de/serializing a {@link HelperServices} object.
 */
public final class HelperServicesTypeAdapter implements JsonSerializer<HelperServices>, JsonDeserializer<HelperServices> {

    /**
     * Gson built with only the field naming strategy and no type adapters, so serialize can use it
     * without calling back into this adapter.
     */
    private final Gson mGson;

    public HelperServicesTypeAdapter() {
        mGson = new GsonBuilder().setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy()).create();
    }

    @Override
    public JsonElement serialize(HelperServices helperServices, Type typeOfT, JsonSerializationContext context) {

        // mGson writes the fields reflectively, which yields a JSON object for a non-null
        // HelperServices and makes the cast hold.
        JsonObject json = (JsonObject) mGson.toJsonTree(helperServices);

        // Applied after the reflective dump so the extra entries end up in the same tree that is
        // returned.
        PortalUtil.addUnsupportedJsonToJsonTree(helperServices, json);

        return json;
    }

    @Override
    public HelperServices deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Each service starts as null and stays null when its key is absent from the JSON, so the
        // constructor receives null for every missing service.
        HelperServices.SimpleHelperService analysis = null;
        HelperServices.SimpleHelperService asyncClosestFacility = null;
        HelperServices.SimpleHelperService asyncLocationAllocation = null;
        HelperServices.SimpleHelperService asyncODCostMatrix = null;
        HelperServices.SimpleHelperService asyncRoute = null;
        HelperServices.SimpleHelperService asyncServiceArea = null;
        HelperServices.SimpleHelperService asyncVRP = null;
        HelperServices.SimpleHelperService closestFacility = null;
        HelperServices.SimpleHelperService elevation = null;
        HelperServices.SimpleHelperService elevationSync = null;
        HelperServices.SimpleHelperService geoenrichment = null;
        HelperServices.SimpleHelperService geometry = null;
        HelperServices.SimpleHelperService hydrology = null;
        HelperServices.SimpleHelperService locationTracking = null;
        HelperServices.SimpleHelperService printTask = null;
        HelperServices.SimpleHelperService route = null;
        HelperServices.SimpleHelperService serviceArea = null;
        HelperServices.SimpleHelperService syncVRP = null;
        HelperServices.SimpleHelperService traffic = null;

        // The two lists start empty rather than null, so a missing defaultElevationLayers or
        // geocode key yields an empty list.
        List<ElevationServiceInfo> defaultElevationLayers = new ArrayList<>();
        List<GeocodeServiceInfo> geocode = new ArrayList<>();

        // getAsJsonObject throws IllegalStateException if the element is not a JSON object, such
        // as an array or a primitive.
        final JsonObject jsonObject = json.getAsJsonObject();
        final Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        // Sized to the entry count because at most every entry can end up here. Hashtable rejects
        // null keys and values, and JsonObject entries have neither, since Gson stores a JSON null
        // as JsonNull.
        final Map<String, JsonElement> remainingEntries = new Hashtable<>(entrySet.size());

        // Example: for {"route": {...}, "geocode": [{...}, {...}], "extra": 1}, route gets a
        // SimpleHelperService, geocode gets two GeocodeServiceInfo entries, and extra lands in
        // remainingEntries. Matching is case sensitive, so a key "Route" would also be treated as
        // a remaining entry.
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            String key = entry.getKey();

            if (key.equals("analysis")) {
                // Each service value is delegated to the context, so it goes through whatever
                // adapter the calling Gson has for SimpleHelperService.
                analysis = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("asyncClosestFacility")) {
                asyncClosestFacility = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("asyncLocationAllocation")) {
                asyncLocationAllocation = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("asyncODCostMatrix")) {
                asyncODCostMatrix = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("asyncRoute")) {
                asyncRoute = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("asyncServiceArea")) {
                asyncServiceArea = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("asyncVRP")) {
                asyncVRP = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("closestFacility")) {
                closestFacility = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("elevation")) {
                elevation = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("elevationSync")) {
                elevationSync = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("geoenrichment")) {
                geoenrichment = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("geometry")) {
                geometry = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("hydrology")) {
                hydrology = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("locationTracking")) {
                locationTracking = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("printTask")) {
                printTask = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("route")) {
                route = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("serviceArea")) {
                serviceArea = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("syncVRP")) {
                syncVRP = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("traffic")) {
                traffic = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
            }
            else if (key.equals("defaultElevationLayers")) {
                // The JSON array is read as a Java array and appended, which keeps the JSON order.
                ElevationServiceInfo[] elevationServiceInfos = context.deserialize(entry.getValue(), ElevationServiceInfo[].class);
                defaultElevationLayers.addAll(Arrays.asList(elevationServiceInfos));
            }
            else if (key.equals("geocode")) {
                GeocodeServiceInfo[] geocodeServiceInfos = context.deserialize(entry.getValue(), GeocodeServiceInfo[].class);
                geocode.addAll(Arrays.asList(geocodeServiceInfos));
            }
            else {
                // Keys not matched above are kept with their raw JSON value instead of being
                // dropped.
                remainingEntries.put(key, entry.getValue());
            }
        }

        final Map<String, Object> unsupportedJson = new HashMap<>(remainingEntries.size());
        final Map<String, Object> unknownJson = new HashMap<>(remainingEntries.size());
        // PortalUtil fills the two maps from remainingEntries using the name list. Because
        // UNSUPPORTED_PROPERTY_NAMES is empty, no name is listed as unsupported.
        PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, remainingEntries, unsupportedJson, unknownJson);

        // The nineteen services are passed in the alphabetical order of their keys, the same order
        // as the branches above, followed by the two lists and the two maps.
        return new HelperServices(analysis,
                                  asyncClosestFacility,
                                  asyncLocationAllocation,
                                  asyncODCostMatrix,
                                  asyncRoute,
                                  asyncServiceArea,
                                  asyncVRP,
                                  closestFacility,
                                  elevation,
                                  elevationSync,
                                  geoenrichment,
                                  geometry,
                                  hydrology,
                                  locationTracking,
                                  printTask,
                                  route,
                                  serviceArea,
                                  syncVRP,
                                  traffic,
                                  defaultElevationLayers,
                                  geocode,
                                  unsupportedJson,
                                  unknownJson);
    }

    /**
     * Static, so it is initialized before any deserialize call even though it is declared after
     * the method.
     */
    private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{};

}
