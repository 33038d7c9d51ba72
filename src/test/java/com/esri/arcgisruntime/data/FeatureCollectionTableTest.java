/*
 * Builds a point table from four fields and creates a feature with typed attributes, some of which
 * match no field. It checks each value reads back unchanged, and that an edit survives adding the
 * feature. A second test covers constructor and field-factory argument checks.
 */
package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * A feature collection table the user builds from fields, and the features made in it with their attributes.
 */
class FeatureCollectionTableTest {

  /**
   * One field of each factory type. The empty alias on "name" and the null aliases on "seen" and
   * "rank" test the alias fallback.
   */
  private static final List<Field> FIELDS = List.of(Field.createString("name", "", 40),
      Field.createInteger("count", "Count"), Field.createDate("seen", null), Field.createShort("rank", null));

  @Test
  void tableKeepsFieldsAndFeaturesKeepAttributes() throws Exception {
    FeatureCollectionTable table = new FeatureCollectionTable(FIELDS, GeometryType.POINT, SpatialReferences.getWgs84());
    // The fields keep the order in which they were given.
    assertEquals("name,count,seen,rank", table.getFields().stream().map(Field::getName).collect(Collectors.joining(",")));
    // an empty or missing alias is the field's name
    assertEquals("name,Count,seen,rank", table.getFields().stream().map(Field::getAlias).collect(Collectors.joining(",")));

    // Copied into a HashMap because Map.of is immutable and rejects null values, and the next
    // lines add a null and more entries. "ratio", "note" and "id" are not fields, so the reads
    // below show that extra attributes are kept.
    Map<String, Object> attributes = new HashMap<>(Map.of("name", "gate", "count", 3, "rank",
        (short) 2, "ratio", 0.5));
    attributes.put("note", null);
    UUID id = UUID.randomUUID();
    Calendar seen = Calendar.getInstance();
    attributes.put("id", id);
    attributes.put("seen", seen);
    Point point = new Point(1, 2, SpatialReferences.getWgs84());
    Feature feature = table.createFeature(attributes, point);

    Map<String, Object> read = feature.getAttributes();
    assertEquals("gate", read.get("name"));
    assertEquals(3, read.get("count"));
    assertEquals((short) 2, read.get("rank"));
    assertEquals(0.5, read.get("ratio"));
    assertNull(read.get("note"));
    assertEquals(id, read.get("id"));
    // Compared by epoch millis, so the test does not rely on getting back the same Calendar
    // instance.
    assertEquals(seen.getTimeInMillis(), ((Calendar) read.get("seen")).getTimeInMillis());

    // an edit made on the feature reaches the engine's feature, and is read again from it once added
    feature.getAttributes().put("count", 4);
    table.addFeatureAsync(feature).get(10, TimeUnit.SECONDS);
    assertEquals(4, feature.getAttributes().get("count"));
    // A fresh wrapper made from the same internal feature also sees 4, so the value lives in the
    // engine feature and not only in the wrapper's map.
    assertEquals(4, new HashMap<>(Feature.createFromInternal(feature.getInternal()).getAttributes()).get("count"));
  }

  @Test
  void tableNeedsFieldsAndASpatialReferenceForItsGeometry() {
    // An empty field list is rejected.
    assertThrows(IllegalArgumentException.class,
        () -> new FeatureCollectionTable(List.of(), GeometryType.POINT, SpatialReferences.getWgs84()));
    // A point table with a null spatial reference is rejected, and the next assert shows the same
    // for polygons through the five-argument constructor.
    assertThrows(IllegalArgumentException.class, () -> new FeatureCollectionTable(FIELDS, GeometryType.POINT, null));
    assertThrows(IllegalArgumentException.class,
        () -> new FeatureCollectionTable(FIELDS, GeometryType.POLYGON, null, true, false));
    // Only an UNKNOWN geometry type accepts a null spatial reference, and the getter then returns
    // null.
    assertNull(new FeatureCollectionTable(FIELDS, GeometryType.UNKNOWN, null).getSpatialReference());
    // An empty field name is rejected.
    assertThrows(IllegalArgumentException.class, () -> Field.createString("", "alias", 10));
    // Unlike createDate and createShort in FIELDS, createLong throws NullPointerException for a
    // null alias.
    assertThrows(NullPointerException.class, () -> Field.createLong("big", null));
  }
}
