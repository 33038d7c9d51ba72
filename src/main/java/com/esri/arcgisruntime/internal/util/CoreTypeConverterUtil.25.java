package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.License;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.LicenseResult;
import com.esri.arcgisruntime.arcgisservices.LayerTimeInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.MapServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geometry.LineSegment;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;
import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;
import com.esri.arcgisruntime.internal.jni.CoreLicense;
import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;
import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;
import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
import com.esri.arcgisruntime.internal.jni.CoreMobileScenePackage;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.jni.CoreMosaicRule;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.jni.CoreNetworkLocation;
import com.esri.arcgisruntime.internal.jni.CoreOfflineCapability;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersKey;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineSettings;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.mapping.LoadSettings;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.MobileScenePackage;
import com.esri.arcgisruntime.mapping.OfflineSettings;
import com.esri.arcgisruntime.mapping.floor.LevelLayerDefinition;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.raster.MinMaxStretchParameters;
import com.esri.arcgisruntime.raster.MosaicDatasetRaster;
import com.esri.arcgisruntime.raster.MosaicRule;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.LocatorInfo;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkLocation;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;

/**
 * Overloaded convertToPublic methods that turn internal core objects into their
 * public API equivalents.
 */
public final class CoreTypeConverterUtil {

    /**
     * Java picks among these overloads by the declared type of the argument, not its runtime
     * class. Each single-line overload hands its argument straight to the public type's
     * createFromInternal without a null check here, so any null handling for these types is left
     * to that factory.
     */
    public static LayerTimeInfo convertToPublic(CoreLayerTimeInfo coreLayerTimeInfo) {
        return LayerTimeInfo.createFromInternal(coreLayerTimeInfo);
    }

    public static LayerViewState convertToPublic(CoreLayerViewState coreLayerViewState) {
        return LayerViewState.createFromInternal(coreLayerViewState);
    }

    public static LegendInfo convertToPublic(CoreLegendInfo coreLegendInfo) {
        return LegendInfo.createFromInternal(coreLegendInfo);
    }

    public static LevelLayerDefinition convertToPublic(CoreLevelLayerDefinition coreLevelLayerDefinition) {
        return LevelLayerDefinition.createFromInternal(coreLevelLayerDefinition);
    }

    public static LevelOfDetail convertToPublic(CoreLevelOfDetail coreLevelOfDetail) {
        return LevelOfDetail.createFromInternal(coreLevelOfDetail);
    }

    public static License convertToPublic(CoreLicense coreLicense) {
        return License.createFromInternal(coreLicense);
    }

    public static LicenseInfo convertToPublic(CoreLicenseInfo coreLicenseInfo) {
        return LicenseInfo.createFromInternal(coreLicenseInfo);
    }

    public static LicenseResult convertToPublic(CoreLicenseResult coreLicenseResult) {
        return LicenseResult.createFromInternal(coreLicenseResult);
    }

    public static LineSegment convertToPublic(CoreLineSegment coreLineSegment) {
        return LineSegment.createFromInternal(coreLineSegment);
    }

    public static LinearUnit convertToPublic(CoreLinearUnit coreLinearUnit) {
        return LinearUnit.createFromInternal(coreLinearUnit);
    }

    public static LoadSettings convertToPublic(CoreLoadSettings coreLoadSettings) {
        return LoadSettings.createFromInternal(coreLoadSettings);
    }

    public static LocalFeatureEdit convertToPublic(CoreLocalFeatureEdit coreLocalFeatureEdit) {
        return LocalFeatureEdit.createFromInternal(coreLocalFeatureEdit);
    }

    public static LocalFeatureEditsResult convertToPublic(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
        return LocalFeatureEditsResult.createFromInternal(coreLocalFeatureEditsResult);
    }

    public static LocalItem convertToPublic(CoreLocalItem coreLocalItem) {
        return LocalItem.createFromInternal(coreLocalItem);
    }

