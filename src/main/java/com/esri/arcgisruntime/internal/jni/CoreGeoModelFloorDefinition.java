/*
 * Wraps a native floor-definition object behind a long handle. The factory and the three-argument
 * constructor obtain a handle, the getters and JSON methods pass it to native calls and wrap any
 * returned handles, and dispose or finalization releases it. A handle of 0 marks a wrapper with no
 * native object behind it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoModelFloorDefinition implements CoreJSONSerializable {

    static {
        ArcGISRuntimeEnvironment.initialize();
    };

    /**
     * Returns null for a 0 handle, so callers of the getters and fromJSON built on it must check
     * for null. Otherwise the new wrapper takes ownership of the handle, which dispose or finalize
     * later passes to nativeDestroy.
     */
    public static CoreGeoModelFloorDefinition createCoreGeoModelFloorDefinitionFromHandle(long handle) {
      CoreGeoModelFloorDefinition retVal = null;
      if (handle != 0) {
        retVal = new CoreGeoModelFloorDefinition();
        // The protected constructor leaves mHandle at 0, so this destroy runs only if a subclass
        // constructor has already set a handle; it releases that handle before it is overwritten.
        if (retVal.mHandle != 0) {
          nativeDestroy(retVal.mHandle);
        }
        retVal.setHandle(handle);
      }
      return retVal;
    }

    protected CoreGeoModelFloorDefinition() { }

    public long getHandle() {
        return mHandle;
      }

    /**
     * param facility_layer_definition
     * param level_layer_definition
     * param site_layer_definition
     *
     */
    public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition facility_layer_definition, CoreLevelLayerDefinition level_layer_definition, CoreSiteLayerDefinition site_layer_definition) {
        // A null definition is passed to native code as handle 0.
        setHandle(nativeCreateWithProperties(facility_layer_definition != null ? facility_layer_definition.getHandle() : 0, level_layer_definition != null ? level_layer_definition.getHandle() : 0, site_layer_definition != null ? site_layer_definition.getHandle() : 0));
    }

    public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
        return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeGetFacilityLayerDefinition(getHandle()));    }

    public CoreLevelLayerDefinition getLevelLayerDefinition() {
        return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeGetLevelLayerDefinition(getHandle()));    }

    public CoreSiteLayerDefinition getSiteLayerDefinition() {
        return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeGetSiteLayerDefinition(getHandle()));    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));    }

    public static CoreGeoModelFloorDefinition fromJSON(String JSONString) {
        // The JSON string is parsed natively; a resulting handle of 0 makes this return null.
        return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeFromJSON(JSONString));    }

    @Override
    public String toJSON() {
        String retVal = null;
        // Native code returns the JSON as UTF-8 bytes; a null array yields null rather than an
        // empty string.
        byte[] byteArray = nativeToJSON(getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
              throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return retVal;    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are printed instead of propagated so that super.finalize still runs.
            disposeInner();
        }
        catch(Exception ex) {
          System.err.println("Error - exception thrown in finalizer of CoreGeoModelFloorDefinition.\n" + ex.getMessage());
          ex.printStackTrace();
        }
        finally
        {
          super.finalize();
        }
    }
    protected void setHandle(long value) {
        mHandle = value;
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
      // compareAndSet lets only the first call to dispose or finalize destroy the native object,
      // even across threads; every later call does nothing.
      if (mDisposed.compareAndSet(false, true)) {
        if (0 != getHandle()) {
          nativeDestroy(getHandle());
        }
        // Resetting to 0 means calls after disposal pass 0 to native code instead of a freed
        // handle.
        setHandle(0);
      }
    }

    protected static native void nativeDestroy(long handle);
    private static native long nativeCreateWithProperties(long facility_layer_definitionHandle, long level_layer_definitionHandle, long site_layer_definitionHandle);
    private static native long nativeGetFacilityLayerDefinition(long globalHandle);
    private static native long nativeGetLevelLayerDefinition(long globalHandle);
    private static native long nativeGetSiteLayerDefinition(long globalHandle);
    private static native long nativeGetUnknownJSON(long globalHandle);
    private static native long nativeGetUnsupportedJSON(long globalHandle);
    private static native long nativeFromJSON(String JSONString);
    private static native byte[] nativeToJSON(long globalHandle);

}
