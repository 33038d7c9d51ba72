package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.internal.jni.CorePreplannedPackagingStatus;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;

/**
 * Converts types, among them portal item types, preplanned packaging statuses and preplanned
 * scheduled update options, between their public and internal forms.
 */
public final class CoreTypeConverterUtil {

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
}
