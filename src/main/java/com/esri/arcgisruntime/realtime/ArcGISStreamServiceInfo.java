package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.arcgisservices.DrawingInfo;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;

/**
 * ArcGISStreamServiceInfo contains metadata from the ArcGIS Stream Service
 * web service.
 */
public final class ArcGISStreamServiceInfo {

    /**
     * Every value starts in this core object. This wrapper caches only the drawing info, the
     * spatial reference and the property wrappers it builds on demand.
     */
    private final CoreArcGISStreamServiceInfo mCoreArcGISStreamServiceInfo;

    private DrawingInfo mDrawingInfo;
    private SpatialReference mSpatialReference;

    /**
     * Each property wrapper is built on the first request and seeded with the getter's value at
     * that moment. No code here sets a wrapper again, so from then on both the property and the
     * matching getter report that first snapshot, even if the core value changes.
     */
    private ReadOnlyDoubleWrapper mArchiveMaximumFeatureAgeProperty;
    private ReadOnlyStringWrapper mArchiveServiceUrlProperty;
    private ReadOnlyLongWrapper mArchiveUpdateIntervalProperty;
    private ReadOnlyStringWrapper mCurrentVersionProperty;
    private ReadOnlyStringWrapper mDescriptionProperty;
    private ReadOnlyObjectWrapper<DrawingInfo> mDrawingInfoProperty;
    private ReadOnlyStringWrapper mEndTimeFieldProperty;
    private ReadOnlyStringWrapper mGeometryFieldProperty;
    private ReadOnlyObjectWrapper<GeometryType> mGeometryTypeProperty;
    private ReadOnlyStringWrapper mGlobalIdFieldProperty;
    private ReadOnlyStringWrapper mObjectIdFieldProperty;
    private ReadOnlyStringWrapper mRelatedFeaturesJoinFieldProperty;
    private ReadOnlyStringWrapper mRelatedFeaturesUrlProperty;
    private ReadOnlyObjectWrapper<SpatialReference> mSpatialReferenceProperty;
    private ReadOnlyStringWrapper mStartTimeFieldProperty;
    private ReadOnlyStringWrapper mTrackIdFieldProperty;

    /**
     * Reached only through createFromInternal, which never passes null.
     */
    private ArcGISStreamServiceInfo(CoreArcGISStreamServiceInfo coreArcGISStreamServiceInfo) {
        mCoreArcGISStreamServiceInfo = coreArcGISStreamServiceInfo;
    }

    /**
     * Gets the archive maximum feature age.
     *
     * @return the property
     */
    public ReadOnlyDoubleProperty archiveMaximumFeatureAgeProperty() {
        if (mArchiveMaximumFeatureAgeProperty == null) {
            // Seeded through the getter, which still reads the core at this point because the
            // field is null until the assignment ends.
            mArchiveMaximumFeatureAgeProperty = new ReadOnlyDoubleWrapper(getArchiveMaximumFeatureAge());
        }
        return mArchiveMaximumFeatureAgeProperty.getReadOnlyProperty();
    }

    /**
     * Gets the archive maximum feature age.
     *
     * @return the archive maximum feature age
     */
    public double getArchiveMaximumFeatureAge() {
        // Until the property exists, each call reads the core directly. Afterwards the stored
        // snapshot is returned instead.
        if (mArchiveMaximumFeatureAgeProperty == null) {
            return mCoreArcGISStreamServiceInfo.getArchiveMaximumFeatureAge();
        } else {
            return mArchiveMaximumFeatureAgeProperty.get();
        }
    }

    /**
     * Gets the archive service URL.
     *
     * @return the property
     */
    public ReadOnlyStringProperty archiveServiceUrlProperty() {
        if (mArchiveServiceUrlProperty == null) {
            mArchiveServiceUrlProperty = new ReadOnlyStringWrapper(getArchiveServiceUrl());
        }
        return mArchiveServiceUrlProperty.getReadOnlyProperty();
    }

