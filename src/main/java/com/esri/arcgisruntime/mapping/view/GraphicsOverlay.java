package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListImplWithObserver;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSource;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ListChangeListener;

/**
 * Graphics overlays are visual layers associated with a {@link MapView} or a {@link SceneView} that allow graphics to
 * be displayed ({@link #getGraphics() graphics collection}), and selected. Graphics in a GraphicsOverlay do not have
 * attributes and thus cannot be queried. For each Graphic, use the {@link Graphic#setSymbol(Symbol) Symbol} property to
 * define the symbol that will be used to display it. Assigning a {@link Renderer Renderer} to the GraphicsOverlay
 * uniformly symbolizes all the Graphics.
 * 
 * <p>When the {@link RenderingMode} of a GraphicsOverlay is {@linkplain RenderingMode#DYNAMIC dynamic} (which is the
 * default), individual graphics can be {@link Graphic#setZIndex(int) z-ordered} to allow control the stacking order of
 * the graphics. This allows the Graphics to be rendered as specified in the z-index values of each individual Graphic
 * in the collection. Otherwise, graphics are displayed in the order they exist in the Graphics list.
 * 
 * <p>As well as the z-order, it is important to know that labels of graphics always render after the graphics
 * regardless of z-order.
 * 
 * <p>When the {@link RenderingMode} of a GraphicsOverlay is {@linkplain RenderingMode#STATIC static}, it gives the
 * opportunity for display performance improvements when displaying a large number of Graphics. In this RenderingMode,
 * z-order is not supported.
 */
public final class GraphicsOverlay implements PopupSource, SnapSource {

  /**
   * Indicates how the Graphics are drawn.
   * 
   * @see GraphicsOverlay
   */
  public static enum RenderingMode {
    /**
     * Graphics are rendered dynamically which gives the perception of them being drawn on top of the MapView. In this
     * mode, graphics can be {@linkplain Graphic#setZIndex(int) z-ordered} allowing control their stacking order. This
     * is the default rendering mode.
     */
    DYNAMIC,
    /**
     * Graphics are rendered in a flattened mode which gives the perception of them being draw on the Map. In this mode,
     * z-order is not supported.
     */
    STATIC
  }

  /**
   * Native peer that holds all overlay state; most getters and setters here go straight to it.
   */
  private final CoreGraphicsOverlay mCoreGraphicsOverlay;
  private final GraphicList mGraphics;
  /**
   * Lazily filled from the peer on first read. A null value means "not read yet" as much as
   * "none", so it is re-read from the peer while null.
   */
  private PopupDefinition mPopupDefinition;
  private Renderer mRenderer;
  private LayerSceneProperties mLayerSceneProperties;
  private FeatureReduction mFeatureReduction;
  private ObjectProperty<FeatureReduction> mFeatureReductionProperty;
  /**
   * Created on first call to getLabelDefinitions and reused after that.
   */
  private ListImpl<LabelDefinition> mLabelDefinitions;

  /**
   * Used only when the cache has no wrapper for a peer. It passes false because this path is taken
   * from the cache's getWrapper, not from a public constructor.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGraphicsOverlay, GraphicsOverlay> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreGraphicsOverlay, GraphicsOverlay>() {
    @Override
    public GraphicsOverlay wrap(CoreGraphicsOverlay coreGraphicsOverlay) {
      return new GraphicsOverlay(coreGraphicsOverlay, false);
    }
  };

  /**
   * Shared by all overlays. createFromInternal resolves peers through it, so a peer that already
   * has a wrapper gets that wrapper back.
   */
  private static final WeakRefWrapperCache<CoreGraphicsOverlay, GraphicsOverlay> WRAPPER_CACHE = new WeakRefWrapperCache<CoreGraphicsOverlay, GraphicsOverlay>(
      WRAPPER_CALLBACK);

