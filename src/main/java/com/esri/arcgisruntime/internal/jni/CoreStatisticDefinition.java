package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Specifies the details needed to calculate a single statistic for a
 * query returning grouped statistics data from a feature table ( or any
 * {@link Core} object implementing {@link CoreQueryTable}. This class is
 * used with {@link CoreStatisticsQueryParameters}.
 */
public class CoreStatisticDefinition {

	static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any static native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /* Construct a CoreStatisticDefinition from the C++ peer
     * @return The newly constructed C++ CoreStatisticDefinition
     */
    public static CoreStatisticDefinition createCoreStatisticDefinitionFromHandle(long handle){
        // Wraps a handle already created by native code. Handle 0 yields null rather than an empty
        // wrapper. The wrapper then owns the handle and destroys it on dispose or finalization, so
        // one handle must not be wrapped twice.
        CoreStatisticDefinition result = null;
        if(handle != 0){
            result = new CoreStatisticDefinition();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreStatisticDefinition() {
    }
    
    /**
     * Gets the instance of the C++ CoreStatisticDefinition.
     * @return The instance of the C++ CoreStatisticDefinition.
     */
    public long getHandle() {
        return mHandle;
    }
    
    protected long mHandle;    
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    /**
     * The statistic_type and output_alias parameters specify the
     * type of statistic to calculate and the name of the associated
     * output column in the StatisticsQueryParameters using this
     * instance. Supported types are Average, Count, Maximum,
     * Minimum, StandardDeviation, Sum, and Variance. The field
     * must be a field of a type that supports the selected
     * statistic (fields with a name of 'OBJECTID' are not
     * supported). All requested statistics for a query will be
     * returned in the output CoreField with the specified field
     * name.
     * 
     * @param on_field_name the field name on which to calculate the
     *                      statistic
     * @param statistic_type the type of statistic to calculate
     * @param output_alias the name for the field with the calculated
     *                     statistic
     */
    public CoreStatisticDefinition(String on_field_name, CoreStatisticType statistic_type, String output_alias) {
        // The type crosses to native code as its integer code, so a null statistic_type throws
        // NullPointerException before anything native is created.
        setHandle(nativeCreateWith(on_field_name, statistic_type.getValue(),  output_alias));
    }
    
    /**
     * Gets the name of the field in the statistics query to which
     * this statistics definition will be applied.
     * 
     * @return the onFieldName
     */
    public String getOnFieldName() {
        String retVal = null;
        // The name comes back as UTF-8 bytes; a null array gives a null name, not an empty string.
        byte[] byteArray = nativeGetOnFieldName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    
    /**
     * Sets the name of the field in the statistics query to which
     * this statistics definition will be applied.
     * 
     * @param on_field_name the onFieldName to set
     */
    public void setOnFieldName(String on_field_name) {
        nativeSetOnFieldName(getHandle(), on_field_name);
    }
    
    /**
     * Gets the name for the statistic to be calculated in query
     * results. This must be unique within the statistics query.
     * 
     * @return the outputAlias
     */
    public String getOutputAlias() {
        String retVal = null;
        // Same decoding as getOnFieldName: null bytes give a null alias.
        byte[] byteArray = nativeGetOutputAlias(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    
    
    /**
     * Sets the name for the statistic to be calculated in query
     * results. This must be unique within the statistics query.
     * 
     * @param output_alias the outputAlias to set
     */
    public void setOutputAlias(String output_alias) {
        nativeSetOutputAlias(getHandle(), output_alias);
    }

    /**
     * Gets the type of statistic to calculate in query results.
     * Supported types are Average, Count, Maximum, Minimum,
     * StandardDeviation, Sum, and Variance.
     * 
     * @return the statisticType
     */
    public CoreStatisticType getStatisticType() {
        // A native code outside 0 to 6 makes fromValue throw UnsupportedOperationException.
        return CoreStatisticType.fromValue(nativeGetStatisticType(getHandle()));
    }
    
    /**
     * Sets the type of statistic to calculate in query results.
     * Supported types are Average, Count, Maximum, Minimum,
     * StandardDeviation, Sum, and Variance.
     * 
     * @param statistic_type the statisticType to set
     */
    public void setStatisticType(CoreStatisticType statistic_type) {
        nativeSetStatisticType(getHandle(), statistic_type.getValue());
    }
    
    // --- Finalize and dispose
    
    protected void finalize() throws Throwable {
        try {
            // Shares the once-only guard with dispose, so the native object is destroyed at most
            // once whichever runs first; errors are printed so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreStatisticDefinition.\n" + e.getMessage());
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
        // compareAndSet lets only the first caller, from any thread, destroy the handle.
        // Afterwards mHandle is 0, and getters and setters pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
    
    protected static native void nativeDestroy(long handle);

    private static native long nativeCreateWith(String onFieldName, int statisticType, String outputAlias);

    private static native byte[] nativeGetOnFieldName(long handle);

    private static native void nativeSetOnFieldName(long handle, String onFieldName);

    private static native byte[] nativeGetOutputAlias(long handle);

    private static native void nativeSetOutputAlias(long handle, String outputAlias);

    private static native int nativeGetStatisticType(long handle);

    private static native void nativeSetStatisticType(long handle, int statisticType);

}
