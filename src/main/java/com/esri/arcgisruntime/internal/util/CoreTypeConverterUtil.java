package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.AntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAggregateStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAnimationCurve;
import com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreDateOnly;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.internal.jni.CoreTimeOnly;
import com.esri.arcgisruntime.internal.jni.CoreTimeZoneOffset;
import com.esri.arcgisruntime.internal.jni.CoreTimestampOffset;
import com.esri.arcgisruntime.mapping.reduction.AggregateStatisticType;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;
import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;
import javafx.scene.paint.Color;
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeProfile;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAtmosphereEffect;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle;
import com.esri.arcgisruntime.internal.jni.CoreCacheStorageFormat;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.mapping.BasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.realtime.ConnectionStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCColorScheme;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits;
import com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreEditOperation;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreEsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geotriggers.FenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.FenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreExpirationType;
import com.esri.arcgisruntime.internal.jni.CoreExtrusionMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRequestMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceNotificationType;
import com.esri.arcgisruntime.internal.jni.CoreFenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreFieldType;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;
import com.esri.arcgisruntime.mapping.ExpirationType;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.ExtendOptions;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryBuilderType;
import com.esri.arcgisruntime.geometry.GeometryDimension;
import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreFontDecoration;
import com.esri.arcgisruntime.internal.jni.CoreFontStyle;
import com.esri.arcgisruntime.internal.jni.CoreFontWeight;
import com.esri.arcgisruntime.internal.jni.CoreGARSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerQueryOption;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticCurveType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilderType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryDimension;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorScaleMode;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorScaleMode;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode;
import java.util.EnumSet;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingExecutionType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnits;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreGridLabelPosition;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSource;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.CoreJoinType;
import com.esri.arcgisruntime.internal.jni.CoreKMLAltitudeMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLColorMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreKMLGraphicType;
import com.esri.arcgisruntime.internal.jni.CoreKMLListItemType;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshMode;
import com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorMode;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLUnitsType;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngleRotationType;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreLabelDeconflictionStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelGeometryStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelAngleRotationType;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelGeometryStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelLineOrientation;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlUnitsType;
import com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRepeatStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackAlignment;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextLayout;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.LicenseStatus;
import com.esri.arcgisruntime.LicenseType;
import com.esri.arcgisruntime.arcgisservices.LabelingPlacement;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLabelingPlacement;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGridLabelFormat;
import com.esri.arcgisruntime.internal.jni.CoreLicenseLevel;
import com.esri.arcgisruntime.internal.jni.CoreLicenseStatus;
import com.esri.arcgisruntime.internal.jni.CoreLicenseType;
import com.esri.arcgisruntime.internal.jni.CoreLightingMode;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import java.util.ArrayList;
import java.util.List;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocalItemType;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayAutoPanMode;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreMGRSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreMosaicMethod;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.raster.MosaicMethod;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreMosaicOperation;
import com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAFixType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAGNSSSystem;
import com.esri.arcgisruntime.internal.jni.CoreNavigationConstraint;
import com.esri.arcgisruntime.internal.jni.CoreNetworkDirectionsSupport;
import com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior;
import com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersType;
import com.esri.arcgisruntime.internal.jni.CoreOfflineUpdateAvailability;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaGnssSystem;
import com.esri.arcgisruntime.mapping.NavigationConstraint;
import com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder;
import com.esri.arcgisruntime.raster.MosaicOperation;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability;
import com.esri.arcgisruntime.arcgisservices.PixelType;
import com.esri.arcgisruntime.internal.jni.CoreOnlineOnlyServicesOption;
import com.esri.arcgisruntime.internal.jni.CorePansharpenType;
import com.esri.arcgisruntime.internal.jni.CorePixelType;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachmentType;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachmentsDisplayType;
import com.esri.arcgisruntime.internal.jni.CorePopupDateFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaType;
import com.esri.arcgisruntime.internal.jni.CorePopupStringFieldOption;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentType;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.raster.RGBRenderer;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.portal.PortalItem.Access;
import com.esri.arcgisruntime.portal.PortalItem.Type;
import com.esri.arcgisruntime.internal.jni.CorePreplannedPackagingStatus;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode;
import com.esri.arcgisruntime.internal.jni.CorePresetColorRampType;
import com.esri.arcgisruntime.internal.jni.CoreQueryFeatureFields;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipCardinality;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipRole;
import com.esri.arcgisruntime.internal.jni.CoreRendererClassificationMethod;
import com.esri.arcgisruntime.internal.jni.CoreRendererNormalizationType;
import com.esri.arcgisruntime.internal.jni.CoreReturnLayerAttachmentOption;
import com.esri.arcgisruntime.internal.jni.CoreRotationType;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.RotationType;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode;
import com.esri.arcgisruntime.ServiceCurveGeometryMode;
import com.esri.arcgisruntime.arcgisservices.ServiceSourceType;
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
import com.esri.arcgisruntime.layers.SceneLayerPolygonFilter;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeToolType;
import com.esri.arcgisruntime.symbology.SceneSymbol;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.StatisticType;
import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.internal.jni.CoreSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerCapStyle;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerLineStyle3D;
import com.esri.arcgisruntime.internal.jni.CoreSurfacePlacement;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchorPlacementMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAngleAlignment;
import com.esri.arcgisruntime.internal.jni.CoreSymbolSizeUnits;
import com.esri.arcgisruntime.internal.jni.CoreSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreSyncModel;
import com.esri.arcgisruntime.internal.jni.CoreTextAntialiasingMode;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.SymbolSizeUnits;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.geometry.UnitType;
import com.esri.arcgisruntime.internal.jni.CoreTileImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreTimeRelation;
import com.esri.arcgisruntime.internal.jni.CoreTimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.jni.CoreUnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreUnitType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSyncMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleType;
import com.esri.arcgisruntime.internal.jni.CoreUtilitySubnetworkControllerType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalDirectionality;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierTopologyType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResultType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversabilityScope;
import com.esri.arcgisruntime.tasks.geodatabase.UtilityNetworkSyncMode;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityRuleType;
import com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageContext;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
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
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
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
import com.esri.arcgisruntime.raster.Colormap;
import com.esri.arcgisruntime.raster.ColormapRenderer;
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
import com.esri.arcgisruntime.License;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.LicenseResult;
import com.esri.arcgisruntime.arcgisservices.LayerTimeInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.MapServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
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
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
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
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.mapping.LoadSettings;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.MobileScenePackage;
import com.esri.arcgisruntime.mapping.OfflineSettings;
import com.esri.arcgisruntime.mapping.floor.LevelLayerDefinition;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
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
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.arcgisservices.SyncCapabilities;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TableDescription;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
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
import com.esri.arcgisruntime.layers.RasterSublayerSource;
import com.esri.arcgisruntime.layers.SublayerSource;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.mapping.Surface;
import com.esri.arcgisruntime.raster.HistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.raster.PercentClipStretchParameters;
import com.esri.arcgisruntime.raster.StandardDeviationStretchParameters;
import com.esri.arcgisruntime.raster.StretchParameters;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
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
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolReferenceProperties;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.networkanalysis.SourceObjectPosition;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Viewshed;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.layers.DynamicEntityLayer;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.ImageAdjustmentLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.Ogc3DTilesLayer;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.ServiceImageTiledLayer;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.popup.RelationshipPopupElement;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.popup.UnsupportedPopupElement;
import com.esri.arcgisruntime.mapping.reduction.AggregationFeatureReduction;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsFeature;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.RasterCell;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.FillSymbolLayer;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.LineSymbol;
import com.esri.arcgisruntime.symbology.MarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.MultilayerSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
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
import com.esri.arcgisruntime.tasks.networkanalysis.TravelMode;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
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
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreFreehandTool;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorMidVertex;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorPart;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorTool;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorVertex;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingUnknownParameter;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreInheritedDomain;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreMultipart;
import com.esri.arcgisruntime.internal.jni.CoreOGC3DTilesLayer;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.jni.CoreSegment;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreShapeTool;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.jni.CoreSlopeType;
import com.esri.arcgisruntime.internal.jni.CoreSortOrder;
import com.esri.arcgisruntime.internal.jni.CoreSpaceEffect;
import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityMinimumStartingLocations;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighborResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeDataType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceUsageType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkValidationJob;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConditionalExpression;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreVertexTool;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSource;
import com.esri.arcgisruntime.geometry.EllipticArcSegment;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geotriggers.FeatureFenceParameters;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.FenceParameters;
import com.esri.arcgisruntime.mapping.view.geometryeditor.FreehandTool;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorElement;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorGeometry;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorMidVertex;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorPart;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorVertex;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingUnknownParameter;
import com.esri.arcgisruntime.geotriggers.GeotriggerFeed;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.GraphicFenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.symbology.HeatmapRenderer;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeTool;
import com.esri.arcgisruntime.mapping.labeling.SimpleLabelExpression;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.raster.SlopeType;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.symbology.UnsupportedRenderer;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations;
import com.esri.arcgisruntime.utilitynetworks.UtilityNearestNeighborResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceConditionalExpression;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition;
import com.esri.arcgisruntime.mapping.view.geometryeditor.VertexTool;
import com.esri.arcgisruntime.mapping.labeling.WebmapLabelExpression;



/**
 * Converts values between the public API types and their internal core counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a Calendar to a CoreDateTime using the Calendar's time in Unix milliseconds.
   *
   * @param calendar the Calendar to convert, may be null
   * @return the CoreDateTime, or null if the input is null
   */
  public static CoreDateTime convertToInternal(Calendar calendar) {
    // Only the instant in Unix milliseconds crosses over; the Calendar's time zone and locale are
    // not passed into the CoreDateTime.
    CoreDateTime retVal = null;

    if (calendar != null) {
      retVal = CoreDateTime.fromUnixMilliseconds(calendar.getTimeInMillis());
    }

    return retVal;
  }

  /**
   * Converts a CoreDateTime to a Calendar using its time in Unix milliseconds.
   *
   * @param coreDateTime the CoreDateTime to convert, may be null
   * @return the Calendar, or null if the input is null
   */
  public static Calendar convertToPublic(CoreDateTime coreDateTime) {
    Calendar retVal = null;

    if (coreDateTime != null) {
      retVal = CalendarUtil
        .createCalendarFromTimeInMillis(coreDateTime.toUnixMilliseconds());
    }

    return retVal;
  }

  /**
   * Converts Java ARGB-packed int to Esri CoreColor.
   */
  public static CoreColor argbToColor(int argb) {
    // Each channel is shifted down to the low byte and masked with 0xff. The mask also clears the
    // sign bits that >> copies in when alpha is 128 or more. For 0x80FF8000 this gives red 255,
    // green 128, blue 0 and alpha 128.
    return new CoreRGBColor(
      (short) ((argb >> 16) & 0xff),  // red
      (short) ((argb >> 8) & 0xff),   // green
      (short) (argb & 0xff),          // blue
      (short) ((argb >> 24) & 0xff)); // alpha
  }

  /**
   * Converts a javafx.scene.paint.Color to a CoreRGBColor.
   */
  public static CoreColor convertToInternal(Color color) {
    // Null is rejected here rather than returned as null.
    Objects.requireNonNull(color, Check.nullMessage("color"));

    // perform conversion
    int alpha = (int) (color.getOpacity() * 255);
    // Each channel is scaled from 0.0–1.0 to 0–255 by truncation, not rounding. For example, 0.5
    // gives 127.5, which becomes 127, and only 1.0 reaches 255. Alpha above is scaled the same way
    // from the opacity.
    int red = (int) (color.getRed() * 255);
    int green = (int) (color.getGreen() * 255);
    int blue = (int) (color.getBlue() * 255);
    return new CoreRGBColor((short) red, (short) green, (short) blue, (short) alpha);
  }

  /**
   * Converts core color to javafx.scene.paint.Color.  Only applicable when source color is CoreRGBColor.
   */
  public static Color convertToPublic(CoreColor color) {
    // Null is rejected with NullPointerException instead of being mapped to null, unlike the date,
    // GUID and image converters.
    Objects.requireNonNull(color, Check.nullMessage("color"));

    // Only CoreRGBColor exposes the packed channel value read below, so any other CoreColor
    // subclass is rejected rather than approximated.
    if (!(color instanceof CoreRGBColor)) {
      throw new UnsupportedOperationException("Cannot convert " + color.getClass().getSimpleName() + " to Color");
    }

    // the packed value holds the channels as ABGR; JavaFX Color takes RGBA doubles
    int abgr = (int) ((CoreRGBColor) color).getRGBA();
    // The int cast keeps only the low 32 bits of the packed long. Here red sits in the low byte,
    // the reverse of the ARGB int taken by argbToColor. For 0x80FF0000 this gives alpha 128, blue
    // 255, green 0 and red 0.
    int alpha = (abgr >> 24) & 0xff;
    int blue = (abgr >> 16) & 0xff;
    int green = (abgr >> 8) & 0xff;
    int red = abgr & 0xff;

    // perform conversion
    return new Color(red / 255.0, green / 255.0, blue / 255.0, alpha / 255.0);
  }

  /**
   * Converts the provided CoreGUID into a UUID.
   *
   * @param coreGUID The CoreGUID to be converted to a UUID
   * @return The UUID value of the CoreGUID.
   */
  public static UUID convertToPublic(CoreGUID coreGUID) {
    UUID uuid = null;
    if (coreGUID != null) {
      String guidString = coreGUID.toString();
      // A null or empty GUID string yields a null UUID rather than a parse error.
      if (StringUtil.isNotNullOrEmpty(guidString)) {
        // surrounding braces have to be removed before parsing
        guidString = guidString.replaceAll("^\\{|\\}$", "");
        uuid = UUID.fromString(guidString);
      }
    }
    return uuid;
  }

  /**
   * Converts the provided UUID into a CoreGUID.
   *
   * @param uuid The UUID to be converted to a CoreGUID.
   * @return The CoreGUID value of the UUID.
   */
  public static CoreGUID convertToInternal(UUID uuid) {

    // There is no null check, so a null uuid throws NullPointerException here. The core receives
    // the unbraced, lowercase, hyphenated form that UUID.toString produces.
    return new CoreGUID(uuid.toString());
  }

  /**
   * Wraps one of four known FeatureSet subclasses in a CoreElement through its internal object.
   * Null gives null, and any other FeatureSet throws UnsupportedOperationException. The branches
   * are tried in order, and the first instanceof match wins.
   */
  public static CoreElement convertToInternal(FeatureSet featureSet) {
    if (featureSet == null) {
      return null;
    }

    /* Support the known subclasses of FeatureSet */
    CoreElement result = null;
    if (featureSet instanceof FeatureQueryResult) {
      result = CoreElement.fromFeatureQueryResult(((FeatureQueryResult) featureSet).getInternal());
    } else if (featureSet instanceof FeatureCollectionTable) {
      result = CoreElement.fromFeatureCollectionTable(((FeatureCollectionTable) featureSet).getInternal());
    } else if (featureSet instanceof GeoprocessingFeatureSet) {
      result = CoreElement.fromGeoprocessingFeatureSet(((GeoprocessingFeatureSet) featureSet).getInternal());
    } else if (featureSet instanceof RelatedFeatureQueryResult) {
      result = CoreElement.fromRelatedFeatureQueryResult(((RelatedFeatureQueryResult) featureSet).getInternal());
    } else {
      throw new UnsupportedOperationException("Conversion from FeatureSet to CoreElement not supported.");
    }

    return result;
  }

  /**
   * Only dictionaries with STRING keys and STRING or VARIANT values can be wrapped; every other
   * key or value type throws UnsupportedOperationException.
   */
  public static DictionaryImpl<String, ?> convertToPublic(CoreDictionary coreDictionary) {
    if (coreDictionary == null) {
      return null;
    }

    if (coreDictionary.getKeyType() != CoreElementType.STRING) {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, key of type " + coreDictionary.getKeyType());
    }

    DictionaryImpl<String, ?> retVal;

    CoreElementType valueType = coreDictionary.getValueType();
    if (valueType == CoreElementType.STRING) {
      retVal = new DictionaryImpl<String, String>(coreDictionary);
    } else if (valueType == CoreElementType.VARIANT) {
      retVal = new DictionaryImpl<>(coreDictionary);
    } else {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, value of type " + valueType);
    }

    return retVal;
  }

  /**
   * Core pixels are expected as 4 bytes per pixel in BGRA order, with rows packed and no padding
   * between them.
   */
  public static Image convertToPublic(CoreImage coreImage) {
    if (coreImage == null) {
      return null;
    }

    int width = coreImage.getWidth();
    int height = coreImage.getHeight();
    byte[] buffer = coreImage.getBuffer();

    // The buffer must hold exactly width * height * 4 bytes; a 3 x 2 image needs 24. A mismatch is
    // rejected here instead of being handed to setPixels.
    if ((width * height * 4) != buffer.length) {
      throw new IllegalArgumentException("The size of buffer does not match the image's width and height.");
    }

    WritableImage img = new WritableImage(width, height);
    // The stride of width * 4 matches the packed layout checked above. For width 3, each row
    // starts 12 bytes after the previous one.
    img.getPixelWriter().setPixels(0,    // srcX
        0,    // srcY
        width,
        height,
        PixelFormat.getByteBgraInstance(),
        buffer,
        0,    // offset
        width * 4);
    return img;
  }

  public static CoreImage convertToInternal(Image image) {
    if (image == null) {
      return null;
    }

    // JavaFX reports the size as a double, and the cast truncates it, so any fractional last row
    // or column is dropped.
    final int width = (int) image.getWidth(), height = (int) image.getHeight();
    final byte[] bgra = new byte[width * height * 4];
    final WritablePixelFormat<ByteBuffer> mFormat = PixelFormat.getByteBgraInstance();
    // Pixels are read back in the same BGRA layout with width * 4 stride that
    // convertToPublic(CoreImage) writes.
    image.getPixelReader().getPixels(0, 0, width, height, mFormat, bgra, 0, width * 4);
    // CoreImage takes height before width, the reverse order of the reads above.
    return new CoreImage(height, width, bgra);
  }

  public static LocalDate convertToPublic(CoreDateOnly value) {
    if (value == null) {
      return null;
    }
    // This relies on the core string being an ISO local date (yyyy-MM-dd); any other form throws
    // DateTimeParseException.
    return LocalDate.parse(value.toString());
  }

  public static LocalTime convertToPublic(CoreTimeOnly value) {
    if (value == null) {
      return null;
    }
    // LocalTime.parse expects an ISO local time such as HH:mm or HH:mm:ss; anything else throws
    // DateTimeParseException.
    return LocalTime.parse(value.toString());
  }

  public static OffsetDateTime convertToPublic(CoreTimestampOffset value) {
    if (value == null) {
      return null;
    }

    // OffsetDateTime.parse needs the ISO date, time and offset together. A string without an
    // offset fails to parse.
    return OffsetDateTime.parse(value.toString());
  }

  public static ZoneOffset convertToPublic(CoreTimeZoneOffset value) {
    if (value == null) {
      return null;
    }
    // ZoneOffset.of accepts forms such as Z, +h, +hh:mm or +hh:mm:ss; any other text throws
    // DateTimeException.
    return ZoneOffset.of(value.toString());
  }

  public static AggregateStatisticType convertToPublic(CoreAggregateStatisticType coreAggregateStatisticType) {
    AggregateStatisticType aggregateStatisticType;
    // A null argument throws NullPointerException at the switch. The default branch is reached
    // only if the core enum has a constant not listed here. Names differ (STANDARDDEVIATION versus
    // STANDARD_DEVIATION), so the mapping is done case by case, not by enum name.
    switch (coreAggregateStatisticType) {
      case COUNT:
        aggregateStatisticType = AggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        aggregateStatisticType = AggregateStatisticType.AVERAGE;
        break;
      case MAX:
        aggregateStatisticType = AggregateStatisticType.MAX;
        break;
      case MIN:
        aggregateStatisticType = AggregateStatisticType.MIN;
        break;
      case MODE:
        aggregateStatisticType = AggregateStatisticType.MODE;
        break;
      case STANDARDDEVIATION:
        aggregateStatisticType = AggregateStatisticType.STANDARD_DEVIATION;
        break;
      case SUM:
        aggregateStatisticType = AggregateStatisticType.SUM;
        break;
      case VARIANCE:
        aggregateStatisticType = AggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAggregateStatisticType " +
          coreAggregateStatisticType + " to AggregateStatisticType not supported.");
    }
    return aggregateStatisticType;
  }

  public static CoreAggregateStatisticType convertToInternal(AggregateStatisticType aggregateStatisticType) {
    CoreAggregateStatisticType coreAggregateStatisticType;
    // This must stay the exact inverse of the mapping above so that values round-trip unchanged.
    switch (aggregateStatisticType) {
      case COUNT:
        coreAggregateStatisticType = CoreAggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        coreAggregateStatisticType = CoreAggregateStatisticType.AVERAGE;
        break;
      case MAX:
        coreAggregateStatisticType = CoreAggregateStatisticType.MAX;
        break;
      case MIN:
        coreAggregateStatisticType = CoreAggregateStatisticType.MIN;
        break;
      case MODE:
        coreAggregateStatisticType = CoreAggregateStatisticType.MODE;
        break;
      case STANDARD_DEVIATION:
        coreAggregateStatisticType = CoreAggregateStatisticType.STANDARDDEVIATION;
        break;
      case SUM:
        coreAggregateStatisticType = CoreAggregateStatisticType.SUM;
        break;
      case VARIANCE:
        coreAggregateStatisticType = CoreAggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AggregateStatisticType " +
          aggregateStatisticType + " to CoreAggregateStatisticType not supported.");
    }
    return coreAggregateStatisticType;
  }

  public static AngularUnitId convertToPublic(CoreAngularUnitId coreAngularUnitId) {
    AngularUnitId angularUnitId;
    // A null argument throws NullPointerException. Any constant not listed falls to the default
    // and throws UnsupportedOperationException.
    switch (coreAngularUnitId) {
      case OTHER:
        angularUnitId = AngularUnitId.OTHER;
        break;
      case DEGREES:
        angularUnitId = AngularUnitId.DEGREES;
        break;
      case GRADS:
        angularUnitId = AngularUnitId.GRADS;
        break;
      case MINUTES:
        angularUnitId = AngularUnitId.MINUTES;
        break;
      case RADIANS:
        angularUnitId = AngularUnitId.RADIANS;
        break;
      case SECONDS:
        angularUnitId = AngularUnitId.SECONDS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAngularUnitId " +
          coreAngularUnitId + " to AngularUnitId not supported.");
    }
    return angularUnitId;
  }

  public static CoreAngularUnitId convertToInternal(AngularUnitId angularUnitId) {
    CoreAngularUnitId coreAngularUnitId;
    // This must mirror the core-to-public mapping above; a null argument throws
    // NullPointerException at the switch.
    switch (angularUnitId) {
      case OTHER:
        coreAngularUnitId = CoreAngularUnitId.OTHER;
        break;
      case DEGREES:
        coreAngularUnitId = CoreAngularUnitId.DEGREES;
        break;
      case GRADS:
        coreAngularUnitId = CoreAngularUnitId.GRADS;
        break;
      case MINUTES:
        coreAngularUnitId = CoreAngularUnitId.MINUTES;
        break;
      case RADIANS:
        coreAngularUnitId = CoreAngularUnitId.RADIANS;
        break;
      case SECONDS:
        coreAngularUnitId = CoreAngularUnitId.SECONDS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AngularUnitId " +
          angularUnitId + " to CoreAngularUnitId not supported.");
    }
    return coreAngularUnitId;
  }

  public static AnimationCurve convertToPublic(CoreAnimationCurve coreAnimationCurve) {
    AnimationCurve animationCurve;
    // Core names run words together (EASEINOUTQUAD), while public names use underscores
    // (EASE_IN_OUT_QUAD). A curve added to one enum has to be added explicitly to both switches.
    switch (coreAnimationCurve) {
      case LINEAR:
        animationCurve = AnimationCurve.LINEAR;
        break;
      case EASEINQUAD:
        animationCurve = AnimationCurve.EASE_IN_QUAD;
        break;
      case EASEOUTQUAD:
        animationCurve = AnimationCurve.EASE_OUT_QUAD;
        break;
      case EASEINOUTQUAD:
        animationCurve = AnimationCurve.EASE_IN_OUT_QUAD;
        break;
      case EASEINCUBIC:
        animationCurve = AnimationCurve.EASE_IN_CUBIC;
        break;
      case EASEOUTCUBIC:
        animationCurve = AnimationCurve.EASE_OUT_CUBIC;
        break;
      case EASEINOUTCUBIC:
        animationCurve = AnimationCurve.EASE_IN_OUT_CUBIC;
        break;
      case EASEINQUART:
        animationCurve = AnimationCurve.EASE_IN_QUART;
        break;
      case EASEOUTQUART:
        animationCurve = AnimationCurve.EASE_OUT_QUART;
        break;
      case EASEINOUTQUART:
        animationCurve = AnimationCurve.EASE_IN_OUT_QUART;
        break;
      case EASEINQUINT:
        animationCurve = AnimationCurve.EASE_IN_QUINT;
        break;
      case EASEOUTQUINT:
        animationCurve = AnimationCurve.EASE_OUT_QUINT;
        break;
      case EASEINOUTQUINT:
        animationCurve = AnimationCurve.EASE_IN_OUT_QUINT;
        break;
      case EASEINSINE:
        animationCurve = AnimationCurve.EASE_IN_SINE;
        break;
      case EASEOUTSINE:
        animationCurve = AnimationCurve.EASE_OUT_SINE;
        break;
      case EASEINOUTSINE:
        animationCurve = AnimationCurve.EASE_IN_OUT_SINE;
        break;
      case EASEINEXPO:
        animationCurve = AnimationCurve.EASE_IN_EXPO;
        break;
      case EASEOUTEXPO:
        animationCurve = AnimationCurve.EASE_OUT_EXPO;
        break;
      case EASEINOUTEXPO:
        animationCurve = AnimationCurve.EASE_IN_OUT_EXPO;
        break;
      case EASEINCIRC:
        animationCurve = AnimationCurve.EASE_IN_CIRC;
        break;
      case EASEOUTCIRC:
        animationCurve =  AnimationCurve.EASE_OUT_CIRC;
        break;
      case EASEINOUTCIRC:
        animationCurve = AnimationCurve.EASE_IN_OUT_CIRC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAnimationCurve " +
          coreAnimationCurve + " to AnimationCurve not supported.");
    }
    return animationCurve;
  }

  public static CoreAnimationCurve convertToInternal(AnimationCurve animationCurve) {
    CoreAnimationCurve coreAnimationCurve;
    // This must stay the inverse of the mapping above; a null argument throws
    // NullPointerException.
    switch (animationCurve) {
      case LINEAR:
        coreAnimationCurve = CoreAnimationCurve.LINEAR;
        break;
      case EASE_IN_QUAD:
        coreAnimationCurve = CoreAnimationCurve.EASEINQUAD;
        break;
      case EASE_OUT_QUAD:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTQUAD;
        break;
      case EASE_IN_OUT_QUAD:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTQUAD;
        break;
      case EASE_IN_CUBIC:
        coreAnimationCurve = CoreAnimationCurve.EASEINCUBIC;
        break;
      case EASE_OUT_CUBIC:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTCUBIC;
        break;
      case EASE_IN_OUT_CUBIC:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTCUBIC;
        break;
      case EASE_IN_QUART:
        coreAnimationCurve = CoreAnimationCurve.EASEINQUART;
        break;
      case EASE_OUT_QUART:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTQUART;
        break;
      case EASE_IN_OUT_QUART:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTQUART;
        break;
      case EASE_IN_QUINT:
        coreAnimationCurve = CoreAnimationCurve.EASEINQUINT;
        break;
      case EASE_OUT_QUINT:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTQUINT;
        break;
      case EASE_IN_OUT_QUINT:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTQUINT;
        break;
      case EASE_IN_SINE:
        coreAnimationCurve = CoreAnimationCurve.EASEINSINE;
        break;
      case EASE_OUT_SINE:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTSINE;
        break;
      case EASE_IN_OUT_SINE:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTSINE;
        break;
      case EASE_IN_EXPO:
        coreAnimationCurve = CoreAnimationCurve.EASEINEXPO;
        break;
      case EASE_OUT_EXPO:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTEXPO;
        break;
      case EASE_IN_OUT_EXPO:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTEXPO;
        break;
      case EASE_IN_CIRC:
        coreAnimationCurve = CoreAnimationCurve.EASEINCIRC;
        break;
      case EASE_OUT_CIRC:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTCIRC;
        break;
      case EASE_IN_OUT_CIRC:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTCIRC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AnimationCurve " +
          animationCurve + " to CoreAnimationCurve not supported.");
    }
    return coreAnimationCurve;
  }

  public static AntiAliasingMode convertToPublic(CoreAntialiasingMode coreAntialiasingMode) {
    AntiAliasingMode antiAliasingMode;
    // Both enums use identical names here, but the mapping is still explicit, so a new constant on
    // either side reaches the default and throws.
    switch (coreAntialiasingMode) {
      case NONE:
        antiAliasingMode = AntiAliasingMode.NONE;
        break;
      case FASTEST:
        antiAliasingMode = AntiAliasingMode.FASTEST;
        break;
      case FAST:
        antiAliasingMode = AntiAliasingMode.FAST;
        break;
      case NORMAL:
        antiAliasingMode = AntiAliasingMode.NORMAL;
        break;
      case BEST:
        antiAliasingMode = AntiAliasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAntialiasingMode " +
          coreAntialiasingMode + " to AntiAliasingMode not supported.");
    }
    return antiAliasingMode;
  }

  public static CoreAntialiasingMode convertToInternal(AntiAliasingMode antiAliasingMode) {
    CoreAntialiasingMode coreAntialiasingMode;
    // This must mirror the mapping above; a null argument throws NullPointerException.
    switch (antiAliasingMode) {
      case NONE:
        coreAntialiasingMode = CoreAntialiasingMode.NONE;
        break;
      case FASTEST:
        coreAntialiasingMode = CoreAntialiasingMode.FASTEST;
        break;
      case FAST:
        coreAntialiasingMode = CoreAntialiasingMode.FAST;
        break;
      case NORMAL:
        coreAntialiasingMode = CoreAntialiasingMode.NORMAL;
        break;
      case BEST:
        coreAntialiasingMode = CoreAntialiasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AntiAliasingMode " +
          antiAliasingMode + " to CoreAntialiasingMode not supported.");
    }
    return coreAntialiasingMode;
  }

  public static ArcGISFeatureLayerInfo.ServiceType
  convertToPublic(CoreArcGISFeatureLayerInfoServiceType coreArcGISFeatureLayerInfoServiceType) {
    ArcGISFeatureLayerInfo.ServiceType serviceType;
    // UNKNOWN is mapped like any other value and does not serve as a fallback. Core values not
    // listed still throw UnsupportedOperationException, and a null argument throws
    // NullPointerException.
    switch (coreArcGISFeatureLayerInfoServiceType) {
      case LAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.LAYER;
        break;
      case TABLE:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.TABLE;
        break;
      case GROUPLAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.GROUP_LAYER;
        break;
      case ANNOTATIONLAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.ANNOTATION_LAYER;
        break;
      case DIMENSIONLAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.DIMENSION_LAYER;
        break;
      case UNKNOWN:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreArcGISFeatureLayerInfoServiceType " +
          coreArcGISFeatureLayerInfoServiceType + " to ArcGISFeatureLayerInfo.ServiceType not supported.");
    }
    return serviceType;
  }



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



  /**
   * Converts a public GenerateGeodatabaseParameters.AttachmentSyncDirection value to an internal
   * CoreAttachmentSyncDirection value.
   *
   * @param attachmentSyncDirection the public AttachmentSyncDirection value to convert
   * @return a CoreAttachmentSyncDirection with the equivalent value
   */
  public static CoreAttachmentSyncDirection convertToInternal(GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    // Declaring this without an initial value lets Java's definite-assignment check reject any
    // case that neither sets it nor throws. That catches an assignment dropped while cases are
    // edited.
    CoreAttachmentSyncDirection coreAttachmentSyncDirection;
    // A null argument makes the switch itself throw NullPointerException before any case or the
    // default branch runs, so callers get no UnsupportedOperationException for null. The same
    // holds for every method in this class.
    switch (attachmentSyncDirection) {
      case NONE:
        coreAttachmentSyncDirection = CoreAttachmentSyncDirection.NONE;
        break;
      case UPLOAD:
        coreAttachmentSyncDirection = CoreAttachmentSyncDirection.UPLOAD;
        break;
      case BIDIRECTIONAL:
        coreAttachmentSyncDirection = CoreAttachmentSyncDirection.BIDIRECTIONAL;
        break;
      default:
        // The source type name is a literal because getSimpleName on the nested
        // AttachmentSyncDirection class would give only "AttachmentSyncDirection", without the
        // GenerateGeodatabaseParameters prefix. This branch runs for any constant that has no case
        // above, so a constant added to the public enum fails here at run time, not at compile
        // time.
        throw new UnsupportedOperationException(
          "Conversion from " + 
          "GenerateGeodatabaseParameters.AttachmentSyncDirection" + " " + 
          attachmentSyncDirection + " to " + 
          CoreAttachmentSyncDirection.class.getSimpleName() + " not supported.");
    }
    return coreAttachmentSyncDirection;
  }

  /**
   * Converts an internal Core Network Attribute unit value to a public AttributeUnit value.
   *
   * @param coreAttributeUnit the internal CoreAttributeUnit value to convert
   * @return a AttributeUnit with the equivalent value
   */
  public static AttributeUnit convertToPublic(CoreAttributeUnit coreAttributeUnit) {
    AttributeUnit attributeUnit;
    // Core and public constant names do not always match, for example NAUTICALMILES against
    // NAUTICAL_MILES. A name-based lookup such as Enum.valueOf on name() would throw for those
    // pairs, so every pair is listed explicitly.
    switch (coreAttributeUnit) {
      case UNKNOWN:
        attributeUnit = AttributeUnit.UNKNOWN;
        break;
      case INCHES:
        attributeUnit = AttributeUnit.INCHES;
        break;
      case FEET:
        attributeUnit = AttributeUnit.FEET;
        break;
      case YARDS:
        attributeUnit = AttributeUnit.YARDS;
        break;
      case MILES:
        attributeUnit = AttributeUnit.MILES;
        break;
      case MILLIMETERS:
        attributeUnit = AttributeUnit.MILLIMETERS;
        break;
      case CENTIMETERS:
        attributeUnit = AttributeUnit.CENTIMETERS;
        break;
      case DECIMETERS:
        attributeUnit = AttributeUnit.DECIMETERS;
        break;
      case METERS:
        attributeUnit = AttributeUnit.METERS;
        break;
      case KILOMETERS:
        attributeUnit = AttributeUnit.KILOMETERS;
        break;
      // This case and DECIMALDEGREES are the only ones whose core and public spellings differ;
      // every other case in this switch maps a constant to the one with the same name.
      case NAUTICALMILES:
        attributeUnit = AttributeUnit.NAUTICAL_MILES;
        break;
      case DECIMALDEGREES:
        attributeUnit = AttributeUnit.DECIMAL_DEGREES;
        break;
      case SECONDS:
        attributeUnit = AttributeUnit.SECONDS;
        break;
      case MINUTES:
        attributeUnit = AttributeUnit.MINUTES;
        break;
      case HOURS:
        attributeUnit = AttributeUnit.HOURS;
        break;
      case DAYS:
        attributeUnit = AttributeUnit.DAYS;
        break;
      default:
        // The message names both enum types and the value, for example "Conversion from
        // CoreAttributeUnit X to AttributeUnit not supported." with X as the unmatched constant.
        throw new UnsupportedOperationException("Conversion from " + 
          CoreAttributeUnit.class.getSimpleName() + " " + coreAttributeUnit +
          " to " + 
          AttributeUnit.class.getSimpleName() + " not supported.");
    }
    return attributeUnit;
  }

  /**
   * Converts a public AttributeUnit value to an internal CoreAttributeUnit value.
   *
   * @param attributeUnit the public AttributeUnit value to convert
   * @return a CoreAttributeUnit with the equivalent value
   */
  public static CoreAttributeUnit convertToInternal(AttributeUnit attributeUnit) {
    CoreAttributeUnit coreAttributeUnit;
    // This is the inverse of convertToPublic(CoreAttributeUnit), and both switches must list the
    // same pairs. Then a round trip returns the starting value, for example NAUTICAL_MILES to
    // NAUTICALMILES and back to NAUTICAL_MILES. A constant added on only one side makes the round
    // trip throw at a default branch.
    switch (attributeUnit) {
      case UNKNOWN:
        coreAttributeUnit = CoreAttributeUnit.UNKNOWN;
        break;
      case INCHES:
        coreAttributeUnit = CoreAttributeUnit.INCHES;
        break;
      case FEET:
        coreAttributeUnit = CoreAttributeUnit.FEET;
        break;
      case YARDS:
        coreAttributeUnit = CoreAttributeUnit.YARDS;
        break;
      case MILES:
        coreAttributeUnit = CoreAttributeUnit.MILES;
        break;
      case MILLIMETERS:
        coreAttributeUnit = CoreAttributeUnit.MILLIMETERS;
        break;
      case CENTIMETERS:
        coreAttributeUnit = CoreAttributeUnit.CENTIMETERS;
        break;
      case DECIMETERS:
        coreAttributeUnit = CoreAttributeUnit.DECIMETERS;
        break;
      case METERS:
        coreAttributeUnit = CoreAttributeUnit.METERS;
        break;
      case KILOMETERS:
        coreAttributeUnit = CoreAttributeUnit.KILOMETERS;
        break;
      // This is the reverse of the NAUTICALMILES case in convertToPublic; keep the two spellings
      // in step.
      case NAUTICAL_MILES:
        coreAttributeUnit = CoreAttributeUnit.NAUTICALMILES;
        break;
      case DECIMAL_DEGREES:
        coreAttributeUnit = CoreAttributeUnit.DECIMALDEGREES;
        break;
      case SECONDS:
        coreAttributeUnit = CoreAttributeUnit.SECONDS;
        break;
      case MINUTES:
        coreAttributeUnit = CoreAttributeUnit.MINUTES;
        break;
      case HOURS:
        coreAttributeUnit = CoreAttributeUnit.HOURS;
        break;
      case DAYS:
        coreAttributeUnit = CoreAttributeUnit.DAYS;
        break;
      default:
        // This branch is reached only by an AttributeUnit constant with no case above, since null
        // fails earlier at the switch.
        throw new UnsupportedOperationException("Conversion from " + 
            AttributeUnit.class.getSimpleName() + " " + attributeUnit +
            " to " + 
            CoreAttributeUnit.class.getSimpleName() + " not supported.");
    }
    return coreAttributeUnit;
  }

  /**
   * Converts an internal CoreBasemapStyle value to a public BasemapStyle value.
   *
   * @param coreBasemapStyle the internal CoreBasemapStyle value to convert
   * @return a BasemapStyle with the equivalent value
   */
  public static BasemapStyle convertToPublic(CoreBasemapStyle coreBasemapStyle) {
    BasemapStyle basemapStyle;
    // Core names drop the underscores of the public names, but not by a fixed rule.
    // ARCGISHUMANGEOGRAPHYDARKBASE maps to ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE, while
    // ARCGISMIDCENTURY maps to ARCGIS_MIDCENTURY, so the pairs cannot be derived from the names.
    // Case order has no effect on the result. Each core constant may appear only once, because a
    // duplicate case label does not compile.
    switch (coreBasemapStyle) {
      case ARCGISIMAGERY:
        basemapStyle = BasemapStyle.ARCGIS_IMAGERY;
        break;
      case ARCGISIMAGERYSTANDARD:
        basemapStyle = BasemapStyle.ARCGIS_IMAGERY_STANDARD;
        break;
      case ARCGISIMAGERYLABELS:
        basemapStyle = BasemapStyle.ARCGIS_IMAGERY_LABELS;
        break;
      case ARCGISLIGHTGRAY:
        basemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY;
        break;
      case ARCGISLIGHTGRAYBASE:
        basemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY_BASE;
        break;
      case ARCGISLIGHTGRAYLABELS:
        basemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY_LABELS;
        break;
      case ARCGISDARKGRAY:
        basemapStyle = BasemapStyle.ARCGIS_DARK_GRAY;
        break;
      case ARCGISDARKGRAYBASE:
        basemapStyle = BasemapStyle.ARCGIS_DARK_GRAY_BASE;
        break;
      case ARCGISDARKGRAYLABELS:
        basemapStyle = BasemapStyle.ARCGIS_DARK_GRAY_LABELS;
        break;
      case ARCGISNAVIGATION:
        basemapStyle = BasemapStyle.ARCGIS_NAVIGATION;
        break;
      case ARCGISNAVIGATIONNIGHT:
        basemapStyle = BasemapStyle.ARCGIS_NAVIGATION_NIGHT;
        break;
      case ARCGISSTREETS:
        basemapStyle = BasemapStyle.ARCGIS_STREETS;
        break;
      case ARCGISSTREETSNIGHT:
        basemapStyle = BasemapStyle.ARCGIS_STREETS_NIGHT;
        break;
      case ARCGISSTREETSRELIEF:
        basemapStyle = BasemapStyle.ARCGIS_STREETS_RELIEF;
        break;
      case ARCGISTOPOGRAPHIC:
        basemapStyle = BasemapStyle.ARCGIS_TOPOGRAPHIC;
        break;
      case ARCGISOCEANS:
        basemapStyle = BasemapStyle.ARCGIS_OCEANS;
        break;
      case ARCGISOCEANSBASE:
        basemapStyle = BasemapStyle.ARCGIS_OCEANS_BASE;
        break;
      case ARCGISOCEANSLABELS:
        basemapStyle = BasemapStyle.ARCGIS_OCEANS_LABELS;
        break;
      case ARCGISTERRAIN:
        basemapStyle = BasemapStyle.ARCGIS_TERRAIN;
        break;
      case ARCGISTERRAINBASE:
        basemapStyle = BasemapStyle.ARCGIS_TERRAIN_BASE;
        break;
      case ARCGISTERRAINDETAIL:
        basemapStyle = BasemapStyle.ARCGIS_TERRAIN_DETAIL;
        break;
      case ARCGISCOMMUNITY:
        basemapStyle = BasemapStyle.ARCGIS_COMMUNITY;
        break;
      case ARCGISCHARTEDTERRITORY:
        basemapStyle = BasemapStyle.ARCGIS_CHARTED_TERRITORY;
        break;
      case ARCGISCOLOREDPENCIL:
        basemapStyle = BasemapStyle.ARCGIS_COLORED_PENCIL;
        break;
      case ARCGISNOVA:
        basemapStyle = BasemapStyle.ARCGIS_NOVA;
        break;
      case ARCGISMODERNANTIQUE:
        basemapStyle = BasemapStyle.ARCGIS_MODERN_ANTIQUE;
        break;
      case ARCGISMIDCENTURY:
        basemapStyle = BasemapStyle.ARCGIS_MIDCENTURY;
        break;
      case ARCGISNEWSPAPER:
        basemapStyle = BasemapStyle.ARCGIS_NEWSPAPER;
        break;
      case ARCGISHILLSHADELIGHT:
        basemapStyle = BasemapStyle.ARCGIS_HILLSHADE_LIGHT;
        break;
      case ARCGISHILLSHADEDARK:
        basemapStyle = BasemapStyle.ARCGIS_HILLSHADE_DARK;
        break;
      case ARCGISSTREETSRELIEFBASE:
        basemapStyle = BasemapStyle.ARCGIS_STREETS_RELIEF_BASE;
        break;
      case ARCGISTOPOGRAPHICBASE:
        basemapStyle = BasemapStyle.ARCGIS_TOPOGRAPHIC_BASE;
        break;
      case ARCGISCHARTEDTERRITORYBASE:
        basemapStyle = BasemapStyle.ARCGIS_CHARTED_TERRITORY_BASE;
        break;
      case ARCGISMODERNANTIQUEBASE:
        basemapStyle = BasemapStyle.ARCGIS_MODERN_ANTIQUE_BASE;
        break;
      case ARCGISHUMANGEOGRAPHY:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY;
        break;
      case ARCGISHUMANGEOGRAPHYBASE:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_BASE;
        break;
      case ARCGISHUMANGEOGRAPHYDETAIL:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DETAIL;
        break;
      case ARCGISHUMANGEOGRAPHYLABELS:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_LABELS;
        break;
      case ARCGISHUMANGEOGRAPHYDARK:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK;
        break;
      case ARCGISHUMANGEOGRAPHYDARKBASE:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE;
        break;
      case ARCGISHUMANGEOGRAPHYDARKDETAIL:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL;
        break;
      case ARCGISHUMANGEOGRAPHYDARKLABELS:
        basemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS;
        break;
      case ARCGISOUTDOOR:
        basemapStyle = BasemapStyle.ARCGIS_OUTDOOR;
        break;
      case OSMSTANDARD:
        basemapStyle = BasemapStyle.OSM_STANDARD;
        break;
      case OSMSTANDARDRELIEF:
        basemapStyle = BasemapStyle.OSM_STANDARD_RELIEF;
        break;
      case OSMSTANDARDRELIEFBASE:
        basemapStyle = BasemapStyle.OSM_STANDARD_RELIEF_BASE;
        break;
      case OSMSTREETS:
        basemapStyle = BasemapStyle.OSM_STREETS;
        break;
      case OSMSTREETSRELIEF:
        basemapStyle = BasemapStyle.OSM_STREETS_RELIEF;
        break;
      case OSMLIGHTGRAY:
        basemapStyle = BasemapStyle.OSM_LIGHT_GRAY;
        break;
      case OSMLIGHTGRAYBASE:
        basemapStyle = BasemapStyle.OSM_LIGHT_GRAY_BASE;
        break;
      case OSMLIGHTGRAYLABELS:
        basemapStyle = BasemapStyle.OSM_LIGHT_GRAY_LABELS;
        break;
      case OSMDARKGRAY:
        basemapStyle = BasemapStyle.OSM_DARK_GRAY;
        break;
      case OSMDARKGRAYBASE:
        basemapStyle = BasemapStyle.OSM_DARK_GRAY_BASE;
        break;
      case OSMDARKGRAYLABELS:
        basemapStyle = BasemapStyle.OSM_DARK_GRAY_LABELS;
        break;
      case OSMSTREETSRELIEFBASE:
        basemapStyle = BasemapStyle.OSM_STREETS_RELIEF_BASE;
        break;
      case OSMBLUEPRINT:
        basemapStyle = BasemapStyle.OSM_BLUEPRINT;
        break;
      case OSMHYBRID:
        basemapStyle = BasemapStyle.OSM_HYBRID;
        break;
      case OSMHYBRIDDETAIL:
        basemapStyle = BasemapStyle.OSM_HYBRID_DETAIL;
        break;
      case OSMNAVIGATION:
        basemapStyle = BasemapStyle.OSM_NAVIGATION;
        break;
      case OSMNAVIGATIONDARK:
        basemapStyle = BasemapStyle.OSM_NAVIGATION_DARK;
        break;
      default:
        // Any CoreBasemapStyle constant without a case above ends here, so the caller gets an
        // exception rather than a substitute style.
        throw new UnsupportedOperationException(
            "Conversion from " + CoreBasemapStyle.class.getSimpleName() + " " + coreBasemapStyle +
                " to " + BasemapStyle.class.getSimpleName() + " not supported.");
    }
    return basemapStyle;
  }



  /**
   * Maps each public basemap style to the core constant with the same words and the underscores
   * removed, for example ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE to ARCGISHUMANGEOGRAPHYDARKBASE. Because
   * the spellings differ, CoreBasemapStyle.valueOf(basemapStyle.name()) would not find the
   * constant, so every style needs its own case.
   */
  public static CoreBasemapStyle convertToInternal(BasemapStyle basemapStyle) {
    CoreBasemapStyle coreBasemapStyle;
    // A null basemapStyle throws NullPointerException from the switch itself, before any case or
    // the default runs.
    switch (basemapStyle) {
      // Each case must end in break. Without it, control falls into the next case and overwrites
      // the value, so ARCGIS_IMAGERY would come back as ARCGISIMAGERYSTANDARD.
      case ARCGIS_IMAGERY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISIMAGERY;
        break;
      case ARCGIS_IMAGERY_STANDARD:
        coreBasemapStyle = CoreBasemapStyle.ARCGISIMAGERYSTANDARD;
        break;
      case ARCGIS_IMAGERY_LABELS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISIMAGERYLABELS;
        break;
      case ARCGIS_LIGHT_GRAY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAY;
        break;
      case ARCGIS_LIGHT_GRAY_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAYBASE;
        break;
      case ARCGIS_LIGHT_GRAY_LABELS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAYLABELS;
        break;
      case ARCGIS_DARK_GRAY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAY;
        break;
      case ARCGIS_DARK_GRAY_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAYBASE;
        break;
      case ARCGIS_DARK_GRAY_LABELS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAYLABELS;
        break;
      case ARCGIS_NAVIGATION:
        coreBasemapStyle = CoreBasemapStyle.ARCGISNAVIGATION;
        break;
      case ARCGIS_NAVIGATION_NIGHT:
        coreBasemapStyle = CoreBasemapStyle.ARCGISNAVIGATIONNIGHT;
        break;
      case ARCGIS_STREETS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISSTREETS;
        break;
      case ARCGIS_STREETS_NIGHT:
        coreBasemapStyle = CoreBasemapStyle.ARCGISSTREETSNIGHT;
        break;
      case ARCGIS_STREETS_RELIEF:
        coreBasemapStyle = CoreBasemapStyle.ARCGISSTREETSRELIEF;
        break;
      case ARCGIS_TOPOGRAPHIC:
        coreBasemapStyle = CoreBasemapStyle.ARCGISTOPOGRAPHIC;
        break;
      case ARCGIS_OCEANS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISOCEANS;
        break;
      case ARCGIS_OCEANS_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISOCEANSBASE;
        break;
      case ARCGIS_OCEANS_LABELS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISOCEANSLABELS;
        break;
      case ARCGIS_TERRAIN:
        coreBasemapStyle = CoreBasemapStyle.ARCGISTERRAIN;
        break;
      case ARCGIS_TERRAIN_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISTERRAINBASE;
        break;
      case ARCGIS_TERRAIN_DETAIL:
        coreBasemapStyle = CoreBasemapStyle.ARCGISTERRAINDETAIL;
        break;
      case ARCGIS_COMMUNITY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISCOMMUNITY;
        break;
      case ARCGIS_CHARTED_TERRITORY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISCHARTEDTERRITORY;
        break;
      case ARCGIS_COLORED_PENCIL:
        coreBasemapStyle = CoreBasemapStyle.ARCGISCOLOREDPENCIL;
        break;
      case ARCGIS_NOVA:
        coreBasemapStyle = CoreBasemapStyle.ARCGISNOVA;
        break;
      case ARCGIS_MODERN_ANTIQUE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISMODERNANTIQUE;
        break;
      case ARCGIS_MIDCENTURY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISMIDCENTURY;
        break;
      case ARCGIS_NEWSPAPER:
        coreBasemapStyle = CoreBasemapStyle.ARCGISNEWSPAPER;
        break;
      case ARCGIS_HILLSHADE_LIGHT:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHILLSHADELIGHT;
        break;
      case ARCGIS_HILLSHADE_DARK:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHILLSHADEDARK;
        break;
      case ARCGIS_STREETS_RELIEF_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISSTREETSRELIEFBASE;
        break;
      case ARCGIS_TOPOGRAPHIC_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISTOPOGRAPHICBASE;
        break;
      case ARCGIS_CHARTED_TERRITORY_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE;
        break;
      case ARCGIS_MODERN_ANTIQUE_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISMODERNANTIQUEBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHY;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DETAIL:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_LABELS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS:
        coreBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS;
        break;
      case ARCGIS_OUTDOOR:
        coreBasemapStyle = CoreBasemapStyle.ARCGISOUTDOOR;
        break;
      case OSM_STANDARD:
        coreBasemapStyle = CoreBasemapStyle.OSMSTANDARD;
        break;
      case OSM_STANDARD_RELIEF:
        coreBasemapStyle = CoreBasemapStyle.OSMSTANDARDRELIEF;
        break;
      case OSM_STANDARD_RELIEF_BASE:
        coreBasemapStyle = CoreBasemapStyle.OSMSTANDARDRELIEFBASE;
        break;
      case OSM_STREETS:
        coreBasemapStyle = CoreBasemapStyle.OSMSTREETS;
        break;
      case OSM_STREETS_RELIEF:
        coreBasemapStyle = CoreBasemapStyle.OSMSTREETSRELIEF;
        break;
      case OSM_LIGHT_GRAY:
        coreBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAY;
        break;
      case OSM_LIGHT_GRAY_BASE:
        coreBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAYBASE;
        break;
      case OSM_LIGHT_GRAY_LABELS:
        coreBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAYLABELS;
        break;
      case OSM_DARK_GRAY:
        coreBasemapStyle = CoreBasemapStyle.OSMDARKGRAY;
        break;
      case OSM_DARK_GRAY_BASE:
        coreBasemapStyle = CoreBasemapStyle.OSMDARKGRAYBASE;
        break;
      case OSM_DARK_GRAY_LABELS:
        coreBasemapStyle = CoreBasemapStyle.OSMDARKGRAYLABELS;
        break;
      case OSM_STREETS_RELIEF_BASE:
        coreBasemapStyle = CoreBasemapStyle.OSMSTREETSRELIEFBASE;
        break;
      case OSM_BLUEPRINT:
        coreBasemapStyle = CoreBasemapStyle.OSMBLUEPRINT;
        break;
      case OSM_HYBRID:
        coreBasemapStyle = CoreBasemapStyle.OSMHYBRID;
        break;
      case OSM_HYBRID_DETAIL:
        coreBasemapStyle = CoreBasemapStyle.OSMHYBRIDDETAIL;
        break;
      case OSM_NAVIGATION:
        coreBasemapStyle = CoreBasemapStyle.OSMNAVIGATION;
        break;
      case OSM_NAVIGATION_DARK:
        coreBasemapStyle = CoreBasemapStyle.OSMNAVIGATIONDARK;
        break;
      // Reached only when BasemapStyle holds a constant with no case above. A style added to the
      // public enum therefore fails here at run time rather than at compile time, so add its case
      // together with the matching CoreBasemapStyle constant.
      default:
        throw new UnsupportedOperationException("Conversion from BasemapStyle " + basemapStyle
          + " to CoreBasemapStyle not supported.");
    }
    return coreBasemapStyle;
  }

  /**
   * Inverse of the convertToInternal overload below. For each of the four strategies, converting
   * one way and back returns the starting constant.
   */
  public static BasemapStyleLanguageStrategy convertToPublic(
    CoreBasemapStyleLanguageStrategy coreBasemapStyleLanguageStrategy) {
    BasemapStyleLanguageStrategy basemapStyleLanguageStrategy;
    switch (coreBasemapStyleLanguageStrategy) {
      case DEFAULT:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.DEFAULT;
        break;
      case GLOBAL:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.GLOBAL;
        break;
      case LOCAL:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.LOCAL;
        break;
      // The only strategy whose spelling differs between the two enums: APPLICATIONLOCALE here
      // against APPLICATION_LOCALE in the public enum.
      case APPLICATIONLOCALE:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.APPLICATION_LOCALE;
        break;
      // Reached only for a core strategy with no case here. A null argument throws
      // NullPointerException at the switch instead.
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreBasemapStyleLanguageStrategy " + coreBasemapStyleLanguageStrategy
            + " to BasemapStyleLanguageStrategy not supported.");
    }
    return basemapStyleLanguageStrategy;
  }

  /**
   * Every public strategy has a case, so this throws only for a null argument or for a constant
   * added later without a case.
   */
  public static CoreBasemapStyleLanguageStrategy convertToInternal(
    BasemapStyleLanguageStrategy basemapStyleLanguageStrategy) {
    CoreBasemapStyleLanguageStrategy coreBasemapStyleLanguageStrategy;
    switch (basemapStyleLanguageStrategy) {
      case DEFAULT:
        coreBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.DEFAULT;
        break;
      case GLOBAL:
        coreBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.GLOBAL;
        break;
      case LOCAL:
        coreBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.LOCAL;
        break;
      // Must stay paired with the APPLICATIONLOCALE case in convertToPublic above, or a value
      // converted one way will not convert back.
      case APPLICATION_LOCALE:
        coreBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.APPLICATIONLOCALE;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from BasemapStyleLanguageStrategy " + basemapStyleLanguageStrategy
            + " to CoreBasemapStyleLanguageStrategy not supported.");
    }
    return coreBasemapStyleLanguageStrategy;
  }

  /**
   * Converts the three Bing Maps styles, whose names match on both sides. Any other core value
   * throws UnsupportedOperationException.
   */
  public static BingMapsLayer.Style convertToPublic(CoreBingMapsLayerStyle coreBingMapsLayerStyle) {
    BingMapsLayer.Style style;
    switch (coreBingMapsLayerStyle) {
      case AERIAL:
        style = BingMapsLayer.Style.AERIAL;
        break;
      case HYBRID:
        style = BingMapsLayer.Style.HYBRID;
        break;
      case ROAD:
        style = BingMapsLayer.Style.ROAD;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreBingMapsLayerStyle " + coreBingMapsLayerStyle +
            " to BingMapsLayer.Style not supported.");
    }
    return style;
  }

  /**
   * Inverse of the method above. A style missing from either switch breaks the round trip.
   */
  public static CoreBingMapsLayerStyle convertToInternal(BingMapsLayer.Style style) {
    CoreBingMapsLayerStyle coreBingMapsLayerStyle;
    switch (style) {
      case AERIAL:
        coreBingMapsLayerStyle = CoreBingMapsLayerStyle.AERIAL;
        break;
      case HYBRID:
        coreBingMapsLayerStyle = CoreBingMapsLayerStyle.HYBRID;
        break;
      case ROAD:
        coreBingMapsLayerStyle = CoreBingMapsLayerStyle.ROAD;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from BingMapsLayer.Style " + style +
          " to CoreBingMapsLayerStyle not supported.");
    }
    return coreBingMapsLayerStyle;
  }

  /**
   * UNKNOWN is carried over as a regular value, not treated as a failure. Only a constant without
   * a case, or null, makes this throw.
   */
  public static TileCache.StorageFormat convertToPublic(CoreCacheStorageFormat coreStorageFormat) {
    TileCache.StorageFormat storageFormat;
    switch (coreStorageFormat) {
      case COMPACT:
        storageFormat = TileCache.StorageFormat.COMPACT;
        break;
      // COMPACTV2 in the core enum corresponds to COMPACT_V2 in the public one.
      case COMPACTV2:
        storageFormat = TileCache.StorageFormat.COMPACT_V2;
        break;
      case EXPLODED:
        storageFormat = TileCache.StorageFormat.EXPLODED;
        break;
      case UNKNOWN:
        storageFormat = TileCache.StorageFormat.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreCacheStorageFormat " + coreStorageFormat +
            " to TileCache.StorageFormat not supported.");
    }
    return storageFormat;
  }

  /**
   * Inverse of the method above, including UNKNOWN, so a format read from the core can be passed
   * back unchanged.
   */
  public static CoreCacheStorageFormat convertToInternal(TileCache.StorageFormat storageFormat) {
    CoreCacheStorageFormat coreStorageFormat;
    switch (storageFormat) {
      case COMPACT:
        coreStorageFormat = CoreCacheStorageFormat.COMPACT;
        break;
      case COMPACT_V2:
        coreStorageFormat = CoreCacheStorageFormat.COMPACTV2;
        break;
      case EXPLODED:
        coreStorageFormat = CoreCacheStorageFormat.EXPLODED;
        break;
      case UNKNOWN:
        coreStorageFormat = CoreCacheStorageFormat.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TileCache.StorageFormat " + storageFormat +
          " to CoreCacheStorageFormat not supported.");
    }
    return coreStorageFormat;
  }

  /**
   * Maps the four connection states one to one. Adding a state to either enum needs a case here
   * and in convertToInternal below.
   */
  public static ConnectionStatus convertToPublic(CoreConnectionStatus coreConnectionStatus) {
    ConnectionStatus connectionStatus;
    switch (coreConnectionStatus) {
      case DISCONNECTED:
        connectionStatus = ConnectionStatus.DISCONNECTED;
        break;
      case CONNECTING:
        connectionStatus = ConnectionStatus.CONNECTING;
        break;
      case CONNECTED:
        connectionStatus = ConnectionStatus.CONNECTED;
        break;
      case FAILED:
        connectionStatus = ConnectionStatus.FAILED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreConnectionStatus " + coreConnectionStatus +
          " to ConnectionStatus not supported.");
    }
    return connectionStatus;
  }

  /**
   * Inverse of convertToPublic above. FAILED is passed through like any other state rather than
   * raising an error.
   */
  public static CoreConnectionStatus convertToInternal(ConnectionStatus connectionStatus) {
    CoreConnectionStatus coreConnectionStatus;
    switch (connectionStatus) {
      case DISCONNECTED:
        coreConnectionStatus = CoreConnectionStatus.DISCONNECTED;
        break;
      case CONNECTING:
        coreConnectionStatus = CoreConnectionStatus.CONNECTING;
        break;
      case CONNECTED:
        coreConnectionStatus = CoreConnectionStatus.CONNECTED;
        break;
      case FAILED:
        coreConnectionStatus = CoreConnectionStatus.FAILED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ConnectionStatus " + connectionStatus +
          " to CoreConnectionStatus not supported.");
    }
    return coreConnectionStatus;
  }

  /**
   * Only WARNING and ERROR are mapped. Any other core violation type throws
   * UnsupportedOperationException.
   */
  public static ContingencyConstraintViolationType convertToPublic(
    CoreContingencyConstraintViolationType coreContingencyConstraintViolationType) {
    ContingencyConstraintViolationType contingencyConstraintViolationType;
    switch (coreContingencyConstraintViolationType) {
      case WARNING:
        contingencyConstraintViolationType = ContingencyConstraintViolationType.WARNING;
        break;
      case ERROR:
        contingencyConstraintViolationType = ContingencyConstraintViolationType.ERROR;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreContingencyConstraintViolationType "
            + coreContingencyConstraintViolationType + " to ContingencyConstraintViolationType not supported.");
    }
    return contingencyConstraintViolationType;
  }

  /**
   * Inverse of the method above, covering the same two violation types.
   */
  public static CoreContingencyConstraintViolationType convertToInternal(
    ContingencyConstraintViolationType contingencyConstraintViolationType) {
    CoreContingencyConstraintViolationType coreContingencyConstraintViolationType;
    switch (contingencyConstraintViolationType) {
      case WARNING:
        coreContingencyConstraintViolationType = CoreContingencyConstraintViolationType.WARNING;
        break;
      case ERROR:
        coreContingencyConstraintViolationType = CoreContingencyConstraintViolationType.ERROR;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from ContingencyConstraintViolationType " + contingencyConstraintViolationType
            + " to CoreContingencyConstraintViolationType not supported.");
    }
    return coreContingencyConstraintViolationType;
  }

  /**
   * Core names drop the underscores of the public ones, for example NOUTURN for NO_UTURN, so the
   * mapping is written out case by case.
   */
  public static CurbApproach convertToPublic(CoreCurbApproach coreCurbApproach) {
    CurbApproach curbApproach;
    switch (coreCurbApproach) {
      case EITHERSIDE:
        curbApproach = CurbApproach.EITHER_SIDE;
        break;
      case LEFTSIDE:
        curbApproach = CurbApproach.LEFT_SIDE;
        break;
      case RIGHTSIDE:
        curbApproach = CurbApproach.RIGHT_SIDE;
        break;
      case NOUTURN:
        curbApproach = CurbApproach.NO_UTURN;
        break;
      // UNKNOWN maps to UNKNOWN instead of falling to the default, so it converts like the other
      // four approaches.
      case UNKNOWN:
        curbApproach = CurbApproach.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreCurbApproach " + coreCurbApproach + " to CurbApproach not supported.");
    }
    return curbApproach;
  }

  /**
   * Inverse of the method above. For each of the five approaches, converting one way and back
   * returns the starting constant.
   */
  public static CoreCurbApproach convertToInternal(CurbApproach curbApproach) {
    CoreCurbApproach coreCurbApproach;
    switch (curbApproach) {
      case EITHER_SIDE:
        coreCurbApproach = CoreCurbApproach.EITHERSIDE;
        break;
      case LEFT_SIDE:
        coreCurbApproach = CoreCurbApproach.LEFTSIDE;
        break;
      case RIGHT_SIDE:
        coreCurbApproach = CoreCurbApproach.RIGHTSIDE;
        break;
      case NO_UTURN:
        coreCurbApproach = CoreCurbApproach.NOUTURN;
        break;
      case UNKNOWN:
        coreCurbApproach = CoreCurbApproach.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CurbApproach " + curbApproach + " to CoreCurbApproach not supported.");
    }
    return coreCurbApproach;
  }

  /**
   * Converts only from core to public. RELATEDONLY becomes RELATED_ONLY, and any other core value
   * throws UnsupportedOperationException.
   */
  public static GenerateOfflineMapParameters.DestinationTableRowFilter convertToPublic(
    CoreDestinationTableRowFilter coreDestinationTableRowFilter) {
    GenerateOfflineMapParameters.DestinationTableRowFilter destinationTableRowFilter;
    switch (coreDestinationTableRowFilter) {
      case ALL:
        destinationTableRowFilter = GenerateOfflineMapParameters.DestinationTableRowFilter.ALL;
        break;
      case RELATEDONLY:
        destinationTableRowFilter = GenerateOfflineMapParameters.DestinationTableRowFilter.RELATED_ONLY;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreDestinationTableRowFilter " + coreDestinationTableRowFilter
            + " to GenerateOfflineMapParameters.DestinationTableRowFilter not supported.");
    }
    return destinationTableRowFilter;
  }



	/**
	 * Maps the offline-map row filter to its core form. Only this direction is defined in this
	 * class; no core-to-public counterpart exists here. A null argument throws
	 * NullPointerException from the switch before any case is tested, and the same holds for every
	 * converter in this class.
	 */
	public static CoreDestinationTableRowFilter convertToInternal(
		GenerateOfflineMapParameters.DestinationTableRowFilter destinationTableRowFilter) {
		switch (destinationTableRowFilter) {
			case ALL:
				return CoreDestinationTableRowFilter.ALL;
			case RELATED_ONLY:
				return CoreDestinationTableRowFilter.RELATEDONLY;
			// Reached only when DestinationTableRowFilter gains a constant with no case here. A
			// constant added to either side of any pair needs a case in both directions, or the
			// conversion fails at run time rather than at compile time.
			default:
				throw new UnsupportedOperationException(
					"Conversion from GenerateOfflineMapParameters.DestinationTableRowFilter " + destinationTableRowFilter + " to CoreDestinationTableRowFilter not supported.");
		}
	}

	/**
	 * Inverse of convertToInternal(DirectionsStyle). The two must stay symmetric so a value
	 * survives a round trip, e.g. CAMPUS to core CAMPUS and back to CAMPUS.
	 */
	public static DirectionsStyle convertToPublic(CoreDirectionsStyle coreDirectionsStyle) {
		switch (coreDirectionsStyle) {
			case DESKTOP:
				return DirectionsStyle.DESKTOP;
			case NAVIGATION:
				return DirectionsStyle.NAVIGATION;
			case CAMPUS:
				return DirectionsStyle.CAMPUS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreDirectionsStyle " + coreDirectionsStyle + " to DirectionsStyle not supported.");
		}
	}

	public static CoreDirectionsStyle convertToInternal(DirectionsStyle directionsStyle) {
		switch (directionsStyle) {
			case DESKTOP:
				return CoreDirectionsStyle.DESKTOP;
			case NAVIGATION:
				return CoreDirectionsStyle.NAVIGATION;
			case CAMPUS:
				return CoreDirectionsStyle.CAMPUS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from DirectionsStyle " + directionsStyle + " to CoreDirectionsStyle not supported.");
		}
	}

	/**
	 * The core spells the in-progress state INPROGRESS while the public enum uses IN_PROGRESS.
	 * Because the names differ, each pair is listed case by case rather than matched by name.
	 */
	public static DrawStatus convertToPublic(CoreDrawStatus coreDrawStatus) {
		switch (coreDrawStatus) {
			case INPROGRESS:
				return DrawStatus.IN_PROGRESS;
			case COMPLETED:
				return DrawStatus.COMPLETED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreDrawStatus " + coreDrawStatus + " to DrawStatus not supported.");
		}
	}

	public static CoreDrawStatus convertToInternal(DrawStatus drawStatus) {
		switch (drawStatus) {
			case IN_PROGRESS:
				return CoreDrawStatus.INPROGRESS;
			case COMPLETED:
				return CoreDrawStatus.COMPLETED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from DrawStatus " + drawStatus + " to CoreDrawStatus not supported.");
		}
	}

	/**
	 * Sixteen cases, one per tool, kept in the same order as convertToInternal below so the two
	 * lists can be checked against each other line by line.
	 */
	public static FeatureTemplate.DrawingTool convertToPublic(CoreDrawingTool coreDrawingTool) {
		switch (coreDrawingTool) {
			// UNKNOWN and NONE are separate constants on both sides and map only to their own
			// counterparts. They must not be merged in either direction.
			case UNKNOWN:
				return FeatureTemplate.DrawingTool.UNKNOWN;

			case AUTOCOMPLETEPOLYGON:
				return FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;

			case CIRCLE:
				return FeatureTemplate.DrawingTool.CIRCLE;

			case DOWNARROW:
				return FeatureTemplate.DrawingTool.DOWN_ARROW;

			case ELLIPSE:
				return FeatureTemplate.DrawingTool.ELLIPSE;

			case FREEHAND:
				return FeatureTemplate.DrawingTool.FREEHAND;

			case LEFTARROW:
				return FeatureTemplate.DrawingTool.LEFT_ARROW;

			case LINE:
				return FeatureTemplate.DrawingTool.LINE;

			case NONE:
				return FeatureTemplate.DrawingTool.NONE;

			case POINT:
				return FeatureTemplate.DrawingTool.POINT;

			case POLYGON:
				return FeatureTemplate.DrawingTool.POLYGON;

			case RECTANGLE:
				return FeatureTemplate.DrawingTool.RECTANGLE;

			case RIGHTARROW:
				return FeatureTemplate.DrawingTool.RIGHT_ARROW;

			case TEXT:
				return FeatureTemplate.DrawingTool.TEXT;

			case TRIANGLE:
				return FeatureTemplate.DrawingTool.TRIANGLE;

			case UPARROW:
				return FeatureTemplate.DrawingTool.UP_ARROW;

			// Throws rather than falling back to UNKNOWN, so an unmapped core tool surfaces as an
			// exception instead of being silently reported as unknown.
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreDrawingTool " + coreDrawingTool + " to FeatureTemplate.DrawingTool not supported.");

		}
	}

	/**
	 * Inverse of the method above. AUTO_COMPLETE_POLYGON and the four arrow tools are the names
	 * that lose their underscores on the core side.
	 */
	public static CoreDrawingTool convertToInternal(FeatureTemplate.DrawingTool drawingTool) {
		switch (drawingTool) {
			case UNKNOWN:
				return CoreDrawingTool.UNKNOWN;

			case AUTO_COMPLETE_POLYGON:
				return CoreDrawingTool.AUTOCOMPLETEPOLYGON;

			case CIRCLE:
				return CoreDrawingTool.CIRCLE;

			case DOWN_ARROW:
				return CoreDrawingTool.DOWNARROW;

			case ELLIPSE:
				return CoreDrawingTool.ELLIPSE;

			case FREEHAND:
				return CoreDrawingTool.FREEHAND;

			case LEFT_ARROW:
				return CoreDrawingTool.LEFTARROW;

			case LINE:
				return CoreDrawingTool.LINE;

			case NONE:
				return CoreDrawingTool.NONE;

			case POINT:
				return CoreDrawingTool.POINT;

			case POLYGON:
				return CoreDrawingTool.POLYGON;

			case RECTANGLE:
				return CoreDrawingTool.RECTANGLE;

			case RIGHT_ARROW:
				return CoreDrawingTool.RIGHTARROW;

			case TEXT:
				return CoreDrawingTool.TEXT;

			case TRIANGLE:
				return CoreDrawingTool.TRIANGLE;

			case UP_ARROW:
				return CoreDrawingTool.UPARROW;

			default:
				throw new UnsupportedOperationException(
					"Conversion from FeatureTemplate.DrawingTool " + drawingTool + " to CoreDrawingTool not supported.");

		}
	}

	/**
	 * The ENC mariner-setting converters below come in pairs with identical constant sets. Adding
	 * a constant on either side needs a case in both the public and the internal direction.
	 */
	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType convertToPublic(
		CoreENCAreaSymbolizationType coreENCAreaSymbolizationType) {
		switch (coreENCAreaSymbolizationType) {
			case PLAIN:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.PLAIN;
			case SYMBOLIZED:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.SYMBOLIZED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCAreaSymbolizationType " + coreENCAreaSymbolizationType + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType not supported.");
		}
	}

	public static CoreENCAreaSymbolizationType convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType areaSymbolizationType) {
		switch (areaSymbolizationType) {
			case PLAIN:
				return CoreENCAreaSymbolizationType.PLAIN;
			case SYMBOLIZED:
				return CoreENCAreaSymbolizationType.SYMBOLIZED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType " + areaSymbolizationType + " to CoreENCAreaSymbolizationType not supported.");
		}
	}

	/**
	 * Three schemes map one-to-one with identical names. The default branch is reachable only if
	 * either enum gains a constant not listed here.
	 */
	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme convertToPublic(
		CoreENCColorScheme coreENCColorScheme) {
		switch (coreENCColorScheme) {
			case DAY:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DAY;
			case DUSK:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DUSK;
			case NIGHT:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.NIGHT;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCColorScheme " + coreENCColorScheme + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme not supported.");
		}
	}

	public static CoreENCColorScheme convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme colorScheme) {
		switch (colorScheme) {
			case DAY:
				return CoreENCColorScheme.DAY;
			case DUSK:
				return CoreENCColorScheme.DUSK;
			case NIGHT:
				return CoreENCColorScheme.NIGHT;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme " + colorScheme + " to CoreENCColorScheme not supported.");
		}
	}

	/**
	 * Depth units map by name only. No numeric conversion between meters, feet and fathoms happens
	 * here; the value chosen is passed across unchanged.
	 */
	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits convertToPublic(
		CoreENCDisplayDepthUnits coreENCDisplayDepthUnits) {
		switch (coreENCDisplayDepthUnits) {
			case METERS:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.METERS;
			case FEET:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FEET;
			case FATHOMS:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FATHOMS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCDisplayDepthUnits " + coreENCDisplayDepthUnits + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits not supported.");
		}
	}

	public static CoreENCDisplayDepthUnits convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits displayDepthUnits) {
		switch (displayDepthUnits) {
			case METERS:
				return CoreENCDisplayDepthUnits.METERS;
			case FEET:
				return CoreENCDisplayDepthUnits.FEET;
			case FATHOMS:
				return CoreENCDisplayDepthUnits.FATHOMS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits " + displayDepthUnits + " to CoreENCDisplayDepthUnits not supported.");
		}
	}

	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType convertToPublic(
		CoreENCPointSymbolizationType coreENCPointSymbolizationType) {
		switch (coreENCPointSymbolizationType) {
			case SIMPLIFIED:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.SIMPLIFIED;
			// PAPERCHART becomes PAPER_CHART, the only name in this pair that differs between the
			// two enums.
			case PAPERCHART:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.PAPER_CHART;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCPointSymbolizationType " + coreENCPointSymbolizationType + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType not supported.");
		}
	}

	public static CoreENCPointSymbolizationType convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType pointSymbolizationType) {
		switch (pointSymbolizationType) {
			case SIMPLIFIED:
				return CoreENCPointSymbolizationType.SIMPLIFIED;
			case PAPER_CHART:
				return CoreENCPointSymbolizationType.PAPERCHART;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType " + pointSymbolizationType + " to CoreENCPointSymbolizationType not supported.");
		}
	}

	/**
	 * Throws for an unmapped value even though UNKNOWN exists. An unknown edit kind from the core
	 * therefore fails loudly instead of being reported as UNKNOWN.
	 */
	public static EditResult.EditOperation convertToPublic(CoreEditOperation coreEditOperation) {
		switch (coreEditOperation) {
			case UNKNOWN:
				return EditResult.EditOperation.UNKNOWN;
			case ADD:
				return EditResult.EditOperation.ADD;
			case UPDATE:
				return EditResult.EditOperation.UPDATE;
			case DELETE:
				return EditResult.EditOperation.DELETE;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreEditOperation " + coreEditOperation + " to EditResult.EditOperation not supported.");
		}
	}

	public static CoreEditOperation convertToInternal(EditResult.EditOperation editOperation) {
		switch (editOperation) {
			case UNKNOWN:
				return CoreEditOperation.UNKNOWN;
			case ADD:
				return CoreEditOperation.ADD;
			case UPDATE:
				return CoreEditOperation.UPDATE;
			case DELETE:
				return CoreEditOperation.DELETE;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EditResult.EditOperation " + editOperation + " to CoreEditOperation not supported.");
		}
	}

	/**
	 * Converts the error domain carried by a runtime exception. An unmapped core domain throws
	 * UnsupportedOperationException, so a caller building an exception from core data gets that
	 * exception instead.
	 */
	public static ArcGISRuntimeException.ErrorDomain convertToPublic(CoreErrorDomainType coreErrorDomainType) {
		switch (coreErrorDomainType) {
			case UNKNOWN:
				return ArcGISRuntimeException.ErrorDomain.UNKNOWN;
			case ARCGISRUNTIME:
				return ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME;
			case ARCGISSERVER:
				return ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreErrorDomainType " + coreErrorDomainType + " to ArcGISRuntimeException.ErrorDomain not supported.");
		}
	}

	/**
	 * Inverse of the method above. ARCGIS_RUNTIME and ARCGIS_SERVER lose their underscores on the
	 * core side.
	 */
	public static CoreErrorDomainType convertToInternal(ArcGISRuntimeException.ErrorDomain errorDomain) {
		switch (errorDomain) {
			case UNKNOWN:
				return CoreErrorDomainType.UNKNOWN;
			case ARCGIS_RUNTIME:
				return CoreErrorDomainType.ARCGISRUNTIME;
			case ARCGIS_SERVER:
				return CoreErrorDomainType.ARCGISSERVER;
			default:
				throw new UnsupportedOperationException(
					"Conversion from ArcGISRuntimeException.ErrorDomain " + errorDomain + " to CoreErrorDomainType not supported.");
		}
	}

	/**
	 * USEREDUCEDFONTSSERVICE maps to USE_REDUCED_FONTS_SERVICE. Only the two listed options
	 * convert, and any other value throws.
	 */
	public static EsriVectorTilesDownloadOption convertToPublic(CoreEsriVectorTilesDownloadOption coreEsriVectorTilesDownloadOption) {
		switch (coreEsriVectorTilesDownloadOption) {
			case USEORIGINALSERVICE:
				return EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
			case USEREDUCEDFONTSSERVICE:
				return EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
			default:
				throw new UnsupportedOperationException("Conversion from CoreEsriVectorTilesDownloadOption " + coreEsriVectorTilesDownloadOption + " to EsriVectorTilesDownloadOption not supported.");
		}
	}

	/**
	 * Inverse of the method above. It must stay symmetric with it so an option read back from the
	 * core equals the one that was set.
	 */
	public static CoreEsriVectorTilesDownloadOption convertToInternal(EsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
		switch (esriVectorTilesDownloadOption) {
			case USE_ORIGINAL_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
			case USE_REDUCED_FONTS_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
			default:
				throw new UnsupportedOperationException("Conversion from EsriVectorTilesDownloadOption " + esriVectorTilesDownloadOption + " to CoreEsriVectorTilesDownloadOption not supported.");
		}
	}


    ////////////////////////////////////////////////////////////////////////////////
    // ExpirationType <=> CoreExpirationType
    ////////////////////////////////////////////////////////////////////////////////

    public static ExpirationType convertToPublic(CoreExpirationType coreExpirationType)
    {

        // Maps each core constant to the public constant with the same words, where the public
        // name separates them with underscores. Every converter in this class is an overload of
        // convertToPublic or convertToInternal, and the compiler picks one by parameter type. A
        // bare null literal argument matches every overload and will not compile.
        ExpirationType expirationType;

        // Switching on an enum reads its ordinal, so a null argument throws NullPointerException
        // here before any case is tried. Callers must pass a non-null value.
        switch (coreExpirationType)
        {
            case ALLOWEXPIREDACCESS:
                expirationType = ExpirationType.ALLOW_EXPIRED_ACCESS;
                break;
            case PREVENTEXPIREDACCESS:
                expirationType = ExpirationType.PREVENT_EXPIRED_ACCESS;
                break;
            // Reached only by a CoreExpirationType constant not listed above. The message names
            // that constant, so the failure shows which mapping is absent.
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreExpirationType " + coreExpirationType + " to ExpirationType not supported."
                        + "");
        }

        // Every case above either assigns the result or throws, which is why the local is
        // definitely assigned here without an initial value.
        return expirationType;
    }

    /**
     * Inverse of convertToPublic(CoreExpirationType), so converting one way and back returns the
     * input. A constant added to either enum needs a case in both methods, or the unmatched
     * direction throws in its default branch.
     */
    public static CoreExpirationType convertToInternal(ExpirationType expirationType)
    {

        CoreExpirationType coreExpirationType;

        switch (expirationType)
        {
            case ALLOW_EXPIRED_ACCESS:
                coreExpirationType = CoreExpirationType.ALLOWEXPIREDACCESS;
                break;
            case PREVENT_EXPIRED_ACCESS:
                coreExpirationType = CoreExpirationType.PREVENTEXPIREDACCESS;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from ExpirationType " + expirationType + " to CoreExpirationType not supported."
                        + "");
        }

        // The local has no initial value, so the compiler rejects any new case that neither
        // assigns it nor throws.
        return coreExpirationType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Renderer.SceneProperties.ExtrusionMode <=> CoreExtrusionMode
    ////////////////////////////////////////////////////////////////////////////////

    public static Renderer.SceneProperties.ExtrusionMode convertToPublic(CoreExtrusionMode coreExtrusionMode)
    {

        // Five core modes map one to one: ABSOLUTEHEIGHT becomes ABSOLUTE_HEIGHT and BASEHEIGHT
        // becomes BASE_HEIGHT, and the rest keep their names.
        Renderer.SceneProperties.ExtrusionMode extrusionMode;

        switch (coreExtrusionMode)
        {
            case NONE:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.NONE;
                break;
            case MINIMUM:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.MINIMUM;
                break;
            case MAXIMUM:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.MAXIMUM;
                break;
            case ABSOLUTEHEIGHT:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.ABSOLUTE_HEIGHT;
                break;
            case BASEHEIGHT:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.BASE_HEIGHT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreExtrusionMode " + coreExtrusionMode
                    + " to Renderer.SceneProperties.ExtrusionMode not supported." + "");
        }

        // Assigned on every non-throwing path through the switch.
        return extrusionMode;
    }

    public static CoreExtrusionMode convertToInternal(Renderer.SceneProperties.ExtrusionMode extrusionMode)
    {

        // Inverse of the extrusion mapping above. A null mode throws NullPointerException at the
        // switch.
        CoreExtrusionMode coreExtrusionMode;

        switch (extrusionMode)
        {
            case NONE:
                coreExtrusionMode = CoreExtrusionMode.NONE;
                break;
            case MINIMUM:
                coreExtrusionMode = CoreExtrusionMode.MINIMUM;
                break;
            case MAXIMUM:
                coreExtrusionMode = CoreExtrusionMode.MAXIMUM;
                break;
            case ABSOLUTE_HEIGHT:
                coreExtrusionMode = CoreExtrusionMode.ABSOLUTEHEIGHT;
                break;
            case BASE_HEIGHT:
                coreExtrusionMode = CoreExtrusionMode.BASEHEIGHT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from Renderer.SceneProperties.ExtrusionMode " + extrusionMode
                        + " to CoreExtrusionMode not supported." + "");
        }

        return coreExtrusionMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FeatureLayer.RenderingMode <=> CoreFeatureRenderingMode
    ////////////////////////////////////////////////////////////////////////////////

    public static FeatureLayer.RenderingMode convertToPublic(CoreFeatureRenderingMode coreFeatureRenderingMode)
    {

        // The three rendering modes keep identical names on both sides, so only the enum type
        // changes.
        FeatureLayer.RenderingMode renderingMode;

        switch (coreFeatureRenderingMode)
        {
            case AUTOMATIC:
                renderingMode = FeatureLayer.RenderingMode.AUTOMATIC;
                break;
            case STATIC:
                renderingMode = FeatureLayer.RenderingMode.STATIC;
                break;
            case DYNAMIC:
                renderingMode = FeatureLayer.RenderingMode.DYNAMIC;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureRenderingMode " + coreFeatureRenderingMode
                        + " to FeatureLayer.RenderingMode not supported." + "");
        }

        return renderingMode;
    }

    public static CoreFeatureRenderingMode convertToInternal(FeatureLayer.RenderingMode renderingMode)
    {

        // Inverse of convertToPublic(CoreFeatureRenderingMode). Each case ends with break, so no
        // case falls through into the next.
        CoreFeatureRenderingMode coreFeatureRenderingMode;

        switch (renderingMode)
        {
            case AUTOMATIC:
                coreFeatureRenderingMode = CoreFeatureRenderingMode.AUTOMATIC;
                break;
            case STATIC:
                coreFeatureRenderingMode = CoreFeatureRenderingMode.STATIC;
                break;
            case DYNAMIC:
                coreFeatureRenderingMode = CoreFeatureRenderingMode.DYNAMIC;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FeatureLayer.RenderingMode " + renderingMode
                        + " to CoreFeatureRenderingMode not supported." + "");
        }

        // Assigned on every non-throwing path through the switch.
        return coreFeatureRenderingMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // ServiceFeatureTable.FeatureRequestMode <=> CoreFeatureRequestMode
    ////////////////////////////////////////////////////////////////////////////////

    public static ServiceFeatureTable.FeatureRequestMode convertToPublic(CoreFeatureRequestMode coreFeatureRequestMode)
    {

        ServiceFeatureTable.FeatureRequestMode featureRequestMode;

        switch (coreFeatureRequestMode)
        {
            // UNDEFINED is carried across as a value of its own rather than rejected, so it
            // survives a round trip through both methods.
            case UNDEFINED:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.UNDEFINED;
                break;
            case ONINTERACTIONCACHE:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;
                break;
            case ONINTERACTIONNOCACHE:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_NO_CACHE;
                break;
            case MANUALCACHE:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureRequestMode " + coreFeatureRequestMode
                        + " to ServiceFeatureTable.FeatureRequestMode not supported." + "");
        }

        return featureRequestMode;
    }

    /**
     * Inverse of convertToPublic(CoreFeatureRequestMode). All four public constants, UNDEFINED
     * included, have a core counterpart, so only a constant missing from these cases throws.
     */
    public static CoreFeatureRequestMode convertToInternal(ServiceFeatureTable.FeatureRequestMode featureRequestMode)
    {

        CoreFeatureRequestMode coreFeatureRequestMode;

        switch (featureRequestMode)
        {
            case UNDEFINED:
                coreFeatureRequestMode = CoreFeatureRequestMode.UNDEFINED;
                break;
            case ON_INTERACTION_CACHE:
                coreFeatureRequestMode = CoreFeatureRequestMode.ONINTERACTIONCACHE;
                break;
            case ON_INTERACTION_NO_CACHE:
                coreFeatureRequestMode = CoreFeatureRequestMode.ONINTERACTIONNOCACHE;
                break;
            case MANUAL_CACHE:
                coreFeatureRequestMode = CoreFeatureRequestMode.MANUALCACHE;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from ServiceFeatureTable.FeatureRequestMode " + featureRequestMode
                        + " to CoreFeatureRequestMode not supported." + "");
        }

        return coreFeatureRequestMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FeatureServiceSessionType <=> CoreFeatureServiceSessionType
    ////////////////////////////////////////////////////////////////////////////////

    public static FeatureServiceSessionType convertToPublic(
        CoreFeatureServiceSessionType coreFeatureServiceSessionType)
    {

        // TRANSIENT and PERSISTENT keep the same names on both sides. Any other core session type
        // throws.
        FeatureServiceSessionType featureServiceSessionType;

        switch (coreFeatureServiceSessionType)
        {
            case TRANSIENT:
                featureServiceSessionType = FeatureServiceSessionType.TRANSIENT;
                break;
            case PERSISTENT:
                featureServiceSessionType = FeatureServiceSessionType.PERSISTENT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureServiceSessionType " + coreFeatureServiceSessionType
                        + " to FeatureServiceSessionType not supported." + "");
        }

        return featureServiceSessionType;
    }

    public static CoreFeatureServiceSessionType convertToInternal(
        FeatureServiceSessionType featureServiceSessionType)
    {

        // Inverse of convertToPublic(CoreFeatureServiceSessionType).
        CoreFeatureServiceSessionType coreFeatureServiceSessionType;

        switch (featureServiceSessionType)
        {
            case TRANSIENT:
                coreFeatureServiceSessionType = CoreFeatureServiceSessionType.TRANSIENT;
                break;
            case PERSISTENT:
                coreFeatureServiceSessionType = CoreFeatureServiceSessionType.PERSISTENT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FeatureServiceSessionType " + featureServiceSessionType
                        + " to CoreFeatureServiceSessionType not supported." + "");
        }

        return coreFeatureServiceSessionType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FeatureTilingMode <=> CoreFeatureTilingMode
    ////////////////////////////////////////////////////////////////////////////////

    public static FeatureTilingMode convertToPublic(CoreFeatureTilingMode coreFeatureTilingMode)
    {

        // ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED pairs with
        // ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED, not with ENABLED_WHEN_SUPPORTED. The case
        // order has no effect on the result.
        FeatureTilingMode featureTilingMode;

        switch (coreFeatureTilingMode)
        {
            case ENABLEDWHENSUPPORTED:
                featureTilingMode = FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
                break;
            case DISABLED:
                featureTilingMode = FeatureTilingMode.DISABLED;
                break;
            case ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED:
                featureTilingMode = FeatureTilingMode.ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureTilingMode " + coreFeatureTilingMode
                        + " to FeatureTilingMode not supported." + "");
        }

        return featureTilingMode;
    }

    public static CoreFeatureTilingMode convertToInternal(FeatureTilingMode featureTilingMode)
    {

        // Inverse of convertToPublic(CoreFeatureTilingMode). The two ENABLED constants must stay
        // matched by their full names.
        CoreFeatureTilingMode coreFeatureTilingMode;

        switch (featureTilingMode)
        {
            case ENABLED_WHEN_SUPPORTED:
                coreFeatureTilingMode = CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
                break;
            case DISABLED:
                coreFeatureTilingMode = CoreFeatureTilingMode.DISABLED;
                break;
            case ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED:
                coreFeatureTilingMode = CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FeatureTilingMode " + featureTilingMode
                        + " to CoreFeatureTilingMode not supported." + "");
        }

        return coreFeatureTilingMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceEnterExitSpatialRelationship <=> CoreFenceEnterExitSpatialRelationship
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceEnterExitSpatialRelationship convertToPublic(
        CoreFenceEnterExitSpatialRelationship coreFenceEnterExitSpatialRelationship)
    {

        FenceEnterExitSpatialRelationship fenceEnterExitSpatialRelationship;

        // The core names run words together, so ENTERINTERSECTSANDEXITDOESNOTINTERSECT pairs with
        // ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT. The two CONTAINS constants differ only in
        // their exit half, DOESNOTCONTAIN against DOESNOTINTERSECT, so each case must keep that
        // half when edited.
        switch (coreFenceEnterExitSpatialRelationship)
        {
            case ENTERINTERSECTSANDEXITDOESNOTINTERSECT:
                fenceEnterExitSpatialRelationship = FenceEnterExitSpatialRelationship
                    .ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
                break;
            case ENTERCONTAINSANDEXITDOESNOTCONTAIN:
                fenceEnterExitSpatialRelationship = FenceEnterExitSpatialRelationship
                    .ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
                break;
            case ENTERCONTAINSANDEXITDOESNOTINTERSECT:
                fenceEnterExitSpatialRelationship = FenceEnterExitSpatialRelationship
                    .ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceEnterExitSpatialRelationship " + coreFenceEnterExitSpatialRelationship
                        + " to FenceEnterExitSpatialRelationship not supported." + "");
        }

        return fenceEnterExitSpatialRelationship;
    }

    public static CoreFenceEnterExitSpatialRelationship convertToInternal(
        FenceEnterExitSpatialRelationship fenceEnterExitSpatialRelationship)
    {

        CoreFenceEnterExitSpatialRelationship coreFenceEnterExitSpatialRelationship;

        // Mirror of the mapping above, with the same pairing of the two CONTAINS constants by
        // their exit half.
        switch (fenceEnterExitSpatialRelationship)
        {
            case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT:
                coreFenceEnterExitSpatialRelationship = CoreFenceEnterExitSpatialRelationship
                    .ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
                break;
            case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN:
                coreFenceEnterExitSpatialRelationship = CoreFenceEnterExitSpatialRelationship
                    .ENTERCONTAINSANDEXITDOESNOTCONTAIN;
                break;
            case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT:
                coreFenceEnterExitSpatialRelationship = CoreFenceEnterExitSpatialRelationship
                    .ENTERCONTAINSANDEXITDOESNOTINTERSECT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceEnterExitSpatialRelationship " + fenceEnterExitSpatialRelationship
                        + " to CoreFenceEnterExitSpatialRelationship not supported." + "");
        }

        return coreFenceEnterExitSpatialRelationship;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceGeotriggerFeedAccuracyMode <=> CoreFenceGeotriggerFeedAccuracyMode
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceGeotriggerFeedAccuracyMode convertToPublic(
        CoreFenceGeotriggerFeedAccuracyMode coreFenceGeotriggerFeedAccuracyMode)
    {

        // USEGEOMETRY and USEGEOMETRYWITHACCURACY share a prefix. Each enum constant is matched
        // only by its exact case label, so the shared prefix cannot cause a wrong match.
        FenceGeotriggerFeedAccuracyMode fenceGeotriggerFeedAccuracyMode;

        switch (coreFenceGeotriggerFeedAccuracyMode)
        {
            case USEGEOMETRY:
                fenceGeotriggerFeedAccuracyMode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY;
                break;
            case USEGEOMETRYWITHACCURACY:
                fenceGeotriggerFeedAccuracyMode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceGeotriggerFeedAccuracyMode " + coreFenceGeotriggerFeedAccuracyMode
                        + " to FenceGeotriggerFeedAccuracyMode not supported." + "");
        }

        return fenceGeotriggerFeedAccuracyMode;
    }

    public static CoreFenceGeotriggerFeedAccuracyMode convertToInternal(
        FenceGeotriggerFeedAccuracyMode fenceGeotriggerFeedAccuracyMode)
    {

        // Inverse of convertToPublic(CoreFenceGeotriggerFeedAccuracyMode).
        CoreFenceGeotriggerFeedAccuracyMode coreFenceGeotriggerFeedAccuracyMode;

        switch (fenceGeotriggerFeedAccuracyMode)
        {
            case USE_GEOMETRY:
                coreFenceGeotriggerFeedAccuracyMode = CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY;
                break;
            case USE_GEOMETRY_WITH_ACCURACY:
                coreFenceGeotriggerFeedAccuracyMode = CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceGeotriggerFeedAccuracyMode " + fenceGeotriggerFeedAccuracyMode
                        + " to CoreFenceGeotriggerFeedAccuracyMode not supported." + "");
        }

        return coreFenceGeotriggerFeedAccuracyMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceNotificationType <=> CoreFenceNotificationType
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceNotificationType convertToPublic(
        CoreFenceNotificationType coreFenceNotificationType)
    {

        // Notification types keep identical names, ENTERED and EXITED, in both enums.
        FenceNotificationType fenceNotificationType;

        switch (coreFenceNotificationType)
        {
            case ENTERED:
                fenceNotificationType = FenceNotificationType.ENTERED;
                break;
            case EXITED:
                fenceNotificationType = FenceNotificationType.EXITED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceNotificationType " + coreFenceNotificationType
                        + " to FenceNotificationType not supported." + "");
        }

        return fenceNotificationType;
    }

    public static CoreFenceNotificationType convertToInternal(
        FenceNotificationType fenceNotificationType)
    {

        // Inverse of convertToPublic(CoreFenceNotificationType).
        CoreFenceNotificationType coreFenceNotificationType;

        switch (fenceNotificationType)
        {
            case ENTERED:
                coreFenceNotificationType = CoreFenceNotificationType.ENTERED;
                break;
            case EXITED:
                coreFenceNotificationType = CoreFenceNotificationType.EXITED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceNotificationType " + fenceNotificationType
                        + " to CoreFenceNotificationType not supported." + "");
        }

        return coreFenceNotificationType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceRuleType <=> CoreFenceRuleType
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceRuleType convertToPublic(CoreFenceRuleType coreFenceRuleType)
    {

        // ENTEROREXIT becomes ENTER_OR_EXIT, and ENTER and EXIT keep their names. ENTER_OR_EXIT is
        // a constant of its own, not a combination of the other two.
        FenceRuleType fenceRuleType;

        switch (coreFenceRuleType)
        {
            case ENTER:
                fenceRuleType = FenceRuleType.ENTER;
                break;
            case EXIT:
                fenceRuleType = FenceRuleType.EXIT;
                break;
            case ENTEROREXIT:
                fenceRuleType = FenceRuleType.ENTER_OR_EXIT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceRuleType " + coreFenceRuleType
                        + " to FenceRuleType not supported." + "");
        }

        return fenceRuleType;
    }

    public static CoreFenceRuleType convertToInternal(FenceRuleType fenceRuleType)
    {

        // Inverse of convertToPublic(CoreFenceRuleType). A null rule type throws
        // NullPointerException at the switch instead of reaching the default branch.
        CoreFenceRuleType coreFenceRuleType;

        switch (fenceRuleType)
        {
            case ENTER:
                coreFenceRuleType = CoreFenceRuleType.ENTER;
                break;
            case EXIT:
                coreFenceRuleType = CoreFenceRuleType.EXIT;
                break;
            case ENTER_OR_EXIT:
                coreFenceRuleType = CoreFenceRuleType.ENTEROREXIT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceRuleType " + fenceRuleType
                        + " to CoreFenceRuleType not supported." + "");
        }

        return coreFenceRuleType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Field.Type <=> CoreFieldType
    ////////////////////////////////////////////////////////////////////////////////

    public static Field.Type convertToPublic(CoreFieldType coreFieldType)
    {

        Field.Type type;

        // Core names give bit widths and public names give Java type names. INT16 becomes SHORT,
        // INT32 becomes INTEGER, INT64 becomes LONG, FLOAT32 becomes FLOAT and FLOAT64 becomes
        // DOUBLE. A core INT32 field therefore reports Field.Type.INTEGER.
        switch (coreFieldType)
        {
            // UNKNOWN is an ordinary mapping and does not throw. Only a constant missing from this
            // list reaches the default branch.
            case UNKNOWN:
                type = Field.Type.UNKNOWN;
                break;
            case INT16:
                type = Field.Type.SHORT;
                break;
            case INT32:
                type = Field.Type.INTEGER;
                break;
            case INT64:
                type = Field.Type.LONG;
                break;
            case GUID:
                type = Field.Type.GUID;
                break;
            case FLOAT32:
                type = Field.Type.FLOAT;
                break;
            case FLOAT64:
                type = Field.Type.DOUBLE;
                break;
            case DATE:
                type = Field.Type.DATE;
                break;
            case TEXT:
                type = Field.Type.TEXT;
                break;
            case OID:
                type = Field.Type.OID;
                break;
            case GLOBALID:
                type = Field.Type.GLOBALID;
                break;
            case BLOB:
                type = Field.Type.BLOB;
                break;
            case GEOMETRY:
                type = Field.Type.GEOMETRY;
                break;
            case RASTER:
                type = Field.Type.RASTER;
                break;
            case XML:
                type = Field.Type.XML;
                break;
            // The three constants from here down keep the same words but gain underscores:
            // DATEONLY becomes DATE_ONLY, TIMEONLY becomes TIME_ONLY and TIMESTAMPOFFSET becomes
            // TIMESTAMP_OFFSET. Plain DATE maps to DATE and stays separate from DATE_ONLY.
            case DATEONLY:
                type = Field.Type.DATE_ONLY;
                break;
            case TIMEONLY:
                type = Field.Type.TIME_ONLY;
                break;
            case TIMESTAMPOFFSET:
                type = Field.Type.TIMESTAMP_OFFSET;
                break;
            // An unlisted CoreFieldType throws rather than falling back to Field.Type.UNKNOWN.
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFieldType " + coreFieldType
                        + " to Field.Type not supported." + "");
        }

        // Assigned on every non-throwing path through the switch. The default branch throws, so no
        // unassigned value can be returned.
        return type;
    }



  /**
   * Converts a Field.Type enum value to a CoreFieldType enum value.
   *
   * @param fieldType The field type in enum form.
   * @return The equivalent field type as a CoreFieldType enum instance. Exceptions will be thrown if the public type
   * cannot be converted down to a CoreFieldType.
   */
  public static CoreFieldType convertToInternal(final Field.Type fieldType) {

    // On the core side the names carry the width, so SHORT maps to INT16, INTEGER to INT32, LONG
    // to INT64, FLOAT to FLOAT32 and DOUBLE to FLOAT64. A Field.Type constant without a case here
    // falls to the default and throws.
    CoreFieldType result;
    // Switching on a null enum reference throws NullPointerException before any case is tested, so
    // a null argument never reaches the default branch. The same holds for every enum switch in
    // this class.
    switch (fieldType) {
      case UNKNOWN:
        result = CoreFieldType.UNKNOWN;
        break;

      case SHORT:
        result = CoreFieldType.INT16;
        break;

      case INTEGER:
        result = CoreFieldType.INT32;
        break;

      case LONG:
        result = CoreFieldType.INT64;
        break;

      case GUID:
        result = CoreFieldType.GUID;
        break;

      case FLOAT:
        result = CoreFieldType.FLOAT32;
        break;

      case DOUBLE:
        result = CoreFieldType.FLOAT64;
        break;

      case DATE:
        result = CoreFieldType.DATE;
        break;

      case TEXT:
        result = CoreFieldType.TEXT;
        break;

      case OID:
        result = CoreFieldType.OID;
        break;

      case GLOBALID:
        result = CoreFieldType.GLOBALID;
        break;

      case BLOB:
        result = CoreFieldType.BLOB;
        break;

      case GEOMETRY:
        result = CoreFieldType.GEOMETRY;
        break;

      case RASTER:
        result = CoreFieldType.RASTER;
        break;

      case XML:
        result = CoreFieldType.XML;
        break;

      case DATE_ONLY:
        result = CoreFieldType.DATEONLY;
        break;

      case TIME_ONLY:
        result = CoreFieldType.TIMEONLY;
        break;

      case TIMESTAMP_OFFSET:
        result = CoreFieldType.TIMESTAMPOFFSET;
        break;

      // Reached only by a non-null Field.Type constant with no case above.
      // UnsupportedOperationException is unchecked, so callers are not forced to handle it.
      default:
        throw new UnsupportedOperationException(
            "Conversion from Field.Type " + fieldType + " to CoreFieldType not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreFontDecoration enum value to a TextSymbol.FontDecoration enum value.
   *
   * @param decoration The font decoration in enum form.
   * @return The equivalent font decoration as a TextSymbol.FontDecoration enum instance. Exceptions will be thrown if
   * the core type cannot be converted to a TextSymbol.FontDecoration.
   */
  public static TextSymbol.FontDecoration convertToPublic(final CoreFontDecoration decoration) {

    TextSymbol.FontDecoration result;
    // Core and public constant names differ in their underscores (LINETHROUGH against
    // LINE_THROUGH). Looking up a constant with Enum.valueOf and the other type's name would throw
    // IllegalArgumentException, so each pair is listed explicitly.
    switch (decoration) {
      case LINETHROUGH:
        result = TextSymbol.FontDecoration.LINE_THROUGH;
        break;
      case NONE:
        result = TextSymbol.FontDecoration.NONE;
        break;
      case UNDERLINE:
        result = TextSymbol.FontDecoration.UNDERLINE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontDecoration " + decoration
            + " to TextSymbol.FontDecoration not supported.");
    }
    return result;
  }

  /**
   * Converts a TextSymbol.FontDecoration enum value to a CoreFontDecoration enum value.
   *
   * @param decoration The font decoration in enum form.
   * @return The equivalent font decoration as a CoreFontDecoration enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreFontDecoration.
   */
  public static CoreFontDecoration convertToInternal(final TextSymbol.FontDecoration decoration) {

    CoreFontDecoration result;
    // This must stay the inverse of convertToPublic(CoreFontDecoration), so converting a value one
    // way and back returns the constant it started as. A constant added to either enum needs a
    // case in both methods.
    switch (decoration) {
      case LINE_THROUGH:
        result = CoreFontDecoration.LINETHROUGH;
        break;
      case NONE:
        result = CoreFontDecoration.NONE;
        break;
      case UNDERLINE:
        result = CoreFontDecoration.UNDERLINE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontDecoration " + decoration
            + " to CoreFontDecoration not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreFontStyle enum value to a TextSymbol.FontStyle enum value.
   *
   * @param style The font style in enum form.
   * @return The equivalent font style as a TextSymbol.FontStyle enum instance. Exceptions will be thrown if the core
   * type cannot be converted to a TextSymbol.FontStyle.
   */
  public static TextSymbol.FontStyle convertToPublic(final CoreFontStyle style) {

    TextSymbol.FontStyle result;
    switch (style) {
      case ITALIC:
        result = TextSymbol.FontStyle.ITALIC;
        break;
      case NORMAL:
        result = TextSymbol.FontStyle.NORMAL;
        break;
      case OBLIQUE:
        result = TextSymbol.FontStyle.OBLIQUE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreFontStyle " + style + " to TextSymbol.FontStyle not supported.");
    }
    return result;
  }

  /**
   * Converts a TextSymbol.FontStyle enum value to a CoreFontStyle enum value.
   *
   * @param style The font style in enum form.
   * @return The equivalent font style as a CoreFontStyle enum instance. Exceptions will be thrown if the public type
   * cannot be converted down to a CoreFontStyle.
   */
  public static CoreFontStyle convertToInternal(final TextSymbol.FontStyle style) {

    CoreFontStyle result;
    switch (style) {
      case ITALIC:
        result = CoreFontStyle.ITALIC;
        break;
      case NORMAL:
        result = CoreFontStyle.NORMAL;
        break;
      case OBLIQUE:
        result = CoreFontStyle.OBLIQUE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from TextSymbol.FontStyle " + style + " to CoreFontStyle not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreFontWeight enum value to a TextSymbol.FontWeight enum value.
   *
   * @param weight The font weight in enum form.
   * @return The equivalent font weight as a TextSymbol.FontWeight enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a TextSymbol.FontWeight.
   */
  public static TextSymbol.FontWeight convertToPublic(final CoreFontWeight weight) {

    TextSymbol.FontWeight result;
    // Only BOLD and NORMAL are mapped. Any other core weight falls to the default and throws.
    switch (weight) {
      case BOLD:
        result = TextSymbol.FontWeight.BOLD;
        break;
      case NORMAL:
        result = TextSymbol.FontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreFontWeight " + weight + " to TextSymbol.FontWeight not supported.");
    }
    return result;
  }

  /**
   * Converts a TextSymbol.FontWeight enum value to a CoreFontWeight enum value.
   *
   * @param weight The font weight in enum form.
   * @return The equivalent font weight as a CoreFontWeight enum instance. Exceptions will be thrown if the public type
   * cannot be converted down to a CoreFontWeight.
   */
  public static CoreFontWeight convertToInternal(final TextSymbol.FontWeight weight) {

    CoreFontWeight result;
    switch (weight) {
      case BOLD:
        result = CoreFontWeight.BOLD;
        break;
      case NORMAL:
        result = CoreFontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from TextSymbol.FontWeight " + weight + " to CoreFontWeight not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGARSConversionMode enum value to a CoordinateFormatter.GarsConversionMode enum value.
   *
   * @param mode The conversion mode in enum form.
   * @return The equivalent conversion mode as a CoordinateFormatter.GarsConversionMode enum instance. Exceptions will
   * be thrown if the core type cannot be converted to a CoordinateFormatter.GarsConversionMode.
   */
  public static CoordinateFormatter.GarsConversionMode convertToPublic(final CoreGARSConversionMode mode) {

    CoordinateFormatter.GarsConversionMode result;
    // LOWERLEFT becomes LOWER_LEFT, while CENTER keeps its name. Any other core mode throws.
    switch (mode) {
      case CENTER:
        result = CoordinateFormatter.GarsConversionMode.CENTER;
        break;
      case LOWERLEFT:
        result = CoordinateFormatter.GarsConversionMode.LOWER_LEFT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGARSConversionMode " + mode
            + " to CoordinateFormatter.GarsConversionMode not supported.");
    }
    return result;
  }

  /**
   * Converts a CoordinateFormatter.GarsConversionMode enum value to a CoreGARSConversionMode enum value.
   *
   * @param mode The conversion mode in enum form.
   * @return The equivalent conversion mode as a CoreGARSConversionMode enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreGARSConversionMode.
   */
  public static CoreGARSConversionMode convertToInternal(final CoordinateFormatter.GarsConversionMode mode) {

    CoreGARSConversionMode result;
    switch (mode) {
      case CENTER:
        result = CoreGARSConversionMode.CENTER;
        break;
      case LOWER_LEFT:
        result = CoreGARSConversionMode.LOWERLEFT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoordinateFormatter.GarsConversionMode " + mode
            + " to CoreGARSConversionMode not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGenerateLayerQueryOption enum value to a GenerateLayerOption.QueryOption enum value.
   *
   * @param queryOption The query option to be converted in enum form.
   * @return The equivalent query option as a GenerateLayerOption.QueryOption enum instance. Exceptions will be thrown
   * if the core type cannot be converted to a GenerateLayerOption.QueryOption.
   */
  public static GenerateLayerOption.QueryOption convertToPublic(final CoreGenerateLayerQueryOption queryOption) {

    GenerateLayerOption.QueryOption result;
    switch (queryOption) {
      case ALL:
        result = GenerateLayerOption.QueryOption.ALL;
        break;
      case NONE:
        result = GenerateLayerOption.QueryOption.NONE;
        break;
      // USEFILTER maps to USE_FILTER, while ALL and NONE keep their names on both sides.
      case USEFILTER:
        result = GenerateLayerOption.QueryOption.USE_FILTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateLayerQueryOption " + queryOption
            + " to GenerateLayerOption.QueryOption not supported.");
    }
    return result;
  }

  /**
   * Converts a GenerateLayerOption.QueryOption enum value to a CoreGenerateLayerQueryOption enum value.
   *
   * @param queryOption The query option to be converted in enum form.
   * @return The equivalent query option as a CoreGenerateLayerQueryOption enum instance. Exceptions will be thrown if
   * the public type cannot be converted down to a CoreGenerateLayerQueryOption.
   */
  public static CoreGenerateLayerQueryOption convertToInternal(final GenerateLayerOption.QueryOption queryOption) {

    CoreGenerateLayerQueryOption result;
    switch (queryOption) {
      case ALL:
        result = CoreGenerateLayerQueryOption.ALL;
        break;
      case NONE:
        result = CoreGenerateLayerQueryOption.NONE;
        break;
      case USE_FILTER:
        result = CoreGenerateLayerQueryOption.USEFILTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateLayerOption.QueryOption " + queryOption
            + " to CoreGenerateLayerQueryOption not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGenerateOfflineMapUpdateMode enum value to a GenerateOfflineMapUpdateMode enum value.
   *
   * @param updateMode The update mode in enum form.
   * @return The equivalent update mode as a GenerateOfflineMapUpdateMode enum instance. Exceptions will be thrown if
   * the core type cannot be converted to a GenerateOfflineMapUpdateMode.
   */
  public static GenerateOfflineMapUpdateMode convertToPublic(final CoreGenerateOfflineMapUpdateMode updateMode) {

    GenerateOfflineMapUpdateMode result;
    switch (updateMode) {
      // The core names run words together (SYNCWITHFEATURESERVICES), and the public names separate
      // them with underscores.
      case NOUPDATES:
        result = GenerateOfflineMapUpdateMode.NO_UPDATES;
        break;
      case SYNCWITHFEATURESERVICES:
        result = GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateOfflineMapUpdateMode " + updateMode
            + " to GenerateOfflineMapUpdateMode not supported.");
    }
    return result;
  }

  /**
   * Converts a GenerateOfflineMapUpdateMode enum value to a CoreGenerateOfflineMapUpdateMode enum value.
   *
   * @param updateMode The update mode in enum form.
   * @return The equivalent update mode as a CoreGenerateOfflineMapUpdateMode enum instance. Exceptions will be thrown
   * if the public type cannot be converted down to a CoreGenerateOfflineMapUpdateMode.
   */
  public static CoreGenerateOfflineMapUpdateMode convertToInternal(final GenerateOfflineMapUpdateMode updateMode) {

    CoreGenerateOfflineMapUpdateMode result;
    switch (updateMode) {
      case NO_UPDATES:
        result = CoreGenerateOfflineMapUpdateMode.NOUPDATES;
        break;
      case SYNC_WITH_FEATURE_SERVICES:
        result = CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapUpdateMode " + updateMode
            + " to CoreGenerateOfflineMapUpdateMode not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGeodeticCurveType enum value to a GeodeticCurveType enum value.
   *
   * @param curveType The geodetic curve type in enum form.
   * @return The equivalent geodetic curve type as a GeodeticCurveType enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a GeodeticCurveType.
   */
  public static GeodeticCurveType convertToPublic(final CoreGeodeticCurveType curveType) {

    GeodeticCurveType result;
    switch (curveType) {
      // The five curve types map one to one. Both methods for this enum must list the same five so
      // that a round trip returns the original constant.
      case GEODESIC:
        result = GeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        result = GeodeticCurveType.LOXODROME;
        break;
      case GREATELLIPTIC:
        result = GeodeticCurveType.GREAT_ELLIPTIC;
        break;
      case NORMALSECTION:
        result = GeodeticCurveType.NORMAL_SECTION;
        break;
      case SHAPEPRESERVING:
        result = GeodeticCurveType.SHAPE_PRESERVING;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeodeticCurveType " + curveType + " to GeodeticCurveType not supported.");
    }

    return result;
  }

  /**
   * Converts a GeodeticCurveType enum value to a CoreGeodeticCurveType enum value.
   *
   * @param curveType The geodetic curve type in enum form.
   * @return The equivalent geodetic curve type as a CoreGeodeticCurveType enum instance. Exceptions will be thrown if
   * the public type cannot be converted down to a CoreGeodeticCurveType.
   */
  public static CoreGeodeticCurveType convertToInternal(final GeodeticCurveType curveType) {

    CoreGeodeticCurveType result;
    switch (curveType) {
      case GEODESIC:
        result = CoreGeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        result = CoreGeodeticCurveType.LOXODROME;
        break;
      case GREAT_ELLIPTIC:
        result = CoreGeodeticCurveType.GREATELLIPTIC;
        break;
      case NORMAL_SECTION:
        result = CoreGeodeticCurveType.NORMALSECTION;
        break;
      case SHAPE_PRESERVING:
        result = CoreGeodeticCurveType.SHAPEPRESERVING;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeodeticCurveType " + curveType + " to CoreGeodeticCurveType not supported.");
    }

    return result;
  }

  /**
   * Converts a CoreGeometryBuilderType enum value to a GeometryBuilderType enum value.
   *
   * @param builderType The builder type in enum form.
   * @return The equivalent builder type as a GeometryBuilderType enum instance. Exceptions will be thrown if the core
   * type cannot be converted to a GeometryBuilderType.
   */
  public static GeometryBuilderType convertToPublic(final CoreGeometryBuilderType builderType) {

    GeometryBuilderType result;
    switch (builderType) {
      // Each public builder name adds an underscore before BUILDER, for example MULTIPOINTBUILDER
      // becomes MULTIPOINT_BUILDER.
      case POINTBUILDER:
        result = GeometryBuilderType.POINT_BUILDER;
        break;
      case ENVELOPEBUILDER:
        result = GeometryBuilderType.ENVELOPE_BUILDER;
        break;
      case POLYLINEBUILDER:
        result = GeometryBuilderType.POLYLINE_BUILDER;
        break;
      case POLYGONBUILDER:
        result = GeometryBuilderType.POLYGON_BUILDER;
        break;
      case MULTIPOINTBUILDER:
        result = GeometryBuilderType.MULTIPOINT_BUILDER;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryBuilderType " + builderType + " to GeometryBuilderType not supported.");
    }

    return result;
  }

  /**
   * Converts a GeometryBuilderType enum value to a CoreGeometryBuilderType enum value.
   *
   * @param builderType The builder type in enum form.
   * @return The equivalent builder type as a CoreGeometryBuilderType enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreGeometryBuilderType.
   */
  public static CoreGeometryBuilderType convertToInternal(final GeometryBuilderType builderType) {

    CoreGeometryBuilderType result;
    switch (builderType) {
      case POINT_BUILDER:
        result = CoreGeometryBuilderType.POINTBUILDER;
        break;
      case ENVELOPE_BUILDER:
        result = CoreGeometryBuilderType.ENVELOPEBUILDER;
        break;
      case POLYLINE_BUILDER:
        result = CoreGeometryBuilderType.POLYLINEBUILDER;
        break;
      case POLYGON_BUILDER:
        result = CoreGeometryBuilderType.POLYGONBUILDER;
        break;
      case MULTIPOINT_BUILDER:
        result = CoreGeometryBuilderType.MULTIPOINTBUILDER;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryBuilderType " + builderType + " to CoreGeometryBuilderType not supported.");
    }

    return result;
  }

  /**
   * Converts a CoreGeometryDimension enum value to a GeometryDimension enum value.
   *
   * @param dimension The geometry dimension in enum form.
   * @return The equivalent geometry dimension as a GeometryDimension enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a GeometryDimension.
   */
  public static GeometryDimension convertToPublic(final CoreGeometryDimension dimension) {

    GeometryDimension result;
    switch (dimension) {
      // UNKNOWN is an ordinary constant on both sides and is carried across rather than rejected.
      // Only constants missing from this list throw.
      case POINT:
        result = GeometryDimension.POINT;
        break;
      case CURVE:
        result = GeometryDimension.CURVE;
        break;
      case AREA:
        result = GeometryDimension.AREA;
        break;
      case VOLUME:
        result = GeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        result = GeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryDimension " + dimension + " to GeometryDimension not supported.");
    }

    return result;
  }

  /**
   * Converts a GeometryDimension enum value to a CoreGeometryDimension enum value.
   *
   * @param dimension The geometry dimension in enum form.
   * @return The equivalent geometry dimension as a CoreGeometryDimension enum instance. Exceptions will be thrown if
   * the public type cannot be converted down to a CoreGeometryDimension.
   */
  public static CoreGeometryDimension convertToInternal(final GeometryDimension dimension) {

    CoreGeometryDimension result;
    switch (dimension) {
      case POINT:
        result = CoreGeometryDimension.POINT;
        break;
      case CURVE:
        result = CoreGeometryDimension.CURVE;
        break;
      case AREA:
        result = CoreGeometryDimension.AREA;
        break;
      case VOLUME:
        result = CoreGeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        result = CoreGeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryDimension " + dimension + " to CoreGeometryDimension not supported.");
    }

    return result;
  }

  /**
   * Converts a CoreGeometryEditorScaleMode enum value to a GeometryEditorScaleMode enum value.
   *
   * @param scaleMode The scale mode in enum form.
   * @return The equivalent scale mode as a GeometryEditorScaleMode enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a GeometryEditorScaleMode.
   */
  public static GeometryEditorScaleMode convertToPublic(final CoreGeometryEditorScaleMode scaleMode) {

    GeometryEditorScaleMode result;
    switch (scaleMode) {
      // STRETCH and UNIFORM have identical names on both sides. Any other core mode throws.
      case STRETCH:
        result = GeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        result = GeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryEditorScaleMode " + scaleMode
                + " to GeometryEditorScaleMode not supported."
        );
    }

    return result;
  }

  /**
   * Converts a GeometryEditorScaleMode enum value to a CoreGeometryEditorScaleMode enum value.
   *
   * @param scaleMode The scale mode in enum form.
   * @return The equivalent scale mode as a CoreGeometryEditorScaleMode enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreGeometryEditorScaleMode.
   */
  public static CoreGeometryEditorScaleMode convertToInternal(final GeometryEditorScaleMode scaleMode) {

    CoreGeometryEditorScaleMode result;
    switch (scaleMode) {
      case STRETCH:
        result = CoreGeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        result = CoreGeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryEditorScaleMode " + scaleMode
            + " to CoreGeometryEditorScaleMode not supported.");
    }
    return result;
  }

  /**
   * Converts a EnumSet&lt;ExtendOptions&gt; enum of values to a combinatorial representation
   * of those values as a simple integer.
   *
   * @param extendOptionsSet the EnumSet of ExtendOptions enum values to be combined into a single integer.
   * @return the combinatorial integer value of the given ExtendOptions.
   */
  public static int convertToInternal(final EnumSet<ExtendOptions> extendOptionsSet) {

    // Starts at 0, which is also the value of DEFAULT. A null set, an empty set and a set holding
    // only DEFAULT therefore all produce 0 and cannot be told apart.
    int result = 0;
    // Null is accepted here and treated as no options. The single-enum converters in this class
    // instead throw NullPointerException on null.
    if (extendOptionsSet == null) {
      return result;
    }

    // An EnumSet holds each constant at most once, so no bit is counted twice. Because OR is
    // order-independent, the iteration order does not affect the result.
    for (ExtendOptions extendOption : extendOptionsSet) {
      // Each option contributes its own bit. For example, {RELOCATE_ENDS,
      // DO_NOT_EXTEND_FROM_END_POINT} gives 1 | 16 = 17. No combination is rejected, so
      // KEEP_END_ATTRIBUTES together with NO_END_ATTRIBUTES gives 2 | 4 = 6.
      result |= convertExtendOptionsToInternal(extendOption);
    }

    return result;
  }

  /**
   * Converts a ExtendOptions enum value to a equivalent integer value.
   *
   * @param option the ExtendOptions enum value to convert to integer.
   * @return equivalent enum value as an integer.
   */
  public static int convertExtendOptionsToInternal(final ExtendOptions option) {

    int result = 0;
    // A null option yields 0, the same as DEFAULT, so the result alone cannot show which one was
    // passed.
    if (option == null) {
      return result;
    }

    // bit flags of the core geometry extend options
    switch (option) {
      // DEFAULT sets no bit, so OR-ing it into a combined value leaves that value unchanged.
      case DEFAULT:
        result = 0;
        break;
      // Every option except DEFAULT is a distinct power of two (1, 2, 4, 8, 16), so any OR-ed
      // combination can be split back into its options. A new option needs a bit no other option
      // uses; the next one is 32.
      case RELOCATE_ENDS:
        result = 1;
        break;
      case KEEP_END_ATTRIBUTES:
        result = 2;
        break;
      case NO_END_ATTRIBUTES:
        result = 4;
        break;
      case DO_NOT_EXTEND_FROM_START_POINT:
        result = 8;
        break;
      case DO_NOT_EXTEND_FROM_END_POINT:
        result = 16;
        break;
      // A non-null constant with no case here throws. It does not return 0 the way the null check
      // above does.
      default:
        throw new UnsupportedOperationException(
            "Conversion from ExtendOptions " + option + " to CoreGeometryExtendOptions not supported.");
    }
    return result;
  }

  /**
   * Converts a core geometry value to a public API GeometryOffsetType value.
   *
   * @param offsetType the core geometry offset type as an enum.
   */
  public static GeometryOffsetType convertToPublic(final CoreGeometryOffsetType offsetType) {
    // result is final and assigned once per case. Since the default branch always throws, the
    // compiler rejects any case that reaches the return without assigning it.
    final GeometryOffsetType result;
    // MITERED, BEVELLED, ROUNDED and SQUARED have identical names on both sides. A null offsetType
    // throws NullPointerException at this switch.
    switch (offsetType) {
      case MITERED:
        result = GeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        result = GeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        result = GeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        result = GeometryOffsetType.SQUARED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryOffsetType " + offsetType + " to GeometryOffsetType not supported.");
    }

    return result;
  }



  /**
   * Converts a GeometryOffsetType instance to a CoreGeometryOffsetType instance.
   *
   * @param geometryOffsetType the GeometryOffsetType value
   * @return CoreGeometryOffsetType value, same value as the GeometryOffsetType instance
   */
  public static CoreGeometryOffsetType convertToInternal(GeometryOffsetType geometryOffsetType) {
    // The local is assigned in every case and only read after the switch. Java accepts the final
    // return only because the default branch throws. Removing that throw, or adding a case without
    // an assignment, stops this from compiling.
    CoreGeometryOffsetType coreGeometryOffsetType;
    // Switching on a null enum throws NullPointerException before any case is tried, so a null
    // argument never reaches the UnsupportedOperationException below. The same holds for every
    // converter in this class.
    switch (geometryOffsetType) {
      case MITERED:
        coreGeometryOffsetType = CoreGeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        coreGeometryOffsetType = CoreGeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        coreGeometryOffsetType = CoreGeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        coreGeometryOffsetType = CoreGeometryOffsetType.SQUARED;
        break;
      // This branch runs only when GeometryOffsetType has a constant with no case here. Adding a
      // constant to the public enum therefore compiles cleanly and fails at the first call with
      // that value.
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryOffsetType " + geometryOffsetType + " to CoreGeometryOffsetType not supported.");
    }
    return coreGeometryOffsetType;
  }

  /**
   * Converts a CoreGeometryType instance to a GeometryType instance.
   *
   * @param coreGeometryType the CoreGeometryType value
   * @return GeometryType value, same value as the CoreGeometryType instance
   */
  public static GeometryType convertToPublic(CoreGeometryType coreGeometryType) {
    GeometryType geometryType;
    // Values are matched by constant name, not by ordinal. Reordering the constants of either enum
    // does not change the result, but renaming one requires changing its case.
    switch (coreGeometryType) {
      case POINT:
        geometryType = GeometryType.POINT;
        break;
      case ENVELOPE:
        geometryType = GeometryType.ENVELOPE;
        break;
      case POLYLINE:
        geometryType = GeometryType.POLYLINE;
        break;
      case POLYGON:
        geometryType = GeometryType.POLYGON;
        break;
      case MULTIPOINT:
        geometryType = GeometryType.MULTIPOINT;
        break;
      // UNKNOWN is a normal mapped value, not an error. A core geometry of unknown kind converts
      // to GeometryType.UNKNOWN without throwing.
      case UNKNOWN:
        geometryType = GeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryType " + coreGeometryType + " to GeometryType not supported.");
    }
    return geometryType;
  }

  /**
   * Converts a GeometryType instance to a CoreGeometryType instance.
   *
   * @param geometryType the GeometryType value
   * @return CoreGeometryType value, same value as the GeometryType instance
   */
  public static CoreGeometryType convertToInternal(GeometryType geometryType) {
    CoreGeometryType coreGeometryType;
    // This switch mirrors convertToPublic(CoreGeometryType), so each of the six constants survives
    // a round trip unchanged. For example, POLYLINE becomes CoreGeometryType.POLYLINE, which
    // converts back to GeometryType.POLYLINE. Keep both switches in step when a constant is added.
    switch (geometryType) {
      case POINT:
        coreGeometryType = CoreGeometryType.POINT;
        break;
      case ENVELOPE:
        coreGeometryType = CoreGeometryType.ENVELOPE;
        break;
      case POLYLINE:
        coreGeometryType = CoreGeometryType.POLYLINE;
        break;
      case POLYGON:
        coreGeometryType = CoreGeometryType.POLYGON;
        break;
      case MULTIPOINT:
        coreGeometryType = CoreGeometryType.MULTIPOINT;
        break;
      case UNKNOWN:
        coreGeometryType = CoreGeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryType " + geometryType + " to CoreGeometryType not supported.");
    }
    return coreGeometryType;
  }

  /**
   * Converts a CoreGeoprocessingExecutionType instance to a GeoprocessingParameters.ExecutionType instance.
   *
   * @param coreGeoprocessingExecutionType the CoreGeoprocessingExecutionType value
   * @return GeoprocessingParameters.ExecutionType value, same value as the CoreGeoprocessingExecutionType instance
   */
  public static GeoprocessingParameters.ExecutionType convertToPublic(
      CoreGeoprocessingExecutionType coreGeoprocessingExecutionType) {
    GeoprocessingParameters.ExecutionType executionType;
    // Core constant names drop the underscores of the public names, so ASYNCHRONOUSSUBMIT pairs
    // with ASYNCHRONOUS_SUBMIT. Because the names differ, the pairing has to be written out case
    // by case; a lookup by name such as valueOf would not find a match.
    switch (coreGeoprocessingExecutionType) {
      case ASYNCHRONOUSSUBMIT:
        executionType = GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
        break;
      case SYNCHRONOUSEXECUTE:
        executionType = GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingExecutionType "
            + coreGeoprocessingExecutionType + " to GeoprocessingParameters.ExecutionType not supported.");
    }
    return executionType;
  }

  /**
   * Converts a GeoprocessingParameters.ExecutionType instance to a CoreGeoprocessingExecutionType instance.
   *
   * @param executionType the GeoprocessingParameters.ExecutionType value
   * @return CoreGeoprocessingExecutionType value, same value as the GeoprocessingParameters.ExecutionType instance
   */
  public static CoreGeoprocessingExecutionType convertToInternal(
      GeoprocessingParameters.ExecutionType executionType) {
    CoreGeoprocessingExecutionType coreGeoprocessingExecutionType;
    // This mirrors convertToPublic(CoreGeoprocessingExecutionType), so both execution types
    // round-trip to the same constant.
    switch (executionType) {
      case ASYNCHRONOUS_SUBMIT:
        coreGeoprocessingExecutionType = CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
        break;
      case SYNCHRONOUS_EXECUTE:
        coreGeoprocessingExecutionType = CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameters.ExecutionType "
            + executionType + " to CoreGeoprocessingExecutionType not supported.");
    }
    return coreGeoprocessingExecutionType;
  }

  /**
   * Converts a CoreGeoprocessingLinearUnits instance to a GeoprocessingLinearUnit.Unit instance.
   *
   * @param coreGeoprocessingLinearUnits the CoreGeoprocessingLinearUnits value
   * @return GeoprocessingLinearUnit.Unit value, same value as the CoreGeoprocessingLinearUnits instance
   */
  public static GeoprocessingLinearUnit.Unit convertToPublic(
      CoreGeoprocessingLinearUnits coreGeoprocessingLinearUnits) {
    GeoprocessingLinearUnit.Unit unit;
    // Only the unit label is converted; no magnitude is scaled here. Eleven units are mapped one
    // to one, and any other core constant throws.
    switch (coreGeoprocessingLinearUnits) {
      case CENTIMETER:
        unit = GeoprocessingLinearUnit.Unit.CENTIMETER;
        break;
      case DECIMETER:
        unit = GeoprocessingLinearUnit.Unit.DECIMETER;
        break;
      case KILOMETER:
        unit = GeoprocessingLinearUnit.Unit.KILOMETER;
        break;
      case METER:
        unit = GeoprocessingLinearUnit.Unit.METER;
        break;
      case MILLIMETER:
        unit = GeoprocessingLinearUnit.Unit.MILLIMETER;
        break;
      // Case labels in an enum switch name constants of the switched type. POINT here is therefore
      // the linear unit, not GeometryType.POINT.
      case POINT:
        unit = GeoprocessingLinearUnit.Unit.POINT;
        break;
      // The US-prefixed core names gain underscores on the public side, so USNAUTICALMILE pairs
      // with US_NAUTICAL_MILE.
      case USNAUTICALMILE:
        unit = GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
        break;
      case USSURVEYFOOT:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
        break;
      case USSURVEYINCH:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
        break;
      case USSURVEYMILE:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
        break;
      case USSURVEYYARD:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingLinearUnits "
            + coreGeoprocessingLinearUnits + " to GeoprocessingLinearUnit.Unit not supported.");
    }
    return unit;
  }

  /**
   * Converts a GeoprocessingLinearUnit.Unit instance to a CoreGeoprocessingLinearUnits instance.
   *
   * @param unit the GeoprocessingLinearUnit.Unit value
   * @return CoreGeoprocessingLinearUnits value, same value as the GeoprocessingLinearUnit.Unit instance
   */
  public static CoreGeoprocessingLinearUnits convertToInternal(GeoprocessingLinearUnit.Unit unit) {
    CoreGeoprocessingLinearUnits coreGeoprocessingLinearUnits;
    // This mirrors convertToPublic(CoreGeoprocessingLinearUnits). The eleven cases must stay
    // paired in both methods, or a unit will convert one way and throw the other.
    switch (unit) {
      case CENTIMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.CENTIMETER;
        break;
      case DECIMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.DECIMETER;
        break;
      case KILOMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.KILOMETER;
        break;
      case METER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.METER;
        break;
      case MILLIMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.MILLIMETER;
        break;
      case POINT:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.POINT;
        break;
      case US_NAUTICAL_MILE:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USNAUTICALMILE;
        break;
      case US_SURVEY_FOOT:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYFOOT;
        break;
      case US_SURVEY_INCH:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYINCH;
        break;
      case US_SURVEY_MILE:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYMILE;
        break;
      case US_SURVEY_YARD:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYYARD;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingLinearUnit.Unit " + unit
            + " to CoreGeoprocessingLinearUnits not supported.");
    }
    return coreGeoprocessingLinearUnits;
  }

  /**
   * Converts a CoreGeoprocessingParameterDirection instance to a GeoprocessingParameterInfo.Direction instance.
   *
   * @param coreGeoprocessingParameterDirection the CoreGeoprocessingParameterDirection value
   * @return GeoprocessingParameterInfo.Direction value, same value as the CoreGeoprocessingParameterDirection instance
   */
  public static GeoprocessingParameterInfo.Direction convertToPublic(
      CoreGeoprocessingParameterDirection coreGeoprocessingParameterDirection) {
    GeoprocessingParameterInfo.Direction direction;
    // Only INPUT and OUTPUT are mapped. Any other core direction ends in
    // UnsupportedOperationException.
    switch (coreGeoprocessingParameterDirection) {
      case INPUT:
        direction = GeoprocessingParameterInfo.Direction.INPUT;
        break;
      case OUTPUT:
        direction = GeoprocessingParameterInfo.Direction.OUTPUT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterDirection "
            + coreGeoprocessingParameterDirection + " to GeoprocessingParameterInfo.Direction not supported.");
    }
    return direction;
  }

  /**
   * Converts a GeoprocessingParameterInfo.Direction instance to a CoreGeoprocessingParameterDirection instance.
   *
   * @param direction the GeoprocessingParameterInfo.Direction value
   * @return CoreGeoprocessingParameterDirection value, same value as the GeoprocessingParameterInfo.Direction instance
   */
  public static CoreGeoprocessingParameterDirection convertToInternal(
      GeoprocessingParameterInfo.Direction direction) {
    CoreGeoprocessingParameterDirection coreGeoprocessingParameterDirection;
    // This mirrors convertToPublic(CoreGeoprocessingParameterDirection), so both directions
    // round-trip unchanged.
    switch (direction) {
      case INPUT:
        coreGeoprocessingParameterDirection = CoreGeoprocessingParameterDirection.INPUT;
        break;
      case OUTPUT:
        coreGeoprocessingParameterDirection = CoreGeoprocessingParameterDirection.OUTPUT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameterInfo.Direction "
            + direction + " to CoreGeoprocessingParameterDirection not supported.");
    }
    return coreGeoprocessingParameterDirection;
  }

  /**
   * Converts a CoreGeoprocessingParameterType instance to a GeoprocessingParameter.Type instance.
   *
   * @param coreGeoprocessingParameterType the CoreGeoprocessingParameterType value
   * @return GeoprocessingParameter.Type value, same value as the CoreGeoprocessingParameterType instance
   */
  public static GeoprocessingParameter.Type convertToPublic(
      CoreGeoprocessingParameterType coreGeoprocessingParameterType) {
    GeoprocessingParameter.Type type;
    // Eleven parameter types are mapped. The public names add underscores between words, so
    // GEOPROCESSINGDATAFILE pairs with GEOPROCESSING_DATA_FILE.
    switch (coreGeoprocessingParameterType) {
      case GEOPROCESSINGBOOLEAN:
        type = GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
        break;
      case GEOPROCESSINGDATAFILE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
        break;
      case GEOPROCESSINGDATE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_DATE;
        break;
      case GEOPROCESSINGDOUBLE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
        break;
      case GEOPROCESSINGFEATURES:
        type = GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
        break;
      case GEOPROCESSINGLINEARUNIT:
        type = GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
        break;
      case GEOPROCESSINGLONG:
        type = GeoprocessingParameter.Type.GEOPROCESSING_LONG;
        break;
      case GEOPROCESSINGMULTIVALUE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
        break;
      case GEOPROCESSINGRASTER:
        type = GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
        break;
      case GEOPROCESSINGSTRING:
        type = GeoprocessingParameter.Type.GEOPROCESSING_STRING;
        break;
      // The unknown parameter type is mapped like any other. Only a core constant absent from this
      // list throws.
      case GEOPROCESSINGUNKNOWNPARAMETER:
        type = GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterType "
            + coreGeoprocessingParameterType + " to GeoprocessingParameter.Type not supported.");
    }
    return type;
  }

  /**
   * Converts a GeoprocessingParameter.Type instance to a CoreGeoprocessingParameterType instance.
   *
   * @param type the GeoprocessingParameter.Type value
   * @return CoreGeoprocessingParameterType value, same value as the GeoprocessingParameter.Type instance
   */
  public static CoreGeoprocessingParameterType convertToInternal(GeoprocessingParameter.Type type) {
    CoreGeoprocessingParameterType coreGeoprocessingParameterType;
    // This mirrors convertToPublic(CoreGeoprocessingParameterType), so each of the eleven types
    // round-trips to the same constant.
    switch (type) {
      case GEOPROCESSING_BOOLEAN:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
        break;
      case GEOPROCESSING_DATA_FILE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
        break;
      case GEOPROCESSING_DATE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
        break;
      case GEOPROCESSING_DOUBLE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
        break;
      case GEOPROCESSING_FEATURES:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
        break;
      case GEOPROCESSING_LINEAR_UNIT:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
        break;
      case GEOPROCESSING_LONG:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
        break;
      case GEOPROCESSING_MULTI_VALUE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
        break;
      case GEOPROCESSING_RASTER:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
        break;
      case GEOPROCESSING_STRING:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
        break;
      case GEOPROCESSING_UNKNOWN_PARAMETER:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameter.Type " + type
            + " to CoreGeoprocessingParameterType not supported.");
    }
    return coreGeoprocessingParameterType;
  }

  /**
   * Converts a CoreGeotriggerMonitorStatus instance to a GeotriggerMonitorStatus instance.
   *
   * @param coreGeotriggerMonitorStatus the CoreGeotriggerMonitorStatus value
   * @return GeotriggerMonitorStatus value, same value as the CoreGeotriggerMonitorStatus instance
   */
  public static GeotriggerMonitorStatus convertToPublic(
      CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus) {
    GeotriggerMonitorStatus geotriggerMonitorStatus;
    // Four statuses are mapped. STOPPED, STARTING and STARTED keep the same spelling on both
    // sides.
    switch (coreGeotriggerMonitorStatus) {
      case STOPPED:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.STOPPED;
        break;
      case STARTING:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.STARTING;
        break;
      case STARTED:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.STARTED;
        break;
      // The core spelling FAILEDTOSTART pairs with the public FAILED_TO_START.
      case FAILEDTOSTART:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.FAILED_TO_START;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeotriggerMonitorStatus "
            + coreGeotriggerMonitorStatus + " to GeotriggerMonitorStatus not supported.");
    }
    return geotriggerMonitorStatus;
  }

  /**
   * Converts a GeotriggerMonitorStatus instance to a CoreGeotriggerMonitorStatus instance.
   *
   * @param geotriggerMonitorStatus the GeotriggerMonitorStatus value
   * @return CoreGeotriggerMonitorStatus value, same value as the GeotriggerMonitorStatus instance
   */
  public static CoreGeotriggerMonitorStatus convertToInternal(
      GeotriggerMonitorStatus geotriggerMonitorStatus) {
    CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus;
    // This mirrors convertToPublic(CoreGeotriggerMonitorStatus), so all four statuses round-trip
    // unchanged.
    switch (geotriggerMonitorStatus) {
      case STOPPED:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.STOPPED;
        break;
      case STARTING:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.STARTING;
        break;
      case STARTED:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.STARTED;
        break;
      case FAILED_TO_START:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.FAILEDTOSTART;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeotriggerMonitorStatus "
            + geotriggerMonitorStatus + " to CoreGeotriggerMonitorStatus not supported.");
    }
    return coreGeotriggerMonitorStatus;
  }

  /**
   * Converts a CoreGraphicsRenderingMode instance to a GraphicsOverlay.RenderingMode instance.
   *
   * @param coreGraphicsRenderingMode the CoreGraphicsRenderingMode value
   * @return GraphicsOverlay.RenderingMode value, same value as the CoreGraphicsRenderingMode instance
   */
  public static GraphicsOverlay.RenderingMode convertToPublic(
      CoreGraphicsRenderingMode coreGraphicsRenderingMode) {
    GraphicsOverlay.RenderingMode renderingMode;
    // Only DYNAMIC and STATIC are mapped, and each keeps its name on both sides.
    switch (coreGraphicsRenderingMode) {
      case DYNAMIC:
        renderingMode = GraphicsOverlay.RenderingMode.DYNAMIC;
        break;
      case STATIC:
        renderingMode = GraphicsOverlay.RenderingMode.STATIC;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGraphicsRenderingMode " + coreGraphicsRenderingMode
                + " to GraphicsOverlay.RenderingMode not supported.");
    }
    return renderingMode;
  }

  /**
   * Converts a GraphicsOverlay.RenderingMode instance to a CoreGraphicsRenderingMode instance.
   *
   * @param renderingMode the GraphicsOverlay.RenderingMode value
   * @return CoreGraphicsRenderingMode value, same value as the GraphicsOverlay.RenderingMode instance
   */
  public static CoreGraphicsRenderingMode convertToInternal(GraphicsOverlay.RenderingMode renderingMode) {
    CoreGraphicsRenderingMode coreGraphicsRenderingMode;
    // This mirrors convertToPublic(CoreGraphicsRenderingMode). A mode read from the core and
    // written back stays the same.
    switch (renderingMode) {
      case DYNAMIC:
        coreGraphicsRenderingMode = CoreGraphicsRenderingMode.DYNAMIC;
        break;
      case STATIC:
        coreGraphicsRenderingMode = CoreGraphicsRenderingMode.STATIC;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GraphicsOverlay.RenderingMode " + renderingMode
                + " to CoreGraphicsRenderingMode not supported.");
    }
    return coreGraphicsRenderingMode;
  }

  /**
   * Converts a CoreGridLabelPosition instance to a Grid.LabelPosition instance.
   *
   * @param coreGridLabelPosition the CoreGridLabelPosition value
   * @return Grid.LabelPosition value, same value as the CoreGridLabelPosition instance
   */
  public static Grid.LabelPosition convertToPublic(CoreGridLabelPosition coreGridLabelPosition) {
    Grid.LabelPosition labelPosition;
    // Seven positions are mapped. GEOGRAPHIC and CENTER keep their spelling, while the corner and
    // ALL_SIDES names gain an underscore on the public side.
    switch (coreGridLabelPosition) {
      case GEOGRAPHIC:
        labelPosition = Grid.LabelPosition.GEOGRAPHIC;
        break;
      case BOTTOMLEFT:
        labelPosition = Grid.LabelPosition.BOTTOM_LEFT;
        break;
      case BOTTOMRIGHT:
        labelPosition = Grid.LabelPosition.BOTTOM_RIGHT;
        break;
      case TOPLEFT:
        labelPosition = Grid.LabelPosition.TOP_LEFT;
        break;
      case TOPRIGHT:
        labelPosition = Grid.LabelPosition.TOP_RIGHT;
        break;
      case CENTER:
        labelPosition = Grid.LabelPosition.CENTER;
        break;
      case ALLSIDES:
        labelPosition = Grid.LabelPosition.ALL_SIDES;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGridLabelPosition " + coreGridLabelPosition + " to Grid.LabelPosition not supported.");
    }
    return labelPosition;
  }

  /**
   * Converts a Grid.LabelPosition instance to a CoreGridLabelPosition instance.
   *
   * @param labelPosition the Grid.LabelPosition value
   * @return CoreGridLabelPosition value, same value as the Grid.LabelPosition instance
   */
  public static CoreGridLabelPosition convertToInternal(Grid.LabelPosition labelPosition) {
    CoreGridLabelPosition coreGridLabelPosition;
    // This mirrors convertToPublic(CoreGridLabelPosition), so each of the seven positions
    // round-trips unchanged.
    switch (labelPosition) {
      case GEOGRAPHIC:
        coreGridLabelPosition = CoreGridLabelPosition.GEOGRAPHIC;
        break;
      case BOTTOM_LEFT:
        coreGridLabelPosition = CoreGridLabelPosition.BOTTOMLEFT;
        break;
      case BOTTOM_RIGHT:
        coreGridLabelPosition = CoreGridLabelPosition.BOTTOMRIGHT;
        break;
      case TOP_LEFT:
        coreGridLabelPosition = CoreGridLabelPosition.TOPLEFT;
        break;
      case TOP_RIGHT:
        coreGridLabelPosition = CoreGridLabelPosition.TOPRIGHT;
        break;
      case CENTER:
        coreGridLabelPosition = CoreGridLabelPosition.CENTER;
        break;
      case ALL_SIDES:
        coreGridLabelPosition = CoreGridLabelPosition.ALLSIDES;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from Grid.LabelPosition " + labelPosition + " to CoreGridLabelPosition not supported.");
    }
    return coreGridLabelPosition;
  }

  /**
   * Converts a CoreGroupVisibilityMode instance to a GroupVisibilityMode instance.
   *
   * @param coreGroupVisibilityMode the CoreGroupVisibilityMode value
   * @return GroupVisibilityMode value, same value as the CoreGroupVisibilityMode instance
   */
  public static GroupVisibilityMode convertToPublic(CoreGroupVisibilityMode coreGroupVisibilityMode) {
    GroupVisibilityMode groupVisibilityMode;
    // Three modes are mapped, spelled identically on both sides.
    switch (coreGroupVisibilityMode) {
      case INDEPENDENT:
        groupVisibilityMode = GroupVisibilityMode.INDEPENDENT;
        break;
      case INHERITED:
        groupVisibilityMode = GroupVisibilityMode.INHERITED;
        break;
      case EXCLUSIVE:
        groupVisibilityMode = GroupVisibilityMode.EXCLUSIVE;
        break;
      default:
        // This is reached only by a core constant with no case above, and ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException(
            "Conversion from CoreGroupVisibilityMode " + coreGroupVisibilityMode + " to GroupVisibilityMode not supported.");
    }
    return groupVisibilityMode;
  }



  /**
   * Converts the provided public <code>GroupVisibilityMode</code> enum to its corresponding CoreGroupVisibilityMode.
   *
   * @param groupVisibilityMode public <code>GroupVisibilityMode</code> to convert
   * @return CoreGroupVisibilityMode
   */
  public static CoreGroupVisibilityMode convertToInternal(GroupVisibilityMode groupVisibilityMode) {

    // The local is declared without a value, so Java's definite-assignment check makes every case
    // either assign it or throw. A new case that forgets the assignment fails to compile instead
    // of returning nothing.
    CoreGroupVisibilityMode groupVisibilityModeCoreEnum;

    // Switching on a null enum reference throws NullPointerException before any case is tested. A
    // null mode therefore never reaches the default branch or its UnsupportedOperationException,
    // and the same holds for every converter in this class.
    switch (groupVisibilityMode) {
      case INDEPENDENT:
        groupVisibilityModeCoreEnum = CoreGroupVisibilityMode.INDEPENDENT;
        // Each break is needed. Without it the case falls through into the next assignment and
        // overwrites the result, and the last case would fall into default and throw.
        break;
      case INHERITED:
        groupVisibilityModeCoreEnum = CoreGroupVisibilityMode.INHERITED;
        break;
      case EXCLUSIVE:
        groupVisibilityModeCoreEnum = CoreGroupVisibilityMode.EXCLUSIVE;
        break;
      // Reached only when GroupVisibilityMode has a constant with no case here. Such a constant
      // fails at runtime with this exception, not at compile time, so every constant added to the
      // enum needs a matching case.
      default:
        throw new UnsupportedOperationException("Conversion from GroupVisibilityMode " + groupVisibilityMode +
            " to CoreGroupVisibilityMode not supported.");
    }

    return groupVisibilityModeCoreEnum;
  }

  /**
   * Converts the provided {@code horizontalAlignmentCoreEnum} to the equivalent
   * {@link com.esri.arcgisruntime.symbology.TextSymbol.HorizontalAlignment}
   * constant.
   * <ul>
   * <li>{@code CoreHorizontalAlignment.LEFT} maps to
   * {@code TextSymbol.HorizontalAlignment.LEFT}</li>
   * <li>{@code CoreHorizontalAlignment.CENTER} maps to
   * {@code TextSymbol.HorizontalAlignment.CENTER}</li>
   * <li>{@code CoreHorizontalAlignment.RIGHT} maps to
   * {@code TextSymbol.HorizontalAlignment.RIGHT}</li>
   * </ul>
   *
   * @param horizontalAlignmentCoreEnum the value to convert to a {@code TextSymbol.HorizontalAlignment} value.
   */
  public static TextSymbol.HorizontalAlignment convertToPublic(CoreHorizontalAlignment horizontalAlignmentCoreEnum) {

    TextSymbol.HorizontalAlignment horizontalAlignmentEnum;

    switch (horizontalAlignmentCoreEnum) {
      // Cases match by constant, not by ordinal. The order of the cases and the declaration order
      // of either enum have no effect on the result.
      case CENTER:
        horizontalAlignmentEnum = TextSymbol.HorizontalAlignment.CENTER;
        break;
      case LEFT:
        horizontalAlignmentEnum = TextSymbol.HorizontalAlignment.LEFT;
        break;
      case RIGHT:
        horizontalAlignmentEnum = TextSymbol.HorizontalAlignment.RIGHT;
        break;
      // Only a CoreHorizontalAlignment constant with no case above reaches this branch, so this
      // method must be extended whenever the core enum gains a value.
      default:
        throw new UnsupportedOperationException("Conversion from CoreHorizontalAlignment " + horizontalAlignmentCoreEnum +
            " to TextSymbol.HorizontalAlignment not supported.");
    }

    return horizontalAlignmentEnum;
  }

  /**
   * Converts the provided {@code horizontalAlignment} to the equivalent
   * {@link com.esri.arcgisruntime.internal.jni.CoreHorizontalAlignment} constant.
   * <ul>
   * <li>{@code TextSymbol.HorizontalAlignment.LEFT} maps to
   * {@code CoreHorizontalAlignment.LEFT}</li>
   * <li>{@code TextSymbol.HorizontalAlignment.CENTER} maps to
   * {@code CoreHorizontalAlignment.CENTER}</li>
   * <li>{@code TextSymbol.HorizontalAlignment.RIGHT} maps to
   * {@code CoreHorizontalAlignment.RIGHT}</li>
   * </ul>
   *
   * @param horizontalAlignmentEnum the value to convert to a {@code CoreHorizontalAlignment} value.
   */
  public static CoreHorizontalAlignment convertToInternal(TextSymbol.HorizontalAlignment horizontalAlignmentEnum) {

    CoreHorizontalAlignment horizontalAlignmentCoreEnum;

    // Together with convertToPublic(CoreHorizontalAlignment) this forms a round trip: LEFT, CENTER
    // and RIGHT converted in and back out return the same constant.
    switch (horizontalAlignmentEnum) {
      case CENTER:
        horizontalAlignmentCoreEnum = CoreHorizontalAlignment.CENTER;
        break;
      case LEFT:
        horizontalAlignmentCoreEnum = CoreHorizontalAlignment.LEFT;
        break;
      case RIGHT:
        horizontalAlignmentCoreEnum = CoreHorizontalAlignment.RIGHT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.HorizontalAlignment " + horizontalAlignmentEnum +
            " to CoreHorizontalAlignment not supported.");
    }

    return horizontalAlignmentCoreEnum;
  }

  /**
   * Converts the provided {@code coreInteractionDeviceType} to the equivalent
   * {@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType} constant.
   * <ul>
   * <li>{@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType#MOUSE} maps to
   * {@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType#MOUSE}</li>
   * <li>{@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType#TOUCH} maps to
   * {@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType#TOUCH}</li>
   * <li>{@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType#STYLUS} maps to
   * {@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType#STYLUS}</li>
   * </ul>
   *
   * @param coreInteractionDeviceType the value to convert to an {@code InteractionDeviceType} value.
   */
  public static InteractionDeviceType convertToPublic(CoreInteractionDeviceType coreInteractionDeviceType) {

    InteractionDeviceType publicInteractionDeviceType;

    // MOUSE, TOUCH and STYLUS keep the same names on both sides, and
    // convertToInternal(InteractionDeviceType) maps them back to the same three core constants.
    switch (coreInteractionDeviceType) {
      case MOUSE:
        publicInteractionDeviceType = InteractionDeviceType.MOUSE;
        break;
      case TOUCH:
        publicInteractionDeviceType = InteractionDeviceType.TOUCH;
        break;
      case STYLUS:
        publicInteractionDeviceType = InteractionDeviceType.STYLUS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreInteractionDeviceType " + coreInteractionDeviceType +
            " to InteractionDeviceType not supported.");
    }

    return publicInteractionDeviceType;
  }

  /**
   * Converts the provided {@code interactionDeviceType} to the equivalent
   * {@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType} constant.
   * <ul>
   * <li>{@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType#MOUSE} maps to
   * {@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType#MOUSE}</li>
   * <li>{@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType#TOUCH} maps to
   * {@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType#TOUCH}</li>
   * <li>{@link com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType#STYLUS} maps to
   * {@link com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType#STYLUS}</li>
   * </ul>
   *
   * @param interactionDeviceType the value to convert to a {@code CoreInteractionDeviceType} value.
   */
  public static CoreInteractionDeviceType convertToInternal(InteractionDeviceType interactionDeviceType) {

    // Holds the CoreInteractionDeviceType value that is returned, whatever its name suggests.
    CoreInteractionDeviceType publicInteractionDeviceType;

    switch (interactionDeviceType) {
      case MOUSE:
        publicInteractionDeviceType = CoreInteractionDeviceType.MOUSE;
        break;
      case TOUCH:
        publicInteractionDeviceType = CoreInteractionDeviceType.TOUCH;
        break;
      case STYLUS:
        publicInteractionDeviceType = CoreInteractionDeviceType.STYLUS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from InteractionDeviceType " + interactionDeviceType +
            " to CoreInteractionDeviceType not supported.");
    }

    return publicInteractionDeviceType;
  }

  /**
   * Converts the provided {@code CoreJobMessageSeverity} to the equivalent
   * {@link com.esri.arcgisruntime.concurrent.Job.MessageSeverity} constant.
   */
  public static Job.MessageSeverity convertToPublic(CoreJobMessageSeverity coreJobMessageSeverity) {

    Job.MessageSeverity publicJobMessageSeverity;

    // INFO, WARNING and ERROR map one to one. With convertToInternal(Job.MessageSeverity) each of
    // the three converts in and back out unchanged.
    switch (coreJobMessageSeverity) {
      case INFO:
        publicJobMessageSeverity = Job.MessageSeverity.INFO;
        break;
      case WARNING:
        publicJobMessageSeverity = Job.MessageSeverity.WARNING;
        break;
      case ERROR:
        publicJobMessageSeverity = Job.MessageSeverity.ERROR;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreJobMessageSeverity " + coreJobMessageSeverity +
            " to Job.MessageSeverity not supported.");
    }

    return publicJobMessageSeverity;
  }

  /**
   * Converts the provided {@code MessageSeverity} to the equivalent
   * {@link CoreJobMessageSeverity} constant.
   */
  public static CoreJobMessageSeverity convertToInternal(Job.MessageSeverity messageSeverity) {

    CoreJobMessageSeverity coreJobMessageSeverity;

    switch (messageSeverity) {
      case INFO:
        coreJobMessageSeverity = CoreJobMessageSeverity.INFO;
        break;
      case WARNING:
        coreJobMessageSeverity = CoreJobMessageSeverity.WARNING;
        break;
      case ERROR:
        coreJobMessageSeverity = CoreJobMessageSeverity.ERROR;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from Job.MessageSeverity " + messageSeverity +
            " to CoreJobMessageSeverity not supported.");
    }

    return coreJobMessageSeverity;
  }

  /**
   * Converts the provided {@code CoreJobMessageSource} to the equivalent
   * {@link com.esri.arcgisruntime.concurrent.Job.MessageSource}
   * constant.
   */
  public static Job.MessageSource convertToPublic(CoreJobMessageSource coreJobMessageSource) {

    Job.MessageSource publicJobMessageSource;

    // Only CLIENT and SERVICE are handled in either direction. Any other core source ends in the
    // default branch and throws.
    switch (coreJobMessageSource) {
      case CLIENT:
        publicJobMessageSource = Job.MessageSource.CLIENT;
        break;
      case SERVICE:
        publicJobMessageSource = Job.MessageSource.SERVICE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreJobMessageSource " + coreJobMessageSource +
            " to Job.MessageSource not supported.");
    }

    return publicJobMessageSource;
  }

  /**
   * Converts the provided {@code MessageSource} to the equivalent
   * {@link CoreJobMessageSource} constant.
   */
  public static CoreJobMessageSource convertToInternal(Job.MessageSource messageSource) {

    CoreJobMessageSource coreJobMessageSource;

    switch (messageSource) {
      case CLIENT:
        coreJobMessageSource = CoreJobMessageSource.CLIENT;
        break;
      case SERVICE:
        coreJobMessageSource = CoreJobMessageSource.SERVICE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from Job.MessageSource " + messageSource +
            " to CoreJobMessageSource not supported.");
    }

    return coreJobMessageSource;
  }

  /**
   * Converts the provided {@code CoreJobStatus} to the equivalent
   * {@link com.esri.arcgisruntime.concurrent.Job.Status}
   * constant.
   */
  public static Job.Status convertToPublic(CoreJobStatus coreJobStatus) {

    Job.Status publicJobStatus;

    switch (coreJobStatus) {
      // The core constant NOTSTARTED is spelled differently from the public NOT_STARTED, so each
      // pair is written out by hand. A lookup by name(), such as Job.Status.valueOf(core.name()),
      // would throw for this constant.
      case NOTSTARTED:
        publicJobStatus = Job.Status.NOT_STARTED;
        break;
      case STARTED:
        publicJobStatus = Job.Status.STARTED;
        break;
      case PAUSED:
        publicJobStatus = Job.Status.PAUSED;
        break;
      case SUCCEEDED:
        publicJobStatus = Job.Status.SUCCEEDED;
        break;
      case FAILED:
        publicJobStatus = Job.Status.FAILED;
        break;
      case CANCELING:
        publicJobStatus = Job.Status.CANCELING;
        break;
      // Any core status without a case above ends here, so a status the core can report but this
      // switch does not list fails the whole conversion.
      default:
        throw new UnsupportedOperationException("Conversion from CoreJobStatus " + coreJobStatus +
            " to Job.Status not supported.");
    }

    return publicJobStatus;
  }

  /**
   * Converts the provided {@code Status} to the equivalent
   * {@link CoreJobStatus} constant.
   */
  public static CoreJobStatus convertToInternal(Job.Status status) {

    CoreJobStatus coreJobStatus;

    switch (status) {
      // Mirrors convertToPublic(CoreJobStatus): NOT_STARTED goes back to NOTSTARTED. Each of the
      // six statuses handled in both methods survives a round trip unchanged.
      case NOT_STARTED:
        coreJobStatus = CoreJobStatus.NOTSTARTED;
        break;
      case STARTED:
        coreJobStatus = CoreJobStatus.STARTED;
        break;
      case PAUSED:
        coreJobStatus = CoreJobStatus.PAUSED;
        break;
      case SUCCEEDED:
        coreJobStatus = CoreJobStatus.SUCCEEDED;
        break;
      case FAILED:
        coreJobStatus = CoreJobStatus.FAILED;
        break;
      case CANCELING:
        coreJobStatus = CoreJobStatus.CANCELING;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from Job.Status " + status +
            " to CoreJobStatus not supported.");
    }

    return coreJobStatus;
  }

  /**
   * Converts the provided CoreJoinType to the equivalent
   * {@link TableJoinSublayerSource.JoinType}
   * constant.
   */
  public static TableJoinSublayerSource.JoinType convertToPublic(CoreJoinType coreJoinType) {

    TableJoinSublayerSource.JoinType publicJoinType;

    switch (coreJoinType) {
      // Core join names drop the underscores, so INNERJOIN becomes INNER_JOIN and LEFTOUTERJOIN
      // becomes LEFT_OUTER_JOIN. A name-based lookup would fail for these two and work only for
      // UNKNOWN.
      case INNERJOIN:
        publicJoinType = TableJoinSublayerSource.JoinType.INNER_JOIN;
        break;
      case LEFTOUTERJOIN:
        publicJoinType = TableJoinSublayerSource.JoinType.LEFT_OUTER_JOIN;
        break;
      // UNKNOWN is an ordinary mapped value here, passed through to the public UNKNOWN rather than
      // rejected. Only constants with no case reach the default.
      case UNKNOWN:
        publicJoinType = TableJoinSublayerSource.JoinType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreJoinType " + coreJoinType +
            " to TableJoinSublayerSource.JoinType not supported.");
    }

    return publicJoinType;
  }

  /**
   * Converts the provided TableJoinSublayerSource.JoinType to the equivalent
   * {@link CoreJoinType}
   * constant.
   */
  public static CoreJoinType convertToInternal(TableJoinSublayerSource.JoinType joinType) {

    CoreJoinType coreJoinType;

    switch (joinType) {
      case INNER_JOIN:
        coreJoinType = CoreJoinType.INNERJOIN;
        break;
      case LEFT_OUTER_JOIN:
        coreJoinType = CoreJoinType.LEFTOUTERJOIN;
        break;
      // UNKNOWN maps back to the core UNKNOWN, so a join type reported as unknown can be handed
      // back to the core unchanged.
      case UNKNOWN:
        coreJoinType = CoreJoinType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TableJoinSublayerSource.JoinType " + joinType +
            " to CoreJoinType not supported.");
    }

    return coreJoinType;
  }

  /**
   * Converts the provided CoreKMLAltitudeMode to the equivalent KmlAltitudeMode
   * constant.
   */
  public static KmlAltitudeMode convertToPublic(CoreKMLAltitudeMode coreKmlAltitudeMode) {
    KmlAltitudeMode publicKmlAltitudeMode;

    switch (coreKmlAltitudeMode) {
      // CLAMPTOGROUND and RELATIVETOGROUND map to the underscored public names CLAMP_TO_GROUND and
      // RELATIVE_TO_GROUND. ABSOLUTE and UNKNOWN match by name.
      case CLAMPTOGROUND:
        publicKmlAltitudeMode = KmlAltitudeMode.CLAMP_TO_GROUND;
        break;
      case RELATIVETOGROUND:
        publicKmlAltitudeMode = KmlAltitudeMode.RELATIVE_TO_GROUND;
        break;
      case ABSOLUTE:
        publicKmlAltitudeMode = KmlAltitudeMode.ABSOLUTE;
        break;
      // UNKNOWN passes through as a value of its own instead of throwing, here and in
      // convertToInternal(KmlAltitudeMode).
      case UNKNOWN:
        publicKmlAltitudeMode = KmlAltitudeMode.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreKMLAltitudeMode " + coreKmlAltitudeMode + " to KmlAltitudeMode not supported.");
    }
    return publicKmlAltitudeMode;
  }

  /**
   * Converts the provided KmlAltitudeMode to the equivalent
   * {@link CoreKMLAltitudeMode}
   * constant.
   */
  public static CoreKMLAltitudeMode convertToInternal(KmlAltitudeMode kmlAltitudeMode) {
    CoreKMLAltitudeMode coreKmlAltitudeMode;

    switch (kmlAltitudeMode) {
      case CLAMP_TO_GROUND:
        coreKmlAltitudeMode = CoreKMLAltitudeMode.CLAMPTOGROUND;
        break;
      case RELATIVE_TO_GROUND:
        coreKmlAltitudeMode = CoreKMLAltitudeMode.RELATIVETOGROUND;
        break;
      case ABSOLUTE:
        coreKmlAltitudeMode = CoreKMLAltitudeMode.ABSOLUTE;
        break;
      case UNKNOWN:
        coreKmlAltitudeMode = CoreKMLAltitudeMode.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from KmlAltitudeMode " + kmlAltitudeMode + " to CoreKMLAltitudeMode not supported.");
    }
    return coreKmlAltitudeMode;
  }

  /**
   * Converts the provided CoreKMLColorMode to the equivalent KmlColorMode
   * constant.
   */
  public static KmlColorMode convertToPublic(CoreKMLColorMode coreKmlColorMode) {
    KmlColorMode publicKmlColorMode;

    // Only NORMAL and RANDOM are mapped, in this method and in convertToInternal(KmlColorMode).
    switch (coreKmlColorMode) {
      case NORMAL:
        publicKmlColorMode = KmlColorMode.NORMAL;
        break;
      case RANDOM:
        publicKmlColorMode = KmlColorMode.RANDOM;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreKMLColorMode " + coreKmlColorMode + " to KmlColorMode not supported.");
    }
    return publicKmlColorMode;
  }

  /**
   * Converts the provided KmlColorMode to the equivalent
   * {@link CoreKMLColorMode}
   * constant.
   */
  public static CoreKMLColorMode convertToInternal(KmlColorMode kmlColorMode) {
    CoreKMLColorMode coreKmlColorMode;

    switch (kmlColorMode) {
      case NORMAL:
        coreKmlColorMode = CoreKMLColorMode.NORMAL;
        break;
      case RANDOM:
        coreKmlColorMode = CoreKMLColorMode.RANDOM;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from KmlColorMode " + kmlColorMode + " to CoreKMLColorMode not supported.");
    }
    return coreKmlColorMode;
  }

  /**
   * Converts the provided CoreKMLGeometryType to the equivalent {@link KmlGeometry.Type}
   * constant.
   */
  public static KmlGeometry.Type convertToPublic(CoreKMLGeometryType coreKmlGeometryType) {
    KmlGeometry.Type publicKmlGeometryType;

    // The five core constants share their spelling with KmlGeometry.Type, so this method and
    // convertToInternal(KmlGeometry.Type) are exact inverses of each other.
    switch (coreKmlGeometryType) {
      case POINT:
        publicKmlGeometryType = KmlGeometry.Type.POINT;
        break;
      case POLYLINE:
        publicKmlGeometryType = KmlGeometry.Type.POLYLINE;
        break;
      case POLYGON:
        publicKmlGeometryType = KmlGeometry.Type.POLYGON;
        break;
      case MODEL:
        publicKmlGeometryType = KmlGeometry.Type.MODEL;
        break;
      case UNKNOWN:
        publicKmlGeometryType = KmlGeometry.Type.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreKMLGeometryType " + coreKmlGeometryType + " to KmlGeometry.Type not supported.");
    }
    return publicKmlGeometryType;
  }

  /**
   * Converts the provided KmlGeometry.Type to the equivalent {@link CoreKMLGeometryType}
   * constant.
   */
  public static CoreKMLGeometryType convertToInternal(KmlGeometry.Type kmlGeometryType) {
    CoreKMLGeometryType coreKmlGeometryType;

    switch (kmlGeometryType) {
      case POINT:
        coreKmlGeometryType = CoreKMLGeometryType.POINT;
        break;
      case POLYLINE:
        coreKmlGeometryType = CoreKMLGeometryType.POLYLINE;
        break;
      case POLYGON:
        coreKmlGeometryType = CoreKMLGeometryType.POLYGON;
        break;
      case MODEL:
        coreKmlGeometryType = CoreKMLGeometryType.MODEL;
        break;
      case UNKNOWN:
        coreKmlGeometryType = CoreKMLGeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from KmlGeometry.Type " + kmlGeometryType + " to CoreKMLGeometryType not supported.");
    }
    return coreKmlGeometryType;
  }

  /**
   * Converts the provided CoreKMLGraphicType to the equivalent KmlPlacemark.GraphicType constant.
   */
  public static KmlPlacemark.GraphicType convertToPublic(CoreKMLGraphicType coreKmlGraphicType) {
    KmlPlacemark.GraphicType publicKmlPlacemarkGraphicType;

    // Ten constants are mapped. The extruded and multi-geometry core names lack the public
    // underscores, so EXTRUDEDPOINT becomes EXTRUDED_POINT and MULTIGEOMETRY becomes
    // MULTI_GEOMETRY.
    switch (coreKmlGraphicType) {
      // NONE is a mapped value of its own and is distinct from UNKNOWN; neither one throws.
      case NONE:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.NONE;
        break;
      case POINT:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.POINT;
        break;
      case POLYLINE:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.POLYLINE;
        break;
      case POLYGON:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.POLYGON;
        break;
      case EXTRUDEDPOINT:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.EXTRUDED_POINT;
        break;
      case EXTRUDEDPOLYLINE:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.EXTRUDED_POLYLINE;
        break;
      case EXTRUDEDPOLYGON:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.EXTRUDED_POLYGON;
        break;
      case MODEL:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.MODEL;
        break;
      case MULTIGEOMETRY:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.MULTI_GEOMETRY;
        break;
      case UNKNOWN:
        publicKmlPlacemarkGraphicType = KmlPlacemark.GraphicType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreKMLGraphicType " + coreKmlGraphicType + " to KmlPlacemark.GraphicType not supported.");
    }
    return publicKmlPlacemarkGraphicType;
  }

  /**
   * Converts the provided KmlPlacemark.GraphicType to the equivalent CoreKMLGraphicType constant.
   */
  public static CoreKMLGraphicType convertToInternal(KmlPlacemark.GraphicType kmlPlacemarkGraphicType) {
    CoreKMLGraphicType coreKmlGraphicType;

    // Inverse of convertToPublic(CoreKMLGraphicType): the same ten pairs, with underscores removed
    // on the way in, such as EXTRUDED_POLYGON to EXTRUDEDPOLYGON.
    switch (kmlPlacemarkGraphicType) {
      case NONE:
        coreKmlGraphicType = CoreKMLGraphicType.NONE;
        break;
      case POINT:
        coreKmlGraphicType = CoreKMLGraphicType.POINT;
        break;
      case POLYLINE:
        coreKmlGraphicType = CoreKMLGraphicType.POLYLINE;
        break;
      case POLYGON:
        coreKmlGraphicType = CoreKMLGraphicType.POLYGON;
        break;
      case EXTRUDED_POINT:
        coreKmlGraphicType = CoreKMLGraphicType.EXTRUDEDPOINT;
        break;
      case EXTRUDED_POLYLINE:
        coreKmlGraphicType = CoreKMLGraphicType.EXTRUDEDPOLYLINE;
        break;
      case EXTRUDED_POLYGON:
        coreKmlGraphicType = CoreKMLGraphicType.EXTRUDEDPOLYGON;
        break;
      case MODEL:
        coreKmlGraphicType = CoreKMLGraphicType.MODEL;
        break;
      case MULTI_GEOMETRY:
        coreKmlGraphicType = CoreKMLGraphicType.MULTIGEOMETRY;
        break;
      case UNKNOWN:
        coreKmlGraphicType = CoreKMLGraphicType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from KmlPlacemark.GraphicType " + kmlPlacemarkGraphicType +
            " to CoreKMLGraphicType not supported.");
    }
    return coreKmlGraphicType;
  }

  /**
   * Converts the provided CoreKMLListItemType to the equivalent KmlContainer.ListItemType constant.
   */
  public static KmlContainer.ListItemType convertToPublic(CoreKMLListItemType coreKmlListItemType) {
    KmlContainer.ListItemType publicKmlContainerListItemType;

    // UNKNOWN is listed before CHECKOFFONLY here. Because cases match by constant, this order does
    // not change the result.
    switch (coreKmlListItemType) {
      case CHECK:
        publicKmlContainerListItemType = KmlContainer.ListItemType.CHECK;
        break;
      // RADIOFOLDER, CHECKHIDECHILDREN and CHECKOFFONLY gain underscores on the public side, for
      // example RADIOFOLDER becomes RADIO_FOLDER.
      case RADIOFOLDER:
        publicKmlContainerListItemType = KmlContainer.ListItemType.RADIO_FOLDER;
        break;
      case CHECKHIDECHILDREN:
        publicKmlContainerListItemType = KmlContainer.ListItemType.CHECK_HIDE_CHILDREN;
        break;
      case UNKNOWN:
        publicKmlContainerListItemType = KmlContainer.ListItemType.UNKNOWN;
        break;
      case CHECKOFFONLY:
        publicKmlContainerListItemType = KmlContainer.ListItemType.CHECK_OFF_ONLY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreKMLListItemType " + coreKmlListItemType + " to KmlContainer.ListItemType not supported.");
    }
    return publicKmlContainerListItemType;
  }

  /**
   * Converts the provided KmlContainer.ListItemType to the equivalent CoreKMLListItemType constant.
   */
  public static CoreKMLListItemType convertToInternal(KmlContainer.ListItemType kmlContainerListItemType) {
    CoreKMLListItemType coreKmlListItemType;

    // Inverse of convertToPublic(CoreKMLListItemType). All five list item types, UNKNOWN included,
    // convert in and back out unchanged.
    switch (kmlContainerListItemType) {
      case CHECK:
        coreKmlListItemType = CoreKMLListItemType.CHECK;
        break;
      case RADIO_FOLDER:
        coreKmlListItemType = CoreKMLListItemType.RADIOFOLDER;
        break;
      case CHECK_HIDE_CHILDREN:
        coreKmlListItemType = CoreKMLListItemType.CHECKHIDECHILDREN;
        break;
      case UNKNOWN:
        coreKmlListItemType = CoreKMLListItemType.UNKNOWN;
        break;
      case CHECK_OFF_ONLY:
        coreKmlListItemType = CoreKMLListItemType.CHECKOFFONLY;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from KmlContainer.ListItemType " + kmlContainerListItemType +
            " to CoreKMLListItemType not supported.");
    }
    return coreKmlListItemType;
  }

  /**
   * Converts the provided CoreKMLRefreshMode to the equivalent KmlRefreshMode constant.
   */
  public static KmlRefreshMode convertToPublic(CoreKMLRefreshMode coreKmlRefreshMode) {
    KmlRefreshMode publicKmlRefreshMode;

    // The three core names lack the public underscore, so ONINTERVAL becomes ON_INTERVAL and
    // ONEXPIRE becomes ON_EXPIRE.
    switch (coreKmlRefreshMode) {
      case ONCHANGE:
        publicKmlRefreshMode = KmlRefreshMode.ON_CHANGE;
        break;
      case ONINTERVAL:
        publicKmlRefreshMode = KmlRefreshMode.ON_INTERVAL;
        break;
      case ONEXPIRE:
        publicKmlRefreshMode = KmlRefreshMode.ON_EXPIRE;
        break;
      // A core refresh mode other than the three above throws here rather than being mapped to a
      // default.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreKMLRefreshMode " + coreKmlRefreshMode + " to KmlRefreshMode not supported.");
    }
    return publicKmlRefreshMode;
  }



	/**
	 * Converts a {@link KmlRefreshMode} to a {@link CoreKMLRefreshMode}.
	 * 
	 * @param val
	 *            the KmlRefreshMode value
	 * @return the corresponding CoreKMLRefreshMode value
	 */
	public static CoreKMLRefreshMode convertToInternal(KmlRefreshMode val) {
		// A null val throws NullPointerException from the switch itself, before any case is tried.
		// The same holds for every method in this class, since none checks for null first.
		switch (val) {
		case ON_CHANGE:
			return CoreKMLRefreshMode.ONCHANGE;
		case ON_INTERVAL:
			return CoreKMLRefreshMode.ONINTERVAL;
		case ON_EXPIRE:
			return CoreKMLRefreshMode.ONEXPIRE;
		// Reached only when KmlRefreshMode has a constant without a case above. The error carries
		// the value so the gap shows on first use, rather than the method returning null.
		default:
			throw new UnsupportedOperationException("Conversion from KmlRefreshMode " + val
					+ " to CoreKMLRefreshMode not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLRefreshStatus} to a {@link KmlNode.RefreshStatus}.
	 * 
	 * @param val
	 *            the CoreKMLRefreshStatus value
	 * @return the corresponding KmlNode.RefreshStatus value
	 */
	public static KmlNode.RefreshStatus convertToPublic(CoreKMLRefreshStatus val) {
		// All four statuses map one to one. IN_PROGRESS is the only name that differs between the
		// two enums.
		switch (val) {
		case NONE:
			return KmlNode.RefreshStatus.NONE;
		case INPROGRESS:
			return KmlNode.RefreshStatus.IN_PROGRESS;
		case COMPLETED:
			return KmlNode.RefreshStatus.COMPLETED;
		case FAILED:
			return KmlNode.RefreshStatus.FAILED;
		// A constant that exists in CoreKMLRefreshStatus but has no public counterpart ends up
		// here. It is reported as UnsupportedOperationException and is never silently mapped to
		// NONE.
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLRefreshStatus " + val
					+ " to KmlNode.RefreshStatus not supported.");
		}
	}

	/**
	 * Converts a {@link KmlNode.RefreshStatus} to a {@link CoreKMLRefreshStatus}.
	 * 
	 * @param val
	 *            the KmlNode.RefreshStatus value
	 * @return the corresponding CoreKMLRefreshStatus value
	 */
	public static CoreKMLRefreshStatus convertToInternal(KmlNode.RefreshStatus val) {
		// Inverse of the conversion above. Both switches must list the same four statuses, or a
		// value that converts one way will fail coming back.
		switch (val) {
		case NONE:
			return CoreKMLRefreshStatus.NONE;
		case IN_PROGRESS:
			return CoreKMLRefreshStatus.INPROGRESS;
		case COMPLETED:
			return CoreKMLRefreshStatus.COMPLETED;
		case FAILED:
			return CoreKMLRefreshStatus.FAILED;
		default:
			throw new UnsupportedOperationException("Conversion from KmlNode.RefreshStatus " + val
					+ " to CoreKMLRefreshStatus not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLTourStatus} to a {@link KmlTourStatus}.
	 * 
	 * @param val
	 *            the CoreKMLTourStatus value
	 * @return the corresponding KmlTourStatus value
	 */
	public static KmlTourStatus convertToPublic(CoreKMLTourStatus val) {
		// Six states map one to one. NOTINITIALIZED and NOT_INITIALIZED are the only pair whose
		// names differ.
		switch (val) {
		case NOTINITIALIZED:
			return KmlTourStatus.NOT_INITIALIZED;
		case INITIALIZING:
			return KmlTourStatus.INITIALIZING;
		case INITIALIZED:
			return KmlTourStatus.INITIALIZED;
		case PLAYING:
			return KmlTourStatus.PLAYING;
		case PAUSED:
			return KmlTourStatus.PAUSED;
		case COMPLETED:
			return KmlTourStatus.COMPLETED;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLTourStatus " + val
					+ " to KmlTourStatus not supported.");
		}
	}

	/**
	 * Converts a {@link KmlTourStatus} to a {@link CoreKMLTourStatus}.
	 * 
	 * @param val
	 *            the KmlTourStatus value
	 * @return the corresponding CoreKMLTourStatus value
	 */
	public static CoreKMLTourStatus convertToInternal(KmlTourStatus val) {
		// Inverse of the tour status conversion above, keeping the same six states.
		switch (val) {
		case NOT_INITIALIZED:
			return CoreKMLTourStatus.NOTINITIALIZED;
		case INITIALIZING:
			return CoreKMLTourStatus.INITIALIZING;
		case INITIALIZED:
			return CoreKMLTourStatus.INITIALIZED;
		case PLAYING:
			return CoreKMLTourStatus.PLAYING;
		case PAUSED:
			return CoreKMLTourStatus.PAUSED;
		case COMPLETED:
			return CoreKMLTourStatus.COMPLETED;
		default:
			throw new UnsupportedOperationException("Conversion from KmlTourStatus " + val
					+ " to CoreKMLTourStatus not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLUnitsType} to a {@link KmlUnitsType}.
	 * 
	 * @param val
	 *            the CoreKMLUnitsType value
	 * @return the corresponding KmlUnitsType value
	 */
	public static KmlUnitsType convertToPublic(CoreKMLUnitsType val) {
		// INSETPIXELS and INSET_PIXELS are the only names that differ. FRACTION and PIXELS match
		// exactly.
		switch (val) {
		case FRACTION:
			return KmlUnitsType.FRACTION;
		case PIXELS:
			return KmlUnitsType.PIXELS;
		case INSETPIXELS:
			return KmlUnitsType.INSET_PIXELS;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLUnitsType " + val
					+ " to KmlUnitsType not supported.");
		}
	}

	/**
	 * Converts a {@link KmlUnitsType} to a {@link CoreKMLUnitsType}.
	 * 
	 * @param val
	 *            the KmlUnitsType value
	 * @return the corresponding CoreKMLUnitsType value
	 */
	public static CoreKMLUnitsType convertToInternal(KmlUnitsType val) {
		switch (val) {
		case FRACTION:
			return CoreKMLUnitsType.FRACTION;
		case PIXELS:
			return CoreKMLUnitsType.PIXELS;
		case INSET_PIXELS:
			return CoreKMLUnitsType.INSETPIXELS;
		default:
			throw new UnsupportedOperationException("Conversion from KmlUnitsType " + val
					+ " to CoreKMLUnitsType not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLViewRefreshMode} to a {@link KmlViewRefreshMode}.
	 * 
	 * @param val
	 *            the CoreKMLViewRefreshMode value
	 * @return the corresponding KmlViewRefreshMode value
	 */
	public static KmlViewRefreshMode convertToPublic(CoreKMLViewRefreshMode val) {
		// NEVER is a mode in its own right and maps across like the others, not as an absent
		// value.
		switch (val) {
		case NEVER:
			return KmlViewRefreshMode.NEVER;
		case ONSTOP:
			return KmlViewRefreshMode.ON_STOP;
		case ONREQUEST:
			return KmlViewRefreshMode.ON_REQUEST;
		case ONREGION:
			return KmlViewRefreshMode.ON_REGION;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLViewRefreshMode " + val
					+ " to KmlViewRefreshMode not supported.");
		}
	}

	/**
	 * Converts a {@link KmlViewRefreshMode} to a {@link CoreKMLViewRefreshMode}.
	 * 
	 * @param val
	 *            the KmlViewRefreshMode value
	 * @return the corresponding CoreKMLViewRefreshMode value
	 */
	public static CoreKMLViewRefreshMode convertToInternal(KmlViewRefreshMode val) {
		switch (val) {
		case NEVER:
			return CoreKMLViewRefreshMode.NEVER;
		case ON_STOP:
			return CoreKMLViewRefreshMode.ONSTOP;
		case ON_REQUEST:
			return CoreKMLViewRefreshMode.ONREQUEST;
		case ON_REGION:
			return CoreKMLViewRefreshMode.ONREGION;
		default:
			throw new UnsupportedOperationException("Conversion from KmlViewRefreshMode " + val
					+ " to CoreKMLViewRefreshMode not supported.");
		}
	}

	/**
	 * Converts a {@link CoreKMLViewpointType} to a {@link KmlViewpoint.Type}.
	 * 
	 * @param val
	 *            the CoreKMLViewpointType value
	 * @return the corresponding KmlViewpoint.Type value
	 */
	public static KmlViewpoint.Type convertToPublic(CoreKMLViewpointType val) {
		// Three viewpoint kinds; LOOKAT and LOOK_AT differ only by the underscore.
		switch (val) {
		case CAMERA:
			return KmlViewpoint.Type.CAMERA;
		case LOOKAT:
			return KmlViewpoint.Type.LOOK_AT;
		// UNKNOWN is passed through as an ordinary value rather than rejected, so callers may
		// receive it and must handle it.
		case UNKNOWN:
			return KmlViewpoint.Type.UNKNOWN;
		default:
			throw new UnsupportedOperationException("Conversion from CoreKMLViewpointType " + val
					+ " to KmlViewpoint.Type not supported.");
		}
	}

	/**
	 * Converts a {@link KmlViewpoint.Type} into its corresponding {@link CoreKMLViewpointType}.
	 * 
	 * @param val
	 *            the KmlViewpoint.Type
	 * @return the equivalent CoreKMLViewpointType
	 */
	public static CoreKMLViewpointType convertToInternal(KmlViewpoint.Type val) {
		switch (val) {
		case CAMERA:
			return CoreKMLViewpointType.CAMERA;
		case LOOK_AT:
			return CoreKMLViewpointType.LOOKAT;
		// The public UNKNOWN goes back to the internal UNKNOWN and does not throw, keeping the
		// round trip intact.
		case UNKNOWN:
			return CoreKMLViewpointType.UNKNOWN;
		default:
			throw new UnsupportedOperationException("Conversion from KmlViewpoint.Type " + val
					+ " to CoreKMLViewpointType not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelAngleRotationType} into its corresponding {@link LabelAngleRotationType}.
	 *
	 * @param val
	 *            the CoreLabelAngleRotationType
	 * @return the equivalent LabelAngleRotationType
	 */
	public static LabelAngleRotationType convertToPublic(CoreLabelAngleRotationType val) {
		// The three rotation types have identical names on both sides.
		switch (val) {
		case AUTOMATIC:
			return LabelAngleRotationType.AUTOMATIC;
		case ARITHMETIC:
			return LabelAngleRotationType.ARITHMETIC;
		case GEOGRAPHIC:
			return LabelAngleRotationType.GEOGRAPHIC;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelAngleRotationType " + val
					+ " to LabelAngleRotationType not supported.");
		}
	}

	/**
	 * Converts a {@link LabelAngleRotationType} into its corresponding {@link CoreLabelAngleRotationType}.
	 *
	 * @param val
	 *            the LabelAngleRotationType
	 * @return the equivalent CoreLabelAngleRotationType
	 */
	public static CoreLabelAngleRotationType convertToInternal(LabelAngleRotationType val) {
		switch (val) {
		case AUTOMATIC:
			return CoreLabelAngleRotationType.AUTOMATIC;
		case ARITHMETIC:
			return CoreLabelAngleRotationType.ARITHMETIC;
		case GEOGRAPHIC:
			return CoreLabelAngleRotationType.GEOGRAPHIC;
		default:
			throw new UnsupportedOperationException("Conversion from LabelAngleRotationType " + val
					+ " to CoreLabelAngleRotationType not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelBarrierWeight} into its corresponding {@link LabelBarrierWeight}.
	 *
	 * @param val
	 *            the CoreLabelBarrierWeight
	 * @return the equivalent LabelBarrierWeight
	 */
	public static LabelBarrierWeight convertToPublic(CoreLabelBarrierWeight val) {
		// NONE is a weight of its own and converts like LOW, MEDIUM and HIGH, not as a missing
		// value.
		switch (val) {
		case NONE:
			return LabelBarrierWeight.NONE;
		case LOW:
			return LabelBarrierWeight.LOW;
		case MEDIUM:
			return LabelBarrierWeight.MEDIUM;
		case HIGH:
			return LabelBarrierWeight.HIGH;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelBarrierWeight " + val
					+ " to LabelBarrierWeight not supported.");
		}
	}

	/**
	 * Converts a {@link LabelBarrierWeight} into its corresponding {@link CoreLabelBarrierWeight}.
	 *
	 * @param val
	 *            the LabelBarrierWeight
	 * @return the equivalent CoreLabelBarrierWeight
	 */
	public static CoreLabelBarrierWeight convertToInternal(LabelBarrierWeight val) {
		switch (val) {
		case NONE:
			return CoreLabelBarrierWeight.NONE;
		case LOW:
			return CoreLabelBarrierWeight.LOW;
		case MEDIUM:
			return CoreLabelBarrierWeight.MEDIUM;
		case HIGH:
			return CoreLabelBarrierWeight.HIGH;
		default:
			throw new UnsupportedOperationException("Conversion from LabelBarrierWeight " + val
					+ " to CoreLabelBarrierWeight not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelDeconflictionStrategy} into its corresponding {@link LabelDeconflictionStrategy}.
	 *
	 * @param val
	 *            the CoreLabelDeconflictionStrategy
	 * @return the equivalent LabelDeconflictionStrategy
	 */
	public static LabelDeconflictionStrategy convertToPublic(CoreLabelDeconflictionStrategy val) {
		// Five strategies, including NONE as a real choice. Only the dynamic never-remove strategy
		// differs in spelling.
		switch (val) {
		case AUTOMATIC:
			return LabelDeconflictionStrategy.AUTOMATIC;
		case DYNAMIC:
			return LabelDeconflictionStrategy.DYNAMIC;
		case NONE:
			return LabelDeconflictionStrategy.NONE;
		case STATIC:
			return LabelDeconflictionStrategy.STATIC;
		// DYNAMICNEVERREMOVE splits into three words on the public side. A name-based lookup would
		// miss it.
		case DYNAMICNEVERREMOVE:
			return LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelDeconflictionStrategy " + val
					+ " to LabelDeconflictionStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link LabelDeconflictionStrategy} into its corresponding {@link CoreLabelDeconflictionStrategy}.
	 *
	 * @param val
	 *            the LabelDeconflictionStrategy
	 * @return the equivalent CoreLabelDeconflictionStrategy
	 */
	public static CoreLabelDeconflictionStrategy convertToInternal(LabelDeconflictionStrategy val) {
		switch (val) {
		case AUTOMATIC:
			return CoreLabelDeconflictionStrategy.AUTOMATIC;
		case DYNAMIC:
			return CoreLabelDeconflictionStrategy.DYNAMIC;
		case NONE:
			return CoreLabelDeconflictionStrategy.NONE;
		case STATIC:
			return CoreLabelDeconflictionStrategy.STATIC;
		// Inverse of the mapping above, so DYNAMIC_NEVER_REMOVE returns to DYNAMICNEVERREMOVE.
		case DYNAMIC_NEVER_REMOVE:
			return CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
		default:
			throw new UnsupportedOperationException("Conversion from LabelDeconflictionStrategy " + val
					+ " to CoreLabelDeconflictionStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelGeometryStrategy} into its corresponding {@link LabelGeometryStrategy}.
	 *
	 * @param val
	 *            the CoreLabelGeometryStrategy
	 * @return the equivalent LabelGeometryStrategy
	 */
	public static LabelGeometryStrategy convertToPublic(CoreLabelGeometryStrategy val) {
		// AUTOMATIC has the same name in both enums, while the two geometry choices gain
		// underscores on the public side.
		switch (val) {
		case AUTOMATIC:
			return LabelGeometryStrategy.AUTOMATIC;
		case USEGEOMETRY:
			return LabelGeometryStrategy.USE_GEOMETRY;
		case USECLIPPEDGEOMETRY:
			return LabelGeometryStrategy.USE_CLIPPED_GEOMETRY;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelGeometryStrategy " + val
					+ " to LabelGeometryStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link LabelGeometryStrategy} into its corresponding {@link CoreLabelGeometryStrategy}.
	 *
	 * @param val
	 *            the LabelGeometryStrategy
	 * @return the equivalent CoreLabelGeometryStrategy
	 */
	public static CoreLabelGeometryStrategy convertToInternal(LabelGeometryStrategy val) {
		switch (val) {
		case AUTOMATIC:
			return CoreLabelGeometryStrategy.AUTOMATIC;
		case USE_GEOMETRY:
			return CoreLabelGeometryStrategy.USEGEOMETRY;
		case USE_CLIPPED_GEOMETRY:
			return CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY;
		default:
			throw new UnsupportedOperationException("Conversion from LabelGeometryStrategy " + val
					+ " to CoreLabelGeometryStrategy not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelLineConnection} into its corresponding {@link LabelLineConnection}.
	 *
	 * @param val
	 *            the CoreLabelLineConnection
	 * @return the equivalent LabelLineConnection
	 */
	public static LabelLineConnection convertToPublic(CoreLabelLineConnection val) {
		// NONE is one of four connection choices and maps across unchanged. MINIMIZELABELS and
		// UNAMBIGUOUSLABELS gain underscores.
		switch (val) {
		case AUTOMATIC:
			return LabelLineConnection.AUTOMATIC;
		case MINIMIZELABELS:
			return LabelLineConnection.MINIMIZE_LABELS;
		case NONE:
			return LabelLineConnection.NONE;
		case UNAMBIGUOUSLABELS:
			return LabelLineConnection.UNAMBIGUOUS_LABELS;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelLineConnection " + val
					+ " to LabelLineConnection not supported.");
		}
	}

	/**
	 * Converts a {@link LabelLineConnection} into its corresponding {@link CoreLabelLineConnection}.
	 *
	 * @param val
	 *            the LabelLineConnection
	 * @return the equivalent CoreLabelLineConnection
	 */
	public static CoreLabelLineConnection convertToInternal(LabelLineConnection val) {
		// Inverse of the line connection mapping above, with the same four cases.
		switch (val) {
		case AUTOMATIC:
			return CoreLabelLineConnection.AUTOMATIC;
		case MINIMIZE_LABELS:
			return CoreLabelLineConnection.MINIMIZELABELS;
		case NONE:
			return CoreLabelLineConnection.NONE;
		case UNAMBIGUOUS_LABELS:
			return CoreLabelLineConnection.UNAMBIGUOUSLABELS;
		default:
			throw new UnsupportedOperationException("Conversion from LabelLineConnection " + val
					+ " to CoreLabelLineConnection not supported.");
		}
	}

	/**
	 * Converts a {@link CoreLabelLineOrientation} into its corresponding {@link LabelLineOrientation}.
	 *
	 * @param val
	 *            the CoreLabelLineOrientation
	 * @return the equivalent LabelLineOrientation
	 */
	public static LabelLineOrientation convertToPublic(CoreLabelLineOrientation val) {
		// The three orientations have identical names on both sides, so only an added constant can
		// reach the default.
		switch (val) {
		case DIRECTION:
			return LabelLineOrientation.DIRECTION;
		case SCREEN:
			return LabelLineOrientation.SCREEN;
		case UNCONSTRAINED:
			return LabelLineOrientation.UNCONSTRAINED;
		default:
			throw new UnsupportedOperationException("Conversion from CoreLabelLineOrientation " + val
					+ " to LabelLineOrientation not supported.");
		}
	}

	/**
	 * Converts a {@link LabelLineOrientation} into its corresponding {@link CoreLabelLineOrientation}.
	 *
	 * @param val
	 *            the LabelLineOrientation
	 * @return the equivalent CoreLabelLineOrientation
	 */
	public static CoreLabelLineOrientation convertToInternal(LabelLineOrientation val) {
		// Inverse of the orientation mapping above. It must stay in step with it when either enum
		// changes.
		switch (val) {
		case DIRECTION:
			return CoreLabelLineOrientation.DIRECTION;
		case SCREEN:
			return CoreLabelLineOrientation.SCREEN;
		case UNCONSTRAINED:
			return CoreLabelLineOrientation.UNCONSTRAINED;
		default:
			throw new UnsupportedOperationException("Conversion from LabelLineOrientation " + val
					+ " to CoreLabelLineOrientation not supported.");
		}
	}



  /**
   * Core to public for the multipart strategy. Every Core constant listed here must also appear in
   * convertToInternal, or a value read from the core could not be written back.
   */
  public static LabelMultipartStrategy convertToPublic(CoreLabelMultipartStrategy coreLabelMultipartStrategy) {

    LabelMultipartStrategy publicLabelMultipartStrategy;

    // Switching on a null enum throws NullPointerException before any case is tested, so a null
    // argument never reaches the default branch.
    switch (coreLabelMultipartStrategy) {
      case AUTOMATIC:
        publicLabelMultipartStrategy = LabelMultipartStrategy.AUTOMATIC;
        break;
      case LABELLARGEST:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_LARGEST;
        break;
      case LABELPERFEATURE:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_FEATURE;
        break;
      case LABELPERPART:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_PART;
        break;
      case LABELPERSEGMENT:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_SEGMENT;
        break;
      // Reached only by a Core constant with no case above, for example one added to the Core enum
      // without a matching public constant. It fails loudly instead of returning a wrong strategy.
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelMultipartStrategy " +
                coreLabelMultipartStrategy + " to LabelMultipartStrategy not supported.");
    }
    return publicLabelMultipartStrategy;
  }

  /**
   * Public to Core; the inverse of the method above. LABEL_LARGEST maps to LABELLARGEST, and
   * likewise for the other underscored names.
   */
  public static CoreLabelMultipartStrategy convertToInternal(LabelMultipartStrategy publicLabelMultipartStrategy) {

    CoreLabelMultipartStrategy coreLabelMultipartStrategy;

    // A null argument throws NullPointerException here, not UnsupportedOperationException.
    switch (publicLabelMultipartStrategy) {
      case AUTOMATIC:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.AUTOMATIC;
        break;
      case LABEL_LARGEST:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELLARGEST;
        break;
      case LABEL_PER_FEATURE:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERFEATURE;
        break;
      case LABEL_PER_PART:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERPART;
        break;
      case LABEL_PER_SEGMENT:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERSEGMENT;
        break;
      // Reached only by a public constant with no case above. Adding a public constant without a
      // case here makes every use of it throw at runtime.
      default:
        throw new UnsupportedOperationException("Conversion from LabelMultipartStrategy " +
                publicLabelMultipartStrategy + " to CoreLabelMultipartStrategy not supported.");
    }
    return coreLabelMultipartStrategy;
  }

  /**
   * Overlap constants have identical names on both sides, yet the mapping stays explicit because
   * the Core and public enums are distinct types.
   */
  public static LabelOverlapStrategy convertToPublic(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {

    LabelOverlapStrategy publicLabelOverlapStrategy;

    switch (coreLabelOverlapStrategy) {
      case AUTOMATIC:
        publicLabelOverlapStrategy = LabelOverlapStrategy.AUTOMATIC;
        break;
      case ALLOW:
        publicLabelOverlapStrategy = LabelOverlapStrategy.ALLOW;
        break;
      case AVOID:
        publicLabelOverlapStrategy = LabelOverlapStrategy.AVOID;
        break;
      case EXCLUDE:
        publicLabelOverlapStrategy = LabelOverlapStrategy.EXCLUDE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelOverlapStrategy " +
                coreLabelOverlapStrategy + " to LabelOverlapStrategy not supported.");
    }
    return publicLabelOverlapStrategy;
  }

  /**
   * Inverse of the overlap conversion above; the four cases must match it one to one.
   */
  public static CoreLabelOverlapStrategy convertToInternal(LabelOverlapStrategy publicLabelOverlapStrategy) {

    CoreLabelOverlapStrategy coreLabelOverlapStrategy;

    switch (publicLabelOverlapStrategy) {
      case AUTOMATIC:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AUTOMATIC;
        break;
      case ALLOW:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.ALLOW;
        break;
      case AVOID:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AVOID;
        break;
      case EXCLUDE:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.EXCLUDE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelOverlapStrategy " +
                publicLabelOverlapStrategy + " to CoreLabelOverlapStrategy not supported.");
    }
    return coreLabelOverlapStrategy;
  }

  /**
   * Overrun strategy, Core to public. NONE and ALLOW keep their names on both sides.
   */
  public static LabelOverrunStrategy convertToPublic(CoreLabelOverrunStrategy coreLabelOverrunStrategy) {

    LabelOverrunStrategy publicLabelOverrunStrategy;

    switch (coreLabelOverrunStrategy) {
      case AUTOMATIC:
        publicLabelOverrunStrategy = LabelOverrunStrategy.AUTOMATIC;
        break;
      case NONE:
        publicLabelOverrunStrategy = LabelOverrunStrategy.NONE;
        break;
      case ALLOW:
        publicLabelOverrunStrategy = LabelOverrunStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelOverrunStrategy " +
                coreLabelOverrunStrategy + " to LabelOverrunStrategy not supported.");
    }
    return publicLabelOverrunStrategy;
  }

  /**
   * Inverse of the overrun conversion above.
   */
  public static CoreLabelOverrunStrategy convertToInternal(LabelOverrunStrategy publicLabelOverrunStrategy) {

    CoreLabelOverrunStrategy coreLabelOverrunStrategy;

    switch (publicLabelOverrunStrategy) {
      case AUTOMATIC:
        coreLabelOverrunStrategy = CoreLabelOverrunStrategy.AUTOMATIC;
        break;
      case NONE:
        coreLabelOverrunStrategy = CoreLabelOverrunStrategy.NONE;
        break;
      case ALLOW:
        coreLabelOverrunStrategy = CoreLabelOverrunStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelOverrunStrategy " +
                publicLabelOverrunStrategy + " to CoreLabelOverrunStrategy not supported.");
    }
    return coreLabelOverrunStrategy;
  }

  /**
   * Duplicate-removal strategy, Core to public. FEATURETYPE and LABELCLASS gain underscores on the
   * public side, while AUTOMATIC, ALL and NONE keep their names.
   */
  public static LabelRemoveDuplicatesStrategy convertToPublic(CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy) {

    LabelRemoveDuplicatesStrategy publicLabelRemoveDuplicatesStrategy;

    switch (coreLabelRemoveDuplicatesStrategy) {
      case AUTOMATIC:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.AUTOMATIC;
        break;
      case ALL:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.ALL;
        break;
      case FEATURETYPE:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
        break;
      case LABELCLASS:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.LABEL_CLASS;
        break;
      case NONE:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelRemoveDuplicatesStrategy " +
                coreLabelRemoveDuplicatesStrategy + " to LabelRemoveDuplicatesStrategy not supported.");
    }
    return publicLabelRemoveDuplicatesStrategy;
  }

  /**
   * Inverse of the duplicate-removal conversion; FEATURE_TYPE and LABEL_CLASS lose their
   * underscores going to Core.
   */
  public static CoreLabelRemoveDuplicatesStrategy convertToInternal(LabelRemoveDuplicatesStrategy publicLabelRemoveDuplicatesStrategy) {

    CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy;

    switch (publicLabelRemoveDuplicatesStrategy) {
      case AUTOMATIC:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
        break;
      case ALL:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.ALL;
        break;
      case FEATURE_TYPE:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
        break;
      case LABEL_CLASS:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
        break;
      case NONE:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelRemoveDuplicatesStrategy " +
                publicLabelRemoveDuplicatesStrategy + " to CoreLabelRemoveDuplicatesStrategy not supported.");
    }
    return coreLabelRemoveDuplicatesStrategy;
  }

  /**
   * Repeat strategy, Core to public; all three names match.
   */
  public static LabelRepeatStrategy convertToPublic(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {

    LabelRepeatStrategy publicLabelRepeatStrategy;

    switch (coreLabelRepeatStrategy) {
      case AUTOMATIC:
        publicLabelRepeatStrategy = LabelRepeatStrategy.AUTOMATIC;
        break;
      case NONE:
        publicLabelRepeatStrategy = LabelRepeatStrategy.NONE;
        break;
      case REPEAT:
        publicLabelRepeatStrategy = LabelRepeatStrategy.REPEAT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelRepeatStrategy " +
                coreLabelRepeatStrategy + " to LabelRepeatStrategy not supported.");
    }
    return publicLabelRepeatStrategy;
  }

  /**
   * Inverse of the repeat conversion above.
   */
  public static CoreLabelRepeatStrategy convertToInternal(LabelRepeatStrategy publicLabelRepeatStrategy) {

    CoreLabelRepeatStrategy coreLabelRepeatStrategy;

    switch (publicLabelRepeatStrategy) {
      case AUTOMATIC:
        coreLabelRepeatStrategy = CoreLabelRepeatStrategy.AUTOMATIC;
        break;
      case NONE:
        coreLabelRepeatStrategy = CoreLabelRepeatStrategy.NONE;
        break;
      case REPEAT:
        coreLabelRepeatStrategy = CoreLabelRepeatStrategy.REPEAT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelRepeatStrategy " +
                publicLabelRepeatStrategy + " to CoreLabelRepeatStrategy not supported.");
    }
    return coreLabelRepeatStrategy;
  }

  /**
   * Stack alignment, Core to public. TEXTSYMBOL becomes TEXT_SYMBOL.
   */
  public static LabelStackAlignment convertToPublic(CoreLabelStackAlignment coreLabelStackAlignment) {

    LabelStackAlignment publicLabelStackAlignment;

    switch (coreLabelStackAlignment) {
      case AUTOMATIC:
        publicLabelStackAlignment = LabelStackAlignment.AUTOMATIC;
        break;
      case DYNAMIC:
        publicLabelStackAlignment = LabelStackAlignment.DYNAMIC;
        break;
      case TEXTSYMBOL:
        publicLabelStackAlignment = LabelStackAlignment.TEXT_SYMBOL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackAlignment " +
                coreLabelStackAlignment + " to LabelStackAlignment not supported.");
    }
    return publicLabelStackAlignment;
  }

  /**
   * Inverse of the stack alignment conversion; TEXT_SYMBOL maps back to TEXTSYMBOL.
   */
  public static CoreLabelStackAlignment convertToInternal(LabelStackAlignment publicLabelStackAlignment) {

    CoreLabelStackAlignment coreLabelStackAlignment;

    switch (publicLabelStackAlignment) {
      case AUTOMATIC:
        coreLabelStackAlignment = CoreLabelStackAlignment.AUTOMATIC;
        break;
      case DYNAMIC:
        coreLabelStackAlignment = CoreLabelStackAlignment.DYNAMIC;
        break;
      case TEXT_SYMBOL:
        coreLabelStackAlignment = CoreLabelStackAlignment.TEXTSYMBOL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackAlignment " +
                publicLabelStackAlignment + " to CoreLabelStackAlignment not supported.");
    }
    return coreLabelStackAlignment;
  }

  /**
   * Break position, Core to public. Its constants match the separator break position enum below,
   * but the two are separate types with separate overloads, so one cannot be passed for the other.
   */
  public static LabelStackBreakPosition convertToPublic(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {

    LabelStackBreakPosition publicLabelStackBreakPosition;

    switch (coreLabelStackBreakPosition) {
      case AUTOMATIC:
        publicLabelStackBreakPosition = LabelStackBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        publicLabelStackBreakPosition = LabelStackBreakPosition.AFTER;
        break;
      case BEFORE:
        publicLabelStackBreakPosition = LabelStackBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackBreakPosition " +
                coreLabelStackBreakPosition + " to LabelStackBreakPosition not supported.");
    }
    return publicLabelStackBreakPosition;
  }

  /**
   * Inverse of the break position conversion above.
   */
  public static CoreLabelStackBreakPosition convertToInternal(LabelStackBreakPosition publicLabelStackBreakPosition) {

    CoreLabelStackBreakPosition coreLabelStackBreakPosition;

    switch (publicLabelStackBreakPosition) {
      case AUTOMATIC:
        coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AFTER;
        break;
      case BEFORE:
        coreLabelStackBreakPosition = CoreLabelStackBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackBreakPosition " +
                publicLabelStackBreakPosition + " to CoreLabelStackBreakPosition not supported.");
    }
    return coreLabelStackBreakPosition;
  }

  /**
   * Separator break position, Core to public. This overload is chosen at compile time by the
   * argument type, not by the constant names it shares with the break position enum.
   */
  public static LabelStackSeparatorBreakPosition convertToPublic(CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition) {

    LabelStackSeparatorBreakPosition publicLabelStackSeparatorBreakPosition;

    switch (coreLabelStackSeparatorBreakPosition) {
      case AUTOMATIC:
        publicLabelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        publicLabelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AFTER;
        break;
      case BEFORE:
        publicLabelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackSeparatorBreakPosition " +
                coreLabelStackSeparatorBreakPosition + " to LabelStackSeparatorBreakPosition not supported.");
    }
    return publicLabelStackSeparatorBreakPosition;
  }

  /**
   * Inverse of the separator break position conversion above.
   */
  public static CoreLabelStackSeparatorBreakPosition convertToInternal(LabelStackSeparatorBreakPosition publicLabelStackSeparatorBreakPosition) {

    CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition;

    switch (publicLabelStackSeparatorBreakPosition) {
      case AUTOMATIC:
        coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AFTER;
        break;
      case BEFORE:
        coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackSeparatorBreakPosition " +
                publicLabelStackSeparatorBreakPosition + " to CoreLabelStackSeparatorBreakPosition not supported.");
    }
    return coreLabelStackSeparatorBreakPosition;
  }

  /**
   * Stack strategy, Core to public; same three names on both sides as the overrun strategy, but a
   * different type.
   */
  public static LabelStackStrategy convertToPublic(CoreLabelStackStrategy coreLabelStackStrategy) {

    LabelStackStrategy publicLabelStackStrategy;

    switch (coreLabelStackStrategy) {
      case AUTOMATIC:
        publicLabelStackStrategy = LabelStackStrategy.AUTOMATIC;
        break;
      case NONE:
        publicLabelStackStrategy = LabelStackStrategy.NONE;
        break;
      case ALLOW:
        publicLabelStackStrategy = LabelStackStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackStrategy " +
                coreLabelStackStrategy + " to LabelStackStrategy not supported.");
    }
    return publicLabelStackStrategy;
  }

  /**
   * Inverse of the stack strategy conversion above.
   */
  public static CoreLabelStackStrategy convertToInternal(LabelStackStrategy publicLabelStackStrategy) {

    CoreLabelStackStrategy coreLabelStackStrategy;

    switch (publicLabelStackStrategy) {
      case AUTOMATIC:
        coreLabelStackStrategy = CoreLabelStackStrategy.AUTOMATIC;
        break;
      case NONE:
        coreLabelStackStrategy = CoreLabelStackStrategy.NONE;
        break;
      case ALLOW:
        coreLabelStackStrategy = CoreLabelStackStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackStrategy " +
                publicLabelStackStrategy + " to CoreLabelStackStrategy not supported.");
    }
    return coreLabelStackStrategy;
  }

  /**
   * Text layout, Core to public. Only FOLLOWFEATURE changes name, becoming FOLLOW_FEATURE.
   */
  public static LabelTextLayout convertToPublic(CoreLabelTextLayout coreLabelTextLayout) {

    LabelTextLayout publicLabelTextLayout;

    switch (coreLabelTextLayout) {
      case AUTOMATIC:
        publicLabelTextLayout = LabelTextLayout.AUTOMATIC;
        break;
      case HORIZONTAL:
        publicLabelTextLayout = LabelTextLayout.HORIZONTAL;
        break;
      case PERPENDICULAR:
        publicLabelTextLayout = LabelTextLayout.PERPENDICULAR;
        break;
      case STRAIGHT:
        publicLabelTextLayout = LabelTextLayout.STRAIGHT;
        break;
      case FOLLOWFEATURE:
        publicLabelTextLayout = LabelTextLayout.FOLLOW_FEATURE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextLayout " +
                coreLabelTextLayout + " to LabelTextLayout not supported.");
    }
    return publicLabelTextLayout;
  }

  /**
   * Inverse of the text layout conversion; FOLLOW_FEATURE maps back to FOLLOWFEATURE.
   */
  public static CoreLabelTextLayout convertToInternal(LabelTextLayout publicLabelTextLayout) {

    CoreLabelTextLayout coreLabelTextLayout;

    switch (publicLabelTextLayout) {
      case AUTOMATIC:
        coreLabelTextLayout = CoreLabelTextLayout.AUTOMATIC;
        break;
      case HORIZONTAL:
        coreLabelTextLayout = CoreLabelTextLayout.HORIZONTAL;
        break;
      case PERPENDICULAR:
        coreLabelTextLayout = CoreLabelTextLayout.PERPENDICULAR;
        break;
      case STRAIGHT:
        coreLabelTextLayout = CoreLabelTextLayout.STRAIGHT;
        break;
      case FOLLOW_FEATURE:
        coreLabelTextLayout = CoreLabelTextLayout.FOLLOWFEATURE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextLayout " +
                publicLabelTextLayout + " to CoreLabelTextLayout not supported.");
    }
    return coreLabelTextLayout;
  }

  /**
   * Text orientation, Core to public; all three names match.
   */
  public static LabelTextOrientation convertToPublic(CoreLabelTextOrientation coreLabelTextOrientation) {

    LabelTextOrientation publicLabelTextOrientation;

    switch (coreLabelTextOrientation) {
      case AUTOMATIC:
        publicLabelTextOrientation = LabelTextOrientation.AUTOMATIC;
        break;
      case DIRECTION:
        publicLabelTextOrientation = LabelTextOrientation.DIRECTION;
        break;
      case SCREEN:
        publicLabelTextOrientation = LabelTextOrientation.SCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextOrientation " +
                coreLabelTextOrientation + " to LabelTextOrientation not supported.");
    }
    return publicLabelTextOrientation;
  }

  /**
   * Inverse of the text orientation conversion above.
   */
  public static CoreLabelTextOrientation convertToInternal(LabelTextOrientation publicLabelTextOrientation) {

    CoreLabelTextOrientation coreLabelTextOrientation;

    switch (publicLabelTextOrientation) {
      case AUTOMATIC:
        coreLabelTextOrientation = CoreLabelTextOrientation.AUTOMATIC;
        break;
      case DIRECTION:
        coreLabelTextOrientation = CoreLabelTextOrientation.DIRECTION;
        break;
      case SCREEN:
        coreLabelTextOrientation = CoreLabelTextOrientation.SCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextOrientation " +
                publicLabelTextOrientation + " to CoreLabelTextOrientation not supported.");
    }
    return coreLabelTextOrientation;
  }



  /**
   * Maps each core labeling placement to the public constant with the same words, e.g.
   * POINTCENTERLEFT becomes POINT_CENTER_LEFT. A null argument throws NullPointerException from
   * the switch before any case is matched.
   */
  public static LabelingPlacement convertToPublic(CoreLabelingPlacement coreLabelingPlacement) {
    switch (coreLabelingPlacement) {
      case UNKNOWN:
        return LabelingPlacement.UNKNOWN;
      case AUTOMATIC:
        return LabelingPlacement.AUTOMATIC;
      case POINTCENTERLEFT:
        return LabelingPlacement.POINT_CENTER_LEFT;
      case POINTBELOWLEFT:
        return LabelingPlacement.POINT_BELOW_LEFT;
      case POINTBELOWCENTER:
        return LabelingPlacement.POINT_BELOW_CENTER;
      case POINTBELOWRIGHT:
        return LabelingPlacement.POINT_BELOW_RIGHT;
      case POINTCENTERCENTER:
        return LabelingPlacement.POINT_CENTER_CENTER;
      case POINTCENTERRIGHT:
        return LabelingPlacement.POINT_CENTER_RIGHT;
      case POINTABOVELEFT:
        return LabelingPlacement.POINT_ABOVE_LEFT;
      case POINTABOVECENTER:
        return LabelingPlacement.POINT_ABOVE_CENTER;
      case POINTABOVERIGHT:
        return LabelingPlacement.POINT_ABOVE_RIGHT;
      case LINEABOVEAFTER:
        return LabelingPlacement.LINE_ABOVE_AFTER;
      case LINEABOVESTART:
        return LabelingPlacement.LINE_ABOVE_START;
      case LINEABOVEALONG:
        return LabelingPlacement.LINE_ABOVE_ALONG;
      case LINEABOVEEND:
        return LabelingPlacement.LINE_ABOVE_END;
      case LINEABOVEBEFORE:
        return LabelingPlacement.LINE_ABOVE_BEFORE;
      case LINECENTERAFTER:
        return LabelingPlacement.LINE_CENTER_AFTER;
      case LINECENTERSTART:
        return LabelingPlacement.LINE_CENTER_START;
      case LINECENTERALONG:
        return LabelingPlacement.LINE_CENTER_ALONG;
      case LINECENTEREND:
        return LabelingPlacement.LINE_CENTER_END;
      case LINECENTERBEFORE:
        return LabelingPlacement.LINE_CENTER_BEFORE;
      case LINEBELOWSTART:
        return LabelingPlacement.LINE_BELOW_START;
      case LINEBELOWEND:
        return LabelingPlacement.LINE_BELOW_END;
      case LINEBELOWAFTER:
        return LabelingPlacement.LINE_BELOW_AFTER;
      case LINEBELOWALONG:
        return LabelingPlacement.LINE_BELOW_ALONG;
      case LINEBELOWBEFORE:
        return LabelingPlacement.LINE_BELOW_BEFORE;
      case POLYGONALWAYSHORIZONTAL:
        return LabelingPlacement.POLYGON_ALWAYS_HORIZONTAL;
      // Reached only by a core constant that has no case above.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLabelingPlacement " + coreLabelingPlacement + " to LabelingPlacement not supported.");
    }
  }

  /**
   * Inverse of the method above; the two must stay in step so that converting a value one way and
   * back returns the same constant. A null argument throws NullPointerException.
   */
  public static CoreLabelingPlacement convertToInternal(LabelingPlacement labelingPlacement) {
    switch (labelingPlacement) {
      case UNKNOWN:
        return CoreLabelingPlacement.UNKNOWN;
      case AUTOMATIC:
        return CoreLabelingPlacement.AUTOMATIC;
      case POINT_CENTER_LEFT:
        return CoreLabelingPlacement.POINTCENTERLEFT;
      case POINT_BELOW_LEFT:
        return CoreLabelingPlacement.POINTBELOWLEFT;
      case POINT_BELOW_CENTER:
        return CoreLabelingPlacement.POINTBELOWCENTER;
      case POINT_BELOW_RIGHT:
        return CoreLabelingPlacement.POINTBELOWRIGHT;
      case POINT_CENTER_CENTER:
        return CoreLabelingPlacement.POINTCENTERCENTER;
      case POINT_CENTER_RIGHT:
        return CoreLabelingPlacement.POINTCENTERRIGHT;
      case POINT_ABOVE_LEFT:
        return CoreLabelingPlacement.POINTABOVELEFT;
      case POINT_ABOVE_CENTER:
        return CoreLabelingPlacement.POINTABOVECENTER;
      case POINT_ABOVE_RIGHT:
        return CoreLabelingPlacement.POINTABOVERIGHT;
      case LINE_ABOVE_AFTER:
        return CoreLabelingPlacement.LINEABOVEAFTER;
      case LINE_ABOVE_START:
        return CoreLabelingPlacement.LINEABOVESTART;
      case LINE_ABOVE_ALONG:
        return CoreLabelingPlacement.LINEABOVEALONG;
      case LINE_ABOVE_END:
        return CoreLabelingPlacement.LINEABOVEEND;
      case LINE_ABOVE_BEFORE:
        return CoreLabelingPlacement.LINEABOVEBEFORE;
      case LINE_CENTER_AFTER:
        return CoreLabelingPlacement.LINECENTERAFTER;
      case LINE_CENTER_START:
        return CoreLabelingPlacement.LINECENTERSTART;
      case LINE_CENTER_ALONG:
        return CoreLabelingPlacement.LINECENTERALONG;
      case LINE_CENTER_END:
        return CoreLabelingPlacement.LINECENTEREND;
      case LINE_CENTER_BEFORE:
        return CoreLabelingPlacement.LINECENTERBEFORE;
      case LINE_BELOW_START:
        return CoreLabelingPlacement.LINEBELOWSTART;
      case LINE_BELOW_END:
        return CoreLabelingPlacement.LINEBELOWEND;
      case LINE_BELOW_AFTER:
        return CoreLabelingPlacement.LINEBELOWAFTER;
      case LINE_BELOW_ALONG:
        return CoreLabelingPlacement.LINEBELOWALONG;
      case LINE_BELOW_BEFORE:
        return CoreLabelingPlacement.LINEBELOWBEFORE;
      case POLYGON_ALWAYS_HORIZONTAL:
        return CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL;
      // Reached only by a public constant that has no case above. A placement added without a case
      // here fails at runtime, not at compile time.
      default:
        throw new UnsupportedOperationException(
            "Conversion from LabelingPlacement " + labelingPlacement + " to CoreLabelingPlacement not supported.");
    }
  }

  /**
   * Covers only the three latitude/longitude notations listed; any other core constant throws
   * instead of falling back to a default.
   */
  public static CoordinateFormatter.LatitudeLongitudeFormat convertToPublic(
      CoreLatitudeLongitudeFormat coreLatitudeLongitudeFormat) {
    switch (coreLatitudeLongitudeFormat) {
      case DECIMALDEGREES:
        return CoordinateFormatter.LatitudeLongitudeFormat.DECIMAL_DEGREES;
      case DEGREESDECIMALMINUTES:
        return CoordinateFormatter.LatitudeLongitudeFormat.DEGREES_DECIMAL_MINUTES;
      case DEGREESMINUTESSECONDS:
        return CoordinateFormatter.LatitudeLongitudeFormat.DEGREES_MINUTES_SECONDS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLatitudeLongitudeFormat " + coreLatitudeLongitudeFormat
                + " to CoordinateFormatter.LatitudeLongitudeFormat not supported.");
    }
  }

  /**
   * Must mirror the core-to-public mapping above so round trips return the original format.
   */
  public static CoreLatitudeLongitudeFormat convertToInternal(
      CoordinateFormatter.LatitudeLongitudeFormat latitudeLongitudeFormat) {
    switch (latitudeLongitudeFormat) {
      case DECIMAL_DEGREES:
        return CoreLatitudeLongitudeFormat.DECIMALDEGREES;
      case DEGREES_DECIMAL_MINUTES:
        return CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES;
      case DEGREES_MINUTES_SECONDS:
        return CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoordinateFormatter.LatitudeLongitudeFormat " + latitudeLongitudeFormat
                + " to CoreLatitudeLongitudeFormat not supported.");
    }
  }

  /**
   * The grid label format has exactly two cases in each direction, and anything else throws.
   */
  public static LatitudeLongitudeGrid.LabelFormat convertToPublic(
      CoreLatitudeLongitudeGridLabelFormat coreLatitudeLongitudeGridLabelFormat) {
    switch (coreLatitudeLongitudeGridLabelFormat) {
      case DECIMALDEGREES:
        return LatitudeLongitudeGrid.LabelFormat.DECIMAL_DEGREES;
      case DEGREESMINUTESSECONDS:
        return LatitudeLongitudeGrid.LabelFormat.DEGREES_MINUTES_SECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLatitudeLongitudeGridLabelFormat "
            + coreLatitudeLongitudeGridLabelFormat + " to LatitudeLongitudeGrid.LabelFormat not supported.");
    }
  }

  public static CoreLatitudeLongitudeGridLabelFormat convertToInternal(
      LatitudeLongitudeGrid.LabelFormat labelFormat) {
    switch (labelFormat) {
      case DECIMAL_DEGREES:
        return CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES;
      case DEGREES_MINUTES_SECONDS:
        return CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from LatitudeLongitudeGrid.LabelFormat " + labelFormat
            + " to CoreLatitudeLongitudeGridLabelFormat not supported.");
    }
  }

  /**
   * Decodes a bit-flag int from the core into a set of layer view states; each of the low six bits
   * maps to one status, and several can be set at once. For example 6 (2 | 4) gives NOT_VISIBLE
   * and OUT_OF_SCALE, 0 gives an empty set, and bits from 64 upward are ignored.
   */
  public static EnumSet<LayerViewStatus> convertToPublic(int coreLayerViewStatus) {
    // Statuses are collected in a list first because EnumSet.copyOf needs at least one element. A
    // negative value such as -1 has all six bits set and yields every status.
    List<LayerViewStatus> enumValues = new ArrayList<>();
    // Each test masks a single bit and compares it with that same bit, so the flags are
    // independent. The order of these checks does not change the result, because an EnumSet always
    // iterates in declaration order.
    if ((coreLayerViewStatus & 1) == 1) {
      enumValues.add(LayerViewStatus.ACTIVE);
    }
    if ((coreLayerViewStatus & 2) == 2) {
      enumValues.add(LayerViewStatus.NOT_VISIBLE);
    }
    if ((coreLayerViewStatus & 4) == 4) {
      enumValues.add(LayerViewStatus.OUT_OF_SCALE);
    }
    if ((coreLayerViewStatus & 8) == 8) {
      enumValues.add(LayerViewStatus.LOADING);
    }
    if ((coreLayerViewStatus & 16) == 16) {
      enumValues.add(LayerViewStatus.ERROR);
    }
    // 32 is the highest flag read here; any higher core flag needs its own test or it is dropped
    // without error.
    if ((coreLayerViewStatus & 32) == 32) {
      enumValues.add(LayerViewStatus.WARNING);
    }
    // EnumSet.copyOf cannot take an empty collection
    return enumValues.isEmpty() ? EnumSet.noneOf(LayerViewStatus.class) : EnumSet.copyOf(enumValues);
  }

  /**
   * CoreLicenseLevel.DEVELOPER and CoreLicenseType.DEVELOPER belong to separate enums. Each is
   * converted by its own overload, chosen at compile time from the argument type.
   */
  public static LicenseLevel convertToPublic(CoreLicenseLevel coreLicenseLevel) {
    switch (coreLicenseLevel) {
      case DEVELOPER:
        return LicenseLevel.DEVELOPER;
      case LITE:
        return LicenseLevel.LITE;
      case BASIC:
        return LicenseLevel.BASIC;
      case STANDARD:
        return LicenseLevel.STANDARD;
      case ADVANCED:
        return LicenseLevel.ADVANCED;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLicenseLevel " + coreLicenseLevel + " to LicenseLevel not supported.");
    }
  }

  /**
   * Names match one to one, so every public level round-trips to the same core level.
   */
  public static CoreLicenseLevel convertToInternal(LicenseLevel licenseLevel) {
    switch (licenseLevel) {
      case DEVELOPER:
        return CoreLicenseLevel.DEVELOPER;
      case LITE:
        return CoreLicenseLevel.LITE;
      case BASIC:
        return CoreLicenseLevel.BASIC;
      case STANDARD:
        return CoreLicenseLevel.STANDARD;
      case ADVANCED:
        return CoreLicenseLevel.ADVANCED;
      default:
        throw new UnsupportedOperationException(
            "Conversion from LicenseLevel " + licenseLevel + " to CoreLicenseLevel not supported.");
    }
  }

  /**
   * LOGINREQUIRED maps to LOGIN_REQUIRED; every other status keeps its name unchanged.
   */
  public static LicenseStatus convertToPublic(CoreLicenseStatus coreLicenseStatus) {
    switch (coreLicenseStatus) {
      case INVALID:
        return LicenseStatus.INVALID;
      case EXPIRED:
        return LicenseStatus.EXPIRED;
      case LOGINREQUIRED:
        return LicenseStatus.LOGIN_REQUIRED;
      case VALID:
        return LicenseStatus.VALID;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLicenseStatus " + coreLicenseStatus + " to LicenseStatus not supported.");
    }
  }

  public static CoreLicenseStatus convertToInternal(LicenseStatus licenseStatus) {
    switch (licenseStatus) {
      case INVALID:
        return CoreLicenseStatus.INVALID;
      case EXPIRED:
        return CoreLicenseStatus.EXPIRED;
      case LOGIN_REQUIRED:
        return CoreLicenseStatus.LOGINREQUIRED;
      case VALID:
        return CoreLicenseStatus.VALID;
      default:
        throw new UnsupportedOperationException(
            "Conversion from LicenseStatus " + licenseStatus + " to CoreLicenseStatus not supported.");
    }
  }

  /**
   * NAMEDUSER and LICENSEKEY gain underscores; DEVELOPER keeps its name.
   */
  public static LicenseType convertToPublic(CoreLicenseType coreLicenseType) {
    switch (coreLicenseType) {
      case DEVELOPER:
        return LicenseType.DEVELOPER;
      case NAMEDUSER:
        return LicenseType.NAMED_USER;
      case LICENSEKEY:
        return LicenseType.LICENSE_KEY;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLicenseType " + coreLicenseType + " to LicenseType not supported.");
    }
  }

  public static CoreLicenseType convertToInternal(LicenseType licenseType) {
    switch (licenseType) {
      case DEVELOPER:
        return CoreLicenseType.DEVELOPER;
      case NAMED_USER:
        return CoreLicenseType.NAMEDUSER;
      case LICENSE_KEY:
        return CoreLicenseType.LICENSEKEY;
      default:
        throw new UnsupportedOperationException(
            "Conversion from LicenseType " + licenseType + " to CoreLicenseType not supported.");
    }
  }

  /**
   * The three lighting modes map one to one, and NOLIGHT and LIGHTANDSHADOWS gain underscores.
   */
  public static LightingMode convertToPublic(CoreLightingMode coreLightingMode) {
    switch (coreLightingMode) {
      case NOLIGHT:
        return LightingMode.NO_LIGHT;
      case LIGHT:
        return LightingMode.LIGHT;
      case LIGHTANDSHADOWS:
        return LightingMode.LIGHT_AND_SHADOWS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLightingMode " + coreLightingMode + " to LightingMode not supported.");
    }
  }

  public static CoreLightingMode convertToInternal(LightingMode lightingMode) {
    switch (lightingMode) {
      case NO_LIGHT:
        return CoreLightingMode.NOLIGHT;
      case LIGHT:
        return CoreLightingMode.LIGHT;
      case LIGHT_AND_SHADOWS:
        return CoreLightingMode.LIGHTANDSHADOWS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from LightingMode " + lightingMode + " to CoreLightingMode not supported.");
    }
  }

  /**
   * UNKNOWN is an ordinary visibility value here and is passed through like VISIBLE and
   * OBSTRUCTED. Only a constant with no case reaches the throw.
   */
  public static LineOfSight.TargetVisibility convertToPublic(
      CoreLineOfSightTargetVisibility coreLineOfSightTargetVisibility) {
    switch (coreLineOfSightTargetVisibility) {
      case VISIBLE:
        return LineOfSight.TargetVisibility.VISIBLE;
      case OBSTRUCTED:
        return LineOfSight.TargetVisibility.OBSTRUCTED;
      case UNKNOWN:
        return LineOfSight.TargetVisibility.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreLineOfSightTargetVisibility " + coreLineOfSightTargetVisibility
                + " to LineOfSight.TargetVisibility not supported.");
    }
  }

  /**
   * Mirrors the method above so that each visibility converts back to the same constant.
   */
  public static CoreLineOfSightTargetVisibility convertToInternal(
      LineOfSight.TargetVisibility targetVisibility) {
    switch (targetVisibility) {
      case VISIBLE:
        return CoreLineOfSightTargetVisibility.VISIBLE;
      case OBSTRUCTED:
        return CoreLineOfSightTargetVisibility.OBSTRUCTED;
      case UNKNOWN:
        return CoreLineOfSightTargetVisibility.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from LineOfSight.TargetVisibility " + targetVisibility
                + " to CoreLineOfSightTargetVisibility not supported.");
    }
  }



  /**
   * Converts a {@link CoreLinearUnitId} to a {@link LinearUnitId}.
   *
   * @param coreLinearUnitIdEnum    a {@code CoreLinearUnitId} value to convert
   * @return a converted {@code LinearUnitId} value
   */
  public static LinearUnitId convertToPublic(CoreLinearUnitId coreLinearUnitIdEnum) {
    // This null is never returned, because every case assigns a constant and the default branch
    // throws. The method either returns a non-null value or throws.
    LinearUnitId linearUnitId = null;
    // A null argument makes this enum switch throw NullPointerException before any case is tested.
    // Null therefore never reaches the UnsupportedOperationException in the default branch, and
    // the same holds for every converter in this class.
    switch (coreLinearUnitIdEnum) {
    case OTHER:
      linearUnitId = LinearUnitId.OTHER;
      break;
    case CENTIMETERS:
      linearUnitId = LinearUnitId.CENTIMETERS;
      break;
    case FEET:
      linearUnitId = LinearUnitId.FEET;
      break;
    case INCHES:
      linearUnitId = LinearUnitId.INCHES;
      break;
    case KILOMETERS:
      linearUnitId = LinearUnitId.KILOMETERS;
      break;
    case METERS:
      linearUnitId = LinearUnitId.METERS;
      break;
    case MILES:
      linearUnitId = LinearUnitId.MILES;
      break;
    case MILLIMETERS:
      linearUnitId = LinearUnitId.MILLIMETERS;
      break;
    // Core constant names drop the underscores used in the public names, as in NAUTICALMILES
    // against NAUTICAL_MILES. For that reason each pair is written out rather than matched by
    // name.
    case NAUTICALMILES:
      linearUnitId = LinearUnitId.NAUTICAL_MILES;
      break;
    case YARDS:
      linearUnitId = LinearUnitId.YARDS;
      break;
    // Reached only when the core enum holds a constant with no case above. Throwing keeps an
    // unmapped unit from leaking out as null. A constant added to either enum needs a matching
    // case here and in convertToInternal.
    default:
      throw new UnsupportedOperationException("Conversion from CoreLinearUnitId " + coreLinearUnitIdEnum +
          " to LinearUnitId not supported.");
    }

    return linearUnitId;
  }

  /**
   * Converts a {@link LinearUnitId} to a {@link CoreLinearUnitId}.
   *
   * @param linearUnitIdEnum    a {@link LinearUnitId} value to convert
   * @return a converted {@link CoreLinearUnitId} value
   */
  public static CoreLinearUnitId convertToInternal(LinearUnitId linearUnitIdEnum) {
    CoreLinearUnitId coreLinearUnitId = null;
    // A null public value throws NullPointerException here, just as in convertToPublic.
    switch (linearUnitIdEnum) {
    case OTHER:
      coreLinearUnitId = CoreLinearUnitId.OTHER;
      break;
    case CENTIMETERS:
      coreLinearUnitId = CoreLinearUnitId.CENTIMETERS;
      break;
    case FEET:
      coreLinearUnitId = CoreLinearUnitId.FEET;
      break;
    case INCHES:
      coreLinearUnitId = CoreLinearUnitId.INCHES;
      break;
    case KILOMETERS:
      coreLinearUnitId = CoreLinearUnitId.KILOMETERS;
      break;
    case METERS:
      coreLinearUnitId = CoreLinearUnitId.METERS;
      break;
    case MILES:
      coreLinearUnitId = CoreLinearUnitId.MILES;
      break;
    case MILLIMETERS:
      coreLinearUnitId = CoreLinearUnitId.MILLIMETERS;
      break;
    // This mirrors the NAUTICALMILES case in convertToPublic. The two switches must stay in step
    // so that converting a unit out and back returns the same unit.
    case NAUTICAL_MILES:
      coreLinearUnitId = CoreLinearUnitId.NAUTICALMILES;
      break;
    case YARDS:
      coreLinearUnitId = CoreLinearUnitId.YARDS;
      break;
    // Thrown for a public unit that has no core counterpart listed above.
    default:
      throw new UnsupportedOperationException("Conversion from LinearUnitId " + linearUnitIdEnum +
          " to CoreLinearUnitId not supported.");
    }

    return coreLinearUnitId;
  }

  /**
   * Converts a {@link CoreLoadStatus} to a {@link LoadStatus}.
   *
   * @param coreLoadStatusEnum    a {@code CoreLoadStatus} value to convert
   * @return a converted {@code LoadStatus} value
   */
  public static LoadStatus convertToPublic(CoreLoadStatus coreLoadStatusEnum) {
    LoadStatus loadStatus = null;
    switch (coreLoadStatusEnum) {
    case LOADED:
      loadStatus = LoadStatus.LOADED;
      break;
    case LOADING:
      loadStatus = LoadStatus.LOADING;
      break;
    case FAILEDTOLOAD:
      loadStatus = LoadStatus.FAILED_TO_LOAD;
      break;
    case NOTLOADED:
      loadStatus = LoadStatus.NOT_LOADED;
      break;
    case UNKNOWN: // an unknown core status is reported as not loaded
      loadStatus = LoadStatus.NOT_LOADED;
      break;
    // Reached only when CoreLoadStatus holds a constant not listed above. UNKNOWN has its own
    // case, so it never ends up here.
    default:
      throw new UnsupportedOperationException("Conversion from CoreLoadStatus " + coreLoadStatusEnum +
          " to LoadStatus not supported.");
    }

    return loadStatus;
  }

  /**
   * Converts a {@link LoadStatus} to a {@link CoreLoadStatus}.
   *
   * @param loadStatusEnum    a {@link LoadStatus} value to convert
   * @return a converted {@link CoreLoadStatus} value
   */
  public static CoreLoadStatus convertToInternal(LoadStatus loadStatusEnum) {
    // This direction never produces CoreLoadStatus.UNKNOWN, so a round trip loses information. For
    // example, core UNKNOWN becomes LoadStatus.NOT_LOADED on the way out and
    // CoreLoadStatus.NOTLOADED on the way back. Code that must tell those two core values apart
    // has to keep the original core value rather than convert it twice.
    CoreLoadStatus coreLoadStatus = null;
    switch (loadStatusEnum) {
    case LOADED:
      coreLoadStatus = CoreLoadStatus.LOADED;
      break;
    case LOADING:
      coreLoadStatus = CoreLoadStatus.LOADING;
      break;
    case FAILED_TO_LOAD:
      coreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
      break;
    // NOT_LOADED always maps to NOTLOADED, even when convertToPublic produced it from core
    // UNKNOWN.
    case NOT_LOADED:
      coreLoadStatus = CoreLoadStatus.NOTLOADED;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from LoadStatus " + loadStatusEnum +
          " to CoreLoadStatus not supported.");
    }

    return coreLoadStatus;
  }

  /**
   * Converts a {@link CoreLocalItemType} to a {@link LocalItem.Type}.
   *
   * @param coreLocalItemTypeEnum    a {@code CoreLocalItemType} value to convert
   * @return a converted {@code LocalItem.Type} value
   */
  public static LocalItem.Type convertToPublic(CoreLocalItemType coreLocalItemTypeEnum) {
    LocalItem.Type localItemType = null;
    switch (coreLocalItemTypeEnum) {
    // UNKNOWN exists on both sides, so unlike load status it survives a round trip unchanged.
    case UNKNOWN:
      localItemType = LocalItem.Type.UNKNOWN;
      break;
    case MOBILEMAP:
      localItemType = LocalItem.Type.MOBILE_MAP;
      break;
    case MOBILESCENE:
      localItemType = LocalItem.Type.MOBILE_SCENE;
      break;
    case MOBILEMAPPACKAGE:
      localItemType = LocalItem.Type.MOBILE_MAP_PACKAGE;
      break;
    case MOBILESCENEPACKAGE:
      localItemType = LocalItem.Type.MOBILE_SCENE_PACKAGE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreLocalItemType " + coreLocalItemTypeEnum +
          " to LocalItem.Type not supported.");
    }

    return localItemType;
  }

  /**
   * Converts a {@link LocalItem.Type} to a {@link CoreLocalItemType}.
   *
   * @param localItemTypeEnum    a {@link LocalItem.Type} value to convert
   * @return a converted {@link CoreLocalItemType} value
   */
  public static CoreLocalItemType convertToInternal(LocalItem.Type localItemTypeEnum) {
    CoreLocalItemType coreLocalItemType = null;
    switch (localItemTypeEnum) {
    // Every public item type, UNKNOWN included, maps back to the core constant it came from.
    case UNKNOWN:
      coreLocalItemType = CoreLocalItemType.UNKNOWN;
      break;
    case MOBILE_MAP:
      coreLocalItemType = CoreLocalItemType.MOBILEMAP;
      break;
    case MOBILE_SCENE:
      coreLocalItemType = CoreLocalItemType.MOBILESCENE;
      break;
    case MOBILE_MAP_PACKAGE:
      coreLocalItemType = CoreLocalItemType.MOBILEMAPPACKAGE;
      break;
    case MOBILE_SCENE_PACKAGE:
      coreLocalItemType = CoreLocalItemType.MOBILESCENEPACKAGE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from LocalItem.Type " + localItemTypeEnum +
          " to CoreLocalItemType not supported.");
    }

    return coreLocalItemType;
  }

  /**
   * Converts a {@link CoreLocationDataSourceStatus} to a {@link LocationDataSource.Status}.
   *
   * @param coreLocationDataSourceStatusEnum    a {@code CoreLocationDataSourceStatus} value to convert
   * @return a converted {@code LocationDataSource.Status} value
   */
  public static LocationDataSource.Status convertToPublic(CoreLocationDataSourceStatus coreLocationDataSourceStatusEnum) {
    LocationDataSource.Status locationDataSourceStatus = null;
    switch (coreLocationDataSourceStatusEnum) {
    case STOPPED:
      locationDataSourceStatus = LocationDataSource.Status.STOPPED;
      break;
    case STARTING:
      locationDataSourceStatus = LocationDataSource.Status.STARTING;
      break;
    case STARTED:
      locationDataSourceStatus = LocationDataSource.Status.STARTED;
      break;
    case STOPPING:
      locationDataSourceStatus = LocationDataSource.Status.STOPPING;
      break;
    case FAILEDTOSTART:
      locationDataSourceStatus = LocationDataSource.Status.FAILED_TO_START;
      break;
    // All five data source states map one-to-one in both directions. There is no unknown state, so
    // any unlisted core value throws.
    default:
      throw new UnsupportedOperationException("Conversion from CoreLocationDataSourceStatus " + coreLocationDataSourceStatusEnum +
          " to LocationDataSource.Status not supported.");
    }

    return locationDataSourceStatus;
  }

  /**
   * Converts a {@link LocationDataSource.Status} to a {@link CoreLocationDataSourceStatus}.
   *
   * @param locationDataSourceStatusEnum    a {@link LocationDataSource.Status} value to convert
   * @return a converted {@link CoreLocationDataSourceStatus} value
   */
  public static CoreLocationDataSourceStatus convertToInternal(LocationDataSource.Status locationDataSourceStatusEnum) {
    CoreLocationDataSourceStatus coreLocationDataSourceStatus = null;
    switch (locationDataSourceStatusEnum) {
    case STOPPED:
      coreLocationDataSourceStatus = CoreLocationDataSourceStatus.STOPPED;
      break;
    case STARTING:
      coreLocationDataSourceStatus = CoreLocationDataSourceStatus.STARTING;
      break;
    case STARTED:
      coreLocationDataSourceStatus = CoreLocationDataSourceStatus.STARTED;
      break;
    case STOPPING:
      coreLocationDataSourceStatus = CoreLocationDataSourceStatus.STOPPING;
      break;
    // FAILED_TO_START maps back to FAILEDTOSTART, so a failed start keeps its meaning through a
    // round trip.
    case FAILED_TO_START:
      coreLocationDataSourceStatus = CoreLocationDataSourceStatus.FAILEDTOSTART;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from LocationDataSource.Status " + locationDataSourceStatusEnum +
          " to CoreLocationDataSourceStatus not supported.");
    }

    return coreLocationDataSourceStatus;
  }

  /**
   * Converts a {@link CoreLocationDisplayAutoPanMode} to a {@link LocationDisplay.AutoPanMode}.
   *
   * @param coreLocationDisplayAutoPanModeEnum    a {@code CoreLocationDisplayAutoPanMode} value to convert
   * @return a converted {@code LocationDisplay.AutoPanMode} value
   */
  public static LocationDisplay.AutoPanMode convertToPublic(CoreLocationDisplayAutoPanMode coreLocationDisplayAutoPanModeEnum) {
    LocationDisplay.AutoPanMode autoPanMode = null;
    switch (coreLocationDisplayAutoPanModeEnum) {
    case OFF:
      autoPanMode = LocationDisplay.AutoPanMode.OFF;
      break;
    case RECENTER:
      autoPanMode = LocationDisplay.AutoPanMode.RECENTER;
      break;
    case NAVIGATION:
      autoPanMode = LocationDisplay.AutoPanMode.NAVIGATION;
      break;
    // COMPASSNAVIGATION maps to COMPASS_NAVIGATION. The four auto-pan modes map one-to-one, and
    // the reverse switch keeps the same pairs.
    case COMPASSNAVIGATION:
      autoPanMode = LocationDisplay.AutoPanMode.COMPASS_NAVIGATION;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreLocationDisplayAutoPanMode " + coreLocationDisplayAutoPanModeEnum +
          " to LocationDisplay.AutoPanMode not supported.");
    }

    return autoPanMode;
  }

  /**
   * Converts a {@link LocationDisplay.AutoPanMode} to a {@link CoreLocationDisplayAutoPanMode}.
   *
   * @param autoPanModeEnum    a {@link LocationDisplay.AutoPanMode} value to convert
   * @return a converted {@link CoreLocationDisplayAutoPanMode} value
   */
  public static CoreLocationDisplayAutoPanMode convertToInternal(LocationDisplay.AutoPanMode autoPanModeEnum) {
    CoreLocationDisplayAutoPanMode coreAutoPanMode = null;
    switch (autoPanModeEnum) {
    case OFF:
      coreAutoPanMode = CoreLocationDisplayAutoPanMode.OFF;
      break;
    case RECENTER:
      coreAutoPanMode = CoreLocationDisplayAutoPanMode.RECENTER;
      break;
    case NAVIGATION:
      coreAutoPanMode = CoreLocationDisplayAutoPanMode.NAVIGATION;
      break;
    case COMPASS_NAVIGATION:
      coreAutoPanMode = CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION;
      break;
    default:
      // Thrown for a public auto-pan mode with no core case listed above.
      throw new UnsupportedOperationException("Conversion from LocationDisplay.AutoPanMode " + autoPanModeEnum +
          " to CoreLocationDisplayAutoPanMode not supported.");
    }

    return coreAutoPanMode;
  }

  /**
   * Converts a {@link CoreLocationStatus} to a {@link LocationStatus}.
   *
   * @param coreLocationStatusEnum    a {@code CoreLocationStatus} value to convert
   * @return a converted {@code LocationStatus} value
   */
  public static LocationStatus convertToPublic(CoreLocationStatus coreLocationStatusEnum) {
    LocationStatus locationStatus = null;
    switch (coreLocationStatusEnum) {
    case NOTLOCATED:
      locationStatus = LocationStatus.NOT_LOCATED;
      break;
    case ONCLOSEST:
      locationStatus = LocationStatus.ON_CLOSEST;
      break;
    // ONCLOSESTNOTRESTRICTED and ONCLOSEST stay distinct, each with its own public constant, and
    // the reverse switch keeps them apart as well.
    case ONCLOSESTNOTRESTRICTED:
      locationStatus = LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
      break;
    case NOTREACHED:
      locationStatus = LocationStatus.NOT_REACHED;
      break;
    // Reached only for a core status other than the four listed. No unknown status is mapped here,
    // so any other value throws.
    default:
      throw new UnsupportedOperationException("Conversion from CoreLocationStatus " + coreLocationStatusEnum +
          " to LocationStatus not supported.");
    }

    return locationStatus;
  }

  /**
   * Converts a {@link LocationStatus} to a {@link CoreLocationStatus}.
   *
   * @param locationStatusEnum    a {@link LocationStatus} value to convert
   * @return a converted {@link CoreLocationStatus} value
   */
  public static CoreLocationStatus convertToInternal(LocationStatus locationStatusEnum) {
    CoreLocationStatus coreLocationStatus = null;
    switch (locationStatusEnum) {
    case NOT_LOCATED:
      coreLocationStatus = CoreLocationStatus.NOTLOCATED;
      break;
    case ON_CLOSEST:
      coreLocationStatus = CoreLocationStatus.ONCLOSEST;
      break;
    // Keeps the restricted and unrestricted closest-location statuses separate on the way back to
    // core.
    case ON_CLOSEST_NOT_RESTRICTED:
      coreLocationStatus = CoreLocationStatus.ONCLOSESTNOTRESTRICTED;
      break;
    case NOT_REACHED:
      coreLocationStatus = CoreLocationStatus.NOTREACHED;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from LocationStatus " + locationStatusEnum +
          " to CoreLocationStatus not supported.");
    }

    return coreLocationStatus;
  }

  /**
   * Converts a {@link CoreMGRSConversionMode} to a {@link CoordinateFormatter.MgrsConversionMode}.
   *
   * @param coreMgrsConversionModeEnum    a {@code CoreMGRSConversionMode} value to convert
   * @return a converted {@code CoordinateFormatter.MgrsConversionMode} value
   */
  public static CoordinateFormatter.MgrsConversionMode convertToPublic(CoreMGRSConversionMode coreMgrsConversionModeEnum) {
    CoordinateFormatter.MgrsConversionMode mgrsConversionMode = null;
    switch (coreMgrsConversionModeEnum) {
    case AUTOMATIC:
      mgrsConversionMode = CoordinateFormatter.MgrsConversionMode.AUTOMATIC;
      break;
    // The zone suffix keeps its leading zero, so NEW180INZONE01 maps to NEW_180_IN_ZONE_01.
    case NEW180INZONE01:
      mgrsConversionMode = CoordinateFormatter.MgrsConversionMode.NEW_180_IN_ZONE_01;
      break;
    case NEW180INZONE60:
      mgrsConversionMode = CoordinateFormatter.MgrsConversionMode.NEW_180_IN_ZONE_60;
      break;
    case OLD180INZONE01:
      mgrsConversionMode = CoordinateFormatter.MgrsConversionMode.OLD_180_IN_ZONE_01;
      break;
    case OLD180INZONE60:
      mgrsConversionMode = CoordinateFormatter.MgrsConversionMode.OLD_180_IN_ZONE_60;
      break;
    // Reached only for a core mode outside the five listed; AUTOMATIC is handled above like any
    // other case.
    default:
      throw new UnsupportedOperationException("Conversion from CoreMGRSConversionMode " + coreMgrsConversionModeEnum +
          " to CoordinateFormatter.MgrsConversionMode not supported.");
    }

    return mgrsConversionMode;
  }

  /**
   * Converts a {@link CoordinateFormatter.MgrsConversionMode} to a {@link CoreMGRSConversionMode}.
   *
   * @param mgrsConversionModeEnum    a {@link CoordinateFormatter.MgrsConversionMode} value to convert
   * @return a converted {@link CoreMGRSConversionMode} value
   */
  public static CoreMGRSConversionMode convertToInternal(CoordinateFormatter.MgrsConversionMode mgrsConversionModeEnum) {
    CoreMGRSConversionMode coreMgrsConversionMode = null;
    switch (mgrsConversionModeEnum) {
    case AUTOMATIC:
      coreMgrsConversionMode = CoreMGRSConversionMode.AUTOMATIC;
      break;
    // Each public mode maps back to the core mode it came from, so the five MGRS modes round-trip
    // unchanged.
    case NEW_180_IN_ZONE_01:
      coreMgrsConversionMode = CoreMGRSConversionMode.NEW180INZONE01;
      break;
    case NEW_180_IN_ZONE_60:
      coreMgrsConversionMode = CoreMGRSConversionMode.NEW180INZONE60;
      break;
    case OLD_180_IN_ZONE_01:
      coreMgrsConversionMode = CoreMGRSConversionMode.OLD180INZONE01;
      break;
    case OLD_180_IN_ZONE_60:
      coreMgrsConversionMode = CoreMGRSConversionMode.OLD180INZONE60;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoordinateFormatter.MgrsConversionMode " + mgrsConversionModeEnum +
          " to CoreMGRSConversionMode not supported.");
    }

    return coreMgrsConversionMode;
  }

  /**
   * Converts a {@link CoreMGRSGridLabelUnit} to a {@link MgrsGrid.LabelUnit}.
   *
   * @param coreMgrsGridLabelUnitEnum    a {@code CoreMGRSGridLabelUnit} value to convert
   * @return a converted {@code MgrsGrid.LabelUnit} value
   */
  public static MgrsGrid.LabelUnit convertToPublic(CoreMGRSGridLabelUnit coreMgrsGridLabelUnitEnum) {
    MgrsGrid.LabelUnit mgrsGridLabelUnit = null;
    switch (coreMgrsGridLabelUnitEnum) {
    // Only two label units are mapped. Any other core value falls through to the exception below.
    case KILOMETERSMETERS:
      mgrsGridLabelUnit = MgrsGrid.LabelUnit.KILOMETERS_METERS;
      break;
    case METERS:
      mgrsGridLabelUnit = MgrsGrid.LabelUnit.METERS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreMGRSGridLabelUnit " + coreMgrsGridLabelUnitEnum +
          " to MgrsGrid.LabelUnit not supported.");
    }

    return mgrsGridLabelUnit;
  }

  /**
   * Converts a {@link MgrsGrid.LabelUnit} to a {@link CoreMGRSGridLabelUnit}.
   *
   * @param labelUnitEnum    a {@link MgrsGrid.LabelUnit} value to convert
   * @return a converted {@link CoreMGRSGridLabelUnit} value
   */
  public static CoreMGRSGridLabelUnit convertToInternal(MgrsGrid.LabelUnit labelUnitEnum) {
    CoreMGRSGridLabelUnit coreLabelUnit = null;
    switch (labelUnitEnum) {
    // This mirrors convertToPublic, so both label units convert out and back to themselves.
    case KILOMETERS_METERS:
      coreLabelUnit = CoreMGRSGridLabelUnit.KILOMETERSMETERS;
      break;
    case METERS:
      coreLabelUnit = CoreMGRSGridLabelUnit.METERS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from MgrsGrid.LabelUnit " + labelUnitEnum +
          " to CoreMGRSGridLabelUnit not supported.");
    }

    return coreLabelUnit;
  }

  /**
   * Converts a {@link CoreMapServiceImageFormat} to a {@link ArcGISMapImageLayer.ImageFormat}.
   *
   * @param coreMapServiceImageFormatEnum    a {@code CoreMapServiceImageFormat} value to convert
   * @return a converted {@code ArcGISMapImageLayer.ImageFormat} value
   */
  public static ArcGISMapImageLayer.ImageFormat convertToPublic(CoreMapServiceImageFormat coreMapServiceImageFormatEnum) {
    ArcGISMapImageLayer.ImageFormat mapImageFormat = null;
    switch (coreMapServiceImageFormatEnum) {
    case DEFAULT:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.DEFAULT;
      break;
    case PNG:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.PNG;
      break;
    case PNG8:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.PNG8;
      break;
    case PNG24:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.PNG24;
      break;
    case PNG32:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.PNG32;
      break;
    case JPG:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.JPG;
      break;
    // JPGPNG maps to JPG_PNG. The other names differ only by underscores or match letter for
    // letter.
    case JPGPNG:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.JPG_PNG;
      break;
    case BMP:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.BMP;
      break;
    case GIF:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.GIF;
      break;
    case TIFF:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.TIFF;
      break;
    // UNKNOWN and DEFAULT both have counterparts on each side, so every image format converts out
    // and back to itself.
    case UNKNOWN:
      mapImageFormat = ArcGISMapImageLayer.ImageFormat.UNKNOWN;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreMapServiceImageFormat " + coreMapServiceImageFormatEnum +
          " to ArcGISMapImageLayer.ImageFormat not supported.");
    }

    return mapImageFormat;
  }

  /**
   * Converts a {@link ArcGISMapImageLayer.ImageFormat} to a {@link CoreMapServiceImageFormat}.
   *
   * @param mapImageFormatEnum    a {@link ArcGISMapImageLayer.ImageFormat} value to convert
   * @return a converted {@link CoreMapServiceImageFormat} value
   */
  public static CoreMapServiceImageFormat convertToInternal(ArcGISMapImageLayer.ImageFormat mapImageFormatEnum) {
    CoreMapServiceImageFormat coreImageFormat = null;
    switch (mapImageFormatEnum) {
    case DEFAULT:
      coreImageFormat = CoreMapServiceImageFormat.DEFAULT;
      break;
    case PNG:
      coreImageFormat = CoreMapServiceImageFormat.PNG;
      break;
    case PNG8:
      coreImageFormat = CoreMapServiceImageFormat.PNG8;
      break;
    case PNG24:
      coreImageFormat = CoreMapServiceImageFormat.PNG24;
      break;
    case PNG32:
      coreImageFormat = CoreMapServiceImageFormat.PNG32;
      break;
    case JPG:
      coreImageFormat = CoreMapServiceImageFormat.JPG;
      break;
    // This mirrors the JPGPNG case in convertToPublic; both switches must list the same eleven
    // formats.
    case JPG_PNG:
      coreImageFormat = CoreMapServiceImageFormat.JPGPNG;
      break;
    case BMP:
      coreImageFormat = CoreMapServiceImageFormat.BMP;
      break;
    case GIF:
      coreImageFormat = CoreMapServiceImageFormat.GIF;
      break;
    case TIFF:
      coreImageFormat = CoreMapServiceImageFormat.TIFF;
      break;
    case UNKNOWN:
      coreImageFormat = CoreMapServiceImageFormat.UNKNOWN;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from ArcGISMapImageLayer.ImageFormat " + mapImageFormatEnum +
          " to CoreMapServiceImageFormat not supported.");
    }

    return coreImageFormat;
  }

  /**
   * Converts a {@link CoreMosaicMethod} to a {@link MosaicMethod}.
   *
   * @param coreMosaicMethodEnum    a {@code CoreMosaicMethod} value to convert
   * @return a converted {@code MosaicMethod} value
   */
  public static MosaicMethod convertToPublic(CoreMosaicMethod coreMosaicMethodEnum) {
    MosaicMethod mosaicMethod = null;
    switch (coreMosaicMethodEnum) {
    case NONE:
      mosaicMethod = MosaicMethod.NONE;
      break;
    case CENTER:
      mosaicMethod = MosaicMethod.CENTER;
      break;
    case NORTHWEST:
      mosaicMethod = MosaicMethod.NORTHWEST;
      break;
    case NADIR:
      mosaicMethod = MosaicMethod.NADIR;
      break;
    case VIEWPOINT:
      mosaicMethod = MosaicMethod.VIEWPOINT;
      break;
    case ATTRIBUTE:
      mosaicMethod = MosaicMethod.ATTRIBUTE;
      break;
    // LOCKRASTER maps to LOCK_RASTER. The other seven mosaic methods have identical names on both
    // sides.
    case LOCKRASTER:
      mosaicMethod = MosaicMethod.LOCK_RASTER;
      break;
    case SEAMLINE:
      mosaicMethod = MosaicMethod.SEAMLINE;
      break;
    // Reached only for a core mosaic method outside the eight listed; NONE is mapped above rather
    // than treated as missing.
    default:
      throw new UnsupportedOperationException("Conversion from CoreMosaicMethod " + coreMosaicMethodEnum +
          " to MosaicMethod not supported.");
    }

    return mosaicMethod;
  }



  /**
   * Every converter in this class follows one pattern: a switch that names each constant
   * explicitly, and a default that throws UnsupportedOperationException. A null argument never
   * reaches that default, because switching on a null enum throws NullPointerException first. The
   * result local is assigned only inside the cases, and the default throws. So the compiler's
   * definite-assignment check rejects any new case that falls through to the return without
   * assigning.
   */
  public static CoreMosaicMethod convertToInternal(MosaicMethod mosaicMethod) {
    CoreMosaicMethod coreMosaicMethod;

    switch (mosaicMethod) {
      case NONE:
        coreMosaicMethod = CoreMosaicMethod.NONE;
        break;
      case CENTER:
        coreMosaicMethod = CoreMosaicMethod.CENTER;
        break;
      case NORTHWEST:
        coreMosaicMethod = CoreMosaicMethod.NORTHWEST;
        break;
      case NADIR:
        coreMosaicMethod = CoreMosaicMethod.NADIR;
        break;
      case VIEWPOINT:
        coreMosaicMethod = CoreMosaicMethod.VIEWPOINT;
        break;
      case ATTRIBUTE:
        coreMosaicMethod = CoreMosaicMethod.ATTRIBUTE;
        break;
      // The public name LOCK_RASTER maps to the internal LOCKRASTER, so the mapping has to be
      // spelled out here. A lookup by name, such as valueOf(name()), would throw
      // IllegalArgumentException for this constant.
      case LOCK_RASTER:
        coreMosaicMethod = CoreMosaicMethod.LOCKRASTER;
        break;
      case SEAMLINE:
        coreMosaicMethod = CoreMosaicMethod.SEAMLINE;
        break;
      // This default is reached only when MosaicMethod has a constant with no case above. The
      // method reports it as unsupported rather than returning an internal value chosen by
      // accident.
      default:
        throw new UnsupportedOperationException("Conversion from MosaicMethod " + mosaicMethod + " to CoreMosaicMethod not supported.");
    }

    return coreMosaicMethod;
  }

  /**
   * The convertToPublic and convertToInternal overloads are chosen by the compile-time type of the
   * argument. A bare null literal is therefore ambiguous and does not compile. A typed variable
   * holding null compiles, and then throws NullPointerException at the switch.
   */
  public static MosaicOperation convertToPublic(CoreMosaicOperation coreMosaicOperation) {
    MosaicOperation mosaicOperation;

    switch (coreMosaicOperation) {
      case FIRST:
        mosaicOperation = MosaicOperation.FIRST;
        break;
      case LAST:
        mosaicOperation = MosaicOperation.LAST;
        break;
      case MIN:
        mosaicOperation = MosaicOperation.MIN;
        break;
      case MAX:
        mosaicOperation = MosaicOperation.MAX;
        break;
      case MEAN:
        mosaicOperation = MosaicOperation.MEAN;
        break;
      case BLEND:
        mosaicOperation = MosaicOperation.BLEND;
        break;
      case SUM:
        mosaicOperation = MosaicOperation.SUM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreMosaicOperation " + coreMosaicOperation + " to MosaicOperation not supported.");
    }

    return mosaicOperation;
  }

  /**
   * This is the inverse of convertToPublic(CoreMosaicOperation). The two must stay in step, so
   * that a value converted one way and back gives the same constant. A constant added to either
   * enum needs a case in both methods, or the round trip throws.
   */
  public static CoreMosaicOperation convertToInternal(MosaicOperation mosaicOperation) {
    CoreMosaicOperation coreMosaicOperation;

    switch (mosaicOperation) {
      case FIRST:
        coreMosaicOperation = CoreMosaicOperation.FIRST;
        break;
      case LAST:
        coreMosaicOperation = CoreMosaicOperation.LAST;
        break;
      case MIN:
        coreMosaicOperation = CoreMosaicOperation.MIN;
        break;
      case MAX:
        coreMosaicOperation = CoreMosaicOperation.MAX;
        break;
      case MEAN:
        coreMosaicOperation = CoreMosaicOperation.MEAN;
        break;
      case BLEND:
        coreMosaicOperation = CoreMosaicOperation.BLEND;
        break;
      case SUM:
        coreMosaicOperation = CoreMosaicOperation.SUM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from MosaicOperation " + mosaicOperation + " to CoreMosaicOperation not supported.");
    }

    return coreMosaicOperation;
  }

  /**
   * The mapping is one-to-one on three constants with identical names in both enums. Any new
   * constant fails at the default until it is added here and in
   * convertToInternal(NmeaAccuracyType).
   */
  public static NmeaAccuracyType convertToPublic(CoreNMEAAccuracyType coreNmeaAccuracyType) {
    NmeaAccuracyType nmeaAccuracyType;

    switch (coreNmeaAccuracyType) {
      case GST:
        nmeaAccuracyType = NmeaAccuracyType.GST;
        break;
      case GSA:
        nmeaAccuracyType = NmeaAccuracyType.GSA;
        break;
      case GGA:
        nmeaAccuracyType = NmeaAccuracyType.GGA;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreNMEAAccuracyType " + coreNmeaAccuracyType + " to NmeaAccuracyType not supported.");
    }

    return nmeaAccuracyType;
  }

  public static CoreNMEAAccuracyType convertToInternal(NmeaAccuracyType nmeaAccuracyType) {
    CoreNMEAAccuracyType coreNmeaAccuracyType;

    switch (nmeaAccuracyType) {
      case GST:
        coreNmeaAccuracyType = CoreNMEAAccuracyType.GST;
        break;
      case GSA:
        coreNmeaAccuracyType = CoreNMEAAccuracyType.GSA;
        break;
      case GGA:
        coreNmeaAccuracyType = CoreNMEAAccuracyType.GGA;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from NmeaAccuracyType " + nmeaAccuracyType + " to CoreNMEAAccuracyType not supported.");
    }

    return coreNmeaAccuracyType;
  }

  /**
   * The nine fix types map one-to-one by identical names. INVALID is a regular constant here, not
   * an error, and converts like the others.
   */
  public static NmeaFixType convertToPublic(CoreNMEAFixType coreNmeaFixType) {
    NmeaFixType nmeaFixType;

    switch (coreNmeaFixType) {
      case INVALID:
        nmeaFixType = NmeaFixType.INVALID;
        break;
      case STANDARD:
        nmeaFixType = NmeaFixType.STANDARD;
        break;
      case DGPS:
        nmeaFixType = NmeaFixType.DGPS;
        break;
      case PPS:
        nmeaFixType = NmeaFixType.PPS;
        break;
      case RTK:
        nmeaFixType = NmeaFixType.RTK;
        break;
      case FRTK:
        nmeaFixType = NmeaFixType.FRTK;
        break;
      case ESTIMATED:
        nmeaFixType = NmeaFixType.ESTIMATED;
        break;
      case MANUAL:
        nmeaFixType = NmeaFixType.MANUAL;
        break;
      case SIMULATION:
        nmeaFixType = NmeaFixType.SIMULATION;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreNMEAFixType " + coreNmeaFixType + " to NmeaFixType not supported.");
    }

    return nmeaFixType;
  }

  public static CoreNMEAFixType convertToInternal(NmeaFixType nmeaFixType) {
    CoreNMEAFixType coreNmeaFixType;

    switch (nmeaFixType) {
      case INVALID:
        coreNmeaFixType = CoreNMEAFixType.INVALID;
        break;
      case STANDARD:
        coreNmeaFixType = CoreNMEAFixType.STANDARD;
        break;
      case DGPS:
        coreNmeaFixType = CoreNMEAFixType.DGPS;
        break;
      case PPS:
        coreNmeaFixType = CoreNMEAFixType.PPS;
        break;
      case RTK:
        coreNmeaFixType = CoreNMEAFixType.RTK;
        break;
      case FRTK:
        coreNmeaFixType = CoreNMEAFixType.FRTK;
        break;
      case ESTIMATED:
        coreNmeaFixType = CoreNMEAFixType.ESTIMATED;
        break;
      case MANUAL:
        coreNmeaFixType = CoreNMEAFixType.MANUAL;
        break;
      case SIMULATION:
        coreNmeaFixType = CoreNMEAFixType.SIMULATION;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from NmeaFixType " + nmeaFixType + " to CoreNMEAFixType not supported.");
    }

    return coreNmeaFixType;
  }

  /**
   * UNKNOWN is an ordinary constant in both enums and passes straight through. Only a constant
   * missing from this switch reaches the default.
   */
  public static NmeaGnssSystem convertToPublic(CoreNMEAGNSSSystem coreNmeaGnssSystem) {
    NmeaGnssSystem nmeaGnssSystem;

    switch (coreNmeaGnssSystem) {
      case UNKNOWN:
        nmeaGnssSystem = NmeaGnssSystem.UNKNOWN;
        break;
      case GPS:
        nmeaGnssSystem = NmeaGnssSystem.GPS;
        break;
      case GLONASS:
        nmeaGnssSystem = NmeaGnssSystem.GLONASS;
        break;
      case GALILEO:
        nmeaGnssSystem = NmeaGnssSystem.GALILEO;
        break;
      case BDS:
        nmeaGnssSystem = NmeaGnssSystem.BDS;
        break;
      case QZSS:
        nmeaGnssSystem = NmeaGnssSystem.QZSS;
        break;
      case NAVIC:
        nmeaGnssSystem = NmeaGnssSystem.NAVIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreNMEAGNSSSystem " + coreNmeaGnssSystem + " to NmeaGnssSystem not supported.");
    }

    return nmeaGnssSystem;
  }

  public static CoreNMEAGNSSSystem convertToInternal(NmeaGnssSystem nmeaGnssSystem) {
    CoreNMEAGNSSSystem coreNmeaGnssSystem;

    switch (nmeaGnssSystem) {
      case UNKNOWN:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.UNKNOWN;
        break;
      case GPS:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.GPS;
        break;
      case GLONASS:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.GLONASS;
        break;
      case GALILEO:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.GALILEO;
        break;
      case BDS:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.BDS;
        break;
      case QZSS:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.QZSS;
        break;
      case NAVIC:
        coreNmeaGnssSystem = CoreNMEAGNSSSystem.NAVIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from NmeaGnssSystem " + nmeaGnssSystem + " to CoreNMEAGNSSSystem not supported.");
    }

    return coreNmeaGnssSystem;
  }

  /**
   * The two constants map one-to-one. The order of the cases has no effect, since each enum
   * constant matches exactly one label.
   */
  public static NavigationConstraint convertToPublic(CoreNavigationConstraint coreNavigationConstraint) {
    NavigationConstraint navigationConstraint;

    switch (coreNavigationConstraint) {
      case NONE:
        navigationConstraint = NavigationConstraint.NONE;
        break;
      case STAYABOVE:
        navigationConstraint = NavigationConstraint.STAY_ABOVE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreNavigationConstraint " + coreNavigationConstraint + " to NavigationConstraint not supported.");
    }

    return navigationConstraint;
  }

  public static CoreNavigationConstraint convertToInternal(NavigationConstraint navigationConstraint) {
    CoreNavigationConstraint coreNavigationConstraint;

    switch (navigationConstraint) {
      case NONE:
        coreNavigationConstraint = CoreNavigationConstraint.NONE;
        break;
      // STAY_ABOVE and STAYABOVE differ only by the underscore. That is why this pair cannot be
      // converted by constant name.
      case STAY_ABOVE:
        coreNavigationConstraint = CoreNavigationConstraint.STAYABOVE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from NavigationConstraint " + navigationConstraint + " to CoreNavigationConstraint not supported.");
    }

    return coreNavigationConstraint;
  }

  /**
   * This method is three-valued: UNKNOWN, UNSUPPORTED and SUPPORTED each keep their identity.
   * UNKNOWN is not folded into UNSUPPORTED.
   */
  public static NetworkDirectionsSupport convertToPublic(CoreNetworkDirectionsSupport coreNetworkDirectionsSupport) {
    NetworkDirectionsSupport networkDirectionsSupport;

    switch (coreNetworkDirectionsSupport) {
      case UNKNOWN:
        networkDirectionsSupport = NetworkDirectionsSupport.UNKNOWN;
        break;
      case UNSUPPORTED:
        networkDirectionsSupport = NetworkDirectionsSupport.UNSUPPORTED;
        break;
      case SUPPORTED:
        networkDirectionsSupport = NetworkDirectionsSupport.SUPPORTED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreNetworkDirectionsSupport " + coreNetworkDirectionsSupport + " to NetworkDirectionsSupport not supported.");
    }

    return networkDirectionsSupport;
  }

  public static CoreNetworkDirectionsSupport convertToInternal(NetworkDirectionsSupport networkDirectionsSupport) {
    CoreNetworkDirectionsSupport coreNetworkDirectionsSupport;

    switch (networkDirectionsSupport) {
      case UNKNOWN:
        coreNetworkDirectionsSupport = CoreNetworkDirectionsSupport.UNKNOWN;
        break;
      case UNSUPPORTED:
        coreNetworkDirectionsSupport = CoreNetworkDirectionsSupport.UNSUPPORTED;
        break;
      case SUPPORTED:
        coreNetworkDirectionsSupport = CoreNetworkDirectionsSupport.SUPPORTED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from NetworkDirectionsSupport " + networkDirectionsSupport + " to CoreNetworkDirectionsSupport not supported.");
    }

    return coreNetworkDirectionsSupport;
  }

  /**
   * UNKNOWN is listed last but is still a valid mapped value. It converts to its counterpart
   * instead of throwing.
   */
  public static ImageTiledLayer.NoDataTileBehavior convertToPublic(CoreNoDataTileBehavior coreNoDataTileBehavior) {
    ImageTiledLayer.NoDataTileBehavior noDataTileBehavior;

    switch (coreNoDataTileBehavior) {
      case UPSAMPLE:
        noDataTileBehavior = ImageTiledLayer.NoDataTileBehavior.UPSAMPLE;
        break;
      case BLANK:
        noDataTileBehavior = ImageTiledLayer.NoDataTileBehavior.BLANK;
        break;
      case SHOW:
        noDataTileBehavior = ImageTiledLayer.NoDataTileBehavior.SHOW;
        break;
      case UNKNOWN:
        noDataTileBehavior = ImageTiledLayer.NoDataTileBehavior.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreNoDataTileBehavior " + coreNoDataTileBehavior + " to ImageTiledLayer.NoDataTileBehavior not supported.");
    }

    return noDataTileBehavior;
  }

  /**
   * This is the inverse of convertToPublic(CoreNoDataTileBehavior). Both switches must list the
   * same four constants, so that each value survives a round trip.
   */
  public static CoreNoDataTileBehavior convertToInternal(ImageTiledLayer.NoDataTileBehavior noDataTileBehavior) {
    CoreNoDataTileBehavior coreNoDataTileBehavior;

    switch (noDataTileBehavior) {
      case UPSAMPLE:
        coreNoDataTileBehavior = CoreNoDataTileBehavior.UPSAMPLE;
        break;
      case BLANK:
        coreNoDataTileBehavior = CoreNoDataTileBehavior.BLANK;
        break;
      case SHOW:
        coreNoDataTileBehavior = CoreNoDataTileBehavior.SHOW;
        break;
      case UNKNOWN:
        coreNoDataTileBehavior = CoreNoDataTileBehavior.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ImageTiledLayer.NoDataTileBehavior " + noDataTileBehavior + " to CoreNoDataTileBehavior not supported.");
    }

    return coreNoDataTileBehavior;
  }

  /**
   * AUTO and SWAP share their names across the enums. NOSWAP is the one constant whose public name
   * differs.
   */
  public static OgcAxisOrder convertToPublic(CoreOGCAxisOrder coreOgcAxisOrder) {
    OgcAxisOrder ogcAxisOrder;

    switch (coreOgcAxisOrder) {
      case AUTO:
        ogcAxisOrder = OgcAxisOrder.AUTO;
        break;
      case SWAP:
        ogcAxisOrder = OgcAxisOrder.SWAP;
        break;
      case NOSWAP:
        ogcAxisOrder = OgcAxisOrder.NO_SWAP;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreOGCAxisOrder " + coreOgcAxisOrder + " to OgcAxisOrder not supported.");
    }

    return ogcAxisOrder;
  }

  public static CoreOGCAxisOrder convertToInternal(OgcAxisOrder ogcAxisOrder) {
    CoreOGCAxisOrder coreOgcAxisOrder;

    switch (ogcAxisOrder) {
      case AUTO:
        coreOgcAxisOrder = CoreOGCAxisOrder.AUTO;
        break;
      case SWAP:
        coreOgcAxisOrder = CoreOGCAxisOrder.SWAP;
        break;
      // NO_SWAP maps to NOSWAP. The two enums do not share this name, so the case must stay
      // explicit.
      case NO_SWAP:
        coreOgcAxisOrder = CoreOGCAxisOrder.NOSWAP;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from OgcAxisOrder " + ogcAxisOrder + " to CoreOGCAxisOrder not supported.");
    }

    return coreOgcAxisOrder;
  }

  /**
   * The result names a nested enum, OfflineMapParametersKey.Type. UNKNOWN converts like any other
   * constant.
   */
  public static OfflineMapParametersKey.Type convertToPublic(CoreOfflineMapParametersType coreOfflineMapParametersType) {
    OfflineMapParametersKey.Type type;

    switch (coreOfflineMapParametersType) {
      case GENERATEGEODATABASE:
        type = OfflineMapParametersKey.Type.GENERATE_GEODATABASE;
        break;
      case EXPORTVECTORTILES:
        type = OfflineMapParametersKey.Type.EXPORT_VECTOR_TILES;
        break;
      case EXPORTTILECACHE:
        type = OfflineMapParametersKey.Type.EXPORT_TILE_CACHE;
        break;
      case UNKNOWN:
        type = OfflineMapParametersKey.Type.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreOfflineMapParametersType " + coreOfflineMapParametersType + " to OfflineMapParametersKey.Type not supported.");
    }

    return type;
  }

  public static CoreOfflineMapParametersType convertToInternal(OfflineMapParametersKey.Type type) {
    CoreOfflineMapParametersType coreOfflineMapParametersType;

    switch (type) {
      // All three non-UNKNOWN constants differ between the enums only by underscores, for example
      // GENERATE_GEODATABASE and GENERATEGEODATABASE. Only UNKNOWN has the same name on both
      // sides.
      case GENERATE_GEODATABASE:
        coreOfflineMapParametersType = CoreOfflineMapParametersType.GENERATEGEODATABASE;
        break;
      case EXPORT_VECTOR_TILES:
        coreOfflineMapParametersType = CoreOfflineMapParametersType.EXPORTVECTORTILES;
        break;
      case EXPORT_TILE_CACHE:
        coreOfflineMapParametersType = CoreOfflineMapParametersType.EXPORTTILECACHE;
        break;
      case UNKNOWN:
        coreOfflineMapParametersType = CoreOfflineMapParametersType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from OfflineMapParametersKey.Type " + type + " to CoreOfflineMapParametersType not supported.");
    }

    return coreOfflineMapParametersType;
  }

  /**
   * The mapping is one-to-one for AVAILABLE, NONE and INDETERMINATE. INDETERMINATE stays distinct
   * from NONE in both directions.
   */
  public static OfflineUpdateAvailability convertToPublic(CoreOfflineUpdateAvailability coreOfflineUpdateAvailability) {
    OfflineUpdateAvailability offlineUpdateAvailability;

    switch (coreOfflineUpdateAvailability) {
      case AVAILABLE:
        offlineUpdateAvailability = OfflineUpdateAvailability.AVAILABLE;
        break;
      case NONE:
        offlineUpdateAvailability = OfflineUpdateAvailability.NONE;
        break;
      case INDETERMINATE:
        offlineUpdateAvailability = OfflineUpdateAvailability.INDETERMINATE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreOfflineUpdateAvailability " + coreOfflineUpdateAvailability + " to OfflineUpdateAvailability not supported.");
    }

    return offlineUpdateAvailability;
  }

  /**
   * This is the inverse of convertToPublic(CoreOfflineUpdateAvailability). Keep both switches
   * listing the same constants.
   */
  public static CoreOfflineUpdateAvailability convertToInternal(OfflineUpdateAvailability offlineUpdateAvailability) {
    CoreOfflineUpdateAvailability coreOfflineUpdateAvailability;

    switch (offlineUpdateAvailability) {
      case AVAILABLE:
        coreOfflineUpdateAvailability = CoreOfflineUpdateAvailability.AVAILABLE;
        break;
      case NONE:
        coreOfflineUpdateAvailability = CoreOfflineUpdateAvailability.NONE;
        break;
      case INDETERMINATE:
        coreOfflineUpdateAvailability = CoreOfflineUpdateAvailability.INDETERMINATE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from OfflineUpdateAvailability " + offlineUpdateAvailability + " to CoreOfflineUpdateAvailability not supported.");
    }

    return coreOfflineUpdateAvailability;
  }



  /**
   * Converts a {@link CoreOnlineOnlyServicesOption} to a {@link GenerateOfflineMapParameters.OnlineOnlyServicesOption}.
   *
   * @param coreOnlineOnlyServicesOption to be converted
   * @return converted Public API value
   */
  public static GenerateOfflineMapParameters.OnlineOnlyServicesOption convertToPublic(
      CoreOnlineOnlyServicesOption coreOnlineOnlyServicesOption) {
    // Switching on a null enum throws NullPointerException before any case is tested, so a null
    // argument fails with that exception and never reaches the UnsupportedOperationException
    // below. The same holds for every converter in this class.
    switch (coreOnlineOnlyServicesOption) {
      case EXCLUDE:
        return GenerateOfflineMapParameters.OnlineOnlyServicesOption.EXCLUDE;
      case INCLUDE:
        return GenerateOfflineMapParameters.OnlineOnlyServicesOption.INCLUDE;
      // Core names drop the underscores that the public names use. A lookup by name such as
      // valueOf would fail for this constant, which is why every pair is spelled out.
      case USEAUTHOREDSETTINGS:
        return GenerateOfflineMapParameters.OnlineOnlyServicesOption.USE_AUTHORED_SETTINGS;
      // This is reached only when the core enum has a constant not listed above. Adding a constant
      // on either side still compiles, and the gap surfaces as this exception at run time, so each
      // new constant needs a case here and in the matching reverse method.
      default:
        throw new UnsupportedOperationException("Conversion from CoreOnlineOnlyServicesOption "
            + coreOnlineOnlyServicesOption + " to GenerateOfflineMapParameters.OnlineOnlyServicesOption not supported.");
    }
  }

  /**
   * Converts a {@link GenerateOfflineMapParameters.OnlineOnlyServicesOption} to a {@link CoreOnlineOnlyServicesOption}.
   *
   * @param onlineOnlyServicesOption to be converted
   * @return converted Internal API value
   */
  public static CoreOnlineOnlyServicesOption convertToInternal(GenerateOfflineMapParameters.OnlineOnlyServicesOption onlineOnlyServicesOption) {
    // This must stay the exact inverse of the core-to-public method above, so that a round trip
    // returns the value it started with, e.g. USE_AUTHORED_SETTINGS to USEAUTHOREDSETTINGS and
    // back.
    switch (onlineOnlyServicesOption) {
      case EXCLUDE:
        return CoreOnlineOnlyServicesOption.EXCLUDE;
      case INCLUDE:
        return CoreOnlineOnlyServicesOption.INCLUDE;
      case USE_AUTHORED_SETTINGS:
        return CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.OnlineOnlyServicesOption "
            + onlineOnlyServicesOption + " to CoreOnlineOnlyServicesOption not supported.");
    }
  }

  /**
   * Converts a {@link CorePansharpenType} to a {@link RGBRenderer.PansharpenType}.
   *
   * @param corePansharpenType to be converted
   * @return converted Public API value
   */
  public static RGBRenderer.PansharpenType convertToPublic(CorePansharpenType corePansharpenType) {

    switch (corePansharpenType) {
      case NONE:
        return RGBRenderer.PansharpenType.NONE;
      case IHS:
        return RGBRenderer.PansharpenType.IHS;
      case BROVEY:
        return RGBRenderer.PansharpenType.BROVEY;
      case MEAN:
        return RGBRenderer.PansharpenType.MEAN;
      case ESRI:
        return RGBRenderer.PansharpenType.ESRI;
      // This is the only pansharpen constant whose spelling differs between the two enums; the
      // others share the same name.
      case GRAMSCHMIDT:
        return RGBRenderer.PansharpenType.GRAM_SCHMIDT;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePansharpenType " + corePansharpenType + " to RGBRenderer.PansharpenType not supported.");
    }
  }

  /**
   * Converts a {@link RGBRenderer.PansharpenType} to a {@link CorePansharpenType}.
   *
   * @param pansharpenType to be converted
   * @return converted Internal API value
   */
  public static CorePansharpenType convertToInternal(RGBRenderer.PansharpenType pansharpenType) {

    // This must stay the inverse of the pansharpen conversion above. Six cases each way, with
    // GRAM_SCHMIDT the only renamed one.
    switch (pansharpenType) {
      case NONE:
        return CorePansharpenType.NONE;
      case IHS:
        return CorePansharpenType.IHS;
      case BROVEY:
        return CorePansharpenType.BROVEY;
      case MEAN:
        return CorePansharpenType.MEAN;
      case ESRI:
        return CorePansharpenType.ESRI;
      case GRAM_SCHMIDT:
        return CorePansharpenType.GRAMSCHMIDT;
      default:
        throw new UnsupportedOperationException(
            "Conversion from RGBRenderer.PansharpenType " + pansharpenType + " to CorePansharpenType not supported.");
    }
  }

  /**
   * Converts a {@link CorePixelType} to a {@link PixelType}.
   *
   * @param corePixelType to be converted
   * @return converted Public API value
   */
  public static PixelType convertToPublic(CorePixelType corePixelType) {
    // get the public api value
    switch (corePixelType) {
      // UNKNOWN is passed through as a value rather than rejected, so an undetermined core pixel
      // type reaches callers as PixelType.UNKNOWN instead of an exception.
      case UNKNOWN:
        return PixelType.UNKNOWN;
      // The bit width is kept in the mapping, e.g. UINT4 becomes UNSIGNED_4_BIT, which holds
      // values 0 to 15. Types narrower than a byte map one-for-one like the wider ones.
      case UINT1:
        return PixelType.UNSIGNED_1_BIT;
      case UINT2:
        return PixelType.UNSIGNED_2_BIT;
      case UINT4:
        return PixelType.UNSIGNED_4_BIT;
      case UINT8:
        return PixelType.UNSIGNED_8_BIT;
      // Signed core types map to INTEGER_ names and unsigned ones to UNSIGNED_ names. Swapping the
      // two would change the value range, e.g. 8 bits give 0 to 255 unsigned and -128 to 127
      // signed.
      case INT8:
        return PixelType.INTEGER_8_BIT;
      case UINT16:
        return PixelType.UNSIGNED_16_BIT;
      case INT16:
        return PixelType.INTEGER_16_BIT;
      case UINT32:
        return PixelType.UNSIGNED_32_BIT;
      case INT32:
        return PixelType.INTEGER_32_BIT;
      case FLOAT32:
        return PixelType.FLOAT_32_BIT;
      case FLOAT64:
        return PixelType.FLOAT_64_BIT;
      default:
        throw new UnsupportedOperationException("Conversion from CorePixelType " + corePixelType + " to PixelType not supported.");
    }
  }

  /**
   * Converts a {@link PixelType} to a {@link CorePixelType}.
   *
   * @param pixelType to be converted
   * @return converted Internal API value
   */
  public static CorePixelType convertToInternal(PixelType pixelType) {

    // This must stay the inverse of the pixel type conversion above. All twelve constants, UNKNOWN
    // included, appear in both switches.
    switch (pixelType) {
      case UNKNOWN:
        return CorePixelType.UNKNOWN;
      case UNSIGNED_1_BIT:
        return CorePixelType.UINT1;
      case UNSIGNED_2_BIT:
        return CorePixelType.UINT2;
      case UNSIGNED_4_BIT:
        return CorePixelType.UINT4;
      case UNSIGNED_8_BIT:
        return CorePixelType.UINT8;
      case INTEGER_8_BIT:
        return CorePixelType.INT8;
      case UNSIGNED_16_BIT:
        return CorePixelType.UINT16;
      case INTEGER_16_BIT:
        return CorePixelType.INT16;
      case UNSIGNED_32_BIT:
        return CorePixelType.UINT32;
      case INTEGER_32_BIT:
        return CorePixelType.INT32;
      case FLOAT_32_BIT:
        return CorePixelType.FLOAT32;
      case FLOAT_64_BIT:
        return CorePixelType.FLOAT64;
      default:
        throw new UnsupportedOperationException("Conversion from PixelType " + pixelType + " to CorePixelType not supported.");
    }
  }

  /**
   * Converts a {@link CorePopupAttachmentType} to a {@link PopupAttachmentType}.
   *
   * @param corePopupAttachmentType to be converted
   * @return converted Public API value
   */
  public static PopupAttachmentType convertToPublic(CorePopupAttachmentType corePopupAttachmentType) {
    // get the public api value
    switch (corePopupAttachmentType) {
      // There is no UNKNOWN case here. OTHER is an ordinary value, and any core constant not
      // listed throws.
      case IMAGE:
        return PopupAttachmentType.IMAGE;
      case VIDEO:
        return PopupAttachmentType.VIDEO;
      case DOCUMENT:
        return PopupAttachmentType.DOCUMENT;
      case OTHER:
        return PopupAttachmentType.OTHER;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePopupAttachmentType " + corePopupAttachmentType + " to PopupAttachmentType not supported.");
    }
  }

  /**
   * Converts a {@link PopupAttachmentType} to a {@link CorePopupAttachmentType}.
   *
   * @param popupAttachmentType to be converted
   * @return converted Internal API value
   */
  public static CorePopupAttachmentType convertToInternal(PopupAttachmentType popupAttachmentType) {
    switch (popupAttachmentType) {
      case IMAGE:
        return CorePopupAttachmentType.IMAGE;
      case VIDEO:
        return CorePopupAttachmentType.VIDEO;
      case DOCUMENT:
        return CorePopupAttachmentType.DOCUMENT;
      case OTHER:
        return CorePopupAttachmentType.OTHER;
      default:
        throw new UnsupportedOperationException(
            "Conversion from PopupAttachmentType " + popupAttachmentType + " to CorePopupAttachmentType not supported.");
    }
  }

  /**
   * Converts a {@link CorePopupAttachmentsDisplayType} to a {@link PopupAttachmentsDisplayType}.
   *
   * @param corePopupAttachmentsDisplayType to be converted
   * @return converted Public API value
   */
  public static PopupAttachmentsDisplayType convertToPublic(CorePopupAttachmentsDisplayType corePopupAttachmentsDisplayType) {
    // All three display types, AUTO included, map one-for-one and pass through unchanged in
    // meaning.
    switch (corePopupAttachmentsDisplayType) {
      case LIST:
        return PopupAttachmentsDisplayType.LIST;
      case PREVIEW:
        return PopupAttachmentsDisplayType.PREVIEW;
      case AUTO:
        return PopupAttachmentsDisplayType.AUTO;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePopupAttachmentsDisplayType " + corePopupAttachmentsDisplayType + " to PopupAttachmentsDisplayType not supported.");
    }
  }

  /**
   * Converts a {@link PopupAttachmentsDisplayType} to a {@link CorePopupAttachmentsDisplayType}.
   *
   * @param popupAttachmentsDisplayType to be converted
   * @return converted Internal API value
   */
  public static CorePopupAttachmentsDisplayType convertToInternal(PopupAttachmentsDisplayType popupAttachmentsDisplayType) {
    switch (popupAttachmentsDisplayType) {
      case LIST:
        return CorePopupAttachmentsDisplayType.LIST;
      case PREVIEW:
        return CorePopupAttachmentsDisplayType.PREVIEW;
      case AUTO:
        return CorePopupAttachmentsDisplayType.AUTO;
      default:
        throw new UnsupportedOperationException(
            "Conversion from PopupAttachmentsDisplayType " + popupAttachmentsDisplayType + " to CorePopupAttachmentsDisplayType not supported.");
    }
  }

  /**
   * Converts a {@link CorePopupDateFormat} to a {@link PopupFieldFormat.DateFormat}.
   *
   * @param corePopupDateFormat to be converted
   * @return converted Public API value
   */
  public static PopupFieldFormat.DateFormat convertToPublic(CorePopupDateFormat corePopupDateFormat) {
    switch (corePopupDateFormat) {
      case DAYSHORTMONTHYEAR:
        return PopupFieldFormat.DateFormat.DAY_SHORT_MONTH_YEAR;
      case LONGDATE:
        return PopupFieldFormat.DateFormat.LONG_DATE;
      case LONGMONTHDAYYEAR:
        return PopupFieldFormat.DateFormat.LONG_MONTH_DAY_YEAR;
      case LONGMONTHYEAR:
        return PopupFieldFormat.DateFormat.LONG_MONTH_YEAR;
      case SHORTDATE:
        return PopupFieldFormat.DateFormat.SHORT_DATE;
      // The public names keep the LE and 24 parts in the same order as the core names, only split
      // by underscores. Match them part by part when adding a format.
      case SHORTDATELE:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE;
      case SHORTDATELELONGTIME:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME;
      case SHORTDATELELONGTIME24:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24;
      case SHORTDATELESHORTTIME:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME;
      case SHORTDATELESHORTTIME24:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24;
      case SHORTDATELONGTIME:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME;
      case SHORTDATELONGTIME24:
        return PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24;
      case SHORTDATESHORTTIME:
        return PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME;
      case SHORTDATESHORTTIME24:
        return PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24;
      case SHORTMONTHYEAR:
        return PopupFieldFormat.DateFormat.SHORT_MONTH_YEAR;
      case YEAR:
        return PopupFieldFormat.DateFormat.YEAR;
      // UNKNOWN maps to a value instead of falling to the default, so only constants absent from
      // this list throw.
      case UNKNOWN:
        return PopupFieldFormat.DateFormat.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePopupDateFormat " + corePopupDateFormat + " to PopupFieldFormat.DateFormat not supported.");
    }
  }

  /**
   * Converts a {@link PopupFieldFormat.DateFormat} to a {@link CorePopupDateFormat}.
   *
   * @param dateFormat to be converted
   * @return converted Internal API value
   */
  public static CorePopupDateFormat convertToInternal(PopupFieldFormat.DateFormat dateFormat) {
    // This must stay the inverse of the date format conversion above. Both switches list the same
    // seventeen constants, and one missing on either side breaks round trips for that format only.
    switch (dateFormat) {
      case DAY_SHORT_MONTH_YEAR:
        return CorePopupDateFormat.DAYSHORTMONTHYEAR;
      case LONG_DATE:
        return CorePopupDateFormat.LONGDATE;
      case LONG_MONTH_DAY_YEAR:
        return CorePopupDateFormat.LONGMONTHDAYYEAR;
      case LONG_MONTH_YEAR:
        return CorePopupDateFormat.LONGMONTHYEAR;
      case SHORT_DATE:
        return CorePopupDateFormat.SHORTDATE;
      case SHORT_DATE_LE:
        return CorePopupDateFormat.SHORTDATELE;
      case SHORT_DATE_LE_LONG_TIME:
        return CorePopupDateFormat.SHORTDATELELONGTIME;
      case SHORT_DATE_LE_LONG_TIME_24:
        return CorePopupDateFormat.SHORTDATELELONGTIME24;
      case SHORT_DATE_LE_SHORT_TIME:
        return CorePopupDateFormat.SHORTDATELESHORTTIME;
      case SHORT_DATE_LE_SHORT_TIME_24:
        return CorePopupDateFormat.SHORTDATELESHORTTIME24;
      case SHORT_DATE_LONG_TIME:
        return CorePopupDateFormat.SHORTDATELONGTIME;
      case SHORT_DATE_LONG_TIME_24:
        return CorePopupDateFormat.SHORTDATELONGTIME24;
      case SHORT_DATE_SHORT_TIME:
        return CorePopupDateFormat.SHORTDATESHORTTIME;
      case SHORT_DATE_SHORT_TIME_24:
        return CorePopupDateFormat.SHORTDATESHORTTIME24;
      case SHORT_MONTH_YEAR:
        return CorePopupDateFormat.SHORTMONTHYEAR;
      case YEAR:
        return CorePopupDateFormat.YEAR;
      case UNKNOWN:
        return CorePopupDateFormat.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from PopupFieldFormat.DateFormat " + dateFormat + " to CorePopupDateFormat not supported.");
    }
  }

  /**
   * Converts a {@link CorePopupExpressionReturnType} to a {@link PopupExpression.ReturnType}.
   *
   * @param corePopupExpressionReturnType to be converted
   * @return converted Public API value
   */
  public static PopupExpression.ReturnType convertToPublic(CorePopupExpressionReturnType corePopupExpressionReturnType) {
    // get the public api value
    switch (corePopupExpressionReturnType) {
      // There is no UNKNOWN return type, so any core value beyond these three throws rather than
      // being mapped.
      case STRING:
        return PopupExpression.ReturnType.STRING;
      case NUMBER:
        return PopupExpression.ReturnType.NUMBER;
      case DICTIONARY:
        return PopupExpression.ReturnType.DICTIONARY;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePopupExpressionReturnType " + corePopupExpressionReturnType + " to PopupExpression.ReturnType not supported.");
    }
  }

  /**
   * Converts a {@link PopupExpression.ReturnType} to a {@link CorePopupExpressionReturnType}.
   *
   * @param returnType to be converted
   * @return converted Internal API value
   */
  public static CorePopupExpressionReturnType convertToInternal(PopupExpression.ReturnType returnType) {

    // This must stay the inverse of the return type conversion above.
    switch (returnType) {
      case STRING:
        return CorePopupExpressionReturnType.STRING;
      case NUMBER:
        return CorePopupExpressionReturnType.NUMBER;
      case DICTIONARY:
        return CorePopupExpressionReturnType.DICTIONARY;
      default:
        throw new UnsupportedOperationException(
            "Conversion from PopupExpression.ReturnType " + returnType + " to CorePopupExpressionReturnType not supported.");
    }
  }

  /**
   * Converts a {@link CorePopupMediaType} to a {@link PopupMedia.Type}.
   *
   * @param corePopupMediaType to be converted
   * @return converted Public API value
   */
  public static PopupMedia.Type convertToPublic(CorePopupMediaType corePopupMediaType) {
    // get the public api value
    switch (corePopupMediaType) {
      // The chart types gain an underscore between the words in the public names, e.g. BARCHART to
      // BAR_CHART. UNKNOWN is passed through as a value.
      case IMAGE:
        return PopupMedia.Type.IMAGE;
      case BARCHART:
        return PopupMedia.Type.BAR_CHART;
      case COLUMNCHART:
        return PopupMedia.Type.COLUMN_CHART;
      case LINECHART:
        return PopupMedia.Type.LINE_CHART;
      case PIECHART:
        return PopupMedia.Type.PIE_CHART;
      case UNKNOWN:
        return PopupMedia.Type.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePopupMediaType " + corePopupMediaType + " to PopupMedia.Type not supported.");
    }
  }

  /**
   * Converts a {@link PopupMedia.Type} to a {@link CorePopupMediaType}.
   *
   * @param type to be converted
   * @return converted Internal API value
   */
  public static CorePopupMediaType convertToInternal(PopupMedia.Type type) {

    // This must stay the inverse of the media type conversion above. All six constants appear in
    // both switches.
    switch (type) {
      case IMAGE:
        return CorePopupMediaType.IMAGE;
      case BAR_CHART:
        return CorePopupMediaType.BARCHART;
      case COLUMN_CHART:
        return CorePopupMediaType.COLUMNCHART;
      case LINE_CHART:
        return CorePopupMediaType.LINECHART;
      case PIE_CHART:
        return CorePopupMediaType.PIECHART;
      case UNKNOWN:
        return CorePopupMediaType.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from PopupMedia.Type " + type + " to CorePopupMediaType not supported.");
    }
  }

  /**
   * Converts a {@link CorePopupStringFieldOption} to a {@link PopupField.StringFieldOption}.
   *
   * @param corePopupStringFieldOption to be converted
   * @return converted Public API value
   */
  public static PopupField.StringFieldOption convertToPublic(CorePopupStringFieldOption corePopupStringFieldOption) {
    // get the public api value
    switch (corePopupStringFieldOption) {
      // UNKNOWN is passed through as a value. The other three options gain an underscore, e.g.
      // RICHTEXT to RICH_TEXT.
      case SINGLELINE:
        return PopupField.StringFieldOption.SINGLE_LINE;
      case MULTILINE:
        return PopupField.StringFieldOption.MULTI_LINE;
      case RICHTEXT:
        return PopupField.StringFieldOption.RICH_TEXT;
      case UNKNOWN:
        return PopupField.StringFieldOption.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePopupStringFieldOption " + corePopupStringFieldOption + " to PopupField.StringFieldOption not supported.");
    }
  }



  /**
   * Maps a public popup string field option to its core counterpart. The names differ in spelling
   * (RICH_TEXT becomes RICHTEXT), so each value needs its own case and cannot be matched by name.
   * UNKNOWN maps to UNKNOWN rather than throwing.
   */
  public static CorePopupStringFieldOption convertToInternal(PopupField.StringFieldOption stringFieldOption) {
    // A null argument throws NullPointerException when the switch reads the enum, before any case
    // or the default is reached.
    switch(stringFieldOption) {
      case RICH_TEXT:
        return CorePopupStringFieldOption.RICHTEXT;
      case UNKNOWN:
        return CorePopupStringFieldOption.UNKNOWN;
      case SINGLE_LINE:
        return CorePopupStringFieldOption.SINGLELINE;
      case MULTI_LINE:
        return CorePopupStringFieldOption.MULTILINE;
      // Reached by any option that has no case above. Such a value throws here instead of being
      // mapped to UNKNOWN.
      default:
        throw new UnsupportedOperationException("Conversion from PopupField.StringFieldOption " + stringFieldOption + " to CorePopupStringFieldOption not supported.");
    }
  }

  /**
   * Maps a core access level to the public one. It is the inverse of convertToInternal(Access), so
   * for each of the five values listed, converting there and back returns the starting value. A
   * new access level needs a case in both methods.
   */
  public static Access convertToPublic(CorePortalAccess corePortalAccess) {
    switch(corePortalAccess) {
      case UNKNOWN:
        return Access.UNKNOWN;
      case ORGANIZATION:
        return Access.ORGANIZATION;
      case PUBLIC:
        return Access.PUBLIC;
      case SHARED:
        return Access.SHARED;
      case PRIVATE:
        return Access.PRIVATE;
      // Reached only by a core access constant without a case above. A null argument throws
      // NullPointerException at the switch instead of reaching this line.
      default:
        throw new UnsupportedOperationException("Conversion from CorePortalAccess " + corePortalAccess + " to PortalItem.Access not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CorePortalAccess). Keep the two case lists paired value for value.
   */
  public static CorePortalAccess convertToInternal(Access access) {
    switch(access) {
      case UNKNOWN:
        return CorePortalAccess.UNKNOWN;
      case ORGANIZATION:
        return CorePortalAccess.ORGANIZATION;
      case PUBLIC:
        return CorePortalAccess.PUBLIC;
      case SHARED:
        return CorePortalAccess.SHARED;
      case PRIVATE:
        return CorePortalAccess.PRIVATE;
      // Reached only by a public access constant without a case above.
      default:
        throw new UnsupportedOperationException("Conversion from PortalItem.Access " + access + " to CorePortalAccess not supported.");
    }
  }

  /**
   * Maps a core portal item type to the public type. The core names run words together, and the
   * public names usually split them with underscores. That rule is not uniform, so every case is
   * spelled out by hand instead of derived from the name. A new core constant falls through to the
   * default and throws until a case is added here. Case order does not matter, but a repeated case
   * label will not compile.
   */
  public static Type convertToPublic(CorePortalItemType corePortalItemType) {
    switch(corePortalItemType) {
      case UNKNOWN:
        return Type.UNKNOWN;
      case APPBUILDERWIDGETPACKAGE:
        return Type.APP_BUILDER_WIDGET_PACKAGE;
      case APPBUILDEREXTENSION:
        return Type.APP_BUILDER_EXTENSION;
      case ARCGISPROADDIN:
        return Type.ARCGIS_PRO_ADD_IN;
      case ARCGISPROCONFIGURATION:
        return Type.ARCGIS_PRO_CONFIGURATION;
      case ARCPADPACKAGE:
        return Type.ARCPAD_PACKAGE;
      case BIGDATAANALYTIC:
        return Type.BIG_DATA_ANALYTIC;
      case BUILDINGSCENELAYER:
        return Type.BUILDING_SCENE_LAYER;
      case CADDRAWING:
        return Type.CAD_DRAWING;
      case CITYENGINEWEBSCENE:
        return Type.CITY_ENGINE_WEB_SCENE;
      case CODEATTACHMENT:
        return Type.CODE_ATTACHMENT;
      case CODESAMPLE:
        return Type.CODE_SAMPLE;
      case COLORSET:
        return Type.COLOR_SET;
      case COMPACTTILEPACKAGE:
        return Type.COMPACT_TILE_PACKAGE;
      case EXPORTPACKAGE:
        return Type.EXPORT_PACKAGE;
      case CONTENTCATEGORYSET:
        return Type.CONTENT_CATEGORY_SET;
      case CSV:
        return Type.CSV;
      case DASHBOARD:
        return Type.DASHBOARD;
      case DATASTORE:
        return Type.DATA_STORE;
      case DEEPLEARNINGPACKAGE:
        return Type.DEEP_LEARNING_PACKAGE;
      case DESKTOPADDIN:
        return Type.DESKTOP_ADD_IN;
      case DESKTOPAPPLICATION:
        return Type.DESKTOP_APPLICATION;
      case DESKTOPAPPLICATIONTEMPLATE:
        return Type.DESKTOP_APPLICATION_TEMPLATE;
      case DESKTOPSTYLE:
        return Type.DESKTOP_STYLE;
      case DOCUMENTLINK:
        return Type.DOCUMENT_LINK;
      case EXCALIBURIMAGERYPROJECT:
        return Type.EXCALIBUR_IMAGERY_PROJECT;
      case EXPLORERADDIN:
        return Type.EXPLORER_ADD_IN;
      case EXPLORERLAYER:
        return Type.EXPLORER_LAYER;
      case EXPLORERMAP:
        return Type.EXPLORER_MAP;
      case FEATURECOLLECTION:
        return Type.FEATURE_COLLECTION;
      case FEATURECOLLECTIONTEMPLATE:
        return Type.FEATURE_COLLECTION_TEMPLATE;
      case FEATURESERVICE:
        return Type.FEATURE_SERVICE;
      case FEED:
        return Type.FEED;
      case FILEGEODATABASE:
        return Type.FILE_GEODATABASE;
      case FORM:
        return Type.FORM;
      case GEOCODINGSERVICE:
        return Type.GEOCODING_SERVICE;
      case GEODATASERVICE:
        return Type.GEODATA_SERVICE;
      case GEOMETRYSERVICE:
        return Type.GEOMETRY_SERVICE;
      case GEOPACKAGE:
        return Type.GEOPACKAGE;
      case GEOPROCESSINGSAMPLE:
        return Type.GEOPROCESSING_SAMPLE;
      case GEOPROCESSINGSERVICE:
        return Type.GEOPROCESSING_SERVICE;
      case GEOPROCESSINGPACKAGE:
        return Type.GEOPROCESSING_PACKAGE;
      case GEOPROCESSINGPACKAGEPROVERSION:
        return Type.GEOPROCESSING_PACKAGE_PRO_VERSION;
      case GLOBEDOCUMENT:
        return Type.GLOBE_DOCUMENT;
      case GLOBESERVICE:
        return Type.GLOBE_SERVICE;
      case HUBINITIATIVE:
        return Type.HUB_INITIATIVE;
      case HUBPAGE:
        return Type.HUB_PAGE;
      case HUBSITEAPPLICATION:
        return Type.HUB_SITE_APPLICATION;
      case IMAGE:
        return Type.IMAGE;
      case IMAGECOLLECTION:
        return Type.IMAGE_COLLECTION;
      case IMAGESERVICE:
        return Type.IMAGE_SERVICE;
      case INSIGHTSMODEL:
        return Type.INSIGHTS_MODEL;
      case INSIGHTSPAGE:
        return Type.INSIGHTS_PAGE;
      case INSIGHTSTHEME:
        return Type.INSIGHTS_THEME;
      case INSIGHTSWORKBOOK:
        return Type.INSIGHTS_WORKBOOK;
      case IWORKKEYNOTE:
        return Type.IWORK_KEYNOTE;
      case IWORKNUMBERS:
        return Type.IWORK_NUMBERS;
      case IWORKPAGES:
        return Type.IWORK_PAGES;
      case KML:
        return Type.KML;
      case KMLCOLLECTION:
        return Type.KML_COLLECTION;
      case LAYER:
        return Type.LAYER;
      case LAYERPACKAGE:
        return Type.LAYER_PACKAGE;
      case LAYOUT:
        return Type.LAYOUT;
      case LOCATORPACKAGE:
        return Type.LOCATOR_PACKAGE;
      case MAPAREA:
        return Type.MAP_AREA;
      case MAPDOCUMENT:
        return Type.MAP_DOCUMENT;
      case MAPPACKAGE:
        return Type.MAP_PACKAGE;
      case MAPSERVICE:
        return Type.MAP_SERVICE;
      case MAPTEMPLATE:
        return Type.MAP_TEMPLATE;
      case MICROSOFTEXCEL:
        return Type.MICROSOFT_EXCEL;
      case MICROSOFTPOWERPOINT:
        return Type.MICROSOFT_POWERPOINT;
      case MICROSOFTWORD:
        return Type.MICROSOFT_WORD;
      case MOBILEAPPLICATION:
        return Type.MOBILE_APPLICATION;
      case MOBILEBASEMAPPACKAGE:
        return Type.MOBILE_BASEMAP_PACKAGE;
      case MOBILEMAPPACKAGE:
        return Type.MOBILE_MAP_PACKAGE;
      case MOBILESCENEPACKAGE:
        return Type.MOBILE_SCENE_PACKAGE;
      case NATIVEAPPLICATION:
        return Type.NATIVE_APPLICATION;
      case NATIVEAPPLICATIONINSTALLER:
        return Type.NATIVE_APPLICATION_INSTALLER;
      case NATIVEAPPLICATIONTEMPLATE:
        return Type.NATIVE_APPLICATION_TEMPLATE;
      // The split points do not always follow word boundaries: NETCDF becomes NET_CDF.
      case NETCDF:
        return Type.NET_CDF;
      case NETWORKANALYSISSERVICE:
        return Type.NETWORK_ANALYSIS_SERVICE;
      case OPERATIONVIEW:
        return Type.OPERATION_VIEW;
      case OPERATIONSDASHBOARDADDIN:
        return Type.OPERATIONS_DASHBOARD_ADDIN;
      case OPERATIONSDASHBOARDEXTENSION:
        return Type.OPERATIONS_DASHBOARD_EXTENSION;
      case ORIENTEDIMAGERYCATALOG:
        return Type.ORIENTED_IMAGERY_CATALOG;
      case ORTHOMAPPINGPROJECT:
        return Type.ORTHO_MAPPING_PROJECT;
      case ORTHOMAPPINGTEMPLATE:
        return Type.ORTHO_MAPPING_TEMPLATE;
      case PDF:
        return Type.PDF;
      case PROJECTPACKAGE:
        return Type.PROJECT_PACKAGE;
      case PROJECTTEMPLATE:
        return Type.PROJECT_TEMPLATE;
      case PROMAP:
        return Type.PRO_MAP;
      case PROREPORT:
        return Type.PRO_REPORT;
      case PUBLISHEDMAP:
        return Type.PUBLISHED_MAP;
      case QUICKCAPTUREPROJECT:
        return Type.QUICK_CAPTURE_PROJECT;
      case RASTERFUNCTIONTEMPLATE:
        return Type.RASTER_FUNCTION_TEMPLATE;
      case REALTIMEANALYTIC:
        return Type.REAL_TIME_ANALYTIC;
      case RELATIONALDATABASECONNECTION:
        return Type.RELATIONAL_DATABASE_CONNECTION;
      case REPORTTEMPLATE:
        return Type.REPORT_TEMPLATE;
      case RULEPACKAGE:
        return Type.RULE_PACKAGE;
      case SCENEDOCUMENT:
        return Type.SCENE_DOCUMENT;
      case SCENEPACKAGE:
        return Type.SCENE_PACKAGE;
      case SCENESERVICE:
        return Type.SCENE_SERVICE;
      case SERVICEDEFINITION:
        return Type.SERVICE_DEFINITION;
      case SHAPEFILE:
        return Type.SHAPEFILE;
      case SITEAPPLICATION:
        return Type.SITE_APPLICATION;
      case SITEPAGE:
        return Type.SITE_PAGE;
      case STATISTICALDATACOLLECTION:
        return Type.STATISTICAL_DATA_COLLECTION;
      case SOLUTION:
        return Type.SOLUTION;
      case STORYMAP:
        return Type.STORY_MAP;
      case SURVEY123ADDIN:
        return Type.SURVEY123_ADD_IN;
      case SYMBOLSET:
        return Type.SYMBOL_SET;
      case TASKFILE:
        return Type.TASK_FILE;
      case TILEPACKAGE:
        return Type.TILE_PACKAGE;
      case URBANMODEL:
        return Type.URBAN_MODEL;
      case VECTORTILEPACKAGE:
        return Type.VECTOR_TILE_PACKAGE;
      case VECTORTILESERVICE:
        return Type.VECTOR_TILE_SERVICE;
      case VISIODOCUMENT:
        return Type.VISIO_DOCUMENT;
      // Here the underscore goes between letters and digits: VR360EXPERIENCE becomes
      // VR_360_EXPERIENCE.
      case VR360EXPERIENCE:
        return Type.VR_360_EXPERIENCE;
      case WEBEXPERIENCE:
        return Type.WEB_EXPERIENCE;
      case WEBEXPERIENCETEMPLATE:
        return Type.WEB_EXPERIENCE_TEMPLATE;
      case WFS:
        return Type.WFS;
      case WMS:
        return Type.WMS;
      case WMTS:
        return Type.WMTS;
      // Unlike WEBSCENE, which becomes WEB_SCENE, this value keeps the name unsplit as WEBMAP. The
      // same holds for GEOPACKAGE, CSV, KML and similar names.
      case WEBMAP:
        return Type.WEBMAP;
      case WEBMAPPINGAPPLICATION:
        return Type.WEB_MAPPING_APPLICATION;
      case WEBSCENE:
        return Type.WEB_SCENE;
      case WINDOWSMOBILEPACKAGE:
        return Type.WINDOWS_MOBILE_PACKAGE;
      case WORKFLOWMANAGERPACKAGE:
        return Type.WORKFLOW_MANAGER_PACKAGE;
      case WORKFLOWMANAGERSERVICE:
        return Type.WORKFLOW_MANAGER_SERVICE;
      case WORKFORCEPROJECT:
        return Type.WORKFORCE_PROJECT;
      case SQLITEGEODATABASE:
        return Type.SQLITE_GEODATABASE;
      case KNOWLEDGEGRAPH:
        return Type.KNOWLEDGE_GRAPH;
      case LINKCHART:
        return Type.LINK_CHART;
      case WORKFLOW:
        return Type.WORKFLOW;
      case INSIGHTSSCRIPT:
        return Type.INSIGHTS_SCRIPT;
      case KERNELGATEWAYCONNECTION:
        return Type.KERNEL_GATEWAY_CONNECTION;
      case STYLE:
        return Type.STYLE;
      case ADMINISTRATIVEREPORT:
        return Type.ADMINISTRATIVE_REPORT;
      case GEOJSON:
        return Type.GEO_JSON;
      case GML:
        return Type.GML;
      case HUBEVENT:
        return Type.HUB_EVENT;
      case HUBINITIATIVETEMPLATE:
        return Type.HUB_INITIATIVE_TEMPLATE;
      case STORYMAPTHEME:
        return Type.STORY_MAP_THEME;
      case EARTHCONFIGURATION:
        return Type.EARTH_CONFIGURATION;
      case OGCFEATURESERVER:
        return Type.OGC_FEATURE_SERVER;
      // The digit and the letter after it are split apart: OGC3DTILESSERVICE becomes
      // OGC_3_D_TILES_SERVICE.
      case OGC3DTILESSERVICE:
        return Type.OGC_3_D_TILES_SERVICE;
      case WEBAPPBUILDERWIDGET:
        return Type.WEB_APP_BUILDER_WIDGET;
      case MISSION:
        return Type.MISSION;
      // A core type without a case above throws here and is not turned into Type.UNKNOWN. A null
      // argument throws NullPointerException at the switch instead.
      default:
        throw new UnsupportedOperationException("Conversion from CorePortalItemType " + corePortalItemType + " to PortalItem.Type not supported.");
    }
  }



  /**
   * Maps a public portal item type to its internal counterpart, one explicit case per constant.
   * Matching goes by case rather than by constant name because the spellings differ: the internal
   * names drop the underscores, so GEO_JSON becomes GEOJSON and OGC_3_D_TILES_SERVICE becomes
   * OGC3DTILESSERVICE. Any constant added to PortalItem.Type needs its own case here, or
   * converting it throws UnsupportedOperationException.
   */
  public static CorePortalItemType convertToInternal(PortalItem.Type type) {
    // A null type makes the switch itself throw NullPointerException before any case is tried, so
    // the exception below only ever reports an unlisted constant, never null.
    switch (type) {
      case ARCGIS_PRO_ADD_IN: return CorePortalItemType.ARCGISPROADDIN;
      case ARCPAD_PACKAGE: return CorePortalItemType.ARCPADPACKAGE;
      case CAD_DRAWING: return CorePortalItemType.CADDRAWING;
      case CSV: return CorePortalItemType.CSV;
      case CITY_ENGINE_WEB_SCENE: return CorePortalItemType.CITYENGINEWEBSCENE;
      case CODE_ATTACHMENT: return CorePortalItemType.CODEATTACHMENT;
      case CODE_SAMPLE: return CorePortalItemType.CODESAMPLE;
      case COLOR_SET: return CorePortalItemType.COLORSET;
      case DESKTOP_ADD_IN: return CorePortalItemType.DESKTOPADDIN;
      case DESKTOP_APPLICATION: return CorePortalItemType.DESKTOPAPPLICATION;
      case DESKTOP_APPLICATION_TEMPLATE: return CorePortalItemType.DESKTOPAPPLICATIONTEMPLATE;
      case DESKTOP_STYLE: return CorePortalItemType.DESKTOPSTYLE;
      case DOCUMENT_LINK: return CorePortalItemType.DOCUMENTLINK;
      case EXPLORER_ADD_IN: return CorePortalItemType.EXPLORERADDIN;
      case EXPLORER_LAYER: return CorePortalItemType.EXPLORERLAYER;
      case EXPLORER_MAP: return CorePortalItemType.EXPLORERMAP;
      case FEATURE_COLLECTION: return CorePortalItemType.FEATURECOLLECTION;
      case FEATURE_COLLECTION_TEMPLATE: return CorePortalItemType.FEATURECOLLECTIONTEMPLATE;
      case FEATURE_SERVICE: return CorePortalItemType.FEATURESERVICE;
      case FILE_GEODATABASE: return CorePortalItemType.FILEGEODATABASE;
      case FORM: return CorePortalItemType.FORM;
      case GEOCODING_SERVICE: return CorePortalItemType.GEOCODINGSERVICE;
      case GEODATA_SERVICE: return CorePortalItemType.GEODATASERVICE;
      case GEOMETRY_SERVICE: return CorePortalItemType.GEOMETRYSERVICE;
      case GEOPROCESSING_PACKAGE: return CorePortalItemType.GEOPROCESSINGPACKAGE;
      case GEOPROCESSING_PACKAGE_PRO_VERSION: return CorePortalItemType.GEOPROCESSINGPACKAGEPROVERSION;
      case GEOPROCESSING_SAMPLE: return CorePortalItemType.GEOPROCESSINGSAMPLE;
      case GEOPROCESSING_SERVICE: return CorePortalItemType.GEOPROCESSINGSERVICE;
      case GLOBE_DOCUMENT: return CorePortalItemType.GLOBEDOCUMENT;
      case GLOBE_SERVICE: return CorePortalItemType.GLOBESERVICE;
      case IMAGE: return CorePortalItemType.IMAGE;
      case IMAGE_COLLECTION: return CorePortalItemType.IMAGECOLLECTION;
      case IMAGE_SERVICE: return CorePortalItemType.IMAGESERVICE;
      case INSIGHTS_MODEL: return CorePortalItemType.INSIGHTSMODEL;
      case INSIGHTS_PAGE: return CorePortalItemType.INSIGHTSPAGE;
      case INSIGHTS_WORKBOOK: return CorePortalItemType.INSIGHTSWORKBOOK;
      case IWORK_KEYNOTE: return CorePortalItemType.IWORKKEYNOTE;
      case IWORK_NUMBERS: return CorePortalItemType.IWORKNUMBERS;
      case IWORK_PAGES: return CorePortalItemType.IWORKPAGES;
      case KML: return CorePortalItemType.KML;
      case KML_COLLECTION: return CorePortalItemType.KMLCOLLECTION;
      case LAYER: return CorePortalItemType.LAYER;
      case LAYER_PACKAGE: return CorePortalItemType.LAYERPACKAGE;
      case LAYOUT: return CorePortalItemType.LAYOUT;
      case LOCATOR_PACKAGE: return CorePortalItemType.LOCATORPACKAGE;
      case MAP_DOCUMENT: return CorePortalItemType.MAPDOCUMENT;
      case MAP_PACKAGE: return CorePortalItemType.MAPPACKAGE;
      case MAP_SERVICE: return CorePortalItemType.MAPSERVICE;
      case MAP_TEMPLATE: return CorePortalItemType.MAPTEMPLATE;
      case MICROSOFT_EXCEL: return CorePortalItemType.MICROSOFTEXCEL;
      case MICROSOFT_POWERPOINT: return CorePortalItemType.MICROSOFTPOWERPOINT;
      case MICROSOFT_WORD: return CorePortalItemType.MICROSOFTWORD;
      case MOBILE_APPLICATION: return CorePortalItemType.MOBILEAPPLICATION;
      case MOBILE_BASEMAP_PACKAGE: return CorePortalItemType.MOBILEBASEMAPPACKAGE;
      case MOBILE_MAP_PACKAGE: return CorePortalItemType.MOBILEMAPPACKAGE;
      case NATIVE_APPLICATION: return CorePortalItemType.NATIVEAPPLICATION;
      case NATIVE_APPLICATION_INSTALLER: return CorePortalItemType.NATIVEAPPLICATIONINSTALLER;
      case NATIVE_APPLICATION_TEMPLATE: return CorePortalItemType.NATIVEAPPLICATIONTEMPLATE;
      case NET_CDF: return CorePortalItemType.NETCDF;
      case NETWORK_ANALYSIS_SERVICE: return CorePortalItemType.NETWORKANALYSISSERVICE;
      case OPERATION_VIEW: return CorePortalItemType.OPERATIONVIEW;
      case OPERATIONS_DASHBOARD_ADDIN: return CorePortalItemType.OPERATIONSDASHBOARDADDIN;
      case OPERATIONS_DASHBOARD_EXTENSION: return CorePortalItemType.OPERATIONSDASHBOARDEXTENSION;
      case PDF: return CorePortalItemType.PDF;
      case PROJECT_PACKAGE: return CorePortalItemType.PROJECTPACKAGE;
      case PROJECT_TEMPLATE: return CorePortalItemType.PROJECTTEMPLATE;
      case PRO_MAP: return CorePortalItemType.PROMAP;
      case PUBLISHED_MAP: return CorePortalItemType.PUBLISHEDMAP;
      case RASTER_FUNCTION_TEMPLATE: return CorePortalItemType.RASTERFUNCTIONTEMPLATE;
      case RELATIONAL_DATABASE_CONNECTION: return CorePortalItemType.RELATIONALDATABASECONNECTION;
      case REPORT_TEMPLATE: return CorePortalItemType.REPORTTEMPLATE;
      case RULE_PACKAGE: return CorePortalItemType.RULEPACKAGE;
      case SCENE_DOCUMENT: return CorePortalItemType.SCENEDOCUMENT;
      case SCENE_PACKAGE: return CorePortalItemType.SCENEPACKAGE;
      case SCENE_SERVICE: return CorePortalItemType.SCENESERVICE;
      case SERVICE_DEFINITION: return CorePortalItemType.SERVICEDEFINITION;
      case SHAPEFILE: return CorePortalItemType.SHAPEFILE;
      case STATISTICAL_DATA_COLLECTION: return CorePortalItemType.STATISTICALDATACOLLECTION;
      case SYMBOL_SET: return CorePortalItemType.SYMBOLSET;
      case TASK_FILE: return CorePortalItemType.TASKFILE;
      case TILE_PACKAGE: return CorePortalItemType.TILEPACKAGE;
      case VECTOR_TILE_PACKAGE: return CorePortalItemType.VECTORTILEPACKAGE;
      case VECTOR_TILE_SERVICE: return CorePortalItemType.VECTORTILESERVICE;
      case VISIO_DOCUMENT: return CorePortalItemType.VISIODOCUMENT;
      case VR_360_EXPERIENCE: return CorePortalItemType.VR360EXPERIENCE;
      case WFS: return CorePortalItemType.WFS;
      case WMS: return CorePortalItemType.WMS;
      case WMTS: return CorePortalItemType.WMTS;
      case WEBMAP: return CorePortalItemType.WEBMAP;
      case WEB_MAPPING_APPLICATION: return CorePortalItemType.WEBMAPPINGAPPLICATION;
      case WEB_SCENE: return CorePortalItemType.WEBSCENE;
      case WINDOWS_MOBILE_PACKAGE: return CorePortalItemType.WINDOWSMOBILEPACKAGE;
      case WORKFLOW_MANAGER_PACKAGE: return CorePortalItemType.WORKFLOWMANAGERPACKAGE;
      case WORKFLOW_MANAGER_SERVICE: return CorePortalItemType.WORKFLOWMANAGERSERVICE;
      case WORKFORCE_PROJECT: return CorePortalItemType.WORKFORCEPROJECT;
      case SQLITE_GEODATABASE: return CorePortalItemType.SQLITEGEODATABASE;
      case MAP_AREA: return CorePortalItemType.MAPAREA;
      case HUB_INITIATIVE: return CorePortalItemType.HUBINITIATIVE;
      case HUB_SITE_APPLICATION: return CorePortalItemType.HUBSITEAPPLICATION;
      case HUB_PAGE: return CorePortalItemType.HUBPAGE;
      case APP_BUILDER_EXTENSION: return CorePortalItemType.APPBUILDEREXTENSION;
      case APP_BUILDER_WIDGET_PACKAGE: return CorePortalItemType.APPBUILDERWIDGETPACKAGE;
      case DASHBOARD: return CorePortalItemType.DASHBOARD;
      case ARCGIS_PRO_CONFIGURATION: return CorePortalItemType.ARCGISPROCONFIGURATION;
      case CONTENT_CATEGORY_SET: return CorePortalItemType.CONTENTCATEGORYSET;
      case INSIGHTS_THEME: return CorePortalItemType.INSIGHTSTHEME;
      case MOBILE_SCENE_PACKAGE: return CorePortalItemType.MOBILESCENEPACKAGE;
      case ORIENTED_IMAGERY_CATALOG: return CorePortalItemType.ORIENTEDIMAGERYCATALOG;
      case ORTHO_MAPPING_PROJECT: return CorePortalItemType.ORTHOMAPPINGPROJECT;
      case ORTHO_MAPPING_TEMPLATE: return CorePortalItemType.ORTHOMAPPINGTEMPLATE;
      case SOLUTION: return CorePortalItemType.SOLUTION;
      case BUILDING_SCENE_LAYER: return CorePortalItemType.BUILDINGSCENELAYER;
      case COMPACT_TILE_PACKAGE: return CorePortalItemType.COMPACTTILEPACKAGE;
      case DATA_STORE: return CorePortalItemType.DATASTORE;
      case DEEP_LEARNING_PACKAGE: return CorePortalItemType.DEEPLEARNINGPACKAGE;
      case EXCALIBUR_IMAGERY_PROJECT: return CorePortalItemType.EXCALIBURIMAGERYPROJECT;
      case GEOPACKAGE: return CorePortalItemType.GEOPACKAGE;
      case MISSION: return CorePortalItemType.MISSION;
      case SITE_APPLICATION: return CorePortalItemType.SITEAPPLICATION;
      case SITE_PAGE: return CorePortalItemType.SITEPAGE;
      case BIG_DATA_ANALYTIC: return CorePortalItemType.BIGDATAANALYTIC;
      case FEED: return CorePortalItemType.FEED;
      case REAL_TIME_ANALYTIC: return CorePortalItemType.REALTIMEANALYTIC;
      case PRO_REPORT: return CorePortalItemType.PROREPORT;
      case QUICK_CAPTURE_PROJECT: return CorePortalItemType.QUICKCAPTUREPROJECT;
      case SURVEY123_ADD_IN: return CorePortalItemType.SURVEY123ADDIN;
      case URBAN_MODEL: return CorePortalItemType.URBANMODEL;
      case WEB_EXPERIENCE: return CorePortalItemType.WEBEXPERIENCE;
      case WEB_EXPERIENCE_TEMPLATE: return CorePortalItemType.WEBEXPERIENCETEMPLATE;
      case STORY_MAP: return CorePortalItemType.STORYMAP;
      case WORKFLOW: return CorePortalItemType.WORKFLOW;
      case INSIGHTS_SCRIPT: return CorePortalItemType.INSIGHTSSCRIPT;
      case KERNEL_GATEWAY_CONNECTION: return CorePortalItemType.KERNELGATEWAYCONNECTION;
      case KNOWLEDGE_GRAPH: return CorePortalItemType.KNOWLEDGEGRAPH;
      case LINK_CHART: return CorePortalItemType.LINKCHART;
      case STYLE: return CorePortalItemType.STYLE;
      case ADMINISTRATIVE_REPORT: return CorePortalItemType.ADMINISTRATIVEREPORT;
      case EXPORT_PACKAGE: return CorePortalItemType.EXPORTPACKAGE;
      case GEO_JSON: return CorePortalItemType.GEOJSON;
      case GML: return CorePortalItemType.GML;
      case HUB_EVENT: return CorePortalItemType.HUBEVENT;
      case HUB_INITIATIVE_TEMPLATE: return CorePortalItemType.HUBINITIATIVETEMPLATE;
      case STORY_MAP_THEME: return CorePortalItemType.STORYMAPTHEME;
      case WEB_APP_BUILDER_WIDGET: return CorePortalItemType.WEBAPPBUILDERWIDGET;
      case EARTH_CONFIGURATION: return CorePortalItemType.EARTHCONFIGURATION;
      case OGC_FEATURE_SERVER: return CorePortalItemType.OGCFEATURESERVER;
      case OGC_3_D_TILES_SERVICE: return CorePortalItemType.OGC3DTILESSERVICE;

      // UNKNOWN is mapped like any other constant. It is never used as a default for unmatched
      // values, which go to the exception below instead.
      case UNKNOWN:
        return CorePortalItemType.UNKNOWN;
    }
    // Reached only when the value is an enum constant with no case above, such as one added to
    // PortalItem.Type without a matching line here. Such a value fails loudly instead of falling
    // back to UNKNOWN. The statement is also needed because the compiler does not treat a switch
    // statement over an enum as exhaustive, so the method would otherwise lack a return.
    throw new UnsupportedOperationException(
        "Conversion from PortalItem.Type " + type + " to CorePortalItemType not supported.");
  }

  /**
   * Maps an internal packaging status to its public form, keeping the same four statuses. Together
   * with the reverse overload below, PROCESSING, FAILED, COMPLETE and UNKNOWN round-trip unchanged
   * in either direction. A null status throws NullPointerException from the switch, and a constant
   * without a case throws UnsupportedOperationException.
   */
  public static PreplannedPackagingStatus convertToPublic(CorePreplannedPackagingStatus corePreplannedPackagingStatus) {
    switch (corePreplannedPackagingStatus) {
      case PROCESSING:
        return PreplannedPackagingStatus.PROCESSING;
      case FAILED:
        return PreplannedPackagingStatus.FAILED;
      case COMPLETE:
        return PreplannedPackagingStatus.COMPLETE;
      case UNKNOWN:
        return PreplannedPackagingStatus.UNKNOWN;
    }
    // Reached only for an internal status constant with no case above. The message names the value
    // so the unmapped constant can be identified.
    throw new UnsupportedOperationException(
        "Conversion from CorePreplannedPackagingStatus " + corePreplannedPackagingStatus + " to PreplannedPackagingStatus not supported.");
  }

  /**
   * Reverse of the conversion above. Each public status maps to the internal constant of the same
   * name. Both methods must gain a case together when a status is added, or the round trip breaks
   * for the new value.
   */
  public static CorePreplannedPackagingStatus convertToInternal(PreplannedPackagingStatus preplannedPackagingStatus) {
    switch (preplannedPackagingStatus) {
      case PROCESSING:
        return CorePreplannedPackagingStatus.PROCESSING;
      case FAILED:
        return CorePreplannedPackagingStatus.FAILED;
      case COMPLETE:
        return CorePreplannedPackagingStatus.COMPLETE;
      case UNKNOWN:
        return CorePreplannedPackagingStatus.UNKNOWN;
    }
    // Reached only for a public status constant with no case above. It fails instead of mapping
    // the value to UNKNOWN.
    throw new UnsupportedOperationException(
        "Conversion from PreplannedPackagingStatus " + preplannedPackagingStatus + " to CorePreplannedPackagingStatus not supported.");
  }

  /**
   * Maps an internal scheduled updates option to its public form. Only NOUPDATES and
   * DOWNLOADALLUPDATES have cases, and any other internal constant reaches the exception below.
   * The public names add underscores, so NOUPDATES becomes NO_UPDATES. A null option throws
   * NullPointerException from the switch.
   */
  public static PreplannedScheduledUpdatesOption convertToPublic(CorePreplannedScheduledUpdatesOption corePreplannedScheduledUpdatesOption) {
    switch (corePreplannedScheduledUpdatesOption) {
      case NOUPDATES:
        return PreplannedScheduledUpdatesOption.NO_UPDATES;
      case DOWNLOADALLUPDATES:
        return PreplannedScheduledUpdatesOption.DOWNLOAD_ALL_UPDATES;
    }
    // Reached for any internal option other than the two handled above, including any constant
    // added to the internal enum later.
    throw new UnsupportedOperationException("Conversion from CorePreplannedScheduledUpdatesOption "
        + corePreplannedScheduledUpdatesOption + " to PreplannedScheduledUpdatesOption not supported.");
  }



  /**
   * Converts a {@link
   * com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption}
   * to an equivalent {@link com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption}
   *
   * @param preplannedScheduledUpdatesOption the input instance of
   * PreplannedScheduledUpdatesOption to convert
   * @return an equivalent instance of CorePreplannedScheduledUpdatesOption
   */
  public static CorePreplannedScheduledUpdatesOption convertToInternal(
      PreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption) {
    // A null argument throws NullPointerException at this switch, because switching on an enum
    // reads its ordinal, so the default branch never handles null. Every converter in this class
    // behaves the same way.
    switch (preplannedScheduledUpdatesOption) {
      case NO_UPDATES:
        return CorePreplannedScheduledUpdatesOption.NOUPDATES;
      case DOWNLOAD_ALL_UPDATES:
        return CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES;
      default:
        // This is reached only when PreplannedScheduledUpdatesOption has a constant with no case
        // above. Adding a constant to that enum needs a matching case here, or calls with it fail
        // at run time rather than at compile time.
        throw new UnsupportedOperationException("Conversion from PreplannedScheduledUpdatesOption "
                + preplannedScheduledUpdatesOption + " to CorePreplannedScheduledUpdatesOption not supported.");
    }
  }

  /**
   * Converts a {@link com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode}
   * to an equivalent {@link com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode}
   *
   * @param corePreplannedUpdateMode the input instance of CorePreplannedUpdateMode to
   * convert
   * @return an equivalent instance of PreplannedUpdateMode
   */
  public static PreplannedUpdateMode convertToPublic(CorePreplannedUpdateMode corePreplannedUpdateMode) {
    // This must stay the exact inverse of convertToInternal(PreplannedUpdateMode). All four
    // constants map one to one, so converting to internal and back returns the original value.
    switch (corePreplannedUpdateMode) {
      case NOUPDATES:
        return PreplannedUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES:
        return PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      case DOWNLOADSCHEDULEDUPDATES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES;
      case DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
      // This is reached for any CorePreplannedUpdateMode constant not listed above. A new core
      // mode needs a case here and in the reverse method, or the two stop being inverses.
      default:
        throw new UnsupportedOperationException("Conversion from CorePreplannedUpdateMode "
                + corePreplannedUpdateMode + " to PreplannedUpdateMode not supported.");
    }
  }

  /**
   * Converts a {@link com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode}
   * to an equivalent {@link com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode}
   *
   * @param preplannedUpdateMode the input instance of PreplannedUpdateMode to convert
   * @return an equivalent instance of CorePreplannedUpdateMode
   */
  public static CorePreplannedUpdateMode convertToInternal(PreplannedUpdateMode preplannedUpdateMode) {
    // Each core name is the public name with the underscores removed. For example,
    // DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES becomes
    // DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES. Keep that rule when adding cases so both
    // directions stay in step.
    switch (preplannedUpdateMode) {
      case NO_UPDATES:
        return CorePreplannedUpdateMode.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES:
        return CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES;
      case DOWNLOAD_SCHEDULED_UPDATES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES;
      case DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
      // This is reached only for a PreplannedUpdateMode constant without a case above. The
      // exception message carries the offending value.
      default:
        throw new UnsupportedOperationException("Conversion from PreplannedUpdateMode "
                + preplannedUpdateMode + " to CorePreplannedUpdateMode not supported.");
    }
  }

  /**
   * Converts a {@link CorePresetColorRampType}
   * to an equivalent {@link ColorRamp.PresetType}
   *
   * @param corePresetColorRampType the input instance of CorePresetColorRampType to convert
   * @return an equivalent instance of PresetType
   */
  public static ColorRamp.PresetType convertToPublic(CorePresetColorRampType corePresetColorRampType) {
    // The overloads of convertToPublic differ only by parameter type. A literal null argument does
    // not compile because the call is ambiguous, while a null held in a typed variable picks this
    // overload and then throws at the switch.
    switch (corePresetColorRampType) {
      case NONE:
        return ColorRamp.PresetType.NONE;
      case ELEVATION:
        return ColorRamp.PresetType.ELEVATION;
      case DEMSCREEN:
        return ColorRamp.PresetType.DEM_SCREEN;
      case DEMLIGHT:
        return ColorRamp.PresetType.DEM_LIGHT;
      // This is reached for a CorePresetColorRampType constant other than the four listed. It
      // throws instead of falling back to NONE, so an unknown ramp type is never silently shown as
      // no preset.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePresetColorRampType "
                + corePresetColorRampType
                + " to ColorRamp.PresetType not supported.");
    }
  }

  /**
   * Converts a {@link ColorRamp.PresetType} to an equivalent {@link CorePresetColorRampType}
   *
   * @param presetType the input instance of PresetType to convert
   * @return an equivalent instance of CorePresetColorRampType
   */
  public static CorePresetColorRampType convertToInternal(ColorRamp.PresetType presetType) {
    // The case labels are bare constant names of ColorRamp.PresetType, as a Java enum switch
    // requires. Their order has no effect because every case returns.
    switch (presetType) {
      case NONE:
        return CorePresetColorRampType.NONE;
      case ELEVATION:
        return CorePresetColorRampType.ELEVATION;
      case DEM_SCREEN:
        return CorePresetColorRampType.DEMSCREEN;
      case DEM_LIGHT:
        return CorePresetColorRampType.DEMLIGHT;
      // This is reached only for a PresetType constant without a case above. Keep it matched with
      // the four cases in convertToPublic(CorePresetColorRampType).
      default:
        throw new UnsupportedOperationException(
            "Conversion from ColorRamp.PresetType "
                + presetType
                + " to CorePresetColorRampType not supported.");
    }
  }

  /**
   * Converts a {@link CoreQueryFeatureFields} to an equivalent {@link com.esri.arcgisruntime.data.ServiceFeatureTable.QueryFeatureFields}
   *
   * @param coreQueryFeatureFields the input instance of CoreQueryFeatureFields to convert
   * @return an equivalent instance of ServiceFeatureTable.QueryFeatureFields
   */
  public static ServiceFeatureTable.QueryFeatureFields convertToPublic(CoreQueryFeatureFields coreQueryFeatureFields) {
    // The three field modes map one to one with convertToInternal(QueryFeatureFields), for example
    // LOADALL to LOAD_ALL and back.
    switch (coreQueryFeatureFields) {
      case IDSONLY:
        return ServiceFeatureTable.QueryFeatureFields.IDS_ONLY;
      case MINIMUM:
        return ServiceFeatureTable.QueryFeatureFields.MINIMUM;
      case LOADALL:
        return ServiceFeatureTable.QueryFeatureFields.LOAD_ALL;
      // An unmapped CoreQueryFeatureFields value throws here rather than defaulting to a smaller
      // or larger field set.
      default:
        throw new UnsupportedOperationException("Conversion from CoreQueryFeatureFields "
                + coreQueryFeatureFields + " to ServiceFeatureTable.QueryFeatureFields not supported.");
    }
  }

  /**
   * Converts a {@link ServiceFeatureTable.QueryFeatureFields} to an equivalent {@link CoreQueryFeatureFields}
   *
   * @param queryFeatureFields the input instance of ServiceFeatureTable.QueryFeatureFields to convert
   * @return an equivalent instance of CoreQueryFeatureFields
   */
  public static CoreQueryFeatureFields convertToInternal(
      ServiceFeatureTable.QueryFeatureFields queryFeatureFields) {
    // A null argument throws NullPointerException at this switch, not the
    // UnsupportedOperationException below.
    switch (queryFeatureFields) {
      case IDS_ONLY:
        return CoreQueryFeatureFields.IDSONLY;
      case MINIMUM:
        return CoreQueryFeatureFields.MINIMUM;
      case LOAD_ALL:
        return CoreQueryFeatureFields.LOADALL;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceFeatureTable.QueryFeatureFields "
                + queryFeatureFields + " to CoreQueryFeatureFields not supported.");
    }
  }

  /**
   * Converts a {@link CoreRelationshipCardinality} to an equivalent {@link com.esri.arcgisruntime.arcgisservices.RelationshipCardinality}
   *
   * @param coreRelationshipCardinality the input instance of CoreRelationshipCardinality to convert
   * @return an equivalent instance of RelationshipCardinality
   */
  public static RelationshipCardinality convertToPublic(
      CoreRelationshipCardinality coreRelationshipCardinality) {
    // The constants keep the same words in both enums, and only the underscores differ, for
    // example ONE_TO_MANY and ONETOMANY. Round trips through both methods return the input.
    switch (coreRelationshipCardinality) {
      case MANYTOMANY:
        return RelationshipCardinality.MANY_TO_MANY;
      case ONETOMANY:
        return RelationshipCardinality.ONE_TO_MANY;
      case ONETOONE:
        return RelationshipCardinality.ONE_TO_ONE;
      // This is reached only for a CoreRelationshipCardinality constant not listed above.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipCardinality "
                + coreRelationshipCardinality + " to RelationshipCardinality not supported.");
    }
  }

  /**
   * Converts a {@link RelationshipCardinality} to an equivalent {@link CoreRelationshipCardinality}
   *
   * @param relationshipCardinality the input instance of RelationshipCardinality to convert
   * @return an equivalent instance of CoreRelationshipCardinality
   */
  public static CoreRelationshipCardinality convertToInternal(
      RelationshipCardinality relationshipCardinality) {
    // This is the inverse of convertToPublic(CoreRelationshipCardinality). Any case added there
    // needs its counterpart here.
    switch (relationshipCardinality) {
      case MANY_TO_MANY:
        return CoreRelationshipCardinality.MANYTOMANY;
      case ONE_TO_MANY:
        return CoreRelationshipCardinality.ONETOMANY;
      case ONE_TO_ONE:
        return CoreRelationshipCardinality.ONETOONE;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipCardinality "
                + relationshipCardinality + " to CoreRelationshipCardinality not supported.");
    }
  }

  /**
   * Converts a {@link CoreRelationshipConstraintViolationType} to an equivalent {@link com.esri.arcgisruntime.data.RelationshipConstraintViolation}
   *
   * @param coreRelationshipConstraintViolationType the input instance of CoreRelationshipConstraintViolationType to convert
   * @return an equivalent instance of RelationshipConstraintViolation
   */
  public static RelationshipConstraintViolation convertToPublic(
      CoreRelationshipConstraintViolationType coreRelationshipConstraintViolationType) {
    // The two enum types have different names, but their three constants match exactly, including
    // NONE for no violation.
    switch (coreRelationshipConstraintViolationType) {
      case NONE:
        return RelationshipConstraintViolation.NONE;
      case CARDINALITY:
        return RelationshipConstraintViolation.CARDINALITY;
      case ORPHANED:
        return RelationshipConstraintViolation.ORPHANED;
      // An unmapped violation type throws here instead of being reported as NONE, so a real
      // violation is never hidden.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipConstraintViolationType "
                + coreRelationshipConstraintViolationType + " to RelationshipConstraintViolation not supported.");
    }
  }

  /**
   * Converts a {@link RelationshipConstraintViolation} to an equivalent {@link CoreRelationshipConstraintViolationType}
   *
   * @param relationshipConstraintViolation the input instance of RelationshipConstraintViolation to convert
   * @return an equivalent instance of CoreRelationshipConstraintViolationType
   */
  public static CoreRelationshipConstraintViolationType convertToInternal(
      RelationshipConstraintViolation relationshipConstraintViolation) {
    // This is the inverse of convertToPublic(CoreRelationshipConstraintViolationType), covering
    // the same three constants.
    switch (relationshipConstraintViolation) {
      case NONE:
        return CoreRelationshipConstraintViolationType.NONE;
      case CARDINALITY:
        return CoreRelationshipConstraintViolationType.CARDINALITY;
      case ORPHANED:
        return CoreRelationshipConstraintViolationType.ORPHANED;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipConstraintViolation "
                + relationshipConstraintViolation + " to CoreRelationshipConstraintViolationType not supported.");
    }
  }

  /**
   * Converts a {@link CoreRelationshipRole} to an equivalent {@link RelationshipRole}
   *
   * @param coreRelationshipRole the input instance of CoreRelationshipRole to convert
   * @return an equivalent instance of RelationshipRole
   */
  public static RelationshipRole convertToPublic(CoreRelationshipRole coreRelationshipRole) {
    // There are only two roles, and each maps to the constant of the same name.
    switch (coreRelationshipRole) {
      case DESTINATION:
        return RelationshipRole.DESTINATION;
      case ORIGIN:
        return RelationshipRole.ORIGIN;
      // This is reached only when CoreRelationshipRole has a constant other than DESTINATION or
      // ORIGIN.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipRole "
                + coreRelationshipRole + " to RelationshipRole not supported.");
    }
  }

  /**
   * Converts a {@link RelationshipRole} to an equivalent {@link CoreRelationshipRole}
   *
   * @param relationshipRole the input instance of RelationshipRole to convert
   * @return an equivalent instance of CoreRelationshipRole
   */
  public static CoreRelationshipRole convertToInternal(RelationshipRole relationshipRole) {
    // This mirrors convertToPublic(CoreRelationshipRole). Both cases map to the identically named
    // constant.
    switch (relationshipRole) {
      case DESTINATION:
        return CoreRelationshipRole.DESTINATION;
      case ORIGIN:
        return CoreRelationshipRole.ORIGIN;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipRole "
                + relationshipRole + " to CoreRelationshipRole not supported.");
    }
  }

  /**
   * Converts a {@link CoreRendererClassificationMethod} to an equivalent {@link ClassBreaksRenderer.RendererClassificationMethod}
   *
   * @param coreRendererClassificationMethod the input instance of CoreRendererClassificationMethod to convert
   * @return an equivalent instance of ClassBreaksRenderer.RendererClassificationMethod
   */
  public static ClassBreaksRenderer.RendererClassificationMethod convertToPublic(
      CoreRendererClassificationMethod coreRendererClassificationMethod) {
    // All seven classification methods map one to one. For example, STANDARDDEVIATION becomes
    // STANDARD_DEVIATION, and MANUAL and QUANTILE keep their names unchanged.
    switch (coreRendererClassificationMethod) {
      case DEFINEDINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.DEFINED_INTERVAL;
      case EQUALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.EQUAL_INTERVAL;
      case GEOMETRICALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.GEOMETRICAL_INTERVAL;
      case NATURALBREAKS:
        return ClassBreaksRenderer.RendererClassificationMethod.NATURAL_BREAKS;
      case QUANTILE:
        return ClassBreaksRenderer.RendererClassificationMethod.QUANTILE;
      case STANDARDDEVIATION:
        return ClassBreaksRenderer.RendererClassificationMethod.STANDARD_DEVIATION;
      case MANUAL:
        return ClassBreaksRenderer.RendererClassificationMethod.MANUAL;
      // This is reached for a core classification method not among the seven above. It throws
      // rather than substituting MANUAL or another method.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererClassificationMethod "
                + coreRendererClassificationMethod + " to ClassBreaksRenderer.RendererClassificationMethod not supported.");
    }
  }

  /**
   * Converts a {@link ClassBreaksRenderer.RendererClassificationMethod} to an equivalent {@link CoreRendererClassificationMethod}
   *
   * @param rendererClassificationMethod the input instance of ClassBreaksRenderer.RendererClassificationMethod to convert
   * @return an equivalent instance of CoreRendererClassificationMethod
   */
  public static CoreRendererClassificationMethod convertToInternal(
      ClassBreaksRenderer.RendererClassificationMethod rendererClassificationMethod) {
    // This must cover the same seven constants as
    // convertToPublic(CoreRendererClassificationMethod) so a renderer's method survives a round
    // trip.
    switch (rendererClassificationMethod) {
      case DEFINED_INTERVAL:
        return CoreRendererClassificationMethod.DEFINEDINTERVAL;
      case EQUAL_INTERVAL:
        return CoreRendererClassificationMethod.EQUALINTERVAL;
      case GEOMETRICAL_INTERVAL:
        return CoreRendererClassificationMethod.GEOMETRICALINTERVAL;
      case NATURAL_BREAKS:
        return CoreRendererClassificationMethod.NATURALBREAKS;
      case QUANTILE:
        return CoreRendererClassificationMethod.QUANTILE;
      case STANDARD_DEVIATION:
        return CoreRendererClassificationMethod.STANDARDDEVIATION;
      case MANUAL:
        return CoreRendererClassificationMethod.MANUAL;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.RendererClassificationMethod "
                + rendererClassificationMethod + " to CoreRendererClassificationMethod not supported.");
    }
  }

  /**
   * Converts a {@link CoreRendererNormalizationType} to an equivalent {@link ClassBreaksRenderer.NormalizationType}
   *
   * @param coreRendererNormalizationType the input instance of CoreRendererNormalizationType to convert
   * @return an equivalent instance of ClassBreaksRenderer.NormalizationType
   */
  public static ClassBreaksRenderer.NormalizationType convertToPublic(
      CoreRendererNormalizationType coreRendererNormalizationType) {
    // NONE comes last here but maps like the others. Case order has no effect because each case
    // returns.
    switch (coreRendererNormalizationType) {
      case BYFIELD:
        return ClassBreaksRenderer.NormalizationType.BY_FIELD;
      case BYLOG:
        return ClassBreaksRenderer.NormalizationType.BY_LOG;
      case BYPERCENTOFTOTAL:
        return ClassBreaksRenderer.NormalizationType.BY_PERCENT_OF_TOTAL;
      case NONE:
        return ClassBreaksRenderer.NormalizationType.NONE;
      // This is reached only for a CoreRendererNormalizationType constant other than the four
      // listed.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererNormalizationType "
                + coreRendererNormalizationType + " to ClassBreaksRenderer.NormalizationType not supported.");
    }
  }

  /**
   * Converts a {@link ClassBreaksRenderer.NormalizationType} to an equivalent {@link CoreRendererNormalizationType}
   *
   * @param normalizationType the input instance of ClassBreaksRenderer.NormalizationType to convert
   * @return an equivalent instance of CoreRendererNormalizationType
   */
  public static CoreRendererNormalizationType convertToInternal(
      ClassBreaksRenderer.NormalizationType normalizationType) {
    // This is the inverse of convertToPublic(CoreRendererNormalizationType). For example,
    // BY_PERCENT_OF_TOTAL becomes BYPERCENTOFTOTAL.
    switch (normalizationType) {
      case BY_FIELD:
        return CoreRendererNormalizationType.BYFIELD;
      case BY_LOG:
        return CoreRendererNormalizationType.BYLOG;
      case BY_PERCENT_OF_TOTAL:
        return CoreRendererNormalizationType.BYPERCENTOFTOTAL;
      case NONE:
        return CoreRendererNormalizationType.NONE;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.NormalizationType "
                + normalizationType + " to CoreRendererNormalizationType not supported.");
    }
  }

  /**
   * Converts a {@link CoreReturnLayerAttachmentOption} to an equivalent {@link GenerateOfflineMapParameters.ReturnLayerAttachmentOption}
   *
   * @param coreReturnLayerAttachmentOption the input instance of CoreReturnLayerAttachmentOption to convert
   * @return an equivalent instance of GenerateOfflineMapParameters.ReturnLayerAttachmentOption
   */
  public static GenerateOfflineMapParameters.ReturnLayerAttachmentOption convertToPublic(
      CoreReturnLayerAttachmentOption coreReturnLayerAttachmentOption) {
    // The four attachment options map one to one with
    // convertToInternal(ReturnLayerAttachmentOption). NONE maps to NONE, not to a layer subset.
    switch (coreReturnLayerAttachmentOption) {
      case NONE:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE;
      case ALLLAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS;
      case READONLYLAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS;
      case EDITABLELAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS;
      // An unmapped core attachment option throws here rather than being treated as NONE or
      // ALL_LAYERS.
      default:
        throw new UnsupportedOperationException("Conversion from CoreReturnLayerAttachmentOption "
                + coreReturnLayerAttachmentOption + " to GenerateOfflineMapParameters.ReturnLayerAttachmentOption not supported.");
    }
  }

  /**
   * Converts a {@link GenerateOfflineMapParameters.ReturnLayerAttachmentOption} to an equivalent {@link CoreReturnLayerAttachmentOption}
   *
   * @param returnLayerAttachmentOption the input instance of GenerateOfflineMapParameters.ReturnLayerAttachmentOption to convert
   * @return an equivalent instance of CoreReturnLayerAttachmentOption
   */
  public static CoreReturnLayerAttachmentOption convertToInternal(
          GenerateOfflineMapParameters.ReturnLayerAttachmentOption returnLayerAttachmentOption) {
    // A null option throws NullPointerException at this switch, so callers must pass a value even
    // when no attachments are wanted.
    switch (returnLayerAttachmentOption) {
      case NONE:
        return CoreReturnLayerAttachmentOption.NONE;
      case ALL_LAYERS:
        return CoreReturnLayerAttachmentOption.ALLLAYERS;
      case READ_ONLY_LAYERS:
        return CoreReturnLayerAttachmentOption.READONLYLAYERS;
      case EDITABLE_LAYERS:
        return CoreReturnLayerAttachmentOption.EDITABLELAYERS;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.ReturnLayerAttachmentOption "
                + returnLayerAttachmentOption + " to CoreReturnLayerAttachmentOption not supported.");
    }
  }

  /**
   * Converts a {@link CoreRotationType} to an equivalent {@link RotationType}
   *
   * @param coreRotationType the input instance of CoreRotationType to convert
   * @return an equivalent instance of RotationType
   */
  public static RotationType convertToPublic(CoreRotationType coreRotationType) {
    // The two rotation types map to constants of the same name in both directions.
    switch (coreRotationType) {
      case ARITHMETIC:
        return RotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return RotationType.GEOGRAPHIC;
      // This is reached only if CoreRotationType has a constant other than ARITHMETIC or
      // GEOGRAPHIC.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRotationType "
                + coreRotationType + " to RotationType not supported.");
    }
  }

  /**
   * Converts a {@link RotationType} to an equivalent {@link CoreRotationType}
   *
   * @param rotationType the input instance of RotationType to convert
   * @return an equivalent instance of CoreRotationType
   */
  public static CoreRotationType convertToInternal(RotationType rotationType) {
    // This is the inverse of convertToPublic(CoreRotationType). A rotation type passed through
    // both methods comes back unchanged.
    switch (rotationType) {
      case ARITHMETIC:
        return CoreRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return CoreRotationType.GEOGRAPHIC;
      default:
        throw new UnsupportedOperationException("Conversion from RotationType "
                + rotationType + " to CoreRotationType not supported.");
    }
  }

  /**
   * Converts a {@link CoreRouteShapeType} to an equivalent {@link RouteShapeType}
   *
   * @param coreRouteShapeType the input instance of CoreRouteShapeType to convert
   * @return an equivalent instance of RouteShapeType
   */
  public static RouteShapeType convertToPublic(CoreRouteShapeType coreRouteShapeType) {
    // Three core shape types are mapped here, for example TRUESHAPEWITHMEASURES to
    // TRUE_SHAPE_WITH_MEASURES.
    switch (coreRouteShapeType) {
      case NONE:
        return RouteShapeType.NONE;
      case STRAIGHTLINE:
        return RouteShapeType.STRAIGHT_LINE;
      case TRUESHAPEWITHMEASURES:
        return RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
      // Any CoreRouteShapeType constant other than these three throws here, so a new core shape
      // type needs a case before it can reach the public API.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRouteShapeType "
                + coreRouteShapeType + " to RouteShapeType not supported.");
    }
  }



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

  /**
   * Converts a ShapeToolType to a CoreShapeToolType.
   *
   * @param shapeToolType a public ShapeToolType
   * @return a CoreShapeToolType
   * @throws UnsupportedOperationException if the supplied ShapeToolType is not supported.
   */
  public static CoreShapeToolType convertToInternal(ShapeToolType shapeToolType) {
    switch (shapeToolType) {
      case ARROW:
        return CoreShapeToolType.ARROW;
      case ELLIPSE:
        return CoreShapeToolType.ELLIPSE;
      case RECTANGLE:
        return CoreShapeToolType.RECTANGLE;
      case TRIANGLE:
        return CoreShapeToolType.TRIANGLE;
      default:
        throw new UnsupportedOperationException("Conversion from ShapeToolType " + shapeToolType
            + " to CoreShapeToolType not supported.");
    }
  }

  /**
   * Converts a CoreSimpleFillSymbolStyle to a SimpleFillSymbol.Style.
   *
   * @param coreSimpleFillSymbolStyle an internal CoreSimpleFillSymbolStyle
   * @return a SimpleFillSymbol.Style
   * @throws UnsupportedOperationException if the supplied CoreSimpleFillSymbolStyle is not supported.
   */
  public static SimpleFillSymbol.Style convertToPublic(CoreSimpleFillSymbolStyle coreSimpleFillSymbolStyle) {
    switch (coreSimpleFillSymbolStyle) {
      case BACKWARDDIAGONAL:
        return SimpleFillSymbol.Style.BACKWARD_DIAGONAL;
      case CROSS:
        return SimpleFillSymbol.Style.CROSS;
      case DIAGONALCROSS:
        return SimpleFillSymbol.Style.DIAGONAL_CROSS;
      case FORWARDDIAGONAL:
        return SimpleFillSymbol.Style.FORWARD_DIAGONAL;
      case HORIZONTAL:
        return SimpleFillSymbol.Style.HORIZONTAL;
      case NULL:
        return SimpleFillSymbol.Style.NULL;
      case SOLID:
        return SimpleFillSymbol.Style.SOLID;
      case VERTICAL:
        return SimpleFillSymbol.Style.VERTICAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleFillSymbolStyle " + coreSimpleFillSymbolStyle
            + " to SimpleFillSymbol.Style not supported.");
    }
  }

  /**
   * Converts a SimpleFillSymbol.Style to a CoreSimpleFillSymbolStyle.
   *
   * @param simpleFillSymbolStyle a public SimpleFillSymbol.Style
   * @return a CoreSimpleFillSymbolStyle
   * @throws UnsupportedOperationException if the supplied SimpleFillSymbol.Style is not supported.
   */
  public static CoreSimpleFillSymbolStyle convertToInternal(SimpleFillSymbol.Style simpleFillSymbolStyle) {
    switch (simpleFillSymbolStyle) {
      case BACKWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL;
      case FORWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.FORWARDDIAGONAL;
      case DIAGONAL_CROSS:
        return CoreSimpleFillSymbolStyle.DIAGONALCROSS;
      case HORIZONTAL:
        return CoreSimpleFillSymbolStyle.HORIZONTAL;
      case VERTICAL:
        return CoreSimpleFillSymbolStyle.VERTICAL;
      case CROSS:
        return CoreSimpleFillSymbolStyle.CROSS;
      case SOLID:
        return CoreSimpleFillSymbolStyle.SOLID;
      case NULL:
        return CoreSimpleFillSymbolStyle.NULL;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleFillSymbol.Style " + simpleFillSymbolStyle
            + " to CoreSimpleFillSymbolStyle not supported.");
    }
  }

  /**
   * Converts a CoreSimpleLineSymbolMarkerPlacement to a SimpleLineSymbol.MarkerPlacement.
   *
   * @param coreSimpleLineSymbolMarkerPlacement an internal CoreSimpleLineSymbolMarkerPlacement
   * @return a SimpleLineSymbol.MarkerPlacement
   * @throws UnsupportedOperationException if the supplied CoreSimpleLineSymbolMarkerPlacement is not supported.
   */
  public static SimpleLineSymbol.MarkerPlacement convertToPublic(CoreSimpleLineSymbolMarkerPlacement coreSimpleLineSymbolMarkerPlacement) {
    switch (coreSimpleLineSymbolMarkerPlacement) {
      case BEGIN:
        return SimpleLineSymbol.MarkerPlacement.BEGIN;
      case END:
        return SimpleLineSymbol.MarkerPlacement.END;
      case BEGINANDEND:
        return SimpleLineSymbol.MarkerPlacement.BEGIN_AND_END;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolMarkerPlacement " + coreSimpleLineSymbolMarkerPlacement
            + " to SimpleLineSymbol.MarkerPlacement not supported.");
    }
  }

  /**
   * Converts a SimpleLineSymbol.MarkerPlacement to a CoreSimpleLineSymbolMarkerPlacement.
   *
   * @param simpleLineSymbolMarkerPlacement a public SimpleLineSymbol.MarkerPlacement
   * @return a CoreSimpleLineSymbolMarkerPlacement
   * @throws UnsupportedOperationException if the supplied SimpleLineSymbol.MarkerPlacement is not supported.
   */
  public static CoreSimpleLineSymbolMarkerPlacement convertToInternal(SimpleLineSymbol.MarkerPlacement simpleLineSymbolMarkerPlacement) {
    switch (simpleLineSymbolMarkerPlacement) {
      case BEGIN:
        return CoreSimpleLineSymbolMarkerPlacement.BEGIN;
      case END:
        return CoreSimpleLineSymbolMarkerPlacement.END;
      case BEGIN_AND_END:
        return CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.MarkerPlacement " + simpleLineSymbolMarkerPlacement
            + " to CoreSimpleLineSymbolMarkerPlacement not supported.");
    }
  }

  /**
   * Converts a CoreSimpleLineSymbolMarkerStyle to a SimpleLineSymbol.MarkerStyle.
   *
   * @param coreSimpleLineSymbolMarkerStyle an internal CoreSimpleLineSymbolMarkerStyle
   * @return a SimpleLineSymbol.MarkerStyle
   * @throws UnsupportedOperationException if the supplied CoreSimpleLineSymbolMarkerStyle is not supported.
   */
  public static SimpleLineSymbol.MarkerStyle convertToPublic(CoreSimpleLineSymbolMarkerStyle coreSimpleLineSymbolMarkerStyle) {
    switch (coreSimpleLineSymbolMarkerStyle) {
      case NONE:
        return SimpleLineSymbol.MarkerStyle.NONE;
      case ARROW:
        return SimpleLineSymbol.MarkerStyle.ARROW;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolMarkerStyle " + coreSimpleLineSymbolMarkerStyle
            + " to SimpleLineSymbol.MarkerStyle not supported.");
    }
  }

  /**
   * Converts a SimpleLineSymbol.MarkerStyle to a CoreSimpleLineSymbolMarkerStyle.
   *
   * @param simpleLineSymbolMarkerStyle a public SimpleLineSymbol.MarkerStyle
   * @return a CoreSimpleLineSymbolMarkerStyle
   * @throws UnsupportedOperationException if the supplied SimpleLineSymbol.MarkerStyle is not supported.
   */
  public static CoreSimpleLineSymbolMarkerStyle convertToInternal(SimpleLineSymbol.MarkerStyle simpleLineSymbolMarkerStyle) {
    switch (simpleLineSymbolMarkerStyle) {
      case NONE:
        return CoreSimpleLineSymbolMarkerStyle.NONE;
      case ARROW:
        return CoreSimpleLineSymbolMarkerStyle.ARROW;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.MarkerStyle " + simpleLineSymbolMarkerStyle
            + " to CoreSimpleLineSymbolMarkerStyle not supported.");
    }
  }

  /**
   * Converts a CoreSimpleLineSymbolStyle to a SimpleLineSymbol.Style.
   *
   * @param coreSimpleLineSymbolStyle an internal CoreSimpleLineSymbolStyle
   * @return a SimpleLineSymbol.Style
   * @throws UnsupportedOperationException if the supplied CoreSimpleLineSymbolStyle is not supported.
   */
  public static SimpleLineSymbol.Style convertToPublic(CoreSimpleLineSymbolStyle coreSimpleLineSymbolStyle) {
    switch (coreSimpleLineSymbolStyle) {
      case DASH:
        return SimpleLineSymbol.Style.DASH;
      case DASHDOT:
        return SimpleLineSymbol.Style.DASH_DOT;
      case DASHDOTDOT:
        return SimpleLineSymbol.Style.DASH_DOT_DOT;
      case DOT:
        return SimpleLineSymbol.Style.DOT;
      case NULL:
        return SimpleLineSymbol.Style.NULL;
      case SOLID:
        return SimpleLineSymbol.Style.SOLID;
      case LONGDASH:
        return SimpleLineSymbol.Style.LONG_DASH;
      case LONGDASHDOT:
        return SimpleLineSymbol.Style.LONG_DASH_DOT;
      case SHORTDASH:
        return SimpleLineSymbol.Style.SHORT_DASH;
      case SHORTDASHDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT;
      case SHORTDASHDOTDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT_DOT;
      case SHORTDOT:
        return SimpleLineSymbol.Style.SHORT_DOT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolStyle " + coreSimpleLineSymbolStyle
            + " to SimpleLineSymbol.Style not supported.");
    }
  }

  /**
   * Converts a SimpleLineSymbol.Style to a CoreSimpleLineSymbolStyle.
   *
   * @param simpleLineSymbolStyle a public SimpleLineSymbol.Style
   * @return a CoreSimpleLineSymbolStyle
   * @throws UnsupportedOperationException if the supplied SimpleLineSymbol.Style is not supported.
   */
  public static CoreSimpleLineSymbolStyle convertToInternal(SimpleLineSymbol.Style simpleLineSymbolStyle) {
    switch (simpleLineSymbolStyle) {
      case DASH:
        return CoreSimpleLineSymbolStyle.DASH;
      case DASH_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOT;
      case DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOTDOT;
      case DOT:
        return CoreSimpleLineSymbolStyle.DOT;
      case NULL:
        return CoreSimpleLineSymbolStyle.NULL;
      case SOLID:
        return CoreSimpleLineSymbolStyle.SOLID;
      case LONG_DASH:
        return CoreSimpleLineSymbolStyle.LONGDASH;
      case LONG_DASH_DOT:
        return CoreSimpleLineSymbolStyle.LONGDASHDOT;
      case SHORT_DASH:
        return CoreSimpleLineSymbolStyle.SHORTDASH;
      case SHORT_DASH_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOT;
      case SHORT_DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT;
      case SHORT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDOT;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.Style " + simpleLineSymbolStyle
            + " to CoreSimpleLineSymbolStyle not supported.");
    }
  }

  /**
   * Converts a CoreSimpleMarkerSceneSymbolStyle to a SimpleMarkerSceneSymbol.Style.
   *
   * @param coreSimpleMarkerSceneSymbolStyle an internal CoreSimpleMarkerSceneSymbolStyle
   * @return a SimpleMarkerSceneSymbol.Style
   * @throws UnsupportedOperationException if the supplied CoreSimpleMarkerSceneSymbolStyle is not supported.
   */
  public static SimpleMarkerSceneSymbol.Style convertToPublic(CoreSimpleMarkerSceneSymbolStyle coreSimpleMarkerSceneSymbolStyle) {
    switch (coreSimpleMarkerSceneSymbolStyle) {
      case CONE:
        return SimpleMarkerSceneSymbol.Style.CONE;
      case CUBE:
        return SimpleMarkerSceneSymbol.Style.CUBE;
      case CYLINDER:
        return SimpleMarkerSceneSymbol.Style.CYLINDER;
      case DIAMOND:
        return SimpleMarkerSceneSymbol.Style.DIAMOND;
      case SPHERE:
        return SimpleMarkerSceneSymbol.Style.SPHERE;
      case TETRAHEDRON:
        return SimpleMarkerSceneSymbol.Style.TETRAHEDRON;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleMarkerSceneSymbolStyle " + coreSimpleMarkerSceneSymbolStyle
            + " to SimpleMarkerSceneSymbol.Style not supported.");
    }
  }

  /**
   * Converts a SimpleMarkerSceneSymbol.Style to a CoreSimpleMarkerSceneSymbolStyle.
   *
   * @param simpleMarkerSceneSymbolStyle a public SimpleMarkerSceneSymbol.Style
   * @return a CoreSimpleMarkerSceneSymbolStyle
   * @throws UnsupportedOperationException if the supplied SimpleMarkerSceneSymbol.Style is not supported.
   */
  public static CoreSimpleMarkerSceneSymbolStyle convertToInternal(SimpleMarkerSceneSymbol.Style simpleMarkerSceneSymbolStyle) {
    switch (simpleMarkerSceneSymbolStyle) {
      case CUBE:
        return CoreSimpleMarkerSceneSymbolStyle.CUBE;
      case CONE:
        return CoreSimpleMarkerSceneSymbolStyle.CONE;
      case CYLINDER:
        return CoreSimpleMarkerSceneSymbolStyle.CYLINDER;
      case DIAMOND:
        return CoreSimpleMarkerSceneSymbolStyle.DIAMOND;
      case SPHERE:
        return CoreSimpleMarkerSceneSymbolStyle.SPHERE;
      case TETRAHEDRON:
        return CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleMarkerSceneSymbol.Style " + simpleMarkerSceneSymbolStyle
            + " to CoreSimpleMarkerSceneSymbolStyle not supported.");
    }
  }

  /**
   * Converts a CoreSimpleMarkerSymbolStyle to a SimpleMarkerSymbol.Style.
   *
   * @param coreSimpleMarkerSymbolStyle an internal CoreSimpleMarkerSymbolStyle
   * @return a SimpleMarkerSymbol.Style
   * @throws UnsupportedOperationException if the supplied CoreSimpleMarkerSymbolStyle is not supported.
   */
  public static SimpleMarkerSymbol.Style convertToPublic(CoreSimpleMarkerSymbolStyle coreSimpleMarkerSymbolStyle) {
    switch (coreSimpleMarkerSymbolStyle) {
      case CIRCLE:
        return SimpleMarkerSymbol.Style.CIRCLE;
      case CROSS:
        return SimpleMarkerSymbol.Style.CROSS;
      case DIAMOND:
        return SimpleMarkerSymbol.Style.DIAMOND;
      case SQUARE:
        return SimpleMarkerSymbol.Style.SQUARE;
      case TRIANGLE:
        return SimpleMarkerSymbol.Style.TRIANGLE;
      case X:
        return SimpleMarkerSymbol.Style.X;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleMarkerSymbolStyle " + coreSimpleMarkerSymbolStyle
            + " to SimpleMarkerSymbol.Style not supported.");
    }
  }

  /**
   * Converts a SimpleMarkerSymbol.Style to a CoreSimpleMarkerSymbolStyle.
   *
   * @param simpleMarkerSymbolStyle a public SimpleMarkerSymbol.Style
   * @return a CoreSimpleMarkerSymbolStyle
   * @throws UnsupportedOperationException if the supplied SimpleMarkerSymbol.Style is not supported.
   */
  public static CoreSimpleMarkerSymbolStyle convertToInternal(SimpleMarkerSymbol.Style simpleMarkerSymbolStyle) {
    switch (simpleMarkerSymbolStyle) {
      case CIRCLE:
        return CoreSimpleMarkerSymbolStyle.CIRCLE;
      case CROSS:
        return CoreSimpleMarkerSymbolStyle.CROSS;
      case DIAMOND:
        return CoreSimpleMarkerSymbolStyle.DIAMOND;
      case SQUARE:
        return CoreSimpleMarkerSymbolStyle.SQUARE;
      case TRIANGLE:
        return CoreSimpleMarkerSymbolStyle.TRIANGLE;
      case X:
        return CoreSimpleMarkerSymbolStyle.X;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleMarkerSymbol.Style " + simpleMarkerSymbolStyle
            + " to CoreSimpleMarkerSymbolStyle not supported.");
    }
  }

  /**
   * Converts a CoreSlopeType to a SlopeType.
   *
   * @param coreSlopeType an internal CoreSlopeType
   * @return a SlopeType
   * @throws UnsupportedOperationException if the supplied CoreSlopeType is not supported.
   */
  public static SlopeType convertToPublic(CoreSlopeType coreSlopeType) {
    switch (coreSlopeType) {
      case NONE:
        return SlopeType.NONE;
      case DEGREE:
        return SlopeType.DEGREE;
      case PERCENTRISE:
        return SlopeType.PERCENT_RISE;
      case SCALED:
        return SlopeType.SCALED;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSlopeType " + coreSlopeType
            + " to SlopeType not supported.");
    }
  }

  /**
   * Converts a SlopeType to a CoreSlopeType.
   *
   * @param slopeType a public SlopeType
   * @return a CoreSlopeType
   * @throws UnsupportedOperationException if the supplied SlopeType is not supported.
   */
  public static CoreSlopeType convertToInternal(SlopeType slopeType) {
    switch (slopeType) {
      case NONE:
        return CoreSlopeType.NONE;
      case DEGREE:
        return CoreSlopeType.DEGREE;
      case PERCENT_RISE:
        return CoreSlopeType.PERCENTRISE;
      case SCALED:
        return CoreSlopeType.SCALED;
      default:
        throw new UnsupportedOperationException("Conversion from SlopeType " + slopeType
            + " to CoreSlopeType not supported.");
    }
  }

  /**
   * Converts a CoreSortOrder to a QueryParameters.SortOrder.
   *
   * @param coreSortOrder an internal CoreSortOrder
   * @return a QueryParameters.SortOrder
   * @throws UnsupportedOperationException if the supplied CoreSortOrder is not supported.
   */
  public static QueryParameters.SortOrder convertToPublic(CoreSortOrder coreSortOrder) {
    switch (coreSortOrder) {
      case ASCENDING:
        return QueryParameters.SortOrder.ASCENDING;
      case DESCENDING:
        return QueryParameters.SortOrder.DESCENDING;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSortOrder " + coreSortOrder
            + " to QueryParameters.SortOrder not supported.");
    }
  }

  /**
   * Converts a QueryParameters.SortOrder to a CoreSortOrder.
   *
   * @param queryParametersSortOrder a public QueryParameters.SortOrder
   * @return a CoreSortOrder
   * @throws UnsupportedOperationException if the supplied QueryParameters.SortOrder is not supported.
   */
  public static CoreSortOrder convertToInternal(QueryParameters.SortOrder queryParametersSortOrder) {
    switch (queryParametersSortOrder) {
      case ASCENDING:
        return CoreSortOrder.ASCENDING;
      case DESCENDING:
        return CoreSortOrder.DESCENDING;
      default:
        throw new UnsupportedOperationException("Conversion from QueryParameters.SortOrder " + queryParametersSortOrder
            + " to CoreSortOrder not supported.");
    }
  }

  /**
   * Converts a CoreSpaceEffect to a SpaceEffect.
   *
   * @param coreSpaceEffect an internal CoreSpaceEffect
   * @return a SpaceEffect
   * @throws UnsupportedOperationException if the supplied CoreSpaceEffect is not supported.
   */
  public static SpaceEffect convertToPublic(CoreSpaceEffect coreSpaceEffect) {
    switch (coreSpaceEffect) {
      case STARS:
        return SpaceEffect.STARS;
      case TRANSPARENT:
        return SpaceEffect.TRANSPARENT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSpaceEffect " + coreSpaceEffect
            + " to SpaceEffect not supported.");
    }
  }

  /**
   * Converts a SpaceEffect to a CoreSpaceEffect.
   *
   * @param spaceEffect a public SpaceEffect
   * @return a CoreSpaceEffect
   * @throws UnsupportedOperationException if the supplied SpaceEffect is not supported.
   */
  public static CoreSpaceEffect convertToInternal(SpaceEffect spaceEffect) {
    switch (spaceEffect) {
      case STARS:
        return CoreSpaceEffect.STARS;
      case TRANSPARENT:
        return CoreSpaceEffect.TRANSPARENT;
      default:
        throw new UnsupportedOperationException("Conversion from SpaceEffect " + spaceEffect
            + " to CoreSpaceEffect not supported.");
    }
  }

  /**
   * Converts a core spatial relationship to the public QueryParameters value. Cases match by
   * constant, not by ordinal, so reordering either enum doesn't change the result.
   */
  public static QueryParameters.SpatialRelationship convertToPublic(CoreSpatialRelationship coreSpatialRelationship) {

    // Switching on a null enum throws NullPointerException before any case runs, so callers must
    // pass a non-null value. Every converter in this class follows the same rule.
    switch (coreSpatialRelationship) {
      case UNKNOWN:
        return QueryParameters.SpatialRelationship.UNKNOWN;
      case RELATE:
        return QueryParameters.SpatialRelationship.RELATE;
      case EQUALS:
        return QueryParameters.SpatialRelationship.EQUALS;
      case DISJOINT:
        return QueryParameters.SpatialRelationship.DISJOINT;
      case INTERSECTS:
        return QueryParameters.SpatialRelationship.INTERSECTS;
      case TOUCHES:
        return QueryParameters.SpatialRelationship.TOUCHES;
      case CROSSES:
        return QueryParameters.SpatialRelationship.CROSSES;
      case WITHIN:
        return QueryParameters.SpatialRelationship.WITHIN;
      case CONTAINS:
        return QueryParameters.SpatialRelationship.CONTAINS;
      case OVERLAPS:
        return QueryParameters.SpatialRelationship.OVERLAPS;
      // Core names drop the underscore that the public names keep, so valueOf() on the other
      // enum's name would fail here. Each case pairs the two spellings by hand.
      case ENVELOPEINTERSECTS:
        return QueryParameters.SpatialRelationship.ENVELOPE_INTERSECTS;
      case INDEXINTERSECTS:
        return QueryParameters.SpatialRelationship.INDEX_INTERSECTS;
      // This branch runs only when a core constant has no case above, for example one added to the
      // core enum but not mapped here. It throws rather than returning null, so a missing mapping
      // shows up at the call.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSpatialRelationship " + coreSpatialRelationship +
                " to QueryParameters.SpatialRelationship not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSpatialRelationship). A value taken through both methods comes
   * back unchanged, and adding a constant means adding a case to both switches.
   */
  public static CoreSpatialRelationship convertToInternal(QueryParameters.SpatialRelationship spatialRelationship) {

    switch (spatialRelationship) {
      case UNKNOWN:
        return CoreSpatialRelationship.UNKNOWN;
      case RELATE:
        return CoreSpatialRelationship.RELATE;
      case EQUALS:
        return CoreSpatialRelationship.EQUALS;
      case DISJOINT:
        return CoreSpatialRelationship.DISJOINT;
      case INTERSECTS:
        return CoreSpatialRelationship.INTERSECTS;
      case TOUCHES:
        return CoreSpatialRelationship.TOUCHES;
      case CROSSES:
        return CoreSpatialRelationship.CROSSES;
      case WITHIN:
        return CoreSpatialRelationship.WITHIN;
      case CONTAINS:
        return CoreSpatialRelationship.CONTAINS;
      case OVERLAPS:
        return CoreSpatialRelationship.OVERLAPS;
      // Mirror of the underscore-free core names. ENVELOPE_INTERSECTS and INDEX_INTERSECTS must
      // map to ENVELOPEINTERSECTS and INDEXINTERSECTS.
      case ENVELOPE_INTERSECTS:
        return CoreSpatialRelationship.ENVELOPEINTERSECTS;
      case INDEX_INTERSECTS:
        return CoreSpatialRelationship.INDEXINTERSECTS;
      default:
        throw new UnsupportedOperationException("Conversion from QueryParameters.SpatialRelationship " +
                spatialRelationship + " to CoreSpatialRelationship not supported.");
    }
  }

  /**
   * Maps the core start-time usage to the public one. The core names have no underscore, for
   * example DEPARTURETIME becomes DEPARTURE_TIME.
   */
  public static StartTimeUsage convertToPublic(CoreStartTimeUsage coreStartTimeUsage) {

    switch (coreStartTimeUsage) {
      case DEPARTURETIME:
        return StartTimeUsage.DEPARTURE_TIME;
      case ARRIVALTIME:
        return StartTimeUsage.ARRIVAL_TIME;
      default:
        throw new UnsupportedOperationException("Conversion from CoreStartTimeUsage " + coreStartTimeUsage + " to " +
                "StartTimeUsage not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreStartTimeUsage). It only covers departure and arrival time, and
   * any other value throws.
   */
  public static CoreStartTimeUsage convertToInternal(StartTimeUsage startTimeUsage) {

    switch (startTimeUsage) {
      case DEPARTURE_TIME:
        return CoreStartTimeUsage.DEPARTURETIME;
      case ARRIVAL_TIME:
        return CoreStartTimeUsage.ARRIVALTIME;
      default:
        throw new UnsupportedOperationException("Conversion from StartTimeUsage " + startTimeUsage + " to" +
                " CoreStartTimeUsage not supported.");
    }
  }

  /**
   * Maps a core statistic type to the public StatisticType. Only STANDARDDEVIATION is spelled
   * differently from the public name.
   */
  public static StatisticType convertToPublic(CoreStatisticType coreStatisticType) {

    switch (coreStatisticType) {
      case AVERAGE:
        return StatisticType.AVERAGE;
      case COUNT:
        return StatisticType.COUNT;
      case MAXIMUM:
        return StatisticType.MAXIMUM;
      case MINIMUM:
        return StatisticType.MINIMUM;
      // The core name has no underscore, so this pairing can't rely on matching names.
      case STANDARDDEVIATION:
        return StatisticType.STANDARD_DEVIATION;
      case SUM:
        return StatisticType.SUM;
      case VARIANCE:
        return StatisticType.VARIANCE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreStatisticType " + coreStatisticType + " to " +
                "StatisticType not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreStatisticType). Keep both switches in step when a statistic is
   * added.
   */
  public static CoreStatisticType convertToInternal(StatisticType statisticType) {

    switch (statisticType) {
      case AVERAGE:
        return CoreStatisticType.AVERAGE;
      case COUNT:
        return CoreStatisticType.COUNT;
      case MAXIMUM:
        return CoreStatisticType.MAXIMUM;
      case MINIMUM:
        return CoreStatisticType.MINIMUM;
      case STANDARD_DEVIATION:
        return CoreStatisticType.STANDARDDEVIATION;
      case SUM:
        return CoreStatisticType.SUM;
      case VARIANCE:
        return CoreStatisticType.VARIANCE;
      default:
        throw new UnsupportedOperationException("Conversion from StatisticType " + statisticType + " to " +
                "CoreStatisticType not supported.");
    }
  }

  /**
   * Maps the core stroke cap style to the public StrokeSymbolLayer.CapStyle. The three constants
   * share names on both sides.
   */
  public static StrokeSymbolLayer.CapStyle convertToPublic(CoreStrokeSymbolLayerCapStyle
                                                                   coreStrokeSymbolLayerCapStyle) {

    switch (coreStrokeSymbolLayerCapStyle) {
      case BUTT:
        return StrokeSymbolLayer.CapStyle.BUTT;
      case ROUND:
        return StrokeSymbolLayer.CapStyle.ROUND;
      case SQUARE:
        return StrokeSymbolLayer.CapStyle.SQUARE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreStrokeSymbolLayerCapStyle " +
                coreStrokeSymbolLayerCapStyle + " to StrokeSymbolLayer.CapStyle not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreStrokeSymbolLayerCapStyle).
   */
  public static CoreStrokeSymbolLayerCapStyle convertToInternal(StrokeSymbolLayer.CapStyle capStyle) {

    switch (capStyle) {
      case BUTT:
        return CoreStrokeSymbolLayerCapStyle.BUTT;
      case ROUND:
        return CoreStrokeSymbolLayerCapStyle.ROUND;
      case SQUARE:
        return CoreStrokeSymbolLayerCapStyle.SQUARE;
      default:
        throw new UnsupportedOperationException("Conversion from StrokeSymbolLayer.CapStyle " + capStyle +
                " to CoreStrokeSymbolLayerCapStyle not supported.");
    }
  }

  /**
   * Maps the core 3D line style to the public one. Only TUBE and STRIP are handled, and anything
   * else throws.
   */
  public static StrokeSymbolLayer.LineStyle3D convertToPublic(
          CoreStrokeSymbolLayerLineStyle3D coreStrokeSymbolLayerLineStyle3D) {

    switch (coreStrokeSymbolLayerLineStyle3D) {
      case TUBE:
        return StrokeSymbolLayer.LineStyle3D.TUBE;
      case STRIP:
        return StrokeSymbolLayer.LineStyle3D.STRIP;
      default:
        throw new UnsupportedOperationException("Conversion from CoreStrokeSymbolLayerLineStyle3D " +
                coreStrokeSymbolLayerLineStyle3D + " to StrokeSymbolLayer.LineStyle3D not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreStrokeSymbolLayerLineStyle3D).
   */
  public static CoreStrokeSymbolLayerLineStyle3D convertToInternal(StrokeSymbolLayer.LineStyle3D lineStyle3D) {

    switch (lineStyle3D) {
      case TUBE:
        return CoreStrokeSymbolLayerLineStyle3D.TUBE;
      case STRIP:
        return CoreStrokeSymbolLayerLineStyle3D.STRIP;
      default:
        throw new UnsupportedOperationException("Conversion from StrokeSymbolLayer.LineStyle3D " +
                lineStyle3D + " to CoreStrokeSymbolLayerLineStyle3D not supported.");
    }
  }

  /**
   * Maps core surface placement to the public LayerSceneProperties value. The case order here
   * doesn't follow either enum's declaration order, and it doesn't need to.
   */
  public static LayerSceneProperties.SurfacePlacement convertToPublic(
          CoreSurfacePlacement coreSurfacePlacement) {

    switch (coreSurfacePlacement) {
      // The multi-word core names are run together, for example DRAPEDBILLBOARDED becomes
      // DRAPED_BILLBOARDED.
      case DRAPEDBILLBOARDED:
        return LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
      case ABSOLUTE:
        return LayerSceneProperties.SurfacePlacement.ABSOLUTE;
      case RELATIVE:
        return LayerSceneProperties.SurfacePlacement.RELATIVE;
      case RELATIVETOSCENE:
        return LayerSceneProperties.SurfacePlacement.RELATIVE_TO_SCENE;
      case DRAPEDFLAT:
        return LayerSceneProperties.SurfacePlacement.DRAPED_FLAT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSurfacePlacement " +
                coreSurfacePlacement + " to LayerSceneProperties.SurfacePlacement not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSurfacePlacement). The five cases must stay paired with the
   * ones there.
   */
  public static CoreSurfacePlacement convertToInternal(
          LayerSceneProperties.SurfacePlacement surfacePlacement) {

    switch (surfacePlacement) {
      case DRAPED_BILLBOARDED:
        return CoreSurfacePlacement.DRAPEDBILLBOARDED;
      case ABSOLUTE:
        return CoreSurfacePlacement.ABSOLUTE;
      case RELATIVE:
        return CoreSurfacePlacement.RELATIVE;
      case RELATIVE_TO_SCENE:
        return CoreSurfacePlacement.RELATIVETOSCENE;
      case DRAPED_FLAT:
        return CoreSurfacePlacement.DRAPEDFLAT;
      default:
        throw new UnsupportedOperationException("Conversion from LayerSceneProperties.SurfacePlacement " +
                surfacePlacement + " to CoreSurfacePlacement not supported.");
    }
  }

  /**
   * Maps the core anchor placement mode to SymbolAnchor.PlacementMode, which has relative and
   * absolute only.
   */
  public static SymbolAnchor.PlacementMode convertToPublic(
          CoreSymbolAnchorPlacementMode coreSymbolAnchorPlacementMode) {

    switch (coreSymbolAnchorPlacementMode) {
      case RELATIVE:
        return SymbolAnchor.PlacementMode.RELATIVE;
      case ABSOLUTE:
        return SymbolAnchor.PlacementMode.ABSOLUTE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSymbolAnchorPlacementMode " +
                coreSymbolAnchorPlacementMode + " to SymbolAnchor.PlacementMode not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSymbolAnchorPlacementMode).
   */
  public static CoreSymbolAnchorPlacementMode convertToInternal(
          SymbolAnchor.PlacementMode placementMode) {

    switch (placementMode) {
      case RELATIVE:
        return CoreSymbolAnchorPlacementMode.RELATIVE;
      case ABSOLUTE:
        return CoreSymbolAnchorPlacementMode.ABSOLUTE;
      default:
        throw new UnsupportedOperationException("Conversion from SymbolAnchor.PlacementMode " +
                placementMode + " to CoreSymbolAnchorPlacementMode not supported.");
    }
  }

  /**
   * Maps the core angle alignment to MarkerSymbol.AngleAlignment, which is either MAP or SCREEN.
   */
  public static MarkerSymbol.AngleAlignment convertToPublic(
          CoreSymbolAngleAlignment coreSymbolAngleAlignment) {

    switch (coreSymbolAngleAlignment) {
      case MAP:
        return MarkerSymbol.AngleAlignment.MAP;
      case SCREEN:
        return MarkerSymbol.AngleAlignment.SCREEN;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSymbolAngleAlignment " +
                coreSymbolAngleAlignment + " to MarkerSymbol.AngleAlignment not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSymbolAngleAlignment).
   */
  public static CoreSymbolAngleAlignment convertToInternal(
          MarkerSymbol.AngleAlignment angleAlignment) {

    switch (angleAlignment) {
      case MAP:
        return CoreSymbolAngleAlignment.MAP;
      case SCREEN:
        return CoreSymbolAngleAlignment.SCREEN;
      default:
        throw new UnsupportedOperationException("Conversion from MarkerSymbol.AngleAlignment " +
                angleAlignment + " to CoreSymbolAngleAlignment not supported.");
    }
  }

  /**
   * Maps core symbol size units to the public SymbolSizeUnits. DIPS and METERS share names on both
   * sides.
   */
  public static SymbolSizeUnits convertToPublic(CoreSymbolSizeUnits coreSymbolSizeUnits) {

    switch (coreSymbolSizeUnits) {
      case DIPS:
        return SymbolSizeUnits.DIPS;
      case METERS:
        return SymbolSizeUnits.METERS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSymbolSizeUnits " +
                coreSymbolSizeUnits + " to SymbolSizeUnits not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSymbolSizeUnits).
   */
  public static CoreSymbolSizeUnits convertToInternal(SymbolSizeUnits symbolSizeUnits) {

    switch (symbolSizeUnits) {
      case DIPS:
        return CoreSymbolSizeUnits.DIPS;
      case METERS:
        return CoreSymbolSizeUnits.METERS;
      default:
        throw new UnsupportedOperationException("Conversion from SymbolSizeUnits " +
                symbolSizeUnits + " to CoreSymbolSizeUnits not supported.");
    }
  }

  /**
   * Maps the core sync direction to the public SyncGeodatabaseParameters value. NONE is a real
   * value and is returned as is, not treated as missing.
   */
  public static SyncGeodatabaseParameters.SyncDirection convertToPublic(CoreSyncDirection coreSyncDirection) {

    switch (coreSyncDirection) {
      case NONE:
        return SyncGeodatabaseParameters.SyncDirection.NONE;
      case DOWNLOAD:
        return SyncGeodatabaseParameters.SyncDirection.DOWNLOAD;
      case UPLOAD:
        return SyncGeodatabaseParameters.SyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSyncDirection " + coreSyncDirection +
                " to SyncGeodatabaseParameters.SyncDirection not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSyncDirection).
   */
  public static CoreSyncDirection convertToInternal(SyncGeodatabaseParameters.SyncDirection syncDirection) {

    switch (syncDirection) {
      case NONE:
        return CoreSyncDirection.NONE;
      case DOWNLOAD:
        return CoreSyncDirection.DOWNLOAD;
      case UPLOAD:
        return CoreSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return CoreSyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from SyncGeodatabaseParameters.SyncDirection " +
                syncDirection + " to CoreSyncDirection not supported.");
    }
  }

  /**
   * The core names GEODATABASE and LAYER map to PER_GEODATABASE and PER_LAYER, so the two enums
   * can't be matched by name(). Keep this switch and the one in convertToInternal(SyncModel) as
   * exact inverses.
   */
  public static SyncModel convertToPublic(CoreSyncModel coreSyncModel) {

    switch (coreSyncModel) {
      case NONE:
        return SyncModel.NONE;
      // This is where the names diverge. GEODATABASE becomes PER_GEODATABASE and LAYER becomes
      // PER_LAYER.
      case GEODATABASE:
        return SyncModel.PER_GEODATABASE;
      case LAYER:
        return SyncModel.PER_LAYER;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSyncModel " + coreSyncModel + " to " +
                "SyncModel not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSyncModel). The PER_ prefix is dropped on the way in.
   */
  public static CoreSyncModel convertToInternal(SyncModel syncModel) {

    switch (syncModel) {
      case NONE:
        return CoreSyncModel.NONE;
      case PER_GEODATABASE:
        return CoreSyncModel.GEODATABASE;
      case PER_LAYER:
        return CoreSyncModel.LAYER;
      default:
        throw new UnsupportedOperationException("Conversion from SyncModel " + syncModel + " to CoreSyncModel" +
                " not supported.");
    }
  }

  /**
   * Maps the core text antialiasing mode to the public TextAntiAliasingMode. The class names
   * differ in capitalisation ("Antialiasing" vs "AntiAliasing"), but the constants match.
   */
  public static TextAntiAliasingMode convertToPublic(CoreTextAntialiasingMode coreTextAntialiasingMode) {

    switch (coreTextAntialiasingMode) {
      case NONE:
        return TextAntiAliasingMode.NONE;
      case NORMAL:
        return TextAntiAliasingMode.NORMAL;
      case FORCE:
        return TextAntiAliasingMode.FORCE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTextAntialiasingMode " +
                coreTextAntialiasingMode + " to TextAntiAliasingMode not supported.");
    }
  }



  /**
   * Converts textAntiAliasingMode from a public type to an internal core type.
   *
   * @param textAntiAliasingMode the value to convert to an internal core type
   * @return the converted internal core type value
   * @exception UnsupportedOperationException the value is not recognized
   */
  public static CoreTextAntialiasingMode convertToInternal(TextAntiAliasingMode textAntiAliasingMode) {
    // A null argument fails here with NullPointerException before any case is tried, because
    // switching on an enum reads its ordinal. The default branch is reached only by a
    // TextAntiAliasingMode constant that has no case below.
    switch (textAntiAliasingMode) {

    case NONE:
      return CoreTextAntialiasingMode.NONE;

    case NORMAL:
      return CoreTextAntialiasingMode.NORMAL;

    case FORCE:
      return CoreTextAntialiasingMode.FORCE;

    // Throwing here, rather than returning a fallback, keeps an unmapped mode from reaching core
    // silently. The message names both types so the unmatched pair can be found.
    default:
      throw new UnsupportedOperationException("Conversion from TextAntiAliasingMode " + textAntiAliasingMode
          + " to CoreTextAntialiasingMode not supported.");
    }
  }

  /**
   * Converts an internal tile image format value to a public type.
   *
   * @param coreTileImageFormat value in core format
   * @return the image format
   * @throws UnsupportedOperationException returned when value in coreTileImageFormat is not recognized
   */
  public static TileInfo.ImageFormat convertToPublic(CoreTileImageFormat coreTileImageFormat) {

    // Core and public constants share their names here, for example PNG8 to PNG8. Keep this case
    // list in step with convertToInternal(TileInfo.ImageFormat) so that every format converts
    // there and back to itself.
    switch (coreTileImageFormat) {

    case PNG:
      return TileInfo.ImageFormat.PNG;
    case PNG8:
      return TileInfo.ImageFormat.PNG8;
    case PNG24:
      return TileInfo.ImageFormat.PNG24;
    case PNG32:
      return TileInfo.ImageFormat.PNG32;
    case JPG:
      return TileInfo.ImageFormat.JPG;
    case MIXED:
      return TileInfo.ImageFormat.MIXED;
    case LERC:
      return TileInfo.ImageFormat.LERC;
    // UNKNOWN is mapped as an ordinary value, so a format that core reports as unknown arrives as
    // UNKNOWN instead of throwing. Only a constant with no case at all reaches default.
    case UNKNOWN:
      return TileInfo.ImageFormat.UNKNOWN;
    default:
      throw new UnsupportedOperationException("Conversion from CoreTileImageFormat " + coreTileImageFormat
          + " to TileInfo.ImageFormat not supported.");
    }
  }

  /**
   * Converts a value from a public type to core type.
   *
   * @param imageFormat the value in public type to set for image format
   * @return the image format
   * @throws UnsupportedOperationException returned when value for imageFormat is not recognized
   */
  public static CoreTileImageFormat convertToInternal(TileInfo.ImageFormat imageFormat) {

    // This is the inverse of convertToPublic(CoreTileImageFormat), including UNKNOWN. A format
    // added to only one of the two enums reaches default and throws.
    switch (imageFormat) {

    case PNG:
      return CoreTileImageFormat.PNG;
    case PNG8:
      return CoreTileImageFormat.PNG8;
    case PNG24:
      return CoreTileImageFormat.PNG24;
    case PNG32:
      return CoreTileImageFormat.PNG32;
    case JPG:
      return CoreTileImageFormat.JPG;
    case MIXED:
      return CoreTileImageFormat.MIXED;
    case LERC:
      return CoreTileImageFormat.LERC;
    case UNKNOWN:
      return CoreTileImageFormat.UNKNOWN;
    default:
      throw new UnsupportedOperationException("Conversion from TileInfo.ImageFormat " + imageFormat
          + " to CoreTileImageFormat not supported.");
    }
  }

  /**
   * Converts an internal timeRelation object to its public equivalent.
   *
   * @param coreTimeRelation internal time relation
   * @return public time relation
   * @throws UnsupportedOperationException returned when timeRelation is not recognized
   */
  public static ServiceTimeInfo.TimeRelation convertToPublic(CoreTimeRelation coreTimeRelation) {
    switch (coreTimeRelation) {
    case UNKNOWN:
      return ServiceTimeInfo.TimeRelation.UNKNOWN;
    case OVERLAPS:
      return ServiceTimeInfo.TimeRelation.OVERLAPS;
    // The core constants drop the underscores of the public names, so AFTERSTARTOVERLAPSEND pairs
    // with AFTER_START_OVERLAPS_END. Each pair is therefore written out, and the two enums cannot
    // be matched by name with valueOf.
    case AFTERSTARTOVERLAPSEND:
      return ServiceTimeInfo.TimeRelation.AFTER_START_OVERLAPS_END;
    case OVERLAPSSTARTWITHINEND:
      return ServiceTimeInfo.TimeRelation.OVERLAPS_START_WITHIN_END;
    default:
      throw new UnsupportedOperationException("Conversion from CoreTimeRelation " + coreTimeRelation
          + " to ServiceTimeInfo.TimeRelation not supported.");
    }
  }

  /**
   * Converts a public timeRelation object to its internal equivalent.
   *
   * @param timeRelation public time relation
   * @return internal time relation
   * @throws UnsupportedOperationException returned when timeRelation is not recognized
   */
  public static CoreTimeRelation convertToInternal(ServiceTimeInfo.TimeRelation timeRelation) {

    // This must stay the exact inverse of convertToPublic(CoreTimeRelation), so that a relation
    // converted to core and back returns the same constant.
    switch (timeRelation) {
    case UNKNOWN:
      return CoreTimeRelation.UNKNOWN;
    case OVERLAPS:
      return CoreTimeRelation.OVERLAPS;
    case AFTER_START_OVERLAPS_END:
      return CoreTimeRelation.AFTERSTARTOVERLAPSEND;
    case OVERLAPS_START_WITHIN_END:
      return CoreTimeRelation.OVERLAPSSTARTWITHINEND;
    default:
      throw new UnsupportedOperationException("Conversion from ServiceTimeInfo.TimeRelation " + timeRelation
          + " to CoreTimeRelation not supported.");
    }
  }

  /**
   * Converts an internal timeUnit object to its public equivalent.
   *
   * @param coreTimeUnit internal time unit
   * @return public time unit
   * @throws UnsupportedOperationException returned when timeUnit is not recognized
   */
  public static TimeUnit convertToPublic(CoreTimeUnit coreTimeUnit) {

    // Eleven units, UNKNOWN among them, are mapped one to one. A unit present in CoreTimeUnit but
    // missing here throws instead of degrading to UNKNOWN.
    switch (coreTimeUnit) {
    case UNKNOWN:
      return TimeUnit.UNKNOWN;
    case CENTURIES:
      return TimeUnit.CENTURIES;
    case DAYS:
      return TimeUnit.DAYS;
    case DECADES:
      return TimeUnit.DECADES;
    case HOURS:
      return TimeUnit.HOURS;
    case MILLISECONDS:
      return TimeUnit.MILLISECONDS;
    case MINUTES:
      return TimeUnit.MINUTES;
    case MONTHS:
      return TimeUnit.MONTHS;
    case SECONDS:
      return TimeUnit.SECONDS;
    case WEEKS:
      return TimeUnit.WEEKS;
    case YEARS:
      return TimeUnit.YEARS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreTimeUnit " + coreTimeUnit + " to TimeUnit not supported.");
    }
  }

  /**
   * Converts a public timeUnit object to its internal equivalent.
   *
   * @param timeUnit public time unit
   * @return internal time unit
   * @throws UnsupportedOperationException returned when timeUnit is not recognized
   */
  public static CoreTimeUnit convertToInternal(TimeUnit timeUnit) {

    // This must list the same eleven units as convertToPublic(CoreTimeUnit) so that round trips
    // hold in both directions.
    switch (timeUnit) {
    case UNKNOWN:
      return CoreTimeUnit.UNKNOWN;
    case CENTURIES:
      return CoreTimeUnit.CENTURIES;
    case DAYS:
      return CoreTimeUnit.DAYS;
    case DECADES:
      return CoreTimeUnit.DECADES;
    case HOURS:
      return CoreTimeUnit.HOURS;
    case MILLISECONDS:
      return CoreTimeUnit.MILLISECONDS;
    case MINUTES:
      return CoreTimeUnit.MINUTES;
    case MONTHS:
      return CoreTimeUnit.MONTHS;
    case SECONDS:
      return CoreTimeUnit.SECONDS;
    case WEEKS:
      return CoreTimeUnit.WEEKS;
    case YEARS:
      return CoreTimeUnit.YEARS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from TimeUnit " + timeUnit + " to CoreTimeUnit not supported.");
    }
  }

  /**
   * Converts an internal travel direction to its public equivalent.
   *
   * @param coreTravelDirection internal travel direction
   * @return public travel direction
   * @throws UnsupportedOperationException returned when coreTravelDirection is not recognized
   */
  public static TravelDirection convertToPublic(CoreTravelDirection coreTravelDirection) {

    // Only the two travel directions are mapped. A null argument throws NullPointerException at
    // the switch, not UnsupportedOperationException.
    switch (coreTravelDirection) {
    case FROMFACILITY:
      return TravelDirection.FROM_FACILITY;
    case TOFACILITY:
      return TravelDirection.TO_FACILITY;
    default:
      throw new UnsupportedOperationException("Conversion from CoreTravelDirection " + coreTravelDirection
          + " to TravelDirection not supported.");
    }
  }

  /**
   * Converts a public travel direction to its internal equivalent.
   *
   * @param travelDirection public travel direction
   * @return internal travel direction
   * @throws UnsupportedOperationException returned when travelDirection is not recognized
   */
  public static CoreTravelDirection convertToInternal(TravelDirection travelDirection) {

    // This is the inverse of convertToPublic(CoreTravelDirection). FROM_FACILITY and TO_FACILITY
    // lose their underscores on the core side.
    switch (travelDirection) {
    case FROM_FACILITY:
      return CoreTravelDirection.FROMFACILITY;
    case TO_FACILITY:
      return CoreTravelDirection.TOFACILITY;
    default:
      throw new UnsupportedOperationException("Conversion from TravelDirection " + travelDirection
          + " to CoreTravelDirection not supported.");
    }
  }

  /**
   * Converts an internal USNG grid label unit to its public equivalent
   *
   * @param coreUSNGGridLabelUnit internal USNG grid label unit
   * @return public USNG grid label unit
   * @throws UnsupportedOperationException returned when usngGridLabelUnit is not recognized
   */
  public static UsngGrid.LabelUnit convertToPublic(CoreUSNGGridLabelUnit coreUSNGGridLabelUnit) {
    // KILOMETERSMETERS is a single constant and pairs with KILOMETERS_METERS. It is not two
    // separate units.
    switch (coreUSNGGridLabelUnit) {
    case KILOMETERSMETERS:
      return UsngGrid.LabelUnit.KILOMETERS_METERS;
    case METERS:
      return UsngGrid.LabelUnit.METERS;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUSNGGridLabelUnit " + coreUSNGGridLabelUnit
          + " to UsngGrid.LabelUnit not supported.");
    }
  }

  /**
   * Converts a public USNG grid label unit to its internal equivalent
   *
   * @param usngGridLabelUnit public USNG grid label unit
   * @return internal USNG grid label unit
   * @throws UnsupportedOperationException returned when usngGridLabelUnit is not recognized
   */
  public static CoreUSNGGridLabelUnit convertToInternal(UsngGrid.LabelUnit usngGridLabelUnit) {
    // This is the inverse of convertToPublic(CoreUSNGGridLabelUnit). Both label units must appear
    // in both methods.
    switch (usngGridLabelUnit) {
    case KILOMETERS_METERS:
      return CoreUSNGGridLabelUnit.KILOMETERSMETERS;
    case METERS:
      return CoreUSNGGridLabelUnit.METERS;
    default:
      throw new UnsupportedOperationException("Conversion from UsngGrid.LabelUnit " + usngGridLabelUnit
          + " to CoreUSNGGridLabelUnit not supported.");
    }
  }

  /**
   * Converts an internal UTM conversion mode to its public equivalent.
   *
   * @param coreUTMConversionMode internal UTM conversion mode
   * @return public conversionMode
   * @throws UnsupportedOperationException returned when conversionMode is not recognized
   */
  public static CoordinateFormatter.UtmConversionMode convertToPublic(CoreUTMConversionMode coreUTMConversionMode) {

    // Only these two modes are mapped. Any other core constant reaches default and throws
    // UnsupportedOperationException.
    switch (coreUTMConversionMode) {
    case LATITUDEBANDINDICATORS:
      return CoordinateFormatter.UtmConversionMode.LATITUDE_BAND_INDICATORS;
    case NORTHSOUTHINDICATORS:
      return CoordinateFormatter.UtmConversionMode.NORTH_SOUTH_INDICATORS;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUTMConversionMode " + coreUTMConversionMode
          + " to CoordinateFormatter.UtmConversionMode not supported.");
    }
  }

  /**
   * Converts a public UTM conversion mode to its internal equivalent.
   *
   * @param utmConversionMode public UTM conversion mode
   * @return internal UTM conversion mode
   * @throws UnsupportedOperationException returned when UTM Conversion Mode is not recognized
   */
  public static CoreUTMConversionMode convertToInternal(CoordinateFormatter.UtmConversionMode utmConversionMode) {

    // This is the inverse of convertToPublic(CoreUTMConversionMode). The core names are the public
    // names without underscores.
    switch (utmConversionMode) {
    case LATITUDE_BAND_INDICATORS:
      return CoreUTMConversionMode.LATITUDEBANDINDICATORS;
    case NORTH_SOUTH_INDICATORS:
      return CoreUTMConversionMode.NORTHSOUTHINDICATORS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoordinateFormatter.UtmConversionMode " + utmConversionMode + " to CoreUTMConversionMode not supported.");
    }
  }

  /**
   * Converts an internal U-turn policy to its public equivalent.
   *
   * @param coreUTurnPolicy internal U-turn policy
   * @return public U-turn policy
   * @throws UnsupportedOperationException returned when coreUTurnPolicy is not recognized
   */
  public static UTurnPolicy convertToPublic(CoreUTurnPolicy coreUTurnPolicy) {

    // ALLOWEDATDEADENDSANDINTERSECTIONS is a constant of its own and not a combination of the two
    // before it. It needs its own case, or it would fall to default and throw.
    switch (coreUTurnPolicy) {
    case NOTALLOWED:
      return UTurnPolicy.NOT_ALLOWED;
    case ALLOWEDATDEADENDS:
      return UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
    case ALLOWEDATINTERSECTIONS:
      return UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
    case ALLOWEDATDEADENDSANDINTERSECTIONS:
      return UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUTurnPolicy " + coreUTurnPolicy + " to UTurnPolicy not supported.");
    }
  }

  /**
   * Converts a public U-turn policy to its internal equivalent.
   *
   * @param uTurnPolicy public U-turn policy
   * @return internal U-turn policy
   * @throws UnsupportedOperationException returned when uTurnPolicy is not recognized
   */
  public static CoreUTurnPolicy convertToInternal(UTurnPolicy uTurnPolicy) {

    // This is the inverse of convertToPublic(CoreUTurnPolicy). The public names add underscores,
    // so each of the four policies is paired explicitly.
    switch (uTurnPolicy) {
    case NOT_ALLOWED:
      return CoreUTurnPolicy.NOTALLOWED;
    case ALLOWED_AT_DEAD_ENDS:
      return CoreUTurnPolicy.ALLOWEDATDEADENDS;
    case ALLOWED_AT_INTERSECTIONS:
      return CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
    case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS:
      return CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UTurnPolicy " + uTurnPolicy + " to CoreUTurnPolicy not supported.");
    }
  }

  /**
   * Converts an internal unit system to its public equivalent.
   *
   * @param coreUnitSystem internal unit system
   * @return public unit system
   * @throws UnsupportedOperationException returned when unitSystem is not recognized
   */
  public static UnitSystem convertToPublic(CoreUnitSystem coreUnitSystem) {

    // Neither enum is given an UNKNOWN case here. A third unit system on the core side throws
    // instead of falling back to METRIC or IMPERIAL.
    switch (coreUnitSystem) {
    case IMPERIAL:
      return UnitSystem.IMPERIAL;
    case METRIC:
      return UnitSystem.METRIC;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUnitSystem " + coreUnitSystem + " to UnitSystem not supported.");
    }
  }

  /**
   * Converts a public unit system to its internal equivalent.
   *
   * @param unitSystem public unit system
   * @return internal unit system
   * @throws UnsupportedOperationException returned when unitSystem is not recognized
   */
  public static CoreUnitSystem convertToInternal(UnitSystem unitSystem) {

    // This is the inverse of convertToPublic(CoreUnitSystem). Both systems must stay listed in
    // both methods.
    switch (unitSystem) {
    case IMPERIAL:
      return CoreUnitSystem.IMPERIAL;
    case METRIC:
      return CoreUnitSystem.METRIC;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UnitSystem " + unitSystem + " to CoreUnitSystem not supported.");
    }
  }

  /**
   * Converts an internal unit type to its public equivalent.
   *
   * @param coreUnitType internal unit type
   * @return public unit type
   * @throws UnsupportedOperationException returned when core unit type is not recognized
   */
  public static UnitType convertToPublic(CoreUnitType coreUnitType) {
    // UNKNOWN is an ordinary mapped value, so a core unit of unknown kind converts without
    // throwing.
    switch (coreUnitType) {
    case LINEARUNIT:
      return UnitType.LINEAR_UNIT;
    case ANGULARUNIT:
      return UnitType.ANGULAR_UNIT;
    case AREAUNIT:
      return UnitType.AREA_UNIT;
    case UNKNOWN:
      return UnitType.UNKNOWN;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUnitType " + coreUnitType + " to UnitType not supported.");
    }
  }

  /**
   * Converts a public unit type to its internal equivalent.
   *
   * @param unitType public unit type
   * @return internal unit type
   * @throws UnsupportedOperationException returned when unit type is not recognized
   */
  public static CoreUnitType convertToInternal(UnitType unitType) {
    // This is the inverse of convertToPublic(CoreUnitType). LINEAR_UNIT, ANGULAR_UNIT and
    // AREA_UNIT lose their underscores on the core side.
    switch (unitType) {
    case LINEAR_UNIT:
      return CoreUnitType.LINEARUNIT;
    case ANGULAR_UNIT:
      return CoreUnitType.ANGULARUNIT;
    case AREA_UNIT:
      return CoreUnitType.AREAUNIT;
    case UNKNOWN:
      return CoreUnitType.UNKNOWN;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UnitType " + unitType + " to CoreUnitType not supported.");
    }
  }

  /**
   * Converts a public utility association deletion semantics object to its internal equivalent.
   *
   * @param utilityAssociationDeletionSemantics public utility association deletion semantics
   * @return internal utility association deletion semantics
   * @throws UnsupportedOperationException returned when value is not recognized
   */
  public static CoreUtilityAssociationDeletionSemantics convertToInternal(
      UtilityAssociationDeletionSemantics utilityAssociationDeletionSemantics) {

    // NONE is a real deletion semantic with its own mapping, so it converts to the core NONE and
    // does not reach default.
    switch (utilityAssociationDeletionSemantics) {
    case NONE:
      return CoreUtilityAssociationDeletionSemantics.NONE;
    case CASCADE:
      return CoreUtilityAssociationDeletionSemantics.CASCADE;
    case RESTRICTED:
      return CoreUtilityAssociationDeletionSemantics.RESTRICTED;
    default:
      throw new UnsupportedOperationException("Conversion from UtilityAssociationDeletionSemantics "
          + utilityAssociationDeletionSemantics + " to CoreUtilityAssociationDeletionSemantics not supported.");
    }
  }

  /**
   * Converts core utility association deletions semantics to its public equivalent.
   *
   * @param coreUtilityAssociationDeletionSemantics utility association deletion semantics
   * @return public utility association deletion semantics
   * @throws UnsupportedOperationException returned when core UtilityAssociationDeletionSemantics is not recognized
   */
  public static UtilityAssociationDeletionSemantics convertToPublic(
      CoreUtilityAssociationDeletionSemantics coreUtilityAssociationDeletionSemantics) {

    // This is the inverse of convertToInternal(UtilityAssociationDeletionSemantics). All three
    // constants keep the same names on both sides.
    switch (coreUtilityAssociationDeletionSemantics) {
    case NONE:
      return UtilityAssociationDeletionSemantics.NONE;
    case CASCADE:
      return UtilityAssociationDeletionSemantics.CASCADE;
    case RESTRICTED:
      return UtilityAssociationDeletionSemantics.RESTRICTED;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUtilityAssociationDeletionSemantics "
          + coreUtilityAssociationDeletionSemantics + " to UtilityAssociationDeletionSemantics not supported.");
    }
  }

  /**
   * Converts a public utility association role object to its internal equivalent.
   *
   * @param utilityAssociationRole public utility association role
   * @return internal utility association role
   * @throws UnsupportedOperationException returned when value is not recognized
   */
  public static CoreUtilityAssociationRole convertToInternal(UtilityAssociationRole utilityAssociationRole) {

    // NONE is a real role and converts like CONTAINER and STRUCTURE. Only a role with no case here
    // throws.
    switch (utilityAssociationRole) {
    case NONE:
      return CoreUtilityAssociationRole.NONE;
    case CONTAINER:
      return CoreUtilityAssociationRole.CONTAINER;
    case STRUCTURE:
      return CoreUtilityAssociationRole.STRUCTURE;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UtilityAssociationRole " + utilityAssociationRole + " to CoreUtilityAssociationRole not supported.");
    }
  }

  /**
   * Converts core utility association role to its public equivalent.
   *
   * @param coreUtilityAssociationRole core utility association role
   * @return public utility association Role
   * @throws UnsupportedOperationException returned when coreUtilityAssociationRole is not recognized
   */
  public static UtilityAssociationRole convertToPublic(CoreUtilityAssociationRole coreUtilityAssociationRole) {

    // This is the inverse of convertToInternal(UtilityAssociationRole). The three roles must stay
    // listed in both methods.
    switch (coreUtilityAssociationRole) {
    case NONE:
      return UtilityAssociationRole.NONE;
    case CONTAINER:
      return UtilityAssociationRole.CONTAINER;
    case STRUCTURE:
      return UtilityAssociationRole.STRUCTURE;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUtilityAssociationRole " + coreUtilityAssociationRole + " to UtilityAssociationRole not supported.");
    }
  }

  /**
   * Converts a CoreUtilityAssociationType to a UtilityAssociationType.
   *
   * @param coreUtilityAssociationType an internal CoreUtilityAssociationType
   * @return a UtilityAssociationType
   * @throws UnsupportedOperationException if the supplied CoreUtilityAssociationType is not supported.
   */
  public static UtilityAssociationType convertToPublic(CoreUtilityAssociationType coreUtilityAssociationType) {
    switch (coreUtilityAssociationType) {
      case CONNECTIVITY:
        return UtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT:
        return UtilityAssociationType.CONTAINMENT;
      case ATTACHMENT:
        return UtilityAssociationType.ATTACHMENT;
      case JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE:
        return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE;
      case JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN:
        return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN;
      case JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE:
        return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityAssociationType " + coreUtilityAssociationType
            + " to UtilityAssociationType not supported.");
    }
  }

  /**
   * Converts a UtilityAssociationType to a CoreUtilityAssociationType.
   *
   * @param utilityAssociationType a public UtilityAssociationType
   * @return a CoreUtilityAssociationType
   * @throws UnsupportedOperationException if the supplied UtilityAssociationType is not supported.
   */
  public static CoreUtilityAssociationType convertToInternal(UtilityAssociationType utilityAssociationType) {
    switch (utilityAssociationType) {
      case CONNECTIVITY:
        return CoreUtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT:
        return CoreUtilityAssociationType.CONTAINMENT;
      case ATTACHMENT:
        return CoreUtilityAssociationType.ATTACHMENT;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE:
        return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN:
        return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE:
        return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityAssociationType " + utilityAssociationType
            + " to CoreUtilityAssociationType not supported.");
    }
  }

  /**
   * Converts a CoreUtilityAttributeComparisonOperator to a UtilityAttributeComparisonOperator.
   *
   * @param coreUtilityAttributeComparisonOperator an internal CoreUtilityAttributeComparisonOperator
   * @return a UtilityAttributeComparisonOperator
   * @throws UnsupportedOperationException if the supplied CoreUtilityAttributeComparisonOperator is not supported.
   */
  public static UtilityAttributeComparisonOperator convertToPublic(CoreUtilityAttributeComparisonOperator coreUtilityAttributeComparisonOperator) {
    switch (coreUtilityAttributeComparisonOperator) {
      case EQUAL:
        return UtilityAttributeComparisonOperator.EQUAL;
      case NOTEQUAL:
        return UtilityAttributeComparisonOperator.NOT_EQUAL;
      case GREATERTHAN:
        return UtilityAttributeComparisonOperator.GREATER_THAN;
      case GREATERTHANEQUAL:
        return UtilityAttributeComparisonOperator.GREATER_THAN_EQUAL;
      case LESSTHAN:
        return UtilityAttributeComparisonOperator.LESS_THAN;
      case LESSTHANEQUAL:
        return UtilityAttributeComparisonOperator.LESS_THAN_EQUAL;
      case INCLUDESTHEVALUES:
        return UtilityAttributeComparisonOperator.INCLUDES_THE_VALUES;
      case DOESNOTINCLUDETHEVALUES:
        return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_THE_VALUES;
      case INCLUDESANY:
        return UtilityAttributeComparisonOperator.INCLUDES_ANY;
      case DOESNOTINCLUDEANY:
        return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_ANY;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityAttributeComparisonOperator " + coreUtilityAttributeComparisonOperator
            + " to UtilityAttributeComparisonOperator not supported.");
    }
  }

  /**
   * Converts a UtilityAttributeComparisonOperator to a CoreUtilityAttributeComparisonOperator.
   *
   * @param utilityAttributeComparisonOperator a public UtilityAttributeComparisonOperator
   * @return a CoreUtilityAttributeComparisonOperator
   * @throws UnsupportedOperationException if the supplied UtilityAttributeComparisonOperator is not supported.
   */
  public static CoreUtilityAttributeComparisonOperator convertToInternal(UtilityAttributeComparisonOperator utilityAttributeComparisonOperator) {
    switch (utilityAttributeComparisonOperator) {
      case EQUAL:
        return CoreUtilityAttributeComparisonOperator.EQUAL;
      case NOT_EQUAL:
        return CoreUtilityAttributeComparisonOperator.NOTEQUAL;
      case GREATER_THAN:
        return CoreUtilityAttributeComparisonOperator.GREATERTHAN;
      case GREATER_THAN_EQUAL:
        return CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL;
      case LESS_THAN:
        return CoreUtilityAttributeComparisonOperator.LESSTHAN;
      case LESS_THAN_EQUAL:
        return CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL;
      case INCLUDES_THE_VALUES:
        return CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES;
      case DOES_NOT_INCLUDE_THE_VALUES:
        return CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES;
      case INCLUDES_ANY:
        return CoreUtilityAttributeComparisonOperator.INCLUDESANY;
      case DOES_NOT_INCLUDE_ANY:
        return CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityAttributeComparisonOperator " + utilityAttributeComparisonOperator
            + " to CoreUtilityAttributeComparisonOperator not supported.");
    }
  }

  /**
   * Converts a CoreUtilityCategoryComparisonOperator to a UtilityCategoryComparisonOperator.
   *
   * @param coreUtilityCategoryComparisonOperator an internal CoreUtilityCategoryComparisonOperator
   * @return a UtilityCategoryComparisonOperator
   * @throws UnsupportedOperationException if the supplied CoreUtilityCategoryComparisonOperator is not supported.
   */
  public static UtilityCategoryComparisonOperator convertToPublic(CoreUtilityCategoryComparisonOperator coreUtilityCategoryComparisonOperator) {
    switch (coreUtilityCategoryComparisonOperator) {
      case EXISTS:
        return UtilityCategoryComparisonOperator.EXISTS;
      case DOESNOTEXIST:
        return UtilityCategoryComparisonOperator.DOES_NOT_EXIST;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityCategoryComparisonOperator " + coreUtilityCategoryComparisonOperator
            + " to UtilityCategoryComparisonOperator not supported.");
    }
  }

  /**
   * Converts a UtilityCategoryComparisonOperator to a CoreUtilityCategoryComparisonOperator.
   *
   * @param utilityCategoryComparisonOperator a public UtilityCategoryComparisonOperator
   * @return a CoreUtilityCategoryComparisonOperator
   * @throws UnsupportedOperationException if the supplied UtilityCategoryComparisonOperator is not supported.
   */
  public static CoreUtilityCategoryComparisonOperator convertToInternal(UtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
    switch (utilityCategoryComparisonOperator) {
      case EXISTS:
        return CoreUtilityCategoryComparisonOperator.EXISTS;
      case DOES_NOT_EXIST:
        return CoreUtilityCategoryComparisonOperator.DOESNOTEXIST;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityCategoryComparisonOperator " + utilityCategoryComparisonOperator
            + " to CoreUtilityCategoryComparisonOperator not supported.");
    }
  }

  /**
   * Converts a CoreUtilityMinimumStartingLocations to a UtilityMinimumStartingLocations.
   *
   * @param coreUtilityMinimumStartingLocations an internal CoreUtilityMinimumStartingLocations
   * @return a UtilityMinimumStartingLocations
   * @throws UnsupportedOperationException if the supplied CoreUtilityMinimumStartingLocations is not supported.
   */
  public static UtilityMinimumStartingLocations convertToPublic(CoreUtilityMinimumStartingLocations coreUtilityMinimumStartingLocations) {
    switch (coreUtilityMinimumStartingLocations) {
      case ONE:
        return UtilityMinimumStartingLocations.ONE;
      case MANY:
        return UtilityMinimumStartingLocations.MANY;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityMinimumStartingLocations " + coreUtilityMinimumStartingLocations
            + " to UtilityMinimumStartingLocations not supported.");
    }
  }

  /**
   * Converts a UtilityMinimumStartingLocations to a CoreUtilityMinimumStartingLocations.
   *
   * @param utilityMinimumStartingLocations a public UtilityMinimumStartingLocations
   * @return a CoreUtilityMinimumStartingLocations
   * @throws UnsupportedOperationException if the supplied UtilityMinimumStartingLocations is not supported.
   */
  public static CoreUtilityMinimumStartingLocations convertToInternal(UtilityMinimumStartingLocations utilityMinimumStartingLocations) {
    switch (utilityMinimumStartingLocations) {
      case ONE:
        return CoreUtilityMinimumStartingLocations.ONE;
      case MANY:
        return CoreUtilityMinimumStartingLocations.MANY;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityMinimumStartingLocations " + utilityMinimumStartingLocations
            + " to CoreUtilityMinimumStartingLocations not supported.");
    }
  }

  /**
   * Converts a CoreUtilityNearestNeighborResult to a UtilityNearestNeighborResult.
   *
   * @param coreUtilityNearestNeighborResult an internal CoreUtilityNearestNeighborResult
   * @return a UtilityNearestNeighborResult
   * @throws UnsupportedOperationException if the supplied CoreUtilityNearestNeighborResult is not supported.
   */
  public static UtilityNearestNeighborResult convertToPublic(CoreUtilityNearestNeighborResult coreUtilityNearestNeighborResult) {
    switch (coreUtilityNearestNeighborResult) {
      case NOTAPPLICABLE:
        return UtilityNearestNeighborResult.NOT_APPLICABLE;
      case ALLREQUESTEDNEIGHBORSFOUND:
        return UtilityNearestNeighborResult.ALL_REQUESTED_NEIGHBORS_FOUND;
      case FEWERNEIGHBORSFOUND:
        return UtilityNearestNeighborResult.FEWER_NEIGHBORS_FOUND;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityNearestNeighborResult " + coreUtilityNearestNeighborResult
            + " to UtilityNearestNeighborResult not supported.");
    }
  }

  /**
   * Converts a UtilityNearestNeighborResult to a CoreUtilityNearestNeighborResult.
   *
   * @param utilityNearestNeighborResult a public UtilityNearestNeighborResult
   * @return a CoreUtilityNearestNeighborResult
   * @throws UnsupportedOperationException if the supplied UtilityNearestNeighborResult is not supported.
   */
  public static CoreUtilityNearestNeighborResult convertToInternal(UtilityNearestNeighborResult utilityNearestNeighborResult) {
    switch (utilityNearestNeighborResult) {
      case NOT_APPLICABLE:
        return CoreUtilityNearestNeighborResult.NOTAPPLICABLE;
      case ALL_REQUESTED_NEIGHBORS_FOUND:
        return CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND;
      case FEWER_NEIGHBORS_FOUND:
        return CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityNearestNeighborResult " + utilityNearestNeighborResult
            + " to CoreUtilityNearestNeighborResult not supported.");
    }
  }

  /**
   * Converts a CoreUtilityNetworkAttributeDataType to a UtilityNetworkAttribute.DataType.
   *
   * @param coreUtilityNetworkAttributeDataType an internal CoreUtilityNetworkAttributeDataType
   * @return a UtilityNetworkAttribute.DataType
   * @throws UnsupportedOperationException if the supplied CoreUtilityNetworkAttributeDataType is not supported.
   */
  public static UtilityNetworkAttribute.DataType convertToPublic(CoreUtilityNetworkAttributeDataType coreUtilityNetworkAttributeDataType) {
    switch (coreUtilityNetworkAttributeDataType) {
      case INTEGER:
        return UtilityNetworkAttribute.DataType.INTEGER;
      case FLOAT:
        return UtilityNetworkAttribute.DataType.FLOAT;
      case DOUBLE:
        return UtilityNetworkAttribute.DataType.DOUBLE;
      case BOOLEAN:
        return UtilityNetworkAttribute.DataType.BOOLEAN;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityNetworkAttributeDataType " + coreUtilityNetworkAttributeDataType
            + " to UtilityNetworkAttribute.DataType not supported.");
    }
  }

  /**
   * Converts a UtilityNetworkAttribute.DataType to a CoreUtilityNetworkAttributeDataType.
   *
   * @param utilityNetworkAttributeDataType a public UtilityNetworkAttribute.DataType
   * @return a CoreUtilityNetworkAttributeDataType
   * @throws UnsupportedOperationException if the supplied UtilityNetworkAttribute.DataType is not supported.
   */
  public static CoreUtilityNetworkAttributeDataType convertToInternal(UtilityNetworkAttribute.DataType utilityNetworkAttributeDataType) {
    switch (utilityNetworkAttributeDataType) {
      case INTEGER:
        return CoreUtilityNetworkAttributeDataType.INTEGER;
      case FLOAT:
        return CoreUtilityNetworkAttributeDataType.FLOAT;
      case DOUBLE:
        return CoreUtilityNetworkAttributeDataType.DOUBLE;
      case BOOLEAN:
        return CoreUtilityNetworkAttributeDataType.BOOLEAN;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityNetworkAttribute.DataType " + utilityNetworkAttributeDataType
            + " to CoreUtilityNetworkAttributeDataType not supported.");
    }
  }

  /**
   * Converts a CoreUtilityNetworkSourceType to a UtilityNetworkSource.Type.
   *
   * @param coreUtilityNetworkSourceType an internal CoreUtilityNetworkSourceType
   * @return a UtilityNetworkSource.Type
   * @throws UnsupportedOperationException if the supplied CoreUtilityNetworkSourceType is not supported.
   */
  public static UtilityNetworkSource.Type convertToPublic(CoreUtilityNetworkSourceType coreUtilityNetworkSourceType) {
    switch (coreUtilityNetworkSourceType) {
      case JUNCTION:
        return UtilityNetworkSource.Type.JUNCTION;
      case EDGE:
        return UtilityNetworkSource.Type.EDGE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityNetworkSourceType " + coreUtilityNetworkSourceType
            + " to UtilityNetworkSource.Type not supported.");
    }
  }

  /**
   * Converts a UtilityNetworkSource.Type to a CoreUtilityNetworkSourceType.
   *
   * @param utilityNetworkSourceType a public UtilityNetworkSource.Type
   * @return a CoreUtilityNetworkSourceType
   * @throws UnsupportedOperationException if the supplied UtilityNetworkSource.Type is not supported.
   */
  public static CoreUtilityNetworkSourceType convertToInternal(UtilityNetworkSource.Type utilityNetworkSourceType) {
    switch (utilityNetworkSourceType) {
      case JUNCTION:
        return CoreUtilityNetworkSourceType.JUNCTION;
      case EDGE:
        return CoreUtilityNetworkSourceType.EDGE;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityNetworkSource.Type " + utilityNetworkSourceType
            + " to CoreUtilityNetworkSourceType not supported.");
    }
  }

  /**
   * Converts a CoreUtilityNetworkSourceUsageType to a UtilityNetworkSource.UsageType.
   *
   * @param coreUtilityNetworkSourceUsageType an internal CoreUtilityNetworkSourceUsageType
   * @return a UtilityNetworkSource.UsageType
   * @throws UnsupportedOperationException if the supplied CoreUtilityNetworkSourceUsageType is not supported.
   */
  public static UtilityNetworkSource.UsageType convertToPublic(CoreUtilityNetworkSourceUsageType coreUtilityNetworkSourceUsageType) {
    switch (coreUtilityNetworkSourceUsageType) {
      case DEVICE:
        return UtilityNetworkSource.UsageType.DEVICE;
      case JUNCTION:
        return UtilityNetworkSource.UsageType.JUNCTION;
      case LINE:
        return UtilityNetworkSource.UsageType.LINE;
      case ASSEMBLY:
        return UtilityNetworkSource.UsageType.ASSEMBLY;
      case SUBNETLINE:
        return UtilityNetworkSource.UsageType.SUBNET_LINE;
      case STRUCTUREJUNCTION:
        return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION;
      case STRUCTURELINE:
        return UtilityNetworkSource.UsageType.STRUCTURE_LINE;
      case STRUCTUREBOUNDARY:
        return UtilityNetworkSource.UsageType.STRUCTURE_BOUNDARY;
      case JUNCTIONOBJECT:
        return UtilityNetworkSource.UsageType.JUNCTION_OBJECT;
      case EDGEOBJECT:
        return UtilityNetworkSource.UsageType.EDGE_OBJECT;
      case STRUCTUREJUNCTIONOBJECT:
        return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION_OBJECT;
      case STRUCTUREEDGEOBJECT:
        return UtilityNetworkSource.UsageType.STRUCTURE_EDGE_OBJECT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityNetworkSourceUsageType " + coreUtilityNetworkSourceUsageType
            + " to UtilityNetworkSource.UsageType not supported.");
    }
  }

  /**
   * Converts a UtilityNetworkSource.UsageType to a CoreUtilityNetworkSourceUsageType.
   *
   * @param utilityNetworkSourceUsageType a public UtilityNetworkSource.UsageType
   * @return a CoreUtilityNetworkSourceUsageType
   * @throws UnsupportedOperationException if the supplied UtilityNetworkSource.UsageType is not supported.
   */
  public static CoreUtilityNetworkSourceUsageType convertToInternal(UtilityNetworkSource.UsageType utilityNetworkSourceUsageType) {
    switch (utilityNetworkSourceUsageType) {
      case DEVICE:
        return CoreUtilityNetworkSourceUsageType.DEVICE;
      case JUNCTION:
        return CoreUtilityNetworkSourceUsageType.JUNCTION;
      case LINE:
        return CoreUtilityNetworkSourceUsageType.LINE;
      case ASSEMBLY:
        return CoreUtilityNetworkSourceUsageType.ASSEMBLY;
      case SUBNET_LINE:
        return CoreUtilityNetworkSourceUsageType.SUBNETLINE;
      case STRUCTURE_JUNCTION:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION;
      case STRUCTURE_LINE:
        return CoreUtilityNetworkSourceUsageType.STRUCTURELINE;
      case STRUCTURE_BOUNDARY:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY;
      case JUNCTION_OBJECT:
        return CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT;
      case EDGE_OBJECT:
        return CoreUtilityNetworkSourceUsageType.EDGEOBJECT;
      case STRUCTURE_JUNCTION_OBJECT:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT;
      case STRUCTURE_EDGE_OBJECT:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT;
      default:
        throw new UnsupportedOperationException("Conversion from UtilityNetworkSource.UsageType " + utilityNetworkSourceUsageType
            + " to CoreUtilityNetworkSourceUsageType not supported.");
    }
  }

    /**
     * Converts the given CoreUtilityNetworkSyncMode to a UtilityNetworkSyncMode.
     *
     * @param coreUtilityNetworkSyncMode
     */
    public static UtilityNetworkSyncMode convertToPublic(CoreUtilityNetworkSyncMode coreUtilityNetworkSyncMode) {
        // Switching on a null enum throws NullPointerException before any case label is tested. A
        // null argument therefore never reaches the UnsupportedOperationException below, and the
        // same holds for every converter here.
        switch (coreUtilityNetworkSyncMode) {
            case NONE:
                return UtilityNetworkSyncMode.NONE;
            case SYNCSYSTEMTABLES:
                return UtilityNetworkSyncMode.SYNC_SYSTEM_TABLES;
            case SYNCSYSTEMANDTOPOLOGYTABLES:
                return UtilityNetworkSyncMode.SYNC_SYSTEM_AND_TOPOLOGY_TABLES;
        }
        // This is reached only when the constant has no case above, for example one added to the
        // native enum without a public match. There is no default branch, so this throw also gives
        // the method the ending that Java requires when a non-void method can fall out of a
        // switch.
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityNetworkSyncMode " + coreUtilityNetworkSyncMode + " to UtilityNetworkSyncMode not supported.");
    }

    /**
     * Converts the given UtilityNetworkSyncMode to a CoreUtilityNetworkSyncMode
     *
     * @param utilityNetworkSyncMode
     */
    public static CoreUtilityNetworkSyncMode convertToInternal(UtilityNetworkSyncMode utilityNetworkSyncMode) {
        // The doubled parentheses change nothing, so this switch behaves like the others, null
        // included.
        switch ((utilityNetworkSyncMode)) {
            case NONE:
                return CoreUtilityNetworkSyncMode.NONE;
            case SYNC_SYSTEM_TABLES:
                return CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES;
            case SYNC_SYSTEM_AND_TOPOLOGY_TABLES:
                // The public and native names differ only by underscores. For example,
                // SYNC_SYSTEM_AND_TOPOLOGY_TABLES becomes SYNCSYSTEMANDTOPOLOGYTABLES. Cases match
                // on the constant itself, not its ordinal, so reordering constants in either enum
                // does not change the result.
                return CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityNetworkSyncMode " + utilityNetworkSyncMode + " to CoreUtilityNetworkSyncMode not supported.");
    }

    /**
     * Converts the given CoreUtilityPropagatorFunctionType to a UtilityPropagatorFunctionType.
     *
     * @param coreUtilityPropagatorFunctionType
     */
    public static UtilityPropagatorFunctionType convertToPublic(CoreUtilityPropagatorFunctionType coreUtilityPropagatorFunctionType) {
        // Only these three functions have a public counterpart. Any other native constant ends in
        // the exception below rather than being mapped to a fallback.
        switch (coreUtilityPropagatorFunctionType) {
            case BITWISEAND:
                return UtilityPropagatorFunctionType.BITWISE_AND;
            case MAX:
                return UtilityPropagatorFunctionType.MAX;
            case MIN:
                return UtilityPropagatorFunctionType.MIN;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityPropagatorFunctionType " + coreUtilityPropagatorFunctionType + " to UtilityPropagatorFunctionType not supported.");
    }

    /**
     * Converts the given UtilityPropagatorFunctionType to a CoreUtilityPropagatorFunctionType
     *
     * @param utilityPropagatorFunctionType
     */
    public static CoreUtilityPropagatorFunctionType convertToInternal(UtilityPropagatorFunctionType utilityPropagatorFunctionType) {
        switch ((utilityPropagatorFunctionType)) {
            // BITWISE_AND is the only propagator constant whose spelling differs between the two
            // enums. MAX and MIN keep the same name on both sides.
            case BITWISE_AND:
                return CoreUtilityPropagatorFunctionType.BITWISEAND;
            case MAX:
                return CoreUtilityPropagatorFunctionType.MAX;
            case MIN:
                return CoreUtilityPropagatorFunctionType.MIN;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityPropagatorFunctionType " + utilityPropagatorFunctionType + " to CoreUtilityPropagatorFunctionType not supported.");
    }

    /**
     * Converts the given CoreUtilityRuleType to a UtilityRuleType
     *
     * @param coreUtilityRuleType
     */
    public static UtilityRuleType convertToPublic(CoreUtilityRuleType coreUtilityRuleType) {
        // The native enum lists these five rule types in one order and the public cases follow it.
        // Order has no effect, because each constant matches exactly one label.
        switch (coreUtilityRuleType) {
            case JUNCTIONJUNCTIONCONNECTIVITY:
                return UtilityRuleType.JUNCTION_JUNCTION_CONNECTIVITY;
            case CONTAINMENT:
                return UtilityRuleType.CONTAINMENT;
            case ATTACHMENT:
                return UtilityRuleType.ATTACHMENT;
            case JUNCTIONEDGECONNECTIVITY:
                return UtilityRuleType.JUNCTION_EDGE_CONNECTIVITY;
            case EDGEJUNCTIONEDGECONNECTIVITY:
                return UtilityRuleType.EDGE_JUNCTION_EDGE_CONNECTIVITY;
        }
        throw new UnsupportedOperationException("Conversion from CoreUtilityRuleType " + coreUtilityRuleType + " to UtilityRuleType not supported.");
    }

    /**
     * Converts the given UtilityRuleType to a CoreUtilityRuleType
     *
     * @param utilityRuleType
     */
    public static CoreUtilityRuleType convertToInternal(UtilityRuleType utilityRuleType) {
        switch (utilityRuleType) {
            case JUNCTION_JUNCTION_CONNECTIVITY:
                return CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY;
            case CONTAINMENT:
                return CoreUtilityRuleType.CONTAINMENT;
            case ATTACHMENT:
                return CoreUtilityRuleType.ATTACHMENT;
            case JUNCTION_EDGE_CONNECTIVITY:
                return CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY;
            case EDGE_JUNCTION_EDGE_CONNECTIVITY:
                return CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY;
        }
        throw new UnsupportedOperationException("Conversion from UtilityRuleType " + utilityRuleType + " to CoreUtilityRuleType not supported.");
    }

    /**
     * Converts the given CoreUtilitySubnetworkControllerType to a UtilitySubnetworkControllerType.
     *
     * @param coreUtilitySubnetworkControllerType
     */
    public static UtilitySubnetworkControllerType convertToPublic(CoreUtilitySubnetworkControllerType coreUtilitySubnetworkControllerType) {
        switch (coreUtilitySubnetworkControllerType) {
            case NONE:
                return UtilitySubnetworkControllerType.NONE;
            case SOURCE:
                return UtilitySubnetworkControllerType.SOURCE;
            case SINK:
                return UtilitySubnetworkControllerType.SINK;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilitySubnetworkControllerType " + coreUtilitySubnetworkControllerType + " to UtilitySubnetworkControllerType not supported.");
    }

    /**
     * Converts the given UtilitySubnetworkControllerType to a CoreUtilitySubnetworkControllerType
     *
     * @param utilitySubnetworkControllerType
     */
    public static CoreUtilitySubnetworkControllerType convertToInternal(UtilitySubnetworkControllerType utilitySubnetworkControllerType) {
        switch (utilitySubnetworkControllerType) {
            case NONE:
                return CoreUtilitySubnetworkControllerType.NONE;
            case SOURCE:
                return CoreUtilitySubnetworkControllerType.SOURCE;
            case SINK:
                return CoreUtilitySubnetworkControllerType.SINK;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilitySubnetworkControllerType " + utilitySubnetworkControllerType + " to CoreUtilitySubnetworkControllerType not supported.");
    }

    /**
     * Converts the given CoreUtilityTerminalDirectionality to a UtilityTerminalDirectionality
     *
     * @param coreUtilityTerminalDirectionality
     */
    public static UtilityTerminalDirectionality convertToPublic(CoreUtilityTerminalDirectionality coreUtilityTerminalDirectionality) {
        // Only the two directionality values are covered. A third native value would raise
        // UnsupportedOperationException rather than default to either one.
        switch (coreUtilityTerminalDirectionality) {
            case UNIDIRECTIONAL:
                return UtilityTerminalDirectionality.UNIDIRECTIONAL;
            case BIDIRECTIONAL:
                return UtilityTerminalDirectionality.BIDIRECTIONAL;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTerminalDirectionality " + coreUtilityTerminalDirectionality + " to UtilityTerminalDirectionality not supported.");
    }

    /**
     * Converts the given UtilityTerminalDirectionality to a CoreUtilityTerminalDirectionality
     *
     * @param utilityTerminalDirectionality
     */
    public static CoreUtilityTerminalDirectionality convertToInternal(UtilityTerminalDirectionality utilityTerminalDirectionality) {
        switch (utilityTerminalDirectionality) {
            case UNIDIRECTIONAL:
                return CoreUtilityTerminalDirectionality.UNIDIRECTIONAL;
            case BIDIRECTIONAL:
                return CoreUtilityTerminalDirectionality.BIDIRECTIONAL;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTerminalDirectionality " + utilityTerminalDirectionality + " to CoreUtilityTerminalDirectionality not supported.");
    }

    /**
     * Converts the given CoreUtilityTierTopologyType to a UtilityTierTopologyType.
     *
     * @param coreUtilityTierTopologyType
     */
    public static UtilityTierTopologyType convertToPublic(CoreUtilityTierTopologyType coreUtilityTierTopologyType) {
        // Radial and mesh map by identical names. A new tier topology on either side must be added
        // here and in convertToInternal together.
        switch (coreUtilityTierTopologyType) {
            case RADIAL:
                return UtilityTierTopologyType.RADIAL;
            case MESH:
                return UtilityTierTopologyType.MESH;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTierTopologyType " + coreUtilityTierTopologyType + " to UtilityTierTopologyType not supported.");
    }

    /**
     * Converts the given UtilityTierTopologyType to a CoreUtilityTierTopologyType
     *
     * @param utilityTierTopologyType
     */
    public static CoreUtilityTierTopologyType convertToInternal(UtilityTierTopologyType utilityTierTopologyType) {
        switch (utilityTierTopologyType) {
            case RADIAL:
                return CoreUtilityTierTopologyType.RADIAL;
            case MESH:
                return CoreUtilityTierTopologyType.MESH;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTierTopologyType " + utilityTierTopologyType + " to CoreUtilityTierTopologyType not supported.");
    }

    /**
     * Converts the given CoreUtilityTierType to a UtilityTierType.
     *
     * @param coreUtilityTierType
     */
    public static UtilityTierType convertToPublic(CoreUtilityTierType coreUtilityTierType) {
        // The tier type names are identical on both sides. This pair has no spelling differences
        // to keep in step.
        switch (coreUtilityTierType) {
            case HIERARCHICAL:
                return UtilityTierType.HIERARCHICAL;
            case PARTITIONED:
                return UtilityTierType.PARTITIONED;
        }
        throw new UnsupportedOperationException("Conversion from CoreUtilityTierType " + coreUtilityTierType + " to UtilityTierType not supported.");
    }

    /**
     * Converts the given UtilityTierType to a CoreUtilityTierType
     *
     * @param utilityTierType
     */
    public static CoreUtilityTierType convertToInternal(UtilityTierType utilityTierType) {
        switch (utilityTierType) {
            case HIERARCHICAL:
                return CoreUtilityTierType.HIERARCHICAL;
            case PARTITIONED:
                return CoreUtilityTierType.PARTITIONED;
        }
        throw new UnsupportedOperationException("Conversion from UtilityTierType " + utilityTierType + " to CoreUtilityTierType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraceFunctionType to a UtilityTraceFunctionType.
     *
     * @param coreUtilityTraceFunctionType
     */
    public static UtilityTraceFunctionType convertToPublic(CoreUtilityTraceFunctionType coreUtilityTraceFunctionType) {
        // Six aggregate functions map one to one under identical names. The public side has no
        // constant for a native function that is not listed here.
        switch (coreUtilityTraceFunctionType) {
            case ADD:
                return UtilityTraceFunctionType.ADD;
            case AVERAGE:
                return UtilityTraceFunctionType.AVERAGE;
            case COUNT:
                return UtilityTraceFunctionType.COUNT;
            case MAX:
                return UtilityTraceFunctionType.MAX;
            case MIN:
                return UtilityTraceFunctionType.MIN;
            case SUBTRACT:
                return UtilityTraceFunctionType.SUBTRACT;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTraceFunctionType " + coreUtilityTraceFunctionType + " to UtilityTraceFunctionType not supported.");
    }

    /**
     * Converts the given UtilityTraceFunctionType to a CoreUtilityTraceFunctionType
     *
     * @param utilityTraceFunctionType
     */
    public static CoreUtilityTraceFunctionType convertToInternal(UtilityTraceFunctionType utilityTraceFunctionType) {
        switch (utilityTraceFunctionType) {
            case ADD:
                return CoreUtilityTraceFunctionType.ADD;
            case AVERAGE:
                return CoreUtilityTraceFunctionType.AVERAGE;
            case COUNT:
                return CoreUtilityTraceFunctionType.COUNT;
            case MAX:
                return CoreUtilityTraceFunctionType.MAX;
            case MIN:
                return CoreUtilityTraceFunctionType.MIN;
            case SUBTRACT:
                return CoreUtilityTraceFunctionType.SUBTRACT;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTraceFunctionType " + utilityTraceFunctionType + " to CoreUtilityTraceFunctionType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraceResultType to a UtilityTraceResult.Type.
     *
     * @param coreUtilityTraceResultType
     */
    public static UtilityTraceResult.Type convertToPublic(CoreUtilityTraceResultType coreUtilityTraceResultType) {
        // The target is the nested enum UtilityTraceResult.Type, not a top-level type. The error
        // message therefore names it in dotted form.
        switch (coreUtilityTraceResultType) {
            case ELEMENTS:
                return UtilityTraceResult.Type.ELEMENTS;
            case FUNCTIONOUTPUTS:
                // FUNCTIONOUTPUTS and FUNCTION_OUTPUTS are the only result type spellings that
                // differ.
                return UtilityTraceResult.Type.FUNCTION_OUTPUTS;
            case GEOMETRY:
                return UtilityTraceResult.Type.GEOMETRY;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTraceResultType " + coreUtilityTraceResultType + " to UtilityTraceResult.Type not supported.");
    }

    /**
     * Converts the given UtilityTraceResult.Type to a CoreUtilityTraceResultType
     *
     * @param utilityTraceResultType
     */
    public static CoreUtilityTraceResultType convertToInternal(UtilityTraceResult.Type utilityTraceResultType) {
        switch (utilityTraceResultType) {
            case ELEMENTS:
                return CoreUtilityTraceResultType.ELEMENTS;
            case FUNCTION_OUTPUTS:
                return CoreUtilityTraceResultType.FUNCTIONOUTPUTS;
            case GEOMETRY:
                return CoreUtilityTraceResultType.GEOMETRY;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTraceResult.Type " + utilityTraceResultType + " to CoreUtilityTraceResultType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraceType to a UtilityTraceType.
     *
     * @param coreUtilityTraceType
     */
    public static UtilityTraceType convertToPublic(CoreUtilityTraceType coreUtilityTraceType) {
        // Seven trace types are mapped. SHORTESTPATH is the only one whose public name gains an
        // underscore.
        switch (coreUtilityTraceType) {
            case CONNECTED:
                return UtilityTraceType.CONNECTED;
            case SUBNETWORK:
                return UtilityTraceType.SUBNETWORK;
            case UPSTREAM:
                return UtilityTraceType.UPSTREAM;
            case DOWNSTREAM:
                return UtilityTraceType.DOWNSTREAM;
            case ISOLATION:
                return UtilityTraceType.ISOLATION;
            case LOOPS:
                return UtilityTraceType.LOOPS;
            case SHORTESTPATH:
                return UtilityTraceType.SHORTEST_PATH;
        }
        throw new UnsupportedOperationException("Conversion from CoreUtilityTraceType " + coreUtilityTraceType + " to UtilityTraceType not supported.");
    }

    /**
     * Converts the given UtilityTraceType to a CoreUtilityTraceType
     *
     * @param utilityTraceType
     */
    public static CoreUtilityTraceType convertToInternal(UtilityTraceType utilityTraceType) {
        // This must cover every public UtilityTraceType constant. One left out here passes
        // convertToPublic but fails on the way back into the native layer.
        switch (utilityTraceType) {
            case CONNECTED:
                return CoreUtilityTraceType.CONNECTED;
            case SUBNETWORK:
                return CoreUtilityTraceType.SUBNETWORK;
            case UPSTREAM:
                return CoreUtilityTraceType.UPSTREAM;
            case DOWNSTREAM:
                return CoreUtilityTraceType.DOWNSTREAM;
            case ISOLATION:
                return CoreUtilityTraceType.ISOLATION;
            case LOOPS:
                return CoreUtilityTraceType.LOOPS;
            case SHORTEST_PATH:
                return CoreUtilityTraceType.SHORTESTPATH;
        }
        throw new UnsupportedOperationException("Conversion from UtilityTraceType " + utilityTraceType + " to CoreUtilityTraceType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraversabilityScope to a UtilityTraversabilityScope.
     *
     * @param coreUtilityTraversabilityScope
     */
    public static UtilityTraversabilityScope convertToPublic(CoreUtilityTraversabilityScope coreUtilityTraversabilityScope) {
        // JUNCTIONSANDEDGES maps to JUNCTIONS_AND_EDGES. The single-kind scopes JUNCTIONS and
        // EDGES keep their names.
        switch (coreUtilityTraversabilityScope) {
            case JUNCTIONSANDEDGES:
                return UtilityTraversabilityScope.JUNCTIONS_AND_EDGES;
            case JUNCTIONS:
                return UtilityTraversabilityScope.JUNCTIONS;
            case EDGES:
                return UtilityTraversabilityScope.EDGES;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTraversabilityScope " + coreUtilityTraversabilityScope + " to UtilityTraversabilityScope not supported.");
    }

    /**
     * Converts the given UtilityTraversabilityScope to a CoreUtilityTraversabilityScope
     *
     * @param utilityTraversabilityScope
     */
    public static CoreUtilityTraversabilityScope convertToInternal(UtilityTraversabilityScope utilityTraversabilityScope) {
        // This is the inverse of convertToPublic above. The combined scope is the only case that
        // changes spelling.
        switch (utilityTraversabilityScope) {
            case JUNCTIONS_AND_EDGES:
                return CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES;
            case JUNCTIONS:
                return CoreUtilityTraversabilityScope.JUNCTIONS;
            case EDGES:
                return CoreUtilityTraversabilityScope.EDGES;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTraversabilityScope " + utilityTraversabilityScope + " to CoreUtilityTraversabilityScope not supported.");
    }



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

  /**
   * Null in, null out. The core table's object type picks the public subclass: a service or a
   * geodatabase feature table.
   */
  public static ArcGISFeatureTable convertToPublic(CoreArcGISFeatureTable coreArcGISFeatureTable) {
    ArcGISFeatureTable retVal = null;
    if (coreArcGISFeatureTable != null) {
      switch (coreArcGISFeatureTable.getObjectType()) {
        case SERVICEFEATURETABLE:
          retVal = ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable) coreArcGISFeatureTable);
          break;
        case GEODATABASEFEATURETABLE:
          retVal = GeodatabaseFeatureTable.createFromInternal(
              (CoreGeodatabaseFeatureTable) coreArcGISFeatureTable);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreArcGISFeatureTable " +
              coreArcGISFeatureTable + " to ArcGISFeatureTable is not supported.");
      }
    }
    return retVal;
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

  /**
   * Null in, null out. The core domain's object type picks the public subclass.
   */
  public static Domain convertToPublic(CoreDomain coreDomain) {
    Domain retVal = null;
    if (coreDomain != null) {
      switch (coreDomain.getObjectType()) {
        case CODEDVALUEDOMAIN:
          retVal = CodedValueDomain.createFromInternal((CoreCodedValueDomain) coreDomain);
          break;
        case INHERITEDDOMAIN:
          retVal = InheritedDomain.createFromInternal((CoreInheritedDomain) coreDomain);
          break;
        case RANGEDOMAIN:
          retVal = RangeDomain.createFromInternal((CoreRangeDomain) coreDomain);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDomain " + coreDomain +
              " to Domain is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. Only a stream service can be wrapped from the core object; a custom data
   * source has no wrapper to return and throws.
   */
  public static DynamicEntityDataSource convertToPublic(CoreDynamicEntityDataSource coreDynamicEntityDataSource) {
    DynamicEntityDataSource retVal = null;
    if (coreDynamicEntityDataSource != null) {
      switch (coreDynamicEntityDataSource.getObjectType()) {
        case ARCGISSTREAMSERVICE:
          retVal = ArcGISStreamService.createFromInternal((CoreArcGISStreamService) coreDynamicEntityDataSource);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDynamicEntityDataSource " +
              coreDynamicEntityDataSource + " to DynamicEntityDataSource is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. A feature edit result becomes a FeatureEditResult, a plain one an
   * EditResult.
   */
  public static EditResult convertToPublic(CoreEditResult coreEditResult) {
    EditResult retVal = null;
    if (coreEditResult != null) {
      switch (coreEditResult.getObjectType()) {
        case EDITRESULT:
          retVal = EditResult.createFromInternal(coreEditResult);
          break;
        case FEATUREEDITRESULT:
          retVal = FeatureEditResult.createFromInternal((CoreFeatureEditResult) coreEditResult);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreEditResult " + coreEditResult +
              " to EditResult is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core elevation source's object type picks the public subclass.
   */
  public static ElevationSource convertToPublic(CoreElevationSource coreElevationSource) {
    ElevationSource retVal = null;
    if (coreElevationSource != null) {
      switch (coreElevationSource.getObjectType()) {
        case ARCGISTILEDELEVATIONSOURCE:
          retVal = ArcGISTiledElevationSource.createFromInternal(
              (CoreArcGISTiledElevationSource) coreElevationSource);
          break;
        case RASTERELEVATIONSOURCE:
          retVal = RasterElevationSource.createFromInternal((CoreRasterElevationSource) coreElevationSource);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreElevationSource " +
              coreElevationSource + " to ElevationSource is not supported.");
      }
    }
    return retVal;
  }

  public static Envelope convertToPublic(CoreEnvelope coreEnvelope) {
    return Envelope.createFromInternal(coreEnvelope);
  }

  /**
   * Null in, null out. A core ArcGISFeature becomes an ArcGISFeature, any other core feature
   * a plain Feature.
   */
  public static Feature convertToPublic(CoreFeature coreFeature) {
    Feature retVal = null;
    if (coreFeature != null) {
      switch (coreFeature.getObjectType()) {
        case ARCGISFEATURE:
          retVal = ArcGISFeature.createFromInternal((CoreArcGISFeature) coreFeature);
          break;
        case FEATURE:
          retVal = Feature.createFromInternal(coreFeature);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreFeature " + coreFeature +
              " to Feature is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core feature reduction's object type picks the public subclass.
   */
  public static FeatureReduction convertToPublic(CoreFeatureReduction coreFeatureReduction) {
    FeatureReduction retVal = null;
    if (coreFeatureReduction != null) {
      switch (coreFeatureReduction.getObjectType()) {
        case CLUSTERINGFEATUREREDUCTION:
          retVal = ClusteringFeatureReduction.createFromInternal(
              (CoreClusteringFeatureReduction) coreFeatureReduction);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreFeatureReduction " +
              coreFeatureReduction + " to FeatureReduction is not supported.");
      }
    }
    return retVal;
  }

  public static FeatureSubtype convertToPublic(CoreFeatureSubtype coreFeatureSubtype) {
    return FeatureSubtype.createFromInternal(coreFeatureSubtype);
  }

  /**
   * Null in, null out. The core table's object type picks the public subclass, so a table held
   * only as CoreFeatureTable still comes back as its specific public type.
   */
  public static FeatureTable convertToPublic(CoreFeatureTable coreFeatureTable) {
    FeatureTable retVal = null;
    if (coreFeatureTable != null) {
      switch (coreFeatureTable.getObjectType()) {
        case SERVICEFEATURETABLE:
          retVal = ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable) coreFeatureTable);
          break;
        case GEODATABASEFEATURETABLE:
          retVal = GeodatabaseFeatureTable.createFromInternal((CoreGeodatabaseFeatureTable) coreFeatureTable);
          break;
        case FEATURECOLLECTIONTABLE:
          retVal = FeatureCollectionTable.createFromInternal((CoreFeatureCollectionTable) coreFeatureTable);
          break;
        case SHAPEFILEFEATURETABLE:
          retVal = ShapefileFeatureTable.createFromInternal((CoreShapefileFeatureTable) coreFeatureTable);
          break;
        case GEOPACKAGEFEATURETABLE:
          retVal = GeoPackageFeatureTable.createFromInternal((CoreGeoPackageFeatureTable) coreFeatureTable);
          break;
        case WFSFEATURETABLE:
          retVal = WfsFeatureTable.createFromInternal((CoreWFSFeatureTable) coreFeatureTable);
          break;
        case OGCFEATURECOLLECTIONTABLE:
          retVal = OgcFeatureCollectionTable.createFromInternal((CoreOGCFeatureCollectionTable) coreFeatureTable);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreFeatureTable " + coreFeatureTable +
              " to FeatureTable is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core fence parameters' object type picks the public subclass.
   */
  public static FenceParameters convertToPublic(CoreFenceParameters coreFenceParameters) {
    FenceParameters retVal = null;
    if (coreFenceParameters != null) {
      switch (coreFenceParameters.getObjectType()) {
        case FEATUREFENCEPARAMETERS:
          retVal = FeatureFenceParameters.createFromInternal((CoreFeatureFenceParameters) coreFenceParameters);
          break;
        case GRAPHICFENCEPARAMETERS:
          retVal = GraphicFenceParameters.createFromInternal((CoreGraphicFenceParameters) coreFenceParameters);
          break;
        case GRAPHICSOVERLAYFENCEPARAMETERS:
          retVal = GraphicsOverlayFenceParameters.createFromInternal(
              (CoreGraphicsOverlayFenceParameters) coreFenceParameters);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreFenceParameters " +
              coreFenceParameters + " to FenceParameters is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. A core map becomes an ArcGISMap and a core scene an ArcGISScene.
   */
  public static GeoModel convertToPublic(CoreGeoModel coreGeoModel) {
    GeoModel retVal = null;
    if (coreGeoModel != null) {
      switch (coreGeoModel.getObjectType()) {
        case MAP:
          retVal = ArcGISMap.createFromInternal((CoreMap) coreGeoModel);
          break;
        case SCENE:
          retVal = ArcGISScene.createFromInternal((CoreScene) coreGeoModel);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeoModel " + coreGeoModel +
              " to GeoModel is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core geometric effect's object type picks the public subclass.
   */
  public static GeometricEffect convertToPublic(CoreGeometricEffect coreGeometricEffect) {
    GeometricEffect retVal = null;
    if (coreGeometricEffect != null) {
      switch (coreGeometricEffect.getObjectType()) {
        case DASHGEOMETRICEFFECT:
          retVal = DashGeometricEffect.createFromInternal((CoreDashGeometricEffect) coreGeometricEffect);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeometricEffect " +
              coreGeometricEffect + " to GeometricEffect is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core geometry's object type picks the public subclass, so a geometry
   * held only as CoreGeometry still comes back as a Point, Envelope, Polyline, Polygon or
   * Multipoint.
   */
  public static Geometry convertToPublic(CoreGeometry coreGeometry) {
    Geometry retVal = null;
    if (coreGeometry != null) {
      switch (coreGeometry.getObjectType()) {
        case POINT:
          retVal = Point.createFromInternal((CorePoint) coreGeometry);
          break;
        case ENVELOPE:
          retVal = Envelope.createFromInternal((CoreEnvelope) coreGeometry);
          break;
        case POLYLINE:
          retVal = Polyline.createFromInternal((CorePolyline) coreGeometry);
          break;
        case POLYGON:
          retVal = Polygon.createFromInternal((CorePolygon) coreGeometry);
          break;
        case MULTIPOINT:
          retVal = Multipoint.createFromInternal((CoreMultipoint) coreGeometry);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeometry " + coreGeometry +
              " to Geometry is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core builder's object type picks the public builder subclass.
   */
  public static GeometryBuilder convertToPublic(CoreGeometryBuilder coreGeometryBuilder) {
    GeometryBuilder retVal = null;
    if (coreGeometryBuilder != null) {
      switch (coreGeometryBuilder.getObjectType()) {
        case POINTBUILDER:
          retVal = PointBuilder.createFromInternal((CorePointBuilder) coreGeometryBuilder);
          break;
        case ENVELOPEBUILDER:
          retVal = EnvelopeBuilder.createFromInternal((CoreEnvelopeBuilder) coreGeometryBuilder);
          break;
        case POLYLINEBUILDER:
          retVal = PolylineBuilder.createFromInternal((CorePolylineBuilder) coreGeometryBuilder);
          break;
        case POLYGONBUILDER:
          retVal = PolygonBuilder.createFromInternal((CorePolygonBuilder) coreGeometryBuilder);
          break;
        case MULTIPOINTBUILDER:
          retVal = MultipointBuilder.createFromInternal((CoreMultipointBuilder) coreGeometryBuilder);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeometryBuilder " +
              coreGeometryBuilder + " to GeometryBuilder is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core element's object type picks the public subclass: geometry, part,
   * vertex or mid-vertex.
   */
  public static GeometryEditorElement convertToPublic(CoreGeometryEditorElement coreGeometryEditorElement) {
    GeometryEditorElement retVal = null;
    if (coreGeometryEditorElement != null) {
      switch (coreGeometryEditorElement.getObjectType()) {
        case GEOMETRYEDITORGEOMETRY:
          retVal = GeometryEditorGeometry.createFromInternal((CoreGeometryEditorGeometry) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORPART:
          retVal = GeometryEditorPart.createFromInternal((CoreGeometryEditorPart) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORVERTEX:
          retVal = GeometryEditorVertex.createFromInternal((CoreGeometryEditorVertex) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORMIDVERTEX:
          retVal = GeometryEditorMidVertex.createFromInternal(
              (CoreGeometryEditorMidVertex) coreGeometryEditorElement);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeometryEditorElement " +
              coreGeometryEditorElement + " to GeometryEditorElement is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core tool's object type picks the public tool subclass.
   */
  public static GeometryEditorTool convertToPublic(CoreGeometryEditorTool coreGeometryEditorTool) {
    GeometryEditorTool retVal = null;
    if (coreGeometryEditorTool != null) {
      switch (coreGeometryEditorTool.getObjectType()) {
        case VERTEXTOOL:
          retVal = VertexTool.createFromInternal((CoreVertexTool) coreGeometryEditorTool);
          break;
        case FREEHANDTOOL:
          retVal = FreehandTool.createFromInternal((CoreFreehandTool) coreGeometryEditorTool);
          break;
        case SHAPETOOL:
          retVal = ShapeTool.createFromInternal((CoreShapeTool) coreGeometryEditorTool);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeometryEditorTool " +
              coreGeometryEditorTool + " to GeometryEditorTool is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core parameter's object type picks the public parameter subclass.
   */
  public static GeoprocessingParameter convertToPublic(CoreGeoprocessingParameter coreGeoprocessingParameter) {
    GeoprocessingParameter retVal = null;
    if (coreGeoprocessingParameter != null) {
      switch (coreGeoprocessingParameter.getObjectType()) {
        case GEOPROCESSINGBOOLEAN:
          retVal = GeoprocessingBoolean.createFromInternal((CoreGeoprocessingBoolean) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDATAFILE:
          retVal = GeoprocessingDataFile.createFromInternal((CoreGeoprocessingDataFile) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDATE:
          retVal = GeoprocessingDate.createFromInternal((CoreGeoprocessingDate) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDOUBLE:
          retVal = GeoprocessingDouble.createFromInternal((CoreGeoprocessingDouble) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGFEATURES:
          retVal = GeoprocessingFeatures.createFromInternal((CoreGeoprocessingFeatures) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGLINEARUNIT:
          retVal = GeoprocessingLinearUnit.createFromInternal(
              (CoreGeoprocessingLinearUnit) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGLONG:
          retVal = GeoprocessingLong.createFromInternal((CoreGeoprocessingLong) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGMULTIVALUE:
          retVal = GeoprocessingMultiValue.createFromInternal(
              (CoreGeoprocessingMultiValue) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGRASTER:
          retVal = GeoprocessingRaster.createFromInternal((CoreGeoprocessingRaster) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGSTRING:
          retVal = GeoprocessingString.createFromInternal((CoreGeoprocessingString) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGUNKNOWNPARAMETER:
          retVal = GeoprocessingUnknownParameter.createFromInternal(
              (CoreGeoprocessingUnknownParameter) coreGeoprocessingParameter);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameter " +
              coreGeoprocessingParameter + " to GeoprocessingParameter is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core geotrigger's object type picks the public subclass.
   */
  public static Geotrigger convertToPublic(CoreGeotrigger coreGeotrigger) {
    Geotrigger retVal = null;
    if (coreGeotrigger != null) {
      switch (coreGeotrigger.getObjectType()) {
        case FENCEGEOTRIGGER:
          retVal = FenceGeotrigger.createFromInternal((CoreFenceGeotrigger) coreGeotrigger);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeotrigger " + coreGeotrigger +
              " to Geotrigger is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core feed's object type picks the public subclass.
   */
  public static GeotriggerFeed convertToPublic(CoreGeotriggerFeed coreGeotriggerFeed) {
    GeotriggerFeed retVal = null;
    if (coreGeotriggerFeed != null) {
      switch (coreGeotriggerFeed.getObjectType()) {
        case LOCATIONGEOTRIGGERFEED:
          retVal = LocationGeotriggerFeed.createFromInternal((CoreLocationGeotriggerFeed) coreGeotriggerFeed);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeotriggerFeed " + coreGeotriggerFeed +
              " to GeotriggerFeed is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core notification info's object type picks the public subclass.
   */
  public static GeotriggerNotificationInfo convertToPublic(
      CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
    GeotriggerNotificationInfo retVal = null;
    if (coreGeotriggerNotificationInfo != null) {
      switch (coreGeotriggerNotificationInfo.getObjectType()) {
        case FENCEGEOTRIGGERNOTIFICATIONINFO:
          retVal = FenceGeotriggerNotificationInfo.createFromInternal(
              (CoreFenceGeotriggerNotificationInfo) coreGeotriggerNotificationInfo);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreGeotriggerNotificationInfo " +
              coreGeotriggerNotificationInfo + " to GeotriggerNotificationInfo is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core id info's object type picks the public subclass; a plain id info
   * stays an IdInfo.
   */
  public static IdInfo convertToPublic(CoreIdInfo coreIdInfo) {
    IdInfo retVal = null;
    if (coreIdInfo != null) {
      switch (coreIdInfo.getObjectType()) {
        case IDINFO:
          retVal = IdInfo.createFromInternal(coreIdInfo);
          break;
        case MAPSERVICELAYERIDINFO:
          retVal = MapServiceLayerIdInfo.createFromInternal((CoreMapServiceLayerIdInfo) coreIdInfo);
          break;
        case FEATURESERVICELAYERIDINFO:
          retVal = FeatureServiceLayerIdInfo.createFromInternal((CoreFeatureServiceLayerIdInfo) coreIdInfo);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreIdInfo " + coreIdInfo +
              " to IdInfo is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. A core item becomes a PortalItem or a LocalItem by its object type.
   */
  public static Item convertToPublic(CoreItem coreItem) {
    Item retVal = null;
    if (coreItem != null) {
      switch (coreItem.getObjectType()) {
        case PORTALITEM:
          retVal = PortalItem.createFromInternal((CorePortalItem) coreItem);
          break;
        case LOCALITEM:
          retVal = LocalItem.createFromInternal((CoreLocalItem) coreItem);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreItem " + coreItem +
              " to Item is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core job's object type picks the public job subclass.
   */
  public static Job convertToPublic(CoreJob coreJob) {
    Job retVal = null;
    if (coreJob != null) {
      switch (coreJob.getObjectType()) {
        case GENERATEGEODATABASEJOB:
          retVal = GenerateGeodatabaseJob.createFromInternal((CoreGenerateGeodatabaseJob) coreJob);
          break;
        case SYNCGEODATABASEJOB:
          retVal = SyncGeodatabaseJob.createFromInternal((CoreSyncGeodatabaseJob) coreJob);
          break;
        case EXPORTTILECACHEJOB:
          retVal = ExportTileCacheJob.createFromInternal((CoreExportTileCacheJob) coreJob);
          break;
        case ESTIMATETILECACHESIZEJOB:
          retVal = EstimateTileCacheSizeJob.createFromInternal((CoreEstimateTileCacheSizeJob) coreJob);
          break;
        case GEOPROCESSINGJOB:
          retVal = GeoprocessingJob.createFromInternal((CoreGeoprocessingJob) coreJob);
          break;
        case GENERATEOFFLINEMAPJOB:
          retVal = GenerateOfflineMapJob.createFromInternal((CoreGenerateOfflineMapJob) coreJob);
          break;
        case EXPORTVECTORTILESJOB:
          retVal = ExportVectorTilesJob.createFromInternal((CoreExportVectorTilesJob) coreJob);
          break;
        case OFFLINEMAPSYNCJOB:
          retVal = OfflineMapSyncJob.createFromInternal((CoreOfflineMapSyncJob) coreJob);
          break;
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          retVal = DownloadPreplannedOfflineMapJob.createFromInternal((CoreDownloadPreplannedOfflineMapJob) coreJob);
          break;
        case UTILITYNETWORKVALIDATIONJOB:
          retVal = UtilityNetworkValidationJob.createFromInternal((CoreUtilityNetworkValidationJob) coreJob);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreJob " + coreJob +
              " to Job is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core node's object type picks the public node subclass.
   */
  public static KmlNode convertToPublic(CoreKMLNode coreKMLNode) {
    KmlNode retVal = null;
    if (coreKMLNode != null) {
      switch (coreKMLNode.getObjectType()) {
        case KMLDOCUMENT:
          retVal = KmlDocument.createFromInternal((CoreKMLDocument) coreKMLNode);
          break;
        case KMLFOLDER:
          retVal = KmlFolder.createFromInternal((CoreKMLFolder) coreKMLNode);
          break;
        case KMLNETWORKLINK:
          retVal = KmlNetworkLink.createFromInternal((CoreKMLNetworkLink) coreKMLNode);
          break;
        case KMLPLACEMARK:
          retVal = KmlPlacemark.createFromInternal((CoreKMLPlacemark) coreKMLNode);
          break;
        case KMLPHOTOOVERLAY:
          retVal = KmlPhotoOverlay.createFromInternal((CoreKMLPhotoOverlay) coreKMLNode);
          break;
        case KMLGROUNDOVERLAY:
          retVal = KmlGroundOverlay.createFromInternal((CoreKMLGroundOverlay) coreKMLNode);
          break;
        case KMLSCREENOVERLAY:
          retVal = KmlScreenOverlay.createFromInternal((CoreKMLScreenOverlay) coreKMLNode);
          break;
        case KMLTOUR:
          retVal = KmlTour.createFromInternal((CoreKMLTour) coreKMLNode);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreKMLNode " + coreKMLNode +
              " to KmlNode is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core expression's object type picks the public expression subclass.
   */
  public static LabelExpression convertToPublic(CoreLabelExpression coreLabelExpression) {
    LabelExpression retVal = null;
    if (coreLabelExpression != null) {
      switch (coreLabelExpression.getObjectType()) {
        case ARCADELABELEXPRESSION:
          retVal = ArcadeLabelExpression.createFromInternal((CoreArcadeLabelExpression) coreLabelExpression);
          break;
        case SIMPLELABELEXPRESSION:
          retVal = SimpleLabelExpression.createFromInternal((CoreSimpleLabelExpression) coreLabelExpression);
          break;
        case WEBMAPLABELEXPRESSION:
          retVal = WebmapLabelExpression.createFromInternal((CoreWebmapLabelExpression) coreLabelExpression);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreLabelExpression " +
              coreLabelExpression + " to LabelExpression is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core layer's object type picks the public layer subclass, so a layer
   * held only as CoreLayer comes back as its specific public type.
   */
  public static Layer convertToPublic(CoreLayer coreLayer) {
    Layer retVal = null;
    if (coreLayer != null) {
      switch (coreLayer.getObjectType()) {
        case ANNOTATIONLAYER:
          retVal = AnnotationLayer.createFromInternal((CoreAnnotationLayer) coreLayer);
          break;
        case ARCGISMAPIMAGELAYER:
          retVal = ArcGISMapImageLayer.createFromInternal((CoreArcGISMapImageLayer) coreLayer);
          break;
        case ARCGISSCENELAYER:
          retVal = ArcGISSceneLayer.createFromInternal((CoreArcGISSceneLayer) coreLayer);
          break;
        case ARCGISTILEDLAYER:
          retVal = ArcGISTiledLayer.createFromInternal((CoreArcGISTiledLayer) coreLayer);
          break;
        case ARCGISVECTORTILEDLAYER:
          retVal = ArcGISVectorTiledLayer.createFromInternal((CoreArcGISVectorTiledLayer) coreLayer);
          break;
        case BINGMAPSLAYER:
          retVal = BingMapsLayer.createFromInternal((CoreBingMapsLayer) coreLayer);
          break;
        case DIMENSIONLAYER:
          retVal = DimensionLayer.createFromInternal((CoreDimensionLayer) coreLayer);
          break;
        case DYNAMICENTITYLAYER:
          retVal = DynamicEntityLayer.createFromInternal((CoreDynamicEntityLayer) coreLayer);
          break;
        case ENCLAYER:
          retVal = EncLayer.createFromInternal((CoreENCLayer) coreLayer);
          break;
        case FEATURECOLLECTIONLAYER:
          retVal = FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer) coreLayer);
          break;
        case FEATURELAYER:
          retVal = FeatureLayer.createFromInternal((CoreFeatureLayer) coreLayer);
          break;
        case GROUPLAYER:
          retVal = GroupLayer.createFromInternal((CoreGroupLayer) coreLayer);
          break;
        case IMAGETILEDLAYER:
        case SERVICEIMAGETILEDLAYER:
          // Both are only made by subclasses written outside this package, which register their
          // wrapper with ImageTiledLayer when constructed.
          retVal = ImageTiledLayer.createFromInternal((CoreImageTiledLayer) coreLayer);
          break;
        case INTEGRATEDMESHLAYER:
          retVal = IntegratedMeshLayer.createFromInternal((CoreIntegratedMeshLayer) coreLayer);
          break;
        case KMLLAYER:
          retVal = KmlLayer.createFromInternal((CoreKMLLayer) coreLayer);
          break;
        case MOBILEBASEMAPLAYER:
          retVal = MobileBasemapLayer.createFromInternal((CoreMobileBasemapLayer) coreLayer);
          break;
        case OGC3DTILESLAYER:
          retVal = Ogc3DTilesLayer.createFromInternal((CoreOGC3DTilesLayer) coreLayer);
          break;
        case OPENSTREETMAPLAYER:
          retVal = OpenStreetMapLayer.createFromInternal((CoreOpenStreetMapLayer) coreLayer);
          break;
        case POINTCLOUDLAYER:
          retVal = PointCloudLayer.createFromInternal((CorePointCloudLayer) coreLayer);
          break;
        case RASTERLAYER:
          retVal = RasterLayer.createFromInternal((CoreRasterLayer) coreLayer);
          break;
        case SUBTYPEFEATURELAYER:
          retVal = SubtypeFeatureLayer.createFromInternal((CoreSubtypeFeatureLayer) coreLayer);
          break;
        case UNKNOWNLAYER:
          retVal = UnknownLayer.createFromInternal((CoreUnknownLayer) coreLayer);
          break;
        case UNSUPPORTEDLAYER:
          retVal = UnsupportedLayer.createFromInternal(coreLayer);
          break;
        case WEBTILEDLAYER:
          retVal = WebTiledLayer.createFromInternal((CoreWebTiledLayer) coreLayer);
          break;
        case WMSLAYER:
          retVal = WmsLayer.createFromInternal((CoreWMSLayer) coreLayer);
          break;
        case WMTSLAYER:
          retVal = WmtsLayer.createFromInternal((CoreWMTSLayer) coreLayer);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreLayer " + coreLayer +
              " to Layer is not supported.");
      }
    }
    return retVal;
  }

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

    /**
     * Null in, null out. A core multipart is either a polygon or a polyline, picked by its object
     * type.
     */
    public static Multipart convertToPublic(CoreMultipart coreMultipart) {
        Multipart retVal = null;
        if (coreMultipart != null) {
            switch (coreMultipart.getObjectType()) {
                case POLYGON:
                    retVal = Polygon.createFromInternal((CorePolygon) coreMultipart);
                    break;
                case POLYLINE:
                    retVal = Polyline.createFromInternal((CorePolyline) coreMultipart);
                    break;
                default:
                    throw new UnsupportedOperationException("Conversion from CoreMultipart " + coreMultipart
                            + " to Multipart is not supported.");
            }
        }
        return retVal;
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

  public static Point convertToPublic(CorePoint corePoint) {
    return Point.createFromInternal(corePoint);
  }

  public static Polygon convertToPublic(CorePolygon corePolygon) {
    return Polygon.createFromInternal(corePolygon);
  }

  public static Polyline convertToPublic(CorePolyline corePolyline) {
    return Polyline.createFromInternal(corePolyline);
  }

  /**
   * Null in, null out. The core popup element's object type picks the public subclass.
   */
  public static PopupElement convertToPublic(CorePopupElement corePopupElement) {
    PopupElement retVal = null;
    if (corePopupElement != null) {
      switch (corePopupElement.getObjectType()) {
        case TEXTPOPUPELEMENT:
          retVal = TextPopupElement.createFromInternal((CoreTextPopupElement) corePopupElement);
          break;
        case FIELDSPOPUPELEMENT:
          retVal = FieldsPopupElement.createFromInternal((CoreFieldsPopupElement) corePopupElement);
          break;
        case MEDIAPOPUPELEMENT:
          retVal = MediaPopupElement.createFromInternal((CoreMediaPopupElement) corePopupElement);
          break;
        case ATTACHMENTSPOPUPELEMENT:
          retVal = AttachmentsPopupElement.createFromInternal((CoreAttachmentsPopupElement) corePopupElement);
          break;
        case EXPRESSIONPOPUPELEMENT:
          retVal = ExpressionPopupElement.createFromInternal((CoreExpressionPopupElement) corePopupElement);
          break;
        case RELATIONSHIPPOPUPELEMENT:
          retVal = RelationshipPopupElement.createFromInternal((CoreRelationshipPopupElement) corePopupElement);
          break;
        case UNSUPPORTEDPOPUPELEMENT:
          retVal = UnsupportedPopupElement.createFromInternal((CoreUnsupportedPopupElement) corePopupElement);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CorePopupElement " + corePopupElement +
              " to PopupElement is not supported.");
      }
    }
    return retVal;
  }

  public static Portal convertToPublic(CorePortal corePortal) {
    return Portal.createFromInternal(corePortal);
  }

  public static PortalItem convertToPublic(CorePortalItem corePortalItem) {
    return PortalItem.createFromInternal(corePortalItem);
  }

  /**
   * Null in, null out. The core raster's object type picks the public subclass; a plain raster
   * stays a Raster.
   */
  public static Raster convertToPublic(CoreRaster coreRaster) {
    Raster retVal = null;
    if (coreRaster != null) {
      switch (coreRaster.getObjectType()) {
        case RASTER:
          retVal = Raster.createFromInternal(coreRaster);
          break;
        case MOSAICDATASETRASTER:
          retVal = MosaicDatasetRaster.createFromInternal((CoreMosaicDatasetRaster) coreRaster);
          break;
        case GEOPACKAGERASTER:
          retVal = GeoPackageRaster.createFromInternal((CoreGeoPackageRaster) coreRaster);
          break;
        case IMAGESERVICERASTER:
          retVal = ImageServiceRaster.createFromInternal((CoreImageServiceRaster) coreRaster);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreRaster " + coreRaster +
              " to Raster is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core renderer's object type picks the public renderer subclass.
   */
  public static Renderer convertToPublic(CoreRenderer coreRenderer) {
    Renderer retVal = null;
    if (coreRenderer != null) {
      switch (coreRenderer.getObjectType()) {
        case CLASSBREAKSRENDERER:
          retVal = ClassBreaksRenderer.createFromInternal((CoreClassBreaksRenderer) coreRenderer);
          break;
        case DICTIONARYRENDERER:
          retVal = DictionaryRenderer.createFromInternal((CoreDictionaryRenderer) coreRenderer);
          break;
        case SIMPLERENDERER:
          retVal = SimpleRenderer.createFromInternal((CoreSimpleRenderer) coreRenderer);
          break;
        case UNIQUEVALUERENDERER:
          retVal = UniqueValueRenderer.createFromInternal((CoreUniqueValueRenderer) coreRenderer);
          break;
        case UNSUPPORTEDRENDERER:
          retVal = UnsupportedRenderer.createFromInternal((CoreUnsupportedRenderer) coreRenderer);
          break;
        case HEATMAPRENDERER:
          retVal = HeatmapRenderer.createFromInternal((CoreHeatmapRenderer) coreRenderer);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreRenderer " + coreRenderer +
              " to Renderer is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core segment's object type picks the public segment subclass.
   */
  public static Segment convertToPublic(CoreSegment coreSegment) {
    Segment retVal = null;
    if (coreSegment != null) {
      switch (coreSegment.getObjectType()) {
        case LINESEGMENT:
          retVal = LineSegment.createFromInternal((CoreLineSegment) coreSegment);
          break;
        case CUBICBEZIERSEGMENT:
          retVal = CubicBezierSegment.createFromInternal((CoreCubicBezierSegment) coreSegment);
          break;
        case ELLIPTICARCSEGMENT:
          retVal = EllipticArcSegment.createFromInternal((CoreEllipticArcSegment) coreSegment);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreSegment " + coreSegment +
              " to Segment is not supported.");
      }
    }
    return retVal;
  }

  public static ServiceGeodatabase convertToPublic(CoreServiceGeodatabase coreServiceGeodatabase) {
    return ServiceGeodatabase.createFromInternal(coreServiceGeodatabase);
  }

  public static SimpleLineSymbol convertToPublic(CoreSimpleLineSymbol coreSimpleLineSymbol) {
    return SimpleLineSymbol.createFromInternal(coreSimpleLineSymbol);
  }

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

  public static TileCache convertToPublic(CoreTileCache coreTileCache) {
    return TileCache.createFromInternal(coreTileCache);
  }

  /**
   * Null in, null out. The core unit's object type picks a linear, angular or area unit.
   */
  public static Unit convertToPublic(CoreUnit coreUnit) {
    Unit retVal = null;
    if (coreUnit != null) {
      switch (coreUnit.getObjectType()) {
        case LINEARUNIT:
          retVal = LinearUnit.createFromInternal((CoreLinearUnit) coreUnit);
          break;
        case ANGULARUNIT:
          retVal = AngularUnit.createFromInternal((CoreAngularUnit) coreUnit);
          break;
        case AREAUNIT:
          retVal = AreaUnit.createFromInternal((CoreAreaUnit) coreUnit);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreUnit " + coreUnit +
              " to Unit is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. Every trace condition the core reports is a conditional expression, so this
   * hands over to the conditional expression overload.
   */
  public static UtilityTraceCondition convertToPublic(CoreUtilityTraceCondition coreUtilityTraceCondition) {
    UtilityTraceCondition retVal = null;
    if (coreUtilityTraceCondition != null) {
      switch (coreUtilityTraceCondition.getObjectType()) {
        case UTILITYNETWORKATTRIBUTECOMPARISON:
        case UTILITYCATEGORYCOMPARISON:
        case UTILITYTRACEANDCONDITION:
        case UTILITYTRACEORCONDITION:
          retVal = convertToPublic((CoreUtilityTraceConditionalExpression) coreUtilityTraceCondition);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreUtilityTraceCondition " +
              coreUtilityTraceCondition + " to UtilityTraceCondition is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core expression's object type picks the comparison or the AND / OR
   * condition subclass.
   */
  public static UtilityTraceConditionalExpression convertToPublic(
      CoreUtilityTraceConditionalExpression coreUtilityTraceConditionalExpression) {
    UtilityTraceConditionalExpression retVal = null;
    if (coreUtilityTraceConditionalExpression != null) {
      switch (coreUtilityTraceConditionalExpression.getObjectType()) {
        case UTILITYNETWORKATTRIBUTECOMPARISON:
          retVal = UtilityNetworkAttributeComparison.createFromInternal(
              (CoreUtilityNetworkAttributeComparison) coreUtilityTraceConditionalExpression);
          break;
        case UTILITYCATEGORYCOMPARISON:
          retVal = UtilityCategoryComparison.createFromInternal(
              (CoreUtilityCategoryComparison) coreUtilityTraceConditionalExpression);
          break;
        case UTILITYTRACEANDCONDITION:
          retVal = UtilityTraceAndCondition.createFromInternal(
              (CoreUtilityTraceAndCondition) coreUtilityTraceConditionalExpression);
          break;
        case UTILITYTRACEORCONDITION:
          retVal = UtilityTraceOrCondition.createFromInternal(
              (CoreUtilityTraceOrCondition) coreUtilityTraceConditionalExpression);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreUtilityTraceConditionalExpression " +
              coreUtilityTraceConditionalExpression + " to UtilityTraceConditionalExpression is not supported.");
      }
    }
    return retVal;
  }

  /**
   * Null in, null out. The core result's object type picks the element, function or geometry
   * result subclass.
   */
  public static UtilityTraceResult convertToPublic(CoreUtilityTraceResult coreUtilityTraceResult) {
    UtilityTraceResult retVal = null;
    if (coreUtilityTraceResult != null) {
      switch (coreUtilityTraceResult.getObjectType()) {
        case UTILITYELEMENTTRACERESULT:
          retVal = UtilityElementTraceResult.createFromInternal((CoreUtilityElementTraceResult) coreUtilityTraceResult);
          break;
        case UTILITYFUNCTIONTRACERESULT:
          retVal = UtilityFunctionTraceResult.createFromInternal(
              (CoreUtilityFunctionTraceResult) coreUtilityTraceResult);
          break;
        case UTILITYGEOMETRYTRACERESULT:
          retVal = UtilityGeometryTraceResult.createFromInternal(
              (CoreUtilityGeometryTraceResult) coreUtilityTraceResult);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreUtilityTraceResult " +
              coreUtilityTraceResult + " to UtilityTraceResult is not supported.");
      }
    }
    return retVal;
  }

  public static Viewpoint convertToPublic(CoreViewpoint coreViewpoint) {
    return Viewpoint.createFromInternal(coreViewpoint);
  }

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
