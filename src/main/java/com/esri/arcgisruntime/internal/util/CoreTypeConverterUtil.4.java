package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle;
import com.esri.arcgisruntime.internal.jni.CoreCacheStorageFormat;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.BasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.realtime.ConnectionStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

// Static conversion methods that map public API enums to their internal core counterparts and back.
public final class CoreTypeConverterUtil {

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
}
