package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CoreMosaicMethod;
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
import com.esri.arcgisruntime.raster.MosaicMethod;
import com.esri.arcgisruntime.raster.MosaicOperation;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability;

/**
 * Holds conversion methods that map public and internal enum types in both directions.
 */
public final class CoreTypeConverterUtil {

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
}
