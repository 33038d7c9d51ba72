/*
 * Wraps a native asset-type handle and exposes its code, name, categories, container view scale,
 * terminal configuration and policy settings. Integer results from native getters become enum
 * constants through each enum's fromValue, and handle results become wrapper objects. Objects are
 * built by createCoreUtilityAssetTypeFromHandle, and the handle is released at most once through
 * dispose or the finalizer. The static initializer runs ArcGISRuntimeEnvironment.initialize()
 * before any native method is reached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssetType implements CoreInstanceId {

    protected long mHandle;
    /**
     * Guards disposal, so nativeDestroy runs for at most one of dispose and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle; otherwise the wrapper owns the handle until it is disposed.
     */
    public static CoreUtilityAssetType createCoreUtilityAssetTypeFromHandle(long handle) {
        CoreUtilityAssetType result = null;
        if(handle != 0) {
            result = new CoreUtilityAssetType();

            if(result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityAssetType() {
    }



    public long getHandle() {
        return mHandle;
    }


/**
 * The native int is mapped by fromValue, so a code outside 0 to 2 throws
 * UnsupportedOperationException rather than returning null.
 */
public CoreUtilityAssociationDeletionSemantics getAssociationDeletionSemantics(){
    return CoreUtilityAssociationDeletionSemantics.fromValue(nativeGetAssociationDeletionSemantics(getHandle()));
}

    /**
     * For example, a native result of 1 yields CONTAINER; an unknown code throws
     * UnsupportedOperationException.
     */
    public CoreUtilityAssociationRole getAssociationRole(){
        return CoreUtilityAssociationRole.fromValue(nativeGetAssociationRole(getHandle()));
    }

public CoreArray getCategories(){
    return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
}

public int getCode(){
    return nativeGetCode(getHandle());
}

public CoreUtilityContainerSplitPolicy getContainerSplitPolicy(){
    return CoreUtilityContainerSplitPolicy.fromValue(nativeGetContainerSplitPolicy(getHandle()));
}

/**
 * The double comes back from native code unchanged, with no conversion.
 */
public double getContainerViewScale(){
    return nativeGetContainerViewScale(getHandle());
}

    private volatile Long mInstanceId;

    @Override
    public Long getInstanceId() {
        // Queried from native code once and then served from the cache; concurrent first calls may
        // each perform the lookup.
        if(mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }


public CoreUtilityConnectivityPolicy getLinearConnectivityPolicy(){
    return CoreUtilityConnectivityPolicy.fromValue(nativeGetLinearConnectivityPolicy(getHandle()));
}

    /**
     * UTF-8 decoding of the native bytes; a null array gives a null name.
     */
    public String getName(){
         String retVal = null;
         byte [] byteArray = nativeGetName(getHandle());
         if (byteArray != null) {
             try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException x) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, x);
            }
         }
          return retVal;
    }


public CoreUtilityTerminalConfiguration getTerminalConfiguration(){
    return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetTerminalConfiguration(getHandle()));
}
    /**
     * Runs disposeInner so an undisposed wrapper still frees its handle; errors are logged to
     * System.err.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetType.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);
	private static native int nativeGetAssociationDeletionSemantics(long handle);
		private static native int nativeGetAssociationRole(long handle);
	private static native long nativeGetCategories(long handle);
	private static native int nativeGetCode(long handle);
	private static native int nativeGetContainerSplitPolicy(long handle);
	private static native double nativeGetContainerViewScale(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native int nativeGetLinearConnectivityPolicy(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native long nativeGetTerminalConfiguration(long handle);
	/**
	 * Overwrites the handle without destroying the previous one.
	 */
	protected void setHandle(long handle) {
        mHandle = handle;
    }


    public void dispose() {
        disposeInner();
    }


    /**
     * The compareAndSet makes repeat calls no-ops; afterwards getHandle returns 0.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
