/*
 * Wraps a native spatial reference held by handle. It exposes the WKID, vertical WKID, well-known
 * text, units, base geographic reference, type flags, hash, convergence angle and JSON form.
 * Instances come from constructors taking a WKID, a WKID pair or well-known text, or from the
 * static factories WGS84, webMercator and fromJSON. Those factories adopt the returned handle
 * through createCoreSpatialReferenceFromHandle. Strings from native code arrive as UTF-8 byte
 * arrays and are decoded here. Each wrapper owns its handle and destroys it once, through dispose
 * or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSpatialReference
        implements CoreJSONSerializable
{

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    //  Handle to the underlying C++ object.
    protected long mHandle = 0;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null when native code returns 0, so getBaseGeographic, WGS84, webMercator and
     * fromJSON can all return null. The protected constructor allocates nothing, so the destroy
     * branch is skipped.
     */
    public static CoreSpatialReference createCoreSpatialReferenceFromHandle(long handle) {
        CoreSpatialReference retVal = null;

        if (handle != 0) {
            retVal = new CoreSpatialReference();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    protected CoreSpatialReference() { }

    public CoreSpatialReference(int WKID) {

        setHandle(nativeCreate(WKID));
    }

    private native static long nativeCreate(int WKID);

    public CoreSpatialReference(String wk_text) {

        setHandle(nativeCreateFromWKText(wk_text));
    }

    private native static long nativeCreateFromWKText(String wk_text);

    /**
     * Pairs a horizontal WKID with a vertical WKID in one native creation call.
     */
    public CoreSpatialReference(int WKID, int vertical_WKID) {

        setHandle(nativeCreateVerticalWKID(WKID, vertical_WKID));
    }

    private native static long nativeCreateVerticalWKID(int WKID, int vertical_WKID);

    protected native static void nativeDestroy(long handle);

    public long getHandle() {

        return mHandle;
    }

    public int getWKID() {

        return nativeGetWKID(getHandle());
    }

    private native static int nativeGetWKID(long handle);

    /**
     * Decodes the native UTF-8 bytes into a String, and a null array yields null. An
     * UnsupportedEncodingException is rethrown as an ArcGISRuntimeException with the
     * COMMONUSERDEFINEDFAILURE code and the original exception as cause.
     */
    public String getWKText() {
        String retVal = null;

        byte[] byteArray = nativeGetWKText(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    private native static byte[] nativeGetWKText(long handle);

    /**
     * Each call builds a new wrapper that owns the returned handle, so callers get a separate
     * object to dispose.
     */
    public CoreSpatialReference getBaseGeographic() {

        return createCoreSpatialReferenceFromHandle(nativeGetBaseGeographic(getHandle()));
    }

    private native static long nativeGetBaseGeographic(long handle);

    public boolean getHasVertical() {

        return nativeGetHasVertical(getHandle());
    }

    private native static boolean nativeGetHasVertical(long handle);

    public boolean getIsGeographic() {

        return nativeGetIsGeographic(getHandle());
    }

    private native static boolean nativeGetIsGeographic(long handle);

    public boolean getIsPannable() {

        return nativeGetIsPannable(getHandle());
    }

    private native static boolean nativeGetIsPannable(long handle);

    public boolean getIsProjected() {

        return nativeGetIsProjected(getHandle());
    }

    private native static boolean nativeGetIsProjected(long handle);

    public CoreUnit getUnit() {

        return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
    }

    private native static long nativeGetUnit(long handle);

    /**
     * Returns a new wrapper on each call rather than a shared instance, since the factory builds a
     * fresh object around the native handle.
     */
    public static CoreSpatialReference WGS84() {

        return createCoreSpatialReferenceFromHandle(nativeWGS84());
    }

    private native static long nativeWGS84();

    /**
     * This overloads Object.equals with a CoreSpatialReference parameter instead of overriding it.
     * Native code does the comparison, and a null argument is passed as handle 0.
     */
    public boolean equals(CoreSpatialReference right) {

        return nativeEquals(getHandle(), right != null ? right.getHandle() : 0);
    }

    private native static boolean nativeEquals(long handle, long right_handle);

    public CoreLinearUnit getVerticalUnit() {

        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetVerticalUnit(getHandle()));
    }

    private native static long nativeGetVerticalUnit(long handle);

    public int getVerticalWKID() {

        return nativeGetVerticalWKID(getHandle());
    }

    private native static int nativeGetVerticalWKID(long handle);

    public static CoreSpatialReference fromJSON(String JSON) {

        return createCoreSpatialReferenceFromHandle(nativeFromJSON(JSON));
    }

    private native static long nativeFromJSON(String JSON);

    /**
     * A null point is passed to native code as handle 0.
     */
    public double getConvergenceAngle(CorePoint point) {

        return nativeGetConvergenceAngle(getHandle(), point != null ? point.getHandle() : 0);
    }

    private native static double nativeGetConvergenceAngle(long handle, long point_handle);

    public long getHash() {

        return nativeGetHash(getHandle());
    }

    private native static long nativeGetHash(long handle);

    /**
     * Decodes the native JSON bytes as UTF-8 in the same way as getWKText, returning null when
     * native code returns no array.
     */
    @Override
    public String toJSON() {
        String retVal = null;

        byte[] byteArray = nativeToJSON(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    private native static byte[] nativeToJSON(long handle);

    public static CoreSpatialReference webMercator() {

        return createCoreSpatialReferenceFromHandle(nativeWebMercator());
    }

    private native static long nativeWebMercator();

    /**
     * A failure during disposal is printed, and super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {

        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSpatialReference.\n" + e.getMessage());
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

        // compareAndSet lets only the first of dispose or finalize destroy the native object. The
        // handle is then set to 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    /**
     * Both JSON side dictionaries are fetched from native code on each call and wrapped through
     * the CoreDictionary factory.
     */
    @Override
    public CoreDictionary getUnknownJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }
    private native static long nativeGetUnknownJSON(long handle);

    @Override
    public CoreDictionary getUnsupportedJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }
    private native static long nativeGetUnsupportedJSON(long handle);
}
