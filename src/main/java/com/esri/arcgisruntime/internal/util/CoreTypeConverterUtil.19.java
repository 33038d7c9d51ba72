package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ServiceCurveGeometryMode;
import com.esri.arcgisruntime.arcgisservices.ServiceSourceType;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility;
import com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition;
import com.esri.arcgisruntime.internal.jni.CoreSceneViewTilingScheme;
import com.esri.arcgisruntime.internal.jni.CoreSelectionMode;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode;
import com.esri.arcgisruntime.internal.jni.CoreServiceType;
import com.esri.arcgisruntime.internal.jni.CoreShapeToolType;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.SceneLayerPolygonFilter;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeToolType;
import com.esri.arcgisruntime.symbology.SceneSymbol;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;

/**
 * Static methods that convert values between public API enums and their internal core counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a RouteShapeType to a CoreRouteShapeType.
   *
   * @param routeShapeType a public RouteShapeType
   * @return a CoreRouteShapeType
   * @throws UnsupportedOperationException if the type of the supplied public RouteShapeType type is not supported.
   */
  public static CoreRouteShapeType convertToInternal(RouteShapeType routeShapeType) {
    // The local is left unassigned on purpose. Every case assigns it and the default throws, so
    // the compiler proves it is set at the return, and a new case that forgets the assignment
    // fails to compile.
    CoreRouteShapeType coreRouteShapeType;
    // Switching on a null routeShapeType throws NullPointerException before any case is tested, so
    // callers must not pass null. The same holds for every converter in this class.
    switch (routeShapeType) {
      case NONE:
        coreRouteShapeType = CoreRouteShapeType.NONE;
        break;
      case STRAIGHT_LINE:
        // Core names drop the underscores of the public names, as in STRAIGHTLINE for
        // STRAIGHT_LINE. Enum.valueOf on the name would therefore fail, so each pair is listed by
        // hand.
        coreRouteShapeType = CoreRouteShapeType.STRAIGHTLINE;
        break;
      case TRUE_SHAPE_WITH_MEASURES:
        coreRouteShapeType = CoreRouteShapeType.TRUESHAPEWITHMEASURES;
        break;
      // Reached for any RouteShapeType constant not listed above. The caller gets an
      // UnsupportedOperationException naming the value instead of a silent substitute.
      default:
        throw new UnsupportedOperationException("Conversion from RouteShapeType " + routeShapeType + " to " +
            "CoreRouteShapeType not supported.");
    }
    return coreRouteShapeType;
  }

  /**
   * Converts a CoreSceneLayerPolygonFilterSpatialRelationship to a SceneLayerPolygonFilter.SpatialRelationship.
   *
   * @param coreSpatialRelationship an internal CoreSceneLayerPolygonFilterSpatialRelationship
   * @return a SceneLayerPolygonFilter.SpatialRelationship
   * @throws UnsupportedOperationException if the type of the supplied internal CoreSceneLayerPolygonFilterSpatialRelationship type is not supported.
   */
  public static SceneLayerPolygonFilter.SpatialRelationship convertToPublic(CoreSceneLayerPolygonFilterSpatialRelationship coreSpatialRelationship) {
    SceneLayerPolygonFilter.SpatialRelationship spatialRelationship;
    // The cases match on constant identity, not on ordinal, so the two enums may declare DISJOINT
    // and CONTAINS in different orders without changing the result.
    switch (coreSpatialRelationship) {
      case DISJOINT:
        spatialRelationship = SceneLayerPolygonFilter.SpatialRelationship.DISJOINT;
        break;
      case CONTAINS:
        spatialRelationship = SceneLayerPolygonFilter.SpatialRelationship.CONTAINS;
        break;
      // Any core relationship other than DISJOINT and CONTAINS ends here and throws. Supporting
      // another one means adding a case both here and in convertToInternal below.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneLayerPolygonFilterSpatialRelationship "
                + coreSpatialRelationship
                + " to SceneLayerPolygonFilter.SpatialRelationship "
                + "not supported."
        );
    }
    return spatialRelationship;
  }

  /**
   * Converts a SceneLayerPolygonFilter.SpatialRelationship to a CoreSceneLayerPolygonFilterSpatialRelationship.
   *
   * @param spatialRelationship a public SceneLayerPolygonFilter.SpatialRelationship
   * @return a CoreSceneLayerPolygonFilterSpatialRelationship
   * @throws UnsupportedOperationException if the type of the supplied public SceneLayerPolygonFilter.SpatialRelationship type is not supported.
   */
  public static CoreSceneLayerPolygonFilterSpatialRelationship convertToInternal(SceneLayerPolygonFilter.SpatialRelationship spatialRelationship) {
    CoreSceneLayerPolygonFilterSpatialRelationship coreSpatialRelationship;
    // This is the exact inverse of convertToPublic above: converting DISJOINT or CONTAINS one way
    // and back returns the starting value. The two switches must list the same constants to keep
    // that true.
    switch (spatialRelationship) {
      case DISJOINT:
        coreSpatialRelationship = CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT;
        break;
      case CONTAINS:
        coreSpatialRelationship = CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SceneLayerPolygonFilter.SpatialRelationship "
                + spatialRelationship
                + " to CoreSceneLayerPolygonFilterSpatialRelationship "
                + "not supported."
        );
    }
    return coreSpatialRelationship;
  }

  /**
   * Converts a CoreSceneLocationVisibility into a LocationToScreenResult.SceneLocationVisibility.
   *
   * @param coreVisibility an internal CoreSceneLocationVisibility
   * @return a LocationToScreenResult.SceneLocationVisibility
   * @throws UnsupportedOperationException if the type of the supplied internal CoreSceneLocationVisibility type is not supported.
   */
  public static LocationToScreenResult.SceneLocationVisibility convertToPublic(CoreSceneLocationVisibility coreVisibility) {
    LocationToScreenResult.SceneLocationVisibility visibility;
    // All five core visibilities map one to one onto the public enum. Only the spelling differs,
    // so this switch and the one in convertToInternal below must stay mirror images.
    switch (coreVisibility) {
      case VISIBLE:
        visibility = LocationToScreenResult.SceneLocationVisibility.VISIBLE;
        break;
      // HIDDENBYBASESURFACE becomes HIDDEN_BY_BASE_SURFACE. A name-based lookup would miss this
      // pair, which is why it is spelled out.
      case HIDDENBYBASESURFACE:
        visibility = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_BASE_SURFACE;
        break;
      case HIDDENBYEARTH:
        visibility = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_EARTH;
        break;
      case HIDDENBYELEVATION:
        visibility = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_ELEVATION;
        break;
      case NOTONSCREEN:
        visibility = LocationToScreenResult.SceneLocationVisibility.NOT_ON_SCREEN;
        break;
      // Any core visibility outside the five cases above throws instead of being treated as
      // VISIBLE or NOT_ON_SCREEN.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneLocationVisibility " + coreVisibility + " to LocationToScreenResult" +
            ".SceneLocationVisibility not supported.");
    }
    return visibility;
  }

  /**
   * Converts a LocationToScreenResult.SceneLocationVisibility into a CoreSceneLocationVisibility.
   *
   * @param visibility a public LocationToScreenResult.SceneLocationVisibility
   * @return a CoreSceneLocationVisibility
   * @throws UnsupportedOperationException if the type of the supplied public LocationToScreenResult.SceneLocationVisibility type is not supported.
   */
  public static CoreSceneLocationVisibility convertToInternal(LocationToScreenResult.SceneLocationVisibility visibility) {
    CoreSceneLocationVisibility coreVisibility;
    // This is the reverse of the visibility mapping above, case for case. A round trip through
    // both methods returns the starting value for every listed constant.
    switch (visibility) {
      case VISIBLE:
        coreVisibility = CoreSceneLocationVisibility.VISIBLE;
        break;
      case HIDDEN_BY_BASE_SURFACE:
        coreVisibility = CoreSceneLocationVisibility.HIDDENBYBASESURFACE;
        break;
      case HIDDEN_BY_EARTH:
        coreVisibility = CoreSceneLocationVisibility.HIDDENBYEARTH;
        break;
      case HIDDEN_BY_ELEVATION:
        coreVisibility = CoreSceneLocationVisibility.HIDDENBYELEVATION;
        break;
      case NOT_ON_SCREEN:
        coreVisibility = CoreSceneLocationVisibility.NOTONSCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LocationToScreenResult.SceneLocationVisibility " + visibility + " to " +
            "CoreSceneLocationVisibility not supported.");
    }
    return coreVisibility;
  }

  /**
   * Converts a CoreSceneSymbolAnchorPosition to a SceneSymbol.AnchorPosition.
   *
   * @param coreAnchorPosition an internal CoreSceneSymbolAnchorPosition
   * @return a SceneSymbol.AnchorPosition
   * @throws UnsupportedOperationException if the type of the supplied internal CoreSceneSymbolAnchorPosition type is not supported.
   */
  public static SceneSymbol.AnchorPosition convertToPublic(CoreSceneSymbolAnchorPosition coreAnchorPosition) {
    SceneSymbol.AnchorPosition anchorPosition;
    // Here the core and public constants share the same names, yet the switch is still explicit so
    // that the public enum does not depend on the core constant names.
    switch (coreAnchorPosition) {
      case TOP:
        anchorPosition = SceneSymbol.AnchorPosition.TOP;
        break;
      case BOTTOM:
        anchorPosition = SceneSymbol.AnchorPosition.BOTTOM;
        break;
      case CENTER:
        anchorPosition = SceneSymbol.AnchorPosition.CENTER;
        break;
      case ORIGIN:
        anchorPosition = SceneSymbol.AnchorPosition.ORIGIN;
        break;
      // An unlisted anchor position throws rather than falling back to CENTER or ORIGIN.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneSymbolAnchorPosition " + coreAnchorPosition + " to SceneSymbol" +
            ".AnchorPosition not supported.");
    }
    return anchorPosition;
  }

  /**
   * Converts a SceneSymbol.AnchorPosition to a CoreSceneSymbolAnchorPosition.
   *
   * @param anchorPosition a public SceneSymbol.AnchorPosition
   * @return a CoreSceneSymbolAnchorPosition
   * @throws UnsupportedOperationException if the type of the supplied public SceneSymbol.AnchorPosition type is not supported.
   */
  public static CoreSceneSymbolAnchorPosition convertToInternal(SceneSymbol.AnchorPosition anchorPosition) {
    CoreSceneSymbolAnchorPosition coreAnchorPosition;
    // This is the inverse of the anchor mapping above. TOP, BOTTOM, CENTER and ORIGIN must appear
    // in both switches for a round trip to hold.
    switch (anchorPosition) {
      case TOP:
        coreAnchorPosition = CoreSceneSymbolAnchorPosition.TOP;
        break;
      case BOTTOM:
        coreAnchorPosition = CoreSceneSymbolAnchorPosition.BOTTOM;
        break;
      case CENTER:
        coreAnchorPosition = CoreSceneSymbolAnchorPosition.CENTER;
        break;
      case ORIGIN:
        coreAnchorPosition = CoreSceneSymbolAnchorPosition.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SceneSymbol.AnchorPosition " + anchorPosition + " to CoreSceneSymbolAnchorPosition " +
            "not supported.");
    }
    return coreAnchorPosition;
  }

  /**
   * Converts a CoreSceneViewTilingScheme into a ArcGISScene.SceneViewTilingScheme.
   *
   * @param coreTilingScheme an internal CoreSceneViewTilingScheme
   * @return a ArcGISScene.SceneViewTilingScheme
   * @throws UnsupportedOperationException if the type of the supplied internal CoreSceneViewTilingScheme type is not supported.
   */
  public static ArcGISScene.SceneViewTilingScheme convertToPublic(CoreSceneViewTilingScheme coreTilingScheme) {
    ArcGISScene.SceneViewTilingScheme tilingScheme;
    // Only GEOGRAPHIC and WEBMERCATOR are mapped. Any other core tiling scheme throws at the
    // default.
    switch (coreTilingScheme) {
      case GEOGRAPHIC:
        tilingScheme = ArcGISScene.SceneViewTilingScheme.GEOGRAPHIC;
        break;
      // WEBMERCATOR on the core side is WEB_MERCATOR on the public side.
      case WEBMERCATOR:
        tilingScheme = ArcGISScene.SceneViewTilingScheme.WEB_MERCATOR;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneViewTilingScheme " + coreTilingScheme + " to ArcGISScene" +
            ".SceneViewTilingScheme not supported.");
    }
    return tilingScheme;
  }

  /**
   * Converts a ArcGISScene.SceneViewTilingScheme into a CoreSceneViewTilingScheme.
   *
   * @param tilingScheme a public ArcGISScene.SceneViewTilingScheme
   * @return a CoreSceneViewTilingScheme
   * @throws UnsupportedOperationException if the type of the supplied public ArcGISScene.SceneViewTilingScheme type is not supported.
   */
  public static CoreSceneViewTilingScheme convertToInternal(ArcGISScene.SceneViewTilingScheme tilingScheme) {
    CoreSceneViewTilingScheme coreTilingScheme;
    // This mirrors the tiling scheme conversion above. Each public value has exactly one core
    // value, so the two methods undo each other.
    switch (tilingScheme) {
      case GEOGRAPHIC:
        coreTilingScheme = CoreSceneViewTilingScheme.GEOGRAPHIC;
        break;
      case WEB_MERCATOR:
        coreTilingScheme = CoreSceneViewTilingScheme.WEBMERCATOR;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ArcGISScene.SceneViewTilingScheme " + tilingScheme + " to " +
            "CoreSceneViewTilingScheme not supported.");
    }
    return coreTilingScheme;
  }

  /**
   * Converts a CoreSelectionMode into a FeatureLayer.SelectionMode.
   *
   * @param coreSelectionMode an internal CoreSelectionMode
   * @return a FeatureLayer.SelectionMode
   * @throws UnsupportedOperationException if the type of the supplied internal CoreSelectionMode type is not supported.
   */
  public static FeatureLayer.SelectionMode convertToPublic(CoreSelectionMode coreSelectionMode) {
    FeatureLayer.SelectionMode selectionMode;
    // The three selection modes map by identical names. Keeping this list equal to the one in
    // convertToInternal keeps the pair inverse.
    switch (coreSelectionMode) {
      case ADD:
        selectionMode = FeatureLayer.SelectionMode.ADD;
        break;
      case NEW:
        selectionMode = FeatureLayer.SelectionMode.NEW;
        break;
      case SUBTRACT:
        selectionMode = FeatureLayer.SelectionMode.SUBTRACT;
        break;
      // An unknown core selection mode throws. No default mode such as NEW is chosen in its place.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSelectionMode " + coreSelectionMode + " to FeatureLayer.SelectionMode not " +
            "supported.");
    }
    return selectionMode;
  }

  /**
   * Converts a FeatureLayer.SelectionMode into a CoreSelectionMode.
   *
   * @param selectionMode a public FeatureLayer.SelectionMode
   * @return a CoreSelectionMode
   * @throws UnsupportedOperationException if the type of the supplied public FeatureLayer.SelectionMode type is not supported.
   */
  public static CoreSelectionMode convertToInternal(FeatureLayer.SelectionMode selectionMode) {
    CoreSelectionMode coreSelectionMode;
    // This is the inverse of convertToPublic for CoreSelectionMode: ADD, NEW and SUBTRACT
    // round-trip unchanged.
    switch (selectionMode) {
      case ADD:
        coreSelectionMode = CoreSelectionMode.ADD;
        break;
      case NEW:
        coreSelectionMode = CoreSelectionMode.NEW;
        break;
      case SUBTRACT:
        coreSelectionMode = CoreSelectionMode.SUBTRACT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from FeatureLayer.SelectionMode " + selectionMode + " to CoreSelectionMode not " +
            "supported.");
    }
    return coreSelectionMode;
  }

  /**
   * Converts a CoreServiceAreaOverlapGeometry to a ServiceAreaOverlapGeometry.
   *
   * @param coreGeometry an internal CoreServiceAreaOverlapGeometry
   * @return a ServiceAreaOverlapGeometry
   * @throws UnsupportedOperationException if the type of the supplied internal CoreServiceAreaOverlapGeometry type is not supported.
   */
  public static ServiceAreaOverlapGeometry convertToPublic(CoreServiceAreaOverlapGeometry coreGeometry) {
    ServiceAreaOverlapGeometry overlapGeometry;
    // The three overlap modes carry the same names on both sides. A core constant outside OVERLAP,
    // DISSOLVE and SPLIT throws.
    switch (coreGeometry) {
      case OVERLAP:
        overlapGeometry = ServiceAreaOverlapGeometry.OVERLAP;
        break;
      case DISSOLVE:
        overlapGeometry = ServiceAreaOverlapGeometry.DISSOLVE;
        break;
      case SPLIT:
        overlapGeometry = ServiceAreaOverlapGeometry.SPLIT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaOverlapGeometry " + coreGeometry + " to ServiceAreaOverlapGeometry " +
            "not supported.");
    }
    return overlapGeometry;
  }

  /**
   * Converts a ServiceAreaOverlapGeometry to a CoreServiceAreaOverlapGeometry.
   *
   * @param overlapGeometry a public ServiceAreaOverlapGeometry
   * @return a CoreServiceAreaOverlapGeometry
   * @throws UnsupportedOperationException if the type of the supplied public ServiceAreaOverlapGeometry type is not supported.
   */
  public static CoreServiceAreaOverlapGeometry convertToInternal(ServiceAreaOverlapGeometry overlapGeometry) {
    CoreServiceAreaOverlapGeometry coreGeometry;
    // This reverses the overlap mapping above. Both switches must list the same three constants.
    switch (overlapGeometry) {
      case OVERLAP:
        coreGeometry = CoreServiceAreaOverlapGeometry.OVERLAP;
        break;
      case DISSOLVE:
        coreGeometry = CoreServiceAreaOverlapGeometry.DISSOLVE;
        break;
      case SPLIT:
        coreGeometry = CoreServiceAreaOverlapGeometry.SPLIT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaOverlapGeometry " + overlapGeometry + " to CoreServiceAreaOverlapGeometry " +
            "not supported.");
    }
    return coreGeometry;
  }

  /**
   * Converts a CoreServiceAreaPolygonCutoffGeometry to a ServiceAreaPolygonCutoffGeometry.
   *
   * @param coreGeometry an internal CoreServiceAreaPolygonCutoffGeometry
   * @return a ServiceAreaPolygonCutoffGeometry
   * @throws UnsupportedOperationException if the type of the supplied internal CoreServiceAreaPolygonCutoffGeometry type is not supported.
   */
  public static ServiceAreaPolygonCutoffGeometry convertToPublic(CoreServiceAreaPolygonCutoffGeometry coreGeometry) {
    ServiceAreaPolygonCutoffGeometry polygonCutoffGeometry;
    // Only RINGS and DISKS are mapped. Any other core cutoff geometry reaches the default and
    // throws.
    switch (coreGeometry) {
      case RINGS:
        polygonCutoffGeometry = ServiceAreaPolygonCutoffGeometry.RINGS;
        break;
      case DISKS:
        polygonCutoffGeometry = ServiceAreaPolygonCutoffGeometry.DISKS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaPolygonCutoffGeometry " + coreGeometry + " to " +
            "ServiceAreaPolygonCutoffGeometry not supported.");
    }
    return polygonCutoffGeometry;
  }

  /**
   * Converts a ServiceAreaPolygonCutoffGeometry to a CoreServiceAreaPolygonCutoffGeometry.
   *
   * @param polygonCutoffGeometry a public ServiceAreaPolygonCutoffGeometry
   * @return a CoreServiceAreaPolygonCutoffGeometry
   * @throws UnsupportedOperationException if the type of the supplied public ServiceAreaPolygonCutoffGeometry type is not supported.
   */
  public static CoreServiceAreaPolygonCutoffGeometry convertToInternal(ServiceAreaPolygonCutoffGeometry polygonCutoffGeometry) {
    CoreServiceAreaPolygonCutoffGeometry coreGeometry;
    // This is the inverse of the cutoff geometry mapping above, so RINGS and DISKS round-trip
    // unchanged.
    switch (polygonCutoffGeometry) {
      case RINGS:
        coreGeometry = CoreServiceAreaPolygonCutoffGeometry.RINGS;
        break;
      case DISKS:
        coreGeometry = CoreServiceAreaPolygonCutoffGeometry.DISKS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaPolygonCutoffGeometry " + polygonCutoffGeometry + " to " +
            "CoreServiceAreaPolygonCutoffGeometry not supported.");
    }
    return coreGeometry;
  }

  /**
   * Converts a CoreServiceAreaPolygonDetail to a ServiceAreaPolygonDetail.
   *
   * @param coreDetail an internal CoreServiceAreaPolygonDetail
   * @return a ServiceAreaPolygonDetail
   * @throws UnsupportedOperationException if the type of the supplied internal CoreServiceAreaPolygonDetail type is not supported.
   */
  public static ServiceAreaPolygonDetail convertToPublic(CoreServiceAreaPolygonDetail coreDetail) {
    ServiceAreaPolygonDetail polygonDetail;
    // The detail levels map by identical names: GENERALIZED, STANDARD and HIGH. Any other core
    // detail throws.
    switch (coreDetail) {
      case GENERALIZED:
        polygonDetail = ServiceAreaPolygonDetail.GENERALIZED;
        break;
      case STANDARD:
        polygonDetail = ServiceAreaPolygonDetail.STANDARD;
        break;
      case HIGH:
        polygonDetail = ServiceAreaPolygonDetail.HIGH;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaPolygonDetail " + coreDetail + " to ServiceAreaPolygonDetail not " +
            "supported.");
    }
    return polygonDetail;
  }

  /**
   * Converts a ServiceAreaPolygonDetail to a CoreServiceAreaPolygonDetail.
   *
   * @param polygonDetail a public ServiceAreaPolygonDetail
   * @return a CoreServiceAreaPolygonDetail
   * @throws UnsupportedOperationException if the type of the supplied public ServiceAreaPolygonDetail type is not supported.
   */
  public static CoreServiceAreaPolygonDetail convertToInternal(ServiceAreaPolygonDetail polygonDetail) {
    CoreServiceAreaPolygonDetail coreDetail;
    // This reverses the detail mapping above. A constant added to one switch needs a matching case
    // in the other to keep the pair inverse.
    switch (polygonDetail) {
      case GENERALIZED:
        coreDetail = CoreServiceAreaPolygonDetail.GENERALIZED;
        break;
      case STANDARD:
        coreDetail = CoreServiceAreaPolygonDetail.STANDARD;
        break;
      case HIGH:
        coreDetail = CoreServiceAreaPolygonDetail.HIGH;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaPolygonDetail " + polygonDetail + " to CoreServiceAreaPolygonDetail not " +
            "supported.");
    }
    return coreDetail;
  }

  /**
   * Converts a CoreServiceCurveGeometryMode to a ServiceCurveGeometryMode.
   *
   * @param coreCurveGeometryMode an internal CoreServiceCurveGeometryMode
   * @return a ServiceCurveGeometryMode
   * @throws UnsupportedOperationException if the type of the supplied internal CoreServiceCurveGeometryMode type is not supported.
   */
  public static ServiceCurveGeometryMode convertToPublic(CoreServiceCurveGeometryMode coreCurveGeometryMode) {
    ServiceCurveGeometryMode curveGeometryMode;
    // Only the two curve modes below are mapped. Any other core mode throws instead of defaulting
    // to densified curves.
    switch (coreCurveGeometryMode) {
      // DENSIFYCURVES becomes DENSIFY_CURVES, and TRUECURVECLIENT becomes TRUE_CURVE_CLIENT.
      case DENSIFYCURVES:
        curveGeometryMode = ServiceCurveGeometryMode.DENSIFY_CURVES;
        break;
      case TRUECURVECLIENT:
        curveGeometryMode = ServiceCurveGeometryMode.TRUE_CURVE_CLIENT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceCurveGeometryMode " + coreCurveGeometryMode + " to " +
            "ServiceCurveGeometryMode not supported.");
    }
    return curveGeometryMode;
  }

  /**
   * Converts a ServiceCurveGeometryMode to a CoreServiceCurveGeometryMode.
   *
   * @param curveGeometryMode a public ServiceCurveGeometryMode
   * @return a CoreServiceCurveGeometryMode
   * @throws UnsupportedOperationException if the type of the supplied public ServiceCurveGeometryMode type is not supported.
   */
  public static CoreServiceCurveGeometryMode convertToInternal(ServiceCurveGeometryMode curveGeometryMode) {
    CoreServiceCurveGeometryMode coreCurveGeometryMode;
    // This is the inverse of the curve mode mapping above, so DENSIFY_CURVES and TRUE_CURVE_CLIENT
    // round-trip unchanged.
    switch (curveGeometryMode) {
      case DENSIFY_CURVES:
        coreCurveGeometryMode = CoreServiceCurveGeometryMode.DENSIFYCURVES;
        break;
      case TRUE_CURVE_CLIENT:
        coreCurveGeometryMode = CoreServiceCurveGeometryMode.TRUECURVECLIENT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceCurveGeometryMode " + curveGeometryMode + " to CoreServiceCurveGeometryMode " +
            "not supported.");
    }
    return coreCurveGeometryMode;
  }

  /**
   * Converts a CoreServiceType to a ServiceSourceType.
   *
   * @param coreServiceType an internal CoreServiceType
   * @return a ServiceSourceType
   * @throws UnsupportedOperationException if the type of the supplied internal CoreServiceType type is not supported.
   */
  public static ServiceSourceType convertToPublic(CoreServiceType coreServiceType) {
    ServiceSourceType serviceSourceType;
    switch (coreServiceType) {
      // UNKNOWN is an ordinary mapped constant here, not a fallback. A core type outside these
      // four cases still throws at the default instead of being reported as UNKNOWN.
      case UNKNOWN:
        serviceSourceType = ServiceSourceType.UNKNOWN;
        break;
      // FEATURESERVICE, IMAGESERVICE and MAPSERVICE gain underscores on the public side, so they
      // cannot be matched by name.
      case FEATURESERVICE:
        serviceSourceType = ServiceSourceType.FEATURE_SERVICE;
        break;
      case IMAGESERVICE:
        serviceSourceType = ServiceSourceType.IMAGE_SERVICE;
        break;
      case MAPSERVICE:
        serviceSourceType = ServiceSourceType.MAP_SERVICE;
        break;
      // An unlisted core service type throws here. Callers that want UNKNOWN for such values must
      // catch the exception themselves.
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceType " + coreServiceType + " to ServiceSourceType not supported.");
    }
    return serviceSourceType;
  }

  /**
   * Converts a ServiceSourceType to a CoreServiceType.
   *
   * @param serviceSourceType a public ServiceSourceType
   * @return a CoreServiceType
   * @throws UnsupportedOperationException if the type of the supplied public ServiceSourceType type is not supported.
   */
  public static CoreServiceType convertToInternal(ServiceSourceType serviceSourceType) {
    CoreServiceType coreServiceType;
    // This mirrors the service type mapping above. UNKNOWN maps to UNKNOWN, so a round trip keeps
    // it as it is.
    switch (serviceSourceType) {
      case UNKNOWN:
        coreServiceType = CoreServiceType.UNKNOWN;
        break;
      case FEATURE_SERVICE:
        coreServiceType = CoreServiceType.FEATURESERVICE;
        break;
      case IMAGE_SERVICE:
        coreServiceType = CoreServiceType.IMAGESERVICE;
        break;
      case MAP_SERVICE:
        coreServiceType = CoreServiceType.MAPSERVICE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceSourceType " + serviceSourceType + " to CoreServiceType not supported.");
    }
    return coreServiceType;
  }

  /**
   * Converts a CoreShapeToolType to a ShapeToolType.
   *
   * @param coreShapeToolType an internal CoreShapeToolType
   * @return a ShapeToolType
   * @throws UnsupportedOperationException if the type of the supplied internal CoreShapeToolType type is not supported.
   */
  public static ShapeToolType convertToPublic(CoreShapeToolType coreShapeToolType) {
    ShapeToolType shapeToolType;
    // The four shape tools map by identical names. Cases match on constant identity, so
    // declaration order on either enum does not matter.
    switch (coreShapeToolType) {
      case ARROW:
        shapeToolType = ShapeToolType.ARROW;
        break;
      case ELLIPSE:
        shapeToolType = ShapeToolType.ELLIPSE;
        break;
      case RECTANGLE:
        shapeToolType = ShapeToolType.RECTANGLE;
        break;
      case TRIANGLE:
        shapeToolType = ShapeToolType.TRIANGLE;
        break;
      // Any core shape tool other than ARROW, ELLIPSE, RECTANGLE and TRIANGLE throws at this
      // default.
      default:
        throw new UnsupportedOperationException("Conversion from CoreShapeToolType " + coreShapeToolType + " to ShapeToolType not supported.");
    }
    return shapeToolType;
  }
}
