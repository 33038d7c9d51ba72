package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeProfile;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAtmosphereEffect;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;

// Holds static methods that convert enum values between the public API types and their
// internal core counterparts.
public final class CoreTypeConverterUtil {

  /**
   * Maps feature layer service types from the public enum to the core enum. This class converts
   * this enum in this direction only. UNKNOWN maps to UNKNOWN rather than falling through to the
   * exception.
   */
  public static CoreArcGISFeatureLayerInfoServiceType convertToInternal(ArcGISFeatureLayerInfo.ServiceType serviceType) {
    // A null argument throws NullPointerException when the switch reads it, before any case is
    // tested. Null therefore never reaches the default branch, and the caller never sees
    // UnsupportedOperationException for it.
    switch (serviceType) {
      case LAYER:
        return CoreArcGISFeatureLayerInfoServiceType.LAYER;
      case TABLE:
        return CoreArcGISFeatureLayerInfoServiceType.TABLE;
      case GROUP_LAYER:
        return CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER;
      case ANNOTATION_LAYER:
        return CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER;
      case DIMENSION_LAYER:
        return CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER;
      case UNKNOWN:
        return CoreArcGISFeatureLayerInfoServiceType.UNKNOWN;
      // Java does not require an enum switch to list every constant. A constant added to the
      // public enum still compiles without a case here and fails only at run time, through this
      // branch.
      default:
        throw new UnsupportedOperationException("Conversion from ArcGISFeatureLayerInfo.ServiceType " + serviceType +
                " to CoreArcGISFeatureLayerInfoServiceType not supported.");
    }
  }

  /**
   * Each convertToPublic and convertToInternal overload differs only by parameter type. A bare
   * null argument is ambiguous at compile time and needs a cast to pick an overload.
   */
  public static ArcGISMapServiceSublayerInfo.ServiceType convertToPublic(CoreArcGISMapServiceSublayerType coreArcGISMapServiceSublayerType) {
    switch (coreArcGISMapServiceSublayerType) {
      case FEATURELAYER:
        return ArcGISMapServiceSublayerInfo.ServiceType.FEATURE_LAYER;
      case TABLE:
        return ArcGISMapServiceSublayerInfo.ServiceType.TABLE;
      case GROUPLAYER:
        return ArcGISMapServiceSublayerInfo.ServiceType.GROUP_LAYER;
      case RASTERLAYER:
        return ArcGISMapServiceSublayerInfo.ServiceType.RASTER_LAYER;
      case NETWORKANALYSISLAYER:
        return ArcGISMapServiceSublayerInfo.ServiceType.NETWORK_ANALYSIS_LAYER;
      case UNKNOWN:
        return ArcGISMapServiceSublayerInfo.ServiceType.UNKNOWN;
      default:
        throw new UnsupportedOperationException("Conversion from CoreArcGISMapServiceSublayerType " +
                coreArcGISMapServiceSublayerType + " to ArcGISMapServiceSublayerInfo.ServiceType not supported.");
    }
  }

  /**
   * This is the inverse of the sublayer conversion above, and the two case lists must stay in
   * step. A round trip then returns the starting value: RASTER_LAYER gives RASTERLAYER, which
   * gives RASTER_LAYER.
   */
  public static CoreArcGISMapServiceSublayerType convertToInternal(ArcGISMapServiceSublayerInfo.ServiceType serviceType) {
    switch (serviceType) {
      case FEATURE_LAYER:
        return CoreArcGISMapServiceSublayerType.FEATURELAYER;
      case TABLE:
        return CoreArcGISMapServiceSublayerType.TABLE;
      case GROUP_LAYER:
        return CoreArcGISMapServiceSublayerType.GROUPLAYER;
      case RASTER_LAYER:
        return CoreArcGISMapServiceSublayerType.RASTERLAYER;
      case NETWORK_ANALYSIS_LAYER:
        return CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER;
      case UNKNOWN:
        return CoreArcGISMapServiceSublayerType.UNKNOWN;
      default:
        throw new UnsupportedOperationException("Conversion from ArcGISMapServiceSublayerInfo.ServiceType " + serviceType +
                " to CoreArcGISMapServiceSublayerType not supported.");
    }
  }

