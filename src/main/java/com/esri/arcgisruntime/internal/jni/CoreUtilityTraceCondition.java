/*
 * Wraps a native trace-condition handle, and createFromHandle turns a raw handle into the matching
 * Java subclass by asking native code for its type code. Each wrapper owns its handle: dispose or
 * the finalizer passes it to nativeDestroy once, guarded by an atomic flag, then zeroes it. The
 * static block initializes the runtime environment when the class is first loaded.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UtilityTraceCondition is the base class for objects that define a condition for filter or barrier.
 */
public class CoreUtilityTraceCondition
{
	static public CoreUtilityTraceCondition createFromHandle(long handle)
	{
		CoreUtilityTraceCondition result = null;

		if (handle != 0) {

			// fromValue throws UnsupportedOperationException for a code not in the enum; for
			// example, code 2 maps to UTILITYTRACEANDCONDITION and yields an and-condition
			// wrapper.
			CoreUtilityTraceConditionType type = CoreUtilityTraceConditionType.fromValue(nativeGetObjectType(handle));
			
			switch (type) {

			case UTILITYCATEGORYCOMPARISON:

				result = CoreUtilityCategoryComparison.createCoreUtilityCategoryComparisonFromHandle(handle);

				break;

			case UTILITYNETWORKATTRIBUTECOMPARISON:

				result = CoreUtilityNetworkAttributeComparison.createCoreUtilityNetworkAttributeComparisonFromHandle(handle);

				break;

			case UTILITYTRACEANDCONDITION:

				result = CoreUtilityTraceAndCondition.createCoreUtilityTraceAndConditionFromHandle(handle);

				break;

			case UTILITYTRACEORCONDITION:

				result = CoreUtilityTraceOrCondition.createCoreUtilityTraceOrConditionFromHandle(handle);

				break;

			// Reached only for an enum value that has no case above.
			default:

				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());				
			}			
		}

		// A zero handle gives null rather than a wrapper.
		return result;
	}

	static public CoreUtilityTraceCondition createCoreUtilityTraceConditionFromHandle(long handle)
	{
		CoreUtilityTraceCondition result = null;

		if (handle != 0) {
			result = new CoreUtilityTraceCondition();

            if (result.mHandle != 0) {

                CoreUtilityTraceCondition.nativeDestroy(result.mHandle);
            }

			result.setHandle(handle);
		}

		return result;
	}

    /**
     * Set on first disposal so that dispose and the finalizer together destroy the native object
     * at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	static {
	    
        ArcGISRuntimeEnvironment.initialize();
    }

	protected CoreUtilityTraceCondition()
	{

	}

    public long getHandle() {

        return mHandle;
    }

    /** Get the object type of the utility trace condition (e.g., UTILITYTRACEANDCONDITION or UTILITYNETWORKATTRIBUTECOMPARISON) */
	public CoreUtilityTraceConditionType getObjectType()
	{
		return CoreUtilityTraceConditionType.fromValue(nativeGetObjectType(getHandle()));
	}

	static private native int nativeGetObjectType(long handle);


	static protected native void nativeDestroy(long handle);


	@Override
	protected void finalize() throws Throwable {

		try { /* do Finalizer work - if not already disposed */

		    disposeInner();
		}
		catch (Exception e) { /* handle logging here */
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceCondition.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {

			// Runs even when disposal throws.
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

		// Only the first caller wins the compare-and-set; later calls do nothing, and getHandle
		// then returns 0.
		if (mDisposed.compareAndSet(false, true)) {

			// handle releasing remaining resources here
			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}
}
