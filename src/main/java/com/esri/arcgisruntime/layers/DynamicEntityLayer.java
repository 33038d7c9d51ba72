package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSource;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * Dynamic entity layers display dynamic entities provided by a {@link DynamicEntityDataSource}.
 */
public final class DynamicEntityLayer extends Layer implements PopupSource {
    /**
     * Cached public wrapper of the data source. Once dataSourceProperty() has been called, the
     * property's value is what getDataSource() returns.
     */
    private DynamicEntityDataSource mDataSource;
    private BooleanProperty mLabelsEnabledProperty;
    private List<LabelDefinition> mLabelDefinitions;
    private ObjectProperty<Renderer> mRendererProperty;
    private Renderer mRenderer;
    private ReadOnlyObjectWrapper<DynamicEntityDataSource> mDataSourceProperty;
    private ReadOnlyObjectWrapper<LayerSceneProperties> mScenePropertiesProperty;
    private LayerSceneProperties mSceneProperties;
    private final CoreDynamicEntityLayer mCoreDynamicEntityLayer;
    private ReadOnlyObjectWrapper<TrackDisplayProperties> mTrackDisplayPropertiesProperty;
    private TrackDisplayProperties mTrackDisplayProperties;

    /**
     * Wrappers that the cache builds on demand pass a null data source, so the constructor reads
     * it from the core layer. They pass false for addToCache, unlike the public constructor.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreDynamicEntityLayer, DynamicEntityLayer>
        WRAPPER_CALLBACK = coreDynamicEntityLayer -> new DynamicEntityLayer(coreDynamicEntityLayer, null, false);
    private static final WeakRefWrapperCache<CoreDynamicEntityLayer, DynamicEntityLayer>
        WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
    private PopupDefinition mPopupDefinition;

    /**
     * A null dataSource is filled from the core layer. When addToCache is true, this wrapper is
     * registered in WRAPPER_CACHE against the core layer, and createFromInternal reads that cache.
     */
    private DynamicEntityLayer(CoreDynamicEntityLayer coreDynamicEntityLayer, DynamicEntityDataSource dataSource,
                               boolean addToCache) {
        super(coreDynamicEntityLayer);

        mCoreDynamicEntityLayer = coreDynamicEntityLayer;
        mDataSource = dataSource;

        if (mDataSource == null) {
            mDataSource = CoreTypeConverterUtil.convertToPublic(
                coreDynamicEntityLayer.getDataSource());
        }

        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreDynamicEntityLayer);
        }
    }

    /**
     * Constructs a dynamic entity layer using a given data source.
     *
     * @param dataSource data source for dynamic entity layer.
     */
    public DynamicEntityLayer(DynamicEntityDataSource dataSource) {
        // createCore runs before the delegating call, because nothing may precede this(...). That
        // is why the null check lives there and not here.
        this(createCore(dataSource), dataSource, true);
    }

    private static CoreDynamicEntityLayer createCore(DynamicEntityDataSource dataSource) {
        // Throws NullPointerException before any core layer is created.
        Objects.requireNonNull(dataSource, Check.nullMessage("dataSource"));

        return new CoreDynamicEntityLayer(dataSource.getInternal());
    }

    /**
     * Returns a read-only property with the dynamic entity layer data source.
     *
     * @return dataSource for the dynamic entity layer
     */
    public ReadOnlyObjectProperty<DynamicEntityDataSource> dataSourceProperty() {
        // Created lazily and seeded from getDataSource() at that moment. The wrapper is never set
        // again in this class, so its value stays fixed from then on.
        if (mDataSourceProperty == null) {
            mDataSourceProperty = new ReadOnlyObjectWrapper<>(getDataSource());
        }
        return mDataSourceProperty.getReadOnlyProperty();
    }

    /**
     * Returns the data source assigned to the dynamic entity layer.
     *
     * @return data source for the dynamic entity layer
     */
    public DynamicEntityDataSource getDataSource() {
        // Before the property exists, the cached field is used, falling back to the core layer.
        // Afterwards, the property is the source of truth.
        if (mDataSourceProperty == null) {
            if (mDataSource == null) {
                mDataSource = CoreTypeConverterUtil.convertToPublic(
                    mCoreDynamicEntityLayer.getDataSource());
            }
            return mDataSource;
        }
        return mDataSourceProperty.get();
    }

    /**
     * Returns the label definitions.
     *
     * @return the label definitions
     */
    public List<LabelDefinition> getLabelDefinitions() {
        // Built once from the core layer's list, and the same instance is returned on later calls.
        if (mLabelDefinitions == null) {
            mLabelDefinitions = new ListImpl<>(mCoreDynamicEntityLayer.getLabelDefinitions());
        }

        return mLabelDefinitions;
    }

    /**
     * Returns a labels enabled boolean property. If true, labels will be displayed for this layer.
     *
     * @return label enabled property
     */
    public BooleanProperty labelsEnabledProperty() {
        if (mLabelsEnabledProperty == null) {
            // The initial value set through the constructor does not fire invalidated(), so
            // creating the property never writes back to the core layer.
            mLabelsEnabledProperty = new SimpleBooleanProperty(isLabelsEnabled()) {
                @Override
                protected void invalidated() {
                    // Forwards every change to the core layer. Setting the value it already holds
                    // does not invalidate, so the core is not called in that case.
                    super.invalidated();
                    boolean value = this.get();
                    mCoreDynamicEntityLayer.setLabelsEnabled(value);
                }
            };
        }
        return mLabelsEnabledProperty;
    }

    /**
     * Returns a boolean that indicates whether or not labels for this layer are displayed.
     *
     * @return true if layer's labels should be displayed
     */
    public boolean isLabelsEnabled() {
        // Without a property, the core layer is read directly and nothing is cached.
        return mLabelsEnabledProperty == null ? mCoreDynamicEntityLayer.getLabelsEnabled()
            : mLabelsEnabledProperty.get();
    }

    /**
     * Sets whether to display labels for this layer.
     *
     * @param labelsEnabled true to display labels, false to disable labels
     */
    public void setLabelsEnabled(boolean labelsEnabled) {
        // Once the property exists, go through it so listeners are notified, and invalidated()
        // then writes the core layer.
        if (mLabelsEnabledProperty == null) {
            mCoreDynamicEntityLayer.setLabelsEnabled(labelsEnabled);
        } else {
            mLabelsEnabledProperty.set(labelsEnabled);
        }
    }

    /**
     * Returns the renderer property.
     *
     * @return property with the renderer to use for rendering the layer
     */
    public ObjectProperty<Renderer> rendererProperty() {
        if (mRendererProperty == null) {
            // Seeded from getRenderer(). A null renderer is forwarded to the core layer as null.
            mRendererProperty = new SimpleObjectProperty<Renderer>(getRenderer()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    Renderer value = get();
                    mCoreDynamicEntityLayer.setRenderer(value == null ? null : value.getInternal());
                }
            };
        }
        return mRendererProperty;
    }

    /**
     * Gets the renderer to use for rendering the layer.
     *
     * @return the renderer for the layer
     */
    public Renderer getRenderer() {
        // The converted renderer is cached. If the core has no renderer, the field stays null and
        // the conversion is repeated on each call.
        if (mRendererProperty == null) {
            if (mRenderer == null) {
                mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityLayer.getRenderer());
            }
            return mRenderer;
        }
        return mRendererProperty.get();
    }

    /**
     * Sets the renderer to use for rendering the layer.
     *
     * @param renderer the renderer to use for rendering the layer
     */
    public void setRenderer(Renderer renderer) {
        // Keeps the cached field and the core layer in step. Passing null clears both.
        if (mRendererProperty == null) {
            mRenderer = renderer;
            mCoreDynamicEntityLayer.setRenderer(renderer == null ? null : renderer.getInternal());
        } else {
            mRendererProperty.set(renderer);
        }
    }

    /**
     * Returns a read-only property with properties such as altitude offset, extrusion, and drawing in a scene.
     *
     * @return a read-only property with scene properties.
     */
    public ReadOnlyObjectProperty<LayerSceneProperties> scenePropertiesProperty() {
        // Read-only and seeded once from getSceneProperties(). Nothing here replaces its value
        // afterwards.
        if (mScenePropertiesProperty == null) {
            mScenePropertiesProperty = new ReadOnlyObjectWrapper<>(getSceneProperties());
        }
        return mScenePropertiesProperty.getReadOnlyProperty();
    }

    /**
     * Returns properties such as altitude offset, extrusion, and drawing in a scene specific to this layer.
     *
     * @return scene properties
     */
    public LayerSceneProperties getSceneProperties() {
        if (mScenePropertiesProperty == null) {
            if (mSceneProperties == null) {
                // Converted once and reused until the property is created.
                mSceneProperties = LayerSceneProperties.createFromInternal(mCoreDynamicEntityLayer.getSceneProperties());
            }
            return mSceneProperties;
        }
        return mScenePropertiesProperty.get();
    }

    /**
     * Returns a read-only property with the display properties of the dynamic entity tracks.
     *
     * @return trackDisplayProperties for the dynamic entity layer
     */
    public ReadOnlyObjectProperty<TrackDisplayProperties> trackDisplayPropertiesProperty() {
        // Read-only and seeded once from getTrackDisplayProperties(). It is not replaced
        // afterwards.
        if (mTrackDisplayPropertiesProperty == null) {
            mTrackDisplayPropertiesProperty = new ReadOnlyObjectWrapper<>(getTrackDisplayProperties());
        }
        return mTrackDisplayPropertiesProperty.getReadOnlyProperty();
    }

    /**
     * Returns the track display properties for the dynamic entity layer.
     *
     * @return track display properties
     */
    public TrackDisplayProperties getTrackDisplayProperties() {
        if (mTrackDisplayPropertiesProperty == null) {
            if (mTrackDisplayProperties == null) {
                mTrackDisplayProperties = TrackDisplayProperties.createFromInternal(
                    mCoreDynamicEntityLayer.getTrackDisplayProperties());
            }
            return mTrackDisplayProperties;
        }
        return mTrackDisplayPropertiesProperty.get();
    }

    @Override
    protected void onRequestRequired(CoreRequest request) {
        // Requests raised by the core layer run asynchronously, described only by their URI.
        mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }

    @Override
    public CoreDynamicEntityLayer getInternal() {
        return mCoreDynamicEntityLayer;
    }

    /**
     * Clears the current dynamic entity layer selection.
     */
    public void clearSelection() {
        mCoreDynamicEntityLayer.clearSelection();
    }

    /**
     * Returns a list of read-only {@link DynamicEntity}s that are selected in the dynamic entity layer.
     *
     * @return a list of selected dynamic entities
     */
    public List<DynamicEntity> selectedDynamicEntities() {
        // A new list is built from the core selection on every call. It is not cached, so it
        // reflects the selection at the time of the call.
        return UnmodifiableListImpl
            .createFromInternal(mCoreDynamicEntityLayer.getSelectedDynamicEntities());
    }

    /**
     * Returns a list of read-only {@link DynamicEntityObservation}s that are selected in the dynamic entity layer.
     *
     * @return a list of selected dynamic entity observations
     */
    public List<DynamicEntityObservation> selectedDynamicEntityObservations() {
        return UnmodifiableListImpl
            .createFromInternal(mCoreDynamicEntityLayer.getSelectedDynamicEntityObservations());
    }

    /**
     * Selects the given dynamic entities.
     *
     * @param dynamicEntities entities to be selected
     */
    public void selectDynamicEntities(Iterable<DynamicEntity> dynamicEntities) {
        // Only the iterable itself is null-checked here. Its elements are handed to the converter
        // unchecked.
        Objects.requireNonNull(dynamicEntities, Check.nullMessage("dynamicEntities"));

        mCoreDynamicEntityLayer.selectDynamicEntities(CoreCollectionTypeConverterUtil.convertToInternal(
            dynamicEntities, DynamicEntity.class));
    }

    /**
     * Selects the given dynamic entity.
     *
     * @param dynamicEntity entity to be selected
     */
    public void selectDynamicEntity(DynamicEntity dynamicEntity) {
        Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));

        mCoreDynamicEntityLayer.selectDynamicEntity(dynamicEntity.getInternal());
    }

    /**
     * Selects the given dynamic entity observation.
     *
     * @param dynamicEntityObservation to be selected
     */
    public void selectDynamicEntityObservation(DynamicEntityObservation dynamicEntityObservation) {
        Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));

        mCoreDynamicEntityLayer.selectDynamicEntityObservation(dynamicEntityObservation.getInternal());
    }

    /**
     * Selects the given dynamic entity observations.
     *
     * @param dynamicEntityObservations to be selected
     */
    public void selectDynamicEntityObservations(Iterable<DynamicEntityObservation> dynamicEntityObservations) {
        Objects.requireNonNull(dynamicEntityObservations, Check.nullMessage("dynamicEntityObservations"));

        mCoreDynamicEntityLayer.selectDynamicEntityObservations(CoreCollectionTypeConverterUtil.convertToInternal(
            dynamicEntityObservations, DynamicEntityObservation.class));
    }

    /**
     * Unselects the given dynamic entities.
     *
     * @param dynamicEntities entities to be unselected
     */
    public void unselectDynamicEntities(Iterable<DynamicEntity> dynamicEntities) {
        Objects.requireNonNull(dynamicEntities, Check.nullMessage("dynamicEntities"));

        mCoreDynamicEntityLayer.unselectDynamicEntities(CoreCollectionTypeConverterUtil.convertToInternal(
            dynamicEntities, DynamicEntity.class));
    }

    /**
     * Unselects the given dynamic entity.
     *
     * @param dynamicEntity entity to be unselected
     */
    public void unselectDynamicEntity(DynamicEntity dynamicEntity) {
        Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));

        mCoreDynamicEntityLayer.unselectDynamicEntity(dynamicEntity.getInternal());
    }

    /**
     * Unselects the given dynamic entity observation.
     *
     * @param dynamicEntityObservation to be unselected
     */
    public void unselectDynamicEntityObservation(DynamicEntityObservation dynamicEntityObservation) {
        Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));

        mCoreDynamicEntityLayer.unselectDynamicEntityObservation(dynamicEntityObservation.getInternal());
    }

    /**
     * Unselects the given dynamic entity observations.
     *
     * @param dynamicEntityObservations to be unselected
     */
    public void unselectDynamicEntityObservations(Iterable<DynamicEntityObservation> dynamicEntityObservations) {
        Objects.requireNonNull(dynamicEntityObservations, Check.nullMessage("dynamicEntityObservations"));

        mCoreDynamicEntityLayer.unselectDynamicEntityObservations(
            CoreCollectionTypeConverterUtil.convertToInternal(dynamicEntityObservations, DynamicEntityObservation.class)
        );
    }

    /**
     * Not cached; always read from the core layer.
     */
    @Override
    public boolean isPopupEnabled() {
        return mCoreDynamicEntityLayer.getIsPopupEnabled();
    }

    @Override
    public void setPopupEnabled(boolean isPopupEnabled) {
        mCoreDynamicEntityLayer.setIsPopupEnabled(isPopupEnabled);
    }

    @Override
    public PopupDefinition getPopupDefinition() {
        // Cached after the first read. After setPopupDefinition(null), the next call reads the
        // core layer again.
        if (mPopupDefinition == null) {
            mPopupDefinition = PopupDefinition.createFromInternal(mCoreDynamicEntityLayer.getPopupDefinition());
        }
        return mPopupDefinition;
    }

    @Override
    public void setPopupDefinition(PopupDefinition popupDefinition) {
        // The cache is updated before the core write, so a later get returns this exact instance.
        mPopupDefinition = popupDefinition;
        mCoreDynamicEntityLayer.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    }

    /**
     * Returns a dynamic entity layer wrapper.
     *
     * @param coreDynamicEntityLayer the internal object to wrap
     * @return DynamicEntityLayer wrapper for the internal object
     */
    public static DynamicEntityLayer createFromInternal(CoreDynamicEntityLayer coreDynamicEntityLayer) {
        // Null maps to null. Otherwise the cache returns its wrapper for this core layer, or
        // builds one through WRAPPER_CALLBACK.
        return coreDynamicEntityLayer == null ? null : WRAPPER_CACHE.getWrapper(coreDynamicEntityLayer);
    }

}
