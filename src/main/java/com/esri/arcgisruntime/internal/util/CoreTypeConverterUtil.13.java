package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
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

/**
 * Converts between internal core enum values and their public API counterparts.
 */
public final class CoreTypeConverterUtil {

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
}
