package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartHttpEntity;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.loadable.LoadableUtil;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.LocaleUtils;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.portal.SubscriptionInfo;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Contains utility methods relating to portal.
 */
public final class PortalUtil {

  /**
   * Value of the "thumbnail/" folder name in the portal item data.
   */
  public static final String THUMBNAIL_FILE_NAME_FOLDER = "thumbnail/";

  /**
   * Value of an unset date field.
   */
  public static final long DATE_FIELD_NOT_SET = Long.MIN_VALUE;

  /**
   * Pieces of one search type qualifier, which take the form +type:"<type>" or -type:"<type>".
   */
  private static final String QUERY_PLUS_TYPE = "+type:\"";

  private static final String QUERY_MINUS_TYPE = "-type:\"";

  private static final String QUERY_QUOTE = "\"";

  public static final String EXCEPTION_MSG_TYPE_TO_ADD_MUST_BE_WEBMAP_OR_FEATURECOLLECTION =
      "Type of portal item to add must be WEBMAP or FEATURE_COLLECTION";

  /**
   * Creates a BasicNameValuePair with a list of portal group IDs.
   *
   * @param groupIds group IDs
   * @return name value pair with the list of group IDs
   */
  public static BasicNameValuePair createGroupsParameter(final Iterable<String> groupIds) {
    return createNamedListParams("groups", groupIds);
  }

  /**
   * Creates a BasicNameValuePair for portal item relationships.
   *
   * @param relationships allowed portal item relationships
   * @return name value pair with the list of relationship types
   */
  public static BasicNameValuePair createRelationshipsParameter(final Iterable<PortalItemRelationship> relationships) {
    final List<String> values = new ArrayList<>();
    for (final PortalItemRelationship relationship : relationships) {
      values.add(relationship.toString());
    }
    // Each relationship is sent as its toString text. An empty iterable throws
    // NoSuchElementException in createNamedListParams.
    return createNamedListParams("relationshipTypes", values);
  }

  /**
   * Creates a BasicNameValuePair for a list.
   *
   * @param name     The name of the parameter
   * @param elements The list of elements as strings
   * @return name value pair with the list of elements
   */
  public static BasicNameValuePair createNamedListParams(final String name, final Iterable<String> elements) {

    // Throw NoSuchElementException if elements is empty
    final Iterator<String> iterator = elements.iterator();

    // Joins with commas and no spaces: ["a", "b", "c"] gives "a,b,c", and a single element is sent
    // without a comma.
    final StringBuilder groups = new StringBuilder(iterator.next());

    while (iterator.hasNext()) {
      groups.append(',');
      groups.append(iterator.next());
    }

    return new BasicNameValuePair(name, groups.toString());
  }

  /**
   * Calculates a WGS84 envelope from the {@link Viewpoint} and assigns as the {@link Item} extent.
   *
   * @param item      Update extent in this item
   * @param viewpoint Calculate the item extent from this viewpoint to use when creating the item
   */
  public static void setItemExtentToMapViewpoint(final Item item, final Viewpoint viewpoint) {

    if (viewpoint == null) {
      // No viewpoint, extent unchanged
      return;
    }
    final Geometry geo = viewpoint.getTargetGeometry();
    if (geo == null) {
      // No geometry in viewpoint, extent unchanged
      return;
    }
    // Calculate extent of item - a point has no usable extent
    Envelope mapExtent = null;
    if (!(geo instanceof Point)) {
      // geometry is not a point, can get extent directly
      mapExtent = geo.getExtent();
    }
    if (mapExtent == null) {
      // error setting extent, leave unchanged
      return;
    }
    // Normalizing may split the extent into several parts. Only the widest part is used below, not
    // the union of all the parts.
    final Geometry normalizedGeometry = GeometryEngine.normalizeCentralMeridian(mapExtent);
    // Any result that is not a Polygon leaves the item extent unchanged.
    if (normalizedGeometry instanceof Polygon) {
      Envelope extent = createEnvelopeFromNormalizedGeometry((Polygon) normalizedGeometry);
      if (extent != null) {
        final Envelope env = (Envelope) GeometryEngine.project(extent, SpatialReferences.getWgs84());
        // Projection can give null or NaN coordinates. In either case the existing extent is kept,
        // never replaced with a partial one.
        if (env != null && !Double.isNaN(env.getXMin()) && !Double.isNaN(env.getYMin()) && !Double.isNaN(env.getXMax())
            && !Double.isNaN(env.getYMax())) {
          // set extent
          item.setExtent(env);
        }
      }
    }
  }