    /**
     * Converts a core location data source to the public subclass that matches its core object
     * type. Unlike most overloads in this class, it returns null for a null argument. It throws
     * UnsupportedOperationException for any type that has no public subclass.
     */
    public static LocationDataSource convertToPublic(CoreLocationDataSource coreLocationDataSource) {
        // Stays null when the argument is null, so a null core object yields a null public object
        // instead of an exception.
        LocationDataSource retVal = null;
        if (coreLocationDataSource != null) {
            // The branch is chosen from the type tag the core object reports, not from a Java
            // instanceof check. The casts below rely on that tag matching the object's actual core
            // class. A mismatch would surface as a ClassCastException.
            switch (coreLocationDataSource.getObjectType()) {
                // A plain base-type data source is rejected even though it is non-null. Only the
                // simulated and NMEA kinds can be converted, so callers must not pass a bare base
                // instance.
                case LOCATIONDATASOURCE:
                    throw new UnsupportedOperationException("Conversion from CoreLocationDataSource to LocationDataSource"
                            + " is not supported.");
                case SIMULATEDLOCATIONDATASOURCE:
                    // The cast narrows to the core subclass so the public subclass factory
                    // receives its own core type. The result is still returned through the base
                    // LocationDataSource type.
                    retVal = SimulatedLocationDataSource.createFromInternal((CoreSimulatedLocationDataSource) coreLocationDataSource);
                    break;
                case NMEALOCATIONDATASOURCE:
                    retVal = NmeaLocationDataSource.createFromInternal((CoreNMEALocationDataSource) coreLocationDataSource);
                    break;
                // Any core data source type without its own case ends here. A newly supported kind
                // needs a case added above, or conversion will keep throwing. The message embeds
                // the object's string form to identify which instance failed.
                default:
                    throw new UnsupportedOperationException("Conversion from CoreLocationDataSource " + coreLocationDataSource
                            + " to LocationDataSource is not supported.");
            }
        }
        return retVal;
    }

    /**
     * Converts a core location to the public location class that matches its core object type. A
     * null argument returns null, and an unknown type throws UnsupportedOperationException. The
     * declared return type is the base Location, but NMEA locations come back as the NMEA
     * subclass, so callers may downcast when they need NMEA-specific data.
     */
    public static LocationDataSource.Location convertToPublic(CoreLocation coreLocation) {
        // Left null when the argument is null. This mirrors the data source overload above.
        LocationDataSource.Location retVal = null;
        if (coreLocation != null) {
            switch (coreLocation.getObjectType()) {
                // Unlike the data source conversion, the base location type is itself convertible.
                // It maps to the base public Location rather than being rejected.
                case LOCATION:
                    retVal = LocationDataSource.Location.createFromInternal(coreLocation);
                    break;
                // An NMEA location reached through a CoreLocation reference is still converted to
                // the NMEA subclass. It is not flattened to a plain Location.
                case NMEALOCATION:
                    // The cast is needed because the factory takes the core NMEA type. The switch
                    // tag guarantees the cast matches only as far as the core reports its type
                    // correctly.
                    retVal = NmeaLocationDataSource.NmeaLocation.createFromInternal((CoreNMEALocation) coreLocation);
                    break;
                // Core location types other than the two above cannot be converted and throw. The
                // exception message includes the object's string form.
                default:
                    throw new UnsupportedOperationException("Conversion from CoreLocation " + coreLocation
                            + " to LocationDataSource.Location is not supported.");
            }
        }
        return retVal;
    }

    public static LocationDistanceMeasurement convertToPublic(CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
        return LocationDistanceMeasurement.createFromInternal(coreLocationDistanceMeasurement);
    }

    public static LocationGeotriggerFeed convertToPublic(CoreLocationGeotriggerFeed coreLocationGeotriggerFeed) {
        return LocationGeotriggerFeed.createFromInternal(coreLocationGeotriggerFeed);
    }

    public static LocationLineOfSight convertToPublic(CoreLocationLineOfSight coreLocationLineOfSight) {
        return LocationLineOfSight.createFromInternal(coreLocationLineOfSight);
    }

    public static LocationToScreenResult convertToPublic(CoreLocationToScreenResult coreLocationToScreenResult) {
        return LocationToScreenResult.createFromInternal(coreLocationToScreenResult);
    }

    public static LocationViewshed convertToPublic(CoreLocationViewshed coreLocationViewshed) {
        return LocationViewshed.createFromInternal(coreLocationViewshed);
    }

