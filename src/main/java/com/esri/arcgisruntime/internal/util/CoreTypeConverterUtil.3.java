package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;

/**
 * Static methods that convert between public API enums and their internal core counterparts.
 */
public final class CoreTypeConverterUtil {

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
}
