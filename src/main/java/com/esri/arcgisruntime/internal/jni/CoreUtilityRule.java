/*
 * Wraps a native rule behind a long handle and exposes its id, its type and its from, via and to
 * elements. Each getter passes the handle to a static native method, then either wraps the
 * returned handle in a new CoreUtilityRuleElement or maps the returned int to CoreUtilityRuleType.
 * The handle is destroyed once, by dispose or by the finalizer, whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityRule  {
    /**
     * Yields null for a zero handle; otherwise the new wrapper adopts the handle and destroys it
     * when disposed or finalized.
     */
    public static CoreUtilityRule createCoreUtilityRuleFromHandle(long handle) {
        CoreUtilityRule result = null;
        if (handle != 0) {
            result = new CoreUtilityRule();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityRule() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Gets FromElement.
     */
    public CoreUtilityRuleElement getFromElement() {
        // Every call builds a new element wrapper that owns the returned handle, or returns null
        // when native code gives 0.
        return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetFromElement(getHandle()));
    }

    private static native long nativeGetFromElement(long handle);

    /**
     * Gets RuleId.
     */
    public long getRuleId() {
        return nativeGetRuleId(getHandle());
    }

    private static native long nativeGetRuleId(long handle);

    /**
     * Gets RuleType.
     */
    public CoreUtilityRuleType getRuleType() {
        // A native value outside 1 to 5 makes fromValue throw UnsupportedOperationException.
        return CoreUtilityRuleType.fromValue(nativeGetRuleType(getHandle()));
    }

    private static native int nativeGetRuleType(long handle);

    /**
     * Gets ToElement.
     */
    public CoreUtilityRuleElement getToElement() {
        return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetToElement(getHandle()));
    }

    private static native long nativeGetToElement(long handle);

    /**
     * Gets ViaElement.
     */
    public CoreUtilityRuleElement getViaElement() {
        return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetViaElement(getHandle()));
    }

    private static native long nativeGetViaElement(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions from disposal are printed, not rethrown; the return inside the catch
            // still runs the finally block that calls super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityRule.\n" + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // If this is the first time disposing, tell native code to release the handle.
        if (mDisposed.compareAndSet(false, true)) {
            // A zero handle owns nothing native, so nativeDestroy is skipped.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    static {
        // Runs at class initialization, before the static factory or any native method here can
        // execute.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
