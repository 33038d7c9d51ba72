package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListImplWithObserver;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * A sublayer of ArcGISMapImageLayer. An ArcGISMapImageLayer can contain multiple ArcGISMapImageSublayers stacked on
 * top of each other, a base layer and/or zero or more overlaying thematic layers, which collectively form an image.
 */
public final class ArcGISMapImageSublayer extends ArcGISSublayer {

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer>() {
    @Override
    public ArcGISMapImageSublayer wrap(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer) {
      // Cache-created wrappers skip self-registration (false). The public constructors pass true.
      return new ArcGISMapImageSublayer(coreArcGISMapImageSublayer, false);
    }
  };
  private final CoreArcGISMapImageSublayer mCoreArcGISMapImageSublayer;
  private static final WeakRefWrapperCache<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Create an ArcGISMapImageSublayer wrapper from a CoreArcGISMapImageSublayer.
   *
   * @param coreArcGISMapImageSublayer the core copy of the map image sublayer
   */
  public static ArcGISMapImageSublayer createFromInternal(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer) {
    // Null in gives null out. Otherwise the cache returns the existing wrapper for this core
    // sublayer, or makes one.
    return (coreArcGISMapImageSublayer != null) ? WRAPPER_CACHE.getWrapper(coreArcGISMapImageSublayer) : null;
  }

  /**
   * Creates a new instance of a sublayer with provided ID.
   *
   * @param id the id of the sublayer
   */
  public ArcGISMapImageSublayer(int id) {
    // A negative id throws inside the helper before any wrapper is built.
    this(createCoreArcGISMapImageSublayer(id), true);
  }

  /**
   * Creates a new instance of a sublayer based on external sublayer source (sublayer source is a layer from e.g.
   * ArcGISMapImageLayer or ArcGISFeatureLayer.
   *
   * @param id             the id of the sublayer
   * @param sublayerSource the sublayer source
   */
  public ArcGISMapImageSublayer(int id, SublayerSource sublayerSource) {
    this(createCoreArcGISMapImageSublayer(id, sublayerSource), true);
    // Field initializers run inside the delegated constructor, so mSublayerSource = null has
    // already happened by now. This assignment therefore stands, and getSource() returns the given
    // object instead of converting from the core sublayer.
    mSublayerSource = sublayerSource;
  }


  /**
   * Sets the renderer for this sublayer.
   *
   * @param renderer the new renderer
   * @throws IllegalArgumentException - if the method argument is {@code null}
   */
  @Override
  public void setRenderer(Renderer renderer) {
    // A null renderer throws before either the base class or the core sublayer changes. The base
    // class is updated first, then the core sublayer.
    Check.throwIfNull(renderer, "renderer");
    super.setRenderer(renderer);
    mCoreArcGISMapImageSublayer.setRenderer(renderer.getInternal());
  }

  /**
   * Sets the opacity. Valid opacity ranges from 0 to 1 inclusive.
   *
   * @param opacity - opacity value
   */
  public void setOpacity(float opacity) {
    // 0 and 1 are accepted. For example, 1.5f or -0.1f throws and the core sublayer keeps its old
    // opacity.
    Check.throwIfNotInRange(opacity, "opacity", 0d, 1d);
    mCoreArcGISMapImageSublayer.setOpacity(opacity);
  }

  /**
   * Sets whether symbol scales in this sublayer will be affected by MapView scale.
   *
   * @param scaleSymbols indicates whether the sublayer will be affected by MapView scale
   */
  public void setScaleSymbols(boolean scaleSymbols) {
    mCoreArcGISMapImageSublayer.setScaleSymbols(scaleSymbols);
  }

  /**
   * Sets the highest scale values for which the sublayer will be drawn. A setting of 0 means the layer is always
   * visible when scrolling in.
   * If the min scale is also a non-zero value, the value should be larger than the min scale.
   *
   * @param maxScale the highest scale value
   */
  public void setMaxScale(double maxScale) {
    mCoreArcGISMapImageSublayer.setMaxScale(maxScale);
  }

  /**
   * Sets the lowest scale values for which the sublayer will be drawn. A setting of 0 means the layer is always
   * visible when scrolling out.
   * If the max scale is also a non-zero value, the value should be smaller than the max scale
   *
   * @param minScale the lowest scale value
   */
  public void setMinScale(double minScale) {
    mCoreArcGISMapImageSublayer.setMinScale(minScale);
  }

