package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;

/**
 * Represents a utility network terminal.
 */
public final class UtilityTerminal {

    private final CoreUtilityTerminal mCoreUtilityTerminal;

    /**
     * The cache calls this to build a wrapper when it has none for a core terminal; nothing else
     * calls the private constructor.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTerminal, UtilityTerminal> WRAPPER_CALLBACK =
            new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTerminal, UtilityTerminal>() {
                @Override
                public UtilityTerminal wrap(CoreUtilityTerminal coreUtilityTerminal) {
                    return new UtilityTerminal(coreUtilityTerminal);
                }

            };

    /**
     * createFromInternal goes through this shared cache instead of the constructor, so repeated
     * lookups of one core terminal can return the same wrapper.
     */
    private static final WeakRefWrapperCache<CoreUtilityTerminal, UtilityTerminal> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    public static UtilityTerminal createFromInternal(CoreUtilityTerminal coreUtilityTerminal) {
        // A null core terminal gives null and never reaches the cache.
        return coreUtilityTerminal != null ? WRAPPER_CACHE.getWrapper(coreUtilityTerminal) : null;
    }

    private UtilityTerminal(CoreUtilityTerminal coreUtilityTerminal) {
        mCoreUtilityTerminal = coreUtilityTerminal;
    }

    /**
     * Provides the Terminal ID.
     *
     * @return the Terminal ID
     */
    public int getTerminalId() {
        // Nothing is cached here; the ID, name and upstream flag are read from the core terminal
        // on every call.
        return mCoreUtilityTerminal.getTerminalId();
    }

    /**
     * Provides the name of the terminal.
     *
     * @return the name of the terminal
     */
    public String getName() {
        return mCoreUtilityTerminal.getName();
    }

    /**
     * Indicates whether this is an upstream terminal.
     *
     * @return {@code true} if this is an upstream (from) terminal
     */
    public boolean isUpstreamTerminal() {
        return mCoreUtilityTerminal.getIsUpstreamTerminal();
    }

    public CoreUtilityTerminal getInternal() {
        return mCoreUtilityTerminal;
    }
}
