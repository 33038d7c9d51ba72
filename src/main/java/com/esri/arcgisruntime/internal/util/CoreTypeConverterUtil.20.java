package com.esri.arcgisruntime.internal.util;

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

/**
 * Static helpers that convert enum values between the public API types and their internal core counterparts.
 */
public final class CoreTypeConverterUtil {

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
}
