/*
 * Gives read-only access to the settings a native service-area task reports, through a long handle
 * that this wrapper owns. Instances are built by the factory, which adopts an existing native
 * handle, such as the one returned by CoreServiceAreaTask.getServiceAreaTaskInfo. Each getter
 * makes one native call and converts the result. Strings arrive as UTF-8 bytes, enumerations as
 * integers mapped through fromValue, and collections, spatial references and times as further
 * handles wrapped in their own classes. Numbers and flags are returned directly. dispose or the
 * finalizer destroys the native object at most once and resets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaTaskInfo {

    static {
        // Initializes the runtime environment when the class loads, before any native getter here
        // can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Disposed boolean
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Handle
    protected long mHandle;

    /**
     * Returns 0 after dispose, since disposeInner resets the field once the native object is
     * destroyed.
     */
    public long getHandle() {
        return this.mHandle;
    }

    // Factory

    public static CoreServiceAreaTaskInfo createCoreServiceAreaTaskInfoFromHandle(long handle) {

        // A 0 handle gives null, so callers such as CoreServiceAreaTask.getServiceAreaTaskInfo may
        // return null.
        CoreServiceAreaTaskInfo result = null;

        if (handle != 0) {
            // The protected constructor allocates nothing native, and the adopted handle becomes
            // owned by this wrapper and is destroyed on dispose or finalize.
            result = new CoreServiceAreaTaskInfo();

            if (result.mHandle != 0) {
                CoreServiceAreaTaskInfo.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;

    }

    // Protected constructors

    protected CoreServiceAreaTaskInfo() {}

    // Public Instance Methods

    public CoreArray getAccumulateAttributeNames() {

        CoreArray retVal = null;
        // The names come back as a handle to a native array and are wrapped as a CoreArray, not
        // copied into a Java list.
        long handle = CoreServiceAreaTaskInfo.nativeGetAccumulateAttributeNames(this.getHandle());
        retVal = CoreArray.createFromHandle(handle);
        return retVal;
    }

    public CoreDictionary getCostAttributes() {

        CoreDictionary retVal = null;
        // Cost attributes arrive as a native dictionary handle wrapped in a CoreDictionary.
        long handle = CoreServiceAreaTaskInfo.nativeGetCostAttributes(this.getHandle());
        retVal = CoreDictionary.createCoreDictionaryFromHandle(handle);
        return retVal;
    }

    public CoreArray getDefaultImpedanceCutoffs() {

        CoreArray retVal = null;
        // The default cutoffs are also a native array handle; their numeric type is not fixed by
        // this signature.
        long handle = CoreServiceAreaTaskInfo.nativeGetDefaultImpedanceCutoffs(this.getHandle());
        retVal = CoreArray.createFromHandle(handle);
        return retVal;
    }

    public String getDefaultTravelModeName() {

        String retVal = null;
        // Native code returns UTF-8 bytes, and a null array gives a null name instead of an empty
        // string.
        byte[] byteArray = CoreServiceAreaTaskInfo.nativeGetDefaultTravelModeName(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only rethrows the checked
                // exception as the runtime's unchecked exception type.
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {

        CoreServiceAreaPolygonCutoffGeometry retVal = null;
        // The integer from native code is converted with fromValue into the polygon cutoff
        // geometry enum.
        int geometryAtCutoff = CoreServiceAreaTaskInfo.nativeGetGeometryAtCutoff(this.getHandle());
        retVal = CoreServiceAreaPolygonCutoffGeometry.fromValue(geometryAtCutoff);
        return retVal;
    }

    public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {

        CoreServiceAreaOverlapGeometry retVal = null;
        // Converted like getGeometryAtCutoff, but into the overlap geometry enum.
        int geometryAtOverlap = CoreServiceAreaTaskInfo.nativeGetGeometryAtOverlap(this.getHandle());
        retVal = CoreServiceAreaOverlapGeometry.fromValue(geometryAtOverlap);
        return retVal;
    }

    public double getMaxLocatingDistance() {

        // Returned exactly as native code reports it, with no unit conversion on the Java side.
        double retVal = CoreServiceAreaTaskInfo.nativeGetMaxLocatingDistance(this.getHandle());
        return retVal;
    }

    public String getNetworkName() {

        String retVal = null;
        // Decoded with the same UTF-8 rule as getDefaultTravelModeName.
        byte[] byteArray = CoreServiceAreaTaskInfo.nativeGetNetworkName(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    public CoreSpatialReference getOutputSpatialReference() {

        CoreSpatialReference retVal = null;
        // The spatial reference arrives as a handle and is wrapped by its own class's factory.
        long outputSpatialReference = CoreServiceAreaTaskInfo.nativeGetOutputSpatialReference(this.getHandle());
        retVal = CoreSpatialReference.createCoreSpatialReferenceFromHandle(outputSpatialReference);
        return retVal;
    }

    public double getPolygonBufferDistance() {

        // Returned unchanged from native code, like getMaxLocatingDistance.
        double retVal = CoreServiceAreaTaskInfo.nativeGetPolygonBufferDistance(this.getHandle());
        return retVal;
    }

    public CoreServiceAreaPolygonDetail getPolygonDetail() {

        CoreServiceAreaPolygonDetail retVal = null;
        // Converted with fromValue into the polygon detail enum.
        int polygonDetail = CoreServiceAreaTaskInfo.nativeGetPolygonDetail(this.getHandle());
        retVal = CoreServiceAreaPolygonDetail.fromValue(polygonDetail);
        return retVal;
    }

    public CoreDictionary getRestrictionAttributes() {

        CoreDictionary retVal = null;
        // Restriction attributes are a native dictionary handle, wrapped like getCostAttributes.
        long handle = CoreServiceAreaTaskInfo.nativeGetRestrictionAttributes(this.getHandle());
        retVal = CoreDictionary.createCoreDictionaryFromHandle(handle);
        return retVal;
    }

    public boolean getReturnPolygons() {

        // The native boolean is returned directly; getReturnPolylines works the same way.
        boolean retVal = CoreServiceAreaTaskInfo.nativeGetReturnPolygons(this.getHandle());
        return retVal;
    }

    public boolean getReturnPolylines() {

        boolean retVal = CoreServiceAreaTaskInfo.nativeGetReturnPolylines(this.getHandle());
        return retVal;
    }

    public CoreDateTime getStartTime() {

        CoreDateTime retVal = null;
        // The start time comes back as a handle to a native date-time object, not as a Java date.
        long startTime = CoreServiceAreaTaskInfo.nativeGetStartTime(this.getHandle());
        retVal = CoreDateTime.createCoreDateTimeFromHandle(startTime);
        return retVal;
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {

        CoreArray retVal = null;
        // The supported values are a native array handle wrapped in a CoreArray.
        long handle = CoreServiceAreaTaskInfo.nativeGetSupportedRestrictionUsageParameterValues(this.getHandle());
        retVal = CoreArray.createFromHandle(handle);
        return retVal;
    }

    public CoreTravelDirection getTravelDirection() {

        CoreTravelDirection retVal = null;
        // Converted with fromValue into the travel direction enum.
        int travelDirection = CoreServiceAreaTaskInfo.nativeGetTravelDirection(this.getHandle());
        retVal = CoreTravelDirection.fromValue(travelDirection);
        return retVal;
    }

    public CoreArray getTravelModes() {

        CoreArray retVal = null;
        // Travel modes are a native array handle, wrapped like the other collection getters.
        long handle = CoreServiceAreaTaskInfo.nativeGetTravelModes(this.getHandle());
        retVal = CoreArray.createFromHandle(handle);
        return retVal;
    }

    // Protected instance methods

    @Override
    protected void finalize() throws Throwable {
        try {

             // Frees the native object if dispose was never called, and prints any exception so
             // that super.finalize still runs.
             disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of " +
                    "CoreServiceAreaTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Only stores the value; any native object behind the old handle is not released here.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // Public Instance Methods
    public void dispose() {
        disposeInner();
    }

    // Private instance methods
    private void disposeInner() {
        // compareAndSet ensures only the first call from dispose or finalize destroys the handle.
        if (mDisposed.compareAndSet(false, true)) {

        if (this.getHandle() != 0) {
            nativeDestroy(this.getHandle());
        }
            // Resetting to 0 makes getHandle report the disposed state.
            this.setHandle(0);
        }
    }


    // Native Methods
    protected static native void nativeDestroy(long handle);

    /**
    * mAccumulateAttributeNames
     */
    private static native long nativeGetAccumulateAttributeNames(long handle);

    /**
    * mCostAttributes
     */
    private static native long nativeGetCostAttributes(long handle);

    /**
    * mDefaultImpedanceCutoffs
     */
    private static native long nativeGetDefaultImpedanceCutoffs(long handle);

    /**
    * mDefaultTravelModeName
     */
    private static native byte[]  nativeGetDefaultTravelModeName(long handle);

    /**
    * mGeometryAtCutoff
     */
    private static native int nativeGetGeometryAtCutoff(long handle);

    /**
    * mGeometryAtOverlap
     */
    private static native int nativeGetGeometryAtOverlap(long handle);

    /**
    * mMaxLocatingDistance
     */
    private static native double nativeGetMaxLocatingDistance(long handle);

    /**
    * mNetworkName
     */
    private static native byte[]  nativeGetNetworkName(long handle);

    /**
    * mOutputSpatialReference
     */
    private static native long nativeGetOutputSpatialReference(long handle);

    /**
    * mPolygonBufferDistance
     */
    private static native double nativeGetPolygonBufferDistance(long handle);

    /**
    * mPolygonDetail
     */
    private static native int nativeGetPolygonDetail(long handle);

    /**
    * mRestrictionAttributes
     */
    private static native long nativeGetRestrictionAttributes(long handle);

    /**
    * mReturnPolygons
     */
    private static native boolean nativeGetReturnPolygons(long handle);

    /**
    * mReturnPolylines
     */
    private static native boolean nativeGetReturnPolylines(long handle);

    /**
    * mStartTime
     */
    private static native long nativeGetStartTime(long handle);

    /**
    * mSupportedRestrictionUsageParameterValues
     */
    private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

    /**
    * mTravelDirection
     */
    private static native int nativeGetTravelDirection(long handle);

    /**
    * mTravelModes
     */
    private static native long nativeGetTravelModes(long handle);
}
