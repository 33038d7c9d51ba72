package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.jni.CoreRendererSceneProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * The base class for all renderers.
 * <p>
 * It contains several properties that are common to all renderers, but its subclasses specify these properties.
 */
public abstract class Renderer implements JsonSerializable {

  /** The internal implementation. */
  private final CoreRenderer mCoreRenderer;
  /**
   * Built on first call and then reused, so every caller gets the same read-only map.
   */
  private Map<String, Object> mUnknownJson;
  /**
   * Same lazy, read-only caching as the unknown JSON map.
   */
  private Map<String, Object> mUnsupportedJson;
  /**
   * Cached wrapper. If core returns no scene properties this stays null and each
   * getSceneProperties call asks core again.
   */
  private SceneProperties mSceneProperties;

  /**
   * base class constructor.
   *
   * @param coreRenderer The internal implementation object
   */
  protected Renderer(CoreRenderer coreRenderer) {
    // No null check here; subclasses must pass a core renderer, since every method dereferences
    // it.
    mCoreRenderer = coreRenderer;
  }

  /**
   * Creates a Renderer from its JSON definition.
   *
   * @param json The JSON definition
   * @return Renderer object
   */
  public static Renderer fromJson(String json) {
    // Null or empty JSON is rejected before core parsing. The converter returns the public type
    // matching the parsed core renderer.
    Check.throwIfNullOrEmpty(json, "json");
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(CoreRenderer.fromJSON(json));
  }

  @Override
  public String toJson() {
    // Serialization comes wholly from core; the cached unknown and unsupported maps play no part
    // in it.
    return mCoreRenderer.toJSON();
  }

