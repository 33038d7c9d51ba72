package com.esri.arcgisruntime.internal.jni;

/**
 * A representation of a KML placemark.
 */
public  class CoreKMLPlacemark
    extends com.esri.arcgisruntime.internal.jni.CoreKMLNode
    implements com.esri.arcgisruntime.internal.jni.CoreGeoElement
  {
    /**
     * Returns null for a zero handle, so a native "no placemark" result reaches callers as null.
     * Otherwise the wrapper adopts the given handle.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark createCoreKMLPlacemarkFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark();
        // The no-argument constructor used just above calls nativeCreate, so the wrapper already
        // owns a fresh native placemark. It must be destroyed here, or it would be orphaned when
        // setHandle replaces it.
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    /**
     * Create a new KML placemark.
     */
    public CoreKMLPlacemark() {
      // Allocates a new native placemark that this wrapper owns until dispose or finalization.
      this.setHandle(nativeCreate());
    }

    /**
     * Constructs a placemark with a specific geometry.
     * @param geometry The initial geometry
     */
    public CoreKMLPlacemark(com.esri.arcgisruntime.internal.jni.CoreKMLGeometry geometry) {
      // A null geometry is sent to native code as handle 0.
      this.setHandle(nativeCreateWithGeometry (geometry != null ? geometry.getHandle() : 0));
    }

    /**
     * Get/set the `CoreKMLGeometry` for this placemark.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLGeometry getKMLGeometry() {
      // Returns the KML-specific geometry. This is separate from getGeometry, which returns a
      // CoreGeometry. The result is null when native code returns handle 0.
      return com.esri.arcgisruntime.internal.jni.CoreKMLGeometry.createFromHandle(nativeGetKMLGeometry(this.getHandle()));
    }

    public void setKMLGeometry(com.esri.arcgisruntime.internal.jni.CoreKMLGeometry KML_geometry) {
      // A null geometry is sent as handle 0.
      nativeSetKMLGeometry(this.getHandle(), KML_geometry != null ? KML_geometry.getHandle() : 0);
    }

    /**
     * Get the attributes dictionary for this placemark.
     */
    @Override
    public com.esri.arcgisruntime.internal.jni.CoreDictionary getAttributes() {
      return com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(this.getHandle()));
    }

    /**
     * Contains the one or more geometries that define <i>parent</i>. The geometries in this array can be any geometry type, provided they all fulfill the idea of having a common parent element.  If this is an empty vector, then this placemark was not loaded from a KML file.  In these cases the geometry is found by calling [getGeometry].
     */
    public com.esri.arcgisruntime.internal.jni.CoreVector getGeometries() {
      // An empty vector means the placemark was not loaded from a KML file. In that case the
      // geometry comes from getGeometry instead.
      return com.esri.arcgisruntime.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetGeometries(this.getHandle()));
    }

    /**
     * The geometry for this KML placemark.
     */
    @Override
    public com.esri.arcgisruntime.internal.jni.CoreGeometry getGeometry() {
      return com.esri.arcgisruntime.internal.jni.CoreGeometry.createFromHandle(nativeGetGeometry(this.getHandle()));
    }

    @Override
    public void setGeometry(com.esri.arcgisruntime.internal.jni.CoreGeometry geometry) {
      // A null geometry is sent as handle 0.
      nativeSetGeometry(this.getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * Get the BYO geometry type (Point, LineString or Polygon) of this placemark.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLGraphicType getGraphicType() {
      return com.esri.arcgisruntime.internal.jni.CoreKMLGraphicType.fromValue(nativeGetGraphicType(this.getHandle()));
    }

    /**
     * Computes a suitable point for positioning a callout in a specified map view for the specified tap location.
     * @param tap_location The mapPoint corresponding to a tap.
     * @param map_view The map view containing this placemark.
     * @return A mapPoint suitable for positioning a callout to represent this placemark.
     */
    @Override
    public com.esri.arcgisruntime.internal.jni.CorePoint computeCalloutLocation(com.esri.arcgisruntime.internal.jni.CorePoint tap_location, com.esri.arcgisruntime.internal.jni.CoreMapView map_view) {
      // Either argument may be null, and each null is sent to native code as handle 0. A zero
      // result handle comes back as null.
      return com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(this.getHandle(), tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
    }

    private static native long nativeComputeCalloutLocation(long handle, long tap_location_handle, long map_view_handle);

    private static native long nativeCreate();

    private static native long nativeCreateWithGeometry(long geometry_handle);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetGeometries(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native int nativeGetGraphicType(long handle);

    private static native long nativeGetKMLGeometry(long handle);

    private static native void nativeSetGeometry(long handle, long geometry_handle);

    private static native void nativeSetKMLGeometry(long handle, long kml_geometry_handle);
  }
