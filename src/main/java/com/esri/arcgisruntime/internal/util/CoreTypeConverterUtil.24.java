package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.CodedValueDomainDescription;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.ContingentValuesDefinition;
import com.esri.arcgisruntime.data.ContingentValuesResult;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.CubicBezierSegment;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Distance;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreAttributeParameterValue;
import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleParameters;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.jni.CoreBookmark;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreCameraController;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityParameters;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityResult;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityRoute;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreClusteringFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreColorRamp;
import com.esri.arcgisruntime.internal.jni.CoreColormap;
import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentNullValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.jni.CoreCostAttribute;
import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreDirectionEvent;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuver;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessage;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreDistance;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.DisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.BasemapStyleParameters;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.labeling.ArcadeLabelExpression;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.reduction.ClusteringFeatureReduction;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.GlobeCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitGeoElementCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitLocationCameraController;
import com.esri.arcgisruntime.mapping.view.TransformationMatrixCameraController;
import com.esri.arcgisruntime.raster.BlendRenderer;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.raster.Colormap;
import com.esri.arcgisruntime.raster.ColormapRenderer;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.DictionaryRenderer;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;
import com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage;

/**
 * Converts internal core objects into their public counterparts.
 */
public final class CoreTypeConverterUtil {

  // This list is ordered alphabetically
  // ==========================================
  // *** CORE TO PUBLIC ***
  // ==========================================
  public static ArcadeLabelExpression convertToPublic(CoreArcadeLabelExpression coreArcadeLabelExpression) {
    // Which overload runs is chosen at compile time from the argument's declared type, not its
    // runtime class. A core object held in a base-typed reference therefore reaches one of the
    // dispatching overloads below, not a subtype-specific one.
    return ArcadeLabelExpression.createFromInternal(coreArcadeLabelExpression);
  }

  public static AreaUnit convertToPublic(CoreAreaUnit coreAreaUnit) {
    return AreaUnit.createFromInternal(coreAreaUnit);
  }

  public static Attachment convertToPublic(com.esri.arcgisruntime.internal.jni.CoreAttachment
      coreAttachment) {
    return Attachment.createFromInternal(coreAttachment);
  }

  public static AttachmentsPopupElement convertToPublic(CoreAttachmentsPopupElement coreAttachmentsPopupElement) {
    return AttachmentsPopupElement.createFromInternal(coreAttachmentsPopupElement);
  }

  public static AttributeParameterValue convertToPublic(CoreAttributeParameterValue
      coreAttributeParameterValue) {
    return AttributeParameterValue.createFromInternal(coreAttributeParameterValue);
  }

  public static BackgroundGrid convertToPublic(CoreBackgroundGrid coreBackgroundGrid) {
    return BackgroundGrid.createFromInternal(coreBackgroundGrid);
  }

  public static Basemap convertToPublic(CoreBasemap coreBasemap) {
    return Basemap.createFromInternal(coreBasemap);
  }

  public static BasemapStyleParameters convertToPublic(CoreBasemapStyleParameters coreBasemapStyleParameters) {
    return BasemapStyleParameters.createFromInternal(coreBasemapStyleParameters);
  }

  public static BingMapsLayer convertToPublic(CoreBingMapsLayer coreBingMapsLayer) {
    return BingMapsLayer.createFromInternal(coreBingMapsLayer);
  }

  public static BlendRenderer convertToPublic(CoreBlendRenderer coreBlendRenderer) {
    return BlendRenderer.createFromInternal(coreBlendRenderer);
  }

  public static Bookmark convertToPublic(CoreBookmark coreBookmark) {
    return Bookmark.createFromInternal(coreBookmark);
  }

  public static Camera convertToPublic(CoreCamera coreCamera) {
    return Camera.createFromInternal(coreCamera);
  }