  // Find the wider part of a geometry normalized for central meridian
  // The geometry is a polygon that contains one or more parts
  private static Envelope createEnvelopeFromNormalizedGeometry(final Polygon polygon) {
    ImmutablePart selectedPart = null;
    Envelope selectedPartExtent = null;
    double selectedPartWidth = 0.0;

    for (final ImmutablePart part : polygon.getParts()) {
      final Envelope partExtent = getExtentOfPart(part);
      // The strict comparison keeps the first of several equally wide parts. Parts with no extent
      // are skipped.
      if (partExtent != null && (selectedPart == null || partExtent.getWidth() > selectedPartWidth)) {
        selectedPart = part;
        selectedPartExtent = partExtent;
        selectedPartWidth = selectedPartExtent.getWidth();
      }
    }
    // Null when no part produced an extent, and the caller then leaves the item unchanged.
    if (selectedPart == null) {
      return null;
    }
    return selectedPartExtent;
  }

  // Return the extent of a single part
  private static Envelope getExtentOfPart(final ImmutablePart part) {
    // Extract point collection of the part
    final Polygon polygon = new Polygon(new PointCollection(part.getPoints()));
    // The part is measured on its own, apart from the other parts of the polygon.
    return polygon.getExtent();
  }

  /**
   * Loads the given Loadable synchronously.
   * <p>
   * Blocks and waits for the dependent Loadable's to complete loading.
   *
   * @param loadable Loadable object to load
   * @throws IOException on failure to load or if load operation gets interrupted
   */
  public static void loadSynchronous(final Loadable loadable) throws IOException {

    // One count, released only by the done-loading listener below.
    final CountDownLatch countDownLatch = new CountDownLatch(1);
    // A loadable that already failed is asked to retry. Any other status goes through loadAsync.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      loadable.retryLoadAsync();
    } else {
      loadable.loadAsync();
    }
    // The listener removes itself after its first call, so later load cycles of the same loadable
    // do not run it again.
    loadable.addDoneLoadingListener(new Runnable() {
      @Override
      public void run() {
        countDownLatch.countDown();
        loadable.removeDoneLoadingListener(this);
      }
    });

