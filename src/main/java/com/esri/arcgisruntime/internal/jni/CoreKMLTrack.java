/*
 * Wraps a native KML track geometry built from a CoreArray of elements and an altitude mode, with
 * optional extrusion, tessellation and a model. The getters wrap handles returned by the native
 * side, covering the elements, the model, and extended schema and non-schema data. Only the
 * non-schema data has a setter. The class declares no disposal of its own.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLTrack extends CoreKMLGeometry {
   public static CoreKMLTrack createCoreKMLTrackFromHandle(long handle) {
      CoreKMLTrack result = null;
      if (handle != 0L) {
         // The no-arg constructor of this class creates no native object itself; any handle
         // present anyway is destroyed before the given one is adopted.
         result = new CoreKMLTrack();
         if (result.mHandle != 0L) {
            nativeDestroy(result.mHandle);
         }
         result.setHandle(handle);
      }
      return result;
   }

   private CoreKMLTrack() {
   }

   /**
    * altitude_mode must not be null because getValue is called on it directly, while a null
    * elements array is sent as handle 0.
    */
   public CoreKMLTrack(CoreArray elements, CoreKMLAltitudeMode altitude_mode) {
      this.setHandle(nativeCreate(elements != null ? elements.getHandle() : 0L, altitude_mode.getValue()));
   }

   /**
    * A null model or a null elements array is passed as handle 0, and altitude_mode must again be
    * non-null.
    */
   public CoreKMLTrack(
      CoreArray elements,
      CoreKMLAltitudeMode altitude_mode,
      boolean is_extruded,
      boolean is_tessellated,
      CoreKMLModel model
   ) {
      this.setHandle(
         nativeCreateWithExtrusionTessellationAndModel(
            elements != null ? elements.getHandle() : 0L,
            altitude_mode.getValue(),
            is_extruded,
            is_tessellated,
            model != null ? model.getHandle() : 0L
         )
      );
   }

   public CoreArray getElements() {
      // Each call returns a new wrapper around the native elements array handle.
      return CoreArray.createFromHandle(nativeGetElements(this.getHandle()));
   }

   public CoreKMLNonSchemaData getExtendedNonSchemaData() {
      return CoreKMLNonSchemaData.createCoreKMLNonSchemaDataFromHandle(
         nativeGetExtendedNonSchemaData(this.getHandle())
      );
   }

   public void setExtendedNonSchemaData(CoreKMLNonSchemaData extended_non_schema_data) {
      // A null value is passed to the native side as handle 0.
      nativeSetExtendedNonSchemaData(
         this.getHandle(),
         extended_non_schema_data != null ? extended_non_schema_data.getHandle() : 0L
      );
   }

   /**
    * Schema data comes back as a CoreVector wrapper rather than as a typed object.
    */
   public CoreVector getExtendedSchemaData() {
      return CoreVector.createCoreVectorFromHandle(nativeGetExtendedSchemaData(this.getHandle()));
   }

   public CoreKMLModel getModel() {
      return CoreKMLModel.createCoreKMLModelFromHandle(nativeGetModel(this.getHandle()));
   }

   private static native long nativeCreate(long elementsHandle, int altitudeMode);

   private static native long nativeCreateWithExtrusionTessellationAndModel(
      long elementsHandle, int altitudeMode, boolean isExtruded, boolean isTessellated, long modelHandle
   );

   private static native long nativeGetElements(long handle);

   private static native long nativeGetExtendedNonSchemaData(long handle);

   private static native void nativeSetExtendedNonSchemaData(long handle, long nonSchemaDataHandle);

   private static native long nativeGetExtendedSchemaData(long handle);

   private static native long nativeGetModel(long handle);
}
