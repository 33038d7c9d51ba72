/*
 * Wraps a native graphic behind a long handle: constructors ask native code to create one from
 * optional geometry, attributes and symbol. Every accessor passes the handle to a static native
 * function, and returned handles are turned into Java objects by their types' factory methods. The
 * static block initializes the runtime before any native call can run. The handle is owned until
 * dispose or the finalizer destroys it once and sets it to zero; after that, accessors pass zero
 * to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGraphic implements CoreGeoElement, CoreInstanceId
{
	// Ensure that JNI and Core are available
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native pointer for this graphic; zero means there is no native object, either because none
	 * was adopted or because it has been disposed.
	 */
	protected long mHandle;

	// Static methods
	public static CoreGraphic createCoreGraphicFromHandle(long handle)
	{
		// Adopts an existing native handle instead of creating one; a zero handle returns null
		// rather than an empty wrapper.
		CoreGraphic instance = null;

		if ( handle != 0 )
		{
			instance = new CoreGraphic();

			// The public no-argument constructor has already allocated a fresh native graphic, so
			// that one is destroyed here before the given handle replaces it; skipping this would
			// leak it.
			if (instance.mHandle != 0) 
			{
				nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	// Constructors
	public CoreGraphic() 
	{
		// Each constructor stores whatever handle native creation returns, and any null argument
		// is sent as handle 0.
		setHandle(nativeCreate());
	}

	public CoreGraphic(CoreDictionary attributes)
	{
		setHandle(nativeCreateWithAttributes(attributes != null ? attributes.getHandle() : 0));
	}

	public CoreGraphic(CoreGeometry geometry)
	{
		setHandle(nativeCreateWithGeometry(geometry != null ? geometry.getHandle() : 0));
	}

	public CoreGraphic(CoreGeometry geometry, CoreDictionary attributes)
	{
		setHandle(nativeCreateWithGeometryAndAttributes(geometry != null ? geometry.getHandle() : 0,
				attributes != null ? attributes.getHandle() : 0));
	}

	public CoreGraphic(CoreGeometry geometry, CoreSymbol symbol)
	{
		setHandle(nativeCreateWithGeometryAndSymbol(geometry != null ? geometry.getHandle() : 0,
				symbol != null ? symbol.getHandle() : 0));
	}

	public CoreGraphic(CoreGeometry geometry, CoreDictionary attributes,
			CoreSymbol symbol)
	{
		setHandle(nativeCreateWithGeometryAttributesAndSymbol(geometry != null ? geometry.getHandle() : 0,
				attributes != null ? attributes.getHandle() : 0,
				symbol != null ? symbol.getHandle() : 0));
	}

	public long getHandle()
	{
		return this.mHandle;
	}

	// Instance methods
	@Override
	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
	}

	@Override
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	@Override
	public void setGeometry(CoreGeometry geometry) {
		// A null geometry is sent to native code as handle 0.
		nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
	}

	public CoreGraphicsOverlay getGraphicsOverlay() {
		// Each call builds a new CoreGraphicsOverlay around the returned handle, or returns null
		// for zero, so two calls never give the same Java object; compare overlays with
		// equals(CoreGraphicsOverlay), not ==.
		return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
	}

	private volatile Long mInstanceId;
	@Override
	public Long getInstanceId() {
		// The id is fetched over JNI on the first call and cached in the volatile field, so later
		// calls, even after dispose has zeroed the handle, return the cached value without asking
		// native code.
		if (mInstanceId == null) { mInstanceId = new Long(nativeGetInstanceId(getHandle())); }
		return mInstanceId;
	}

	public boolean getIsSelected() {
		return nativeGetIsSelected(getHandle());
	}

	public void setIsSelected(boolean is_selected) {
		nativeSetIsSelected(getHandle(), is_selected);
	}

	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public void setIsVisible(boolean is_visible) {
		nativeSetIsVisible(getHandle(), is_visible);
	}

	public CoreSymbol getSymbol() {
		return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
	}

	public void setSymbol(CoreSymbol symbol) {
		nativeSetSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0);
	}

	public int getZIndex() {
		return nativeGetZIndex(getHandle());
	}

	public void setZIndex(int z_index) {
		nativeSetZIndex(getHandle(), z_index);
	}

	@Override
	public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
		return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
	}

	public boolean equals(CoreGraphic graphic_2) {
		// This overloads rather than overrides Object.equals, so hash-based collections and
		// equals(Object) still compare these wrappers by identity; only this method asks native
		// code whether the two handles match, with null sent as 0.
		return nativeEquals(getHandle(), graphic_2 != null ? graphic_2.getHandle() : 0);
	}

	public void setPointGeometry(double x, double y, double z, double m, boolean has_z, boolean has_m, CoreSpatialReference spatial_reference) {
		// Builds the point natively from raw coordinates, so no Java geometry wrapper is created;
		// a null spatial reference is sent as 0.
		nativeSetPointGeometry(getHandle(), x, y, z, m, has_z, has_m, spatial_reference != null ? spatial_reference.getHandle() : 0);
	}

	// JNI native functions
	private static native long nativeComputeCalloutLocation(long handle, long _tap_location, long _map_view) ;
	private static native long nativeCreate() ;
	private static native long nativeCreateWithAttributes(long _attributes) ;
	private static native long nativeCreateWithGeometry(long _geometry) ;
	private static native long nativeCreateWithGeometryAndAttributes(long _geometry, long _attributes) ;
	private static native long nativeCreateWithGeometryAndSymbol(long _geometry, long _symbol) ;
	private static native long nativeCreateWithGeometryAttributesAndSymbol(long _geometry, long _attributes, long _symbol) ;
	/**
	 * Protected and static so the factory method and subclasses can release a native graphic
	 * without a wrapper instance.
	 */
	protected static native void nativeDestroy(long _handle) ;
	private static native boolean nativeEquals(long handle, long _graphic_2) ;
	private static native long nativeGetAttributes(long handle) ;
	private static native long nativeGetGeometry(long handle) ;
	private static native long nativeGetGraphicsOverlay(long handle) ;
	private static native long nativeGetInstanceId(long handle) ;
	private static native boolean nativeGetIsSelected(long handle) ;
	private static native boolean nativeGetIsVisible(long handle) ;
	private static native long nativeGetSymbol(long handle) ;
	private static native int nativeGetZIndex(long handle) ;
	private static native void nativeSetGeometry(long handle, long _geometry) ;
	private static native void nativeSetIsSelected(long handle, boolean _is_selected) ;
	private static native void nativeSetIsVisible(long handle, boolean _is_visible) ;
	private static native void nativeSetPointGeometry(long handle, double _x, double _y, double _z, double _m, boolean _has_z, boolean _has_m, long _spatial_reference) ;
	private static native void nativeSetSymbol(long handle, long _symbol) ;
	private static native void nativeSetZIndex(long handle, int _z_index) ;

	// Finalize
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// Releases the native graphic if dispose was never called; exceptions are only logged
			// so that super.finalize in the finally block still runs.
			disposeInner();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreGraphic.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}

	/**
	 * Records whether the handle has been released, so dispose and the finalizer together destroy
	 * it at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		// compareAndSet lets only the first caller through, even when dispose and finalization
		// race on different threads.
		if( mDisposed.compareAndSet( false, true ) )
		{
			if( getHandle() != 0 )
			{
				nativeDestroy( getHandle() );
			}
			// Zeroing the handle makes later accessor calls pass 0 instead of a freed pointer.
			setHandle( 0 );
		}
	}
}
