package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreTravelMode;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Defines a transportation mode, such as driving a car or delivery truck, walking as a pedestrian, or using public
 * transit, that can be used to customize network analysis.
 */
public final class TravelMode {

  /**
   * The core object owns all state, and the getters and setters pass through to it. The two lists
   * below are the exception: each is wrapped once and cached.
   */
  private final CoreTravelMode mCoreTravelMode;
  private List<String> mRestrictionAttributeNames;
  private List<AttributeParameterValue> mAttributeParameterValues;

  /**
   * Constructs an instance of a TravelMode from an internal ArcGIS Runtime Core instance.
   *
   * @param coreTravelMode an internal ArcGIS Runtime Core instance.
   * @return {@link TravelMode} equivalent of the internal ArcGIS Runtime Core instance, or null if coreTravelMode is
   * null
   */
  public static TravelMode createFromInternal(CoreTravelMode coreTravelMode) {
    // Null in gives null out, rather than a TravelMode around a null core.
    return coreTravelMode != null ? new TravelMode(coreTravelMode) : null;
  }

  /**
   * Constructs an instance of a TravelMode.
   */
  public TravelMode() {
    // Starts from a new core travel mode with the core's own defaults; nothing is set on the Java
    // side.
    this(new CoreTravelMode());
  }

  /**
   * No null check here. Both callers pass a non-null core travel mode.
   */
  private TravelMode(CoreTravelMode coreTravelMode) {
    mCoreTravelMode = coreTravelMode;
  }

  /**
   * Retrieves the name of the mode.
   *
   * @return The name of the mode
   */
  public String getName() {
    return mCoreTravelMode.getName();
  }

  /**
   * Sets the name of the mode.
   *
   * @param name The name of the mode
   */
  public void setName(String name) {
    mCoreTravelMode.setName(name);
  }

  /**
   * Retrieves the description of the mode.
   *
   * @return The description of the mode
   */
  public String getDescription() {
    return mCoreTravelMode.getDescription();
  }

  /**
   * Sets the description of the mode for users.
   *
   * @param description The description of the mode
   */
  public void setDescription(String description) {
    mCoreTravelMode.setDescription(description);
  }

  /**
   * Retrieves the type of the travel mode.
   *
   * @return The type of the travel mode
   */
  public String getType() {
    return mCoreTravelMode.getType();
  }

  /**
   * Sets the type of the travel mode.
   *
   * @param type The type of the travel mode
   */
  public void setType(String type) {
    mCoreTravelMode.setType(type);
  }

  /**
   * Retrieves the impedance attribute name.
   *
   * @return The impedance attribute name
   */
  public String getImpedanceAttributeName() {
    return mCoreTravelMode.getImpedanceAttributeName();
  }

  /**
   * Sets the impedance attribute name.
   *
   * @param impedanceAttributeName The impedance attribute name
   */
  public void setImpedanceAttributeName(String impedanceAttributeName) {
    mCoreTravelMode.setImpedanceAttributeName(impedanceAttributeName);
  }

  /**
   * Retrieves the name of the Time attribute.
   *
   * @return Name of the Time attribute
   */
  public String getTimeAttributeName() {
    return mCoreTravelMode.getTimeAttributeName();
  }

  /**
   * Sets the name of the Time attribute.
   *
   * @param timeAttributeName Name of the Time attribute
   */
  public void setTimeAttributeName(String timeAttributeName) {
    mCoreTravelMode.setTimeAttributeName(timeAttributeName);
  }

  /**
   * Retrieves the name of the Distance attribute.
   *
   * @return The Name of the Distance attribute
   */
  public String getDistanceAttributeName() {
    return mCoreTravelMode.getDistanceAttributeName();
  }

  /**
   * Sets the name of the Distance attribute.
   *
   * @param distanceAttributeName The Name of the Distance attribute
   */
  public void setDistanceAttributeName(String distanceAttributeName) {
    mCoreTravelMode.setDistanceAttributeName(distanceAttributeName);
  }

  /**
   * Returns a list of restrictions indicating which network elements are restricted from use while routing.
   *
   * @return A list of restrictions indicating which network elements are restricted from use while routing
   */
  public List<String> getRestrictionAttributeNames() {
    if (mRestrictionAttributeNames == null) {
      // Wrapped on the first call. The same List instance is returned afterwards, so all callers
      // share it.
      mRestrictionAttributeNames = new ListImpl<>(mCoreTravelMode.getRestrictionAttributeNames());
    }
    return mRestrictionAttributeNames;
  }

  /**
   * Retrieves the list of key parameter-value pairs to modify model attribute values.
   *
   * @return A list of key parameter-value pairs to modify model attribute values
   */
  public List<AttributeParameterValue> getAttributeParameterValues() {
    if (mAttributeParameterValues == null) {
      // Same caching as getRestrictionAttributeNames: one shared List instance after the first
      // call.
      mAttributeParameterValues = new ListImpl<>(mCoreTravelMode.getAttributeParameterValues());
    }
    return mAttributeParameterValues;
  }

  /**
   * Retrieves the policy for dealing with U turns.
   *
   * @return The policy for dealing with U turns
   */
  public UTurnPolicy getUTurnPolicy() {
    // Values are translated through RoutingCoreTypeConverterUtil in both directions, so
    // UTurnPolicy must stay in step with it.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreTravelMode.getUTurnPolicy());
  }

  /**
   * Sets the policy for dealing with U turns.
   *
   * @param uturnPolicy The policy for dealing with U turns.
   */
  public void setUTurnPolicy(UTurnPolicy uturnPolicy) {
    mCoreTravelMode.setUTurnPolicy(RoutingCoreTypeConverterUtil.convertToInternal(uturnPolicy));
  }

  /**
   * Retrieves whether streets can be prioritized by road hierarchy.
   *
   * @return Whether streets can be prioritized by road hierarchy
   */
  public boolean isUseHierarchy() {
    // Bean-style "is" name for a boolean. The core accessor is getUseHierarchy.
    return mCoreTravelMode.getUseHierarchy();
  }

  /**
   * Sets whether streets can be prioritized by road hierarchy.
   *
   * @param useHierarchy Whether streets can be prioritized by road hierarchy.
   */
  public void setUseHierarchy(boolean useHierarchy) {
    mCoreTravelMode.setUseHierarchy(useHierarchy);
  }

  /**
   * Retrieves the amount of precision used for writing the service's output geometry.
   *
   * @return The amount of precision used for writing the service's output geometry
   */
  public double getOutputGeometryPrecision() {
    return mCoreTravelMode.getOutputGeometryPrecision();
  }

  /**
   * Sets the amount of precision used for writing the service's output geometry.
   *
   * @param outputGeometryPrecision The amount of precision used for writing the service's output geometry.
   */
  public void setOutputGeometryPrecision(double outputGeometryPrecision) {
    mCoreTravelMode.setOutputGeometryPrecision(outputGeometryPrecision);
  }

  /**
   * Gets the internal ArcGIS Runtime Core instance of this object.
   *
   * @return internal ArcGIS Runtime Core instance
   */
  public CoreTravelMode getInternal() {
    // Returns the wrapped core object itself. Changes made through it show up in this wrapper's
    // pass-through getters.
    return mCoreTravelMode;
  }

}
