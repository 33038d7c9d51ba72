/*
 * Translates values between the public Java API objects and the native CoreElement containers used
 * by CoreArray, CoreVector and CoreDictionary. convertToPublic(CoreElement) reads an element's
 * object type and wraps its native value in the matching public class. The convertToInternal
 * family goes the other way: by runtime class, by a CoreElementType the caller names, or through
 * one typed overload per class that wraps that object's internal object. Both directions first ask
 * APICollectionTypeConverterUtil and return its result when it is non-null. Further helpers build
 * whole dictionaries, vectors and arrays element by element, disposing the temporary native
 * objects they create; the class keeps no state of its own.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTableEditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreDateOnly;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreTimeOnly;
import com.esri.arcgisruntime.internal.jni.CoreTimestampOffset;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.reduction.AggregationFeatureReduction;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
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
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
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
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityDomainNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkState;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityRule;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionOutput;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javafx.scene.paint.Color;

/**
 * Conversion operations to and from CoreElement, CoreElement refers to concrete type elements, which is defined in the
 * appropriate CoreArray/CoreVector/CoreDictionary matching the type.
 */
public final class CoreCollectionTypeConverterUtil {

  /**
   * Converts a CoreElement pointer to a public equivalent.
   *
   * @param element The internal equivalent.
   * @param <E>     Type of the public equivalent.
   * @return A public equivalent object.
   */
  @SuppressWarnings("unchecked")
  public static <E> E convertToPublic(CoreElement element) {
    // Stays null for a null element and for the NONE case, so both reach the caller as null rather
    // than as an exception.
    E wrappedElement = null;
    // Null input skips both the API collection converter and the switch, and falls straight
    // through to the final return.
    if (element != null) {
        // Call this first to see if the element is part of the API collection types
        wrappedElement = APICollectionTypeConverterUtil.convertToPublic(element);
      // A null result means the API collection converter did not claim this element, and the
      // object type reported by the element decides instead; any non-null result is returned as is
      // and the switch is skipped.
      if  (wrappedElement != null) {
        return wrappedElement;
      }
      // Each case reads the value with the getValueAs accessor that matches the reported type and
      // hands it to a public factory or to CoreTypeConverterUtil. The cast to E is unchecked and
      // erased, so a caller who expects the wrong E gets no error here; a ClassCastException
      // appears later, where the value is used as that type.
      switch (element.getObjectType()) {
        case ARRAY:
          // An ARRAY is returned as the list that UnmodifiableListImpl.createFromInternal builds
          // over the native array, so nested arrays come back as nested lists rather than Java
          // arrays.
          wrappedElement = (E) UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
          break;
        case DATETIME:
          // The four temporal cases all go to CoreTypeConverterUtil, which has a separate overload
          // for each native temporal class; convertToInternal sends Calendar, LocalDate, LocalTime
          // and OffsetDateTime back as these element types.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsDateTime());
          break;
        case DATEONLY:
          // DATEONLY is the inverse of convertToInternal(LocalDate), which builds the native date
          // from year, month and day.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsDateOnly());
          break;
        case TIMEONLY:
          // TIMEONLY is the inverse of convertToInternal(LocalTime), which sends only hour, minute
          // and second, so a value read back here carries no fraction of a second that came from
          // Java.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsTimeOnly());
          break;
        case TIMESTAMPOFFSET:
          // TIMESTAMPOFFSET is the inverse of convertToInternal(OffsetDateTime), which passes the
          // value as text with millisecond precision and a numeric offset.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsTimestampOffset());
          break;
        case DICTIONARY:
          // A nested DICTIONARY goes to CoreTypeConverterUtil, not to the String-to-String
          // convertToPublic(CoreDictionary) later in this class; the explicit class name on the
          // call selects the other utility's overload.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsDictionary());
          break;
        case ERROR:
          // An ERROR element becomes an ArcGISRuntimeException object that is returned, not
          // thrown, so a collection can carry an error as an ordinary value.
          wrappedElement = (E) ArcGISRuntimeException.createFromInternal(element.getValueAsError());
          break;
        case GUID:
          // GUID is the inverse of convertToInternal(UUID), which builds the native GUID from the
          // UUID's text form.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsGUID());
          break;
        case AGGREGATEFIELD:
          // Most object cases follow this shape: the accessor named after the type returns the
          // native object and the public class's static createFromInternal wraps it; the
          // convertToInternal overload for that class does the reverse with getInternal.
          wrappedElement = (E) AggregateField.createFromInternal(element.getValueAsAggregateField());
          break;
        case AGGREGATEGEOELEMENT:
          // Pairs with convertToInternal(AggregateGeoElement), which wraps the object's internal
          // value with fromAggregateGeoElement.
          wrappedElement = (E) AggregateGeoElement.createFromInternal(element.getValueAsAggregateGeoElement());
          break;
        case ANALYSISOVERLAY:
          // Pairs with convertToInternal(AnalysisOverlay), the reverse path through
          // fromAnalysisOverlay.
          wrappedElement = (E) AnalysisOverlay.createFromInternal(element.getValueAsAnalysisOverlay());
          break;
        case ANNOTATIONSUBLAYER:
          // The two sublayer kinds with their own factory sit next to ARCGISSUBLAYER; because this
          // is a switch on an enum, case order has no effect on which branch runs.
          wrappedElement = (E) AnnotationSublayer.createFromInternal(element.getValueAsAnnotationSublayer());
          break;
        case SUBTYPESUBLAYER:
          wrappedElement = (E) SubtypeSublayer.createFromInternal(element.getValueAsSubtypeSublayer());
          break;
        case ARCGISSUBLAYER:
          // ARCGISSUBLAYER, unlike the two sublayer cases above it, is wrapped by
          // CoreTypeConverterUtil instead of a factory on a single public class.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsArcGISSublayer());
          break;
        case ARCADEEVALUATIONRESULT:
          // Pairs with convertToInternal(ArcadeEvaluationResult), which stores the result's
          // internal value with fromArcadeEvaluationResult.
          wrappedElement = (E) ArcadeEvaluationResult.createFromInternal(element.getValueAsArcadeEvaluationResult());
          break;
        case ATTACHMENT:
          // Pairs with convertToInternal(Attachment); the accessor and the factory both take the
          // native attachment object.
          wrappedElement = (E) Attachment.createFromInternal(element.getValueAsAttachment());
          break;
        case ATTRIBUTEPARAMETERVALUE:
          wrappedElement = (E) AttributeParameterValue.createFromInternal(element.getValueAsAttributeParameterValue());
          break;
        case BOOKMARK:
          // Pairs with convertToInternal(Bookmark), which wraps the bookmark's internal value with
          // fromBookmark.
          wrappedElement = (E) Bookmark.createFromInternal(element.getValueAsBookmark());
          break;
        case CLASSBREAK:
          // Nested public classes such as ClassBreaksRenderer.ClassBreak have their own
          // createFromInternal, reached through the outer class name; the enum calls this type
          // CLASSBREAK.
          wrappedElement = (E) ClassBreaksRenderer.ClassBreak.createFromInternal(element.getValueAsClassBreak());
          break;
        case CLOSESTFACILITYPARAMETERS:
          // The three closest facility cases map to three distinct public classes for parameters,
          // result and route, each with its own factory.
          wrappedElement = (E) ClosestFacilityParameters.createFromInternal(element.getValueAsClosestFacilityParameters());
          break;
        case CLOSESTFACILITYRESULT:
          wrappedElement = (E) ClosestFacilityResult.createFromInternal(element.getValueAsClosestFacilityResult());
          break;
        case CLOSESTFACILITYROUTE:
          wrappedElement = (E) ClosestFacilityRoute.createFromInternal(element.getValueAsClosestFacilityRoute());
          break;
        case CODEDVALUE:
          // CODEDVALUE and CODEDVALUEDESCRIPTION are separate element types with separate public
          // classes, so a coded value is never read as a description or the reverse.
          wrappedElement = (E) CodedValue.createFromInternal(element.getValueAsCodedValue());
          break;
        case CODEDVALUEDESCRIPTION:
          wrappedElement = (E) CodedValueDescription.createFromInternal(element.getValueAsCodedValueDescription());
          break;
        case CONTINGENCY:
          // Pairs with convertToInternal(Contingency), which stores the contingency's internal
          // value with fromContingency.
          wrappedElement = (E) Contingency.createFromInternal(element.getValueAsContingency());
          break;
        case CONTINGENCYCONSTRAINTVIOLATION:
          wrappedElement = (E) ContingencyConstraintViolation.createFromInternal(element.getValueAsContingencyConstraintViolation());
          break;
        case CONTINGENTVALUE:
          // CONTINGENTVALUE goes to CoreTypeConverterUtil even though CONTINGENCY, just above,
          // uses a factory on Contingency.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsContingentValue());
          break;
        case COSTATTRIBUTE:
          wrappedElement = (E) CostAttribute.createFromInternal(element.getValueAsCostAttribute());
          break;
        case DATUMTRANSFORMATION:
          // DATUMTRANSFORMATION goes to CoreTypeConverterUtil, while the two transformation step
          // types further down each have a factory on their own class.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsDatumTransformation());
          break;
        case DICTIONARYSYMBOLSTYLECONFIGURATION:
          // Pairs with convertToInternal(DictionarySymbolStyleConfiguration), the reverse path
          // through fromDictionarySymbolStyleConfiguration.
          wrappedElement = (E) DictionarySymbolStyleConfiguration.createFromInternal(element.getValueAsDictionarySymbolStyleConfiguration());
          break;
        case DIRECTIONEVENT:
          // The three direction types (event, maneuver and message) each have their own element
          // type and factory.
          wrappedElement = (E) DirectionEvent.createFromInternal(element.getValueAsDirectionEvent());
          break;
        case DIRECTIONMANEUVER:
          wrappedElement = (E) DirectionManeuver.createFromInternal(element.getValueAsDirectionManeuver());
          break;
        case DIRECTIONMESSAGE:
          wrappedElement = (E) DirectionMessage.createFromInternal(element.getValueAsDirectionMessage());
          break;
        case SCALERANGEDISPLAYFILTER:
          // SCALERANGEDISPLAYFILTER has a dedicated factory; a plain DISPLAYFILTER element,
          // handled next, goes to CoreTypeConverterUtil instead.
          wrappedElement = (E) ScaleRangeDisplayFilter.createFromInternal(element.getValueAsScaleRangeDisplayFilter());
          break;
        case DISPLAYFILTER:
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsDisplayFilter());
          break;
        case DISTANCESYMBOLRANGE:
          // DISTANCESYMBOLRANGE is the element type of DistanceCompositeSceneSymbol.Range; the
          // enum name and the public class name differ, so a search by class name will not find
          // this case.
          wrappedElement = (E) DistanceCompositeSceneSymbol.Range
                  .createFromInternal(element.getValueAsDistanceSymbolRange());
          break;
        case DOMAIN:
          // DOMAIN goes to CoreTypeConverterUtil rather than to a createFromInternal on Domain.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsDomain());
          break;
        case DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS:
          // Pairs with convertToInternal(DownloadPreplannedOfflineMapParameters), which stores the
          // parameters' internal value with fromDownloadPreplannedOfflineMapParameters.
          wrappedElement = (E) DownloadPreplannedOfflineMapParameters.createFromInternal(element
              .getValueAsDownloadPreplannedOfflineMapParameters());
          break;
        case DYNAMICENTITY:
          // DYNAMICENTITY and DYNAMICENTITYOBSERVATION are read back by separate factories, so an
          // entity and one of its observations stay distinct types.
          wrappedElement = (E) DynamicEntity.createFromInternal(element.getValueAsDynamicEntity());
          break;
        case DYNAMICENTITYOBSERVATION:
          wrappedElement = (E) DynamicEntityObservation.createFromInternal(element.getValueAsDynamicEntityObservation());
          break;
        case FEATUREEDITRESULT:
          // FEATUREEDITRESULT has its own factory, while the broader EDITRESULT case below is
          // passed to CoreTypeConverterUtil.
          wrappedElement = (E) FeatureEditResult.createFromInternal(element.getValueAsFeatureEditResult());
          break;
        case EDITRESULT:
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsEditResult());
          break;
        case ELEVATIONSOURCE:
          // ELEVATIONSOURCE goes to CoreTypeConverterUtil rather than to a factory on
          // ElevationSource.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsElevationSource());
          break;
        case ENCDATASET:
          // The accessor spells the prefix as ENC while the public class uses Enc; the same
          // upper-case spelling appears in the KML, NMEA, OGC, WFS, WMS and WMTS accessors below.
          wrappedElement = (E) EncDataset.createFromInternal(element.getValueAsENCDataset());
          break;
        case ENCFEATURE:
          wrappedElement = (E) EncFeature.createFromInternal(element.getValueAsENCFeature());
          break;
        case ESTIMATETILECACHESIZERESULT:
          // Pairs with convertToInternal(EstimateTileCacheSizeResult), the reverse path through
          // fromEstimateTileCacheSizeResult.
          wrappedElement = (E) EstimateTileCacheSizeResult.createFromInternal(element.getValueAsEstimateTileCacheSizeResult());
          break;
        case EXPORTTILECACHEPARAMETERS:
          wrappedElement = (E) ExportTileCacheParameters.createFromInternal(element.getValueAsExportTileCacheParameters());
          break;
        case EXPORTVECTORTILESPARAMETERS:
          wrappedElement = (E) ExportVectorTilesParameters.createFromInternal(element.getValueAsExportVectorTilesParameters());
          break;
        case EXTENSIONLICENSE:
          // Pairs with convertToInternal(ExtensionLicense), which stores the license's internal
          // value with fromExtensionLicense.
          wrappedElement = (E) ExtensionLicense.createFromInternal(element.getValueAsExtensionLicense());
          break;
        case FACILITY:
          wrappedElement = (E) Facility.createFromInternal(element.getValueAsFacility());
          break;
        case ARCGISFEATURE:
          // ARCGISFEATURE uses ArcGISFeature's own factory, while a plain FEATURE goes to
          // CoreTypeConverterUtil; on the way in, convertToInternal(Iterable<GeoElement>) is the
          // place in this class that builds an ARCGISFEATURE vector.
          wrappedElement = (E) ArcGISFeature.createFromInternal(element.getValueAsArcGISFeature());
          break;
        case FEATURE:
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsFeature());
          break;
        case FEATUREQUERYRESULT:
          // Pairs with convertToInternal(FeatureQueryResult), which wraps the result's internal
          // value with fromFeatureQueryResult.
          wrappedElement = (E) FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
          break;
        case AGGREGATIONFEATUREREDUCTION:
          // AGGREGATIONFEATUREREDUCTION reads back an AggregationFeatureReduction, the object that
          // convertToInternal(AggregationFeatureReduction) stores.
          wrappedElement = (E) AggregationFeatureReduction.createFromInternal(element.getValueAsAggregationFeatureReduction());
          break;
        case FEATURESUBTYPE:
          wrappedElement = (E) FeatureSubtype.createFromInternal(element.getValueAsFeatureSubtype());
          break;
        case GEODATABASEFEATURETABLE:
          // The concrete table kinds have factories, while the broader ARCGISFEATURETABLE and
          // FEATURETABLE cases go to CoreTypeConverterUtil.
          wrappedElement = (E) GeodatabaseFeatureTable.createFromInternal(element.getValueAsGeodatabaseFeatureTable());
          break;
        case SERVICEFEATURETABLE:
          wrappedElement = (E) ServiceFeatureTable.createFromInternal(element.getValueAsServiceFeatureTable());
          break;
        case ARCGISFEATURETABLE:
          // ARCGISFEATURETABLE is handled by CoreTypeConverterUtil, unlike the geodatabase and
          // service table cases just above.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsArcGISFeatureTable());
          break;
        case FEATURECOLLECTIONTABLE:
          wrappedElement = (E) FeatureCollectionTable.createFromInternal(element.getValueAsFeatureCollectionTable());
          break;
        case GEOPACKAGEFEATURETABLE:
          wrappedElement = (E) GeoPackageFeatureTable.createFromInternal(element.getValueAsGeoPackageFeatureTable());
          break;
        case OGCFEATURECOLLECTIONTABLE:
          // The OGC and WFS table accessors use upper-case prefixes while the public classes are
          // OgcFeatureCollectionTable and WfsFeatureTable.
          wrappedElement = (E) OgcFeatureCollectionTable.createFromInternal(element.getValueAsOGCFeatureCollectionTable());
          break;
        case WFSFEATURETABLE:
          wrappedElement = (E) WfsFeatureTable.createFromInternal(element.getValueAsWFSFeatureTable());
          break;
        case FEATURETABLE:
          // FEATURETABLE goes to CoreTypeConverterUtil, like ARCGISFEATURETABLE above.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsFeatureTable());
          break;
        case FEATURETABLEEDITRESULT:
          // Pairs with convertToInternal(FeatureTableEditResult)? No such overload exists here;
          // this case only reads, through FeatureTableEditResult's factory.
          wrappedElement = (E) FeatureTableEditResult.createFromInternal(element.getValueAsFeatureTableEditResult());
          break;
        case FEATURETEMPLATE:
          wrappedElement = (E) FeatureTemplate.createFromInternal(element.getValueAsFeatureTemplate());
          break;
        case FEATURETYPE:
          wrappedElement = (E) FeatureType.createFromInternal(element.getValueAsFeatureType());
          break;
        case FIELD:
          // FIELD, FIELDDESCRIPTION and FIELDGROUP are three separate element types, each read
          // back by its own public class.
          wrappedElement = (E) Field.createFromInternal(element.getValueAsField());
          break;
        case FIELDDESCRIPTION:
          wrappedElement = (E) FieldDescription.createFromInternal(element.getValueAsFieldDescription());
          break;
        case FIELDGROUP:
          wrappedElement = (E) FieldGroup.createFromInternal(element.getValueAsFieldGroup());
          break;
        case FLOORFACILITY:
          // The three floor types (facility, level and site) each have an element type and a
          // factory of their own.
          wrappedElement = (E) FloorFacility.createFromInternal(element.getValueAsFloorFacility());
          break;
        case FLOORLEVEL:
          wrappedElement = (E) FloorLevel.createFromInternal(element.getValueAsFloorLevel());
          break;
        case FLOORSITE:
          wrappedElement = (E) FloorSite.createFromInternal(element.getValueAsFloorSite());
          break;
        case GENERATEGEODATABASEPARAMETERS:
          // Pairs with convertToInternal(GenerateGeodatabaseParameters), the reverse path through
          // fromGenerateGeodatabaseParameters.
          wrappedElement = (E) GenerateGeodatabaseParameters.createFromInternal(element.getValueAsGenerateGeodatabaseParameters());
          break;
        case GENERATELAYEROPTION:
          wrappedElement = (E) GenerateLayerOption.createFromInternal(element.getValueAsGenerateLayerOption());
          break;
        case GENERATEOFFLINEMAPPARAMETEROVERRIDES:
          // Pairs with convertToInternal(GenerateOfflineMapParameterOverrides), which stores the
          // overrides' internal value with fromGenerateOfflineMapParameterOverrides.
          wrappedElement = (E) GenerateOfflineMapParameterOverrides.createFromInternal(element.getValueAsGenerateOfflineMapParameterOverrides());
          break;
        case GENERATEOFFLINEMAPPARAMETERS:
          wrappedElement = (E) GenerateOfflineMapParameters.createFromInternal(element.getValueAsGenerateOfflineMapParameters());
          break;
        case MAP:
          // The enum calls these types MAP and SCENE, while their public classes are ArcGISMap and
          // ArcGISScene.
          wrappedElement = (E) ArcGISMap.createFromInternal(element.getValueAsMap());
          break;
        case SCENE:
          wrappedElement = (E) ArcGISScene.createFromInternal(element.getValueAsScene());
          break;
        case GEOCODERESULT:
          wrappedElement = (E) GeocodeResult.createFromInternal(element.getValueAsGeocodeResult());
          break;
        case GEODATABASE:
          // Pairs with convertToInternal(Geodatabase), which stores the geodatabase's internal
          // value with fromGeodatabase.
          wrappedElement = (E) Geodatabase.createFromInternal(element.getValueAsGeodatabase());
          break;
        case GEODATABASEDELTAINFO:
          wrappedElement = (E) GeodatabaseDeltaInfo.createFromInternal(element.getValueAsGeodatabaseDeltaInfo());
          break;
        case GEOGRAPHICTRANSFORMATIONSTEP:
          // GEOGRAPHICTRANSFORMATIONSTEP has a factory on its class, unlike DATUMTRANSFORMATION
          // above.
          wrappedElement = (E) GeographicTransformationStep.createFromInternal(element.getValueAsGeographicTransformationStep());
          break;
        case GEOMETRICEFFECT:
          // GEOMETRICEFFECT goes to CoreTypeConverterUtil rather than to a factory on
          // GeometricEffect.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsGeometricEffect());
          break;
        case GEOMETRY:
          // GEOMETRY goes to CoreTypeConverterUtil, so the public object that comes back is
          // whatever that utility builds for the native geometry.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsGeometry());
          break;
        case GEOPROCESSINGFEATURESET:
          wrappedElement = (E) GeoprocessingFeatureSet.createFromInternal(element.getValueAsGeoprocessingFeatureSet());
          break;
        case GEOPROCESSINGPARAMETER:
          // GEOPROCESSINGPARAMETER goes to CoreTypeConverterUtil, while the parameter info and
          // parameters collection types next to it use factories.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsGeoprocessingParameter());
          break;
        case GEOPROCESSINGPARAMETERINFO:
          wrappedElement = (E) GeoprocessingParameterInfo.createFromInternal(element.getValueAsGeoprocessingParameterInfo());
          break;
        case GEOPROCESSINGPARAMETERS:
          wrappedElement = (E) GeoprocessingParameters.createFromInternal(element.getValueAsGeoprocessingParameters());
          break;
        case GEOTRIGGER:
          // GEOTRIGGER goes to CoreTypeConverterUtil rather than to a factory on Geotrigger.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsGeotrigger());
          break;
        case GRAPHIC:
          wrappedElement = (E) Graphic.createFromInternal(element.getValueAsGraphic());
          break;
        case GRAPHICSOVERLAY:
          // GRAPHIC and GRAPHICSOVERLAY are separate element types; a graphic is read back by
          // Graphic's factory and an overlay by GraphicsOverlay's.
          wrappedElement = (E) GraphicsOverlay.createFromInternal(element.getValueAsGraphicsOverlay());
          break;
        case HORIZONTALVERTICALTRANSFORMATIONSTEP:
          wrappedElement = (E) HorizontalVerticalTransformationStep.createFromInternal(element.getValueAsHorizontalVerticalTransformationStep());
          break;
        case IDINFO:
          // IDINFO goes to CoreTypeConverterUtil rather than to a factory on IdInfo.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsIdInfo());
          break;
        case IDENTIFYGRAPHICSOVERLAYRESULT:
          // The two identify result types are read back by separate factories for graphics overlay
          // results and layer results.
          wrappedElement = (E) IdentifyGraphicsOverlayResult.createFromInternal(element.getValueAsIdentifyGraphicsOverlayResult());
          break;
        case IDENTIFYLAYERRESULT:
          wrappedElement = (E) IdentifyLayerResult.createFromInternal(element.getValueAsIdentifyLayerResult());
          break;
        case IMAGEFRAME:
          wrappedElement = (E) ImageFrame.createFromInternal(element.getValueAsImageFrame());
          break;
        case IMAGEOVERLAY:
          // Pairs with convertToInternal(ImageOverlay), which stores the overlay's internal value
          // with fromImageOverlay.
          wrappedElement = (E) ImageOverlay.createFromInternal(element.getValueAsImageOverlay());
          break;
        case INCIDENT:
          wrappedElement = (E) Incident.createFromInternal(element.getValueAsIncident());
          break;
        case PORTALITEM:
          // Pairs with convertToInternal(PortalItem), the reverse path through fromPortalItem.
          wrappedElement = (E) PortalItem.createFromInternal(element.getValueAsPortalItem());
          break;
        case ITEMRESOURCECACHE:
          wrappedElement = (E) ItemResourceCache.createFromInternal(element.getValueAsItemResourceCache());
          break;
        case JOB:
          // JOB goes to CoreTypeConverterUtil, while JOBMESSAGE below uses the factory on the
          // nested Job.Message class.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsJob());
          break;
        case JOBMESSAGE:
          wrappedElement = (E) Job.Message.createFromInternal(element.getValueAsJobMessage());
          break;
        case KMLGEOMETRY:
          wrappedElement = (E) KmlGeometry.createFromInternal(element.getValueAsKMLGeometry());
          break;
        case KMLNODE:
          // KMLNODE goes to CoreTypeConverterUtil, while KMLGEOMETRY above uses a factory on
          // KmlGeometry.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsKMLNode());
          break;
        case LABELDEFINITION:
          wrappedElement = (E) LabelDefinition.createFromInternal(element.getValueAsLabelDefinition());
          break;
        case LABELSTACKSEPARATOR:
          // Pairs with convertToInternal(LabelStackSeparator), which stores the separator's
          // internal value with fromLabelStackSeparator.
          wrappedElement = (E) LabelStackSeparator.createFromInternal(element.getValueAsLabelStackSeparator());
          break;
        case LABELINGINFO:
          wrappedElement = (E) LabelingInfo.createFromInternal(element.getValueAsLabelingInfo());
          break;
        case LAYER:
          // LAYER goes to CoreTypeConverterUtil, so the concrete layer class returned is decided
          // there rather than in this switch.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsLayer());
          break;
        case LEGENDINFO:
          wrappedElement = (E) LegendInfo.createFromInternal(element.getValueAsLegendInfo());
          break;
        case LEVELOFDETAIL:
          // Pairs with convertToInternal(LevelOfDetail), the reverse path through
          // fromLevelOfDetail.
          wrappedElement = (E) LevelOfDetail.createFromInternal(element.getValueAsLevelOfDetail());
          break;
        case LICENSEINFO:
          wrappedElement = (E) LicenseInfo.createFromInternal(element.getValueAsLicenseInfo());
          break;
        case LOCALFEATUREEDIT:
          wrappedElement = (E) LocalFeatureEdit.createFromInternal(element.getValueAsLocalFeatureEdit());
          break;
        case LOCALFEATUREEDITSRESULT:
          // LOCALFEATUREEDITSRESULT is read back by LocalFeatureEditsResult's factory; only the
          // single LocalFeatureEdit has a convertToInternal overload in this class.
          wrappedElement = (E) LocalFeatureEditsResult.createFromInternal(element.getValueAsLocalFeatureEditsResult());
          break;
        case LOCATION:
          // LOCATION goes to CoreTypeConverterUtil; its inverse is the convertToInternal overload
          // for LocationDataSource.Location.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsLocation());
          break;
        case LOCATORATTRIBUTE:
          wrappedElement = (E) LocatorAttribute.createFromInternal(element.getValueAsLocatorAttribute());
          break;
        case NMEASATELLITEINFO:
          // The accessor spells NMEA in capitals while the public class is NmeaSatelliteInfo.
          wrappedElement = (E) NmeaSatelliteInfo.createFromInternal(element.getValueAsNMEASatelliteInfo());
          break;
        case OFFLINECAPABILITY:
          wrappedElement = (E) OfflineCapability.createFromInternal(element.getValueAsOfflineCapability());
          break;
        case OFFLINEMAPCAPABILITIES:
          wrappedElement = (E) OfflineMapCapabilities.createFromInternal(element.getValueAsOfflineMapCapabilities());
          break;
        case OFFLINEMAPPARAMETERSKEY:
          // Pairs with convertToInternal(OfflineMapParametersKey), which stores the key's internal
          // value with fromOfflineMapParametersKey.
          wrappedElement = (E) OfflineMapParametersKey.createFromInternal(element.getValueAsOfflineMapParametersKey());
          break;
        case OFFLINEMAPSYNCLAYERRESULT:
          wrappedElement = (E) OfflineMapSyncLayerResult.createFromInternal(element.getValueAsOfflineMapSyncLayerResult());
          break;
        case OFFLINEMAPSYNCPARAMETERS:
          wrappedElement = (E) OfflineMapSyncParameters.createFromInternal(element.getValueAsOfflineMapSyncParameters());
          break;
        case OFFLINEMAPUPDATESINFO:
          wrappedElement = (E) OfflineMapUpdatesInfo.createFromInternal(element.getValueAsOfflineMapUpdatesInfo());
          break;
        case OGCFEATURECOLLECTIONINFO:
          // Pairs with convertToInternal(OgcFeatureCollectionInfo), the reverse path through
          // fromOGCFeatureCollectionInfo.
          wrappedElement = (E) OgcFeatureCollectionInfo.createFromInternal(element.getValueAsOGCFeatureCollectionInfo());
          break;
        case POINTBARRIER:
          // The three barrier shapes (point, polygon and polyline) each have their own element
          // type and factory.
          wrappedElement = (E) PointBarrier.createFromInternal(element.getValueAsPointBarrier());
          break;
        case POLYGONBARRIER:
          wrappedElement = (E) PolygonBarrier.createFromInternal(element.getValueAsPolygonBarrier());
          break;
        case POLYLINEBARRIER:
          wrappedElement = (E) PolylineBarrier.createFromInternal(element.getValueAsPolylineBarrier());
          break;
        case POPUP:
          // Pairs with convertToInternal(Popup), which stores the popup's internal value with
          // fromPopup.
          wrappedElement = (E) Popup.createFromInternal(element.getValueAsPopup());
          break;
        case POPUPATTACHMENT:
          wrappedElement = (E) PopupAttachment.createFromInternal(element.getValueAsPopupAttachment());
          break;
        case POPUPELEMENT:
          // POPUPELEMENT goes to CoreTypeConverterUtil, while the other popup cases around it use
          // factories on their classes.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsPopupElement());
          break;
        case POPUPEXPRESSION:
          wrappedElement = (E) PopupExpression.createFromInternal(element.getValueAsPopupExpression());
          break;
        case POPUPEXPRESSIONEVALUATION:
          wrappedElement = (E) PopupExpressionEvaluation.createFromInternal(element.getValueAsPopupExpressionEvaluation());
          break;
        case POPUPFIELD:
          wrappedElement = (E) PopupField.createFromInternal(element.getValueAsPopupField());
          break;
        case POPUPMEDIA:
          wrappedElement = (E) PopupMedia.createFromInternal(element.getValueAsPopupMedia());
          break;
        case POPUPRELATEDFEATURESSORTORDER:
          // Pairs with convertToInternal(PopupRelatedFeaturesSortOrder), the reverse path through
          // fromPopupRelatedFeaturesSortOrder.
          wrappedElement = (E) PopupRelatedFeaturesSortOrder.createFromInternal(element.getValueAsPopupRelatedFeaturesSortOrder());
          break;
        case PORTAL:
          wrappedElement = (E) Portal.createFromInternal(element.getValueAsPortal());
          break;
        case PREPLANNEDMAPAREA:
          // Pairs with convertToInternal(PreplannedMapArea), which stores the area's internal
          // value with fromPreplannedMapArea.
          wrappedElement = (E) PreplannedMapArea.createFromInternal(element.getValueAsPreplannedMapArea());
          break;
        case QUERYPARAMETERS:
          wrappedElement = (E) QueryParameters.createFromInternal(element.getValueAsQueryParameters());
          break;
        case ORDERBY:
          // ORDERBY reads back the nested QueryParameters.OrderBy class, reached through its outer
          // class name.
          wrappedElement = (E) QueryParameters.OrderBy.createFromInternal(element.getValueAsOrderBy());
          break;
        case GEOPACKAGERASTER:
          wrappedElement = (E) GeoPackageRaster.createFromInternal(element.getValueAsGeoPackageRaster());
          break;
        case RASTERCELL:
          // Pairs with convertToInternal(RasterCell), which stores the cell's internal value with
          // fromRasterCell.
          wrappedElement = (E) RasterCell.createFromInternal(element.getValueAsRasterCell());
          break;
        case RELATEDFEATUREQUERYRESULT:
          wrappedElement = (E) RelatedFeatureQueryResult.createFromInternal(element.getValueAsRelatedFeatureQueryResult());
          break;
        case RELATIONSHIPINFO:
          wrappedElement = (E) RelationshipInfo.createFromInternal(element.getValueAsRelationshipInfo());
          break;
        case RENDERINGRULEINFO:
          // Pairs with convertToInternal(RenderingRuleInfo), the reverse path through
          // fromRenderingRuleInfo.
          wrappedElement = (E) RenderingRuleInfo.createFromInternal(element.getValueAsRenderingRuleInfo());
          break;
        case RESTRICTIONATTRIBUTE:
          wrappedElement = (E) RestrictionAttribute.createFromInternal(element.getValueAsRestrictionAttribute());
          break;
        case ROUTE:
          // ROUTE, ROUTEPARAMETERS and ROUTERESULT map to three distinct public classes for a
          // route, its request and its result.
          wrappedElement = (E) Route.createFromInternal(element.getValueAsRoute());
          break;
        case ROUTEPARAMETERS:
          wrappedElement = (E) RouteParameters.createFromInternal(element.getValueAsRouteParameters());
          break;
        case ROUTERESULT:
          wrappedElement = (E) RouteResult.createFromInternal(element.getValueAsRouteResult());
          break;
        case SERVICEAREAFACILITY:
          // The service area cases cover the facility, parameters, polygon, polyline and result,
          // each with a factory on its own class.
          wrappedElement = (E) ServiceAreaFacility.createFromInternal(element.getValueAsServiceAreaFacility());
          break;
        case SERVICEAREAPARAMETERS:
          wrappedElement = (E) ServiceAreaParameters.createFromInternal(element.getValueAsServiceAreaParameters());
          break;
        case SERVICEAREAPOLYGON:
          wrappedElement = (E) ServiceAreaPolygon.createFromInternal(element.getValueAsServiceAreaPolygon());
          break;
        case SERVICEAREAPOLYLINE:
          wrappedElement = (E) ServiceAreaPolyline.createFromInternal(element.getValueAsServiceAreaPolyline());
          break;
        case SERVICEAREARESULT:
          wrappedElement = (E) ServiceAreaResult.createFromInternal(element.getValueAsServiceAreaResult());
          break;
        case SERVICEVERSIONINFO:
          // SERVICEVERSIONINFO is read back by ServiceVersionInfo's factory; this class has no
          // convertToInternal overload for it.
          wrappedElement = (E) ServiceVersionInfo.createFromInternal(element.getValueAsServiceVersionInfo());
          break;
        case SNAPSOURCESETTINGS:
          // Pairs with convertToInternal(SnapSourceSettings), which stores the settings' internal
          // value with fromSnapSourceSettings.
          wrappedElement = (E) SnapSourceSettings.createFromInternal(element.getValueAsSnapSourceSettings());
          break;
        case SPATIALREFERENCE:
          // Pairs with convertToInternal(SpatialReference), the reverse path through
          // fromSpatialReference.
          wrappedElement = (E) SpatialReference.createFromInternal(element.getValueAsSpatialReference());
          break;
        case STATISTICDEFINITION:
          wrappedElement = (E) StatisticDefinition.createFromInternal(element.getValueAsStatisticDefinition());
          break;
        case STATISTICRECORD:
          // The four statistic types (definition, record, query parameters and query result) each
          // have a factory on their own class.
          wrappedElement = (E) StatisticRecord.createFromInternal(element.getValueAsStatisticRecord());
          break;
        case STATISTICSQUERYPARAMETERS:
          wrappedElement = (E) StatisticsQueryParameters.createFromInternal(element.getValueAsStatisticsQueryParameters());
          break;
        case STATISTICSQUERYRESULT:
          wrappedElement = (E) StatisticsQueryResult.createFromInternal(element.getValueAsStatisticsQueryResult());
          break;
        case STOP:
          wrappedElement = (E) Stop.createFromInternal(element.getValueAsStop());
          break;
        case SUGGESTRESULT:
          wrappedElement = (E) SuggestResult.createFromInternal(element.getValueAsSuggestResult());
          break;
        case SYMBOL:
          // SYMBOL, SYMBOLLAYER and SYMBOLSTYLE all go to CoreTypeConverterUtil, so the concrete
          // symbol class returned is decided there.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsSymbol());
          break;
        case SYMBOLLAYER:
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsSymbolLayer());
          break;
        case SYMBOLSTYLE:
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsSymbolStyle());
          break;
        case SYMBOLSTYLESEARCHPARAMETERS:
          // The symbol style search parameters and results have factories, unlike SYMBOLSTYLE just
          // above.
          wrappedElement = (E) SymbolStyleSearchParameters.createFromInternal(element.getValueAsSymbolStyleSearchParameters());
          break;
        case SYMBOLSTYLESEARCHRESULT:
          wrappedElement = (E) SymbolStyleSearchResult.createFromInternal(element.getValueAsSymbolStyleSearchResult());
          break;
        case SYNCGEODATABASEPARAMETERS:
          // The three sync cases cover geodatabase sync parameters, per-layer options and
          // per-layer results.
          wrappedElement = (E) SyncGeodatabaseParameters.createFromInternal(element.getValueAsSyncGeodatabaseParameters());
          break;
        case SYNCLAYEROPTION:
          wrappedElement = (E) SyncLayerOption.createFromInternal(element.getValueAsSyncLayerOption());
          break;
        case SYNCLAYERRESULT:
          wrappedElement = (E) SyncLayerResult.createFromInternal(element.getValueAsSyncLayerResult());
          break;
        case TILECACHE:
          // Pairs with convertToInternal(TileCache), which stores the cache's internal value with
          // fromTileCache.
          wrappedElement = (E) TileCache.createFromInternal(element.getValueAsTileCache());
          break;
        case TRANSPORTATIONNETWORKDATASET:
          wrappedElement = (E) TransportationNetworkDataset.createFromInternal(element.getValueAsTransportationNetworkDataset());
          break;
        case TRAVELMODE:
          // Pairs with convertToInternal(TravelMode), the reverse path through fromTravelMode.
          wrappedElement = (E) TravelMode.createFromInternal(element.getValueAsTravelMode());
          break;
        case UNIQUEVALUE:
          // UNIQUEVALUE reads back the nested UniqueValueRenderer.UniqueValue class through its
          // own factory.
          wrappedElement = (E) UniqueValueRenderer.UniqueValue.createFromInternal(element.getValueAsUniqueValue());
          break;
        case UTILITYASSETGROUP:
          // The utility network cases that follow each use a factory on their own class, except
          // UTILITYTRACERESULT at the end, which goes to CoreTypeConverterUtil.
          wrappedElement = (E) UtilityAssetGroup.createFromInternal(element.getValueAsUtilityAssetGroup());
          break;
        case UTILITYASSETTYPE:
          wrappedElement = (E) UtilityAssetType.createFromInternal(element.getValueAsUtilityAssetType());
          break;
        case UTILITYASSOCIATION:
          // Pairs with convertToInternal(UtilityAssociation), which stores the association's
          // internal value with fromUtilityAssociation.
          wrappedElement = (E) UtilityAssociation.createFromInternal(element.getValueAsUtilityAssociation());
          break;
        case UTILITYCATEGORY:
          wrappedElement = (E) UtilityCategory.createFromInternal(element.getValueAsUtilityCategory());
          break;
        case UTILITYDOMAINNETWORK:
          wrappedElement = (E) UtilityDomainNetwork.createFromInternal(element.getValueAsUtilityDomainNetwork());
          break;
        case UTILITYELEMENT:
          // Pairs with convertToInternal(UtilityElement), the reverse path through
          // fromUtilityElement.
          wrappedElement = (E) UtilityElement.createFromInternal(element.getValueAsUtilityElement());
          break;
        case UTILITYNAMEDTRACECONFIGURATION:
          wrappedElement = (E) UtilityNamedTraceConfiguration.createFromInternal(element.getValueAsUtilityNamedTraceConfiguration());
          break;
        case UTILITYNETWORK:
          // Pairs with convertToInternal(UtilityNetwork), which stores the network's internal
          // value with fromUtilityNetwork.
          wrappedElement = (E) UtilityNetwork.createFromInternal(element.getValueAsUtilityNetwork());
          break;
        case UTILITYNETWORKATTRIBUTE:
          wrappedElement = (E) UtilityNetworkAttribute.createFromInternal(element.getValueAsUtilityNetworkAttribute());
          break;
        case UTILITYNETWORKSOURCE:
          wrappedElement = (E) UtilityNetworkSource.createFromInternal(element.getValueAsUtilityNetworkSource());
          break;
        case UTILITYNETWORKSTATE:
          wrappedElement = (E) UtilityNetworkState.createFromInternal(element.getValueAsUtilityNetworkState());
          break;
        case UTILITYPROPAGATOR:
          wrappedElement = (E) UtilityPropagator.createFromInternal(element.getValueAsUtilityPropagator());
          break;
        case UTILITYRULE:
          wrappedElement = (E) UtilityRule.createFromInternal(element.getValueAsUtilityRule());
          break;
        case UTILITYTERMINAL:
          wrappedElement = (E) UtilityTerminal.createFromInternal(element.getValueAsUtilityTerminal());
          break;
        case UTILITYTERMINALCONFIGURATION:
          wrappedElement = (E) UtilityTerminalConfiguration.createFromInternal(element.getValueAsUtilityTerminalConfiguration());
          break;
        case UTILITYTERMINALCONFIGURATIONPATH:
          wrappedElement = (E) UtilityTerminalConfigurationPath.createFromInternal(element.getValueAsUtilityTerminalConfigurationPath());
          break;
        case UTILITYTERMINALPATH:
          wrappedElement = (E) UtilityTerminalPath.createFromInternal(element.getValueAsUtilityTerminalPath());
          break;
        case UTILITYTIER:
          wrappedElement = (E) UtilityTier.createFromInternal(element.getValueAsUtilityTier());
          break;
        case UTILITYTIERGROUP:
          wrappedElement = (E) UtilityTierGroup.createFromInternal(element.getValueAsUtilityTierGroup());
          break;
        case UTILITYTRACEFUNCTION:
          // UTILITYTRACEFUNCTION and UTILITYTRACEFUNCTIONBARRIER both have convertToInternal
          // overloads, while UTILITYTRACEFUNCTIONOUTPUT below is only read here.
          wrappedElement = (E) UtilityTraceFunction.createFromInternal(element.getValueAsUtilityTraceFunction());
          break;
        case UTILITYTRACEFUNCTIONBARRIER:
          wrappedElement = (E) UtilityTraceFunctionBarrier.createFromInternal(element.getValueAsUtilityTraceFunctionBarrier());
          break;
        case UTILITYTRACEFUNCTIONOUTPUT:
          wrappedElement = (E) UtilityTraceFunctionOutput.createFromInternal(element.getValueAsUtilityTraceFunctionOutput());
          break;
        case UTILITYFUNCTIONTRACERESULT:
          wrappedElement = (E) UtilityFunctionTraceResult.createFromInternal(element.getValueAsUtilityFunctionTraceResult());
          break;
        case UTILITYGEOMETRYTRACERESULT:
          wrappedElement = (E) UtilityGeometryTraceResult.createFromInternal(element.getValueAsUtilityGeometryTraceResult());
          break;
        case UTILITYTRACERESULT:
          // UTILITYTRACERESULT goes to CoreTypeConverterUtil, while the function and geometry
          // trace results just above use factories.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsUtilityTraceResult());
          break;
        case VECTORMARKERSYMBOLELEMENT:
          // Pairs with convertToInternal(VectorMarkerSymbolElement), which stores the element's
          // internal value with fromVectorMarkerSymbolElement.
          wrappedElement = (E) VectorMarkerSymbolElement.createFromInternal(element.getValueAsVectorMarkerSymbolElement());
          break;
        case VECTORTILECACHE:
          wrappedElement = (E) VectorTileCache.createFromInternal(element.getValueAsVectorTileCache());
          break;
        case WFSLAYERINFO:
          // The WFS, WMS and WMTS accessors use upper-case prefixes while the public classes use
          // Wfs, Wms and Wmts.
          wrappedElement = (E) WfsLayerInfo.createFromInternal(element.getValueAsWFSLayerInfo());
          break;
        case WMSFEATURE:
          wrappedElement = (E) WmsFeature.createFromInternal(element.getValueAsWMSFeature());
          break;
        case WMSLAYERINFO:
          wrappedElement = (E) WmsLayerInfo.createFromInternal(element.getValueAsWMSLayerInfo());
          break;
        case WMSSUBLAYER:
          wrappedElement = (E) WmsSublayer.createFromInternal(element.getValueAsWMSSublayer());
          break;
        case WMTSLAYERINFO:
          wrappedElement = (E) WmtsLayerInfo.createFromInternal(element.getValueAsWMTSLayerInfo());
          break;
        case WMTSTILEMATRIXSET:
          wrappedElement = (E) WmtsTileMatrixSet.createFromInternal(element.getValueAsWMTSTileMatrixSet());
          break;
        case WMTSTILEMATRIX:
          // WMTSTILEMATRIX reads back the nested WmtsTileMatrixSet.TileMatrix class through its
          // own factory.
          wrappedElement = (E) WmtsTileMatrixSet.TileMatrix.createFromInternal(element.getValueAsWMTSTileMatrix());
          break;
        case LICENSESTATUS:
          // LICENSESTATUS and the four cases after it all go to CoreTypeConverterUtil; four of
          // them pair with convertToInternal overloads that also convert through
          // CoreTypeConverterUtil instead of a getInternal call.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsLicenseStatus());
          break;
        case MAPSERVICEIMAGEFORMAT:
          // MAPSERVICEIMAGEFORMAT is the element type of ArcGISMapImageLayer.ImageFormat.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsMapServiceImageFormat());
          break;
        case RELATIONSHIPCONSTRAINTVIOLATION:
          // Read back through CoreTypeConverterUtil;
          // convertToInternal(RelationshipConstraintViolation) converts the same way in the other
          // direction.
          wrappedElement = (E) CoreTypeConverterUtil
              .convertToPublic(element.getValueAsRelationshipConstraintViolation());
          break;
        case TILEIMAGEFORMAT:
          // TILEIMAGEFORMAT is the element type of TileInfo.ImageFormat.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsTileImageFormat());
          break;
        case UTILITYTRACERESULTTYPE:
          // UTILITYTRACERESULTTYPE is the element type of UtilityTraceResult.Type.
          wrappedElement = (E) CoreTypeConverterUtil.convertToPublic(element.getValueAsUtilityTraceResultType());
          break;
        case BOOL:
          // Scalars are boxed: the primitive returned by the accessor is wrapped in its wrapper
          // class before the unchecked cast, so E must be the wrapper type, for example Boolean.
          wrappedElement = (E) (Boolean) element.getValueAsBool();
          break;
        case FLOAT32:
          // FLOAT32 comes back as Float and FLOAT64 as Double, matching the Float and Double
          // overloads of convertToInternal.
          wrappedElement = (E) (Float) element.getValueAsFloat32();
          break;
        case FLOAT64:
          wrappedElement = (E) (Double) element.getValueAsFloat64();
          break;
        case INT8:
          // INT8 fits Java's signed byte exactly, so it is boxed as Byte.
          wrappedElement = (E) (Byte) element.getValueAsInt8();
          break;
        case UINT8:
          // UINT8 is boxed as Short, one size up, because Java has no unsigned byte; a value of
          // 200 exceeds a byte's upper limit of 127 but fits a short.
          wrappedElement = (E) (Short) element.getValueAsUInt8();
          break;
        case INT16:
          // INT16 keeps the same width and is boxed as Short, so a Short from here may stem from
          // either INT16 or UINT8.
          wrappedElement = (E) (Short) element.getValueAsInt16();
          break;
        case UINT16:
          // UINT16 becomes Integer for the same reason as UINT8: an unsigned value such as 60000
          // exceeds a short's upper limit of 32767.
          wrappedElement = (E) (Integer) element.getValueAsUInt16();
          break;
        case INT32:
          // INT32 keeps its width as Integer; an Integer here may stem from either INT32 or
          // UINT16.
          wrappedElement = (E) (Integer) element.getValueAsInt32();
          break;
        case UINT32:
          // UINT32 becomes Long, whose range holds values above Integer.MAX_VALUE such as
          // 3000000000.
          wrappedElement = (E) (Long) element.getValueAsUInt32();
          break;
        case INT64:
          // INT64 keeps its width as Long, as do UINT32 and UINT64, so all three read back as
          // Long.
          wrappedElement = (E) (Long) element.getValueAsInt64();
          break;
        case UINT64:
          // UINT64 is boxed as Long, the same width as the native value.
          wrappedElement = (E) (Long) element.getValueAsUInt64();
          break;
        case STRING:
          wrappedElement = (E) String.valueOf(element.getValueAsString());
          break;
        case NONE:
          // NONE carries no value, so the result is null, the same as for a null element.
          wrappedElement = null;
          break;
        default:
          // An object type with no case above fails with UnsupportedOperationException naming the
          // type, so an unhandled type is reported at the call instead of quietly yielding null.
          throw new UnsupportedOperationException("Not implemented " + element.getObjectType());
      }
    }
    // Reached for null input, for NONE and after every case that breaks out of the switch; the
    // other exits are the early return and the throw.
    return wrappedElement;
  }

  // Converts an element to a CoreElement based on its runtime type.
  // NOTE: If you add a new conversion here make sure you add it to the method above
  //       as well.
  public static <E> CoreElement convertToInternal(E element) {
    // The API collection converter is tried first, as in convertToPublic, and a non-null
    // CoreElement from it is returned unchanged.
    CoreElement coreElement = APICollectionTypeConverterUtil.convertToInternal(element);
    if (coreElement != null){
      return coreElement;
    }
    // Each branch casts before calling so that overload resolution picks the typed overload at
    // compile time; without the cast the argument would still be of type E, the call would resolve
    // back to this method, and it would recurse until the stack overflows.
    if (element instanceof Boolean) {
      coreElement = convertToInternal((Boolean) element);
    } else if (element instanceof Calendar) {
      // A Calendar is sent as DATETIME built from epoch milliseconds; the java.time types are
      // handled by their own branches below.
      coreElement = convertToInternal((Calendar) element);
    } else if (element instanceof Float) {
      coreElement = convertToInternal((Float) element);
    } else if (element instanceof Double) {
      coreElement = convertToInternal((Double) element);
    } else if (element instanceof Short) {
      // Boxed Short, Integer and Long map to INT16, INT32 and INT64; no unsigned element type is
      // produced by this method.
      coreElement = convertToInternal((Short) element);
    } else if (element instanceof Integer) {
      coreElement = convertToInternal((Integer) element);
    } else if (element instanceof Long) {
      coreElement = convertToInternal((Long) element);
    } else if (element instanceof Map) {
      // Any Map is converted with String keys and Object values, so it becomes a native dictionary
      // declared with string keys; the raw cast lets a Map of any parameter types reach that call.
      coreElement = CoreElement.fromDictionary(convertToInternal((Map) element, String.class, Object.class));
    } else if (element instanceof String) {
      coreElement = convertToInternal((String) element);
    } else if (element instanceof UUID) {
      // A UUID becomes a GUID element built from its text form.
      coreElement = convertToInternal((UUID) element);
    } else if (element instanceof LocalDate) {
      // LocalDate, LocalTime and OffsetDateTime map to DATEONLY, TIMEONLY and TIMESTAMPOFFSET, the
      // element types that convertToPublic reads back into these classes through
      // CoreTypeConverterUtil.
      coreElement = convertToInternal((LocalDate) element);
    } else if (element instanceof LocalTime) {
      coreElement = convertToInternal((LocalTime) element);
    } else if (element instanceof OffsetDateTime) {
      coreElement = convertToInternal((OffsetDateTime) element);
    } else if (element instanceof AggregateField) {
      coreElement = convertToInternal((AggregateField) element);
    } else if (element instanceof AggregateGeoElement) {
      coreElement = convertToInternal((AggregateGeoElement) element);
    } else if (element instanceof Analysis) {
      coreElement = convertToInternal((Analysis) element);
    } else if (element instanceof AnalysisOverlay) {
      coreElement = convertToInternal((AnalysisOverlay) element);
    } else if (element instanceof AnnotationSublayer) {
      // AnnotationSublayer and SubtypeSublayer are tested before ArcGISSublayer; if either is a
      // subclass of it, reversing the order would let the ArcGISSublayer branch match first and
      // tag the element with the wider type.
      coreElement = convertToInternal((AnnotationSublayer) element);
    } else if (element instanceof SubtypeSublayer) {
      coreElement = convertToInternal((SubtypeSublayer) element);
    } else if (element instanceof ArcGISSublayer) {
      coreElement = convertToInternal((ArcGISSublayer) element);
    } else if (element instanceof ArcadeEvaluationResult) {
      coreElement = convertToInternal((ArcadeEvaluationResult) element);
    } else if (element instanceof Attachment) {
      coreElement = convertToInternal((Attachment) element);
    } else if (element instanceof AttributeParameterValue) {
      coreElement = convertToInternal((AttributeParameterValue) element);
    } else if (element instanceof Bookmark) {
      coreElement = convertToInternal((Bookmark) element);
    } else if (element instanceof ClassBreaksRenderer.ClassBreak) {
      coreElement = convertToInternal((ClassBreaksRenderer.ClassBreak) element);
    } else if (element instanceof ClosestFacilityParameters) {
      coreElement = convertToInternal((ClosestFacilityParameters) element);
    } else if (element instanceof ClosestFacilityResult) {
      coreElement = convertToInternal((ClosestFacilityResult) element);
    } else if (element instanceof ClosestFacilityRoute) {
      coreElement = convertToInternal((ClosestFacilityRoute) element);
    } else if (element instanceof CodedValue) {
      coreElement = convertToInternal((CodedValue) element);
    } else if (element instanceof CodedValueDescription) {
      coreElement = convertToInternal((CodedValueDescription) element);
    } else if (element instanceof Color) {
      // Color is the JavaFX paint Color; its overload converts it through CoreTypeConverterUtil
      // rather than a getInternal call.
      coreElement = convertToInternal((Color) element);
    } else if (element instanceof Contingency) {
      coreElement = convertToInternal((Contingency) element);
    } else if (element instanceof ContingencyConstraintViolation) {
      coreElement = convertToInternal((ContingencyConstraintViolation) element);
    } else if (element instanceof ContingentValue) {
      coreElement = convertToInternal((ContingentValue) element);
    } else if (element instanceof CostAttribute) {
      coreElement = convertToInternal((CostAttribute) element);
    } else if (element instanceof DatumTransformation) {
      coreElement = convertToInternal((DatumTransformation) element);
    } else if (element instanceof DictionarySymbolStyleConfiguration) {
      coreElement = convertToInternal((DictionarySymbolStyleConfiguration) element);
    } else if (element instanceof DirectionEvent) {
      coreElement = convertToInternal((DirectionEvent) element);
    } else if (element instanceof DirectionManeuver) {
      coreElement = convertToInternal((DirectionManeuver) element);
    } else if (element instanceof DirectionMessage) {
      coreElement = convertToInternal((DirectionMessage) element);
    } else if (element instanceof ScaleRangeDisplayFilter) {
      // ScaleRangeDisplayFilter is checked before DisplayFilter, so a scale range filter gets its
      // own element type if it is also a DisplayFilter.
      coreElement = convertToInternal((ScaleRangeDisplayFilter) element);
    } else if (element instanceof DisplayFilter) {
      coreElement = convertToInternal((DisplayFilter) element);
    } else if (element instanceof DistanceCompositeSceneSymbol.Range) {
      coreElement = convertToInternal((DistanceCompositeSceneSymbol.Range) element);
    } else if (element instanceof Domain) {
      coreElement = convertToInternal((Domain) element);
    } else if (element instanceof DownloadPreplannedOfflineMapParameters) {
      coreElement = convertToInternal((DownloadPreplannedOfflineMapParameters) element);
    } else if (element instanceof DynamicEntity) {
      coreElement = convertToInternal((DynamicEntity) element);
    } else if (element instanceof DynamicEntityObservation) {
      coreElement = convertToInternal((DynamicEntityObservation) element);
    } else if (element instanceof FeatureEditResult) {
      // FeatureEditResult is checked before EditResult for the same reason, so the narrower
      // element type wins when both checks would match.
      coreElement = convertToInternal((FeatureEditResult) element);
    } else if (element instanceof EditResult) {
      coreElement = convertToInternal((EditResult) element);
    } else if (element instanceof ElevationSource) {
      coreElement = convertToInternal((ElevationSource) element);
    } else if (element instanceof EncDataset) {
      coreElement = convertToInternal((EncDataset) element);
    } else if (element instanceof EncFeature) {
      coreElement = convertToInternal((EncFeature) element);
    } else if (element instanceof EstimateTileCacheSizeResult) {
      coreElement = convertToInternal((EstimateTileCacheSizeResult) element);
    } else if (element instanceof ExportTileCacheParameters) {
      coreElement = convertToInternal((ExportTileCacheParameters) element);
    } else if (element instanceof ExportVectorTilesParameters) {
      coreElement = convertToInternal((ExportVectorTilesParameters) element);
    } else if (element instanceof ExtensionLicense) {
      coreElement = convertToInternal((ExtensionLicense) element);
    } else if (element instanceof Facility) {
      coreElement = convertToInternal((Facility) element);
    } else if (element instanceof Feature) {
      // An object that is a Feature takes this branch whatever its concrete class, because no
      // earlier branch tests a narrower feature type.
      coreElement = convertToInternal((Feature) element);
    } else if (element instanceof FeatureQueryResult) {
      coreElement = convertToInternal((FeatureQueryResult) element);
    } else if (element instanceof AggregationFeatureReduction) {
      coreElement = convertToInternal((AggregationFeatureReduction) element);
    } else if (element instanceof FeatureSubtype) {
      coreElement = convertToInternal((FeatureSubtype) element);
    } else if (element instanceof GeodatabaseFeatureTable) {
      // FeatureTable is tested last among the tables, so it only catches table objects that match
      // none of the seven table checks before it.
      coreElement = convertToInternal((GeodatabaseFeatureTable) element);
    } else if (element instanceof ServiceFeatureTable) {
      coreElement = convertToInternal((ServiceFeatureTable) element);
    } else if (element instanceof ArcGISFeatureTable) {
      coreElement = convertToInternal((ArcGISFeatureTable) element);
    } else if (element instanceof FeatureCollectionTable) {
      coreElement = convertToInternal((FeatureCollectionTable) element);
    } else if (element instanceof GeoPackageFeatureTable) {
      coreElement = convertToInternal((GeoPackageFeatureTable) element);
    } else if (element instanceof OgcFeatureCollectionTable) {
      coreElement = convertToInternal((OgcFeatureCollectionTable) element);
    } else if (element instanceof WfsFeatureTable) {
      coreElement = convertToInternal((WfsFeatureTable) element);
    } else if (element instanceof FeatureTable) {
      coreElement = convertToInternal((FeatureTable) element);
    } else if (element instanceof FeatureTemplate) {
      coreElement = convertToInternal((FeatureTemplate) element);
    } else if (element instanceof FeatureType) {
      coreElement = convertToInternal((FeatureType) element);
    } else if (element instanceof Field) {
      coreElement = convertToInternal((Field) element);
    } else if (element instanceof FieldDescription) {
      coreElement = convertToInternal((FieldDescription) element);
    } else if (element instanceof FieldGroup) {
      coreElement = convertToInternal((FieldGroup) element);
    } else if (element instanceof FloorFacility) {
      coreElement = convertToInternal((FloorFacility) element);
    } else if (element instanceof FloorLevel) {
      coreElement = convertToInternal((FloorLevel) element);
    } else if (element instanceof FloorSite) {
      coreElement = convertToInternal((FloorSite) element);
    } else if (element instanceof GenerateGeodatabaseParameters) {
      coreElement = convertToInternal((GenerateGeodatabaseParameters) element);
    } else if (element instanceof GenerateLayerOption) {
      coreElement = convertToInternal((GenerateLayerOption) element);
    } else if (element instanceof GenerateOfflineMapParameterOverrides) {
      coreElement = convertToInternal((GenerateOfflineMapParameterOverrides) element);
    } else if (element instanceof GenerateOfflineMapParameters) {
      coreElement = convertToInternal((GenerateOfflineMapParameters) element);
    } else if (element instanceof ArcGISMap) {
      // ArcGISMap and ArcGISScene become the MAP and SCENE element types.
      coreElement = convertToInternal((ArcGISMap) element);
    } else if (element instanceof ArcGISScene) {
      coreElement = convertToInternal((ArcGISScene) element);
    } else if (element instanceof GeocodeResult) {
      coreElement = convertToInternal((GeocodeResult) element);
    } else if (element instanceof Geodatabase) {
      coreElement = convertToInternal((Geodatabase) element);
    } else if (element instanceof GeodatabaseDeltaInfo) {
      coreElement = convertToInternal((GeodatabaseDeltaInfo) element);
    } else if (element instanceof GeographicTransformationStep) {
      coreElement = convertToInternal((GeographicTransformationStep) element);
    } else if (element instanceof GeometricEffect) {
      coreElement = convertToInternal((GeometricEffect) element);
    } else if (element instanceof Geometry) {
      // GeometricEffect is tested just before Geometry; every object that is a Geometry lands in
      // this one branch and becomes a GEOMETRY element.
      coreElement = convertToInternal((Geometry) element);
    } else if (element instanceof GeoprocessingFeatureSet) {
      coreElement = convertToInternal((GeoprocessingFeatureSet) element);
    } else if (element instanceof GeoprocessingParameter) {
      coreElement = convertToInternal((GeoprocessingParameter) element);
    } else if (element instanceof GeoprocessingParameterInfo) {
      coreElement = convertToInternal((GeoprocessingParameterInfo) element);
    } else if (element instanceof GeoprocessingParameters) {
      coreElement = convertToInternal((GeoprocessingParameters) element);
    } else if (element instanceof Geotrigger) {
      coreElement = convertToInternal((Geotrigger) element);
    } else if (element instanceof Graphic) {
      coreElement = convertToInternal((Graphic) element);
    } else if (element instanceof GraphicsOverlay) {
      coreElement = convertToInternal((GraphicsOverlay) element);
    } else if (element instanceof HorizontalVerticalTransformationStep) {
      coreElement = convertToInternal((HorizontalVerticalTransformationStep) element);
    } else if (element instanceof IdInfo) {
      coreElement = convertToInternal((IdInfo) element);
    } else if (element instanceof IdentifyGraphicsOverlayResult) {
      coreElement = convertToInternal((IdentifyGraphicsOverlayResult) element);
    } else if (element instanceof IdentifyLayerResult) {
      coreElement = convertToInternal((IdentifyLayerResult) element);
    } else if (element instanceof ImageFrame) {
      coreElement = convertToInternal((ImageFrame) element);
    } else if (element instanceof ImageOverlay) {
      coreElement = convertToInternal((ImageOverlay) element);
    } else if (element instanceof Incident) {
      coreElement = convertToInternal((Incident) element);
    } else if (element instanceof PortalItem) {
      coreElement = convertToInternal((PortalItem) element);
    } else if (element instanceof ItemResourceCache) {
      coreElement = convertToInternal((ItemResourceCache) element);
    } else if (element instanceof Job) {
      // Job and the nested Job.Message are separate checks and become JOB and JOBMESSAGE elements.
      coreElement = convertToInternal((Job) element);
    } else if (element instanceof Job.Message) {
      coreElement = convertToInternal((Job.Message) element);
    } else if (element instanceof KmlGeometry) {
      coreElement = convertToInternal((KmlGeometry) element);
    } else if (element instanceof KmlNode) {
      coreElement = convertToInternal((KmlNode) element);
    } else if (element instanceof LabelDefinition) {
      coreElement = convertToInternal((LabelDefinition) element);
    } else if (element instanceof LabelStackSeparator) {
      coreElement = convertToInternal((LabelStackSeparator) element);
    } else if (element instanceof LabelingInfo) {
      coreElement = convertToInternal((LabelingInfo) element);
    } else if (element instanceof Layer) {
      coreElement = convertToInternal((Layer) element);
    } else if (element instanceof LegendInfo) {
      coreElement = convertToInternal((LegendInfo) element);
    } else if (element instanceof LevelOfDetail) {
      coreElement = convertToInternal((LevelOfDetail) element);
    } else if (element instanceof LicenseInfo) {
      coreElement = convertToInternal((LicenseInfo) element);
    } else if (element instanceof LocalFeatureEdit) {
      coreElement = convertToInternal((LocalFeatureEdit) element);
    } else if (element instanceof LocationDataSource.Location) {
      // Only the nested LocationDataSource.Location class is accepted here, not a
      // LocationDataSource itself.
      coreElement = convertToInternal((LocationDataSource.Location) element);
    } else if (element instanceof LocatorAttribute) {
      coreElement = convertToInternal((LocatorAttribute) element);
    } else if (element instanceof NmeaSatelliteInfo) {
      coreElement = convertToInternal((NmeaSatelliteInfo) element);
    } else if (element instanceof OfflineCapability) {
      coreElement = convertToInternal((OfflineCapability) element);
    } else if (element instanceof OfflineMapCapabilities) {
      coreElement = convertToInternal((OfflineMapCapabilities) element);
    } else if (element instanceof OfflineMapParametersKey) {
      coreElement = convertToInternal((OfflineMapParametersKey) element);
    } else if (element instanceof OfflineMapSyncLayerResult) {
      coreElement = convertToInternal((OfflineMapSyncLayerResult) element);
    } else if (element instanceof OfflineMapSyncParameters) {
      coreElement = convertToInternal((OfflineMapSyncParameters) element);
    } else if (element instanceof OfflineMapUpdatesInfo) {
      coreElement = convertToInternal((OfflineMapUpdatesInfo) element);
    } else if (element instanceof OgcFeatureCollectionInfo) {
      coreElement = convertToInternal((OgcFeatureCollectionInfo) element);
    } else if (element instanceof PointBarrier) {
      coreElement = convertToInternal((PointBarrier) element);
    } else if (element instanceof PolygonBarrier) {
      coreElement = convertToInternal((PolygonBarrier) element);
    } else if (element instanceof PolylineBarrier) {
      coreElement = convertToInternal((PolylineBarrier) element);
    } else if (element instanceof Popup) {
      coreElement = convertToInternal((Popup) element);
    } else if (element instanceof PopupAttachment) {
      coreElement = convertToInternal((PopupAttachment) element);
    } else if (element instanceof PopupElement) {
      coreElement = convertToInternal((PopupElement) element);
    } else if (element instanceof PopupExpression) {
      coreElement = convertToInternal((PopupExpression) element);
    } else if (element instanceof PopupExpressionEvaluation) {
      coreElement = convertToInternal((PopupExpressionEvaluation) element);
    } else if (element instanceof PopupField) {
      coreElement = convertToInternal((PopupField) element);
    } else if (element instanceof PopupMedia) {
      coreElement = convertToInternal((PopupMedia) element);
    } else if (element instanceof PopupRelatedFeaturesSortOrder) {
      coreElement = convertToInternal((PopupRelatedFeaturesSortOrder) element);
    } else if (element instanceof Portal) {
      coreElement = convertToInternal((Portal) element);
    } else if (element instanceof PreplannedMapArea) {
      coreElement = convertToInternal((PreplannedMapArea) element);
    } else if (element instanceof QueryParameters) {
      // QueryParameters and its nested OrderBy are separate checks and become QUERYPARAMETERS and
      // ORDERBY elements.
      coreElement = convertToInternal((QueryParameters) element);
    } else if (element instanceof QueryParameters.OrderBy) {
      coreElement = convertToInternal((QueryParameters.OrderBy) element);
    } else if (element instanceof GeoPackageRaster) {
      coreElement = convertToInternal((GeoPackageRaster) element);
    } else if (element instanceof RasterCell) {
      coreElement = convertToInternal((RasterCell) element);
    } else if (element instanceof RelatedFeatureQueryResult) {
      coreElement = convertToInternal((RelatedFeatureQueryResult) element);
    } else if (element instanceof RelationshipInfo) {
      coreElement = convertToInternal((RelationshipInfo) element);
    } else if (element instanceof RenderingRuleInfo) {
      coreElement = convertToInternal((RenderingRuleInfo) element);
    } else if (element instanceof RestrictionAttribute) {
      coreElement = convertToInternal((RestrictionAttribute) element);
    } else if (element instanceof Route) {
      coreElement = convertToInternal((Route) element);
    } else if (element instanceof RouteParameters) {
      coreElement = convertToInternal((RouteParameters) element);
    } else if (element instanceof RouteResult) {
      coreElement = convertToInternal((RouteResult) element);
    } else if (element instanceof ServiceAreaFacility) {
      coreElement = convertToInternal((ServiceAreaFacility) element);
    } else if (element instanceof ServiceAreaParameters) {
      coreElement = convertToInternal((ServiceAreaParameters) element);
    } else if (element instanceof ServiceAreaPolygon) {
      coreElement = convertToInternal((ServiceAreaPolygon) element);
    } else if (element instanceof ServiceAreaPolyline) {
      coreElement = convertToInternal((ServiceAreaPolyline) element);
    } else if (element instanceof ServiceAreaResult) {
      coreElement = convertToInternal((ServiceAreaResult) element);
    } else if (element instanceof ServiceGeodatabase) {
      // ServiceGeodatabase becomes a SERVICEGEODATABASE element through fromServiceGeodatabase.
      coreElement = convertToInternal((ServiceGeodatabase) element);
    } else if (element instanceof SnapSourceSettings) {
      coreElement = convertToInternal((SnapSourceSettings) element);
    } else if (element instanceof SpatialReference) {
      coreElement = convertToInternal((SpatialReference) element);
    } else if (element instanceof StatisticDefinition) {
      coreElement = convertToInternal((StatisticDefinition) element);
    } else if (element instanceof StatisticRecord) {
      coreElement = convertToInternal((StatisticRecord) element);
    } else if (element instanceof StatisticsQueryParameters) {
      coreElement = convertToInternal((StatisticsQueryParameters) element);
    } else if (element instanceof StatisticsQueryResult) {
      coreElement = convertToInternal((StatisticsQueryResult) element);
    } else if (element instanceof Stop) {
      coreElement = convertToInternal((Stop) element);
    } else if (element instanceof SuggestResult) {
      coreElement = convertToInternal((SuggestResult) element);
    } else if (element instanceof Symbol) {
      // Every object that is a Symbol becomes a SYMBOL element; SymbolLayer and SymbolStyle are
      // separate checks after it.
      coreElement = convertToInternal((Symbol) element);
    } else if (element instanceof SymbolLayer) {
      coreElement = convertToInternal((SymbolLayer) element);
    } else if (element instanceof SymbolStyle) {
      coreElement = convertToInternal((SymbolStyle) element);
    } else if (element instanceof SymbolStyleSearchParameters) {
      coreElement = convertToInternal((SymbolStyleSearchParameters) element);
    } else if (element instanceof SymbolStyleSearchResult) {
      coreElement = convertToInternal((SymbolStyleSearchResult) element);
    } else if (element instanceof SyncGeodatabaseParameters) {
      coreElement = convertToInternal((SyncGeodatabaseParameters) element);
    } else if (element instanceof SyncLayerOption) {
      coreElement = convertToInternal((SyncLayerOption) element);
    } else if (element instanceof SyncLayerResult) {
      coreElement = convertToInternal((SyncLayerResult) element);
    } else if (element instanceof TileCache) {
      coreElement = convertToInternal((TileCache) element);
    } else if (element instanceof TransportationNetworkDataset) {
      coreElement = convertToInternal((TransportationNetworkDataset) element);
    } else if (element instanceof TravelMode) {
      coreElement = convertToInternal((TravelMode) element);
    } else if (element instanceof UniqueValueRenderer.UniqueValue) {
      // The nested UniqueValueRenderer.UniqueValue becomes a UNIQUEVALUE element.
      coreElement = convertToInternal((UniqueValueRenderer.UniqueValue) element);
    } else if (element instanceof UtilityAssetType) {
      coreElement = convertToInternal((UtilityAssetType) element);
    } else if (element instanceof UtilityAssociation) {
      coreElement = convertToInternal((UtilityAssociation) element);
    } else if (element instanceof UtilityCategory) {
      coreElement = convertToInternal((UtilityCategory) element);
    } else if (element instanceof UtilityElement) {
      coreElement = convertToInternal((UtilityElement) element);
    } else if (element instanceof UtilityNetwork) {
      coreElement = convertToInternal((UtilityNetwork) element);
    } else if (element instanceof UtilityPropagator) {
      coreElement = convertToInternal((UtilityPropagator) element);
    } else if (element instanceof UtilityTraceFunction) {
      coreElement = convertToInternal((UtilityTraceFunction) element);
    } else if (element instanceof UtilityTraceFunctionBarrier) {
      coreElement = convertToInternal((UtilityTraceFunctionBarrier) element);
    } else if (element instanceof VectorMarkerSymbolElement) {
      coreElement = convertToInternal((VectorMarkerSymbolElement) element);
    } else if (element instanceof VectorTileCache) {
      coreElement = convertToInternal((VectorTileCache) element);
    } else if (element instanceof WfsLayerInfo) {
      coreElement = convertToInternal((WfsLayerInfo) element);
    } else if (element instanceof WmsFeature) {
      coreElement = convertToInternal((WmsFeature) element);
    } else if (element instanceof WmsLayerInfo) {
      coreElement = convertToInternal((WmsLayerInfo) element);
    } else if (element instanceof WmsSublayer) {
      coreElement = convertToInternal((WmsSublayer) element);
    } else if (element instanceof WmtsLayerInfo) {
      coreElement = convertToInternal((WmtsLayerInfo) element);
    } else if (element instanceof WmtsTileMatrixSet) {
      coreElement = convertToInternal((WmtsTileMatrixSet) element);
    } else if (element instanceof WmtsTileMatrixSet.TileMatrix) {
      coreElement = convertToInternal((WmtsTileMatrixSet.TileMatrix) element);
    } else if (element instanceof ArcGISMapImageLayer.ImageFormat) {
      // The four enum-like types checked at the end are converted through CoreTypeConverterUtil by
      // their overloads before being wrapped.
      coreElement = convertToInternal((ArcGISMapImageLayer.ImageFormat) element);
    } else if (element instanceof RelationshipConstraintViolation) {
      coreElement = convertToInternal((RelationshipConstraintViolation) element);
    } else if (element instanceof TileInfo.ImageFormat) {
      coreElement = convertToInternal((TileInfo.ImageFormat) element);
    } else if (element instanceof UtilityTraceResult.Type) {
      coreElement = convertToInternal((UtilityTraceResult.Type) element);
    } else if (element != null) {
      // An unrecognized non-null object fails with its class name, so the caller learns which type
      // needs a branch; no fallback conversion is attempted.
      throw new UnsupportedOperationException("Conversion to CoreElement not implemented: " + element.getClass());
    } else {
      // Null becomes a default-constructed CoreElement rather than null, unlike the typed
      // overloads below, which return null for null input.
      coreElement = new CoreElement();
    }
    
    // Each instanceof branch is entered only for a non-null object, so the typed overloads' null
    // result for null input never applies in this method.
    return coreElement;
  }

  /**
   * Converts an element to the CoreElementType the caller names rather than the one its runtime
   * class suggests, with VARIANT falling back to runtime dispatch. Each branch casts to the class
   * that belongs to the requested type, so a mismatched pair, such as a String requested as INT32,
   * fails with ClassCastException rather than being coerced.
   */
  public static <E> CoreElement convertToInternal(E element, CoreElementType coreElementType) {
    // The API collection converter also receives the requested type here, and its non-null result
    // takes precedence over every branch below.
    CoreElement coreElement =  APICollectionTypeConverterUtil.convertToInternal(element, coreElementType);
    if (coreElement != null){
      return coreElement;
    }

    // Null is checked before the type, so a null element yields an empty CoreElement for every
    // requested type, including ones with no branch below.
    if (element == null) {
      coreElement = new CoreElement();
    } else if (coreElementType == CoreElementType.VARIANT) {
      // VARIANT means the caller does not fix the type, so the object's own class decides through
      // the runtime dispatch above.
      coreElement = convertToInternal(element);
    } else if (coreElementType == CoreElementType.AGGREGATEFIELD) {
      coreElement = convertToInternal((AggregateField) element);
    } else if (coreElementType == CoreElementType.AGGREGATEGEOELEMENT) {
      coreElement = convertToInternal((AggregateGeoElement) element);
    } else if (coreElementType == CoreElementType.ANALYSIS) {
      coreElement = convertToInternal((Analysis) element);
    } else if (coreElementType == CoreElementType.ANALYSISOVERLAY) {
      coreElement = convertToInternal((AnalysisOverlay) element);
    } else if (coreElementType == CoreElementType.ANNOTATIONSUBLAYER) {
      coreElement = convertToInternal((AnnotationSublayer) element);
    } else if (coreElementType == CoreElementType.SUBTYPESUBLAYER) {
      coreElement = convertToInternal((SubtypeSublayer) element);
    } else if (coreElementType == CoreElementType.ARCGISSUBLAYER) {
      coreElement = convertToInternal((ArcGISSublayer) element);
    } else if (coreElementType == CoreElementType.ARCADEEVALUATIONRESULT) {
      coreElement = convertToInternal((ArcadeEvaluationResult) element);
    } else if (coreElementType == CoreElementType.ATTACHMENT) {
      coreElement = convertToInternal((Attachment) element);
    } else if (coreElementType == CoreElementType.ATTRIBUTEPARAMETERVALUE) {
      coreElement = convertToInternal((AttributeParameterValue) element);
    } else if (coreElementType == CoreElementType.BOOKMARK) {
      coreElement = convertToInternal((Bookmark) element);
    } else if (coreElementType == CoreElementType.CLASSBREAK) {
      // CLASSBREAK expects the nested ClassBreaksRenderer.ClassBreak class.
      coreElement = convertToInternal((ClassBreaksRenderer.ClassBreak) element);
    } else if (coreElementType == CoreElementType.CLOSESTFACILITYPARAMETERS) {
      coreElement = convertToInternal((ClosestFacilityParameters) element);
    } else if (coreElementType == CoreElementType.CLOSESTFACILITYRESULT) {
      coreElement = convertToInternal((ClosestFacilityResult) element);
    } else if (coreElementType == CoreElementType.CLOSESTFACILITYROUTE) {
      coreElement = convertToInternal((ClosestFacilityRoute) element);
    } else if (coreElementType == CoreElementType.CODEDVALUE) {
      coreElement = convertToInternal((CodedValue) element);
    } else if (coreElementType == CoreElementType.CODEDVALUEDESCRIPTION) {
      coreElement = convertToInternal((CodedValueDescription) element);
    } else if (coreElementType == CoreElementType.COLOR) {
      // COLOR expects a JavaFX Color, converted by its overload through CoreTypeConverterUtil.
      coreElement = convertToInternal((Color) element);
    } else if (coreElementType == CoreElementType.CONTINGENCY) {
      coreElement = convertToInternal((Contingency) element);
    } else if (coreElementType == CoreElementType.CONTINGENCYCONSTRAINTVIOLATION) {
      coreElement = convertToInternal((ContingencyConstraintViolation) element);
    } else if (coreElementType == CoreElementType.CONTINGENTVALUE) {
      coreElement = convertToInternal((ContingentValue) element);
    } else if (coreElementType == CoreElementType.COSTATTRIBUTE) {
      coreElement = convertToInternal((CostAttribute) element);
    } else if (coreElementType == CoreElementType.DATUMTRANSFORMATION) {
      coreElement = convertToInternal((DatumTransformation) element);
    } else if (coreElementType == CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION) {
      coreElement = convertToInternal((DictionarySymbolStyleConfiguration) element);
    } else if (coreElementType == CoreElementType.DIRECTIONEVENT) {
      coreElement = convertToInternal((DirectionEvent) element);
    } else if (coreElementType == CoreElementType.DIRECTIONMANEUVER) {
      coreElement = convertToInternal((DirectionManeuver) element);
    } else if (coreElementType == CoreElementType.DIRECTIONMESSAGE) {
      coreElement = convertToInternal((DirectionMessage) element);
    } else if (coreElementType == CoreElementType.SCALERANGEDISPLAYFILTER) {
      coreElement = convertToInternal((ScaleRangeDisplayFilter) element);
    } else if (coreElementType == CoreElementType.DISPLAYFILTER) {
      // DISPLAYFILTER accepts any DisplayFilter; a ScaleRangeDisplayFilter passed here is stored
      // with the wider type because the requested type, not the runtime class, chooses the branch.
      coreElement = convertToInternal((DisplayFilter) element);
    } else if (coreElementType == CoreElementType.DISTANCESYMBOLRANGE) {
      // DISTANCESYMBOLRANGE expects DistanceCompositeSceneSymbol.Range.
      coreElement = convertToInternal((DistanceCompositeSceneSymbol.Range) element);
    } else if (coreElementType == CoreElementType.DOMAIN) {
      coreElement = convertToInternal((Domain) element);
    } else if (coreElementType == CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS) {
      coreElement = convertToInternal((DownloadPreplannedOfflineMapParameters) element);
    } else if (coreElementType == CoreElementType.DYNAMICENTITY) {
      coreElement = convertToInternal((DynamicEntity) element);
    } else if (coreElementType == CoreElementType.DYNAMICENTITYOBSERVATION) {
      coreElement = convertToInternal((DynamicEntityObservation) element);
    } else if (coreElementType == CoreElementType.FEATUREEDITRESULT) {
      coreElement = convertToInternal((FeatureEditResult) element);
    } else if (coreElementType == CoreElementType.EDITRESULT) {
      coreElement = convertToInternal((EditResult) element);
    } else if (coreElementType == CoreElementType.ELEVATIONSOURCE) {
      coreElement = convertToInternal((ElevationSource) element);
    } else if (coreElementType == CoreElementType.ENCDATASET) {
      coreElement = convertToInternal((EncDataset) element);
    } else if (coreElementType == CoreElementType.ENCFEATURE) {
      coreElement = convertToInternal((EncFeature) element);
    } else if (coreElementType == CoreElementType.ESTIMATETILECACHESIZERESULT) {
      coreElement = convertToInternal((EstimateTileCacheSizeResult) element);
    } else if (coreElementType == CoreElementType.EXPORTTILECACHEPARAMETERS) {
      coreElement = convertToInternal((ExportTileCacheParameters) element);
    } else if (coreElementType == CoreElementType.EXPORTVECTORTILESPARAMETERS) {
      coreElement = convertToInternal((ExportVectorTilesParameters) element);
    } else if (coreElementType == CoreElementType.EXTENSIONLICENSE) {
      coreElement = convertToInternal((ExtensionLicense) element);
    } else if (coreElementType == CoreElementType.FACILITY) {
      coreElement = convertToInternal((Facility) element);
    } else if (coreElementType == CoreElementType.FEATURE) {
      // FEATURE accepts any Feature object and stores it through fromFeature.
      coreElement = convertToInternal((Feature) element);
    } else if (coreElementType == CoreElementType.FEATUREQUERYRESULT) {
      coreElement = convertToInternal((FeatureQueryResult) element);
    } else if (coreElementType == CoreElementType.AGGREGATIONFEATUREREDUCTION) {
      coreElement = convertToInternal((AggregationFeatureReduction) element);
    } else if (coreElementType == CoreElementType.FEATURESUBTYPE) {
      coreElement = convertToInternal((FeatureSubtype) element);
    } else if (coreElementType == CoreElementType.GEODATABASEFEATURETABLE) {
      coreElement = convertToInternal((GeodatabaseFeatureTable) element);
    } else if (coreElementType == CoreElementType.SERVICEFEATURETABLE) {
      coreElement = convertToInternal((ServiceFeatureTable) element);
    } else if (coreElementType == CoreElementType.ARCGISFEATURETABLE) {
      coreElement = convertToInternal((ArcGISFeatureTable) element);
    } else if (coreElementType == CoreElementType.FEATURECOLLECTIONTABLE) {
      coreElement = convertToInternal((FeatureCollectionTable) element);
    } else if (coreElementType == CoreElementType.GEOPACKAGEFEATURETABLE) {
      coreElement = convertToInternal((GeoPackageFeatureTable) element);
    } else if (coreElementType == CoreElementType.OGCFEATURECOLLECTIONTABLE) {
      coreElement = convertToInternal((OgcFeatureCollectionTable) element);
    } else if (coreElementType == CoreElementType.WFSFEATURETABLE) {
      coreElement = convertToInternal((WfsFeatureTable) element);
    } else if (coreElementType == CoreElementType.FEATURETABLE) {
      // FEATURETABLE accepts any FeatureTable, so the stored element type follows the request even
      // when the table is of a more specific kind.
      coreElement = convertToInternal((FeatureTable) element);
    } else if (coreElementType == CoreElementType.FEATURETEMPLATE) {
      coreElement = convertToInternal((FeatureTemplate) element);
    } else if (coreElementType == CoreElementType.FEATURETYPE) {
      coreElement = convertToInternal((FeatureType) element);
    } else if (coreElementType == CoreElementType.FIELD) {
      coreElement = convertToInternal((Field) element);
    } else if (coreElementType == CoreElementType.FIELDDESCRIPTION) {
      coreElement = convertToInternal((FieldDescription) element);
    } else if (coreElementType == CoreElementType.FIELDGROUP) {
      coreElement = convertToInternal((FieldGroup) element);
    } else if (coreElementType == CoreElementType.FLOORFACILITY) {
      coreElement = convertToInternal((FloorFacility) element);
    } else if (coreElementType == CoreElementType.FLOORLEVEL) {
      coreElement = convertToInternal((FloorLevel) element);
    } else if (coreElementType == CoreElementType.FLOORSITE) {
      coreElement = convertToInternal((FloorSite) element);
    } else if (coreElementType == CoreElementType.GENERATEGEODATABASEPARAMETERS) {
      coreElement = convertToInternal((GenerateGeodatabaseParameters) element);
    } else if (coreElementType == CoreElementType.GENERATELAYEROPTION) {
      coreElement = convertToInternal((GenerateLayerOption) element);
    } else if (coreElementType == CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES) {
      coreElement = convertToInternal((GenerateOfflineMapParameterOverrides) element);
    } else if (coreElementType == CoreElementType.GENERATEOFFLINEMAPPARAMETERS) {
      coreElement = convertToInternal((GenerateOfflineMapParameters) element);
    } else if (coreElementType == CoreElementType.MAP) {
      // MAP expects an ArcGISMap and SCENE, next, an ArcGISScene.
      coreElement = convertToInternal((ArcGISMap) element);
    } else if (coreElementType == CoreElementType.SCENE) {
      coreElement = convertToInternal((ArcGISScene) element);
    } else if (coreElementType == CoreElementType.GEOCODERESULT) {
      coreElement = convertToInternal((GeocodeResult) element);
    } else if (coreElementType == CoreElementType.GEODATABASE) {
      coreElement = convertToInternal((Geodatabase) element);
    } else if (coreElementType == CoreElementType.GEODATABASEDELTAINFO) {
      coreElement = convertToInternal((GeodatabaseDeltaInfo) element);
    } else if (coreElementType == CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP) {
      coreElement = convertToInternal((GeographicTransformationStep) element);
    } else if (coreElementType == CoreElementType.GEOMETRICEFFECT) {
      coreElement = convertToInternal((GeometricEffect) element);
    } else if (coreElementType == CoreElementType.GEOMETRY) {
      coreElement = convertToInternal((Geometry) element);
    } else if (coreElementType == CoreElementType.GEOPROCESSINGFEATURESET) {
      coreElement = convertToInternal((GeoprocessingFeatureSet) element);
    } else if (coreElementType == CoreElementType.GEOPROCESSINGPARAMETER) {
      coreElement = convertToInternal((GeoprocessingParameter) element);
    } else if (coreElementType == CoreElementType.GEOPROCESSINGPARAMETERINFO) {
      coreElement = convertToInternal((GeoprocessingParameterInfo) element);
    } else if (coreElementType == CoreElementType.GEOPROCESSINGPARAMETERS) {
      coreElement = convertToInternal((GeoprocessingParameters) element);
    } else if (coreElementType == CoreElementType.GEOTRIGGER) {
      coreElement = convertToInternal((Geotrigger) element);
    } else if (coreElementType == CoreElementType.GRAPHIC) {
      coreElement = convertToInternal((Graphic) element);
    } else if (coreElementType == CoreElementType.GRAPHICSOVERLAY) {
      coreElement = convertToInternal((GraphicsOverlay) element);
    } else if (coreElementType == CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP) {
      coreElement = convertToInternal((HorizontalVerticalTransformationStep) element);
    } else if (coreElementType == CoreElementType.IDINFO) {
      coreElement = convertToInternal((IdInfo) element);
    } else if (coreElementType == CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT) {
      coreElement = convertToInternal((IdentifyGraphicsOverlayResult) element);
    } else if (coreElementType == CoreElementType.IDENTIFYLAYERRESULT) {
      coreElement = convertToInternal((IdentifyLayerResult) element);
    } else if (coreElementType == CoreElementType.IMAGEFRAME) {
      coreElement = convertToInternal((ImageFrame) element);
    } else if (coreElementType == CoreElementType.IMAGEOVERLAY) {
      coreElement = convertToInternal((ImageOverlay) element);
    } else if (coreElementType == CoreElementType.INCIDENT) {
      coreElement = convertToInternal((Incident) element);
    } else if (coreElementType == CoreElementType.PORTALITEM) {
      coreElement = convertToInternal((PortalItem) element);
    } else if (coreElementType == CoreElementType.ITEMRESOURCECACHE) {
      coreElement = convertToInternal((ItemResourceCache) element);
    } else if (coreElementType == CoreElementType.JOB) {
      coreElement = convertToInternal((Job) element);
    } else if (coreElementType == CoreElementType.JOBMESSAGE) {
      // JOBMESSAGE expects the nested Job.Message class.
      coreElement = convertToInternal((Job.Message) element);
    } else if (coreElementType == CoreElementType.KMLGEOMETRY) {
      coreElement = convertToInternal((KmlGeometry) element);
    } else if (coreElementType == CoreElementType.KMLNODE) {
      coreElement = convertToInternal((KmlNode) element);
    } else if (coreElementType == CoreElementType.LABELDEFINITION) {
      coreElement = convertToInternal((LabelDefinition) element);
    } else if (coreElementType == CoreElementType.LABELSTACKSEPARATOR) {
      coreElement = convertToInternal((LabelStackSeparator) element);
    } else if (coreElementType == CoreElementType.LABELINGINFO) {
      coreElement = convertToInternal((LabelingInfo) element);
    } else if (coreElementType == CoreElementType.LAYER) {
      coreElement = convertToInternal((Layer) element);
    } else if (coreElementType == CoreElementType.LEGENDINFO) {
      coreElement = convertToInternal((LegendInfo) element);
    } else if (coreElementType == CoreElementType.LEVELOFDETAIL) {
      coreElement = convertToInternal((LevelOfDetail) element);
    } else if (coreElementType == CoreElementType.LICENSEINFO) {
      coreElement = convertToInternal((LicenseInfo) element);
    } else if (coreElementType == CoreElementType.LOCALFEATUREEDIT) {
      coreElement = convertToInternal((LocalFeatureEdit) element);
    } else if (coreElementType == CoreElementType.LOCATION) {
      // LOCATION expects LocationDataSource.Location.
      coreElement = convertToInternal((LocationDataSource.Location) element);
    } else if (coreElementType == CoreElementType.LOCATORATTRIBUTE) {
      coreElement = convertToInternal((LocatorAttribute) element);
    } else if (coreElementType == CoreElementType.NMEASATELLITEINFO) {
      coreElement = convertToInternal((NmeaSatelliteInfo) element);
    } else if (coreElementType == CoreElementType.OFFLINECAPABILITY) {
      coreElement = convertToInternal((OfflineCapability) element);
    } else if (coreElementType == CoreElementType.OFFLINEMAPCAPABILITIES) {
      coreElement = convertToInternal((OfflineMapCapabilities) element);
    } else if (coreElementType == CoreElementType.OFFLINEMAPPARAMETERSKEY) {
      coreElement = convertToInternal((OfflineMapParametersKey) element);
    } else if (coreElementType == CoreElementType.OFFLINEMAPSYNCLAYERRESULT) {
      coreElement = convertToInternal((OfflineMapSyncLayerResult) element);
    } else if (coreElementType == CoreElementType.OFFLINEMAPSYNCPARAMETERS) {
      coreElement = convertToInternal((OfflineMapSyncParameters) element);
    } else if (coreElementType == CoreElementType.OFFLINEMAPUPDATESINFO) {
      coreElement = convertToInternal((OfflineMapUpdatesInfo) element);
    } else if (coreElementType == CoreElementType.OGCFEATURECOLLECTIONINFO) {
      coreElement = convertToInternal((OgcFeatureCollectionInfo) element);
    } else if (coreElementType == CoreElementType.POINTBARRIER) {
      coreElement = convertToInternal((PointBarrier) element);
    } else if (coreElementType == CoreElementType.POLYGONBARRIER) {
      coreElement = convertToInternal((PolygonBarrier) element);
    } else if (coreElementType == CoreElementType.POLYLINEBARRIER) {
      coreElement = convertToInternal((PolylineBarrier) element);
    } else if (coreElementType == CoreElementType.POPUP) {
      coreElement = convertToInternal((Popup) element);
    } else if (coreElementType == CoreElementType.POPUPATTACHMENT) {
      coreElement = convertToInternal((PopupAttachment) element);
    } else if (coreElementType == CoreElementType.POPUPELEMENT) {
      coreElement = convertToInternal((PopupElement) element);
    } else if (coreElementType == CoreElementType.POPUPEXPRESSION) {
      coreElement = convertToInternal((PopupExpression) element);
    } else if (coreElementType == CoreElementType.POPUPEXPRESSIONEVALUATION) {
      coreElement = convertToInternal((PopupExpressionEvaluation) element);
    } else if (coreElementType == CoreElementType.POPUPFIELD) {
      coreElement = convertToInternal((PopupField) element);
    } else if (coreElementType == CoreElementType.POPUPMEDIA) {
      coreElement = convertToInternal((PopupMedia) element);
    } else if (coreElementType == CoreElementType.POPUPRELATEDFEATURESSORTORDER) {
      coreElement = convertToInternal((PopupRelatedFeaturesSortOrder) element);
    } else if (coreElementType == CoreElementType.PORTAL) {
      coreElement = convertToInternal((Portal) element);
    } else if (coreElementType == CoreElementType.PREPLANNEDMAPAREA) {
      coreElement = convertToInternal((PreplannedMapArea) element);
    } else if (coreElementType == CoreElementType.QUERYPARAMETERS) {
      coreElement = convertToInternal((QueryParameters) element);
    } else if (coreElementType == CoreElementType.ORDERBY) {
      // ORDERBY expects the nested QueryParameters.OrderBy class.
      coreElement = convertToInternal((QueryParameters.OrderBy) element);
    } else if (coreElementType == CoreElementType.GEOPACKAGERASTER) {
      coreElement = convertToInternal((GeoPackageRaster) element);
    } else if (coreElementType == CoreElementType.RASTERCELL) {
      coreElement = convertToInternal((RasterCell) element);
    } else if (coreElementType == CoreElementType.RELATEDFEATUREQUERYRESULT) {
      coreElement = convertToInternal((RelatedFeatureQueryResult) element);
    } else if (coreElementType == CoreElementType.RELATIONSHIPINFO) {
      coreElement = convertToInternal((RelationshipInfo) element);
    } else if (coreElementType == CoreElementType.RENDERINGRULEINFO) {
      coreElement = convertToInternal((RenderingRuleInfo) element);
    } else if (coreElementType == CoreElementType.RESTRICTIONATTRIBUTE) {
      coreElement = convertToInternal((RestrictionAttribute) element);
    } else if (coreElementType == CoreElementType.ROUTE) {
      coreElement = convertToInternal((Route) element);
    } else if (coreElementType == CoreElementType.ROUTEPARAMETERS) {
      coreElement = convertToInternal((RouteParameters) element);
    } else if (coreElementType == CoreElementType.ROUTERESULT) {
      coreElement = convertToInternal((RouteResult) element);
    } else if (coreElementType == CoreElementType.SERVICEAREAFACILITY) {
      coreElement = convertToInternal((ServiceAreaFacility) element);
    } else if (coreElementType == CoreElementType.SERVICEAREAPARAMETERS) {
      coreElement = convertToInternal((ServiceAreaParameters) element);
    } else if (coreElementType == CoreElementType.SERVICEAREAPOLYGON) {
      coreElement = convertToInternal((ServiceAreaPolygon) element);
    } else if (coreElementType == CoreElementType.SERVICEAREAPOLYLINE) {
      coreElement = convertToInternal((ServiceAreaPolyline) element);
    } else if (coreElementType == CoreElementType.SERVICEAREARESULT) {
      coreElement = convertToInternal((ServiceAreaResult) element);
    } else if (coreElementType == CoreElementType.SERVICEGEODATABASE) {
      coreElement = convertToInternal((ServiceGeodatabase) element);
    } else if (coreElementType == CoreElementType.SNAPSOURCESETTINGS) {
      coreElement = convertToInternal((SnapSourceSettings) element);
    } else if (coreElementType == CoreElementType.SPATIALREFERENCE) {
      coreElement = convertToInternal((SpatialReference) element);
    } else if (coreElementType == CoreElementType.STATISTICDEFINITION) {
      coreElement = convertToInternal((StatisticDefinition) element);
    } else if (coreElementType == CoreElementType.STATISTICRECORD) {
      coreElement = convertToInternal((StatisticRecord) element);
    } else if (coreElementType == CoreElementType.STATISTICSQUERYPARAMETERS) {
      coreElement = convertToInternal((StatisticsQueryParameters) element);
    } else if (coreElementType == CoreElementType.STATISTICSQUERYRESULT) {
      coreElement = convertToInternal((StatisticsQueryResult) element);
    } else if (coreElementType == CoreElementType.STOP) {
      coreElement = convertToInternal((Stop) element);
    } else if (coreElementType == CoreElementType.SUGGESTRESULT) {
      coreElement = convertToInternal((SuggestResult) element);
    } else if (coreElementType == CoreElementType.SYMBOL) {
      coreElement = convertToInternal((Symbol) element);
    } else if (coreElementType == CoreElementType.SYMBOLLAYER) {
      coreElement = convertToInternal((SymbolLayer) element);
    } else if (coreElementType == CoreElementType.SYMBOLSTYLE) {
      coreElement = convertToInternal((SymbolStyle) element);
    } else if (coreElementType == CoreElementType.SYMBOLSTYLESEARCHPARAMETERS) {
      coreElement = convertToInternal((SymbolStyleSearchParameters) element);
    } else if (coreElementType == CoreElementType.SYMBOLSTYLESEARCHRESULT) {
      coreElement = convertToInternal((SymbolStyleSearchResult) element);
    } else if (coreElementType == CoreElementType.SYNCGEODATABASEPARAMETERS) {
      coreElement = convertToInternal((SyncGeodatabaseParameters) element);
    } else if (coreElementType == CoreElementType.SYNCLAYEROPTION) {
      coreElement = convertToInternal((SyncLayerOption) element);
    } else if (coreElementType == CoreElementType.SYNCLAYERRESULT) {
      coreElement = convertToInternal((SyncLayerResult) element);
    } else if (coreElementType == CoreElementType.TILECACHE) {
      coreElement = convertToInternal((TileCache) element);
    } else if (coreElementType == CoreElementType.TRANSPORTATIONNETWORKDATASET) {
      coreElement = convertToInternal((TransportationNetworkDataset) element);
    } else if (coreElementType == CoreElementType.TRAVELMODE) {
      coreElement = convertToInternal((TravelMode) element);
    } else if (coreElementType == CoreElementType.UNIQUEVALUE) {
      // UNIQUEVALUE expects the nested UniqueValueRenderer.UniqueValue class.
      coreElement = convertToInternal((UniqueValueRenderer.UniqueValue) element);
    } else if (coreElementType == CoreElementType.UTILITYASSETTYPE) {
      coreElement = convertToInternal((UtilityAssetType) element);
    } else if (coreElementType == CoreElementType.UTILITYASSOCIATION) {
      coreElement = convertToInternal((UtilityAssociation) element);
    } else if (coreElementType == CoreElementType.UTILITYCATEGORY) {
      coreElement = convertToInternal((UtilityCategory) element);
    } else if (coreElementType == CoreElementType.UTILITYELEMENT) {
      coreElement = convertToInternal((UtilityElement) element);
    } else if (coreElementType == CoreElementType.UTILITYNETWORK) {
      coreElement = convertToInternal((UtilityNetwork) element);
    } else if (coreElementType == CoreElementType.UTILITYPROPAGATOR) {
      coreElement = convertToInternal((UtilityPropagator) element);
    } else if (coreElementType == CoreElementType.UTILITYTRACEFUNCTION) {
      coreElement = convertToInternal((UtilityTraceFunction) element);
    } else if (coreElementType == CoreElementType.UTILITYTRACEFUNCTIONBARRIER) {
      coreElement = convertToInternal((UtilityTraceFunctionBarrier) element);
    } else if (coreElementType == CoreElementType.VECTORMARKERSYMBOLELEMENT) {
      coreElement = convertToInternal((VectorMarkerSymbolElement) element);
    } else if (coreElementType == CoreElementType.VECTORTILECACHE) {
      coreElement = convertToInternal((VectorTileCache) element);
    } else if (coreElementType == CoreElementType.WFSLAYERINFO) {
      coreElement = convertToInternal((WfsLayerInfo) element);
    } else if (coreElementType == CoreElementType.WMSFEATURE) {
      coreElement = convertToInternal((WmsFeature) element);
    } else if (coreElementType == CoreElementType.WMSLAYERINFO) {
      coreElement = convertToInternal((WmsLayerInfo) element);
    } else if (coreElementType == CoreElementType.WMSSUBLAYER) {
      coreElement = convertToInternal((WmsSublayer) element);
    } else if (coreElementType == CoreElementType.WMTSLAYERINFO) {
      coreElement = convertToInternal((WmtsLayerInfo) element);
    } else if (coreElementType == CoreElementType.WMTSTILEMATRIXSET) {
      coreElement = convertToInternal((WmtsTileMatrixSet) element);
    } else if (coreElementType == CoreElementType.WMTSTILEMATRIX) {
      // WMTSTILEMATRIX expects the nested WmtsTileMatrixSet.TileMatrix class.
      coreElement = convertToInternal((WmtsTileMatrixSet.TileMatrix) element);
    } else if (coreElementType == CoreElementType.MAPSERVICEIMAGEFORMAT) {
      // MAPSERVICEIMAGEFORMAT expects ArcGISMapImageLayer.ImageFormat, and TILEIMAGEFORMAT below
      // expects TileInfo.ImageFormat.
      coreElement = convertToInternal((ArcGISMapImageLayer.ImageFormat) element);
    } else if (coreElementType == CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION) {
      coreElement = convertToInternal((RelationshipConstraintViolation)element);
    } else if (coreElementType == CoreElementType.TILEIMAGEFORMAT) {
      coreElement = convertToInternal((TileInfo.ImageFormat)element);
    } else if (coreElementType == CoreElementType.UTILITYTRACERESULTTYPE) {
      coreElement = convertToInternal((UtilityTraceResult.Type)element);
    } else if (coreElementType == CoreElementType.BOOL) {
      // Each scalar type requires the matching wrapper class, so an Integer requested as FLOAT64
      // throws ClassCastException rather than being widened.
      coreElement = convertToInternal((Boolean) element);
    } else if (coreElementType == CoreElementType.DATETIME) {
      // DATETIME is produced from a Calendar only; an OffsetDateTime has to be requested as
      // TIMESTAMPOFFSET.
      coreElement = convertToInternal((Calendar) element);
    } else if (coreElementType == CoreElementType.FLOAT32) {
      coreElement = convertToInternal((Float) element);
    } else if (coreElementType == CoreElementType.FLOAT64) {
      coreElement = convertToInternal((Double) element);
    } else if (coreElementType == CoreElementType.INT16) {
      coreElement = convertToInternal((Short) element);
    } else if (coreElementType == CoreElementType.INT32) {
      coreElement = convertToInternal((Integer) element);
    } else if (coreElementType == CoreElementType.INT64) {
      coreElement = convertToInternal((Long) element);
    } else if (coreElementType == CoreElementType.DICTIONARY) {
      // DICTIONARY accepts any Map and, like the runtime path, builds the native dictionary with
      // String keys and Object values.
      coreElement = CoreElement.fromDictionary(convertToInternal((Map) element, String.class, Object.class));
    } else if (coreElementType == CoreElementType.STRING) {
      coreElement = convertToInternal((String) element);
    } else if (coreElementType == CoreElementType.GUID) {
      // GUID expects a UUID.
      coreElement = convertToInternal((UUID) element);
    } else if (coreElementType == CoreElementType.DATEONLY) {
      coreElement = convertToInternal((LocalDate) element);
    } else if (coreElementType == CoreElementType.TIMEONLY) {
      coreElement = convertToInternal((LocalTime) element);
    } else if (coreElementType == CoreElementType.TIMESTAMPOFFSET) {
      coreElement = convertToInternal((OffsetDateTime) element);
    } else {
      // Requested types with no branch here, among them INT8 and the unsigned integer types, are
      // rejected with the type name unless the API collection converter already handled them.
      throw new UnsupportedOperationException("Conversion to CoreElement not implemented: " + coreElementType);
    }
    
    return coreElement;
  }

  // Converts a boolean object to a CoreElement.
  public static CoreElement convertToInternal(Boolean element) {

    // Returns null, not an empty element, for a null Boolean; both dispatchers above check for
    // null first, so this null path matters only to direct callers.
    return element != null ? CoreElement.fromBool(element) : null;
  }

  // Converts a float object to a CoreElement.
  public static CoreElement convertToInternal(Float element) {
    // A Float is stored as FLOAT32 and read back by convertToPublic as a boxed Float.
    return element != null ? CoreElement.fromFloat32(element) : null;
  }

  // Converts a double object to a CoreElement.
  public static CoreElement convertToInternal(Double element) {
    // A Double is stored as FLOAT64 and read back as a boxed Double.
    return element != null ? CoreElement.fromFloat64(element) : null;
  }

  // Converts a short object to a CoreElement.
  public static CoreElement convertToInternal(Short element) {
    // A Short is always sent as INT16, so a Short that convertToPublic produced from a UINT8
    // element goes back as INT16; only the value's Java class is known here.
    return element != null ? CoreElement.fromInt16(element) : null;
  }

  // Converts an int object to a CoreElement.
  public static CoreElement convertToInternal(Integer element) {
    // An Integer is sent as INT32, including one that convertToPublic produced from a UINT16
    // element.
    return element != null ? CoreElement.fromInt32(element) : null;
  }

  // Converts a long object to a CoreElement.
  public static CoreElement convertToInternal(Long element) {
    // A Long is sent as INT64, including one that convertToPublic produced from a UINT32 or UINT64
    // element.
    return element != null ? CoreElement.fromInt64(element) : null;
  }

  // Converts a String object to a CoreElement.
  public static CoreElement convertToInternal(String element) {
    // A String is sent as a STRING element, which convertToPublic reads back as a String.
    return element != null ? CoreElement.fromString(element) : null;
  }

  // Converts an AggregateField object to a CoreElement.
  public static CoreElement convertToInternal(AggregateField element) {
    // Wraps the internal value from getInternal as an AGGREGATEFIELD element, which
    // convertToPublic turns back into an AggregateField through its factory.
    return element != null ? CoreElement.fromAggregateField(element.getInternal()) : null;
  }

  // Converts an AggregateGeoElement object to a CoreElement.
  public static CoreElement convertToInternal(AggregateGeoElement element) {
    // Read back by the AGGREGATEGEOELEMENT case through AggregateGeoElement.createFromInternal.
    return element != null ? CoreElement.fromAggregateGeoElement(element.getInternal()) : null;
  }

  // Converts a Analysis object to a CoreElement.
  public static CoreElement convertToInternal(Analysis element) {
    // Reached from the runtime Analysis check and from the ANALYSIS requested type; the analysis
    // object's internal value is wrapped by fromAnalysis.
    return element != null ? CoreElement.fromAnalysis(element.getInternal()) : null;
  }

  // Converts a AnalysisOverlay object to a CoreElement.
  public static CoreElement convertToInternal(AnalysisOverlay element) {
    // Read back by the ANALYSISOVERLAY case through AnalysisOverlay.createFromInternal.
    return element != null ? CoreElement.fromAnalysisOverlay(element.getInternal()) : null;
  }

  // Converts an AnnotationSublayer object to a CoreElement.
  public static CoreElement convertToInternal(AnnotationSublayer element) {
    // Chosen over the ArcGISSublayer overload when the static type is AnnotationSublayer, as the
    // casts in both dispatchers make it.
    return element != null ? CoreElement.fromAnnotationSublayer(element.getInternal()) : null;
  }

  // Converts a SubtypeSublayer object to a CoreElement.
  public static CoreElement convertToInternal(SubtypeSublayer element) {
    // Read back by the SUBTYPESUBLAYER case through SubtypeSublayer.createFromInternal.
    return element != null ? CoreElement.fromSubtypeSublayer(element.getInternal()) : null;
  }

  // Converts a ArcGISSublayer object to a CoreElement.
  public static CoreElement convertToInternal(ArcGISSublayer element) {
    // Read back by the ARCGISSUBLAYER case through CoreTypeConverterUtil rather than a factory on
    // ArcGISSublayer.
    return element != null ? CoreElement.fromArcGISSublayer(element.getInternal()) : null;
  }

  // Converts a ArcadeEvaluationResult object to a CoreElement.
  public static CoreElement convertToInternal(ArcadeEvaluationResult element) {
    // Read back by the ARCADEEVALUATIONRESULT case through
    // ArcadeEvaluationResult.createFromInternal.
    return element != null ? CoreElement.fromArcadeEvaluationResult(element.getInternal()) : null;
  }

  // Converts a Attachment object to a CoreElement.
  public static CoreElement convertToInternal(Attachment element) {
    // Read back by the ATTACHMENT case through Attachment.createFromInternal.
    return element != null ? CoreElement.fromAttachment(element.getInternal()) : null;
  }

  // Converts a AttributeParameterValue object to a CoreElement.
  public static CoreElement convertToInternal(AttributeParameterValue element) {
    // Read back by the ATTRIBUTEPARAMETERVALUE case through
    // AttributeParameterValue.createFromInternal.
    return element != null ? CoreElement.fromAttributeParameterValue(element.getInternal()) : null;
  }

  // Converts a Bookmark object to a CoreElement.
  public static CoreElement convertToInternal(Bookmark element) {
    // Read back by the BOOKMARK case through Bookmark.createFromInternal.
    return element != null ? CoreElement.fromBookmark(element.getInternal()) : null;
  }

  // Converts a ClassBreak object to a CoreElement.
  public static CoreElement convertToInternal(ClassBreaksRenderer.ClassBreak element) {
    // Read back by the CLASSBREAK case through the factory on ClassBreaksRenderer.ClassBreak.
    return element != null ? CoreElement.fromClassBreak(element.getInternal()) : null;
  }

  // Converts a ClosestFacilityParameters object to a CoreElement.
  public static CoreElement convertToInternal(ClosestFacilityParameters element) {
    // Read back by the CLOSESTFACILITYPARAMETERS case through
    // ClosestFacilityParameters.createFromInternal.
    return element != null ? CoreElement.fromClosestFacilityParameters(element.getInternal()) : null;
  }

  // Converts a ClosestFacilityResult object to a CoreElement.
  public static CoreElement convertToInternal(ClosestFacilityResult element) {
    // Read back by the CLOSESTFACILITYRESULT case through
    // ClosestFacilityResult.createFromInternal.
    return element != null ? CoreElement.fromClosestFacilityResult(element.getInternal()) : null;
  }

  // Converts a ClosestFacilityRoute object to a CoreElement.
  public static CoreElement convertToInternal(ClosestFacilityRoute element) {
    // Read back by the CLOSESTFACILITYROUTE case through ClosestFacilityRoute.createFromInternal.
    return element != null ? CoreElement.fromClosestFacilityRoute(element.getInternal()) : null;
  }

  // Converts a CodedValue object to a CoreElement.
  public static CoreElement convertToInternal(CodedValue element) {
    // Read back by the CODEDVALUE case through CodedValue.createFromInternal.
    return element != null ? CoreElement.fromCodedValue(element.getInternal()) : null;
  }

  // Converts a CodedValueDescription object to a CoreElement.
  public static CoreElement convertToInternal(CodedValueDescription element) {
    // Read back by the CODEDVALUEDESCRIPTION case through
    // CodedValueDescription.createFromInternal.
    return element != null ? CoreElement.fromCodedValueDescription(element.getInternal()) : null;
  }

  // Converts a Color object to a CoreElement.
  public static CoreElement convertToInternal(Color element) {
    // The JavaFX color has no getInternal call here; CoreTypeConverterUtil first turns it into its
    // native form, which fromColor then wraps.
    return element != null ? CoreElement.fromColor(CoreTypeConverterUtil.convertToInternal(element)) : null;
  }

  // Converts a Contingency object to a CoreElement.
  public static CoreElement convertToInternal(Contingency element) {
    // Read back by the CONTINGENCY case through Contingency.createFromInternal.
    return element != null ? CoreElement.fromContingency(element.getInternal()) : null;
  }

  // Converts a ContingencyConstraintViolation object to a CoreElement.
  public static CoreElement convertToInternal(ContingencyConstraintViolation element) {
    // Read back by the CONTINGENCYCONSTRAINTVIOLATION case through
    // ContingencyConstraintViolation.createFromInternal.
    return element != null ? CoreElement.fromContingencyConstraintViolation(element.getInternal()) : null;
  }

  // Converts a ContingentValue object to a CoreElement.
  public static CoreElement convertToInternal(ContingentValue element) {
    // Read back by the CONTINGENTVALUE case through CoreTypeConverterUtil rather than a factory on
    // ContingentValue.
    return element != null ? CoreElement.fromContingentValue(element.getInternal()) : null;
  }

  // Converts a CostAttribute object to a CoreElement.
  public static CoreElement convertToInternal(CostAttribute element) {
    // Read back by the COSTATTRIBUTE case through CostAttribute.createFromInternal.
    return element != null ? CoreElement.fromCostAttribute(element.getInternal()) : null;
  }

  // Converts a DatumTransformation object to a CoreElement.
  public static CoreElement convertToInternal(DatumTransformation element) {
    // Read back by the DATUMTRANSFORMATION case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromDatumTransformation(element.getInternal()) : null;
  }

  // Converts a DictionarySymbolStyleConfiguration object to a CoreElement.
  public static CoreElement convertToInternal(DictionarySymbolStyleConfiguration element) {
    // Read back by the DICTIONARYSYMBOLSTYLECONFIGURATION case through its class's factory.
    return element != null ? CoreElement.fromDictionarySymbolStyleConfiguration(element.getInternal()) : null;
  }

  // Converts a DirectionEvent object to a CoreElement.
  public static CoreElement convertToInternal(DirectionEvent element) {
    // Read back by the DIRECTIONEVENT case through DirectionEvent.createFromInternal.
    return element != null ? CoreElement.fromDirectionEvent(element.getInternal()) : null;
  }

  // Converts a DirectionManeuver object to a CoreElement.
  public static CoreElement convertToInternal(DirectionManeuver element) {
    // Read back by the DIRECTIONMANEUVER case through DirectionManeuver.createFromInternal.
    return element != null ? CoreElement.fromDirectionManeuver(element.getInternal()) : null;
  }

  // Converts a DirectionMessage object to a CoreElement.
  public static CoreElement convertToInternal(DirectionMessage element) {
    // Read back by the DIRECTIONMESSAGE case through DirectionMessage.createFromInternal.
    return element != null ? CoreElement.fromDirectionMessage(element.getInternal()) : null;
  }

  // Converts a ScaleRangeDisplayFilter object to a CoreElement.
  public static CoreElement convertToInternal(ScaleRangeDisplayFilter element) {
    // Chosen over the DisplayFilter overload when the static type is ScaleRangeDisplayFilter, and
    // read back by that type's own factory.
    return element != null ? CoreElement.fromScaleRangeDisplayFilter(element.getInternal()) : null;
  }

  // Converts a DisplayFilter object to a CoreElement.
  public static CoreElement convertToInternal(DisplayFilter element) {
    // Read back by the DISPLAYFILTER case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromDisplayFilter(element.getInternal()) : null;
  }

  // Converts a DistanceSymbolRange object to a CoreElement.
  public static CoreElement convertToInternal(DistanceCompositeSceneSymbol.Range element) {
    // The Range class is stored as a DISTANCESYMBOLRANGE element, the name the native side uses
    // for it.
    return element != null ? CoreElement.fromDistanceSymbolRange(element.getInternal()) : null;
  }

  // Converts a Domain object to a CoreElement.
  public static CoreElement convertToInternal(Domain element) {
    // Read back by the DOMAIN case through CoreTypeConverterUtil rather than a factory on Domain.
    return element != null ? CoreElement.fromDomain(element.getInternal()) : null;
  }

  // Converts a DownloadPreplannedOfflineMapParameters object to a CoreElement.
  public static CoreElement convertToInternal(DownloadPreplannedOfflineMapParameters element) {
    // Read back by the DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS case through its class's factory.
    return element != null ? CoreElement.fromDownloadPreplannedOfflineMapParameters(element.getInternal()) : null;
  }

  // Converts a DynamicEntity object to a CoreElement.
  public static CoreElement convertToInternal(DynamicEntity element) {
    // Read back by the DYNAMICENTITY case through DynamicEntity.createFromInternal.
    return element != null ? CoreElement.fromDynamicEntity(element.getInternal()) : null;
  }

  // Converts a DynamicEntityObservation object to a CoreElement.
  public static CoreElement convertToInternal(DynamicEntityObservation element) {
    // Read back by the DYNAMICENTITYOBSERVATION case through
    // DynamicEntityObservation.createFromInternal.
    return element != null ? CoreElement.fromDynamicEntityObservation(element.getInternal()) : null;
  }

  // Converts a FeatureEditResult object to a CoreElement.
  public static CoreElement convertToInternal(FeatureEditResult element) {
    // Chosen over the EditResult overload when the static type is FeatureEditResult, and read back
    // by FeatureEditResult's own factory.
    return element != null ? CoreElement.fromFeatureEditResult(element.getInternal()) : null;
  }

  // Converts a EditResult object to a CoreElement.
  public static CoreElement convertToInternal(EditResult element) {
    // Read back by the EDITRESULT case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromEditResult(element.getInternal()) : null;
  }

  // Converts a ElevationSource object to a CoreElement.
  public static CoreElement convertToInternal(ElevationSource element) {
    // Read back by the ELEVATIONSOURCE case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromElevationSource(element.getInternal()) : null;
  }

  // Converts a EncDataset object to a CoreElement.
  public static CoreElement convertToInternal(EncDataset element) {
    // The native factory spells the prefix ENCDataset; read back by the ENCDATASET case through
    // EncDataset.createFromInternal.
    return element != null ? CoreElement.fromENCDataset(element.getInternal()) : null;
  }

  // Converts a EncFeature object to a CoreElement.
  public static CoreElement convertToInternal(EncFeature element) {
    // Read back by the ENCFEATURE case through EncFeature.createFromInternal.
    return element != null ? CoreElement.fromENCFeature(element.getInternal()) : null;
  }

  // Converts a EstimateTileCacheSizeResult object to a CoreElement.
  public static CoreElement convertToInternal(EstimateTileCacheSizeResult element) {
    // Read back by the ESTIMATETILECACHESIZERESULT case through its class's factory.
    return element != null ? CoreElement.fromEstimateTileCacheSizeResult(element.getInternal()) : null;
  }

  // Converts a ExportTileCacheParameters object to a CoreElement.
  public static CoreElement convertToInternal(ExportTileCacheParameters element) {
    // Read back by the EXPORTTILECACHEPARAMETERS case through
    // ExportTileCacheParameters.createFromInternal.
    return element != null ? CoreElement.fromExportTileCacheParameters(element.getInternal()) : null;
  }

  // Converts a ExportVectorTilesParameters object to a CoreElement.
  public static CoreElement convertToInternal(ExportVectorTilesParameters element) {
    // Read back by the EXPORTVECTORTILESPARAMETERS case through
    // ExportVectorTilesParameters.createFromInternal.
    return element != null ? CoreElement.fromExportVectorTilesParameters(element.getInternal()) : null;
  }

  // Converts a ExtensionLicense object to a CoreElement.
  public static CoreElement convertToInternal(ExtensionLicense element) {
    // Read back by the EXTENSIONLICENSE case through ExtensionLicense.createFromInternal.
    return element != null ? CoreElement.fromExtensionLicense(element.getInternal()) : null;
  }

  // Converts a Facility object to a CoreElement.
  public static CoreElement convertToInternal(Facility element) {
    // Read back by the FACILITY case through Facility.createFromInternal.
    return element != null ? CoreElement.fromFacility(element.getInternal()) : null;
  }

  // Converts a Feature object to a CoreElement.
  public static CoreElement convertToInternal(Feature element) {
    // Stores any Feature as a FEATURE element, which the FEATURE case reads back through
    // CoreTypeConverterUtil.
    return element != null ? CoreElement.fromFeature(element.getInternal()) : null;
  }

  // Converts a FeatureQueryResult object to a CoreElement.
  public static CoreElement convertToInternal(FeatureQueryResult element) {
    // Read back by the FEATUREQUERYRESULT case through FeatureQueryResult.createFromInternal.
    return element != null ? CoreElement.fromFeatureQueryResult(element.getInternal()) : null;
  }

  // Converts a AggregationFeatureReduction object to a CoreElement.
  public static CoreElement convertToInternal(AggregationFeatureReduction element) {
    // Read back by the AGGREGATIONFEATUREREDUCTION case through
    // AggregationFeatureReduction.createFromInternal.
    return element != null ? CoreElement.fromAggregationFeatureReduction(element.getInternal()) : null;
  }

  // Converts a FeatureSubtype object to a CoreElement.
  public static CoreElement convertToInternal(FeatureSubtype element) {
    // Read back by the FEATURESUBTYPE case through FeatureSubtype.createFromInternal.
    return element != null ? CoreElement.fromFeatureSubtype(element.getInternal()) : null;
  }

  // Converts a GeodatabaseFeatureTable object to a CoreElement.
  public static CoreElement convertToInternal(GeodatabaseFeatureTable element) {
    // Read back by the GEODATABASEFEATURETABLE case through
    // GeodatabaseFeatureTable.createFromInternal.
    return element != null ? CoreElement.fromGeodatabaseFeatureTable(element.getInternal()) : null;
  }

  // Converts a ServiceFeatureTable object to a CoreElement.
  public static CoreElement convertToInternal(ServiceFeatureTable element) {
    // Read back by the SERVICEFEATURETABLE case through ServiceFeatureTable.createFromInternal.
    return element != null ? CoreElement.fromServiceFeatureTable(element.getInternal()) : null;
  }

  // Converts a ArcGISFeatureTable object to a CoreElement.
  public static CoreElement convertToInternal(ArcGISFeatureTable element) {
    // Read back by the ARCGISFEATURETABLE case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromArcGISFeatureTable(element.getInternal()) : null;
  }

  // Converts a FeatureCollectionTable object to a CoreElement.
  public static CoreElement convertToInternal(FeatureCollectionTable element) {
    // Read back by the FEATURECOLLECTIONTABLE case through
    // FeatureCollectionTable.createFromInternal.
    return element != null ? CoreElement.fromFeatureCollectionTable(element.getInternal()) : null;
  }

  // Converts a GeoPackageFeatureTable object to a CoreElement.
  public static CoreElement convertToInternal(GeoPackageFeatureTable element) {
    // Read back by the GEOPACKAGEFEATURETABLE case through
    // GeoPackageFeatureTable.createFromInternal.
    return element != null ? CoreElement.fromGeoPackageFeatureTable(element.getInternal()) : null;
  }

  // Converts a OgcFeatureCollectionTable object to a CoreElement.
  public static CoreElement convertToInternal(OgcFeatureCollectionTable element) {
    // The native factory spells the prefix OGC; read back by the OGCFEATURECOLLECTIONTABLE case.
    return element != null ? CoreElement.fromOGCFeatureCollectionTable(element.getInternal()) : null;
  }

  // Converts a WfsFeatureTable object to a CoreElement.
  public static CoreElement convertToInternal(WfsFeatureTable element) {
    // The native factory spells the prefix WFS; read back by the WFSFEATURETABLE case.
    return element != null ? CoreElement.fromWFSFeatureTable(element.getInternal()) : null;
  }

  // Converts a FeatureTable object to a CoreElement.
  public static CoreElement convertToInternal(FeatureTable element) {
    // Stores any FeatureTable as a FEATURETABLE element, read back through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromFeatureTable(element.getInternal()) : null;
  }
  
  // Converts a FeatureTemplate object to a CoreElement.
  public static CoreElement convertToInternal(FeatureTemplate element) {
    // Read back by the FEATURETEMPLATE case through FeatureTemplate.createFromInternal.
    return element != null ? CoreElement.fromFeatureTemplate(element.getInternal()) : null;
  }

  // Converts a FeatureType object to a CoreElement.
  public static CoreElement convertToInternal(FeatureType element) {
    // Read back by the FEATURETYPE case through FeatureType.createFromInternal.
    return element != null ? CoreElement.fromFeatureType(element.getInternal()) : null;
  }

  // Converts a Field object to a CoreElement.
  public static CoreElement convertToInternal(Field element) {
    // Read back by the FIELD case through Field.createFromInternal.
    return element != null ? CoreElement.fromField(element.getInternal()) : null;
  }

  // Converts a FieldDescription object to a CoreElement.
  public static CoreElement convertToInternal(FieldDescription element) {
    // Read back by the FIELDDESCRIPTION case through FieldDescription.createFromInternal.
    return element != null ? CoreElement.fromFieldDescription(element.getInternal()) : null;
  }

  // Converts a FieldGroup object to a CoreElement.
  public static CoreElement convertToInternal(FieldGroup element) {
    // Read back by the FIELDGROUP case through FieldGroup.createFromInternal.
    return element != null ? CoreElement.fromFieldGroup(element.getInternal()) : null;
  }

  // Converts a FloorFacility object to a CoreElement.
  public static CoreElement convertToInternal(FloorFacility element) {
    // Read back by the FLOORFACILITY case through FloorFacility.createFromInternal.
    return element != null ? CoreElement.fromFloorFacility(element.getInternal()) : null;
  }

  // Converts a FloorLevel object to a CoreElement.
  public static CoreElement convertToInternal(FloorLevel element) {
    // Read back by the FLOORLEVEL case through FloorLevel.createFromInternal.
    return element != null ? CoreElement.fromFloorLevel(element.getInternal()) : null;
  }

  // Converts a FloorSite object to a CoreElement.
  public static CoreElement convertToInternal(FloorSite element) {
    // Read back by the FLOORSITE case through FloorSite.createFromInternal.
    return element != null ? CoreElement.fromFloorSite(element.getInternal()) : null;
  }

  // Converts a GenerateGeodatabaseParameters object to a CoreElement.
  public static CoreElement convertToInternal(GenerateGeodatabaseParameters element) {
    // Read back by the GENERATEGEODATABASEPARAMETERS case through its class's factory.
    return element != null ? CoreElement.fromGenerateGeodatabaseParameters(element.getInternal()) : null;
  }

  // Converts a GenerateLayerOption object to a CoreElement.
  public static CoreElement convertToInternal(GenerateLayerOption element) {
    // Read back by the GENERATELAYEROPTION case through GenerateLayerOption.createFromInternal.
    return element != null ? CoreElement.fromGenerateLayerOption(element.getInternal()) : null;
  }

  // Converts a GenerateOfflineMapParameterOverrides object to a CoreElement.
  public static CoreElement convertToInternal(GenerateOfflineMapParameterOverrides element) {
    // Read back by the GENERATEOFFLINEMAPPARAMETEROVERRIDES case through its class's factory.
    return element != null ? CoreElement.fromGenerateOfflineMapParameterOverrides(element.getInternal()) : null;
  }

  // Converts a GenerateOfflineMapParameters object to a CoreElement.
  public static CoreElement convertToInternal(GenerateOfflineMapParameters element) {
    // Read back by the GENERATEOFFLINEMAPPARAMETERS case through its class's factory.
    return element != null ? CoreElement.fromGenerateOfflineMapParameters(element.getInternal()) : null;
  }

  // Converts an ArcGISMap object to a CoreElement.
  public static CoreElement convertToInternal(ArcGISMap element) {
    // An ArcGISMap is stored through fromMap as a MAP element, the name the native side uses.
    return element != null ? CoreElement.fromMap(element.getInternal()) : null;
  }

  // Converts a Scene object to a CoreElement.
  public static CoreElement convertToInternal(ArcGISScene element) {
    // An ArcGISScene is stored through fromScene as a SCENE element.
    return element != null ? CoreElement.fromScene(element.getInternal()) : null;
  }

  // Converts a GeocodeResult object to a CoreElement.
  public static CoreElement convertToInternal(GeocodeResult element) {
    // Read back by the GEOCODERESULT case through GeocodeResult.createFromInternal.
    return element != null ? CoreElement.fromGeocodeResult(element.getInternal()) : null;
  }

  // Converts a Geodatabase object to a CoreElement.
  public static CoreElement convertToInternal(Geodatabase element) {
    // Read back by the GEODATABASE case through Geodatabase.createFromInternal.
    return element != null ? CoreElement.fromGeodatabase(element.getInternal()) : null;
  }

  // Converts a GeodatabaseDeltaInfo object to a CoreElement.
  public static CoreElement convertToInternal(GeodatabaseDeltaInfo element) {
    // Read back by the GEODATABASEDELTAINFO case through GeodatabaseDeltaInfo.createFromInternal.
    return element != null ? CoreElement.fromGeodatabaseDeltaInfo(element.getInternal()) : null;
  }

  // Converts a GeographicTransformationStep object to a CoreElement.
  public static CoreElement convertToInternal(GeographicTransformationStep element) {
    // Read back by the GEOGRAPHICTRANSFORMATIONSTEP case through its class's factory.
    return element != null ? CoreElement.fromGeographicTransformationStep(element.getInternal()) : null;
  }

  // Converts a GeometricEffect object to a CoreElement.
  public static CoreElement convertToInternal(GeometricEffect element) {
    // Read back by the GEOMETRICEFFECT case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromGeometricEffect(element.getInternal()) : null;
  }

  // Converts a Geometry object to a CoreElement.
  public static CoreElement convertToInternal(Geometry element) {
    // Stores any Geometry as a GEOMETRY element, read back through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromGeometry(element.getInternal()) : null;
  }

  // Converts a GeoprocessingFeatureSet object to a CoreElement.
  public static CoreElement convertToInternal(GeoprocessingFeatureSet element) {
    // Read back by the GEOPROCESSINGFEATURESET case through
    // GeoprocessingFeatureSet.createFromInternal.
    return element != null ? CoreElement.fromGeoprocessingFeatureSet(element.getInternal()) : null;
  }

  // Converts a GeoprocessingParameter object to a CoreElement.
  public static CoreElement convertToInternal(GeoprocessingParameter element) {
    // Read back by the GEOPROCESSINGPARAMETER case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromGeoprocessingParameter(element.getInternal()) : null;
  }

  // Converts a GeoprocessingParameterInfo object to a CoreElement.
  public static CoreElement convertToInternal(GeoprocessingParameterInfo element) {
    // Read back by the GEOPROCESSINGPARAMETERINFO case through its class's factory.
    return element != null ? CoreElement.fromGeoprocessingParameterInfo(element.getInternal()) : null;
  }

  // Converts a GeoprocessingParameters object to a CoreElement.
  public static CoreElement convertToInternal(GeoprocessingParameters element) {
    // Read back by the GEOPROCESSINGPARAMETERS case through
    // GeoprocessingParameters.createFromInternal.
    return element != null ? CoreElement.fromGeoprocessingParameters(element.getInternal()) : null;
  }

  // Converts a Geotrigger object to a CoreElement.
  public static CoreElement convertToInternal(Geotrigger element) {
    // Read back by the GEOTRIGGER case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromGeotrigger(element.getInternal()) : null;
  }

  // Converts a Graphic object to a CoreElement.
  public static CoreElement convertToInternal(Graphic element) {
    // Read back by the GRAPHIC case through Graphic.createFromInternal.
    return element != null ? CoreElement.fromGraphic(element.getInternal()) : null;
  }

  // Converts a GraphicsOverlay object to a CoreElement.
  public static CoreElement convertToInternal(GraphicsOverlay element) {
    // Read back by the GRAPHICSOVERLAY case through GraphicsOverlay.createFromInternal.
    return element != null ? CoreElement.fromGraphicsOverlay(element.getInternal()) : null;
  }

  // Converts a HorizontalVerticalTransformationStep object to a CoreElement.
  public static CoreElement convertToInternal(HorizontalVerticalTransformationStep element) {
    // Read back by the HORIZONTALVERTICALTRANSFORMATIONSTEP case through its class's factory.
    return element != null ? CoreElement.fromHorizontalVerticalTransformationStep(element.getInternal()) : null;
  }

  // Converts a IdInfo object to a CoreElement.
  public static CoreElement convertToInternal(IdInfo element) {
    // Read back by the IDINFO case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromIdInfo(element.getInternal()) : null;
  }

  // Converts a IdentifyGraphicsOverlayResult object to a CoreElement.
  public static CoreElement convertToInternal(IdentifyGraphicsOverlayResult element) {
    // Read back by the IDENTIFYGRAPHICSOVERLAYRESULT case through its class's factory.
    return element != null ? CoreElement.fromIdentifyGraphicsOverlayResult(element.getInternal()) : null;
  }

  // Converts a IdentifyLayerResult object to a CoreElement.
  public static CoreElement convertToInternal(IdentifyLayerResult element) {
    // Read back by the IDENTIFYLAYERRESULT case through IdentifyLayerResult.createFromInternal.
    return element != null ? CoreElement.fromIdentifyLayerResult(element.getInternal()) : null;
  }

  // Converts a ImageFrame object to a CoreElement.
  public static CoreElement convertToInternal(ImageFrame element) {
    // Read back by the IMAGEFRAME case through ImageFrame.createFromInternal.
    return element != null ? CoreElement.fromImageFrame(element.getInternal()) : null;
  }

  // Converts a ImageOverlay object to a CoreElement.
  public static CoreElement convertToInternal(ImageOverlay element) {
    // Read back by the IMAGEOVERLAY case through ImageOverlay.createFromInternal.
    return element != null ? CoreElement.fromImageOverlay(element.getInternal()) : null;
  }

  // Converts a Incident object to a CoreElement.
  public static CoreElement convertToInternal(Incident element) {
    // Read back by the INCIDENT case through Incident.createFromInternal.
    return element != null ? CoreElement.fromIncident(element.getInternal()) : null;
  }

  // Converts a PortalItem object to a CoreElement.
  public static CoreElement convertToInternal(PortalItem element) {
    // Read back by the PORTALITEM case through PortalItem.createFromInternal.
    return element != null ? CoreElement.fromPortalItem(element.getInternal()) : null;
  }

  // Converts a ItemResourceCache object to a CoreElement.
  public static CoreElement convertToInternal(ItemResourceCache element) {
    // Read back by the ITEMRESOURCECACHE case through ItemResourceCache.createFromInternal.
    return element != null ? CoreElement.fromItemResourceCache(element.getInternal()) : null;
  }

  // Converts a Job object to a CoreElement.
  public static CoreElement convertToInternal(Job element) {
    // Read back by the JOB case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromJob(element.getInternal()) : null;
  }

  // Converts a Job.Message object to a CoreElement.
  public static CoreElement convertToInternal(Job.Message element) {
    // Read back by the JOBMESSAGE case through the factory on Job.Message.
    return element != null ? CoreElement.fromJobMessage(element.getInternal()) : null;
  }

  // Converts a KmlGeometry object to a CoreElement.
  public static CoreElement convertToInternal(KmlGeometry element) {
    // The native factory spells the prefix KML; read back by the KMLGEOMETRY case.
    return element != null ? CoreElement.fromKMLGeometry(element.getInternal()) : null;
  }

  // Converts a KmlNode object to a CoreElement.
  public static CoreElement convertToInternal(KmlNode element) {
    // Read back by the KMLNODE case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromKMLNode(element.getInternal()) : null;
  }

  // Converts a LabelDefinition object to a CoreElement.
  public static CoreElement convertToInternal(LabelDefinition element) {
    // Read back by the LABELDEFINITION case through LabelDefinition.createFromInternal.
    return element != null ? CoreElement.fromLabelDefinition(element.getInternal()) : null;
  }

  // Converts a LabelStackSeparator object to a CoreElement.
  public static CoreElement convertToInternal(LabelStackSeparator element) {
    // Read back by the LABELSTACKSEPARATOR case through LabelStackSeparator.createFromInternal.
    return element != null ? CoreElement.fromLabelStackSeparator(element.getInternal()) : null;
  }

  // Converts a LabelingInfo object to a CoreElement.
  public static CoreElement convertToInternal(LabelingInfo element) {
    // Read back by the LABELINGINFO case through LabelingInfo.createFromInternal.
    return element != null ? CoreElement.fromLabelingInfo(element.getInternal()) : null;
  }

  // Converts a Layer object to a CoreElement.
  public static CoreElement convertToInternal(Layer element) {
    // Stores any Layer as a LAYER element, read back through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromLayer(element.getInternal()) : null;
  }

  // Converts a LegendInfo object to a CoreElement.
  public static CoreElement convertToInternal(LegendInfo element) {
    // Read back by the LEGENDINFO case through LegendInfo.createFromInternal.
    return element != null ? CoreElement.fromLegendInfo(element.getInternal()) : null;
  }

  // Converts a LevelOfDetail object to a CoreElement.
  public static CoreElement convertToInternal(LevelOfDetail element) {
    // Read back by the LEVELOFDETAIL case through LevelOfDetail.createFromInternal.
    return element != null ? CoreElement.fromLevelOfDetail(element.getInternal()) : null;
  }

  // Converts a LicenseInfo object to a CoreElement.
  public static CoreElement convertToInternal(LicenseInfo element) {
    // Read back by the LICENSEINFO case through LicenseInfo.createFromInternal.
    return element != null ? CoreElement.fromLicenseInfo(element.getInternal()) : null;
  }

  // Converts a LocalFeatureEdit object to a CoreElement.
  public static CoreElement convertToInternal(LocalFeatureEdit element) {
    // Read back by the LOCALFEATUREEDIT case through LocalFeatureEdit.createFromInternal.
    return element != null ? CoreElement.fromLocalFeatureEdit(element.getInternal()) : null;
  }

  // Converts a Location object to a CoreElement.
  public static CoreElement convertToInternal(LocationDataSource.Location element) {
    // Read back by the LOCATION case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromLocation(element.getInternal()) : null;
  }

  // Converts a LocatorAttribute object to a CoreElement.
  public static CoreElement convertToInternal(LocatorAttribute element) {
    // Read back by the LOCATORATTRIBUTE case through LocatorAttribute.createFromInternal.
    return element != null ? CoreElement.fromLocatorAttribute(element.getInternal()) : null;
  }

  // Converts a NMEASatelliteInfo object to a CoreElement.
  public static CoreElement convertToInternal(NmeaSatelliteInfo element) {
    // The native factory spells the prefix NMEA; read back by the NMEASATELLITEINFO case.
    return element != null ? CoreElement.fromNMEASatelliteInfo(element.getInternal()) : null;
  }

  // Converts a OfflineCapability object to a CoreElement.
  public static CoreElement convertToInternal(OfflineCapability element) {
    // Read back by the OFFLINECAPABILITY case through OfflineCapability.createFromInternal.
    return element != null ? CoreElement.fromOfflineCapability(element.getInternal()) : null;
  }

  // Converts a OfflineMapCapabilities object to a CoreElement.
  public static CoreElement convertToInternal(OfflineMapCapabilities element) {
    // Read back by the OFFLINEMAPCAPABILITIES case through
    // OfflineMapCapabilities.createFromInternal.
    return element != null ? CoreElement.fromOfflineMapCapabilities(element.getInternal()) : null;
  }

  // Converts a OfflineMapParametersKey object to a CoreElement.
  public static CoreElement convertToInternal(OfflineMapParametersKey element) {
    // Read back by the OFFLINEMAPPARAMETERSKEY case through
    // OfflineMapParametersKey.createFromInternal.
    return element != null ? CoreElement.fromOfflineMapParametersKey(element.getInternal()) : null;
  }

  // Converts a OfflineMapSyncLayerResult object to a CoreElement.
  public static CoreElement convertToInternal(OfflineMapSyncLayerResult element) {
    // Read back by the OFFLINEMAPSYNCLAYERRESULT case through its class's factory.
    return element != null ? CoreElement.fromOfflineMapSyncLayerResult(element.getInternal()) : null;
  }

  // Converts a OfflineMapSyncParameters object to a CoreElement.
  public static CoreElement convertToInternal(OfflineMapSyncParameters element) {
    // Read back by the OFFLINEMAPSYNCPARAMETERS case through its class's factory.
    return element != null ? CoreElement.fromOfflineMapSyncParameters(element.getInternal()) : null;
  }

  // Converts a OfflineMapUpdatesInfo object to a CoreElement.
  public static CoreElement convertToInternal(OfflineMapUpdatesInfo element) {
    // Read back by the OFFLINEMAPUPDATESINFO case through
    // OfflineMapUpdatesInfo.createFromInternal.
    return element != null ? CoreElement.fromOfflineMapUpdatesInfo(element.getInternal()) : null;
  }

  // Converts a OgcFeatureCollectionInfo object to a CoreElement.
  public static CoreElement convertToInternal(OgcFeatureCollectionInfo element) {
    // Read back by the OGCFEATURECOLLECTIONINFO case through
    // OgcFeatureCollectionInfo.createFromInternal.
    return element != null ? CoreElement.fromOGCFeatureCollectionInfo(element.getInternal()) : null;
  }

  // Converts a PointBarrier object to a CoreElement.
  public static CoreElement convertToInternal(PointBarrier element) {
    // Read back by the POINTBARRIER case through PointBarrier.createFromInternal.
    return element != null ? CoreElement.fromPointBarrier(element.getInternal()) : null;
  }

  // Converts a PolygonBarrier object to a CoreElement.
  public static CoreElement convertToInternal(PolygonBarrier element) {
    // Read back by the POLYGONBARRIER case through PolygonBarrier.createFromInternal.
    return element != null ? CoreElement.fromPolygonBarrier(element.getInternal()) : null;
  }

  // Converts a PolylineBarrier object to a CoreElement.
  public static CoreElement convertToInternal(PolylineBarrier element) {
    // Read back by the POLYLINEBARRIER case through PolylineBarrier.createFromInternal.
    return element != null ? CoreElement.fromPolylineBarrier(element.getInternal()) : null;
  }

  // Converts a Popup object to a CoreElement.
  public static CoreElement convertToInternal(Popup element) {
    // Read back by the POPUP case through Popup.createFromInternal.
    return element != null ? CoreElement.fromPopup(element.getInternal()) : null;
  }

  // Converts a PopupAttachment object to a CoreElement.
  public static CoreElement convertToInternal(PopupAttachment element) {
    // Read back by the POPUPATTACHMENT case through PopupAttachment.createFromInternal.
    return element != null ? CoreElement.fromPopupAttachment(element.getInternal()) : null;
  }

  // Converts a PopupElement object to a CoreElement.
  public static CoreElement convertToInternal(PopupElement element) {
    // Read back by the POPUPELEMENT case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromPopupElement(element.getInternal()) : null;
  }

  // Converts a PopupExpression object to a CoreElement.
  public static CoreElement convertToInternal(PopupExpression element) {
    // Read back by the POPUPEXPRESSION case through PopupExpression.createFromInternal.
    return element != null ? CoreElement.fromPopupExpression(element.getInternal()) : null;
  }

  // Converts a PopupExpressionEvaluation object to a CoreElement.
  public static CoreElement convertToInternal(PopupExpressionEvaluation element) {
    // Read back by the POPUPEXPRESSIONEVALUATION case through its class's factory.
    return element != null ? CoreElement.fromPopupExpressionEvaluation(element.getInternal()) : null;
  }

  // Converts a PopupField object to a CoreElement.
  public static CoreElement convertToInternal(PopupField element) {
    // Read back by the POPUPFIELD case through PopupField.createFromInternal.
    return element != null ? CoreElement.fromPopupField(element.getInternal()) : null;
  }

  // Converts a PopupMedia object to a CoreElement.
  public static CoreElement convertToInternal(PopupMedia element) {
    // Read back by the POPUPMEDIA case through PopupMedia.createFromInternal.
    return element != null ? CoreElement.fromPopupMedia(element.getInternal()) : null;
  }

  // Converts a PopupRelatedFeaturesSortOrder object to a CoreElement.
  public static CoreElement convertToInternal(PopupRelatedFeaturesSortOrder element) {
    // Read back by the POPUPRELATEDFEATURESSORTORDER case through its class's factory.
    return element != null ? CoreElement.fromPopupRelatedFeaturesSortOrder(element.getInternal()) : null;
  }

  // Converts a Portal object to a CoreElement.
  public static CoreElement convertToInternal(Portal element) {
    // Read back by the PORTAL case through Portal.createFromInternal.
    return element != null ? CoreElement.fromPortal(element.getInternal()) : null;
  }

  // Converts a PreplannedMapArea object to a CoreElement.
  public static CoreElement convertToInternal(PreplannedMapArea element) {
    // Read back by the PREPLANNEDMAPAREA case through PreplannedMapArea.createFromInternal.
    return element != null ? CoreElement.fromPreplannedMapArea(element.getInternal()) : null;
  }

  // Converts a QueryParameters object to a CoreElement.
  public static CoreElement convertToInternal(QueryParameters element) {
    // Read back by the QUERYPARAMETERS case through QueryParameters.createFromInternal.
    return element != null ? CoreElement.fromQueryParameters(element.getInternal()) : null;
  }

  // Converts a QueryParameters.OrderBy object to a CoreElement.
  public static CoreElement convertToInternal(QueryParameters.OrderBy element) {
    // Read back by the ORDERBY case through the factory on QueryParameters.OrderBy.
    return element != null ? CoreElement.fromOrderBy(element.getInternal()) : null;
  }

  // Converts a GeoPackageRaster object to a CoreElement.
  public static CoreElement convertToInternal(GeoPackageRaster element) {
    // Read back by the GEOPACKAGERASTER case through GeoPackageRaster.createFromInternal.
    return element != null ? CoreElement.fromGeoPackageRaster(element.getInternal()) : null;
  }

  // Converts a RasterCell object to a CoreElement.
  public static CoreElement convertToInternal(RasterCell element) {
    // Read back by the RASTERCELL case through RasterCell.createFromInternal.
    return element != null ? CoreElement.fromRasterCell(element.getInternal()) : null;
  }

  // Converts a RelatedFeatureQueryResult object to a CoreElement.
  public static CoreElement convertToInternal(RelatedFeatureQueryResult element) {
    // Read back by the RELATEDFEATUREQUERYRESULT case through its class's factory.
    return element != null ? CoreElement.fromRelatedFeatureQueryResult(element.getInternal()) : null;
  }

  // Converts a RelationshipInfo object to a CoreElement.
  public static CoreElement convertToInternal(RelationshipInfo element) {
    // Read back by the RELATIONSHIPINFO case through RelationshipInfo.createFromInternal.
    return element != null ? CoreElement.fromRelationshipInfo(element.getInternal()) : null;
  }

  // Converts a RenderingRuleInfo object to a CoreElement.
  public static CoreElement convertToInternal(RenderingRuleInfo element) {
    // Read back by the RENDERINGRULEINFO case through RenderingRuleInfo.createFromInternal.
    return element != null ? CoreElement.fromRenderingRuleInfo(element.getInternal()) : null;
  }

  // Converts a RestrictionAttribute object to a CoreElement.
  public static CoreElement convertToInternal(RestrictionAttribute element) {
    // Read back by the RESTRICTIONATTRIBUTE case through RestrictionAttribute.createFromInternal.
    return element != null ? CoreElement.fromRestrictionAttribute(element.getInternal()) : null;
  }

  // Converts a Route object to a CoreElement.
  public static CoreElement convertToInternal(Route element) {
    // Read back by the ROUTE case through Route.createFromInternal.
    return element != null ? CoreElement.fromRoute(element.getInternal()) : null;
  }

  // Converts a RouteParameters object to a CoreElement.
  public static CoreElement convertToInternal(RouteParameters element) {
    // Read back by the ROUTEPARAMETERS case through RouteParameters.createFromInternal.
    return element != null ? CoreElement.fromRouteParameters(element.getInternal()) : null;
  }

  // Converts a RouteResult object to a CoreElement.
  public static CoreElement convertToInternal(RouteResult element) {
    // Read back by the ROUTERESULT case through RouteResult.createFromInternal.
    return element != null ? CoreElement.fromRouteResult(element.getInternal()) : null;
  }

  // Converts a ServiceAreaFacility object to a CoreElement.
  public static CoreElement convertToInternal(ServiceAreaFacility element) {
    // Read back by the SERVICEAREAFACILITY case through ServiceAreaFacility.createFromInternal.
    return element != null ? CoreElement.fromServiceAreaFacility(element.getInternal()) : null;
  }

  // Converts a ServiceAreaParameters object to a CoreElement.
  public static CoreElement convertToInternal(ServiceAreaParameters element) {
    // Read back by the SERVICEAREAPARAMETERS case through
    // ServiceAreaParameters.createFromInternal.
    return element != null ? CoreElement.fromServiceAreaParameters(element.getInternal()) : null;
  }

  // Converts a ServiceAreaPolygon object to a CoreElement.
  public static CoreElement convertToInternal(ServiceAreaPolygon element) {
    // Read back by the SERVICEAREAPOLYGON case through ServiceAreaPolygon.createFromInternal.
    return element != null ? CoreElement.fromServiceAreaPolygon(element.getInternal()) : null;
  }

  // Converts a ServiceAreaPolyline object to a CoreElement.
  public static CoreElement convertToInternal(ServiceAreaPolyline element) {
    // Read back by the SERVICEAREAPOLYLINE case through ServiceAreaPolyline.createFromInternal.
    return element != null ? CoreElement.fromServiceAreaPolyline(element.getInternal()) : null;
  }

  // Converts a ServiceAreaResult object to a CoreElement.
  public static CoreElement convertToInternal(ServiceAreaResult element) {
    // Read back by the SERVICEAREARESULT case through ServiceAreaResult.createFromInternal.
    return element != null ? CoreElement.fromServiceAreaResult(element.getInternal()) : null;
  }

  // Converts a ServiceGeodatabase object to a CoreElement.
  public static CoreElement convertToInternal(ServiceGeodatabase element) {
    // Reached from the runtime ServiceGeodatabase check and from the SERVICEGEODATABASE requested
    // type; the internal value is wrapped by fromServiceGeodatabase.
    return element != null ? CoreElement.fromServiceGeodatabase(element.getInternal()) : null;
  }

  // Converts a SnapSourceSettings object to a CoreElement.
  public static CoreElement convertToInternal(SnapSourceSettings element) {
    // Read back by the SNAPSOURCESETTINGS case through SnapSourceSettings.createFromInternal.
    return element != null ? CoreElement.fromSnapSourceSettings(element.getInternal()) : null;
  }

  // Converts a SpatialReference object to a CoreElement.
  public static CoreElement convertToInternal(SpatialReference element) {
    // Read back by the SPATIALREFERENCE case through SpatialReference.createFromInternal.
    return element != null ? CoreElement.fromSpatialReference(element.getInternal()) : null;
  }

  // Converts a StatisticDefinition object to a CoreElement.
  public static CoreElement convertToInternal(StatisticDefinition element) {
    // Read back by the STATISTICDEFINITION case through StatisticDefinition.createFromInternal.
    return element != null ? CoreElement.fromStatisticDefinition(element.getInternal()) : null;
  }

  // Converts a StatisticRecord object to a CoreElement.
  public static CoreElement convertToInternal(StatisticRecord element) {
    // Read back by the STATISTICRECORD case through StatisticRecord.createFromInternal.
    return element != null ? CoreElement.fromStatisticRecord(element.getInternal()) : null;
  }

  // Converts a StatisticsQueryParameters object to a CoreElement.
  public static CoreElement convertToInternal(StatisticsQueryParameters element) {
    // Read back by the STATISTICSQUERYPARAMETERS case through its class's factory.
    return element != null ? CoreElement.fromStatisticsQueryParameters(element.getInternal()) : null;
  }

  // Converts a StatisticsQueryResult object to a CoreElement.
  public static CoreElement convertToInternal(StatisticsQueryResult element) {
    // Read back by the STATISTICSQUERYRESULT case through
    // StatisticsQueryResult.createFromInternal.
    return element != null ? CoreElement.fromStatisticsQueryResult(element.getInternal()) : null;
  }

  // Converts a Stop object to a CoreElement.
  public static CoreElement convertToInternal(Stop element) {
    // Read back by the STOP case through Stop.createFromInternal.
    return element != null ? CoreElement.fromStop(element.getInternal()) : null;
  }

  // Converts a SuggestResult object to a CoreElement.
  public static CoreElement convertToInternal(SuggestResult element) {
    // Read back by the SUGGESTRESULT case through SuggestResult.createFromInternal.
    return element != null ? CoreElement.fromSuggestResult(element.getInternal()) : null;
  }

  // Converts a Symbol object to a CoreElement.
  public static CoreElement convertToInternal(Symbol element) {
    // Stores any Symbol as a SYMBOL element, read back through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromSymbol(element.getInternal()) : null;
  }

  // Converts a SymbolLayer object to a CoreElement.
  public static CoreElement convertToInternal(SymbolLayer element) {
    // Read back by the SYMBOLLAYER case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromSymbolLayer(element.getInternal()) : null;
  }

  // Converts a SymbolStyle object to a CoreElement.
  public static CoreElement convertToInternal(SymbolStyle element) {
    // Read back by the SYMBOLSTYLE case through CoreTypeConverterUtil.
    return element != null ? CoreElement.fromSymbolStyle(element.getInternal()) : null;
  }

  // Converts a SymbolStyleSearchParameters object to a CoreElement.
  public static CoreElement convertToInternal(SymbolStyleSearchParameters element) {
    // Read back by the SYMBOLSTYLESEARCHPARAMETERS case through its class's factory.
    return element != null ? CoreElement.fromSymbolStyleSearchParameters(element.getInternal()) : null;
  }

  // Converts a SymbolStyleSearchResult object to a CoreElement.
  public static CoreElement convertToInternal(SymbolStyleSearchResult element) {
    // Read back by the SYMBOLSTYLESEARCHRESULT case through
    // SymbolStyleSearchResult.createFromInternal.
    return element != null ? CoreElement.fromSymbolStyleSearchResult(element.getInternal()) : null;
  }

  // Converts a SyncGeodatabaseParameters object to a CoreElement.
  public static CoreElement convertToInternal(SyncGeodatabaseParameters element) {
    // Read back by the SYNCGEODATABASEPARAMETERS case through
    // SyncGeodatabaseParameters.createFromInternal.
    return element != null ? CoreElement.fromSyncGeodatabaseParameters(element.getInternal()) : null;
  }

  // Converts a SyncLayerOption object to a CoreElement.
  public static CoreElement convertToInternal(SyncLayerOption element) {
    // Read back by the SYNCLAYEROPTION case through SyncLayerOption.createFromInternal.
    return element != null ? CoreElement.fromSyncLayerOption(element.getInternal()) : null;
  }

  // Converts a SyncLayerResult object to a CoreElement.
  public static CoreElement convertToInternal(SyncLayerResult element) {
    // Read back by the SYNCLAYERRESULT case through SyncLayerResult.createFromInternal.
    return element != null ? CoreElement.fromSyncLayerResult(element.getInternal()) : null;
  }

  // Converts a TileCache object to a CoreElement.
  public static CoreElement convertToInternal(TileCache element) {
    // Read back by the TILECACHE case through TileCache.createFromInternal.
    return element != null ? CoreElement.fromTileCache(element.getInternal()) : null;
  }

  // Converts a TransportationNetworkDataset object to a CoreElement.
  public static CoreElement convertToInternal(TransportationNetworkDataset element) {
    // Read back by the TRANSPORTATIONNETWORKDATASET case through its class's factory.
    return element != null ? CoreElement.fromTransportationNetworkDataset(element.getInternal()) : null;
  }

  // Converts a TravelMode object to a CoreElement.
  public static CoreElement convertToInternal(TravelMode element) {
    // Read back by the TRAVELMODE case through TravelMode.createFromInternal.
    return element != null ? CoreElement.fromTravelMode(element.getInternal()) : null;
  }

  // Converts a UniqueValue object to a CoreElement.
  public static CoreElement convertToInternal(UniqueValueRenderer.UniqueValue element) {
    // Read back by the UNIQUEVALUE case through the factory on UniqueValueRenderer.UniqueValue.
    return element != null ? CoreElement.fromUniqueValue(element.getInternal()) : null;
  }

  // Converts a UtilityAssetType object to a CoreElement.
  public static CoreElement convertToInternal(UtilityAssetType element) {
    // Read back by the UTILITYASSETTYPE case through UtilityAssetType.createFromInternal.
    return element != null ? CoreElement.fromUtilityAssetType(element.getInternal()) : null;
  }

  // Converts a UtilityAssociation object to a CoreElement.
  public static CoreElement convertToInternal(UtilityAssociation element) {
    // Read back by the UTILITYASSOCIATION case through UtilityAssociation.createFromInternal.
    return element != null ? CoreElement.fromUtilityAssociation(element.getInternal()) : null;
  }

  // Converts a UtilityCategory object to a CoreElement.
  public static CoreElement convertToInternal(UtilityCategory element) {
    // Read back by the UTILITYCATEGORY case through UtilityCategory.createFromInternal.
    return element != null ? CoreElement.fromUtilityCategory(element.getInternal()) : null;
  }

  // Converts a UtilityElement object to a CoreElement.
  public static CoreElement convertToInternal(UtilityElement element) {
    // Read back by the UTILITYELEMENT case through UtilityElement.createFromInternal.
    return element != null ? CoreElement.fromUtilityElement(element.getInternal()) : null;
  }

  // Converts a UtilityNetwork object to a CoreElement.
  public static CoreElement convertToInternal(UtilityNetwork element) {
    // Read back by the UTILITYNETWORK case through UtilityNetwork.createFromInternal.
    return element != null ? CoreElement.fromUtilityNetwork(element.getInternal()) : null;
  }

  // Converts a UtilityPropagator object to a CoreElement.
  public static CoreElement convertToInternal(UtilityPropagator element) {
    // Read back by the UTILITYPROPAGATOR case through UtilityPropagator.createFromInternal.
    return element != null ? CoreElement.fromUtilityPropagator(element.getInternal()) : null;
  }

  // Converts a UtilityTraceFunction object to a CoreElement.
  public static CoreElement convertToInternal(UtilityTraceFunction element) {
    // Read back by the UTILITYTRACEFUNCTION case through UtilityTraceFunction.createFromInternal.
    return element != null ? CoreElement.fromUtilityTraceFunction(element.getInternal()) : null;
  }

  // Converts a UtilityTraceFunctionBarrier object to a CoreElement.
  public static CoreElement convertToInternal(UtilityTraceFunctionBarrier element) {
    // Read back by the UTILITYTRACEFUNCTIONBARRIER case through its class's factory.
    return element != null ? CoreElement.fromUtilityTraceFunctionBarrier(element.getInternal()) : null;
  }

  // Converts a VectorMarkerSymbolElement object to a CoreElement.
  public static CoreElement convertToInternal(VectorMarkerSymbolElement element) {
    // Read back by the VECTORMARKERSYMBOLELEMENT case through its class's factory.
    return element != null ? CoreElement.fromVectorMarkerSymbolElement(element.getInternal()) : null;
  }

  // Converts a VectorTileCache object to a CoreElement.
  public static CoreElement convertToInternal(VectorTileCache element) {
    // Read back by the VECTORTILECACHE case through VectorTileCache.createFromInternal.
    return element != null ? CoreElement.fromVectorTileCache(element.getInternal()) : null;
  }

  // Converts a WfsLayerInfo object to a CoreElement.
  public static CoreElement convertToInternal(WfsLayerInfo element) {
    // The native factory spells the prefix WFS; read back by the WFSLAYERINFO case.
    return element != null ? CoreElement.fromWFSLayerInfo(element.getInternal()) : null;
  }

  // Converts a WmsFeature object to a CoreElement.
  public static CoreElement convertToInternal(WmsFeature element) {
    // The native factory spells the prefix WMS; read back by the WMSFEATURE case.
    return element != null ? CoreElement.fromWMSFeature(element.getInternal()) : null;
  }

  // Converts a WmsLayerInfo object to a CoreElement.
  public static CoreElement convertToInternal(WmsLayerInfo element) {
    // Read back by the WMSLAYERINFO case through WmsLayerInfo.createFromInternal.
    return element != null ? CoreElement.fromWMSLayerInfo(element.getInternal()) : null;
  }

  // Converts a WmsSublayer object to a CoreElement.
  public static CoreElement convertToInternal(WmsSublayer element) {
    // Read back by the WMSSUBLAYER case through WmsSublayer.createFromInternal.
    return element != null ? CoreElement.fromWMSSublayer(element.getInternal()) : null;
  }

  // Converts a WmtsLayerInfo object to a CoreElement.
  public static CoreElement convertToInternal(WmtsLayerInfo element) {
    // The native factory spells the prefix WMTS; read back by the WMTSLAYERINFO case.
    return element != null ? CoreElement.fromWMTSLayerInfo(element.getInternal()) : null;
  }

  // Converts a WmtsTileMatrixSet object to a CoreElement.
  public static CoreElement convertToInternal(WmtsTileMatrixSet element) {
    // Read back by the WMTSTILEMATRIXSET case through WmtsTileMatrixSet.createFromInternal.
    return element != null ? CoreElement.fromWMTSTileMatrixSet(element.getInternal()) : null;
  }

  // Converts a WmtsTileMatrix object to a CoreElement.
  public static CoreElement convertToInternal(WmtsTileMatrixSet.TileMatrix element) {
    // Read back by the WMTSTILEMATRIX case through the factory on WmtsTileMatrixSet.TileMatrix.
    return element != null ? CoreElement.fromWMTSTileMatrix(element.getInternal()) : null;
  }

  // Converts a ImageFormat object to a CoreElement.
  public static CoreElement convertToInternal(ArcGISMapImageLayer.ImageFormat element) {
    // The image format is first mapped to its native counterpart by CoreTypeConverterUtil and then
    // wrapped; the MAPSERVICEIMAGEFORMAT case maps it back through the same utility.
    return element != null ? CoreElement.fromMapServiceImageFormat(CoreTypeConverterUtil.convertToInternal(element))
            : null;
  }

  // Converts a RelationshipConstraintViolation object to a CoreElement.
  public static CoreElement convertToInternal(RelationshipConstraintViolation element) {
    // Converted through CoreTypeConverterUtil before wrapping, like the image formats; the
    // RELATIONSHIPCONSTRAINTVIOLATION case reverses it through that utility too.
    return element != null
            ? CoreElement.fromRelationshipConstraintViolation(CoreTypeConverterUtil.convertToInternal(element)) : null;
  }

  // Converts a TileImageFormat object to a CoreElement.
  public static CoreElement convertToInternal(TileInfo.ImageFormat element) {
    // The tile image format is mapped by CoreTypeConverterUtil and stored as TILEIMAGEFORMAT,
    // which convertToPublic reads back through the same utility.
    return element != null ? CoreElement.fromTileImageFormat(CoreTypeConverterUtil.convertToInternal(element)) : null;
  }

  // Converts a UtilityTraceResultType object to a CoreElement.
  public static CoreElement convertToInternal(UtilityTraceResult.Type element) {
    // The trace result type is mapped by CoreTypeConverterUtil and stored as
    // UTILITYTRACERESULTTYPE.
    return element != null ? CoreElement.fromUtilityTraceResultType(CoreTypeConverterUtil.convertToInternal(element))
            : null;
  }

  // Converts a calendar object to a CoreElement.
  public static CoreElement convertToInternal(Calendar calendar) {
    // Only the instant survives: getTimeInMillis counts milliseconds since the epoch in UTC, so
    // the Calendar's time zone is not passed on. A Calendar set one second after the epoch yields
    // 1000 in any zone.
    return calendar != null ? CoreElement.fromDateTime(CoreDateTime.fromUnixMilliseconds(calendar.getTimeInMillis())) : null;
  }

  // Converts a LocalDate object to a CoreElement.
  public static CoreElement convertToInternal(LocalDate element) {
    // Stays null for a null date, matching the other typed overloads.
    CoreElement retVal = null;
    if (element != null) {
      // Month and day fit in a short (1 to 12 and 1 to 31), so the narrowing casts lose nothing,
      // while the year stays an int; the fifth day of the twelfth month sends month 12 and day 5.
      CoreDateOnly dateOnly = new CoreDateOnly(element.getYear(),
          (short) element.getMonthValue(),
          (short) element.getDayOfMonth());
      retVal = CoreElement.fromDateOnly(dateOnly);
      // The temporary CoreDateOnly is disposed once fromDateOnly has returned, so the returned
      // element is the only native object left from this call.
      dateOnly.dispose();
    }
    return retVal;
  }

  // Converts a LocalTime object to a CoreElement.
  public static CoreElement convertToInternal(LocalTime element) {
    CoreElement retVal = null;
    if (element != null) {
      // Only hour, minute and second are sent, each fitting in a short; a time of 10:15:30.75
      // becomes 10, 15 and 30, and the fractional second is dropped.
      CoreTimeOnly timeOnly = new CoreTimeOnly((short) element.getHour(),
          (short) element.getMinute(),
          (short) element.getSecond());
      retVal = CoreElement.fromTimeOnly(timeOnly);
      // The temporary CoreTimeOnly is disposed after the element has been built from it.
      timeOnly.dispose();
    }
    return retVal;
  }

  // Converts an OffsetDateTime object to a CoreElement.
  public static CoreElement convertToInternal(OffsetDateTime element) {
    CoreElement retVal = null;
    if (element != null) {
      // The pattern prints milliseconds and a numeric offset: a value at 08:00 with 250 ms and an
      // offset of five and a half hours east ends in T08:00:00.250+05:30. The xxx field prints a
      // zero offset as +00:00 rather than Z, and SSS drops any digits beyond milliseconds.
      String dateTimeString = element.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"));
      // The native timestamp is built from that text, so any change to the pattern must keep a
      // form the CoreTimestampOffset constructor accepts.
      CoreTimestampOffset timestampOffset = new CoreTimestampOffset(dateTimeString);
      retVal = CoreElement.fromTimestampOffset(timestampOffset);
      // The temporary CoreTimestampOffset is disposed after fromTimestampOffset has returned.
      timestampOffset.dispose();
    }
    return retVal;
  }

  // Converts a java UUID to a CoreElement
  public static CoreElement convertToInternal(UUID element) {
    CoreElement retVal = null;
    if (element != null) {
      // UUID.toString gives the 36-character hyphenated hexadecimal form, and the native GUID is
      // built from that text.
      CoreGUID coreGuid = new CoreGUID(element.toString());
      retVal = CoreElement.fromGUID(coreGuid);
      // The temporary CoreGUID is disposed after fromGUID has returned.
      coreGuid.dispose();
    }
    return retVal;
  }

  /**
   * Converts given map to CoreDictionary equivalent.
   *
   * @param map        a Map to convert from.
   * @param keyClass   class of the elements in the source map's key set.
   * @param valueClass class of the elements in the source map's value collection.
   * @return a freshly allocated {@code CoreDictionary} instance from the given Map.
   */
  public static <K, V> CoreDictionary convertToInternal(Map<K, V> map, Class<K> keyClass, Class<V> valueClass) {
    // All three arguments are required; a null map is rejected with IllegalArgumentException
    // rather than turned into an empty dictionary, and the message names all three parameters
    // together, not the one that was null.
    if( map == null || keyClass == null || valueClass == null ) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "map, key, or value"));
    }

    // The dictionary's key and value element types come from the two Java classes through
    // CoreTypeConverterUtil; the runtime path in convertToInternal(Object) passes String and
    // Object for every Map.
    CoreDictionary retVal = new CoreDictionary(
            CoreTypeConverterUtil.convertToInternal(keyClass),
            CoreTypeConverterUtil.convertToInternal(valueClass));
    // DictionaryImpl is a view over retVal, so entries added through its entry set reach the
    // native dictionary; the view itself is not returned.
    DictionaryImpl<K, V> dictionaryImpl = new DictionaryImpl<>(retVal);
    Set<Map.Entry<K, V>> entrySet = dictionaryImpl.entrySet();
    // Entries are added in the source map's iteration order, and an empty map gives an empty
    // dictionary.
    for (Map.Entry<K, V> curEntry : map.entrySet())
      entrySet.add(curEntry);
    // retVal is a new native dictionary that this method does not dispose, so that is left to the
    // caller.
    return retVal;
  }

  /**
   * Converts given CoreDictionary of strings to a Java String, String map.
   *
   * @param coreStringDictionary a CoreDictionary with string keys and values.
   * @return a new Java String, String map, empty if the given dictionary is {@code null}.
   */
  public static Map<String, String> convertToPublic(CoreDictionary coreStringDictionary) {
    // A new HashMap is returned on each call, so callers may change it freely; a null dictionary
    // gives an empty map rather than null.
    Map<String, String> retVal = new HashMap<>();
    if (coreStringDictionary == null) {
      return retVal;
    }
    // Keys are fetched as a CoreArray and each value is then looked up by its key element, one
    // native lookup per entry.
    CoreArray keys = coreStringDictionary.getKeys();
    if (keys != null) {
      // getSize is read again on each pass; the keys array is not changed inside the loop, so the
      // bound stays the same.
      for (int i = 0; i < keys.getSize(); i++) {
        CoreElement key = keys.at(i);
        CoreElement value = coreStringDictionary.at(key);
        // Key and value are both read as strings, so this suits dictionaries whose keys and values
        // are strings; the HashMap does not keep the native key order.
        retVal.put(key.getValueAsString(), value.getValueAsString());
        // The key and value elements for this entry are disposed as soon as their strings have
        // been read, so no per-entry native object outlives its iteration.
        key.dispose();
        value.dispose();
      }
      // The keys array is disposed only when it was non-null; a null keys array leaves the
      // returned map empty.
      keys.dispose();
    }
    return retVal;
  }


  /**
   * Converts given Iterable to a CoreVector.
   *
   * @param iterator  Iterable that is subject to conversion.
   * @param <T>       Type of the iterable elements.
   * @param elementType class of the type T - the elements' type.
   * @return A freshly allocated {@code CoreVector} built from the given iterator and elementType, or {@code null}
   * if the given iterator is {@code null}.
   */
  public static <T> CoreVector convertToInternal(Iterable<T> iterator, Class<T> elementType) {

    // A null iterable returns null before elementType is checked, so a null type goes unnoticed in
    // that case; an empty iterable still gives an empty vector.
    if (iterator == null)
      return null;

    // For a non-null iterable the element type is required, because it fixes the native vector's
    // element type below.
    if (elementType == null )
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "elementType"));

    // The vector's element type comes from the Java class through CoreTypeConverterUtil; ListImpl
    // then wraps the vector so each added Java value is converted into it.
    CoreVector vector = new CoreVector(CoreTypeConverterUtil.convertToInternal(elementType));
    ListImpl<T> listImpl = new ListImpl<>(vector);

    // Elements go in iteration order, and the method returns the native vector itself while the
    // ListImpl wrapper is dropped.
    for (T curElement : iterator)
      listImpl.add(curElement);

    return vector;
  }

  /**
   * Converts given Iterable to a CoreArray.
   *
   * @param iterator Iterable that is subject to conversion.
   * @param elementType the iterator's element type.
   * @param <T> common type of the iterator elements.
   * @return CoreArray representing the given Iterable.
   */
  public static <T> CoreArray convertToInternalArray(Iterable<T> iterator, Class<T> elementType){
    // Unlike the vector overload, elementType is checked before anything else, and a null type
    // throws NullPointerException instead of IllegalArgumentException.
    Objects.requireNonNull(elementType, Check.nullMessage("elementType"));
    CoreElementType coreElementType = CoreTypeConverterUtil.convertToInternal(elementType);
    // The builder collects elements of that element type until moveToArray turns them into the
    // array.
    CoreArrayBuilder builder = CoreArray.createBuilder(coreElementType);

    // A null iterator is not an error here: it gives an empty array, whereas the vector overload
    // returns null for a null iterable.
    if(iterator != null) {
      for (T curElement : iterator) {
        // Each item is converted for the requested element type, so a null item becomes an empty
        // CoreElement through the typed converter's null branch, and an item of the wrong class
        // throws ClassCastException.
        CoreElement coreElement = convertToInternal(curElement, coreElementType);
        builder.add(coreElement);
        coreElement.dispose(); // no longer needed once added to the builder
      }
    }

    // moveToArray produces the array from the collected elements; the builder is disposed right
    // after, leaving only the returned array for the caller.
    CoreArray ret = builder.moveToArray();
    builder.dispose();
    return ret;
  }

  /**
   * Converts given Iterable to a CoreVector.
   *
   * @param iterable Iterable that is subject to conversion.
   * @return CoreVector representing the given Iterable.
   */
  public static CoreVector convertToInternal(Iterable<GeoElement> iterable) {
    // Null or empty input gives null, not an empty vector, because there is no first element to
    // choose the vector's element type from.
    if(iterable == null || !iterable.iterator().hasNext())
      return null;

    CoreVector coreVector = null;
    // Only the first element picks the element type. The iterable is asked for a new iterator
    // three times (the emptiness check, the first element and the main loop), so it must restart
    // from the beginning each time, as collections do.
    GeoElement geoElement = iterable.iterator().next();
    // ArcGISFeature is tested before Feature, so that when it is a Feature subtype the vector gets
    // the narrower ARCGISFEATURE type instead of FEATURE.
    if (geoElement instanceof ArcGISFeature) {
      coreVector = new CoreVector(CoreElementType.ARCGISFEATURE);
    } else if (geoElement instanceof Feature) {
      coreVector = new CoreVector(CoreElementType.FEATURE);
    } else if (geoElement instanceof Graphic) {
      coreVector = new CoreVector(CoreElementType.GRAPHIC);
    } else {
      // A first element that is neither a feature nor a Graphic aborts the whole conversion with
      // UnsupportedOperationException.
      throw new UnsupportedOperationException("Conversion from Iterable<GeoElement> to CoreVector not supported.");
    }

    // Every element, the first included, is added through ListImpl, which converts it for the
    // element type chosen above.
    ListImpl<GeoElement> listImpl = new ListImpl<>(coreVector);
    for (GeoElement curElement : iterable)
      listImpl.add(curElement);

    return coreVector;
  }

  /**
   * Converts an int array into a native vector of INT32 elements in index order; null gives null
   * and an empty array gives an empty vector.
   */
  public static CoreVector convertToInternal(int[] array) {
    if (array == null)
      return null;

    CoreVector coreVector = new CoreVector(CoreElementType.INT32);
    // Each value is wrapped in a new INT32 element and added straight to the vector, without a
    // ListImpl view.
    for (int element : array)
      coreVector.add(CoreElement.fromInt32(element));

    return coreVector;
  }

  /**
   * Converts a double array into a native vector of FLOAT64 elements in index order; null gives
   * null and an empty array gives an empty vector.
   */
  public static CoreVector convertToInternal(double[] array) {
    if (array == null)
      return null;

    CoreVector coreVector = new CoreVector(CoreElementType.FLOAT64);
    // Each value is wrapped in a new FLOAT64 element and added straight to the vector, so no
    // precision is lost on the way.
    for (double element : array)
      coreVector.add(CoreElement.fromFloat64(element));

    return coreVector;
  }
}
