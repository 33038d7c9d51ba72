package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfiguration;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Utility terminal configuration for an asset.
 */
public final class UtilityTerminalConfiguration {

    /**
     * Every getter reads from this core configuration; the fields below only cache the wrapped
     * results.
     */
    private final CoreUtilityTerminalConfiguration mCoreUtilityTerminalConfiguration;

    // cached wrapper objects
    private List<UtilityTerminal> mTerminalList;
    private List<UtilityTerminalConfigurationPath> mConfigurationPaths;
    private UtilityTerminalConfigurationPath mDefaultConfigurationPath;

    public static UtilityTerminalConfiguration createFromInternal(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
        // A null core configuration gives null. There is no wrapper cache here, unlike
        // UtilityTerminal, so each call gives a new object.
        return coreUtilityTerminalConfiguration != null ? new UtilityTerminalConfiguration(coreUtilityTerminalConfiguration) : null;
    }

    private UtilityTerminalConfiguration(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
        mCoreUtilityTerminalConfiguration = coreUtilityTerminalConfiguration;
    }

    /**
     * Provides the terminal configuration ID.
     *
     * @return the terminal configuration ID
     */
    public int getTerminalConfigurationId() {
        return mCoreUtilityTerminalConfiguration.getTerminalConfigurationId();
    }

    /**
     * Provides the terminal configuration name.
     *
     * @return the terminal configuration  name.
     */
    public String getName() {
        return mCoreUtilityTerminalConfiguration.getName();
    }

    /**
     * Provides the terminal configuration terminals.
     *
     * @return the terminal configuration terminals
     */
    public List<UtilityTerminal> getTerminals() {
        if (mTerminalList == null) {
            // Built on the first call; later calls return this same list object.
            mTerminalList = UnmodifiableListImpl.createFromInternal(mCoreUtilityTerminalConfiguration.getTerminals());
        }
        return mTerminalList;
    }

    /**
     * Provides the terminal configuration paths.
     *
     * @return the terminal configuration paths.
     */
    public List<UtilityTerminalConfigurationPath> getConfigurationPaths() {
        if (mConfigurationPaths == null) {
            // Like the terminal list, this is wrapped once and the same list is returned
            // afterwards.
            mConfigurationPaths = UnmodifiableListImpl.createFromInternal(mCoreUtilityTerminalConfiguration.getConfigurationPaths());
        }
        return mConfigurationPaths;
    }

    /**
     * Provides the default terminal configuration path.
     *
     * @return the default terminal configuration path.
     */
    public UtilityTerminalConfigurationPath getDefaultConfigurationPath() {
        if (mDefaultConfigurationPath == null) {
            // A null default path from the core gives null here, and since null means "not
            // fetched", the core is asked again on the next call.
            mDefaultConfigurationPath = UtilityTerminalConfigurationPath.createFromInternal(mCoreUtilityTerminalConfiguration.getDefaultConfigurationPath());
        }
        return mDefaultConfigurationPath;
    }

    /**
     * Provides the configuration directionality.
     *
     * @return the directionality
     */
    public UtilityTerminalDirectionality getDirectionality() {
        // Directionality is converted on every call, not cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTerminalConfiguration.getDirectionality());
    }

    public CoreUtilityTerminalConfiguration getInternal() {
        return mCoreUtilityTerminalConfiguration;
    }

}
