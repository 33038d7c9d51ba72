/*
 * Wraps a native floor-definition object held through a long handle, exposing its floor field name
 * and a JSON round trip through static native methods. An instance either gets a new native object
 * from the public constructor, or adopts an existing handle through fromJSON or
 * createCoreLayerFloorDefinitionFromHandle. Every getter passes the current handle to native code.
 * The native object is released at most once, by dispose or by the finalizer, whichever runs
 * first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerFloorDefinition implements CoreJSONSerializable{

    /**
     * Address of the owned native object; 0 means none, either never set or already released by
     * disposeInner.
     */
    protected long mHandle;
    /**
     * Flips to true only once, so nativeDestroy cannot run twice even if dispose and the finalizer
     * race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);



	/**
	 * Returns null for a 0 handle, so fromJSON yields null when native parsing returns 0.
	 * Otherwise the new wrapper takes ownership and will destroy the handle on dispose.
	 */
	public static CoreLayerFloorDefinition createCoreLayerFloorDefinitionFromHandle(long handle) {
		CoreLayerFloorDefinition ret = null;
		if (handle != 0) {
			ret = new CoreLayerFloorDefinition();
			// The protected constructor leaves mHandle at 0, so nothing is destroyed here; the
			// check keeps a previously held handle from being overwritten without release.
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
    }

    static {
        // Runs once at class load, before any static factory or native method of this class can
        // execute.
        ArcGISRuntimeEnvironment.initialize();
    }
    protected CoreLayerFloorDefinition() {}

    public CoreLayerFloorDefinition(String floor_field)
    {
        setHandle(nativeCreateWithProperties(floor_field));

    }
    public long getHandle()
    {
        return mHandle;
    }

    public String getFloorField()
    {
        String retVal = null;
        // Native code returns the field as UTF-8 bytes; null bytes give a null result, not an
        // empty string.
        byte[] byteArray = nativeGetFloorField(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only wraps the checked
                // exception in the runtime's own exception type.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreDictionary getUnknownJSON()
    {
        // Each call wraps the returned handle in a new CoreDictionary object.
        return CoreDictionary.createCoreDictionaryFromHandle( nativeGetUnknownJSON(getHandle()));
    }
    public CoreDictionary getUnsupportedJSON()
    {
        return CoreDictionary.createCoreDictionaryFromHandle( nativeGetUnsupportedJSON(getHandle()));
    }

    public static CoreLayerFloorDefinition fromJSON(String JSON)
    {
        return createCoreLayerFloorDefinitionFromHandle( nativeFromJSON(JSON));
    }
    public String toJSON()
    {
        String retVal = null;
        // Same decoding as getFloorField: null bytes give null, otherwise a UTF-8 string.
        byte[] byteArray = nativeToJSON(getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }

            catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }

        }
        return retVal;
    }


    /**
     * Covers wrappers that were never disposed; exceptions are printed instead of thrown, so
     * super.finalize still runs.
     */
    protected void finalize() throws Throwable {
        try
        {
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLayerFloorDefinition.\n"+e.getMessage());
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

    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            if(getHandle()!=0)
            {
                nativeDestroy( getHandle());
            }
            // Zeroing the handle makes later calls pass 0 to native code instead of a freed
            // address.
            setHandle( 0 );
        }

    }

    private native static long nativeCreateWithProperties(String floorField);
    protected native static void nativeDestroy(long handler);
    private native static long nativeFromJSON(String JSON);
    private native static byte[] nativeGetFloorField(long handle);
    private native static long nativeGetUnknownJSON(long handle);
    private native static long nativeGetUnsupportedJSON(long handle);
    private native static byte[] nativeToJSON(long handle);}