    public static LocatorAttribute convertToPublic(CoreLocatorAttribute coreLocatorAttribute) {
        return LocatorAttribute.createFromInternal(coreLocatorAttribute);
    }

    public static LocatorInfo convertToPublic(CoreLocatorInfo coreLocatorInfo) {
        return LocatorInfo.createFromInternal(coreLocatorInfo);
    }

    public static LocatorTask convertToPublic(CoreLocatorTask coreLocatorTask) {
        return LocatorTask.createFromInternal(coreLocatorTask);
    }

    public static ManualDisplayFilterDefinition convertToPublic(CoreManualDisplayFilterDefinition coreManualDisplayFilterDefinition) {
        return ManualDisplayFilterDefinition.createFromInternal(coreManualDisplayFilterDefinition);
    }

    public static MapServiceCapabilities convertToPublic(CoreMapServiceCapabilities coreMapServiceCapabilities) {
        return MapServiceCapabilities.createFromInternal(coreMapServiceCapabilities);
    }

    public static MapServiceLayerIdInfo convertToPublic(CoreMapServiceLayerIdInfo coreMapServiceLayerIdInfo) {
        return MapServiceLayerIdInfo.createFromInternal(coreMapServiceLayerIdInfo);
    }

    public static MapSublayerSource convertToPublic(CoreMapSublayerSource coreMapSublayerSource) {
        return MapSublayerSource.createFromInternal(coreMapSublayerSource);
    }

    public static MediaPopupElement convertToPublic(CoreMediaPopupElement coreMediaPopupElement) {
        return MediaPopupElement.createFromInternal(coreMediaPopupElement);
    }

    public static MgrsGrid convertToPublic(CoreMGRSGrid coreMGRSGrid) {
        return MgrsGrid.createFromInternal(coreMGRSGrid);
    }

    public static MinMaxStretchParameters convertToPublic(CoreMinMaxStretchParameters coreMinMaxStretchParameters) {
        return MinMaxStretchParameters.createFromInternal(coreMinMaxStretchParameters);
    }

    public static MobileBasemapLayer convertToPublic(CoreMobileBasemapLayer coreMobileBasemapLayer) {
        return MobileBasemapLayer.createFromInternal(coreMobileBasemapLayer);
    }

    public static MobileMapPackage convertToPublic(CoreMobileMapPackage coreMobileMapPackage) {
        return MobileMapPackage.createFromInternal(coreMobileMapPackage);
    }

    public static MobileScenePackage convertToPublic(CoreMobileScenePackage coreMobileScenePackage) {
        return MobileScenePackage.createFromInternal(coreMobileScenePackage);
    }

    public static ModelSceneSymbol convertToPublic(CoreModelSceneSymbol coreModelSceneSymbol) {
        return ModelSceneSymbol.createFromInternal(coreModelSceneSymbol);
    }

    public static MosaicDatasetRaster convertToPublic(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
        return MosaicDatasetRaster.createFromInternal(coreMosaicDatasetRaster);
    }

    public static MosaicRule convertToPublic(CoreMosaicRule coreMosaicRule) {
        return MosaicRule.createFromInternal(coreMosaicRule);
    }

    public static MultilayerPointSymbol convertToPublic(CoreMultilayerPointSymbol coreMultilayerPointSymbol) {
        return MultilayerPointSymbol.createFromInternal(coreMultilayerPointSymbol);
    }

    public static MultilayerPolygonSymbol convertToPublic(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol) {
        return MultilayerPolygonSymbol.createFromInternal(coreMultilayerPolygonSymbol);
    }

    public static MultilayerPolylineSymbol convertToPublic(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol) {
        return MultilayerPolylineSymbol.createFromInternal(coreMultilayerPolylineSymbol);
    }

    public static Multipoint convertToPublic(CoreMultipoint coreMultipoint) {
        return Multipoint.createFromInternal(coreMultipoint);
    }

    public static MultipointBuilder convertToPublic(CoreMultipointBuilder coreMultipointBuilder) {
        return MultipointBuilder.createFromInternal(coreMultipointBuilder);
    }

