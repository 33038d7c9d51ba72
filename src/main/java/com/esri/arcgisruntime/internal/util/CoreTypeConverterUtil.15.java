package com.esri.arcgisruntime.internal.util;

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
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

/**
 * Static methods that convert between internal core enum values and their public equivalents for offline map
 * options, pansharpening, pixel types, popups and related settings.
 */
public final class CoreTypeConverterUtil {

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

}
