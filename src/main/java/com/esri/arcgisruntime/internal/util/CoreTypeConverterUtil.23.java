package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageContext;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.arcgisservices.VersionAccess;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreAggregateField;
import com.esri.arcgisruntime.internal.jni.CoreAggregateGeoElement;
import com.esri.arcgisruntime.internal.jni.CoreAnalysis;
import com.esri.arcgisruntime.internal.jni.CoreAnalysisOverlay;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamService;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceFilter;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.CoreVersionAccess;
import com.esri.arcgisruntime.internal.jni.CoreVerticalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreWMSVersion;
import com.esri.arcgisruntime.internal.jni.CoreWrapAroundMode;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.raster.AddRastersParameters;
import com.esri.arcgisruntime.raster.FrameCameraAddRastersParameters;
import com.esri.arcgisruntime.realtime.ArcGISStreamService;
import com.esri.arcgisruntime.realtime.ArcGISStreamServiceFilter;
import com.esri.arcgisruntime.realtime.ArcGISStreamServiceInfo;
import com.esri.arcgisruntime.symbology.TextSymbol;

/*
 * Static converters that map between public API types and their internal core
 * counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Maps the three core access levels onto the public ones of the same name. A null argument
   * throws NullPointerException from the switch itself, not the UnsupportedOperationException
   * below.
   */
  public static VersionAccess convertToPublic(CoreVersionAccess coreVersionAccess) {
    VersionAccess versionAccess;
    switch (coreVersionAccess) {
      case PUBLIC:
        versionAccess = VersionAccess.PUBLIC;
        break;
      case PROTECTED:
        versionAccess = VersionAccess.PROTECTED;
        break;
      case PRIVATE:
        versionAccess = VersionAccess.PRIVATE;
        break;
      // Reached only when the core enum holds a constant with no case here. Throwing keeps an
      // unmapped value from silently becoming a wrong public one.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreVersionAccess " + coreVersionAccess + " to " +
                "VersionAccess not supported.");
    }
    return versionAccess;
  }

  /**
   * Inverse of convertToPublic(CoreVersionAccess). The two methods must be edited together so that
   * every value converts back to itself. A null argument throws NullPointerException at the
   * switch.
   */
  public static CoreVersionAccess convertToInternal(VersionAccess versionAccess) {
    CoreVersionAccess coreVersionAccess;
    switch (versionAccess) {
      case PUBLIC:
        coreVersionAccess = CoreVersionAccess.PUBLIC;
        break;
      case PROTECTED:
        coreVersionAccess = CoreVersionAccess.PROTECTED;
        break;
      case PRIVATE:
        coreVersionAccess = CoreVersionAccess.PRIVATE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from VersionAccess " + versionAccess + " to " +
                "CoreVersionAccess not supported.");
    }
    return coreVersionAccess;
  }

  /**
   * The public type is nested in TextSymbol. The three constants have the same names on both
   * sides, and null throws NullPointerException at the switch.
   */
  public static TextSymbol.VerticalAlignment convertToPublic(CoreVerticalAlignment
      coreVerticalAlignment) {
    TextSymbol.VerticalAlignment verticalAlignment;
    switch (coreVerticalAlignment) {
      case BOTTOM:
        verticalAlignment = TextSymbol.VerticalAlignment.BOTTOM;
        break;
      case MIDDLE:
        verticalAlignment = TextSymbol.VerticalAlignment.MIDDLE;
        break;
      case TOP:
        verticalAlignment = TextSymbol.VerticalAlignment.TOP;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreVerticalAlignment " + coreVerticalAlignment + " to " +
                "TextSymbol.VerticalAlignment not supported.");
    }
    return verticalAlignment;
  }

  /**
   * Inverse of convertToPublic(CoreVerticalAlignment). Any constant added to one side needs a case
   * in both methods.
   */
  public static CoreVerticalAlignment convertToInternal(TextSymbol.VerticalAlignment
      verticalAlignment) {
    CoreVerticalAlignment coreVerticalAlignment;
    switch (verticalAlignment) {
      case BOTTOM:
        coreVerticalAlignment = CoreVerticalAlignment.BOTTOM;
        break;
      case MIDDLE:
        coreVerticalAlignment = CoreVerticalAlignment.MIDDLE;
        break;
      case TOP:
        coreVerticalAlignment = CoreVerticalAlignment.TOP;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from TextSymbol.VerticalAlignment " + verticalAlignment + " to " +
                "CoreVerticalAlignment not supported.");
    }
    return coreVerticalAlignment;
  }

  /**
   * The core constant names have no underscores, so each pair is written out by hand. For example,
   * CENTERANDSCALE pairs with CENTER_AND_SCALE. A lookup by constant name would not find a match.
   */
  public static Viewpoint.Type convertToPublic(CoreViewpointType coreViewpointType) {
    Viewpoint.Type type;
    switch (coreViewpointType) {
      case CENTERANDSCALE:
        type = Viewpoint.Type.CENTER_AND_SCALE;
        break;
      case BOUNDINGGEOMETRY:
        type = Viewpoint.Type.BOUNDING_GEOMETRY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreViewpointType " + coreViewpointType + " to " +
                "Viewpoint.Type not supported.");
    }
    return type;
  }

  /**
   * Inverse of convertToPublic(CoreViewpointType). It keeps the same two pairs, and a null type
   * throws NullPointerException at the switch.
   */
  public static CoreViewpointType convertToInternal(Viewpoint.Type type) {
    CoreViewpointType coreViewpointType;
    switch (type) {
      case CENTER_AND_SCALE:
        coreViewpointType = CoreViewpointType.CENTERANDSCALE;
        break;
      case BOUNDING_GEOMETRY:
        coreViewpointType = CoreViewpointType.BOUNDINGGEOMETRY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from Viewpoint.Type " + type + " to " +
                "CoreViewpointType not supported.");
    }
    return coreViewpointType;
  }

  /**
   * Core names drop the separators while the public names use underscores. For example, V130 pairs
   * with V1_3_0 and V111 with V1_1_1.
   */
  public static WmsVersion convertToPublic(CoreWMSVersion coreWMSVersion) {
    WmsVersion wmsVersion;
    switch (coreWMSVersion) {
      case V110:
        wmsVersion = WmsVersion.V1_1_0;
        break;
      case V111:
        wmsVersion = WmsVersion.V1_1_1;
        break;
      case V130:
        wmsVersion = WmsVersion.V1_3_0;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreWMSVersion " + coreWMSVersion + " to " +
                "WmsVersion not supported.");
    }
    return wmsVersion;
  }

  /**
   * Inverse of convertToPublic(CoreWMSVersion). Each of the three versions must map back to the
   * constant it came from.
   */
  public static CoreWMSVersion convertToInternal(WmsVersion wmsVersion) {
    CoreWMSVersion coreWMSVersion;
    switch (wmsVersion) {
      case V1_1_0:
        coreWMSVersion = CoreWMSVersion.V110;
        break;
      case V1_1_1:
        coreWMSVersion = CoreWMSVersion.V111;
        break;
      case V1_3_0:
        coreWMSVersion = CoreWMSVersion.V130;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from WmsVersion " + wmsVersion + " to CoreWMSVersion" +
                " not supported.");
    }
    return coreWMSVersion;
  }

  /**
   * The names differ by more than underscores: core ENABLEDWHENSUPPORTED pairs with public
   * ENABLE_WHEN_SUPPORTED (ENABLED versus ENABLE). The pairing therefore cannot be derived from
   * the names.
   */
  public static WrapAroundMode convertToPublic(CoreWrapAroundMode coreWrapAroundMode) {
    WrapAroundMode wrapAroundMode;
    switch (coreWrapAroundMode) {
      case ENABLEDWHENSUPPORTED:
        wrapAroundMode = WrapAroundMode.ENABLE_WHEN_SUPPORTED;
        break;
      case DISABLED:
        wrapAroundMode = WrapAroundMode.DISABLED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreWrapAroundMode " + coreWrapAroundMode + " to " +
                "WrapAroundMode not supported.");
    }
    return wrapAroundMode;
  }

  /**
   * Inverse of convertToPublic(CoreWrapAroundMode). Keep both methods in step when a mode is
   * added.
   */
  public static CoreWrapAroundMode convertToInternal(WrapAroundMode wrapAroundMode) {
    CoreWrapAroundMode coreWrapAroundMode;
    switch (wrapAroundMode) {
      case ENABLE_WHEN_SUPPORTED:
        coreWrapAroundMode = CoreWrapAroundMode.ENABLEDWHENSUPPORTED;
        break;
      case DISABLED:
        coreWrapAroundMode = CoreWrapAroundMode.DISABLED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from WrapAroundMode " + wrapAroundMode + " to " +
                "CoreWrapAroundMode not supported.");
    }
    return coreWrapAroundMode;
  }

  /**
   * Null maps to null, unlike the enum converters above. Otherwise the type reported by the core
   * object picks the public class. A frame camera parameter set therefore comes back as
   * FrameCameraAddRastersParameters, not the base type.
   */
  public static AddRastersParameters convertToPublic(CoreAddRastersParameters
      coreAddRastersParameters) {
    AddRastersParameters retVal = null;
    if (coreAddRastersParameters != null) {
      // The cast in the frame camera case relies on getObjectType agreeing with the runtime class
      // of the core object. If they disagree, a ClassCastException is thrown.
      switch (coreAddRastersParameters.getObjectType()) {
        // The base type is matched only by its own object type. A subtype must have its own case,
        // or it falls to the default and throws.
        case ADDRASTERSPARAMETERS:
          retVal = AddRastersParameters.createFromInternal(coreAddRastersParameters);
          break;
        case FRAMECAMERAADDRASTERSPARAMETERS:
          retVal = FrameCameraAddRastersParameters.createFromInternal(
              (CoreFrameCameraAddRastersParameters) coreAddRastersParameters);
          break;
        // A core subtype with no case here throws instead of being wrapped as the base class and
        // losing its subclass.
        default:
          throw new UnsupportedOperationException("Conversion from CoreAddRastersParameters " +
              coreAddRastersParameters + " to AddRastersParameters is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Plain delegation with no null check of its own. The caller gets whatever createFromInternal
   * returns or throws for the given argument. The single-call converters below follow the same
   * rule.
   */
  public static AggregateField convertToPublic(CoreAggregateField coreAggregateField) {
    return AggregateField.createFromInternal(coreAggregateField);
  }

  public static AggregateGeoElement convertToPublic(CoreAggregateGeoElement
      coreAggregateGeoElement) {
    return AggregateGeoElement.createFromInternal(coreAggregateGeoElement);
  }

  /**
   * Null in, null out. Each of the five analysis kinds becomes its matching public subclass, so a
   * caller can downcast the returned Analysis.
   */
  public static Analysis convertToPublic(CoreAnalysis coreAnalysis) {
    Analysis retVal = null;
    if (coreAnalysis != null) {
      // Each cast below depends on getObjectType naming the actual class of the core object. A
      // mismatch throws ClassCastException.
      switch (coreAnalysis.getObjectType()) {
        case LOCATIONVIEWSHED:
          retVal = LocationViewshed.createFromInternal((CoreLocationViewshed) coreAnalysis);
          break;
        case LOCATIONLINEOFSIGHT:
          retVal = LocationLineOfSight.createFromInternal((CoreLocationLineOfSight) coreAnalysis);
          break;
        case GEOELEMENTVIEWSHED:
          retVal = GeoElementViewshed.createFromInternal((CoreGeoElementViewshed) coreAnalysis);
          break;
        case GEOELEMENTLINEOFSIGHT:
          retVal = GeoElementLineOfSight.createFromInternal(
              (CoreGeoElementLineOfSight) coreAnalysis);
          break;
        case LOCATIONDISTANCEMEASUREMENT:
          retVal = LocationDistanceMeasurement.createFromInternal(
              (CoreLocationDistanceMeasurement) coreAnalysis);
          break;
        // Any analysis kind without a case here throws. A new kind needs both a case and a
        // matching public class.
        default:
          throw new UnsupportedOperationException("Conversion from CoreAnalysis " + coreAnalysis +
              " to Analysis is not supported.");
      }
    }
    return retVal;
  }

  public static AnalysisOverlay convertToPublic(CoreAnalysisOverlay coreAnalysisOverlay) {
    return AnalysisOverlay.createFromInternal(coreAnalysisOverlay);
  }

  public static AngularUnit convertToPublic(CoreAngularUnit coreAngularUnit) {
    return AngularUnit.createFromInternal(coreAngularUnit);
  }

  public static AnnotationLayer convertToPublic(CoreAnnotationLayer coreAnnotationLayer) {
    return AnnotationLayer.createFromInternal(coreAnnotationLayer);
  }

  public static AnnotationSublayer convertToPublic(CoreAnnotationSublayer coreAnnotationSublayer) {
    return AnnotationSublayer.createFromInternal(coreAnnotationSublayer);
  }

  public static ArcGISFeature convertToPublic(CoreArcGISFeature coreArcGISFeature) {
    return ArcGISFeature.createFromInternal(coreArcGISFeature);
  }

  public static ArcGISFeatureLayerInfo convertToPublic(CoreArcGISFeatureLayerInfo
      coreArcGISFeatureLayerInfo) {
    return ArcGISFeatureLayerInfo.createFromInternal(coreArcGISFeatureLayerInfo);
  }

  public static ArcGISFeatureServiceInfo convertToPublic(CoreArcGISFeatureServiceInfo
      coreArcGISFeatureServiceInfo) {
    return ArcGISFeatureServiceInfo.createFromInternal(coreArcGISFeatureServiceInfo);
  }

  public static ArcGISImageServiceInfo convertToPublic(CoreArcGISImageServiceInfo
      coreArcGISImageServiceInfo) {
    return ArcGISImageServiceInfo.createFromInternal(coreArcGISImageServiceInfo);
  }

  /**
   * CoreMap and CoreScene lack the ArcGIS prefix of their public counterparts. They are still
   * converted one to one.
   */
  public static ArcGISMap convertToPublic(CoreMap coreMap) {
    return ArcGISMap.createFromInternal(coreMap);
  }

  public static ArcGISMapImageLayer convertToPublic(CoreArcGISMapImageLayer
      coreArcGISMapImageLayer) {
    return ArcGISMapImageLayer.createFromInternal(coreArcGISMapImageLayer);
  }

  /**
   * Overloads are picked at compile time from the static argument type. A
   * CoreArcGISMapImageSublayer held in a CoreArcGISSublayer variable goes through the dispatching
   * overload instead of this one. Both paths call the same factory.
   */
  public static ArcGISMapImageSublayer convertToPublic(CoreArcGISMapImageSublayer
      coreArcGISMapImageSublayer) {
    return ArcGISMapImageSublayer.createFromInternal(coreArcGISMapImageSublayer);
  }

  public static ArcGISMapServiceInfo convertToPublic(CoreArcGISMapServiceInfo
      coreArcGISMapServiceInfo) {
    return ArcGISMapServiceInfo.createFromInternal(coreArcGISMapServiceInfo);
  }

  public static ArcGISMapServiceSublayerInfo convertToPublic(
      CoreArcGISMapServiceSublayerInfo coreArcGISMapServiceSublayerInfo) {
    return ArcGISMapServiceSublayerInfo.createFromInternal(coreArcGISMapServiceSublayerInfo);
  }

  public static ArcGISScene convertToPublic(CoreScene coreScene) {
    return ArcGISScene.createFromInternal(coreScene);
  }

  public static ArcGISSceneLayer convertToPublic(CoreArcGISSceneLayer coreArcGISSceneLayer) {
    return ArcGISSceneLayer.createFromInternal(coreArcGISSceneLayer);
  }

  public static ArcGISStreamService convertToPublic(CoreArcGISStreamService
      coreArcGISStreamService) {
    return ArcGISStreamService.createFromInternal(coreArcGISStreamService);
  }

  public static ArcGISStreamServiceFilter convertToPublic(CoreArcGISStreamServiceFilter
      coreArcGISStreamServiceFilter) {
    return ArcGISStreamServiceFilter.createFromInternal(coreArcGISStreamServiceFilter);
  }

  public static ArcGISStreamServiceInfo convertToPublic(CoreArcGISStreamServiceInfo
      coreArcGISStreamServiceInfo) {
    return ArcGISStreamServiceInfo.createFromInternal(coreArcGISStreamServiceInfo);
  }

  /**
   * Null in, null out. Dispatch on object type lets a sublayer held only as CoreArcGISSublayer
   * still become its specific public subclass: map image, tiled or subtype.
   */
  public static ArcGISSublayer convertToPublic(CoreArcGISSublayer coreArcGISSublayer) {
    ArcGISSublayer retVal = null;
    if (coreArcGISSublayer != null) {
      // The casts rely on getObjectType matching the runtime class of the core sublayer. A
      // mismatch throws ClassCastException.
      switch (coreArcGISSublayer.getObjectType()) {
        case ARCGISMAPIMAGESUBLAYER:
          retVal = ArcGISMapImageSublayer.createFromInternal(
              (CoreArcGISMapImageSublayer) coreArcGISSublayer);
          break;
        case ARCGISTILEDSUBLAYER:
          retVal = ArcGISTiledSublayer.createFromInternal(
              (CoreArcGISTiledSublayer) coreArcGISSublayer);
          break;
        case SUBTYPESUBLAYER:
          retVal = SubtypeSublayer.createFromInternal(
              (CoreSubtypeSublayer) coreArcGISSublayer);
          break;
        // Sublayer kinds with no case here throw instead of returning null. A null result from
        // this method therefore always means a null argument.
        default:
          throw new UnsupportedOperationException("Conversion from CoreArcGISSublayer " +
              coreArcGISSublayer + " to ArcGISSublayer is not supported.");
      }
    }
    return retVal;
  }

  public static ArcGISTiledElevationSource convertToPublic(CoreArcGISTiledElevationSource
      coreArcGISTiledElevationSource) {
    return ArcGISTiledElevationSource.createFromInternal(coreArcGISTiledElevationSource);
  }

  public static ArcGISTiledLayer convertToPublic(CoreArcGISTiledLayer coreArcGISTiledLayer) {
    return ArcGISTiledLayer.createFromInternal(coreArcGISTiledLayer);
  }

  /**
   * Matches the ARCGISTILEDSUBLAYER case of the dispatching overload. Both paths call the same
   * factory.
   */
  public static ArcGISTiledSublayer convertToPublic(CoreArcGISTiledSublayer
      coreArcGISTiledSublayer) {
    return ArcGISTiledSublayer.createFromInternal(coreArcGISTiledSublayer);
  }

  public static ArcGISVectorTiledLayer convertToPublic(CoreArcGISVectorTiledLayer
      coreArcGISVectorTiledLayer) {
    return ArcGISVectorTiledLayer.createFromInternal(coreArcGISVectorTiledLayer);
  }

  public static ArcadeConsoleMessageContext convertToPublic(CoreArcadeConsoleMessageContext
      coreArcadeConsoleMessageContext) {
    return ArcadeConsoleMessageContext.createFromInternal(coreArcadeConsoleMessageContext);
  }

  public static ArcadeEvaluationResult convertToPublic(CoreArcadeEvaluationResult
      coreArcadeEvaluationResult) {
    return ArcadeEvaluationResult.createFromInternal(coreArcadeEvaluationResult);
  }

  public static ArcadeEvaluator convertToPublic(CoreArcadeEvaluator coreArcadeEvaluator) {
    return ArcadeEvaluator.createFromInternal(coreArcadeEvaluator);
  }

  public static ArcadeExpression convertToPublic(CoreArcadeExpression coreArcadeExpression) {
    return ArcadeExpression.createFromInternal(coreArcadeExpression);
  }

}