    public static NetworkLocation convertToPublic(CoreNetworkLocation coreNetworkLocation) {
        return NetworkLocation.createFromInternal(coreNetworkLocation);
    }

    /**
     * Chosen only when the argument's declared type is CoreNMEALocationDataSource. An NMEA source
     * held as CoreLocationDataSource goes through the dispatching overload instead. Both paths end
     * in the same NmeaLocationDataSource factory, but this one does no type check of its own and
     * no null check here.
     */
    public static NmeaLocationDataSource convertToPublic(CoreNMEALocationDataSource coreNMEALocationDataSource) {
        return NmeaLocationDataSource.createFromInternal(coreNMEALocationDataSource);
    }

    /**
     * Chosen only when the argument's declared type is CoreNMEALocation. A CoreNMEALocation held
     * as a CoreLocation reference is routed through the dispatching overload above, which reaches
     * the same factory after checking the type tag. Changes to NMEA location conversion must keep
     * both paths in step.
     */
    public static NmeaLocationDataSource.NmeaLocation convertToPublic(CoreNMEALocation coreNMEALocation) {
        return NmeaLocationDataSource.NmeaLocation.createFromInternal(coreNMEALocation);
    }

    public static NmeaSatelliteInfo convertToPublic(CoreNMEASatelliteInfo coreNMEASatelliteInfo) {
        return NmeaSatelliteInfo.createFromInternal(coreNMEASatelliteInfo);
    }

    public static OfflineCapability convertToPublic(CoreOfflineCapability coreOfflineCapability) {
        return OfflineCapability.createFromInternal(coreOfflineCapability);
    }

    public static OfflineMapCapabilities convertToPublic(CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
        return OfflineMapCapabilities.createFromInternal(coreOfflineMapCapabilities);
    }

    public static OfflineMapItemInfo convertToPublic(CoreOfflineMapItemInfo coreOfflineMapItemInfo) {
        return OfflineMapItemInfo.createFromInternal(coreOfflineMapItemInfo);
    }

    public static OfflineMapParametersKey convertToPublic(CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
        return OfflineMapParametersKey.createFromInternal(coreOfflineMapParametersKey);
    }

    /**
     * A sync job converted here wraps the core job it is given. Each call creates a new public
     * object through the factory, and any reuse of an existing wrapper is up to
     * OfflineMapSyncJob.createFromInternal.
     */
    public static OfflineMapSyncJob convertToPublic(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
        return OfflineMapSyncJob.createFromInternal(coreOfflineMapSyncJob);
    }

    public static OfflineMapSyncLayerResult convertToPublic(CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
        return OfflineMapSyncLayerResult.createFromInternal(coreOfflineMapSyncLayerResult);
    }

    public static OfflineMapSyncParameters convertToPublic(CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
        return OfflineMapSyncParameters.createFromInternal(coreOfflineMapSyncParameters);
    }

    public static OfflineMapSyncResult convertToPublic(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
        return OfflineMapSyncResult.createFromInternal(coreOfflineMapSyncResult);
    }

    /**
     * Converts a core sync task to its public form. Like the other single-line overloads, the
     * result depends only on the factory, and no state is kept in this class between calls.
     */
    public static OfflineMapSyncTask convertToPublic(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
        return OfflineMapSyncTask.createFromInternal(coreOfflineMapSyncTask);
    }

    /**
     * Same pattern as the sync task overload. The offline map task factory receives the core
     * object unchanged.
     */
    public static OfflineMapTask convertToPublic(CoreOfflineMapTask coreOfflineMapTask) {
        return OfflineMapTask.createFromInternal(coreOfflineMapTask);
    }

    public static OfflineMapUpdateCapabilities convertToPublic(CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
        return OfflineMapUpdateCapabilities.createFromInternal(coreOfflineMapUpdateCapabilities);
    }

    public static OfflineMapUpdatesInfo convertToPublic(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
        return OfflineMapUpdatesInfo.createFromInternal(coreOfflineMapUpdatesInfo);
    }

    public static OfflineSettings convertToPublic(CoreOfflineSettings coreOfflineSettings) {
        return OfflineSettings.createFromInternal(coreOfflineSettings);
    }

}