  /**
   * Returns the public controller matching the core controller's reported object type, or null for
   * a null argument. Any type without a case here throws, so a new controller kind needs its own
   * case.
   */
  public static CameraController convertToPublic(CoreCameraController coreCameraController) {

    CameraController retVal = null;
    // Without this check, getObjectType would be called on null; null input returns null and no
    // factory is called.
    if (coreCameraController != null) {
      // Each cast below depends on getObjectType agreeing with the runtime class. If they
      // disagree, the cast throws ClassCastException.
      switch (coreCameraController.getObjectType()) {
        case GLOBECAMERACONTROLLER:
          retVal = GlobeCameraController.createFromInternal((CoreGlobeCameraController) coreCameraController);
          break;
        case ORBITGEOELEMENTCAMERACONTROLLER:
          retVal = OrbitGeoElementCameraController.createFromInternal(
              (CoreOrbitGeoElementCameraController) coreCameraController);
          break;
        case ORBITLOCATIONCAMERACONTROLLER:
          retVal = OrbitLocationCameraController.createFromInternal(
              (CoreOrbitLocationCameraController) coreCameraController);
          break;
        case TRANSFORMATIONMATRIXCAMERACONTROLLER:
          retVal = TransformationMatrixCameraController.createFromInternal(
              (CoreTransformationMatrixCameraController) coreCameraController);
          break;
        // The exception message includes the core object's string form, so the rejected object
        // appears in the error.
        default:
          throw new UnsupportedOperationException("Conversion from CoreCameraController " + coreCameraController +
              " to CameraController is not supported.");
      }
    }

    return retVal;
  }

  public static ClassBreaksRenderer convertToPublic(CoreClassBreaksRenderer coreClassBreaksRenderer) {
    return ClassBreaksRenderer.createFromInternal(coreClassBreaksRenderer);
  }

  public static ClassBreaksRenderer.ClassBreak convertToPublic(CoreClassBreak coreClassBreak) {
    return ClassBreaksRenderer.ClassBreak.createFromInternal(coreClassBreak);
  }

  public static ClosestFacilityParameters convertToPublic(CoreClosestFacilityParameters
      coreClosestFacilityParameters) {
    return ClosestFacilityParameters.createFromInternal(coreClosestFacilityParameters);
  }

  public static ClosestFacilityResult convertToPublic(CoreClosestFacilityResult coreClosestFacilityResult) {
    return ClosestFacilityResult.createFromInternal(coreClosestFacilityResult);
  }

  public static ClosestFacilityRoute convertToPublic(CoreClosestFacilityRoute coreClosestFacilityRoute){
    return ClosestFacilityRoute.createFromInternal(coreClosestFacilityRoute);
  }

  public static ClosestFacilityTaskInfo convertToPublic(CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo){
    return ClosestFacilityTaskInfo.createFromInternal(coreClosestFacilityTaskInfo);
  }

  public static ClusteringFeatureReduction convertToPublic(CoreClusteringFeatureReduction coreClusteringFeatureReduction){
    return ClusteringFeatureReduction.createFromInternal(coreClusteringFeatureReduction);
  }

  public static CodedValue convertToPublic(CoreCodedValue coreCodedValue){
    return CodedValue.createFromInternal(coreCodedValue);
  }

  public static CodedValueDescription convertToPublic(CoreCodedValueDescription coreCodedValueDescription){
    return CodedValueDescription.createFromInternal(coreCodedValueDescription);
  }

  public static CodedValueDomain convertToPublic(CoreCodedValueDomain coreCodedValueDomain){
    return CodedValueDomain.createFromInternal(coreCodedValueDomain);
  }

  public static CodedValueDomainDescription convertToPublic(CoreCodedValueDomainDescription coreCodedValueDomainDescription){
    return CodedValueDomainDescription.createFromInternal(coreCodedValueDomainDescription);
  }

  public static ColorRamp convertToPublic(CoreColorRamp coreColorRamp){
    return ColorRamp.createFromInternal(coreColorRamp);
  }

  public static Colormap convertToPublic(CoreColormap coreColormap){
    return Colormap.createFromInternal(coreColormap);

  }

  public static ColormapRenderer convertToPublic(CoreColormapRenderer coreColormapRenderer){
    return ColormapRenderer.createFromInternal(coreColormapRenderer);
  }

  public static CompositeSymbol convertToPublic(CoreCompositeSymbol coreCompositeSymbol) {
    return CompositeSymbol.createFromInternal(coreCompositeSymbol);
  }

  public static Contingency convertToPublic(CoreContingency coreContingency){
    return Contingency.createFromInternal(coreContingency);
  }

