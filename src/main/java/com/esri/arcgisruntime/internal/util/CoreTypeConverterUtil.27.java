package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geoanalysis.Viewshed;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.DynamicEntityLayer;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.ImageAdjustmentLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.Ogc3DTilesLayer;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.ServiceImageTiledLayer;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.popup.RelationshipPopupElement;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.popup.UnsupportedPopupElement;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.reduction.AggregationFeatureReduction;
import com.esri.arcgisruntime.mapping.reduction.ClusteringFeatureReduction;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsFeature;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.RasterCell;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.FillSymbolLayer;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.LineSymbol;
import com.esri.arcgisruntime.symbology.MarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.MultilayerSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute;
import com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.Route;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelMode;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import java.util.Objects;
import javafx.scene.paint.Color;

/**
 * Stateless, static lookup from a Java type to the CoreElementType value that describes it.
 */
public final class CoreTypeConverterUtil {

  /**
   * Convert the java class to internal CoreElementType.
   *
   * @param clazz CoreType
   * @return internal CoreElementType
   */
  public static <T> CoreElementType convertToInternal(final Class<T> clazz) {

    // A null class fails here with NullPointerException before any comparison, so the equals calls
    // below never run on null. The type parameter T does not narrow which classes are accepted.
    Objects.requireNonNull(clazz, Check.nullMessage("clazz"));

    // Declared without a value. Java's definite-assignment check would reject the return below if
    // a non-throwing branch left it unset.
    CoreElementType retVal;

    // Each test uses Class.equals, so only the exact class named matches. A subclass or anonymous
    // subclass of a listed type is not caught by its parent's branch; it falls through to the
    // exception at the end. Because a class can match at most one branch, reordering branches
    // never changes the result, only how many comparisons run before a hit.
    if (clazz.equals(AggregateField.class)) {
      retVal = CoreElementType.AGGREGATEFIELD;
    } else if (clazz.equals(AggregateGeoElement.class)) {
      retVal = CoreElementType.AGGREGATEGEOELEMENT;
    } else if (clazz.equals(AggregationFeatureReduction.class)) {
      retVal = CoreElementType.AGGREGATIONFEATUREREDUCTION;
    } else if (clazz.equals(Analysis.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(AnalysisOverlay.class)) {
      retVal = CoreElementType.ANALYSISOVERLAY;
    } else if (clazz.equals(AnnotationSublayer.class)) {
      retVal = CoreElementType.ANNOTATIONSUBLAYER;
    } else if (clazz.equals(ArcGISFeatureTable.class)) {
      retVal = CoreElementType.ARCGISFEATURETABLE;
    } else if (clazz.equals(ArcGISMap.class)) {
      // Here the element type name differs from the class name: ArcGISMap gives MAP, and
      // ArcGISScene below gives SCENE.
      retVal = CoreElementType.MAP;
    } else if (clazz.equals(ArcGISScene.class)) {
      retVal = CoreElementType.SCENE;
    } else if (clazz.equals(ArcGISSublayer.class)) {
      retVal = CoreElementType.ARCGISSUBLAYER;
    } else if (clazz.equals(ArcadeEvaluationResult.class)) {
      retVal = CoreElementType.ARCADEEVALUATIONRESULT;
    } else if (clazz.equals(Attachment.class)) {
      retVal = CoreElementType.ATTACHMENT;
    } else if (clazz.equals(AttributeParameterValue.class)) {
      retVal = CoreElementType.ATTRIBUTEPARAMETERVALUE;
    } else if (clazz.equals(Bookmark.class)) {
      retVal = CoreElementType.BOOKMARK;
    } else if (clazz.equals(ClassBreaksRenderer.ClassBreak.class)) {
      // A nested class is a distinct Class object from its enclosing class.
      // ClassBreaksRenderer.ClassBreak gives CLASSBREAK, while ClassBreaksRenderer itself has no
      // branch and throws.
      retVal = CoreElementType.CLASSBREAK;
    } else if (clazz.equals(ClosestFacilityParameters.class)) {
      retVal = CoreElementType.CLOSESTFACILITYPARAMETERS;
    } else if (clazz.equals(ClosestFacilityResult.class)) {
      retVal = CoreElementType.CLOSESTFACILITYRESULT;
    } else if (clazz.equals(ClosestFacilityRoute.class)) {
      retVal = CoreElementType.CLOSESTFACILITYROUTE;
    } else if (clazz.equals(CodedValue.class)) {
      retVal = CoreElementType.CODEDVALUE;
    } else if (clazz.equals(CodedValueDescription.class)) {
      retVal = CoreElementType.CODEDVALUEDESCRIPTION;
    } else if (clazz.equals(Color.class)) {
      // This is the JavaFX Color from javafx.scene.paint; a color class from another toolkit does
      // not match.
      retVal = CoreElementType.COLOR;
    } else if (clazz.equals(Contingency.class)) {
      retVal = CoreElementType.CONTINGENCY;
    } else if (clazz.equals(ContingencyConstraintViolation.class)) {
      retVal = CoreElementType.CONTINGENCYCONSTRAINTVIOLATION;
    } else if (clazz.equals(ContingentValue.class)) {
      retVal = CoreElementType.CONTINGENTVALUE;
    } else if (clazz.equals(CostAttribute.class)) {
      retVal = CoreElementType.COSTATTRIBUTE;
    } else if (clazz.equals(DatumTransformation.class)) {
      retVal = CoreElementType.DATUMTRANSFORMATION;
    } else if (clazz.equals(DictionarySymbolStyleConfiguration.class)) {
      retVal = CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION;
    } else if (clazz.equals(DirectionEvent.class)) {
      retVal = CoreElementType.DIRECTIONEVENT;
    } else if (clazz.equals(DirectionManeuver.class)) {
      retVal = CoreElementType.DIRECTIONMANEUVER;
    } else if (clazz.equals(DirectionMessage.class)) {
      retVal = CoreElementType.DIRECTIONMESSAGE;
    } else if (clazz.equals(DisplayFilter.class)) {
      retVal = CoreElementType.DISPLAYFILTER;
    } else if (clazz.equals(DistanceCompositeSceneSymbol.Range.class)) {
      // The nested Range gives DISTANCESYMBOLRANGE, while the enclosing
      // DistanceCompositeSceneSymbol gives SYMBOL further down.
      retVal = CoreElementType.DISTANCESYMBOLRANGE;
    } else if (clazz.equals(Domain.class)) {
      retVal = CoreElementType.DOMAIN;
    } else if (clazz.equals(DownloadPreplannedOfflineMapParameters.class)) {
      retVal = CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS;
    } else if (clazz.equals(DynamicEntity.class)) {
      retVal = CoreElementType.DYNAMICENTITY;
    } else if (clazz.equals(DynamicEntityObservation.class)) {
      retVal = CoreElementType.DYNAMICENTITYOBSERVATION;
    } else if (clazz.equals(EditResult.class)) {
      retVal = CoreElementType.EDITRESULT;
    } else if (clazz.equals(ElevationSource.class)) {
      retVal = CoreElementType.ELEVATIONSOURCE;
    } else if (clazz.equals(EncDataset.class)) {
      retVal = CoreElementType.ENCDATASET;
    } else if (clazz.equals(EncFeature.class)) {
      retVal = CoreElementType.ENCFEATURE;
    } else if (clazz.equals(EstimateTileCacheSizeResult.class)) {
      retVal = CoreElementType.ESTIMATETILECACHESIZERESULT;
    } else if (clazz.equals(ExportTileCacheParameters.class)) {
      retVal = CoreElementType.EXPORTTILECACHEPARAMETERS;
    } else if (clazz.equals(ExportVectorTilesParameters.class)) {
      retVal = CoreElementType.EXPORTVECTORTILESPARAMETERS;
    } else if (clazz.equals(ExtensionLicense.class)) {
      retVal = CoreElementType.EXTENSIONLICENSE;
    } else if (clazz.equals(Facility.class)) {
      retVal = CoreElementType.FACILITY;
    } else if (clazz.equals(Feature.class)) {
      retVal = CoreElementType.FEATURE;
    } else if (clazz.equals(FeatureCollectionTable.class)) {
      retVal = CoreElementType.FEATURECOLLECTIONTABLE;
    } else if (clazz.equals(FeatureEditResult.class)) {
      retVal = CoreElementType.FEATUREEDITRESULT;
    } else if (clazz.equals(FeatureQueryResult.class)) {
      retVal = CoreElementType.FEATUREQUERYRESULT;
    } else if (clazz.equals(FeatureSubtype.class)) {
      retVal = CoreElementType.FEATURESUBTYPE;
    } else if (clazz.equals(FeatureTable.class)) {
      retVal = CoreElementType.FEATURETABLE;
    } else if (clazz.equals(FeatureTemplate.class)) {
      retVal = CoreElementType.FEATURETEMPLATE;
    } else if (clazz.equals(FeatureType.class)) {
      retVal = CoreElementType.FEATURETYPE;
    } else if (clazz.equals(Field.class)) {
      retVal = CoreElementType.FIELD;
    } else if (clazz.equals(FieldDescription.class)) {
      retVal = CoreElementType.FIELDDESCRIPTION;
    } else if (clazz.equals(FieldGroup.class)) {
      retVal = CoreElementType.FIELDGROUP;
    } else if (clazz.equals(FloorFacility.class)) {
      retVal = CoreElementType.FLOORFACILITY;
    } else if (clazz.equals(FloorLevel.class)) {
      retVal = CoreElementType.FLOORLEVEL;
    } else if (clazz.equals(FloorSite.class)) {
      retVal = CoreElementType.FLOORSITE;
    } else if (clazz.equals(GenerateGeodatabaseParameters.class)) {
      retVal = CoreElementType.GENERATEGEODATABASEPARAMETERS;
    } else if (clazz.equals(GenerateLayerOption.class)) {
      retVal = CoreElementType.GENERATELAYEROPTION;
    } else if (clazz.equals(GenerateOfflineMapParameterOverrides.class)) {
      retVal = CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES;
    } else if (clazz.equals(GenerateOfflineMapParameters.class)) {
      retVal = CoreElementType.GENERATEOFFLINEMAPPARAMETERS;
    } else if (clazz.equals(GeoPackageFeatureTable.class)) {
      retVal = CoreElementType.GEOPACKAGEFEATURETABLE;
    } else if (clazz.equals(GeoPackageRaster.class)) {
      retVal = CoreElementType.GEOPACKAGERASTER;
    } else if (clazz.equals(GeocodeResult.class)) {
      retVal = CoreElementType.GEOCODERESULT;
    } else if (clazz.equals(Geodatabase.class)) {
      retVal = CoreElementType.GEODATABASE;
    } else if (clazz.equals(GeodatabaseDeltaInfo.class)) {
      retVal = CoreElementType.GEODATABASEDELTAINFO;
    } else if (clazz.equals(GeodatabaseFeatureTable.class)) {
      retVal = CoreElementType.GEODATABASEFEATURETABLE;
    } else if (clazz.equals(GeographicTransformationStep.class)) {
      retVal = CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP;
    } else if (clazz.equals(GeometricEffect.class)) {
      retVal = CoreElementType.GEOMETRICEFFECT;
    } else if (clazz.equals(Geometry.class)) {
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(GeoprocessingFeatureSet.class)) {
      retVal = CoreElementType.GEOPROCESSINGFEATURESET;
    } else if (clazz.equals(GeoprocessingParameter.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingParameterInfo.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETERINFO;
    } else if (clazz.equals(GeoprocessingParameters.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETERS;
    } else if (clazz.equals(Geotrigger.class)) {
      retVal = CoreElementType.GEOTRIGGER;
    } else if (clazz.equals(Graphic.class)) {
      retVal = CoreElementType.GRAPHIC;
    } else if (clazz.equals(GraphicsOverlay.class)) {
      retVal = CoreElementType.GRAPHICSOVERLAY;
    } else if (clazz.equals(HorizontalVerticalTransformationStep.class)) {
      retVal = CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP;
    } else if (clazz.equals(IdInfo.class)) {
      retVal = CoreElementType.IDINFO;
    } else if (clazz.equals(IdentifyGraphicsOverlayResult.class)) {
      retVal = CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT;
    } else if (clazz.equals(IdentifyLayerResult.class)) {
      retVal = CoreElementType.IDENTIFYLAYERRESULT;
    } else if (clazz.equals(ImageFrame.class)) {
      retVal = CoreElementType.IMAGEFRAME;
    } else if (clazz.equals(ImageOverlay.class)) {
      retVal = CoreElementType.IMAGEOVERLAY;
    } else if (clazz.equals(Incident.class)) {
      retVal = CoreElementType.INCIDENT;
    } else if (clazz.equals(ItemResourceCache.class)) {
      retVal = CoreElementType.ITEMRESOURCECACHE;
    } else if (clazz.equals(Job.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(Job.Message.class)) {
      // Job.Message has its own value. Job and every job subclass below give JOB.
      retVal = CoreElementType.JOBMESSAGE;
    } else if (clazz.equals(KmlGeometry.class)) {
      retVal = CoreElementType.KMLGEOMETRY;
    } else if (clazz.equals(KmlNode.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(LabelDefinition.class)) {
      retVal = CoreElementType.LABELDEFINITION;
    } else if (clazz.equals(LabelStackSeparator.class)) {
      retVal = CoreElementType.LABELSTACKSEPARATOR;
    } else if (clazz.equals(LabelingInfo.class)) {
      retVal = CoreElementType.LABELINGINFO;
    } else if (clazz.equals(Layer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(LegendInfo.class)) {
      retVal = CoreElementType.LEGENDINFO;
    } else if (clazz.equals(LevelOfDetail.class)) {
      retVal = CoreElementType.LEVELOFDETAIL;
    } else if (clazz.equals(LicenseInfo.class)) {
      retVal = CoreElementType.LICENSEINFO;
    } else if (clazz.equals(LocalFeatureEdit.class)) {
      retVal = CoreElementType.LOCALFEATUREEDIT;
    } else if (clazz.equals(LocationDataSource.Location.class)) {
      // LocationDataSource.Location and NmeaLocationDataSource.NmeaLocation, further down, both
      // give LOCATION.
      retVal = CoreElementType.LOCATION;
    } else if (clazz.equals(LocatorAttribute.class)) {
      retVal = CoreElementType.LOCATORATTRIBUTE;
    } else if (clazz.equals(NmeaSatelliteInfo.class)) {
      retVal = CoreElementType.NMEASATELLITEINFO;
    } else if (clazz.equals(OfflineCapability.class)) {
      retVal = CoreElementType.OFFLINECAPABILITY;
    } else if (clazz.equals(OfflineMapCapabilities.class)) {
      retVal = CoreElementType.OFFLINEMAPCAPABILITIES;
    } else if (clazz.equals(OfflineMapParametersKey.class)) {
      retVal = CoreElementType.OFFLINEMAPPARAMETERSKEY;
    } else if (clazz.equals(OfflineMapSyncLayerResult.class)) {
      retVal = CoreElementType.OFFLINEMAPSYNCLAYERRESULT;
    } else if (clazz.equals(OfflineMapSyncParameters.class)) {
      retVal = CoreElementType.OFFLINEMAPSYNCPARAMETERS;
    } else if (clazz.equals(OfflineMapUpdatesInfo.class)) {
      retVal = CoreElementType.OFFLINEMAPUPDATESINFO;
    } else if (clazz.equals(OgcFeatureCollectionInfo.class)) {
      retVal = CoreElementType.OGCFEATURECOLLECTIONINFO;
    } else if (clazz.equals(OgcFeatureCollectionTable.class)) {
      retVal = CoreElementType.OGCFEATURECOLLECTIONTABLE;
    } else if (clazz.equals(PointBarrier.class)) {
      retVal = CoreElementType.POINTBARRIER;
    } else if (clazz.equals(PolygonBarrier.class)) {
      retVal = CoreElementType.POLYGONBARRIER;
    } else if (clazz.equals(PolylineBarrier.class)) {
      retVal = CoreElementType.POLYLINEBARRIER;
    } else if (clazz.equals(Popup.class)) {
      retVal = CoreElementType.POPUP;
    } else if (clazz.equals(PopupAttachment.class)) {
      retVal = CoreElementType.POPUPATTACHMENT;
    } else if (clazz.equals(PopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(PopupExpression.class)) {
      retVal = CoreElementType.POPUPEXPRESSION;
    } else if (clazz.equals(PopupExpressionEvaluation.class)) {
      retVal = CoreElementType.POPUPEXPRESSIONEVALUATION;
    } else if (clazz.equals(PopupField.class)) {
      retVal = CoreElementType.POPUPFIELD;
    } else if (clazz.equals(PopupMedia.class)) {
      retVal = CoreElementType.POPUPMEDIA;
    } else if (clazz.equals(PopupRelatedFeaturesSortOrder.class)) {
      retVal = CoreElementType.POPUPRELATEDFEATURESSORTORDER;
    } else if (clazz.equals(Portal.class)) {
      retVal = CoreElementType.PORTAL;
    } else if (clazz.equals(PortalItem.class)) {
      retVal = CoreElementType.PORTALITEM;
    } else if (clazz.equals(PreplannedMapArea.class)) {
      retVal = CoreElementType.PREPLANNEDMAPAREA;
    } else if (clazz.equals(QueryParameters.class)) {
      retVal = CoreElementType.QUERYPARAMETERS;
    } else if (clazz.equals(QueryParameters.OrderBy.class)) {
      // The nested OrderBy gives ORDERBY, not QUERYPARAMETERS.
      retVal = CoreElementType.ORDERBY;
    } else if (clazz.equals(RasterCell.class)) {
      retVal = CoreElementType.RASTERCELL;
    } else if (clazz.equals(RelatedFeatureQueryResult.class)) {
      retVal = CoreElementType.RELATEDFEATUREQUERYRESULT;
    } else if (clazz.equals(RelationshipInfo.class)) {
      retVal = CoreElementType.RELATIONSHIPINFO;
    } else if (clazz.equals(RenderingRuleInfo.class)) {
      retVal = CoreElementType.RENDERINGRULEINFO;
    } else if (clazz.equals(RestrictionAttribute.class)) {
      retVal = CoreElementType.RESTRICTIONATTRIBUTE;
    } else if (clazz.equals(Route.class)) {
      retVal = CoreElementType.ROUTE;
    } else if (clazz.equals(RouteParameters.class)) {
      retVal = CoreElementType.ROUTEPARAMETERS;
    } else if (clazz.equals(RouteResult.class)) {
      retVal = CoreElementType.ROUTERESULT;
    } else if (clazz.equals(ScaleRangeDisplayFilter.class)) {
      retVal = CoreElementType.SCALERANGEDISPLAYFILTER;
    } else if (clazz.equals(ServiceAreaFacility.class)) {
      retVal = CoreElementType.SERVICEAREAFACILITY;
    } else if (clazz.equals(ServiceAreaParameters.class)) {
      retVal = CoreElementType.SERVICEAREAPARAMETERS;
    } else if (clazz.equals(ServiceAreaPolygon.class)) {
      retVal = CoreElementType.SERVICEAREAPOLYGON;
    } else if (clazz.equals(ServiceAreaPolyline.class)) {
      retVal = CoreElementType.SERVICEAREAPOLYLINE;
    } else if (clazz.equals(ServiceAreaResult.class)) {
      retVal = CoreElementType.SERVICEAREARESULT;
    } else if (clazz.equals(ServiceFeatureTable.class)) {
      retVal = CoreElementType.SERVICEFEATURETABLE;
    } else if (clazz.equals(ServiceGeodatabase.class)) {
      retVal = CoreElementType.SERVICEGEODATABASE;
    } else if (clazz.equals(SnapSourceSettings.class)) {
      retVal = CoreElementType.SNAPSOURCESETTINGS;
    } else if (clazz.equals(SpatialReference.class)) {
      retVal = CoreElementType.SPATIALREFERENCE;
    } else if (clazz.equals(StatisticDefinition.class)) {
      retVal = CoreElementType.STATISTICDEFINITION;
    } else if (clazz.equals(StatisticRecord.class)) {
      retVal = CoreElementType.STATISTICRECORD;
    } else if (clazz.equals(StatisticsQueryParameters.class)) {
      retVal = CoreElementType.STATISTICSQUERYPARAMETERS;
    } else if (clazz.equals(StatisticsQueryResult.class)) {
      retVal = CoreElementType.STATISTICSQUERYRESULT;
    } else if (clazz.equals(Stop.class)) {
      retVal = CoreElementType.STOP;
    } else if (clazz.equals(SubtypeSublayer.class)) {
      retVal = CoreElementType.SUBTYPESUBLAYER;
    } else if (clazz.equals(SuggestResult.class)) {
      retVal = CoreElementType.SUGGESTRESULT;
    } else if (clazz.equals(Symbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(SymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(SymbolStyle.class)) {
      retVal = CoreElementType.SYMBOLSTYLE;
    } else if (clazz.equals(SymbolStyleSearchParameters.class)) {
      retVal = CoreElementType.SYMBOLSTYLESEARCHPARAMETERS;
    } else if (clazz.equals(SymbolStyleSearchResult.class)) {
      retVal = CoreElementType.SYMBOLSTYLESEARCHRESULT;
    } else if (clazz.equals(SyncGeodatabaseParameters.class)) {
      retVal = CoreElementType.SYNCGEODATABASEPARAMETERS;
    } else if (clazz.equals(SyncLayerOption.class)) {
      retVal = CoreElementType.SYNCLAYEROPTION;
    } else if (clazz.equals(SyncLayerResult.class)) {
      retVal = CoreElementType.SYNCLAYERRESULT;
    } else if (clazz.equals(TileCache.class)) {
      retVal = CoreElementType.TILECACHE;
    } else if (clazz.equals(TransportationNetworkDataset.class)) {
      retVal = CoreElementType.TRANSPORTATIONNETWORKDATASET;
    } else if (clazz.equals(TravelMode.class)) {
      retVal = CoreElementType.TRAVELMODE;
    } else if (clazz.equals(UniqueValueRenderer.UniqueValue.class)) {
      // The nested UniqueValue gives UNIQUEVALUE; UniqueValueRenderer itself has no branch and
      // throws.
      retVal = CoreElementType.UNIQUEVALUE;
    } else if (clazz.equals(UtilityAssetType.class)) {
      retVal = CoreElementType.UTILITYASSETTYPE;
    } else if (clazz.equals(UtilityAssociation.class)) {
      retVal = CoreElementType.UTILITYASSOCIATION;
    } else if (clazz.equals(UtilityCategory.class)) {
      retVal = CoreElementType.UTILITYCATEGORY;
    } else if (clazz.equals(UtilityElement.class)) {
      retVal = CoreElementType.UTILITYELEMENT;
    } else if (clazz.equals(UtilityNetwork.class)) {
      retVal = CoreElementType.UTILITYNETWORK;
    } else if (clazz.equals(UtilityPropagator.class)) {
      retVal = CoreElementType.UTILITYPROPAGATOR;
    } else if (clazz.equals(UtilityTraceFunction.class)) {
      retVal = CoreElementType.UTILITYTRACEFUNCTION;
    } else if (clazz.equals(UtilityTraceFunctionBarrier.class)) {
      retVal = CoreElementType.UTILITYTRACEFUNCTIONBARRIER;
    } else if (clazz.equals(VectorMarkerSymbolElement.class)) {
      retVal = CoreElementType.VECTORMARKERSYMBOLELEMENT;
    } else if (clazz.equals(VectorTileCache.class)) {
      retVal = CoreElementType.VECTORTILECACHE;
    } else if (clazz.equals(WfsFeatureTable.class)) {
      retVal = CoreElementType.WFSFEATURETABLE;
    } else if (clazz.equals(WfsLayerInfo.class)) {
      retVal = CoreElementType.WFSLAYERINFO;
    } else if (clazz.equals(WmsFeature.class)) {
      retVal = CoreElementType.WMSFEATURE;
    } else if (clazz.equals(WmsLayerInfo.class)) {
      retVal = CoreElementType.WMSLAYERINFO;
    } else if (clazz.equals(WmsSublayer.class)) {
      retVal = CoreElementType.WMSSUBLAYER;
    } else if (clazz.equals(WmtsLayerInfo.class)) {
      retVal = CoreElementType.WMTSLAYERINFO;
    } else if (clazz.equals(WmtsTileMatrixSet.class)) {
      retVal = CoreElementType.WMTSTILEMATRIXSET;
    } else if (clazz.equals(WmtsTileMatrixSet.TileMatrix.class)) {
      // The nested TileMatrix has its own value, separate from WMTSTILEMATRIXSET for the enclosing
      // set.
      retVal = CoreElementType.WMTSTILEMATRIX;
    } else if (clazz.equals(Boolean.class)) {
      // Only the boxed wrapper classes match. boolean.class, int.class and the other primitive
      // Class objects are different objects, so they reach the exception. Short and Character have
      // no branch either and throw.
      retVal = CoreElementType.BOOL;
    } else if (clazz.equals(Byte.class)) {
      // The width follows the Java type: Byte gives the 8-bit INT8, Float FLOAT32, Double FLOAT64,
      // Integer INT32 and Long INT64.
      retVal = CoreElementType.INT8;
    } else if (clazz.equals(Float.class)) {
      retVal = CoreElementType.FLOAT32;
    } else if (clazz.equals(Double.class)) {
      retVal = CoreElementType.FLOAT64;
    } else if (clazz.equals(Integer.class)) {
      retVal = CoreElementType.INT32;
    } else if (clazz.equals(Long.class)) {
      retVal = CoreElementType.INT64;
    } else if (clazz.equals(Object.class)) {
      // Only Object.class itself gives VARIANT. Any other unlisted class still throws rather than
      // falling back to VARIANT.
      retVal = CoreElementType.VARIANT;
    } else if (clazz.equals(String.class)) {
      retVal = CoreElementType.STRING;
    } else if (clazz.equals(AnnotationLayer.class)) {
      // From here on, concrete and intermediate subclasses map onto the element type of their
      // base, so many classes share one value. For example, FeatureLayer, RasterLayer and
      // GroupLayer all give LAYER. The result cannot be turned back into a specific Java class. A
      // new subclass needs its own branch here, because the exact-class test will not find its
      // parent's branch.
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ArcGISFeature.class)) {
      // ArcGISFeature is reported as plain FEATURE, the same as Feature.
      retVal = CoreElementType.FEATURE;
    } else if (clazz.equals(ArcGISMapImageLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ArcGISMapImageSublayer.class)) {
      // ArcGISMapImageSublayer and ArcGISTiledSublayer both give ARCGISSUBLAYER.
      // AnnotationSublayer, SubtypeSublayer and WmsSublayer keep dedicated values in the first
      // block.
      retVal = CoreElementType.ARCGISSUBLAYER;
    } else if (clazz.equals(ArcGISSceneLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ArcGISTiledElevationSource.class)) {
      retVal = CoreElementType.ELEVATIONSOURCE;
    } else if (clazz.equals(ArcGISTiledLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ArcGISTiledSublayer.class)) {
      retVal = CoreElementType.ARCGISSUBLAYER;
    } else if (clazz.equals(ArcGISVectorTiledLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(AttachmentsPopupElement.class)) {
      // Every popup element subclass, UnsupportedPopupElement included, gives POPUPELEMENT.
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(BingMapsLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ClusteringFeatureReduction.class)) {
      // ClusteringFeatureReduction shares AGGREGATIONFEATUREREDUCTION with
      // AggregationFeatureReduction; it has no value of its own.
      retVal = CoreElementType.AGGREGATIONFEATUREREDUCTION;
    } else if (clazz.equals(CodedValueDomain.class)) {
      // CodedValueDomain, RangeDomain and InheritedDomain all give DOMAIN.
      retVal = CoreElementType.DOMAIN;
    } else if (clazz.equals(CompositeSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(ContingentAnyValue.class)) {
      // The four contingent value kinds (any, coded, null and range) all give CONTINGENTVALUE.
      retVal = CoreElementType.CONTINGENTVALUE;
    } else if (clazz.equals(ContingentCodedValue.class)) {
      retVal = CoreElementType.CONTINGENTVALUE;
    } else if (clazz.equals(ContingentNullValue.class)) {
      retVal = CoreElementType.CONTINGENTVALUE;
    } else if (clazz.equals(ContingentRangeValue.class)) {
      retVal = CoreElementType.CONTINGENTVALUE;
    } else if (clazz.equals(DashGeometricEffect.class)) {
      retVal = CoreElementType.GEOMETRICEFFECT;
    } else if (clazz.equals(DictionarySymbolStyle.class)) {
      // DictionarySymbolStyle is reported as the general SYMBOLSTYLE.
      retVal = CoreElementType.SYMBOLSTYLE;
    } else if (clazz.equals(DimensionLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(DistanceCompositeSceneSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(DownloadPreplannedOfflineMapJob.class)) {
      // All job subclasses give JOB, so the result carries no job kind.
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(DynamicEntityLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(EncLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(Envelope.class)) {
      // Envelope, Point, Multipoint, Polyline, Polygon and Multipart all give GEOMETRY, so the
      // result does not tell which shape is held.
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(EstimateTileCacheSizeJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(ExportTileCacheJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(ExportVectorTilesJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(ExpressionPopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(FeatureCollectionLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(FeatureLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(FeatureServiceLayerIdInfo.class)) {
      // FeatureServiceLayerIdInfo and MapServiceLayerIdInfo both reduce to IDINFO.
      retVal = CoreElementType.IDINFO;
    } else if (clazz.equals(FenceGeotrigger.class)) {
      // FenceGeotrigger is reported as the general GEOTRIGGER.
      retVal = CoreElementType.GEOTRIGGER;
    } else if (clazz.equals(FieldsPopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(FillSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(FillSymbolLayer.class)) {
      // Symbol layer subclasses give SYMBOLLAYER. Symbol subclasses, both 2D and scene, give
      // SYMBOL.
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(GenerateGeodatabaseJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(GenerateOfflineMapJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(GeoElementLineOfSight.class)) {
      // Line of sight, viewshed and LocationDistanceMeasurement analyses all give ANALYSIS.
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(GeoElementViewshed.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(GeographicTransformation.class)) {
      // GeographicTransformation and HorizontalVerticalTransformation both collapse to
      // DATUMTRANSFORMATION. Their step classes keep separate values in the first block:
      // GEOGRAPHICTRANSFORMATIONSTEP and HORIZONTALVERTICALTRANSFORMATIONSTEP.
      retVal = CoreElementType.DATUMTRANSFORMATION;
    } else if (clazz.equals(GeoprocessingBoolean.class)) {
      // The geoprocessing value classes give GEOPROCESSINGPARAMETER, GeoprocessingFeatures
      // included. GeoprocessingFeatureSet is the one with a dedicated value in the first block.
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingDataFile.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingDate.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingDouble.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingFeatures.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(GeoprocessingLinearUnit.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingLong.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingMultiValue.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingRaster.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GeoprocessingString.class)) {
      retVal = CoreElementType.GEOPROCESSINGPARAMETER;
    } else if (clazz.equals(GroupLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(HatchFillSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(HorizontalVerticalTransformation.class)) {
      retVal = CoreElementType.DATUMTRANSFORMATION;
    } else if (clazz.equals(ImageAdjustmentLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ImageTiledLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(InheritedDomain.class)) {
      retVal = CoreElementType.DOMAIN;
    } else if (clazz.equals(IntegratedMeshLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(KmlContainer.class)) {
      // Every KML node class, from containers and documents to placemarks, overlays, network links
      // and tours, gives KMLNODE. Only KmlGeometry has a value of its own.
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlDocument.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlFolder.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlGroundOverlay.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(KmlNetworkLink.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlPhotoOverlay.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlPlacemark.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlScreenOverlay.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(KmlTour.class)) {
      retVal = CoreElementType.KMLNODE;
    } else if (clazz.equals(LineOfSight.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(LineSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(LocationDistanceMeasurement.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(LocationLineOfSight.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(LocationViewshed.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(MapServiceLayerIdInfo.class)) {
      retVal = CoreElementType.IDINFO;
    } else if (clazz.equals(MarkerSceneSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(MarkerSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(MarkerSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(MediaPopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(MobileBasemapLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ModelSceneSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(MultilayerPointSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(MultilayerPolygonSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(MultilayerPolylineSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(MultilayerSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(Multipart.class)) {
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(Multipoint.class)) {
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(NmeaLocationDataSource.NmeaLocation.class)) {
      retVal = CoreElementType.LOCATION;
    } else if (clazz.equals(OfflineMapSyncJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(Ogc3DTilesLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(OpenStreetMapLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(PictureFillSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(PictureFillSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(PictureMarkerSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(PictureMarkerSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(Point.class)) {
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(PointCloudLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(Polygon.class)) {
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(Polyline.class)) {
      retVal = CoreElementType.GEOMETRY;
    } else if (clazz.equals(RangeDomain.class)) {
      retVal = CoreElementType.DOMAIN;
    } else if (clazz.equals(RasterElevationSource.class)) {
      // RasterElevationSource and ArcGISTiledElevationSource both give ELEVATIONSOURCE.
      retVal = CoreElementType.ELEVATIONSOURCE;
    } else if (clazz.equals(RasterLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(RelationshipPopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(ServiceImageTiledLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(ShapefileFeatureTable.class)) {
      // ShapefileFeatureTable maps to the generic FEATURETABLE. GeoPackageFeatureTable,
      // GeodatabaseFeatureTable, ServiceFeatureTable, WfsFeatureTable and the other tables in the
      // first block have dedicated values.
      retVal = CoreElementType.FEATURETABLE;
    } else if (clazz.equals(SimpleFillSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(SimpleLineSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(SimpleMarkerSceneSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(SimpleMarkerSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(SolidFillSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(SolidStrokeSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(StrokeSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(SubtypeFeatureLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(SyncGeodatabaseJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(TextPopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(TextSymbol.class)) {
      retVal = CoreElementType.SYMBOL;
    } else if (clazz.equals(UnknownLayer.class)) {
      // UnknownLayer and UnsupportedLayer are still reported as LAYER, like every other layer
      // class here.
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(UnsupportedLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(UnsupportedPopupElement.class)) {
      retVal = CoreElementType.POPUPELEMENT;
    } else if (clazz.equals(UtilityNetworkValidationJob.class)) {
      retVal = CoreElementType.JOB;
    } else if (clazz.equals(VectorMarkerSymbolLayer.class)) {
      retVal = CoreElementType.SYMBOLLAYER;
    } else if (clazz.equals(Viewshed.class)) {
      retVal = CoreElementType.ANALYSIS;
    } else if (clazz.equals(WebTiledLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(WmsLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else if (clazz.equals(WmtsLayer.class)) {
      retVal = CoreElementType.LAYER;
    } else {
      // Reached for every class not named above, including subclasses of listed types and
      // primitive classes. The message carries the fully qualified name, e.g. "Not implemented
      // java.lang.Short".
      throw new UnsupportedOperationException("Not implemented " + clazz.getName());
    }

    // Every path that reaches this line has set retVal exactly once; the only other exit is the
    // exception.
    return retVal;
  }
}
