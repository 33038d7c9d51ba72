/*
 * Exposes read-only properties of a native route task description through a long handle: travel
 * modes, cost and restriction attributes, direction settings and stop-order options. Instances
 * come only from createCoreRouteTaskInfoFromHandle, which is called, for example, by
 * CoreRouteTask.getRouteTaskInfo. Each getter passes the handle to a static native method and
 * converts the result: UTF-8 byte arrays become Strings, ints become enums through fromValue, and
 * longs are wrapped as CoreArray, CoreDictionary, CoreSpatialReference or CoreDateTime objects.
 * dispose and the finalizer share one teardown that destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTaskInfo {

    /**
     * Address of the native info object; zero after disposal.
     */
    protected long mHandle;

    /**
     * Makes teardown run once across dispose, finalize and concurrent callers.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs at class initialization, before any native call from this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null instead of a wrapper. Otherwise the new instance takes over the
     * handle, and with it the duty to destroy it on dispose.
     */
    public static CoreRouteTaskInfo createCoreRouteTaskInfoFromHandle(long handle) {
        CoreRouteTaskInfo result = null;

        if (0 != handle) {
            result = new CoreRouteTaskInfo();

            // free any native object the new instance may already hold before taking over the handle
            if (0 != result.mHandle) {
                nativeDestroy(result.mHandle);
            }

            // Update the handle.
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreRouteTaskInfo() {
        // Instances of this class should only be created by the createCoreRouteTaskInfoFromHandle method.
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getAccumulateAttributeNames() {
        // Wraps the returned native array handle, and the other CoreArray getters below follow the
        // same pattern.
        return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
    }

    public CoreDictionary getCostAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
    }

    public String getDefaultTravelModeName() {
        String retVal = null;

        // Null bytes give a null name, otherwise the bytes are decoded as UTF-8, with
        // UnsupportedEncodingException rethrown as ArcGISRuntimeException. The other String
        // getters follow the same steps.
        byte[] byteArray = nativeGetDefaultTravelModeName(getHandle());
        if (null != byteArray) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreUnitSystem getDirectionsDistanceUnits() {
        // The native int is mapped through CoreUnitSystem.fromValue, and the other enum getters do
        // the same with their own enum.
        return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
    }

    public String getDirectionsLanguage() {
        String retVal = null;

        byte[] byteArray = nativeGetDirectionsLanguage(getHandle());
        if (null != byteArray) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreDirectionsStyle getDirectionsStyle() {
        return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
    }

    public CoreNetworkDirectionsSupport getDirectionsSupport() {
        return CoreNetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle()));
    }

    public boolean getFindBestSequence() {
        // Primitive results come straight from native code with no conversion.
        return nativeGetFindBestSequence(getHandle());
    }

    public double getMaxLocatingDistance() {
        return nativeGetMaxLocatingDistance(getHandle());
    }

    public String getNetworkName() {
        String retVal = null;

        byte[] byteArray = nativeGetNetworkName(getHandle());
        if (null != byteArray) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreSpatialReference getOutputSpatialReference() {
        // The returned native handle is wrapped through the CoreSpatialReference factory.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public boolean getPreserveFirstStop() {
        return nativeGetPreserveFirstStop(getHandle());
    }

    public boolean getPreserveLastStop() {
        return nativeGetPreserveLastStop(getHandle());
    }

    public CoreDictionary getRestrictionAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
    }

    public CoreRouteShapeType getRouteShapeType() {
        return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
    }

    public CoreDateTime getStartTime() {
        // The returned native handle is wrapped through the CoreDateTime factory.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public CoreArray getSupportedLanguages() {
        return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {
        return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
    }

    public boolean getSupportsRerouting() {
        return nativeGetSupportsRerouting(getHandle());
    }

    public CoreArray getTravelModes() {
        return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        // Teardown errors are printed, not rethrown, and super.finalize runs in the finally block
        // regardless.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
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
        // Only the first caller passes compareAndSet, after which the handle is zero and later
        // calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

	private static native long nativeGetAccumulateAttributeNames(long handle);

	private static native long nativeGetCostAttributes(long handle);

	private static native byte[] nativeGetDefaultTravelModeName(long handle);

	private static native int nativeGetDirectionsDistanceUnits(long handle);

	private static native byte[] nativeGetDirectionsLanguage(long handle);

	private static native int nativeGetDirectionsStyle(long handle);

	private static native int nativeGetDirectionsSupport(long handle);

	private static native boolean nativeGetFindBestSequence(long handle);

	private static native double nativeGetMaxLocatingDistance(long handle);

	private static native byte[] nativeGetNetworkName(long handle);

	private static native long nativeGetOutputSpatialReference(long handle);

	private static native boolean nativeGetPreserveFirstStop(long handle);

	private static native boolean nativeGetPreserveLastStop(long handle);

	private static native long nativeGetRestrictionAttributes(long handle);

	private static native int nativeGetRouteShapeType(long handle);

	private static native long nativeGetStartTime(long handle);

	private static native long nativeGetSupportedLanguages(long handle);

	private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

	private static native boolean nativeGetSupportsRerouting(long handle);

	private static native long nativeGetTravelModes(long handle);

}
