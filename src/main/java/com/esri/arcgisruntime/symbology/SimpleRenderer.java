package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * {@link Renderer} which assigns a single symbol to all features or {@link Graphic}s it renders.
 */
public final class SimpleRenderer extends Renderer {

  private final CoreSimpleRenderer mCoreSimpleRenderer;
  /**
   * Holds the wrapper passed in or read first, so getSymbol returns the same instance each time.
   */
  private Symbol mSymbol;

  /**
   * Instantiate a new SimpleRenderer object by providing a CoreSimpleRenderer object that stores the properties of the
   * new instance.
   *
   * @param coreSimpleRenderer a CoreSimpleRenderer object
   * @return the new instance, or null if coreSimpleRenderer is null
   */
  public static SimpleRenderer createFromInternal(CoreSimpleRenderer coreSimpleRenderer) {
    return coreSimpleRenderer != null ? new SimpleRenderer(coreSimpleRenderer) : null;
  }

  /**
   * Creates an empty simple renderer.
   */
  public SimpleRenderer() {
    this(new CoreSimpleRenderer());
  }

  /**
   * Instantiate a new SimpleRenderer object by providing a Symbol.
   *
   * @param symbol Symbol of the renderer.
   */
  public SimpleRenderer(Symbol symbol) {
    // A null symbol is allowed and leaves the core renderer without a symbol.
    this(new CoreSimpleRenderer(symbol == null ? null :
        symbol.getInternal()));
    mSymbol = symbol;
  }

  /**
   * Instantiate a new SimpleRenderer object by providing a CoreSimpleRenderer object that stores the properties of the
   * new instance.
   *
   * @param coreSimpleRenderer a CoreSimpleRenderer object
   */
  private SimpleRenderer(CoreSimpleRenderer coreSimpleRenderer) {
    super(coreSimpleRenderer);
    mCoreSimpleRenderer = coreSimpleRenderer;
  }

  /**
   * Returns the symbol for features using this renderer.
   *
   * @param feature Feature for symbol request.
   *
   * @return Symbol for the passed in feature.
   */
  @Override
  public Symbol getSymbol(Feature feature) {
    // The feature must be non-null because its core object is needed for the lookup.
    Check.throwIfNull(feature, "feature");
    // The result is not cached; each call converts the core's answer afresh.
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleRenderer.getSymbolForFeature(feature.getInternal())); 
  }

  /**
   * Returns the symbol for a graphic using this renderer.
   *
   * @param graphic Graphic for symbol request.
   *
   * @return Symbol for the passed in graphic.
   */
  @Override
  public Symbol getSymbol(Graphic graphic) {
    // Same rule as for features: the graphic must be non-null before getInternal is called.
    Check.throwIfNull(graphic, "graphic");
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleRenderer.getSymbolForGraphic(graphic.getInternal()));
  }

  /**
   * Gets the symbol of the SimpleRenderer.
   *
   * @return renderer symbol
   */
  public Symbol getSymbol() {
    if (mSymbol == null) {
      // Filled lazily the first time, when the renderer was built from a core object or with a
      // null symbol.
      mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreSimpleRenderer.getSymbol());
    }
    return mSymbol;
  }

  /**
   * Sets the symbol for the SimpleRenderer.
   *
   * @param symbol Symbol to render.
   */
  public void setSymbol(Symbol symbol) {
    // Passing null clears the symbol on the core and in the cache alike.
    mCoreSimpleRenderer.setSymbol(symbol == null ? null : symbol.getInternal());
    mSymbol = symbol;
  }


  /**
   * Returns the renderer description.
   *
   * @return the description of the renderer
   */
  public String getDescription() {
    return mCoreSimpleRenderer.getDescription();
  }

  /**
   * Sets the description for the renderer.
   *
   * @param description The description of the renderer.
   */
  public void setDescription(String description) {
    mCoreSimpleRenderer.setDescription(description);
  }

  /**
   * Returns the label of the renderer.
   *
   * @return the label of the renderer
   */
  public String getLabel() {
    return mCoreSimpleRenderer.getLabel();
  }

  /**
   * Sets the label of the renderer.
   *
   * @param label The label of the renderer.
   */
  public void setLabel(String label) {
    mCoreSimpleRenderer.setLabel(label);
  }

  /**
   * Returns the internal Core object for this class.
   *
   * @return CoreSimpleRenderer object
   */
  @Override
  public CoreSimpleRenderer getInternal() {
    return mCoreSimpleRenderer;
  }
}
