package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents an attribute propagation that specifies the value of a network attribute on all utility network
 * features in a utility network topology passing a {@link
 * UtilityPropagator#getComparisonOperator()} to {@link UtilityPropagator#getValue()}. That is, a linear or Boolean
 * function is applied to the feature's {@link
 * UtilityPropagator#getSubstitutionNetworkAttribute()} in order to set the value of the feature's {@link
 * UtilityPropagator#getNetworkAttribute()}. Propagators are run in a specified order by a propagator set.
 */
public final class UtilityPropagator {

    /**
     * The core propagator holds the data. The fields below cache public conversions of it, each
     * filled on first access.
     */
    private final CoreUtilityPropagator mCoreUtilityPropagator;
    private UtilityAttributeComparisonOperator mUtilityAttributeComparisonOperator;
    private UtilityNetworkAttribute mUtilityNetworkAttribute;
    private UtilityNetworkAttribute mSubstituteUtilityNetworkAttribute;
    private Object mValue;

    /**
     * Creates an equivalent public API object from an internal object.
     *
     * @param coreUtilityPropagator internal utility propagator
     * @return utility propagator public API object
     */
    public static UtilityPropagator createFromInternal(CoreUtilityPropagator coreUtilityPropagator) {
        // A null core propagator gives null. Each call builds a new wrapper with empty caches.
        return coreUtilityPropagator != null ? new UtilityPropagator(coreUtilityPropagator) : null;
    }

    /**
     * Initializes a new instance of UtilityPropagator with the core obj pointer.
     *
     * @param coreUtilityPropagator obj pointer
     */
    private UtilityPropagator(CoreUtilityPropagator coreUtilityPropagator) {
        mCoreUtilityPropagator = coreUtilityPropagator;
    }

    /**
     * Creates a propagator on a network attribute that uses the current value of the network attribute on each point or
     * segment feature as the substitution value.
     *
     * @param networkAttribute          attribute on which the propagator is running
     * @param propagatorFunctionType    function used to determine whether the substitution value should be set
     * @param comparisonOperator        comparison operator used to compare the substitution value with the feature's
     *                                  attribute value
     * @param value                     the value to compare and substitute (Cannot be {@code null})
     */
    public UtilityPropagator(UtilityNetworkAttribute networkAttribute,
        UtilityPropagatorFunctionType propagatorFunctionType, UtilityAttributeComparisonOperator comparisonOperator,
        Object value) {
        // Arguments are checked and converted inside a static helper. A this(...) call must come
        // first in a constructor, and the helper ensures no core object exists until every check
        // passes.
        this(createCoreWithAttribute(networkAttribute, propagatorFunctionType, comparisonOperator, value));
    }

    /**
     * Creates a propagator on a network attribute that uses the value of a second network attribute on each point or
     * segment feature as the substitution value.
     *
     * @param networkAttribute          attribute on which the propagator is running
     * @param propagatorFunctionType    function used to determine whether the substitution value should be set
     * @param comparisonOperator        comparison operator used to compare the substitution value with the feature's
     *                                  attribute value
     * @param value                     the value to compare and substitute (Cannot be {@code null})
     * @param substitutionAttribute     attribute used to define the substitution value
     */
    public UtilityPropagator(UtilityNetworkAttribute networkAttribute,
        UtilityPropagatorFunctionType propagatorFunctionType, UtilityAttributeComparisonOperator comparisonOperator,
        Object value, UtilityNetworkAttribute substitutionAttribute) {
        // Same as the four-argument constructor, plus the substitution attribute passed to the
        // core object.
        this(createCoreWithAttributeAndSubstitutionAttribute(networkAttribute, propagatorFunctionType,
            comparisonOperator, value, substitutionAttribute));

    }

    /**
     * Creates an object to be used by the UtilityPropagator constructor.
     *
     * @param networkAttribute          attribute on which the propagator is running
     * @param propagatorFunctionType    function used to determine whether the substitution value should be set
     * @param comparisonOperator        comparison operator used to compare the substitution value with the feature's
     *                                  attribute value
     * @param value                     the value to compare and substitute
     * @return a utility propagator object
     */
    private static CoreUtilityPropagator createCoreWithAttribute(UtilityNetworkAttribute networkAttribute,
        UtilityPropagatorFunctionType propagatorFunctionType, UtilityAttributeComparisonOperator comparisonOperator,
        Object value) {
        // Checks run in order and the first failure throws. A null value is therefore reported as
        // null, not as an invalid data type.
        Check.throwIfNull(networkAttribute, "networkAttribute");
        Check.throwIfNull(propagatorFunctionType, "propagatorFunctionType");
        Check.throwIfNull(comparisonOperator, "comparisonOperator");
        Check.throwIfNull(value, "value");
        // Only runs once value is known non-null. It rejects value types not accepted as network
        // attribute values before they reach the core conversion.
        Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");

        return new CoreUtilityPropagator(networkAttribute.getInternal(),
            CoreTypeConverterUtil.convertToInternal(propagatorFunctionType),
            CoreTypeConverterUtil.convertToInternal(comparisonOperator),
            CoreCollectionTypeConverterUtil.convertToInternal(value));
    }

    /**
     * Creates an object to be used by the UtilityPropagator constructor.
     *
     * @param networkAttribute          attribute on which the propagator is running
     * @param propagatorFunctionType    function used to determine whether the substitution value should be set
     * @param comparisonOperator        comparison operator used to compare the substitution value with the feature's
     *                                  attribute value
     * @param value                     the value to compare and substitute
     * @param substitutionAttribute     the attribute used to substitute
     * @return a utility propagator object
     */
    private static CoreUtilityPropagator createCoreWithAttributeAndSubstitutionAttribute(UtilityNetworkAttribute networkAttribute,
        UtilityPropagatorFunctionType propagatorFunctionType, UtilityAttributeComparisonOperator comparisonOperator,
        Object value, UtilityNetworkAttribute substitutionAttribute) {
        Check.throwIfNull(networkAttribute, "networkAttribute");
        Check.throwIfNull(propagatorFunctionType, "propagatorFunctionType");
        Check.throwIfNull(comparisonOperator, "comparisonOperator");
        Check.throwIfNull(value, "value");
        Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");
        // Checked after value, so a call with both a bad value and a null substitution attribute
        // reports the value.
        Check.throwIfNull(substitutionAttribute, "substitutionAttribute");

        return new CoreUtilityPropagator(networkAttribute.getInternal(),
            CoreTypeConverterUtil.convertToInternal(propagatorFunctionType),
            CoreTypeConverterUtil.convertToInternal(comparisonOperator),
            CoreCollectionTypeConverterUtil.convertToInternal(value),
            substitutionAttribute.getInternal());
    }

    /**
     * Gets the propagator's comparison operator to compare its network attribute's value on a given feature with the
     * propagator's value.
     *
     * @return the comparison operator
     */
    public UtilityAttributeComparisonOperator getComparisonOperator() {
        // Cached after the first successful conversion. If the conversion gives null, the core
        // object is asked again on the next call.
        if (mUtilityAttributeComparisonOperator == null) {
            mUtilityAttributeComparisonOperator = CoreTypeConverterUtil.convertToPublic(
                mCoreUtilityPropagator.getComparisonOperator());
        }
        return mUtilityAttributeComparisonOperator;
    }

    /**
     * Gets the attribute on which the propagator is running.
     *
     * @return the network attribute object
     */
    public UtilityNetworkAttribute getNetworkAttribute() {
        if (mUtilityNetworkAttribute == null) {
            mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(
                mCoreUtilityPropagator.getNetworkAttribute());
        }
        return mUtilityNetworkAttribute;
    }

    /**
     * Gets the function used to determine whether the substitution value should be set.
     *
     * @return the function type
     */
    public UtilityPropagatorFunctionType getPropagatorFunctionType() {
        // Not cached, unlike the other getters. Converted on every call.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityPropagator.getPropagatorFunctionType());
    }

    /**
     * Gets the utility attribute used to define the substitution value.
     *
     * @return the utility attribute
     */
    public UtilityNetworkAttribute getSubstitutionNetworkAttribute() {
        // If the conversion gives null, the field stays null and the core object is read again on
        // each call.
        if (mSubstituteUtilityNetworkAttribute == null) {
            mSubstituteUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(
                mCoreUtilityPropagator.getSubstitutionNetworkAttribute());
        }
        return mSubstituteUtilityNetworkAttribute;
    }

    /**
     * Gets the value to compare to the network attribute of the features.
     *
     * @return the value to compare
     */
    public Object getValue() {
        // A null cache triggers a fresh read. A propagator whose value is absent or converts to
        // null re-reads the core object every call.
        if (mValue == null) {
            CoreElement coreElement = mCoreUtilityPropagator.getValue();
            if (coreElement != null) {
                mValue = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
                // The core element is disposed right after conversion. The cached public value
                // therefore must not depend on the element staying alive.
                coreElement.dispose();
            }
        }
        return mValue;
    }

    /**
     * Gets the internal type which is wrapped by this class.
     *
     * @return core utility propagator
     */
    public CoreUtilityPropagator getInternal() {
        // Returns the wrapped core object itself, the same one every getter reads.
        return mCoreUtilityPropagator;
    }
}