  /**
   * The names differ only by underscores. For example, DATEONLY becomes DATE_ONLY and
   * TIMESTAMPOFFSET becomes TIMESTAMP_OFFSET. All ten core constants have a case.
   */
  public static ArcadeExpressionReturnType convertToPublic(CoreArcadeExpressionReturnType coreArcadeExpressionReturnType) {
    switch (coreArcadeExpressionReturnType) {
      case AUTOMATIC:
        return ArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER:
        return ArcadeExpressionReturnType.NUMBER;
      case STRING:
        return ArcadeExpressionReturnType.STRING;
      case DICTIONARY:
        return ArcadeExpressionReturnType.DICTIONARY;
      case ANY:
        return ArcadeExpressionReturnType.ANY;
      case BOOLEAN:
        return ArcadeExpressionReturnType.BOOLEAN;
      case DATE:
        return ArcadeExpressionReturnType.DATE;
      case DATEONLY:
        return ArcadeExpressionReturnType.DATE_ONLY;
      case TIMEONLY:
        return ArcadeExpressionReturnType.TIME_ONLY;
      case TIMESTAMPOFFSET:
        return ArcadeExpressionReturnType.TIMESTAMP_OFFSET;
      // This branch is reached only for a core constant that has no case above. The message
      // carries that constant's name.
      default:
        throw new UnsupportedOperationException("Conversion from CoreArcadeExpressionReturnType " +
                coreArcadeExpressionReturnType + " to ArcadeExpressionReturnType not supported.");
    }
  }

  /**
   * This is the inverse of the return type conversion above. A value added to both enums needs a
   * case in both methods, or it converts in one direction and throws in the other.
   */
  public static CoreArcadeExpressionReturnType convertToInternal(ArcadeExpressionReturnType arcadeExpressionReturnType) {
    switch (arcadeExpressionReturnType) {
      case AUTOMATIC:
        return CoreArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER:
        return CoreArcadeExpressionReturnType.NUMBER;
      case STRING:
        return CoreArcadeExpressionReturnType.STRING;
      case DICTIONARY:
        return CoreArcadeExpressionReturnType.DICTIONARY;
      case ANY:
        return CoreArcadeExpressionReturnType.ANY;
      case BOOLEAN:
        return CoreArcadeExpressionReturnType.BOOLEAN;
      case DATE:
        return CoreArcadeExpressionReturnType.DATE;
      case DATE_ONLY:
        return CoreArcadeExpressionReturnType.DATEONLY;
      case TIME_ONLY:
        return CoreArcadeExpressionReturnType.TIMEONLY;
      case TIMESTAMP_OFFSET:
        return CoreArcadeExpressionReturnType.TIMESTAMPOFFSET;
      default:
        throw new UnsupportedOperationException("Conversion from ArcadeExpressionReturnType " + arcadeExpressionReturnType +
                " to CoreArcadeExpressionReturnType not supported.");
    }
  }