    /**
     * Gets the archive service URL.
     *
     * @return the archive service URL
     */
    public String getArchiveServiceUrl() {
        if (mArchiveServiceUrlProperty == null) {
            return mCoreArcGISStreamServiceInfo.getArchiveServiceURL();
        } else {
            return mArchiveServiceUrlProperty.get();
        }
    }

    /**
     * Gets the archive update interval.
     *
     * @return the property
     */
    public ReadOnlyLongProperty archiveUpdateIntervalProperty() {
        if (mArchiveUpdateIntervalProperty == null) {
            // A long wrapper, matching the long getter, so the core value is kept without
            // narrowing.
            mArchiveUpdateIntervalProperty = new ReadOnlyLongWrapper(getArchiveUpdateInterval());
        }
        return mArchiveUpdateIntervalProperty.getReadOnlyProperty();
    }

    /**
     * Gets the archive update interval.
     *
     * @return the archive update interval
     */
    public long getArchiveUpdateInterval() {
        if (mArchiveUpdateIntervalProperty == null) {
            return mCoreArcGISStreamServiceInfo.getArchiveUpdateInterval();
        } else {
            return mArchiveUpdateIntervalProperty.get();
        }
    }

    /**
     * The current version of the service.
     *
     * @return the property
     */
    public ReadOnlyStringProperty currentVersionProperty() {
        if (mCurrentVersionProperty == null) {
            mCurrentVersionProperty = new ReadOnlyStringWrapper(getCurrentVersion());
        }
        return mCurrentVersionProperty.getReadOnlyProperty();
    }

    /**
     * Gets the current version of the service.
     *
     * @return the current version of the service
     */
    public String getCurrentVersion() {
        if (mCurrentVersionProperty == null) {
            return mCoreArcGISStreamServiceInfo.getCurrentVersion();
        } else {
            return mCurrentVersionProperty.get();
        }
    }

    /**
     * Gets the description of the stream layer.
     *
     * @return the property
     */
    public ReadOnlyStringProperty descriptionProperty() {
        if (mDescriptionProperty == null) {
            mDescriptionProperty = new ReadOnlyStringWrapper(getDescription());
        }
        return mDescriptionProperty.getReadOnlyProperty();
    }

    /**
     * Gets the description of the stream layer.
     *
     * @return the description of the stream layer
     */
    public String getDescription() {
        if (mDescriptionProperty == null) {
            return mCoreArcGISStreamServiceInfo.getDescription();
        } else {
            return mDescriptionProperty.get();
        }

    }

    /**
     * The default drawing information for the layer.
     *
     * @return the property
     */
    public ReadOnlyObjectProperty<DrawingInfo> drawingInfoProperty() {
        // Seeded with the cached DrawingInfo when there is one, so the property and earlier getter
        // calls share the same object.
        if (mDrawingInfoProperty == null) {
            mDrawingInfoProperty = new ReadOnlyObjectWrapper<>(getDrawingInfo());
        }
        return mDrawingInfoProperty.getReadOnlyProperty();
    }

