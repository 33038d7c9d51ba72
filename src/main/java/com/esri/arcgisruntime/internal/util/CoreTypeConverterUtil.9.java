package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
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
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorMode;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.symbology.TextSymbol;

/**
 * Static methods that convert values between public API enums and their internal core counterparts,
 * in both directions.
 */
public final class CoreTypeConverterUtil {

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

}
