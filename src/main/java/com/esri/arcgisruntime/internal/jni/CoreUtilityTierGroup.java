package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UtilityTierGroup is a collection of tiers that are used together to construct a multi-tiered network topology.
 */
public class CoreUtilityTierGroup implements CoreInstanceId{

    /**
     * Guards disposeInner so the native object is destroyed at most once, whether dispose, the
     * finalizer, or both racing on different threads get there first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

    private volatile Long mInstanceId;

	static {
	    
        // Runs once when the class loads, so the runtime is initialized before any native method
        // of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing native handle. A zero handle gives null, not a wrapper. The wrapper then
     * owns the handle and destroys it on dispose or finalization, so the same handle must not be
     * wrapped twice.
     */
    public static CoreUtilityTierGroup createCoreUtilityTierGroupFromHandle(long handle)
	{
		CoreUtilityTierGroup result = null;

		if (handle != 0) {
			result = new CoreUtilityTierGroup();

            if (result.mHandle != 0) {

                nativeDestroy(result.mHandle);
            }

			result.setHandle(handle);
		}

		return result;
	}

	protected CoreUtilityTierGroup()
	{

	}

    public long getHandle() {

        return mHandle;
    }

    /** The ID used by the ArcGIS Runtime Core. */
	@Override
    public Long getInstanceId() {

        // Lazily fetched from the native object on first access
        if (mInstanceId == null) {

            // Cached after the first call. Two threads racing here may each fetch it, and both
            // store a value read from the same handle.
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);


    /** Gets the name of the tier group. */
	public  String getName()
	{
	    String retVal = null;

        // The name arrives as UTF-8 bytes. A null array gives a null name, not an empty string.
        byte[] byteArray = nativeGetName(getHandle());

        if (byteArray != null) {

            try {

                retVal =  new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException  e) {

                // The JVM must support UTF-8, so this branch turns a checked exception that should
                // not occur into a runtime one.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                                                 null, e);
            }
        }

		return retVal;
	}

	static private native byte[] nativeGetName(long handle);


    /** Gets the tiers that make up the tier group. */
	public  com.esri.arcgisruntime.internal.jni.CoreArray getTiers()
	{
		return CoreArray.createFromHandle(nativeGetTiers(getHandle()));
	}

	static private native long nativeGetTiers(long handle);


    /** Gets the specified tier. */
	public  CoreUtilityTier getTier(String tier_name)
	{
		return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTier(getHandle(),tier_name));
	}

	static private native long nativeGetTier(long handle, String tier_name);


	static protected native void nativeDestroy(long handle);


	@Override
	protected void finalize() throws Throwable {

		try { /* do Finalizer work - if not already disposed */

		    disposeInner();
		}
		catch (Exception e) { /* handle logging here */
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTierGroup.\n" + e.getMessage());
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


	/**
	 * The handle is cleared after destroying it, so later getters pass 0 to native code rather
	 * than a destroyed handle.
	 */
	private void disposeInner() {

		if (mDisposed.compareAndSet(false, true)) {

			// handle releasing remaining resources here
			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}
}
