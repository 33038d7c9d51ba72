package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSyncMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleType;
import com.esri.arcgisruntime.internal.jni.CoreUtilitySubnetworkControllerType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalDirectionality;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierTopologyType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResultType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversabilityScope;
import com.esri.arcgisruntime.tasks.geodatabase.UtilityNetworkSyncMode;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityRuleType;
import com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope;

/**
 * Each convertToPublic/convertToInternal pair maps one native utility network enum to its public
 * counterpart and back. The two methods of a pair must stay mirror images, so a constant converted
 * one way and then back comes out unchanged. A constant added to either enum needs a case in both
 * methods of its pair.
 */
public final class CoreTypeConverterUtil {

    /**
     * Converts the given CoreUtilityNetworkSyncMode to a UtilityNetworkSyncMode.
     *
     * @param coreUtilityNetworkSyncMode
     */
    public static UtilityNetworkSyncMode convertToPublic(CoreUtilityNetworkSyncMode coreUtilityNetworkSyncMode) {
        // Switching on a null enum throws NullPointerException before any case label is tested. A
        // null argument therefore never reaches the UnsupportedOperationException below, and the
        // same holds for every converter here.
        switch (coreUtilityNetworkSyncMode) {
            case NONE:
                return UtilityNetworkSyncMode.NONE;
            case SYNCSYSTEMTABLES:
                return UtilityNetworkSyncMode.SYNC_SYSTEM_TABLES;
            case SYNCSYSTEMANDTOPOLOGYTABLES:
                return UtilityNetworkSyncMode.SYNC_SYSTEM_AND_TOPOLOGY_TABLES;
        }
        // This is reached only when the constant has no case above, for example one added to the
        // native enum without a public match. There is no default branch, so this throw also gives
        // the method the ending that Java requires when a non-void method can fall out of a
        // switch.
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityNetworkSyncMode " + coreUtilityNetworkSyncMode + " to UtilityNetworkSyncMode not supported.");
    }

