/*
 * Wraps a core dynamic entity as a GeoElement and turns the core's change callbacks into Java
 * events. The constructor registers a callback with the core object. On each change, that callback
 * drops the cached attributes and geometry. If any listeners were added, it also wraps the core
 * change info in a DynamicEntityChangedEvent and hands that event to each registered runner.
 * Attributes and geometry are built from the core on first read and reused until the next change,
 * while observations and callout locations are fetched from the core on every call.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntity;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class DynamicEntity implements GeoElement {

  private final CoreDynamicEntity mCoreDynamicEntity;
  /**
   * Copy-on-write list, so a listener added or removed while an event is being dispatched does not
   * disturb the loop in progress, which iterates a snapshot.
   */
  private final List<ListenerRunner<DynamicEntityChangedListener, DynamicEntityChangedEvent>> mDynamicEntityChangedListenerRunners = new CopyOnWriteArrayList<>();
  /**
   * Kept in a final field so the callback object handed to the core lives as long as this wrapper
   * does.
   */
  private final CoreDynamicEntityChangedCallbackListener mDynamicEntityDynamicEntityChanged = this::onDynamicEntityDynamicEntityChanged;
  private Map<String, Object> mAttributes;
  private Geometry mGeometry;
  private DynamicEntityObservation mLatestObservation;
  private ReadOnlyLongWrapper mEntityIdProperty;
  private ReadOnlyObjectWrapper<DynamicEntityObservation> mLatestObservationProperty;

  private DynamicEntity(CoreDynamicEntity coreDynamicEntity) {

    mCoreDynamicEntity = coreDynamicEntity;

    // Registration happens in the constructor, so each wrapper is wired to change callbacks from
    // the moment it exists.
    mCoreDynamicEntity.setDynamicEntityChangedEventCallback(mDynamicEntityDynamicEntityChanged);
  }

  public ReadOnlyLongProperty entityIdProperty() {
    if (mEntityIdProperty == null) {
      // The id is read from the core once; after this, getEntityId returns that snapshot instead
      // of asking the core again.
      mEntityIdProperty = new ReadOnlyLongWrapper(mCoreDynamicEntity.getEntityId());
    }
    return mEntityIdProperty.getReadOnlyProperty();
  }

  public long getEntityId() {
    if (mEntityIdProperty != null) {
      return mEntityIdProperty.get();
    }
    return mCoreDynamicEntity.getEntityId();
  }

  public CoreDynamicEntity getInternal() {
    return mCoreDynamicEntity;
  }

  /**
   * Returns null for a null core object instead of throwing; each call builds a new wrapper with
   * its own listener list.
   */
  public static DynamicEntity createFromInternal(CoreDynamicEntity coreDynamicEntity) {
    return (coreDynamicEntity == null) ? null : new DynamicEntity(coreDynamicEntity);
  }

  /**
   * Not cached: each call asks the core again and makes a new observation wrapper.
   */
  public DynamicEntityObservation latestObservation() {
    return DynamicEntityObservation.createFromInternal(mCoreDynamicEntity.getLatestObservation());
  }

  public List<DynamicEntityObservation> getObservations(int maximumObservations) {
    return UnmodifiableListImpl.createFromInternal(mCoreDynamicEntity.getObservations(maximumObservations));
  }

  public void addDynamicEntityChangedListener(DynamicEntityChangedListener listener) {
    Objects.requireNonNull(listener, Check.nullMessage("listener"));
    // There is no duplicate check, so adding the same listener twice creates two runners and it is
    // called twice per change.
    mDynamicEntityChangedListenerRunners.add(new ListenerRunner<DynamicEntityChangedListener, DynamicEntityChangedEvent>(listener) {
      @Override
      protected void onRun(DynamicEntityChangedEvent event) {
        listener.onDynamicEntityChanged(event);
      }
    });
  }

  public boolean removeDynamicEntityChangedListener(DynamicEntityChangedListener listener) {
    return ListenerRunner.removeListener(mDynamicEntityChangedListenerRunners, listener);
  }

  private void onDynamicEntityDynamicEntityChanged(CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {
    // cached values are stale once the entity changes
    mGeometry = null;
    mAttributes = null;
    // The change info wrapper and the event are only built when someone is listening; one event
    // object is shared by all runners.
    if (!mDynamicEntityChangedListenerRunners.isEmpty()) {
      DynamicEntityChangedInfo dynamicEntityChangedInfo = DynamicEntityChangedInfo.createFromInternal(coreDynamicEntityChangedInfo);
      DynamicEntityChangedEvent event = new DynamicEntityChangedEvent(this, dynamicEntityChangedInfo);
      for (ListenerRunner<DynamicEntityChangedListener, DynamicEntityChangedEvent> runner : mDynamicEntityChangedListenerRunners) {
        runner.run(event);
      }
    } else {
      // nobody takes the change info, so release it right away
      coreDynamicEntityChangedInfo.dispose();
    }
  }

  @Override
  public Map<String, Object> getAttributes() {
    if (mAttributes == null) {
      // Built once and cached; the change callback resets it to null, so the first call after a
      // change rebuilds it from the core. Callers cannot modify the returned map.
      mAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDynamicEntity.getAttributes()));
    }
    return mAttributes;
  }

  @Override
  public Geometry getGeometry() {
    if (mGeometry == null) {
      // Same lazy cache as the attributes, cleared by the change callback.
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntity.getGeometry());
    }
    return mGeometry;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    // Always throws, so the geometry can change only through updates from the core.
    throw new UnsupportedOperationException("Changing the geometry of a dynamic entity is not supported");
  }

  @Override
  public Point computeCalloutLocation(Point tapLocation, MapView mapView) {
    // A null tap location or map view is passed to the core as null, and the result is computed
    // fresh on each call.
    return CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntity.computeCalloutLocation(((tapLocation == null) ? null : tapLocation.getInternal()), ((mapView == null) ? null : mapView.getInternal())));
  }

  public interface DynamicEntityChangedListener {
    void onDynamicEntityChanged(DynamicEntityChangedEvent event);
  }

  public static final class DynamicEntityChangedEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as a typed field so getSource can return a DynamicEntity without the cast that
     * EventObject.getSource would need.
     */
    private final DynamicEntity mSource;
    private final DynamicEntityChangedInfo mDynamicEntityChangedInfo;
    public DynamicEntityChangedEvent(DynamicEntity source, DynamicEntityChangedInfo dynamicEntityChangedInfo) {
      super(source);

      mSource = source;
      mDynamicEntityChangedInfo = dynamicEntityChangedInfo;
    }

    @Override
    public DynamicEntity getSource() {
      return mSource;
    }

    public DynamicEntityChangedInfo getDynamicEntityChangedInfo() {
      return mDynamicEntityChangedInfo;
    }
  }
}
