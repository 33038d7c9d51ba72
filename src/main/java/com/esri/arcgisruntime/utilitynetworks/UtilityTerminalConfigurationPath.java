package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Utility terminal configuration path for an asset.
 */
public final class UtilityTerminalConfigurationPath {

    /**
     * Description and name are read from this on every call; only the terminal path list is
     * cached.
     */
    private final CoreUtilityTerminalConfigurationPath mCoreUtilityTerminalConfigurationPath;

    // cached wrapper objects
    private List<UtilityTerminalPath> mTerminalPaths;

    public static UtilityTerminalConfigurationPath createFromInternal(CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
        // A null core path gives null. Each call builds a new wrapper with its own empty cache.
        return coreUtilityTerminalConfigurationPath != null ? new UtilityTerminalConfigurationPath(coreUtilityTerminalConfigurationPath) : null;
    }

    private UtilityTerminalConfigurationPath(CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
        mCoreUtilityTerminalConfigurationPath = coreUtilityTerminalConfigurationPath;
    }

    /**
     * Gets a description of the path.
     *
     * @return the path description
     */
    public String getDescription() {
        return mCoreUtilityTerminalConfigurationPath.getDescription();
    }

    /**
     * Provides the terminal configuration path name.
     *
     * @return the terminal configuration path name.
     */
    public String getName() {
        return mCoreUtilityTerminalConfigurationPath.getName();
    }

    /**
     * Gets the terminal paths of the path.
     *
     * @return the terminal paths
     */
    public List<UtilityTerminalPath> getTerminalPaths() {
        if (mTerminalPaths == null) {
            // Built on the first call; later calls return the same list object.
            mTerminalPaths = UnmodifiableListImpl.createFromInternal(mCoreUtilityTerminalConfigurationPath.getTerminalPaths());
        }
        return mTerminalPaths;
    }

}
