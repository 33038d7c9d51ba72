package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geotriggers.FenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.FenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreExpirationType;
import com.esri.arcgisruntime.internal.jni.CoreExtrusionMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRequestMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceNotificationType;
import com.esri.arcgisruntime.internal.jni.CoreFenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreFieldType;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;
import com.esri.arcgisruntime.mapping.ExpirationType;
import com.esri.arcgisruntime.symbology.Renderer;

/**
 * Converts between public API enum types and their internal core counterparts.
 */
public final class CoreTypeConverterUtil
{
    ////////////////////////////////////////////////////////////////////////////////
    // ExpirationType <=> CoreExpirationType
    ////////////////////////////////////////////////////////////////////////////////

    public static ExpirationType convertToPublic(CoreExpirationType coreExpirationType)
    {

        // Maps each core constant to the public constant with the same words, where the public
        // name separates them with underscores. Every converter in this class is an overload of
        // convertToPublic or convertToInternal, and the compiler picks one by parameter type. A
        // bare null literal argument matches every overload and will not compile.
        ExpirationType expirationType;

        // Switching on an enum reads its ordinal, so a null argument throws NullPointerException
        // here before any case is tried. Callers must pass a non-null value.
        switch (coreExpirationType)
        {
            case ALLOWEXPIREDACCESS:
                expirationType = ExpirationType.ALLOW_EXPIRED_ACCESS;
                break;
            case PREVENTEXPIREDACCESS:
                expirationType = ExpirationType.PREVENT_EXPIRED_ACCESS;
                break;
            // Reached only by a CoreExpirationType constant not listed above. The message names
            // that constant, so the failure shows which mapping is absent.
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreExpirationType " + coreExpirationType + " to ExpirationType not supported."
                        + "");
        }