  /**
   * Twenty-six profiles are mapped here and the same twenty-six in convertToInternal. Adding a
   * profile to one enum without a case in both methods makes that profile throw on one side of the
   * round trip.
   */
  public static ArcadeProfile convertToPublic(CoreArcadeProfile coreArcadeProfile) {
    switch (coreArcadeProfile) {
      case RESTRICTED:
        return ArcadeProfile.RESTRICTED;
      case UNRESTRICTED:
        return ArcadeProfile.UNRESTRICTED;
      case ALIAS:
        return ArcadeProfile.ALIAS;
      case ATTRIBUTERULECALCULATION:
        return ArcadeProfile.ATTRIBUTE_RULE_CALCULATION;
      case ATTRIBUTERULECONSTRAINT:
        return ArcadeProfile.ATTRIBUTE_RULE_CONSTRAINT;
      case ATTRIBUTERULEVALIDATION:
        return ArcadeProfile.ATTRIBUTE_RULE_VALIDATION;
      case CONSTRAINT:
        return ArcadeProfile.CONSTRAINT;
      case DASHBOARDFORMATTING:
        return ArcadeProfile.DASHBOARD_FORMATTING;
      case DASHBOARDDATA:
        return ArcadeProfile.DASHBOARD_DATA;
      case DICTIONARYRENDERER:
        return ArcadeProfile.DICTIONARY_RENDERER;
      case FEATUREZ:
        return ArcadeProfile.FEATURE_Z;
      case FIELDCALCULATION:
        return ArcadeProfile.FIELD_CALCULATION;
      case FIELDMAPPING:
        return ArcadeProfile.FIELD_MAPPING;
      case GEOANALYTICS:
        return ArcadeProfile.GEOANALYTICS;
      case LABELING:
        return ArcadeProfile.LABELING;
      case LAYOUT:
        return ArcadeProfile.LAYOUT;
      case MEASUREVISUALIZATION:
        return ArcadeProfile.MEASURE_VISUALIZATION;
      case POPUP:
        return ArcadeProfile.POPUP;
      case VELOCITY:
        return ArcadeProfile.VELOCITY;
      case VISUALIZATION:
        return ArcadeProfile.VISUALIZATION;
      case GEOTRIGGERNOTIFICATION:
        return ArcadeProfile.GEOTRIGGER_NOTIFICATION;
      case FORMCALCULATION:
        return ArcadeProfile.FORM_CALCULATION;
      case TASK:
        return ArcadeProfile.TASK;
      case POPUPELEMENT:
        return ArcadeProfile.POPUP_ELEMENT;
      case LOCATIONUPDATECONSTRAINT:
        return ArcadeProfile.LOCATION_UPDATE_CONSTRAINT;
      case QUICKCAPTURE:
        return ArcadeProfile.QUICK_CAPTURE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreArcadeProfile " + coreArcadeProfile +
                " to ArcadeProfile not supported.");
    }
  }

  /**
   * Each public profile maps to the core profile whose name drops the underscores, e.g.
   * POPUP_ELEMENT to POPUPELEMENT.
   */
  public static CoreArcadeProfile convertToInternal(ArcadeProfile arcadeProfile) {
    switch (arcadeProfile) {
      case RESTRICTED:
        return CoreArcadeProfile.RESTRICTED;
      case UNRESTRICTED:
        return CoreArcadeProfile.UNRESTRICTED;
      case ALIAS:
        return CoreArcadeProfile.ALIAS;
      case ATTRIBUTE_RULE_CALCULATION:
        return CoreArcadeProfile.ATTRIBUTERULECALCULATION;
      case ATTRIBUTE_RULE_CONSTRAINT:
        return CoreArcadeProfile.ATTRIBUTERULECONSTRAINT;
      case ATTRIBUTE_RULE_VALIDATION:
        return CoreArcadeProfile.ATTRIBUTERULEVALIDATION;
      case CONSTRAINT:
        return CoreArcadeProfile.CONSTRAINT;
      case DASHBOARD_FORMATTING:
        return CoreArcadeProfile.DASHBOARDFORMATTING;
      case DASHBOARD_DATA:
        return CoreArcadeProfile.DASHBOARDDATA;
      case DICTIONARY_RENDERER:
        return CoreArcadeProfile.DICTIONARYRENDERER;
      case FEATURE_Z:
        return CoreArcadeProfile.FEATUREZ;
      case FIELD_CALCULATION:
        return CoreArcadeProfile.FIELDCALCULATION;
      case FIELD_MAPPING:
        return CoreArcadeProfile.FIELDMAPPING;
      case GEOANALYTICS:
        return CoreArcadeProfile.GEOANALYTICS;
      case LABELING:
        return CoreArcadeProfile.LABELING;
      case LAYOUT:
        return CoreArcadeProfile.LAYOUT;
      case MEASURE_VISUALIZATION:
        return CoreArcadeProfile.MEASUREVISUALIZATION;
      case POPUP:
        return CoreArcadeProfile.POPUP;
      case VELOCITY:
        return CoreArcadeProfile.VELOCITY;
      case VISUALIZATION:
        return CoreArcadeProfile.VISUALIZATION;
      case GEOTRIGGER_NOTIFICATION:
        return CoreArcadeProfile.GEOTRIGGERNOTIFICATION;
      case FORM_CALCULATION:
        return CoreArcadeProfile.FORMCALCULATION;
      case TASK:
        return CoreArcadeProfile.TASK;
      case POPUP_ELEMENT:
        return CoreArcadeProfile.POPUPELEMENT;
      case LOCATION_UPDATE_CONSTRAINT:
        return CoreArcadeProfile.LOCATIONUPDATECONSTRAINT;
      case QUICK_CAPTURE:
        return CoreArcadeProfile.QUICKCAPTURE;
      default:
        throw new UnsupportedOperationException("Conversion from ArcadeProfile " + arcadeProfile +
                " to CoreArcadeProfile not supported.");
    }
  }

  /**
   * OTHER is mapped like any named unit rather than used as a fallback. Only constants absent from
   * this list throw.
   */
  public static AreaUnitId convertToPublic(CoreAreaUnitId coreAreaUnitId) {
    switch (coreAreaUnitId) {
      case OTHER:
        return AreaUnitId.OTHER;
      case ACRES:
        return AreaUnitId.ACRES;
      case HECTARES:
        return AreaUnitId.HECTARES;
      case SQUARECENTIMETERS:
        return AreaUnitId.SQUARE_CENTIMETERS;
      case SQUAREDECIMETERS:
        return AreaUnitId.SQUARE_DECIMETERS;
      case SQUAREFEET:
        return AreaUnitId.SQUARE_FEET;
      case SQUAREKILOMETERS:
        return AreaUnitId.SQUARE_KILOMETERS;
      case SQUAREMETERS:
        return AreaUnitId.SQUARE_METERS;
      case SQUAREMILLIMETERS:
        return AreaUnitId.SQUARE_MILLIMETERS;
      case SQUAREMILES:
        return AreaUnitId.SQUARE_MILES;
      case SQUAREYARDS:
        return AreaUnitId.SQUARE_YARDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAreaUnitId " + coreAreaUnitId +
                " to AreaUnitId not supported.");
    }
  }

  /**
   * This is the inverse of the area unit conversion above. Both methods list the same eleven
   * units.
   */
  public static CoreAreaUnitId convertToInternal(AreaUnitId areaUnitId) {
    switch (areaUnitId) {
      case OTHER:
        return CoreAreaUnitId.OTHER;
      case ACRES:
        return CoreAreaUnitId.ACRES;
      case HECTARES:
        return CoreAreaUnitId.HECTARES;
      case SQUARE_CENTIMETERS:
        return CoreAreaUnitId.SQUARECENTIMETERS;
      case SQUARE_DECIMETERS:
        return CoreAreaUnitId.SQUAREDECIMETERS;
      case SQUARE_FEET:
        return CoreAreaUnitId.SQUAREFEET;
      case SQUARE_KILOMETERS:
        return CoreAreaUnitId.SQUAREKILOMETERS;
      case SQUARE_METERS:
        return CoreAreaUnitId.SQUAREMETERS;
      case SQUARE_MILLIMETERS:
        return CoreAreaUnitId.SQUAREMILLIMETERS;
      case SQUARE_MILES:
        return CoreAreaUnitId.SQUAREMILES;
      case SQUARE_YARDS:
        return CoreAreaUnitId.SQUAREYARDS;
      default:
        throw new UnsupportedOperationException("Conversion from AreaUnitId " + areaUnitId +
                " to CoreAreaUnitId not supported.");
    }
  }

  /**
   * Only HORIZONONLY changes spelling, becoming HORIZON_ONLY. NONE and REALISTIC keep their names.
   */
  public static AtmosphereEffect convertToPublic(CoreAtmosphereEffect coreAtmosphereEffect) {
    switch (coreAtmosphereEffect) {
      case NONE:
        return AtmosphereEffect.NONE;
      case HORIZONONLY:
        return AtmosphereEffect.HORIZON_ONLY;
      case REALISTIC:
        return AtmosphereEffect.REALISTIC;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAtmosphereEffect " + coreAtmosphereEffect +
                " to AtmosphereEffect not supported.");
    }
  }

  /**
   * This is the inverse of the atmosphere conversion above. A round trip returns the starting
   * value for all three effects.
   */
  public static CoreAtmosphereEffect convertToInternal(AtmosphereEffect atmosphereEffect) {
    switch (atmosphereEffect) {
      case NONE:
        return CoreAtmosphereEffect.NONE;
      case HORIZON_ONLY:
        return CoreAtmosphereEffect.HORIZONONLY;
      case REALISTIC:
        return CoreAtmosphereEffect.REALISTIC;
      default:
        throw new UnsupportedOperationException("Conversion from AtmosphereEffect " + atmosphereEffect +
                " to CoreAtmosphereEffect not supported.");
    }
  }

  /**
   * Converts attachment sync directions from core to public only. This class has no public-to-core
   * method for this enum.
   */
  public static GenerateGeodatabaseParameters.AttachmentSyncDirection convertToPublic(CoreAttachmentSyncDirection coreAttachmentSyncDirection) {
    switch (coreAttachmentSyncDirection) {
      case NONE:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.NONE;
      case UPLOAD:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAttachmentSyncDirection " +
                coreAttachmentSyncDirection + " to GenerateGeodatabaseParameters.AttachmentSyncDirection not supported.");
    }
  }

}