  /**
   * Returns unknown JSON values.
   *
   * @return unknown JSON
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Wrapped unmodifiable, so callers cannot add or remove entries through this map.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreRenderer.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns unsupported JSON values.
   *
   * @return unsupported JSON
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreRenderer.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets the symbol that matches the input DynamicEntity.
   *
   * @param dynamicEntity DynamicEntity for which you want to get the symbol
   * @return symbol that matches the input DynamicEntity
   */
  @SuppressWarnings("unused")
  public Symbol getSymbol(DynamicEntity dynamicEntity) {
    // Fails with NullPointerException before getInternal would be called on null.
    Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForDynamicEntity(dynamicEntity.getInternal()));
  }

  /**
   * Gets the symbol that matches the input DynamicEntity, and the ability to apply attributeOverrides.
   *
   * @param dynamicEntity           DynamicEntity for which you want to get the symbol
   * @param applyAttributeOverrides True if the resulting symbol should reflect attribute overrides
   * @return symbol that matches the input DynamicEntity
   */
  @SuppressWarnings("unused")
  public Symbol getSymbol(DynamicEntity dynamicEntity, boolean applyAttributeOverrides) {
    // Same null rule as the one-argument overload. The flag is passed to core unchanged.
    Objects.requireNonNull(dynamicEntity, Check.nullMessage("dynamicEntity"));
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForDynamicEntityWithAttributeOverrides(dynamicEntity.getInternal(), applyAttributeOverrides));
  }

  /**
   * Gets the symbol that matches the DynamicEntityObservation.
   *
   * @param dynamicEntityObservation DynamicEntityObservation for which you want to get the symbol
   * @return symbol that matches the input DynamicEntityObservation
   */
  @SuppressWarnings("unused")
  public Symbol getSymbol(DynamicEntityObservation dynamicEntityObservation) {
    // Null observation is rejected with NullPointerException before it is dereferenced.
    Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForDynamicEntityObservation(dynamicEntityObservation.getInternal()));
  }

  /**
   * Gets the symbol that matches the DynamicEntityObservation and has attributeOverride symbology flag set.
   *
   * @param dynamicEntityObservation DynamicEntityObservation for which you want to get the symbol
   * @param applyAttributeOverrides  Flag to apply attribute value overrides.
   * @return symbol that matches the input DynamicEntityObservation
   */
  @SuppressWarnings("unused")
  public Symbol getSymbol(DynamicEntityObservation dynamicEntityObservation, boolean applyAttributeOverrides) {
    // Same null rule as the one-argument observation overload; the flag goes to core unchanged.
    Objects.requireNonNull(dynamicEntityObservation, Check.nullMessage("dynamicEntityObservation"));
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForDynamicEntityObservationWithAttributeOverrides(dynamicEntityObservation.getInternal(), applyAttributeOverrides));
  }

  /**
   * Gets the symbol that matches the input feature.
   *
   * @param feature feature for which you want to get symbol
   * @return symbol for feature
   */
  public abstract Symbol getSymbol(Feature feature);

  /**
   * Gets the symbol that matches the input graphic.
   *
   * @param graphic graphic for which you want to get symbol
   * @return symbol for graphic
   */
  public abstract Symbol getSymbol(Graphic graphic);

  /**
   * Gets the symbol that matches the input feature and has attributeOverride symbology flag set.
   *
   * @param feature                Feature for which you want to get the symbol
   * @param applyAttributeOverride Flag the renderer will apply attribute value overrides.
   * @return symbol for feature
   */
  public Symbol getSymbol(Feature feature, boolean applyAttributeOverride) {
    // Checked before feature.getInternal() so a null feature fails here, not inside core.
    Check.throwIfNull(feature, "feature");
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForFeatureWithAttributeOverrides(feature.getInternal(), applyAttributeOverride));
  }

  /**
   * Gets the symbol that matches the input graphic and has attributeOverride symbology flag set.
   *
   * @param graphic                Graphic for which you want to get the symbol
   * @param applyAttributeOverride Flag the renderer will apply attribute value overrides.
   * @return symbol for graphic
   */
  public Symbol getSymbol(Graphic graphic, boolean applyAttributeOverride) {
    // Checked before graphic.getInternal() so a null graphic fails here, not inside core.
    Check.throwIfNull(graphic, "graphic");
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getSymbolForGraphicWithAttributeOverrides(graphic.getInternal(), applyAttributeOverride));
  }

  /**
   * The rotation type property of the renderer.
   *
   * @return current rotation type property
   */
  public RotationType getRotationType() {
    // return public type converted from internal
    return CoreTypeConverterUtil.convertToPublic(mCoreRenderer.getRotationType());
  }

  /**
   * Determines how symbols in the renderer should be rotated using the renderer's rotation expression.
   *
   * @param rotationType Rotation type
   */
  public void setRotationType(RotationType rotationType) {
    // Null is rejected with IllegalArgumentException before conversion to the core enum.
    if (rotationType == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "rotationType"));
    }
    mCoreRenderer.setRotationType(CoreTypeConverterUtil.convertToInternal(rotationType));
  }

  /**
   * The expression used to derive the rotation angle of the symbol.
   * <p>
   * The string is in standard arcade syntax, for example: `$feature.Angle`
   *
   * @return current rotation expression
   */
  public String getRotationExpression() {
    return mCoreRenderer.getRotationExpression();
  }

  /**
   * The expression used to derive the rotation angle of the symbol.
   * <p>
   * The string is in standard arcade syntax, for example: `$feature.Angle`
   *
   * @param rotationExpression Rotation expression
   */
  public void setRotationExpression(String rotationExpression) {
    // Passed to core without checks; how null or empty text is handled is up to core.
    mCoreRenderer.setRotationExpression(rotationExpression);
  }

  /**
   * Returns SceneProperties object.
   *
   * @return SceneProperties
   */
  public SceneProperties getSceneProperties() {
    if (mSceneProperties == null) {
      // A null core result becomes a null wrapper and is not cached.
      mSceneProperties = SceneProperties.createFromInternal(mCoreRenderer.getSceneProperties());
    }
    return mSceneProperties;
  }

  /**
   * Returns the internal JNI instance.
   *
   * @return internal implementation
   */
  public CoreRenderer getInternal() {
    return mCoreRenderer;
  }

  /**
   * Thin wrapper holding no state of its own. Every getter reads core, so values always reflect
   * the core object.
   */
  public final static class SceneProperties {
    private final CoreRendererSceneProperties mCoreRendererSceneProperties;

    public static SceneProperties createFromInternal(CoreRendererSceneProperties coreRendererSceneProperties) {
      // Null core input gives a null wrapper instead of a wrapper around null.
      return coreRendererSceneProperties != null ? new SceneProperties(coreRendererSceneProperties) : null;
    }

    private SceneProperties(CoreRendererSceneProperties coreRendererSceneProperties) {
      mCoreRendererSceneProperties = coreRendererSceneProperties;
    }

    /**
     * Sets the extrusion expression defined using Arcade.
     *
     * @param extrusionExpression Sets the extrusion expression
     */
    public void setExtrusionExpression(String extrusionExpression) {
      // Expressions go to core unchecked, unlike extrusion mode, which rejects null.
      mCoreRendererSceneProperties.setExtrusionExpression(extrusionExpression);
    }

    /**
     * Gets the extrusion expression defined using Arcade.
     *
     * @return extrusion expression.
     */
    public String getExtrusionExpression() {
      return mCoreRendererSceneProperties.getExtrusionExpression();
    }

    /**
     * Sets how the features will be extruded in 3D space.
     *
     * @param extrusionMode ExtrusionMode
     */
    @SuppressWarnings("unused")
    public void setExtrusionMode(ExtrusionMode extrusionMode) {
      // Null would have no core counterpart, so it is rejected before conversion.
      Check.throwIfNull(extrusionMode, "extrusionMode");
      // convert and delegate to internal
      mCoreRendererSceneProperties.setExtrusionMode(CoreTypeConverterUtil.convertToInternal(extrusionMode));
    }

    /**
     * Gets how the features will be extruded in 3D space.
     *
     * @return ExtrusionMode
     */
    public ExtrusionMode getExtrusionMode() {
      // convert and delegate to internal
      return CoreTypeConverterUtil.convertToPublic(mCoreRendererSceneProperties.getExtrusionMode());
    }

    /**
     * Defines the heading of 3d symbols using an arcade expression.
     *
     * @param headingExpression Arcade expression that returns a value used to define heading
     */
    @SuppressWarnings("unused")
    public void setHeadingExpression(String headingExpression) {
      mCoreRendererSceneProperties.setHeadingExpression(headingExpression);
    }

    /**
     * Gets the heading expression.
     * <p>
     * Defines the heading of 3d symbols using an arcade expression.
     *
     * @return Arcade expression that returns a value used to define heading
     */
    @SuppressWarnings("unused")
    public String getHeadingExpression() {
      return mCoreRendererSceneProperties.getHeadingExpression();
    }

    /**
     * Defines the pitch of 3d symbols using arcade expression.
     *
     * @param pitchExpression Arcade expression that returns a value used to define pitch
     */
    @SuppressWarnings("unused")
    public void setPitchExpression(String pitchExpression) {
      mCoreRendererSceneProperties.setPitchExpression(pitchExpression);
    }

    /**
     * Gets the pitch expression.
     * <p>
     * Defines the pitch of 3d symbols using arcade expression.
     *
     * @return Arcade expression that returns a value used to define pitch
     */
    @SuppressWarnings("unused")
    public String getPitchExpression() {
      return mCoreRendererSceneProperties.getPitchExpression();
    }

    /**
     * Defines the roll of 3d symbols using an arcade expression.
     *
     * @param rollExpression Arcade expression that returns a value used to define roll
     */
    @SuppressWarnings("unused")
    public void setRollExpression(String rollExpression) {
      mCoreRendererSceneProperties.setRollExpression(rollExpression);
    }

    /**
     * Gets the roll expression.
     * <p>
     * Defines the roll of 3d symbols using an arcade expression.
     *
     * @return Arcade expression that returns a value used to define roll
     */
    @SuppressWarnings("unused")
    public String getRollExpression() {
      return mCoreRendererSceneProperties.getRollExpression();
    }


    /**
     * Returns the internal JNI instance.
     *
     * @return internal implementation
     */
    public CoreRendererSceneProperties getInternal() {
      return mCoreRendererSceneProperties;
    }

    /**
     * Converted to and from core by CoreTypeConverterUtil in the extrusion mode getter and setter.
     */
    public enum ExtrusionMode {

      /**
       * Planar features lying on the z=0 plane will be elevated to 3d.
       * Planar features with z coordinate values will need an absolute height value defined using an attribute value or arcade expression.
       */
      ABSOLUTE_HEIGHT,

      /**
       * A base height value is used to elevate planar polygons using an attribute value or arcade expression.
       * The value is added to any existing z coordinate value.
       */
      BASE_HEIGHT,

      /**
       * Extrusion value is calculated as max polygon stop height minus min polygon start height.
       */
      MAXIMUM,


      /**
       * Planar features lying on the z=0 plane are extruded using a height value from an attribute
       * field or given by expression. Value will be added to any z values.
       */
      MINIMUM,

      /**
       * Extrusion is not applied to the feature.
       */
      NONE
    }

  }

}
