package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CorePopupStringFieldOption;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.portal.PortalItem.Access;
import com.esri.arcgisruntime.portal.PortalItem.Type;

/*
 * Static helpers that map public API enums to their internal core counterparts and back, for
 * popup string field options, portal access levels and portal item types. Each helper throws
 * UnsupportedOperationException for any value it does not recognise.
 */
public final class CoreTypeConverterUtil {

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

}