  /**
   * GraphicsOverlay constructor.
   * 
   * @param coreGraphicsOverlay the peer CoreGraphicsOverlay
   * @param addToCache flag indicating whether the Wrapper should be added to the cache
   */
  private GraphicsOverlay(CoreGraphicsOverlay coreGraphicsOverlay, boolean addToCache) {
    mCoreGraphicsOverlay = coreGraphicsOverlay;
    // The GraphicList constructor also points every graphic already in the peer's vector back at
    // this overlay.
    mGraphics = new GraphicList(mCoreGraphicsOverlay.getGraphics());

    // Only the public constructors register here. Wrappers built by WRAPPER_CALLBACK skip this.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreGraphicsOverlay);
    }
  }

  /**
   * Constructs a GraphicOverlay that is empty. Its default properties are {@link #isVisible() is visible} is
   * {@code true}, {@link #getOpacity() opacity} is {@code 1}, {@link #getMinScale() minimum display scale} is
   * {@code 0}, and {@link #getMaxScale() maximum display scale} is {@code 0}. Set graphics overlay properties as
   * needed to alter this default behavior.
   */
  public GraphicsOverlay() {
    this(RenderingMode.DYNAMIC);
  }
  /**
   * Constructs a GraphicOverlay that is empty. Its default properties are {@link #isVisible() is visible} is
   * {@code true}, {@link #getOpacity() opacity} is {@code 1}, {@link #getMinScale() minimum display scale} is
   * {@code 0}, and {@link #getMaxScale() maximum display scale} is {@code 0}. Set graphics overlay properties as
   * needed to alter this default behavior.
   * 
   * @param renderingMode rendering mode to initialize the GraphicsOverlay with
   */
  public GraphicsOverlay(RenderingMode renderingMode) {
    // The peer is created and registered in the cache before the mode is checked. A null mode
    // still throws, but only after registration.
    this(new CoreGraphicsOverlay(), true);
    setRenderingMode(renderingMode);
  }


  /**
   * Returns the popup definition for the graphics overlay. This will be null if there is no popup definition assigned.
   * 
   * @return Popup definition of the graphics overlay or null if there is no popup definition assigned
   */
  @Override
  public PopupDefinition getPopupDefinition() {
    // Wrapped once from the peer's definition and cached. After setPopupDefinition(null), the next
    // call reads the peer again.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreGraphicsOverlay.getPopupDefinition());
    }
    return mPopupDefinition;
  }
  
  /**
   * Sets the popup definition for the graphics overlay. This is null by default.
   * 
   * @param popupDefinition Popup definition for the graphics overlay. Set to null if there is no popup definition.
   */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // The peer is updated first, so the cached field changes only if the peer call returns
    // normally.
    mCoreGraphicsOverlay.setPopupDefinition(popupDefinition == null? null : popupDefinition.getInternal());
    mPopupDefinition = popupDefinition;
  }
  
  /**
   * Returns whether the graphics overlay is enabled for popups when it has a popup definition. This requires the
   * containing MapView to have popups enabled. Defaults to true.
   * 
   * @return Whether the graphics overlay is enabled for popups
   */
  @Override
  public boolean isPopupEnabled() {
    return mCoreGraphicsOverlay.getIsPopupEnabled();
  }

  /**
   * Sets whether the graphics are enabled for popups. This is only applied if the graphics overlay has a popup
   * definition.
   * 
   * @param enabled Flag indicating whether to enable popups for the graphics overlay
   */
  @Override
  public void setPopupEnabled(boolean enabled) {
    mCoreGraphicsOverlay.setIsPopupEnabled(enabled);
  }
  
  /**
   * Returns the {@link RenderingMode rendering mode} of the GraphicsOverlay.
   * 
   * @return the rendering mode
   */
  public RenderingMode getRenderingMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getRenderingMode());
  }
  
  /**
   * Sets the {@link RenderingMode rendering mode} of the GraphicsOverlay. The default is {@link RenderingMode#DYNAMIC
   * dynamic}.
   * 
   * @param renderingMode the rendering mode to use
   */
  private void setRenderingMode(RenderingMode renderingMode) {
    // Null is rejected here. The public constructor relies on this check.
    Check.throwIfNull(renderingMode, "renderingMode");
    mCoreGraphicsOverlay.setRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
  }

  /**
   * Returns a flag indicating whether the GraphicsOverlay is visible. If {@code false}, the Graphics are not
   * displayed. Defaults to {@code true}.
   * 
   * @return whether the GraphicsOverlay is visible
   */
  public boolean isVisible() {
    return mCoreGraphicsOverlay.getIsVisible();
  }

  /**
   * Sets whether the GraphicsOverlay is visible. If {@code false}, the Graphics are not displayed.
   * 
   * @param visible set to {@code true} to make the GraphicsOverlay visible; otherwise set to {@code false}
   */
  public void setVisible(boolean visible) {
    mCoreGraphicsOverlay.setIsVisible(visible);
  }

  /**
   * Returns the opacity of the GraphicsOverlay. This value is inherited by each Graphic in the GraphicsOverlay
   * regardless of its Symbol. Default value is {@code 1.0}.
   * 
   * @return the opacity of the GraphicsOverlay.
   */
  public float getOpacity() {
    return mCoreGraphicsOverlay.getOpacity();
  }

  /**
   * Sets the opacity of the GraphicsOverlay. The value must be within the range {@code 0-1}: {@code 0} = fully
   * transparent and {@code 1} = fully opaque (no transparency). This value is inherited by each Graphic in the
   * GraphicsOverlay regardless of its Symbol.
   * 
   * @param opacity the opacity value for the GraphicsOverlay within the range {@code 0-1}
   */
  public void setOpacity(float opacity) {
    // Both ends are inclusive: 0 and 1 are accepted, while -0.1 or 1.5 throw before the peer is
    // touched.
    if (opacity < 0 || opacity > 1) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of range", "opacity"));
    }

    mCoreGraphicsOverlay.setOpacity(opacity);
  }

  /**
   * Returns the minimum scale for displaying the GraphicsOverlay.
   * 
   * @return the minimum scale for displaying the GraphicsOverlay.
   */
  public double getMinScale() {
    return mCoreGraphicsOverlay.getMinScale();
  }

  /**
   * Sets the minimum scale for displaying the GraphicsOverlay. If its value is {@code 0}, the GraphicsOverlay is
   * always visible.
   * 
   * @param minScale the minimum scale for displaying the GraphicsOverlay to set
   */
  public void setMinScale(double minScale) {
    // Passed to the peer unchecked. 0 means no limit, as the doc above says.
    mCoreGraphicsOverlay.setMinScale(minScale);
  }

  /**
   * Returns the maximum scale for displaying the GraphicsOverlay.
   * 
   * @return maximum scale for displaying the GraphicsOverlay.
   */
  public double getMaxScale() {
    return mCoreGraphicsOverlay.getMaxScale();
  }

  /**
   * Sets the maximum scale for displaying the GraphicsOverlay. If its value is zero, the GraphicsOverlay is always
   * visible.
   * 
   * @param maxScale the maximum scale for displaying the GraphicsOverlay
   */
  public void setMaxScale(double maxScale) {
    mCoreGraphicsOverlay.setMaxScale(maxScale);
  }

  /**
   * Returns the assigned {@link Renderer Renderer} which uniformly symbolizes all the Graphics in the collection.
   * 
   * @return the renderer that symbolizes all the Graphics in the collection
   */
  public Renderer getRenderer() {
    // A null renderer is not cached, so while none is set the peer is queried on every call.
    if (mRenderer == null) {
      mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getRenderer());
    }
    return mRenderer;
  }

  /**
   * Sets a {@link Renderer Renderer} to uniformly symbolize all the Graphics in the graphics collection. By default,
   * the Renderer is {@code null}.
   * 
   * @param renderer the renderer to set
   */
  public void setRenderer(Renderer renderer) {
    // A null renderer clears the peer's renderer. The field holds the caller's instance, so later
    // gets return it rather than a converted copy.
    mRenderer = renderer;
    mCoreGraphicsOverlay.setRenderer(renderer != null ? renderer.getInternal() : null);
  }

  /**
   * Returns the graphics collection, an instance of an {@link GraphicList}, that contains all the Graphic objects in
   * the GraphicsOverlay. The graphics collection monitors changes to the collection, such as when a Graphic is added or
   * removed.
   * 
   * @return the graphics collection, an instance of an {@link GraphicList}
   */
  public ListenableList<Graphic> getGraphics() {
    return mGraphics;
  }

  /**
   * Returns a list of all the selected Graphics in the GraphicsOverlay. To add and/or remove graphics from selection,
   * use {@link #selectGraphics(Iterable)} and {@link #unselectGraphics(Iterable)}. To clear selection, use
   * {@link #clearSelection()}.
   * 
   * @return a list of all the selected Graphics in the GraphicsOverlay
   */
  public List<Graphic> getSelectedGraphics() {
    // Selection state is read from each graphic, not from the peer's selection. The result is a
    // snapshot: later selection changes do not show up in it.
    List<Graphic> selectedGraphics = new ArrayList<>();
    for (Graphic graphic : mGraphics) {
      if (graphic.isSelected()) {
        selectedGraphics.add(graphic);
      }
    }
    // Callers cannot add to or remove from the returned list. Use selectGraphics and
    // unselectGraphics instead.
    return Collections.unmodifiableList(selectedGraphics);
  }

  /**
   * Clears all graphics that were previously selected using {@link #selectGraphics(Iterable) select graphics}.
   */
  public void clearSelection() {
    mCoreGraphicsOverlay.clearSelection();
  }

  /**
   * Returns the extent of Graphics in the GraphicsOverlay.
   * 
   * @return the extent, or null if it could not be obtained
   */
  public Envelope getExtent() {

    // An ArcGISRuntimeException from the peer, such as when there is no extent to compute, is
    // swallowed and reported as null. Other exceptions still propagate.
    Envelope returnValue = null;
    try {
      CoreEnvelope coreEnvelope = mCoreGraphicsOverlay.getExtent();
      returnValue = CoreTypeConverterUtil.convertToPublic(coreEnvelope);
    } catch (ArcGISRuntimeException e) {
    }

    return returnValue;
  }

  /**
   * Defines the feature reduction rendering to apply to the GraphicsOverlay. Is null by default.
   */
  public ObjectProperty<FeatureReduction> featureReductionProperty() {
    // Built on first call and seeded with the current value, which may come from the peer. From
    // then on this property, not mFeatureReduction, is the value that getFeatureReduction and
    // setFeatureReduction use.
    if (mFeatureReductionProperty == null) {
      mFeatureReductionProperty = new SimpleObjectProperty<FeatureReduction>(getFeatureReduction()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          // Calling get() revalidates the property. Without it, a JavaFX property stays invalid
          // and later changes or bound-source changes would not call invalidated again, so the
          // peer would stop being updated.
          FeatureReduction value = get();
          // Null clears feature reduction on the peer.
          mCoreGraphicsOverlay.setFeatureReduction(value == null? null : value.getInternal());
        }
      };
    }
    return mFeatureReductionProperty;
  }

  /**
   * Returns the feature reduction rendering to apply to the GraphicsOverlay. Null if there isn't any.
   * 
   * @return feature reduction to apply to the GraphicsOverlay
   */
  public FeatureReduction getFeatureReduction() {
    // Before the property exists, the plain field caches the value. A null field triggers another
    // read from the peer.
    if (mFeatureReductionProperty == null) {
      if (mFeatureReduction == null) {
        mFeatureReduction = CoreTypeConverterUtil.convertToPublic(mCoreGraphicsOverlay.getFeatureReduction());
      }
      return mFeatureReduction;
    } else {
      return mFeatureReductionProperty.get();
    }
  }

  /**
   * Sets the feature reduction rendering to apply to the GraphicsOverlay. Set null to remove any feature reduction
   * rendering.
   * 
   * @param featureReduction feature reduction to apply to the GraphicsOverlay
   */
  public void setFeatureReduction(FeatureReduction featureReduction) {
    if (mFeatureReductionProperty == null) {
      mFeatureReduction = featureReduction;
      mCoreGraphicsOverlay.setFeatureReduction(featureReduction == null? null : featureReduction.getInternal());
    } else {
      // Routed through the property so its listeners fire and invalidated pushes the value to the
      // peer. Setting the same reference again does nothing.
      mFeatureReductionProperty.set(featureReduction);
    }
  }

  /**
   * Property for scene rendering properties.
   * 
   * @return layer scene properties
   */
  public LayerSceneProperties getSceneProperties() {
    // Wrapped once and cached. Changes made through the returned object apply to this overlay's
    // scene properties.
    if (mLayerSceneProperties == null) {
      mLayerSceneProperties = LayerSceneProperties.createFromInternal(mCoreGraphicsOverlay.getSceneProperties());
    }
    return mLayerSceneProperties;
  }

  /**
   * Enables drawing labels.
   * 
   * @param enabled true to enable to labeling, false to disable
   */
  public void setLabelsEnabled(boolean enabled) {
    mCoreGraphicsOverlay.setLabelsEnabled(enabled);
  }
  
  /**
   * Gets whether the labels are enabled.
   * 
   * @return true if labels are enabled, false otherwise
   */
  public boolean isLabelsEnabled() {
    return mCoreGraphicsOverlay.getLabelsEnabled();
  }
  
  /**
   * Gets the collection of LabelDefinition used by the GraphicsOverlay. A graphic can be labeled using multiple
   * different expressions, each with their own text symbol and placement settings. To label a graphic, create a
   * LabelDefinition and add it to this collection, then enable labelling for the Graphic to be labeled. Labels can
   * only be displayed if labelsEnabled is set to true for GraphicsOverlay to draw the labels.
   * 
   * @return the labels definitions collection to use with the GraphicsOverlay.
   */
  public List<LabelDefinition> getLabelDefinitions() {
    if (mLabelDefinitions == null) {
      // Seeded from the peer's current label definitions. Every modification replaces the peer's
      // whole list with this list's contents, not a single item.
      mLabelDefinitions = new ListImplWithObserver<LabelDefinition>(mCoreGraphicsOverlay.getLabelDefinitions()) {
        @Override
        public void onModified() {
          // push the modified label definitions back to the core overlay
          mCoreGraphicsOverlay.setLabelDefinitions(mLabelDefinitions.getInternal());
        }
      };
    }
    return mLabelDefinitions;
  }
  
  /**
   * Returns whether symbology size values are scaled (true) or constant (false).
   * 
   * @return scale symbols setting of the overlay
   */
  public boolean isScaleSymbols() {
    return mCoreGraphicsOverlay.getScaleSymbols();
  }
  
  /**
   * Sets the scale symbol property of GraphicsOverlay. This value determines if symbology size values shall be scaled
   * (true) or held constant (false).
   * 
   * @param scaleSymbols value to set scale symbols property, true to symbols scale, otherwise to have constant size
   */
  public void setScaleSymbols(boolean scaleSymbols) {
    mCoreGraphicsOverlay.setScaleSymbols(scaleSymbols);
  }

  /**
   * Marks the graphics as selected.
   * 
   * @param graphicsToSelect the graphics to add to the selection
   */
  public void selectGraphics(Iterable<Graphic> graphicsToSelect) {
    // Null is rejected. An empty iterable is passed through to the peer as an empty collection.
    Check.throwIfNull(graphicsToSelect, "graphics");
    // Graphic selection lives in the peer. getSelectedGraphics sees it through each graphic's
    // isSelected.
    mCoreGraphicsOverlay.selectGraphics(CoreCollectionTypeConverterUtil.convertToInternal(graphicsToSelect,
        Graphic.class));
  }

  /**
   * Unmarks the specified graphics as selected.
   * 
   * @param graphicsToUnselect the graphics to remove from the selection
   */
  public void unselectGraphics(Iterable<Graphic> graphicsToUnselect) {
    Check.throwIfNull(graphicsToUnselect, "graphics");
    mCoreGraphicsOverlay.unselectGraphics(CoreCollectionTypeConverterUtil.convertToInternal(graphicsToUnselect,
        Graphic.class));
  }

  /**
   * Returns the peer CoreGraphicsOverlay.
   */
  public CoreGraphicsOverlay getInternal() {
    return mCoreGraphicsOverlay;
  }

  public static GraphicsOverlay createFromInternal(CoreGraphicsOverlay coreGraphicsOverlay) {
    // Null maps to null. Otherwise this returns the cached wrapper for the peer, or creates one
    // through WRAPPER_CALLBACK.
    return coreGraphicsOverlay != null ? WRAPPER_CACHE.getWrapper(coreGraphicsOverlay) : null;
  }

  /**
   * A list of all the Graphics in the GraphicsOverlay. When a Graphic is added to the graphics collection, it is
   * associated with the GraphicsOverlay, and when removed, the association is removed.
   */
  private final class GraphicList implements ListenableList<Graphic> {

    /**
     * Backed by the peer's graphics vector, so edits here change what the peer draws.
     */
    private final ListenableListImpl<Graphic> mListenableListImpl;

    GraphicList(CoreVector graphics) {

      // Keeps each graphic's back-reference to its overlay in step with membership. Added graphics
      // point here, and removed graphics are cleared to null.
      mListenableListImpl = new ListenableListImpl<>(this, graphics, new ListChangedListener<Graphic>() {
        @Override
        public void listChanged(ListChangedEvent<Graphic> event) {
          // Only ADDED and REMOVED are handled. Any other action leaves back-references untouched.
          switch (event.getAction()) {
            case ADDED:
              for (Graphic graphic : event.getItems()) {
                graphic.setGraphicsOverlay(GraphicsOverlay.this);
              }
              break;
            case REMOVED:
              for (Graphic graphic : event.getItems()) {
                graphic.setGraphicsOverlay(null);
              }
              break;
          }
        }
      });

      // The listener sees only later changes, so graphics already in the vector when it is wrapped
      // are attached here.
      for (Graphic graphic : mListenableListImpl) {
        graphic.setGraphicsOverlay(GraphicsOverlay.this);
      }
    }

    @Override
    public void add(int idx, Graphic graphic) {
      checkNull(graphic);
      mListenableListImpl.add(idx, graphic);
    }

    @Override
    public boolean add(Graphic graphic) {
      checkNull(graphic);
      return mListenableListImpl.add(graphic);
    }

    @Override
    public boolean addAll(int idx, Collection<? extends Graphic> graphics) {
      return mListenableListImpl.addAll(idx, graphics);
    }

    @Override
    public boolean addAll(Collection<? extends Graphic> graphics) {
      return mListenableListImpl.addAll(graphics);
    }

    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object graphic) {
      return mListenableListImpl.contains(graphic);
    }

    @Override
    public boolean containsAll(Collection<?> graphics) {
      return mListenableListImpl.containsAll(graphics);
    }

    @Override
    public Graphic get(int idx) {
      return mListenableListImpl.get(idx);
    }

    @Override
    public int indexOf(Object graphic) {
      return mListenableListImpl.indexOf(graphic);
    }

    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<Graphic> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object graphic) {
      return mListenableListImpl.lastIndexOf(graphic);
    }

    @Override
    public ListIterator<Graphic> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override
    public ListIterator<Graphic> listIterator(int idx) {
      return mListenableListImpl.listIterator(idx);
    }

    @Override
    public Graphic remove(int idx) {
      return mListenableListImpl.remove(idx);
    }

    @Override
    public boolean remove(Object graphic) {
      return mListenableListImpl.remove(graphic);
    }

    @Override
    public boolean removeAll(Collection<?> graphics) {
      return mListenableListImpl.removeAll(graphics);
    }

    @Override
    public boolean retainAll(Collection<?> graphics) {
      return mListenableListImpl.retainAll(graphics);
    }

    @Override
    public Graphic set(int idx, Graphic graphic) {
      checkNull(graphic);
      return mListenableListImpl.set(idx, graphic);
    }

    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    @Override
    public List<Graphic> subList(int fromIdx, int toIdx) {
      return mListenableListImpl.subList(fromIdx, toIdx);
    }

    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
      return mListenableListImpl.toArray(array);
    }

    @Override
    public void addListChangedListener(ListChangedListener<Graphic> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<Graphic> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    /**
     * Called only by the single-element add and set methods.
     */
    private void checkNull(Graphic graphic) {
      if (graphic == null) {
        throw new IllegalArgumentException(String.format("Parameter %s must not be null", "graphic"));
      }
    }

    @Override
    public void addListener(ListChangeListener<? super Graphic> listener) {
      mListenableListImpl.addListener(listener);
    }

    @Override
    public void removeListener(ListChangeListener<? super Graphic> listener) {
      mListenableListImpl.removeListener(listener);
    }

    @Override
    public boolean addAll(Graphic... elements) {
      return mListenableListImpl.addAll(elements);
    }

    @Override
    public boolean setAll(Graphic... elements) {
      return mListenableListImpl.setAll(elements);
    }

    @Override
    public boolean setAll(Collection<? extends Graphic> col) {
      return mListenableListImpl.setAll(col);
    }

    @Override
    public boolean removeAll(Graphic... elements) {
      return mListenableListImpl.removeAll(elements);
    }

    @Override
    public boolean retainAll(Graphic... elements) {
      return mListenableListImpl.retainAll(elements);
    }

    @Override
    public void remove(int from, int to) {
      mListenableListImpl.remove(from, to);
    }

    @Override
    public void addListener(InvalidationListener listener) {
      mListenableListImpl.addListener(listener);
    }

    @Override
    public void removeListener(InvalidationListener listener) {
      mListenableListImpl.removeListener(listener);
    }
  }
}