    /**
     * Converts the given UtilityNetworkSyncMode to a CoreUtilityNetworkSyncMode
     *
     * @param utilityNetworkSyncMode
     */
    public static CoreUtilityNetworkSyncMode convertToInternal(UtilityNetworkSyncMode utilityNetworkSyncMode) {
        // The doubled parentheses change nothing, so this switch behaves like the others, null
        // included.
        switch ((utilityNetworkSyncMode)) {
            case NONE:
                return CoreUtilityNetworkSyncMode.NONE;
            case SYNC_SYSTEM_TABLES:
                return CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES;
            case SYNC_SYSTEM_AND_TOPOLOGY_TABLES:
                // The public and native names differ only by underscores. For example,
                // SYNC_SYSTEM_AND_TOPOLOGY_TABLES becomes SYNCSYSTEMANDTOPOLOGYTABLES. Cases match
                // on the constant itself, not its ordinal, so reordering constants in either enum
                // does not change the result.
                return CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityNetworkSyncMode " + utilityNetworkSyncMode + " to CoreUtilityNetworkSyncMode not supported.");
    }

    /**
     * Converts the given CoreUtilityPropagatorFunctionType to a UtilityPropagatorFunctionType.
     *
     * @param coreUtilityPropagatorFunctionType
     */
    public static UtilityPropagatorFunctionType convertToPublic(CoreUtilityPropagatorFunctionType coreUtilityPropagatorFunctionType) {
        // Only these three functions have a public counterpart. Any other native constant ends in
        // the exception below rather than being mapped to a fallback.
        switch (coreUtilityPropagatorFunctionType) {
            case BITWISEAND:
                return UtilityPropagatorFunctionType.BITWISE_AND;
            case MAX:
                return UtilityPropagatorFunctionType.MAX;
            case MIN:
                return UtilityPropagatorFunctionType.MIN;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityPropagatorFunctionType " + coreUtilityPropagatorFunctionType + " to UtilityPropagatorFunctionType not supported.");
    }

    /**
     * Converts the given UtilityPropagatorFunctionType to a CoreUtilityPropagatorFunctionType
     *
     * @param utilityPropagatorFunctionType
     */
    public static CoreUtilityPropagatorFunctionType convertToInternal(UtilityPropagatorFunctionType utilityPropagatorFunctionType) {
        switch ((utilityPropagatorFunctionType)) {
            // BITWISE_AND is the only propagator constant whose spelling differs between the two
            // enums. MAX and MIN keep the same name on both sides.
            case BITWISE_AND:
                return CoreUtilityPropagatorFunctionType.BITWISEAND;
            case MAX:
                return CoreUtilityPropagatorFunctionType.MAX;
            case MIN:
                return CoreUtilityPropagatorFunctionType.MIN;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityPropagatorFunctionType " + utilityPropagatorFunctionType + " to CoreUtilityPropagatorFunctionType not supported.");
    }

    /**
     * Converts the given CoreUtilityRuleType to a UtilityRuleType
     *
     * @param coreUtilityRuleType
     */
    public static UtilityRuleType convertToPublic(CoreUtilityRuleType coreUtilityRuleType) {
        // The native enum lists these five rule types in one order and the public cases follow it.
        // Order has no effect, because each constant matches exactly one label.
        switch (coreUtilityRuleType) {
            case JUNCTIONJUNCTIONCONNECTIVITY:
                return UtilityRuleType.JUNCTION_JUNCTION_CONNECTIVITY;
            case CONTAINMENT:
                return UtilityRuleType.CONTAINMENT;
            case ATTACHMENT:
                return UtilityRuleType.ATTACHMENT;
            case JUNCTIONEDGECONNECTIVITY:
                return UtilityRuleType.JUNCTION_EDGE_CONNECTIVITY;
            case EDGEJUNCTIONEDGECONNECTIVITY:
                return UtilityRuleType.EDGE_JUNCTION_EDGE_CONNECTIVITY;
        }
        throw new UnsupportedOperationException("Conversion from CoreUtilityRuleType " + coreUtilityRuleType + " to UtilityRuleType not supported.");
    }

    /**
     * Converts the given UtilityRuleType to a CoreUtilityRuleType
     *
     * @param utilityRuleType
     */
    public static CoreUtilityRuleType convertToInternal(UtilityRuleType utilityRuleType) {
        switch (utilityRuleType) {
            case JUNCTION_JUNCTION_CONNECTIVITY:
                return CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY;
            case CONTAINMENT:
                return CoreUtilityRuleType.CONTAINMENT;
            case ATTACHMENT:
                return CoreUtilityRuleType.ATTACHMENT;
            case JUNCTION_EDGE_CONNECTIVITY:
                return CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY;
            case EDGE_JUNCTION_EDGE_CONNECTIVITY:
                return CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY;
        }
        throw new UnsupportedOperationException("Conversion from UtilityRuleType " + utilityRuleType + " to CoreUtilityRuleType not supported.");
    }

    /**
     * Converts the given CoreUtilitySubnetworkControllerType to a UtilitySubnetworkControllerType.
     *
     * @param coreUtilitySubnetworkControllerType
     */
    public static UtilitySubnetworkControllerType convertToPublic(CoreUtilitySubnetworkControllerType coreUtilitySubnetworkControllerType) {
        switch (coreUtilitySubnetworkControllerType) {
            case NONE:
                return UtilitySubnetworkControllerType.NONE;
            case SOURCE:
                return UtilitySubnetworkControllerType.SOURCE;
            case SINK:
                return UtilitySubnetworkControllerType.SINK;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilitySubnetworkControllerType " + coreUtilitySubnetworkControllerType + " to UtilitySubnetworkControllerType not supported.");
    }

    /**
     * Converts the given UtilitySubnetworkControllerType to a CoreUtilitySubnetworkControllerType
     *
     * @param utilitySubnetworkControllerType
     */
    public static CoreUtilitySubnetworkControllerType convertToInternal(UtilitySubnetworkControllerType utilitySubnetworkControllerType) {
        switch (utilitySubnetworkControllerType) {
            case NONE:
                return CoreUtilitySubnetworkControllerType.NONE;
            case SOURCE:
                return CoreUtilitySubnetworkControllerType.SOURCE;
            case SINK:
                return CoreUtilitySubnetworkControllerType.SINK;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilitySubnetworkControllerType " + utilitySubnetworkControllerType + " to CoreUtilitySubnetworkControllerType not supported.");
    }

    /**
     * Converts the given CoreUtilityTerminalDirectionality to a UtilityTerminalDirectionality
     *
     * @param coreUtilityTerminalDirectionality
     */
    public static UtilityTerminalDirectionality convertToPublic(CoreUtilityTerminalDirectionality coreUtilityTerminalDirectionality) {
        // Only the two directionality values are covered. A third native value would raise
        // UnsupportedOperationException rather than default to either one.
        switch (coreUtilityTerminalDirectionality) {
            case UNIDIRECTIONAL:
                return UtilityTerminalDirectionality.UNIDIRECTIONAL;
            case BIDIRECTIONAL:
                return UtilityTerminalDirectionality.BIDIRECTIONAL;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTerminalDirectionality " + coreUtilityTerminalDirectionality + " to UtilityTerminalDirectionality not supported.");
    }

    /**
     * Converts the given UtilityTerminalDirectionality to a CoreUtilityTerminalDirectionality
     *
     * @param utilityTerminalDirectionality
     */
    public static CoreUtilityTerminalDirectionality convertToInternal(UtilityTerminalDirectionality utilityTerminalDirectionality) {
        switch (utilityTerminalDirectionality) {
            case UNIDIRECTIONAL:
                return CoreUtilityTerminalDirectionality.UNIDIRECTIONAL;
            case BIDIRECTIONAL:
                return CoreUtilityTerminalDirectionality.BIDIRECTIONAL;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTerminalDirectionality " + utilityTerminalDirectionality + " to CoreUtilityTerminalDirectionality not supported.");
    }

    /**
     * Converts the given CoreUtilityTierTopologyType to a UtilityTierTopologyType.
     *
     * @param coreUtilityTierTopologyType
     */
    public static UtilityTierTopologyType convertToPublic(CoreUtilityTierTopologyType coreUtilityTierTopologyType) {
        // Radial and mesh map by identical names. A new tier topology on either side must be added
        // here and in convertToInternal together.
        switch (coreUtilityTierTopologyType) {
            case RADIAL:
                return UtilityTierTopologyType.RADIAL;
            case MESH:
                return UtilityTierTopologyType.MESH;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTierTopologyType " + coreUtilityTierTopologyType + " to UtilityTierTopologyType not supported.");
    }

    /**
     * Converts the given UtilityTierTopologyType to a CoreUtilityTierTopologyType
     *
     * @param utilityTierTopologyType
     */
    public static CoreUtilityTierTopologyType convertToInternal(UtilityTierTopologyType utilityTierTopologyType) {
        switch (utilityTierTopologyType) {
            case RADIAL:
                return CoreUtilityTierTopologyType.RADIAL;
            case MESH:
                return CoreUtilityTierTopologyType.MESH;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTierTopologyType " + utilityTierTopologyType + " to CoreUtilityTierTopologyType not supported.");
    }

    /**
     * Converts the given CoreUtilityTierType to a UtilityTierType.
     *
     * @param coreUtilityTierType
     */
    public static UtilityTierType convertToPublic(CoreUtilityTierType coreUtilityTierType) {
        // The tier type names are identical on both sides. This pair has no spelling differences
        // to keep in step.
        switch (coreUtilityTierType) {
            case HIERARCHICAL:
                return UtilityTierType.HIERARCHICAL;
            case PARTITIONED:
                return UtilityTierType.PARTITIONED;
        }
        throw new UnsupportedOperationException("Conversion from CoreUtilityTierType " + coreUtilityTierType + " to UtilityTierType not supported.");
    }

    /**
     * Converts the given UtilityTierType to a CoreUtilityTierType
     *
     * @param utilityTierType
     */
    public static CoreUtilityTierType convertToInternal(UtilityTierType utilityTierType) {
        switch (utilityTierType) {
            case HIERARCHICAL:
                return CoreUtilityTierType.HIERARCHICAL;
            case PARTITIONED:
                return CoreUtilityTierType.PARTITIONED;
        }
        throw new UnsupportedOperationException("Conversion from UtilityTierType " + utilityTierType + " to CoreUtilityTierType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraceFunctionType to a UtilityTraceFunctionType.
     *
     * @param coreUtilityTraceFunctionType
     */
    public static UtilityTraceFunctionType convertToPublic(CoreUtilityTraceFunctionType coreUtilityTraceFunctionType) {
        // Six aggregate functions map one to one under identical names. The public side has no
        // constant for a native function that is not listed here.
        switch (coreUtilityTraceFunctionType) {
            case ADD:
                return UtilityTraceFunctionType.ADD;
            case AVERAGE:
                return UtilityTraceFunctionType.AVERAGE;
            case COUNT:
                return UtilityTraceFunctionType.COUNT;
            case MAX:
                return UtilityTraceFunctionType.MAX;
            case MIN:
                return UtilityTraceFunctionType.MIN;
            case SUBTRACT:
                return UtilityTraceFunctionType.SUBTRACT;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTraceFunctionType " + coreUtilityTraceFunctionType + " to UtilityTraceFunctionType not supported.");
    }

    /**
     * Converts the given UtilityTraceFunctionType to a CoreUtilityTraceFunctionType
     *
     * @param utilityTraceFunctionType
     */
    public static CoreUtilityTraceFunctionType convertToInternal(UtilityTraceFunctionType utilityTraceFunctionType) {
        switch (utilityTraceFunctionType) {
            case ADD:
                return CoreUtilityTraceFunctionType.ADD;
            case AVERAGE:
                return CoreUtilityTraceFunctionType.AVERAGE;
            case COUNT:
                return CoreUtilityTraceFunctionType.COUNT;
            case MAX:
                return CoreUtilityTraceFunctionType.MAX;
            case MIN:
                return CoreUtilityTraceFunctionType.MIN;
            case SUBTRACT:
                return CoreUtilityTraceFunctionType.SUBTRACT;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTraceFunctionType " + utilityTraceFunctionType + " to CoreUtilityTraceFunctionType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraceResultType to a UtilityTraceResult.Type.
     *
     * @param coreUtilityTraceResultType
     */
    public static UtilityTraceResult.Type convertToPublic(CoreUtilityTraceResultType coreUtilityTraceResultType) {
        // The target is the nested enum UtilityTraceResult.Type, not a top-level type. The error
        // message therefore names it in dotted form.
        switch (coreUtilityTraceResultType) {
            case ELEMENTS:
                return UtilityTraceResult.Type.ELEMENTS;
            case FUNCTIONOUTPUTS:
                // FUNCTIONOUTPUTS and FUNCTION_OUTPUTS are the only result type spellings that
                // differ.
                return UtilityTraceResult.Type.FUNCTION_OUTPUTS;
            case GEOMETRY:
                return UtilityTraceResult.Type.GEOMETRY;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTraceResultType " + coreUtilityTraceResultType + " to UtilityTraceResult.Type not supported.");
    }

    /**
     * Converts the given UtilityTraceResult.Type to a CoreUtilityTraceResultType
     *
     * @param utilityTraceResultType
     */
    public static CoreUtilityTraceResultType convertToInternal(UtilityTraceResult.Type utilityTraceResultType) {
        switch (utilityTraceResultType) {
            case ELEMENTS:
                return CoreUtilityTraceResultType.ELEMENTS;
            case FUNCTION_OUTPUTS:
                return CoreUtilityTraceResultType.FUNCTIONOUTPUTS;
            case GEOMETRY:
                return CoreUtilityTraceResultType.GEOMETRY;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTraceResult.Type " + utilityTraceResultType + " to CoreUtilityTraceResultType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraceType to a UtilityTraceType.
     *
     * @param coreUtilityTraceType
     */
    public static UtilityTraceType convertToPublic(CoreUtilityTraceType coreUtilityTraceType) {
        // Seven trace types are mapped. SHORTESTPATH is the only one whose public name gains an
        // underscore.
        switch (coreUtilityTraceType) {
            case CONNECTED:
                return UtilityTraceType.CONNECTED;
            case SUBNETWORK:
                return UtilityTraceType.SUBNETWORK;
            case UPSTREAM:
                return UtilityTraceType.UPSTREAM;
            case DOWNSTREAM:
                return UtilityTraceType.DOWNSTREAM;
            case ISOLATION:
                return UtilityTraceType.ISOLATION;
            case LOOPS:
                return UtilityTraceType.LOOPS;
            case SHORTESTPATH:
                return UtilityTraceType.SHORTEST_PATH;
        }
        throw new UnsupportedOperationException("Conversion from CoreUtilityTraceType " + coreUtilityTraceType + " to UtilityTraceType not supported.");
    }

    /**
     * Converts the given UtilityTraceType to a CoreUtilityTraceType
     *
     * @param utilityTraceType
     */
    public static CoreUtilityTraceType convertToInternal(UtilityTraceType utilityTraceType) {
        // This must cover every public UtilityTraceType constant. One left out here passes
        // convertToPublic but fails on the way back into the native layer.
        switch (utilityTraceType) {
            case CONNECTED:
                return CoreUtilityTraceType.CONNECTED;
            case SUBNETWORK:
                return CoreUtilityTraceType.SUBNETWORK;
            case UPSTREAM:
                return CoreUtilityTraceType.UPSTREAM;
            case DOWNSTREAM:
                return CoreUtilityTraceType.DOWNSTREAM;
            case ISOLATION:
                return CoreUtilityTraceType.ISOLATION;
            case LOOPS:
                return CoreUtilityTraceType.LOOPS;
            case SHORTEST_PATH:
                return CoreUtilityTraceType.SHORTESTPATH;
        }
        throw new UnsupportedOperationException("Conversion from UtilityTraceType " + utilityTraceType + " to CoreUtilityTraceType not supported.");
    }

    /**
     * Converts the given CoreUtilityTraversabilityScope to a UtilityTraversabilityScope.
     *
     * @param coreUtilityTraversabilityScope
     */
    public static UtilityTraversabilityScope convertToPublic(CoreUtilityTraversabilityScope coreUtilityTraversabilityScope) {
        // JUNCTIONSANDEDGES maps to JUNCTIONS_AND_EDGES. The single-kind scopes JUNCTIONS and
        // EDGES keep their names.
        switch (coreUtilityTraversabilityScope) {
            case JUNCTIONSANDEDGES:
                return UtilityTraversabilityScope.JUNCTIONS_AND_EDGES;
            case JUNCTIONS:
                return UtilityTraversabilityScope.JUNCTIONS;
            case EDGES:
                return UtilityTraversabilityScope.EDGES;
        }
        throw new UnsupportedOperationException(
                "Conversion from CoreUtilityTraversabilityScope " + coreUtilityTraversabilityScope + " to UtilityTraversabilityScope not supported.");
    }

    /**
     * Converts the given UtilityTraversabilityScope to a CoreUtilityTraversabilityScope
     *
     * @param utilityTraversabilityScope
     */
    public static CoreUtilityTraversabilityScope convertToInternal(UtilityTraversabilityScope utilityTraversabilityScope) {
        // This is the inverse of convertToPublic above. The combined scope is the only case that
        // changes spelling.
        switch (utilityTraversabilityScope) {
            case JUNCTIONS_AND_EDGES:
                return CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES;
            case JUNCTIONS:
                return CoreUtilityTraversabilityScope.JUNCTIONS;
            case EDGES:
                return CoreUtilityTraversabilityScope.EDGES;
        }
        throw new UnsupportedOperationException(
                "Conversion from UtilityTraversabilityScope " + utilityTraversabilityScope + " to CoreUtilityTraversabilityScope not supported.");
    }

}
