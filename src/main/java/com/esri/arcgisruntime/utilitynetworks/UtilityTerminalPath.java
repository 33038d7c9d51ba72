/*
 * Wraps a core terminal path and hands out its from and to terminals, converting each one lazily
 * on first request and keeping the result. The conversion goes through
 * UtilityTerminal.createFromInternal, which reuses cached terminal wrappers.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalPath;

/**
 * Utility terminal path.
 */
public final class UtilityTerminalPath {

    /**
     * Assigned only in the constructor; both getters and getInternal read it.
     */
    private CoreUtilityTerminalPath mCoreUtilityTerminalPath;

    private UtilityTerminal mFromTerminal;
    private UtilityTerminal mToTerminal;

    public static UtilityTerminalPath createFromInternal(CoreUtilityTerminalPath coreUtilityTerminalPath) {
        // A null core path gives null instead of a wrapper.
        return coreUtilityTerminalPath != null ? new UtilityTerminalPath(coreUtilityTerminalPath) : null;
    }

    private UtilityTerminalPath(CoreUtilityTerminalPath coreUtilityTerminalPath) {
        mCoreUtilityTerminalPath = coreUtilityTerminalPath;
    }

    /**
     * Provides the source terminal of the path.
     *
     * @return the source terminal.
     */
    public UtilityTerminal getFromTerminal() {
        if (mFromTerminal == null) {
            // If the core returns no terminal, the field stays null and the next call asks the
            // core again.
            mFromTerminal = UtilityTerminal.createFromInternal(mCoreUtilityTerminalPath.getFromTerminal());
        }
        return mFromTerminal;
    }

    /**
     * Provides the destination terminal of the path.
     *
     * @return the destination terminal.
     */
    public UtilityTerminal getToTerminal() {
        if (mToTerminal == null) {
            mToTerminal = UtilityTerminal.createFromInternal(mCoreUtilityTerminalPath.getToTerminal());
        }
        return mToTerminal;
    }

    public CoreUtilityTerminalPath getInternal() {
        return mCoreUtilityTerminalPath;
    }

}
