package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines a single statistics record result returned from {@link StatisticsQueryTask}. 
 */
public class CoreStatisticRecord {

	static {
        // Initializes the runtime before any native method of this class runs.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /* Construct a CoreStatisticRecord from the C++ peer
     * @return The newly constructed C++ CoreStatisticRecord
     */
    public static CoreStatisticRecord createCoreStatisticRecordFromHandle(long handle){
        // Handle 0 yields null; otherwise the new wrapper owns the handle and destroys it on
        // dispose or finalization, so a handle must not be wrapped twice.
        CoreStatisticRecord result = null;
        if(handle != 0){
            result = new CoreStatisticRecord();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreStatisticRecord() {
    }
    
    /**
     * Gets the instance of the C++ CoreStatisticRecord.
     * @return The instance of the C++ CoreStatisticRecord.
     */
    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;    
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);	
    
    // --- Properties    
    
    /**
     * Gets the group by attributes and values for which a single
     * set of the specified query calculations are accumulated to
     * calculate the statistics of the associated CoreFeatures.
     * 
     * @return the group
     */
    public CoreDictionary getGroup() {
    	// Read from native code on every call; nothing is cached in this object.
    	return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGroup(getHandle()));
    }
    
    /**
     * Gets the key value pairs for each statistic calculated in the
     * query. The Dictionary keys are field names and values are the
     * calculated statistics.
     * 
     * @return the statistics
     */
    public CoreDictionary getStatistics() {
    	return CoreDictionary.createCoreDictionaryFromHandle(nativeGetStatistics(getHandle()));
    }  
    
    // --- Finalize and dispose
    
    protected void finalize() throws Throwable {
        try {
            // Uses the same once-only guard as dispose, so an explicitly disposed record is not
            // destroyed again here.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreStatisticRecord.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
    
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }
    
    public void dispose() {
        disposeInner();
    }
    
    private void disposeInner() {
        // Only the first caller destroys the handle; after that mHandle is 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
    
    protected static native void nativeDestroy(long handle);
    
    private static native long nativeGetGroup(long handle);

    private static native long nativeGetStatistics(long handle);

}
