/*
 * Wraps a native renderer object, held as a long handle, and exposes its rotation settings, scene
 * properties, JSON round-tripping and symbol lookup for features, graphics and dynamic entities.
 * createFromHandle asks native code for the renderer's type and dispatches to the matching
 * subclass factory, and clone and fromJSON both go through it. Getters pass the current handle to
 * static native methods, decoding UTF-8 byte arrays into Strings and int codes through enum
 * fromValue. The handle is released at most once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRenderer implements CoreInstanceId,CoreJSONSerializable {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Create new Java-side object wrapper around native-side object by passing pointer. */
  public static CoreRenderer createFromHandle(long handle) {
    CoreRenderer result = null;
    
    // For a zero handle no type query is made and the result is null.
    if(handle != 0) {
      // The native type code picks the wrapper class, so a handle whose code maps to
      // SIMPLERENDERER yields a CoreSimpleRenderer. An unknown code throws inside fromValue before
      // the switch is reached.
      CoreRendererType type = CoreRendererType.fromValue(nativeGetObjectType(handle));

      switch(type){
        case CLASSBREAKSRENDERER:
          result = CoreClassBreaksRenderer.createCoreClassBreaksRendererFromHandle(handle);
          break;
        case DICTIONARYRENDERER:
          result = CoreDictionaryRenderer.createCoreDictionaryRendererFromHandle(handle);
          break;
        case HEATMAPRENDERER:
          result = CoreHeatmapRenderer.createCoreHeatmapRendererFromHandle(handle);
          break;
        case SIMPLERENDERER:
          result = CoreSimpleRenderer.createCoreSimpleRendererFromHandle(handle);
          break;
        case UNIQUEVALUERENDERER:
          result = CoreUniqueValueRenderer.createCoreUniqueValueRendererFromHandle(handle);
          break;
        case UNSUPPORTEDRENDERER:
          result = CoreUnsupportedRenderer.createCoreUnsupportedRendererFromHandle(handle);
          break;
        // Any CoreRendererType constant not listed above lands here and throws, rather than
        // returning a plain base wrapper.
        default:
          throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: "+type.toString());
      }
    }
    
    return result;
  }
  
  /** Create new Java-side object wrapper around native-side object by passing pointer. */
  public static CoreRenderer createCoreRendererFromHandle(long handle) {
    CoreRenderer result = null;
    
    if(handle != 0) {
      result = new CoreRenderer();
      
      // mHandle is still 0 after the protected constructor, so this only matters if construction
      // had set a handle before the new one replaces it.
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
        
      result.setHandle(handle);
    }
    
    return result;
  }
  
  /**
   * Native pointer owned by this wrapper. It is 0 when unset or after disposal.
   */
  protected long mHandle;
  /**
   * Lets disposeInner release the native object only once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Holds the instance id fetched lazily from native code. It is volatile so that other threads
   * see the value once it is written.
   */
  private volatile Long mInstanceId;

  /** Used to create JNI w/o actually allocating native memory. */
  protected CoreRenderer() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    // The first call crosses to native code and caches the result, and later calls return the
    // cached Long.
    if(mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return mInstanceId;
  }
  
  public CoreRendererType getObjectType() {
    return CoreRendererType.fromValue(nativeGetObjectType(getHandle()));
  }
  
  public String getRotationExpression() {
    String retVal = null;

    byte[] byteArray = nativeGetRotationExpression(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }
  
  public void setRotationExpression(String rotation_expression) {
    nativeSetRotationExpression(getHandle(), rotation_expression);
  }
  
  public CoreRotationType getRotationType() {
    return CoreRotationType.fromValue(nativeGetRotationType(getHandle()));
  }
  
  /**
   * rotation_type must not be null, because its int code from getValue is what native code
   * receives.
   */
  public void setRotationType(CoreRotationType rotation_type) {
    nativeSetRotationType(getHandle(), rotation_type.getValue());
  }
  
  public CoreRendererSceneProperties getSceneProperties() {
    return CoreRendererSceneProperties.createCoreRendererScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }
  
  public void setSceneProperties(CoreRendererSceneProperties scene_properties) {
    // A null scene_properties is sent as handle 0.
    nativeSetSceneProperties(getHandle(), scene_properties != null ? scene_properties.getHandle() : 0);
  }
  
  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  
  @Override
  public CoreRenderer clone() {
    return CoreRenderer.createFromHandle(nativeClone(getHandle()));
  }
  
  /**
   * Native code compares the two handles, and a null right is passed as 0. This method overloads
   * rather than overrides Object.equals, so collections that call equals(Object) do not use it.
   */
  public boolean equals(CoreRenderer right) {
    return nativeEquals(getHandle(), right != null ? right.getHandle() : 0);
  }
  
  /**
   * The JSON text is parsed by native code, and the resulting handle is wrapped by type through
   * createFromHandle.
   */
  public static CoreRenderer fromJSON(String JSON) {
    return CoreRenderer.createFromHandle(nativeFromJSON(JSON));
  }
  
  public long getHash() {
    return nativeGetHash(getHandle());
  }
  
  /**
   * Each symbol lookup passes 0 for a null argument and wraps the returned handle with
   * CoreSymbol.createFromHandle.
   */
  public CoreSymbol getSymbolForDynamicEntity(CoreDynamicEntity dynamic_entity) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntity(getHandle(), dynamic_entity != null ? dynamic_entity.getHandle() : 0));
  }
  
  public CoreSymbol getSymbolForDynamicEntityObservation(CoreDynamicEntityObservation dynamic_entity_observation) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityObservation(getHandle(), dynamic_entity_observation != null ? dynamic_entity_observation.getHandle() : 0));
  }
  
  /**
   * The WithAttributeOverrides variants pass apply_attribute_overrides to native code unchanged,
   * and are otherwise the same as their plain counterparts.
   */
  public CoreSymbol getSymbolForDynamicEntityObservationWithAttributeOverrides(CoreDynamicEntityObservation dynamic_entity_observation, boolean apply_attribute_overrides) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(getHandle(), dynamic_entity_observation != null ? dynamic_entity_observation.getHandle() : 0, apply_attribute_overrides));
  }
  
  public CoreSymbol getSymbolForDynamicEntityWithAttributeOverrides(CoreDynamicEntity dynamic_entity, boolean apply_attribute_overrides) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityWithAttributeOverrides(getHandle(), dynamic_entity != null ? dynamic_entity.getHandle() : 0, apply_attribute_overrides));
  }
  
  public CoreSymbol getSymbolForFeature(CoreFeature feature) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForFeature(getHandle(), feature != null ? feature.getHandle() : 0));
  }
  
  public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature feature, boolean apply_attribute_overrides) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForFeatureWithAttributeOverrides(getHandle(), feature != null ? feature.getHandle() : 0, apply_attribute_overrides));
  }
  
  public CoreSymbol getSymbolForGraphic(CoreGraphic graphic) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForGraphic(getHandle(), graphic != null ? graphic.getHandle() : 0));
  }
  
  public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic graphic, boolean apply_attribute_overrides) {
    return CoreSymbol.createFromHandle(nativeGetSymbolForGraphicWithAttributeOverrides(getHandle(), graphic != null ? graphic.getHandle() : 0, apply_attribute_overrides));
  }
  
  @Override
  public String toJSON() {
    String retVal = null;

    // A null array gives a null JSON string. Any other array is decoded as UTF-8.
    byte[] byteArray = nativeToJSON(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }

  @Override
  protected void finalize() throws Throwable {
    // Goes through the same guarded release as dispose. Exceptions are printed and not rethrown,
    // so super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      // we are in the finalizer so something went wrong bad, dump a stack trace and move on...
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreRenderer.\n" + e.getMessage());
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
    // Only the first caller to win compareAndSet destroys the native object. The handle is then
    // set to 0, and later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) { 
      if (getHandle() != 0) { 
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeClone(long handle);
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeEquals(long handle, long rhs);
  private static native long nativeFromJSON(String input);
  private static native long nativeGetHash(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native byte[] nativeGetRotationExpression(long handle);
  private static native int nativeGetRotationType(long handle);
  private static native long nativeGetSceneProperties(long handle);
  private static native long nativeGetSymbolForDynamicEntity(long handle, long dynamic_entity);
  private static native long nativeGetSymbolForDynamicEntityObservation(long handle, long dynamic_entity_observation);
  private static native long nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(long handle, long dynamic_entity_observation, boolean apply_attribute_overrides);
  private static native long nativeGetSymbolForDynamicEntityWithAttributeOverrides(long handle, long dynamic_entity, boolean apply_attribute_overrides);
  private static native long nativeGetSymbolForFeature(long handle, long feature);
  private static native long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long feature, boolean apply_attribute_overrides);
  private static native long nativeGetSymbolForGraphic(long handle, long graphic);
  private static native long nativeGetSymbolForGraphicWithAttributeOverrides(long handle, long graphic, boolean apply_attribute_overrides);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native void nativeSetRotationExpression(long handle, String rotation_expression);
  private static native void nativeSetRotationType(long handle, int rotation_type);
  private static native void nativeSetSceneProperties(long handle, long scene_properties);
  private static native byte[] nativeToJSON(long handle);
}
