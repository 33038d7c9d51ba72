package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.LicenseStatus;
import com.esri.arcgisruntime.LicenseType;
import com.esri.arcgisruntime.arcgisservices.LabelingPlacement;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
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
import java.util.EnumSet;
import java.util.List;

// Static converters that map public API enums and flag values to their internal core counterparts,
// and back again.
public final class CoreTypeConverterUtil {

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

}
