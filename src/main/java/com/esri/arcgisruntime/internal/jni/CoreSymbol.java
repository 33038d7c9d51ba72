/*
 * Wraps a native symbol held through a long handle and forwards its queries, comparisons, JSON
 * conversion and swatch requests to static JNI methods that take that handle. The static
 * createFromHandle asks native code for the symbol's type and passes the handle to the matching
 * subclass factory, so clone and fromJSON return the concrete wrapper. The wrapper owns its
 * handle: dispose or the finalizer destroys it at most once, guarded by an atomic flag, and then
 * sets it to zero. Loading the class first runs the runtime environment initialization in the
 * static block.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbol implements CoreInstanceId, CoreJSONSerializable {
  /**
   * Native pointer owned by this wrapper; it is zero before setHandle is called and after
   * disposal.
   */
  protected long mHandle;

  /**
   * Flipped once by disposeInner, so the native destroy runs at most once even when dispose and
   * the finalizer both reach it.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Lazily filled cache of the native instance id; volatile, so a value written by one thread is
   * visible to other threads.
   */
  private volatile Long mInstanceId;

  static {
    // Static initialization runs before any static method of this class, so the runtime is
    // initialized ahead of the JNI calls.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the native type code picks the subclass factory, so a
   * handle whose type maps to TEXTSYMBOL yields a CoreTextSymbol. An unknown code throws from
   * CoreSymbolType.fromValue, and a known type with no case here throws from the default branch.
   */
  public static CoreSymbol createFromHandle(long handle) {
    CoreSymbol result = null;
    if (handle != 0) {
      // Use the JNI call, nativeGetObjectType, to get the type of the symbol.
      CoreSymbolType type = CoreSymbolType.fromValue(CoreSymbol.nativeGetObjectType(handle));
      switch (type) {
        case COMPOSITESYMBOL:
          result = CoreCompositeSymbol.createCoreCompositeSymbolFromHandle(handle);
          break;
        case DISTANCECOMPOSITESCENESYMBOL:
          result = CoreDistanceCompositeSceneSymbol.createCoreDistanceCompositeSceneSymbolFromHandle(handle);
          break;
        case MODELSCENESYMBOL:
          result = CoreModelSceneSymbol.createCoreModelSceneSymbolFromHandle(handle);
          break;
        case MULTILAYERMESHSYMBOL:
          result = CoreMultilayerMeshSymbol.createCoreMultilayerMeshSymbolFromHandle(handle);
          break;
        case MULTILAYERPOINTSYMBOL:
          result = CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(handle);
          break;
        case MULTILAYERPOLYGONSYMBOL:
          result = CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(handle);
          break;
        case MULTILAYERPOLYLINESYMBOL:
          result = CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(handle);
          break;
        case PICTUREFILLSYMBOL:
          result = CorePictureFillSymbol.createCorePictureFillSymbolFromHandle(handle);
          break;
        case PICTUREMARKERSYMBOL:
          result = CorePictureMarkerSymbol.createCorePictureMarkerSymbolFromHandle(handle);
          break;
        case SIMPLEFILLSYMBOL:
          result = CoreSimpleFillSymbol.createCoreSimpleFillSymbolFromHandle(handle);
          break;
        case SIMPLELINESYMBOL:
          result = CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(handle);
          break;
        case SIMPLEMARKERSCENESYMBOL:
          result = CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(handle);
          break;
        case SIMPLEMARKERSYMBOL:
          result = CoreSimpleMarkerSymbol.createCoreSimpleMarkerSymbolFromHandle(handle);
          break;
        case TEXTSYMBOL:
          result = CoreTextSymbol.createCoreTextSymbolFromHandle(handle);
          break;
        case UNSUPPORTEDSYMBOL:
          result = CoreUnsupportedSymbol.createCoreUnsupportedSymbolFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * Wraps the handle as a plain CoreSymbol without checking its native type, and returns null for
   * handle 0; the wrapper adopts the handle and destroys it on dispose.
   */
  public static CoreSymbol createCoreSymbolFromHandle(long handle) {
    CoreSymbol result = null;
    if (handle != 0) {
      result = new CoreSymbol();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreSymbol() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * The id is fetched from native code on the first call and cached, so later calls return the
   * same Long without crossing JNI.
   */
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreSymbolType getObjectType() {
    return CoreSymbolType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Goes through createFromHandle, so the copy is wrapped as the subclass matching its native type
   * rather than always as CoreSymbol.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createFromHandle(nativeClone(getHandle()));
  }

  /**
   * A null background color is sent as handle 0; the returned task wrapper represents the
   * asynchronous swatch work.
   */
  public CoreTask createSwatchAsync(CoreColor background_color, float screen_scale) {
    return CoreTask.createCoreTaskFromHandle(
        nativeCreateSwatchAsync(getHandle(),
            (background_color != null ? background_color.getHandle() : 0),
            screen_scale));
  }

  /**
   * A null color or geometry each becomes handle 0 before the JNI call.
   */
  public CoreTask createSwatchWithGeometryAsync(float width, float height, float screen_scale,
      CoreColor background_color, CoreGeometry geometry) {
    return CoreTask.createCoreTaskFromHandle(
        nativeCreateSwatchWithGeometryAsync(getHandle(), width, height, screen_scale,
            (background_color != null ? background_color.getHandle() : 0),
            (geometry != null ? geometry.getHandle() : 0)));
  }

  public CoreTask createSwatchWithImageSizeAsync(float width, float height, float screen_scale,
      CoreColor background_color) {
    return CoreTask.createCoreTaskFromHandle(
        nativeCreateSwatchWithImageSizeAsync(getHandle(), width, height, screen_scale,
            (background_color != null ? background_color.getHandle() : 0)));
  }

  /**
   * Overloads rather than overrides Object.equals, so it is chosen only when the argument's static
   * type is CoreSymbol; a null argument is compared as handle 0.
   */
  public boolean equals(CoreSymbol symbol) {
    return nativeEquals(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  /**
   * Parses the JSON in native code and wraps the result by its native type; returns null if the
   * native call yields handle 0.
   */
  public static CoreSymbol fromJSON(String JSON) {
    return CoreSymbol.createFromHandle(nativeFromJSON(JSON));
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  /**
   * Returns null when native code gives no bytes; otherwise decodes them as UTF-8 and wraps an
   * encoding failure in an ArcGISRuntimeException carrying the user-defined failure code.
   */
  public String toJSON() {
    String retVal = null;
    byte[] byteArray = nativeToJSON(getHandle());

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
   * Releases the native handle if dispose was never called; any exception is printed rather than
   * thrown, and super.finalize runs in every case.
   */
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbol.\n" + e.getMessage());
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

  /**
   * compareAndSet lets only the first caller destroy the handle; the handle is then set to 0, so
   * later calls on this wrapper pass 0 to native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  // JNI calls

  private static native long nativeClone(long handle);

  private static native long nativeCreateSwatchAsync(long handle, long backgroundColorHandle,
      float screenScale);

  private static native long nativeCreateSwatchWithGeometryAsync(long handle, float width,
      float height, float screenScale, long backgroundColorHandle, long geometryHandle);

  private static native long nativeCreateSwatchWithImageSizeAsync(long handle, float width,
      float height, float screenScale, long backgroundColorHandle);

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long symbolHandle);

  private static native long nativeFromJSON(String json);

  private static native long nativeGetHash(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);
}
