/*
 * Wraps a native graphics overlay by handle: graphics, selection, labels, popups, rendering and
 * display properties are read and written through static native functions keyed on that handle.
 * Null wrapper arguments are sent as handle 0, and returned handles are wrapped by each type's
 * factory. Selection is changed with vectors of graphics, while getSelectedGraphics returns an
 * array. The static block initializes the runtime first, and the handle lives until dispose or the
 * finalizer destroys it once and sets it to zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGraphicsOverlay implements CoreInstanceId, CorePopupSource, CoreSnapSource
{
	// Ensure that JNI and Core are available
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native pointer for this overlay; zero means no native object is held, either because none
	 * was adopted or because it has been disposed.
	 */
	protected long mHandle;

	// Static methods
	public static CoreGraphicsOverlay createCoreGraphicsOverlayFromHandle(long handle)
	{
		// Adopts an existing native handle; a zero handle returns null rather than an empty
		// wrapper.
		CoreGraphicsOverlay instance = null;

		if ( handle != 0 )
		{
			instance = new CoreGraphicsOverlay();

			// The no-argument constructor has just allocated a native overlay, which must be
			// destroyed before the adopted handle replaces it, or it would leak.
			if (instance.mHandle != 0) 
			{
				nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	// Constructors
	public CoreGraphicsOverlay() 
	{
		// Stores whatever handle native creation returns.
		setHandle(nativeCreate());
	}

	public long getHandle()
	{
		return this.mHandle;
	}

	// Instance methods
	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
	}

	public CoreFeatureReduction getFeatureReduction() {
		return CoreFeatureReduction.createFromHandle(nativeGetFeatureReduction(getHandle()));
	}

	public void setFeatureReduction(CoreFeatureReduction feature_reduction) {
		nativeSetFeatureReduction(getHandle(), feature_reduction != null ? feature_reduction.getHandle() : 0);
	}

	public CoreVector getGraphics() {
		return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
	}

	public void setGraphics(CoreVector graphics) {
		// The whole vector is handed to native code by handle; null is sent as 0.
		nativeSetGraphics(getHandle(), graphics != null ? graphics.getHandle() : 0);
	}

	public String getId() {
		String retVal = null;
		// The id comes back as raw bytes and is decoded as UTF-8; a null array gives a null id
		// rather than an empty string.
		byte[] byteArray = nativeGetId(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// The Java platform must support UTF-8, so this branch is not expected to run; it
				// turns the checked exception into the runtime's unchecked error type, keeping the
				// cause.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), 
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setId(String id) {
		// The id goes down as a Java String, whereas getId receives bytes.
		nativeSetId(getHandle(), id);
	}

	private volatile Long mInstanceId;
	@Override
	public Long getInstanceId() {
		// Fetched over JNI on the first call and cached in the volatile field; later calls, even
		// after dispose, return the cached value.
		if (mInstanceId == null) { mInstanceId = new Long(nativeGetInstanceId(getHandle())); }
		return mInstanceId;
	}

	@Override
	public boolean getIsPopupEnabled() {
		return nativeGetIsPopupEnabled(getHandle());
	}

	@Override
	public void setIsPopupEnabled(boolean is_popup_enabled) {
		nativeSetIsPopupEnabled(getHandle(), is_popup_enabled);
	}

	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public void setIsVisible(boolean is_visible) {
		nativeSetIsVisible(getHandle(), is_visible);
	}

	public CoreVector getLabelDefinitions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}

	public void setLabelDefinitions(CoreVector label_definitions) {
		nativeSetLabelDefinitions(getHandle(), label_definitions != null ? label_definitions.getHandle() : 0);
	}

	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	public void setLabelsEnabled(boolean labels_enabled) {
		nativeSetLabelsEnabled(getHandle(), labels_enabled);
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public void setMaxScale(double max_scale) {
		// Scale values are passed through as given; no range or ordering against the other scale
		// limit is checked here.
		nativeSetMaxScale(getHandle(), max_scale);
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public void setMinScale(double min_scale) {
		nativeSetMinScale(getHandle(), min_scale);
	}

	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	public void setOpacity(float opacity) {
		// Opacity is forwarded unchecked, so any range rule is left to native code.
		nativeSetOpacity(getHandle(), opacity);
	}

	@Override
	public CorePopupDefinition getPopupDefinition() {
		return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
	}

	@Override
	public void setPopupDefinition(CorePopupDefinition popup_definition) {
		nativeSetPopupDefinition(getHandle(), popup_definition != null ? popup_definition.getHandle() : 0);
	}

	public CoreRenderer getRenderer() {
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

	public void setRenderer(CoreRenderer renderer) {
		nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
	}

	public CoreGraphicsRenderingMode getRenderingMode() {
		// fromValue throws UnsupportedOperationException if native code returns any code other
		// than 0 or 1.
		return CoreGraphicsRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
	}

	public void setRenderingMode(CoreGraphicsRenderingMode rendering_mode) {
		// rendering_mode must not be null: unlike the other setters there is no null-to-0 mapping,
		// so calling getValue on null throws NullPointerException.
		nativeSetRenderingMode(getHandle(), rendering_mode.getValue());
	}

	public boolean getScaleSymbols() {
		return nativeGetScaleSymbols(getHandle());
	}

	public void setScaleSymbols(boolean scale_symbols) {
		nativeSetScaleSymbols(getHandle(), scale_symbols);
	}

	public CoreLayerSceneProperties getSceneProperties() {
		return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
	}

	public void setSceneProperties(CoreLayerSceneProperties scene_properties) {
		nativeSetSceneProperties(getHandle(), scene_properties != null ? scene_properties.getHandle() : 0);
	}

	public CoreColor getSelectionColor() {
		return CoreColor.createFromHandle(nativeGetSelectionColor(getHandle()));
	}

	public void setSelectionColor(CoreColor selection_color) {
		nativeSetSelectionColor(getHandle(), selection_color != null ? selection_color.getHandle() : 0);
	}

	public void clearSelection() {
		nativeClearSelection(getHandle());
	}

	public boolean equals(CoreGraphicsOverlay overlay_2) {
		// This overloads rather than overrides Object.equals; only this method compares the native
		// objects, with null sent as 0.
		return nativeEquals(getHandle(), overlay_2 != null ? overlay_2.getHandle() : 0);
	}

	public CoreArray getSelectedGraphics() {
		// Selected graphics come back as an array wrapper, even though selectGraphics and
		// unselectGraphics take vectors.
		return CoreArray.createFromHandle(nativeGetSelectedGraphics(getHandle()));
	}

	public static CoreTask graphicQueryResult(String JSON)
	{
		// Static and needs no overlay: the JSON text goes straight to native code, and the
		// returned handle is wrapped as a task.
		return CoreTask.createCoreTaskFromHandle(nativeGraphicQueryResult(JSON));
	}

	public void selectGraphics(CoreVector graphics) {
		// A null vector is sent as handle 0, and unselectGraphics does the same.
		nativeSelectGraphics(getHandle(), graphics != null ? graphics.getHandle() : 0);
	}

	public void unselectGraphics(CoreVector graphics) {
		nativeUnselectGraphics(getHandle(), graphics != null ? graphics.getHandle() : 0);
	}

	// JNI native functions
	private static native void nativeClearSelection(long handle) ;
	private static native long nativeCreate() ;
	/**
	 * Protected and static so the factory method and subclasses can release a native overlay
	 * without a wrapper instance.
	 */
	protected static native void nativeDestroy(long _handle) ;
	private static native boolean nativeEquals(long handle, long _overlay_2) ;
	private static native long nativeGetExtent(long handle) ;
	private static native long nativeGetFeatureReduction(long handle) ;
	private static native long nativeGetGraphics(long handle) ;
	private static native byte[] nativeGetId(long handle) ;
	private static native long nativeGetInstanceId(long handle) ;
	private static native boolean nativeGetIsPopupEnabled(long handle) ;
	private static native boolean nativeGetIsVisible(long handle) ;
	private static native long nativeGetLabelDefinitions(long handle) ;
	private static native boolean nativeGetLabelsEnabled(long handle) ;
	private static native double nativeGetMaxScale(long handle) ;
	private static native double nativeGetMinScale(long handle) ;
	private static native float nativeGetOpacity(long handle) ;
	private static native long nativeGetPopupDefinition(long handle) ;
	private static native long nativeGetRenderer(long handle) ;
	private static native int nativeGetRenderingMode(long handle) ;
	private static native boolean nativeGetScaleSymbols(long handle) ;
	private static native long nativeGetSceneProperties(long handle) ;
	private static native long nativeGetSelectedGraphics(long handle) ;
	private static native long nativeGetSelectionColor(long handle) ;
	private static native long nativeGraphicQueryResult(String _JSON) ;
	private static native void nativeSelectGraphics(long handle, long _graphics) ;
	private static native void nativeSetFeatureReduction(long handle, long _feature_reduction) ;
	private static native void nativeSetGraphics(long handle, long _graphics) ;
	private static native void nativeSetId(long handle, String _id) ;
	private static native void nativeSetIsPopupEnabled(long handle, boolean _is_popup_enabled) ;
	private static native void nativeSetIsVisible(long handle, boolean _is_visible) ;
	private static native void nativeSetLabelDefinitions(long handle, long _label_definitions) ;
	private static native void nativeSetLabelsEnabled(long handle, boolean _labels_enabled) ;
	private static native void nativeSetMaxScale(long handle, double _max_scale) ;
	private static native void nativeSetMinScale(long handle, double _min_scale) ;
	private static native void nativeSetOpacity(long handle, float _opacity) ;
	private static native void nativeSetPopupDefinition(long handle, long _popup_definition) ;
	private static native void nativeSetRenderer(long handle, long _renderer) ;
	private static native void nativeSetRenderingMode(long handle, int _rendering_mode) ;
	private static native void nativeSetScaleSymbols(long handle, boolean _scale_symbols) ;
	private static native void nativeSetSceneProperties(long handle, long _scene_properties) ;
	private static native void nativeSetSelectionColor(long handle, long _selection_color) ;
	private static native void nativeUnselectGraphics(long handle, long _graphics) ;

	// Finalize
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// Releases the native overlay if dispose was never called; exceptions are only logged
			// so that super.finalize still runs.
			disposeInner();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreGraphicsOverlay.\n" + e.getMessage() );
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
		// compareAndSet lets only the first caller through, even across threads.
		if( mDisposed.compareAndSet( false, true ) )
		{
			if( getHandle() != 0 )
			{
				nativeDestroy( getHandle() );
			}
			// Zeroing the handle makes later calls pass 0 instead of a freed pointer.
			setHandle( 0 );
		}
	}
}