  public static ContingencyConstraintViolation convertToPublic(CoreContingencyConstraintViolation coreContingencyConstraintViolation){
    return ContingencyConstraintViolation.createFromInternal(coreContingencyConstraintViolation);
  }

  /**
   * A reference declared as CoreContingentAnyValue binds here. One declared as CoreContingentValue
   * binds to the dispatching overload below, which calls this same factory.
   */
  public static ContingentAnyValue convertToPublic(CoreContingentAnyValue coreContingentAnyValue){
    return ContingentAnyValue.createFromInternal(coreContingentAnyValue);
  }

  public static ContingentCodedValue convertToPublic(CoreContingentCodedValue coreContingentCodedValue){
    return ContingentCodedValue.createFromInternal(coreContingentCodedValue);
  }

  public static ContingentNullValue convertToPublic(CoreContingentNullValue coreContingentNullValue){
    return ContingentNullValue.createFromInternal(coreContingentNullValue);
  }

  public static ContingentRangeValue convertToPublic(CoreContingentRangeValue coreContingentRangeValue){
    return ContingentRangeValue.createFromInternal(coreContingentRangeValue);
  }

  /**
   * Only the four contingent value kinds below are converted. Null returns null, and any other
   * reported object type throws UnsupportedOperationException.
   */
  public static ContingentValue convertToPublic(CoreContingentValue coreContingentValue){
    ContingentValue retVal = null;

    // Guards the getObjectType call so that null input returns null instead of throwing.
    if (coreContingentValue != null) {
      // Each case must name the core subclass that matches its object type, because the value is
      // cast to that class before the factory call.
      switch (coreContingentValue.getObjectType()) {
        case CONTINGENTCODEDVALUE:
          retVal = ContingentCodedValue.createFromInternal((CoreContingentCodedValue) coreContingentValue);
          break;
        case CONTINGENTRANGEVALUE:
          retVal = ContingentRangeValue.createFromInternal((CoreContingentRangeValue) coreContingentValue);
          break;
        case CONTINGENTNULLVALUE:
          retVal = ContingentNullValue.createFromInternal((CoreContingentNullValue) coreContingentValue);
          break;
        case CONTINGENTANYVALUE:
          retVal = ContingentAnyValue.createFromInternal((CoreContingentAnyValue) coreContingentValue);
          break;
        // A contingent value kind added on the core side lands here until it gets its own case.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreContingentValue " + coreContingentValue + " to ContingentValue is not supported.");
      }
    }
    return retVal;
  }

  public static ContingentValuesDefinition convertToPublic(CoreContingentValuesDefinition coreContingentValuesDefinition){
    return ContingentValuesDefinition.createFromInternal(coreContingentValuesDefinition);
  }

  public static ContingentValuesResult convertToPublic(CoreContingentValuesResult coreContingentValuesResult){
    return ContingentValuesResult.createFromInternal(coreContingentValuesResult);
  }

  public static CostAttribute convertToPublic(CoreCostAttribute coreCostAttribute){
    return CostAttribute.createFromInternal(coreCostAttribute);
  }

  public static CubicBezierSegment convertToPublic(CoreCubicBezierSegment coreCubicBezierSegment) {
    return CubicBezierSegment.createFromInternal(coreCubicBezierSegment);
  }

  public static DashGeometricEffect convertToPublic(CoreDashGeometricEffect coreDashGeometricEffect) {
    return DashGeometricEffect.createFromInternal(coreDashGeometricEffect);
  }

  /**
   * Returns a GeographicTransformation or a HorizontalVerticalTransformation according to the core
   * object's type, so callers get the concrete public subclass behind the DatumTransformation
   * return type. Null returns null.
   */
  public static DatumTransformation convertToPublic(CoreDatumTransformation coreDatumTransformation) {
    DatumTransformation retVal = null;

    // Skipping this check would call getObjectType on null.
    if (coreDatumTransformation != null) {
      switch (coreDatumTransformation.getObjectType()) {
        case GEOGRAPHICTRANSFORMATION:
          retVal = GeographicTransformation.createFromInternal(
              (CoreGeographicTransformation) coreDatumTransformation);
          break;
        case HORIZONTALVERTICALTRANSFORMATION:
          retVal = HorizontalVerticalTransformation.createFromInternal(
              (CoreHorizontalVerticalTransformation) coreDatumTransformation);
          break;
        // Only the two transformation kinds above convert; every other type throws rather than
        // returning null.
        default:
          throw new UnsupportedOperationException("Conversion from CoreDatumTransformation " + coreDatumTransformation +
              " to DatumTransformation is not supported.");
      }
    }

    return retVal;
  }

