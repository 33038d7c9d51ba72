package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkCapabilities;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * Represents the capabilities of a utility network service.
 */
public class UtilityNetworkCapabilities {

    /**
     * Wraps the core object. The two property wrappers below stay null until their property method
     * is first called.
     */
    private final CoreUtilityNetworkCapabilities mCoreUtilityNetworkCapabilities;

    /**
     * While a wrapper is null, the matching getter reads the core object on every call. Once it
     * exists, the getter reads the wrapper instead.
     */
    private ReadOnlyBooleanWrapper mSupportsValidateNetworkTopologyProperty;
    private ReadOnlyBooleanWrapper mSupportsNetworkStateProperty;

    /**
     * @param coreUtilityNetworkCapabilities core utility network capabilities
     */
    private UtilityNetworkCapabilities(CoreUtilityNetworkCapabilities coreUtilityNetworkCapabilities) {
        mCoreUtilityNetworkCapabilities = coreUtilityNetworkCapabilities;
    }

    /**
     * Returns true if the service the network is from supports getting the state of the network.
     *
     * @return read-only boolean property
     * @see #isSupportsNetworkState()
     */
    public ReadOnlyBooleanProperty supportsNetworkStateProperty() {
        if (mSupportsNetworkStateProperty == null) {
            // Seeded with the value the core object reports at first call. Nothing in this class
            // sets it afterwards, so the property keeps that first value.
            mSupportsNetworkStateProperty = new ReadOnlyBooleanWrapper(isSupportsNetworkState());
        }
        return mSupportsNetworkStateProperty.getReadOnlyProperty();
    }

    /**
     * Returns true if the service the network is from supports getting the state of the network.
     *
     * @return {@code true} if the network state is supported, otherwise {@code false}
     */
    public boolean isSupportsNetworkState() {
        // Once the property exists, the getter returns its value, so the getter and the property
        // always agree.
        if (mSupportsNetworkStateProperty == null) {
            return this.mCoreUtilityNetworkCapabilities.getSupportsNetworkState();
        } else {
            return mSupportsNetworkStateProperty.get();
        }
    }

    /**
     * Returns true if associations can be queried.
     *
     * @return {@code true} if querying associations is supported, otherwise {@code  false}
     */
    public boolean getSupportsQueryAssociations() {
        // This capability has no property wrapper, so every call goes to the core object.
        return this.mCoreUtilityNetworkCapabilities.getSupportsQueryAssociations();
    }

    /**
     * Returns true if a trace can be run.
     *
     * @return {@code true} if tracing is supported, otherwise {@code false}
     */
    public boolean getSupportsTrace() {
        return this.mCoreUtilityNetworkCapabilities.getSupportsTrace();
    }

    /**
     * Returns true if the network topology can be validated for this service.
     *
     * @return read-only boolean property
     * @see #isSupportsValidateNetworkTopology()
     */
    public ReadOnlyBooleanProperty supportsValidateNetworkTopologyProperty() {
        if (mSupportsValidateNetworkTopologyProperty == null) {
            mSupportsValidateNetworkTopologyProperty = new ReadOnlyBooleanWrapper(isSupportsValidateNetworkTopology());
        }
        return mSupportsValidateNetworkTopologyProperty.getReadOnlyProperty();
    }

    /**
     * Returns true if the network topology can be validated for this service.
     *
     * @return {@code true} if the network topology validation is supported for the service, otherwise {@code
     * false}
     */
    public boolean isSupportsValidateNetworkTopology() {
        if (mSupportsValidateNetworkTopologyProperty == null) {
            return this.mCoreUtilityNetworkCapabilities.getSupportsValidateNetworkTopology();
        } else {
            return mSupportsValidateNetworkTopologyProperty.get();
        }
    }

    /**
     * Gets the internal type which is wrapped by this class.
     *
     * @return core utility network capabilities
     */
    public CoreUtilityNetworkCapabilities getInternal() {
        return this.mCoreUtilityNetworkCapabilities;
    }

    /**
     * Creates an equivalent public API object from an internal object.
     *
     * @param coreUtilityNetworkCapabilities core utility network capabilities internal object
     * @return UtilityNetworkCapabilities public API object
     */
    public static UtilityNetworkCapabilities createFromInternal(
        CoreUtilityNetworkCapabilities coreUtilityNetworkCapabilities) {
        // A null core object gives null, not a wrapper around null. Each call builds a new wrapper
        // with its own unset properties.
        return coreUtilityNetworkCapabilities == null ? null : new UtilityNetworkCapabilities(
            coreUtilityNetworkCapabilities);
    }
}
