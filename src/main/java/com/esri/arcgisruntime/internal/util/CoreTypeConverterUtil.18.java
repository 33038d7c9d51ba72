package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode;
import com.esri.arcgisruntime.internal.jni.CorePresetColorRampType;
import com.esri.arcgisruntime.internal.jni.CoreQueryFeatureFields;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipCardinality;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipRole;
import com.esri.arcgisruntime.internal.jni.CoreRendererClassificationMethod;
import com.esri.arcgisruntime.internal.jni.CoreRendererNormalizationType;
import com.esri.arcgisruntime.internal.jni.CoreReturnLayerAttachmentOption;
import com.esri.arcgisruntime.internal.jni.CoreRotationType;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.RotationType;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode;

/*
 * Static helpers that translate enum values between the public API types and
 * their internal core counterparts, in both directions.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a {@link
   * com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption}
   * to an equivalent {@link com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption}
   *
   * @param preplannedScheduledUpdatesOption the input instance of
   * PreplannedScheduledUpdatesOption to convert
   * @return an equivalent instance of CorePreplannedScheduledUpdatesOption
   */
  public static CorePreplannedScheduledUpdatesOption convertToInternal(
      PreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption) {
    // A null argument throws NullPointerException at this switch, because switching on an enum
    // reads its ordinal, so the default branch never handles null. Every converter in this class
    // behaves the same way.
    switch (preplannedScheduledUpdatesOption) {
      case NO_UPDATES:
        return CorePreplannedScheduledUpdatesOption.NOUPDATES;
      case DOWNLOAD_ALL_UPDATES:
        return CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES;
      default:
        // This is reached only when PreplannedScheduledUpdatesOption has a constant with no case
        // above. Adding a constant to that enum needs a matching case here, or calls with it fail
        // at run time rather than at compile time.
        throw new UnsupportedOperationException("Conversion from PreplannedScheduledUpdatesOption "
                + preplannedScheduledUpdatesOption + " to CorePreplannedScheduledUpdatesOption not supported.");
    }
  }

  /**
   * Converts a {@link com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode}
   * to an equivalent {@link com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode}
   *
   * @param corePreplannedUpdateMode the input instance of CorePreplannedUpdateMode to
   * convert
   * @return an equivalent instance of PreplannedUpdateMode
   */
  public static PreplannedUpdateMode convertToPublic(CorePreplannedUpdateMode corePreplannedUpdateMode) {
    // This must stay the exact inverse of convertToInternal(PreplannedUpdateMode). All four
    // constants map one to one, so converting to internal and back returns the original value.
    switch (corePreplannedUpdateMode) {
      case NOUPDATES:
        return PreplannedUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES:
        return PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      case DOWNLOADSCHEDULEDUPDATES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES;
      case DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
      // This is reached for any CorePreplannedUpdateMode constant not listed above. A new core
      // mode needs a case here and in the reverse method, or the two stop being inverses.
      default:
        throw new UnsupportedOperationException("Conversion from CorePreplannedUpdateMode "
                + corePreplannedUpdateMode + " to PreplannedUpdateMode not supported.");
    }
  }

  /**
   * Converts a {@link com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode}
   * to an equivalent {@link com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode}
   *
   * @param preplannedUpdateMode the input instance of PreplannedUpdateMode to convert
   * @return an equivalent instance of CorePreplannedUpdateMode
   */
  public static CorePreplannedUpdateMode convertToInternal(PreplannedUpdateMode preplannedUpdateMode) {
    // Each core name is the public name with the underscores removed. For example,
    // DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES becomes
    // DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES. Keep that rule when adding cases so both
    // directions stay in step.
    switch (preplannedUpdateMode) {
      case NO_UPDATES:
        return CorePreplannedUpdateMode.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES:
        return CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES;
      case DOWNLOAD_SCHEDULED_UPDATES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES;
      case DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
      // This is reached only for a PreplannedUpdateMode constant without a case above. The
      // exception message carries the offending value.
      default:
        throw new UnsupportedOperationException("Conversion from PreplannedUpdateMode "
                + preplannedUpdateMode + " to CorePreplannedUpdateMode not supported.");
    }
  }

  /**
   * Converts a {@link CorePresetColorRampType}
   * to an equivalent {@link ColorRamp.PresetType}
   *
   * @param corePresetColorRampType the input instance of CorePresetColorRampType to convert
   * @return an equivalent instance of PresetType
   */
  public static ColorRamp.PresetType convertToPublic(CorePresetColorRampType corePresetColorRampType) {
    // The overloads of convertToPublic differ only by parameter type. A literal null argument does
    // not compile because the call is ambiguous, while a null held in a typed variable picks this
    // overload and then throws at the switch.
    switch (corePresetColorRampType) {
      case NONE:
        return ColorRamp.PresetType.NONE;
      case ELEVATION:
        return ColorRamp.PresetType.ELEVATION;
      case DEMSCREEN:
        return ColorRamp.PresetType.DEM_SCREEN;
      case DEMLIGHT:
        return ColorRamp.PresetType.DEM_LIGHT;
      // This is reached for a CorePresetColorRampType constant other than the four listed. It
      // throws instead of falling back to NONE, so an unknown ramp type is never silently shown as
      // no preset.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CorePresetColorRampType "
                + corePresetColorRampType
                + " to ColorRamp.PresetType not supported.");
    }
  }

  /**
   * Converts a {@link ColorRamp.PresetType} to an equivalent {@link CorePresetColorRampType}
   *
   * @param presetType the input instance of PresetType to convert
   * @return an equivalent instance of CorePresetColorRampType
   */
  public static CorePresetColorRampType convertToInternal(ColorRamp.PresetType presetType) {
    // The case labels are bare constant names of ColorRamp.PresetType, as a Java enum switch
    // requires. Their order has no effect because every case returns.
    switch (presetType) {
      case NONE:
        return CorePresetColorRampType.NONE;
      case ELEVATION:
        return CorePresetColorRampType.ELEVATION;
      case DEM_SCREEN:
        return CorePresetColorRampType.DEMSCREEN;
      case DEM_LIGHT:
        return CorePresetColorRampType.DEMLIGHT;
      // This is reached only for a PresetType constant without a case above. Keep it matched with
      // the four cases in convertToPublic(CorePresetColorRampType).
      default:
        throw new UnsupportedOperationException(
            "Conversion from ColorRamp.PresetType "
                + presetType
                + " to CorePresetColorRampType not supported.");
    }
  }

  /**
   * Converts a {@link CoreQueryFeatureFields} to an equivalent {@link com.esri.arcgisruntime.data.ServiceFeatureTable.QueryFeatureFields}
   *
   * @param coreQueryFeatureFields the input instance of CoreQueryFeatureFields to convert
   * @return an equivalent instance of ServiceFeatureTable.QueryFeatureFields
   */
  public static ServiceFeatureTable.QueryFeatureFields convertToPublic(CoreQueryFeatureFields coreQueryFeatureFields) {
    // The three field modes map one to one with convertToInternal(QueryFeatureFields), for example
    // LOADALL to LOAD_ALL and back.
    switch (coreQueryFeatureFields) {
      case IDSONLY:
        return ServiceFeatureTable.QueryFeatureFields.IDS_ONLY;
      case MINIMUM:
        return ServiceFeatureTable.QueryFeatureFields.MINIMUM;
      case LOADALL:
        return ServiceFeatureTable.QueryFeatureFields.LOAD_ALL;
      // An unmapped CoreQueryFeatureFields value throws here rather than defaulting to a smaller
      // or larger field set.
      default:
        throw new UnsupportedOperationException("Conversion from CoreQueryFeatureFields "
                + coreQueryFeatureFields + " to ServiceFeatureTable.QueryFeatureFields not supported.");
    }
  }

  /**
   * Converts a {@link ServiceFeatureTable.QueryFeatureFields} to an equivalent {@link CoreQueryFeatureFields}
   *
   * @param queryFeatureFields the input instance of ServiceFeatureTable.QueryFeatureFields to convert
   * @return an equivalent instance of CoreQueryFeatureFields
   */
  public static CoreQueryFeatureFields convertToInternal(
      ServiceFeatureTable.QueryFeatureFields queryFeatureFields) {
    // A null argument throws NullPointerException at this switch, not the
    // UnsupportedOperationException below.
    switch (queryFeatureFields) {
      case IDS_ONLY:
        return CoreQueryFeatureFields.IDSONLY;
      case MINIMUM:
        return CoreQueryFeatureFields.MINIMUM;
      case LOAD_ALL:
        return CoreQueryFeatureFields.LOADALL;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceFeatureTable.QueryFeatureFields "
                + queryFeatureFields + " to CoreQueryFeatureFields not supported.");
    }
  }

  /**
   * Converts a {@link CoreRelationshipCardinality} to an equivalent {@link com.esri.arcgisruntime.arcgisservices.RelationshipCardinality}
   *
   * @param coreRelationshipCardinality the input instance of CoreRelationshipCardinality to convert
   * @return an equivalent instance of RelationshipCardinality
   */
  public static RelationshipCardinality convertToPublic(
      CoreRelationshipCardinality coreRelationshipCardinality) {
    // The constants keep the same words in both enums, and only the underscores differ, for
    // example ONE_TO_MANY and ONETOMANY. Round trips through both methods return the input.
    switch (coreRelationshipCardinality) {
      case MANYTOMANY:
        return RelationshipCardinality.MANY_TO_MANY;
      case ONETOMANY:
        return RelationshipCardinality.ONE_TO_MANY;
      case ONETOONE:
        return RelationshipCardinality.ONE_TO_ONE;
      // This is reached only for a CoreRelationshipCardinality constant not listed above.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipCardinality "
                + coreRelationshipCardinality + " to RelationshipCardinality not supported.");
    }
  }

  /**
   * Converts a {@link RelationshipCardinality} to an equivalent {@link CoreRelationshipCardinality}
   *
   * @param relationshipCardinality the input instance of RelationshipCardinality to convert
   * @return an equivalent instance of CoreRelationshipCardinality
   */
  public static CoreRelationshipCardinality convertToInternal(
      RelationshipCardinality relationshipCardinality) {
    // This is the inverse of convertToPublic(CoreRelationshipCardinality). Any case added there
    // needs its counterpart here.
    switch (relationshipCardinality) {
      case MANY_TO_MANY:
        return CoreRelationshipCardinality.MANYTOMANY;
      case ONE_TO_MANY:
        return CoreRelationshipCardinality.ONETOMANY;
      case ONE_TO_ONE:
        return CoreRelationshipCardinality.ONETOONE;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipCardinality "
                + relationshipCardinality + " to CoreRelationshipCardinality not supported.");
    }
  }

  /**
   * Converts a {@link CoreRelationshipConstraintViolationType} to an equivalent {@link com.esri.arcgisruntime.data.RelationshipConstraintViolation}
   *
   * @param coreRelationshipConstraintViolationType the input instance of CoreRelationshipConstraintViolationType to convert
   * @return an equivalent instance of RelationshipConstraintViolation
   */
  public static RelationshipConstraintViolation convertToPublic(
      CoreRelationshipConstraintViolationType coreRelationshipConstraintViolationType) {
    // The two enum types have different names, but their three constants match exactly, including
    // NONE for no violation.
    switch (coreRelationshipConstraintViolationType) {
      case NONE:
        return RelationshipConstraintViolation.NONE;
      case CARDINALITY:
        return RelationshipConstraintViolation.CARDINALITY;
      case ORPHANED:
        return RelationshipConstraintViolation.ORPHANED;
      // An unmapped violation type throws here instead of being reported as NONE, so a real
      // violation is never hidden.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipConstraintViolationType "
                + coreRelationshipConstraintViolationType + " to RelationshipConstraintViolation not supported.");
    }
  }

  /**
   * Converts a {@link RelationshipConstraintViolation} to an equivalent {@link CoreRelationshipConstraintViolationType}
   *
   * @param relationshipConstraintViolation the input instance of RelationshipConstraintViolation to convert
   * @return an equivalent instance of CoreRelationshipConstraintViolationType
   */
  public static CoreRelationshipConstraintViolationType convertToInternal(
      RelationshipConstraintViolation relationshipConstraintViolation) {
    // This is the inverse of convertToPublic(CoreRelationshipConstraintViolationType), covering
    // the same three constants.
    switch (relationshipConstraintViolation) {
      case NONE:
        return CoreRelationshipConstraintViolationType.NONE;
      case CARDINALITY:
        return CoreRelationshipConstraintViolationType.CARDINALITY;
      case ORPHANED:
        return CoreRelationshipConstraintViolationType.ORPHANED;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipConstraintViolation "
                + relationshipConstraintViolation + " to CoreRelationshipConstraintViolationType not supported.");
    }
  }

  /**
   * Converts a {@link CoreRelationshipRole} to an equivalent {@link RelationshipRole}
   *
   * @param coreRelationshipRole the input instance of CoreRelationshipRole to convert
   * @return an equivalent instance of RelationshipRole
   */
  public static RelationshipRole convertToPublic(CoreRelationshipRole coreRelationshipRole) {
    // There are only two roles, and each maps to the constant of the same name.
    switch (coreRelationshipRole) {
      case DESTINATION:
        return RelationshipRole.DESTINATION;
      case ORIGIN:
        return RelationshipRole.ORIGIN;
      // This is reached only when CoreRelationshipRole has a constant other than DESTINATION or
      // ORIGIN.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipRole "
                + coreRelationshipRole + " to RelationshipRole not supported.");
    }
  }

  /**
   * Converts a {@link RelationshipRole} to an equivalent {@link CoreRelationshipRole}
   *
   * @param relationshipRole the input instance of RelationshipRole to convert
   * @return an equivalent instance of CoreRelationshipRole
   */
  public static CoreRelationshipRole convertToInternal(RelationshipRole relationshipRole) {
    // This mirrors convertToPublic(CoreRelationshipRole). Both cases map to the identically named
    // constant.
    switch (relationshipRole) {
      case DESTINATION:
        return CoreRelationshipRole.DESTINATION;
      case ORIGIN:
        return CoreRelationshipRole.ORIGIN;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipRole "
                + relationshipRole + " to CoreRelationshipRole not supported.");
    }
  }

  /**
   * Converts a {@link CoreRendererClassificationMethod} to an equivalent {@link ClassBreaksRenderer.RendererClassificationMethod}
   *
   * @param coreRendererClassificationMethod the input instance of CoreRendererClassificationMethod to convert
   * @return an equivalent instance of ClassBreaksRenderer.RendererClassificationMethod
   */
  public static ClassBreaksRenderer.RendererClassificationMethod convertToPublic(
      CoreRendererClassificationMethod coreRendererClassificationMethod) {
    // All seven classification methods map one to one. For example, STANDARDDEVIATION becomes
    // STANDARD_DEVIATION, and MANUAL and QUANTILE keep their names unchanged.
    switch (coreRendererClassificationMethod) {
      case DEFINEDINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.DEFINED_INTERVAL;
      case EQUALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.EQUAL_INTERVAL;
      case GEOMETRICALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.GEOMETRICAL_INTERVAL;
      case NATURALBREAKS:
        return ClassBreaksRenderer.RendererClassificationMethod.NATURAL_BREAKS;
      case QUANTILE:
        return ClassBreaksRenderer.RendererClassificationMethod.QUANTILE;
      case STANDARDDEVIATION:
        return ClassBreaksRenderer.RendererClassificationMethod.STANDARD_DEVIATION;
      case MANUAL:
        return ClassBreaksRenderer.RendererClassificationMethod.MANUAL;
      // This is reached for a core classification method not among the seven above. It throws
      // rather than substituting MANUAL or another method.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererClassificationMethod "
                + coreRendererClassificationMethod + " to ClassBreaksRenderer.RendererClassificationMethod not supported.");
    }
  }

  /**
   * Converts a {@link ClassBreaksRenderer.RendererClassificationMethod} to an equivalent {@link CoreRendererClassificationMethod}
   *
   * @param rendererClassificationMethod the input instance of ClassBreaksRenderer.RendererClassificationMethod to convert
   * @return an equivalent instance of CoreRendererClassificationMethod
   */
  public static CoreRendererClassificationMethod convertToInternal(
      ClassBreaksRenderer.RendererClassificationMethod rendererClassificationMethod) {
    // This must cover the same seven constants as
    // convertToPublic(CoreRendererClassificationMethod) so a renderer's method survives a round
    // trip.
    switch (rendererClassificationMethod) {
      case DEFINED_INTERVAL:
        return CoreRendererClassificationMethod.DEFINEDINTERVAL;
      case EQUAL_INTERVAL:
        return CoreRendererClassificationMethod.EQUALINTERVAL;
      case GEOMETRICAL_INTERVAL:
        return CoreRendererClassificationMethod.GEOMETRICALINTERVAL;
      case NATURAL_BREAKS:
        return CoreRendererClassificationMethod.NATURALBREAKS;
      case QUANTILE:
        return CoreRendererClassificationMethod.QUANTILE;
      case STANDARD_DEVIATION:
        return CoreRendererClassificationMethod.STANDARDDEVIATION;
      case MANUAL:
        return CoreRendererClassificationMethod.MANUAL;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.RendererClassificationMethod "
                + rendererClassificationMethod + " to CoreRendererClassificationMethod not supported.");
    }
  }

  /**
   * Converts a {@link CoreRendererNormalizationType} to an equivalent {@link ClassBreaksRenderer.NormalizationType}
   *
   * @param coreRendererNormalizationType the input instance of CoreRendererNormalizationType to convert
   * @return an equivalent instance of ClassBreaksRenderer.NormalizationType
   */
  public static ClassBreaksRenderer.NormalizationType convertToPublic(
      CoreRendererNormalizationType coreRendererNormalizationType) {
    // NONE comes last here but maps like the others. Case order has no effect because each case
    // returns.
    switch (coreRendererNormalizationType) {
      case BYFIELD:
        return ClassBreaksRenderer.NormalizationType.BY_FIELD;
      case BYLOG:
        return ClassBreaksRenderer.NormalizationType.BY_LOG;
      case BYPERCENTOFTOTAL:
        return ClassBreaksRenderer.NormalizationType.BY_PERCENT_OF_TOTAL;
      case NONE:
        return ClassBreaksRenderer.NormalizationType.NONE;
      // This is reached only for a CoreRendererNormalizationType constant other than the four
      // listed.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererNormalizationType "
                + coreRendererNormalizationType + " to ClassBreaksRenderer.NormalizationType not supported.");
    }
  }

  /**
   * Converts a {@link ClassBreaksRenderer.NormalizationType} to an equivalent {@link CoreRendererNormalizationType}
   *
   * @param normalizationType the input instance of ClassBreaksRenderer.NormalizationType to convert
   * @return an equivalent instance of CoreRendererNormalizationType
   */
  public static CoreRendererNormalizationType convertToInternal(
      ClassBreaksRenderer.NormalizationType normalizationType) {
    // This is the inverse of convertToPublic(CoreRendererNormalizationType). For example,
    // BY_PERCENT_OF_TOTAL becomes BYPERCENTOFTOTAL.
    switch (normalizationType) {
      case BY_FIELD:
        return CoreRendererNormalizationType.BYFIELD;
      case BY_LOG:
        return CoreRendererNormalizationType.BYLOG;
      case BY_PERCENT_OF_TOTAL:
        return CoreRendererNormalizationType.BYPERCENTOFTOTAL;
      case NONE:
        return CoreRendererNormalizationType.NONE;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.NormalizationType "
                + normalizationType + " to CoreRendererNormalizationType not supported.");
    }
  }

  /**
   * Converts a {@link CoreReturnLayerAttachmentOption} to an equivalent {@link GenerateOfflineMapParameters.ReturnLayerAttachmentOption}
   *
   * @param coreReturnLayerAttachmentOption the input instance of CoreReturnLayerAttachmentOption to convert
   * @return an equivalent instance of GenerateOfflineMapParameters.ReturnLayerAttachmentOption
   */
  public static GenerateOfflineMapParameters.ReturnLayerAttachmentOption convertToPublic(
      CoreReturnLayerAttachmentOption coreReturnLayerAttachmentOption) {
    // The four attachment options map one to one with
    // convertToInternal(ReturnLayerAttachmentOption). NONE maps to NONE, not to a layer subset.
    switch (coreReturnLayerAttachmentOption) {
      case NONE:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE;
      case ALLLAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS;
      case READONLYLAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS;
      case EDITABLELAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS;
      // An unmapped core attachment option throws here rather than being treated as NONE or
      // ALL_LAYERS.
      default:
        throw new UnsupportedOperationException("Conversion from CoreReturnLayerAttachmentOption "
                + coreReturnLayerAttachmentOption + " to GenerateOfflineMapParameters.ReturnLayerAttachmentOption not supported.");
    }
  }

  /**
   * Converts a {@link GenerateOfflineMapParameters.ReturnLayerAttachmentOption} to an equivalent {@link CoreReturnLayerAttachmentOption}
   *
   * @param returnLayerAttachmentOption the input instance of GenerateOfflineMapParameters.ReturnLayerAttachmentOption to convert
   * @return an equivalent instance of CoreReturnLayerAttachmentOption
   */
  public static CoreReturnLayerAttachmentOption convertToInternal(
          GenerateOfflineMapParameters.ReturnLayerAttachmentOption returnLayerAttachmentOption) {
    // A null option throws NullPointerException at this switch, so callers must pass a value even
    // when no attachments are wanted.
    switch (returnLayerAttachmentOption) {
      case NONE:
        return CoreReturnLayerAttachmentOption.NONE;
      case ALL_LAYERS:
        return CoreReturnLayerAttachmentOption.ALLLAYERS;
      case READ_ONLY_LAYERS:
        return CoreReturnLayerAttachmentOption.READONLYLAYERS;
      case EDITABLE_LAYERS:
        return CoreReturnLayerAttachmentOption.EDITABLELAYERS;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.ReturnLayerAttachmentOption "
                + returnLayerAttachmentOption + " to CoreReturnLayerAttachmentOption not supported.");
    }
  }

  /**
   * Converts a {@link CoreRotationType} to an equivalent {@link RotationType}
   *
   * @param coreRotationType the input instance of CoreRotationType to convert
   * @return an equivalent instance of RotationType
   */
  public static RotationType convertToPublic(CoreRotationType coreRotationType) {
    // The two rotation types map to constants of the same name in both directions.
    switch (coreRotationType) {
      case ARITHMETIC:
        return RotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return RotationType.GEOGRAPHIC;
      // This is reached only if CoreRotationType has a constant other than ARITHMETIC or
      // GEOGRAPHIC.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRotationType "
                + coreRotationType + " to RotationType not supported.");
    }
  }

  /**
   * Converts a {@link RotationType} to an equivalent {@link CoreRotationType}
   *
   * @param rotationType the input instance of RotationType to convert
   * @return an equivalent instance of CoreRotationType
   */
  public static CoreRotationType convertToInternal(RotationType rotationType) {
    // This is the inverse of convertToPublic(CoreRotationType). A rotation type passed through
    // both methods comes back unchanged.
    switch (rotationType) {
      case ARITHMETIC:
        return CoreRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return CoreRotationType.GEOGRAPHIC;
      default:
        throw new UnsupportedOperationException("Conversion from RotationType "
                + rotationType + " to CoreRotationType not supported.");
    }
  }

  /**
   * Converts a {@link CoreRouteShapeType} to an equivalent {@link RouteShapeType}
   *
   * @param coreRouteShapeType the input instance of CoreRouteShapeType to convert
   * @return an equivalent instance of RouteShapeType
   */
  public static RouteShapeType convertToPublic(CoreRouteShapeType coreRouteShapeType) {
    // Three core shape types are mapped here, for example TRUESHAPEWITHMEASURES to
    // TRUE_SHAPE_WITH_MEASURES.
    switch (coreRouteShapeType) {
      case NONE:
        return RouteShapeType.NONE;
      case STRAIGHTLINE:
        return RouteShapeType.STRAIGHT_LINE;
      case TRUESHAPEWITHMEASURES:
        return RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
      // Any CoreRouteShapeType constant other than these three throws here, so a new core shape
      // type needs a case before it can reach the public API.
      default:
        throw new UnsupportedOperationException("Conversion from CoreRouteShapeType "
                + coreRouteShapeType + " to RouteShapeType not supported.");
    }
  }

}