  public static DictionaryRenderer convertToPublic(CoreDictionaryRenderer coreDictionaryRenderer) {
    return DictionaryRenderer.createFromInternal(coreDictionaryRenderer);
  }

  public static DictionarySymbolStyle convertToPublic(CoreDictionarySymbolStyle
      coreDictionarySymbolStyle) {
    return DictionarySymbolStyle.createFromInternal(coreDictionarySymbolStyle);
  }

  public static DictionarySymbolStyleConfiguration convertToPublic(CoreDictionarySymbolStyleConfiguration
      coreDictionarySymbolStyleConfiguration) {
    return DictionarySymbolStyleConfiguration.createFromInternal(coreDictionarySymbolStyleConfiguration);
  }

  public static DimensionLayer convertToPublic(CoreDimensionLayer coreDimensionLayer) {
    return DimensionLayer.createFromInternal(coreDimensionLayer);
  }

  public static DirectionEvent convertToPublic(CoreDirectionEvent coreDirectionEvent) {
    return DirectionEvent.createFromInternal(coreDirectionEvent);
  }

  public static DirectionManeuver convertToPublic(CoreDirectionManeuver coreDirectionManeuver) {
    return DirectionManeuver.createFromInternal(coreDirectionManeuver);
  }

  public static DirectionMessage convertToPublic(CoreDirectionMessage coreDirectionMessage) {
    return DirectionMessage.createFromInternal(coreDirectionMessage);
  }

  /**
   * The plain DISPLAYFILTER type converts through DisplayFilter itself without a cast, and only
   * the scale range kind gets a subclass. Null returns null and any other type throws.
   */
  public static DisplayFilter convertToPublic(CoreDisplayFilter coreDisplayFilter){
    DisplayFilter retVal = null;

    if (coreDisplayFilter != null) {
      switch (coreDisplayFilter.getObjectType()) {
        // The base type is passed through uncast because the reference is already a
        // CoreDisplayFilter.
        case DISPLAYFILTER:
          retVal = DisplayFilter.createFromInternal(coreDisplayFilter);
          break;
        // A CoreScaleRangeDisplayFilter has no overload of its own in this class, so it reaches
        // the public ScaleRangeDisplayFilter only through this case.
        case SCALERANGEDISPLAYFILTER:
          retVal = ScaleRangeDisplayFilter.createFromInternal((CoreScaleRangeDisplayFilter) coreDisplayFilter);
          break;
        // Any display filter type without a case above throws, including subclasses added later.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreDisplayFilter " + coreDisplayFilter + " to DisplayFilter is not supported.");
      }
    }

    return retVal;
  }

  /**
   * Returns the manual or scale-based public definition according to the core object's type. Null
   * returns null and any other type throws.
   */
  public static DisplayFilterDefinition convertToPublic(CoreDisplayFilterDefinition coreDisplayFilterDefinition){
    DisplayFilterDefinition retVal = null;

    // Guards the getObjectType call; null input returns null.
    if (coreDisplayFilterDefinition != null) {
      // The cast in each case must match the object type named in that case, or it throws
      // ClassCastException.
      switch (coreDisplayFilterDefinition.getObjectType()) {
        case MANUALDISPLAYFILTERDEFINITION:
          retVal = ManualDisplayFilterDefinition.createFromInternal(
              (CoreManualDisplayFilterDefinition) coreDisplayFilterDefinition);
          break;
        case SCALEDISPLAYFILTERDEFINITION:
          retVal = ScaleDisplayFilterDefinition.createFromInternal(
              (CoreScaleDisplayFilterDefinition) coreDisplayFilterDefinition);
          break;
        // A definition kind without a case here throws, so adding a new kind requires a case in
        // this switch.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreDisplayFilterDefinition " + coreDisplayFilterDefinition + " to DisplayFilterDefinition is not supported.");
      }
    }

    return retVal;
  }

  public static Distance convertToPublic(CoreDistance coreDistance) {
    return Distance.createFromInternal(coreDistance);
  }

}