    /**
     * Gets the default drawing information for the layer.
     *
     * @return the default drawing information for the layer
     */
    public DrawingInfo getDrawingInfo() {
        // The DrawingInfo wrapper is cached only before a property exists. A null from the core is
        // not cached and is asked for again next time.
        if (mDrawingInfoProperty == null) {
            if (mDrawingInfo == null) {
                mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISStreamServiceInfo.getDrawingInfo());
            }
            return mDrawingInfo;
        } else {
            return mDrawingInfoProperty.get();
        }
    }

    /**
     * Gets the end time field.
     *
     * @return the property
     */
    public ReadOnlyStringProperty endTimeFieldProperty() {
        if (mEndTimeFieldProperty == null) {
            mEndTimeFieldProperty = new ReadOnlyStringWrapper(getEndTimeField());
        }
        return mEndTimeFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the end time field.
     *
     * @return the end time field
     */
    public String getEndTimeField() {
        if (mEndTimeFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getEndTimeField();
        } else {
            return mEndTimeFieldProperty.get();
        }
    }

    /**
     * An unmodifiable list of fields of this Stream Layer.
     *
     * @return the fields
     */
    public List<Field> getFields() {
        // Not cached: each call wraps the core field list afresh, so two calls can return
        // different list objects. The list cannot be modified.
        return UnmodifiableListImpl.createFromInternal(mCoreArcGISStreamServiceInfo.getFields());
    }

    /**
     * Gets the geometry field.
     *
     * @return the property
     */
    public ReadOnlyStringProperty geometryFieldProperty() {
        if (mGeometryFieldProperty == null) {
            mGeometryFieldProperty = new ReadOnlyStringWrapper(getGeometryField());
        }
        return mGeometryFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the geometry field.
     *
     * @return the geometry field
     */
    public String getGeometryField() {
        if (mGeometryFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getGeometryField();
        } else {
            return mGeometryFieldProperty.get();
        }
    }

    /**
     * Gets the geometry type of the geometry field.
     *
     * @return the property
     */
    public ReadOnlyObjectProperty<GeometryType> geometryTypeProperty() {
        if (mGeometryTypeProperty == null) {
            mGeometryTypeProperty = new ReadOnlyObjectWrapper<>(getGeometryType());
        }
        return mGeometryTypeProperty.getReadOnlyProperty();
    }

    /**
     * Gets the geometry type of the geometry field.
     *
     * @return the geometry type of the geometry field
     */
    public GeometryType getGeometryType() {
        if (mGeometryTypeProperty == null) {
            // Converted from the core type on every call until the property exists, which then
            // keeps the converted value.
            return CoreTypeConverterUtil.convertToPublic(mCoreArcGISStreamServiceInfo.getGeometryType());
        } else {
            return mGeometryTypeProperty.get();
        }

    }

    /**
     * Gets the name of the global ID field.
     *
     * @return the property
     */
    public ReadOnlyStringProperty globalIdFieldProperty() {
        if (mGlobalIdFieldProperty == null) {
            mGlobalIdFieldProperty = new ReadOnlyStringWrapper(getGlobalIdField());
        }
        return mGlobalIdFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the name of the global ID field.
     *
     * @return the name of the global ID field
     */
    public String getGlobalIdField() {
        if (mGlobalIdFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getGlobalIdField();
        } else {
            return mGlobalIdFieldProperty.get();
        }
    }

    /**
     * Gets name of the object ID field.
     *
     * @return the property
     */
    public ReadOnlyStringProperty objectIdFieldProperty() {
        if (mObjectIdFieldProperty == null) {
            mObjectIdFieldProperty = new ReadOnlyStringWrapper(getObjectIdField());
        }
        return mObjectIdFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the name of the object ID field.
     *
     * @return the name of the object ID field
     */
    public String getObjectIdField() {
        if (mObjectIdFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getObjectIdField();
        } else {
            return mObjectIdFieldProperty.get();
        }
    }

    /**
     * The field name used to join features in the Stream Layer and a related table.
     *
     * @return the property
     */
    public ReadOnlyStringProperty relatedFeaturesJoinFieldProperty() {
        if (mRelatedFeaturesJoinFieldProperty == null) {
            mRelatedFeaturesJoinFieldProperty = new ReadOnlyStringWrapper(getRelatedFeaturesJoinField());
        }
        return mRelatedFeaturesJoinFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the field name used to join features in the Stream Layer and a related table.
     *
     * @return the field name used to join features in the Stream Layer and a related table
     */
    public String getRelatedFeaturesJoinField() {
        if (mRelatedFeaturesJoinFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getRelatedFeaturesJoinField();
        } else {
            return mRelatedFeaturesJoinFieldProperty.get();
        }

    }

    /**
     * The URL of the related features.
     *
     * @return the property
     */
    public ReadOnlyStringProperty relatedFeaturesUrlProperty() {
        if (mRelatedFeaturesUrlProperty == null) {
            mRelatedFeaturesUrlProperty = new ReadOnlyStringWrapper(getRelatedFeaturesUrl());
        }
        return mRelatedFeaturesUrlProperty.getReadOnlyProperty();
    }

    /**
     * Gets the URL of the related features.
     *
     * @return the URL of the related features
     */
    public String getRelatedFeaturesUrl() {
        if (mRelatedFeaturesUrlProperty == null) {
            return mCoreArcGISStreamServiceInfo.getRelatedFeaturesURL();
        } else {
            return mRelatedFeaturesUrlProperty.get();
        }

    }

    /**
     * The SpatialReference used by the stream layer.
     *
     * @return the property
     */
    public ReadOnlyObjectProperty<SpatialReference> spatialReferenceProperty() {
        if (mSpatialReferenceProperty == null) {
            // Seeded with the cached SpatialReference when there is one, so the property and
            // earlier getter calls share one object.
            mSpatialReferenceProperty = new ReadOnlyObjectWrapper<>(getSpatialReference());
        }
        return mSpatialReferenceProperty.getReadOnlyProperty();
    }

    /**
     * Gets the SpatialReference used by the stream layer.
     *
     * @return the SpatialReference used by the stream layer
     */
    public SpatialReference getSpatialReference() {
        // Cached like the drawing info: before a property exists a non-null wrapper is kept, and a
        // null from the core is retried on later calls.
        if (mSpatialReferenceProperty == null) {
            if (mSpatialReference == null) {
                mSpatialReference = SpatialReference.createFromInternal(mCoreArcGISStreamServiceInfo.getSpatialReference());
            }
            return mSpatialReference;
        } else {
            return mSpatialReferenceProperty.get();
        }
    }

    /**
     * Gets the start time field.
     *
     * @return the property
     */
    public ReadOnlyStringProperty startTimeFieldProperty() {
        if (mStartTimeFieldProperty == null) {
            mStartTimeFieldProperty = new ReadOnlyStringWrapper(getStartTimeField());
        }
        return mStartTimeFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the start time field.
     *
     * @return the start time field
     */
    public String getStartTimeField() {
        if (mStartTimeFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getStartTimeField();
        } else {
            return mStartTimeFieldProperty.get();
        }
    }

    /**
     * Gets the track ID field.
     *
     * @return the property
     */
    public ReadOnlyStringProperty trackIdFieldProperty() {
        if (mTrackIdFieldProperty == null) {
            mTrackIdFieldProperty = new ReadOnlyStringWrapper(getTrackIdField());
        }
        return mTrackIdFieldProperty.getReadOnlyProperty();
    }

    /**
     * Gets the track ID field.
     *
     * @return the track ID field
     */
    public String getTrackIdField() {
        if (mTrackIdFieldProperty == null) {
            return mCoreArcGISStreamServiceInfo.getTrackIdField();
        } else {
            return mTrackIdFieldProperty.get();
        }
    }

    /**
     * Get the internal core object represented by this ArcGISStreamServiceInfo.
     *
     * @return the core object equivalent to this ArcGISStreamServiceInfo
     */
    public CoreArcGISStreamServiceInfo getInternal() {
        return mCoreArcGISStreamServiceInfo;
    }

    /**
     * Returns a ArcGISStreamServiceInfo corresponding to the internal core
     * representation.
     *
     * @param coreArcGISStreamServiceInfo the core object
     * @return a ArcGISStreamServiceInfo
     */
    public static ArcGISStreamServiceInfo createFromInternal(CoreArcGISStreamServiceInfo coreArcGISStreamServiceInfo) {
        // Null in gives null out. Otherwise a new wrapper is made on each call, so its caches and
        // property snapshots are not shared with earlier wrappers over the same core object.
        return coreArcGISStreamServiceInfo == null ? null : new ArcGISStreamServiceInfo(coreArcGISStreamServiceInfo);
    }
}