    try {
      // Waits with no timeout: the calling thread blocks until loading finishes or the thread is
      // interrupted.
      countDownLatch.await();
    } catch (InterruptedException e) {
      throw new IOException("Thread interrupted while waiting for dependent object to load", e);
    }
    // Finishing is not the same as succeeding, so the status is checked again once the wait is
    // over.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      throw new IOException("Loading of dependent object failed", LoadableUtil.getCauseOfLoadError(loadable.getLoadError()));
    }
  }

  /**
   * Creates a Calendar from the given date field value (for classes that invoke native code to access portal info
   * fields).
   *
   * @param milliseconds time in milliseconds
   * @return Calendar representing the given time, or null if the milliseconds match DATE_FIELD_NOT_SET value
   */
  public static Calendar createCalendarFromDateField(final long milliseconds) {
    Calendar ret = null;
    // Long.MIN_VALUE marks an unset date and maps to null. Every other value, including 0, becomes
    // a Calendar.
    if (milliseconds != DATE_FIELD_NOT_SET) {
      ret = CalendarUtil.createCalendarFromTimeInMillis(milliseconds);
    }
    return ret;
  }

  /**
   * Creates a new GsonBuilder for creating our portal GSON (base set of registered type adapters).
   *
   * @return GsonBuilder that can be used to create a GSON for portal
   */
  public static GsonBuilder createGsonBuilder() {
    return createGsonBuilder(null, null);
  }

  /**
   * Creates a new GsonBuilder for creating our portal GSON (base set of registered type adapters), also registering
   * adapters to serialize JSON to the provided PortalGroup.
   *
   * @param portalGroup PortalGroup to set to serialized groups in the GSON
   * @return GsonBuilder that can be used to create a GSON for portal
   */
  public static GsonBuilder createGsonBuilderForPortalGroup(final PortalGroup portalGroup) {
    return createGsonBuilder(portalGroup, null);
  }

  /**
   * Creates a new GsonBuilder for creating our portal GSON (base set of registered type adapters), also registering
   * adapters to serialize JSON to the provided PortalUser.
   *
   * @param portalUser PortalUser to set to serialized user in the GSON
   * @return GsonBuilder that can be used to create a GSON for portal
   */
  public static GsonBuilder createGsonBuilderForPortalUser(final PortalUser portalUser) {
    return createGsonBuilder(null, portalUser);
  }

  /**
   * Null group or user is what the public overloads pass when no object is to be filled. The value
   * is handed to the matching type adapter.
   */
  private static GsonBuilder createGsonBuilder(final PortalGroup portalGroup, final PortalUser portalUser) {
    return new GsonBuilder().setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy()).registerTypeAdapter(Basemap.class, new PortalInfoBasemapTypeAdapter())
        .registerTypeAdapter(Geometry.class, new PortalInfoGeometryTypeAdapter())
        .registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(portalGroup))
        .registerTypeAdapter(PortalGroup.Access.class, new PortalGroupAccessTypeAdapter())
        .registerTypeAdapter(PortalGroup.SortField.class, new PortalGroupSortFieldTypeAdaptor())
        .registerTypeAdapter(PortalInfo.class, new PortalInfoTypeAdapter())
        .registerTypeAdapter(HelperServices.class, new HelperServicesTypeAdapter())
        .registerTypeAdapter(PortalInfo.Access.class, new PortalInfoAccessTypeAdapter())
        .registerTypeAdapter(PortalItem.Access.class, new PortalItemAccessTypeAdapter())
        .registerTypeAdapter(PortalPrivilege.class, new PortalPrivilegeTypeAdapter())
        .registerTypeAdapter(PortalUser.class, new PortalUserTypeAdapter(portalUser))
        .registerTypeAdapter(PortalUser.Access.class, new PortalUserAccessTypeAdapter())
        .registerTypeAdapter(PortalUser.Role.class, new PortalUserRoleTypeAdapter())
        .registerTypeAdapter(SubscriptionInfo.State.class, new SubscriptionInfoStateTypeAdapter())
        .registerTypeAdapter(UnitSystem.class, new PortalUnitSystemTypeAdapter());
  }

  /**
   * Adds the mapping object's "unsupported JSON" to the JSON tree.
   *
   * @param jsonSerializable a mapping object
   * @param jsonTree         the JSON tree to which to add the unsupported JSON
   */
  public static void addUnsupportedJsonToJsonTree(final JsonSerializable jsonSerializable, final JsonObject jsonTree) {
    // Values other than Map, List, String, Double or Boolean are written as JsonNull under their
    // key.
    for (final Map.Entry<String, Object> entry : jsonSerializable.getUnsupportedJson().entrySet()) {
      final JsonElement element = convertObjectToJsonElement(entry.getValue());
      jsonTree.add(entry.getKey(), element);
    }
  }

  /**
   * Called by type adapters from our portal JSON elements to assign unsupported properties that we handle, and unknown
   * properties.
   * <p>
   * Any unsupported property names will be removed from the JSON element's properties, to allow us to know when there
   * properties don't fit into any property, so that they are unknown to our SDK. These unsupported JSON values are
   * then added to the unsupported JSON map so that they may be returned to callers. Any remaining properties are then
   * added to the unknown JSON map.
   *
   * @param unsupportedPropertyNames array of unsupported property names to find in the JSON element
   * @param properties               map of properties as found in the GSON
   * @param unsupportedJson          JSON of all unsupported properties
   * @param unknownJson              JSON of all unknown properties
   */
  public static void assignUnsupportedAndUnknownJson(final String[] unsupportedPropertyNames, final Map<String, JsonElement> properties, final Map<String, Object> unsupportedJson, final Map<String, Object> unknownJson) {
    for (final String propertyName : unsupportedPropertyNames) {
      // This removes the entry from the caller's map. It has to run before the loop below so that
      // unsupported names are not also recorded as unknown. Names not present are skipped, and a
      // repeated name finds nothing the second time.
      final JsonElement jsonElement = properties.remove(propertyName);
      if (jsonElement != null) {
        unsupportedJson.put(propertyName, convertJsonElementToObject(jsonElement));
      }
    }

    // Whatever is left in properties after the removals is unknown.
    for (final Map.Entry<String, JsonElement> entry : properties.entrySet()) {
      unknownJson.put(entry.getKey(), convertJsonElementToObject(entry.getValue()));
    }
  }

  /**
   * Returns a GSON string value to set as a field in classes that holds the JSON in an "unsupported" group.
   * <p>
   * If the provided JSON element is null (JsonNull), returns null, otherwise returns the String representation of the
   * JSON element's value.
   *
   * @param entry JSON entry to return a String for in an unsupported field in a portal object
   * @return String if entry value is a value, or null if the entry value is not a value (is JsonNull)
   */
  public static String getGsonStringOrNull(final Map.Entry<String, JsonElement> entry) {
    // A non-null value is read with getAsString, so it is expected to be a JSON primitive.
    if (entry.getValue().isJsonNull()) {
      return null;
    } else {
      return entry.getValue().getAsString();
    }
  }

  /**
   * Converts the provided JSON element to an object. If the JSON element is not one of: String, Double, Boolean, null,
   * List&lt;Object&gt; or Map&lt;String, Object&gt;, null is returned.
   *
   * @param jsonElement JSON element to convert
   * @return Object holding JSON value supported by the JSON element, or null if not supported
   */
  public static Object convertJsonElementToObject(final JsonElement jsonElement) {
    Object value = null;
    // JsonNull matches none of these branches and yields null. Nested arrays and objects are
    // converted recursively.
    if (jsonElement.isJsonArray()) {
      value = convertJsonArrayToList(jsonElement);
    } else if (jsonElement.isJsonObject()) {
      value = convertJsonObjectToMap(jsonElement);
    } else if (jsonElement.isJsonPrimitive()) {
      if (jsonElement.getAsJsonPrimitive().isBoolean()) {
        value = jsonElement.getAsBoolean();
      } else if (jsonElement.getAsJsonPrimitive().isNumber()) {
        // Every JSON number becomes a Double: 5 becomes 5.0, and integers above 2^53 can lose
        // precision.
        value = jsonElement.getAsDouble();
      } else if (jsonElement.getAsJsonPrimitive().isString()) {
        value = jsonElement.getAsString();
      }
    }
    return value;
  }

  /**
   * Converts the provided JSON object element to a map, cascading down the object graph to subsequently call methods
   * to convert to Java objects.
   *
   * @param jsonObjectElement JSON object element
   * @return Map of string key to object value
   */
  public static Map<String, Object> convertJsonObjectToMap(final JsonElement jsonObjectElement) {
    final Map<String, Object> hashMap = new HashMap<>();

    for (final Map.Entry<String, JsonElement> entry : jsonObjectElement.getAsJsonObject().entrySet()) {
      hashMap.put(entry.getKey(), convertJsonElementToObject(entry.getValue()));
    }
    return hashMap;
  }

  /**
   * Converts the provided JSON array element to a list, cascading down the array graph to subsequently call methods
   * to convert to Java objects.
   *
   * @param jsonArrayElement JSON array element
   * @return List of object values
   */
  public static List<Object> convertJsonArrayToList(final JsonElement jsonArrayElement) {
    final List<Object> list = new ArrayList<>();

    for (final JsonElement element : jsonArrayElement.getAsJsonArray()) {
      list.add(convertJsonElementToObject(element));
    }
    return list;
  }

  /**
   * Converts from Java values or Map or List or null to JSON.
   *
   * @param object Java object to convert to JSON element
   * @return JSON equivalent
   */
  public static JsonElement convertObjectToJsonElement(final Object object) {
    // Anything not matched below, including null, Integer, Long and Float, becomes JsonNull. Of
    // the numbers, only Double is kept, which matches what convertJsonElementToObject produces.
    Object result = JsonNull.INSTANCE;
    if (object instanceof Map<?, ?>) {
      result = convertMapToJsonElement(object);
    } else if (object instanceof List<?>) {
      result = convertListToJsonElement(object);
    } else if (object instanceof String) {
      result = new JsonPrimitive((String) object);
    } else if (object instanceof Double) {
      result = new JsonPrimitive((Double) object);
    } else if (object instanceof Boolean) {
      result = new JsonPrimitive((Boolean) object);
    }
    return (JsonElement) result;
  }

  /**
   * Converts a Map to a JSON object, by calling methods to convert the values of the map.
   *
   * @param object Map object to convert
   * @return Converted JSON object
   */
  public static JsonElement convertMapToJsonElement(final Object object) {
    // Keys are taken to be Strings, as produced by convertJsonObjectToMap.
    @SuppressWarnings("unchecked") final Map<String, Object> map = (Map<String, Object>) object;

    final JsonObject jsonObject = new JsonObject();
    for (final Map.Entry<String, Object> entry : map.entrySet()) {
      jsonObject.add(entry.getKey(), convertObjectToJsonElement(entry.getValue()));
    }
    return jsonObject;
  }

  /**
   * Converts a List to a JSON array, by calling methods to convert the values of the list.
   *
   * @param object List object to convert
   * @return Converted JSON array
   */
  public static JsonElement convertListToJsonElement(final Object object) {
    @SuppressWarnings("unchecked") final List<Object> list = (List<Object>) object;

    final JsonArray jsonArray = new JsonArray();
    for (final Object entry : list) {
      jsonArray.add(convertObjectToJsonElement(entry));
    }
    return jsonArray;
  }

  /**
   * Checks that the current Runtime license allows for editing/ writing portal content to the portal server. If the
   * current license forbids changing for the portal server an ArcGISRuntimeException will be thrown.
   *
   * @throws ArcGISRuntimeException thrown if license level forbids editing of portal content.
   */
  public static void checkLicenseLevelAllowsEditing() {
    // Only LITE is rejected. Every other license level may edit.
    if (ArcGISRuntimeEnvironment.getLicense().getLicenseLevel() == LicenseLevel.LITE) {
      throw new ArcGISRuntimeException(CoreErrorType.LICENSINGUNLICENSEDFEATURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          "Attempt to use functionality that is not supported for the current license level",
          "Editing portal content is not allowed with License Level LITE", null);
    }
  }

  /**
   * Returns the filename if it is in the thumbnail sub-directory, null otherwise.
   *
   * @param folderAndFilename "thumbnail/" + filename, or null
   * @return filename or null
   */
  public static String sanitiseThumbnailFilename(final String folderAndFilename) {
    // The prefix and extension checks are case sensitive. "thumbnail/pic.png" gives "pic.png",
    // while "thumbnail/pic.bmp", "pic.png" and "thumbnail/pic.PNG" give null.
    if (folderAndFilename != null && folderAndFilename.startsWith(THUMBNAIL_FILE_NAME_FOLDER)) {
      final String filename = folderAndFilename.substring(THUMBNAIL_FILE_NAME_FOLDER.length());
      if (ThumbnailType.fromFilename(filename) != null) {
        return filename;
      }
    }
    return null;
  }

  /**
   * Adds the provided thumbnail data to the given multi-part HTTP entity, using the file name of the PortalItem if
   * the file name has a known suffix, otherwise using filename "thumbnail." with the extension of the type detected
   * from the data.
   * <p>
   * Note that the multipart argument is modified.
   *
   * @param thumbnailData thumbnail data to add
   * @param multipart     multi-part data to add thumbnail to
   * @param portalItem    portal item to get file name from
   * @return new thumbnail file name that was set, or null if file name unchanged
   */
  public static String addThumbnailDataToMultipartEntity(final byte[] thumbnailData, final MultipartHttpEntity multipart, final PortalItem portalItem) {
    String newThumbnailFileName = null;

    // With null data nothing is added to the multipart entity and null is returned.
    if (thumbnailData != null) {
      ThumbnailType thumbnailType = null;
      String filename = sanitiseThumbnailFilename(portalItem.getThumbnailFileName());

      // The item's existing file name is reused, so null is returned to signal that the name did
      // not change.
      if (filename != null) {
        thumbnailType = ThumbnailType.fromFilename(filename);
      } else {
        // The file name is derived from the detected type: PNG data gives part name
        // "thumbnail.png" and returned name "thumbnail/thumbnail.png".
        thumbnailType = ThumbnailType.fromBytes(thumbnailData);
        filename = "thumbnail." + thumbnailType.getFilenameExtension();
        newThumbnailFileName = THUMBNAIL_FILE_NAME_FOLDER + filename;
      }
      multipart.addFilePart("thumbnail", thumbnailType.getMimeType(), filename, thumbnailData);
    }
    return newThumbnailFileName;
  }

  /**
   * Creates a comma separated list of bounding box co-ordinates to be used in a bbox HTTP query parameter.
   *
   * @param envelope The envelope for the bounding box co-ordinates (minx, miny, maxx, maxy)
   * @return a comma separated list of bounding box co-ordinates
   */
  public static String createBboxString(Envelope envelope) {
    Envelope wgs84Envelope;
    // This is an identity comparison. Any other SpatialReference instance is projected, even one
    // that is also WGS84.
    if (envelope.getSpatialReference() == SpatialReferences.getWgs84()) {
      wgs84Envelope = envelope;
    } else {
      wgs84Envelope = (Envelope) GeometryEngine.project(envelope, SpatialReferences.getWgs84());
    }
    // All parts of the envelope must be specified as a comma separated list.
    // The Y coordinate is latitude, so the Y co ordinate is always within the range -90 to 90.
    // The X coordinate is longitude, so the X co ordinate is always within the range -180 to 180.

    StringBuilder builder = new StringBuilder();
    // minX
    builder.append(wgs84Envelope.getXMin());
    builder.append(',');
    //minY
    builder.append(wgs84Envelope.getYMin());
    builder.append(',');
    //maxX
    builder.append(wgs84Envelope.getXMax());
    builder.append(',');
    //maxY
    builder.append(wgs84Envelope.getYMax());

    // For example "-10.5,20.0,15.25,40.0" (minX,minY,maxX,maxY), using Double.toString for each
    // value.
    return builder.toString();
  }

  /**
   * Adds a type qualifier for an item type to a StringBuilder containing a search query for a portal item.
   * A type qualifier is a term in the query parameter in the portal search REST parameter and it consists of
   * classification keyword which indicates the item type in combination with the "+" or "-" character.
   * The "+" indicates the item should match the classification keyword, and the "-" indicates the item should not
   * match the classification keyword. The "+" character is the default value if the classification keyword is specified
   * with out qualifying the classification keyword.
   * <pre>
   * {@code
   * classificationKeyword = "-type:\"" + item.Type.toString() + "\"";
   * }
   * </pre>
   *
   * @param type         item type
   * @param queryBuilder StringBuilder referencing a query for a portal item
   */
  public static void addTypeToQueryBuilder(final PortalItem.Type type, final StringBuilder queryBuilder) {
    // enforce matching the specified type
    queryBuilder.append(QUERY_PLUS_TYPE).append(type.toString()).append(QUERY_QUOTE);

    // But don't match any types that are sub-types of the specific type that was specified,
    // by inspecting all of the portal item types that contain the specified type, but were not the type
    // that was specified, and then specify, explicitly for the type, that it is not to be included in any results.
    String lowerCaseType = type.toString().toLowerCase(Locale.ROOT);
    // If the type's text is "Foo", a type whose text is "Foo Bar" adds -type:"Foo Bar", because
    // the comparison ignores case and matches any text that contains "Foo".
    for (PortalItem.Type value : PortalItem.Type.values()) {
      // The requested type itself is excluded from the exclusions, or the query would both require
      // and forbid it.
      if (value.toString().toLowerCase(Locale.ROOT).contains(lowerCaseType) && value != type) {
        queryBuilder.append(' ').append(QUERY_MINUS_TYPE).append(value.toString()).append(QUERY_QUOTE);
      }
    }
  }

  /**
   * Adds type qualifiers for an iterable collection of item types to a StringBuilder containing a search query for
   * a portal item.
   * <p>
   * Each terms specified in the query parameter must be a single term consisting of one or more terms in
   * parenthesis separated with logical operators, such as an AND, an OR or a NOT operator.
   * Before calling this method you should <b>not</b> set the "types" property with a collection of types because it
   * will not use the filter described in the {@link #addTypeToQueryBuilder} method which ensures correct behavior
   * of the search methods on portal items, layers and tables.
   *
   * @param types        iterable collection of item types
   * @param queryBuilder StringBuilder referencing a query for a portal item
   */
  public static void addTypesToQueryBuilder(final Iterable<PortalItem.Type> types, final StringBuilder queryBuilder) {
    // Two types A and B give ((+type:"A" ...) OR (+type:"B" ...)), where each group also carries
    // the exclusions for that type.
    queryBuilder.append("((");
    Iterator<PortalItem.Type> iterator = types.iterator();
    // An empty iterable throws NoSuchElementException here, after "((" has already been appended
    // to the builder.
    PortalItem.Type type = iterator.next();
    // Combine the type qualifiers with an "OR" operator, which will ensure that portal items use only the types
    // specified in the iterable collection of types.
    addTypeToQueryBuilder(type, queryBuilder);
    while (iterator.hasNext()) {
      queryBuilder.append(") OR (");
      type = iterator.next();
      addTypeToQueryBuilder(type, queryBuilder);
    }
    queryBuilder.append("))");
  }

  /**
   * Adds the specified search query to a StringBuilder containing a query already containing item type qualifiers.
   * The search query is added to the query builder object with an appended "AND" operator.
   * Use this method after using one of the addTypesToQueryBuilder methods before setting the item type property.
   * The final query from parameters added with this method will cause results to be returned from portal items
   * that satisfy the restriction set by the item type properties and the search query.
   *
   * @param searchQuery  query text to match to items registered on the portal
   * @param queryBuilder StringBuilder referencing a query for a portal item
   */
  public static void addSearchQueryToQueryBuilder(final String searchQuery, final StringBuilder queryBuilder) {
    boolean needCloseBracket = false;
    // With an empty builder the query is appended bare: "x" stays "x". Otherwise "abc" becomes
    // "abc AND (x)".
    if (queryBuilder.length() > 0) {
      queryBuilder.append(" AND (");
      needCloseBracket = true;
    }
    queryBuilder.append(searchQuery);
    if (needCloseBracket) {
      queryBuilder.append(')');
    }
  }

  /**
   * Determines the user's locale.
   *
   * @return the user's locale, including both the ISO language code and ISO country code, in the format, {language}-{country}.
   */
  public static String determineDefaultCulture() {
    String defaultCulture = null;
    final Locale locale = Locale.getDefault();
    if (locale != null) {
      // A default locale of English, United States gives "en-US".
      final String language = LocaleUtils.convertToNewISOCodes(locale.getLanguage());
      final String country = locale.getCountry();
      // only set the culture if both language and country are present
      if (StringUtil.isNotNullOrEmpty(language.trim()) && StringUtil.isNotNullOrEmpty(country.trim())) {
        defaultCulture = new StringBuilder().append(language).append('-').append(country).toString();
      }
    }
    return defaultCulture;
  }

}
