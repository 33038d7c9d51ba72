package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The value returned from {@link StatisticsQueryTask} containing 
 * a collection of CoreStatisticRecords for grouped statistics of the
 * query result records.
 */
public class CoreStatisticsQueryResult {

	static {
        // Initializes the runtime before any native method of this class runs.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /* Construct a CoreStatisticsQueryResult from the C++ peer
     * @return The newly constructed C++ CoreStatisticsQueryResult
     */
    public static CoreStatisticsQueryResult createCoreStatisticsQueryResultFromHandle(long handle){
        // Handle 0 yields null; otherwise the wrapper owns the handle and destroys it on dispose
        // or finalization.
        CoreStatisticsQueryResult result = null;
        if(handle != 0){
            result = new CoreStatisticsQueryResult();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreStatisticsQueryResult() {
    }
    
    /**
     * Gets the instance of the C++ CoreStatisticsQueryResult.
     * @return The instance of the C++ CoreStatisticsQueryResult.
     */
    public long getHandle() {
        return mHandle;
    }
	
    protected long mHandle;    
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);	
	
	// --- Properties	
	
    /**
     * Gets an enumeration of statistic type records containing
     * input query parameters grouping attributes name-value
     * combinations and associated grouped statistics.
     * 
     * @return the iterator
     */
    public CoreIterator iterator() {
    	// Each call asks native code for an iterator handle; this object keeps no reference to the
    	// result.
    	return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
    }
    
    // --- Finalize and dispose
    
    protected void finalize() throws Throwable {
        try {
            // Guarded like dispose, so a result disposed explicitly is not destroyed again when
            // finalized.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryResult.\n" + e.getMessage());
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
        // Only the first caller destroys the handle; afterwards mHandle is 0 and iterator passes 0
        // to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
    
    protected static native void nativeDestroy(long handle);

    private static native long nativeIterator(long handle);

}
