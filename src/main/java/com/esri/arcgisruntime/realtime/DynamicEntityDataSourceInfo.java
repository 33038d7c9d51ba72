/*
 * Describes a dynamic entity data source: the entity id field name, the fields, a description, a
 * full extent and a spatial reference, all stored in a core object. The public constructor checks
 * its arguments and builds the core object, while createFromInternal wraps an existing one. Each
 * value can be read and set through plain methods or through a JavaFX property. Until the property
 * is requested, the methods go straight to the core; afterwards they go through the property, and
 * the property's overridden invalidated writes each change back to the core, so the two paths stay
 * in step.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;

public final class DynamicEntityDataSourceInfo {

  private final CoreDynamicEntityDataSourceInfo mCoreDynamicEntityDataSourceInfo;
  private SpatialReference mSpatialReference;
  private Envelope mFullExtent;
  private StringProperty mDescriptionProperty;
  private ReadOnlyStringWrapper mEntityIdFieldNameProperty;
  private ObjectProperty<Envelope> mFullExtentProperty;
  private ObjectProperty<SpatialReference> mSpatialReferenceProperty;

  private DynamicEntityDataSourceInfo(CoreDynamicEntityDataSourceInfo coreDynamicEntityDataSourceInfo) {

    mCoreDynamicEntityDataSourceInfo = coreDynamicEntityDataSourceInfo;
  }

  public DynamicEntityDataSourceInfo(String entityIdFieldName, Iterable<Field> fields) {
    // Both arguments are checked in createCore before the delegating constructor runs, so a null
    // name or field list fails with a NullPointerException and no core object is made.
    this(createCore(entityIdFieldName, fields));
  }

  private static CoreDynamicEntityDataSourceInfo createCore(String entityIdFieldName, Iterable<Field> fields) {
    Objects.requireNonNull(entityIdFieldName, Check.nullMessage("entityIdFieldName"));
    Objects.requireNonNull(fields, Check.nullMessage("fields"));
    // The field iterable is converted to an internal array of Field objects for the core
    // constructor.
    return new CoreDynamicEntityDataSourceInfo(entityIdFieldName, CoreCollectionTypeConverterUtil.convertToInternalArray(fields, Field.class));
  }

  public StringProperty descriptionProperty() {
    if (mDescriptionProperty == null) {
      // Seeded from the core's description and given the core setter as a method reference, so the
      // property can write its changes back.
      mDescriptionProperty = new NonNullableStringProperty(getDescription(), "description", mCoreDynamicEntityDataSourceInfo::setDescription);
    }
    return mDescriptionProperty;
  }

  public String getDescription() {
    if (mDescriptionProperty == null) {
      return mCoreDynamicEntityDataSourceInfo.getDescription();
    }
    return mDescriptionProperty.get();
  }

  public void setDescription(String description) {
    // Null is rejected on both paths, before the core or the property is touched.
    Objects.requireNonNull(description, Check.nullMessage("description"));
    if (mDescriptionProperty == null) {
      mCoreDynamicEntityDataSourceInfo.setDescription(description);
    } else {
      mDescriptionProperty.set(description);
    }
  }

  public ReadOnlyStringProperty entityIdFieldNameProperty() {
    if (mEntityIdFieldNameProperty == null) {
      // Read-only snapshot of the name taken when it is first requested; the getter then returns
      // that snapshot.
      mEntityIdFieldNameProperty = new ReadOnlyStringWrapper(getEntityIdFieldName());
    }
    return mEntityIdFieldNameProperty.getReadOnlyProperty();
  }

  public String getEntityIdFieldName() {
    if (mEntityIdFieldNameProperty == null) {
      return mCoreDynamicEntityDataSourceInfo.getEntityIdFieldName();
    }
    return mEntityIdFieldNameProperty.get();
  }

  public List<Field> getFields() {
    // Read from the core on each call and wrapped in an unmodifiable list.
    return UnmodifiableListImpl.createFromInternal(mCoreDynamicEntityDataSourceInfo.getFields());
  }

  public ObjectProperty<Envelope> fullExtentProperty() {
    if (mFullExtentProperty == null) {
      mFullExtentProperty = new SimpleObjectProperty<Envelope>(getFullExtent()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          Envelope value = get();
          // Runs when a set changes the value, so the core keeps the property's current extent;
          // null is passed on as null.
          mCoreDynamicEntityDataSourceInfo.setFullExtent(((value == null) ? null : value.getInternal()));
        }
      };
    }
    return mFullExtentProperty;
  }

  public Envelope getFullExtent() {
    if (mFullExtentProperty == null) {
      if (mFullExtent == null) {
        // Cached after the first read; the cache is only used while no property exists.
        mFullExtent = Envelope.createFromInternal(mCoreDynamicEntityDataSourceInfo.getFullExtent());
      }
      return mFullExtent;
    }
    return mFullExtentProperty.get();
  }

  public void setFullExtent(Envelope fullExtent) {
    if (mFullExtentProperty == null) {
      // Updates the local cache as well as the core, so a later getFullExtent returns this same
      // instance.
      mFullExtent = fullExtent;
      mCoreDynamicEntityDataSourceInfo.setFullExtent(((fullExtent == null) ? null : fullExtent.getInternal()));
    } else {
      mFullExtentProperty.set(fullExtent);
    }
  }

  public ObjectProperty<SpatialReference> spatialReferenceProperty() {
    if (mSpatialReferenceProperty == null) {
      mSpatialReferenceProperty = new SimpleObjectProperty<SpatialReference>(getSpatialReference()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          SpatialReference value = get();
          // Same write-through as the extent property: each change is mirrored in the core, with
          // null passed on as null.
          mCoreDynamicEntityDataSourceInfo.setSpatialReference(((value == null) ? null : value.getInternal()));
        }
      };
    }
    return mSpatialReferenceProperty;
  }

  public SpatialReference getSpatialReference() {
    if (mSpatialReferenceProperty == null) {
      if (mSpatialReference == null) {
        mSpatialReference = SpatialReference.createFromInternal(mCoreDynamicEntityDataSourceInfo.getSpatialReference());
      }
      return mSpatialReference;
    }
    return mSpatialReferenceProperty.get();
  }

  public void setSpatialReference(SpatialReference spatialReference) {
    if (mSpatialReferenceProperty == null) {
      // Keeps the cache and the core in step, as setFullExtent does.
      mSpatialReference = spatialReference;
      mCoreDynamicEntityDataSourceInfo.setSpatialReference(((spatialReference == null) ? null : spatialReference.getInternal()));
    } else {
      mSpatialReferenceProperty.set(spatialReference);
    }
  }

  public CoreDynamicEntityDataSourceInfo getInternal() {
    return mCoreDynamicEntityDataSourceInfo;
  }

  public static DynamicEntityDataSourceInfo createFromInternal(CoreDynamicEntityDataSourceInfo coreDynamicEntityDataSourceInfo) {
    return (coreDynamicEntityDataSourceInfo == null) ? null : new DynamicEntityDataSourceInfo(coreDynamicEntityDataSourceInfo);
  }
}
