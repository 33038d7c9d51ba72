package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.SyncCapabilities;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TableDescription;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSourceObjectPosition;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStatisticDefinition;
import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreStop;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.CoreSuggestParameters;
import com.esri.arcgisruntime.internal.jni.CoreSuggestResult;
import com.esri.arcgisruntime.internal.jni.CoreSurface;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchor;
import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerOption;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.RasterSublayerSource;
import com.esri.arcgisruntime.layers.SublayerSource;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.mapping.Surface;
import com.esri.arcgisruntime.raster.HistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.raster.MinMaxStretchParameters;
import com.esri.arcgisruntime.raster.PercentClipStretchParameters;
import com.esri.arcgisruntime.raster.StandardDeviationStretchParameters;
import com.esri.arcgisruntime.raster.StretchParameters;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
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
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolReferenceProperties;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.networkanalysis.SourceObjectPosition;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;

/**
 * Static overloads that turn internal core objects into their public counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a core stretch parameters object to the equivalent public type.
   *
   * @param stretchParameters the core stretch parameters
   * @return the public equivalent of the param
   */
  public static StretchParameters convertToPublic(CoreStretchParameters stretchParameters) {
    // Null input yields null rather than an exception; only a non-null object reaches the type
    // switch below.
    StretchParameters retVal = null;
    if (stretchParameters != null) {
      // The dispatch uses the object type reported by the core object, not its Java class. Each
      // cast below assumes the two agree, so a mismatch would surface as a ClassCastException
      // rather than the UnsupportedOperationException in the default branch.
      switch (stretchParameters.getObjectType()) {
        case MINMAXSTRETCHPARAMETERS:
          retVal = MinMaxStretchParameters.createFromInternal((CoreMinMaxStretchParameters) stretchParameters);
          break;
        case STANDARDDEVIATIONSTRETCHPARAMETERS:
          retVal = StandardDeviationStretchParameters
              .createFromInternal((CoreStandardDeviationStretchParameters) stretchParameters);
          break;
        case HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS:
          retVal = HistogramEqualizationStretchParameters
              .createFromInternal((CoreHistogramEqualizationStretchParameters) stretchParameters);
          break;
        case PERCENTCLIPSTRETCHPARAMETERS:
          retVal = PercentClipStretchParameters.createFromInternal((CorePercentClipStretchParameters) stretchParameters);
          break;
        // Any object type with no case here, including kinds added to the core enum later, fails
        // loudly instead of returning null. Each new stretch kind therefore needs its own case.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreStretchParameters " + stretchParameters + " to StretchParameters is not supported.");
      }
    }
    // Reached with null only when the input was null, since every non-null path either assigns
    // retVal or throws.
    return retVal;
  }

  /**
   * Converts a core sub-layer source object to the equivalent public type.
   *
   * @param corSublayerSource the core sub-layer source
   * @return the public equivalent of the param
   */
  public static SublayerSource convertToPublic(CoreSublayerSource corSublayerSource) {
    // Null input yields null, matching the other dispatching overloads in this class.
    SublayerSource retVal = null;
    if (corSublayerSource != null) {
      // Each case casts to the core subclass matching the reported object type, so the factory
      // receives the concrete core type it expects. Case order has no effect because the switch is
      // on an enum constant.
      switch (corSublayerSource.getObjectType()) {
        case MAPSUBLAYERSOURCE:
          retVal = MapSublayerSource.createFromInternal((CoreMapSublayerSource) corSublayerSource);
          break;
        case TABLEQUERYSUBLAYERSOURCE:
          retVal = TableQuerySublayerSource.createFromInternal((CoreTableQuerySublayerSource) corSublayerSource);
          break;
        case TABLEJOINSUBLAYERSOURCE:
          retVal = TableJoinSublayerSource.createFromInternal((CoreTableJoinSublayerSource) corSublayerSource);
          break;
        case TABLESUBLAYERSOURCE:
          retVal = TableSublayerSource.createFromInternal((CoreTableSublayerSource) corSublayerSource);
          break;
        case RASTERSUBLAYERSOURCE:
          retVal = RasterSublayerSource.createFromInternal((CoreRasterSublayerSource) corSublayerSource);
          break;
        // An unlisted sublayer source kind throws, and its toString is embedded in the message to
        // help identify it.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreSublayerSource " + corSublayerSource + " to SublayerSource is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Converts a core subtype feature layer to the equivalent public type.
   *
   * @param coreSubtypeFeatureLayer core subtype feature layer to convert
   * @return the public equivalent subtype feature layer
   */
  public static SubtypeFeatureLayer convertToPublic(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
    // No null check here; the argument goes straight to the factory, so null handling is whatever
    // createFromInternal does. This holds for every single-line overload in this class.
    return SubtypeFeatureLayer.createFromInternal(coreSubtypeFeatureLayer);
  }

  /**
   * Converts a core sub-type sub-layer to the equivalent public type.
   *
   * @param coreSubtypeSublayer the core sub-type sub-layer
   * @return the public equivalent of the param
   */
  public static SubtypeSublayer convertToPublic(CoreSubtypeSublayer coreSubtypeSublayer) {
    return SubtypeSublayer.createFromInternal(coreSubtypeSublayer);
  }

  /**
   * Converts a core suggest parameters object to the equivalent public type.
   *
   * @param coreSuggestParameters the core suggest parameters
   * @return the public equivalent of the param
   */
  public static SuggestParameters convertToPublic(CoreSuggestParameters coreSuggestParameters) {
    return SuggestParameters.createFromInternal(coreSuggestParameters);
  }

  /**
   * Converts a core suggest result object to the equivalent public type.
   *
   * @param coreSuggestResult the core suggest result
   * @return the public equivalent of the param
   */
  public static SuggestResult convertToPublic(CoreSuggestResult coreSuggestResult) {
    return SuggestResult.createFromInternal(coreSuggestResult);
  }

  /**
   * Converts a core surface object to the equivalent public type.
   *
   * @param surface the core surface
   * @return the public equivalent of the param
   */
  public static Surface convertToPublic(CoreSurface surface) {
    return Surface.createFromInternal(surface);
  }

  /**
   * Converts a core symbol object to the equivalent public type.
   *
   * @param symbol the core symbol
   * @return the public equivalent of the param
   */
  public static Symbol convertToPublic(CoreSymbol symbol) {
    // Null input yields null; only non-null symbols are dispatched.
    Symbol retVal = null;
    if (symbol != null) {
      // Dispatch is on the core object type, and each case casts to the matching core subclass so
      // the concrete public wrapper is built. Overload resolution is static, so a concrete core
      // symbol held as CoreSymbol still comes through this switch.
      switch (symbol.getObjectType()) {
        case SIMPLEFILLSYMBOL:
          retVal = SimpleFillSymbol.createFromInternal((CoreSimpleFillSymbol) symbol);
          break;
        case SIMPLELINESYMBOL:
          retVal = SimpleLineSymbol.createFromInternal((CoreSimpleLineSymbol) symbol);
          break;
        case SIMPLEMARKERSYMBOL:
          retVal = SimpleMarkerSymbol.createFromInternal((CoreSimpleMarkerSymbol) symbol);
          break;
        case PICTUREMARKERSYMBOL:
          retVal = PictureMarkerSymbol.createFromInternal((CorePictureMarkerSymbol) symbol);
          break;
        case TEXTSYMBOL:
          retVal = TextSymbol.createFromInternal((CoreTextSymbol) symbol);
          break;
        case SIMPLEMARKERSCENESYMBOL:
          retVal = SimpleMarkerSceneSymbol.createFromInternal((CoreSimpleMarkerSceneSymbol) symbol);
          break;
        case MODELSCENESYMBOL:
          retVal = ModelSceneSymbol.createFromInternal((CoreModelSceneSymbol) symbol);
          break;
        case DISTANCECOMPOSITESCENESYMBOL:
          retVal = DistanceCompositeSceneSymbol.createFromInternal((CoreDistanceCompositeSceneSymbol) symbol);
          break;
        case COMPOSITESYMBOL:
          retVal = CompositeSymbol.createFromInternal((CoreCompositeSymbol) symbol);
          break;
        case PICTUREFILLSYMBOL:
          retVal = PictureFillSymbol.createFromInternal((CorePictureFillSymbol) symbol);
          break;
        case MULTILAYERPOINTSYMBOL:
          retVal = MultilayerPointSymbol.createFromInternal((CoreMultilayerPointSymbol) symbol);
          break;
        case MULTILAYERPOLYLINESYMBOL:
          retVal = MultilayerPolylineSymbol.createFromInternal((CoreMultilayerPolylineSymbol) symbol);
          break;
        case MULTILAYERPOLYGONSYMBOL:
          retVal = MultilayerPolygonSymbol.createFromInternal((CoreMultilayerPolygonSymbol) symbol);
          break;        
        // Unsupported and unknown symbols are wrapped as a plain Symbol instead of throwing, so
        // callers always get a usable object for them. Only object types missing from both lists
        // reach the default branch.
        case UNSUPPORTEDSYMBOL:
        case UNKNOWN:
          retVal = Symbol.createFromInternal(symbol);
          break;
        // Unlike the UNKNOWN case above, any other symbol kind without its own case ends up here
        // and throws.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreSymbol " + symbol + " to Symbol is not supported.");
      }
    }
    return retVal;
  }
  
  /**
   * Converts a core symbol anchor object to the equivalent public type.
   *
   * @param symbolAnchor the core symbol anchor
   * @return the public equivalent of the param
   */
  public static SymbolAnchor convertToPublic(CoreSymbolAnchor symbolAnchor) {
    return SymbolAnchor.createFromInternal(symbolAnchor);
  }

  /**
   * Converts a core symbol layer object to the equivalent public type.
   *
   * @param symbolLayer the core symbol layer
   * @return the public equivalent of the param
   */
  public static SymbolLayer convertToPublic(CoreSymbolLayer symbolLayer) {
    // Null input yields null; only non-null layers are dispatched.
    SymbolLayer retVal = null;
    if (symbolLayer != null) {
      switch (symbolLayer.getObjectType()) {
        // The base kind is wrapped by the base public type's factory without a cast.
        case SYMBOLLAYER:
          retVal = SymbolLayer.createFromInternal(symbolLayer);
          break;
        // Marker, stroke and fill are intermediate layer kinds. This method has no public wrapper
        // for them, so they throw even though their concrete subkinds convert.
        case MARKERSYMBOLLAYER:
          throw new UnsupportedOperationException(
              "Conversion from CoreMarkerSymbolLayer to MarkerSymbolLayer is not supported.");
        case VECTORMARKERSYMBOLLAYER:
          retVal = VectorMarkerSymbolLayer.createFromInternal((CoreVectorMarkerSymbolLayer) symbolLayer);
          break;
        // An intermediate kind, rejected for the same reason as MARKERSYMBOLLAYER.
        case STROKESYMBOLLAYER:
          throw new UnsupportedOperationException(
              "Conversion from CoreStrokeSymbolLayer to StrokeSymbolLayer is not supported.");
        case SOLIDSTROKESYMBOLLAYER:
          retVal = SolidStrokeSymbolLayer.createFromInternal((CoreSolidStrokeSymbolLayer) symbolLayer);
          break;
        case PICTUREMARKERSYMBOLLAYER:
          retVal = PictureMarkerSymbolLayer.createFromInternal((CorePictureMarkerSymbolLayer) symbolLayer);
          break;
        // An intermediate kind, rejected for the same reason as MARKERSYMBOLLAYER. Its concrete
        // subkinds follow below.
        case FILLSYMBOLLAYER:
          throw new UnsupportedOperationException(
              "Conversion from CoreFillSymbolLayer to FillSymbolLayer is not supported.");
        case SOLIDFILLSYMBOLLAYER:
          retVal = SolidFillSymbolLayer.createFromInternal((CoreSolidFillSymbolLayer) symbolLayer);
          break;
        case PICTUREFILLSYMBOLLAYER:
          retVal = PictureFillSymbolLayer.createFromInternal((CorePictureFillSymbolLayer) symbolLayer);
          break;
        case HATCHFILLSYMBOLLAYER:
          retVal = HatchFillSymbolLayer.createFromInternal((CoreHatchFillSymbolLayer) symbolLayer);
          break;
        // Layer kinds not listed above throw here, so adding a new core layer kind requires a new
        // case.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreSymbolLayer " + symbolLayer + " to SymbolLayer is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Converts a core symbol reference properties object to the equivalent public type.
   *
   * @param symbolReferenceProperties the core symbol reference properties
   * @return the public equivalent of the param
   */
  public static SymbolReferenceProperties convertToPublic(CoreSymbolReferenceProperties symbolReferenceProperties) {
    return SymbolReferenceProperties.createFromInternal(symbolReferenceProperties);
  }

  /**
   * Converts a core symbol style object to the equivalent public type.
   *
   * @param coreSymbolStyle the core symbol style
   * @return the public equivalent of the param
   */
  public static SymbolStyle convertToPublic(CoreSymbolStyle coreSymbolStyle) {
    // Null input yields null.
    SymbolStyle retVal = null;
    if (coreSymbolStyle != null) {
      switch (coreSymbolStyle.getObjectType()) {
        // A dictionary style gets its own subclass wrapper. Any other style object must report
        // SYMBOLSTYLE to be converted.
        case DICTIONARYSYMBOLSTYLE:
          retVal = DictionarySymbolStyle.createFromInternal((CoreDictionarySymbolStyle) coreSymbolStyle);
          break;
        case SYMBOLSTYLE:
          // The base style is passed without a cast, because the parameter already has the base
          // core type.
          retVal = SymbolStyle.createFromInternal(coreSymbolStyle);
          break;
        // Style kinds other than dictionary and base throw, including any added to the core enum
        // later.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreSymbolStyle " + coreSymbolStyle + " to SymbolStyle is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Converts a core symbol style search parameters object to the equivalent public type.
   *
   * @param coreSymbolStyleSearchParameters the core symbol style search parameters
   * @return the public equivalent of the param
   */
  public static SymbolStyleSearchParameters convertToPublic(
      CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
    return SymbolStyleSearchParameters.createFromInternal(coreSymbolStyleSearchParameters);
  }

  /**
   * Converts a core symbol style search result object to the equivalent public type.
   *
   * @param coreSymbolStyleSearchResult the core symbol style search result
   * @return the public equivalent of the param
   */
  public static SymbolStyleSearchResult convertToPublic(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    return SymbolStyleSearchResult.createFromInternal(coreSymbolStyleSearchResult);
  }

  /**
   * Converts a core sync capabilities object to the equivalent public type.
   *
   * @param coreSyncCapabilities the core sync capabilities
   * @return the public equivalent of the param
   */
  public static SyncCapabilities convertToPublic(CoreSyncCapabilities coreSyncCapabilities) {
    return SyncCapabilities.createFromInternal(coreSyncCapabilities);
  }

  /**
   * Converts a core sync geodatabase job to the equivalent public type.
   *
   * @param coreSyncGeodatabaseJob the core geodatabase sync job
   * @return the public equivalent of the param
   */
  public static SyncGeodatabaseJob convertToPublic(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    return SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob);
  }

  /**
   * Converts a core sync geodatabase parameters object to the equivalent public type.
   *
   * @param coreSyncGeodatabaseParameters the core sync geodatabase parameters
   * @return the public equivalent of the param
   */
  public static SyncGeodatabaseParameters convertToPublic(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
    return SyncGeodatabaseParameters.createFromInternal(coreSyncGeodatabaseParameters);
  }

  /**
   * Converts a core sync layer option object to the equivalent public type.
   *
   * @param coreSyncLayerOption the core sync layer option
   * @return the public equivalent of the param
   */
  public static SyncLayerOption convertToPublic(CoreSyncLayerOption coreSyncLayerOption) {
    return SyncLayerOption.createFromInternal(coreSyncLayerOption);
  }

  /**
   * Converts a core sync layer result object to the equivalent public type.
   *
   * @param coreSyncLayerResult the core sync layer result
   * @return the public equivalent of the param
   */
  public static SyncLayerResult convertToPublic(CoreSyncLayerResult coreSyncLayerResult) {
    return SyncLayerResult.createFromInternal(coreSyncLayerResult);
  }

  /**
   * Converts a core source object position to the equivalent public type.
   *
   * @param coreSourceObjectPosition the core source object position
   * @return the public equivalent of the param
   */
  public static SourceObjectPosition convertToPublic(CoreSourceObjectPosition coreSourceObjectPosition) {
    return SourceObjectPosition.createFromInternal(coreSourceObjectPosition);
  }

  /**
   * Converts a core spatial reference object to the equivalent public type.
   *
   * @param coreSpatialReference the core spatial reference
   * @return the public equivalent of the param
   */
  public static SpatialReference convertToPublic(CoreSpatialReference coreSpatialReference) {
    return SpatialReference.createFromInternal(coreSpatialReference);
  }

  /**
   * Converts a core standard deviation stretch parameters object to the equivalent public type.
   *
   * @param standardDeviationStretchParameters the core standard deviation stretch parameters
   * @return the public equivalent of the param
   */
  public static StandardDeviationStretchParameters convertToPublic(
      CoreStandardDeviationStretchParameters standardDeviationStretchParameters) {
    // This overload is chosen only when the argument's static type is the concrete core class. An
    // argument held as CoreStretchParameters goes through the dispatching overload instead, and
    // both paths end in the same factory.
    return StandardDeviationStretchParameters.createFromInternal(standardDeviationStretchParameters);
  }

  /**
   * Converts a core statistic definition object to the equivalent public type.
   *
   * @param coreStatisticDefinition the core statistic definition
   * @return the public equivalent of the param
   */
  public static StatisticDefinition convertToPublic(CoreStatisticDefinition coreStatisticDefinition) {
    return StatisticDefinition.createFromInternal(coreStatisticDefinition);
  }

  /**
   * Converts a core statistic record object to the equivalent public type.
   *
   * @param coreStatisticRecord the core statistic record
   * @return the public equivalent of the param
   */
  public static StatisticRecord convertToPublic(CoreStatisticRecord coreStatisticRecord) {
    return StatisticRecord.createFromInternal(coreStatisticRecord);
  }

  /**
   * Converts a core statistics query parameters object to the equivalent public type.
   *
   * @param coreStatisticsQueryParameters the core statistics query parameters
   * @return the public equivalent of the param
   */
  public static StatisticsQueryParameters convertToPublic(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    return StatisticsQueryParameters.createFromInternal(coreStatisticsQueryParameters);
  }

  /**
   * Converts a core statistics query result object to the equivalent public type.
   *
   * @param coreStatisticsQueryResult the core statistics query result
   * @return the public equivalent of the param
   */
  public static StatisticsQueryResult convertToPublic(CoreStatisticsQueryResult coreStatisticsQueryResult) {
    return StatisticsQueryResult.createFromInternal(coreStatisticsQueryResult);
  }

  /**
   * Converts a core stop object to the equivalent public type.
   *
   * @param coreStop the core stop
   * @return the public equivalent of the param
   */
  public static Stop convertToPublic(CoreStop coreStop) {
    return Stop.createFromInternal(coreStop);
  }

  /**
   * Converts a core table description object to the equivalent public type.
   *
   * @param coreTableDescription the core table description
   * @return the public equivalent of the param
   */
  public static TableDescription convertToPublic(CoreTableDescription coreTableDescription) {
    return TableDescription.createFromInternal(coreTableDescription);
  }

  /**
   * Converts a core table join sub-layer source to the equivalent public type.
   *
   * @param tableJoinSublayerSource the core table join sub-layer source
   * @return the public equivalent of the param
   */
  public static TableJoinSublayerSource convertToPublic(CoreTableJoinSublayerSource tableJoinSublayerSource) {
    // Selected at compile time for a statically typed table join source. One held as
    // CoreSublayerSource is routed through the dispatcher, which reaches this same factory.
    return TableJoinSublayerSource.createFromInternal(tableJoinSublayerSource);
  }

  /**
   * Converts a core table query sub-layer source to the equivalent public type.
   *
   * @param tableQuerySublayerSource the core table query sub-layer source
   * @return the public equivalent of the param
   */
  public static TableQuerySublayerSource convertToPublic(CoreTableQuerySublayerSource tableQuerySublayerSource) {
    // Selected at compile time for a statically typed table query source. One held as
    // CoreSublayerSource reaches the same factory through the dispatcher.
    return TableQuerySublayerSource.createFromInternal(tableQuerySublayerSource);
  }

  /**
   * Converts a core table sub-layer source to the equivalent public type.
   *
   * @param tableSublayerSource the core table sub-layer source
   * @return the public equivalent of the param
   */
  public static TableSublayerSource convertToPublic(CoreTableSublayerSource tableSublayerSource) {
    // Selected at compile time for a statically typed table source. One held as CoreSublayerSource
    // reaches the same factory through the dispatcher.
    return TableSublayerSource.createFromInternal(tableSublayerSource);
  }

}
