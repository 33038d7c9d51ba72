/*
 * Wraps a native utility network definition handle and exposes the network's schema collections,
 * its extent and schema version, lookups by name and an asynchronous rules query. Each getter
 * passes the stored handle to a static native method. Getters that return objects wrap the
 * returned native handle in a new Java object on every call, so two calls give two distinct
 * wrappers. This object's own handle is released once, by dispose or by finalization, through
 * disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkDefinition {

    static {
        // Runs once when the class loads, so the runtime is initialized before any native method
        // here is used.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Set by the first release so a second dispose, or the finalizer after dispose, does not
     * destroy the handle again.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    /**
     * Returns null when handle is 0. Otherwise the new wrapper adopts the handle and later
     * destroys it.
     */
    public static CoreUtilityNetworkDefinition createCoreUtilityNetworkDefinitionFromHandle(long handle) {
        CoreUtilityNetworkDefinition object = null;
        if (handle != 0) {				
            object = new CoreUtilityNetworkDefinition();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }				
            object.setHandle(handle);
        }
        return object;
    }

    protected CoreUtilityNetworkDefinition() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Builds a new capabilities wrapper on each call, which is null if native code returns handle
     * 0. The returned wrapper destroys its own handle when disposed or finalized, independently of
     * this definition.
     */
    public CoreUtilityNetworkCapabilities getCapabilities() {

        CoreUtilityNetworkCapabilities retVal = CoreUtilityNetworkCapabilities.createCoreUtilityNetworkCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
        return retVal;
    }
    private static native long nativeGetCapabilities(long handle);

    public CoreArray getCategories() {

        CoreArray retVal = CoreArray.createFromHandle(nativeGetCategories(getHandle()));
        return retVal;
    }
    private static native long nativeGetCategories(long handle);

    public CoreArray getDomainNetworks() {

        CoreArray retVal = CoreArray.createFromHandle(nativeGetDomainNetworks(getHandle()));
        return retVal;
    }
    private static native long nativeGetDomainNetworks(long handle);

    public CoreEnvelope getExtent() {

        CoreEnvelope retVal = CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
        return retVal;
    }
    private static native long nativeGetExtent(long handle);

    public CoreArray getNetworkAttributes() {

        CoreArray retVal = CoreArray.createFromHandle(nativeGetNetworkAttributes(getHandle()));
        return retVal;
    }
    private static native long nativeGetNetworkAttributes(long handle);

    /**
     * Unlike the other collections here, network sources come back wrapped as an observable array.
     */
    public CoreArrayObservable getNetworkSources() {

        CoreArrayObservable retVal = CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetNetworkSources(getHandle()));
        return retVal;
    }
    private static native long nativeGetNetworkSources(long handle);

    /**
     * A plain integer read from native code; no wrapper object is created.
     */
    public int getSchemaVersion() {

        int retVal = nativeGetSchemaVersion(getHandle());
        return retVal;
    }
    private static native int nativeGetSchemaVersion(long handle);

    public CoreArray getTerminalConfigurations() {

        CoreArray retVal = CoreArray.createFromHandle(nativeGetTerminalConfigurations(getHandle()));
        return retVal;
    }
    private static native long nativeGetTerminalConfigurations(long handle);

    /**
     * Looks up a domain network by name, handing the name string to native code unchanged.
     */
    public CoreUtilityDomainNetwork getDomainNetwork(String domain_network_name) {

        CoreUtilityDomainNetwork retVal = CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle(), domain_network_name));
        return retVal;
    }
    private static native long nativeGetDomainNetwork(long handle, String domain_network_name);

    public CoreUtilityNetworkAttribute getNetworkAttribute(String network_attribute_name) {

        CoreUtilityNetworkAttribute retVal = CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle(), network_attribute_name));
        return retVal;
    }
    private static native long nativeGetNetworkAttribute(long handle, String network_attribute_name);

    public CoreUtilityNetworkSource getNetworkSource(String network_source_name) {

        CoreUtilityNetworkSource retVal = CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle(), network_source_name));
        return retVal;
    }
    private static native long nativeGetNetworkSource(long handle, String network_source_name);

    /**
     * A null asset_types vector is sent to native code as handle 0. The returned task wraps the
     * native asynchronous operation rather than a finished result.
     */
    public CoreTask getRulesAsync(CoreVector asset_types) {

        CoreTask retVal = CoreTask.createCoreTaskFromHandle(nativeGetRulesAsync(getHandle(), asset_types != null ? asset_types.getHandle() : 0));
        return retVal;
    }
    private static native long nativeGetRulesAsync(long handle, long asset_typesHandle);

    protected static native void nativeDestroy(long uniqueId);

    /**
     * Releases the handle if dispose was never called. Any exception is printed and swallowed so
     * that super.finalize still runs.
     */
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreUtilityNetworkDefinition" + ".\n" +
                    e.getMessage());
            e.printStackTrace();
        }
        finally {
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
        // Only the first caller of compareAndSet destroys the handle. Afterwards the handle is 0,
        // so later getters pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
