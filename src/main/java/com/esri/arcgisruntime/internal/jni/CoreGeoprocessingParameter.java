/*
 * Base wrapper that owns one native geoprocessing parameter through a long handle.
 * createFromHandle reads the native object type and hands the handle to the matching subclass
 * factory, while createCoreGeoprocessingParameterFromHandle wraps it as this base type.
 * disposeInner releases the handle at most once, whether it is reached from dispose or from the
 * finalizer, and afterwards mHandle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingParameter {

    /**
     * Builds the wrapper subclass that matches the native type code. For example, a code of 7 maps
     * to GEOPROCESSINGMULTIVALUE and yields a CoreGeoprocessingMultiValue that adopts the handle.
     * A handle of 0 returns null without any native call. Every enum constant has a case here, so
     * an unknown code fails earlier, in fromValue, with UnsupportedOperationException.
     */
    public static CoreGeoprocessingParameter createFromHandle(long handle) {
        CoreGeoprocessingParameter result = null;
        if (handle != 0) {
            CoreGeoprocessingParameterType type = CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(handle));

            switch (type) {
            case GEOPROCESSINGBOOLEAN:
                result = CoreGeoprocessingBoolean.createCoreGeoprocessingBooleanFromHandle(handle);
                break;
            case GEOPROCESSINGDATAFILE:
                result = CoreGeoprocessingDataFile.createCoreGeoprocessingDataFileFromHandle(handle);
                break;
            case GEOPROCESSINGDATE:
                result = CoreGeoprocessingDate.createCoreGeoprocessingDateFromHandle(handle);
                break;
            case GEOPROCESSINGDOUBLE:
                result = CoreGeoprocessingDouble.createCoreGeoprocessingDoubleFromHandle(handle);
                break;
            case GEOPROCESSINGFEATURES:
                result = CoreGeoprocessingFeatures.createCoreGeoprocessingFeaturesFromHandle(handle);
                break;
            case GEOPROCESSINGLINEARUNIT:
                result = CoreGeoprocessingLinearUnit.createCoreGeoprocessingLinearUnitFromHandle(handle);
                break;
            case GEOPROCESSINGLONG:
                result = CoreGeoprocessingLong.createCoreGeoprocessingLongFromHandle(handle);
                break;
            case GEOPROCESSINGMULTIVALUE:
                result = CoreGeoprocessingMultiValue.createCoreGeoprocessingMultiValueFromHandle(handle);
                break;
            case GEOPROCESSINGRASTER:
                result = CoreGeoprocessingRaster.createCoreGeoprocessingRasterFromHandle(handle);
                break;
            case GEOPROCESSINGSTRING:
                result = CoreGeoprocessingString.createCoreGeoprocessingStringFromHandle(handle);
                break;
            case GEOPROCESSINGUNKNOWNPARAMETER:
                result = CoreGeoprocessingUnknownParameter.createCoreGeoprocessingUnknownParameterFromHandle(handle);
                break;
            default:
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }


    static {
        // Runs once when the class is initialized, before any native method of this class or its
        // subclasses can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps the handle as the base type whatever its native type is, so no type-specific accessors
     * are available. Use createFromHandle to get the matching subclass.
     */
    public static CoreGeoprocessingParameter createCoreGeoprocessingParameterFromHandle(long handle) {
        CoreGeoprocessingParameter result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingParameter();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected long mHandle;

    protected CoreGeoprocessingParameter() { }

    public long getHandle() { return mHandle; }

    private static native int nativeGetObjectType(long handle);

    public CoreGeoprocessingParameterType getObjectType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Guards disposeInner so the native object is destroyed at most once, even if dispose and the
     * finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    protected void finalize() throws Throwable {
        try {
        	// An exception is logged to standard error and not rethrown, and super.finalize runs
        	// in the finally block either way.
        	disposeInner();
	    } catch (Exception exception) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameter.\n" + exception.getMessage());
			exception.printStackTrace();
	    } finally {
	    	super.finalize();
	    }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    public void dispose() { disposeInner(); }

    protected static native void nativeDestroy(long handle);

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clears the handle so getHandle returns 0 after disposal.
            setHandle(0);
        }
    }

}