        // Every case above either assigns the result or throws, which is why the local is
        // definitely assigned here without an initial value.
        return expirationType;
    }

    /**
     * Inverse of convertToPublic(CoreExpirationType), so converting one way and back returns the
     * input. A constant added to either enum needs a case in both methods, or the unmatched
     * direction throws in its default branch.
     */
    public static CoreExpirationType convertToInternal(ExpirationType expirationType)
    {

        CoreExpirationType coreExpirationType;

        switch (expirationType)
        {
            case ALLOW_EXPIRED_ACCESS:
                coreExpirationType = CoreExpirationType.ALLOWEXPIREDACCESS;
                break;
            case PREVENT_EXPIRED_ACCESS:
                coreExpirationType = CoreExpirationType.PREVENTEXPIREDACCESS;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from ExpirationType " + expirationType + " to CoreExpirationType not supported."
                        + "");
        }

        // The local has no initial value, so the compiler rejects any new case that neither
        // assigns it nor throws.
        return coreExpirationType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Renderer.SceneProperties.ExtrusionMode <=> CoreExtrusionMode
    ////////////////////////////////////////////////////////////////////////////////

    public static Renderer.SceneProperties.ExtrusionMode convertToPublic(CoreExtrusionMode coreExtrusionMode)
    {

        // Five core modes map one to one: ABSOLUTEHEIGHT becomes ABSOLUTE_HEIGHT and BASEHEIGHT
        // becomes BASE_HEIGHT, and the rest keep their names.
        Renderer.SceneProperties.ExtrusionMode extrusionMode;

        switch (coreExtrusionMode)
        {
            case NONE:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.NONE;
                break;
            case MINIMUM:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.MINIMUM;
                break;
            case MAXIMUM:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.MAXIMUM;
                break;
            case ABSOLUTEHEIGHT:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.ABSOLUTE_HEIGHT;
                break;
            case BASEHEIGHT:
                extrusionMode = Renderer.SceneProperties.ExtrusionMode.BASE_HEIGHT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreExtrusionMode " + coreExtrusionMode
                    + " to Renderer.SceneProperties.ExtrusionMode not supported." + "");
        }

        // Assigned on every non-throwing path through the switch.
        return extrusionMode;
    }

    public static CoreExtrusionMode convertToInternal(Renderer.SceneProperties.ExtrusionMode extrusionMode)
    {

        // Inverse of the extrusion mapping above. A null mode throws NullPointerException at the
        // switch.
        CoreExtrusionMode coreExtrusionMode;

        switch (extrusionMode)
        {
            case NONE:
                coreExtrusionMode = CoreExtrusionMode.NONE;
                break;
            case MINIMUM:
                coreExtrusionMode = CoreExtrusionMode.MINIMUM;
                break;
            case MAXIMUM:
                coreExtrusionMode = CoreExtrusionMode.MAXIMUM;
                break;
            case ABSOLUTE_HEIGHT:
                coreExtrusionMode = CoreExtrusionMode.ABSOLUTEHEIGHT;
                break;
            case BASE_HEIGHT:
                coreExtrusionMode = CoreExtrusionMode.BASEHEIGHT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from Renderer.SceneProperties.ExtrusionMode " + extrusionMode
                        + " to CoreExtrusionMode not supported." + "");
        }

        return coreExtrusionMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FeatureLayer.RenderingMode <=> CoreFeatureRenderingMode
    ////////////////////////////////////////////////////////////////////////////////

    public static FeatureLayer.RenderingMode convertToPublic(CoreFeatureRenderingMode coreFeatureRenderingMode)
    {

        // The three rendering modes keep identical names on both sides, so only the enum type
        // changes.
        FeatureLayer.RenderingMode renderingMode;

        switch (coreFeatureRenderingMode)
        {
            case AUTOMATIC:
                renderingMode = FeatureLayer.RenderingMode.AUTOMATIC;
                break;
            case STATIC:
                renderingMode = FeatureLayer.RenderingMode.STATIC;
                break;
            case DYNAMIC:
                renderingMode = FeatureLayer.RenderingMode.DYNAMIC;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureRenderingMode " + coreFeatureRenderingMode
                        + " to FeatureLayer.RenderingMode not supported." + "");
        }

        return renderingMode;
    }

    public static CoreFeatureRenderingMode convertToInternal(FeatureLayer.RenderingMode renderingMode)
    {

        // Inverse of convertToPublic(CoreFeatureRenderingMode). Each case ends with break, so no
        // case falls through into the next.
        CoreFeatureRenderingMode coreFeatureRenderingMode;

        switch (renderingMode)
        {
            case AUTOMATIC:
                coreFeatureRenderingMode = CoreFeatureRenderingMode.AUTOMATIC;
                break;
            case STATIC:
                coreFeatureRenderingMode = CoreFeatureRenderingMode.STATIC;
                break;
            case DYNAMIC:
                coreFeatureRenderingMode = CoreFeatureRenderingMode.DYNAMIC;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FeatureLayer.RenderingMode " + renderingMode
                        + " to CoreFeatureRenderingMode not supported." + "");
        }

        // Assigned on every non-throwing path through the switch.
        return coreFeatureRenderingMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // ServiceFeatureTable.FeatureRequestMode <=> CoreFeatureRequestMode
    ////////////////////////////////////////////////////////////////////////////////

    public static ServiceFeatureTable.FeatureRequestMode convertToPublic(CoreFeatureRequestMode coreFeatureRequestMode)
    {

        ServiceFeatureTable.FeatureRequestMode featureRequestMode;

        switch (coreFeatureRequestMode)
        {
            // UNDEFINED is carried across as a value of its own rather than rejected, so it
            // survives a round trip through both methods.
            case UNDEFINED:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.UNDEFINED;
                break;
            case ONINTERACTIONCACHE:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;
                break;
            case ONINTERACTIONNOCACHE:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_NO_CACHE;
                break;
            case MANUALCACHE:
                featureRequestMode = ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureRequestMode " + coreFeatureRequestMode
                        + " to ServiceFeatureTable.FeatureRequestMode not supported." + "");
        }

        return featureRequestMode;
    }

    /**
     * Inverse of convertToPublic(CoreFeatureRequestMode). All four public constants, UNDEFINED
     * included, have a core counterpart, so only a constant missing from these cases throws.
     */
    public static CoreFeatureRequestMode convertToInternal(ServiceFeatureTable.FeatureRequestMode featureRequestMode)
    {

        CoreFeatureRequestMode coreFeatureRequestMode;

        switch (featureRequestMode)
        {
            case UNDEFINED:
                coreFeatureRequestMode = CoreFeatureRequestMode.UNDEFINED;
                break;
            case ON_INTERACTION_CACHE:
                coreFeatureRequestMode = CoreFeatureRequestMode.ONINTERACTIONCACHE;
                break;
            case ON_INTERACTION_NO_CACHE:
                coreFeatureRequestMode = CoreFeatureRequestMode.ONINTERACTIONNOCACHE;
                break;
            case MANUAL_CACHE:
                coreFeatureRequestMode = CoreFeatureRequestMode.MANUALCACHE;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from ServiceFeatureTable.FeatureRequestMode " + featureRequestMode
                        + " to CoreFeatureRequestMode not supported." + "");
        }

        return coreFeatureRequestMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FeatureServiceSessionType <=> CoreFeatureServiceSessionType
    ////////////////////////////////////////////////////////////////////////////////

    public static FeatureServiceSessionType convertToPublic(
        CoreFeatureServiceSessionType coreFeatureServiceSessionType)
    {

        // TRANSIENT and PERSISTENT keep the same names on both sides. Any other core session type
        // throws.
        FeatureServiceSessionType featureServiceSessionType;

        switch (coreFeatureServiceSessionType)
        {
            case TRANSIENT:
                featureServiceSessionType = FeatureServiceSessionType.TRANSIENT;
                break;
            case PERSISTENT:
                featureServiceSessionType = FeatureServiceSessionType.PERSISTENT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureServiceSessionType " + coreFeatureServiceSessionType
                        + " to FeatureServiceSessionType not supported." + "");
        }

        return featureServiceSessionType;
    }

    public static CoreFeatureServiceSessionType convertToInternal(
        FeatureServiceSessionType featureServiceSessionType)
    {

        // Inverse of convertToPublic(CoreFeatureServiceSessionType).
        CoreFeatureServiceSessionType coreFeatureServiceSessionType;

        switch (featureServiceSessionType)
        {
            case TRANSIENT:
                coreFeatureServiceSessionType = CoreFeatureServiceSessionType.TRANSIENT;
                break;
            case PERSISTENT:
                coreFeatureServiceSessionType = CoreFeatureServiceSessionType.PERSISTENT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FeatureServiceSessionType " + featureServiceSessionType
                        + " to CoreFeatureServiceSessionType not supported." + "");
        }

        return coreFeatureServiceSessionType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FeatureTilingMode <=> CoreFeatureTilingMode
    ////////////////////////////////////////////////////////////////////////////////

    public static FeatureTilingMode convertToPublic(CoreFeatureTilingMode coreFeatureTilingMode)
    {

        // ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED pairs with
        // ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED, not with ENABLED_WHEN_SUPPORTED. The case
        // order has no effect on the result.
        FeatureTilingMode featureTilingMode;

        switch (coreFeatureTilingMode)
        {
            case ENABLEDWHENSUPPORTED:
                featureTilingMode = FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
                break;
            case DISABLED:
                featureTilingMode = FeatureTilingMode.DISABLED;
                break;
            case ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED:
                featureTilingMode = FeatureTilingMode.ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFeatureTilingMode " + coreFeatureTilingMode
                        + " to FeatureTilingMode not supported." + "");
        }

        return featureTilingMode;
    }

    public static CoreFeatureTilingMode convertToInternal(FeatureTilingMode featureTilingMode)
    {

        // Inverse of convertToPublic(CoreFeatureTilingMode). The two ENABLED constants must stay
        // matched by their full names.
        CoreFeatureTilingMode coreFeatureTilingMode;

        switch (featureTilingMode)
        {
            case ENABLED_WHEN_SUPPORTED:
                coreFeatureTilingMode = CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
                break;
            case DISABLED:
                coreFeatureTilingMode = CoreFeatureTilingMode.DISABLED;
                break;
            case ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED:
                coreFeatureTilingMode = CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FeatureTilingMode " + featureTilingMode
                        + " to CoreFeatureTilingMode not supported." + "");
        }

        return coreFeatureTilingMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceEnterExitSpatialRelationship <=> CoreFenceEnterExitSpatialRelationship
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceEnterExitSpatialRelationship convertToPublic(
        CoreFenceEnterExitSpatialRelationship coreFenceEnterExitSpatialRelationship)
    {

        FenceEnterExitSpatialRelationship fenceEnterExitSpatialRelationship;

        // The core names run words together, so ENTERINTERSECTSANDEXITDOESNOTINTERSECT pairs with
        // ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT. The two CONTAINS constants differ only in
        // their exit half, DOESNOTCONTAIN against DOESNOTINTERSECT, so each case must keep that
        // half when edited.
        switch (coreFenceEnterExitSpatialRelationship)
        {
            case ENTERINTERSECTSANDEXITDOESNOTINTERSECT:
                fenceEnterExitSpatialRelationship = FenceEnterExitSpatialRelationship
                    .ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
                break;
            case ENTERCONTAINSANDEXITDOESNOTCONTAIN:
                fenceEnterExitSpatialRelationship = FenceEnterExitSpatialRelationship
                    .ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
                break;
            case ENTERCONTAINSANDEXITDOESNOTINTERSECT:
                fenceEnterExitSpatialRelationship = FenceEnterExitSpatialRelationship
                    .ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceEnterExitSpatialRelationship " + coreFenceEnterExitSpatialRelationship
                        + " to FenceEnterExitSpatialRelationship not supported." + "");
        }

        return fenceEnterExitSpatialRelationship;
    }

    public static CoreFenceEnterExitSpatialRelationship convertToInternal(
        FenceEnterExitSpatialRelationship fenceEnterExitSpatialRelationship)
    {

        CoreFenceEnterExitSpatialRelationship coreFenceEnterExitSpatialRelationship;

        // Mirror of the mapping above, with the same pairing of the two CONTAINS constants by
        // their exit half.
        switch (fenceEnterExitSpatialRelationship)
        {
            case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT:
                coreFenceEnterExitSpatialRelationship = CoreFenceEnterExitSpatialRelationship
                    .ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
                break;
            case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN:
                coreFenceEnterExitSpatialRelationship = CoreFenceEnterExitSpatialRelationship
                    .ENTERCONTAINSANDEXITDOESNOTCONTAIN;
                break;
            case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT:
                coreFenceEnterExitSpatialRelationship = CoreFenceEnterExitSpatialRelationship
                    .ENTERCONTAINSANDEXITDOESNOTINTERSECT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceEnterExitSpatialRelationship " + fenceEnterExitSpatialRelationship
                        + " to CoreFenceEnterExitSpatialRelationship not supported." + "");
        }

        return coreFenceEnterExitSpatialRelationship;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceGeotriggerFeedAccuracyMode <=> CoreFenceGeotriggerFeedAccuracyMode
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceGeotriggerFeedAccuracyMode convertToPublic(
        CoreFenceGeotriggerFeedAccuracyMode coreFenceGeotriggerFeedAccuracyMode)
    {

        // USEGEOMETRY and USEGEOMETRYWITHACCURACY share a prefix. Each enum constant is matched
        // only by its exact case label, so the shared prefix cannot cause a wrong match.
        FenceGeotriggerFeedAccuracyMode fenceGeotriggerFeedAccuracyMode;

        switch (coreFenceGeotriggerFeedAccuracyMode)
        {
            case USEGEOMETRY:
                fenceGeotriggerFeedAccuracyMode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY;
                break;
            case USEGEOMETRYWITHACCURACY:
                fenceGeotriggerFeedAccuracyMode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceGeotriggerFeedAccuracyMode " + coreFenceGeotriggerFeedAccuracyMode
                        + " to FenceGeotriggerFeedAccuracyMode not supported." + "");
        }

        return fenceGeotriggerFeedAccuracyMode;
    }

    public static CoreFenceGeotriggerFeedAccuracyMode convertToInternal(
        FenceGeotriggerFeedAccuracyMode fenceGeotriggerFeedAccuracyMode)
    {

        // Inverse of convertToPublic(CoreFenceGeotriggerFeedAccuracyMode).
        CoreFenceGeotriggerFeedAccuracyMode coreFenceGeotriggerFeedAccuracyMode;

        switch (fenceGeotriggerFeedAccuracyMode)
        {
            case USE_GEOMETRY:
                coreFenceGeotriggerFeedAccuracyMode = CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY;
                break;
            case USE_GEOMETRY_WITH_ACCURACY:
                coreFenceGeotriggerFeedAccuracyMode = CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceGeotriggerFeedAccuracyMode " + fenceGeotriggerFeedAccuracyMode
                        + " to CoreFenceGeotriggerFeedAccuracyMode not supported." + "");
        }

        return coreFenceGeotriggerFeedAccuracyMode;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceNotificationType <=> CoreFenceNotificationType
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceNotificationType convertToPublic(
        CoreFenceNotificationType coreFenceNotificationType)
    {

        // Notification types keep identical names, ENTERED and EXITED, in both enums.
        FenceNotificationType fenceNotificationType;

        switch (coreFenceNotificationType)
        {
            case ENTERED:
                fenceNotificationType = FenceNotificationType.ENTERED;
                break;
            case EXITED:
                fenceNotificationType = FenceNotificationType.EXITED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceNotificationType " + coreFenceNotificationType
                        + " to FenceNotificationType not supported." + "");
        }

        return fenceNotificationType;
    }

    public static CoreFenceNotificationType convertToInternal(
        FenceNotificationType fenceNotificationType)
    {

        // Inverse of convertToPublic(CoreFenceNotificationType).
        CoreFenceNotificationType coreFenceNotificationType;

        switch (fenceNotificationType)
        {
            case ENTERED:
                coreFenceNotificationType = CoreFenceNotificationType.ENTERED;
                break;
            case EXITED:
                coreFenceNotificationType = CoreFenceNotificationType.EXITED;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceNotificationType " + fenceNotificationType
                        + " to CoreFenceNotificationType not supported." + "");
        }

        return coreFenceNotificationType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // FenceRuleType <=> CoreFenceRuleType
    ////////////////////////////////////////////////////////////////////////////////

    public static FenceRuleType convertToPublic(CoreFenceRuleType coreFenceRuleType)
    {

        // ENTEROREXIT becomes ENTER_OR_EXIT, and ENTER and EXIT keep their names. ENTER_OR_EXIT is
        // a constant of its own, not a combination of the other two.
        FenceRuleType fenceRuleType;

        switch (coreFenceRuleType)
        {
            case ENTER:
                fenceRuleType = FenceRuleType.ENTER;
                break;
            case EXIT:
                fenceRuleType = FenceRuleType.EXIT;
                break;
            case ENTEROREXIT:
                fenceRuleType = FenceRuleType.ENTER_OR_EXIT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFenceRuleType " + coreFenceRuleType
                        + " to FenceRuleType not supported." + "");
        }

        return fenceRuleType;
    }

    public static CoreFenceRuleType convertToInternal(FenceRuleType fenceRuleType)
    {

        // Inverse of convertToPublic(CoreFenceRuleType). A null rule type throws
        // NullPointerException at the switch instead of reaching the default branch.
        CoreFenceRuleType coreFenceRuleType;

        switch (fenceRuleType)
        {
            case ENTER:
                coreFenceRuleType = CoreFenceRuleType.ENTER;
                break;
            case EXIT:
                coreFenceRuleType = CoreFenceRuleType.EXIT;
                break;
            case ENTER_OR_EXIT:
                coreFenceRuleType = CoreFenceRuleType.ENTEROREXIT;
                break;
            default:
                throw new UnsupportedOperationException(
                    "Conversion from FenceRuleType " + fenceRuleType
                        + " to CoreFenceRuleType not supported." + "");
        }

        return coreFenceRuleType;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Field.Type <=> CoreFieldType
    ////////////////////////////////////////////////////////////////////////////////

    public static Field.Type convertToPublic(CoreFieldType coreFieldType)
    {

        Field.Type type;

        // Core names give bit widths and public names give Java type names. INT16 becomes SHORT,
        // INT32 becomes INTEGER, INT64 becomes LONG, FLOAT32 becomes FLOAT and FLOAT64 becomes
        // DOUBLE. A core INT32 field therefore reports Field.Type.INTEGER.
        switch (coreFieldType)
        {
            // UNKNOWN is an ordinary mapping and does not throw. Only a constant missing from this
            // list reaches the default branch.
            case UNKNOWN:
                type = Field.Type.UNKNOWN;
                break;
            case INT16:
                type = Field.Type.SHORT;
                break;
            case INT32:
                type = Field.Type.INTEGER;
                break;
            case INT64:
                type = Field.Type.LONG;
                break;
            case GUID:
                type = Field.Type.GUID;
                break;
            case FLOAT32:
                type = Field.Type.FLOAT;
                break;
            case FLOAT64:
                type = Field.Type.DOUBLE;
                break;
            case DATE:
                type = Field.Type.DATE;
                break;
            case TEXT:
                type = Field.Type.TEXT;
                break;
            case OID:
                type = Field.Type.OID;
                break;
            case GLOBALID:
                type = Field.Type.GLOBALID;
                break;
            case BLOB:
                type = Field.Type.BLOB;
                break;
            case GEOMETRY:
                type = Field.Type.GEOMETRY;
                break;
            case RASTER:
                type = Field.Type.RASTER;
                break;
            case XML:
                type = Field.Type.XML;
                break;
            // The three constants from here down keep the same words but gain underscores:
            // DATEONLY becomes DATE_ONLY, TIMEONLY becomes TIME_ONLY and TIMESTAMPOFFSET becomes
            // TIMESTAMP_OFFSET. Plain DATE maps to DATE and stays separate from DATE_ONLY.
            case DATEONLY:
                type = Field.Type.DATE_ONLY;
                break;
            case TIMEONLY:
                type = Field.Type.TIME_ONLY;
                break;
            case TIMESTAMPOFFSET:
                type = Field.Type.TIMESTAMP_OFFSET;
                break;
            // An unlisted CoreFieldType throws rather than falling back to Field.Type.UNKNOWN.
            default:
                throw new UnsupportedOperationException(
                    "Conversion from CoreFieldType " + coreFieldType
                        + " to Field.Type not supported." + "");
        }

        // Assigned on every non-throwing path through the switch. The default branch throws, so no
        // unassigned value can be returned.
        return type;
    }

}
