/*
 * Wraps a core dynamic entity observation as a public GeoElement, reading its ID, attributes,
 * geometry and parent entity from that core object. Values are fetched lazily and cached on first
 * use. Once a JavaFX property has been requested, the matching getter reads from that property, so
 * the getter and the property report the same value. Geometry cannot be changed, and callout
 * placement is passed through to the core object.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Collections;
import java.util.Map;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class DynamicEntityObservation implements GeoElement {

  /**
   * The only source of data; every getter reads from it directly or from a value derived from it
   * earlier.
   */
  private final CoreDynamicEntityObservation mCoreDynamicEntityObservation;
  private Map<String, Object> mAttributes;
  private Geometry mGeometry;
  private ReadOnlyLongWrapper mObservationIdProperty;
  private DynamicEntity mDynamicEntity;
  private ReadOnlyObjectWrapper<Geometry> mGeometryProperty;
  private ReadOnlyObjectWrapper<DynamicEntity> mDynamicEntityProperty;


    private DynamicEntityObservation(CoreDynamicEntityObservation coreDynamicEntityObservation) {
      mCoreDynamicEntityObservation = coreDynamicEntityObservation;
    }

    /**
     * Gets the observation ID property.
     *
     * @return the observation ID property
     */
    public ReadOnlyLongProperty observationIdProperty() {
      // The property is seeded once with the core ID at first request and is never updated
      // afterwards.
      if (mObservationIdProperty == null) {
        mObservationIdProperty =
            new ReadOnlyLongWrapper(mCoreDynamicEntityObservation.getObservationId());
      }
      return mObservationIdProperty.getReadOnlyProperty();
    }

    /**
     * Gets the observation ID.
     *
     * @return the observation ID
     */
    public long getObservationId() {
      // Reads the property when one exists, so getter and property agree; otherwise asks the core
      // object on each call.
      if (mObservationIdProperty != null) {
        return mObservationIdProperty.get();
      } else {
        return  mCoreDynamicEntityObservation.getObservationId();
      }
    }

    public CoreDynamicEntityObservation getInternal() {
      return mCoreDynamicEntityObservation;
    }

    /**
     * Gets the parent dynamic entity associated with the observation.
     *
     * @return the dynamic entity
     */
    public DynamicEntity dynamicEntity() {
     // Each call builds a new DynamicEntity wrapper from the core object's current entity; nothing
     // is cached here.
     return DynamicEntity.createFromInternal(mCoreDynamicEntityObservation.getDynamicEntity());
    }

    /**
     * Creates a DynamicEntityObservation from a CoreDynamicEntityObservation object.
     *
     * @param coreDynamicEntityObservation to be contained within the DynamicEntityObservation
     * @return dynamic entity observation, or null if coreDynamicEntityObservation is null
     */
    public static DynamicEntityObservation createFromInternal(CoreDynamicEntityObservation coreDynamicEntityObservation) {
      // The constructor is private, so this is the only way to build an instance; null input gives
      // null instead of a wrapper around nothing.
      return coreDynamicEntityObservation == null ? null : new DynamicEntityObservation(coreDynamicEntityObservation);
    }

    @Override
    public Map<String, Object> getAttributes() {
      if (mAttributes == null) {
        // Built on first call and reused afterwards; the unmodifiable wrapper stops callers from
        // editing attributes through the returned map.
        mAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDynamicEntityObservation.getAttributes()));
      }
      return mAttributes;
    }

    /**
     * Gets the geometry property.
     *
     * @return the geometry property
     */
    public ReadOnlyObjectProperty<Geometry> geometryProperty() {
      if (mGeometryProperty == null) {
        // Seeded through getGeometry, so it starts from the already converted geometry if one was
        // cached.
        mGeometryProperty = new ReadOnlyObjectWrapper<>(getGeometry());
      }
      return mGeometryProperty;

    }

    /**
     * Gets the geometry for the dynamic entity observation.
     *
     * @return the geometry
     */
    @Override
    public Geometry getGeometry() {
    // Before any property exists, the core geometry is converted once and cached in mGeometry.
    if(mGeometryProperty == null) {
        if (mGeometry == null) {
          mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityObservation.getGeometry());
        }
        return mGeometry;
      } else {
        return mGeometryProperty.get();
      }
    }

    @Override
    public void setGeometry(Geometry geometry) {
      // Observations are read-only here, so every call throws.
      throw new UnsupportedOperationException("Changing the geometry of a dynamic entity observation is not supported");
    }

    @Override
    public Point computeCalloutLocation(Point tapLocation, MapView mapView) {
      // A null tap location or map view is passed on as null instead of being dereferenced for its
      // internal object.
      return CoreTypeConverterUtil
          .convertToPublic(mCoreDynamicEntityObservation.computeCalloutLocation(tapLocation == null ? null : tapLocation.getInternal(),
              mapView == null ? null : mapView.getInternal()));
    }

}