  /**
   * Sets the labels enabled state of this sublayer.
   *
   * @param labelsEnabled indicates whether labels are enabled for this sublayer
   */
  public void setLabelsEnabled(boolean labelsEnabled) {
    mCoreArcGISMapImageSublayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * Sets the definition expression on this sublayer. If you are setting the definition expression on an ArcGISMapImageSublayer
   * that is based on a data source for the sublayer, the dataset must be added to the map as a layer before this operation can be
   * done.
   *
   * @param definitionExpression the query clause for the definition expression. If null is specified, there will be no definition query
   */
  public void setDefinitionExpression(String definitionExpression) {
    mCoreArcGISMapImageSublayer.setDefinitionExpression(definitionExpression);
  }

  /**
   * Lazy loaded properties.
   */
  private SublayerSource mSublayerSource = null;

  /**
   * Returns the source of this sublayer, such as an {@link com.esri.arcgisruntime.layers.ArcGISMapImageLayer} or {@link
   * com.esri.arcgisruntime.layers.ArcGISFeatureLayer}.
   *
   * @return the source of this sublayer
   */
  public SublayerSource getSource() {

    // Converted on first call and reused after that. If the conversion yields null, the next call
    // retries.
    if (mSublayerSource == null) {
      mSublayerSource = CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapImageSublayer.getSource());
    }
    return mSublayerSource;
  }

  /**
   * Constructs a public ArcGisMapImageSubLayer based on a CoreMapImageSubLayer.
   */
  private ArcGISMapImageSublayer(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer, boolean addToCache) {
    super(coreArcGISMapImageSublayer);
    mCoreArcGISMapImageSublayer = coreArcGISMapImageSublayer;
    // Registering lets createFromInternal on this core sublayer return this instance.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISMapImageSublayer);
    }
  }

  /**
   * Local method to create a CoreArcGISMapImageSublayer.
   */
  private static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayer(int id) {
    // Id 0 is accepted; only negative ids throw.
    Check.throwIfNegative(id, "id");
    return new CoreArcGISMapImageSublayer(id);
  }

  /**
   * Local method to create a CoreArcGISMapImageSublayer.
   */
  private static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayer(int id, SublayerSource sublayerSource) {
    Check.throwIfNegative(id, "id");
    Check.throwIfNull(sublayerSource, "sublayerSource");
    return new CoreArcGISMapImageSublayer(id, sublayerSource.getInternal());
  }

  @Override
  public CoreArcGISMapImageSublayer getInternal() {
    return mCoreArcGISMapImageSublayer;
  }

  /**
   * Sets the sublayer’s name.
   *
   * @param name the name of the sublayer
   */
  public void setName(String name) {
    mCoreArcGISMapImageSublayer.setName(name);
  }

  @Override
  public ArcGISMapImageSublayer copy() {
    // The core sublayer is cloned and wrapped through the cache, then copyTo brings over the state
    // held by the base class.
    final ArcGISMapImageSublayer copy = createFromInternal((CoreArcGISMapImageSublayer) mCoreArcGISMapImageSublayer.clone());
    super.copyTo(copy);
    return copy;
  }

  /**
   * Defines the labels for this sublayer. This property is mutable.
   * If you are setting the label definitions on an ArcGISMapImageSublayer that is based on a data source for the
   * ArcGISMapImageSublayer, the dataset must be added to the map as a layer before this operation can be done.
   */
  private ListImpl<LabelDefinition> mLabelDefinitions;

  public List<LabelDefinition> getLabelDefinitions() {
    if (mLabelDefinitions == null) {
      // Created once on first call. Any change to the list pushes the whole list back to the core
      // sublayer. onModified reads mLabelDefinitions, which is already assigned by the time a
      // change can happen.
      mLabelDefinitions = new ListImplWithObserver<LabelDefinition>(mCoreArcGISMapImageSublayer.getLabelDefinitions()) {
        @Override
        public void onModified() {
          mCoreArcGISMapImageSublayer.setLabelDefinitions(mLabelDefinitions.getInternal());
        }
      };
    }
    return mLabelDefinitions;
  }
  /**
   * Gets the {@link ServiceFeatureTable} for this {@link ArcGISMapImageSublayer}.
   */
  private ServiceFeatureTable mServiceFeatureTable;

  public ServiceFeatureTable getTable() {
    // Wrapped on first call and reused. A null result is retried on the next call.
    if (mServiceFeatureTable == null) {
      mServiceFeatureTable = ServiceFeatureTable.createFromInternal(mCoreArcGISMapImageSublayer.getTable());
    }
    return mServiceFeatureTable;
  }


}
