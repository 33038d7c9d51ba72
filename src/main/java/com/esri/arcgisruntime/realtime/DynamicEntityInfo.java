/*
 * Wraps core dynamic entity info and exposes the DynamicEntity it refers to. The entity wrapper is
 * made on first read and reused, and the read-only property is seeded from that same wrapper, so
 * both access paths return one instance.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityInfo;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class DynamicEntityInfo {

  private final CoreDynamicEntityInfo mCoreDynamicEntityInfo;
  private DynamicEntity mDynamicEntity;
  private ReadOnlyObjectWrapper<DynamicEntity> mDynamicEntityProperty;

  private DynamicEntityInfo(CoreDynamicEntityInfo coreDynamicEntityInfo) {

    mCoreDynamicEntityInfo = coreDynamicEntityInfo;
  }

  public ReadOnlyObjectProperty<DynamicEntity> dynamicEntityProperty() {
    if (mDynamicEntityProperty == null) {
      mDynamicEntityProperty = new ReadOnlyObjectWrapper<>(getDynamicEntity());
    }
    return mDynamicEntityProperty.getReadOnlyProperty();
  }

  public DynamicEntity getDynamicEntity() {
    if (mDynamicEntityProperty == null) {
      if (mDynamicEntity == null) {
        // If the core has no entity, this gives null, nothing is cached, and the core is asked
        // again on the next call.
        mDynamicEntity = DynamicEntity.createFromInternal(mCoreDynamicEntityInfo.getDynamicEntity());
      }
      return mDynamicEntity;
    }
    return mDynamicEntityProperty.get();
  }

  public CoreDynamicEntityInfo getInternal() {
    return mCoreDynamicEntityInfo;
  }

  public static DynamicEntityInfo createFromInternal(CoreDynamicEntityInfo coreDynamicEntityInfo) {
    return (coreDynamicEntityInfo == null) ? null : new DynamicEntityInfo(coreDynamicEntityInfo);
  }
}
