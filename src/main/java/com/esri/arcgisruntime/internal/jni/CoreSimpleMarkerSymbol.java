/*
 * Wraps a native simple marker symbol behind a long handle. Each getter and setter passes
 * getHandle(), plus plain values or other wrappers' handles, to a static native method and turns
 * the result back into a wrapper object or enum constant. Instances come from the constructors,
 * which allocate a new native object, or from the static factory, which adopts an existing handle.
 * Style crosses the boundary as its int value and is mapped back through
 * CoreSimpleMarkerSymbolStyle.fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleMarkerSymbol extends CoreMarkerSymbol {

	/**
	 * Returns null for a zero handle. Otherwise the no-arg constructor first allocates a fresh
	 * native symbol, which is destroyed before the given handle is adopted, so only the supplied
	 * native object stays attached.
	 */
	public static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbolFromHandle(long handle) {
		CoreSimpleMarkerSymbol result = null;
		if (handle != 0) {
			result = new CoreSimpleMarkerSymbol();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	public CoreSimpleMarkerSymbol() {
		super();

		setHandle(nativeCreate());
	}

	public CoreSimpleMarkerSymbol(CoreSimpleMarkerSymbolStyle style, CoreColor color, float size) {

		super();

		// style must be non-null because getValue is called on it directly; a null color is sent
		// as handle 0.
		setHandle(nativeCreateWith(style.getValue(), (color != null) ? color.getHandle() : 0, size));
	}	

	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	public void setColor(CoreColor color) {
		nativeSetColor(getHandle(), (color != null) ? color.getHandle() : 0);
	}

	public CoreSimpleLineSymbol getOutline() {
		return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeGetOutline(getHandle()));
	}

	public void setOutline(CoreSimpleLineSymbol outline) {
		nativeSetOutline(getHandle(), (outline != null) ? outline.getHandle() : 0);
	}

	public float getSize() {
		return nativeGetSize(getHandle());
	}

	public void setSize(float size) {
		nativeSetSize(getHandle(), size);
	}

	public CoreSimpleMarkerSymbolStyle getStyle() {
		return CoreSimpleMarkerSymbolStyle.fromValue(nativeGetStyle(getHandle()));
	}

	public void setStyle(CoreSimpleMarkerSymbolStyle style) {
		nativeSetStyle(getHandle(), style.getValue());
	}

	/**
	 * Takes a CoreSimpleMarkerSymbol rather than Object, so it overloads Object.equals instead of
	 * overriding it, and equals(Object) calls do not reach it; a null argument is compared as
	 * handle 0.
	 */
	public boolean equals(CoreSimpleMarkerSymbol simpleMarkerSymbol) {
		return nativeEquals(getHandle(), (simpleMarkerSymbol != null) ? simpleMarkerSymbol.getHandle() : 0);
	}

	public CoreMultilayerPointSymbol toMultilayerSymbol() {
		return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
	}

	private static native long nativeCreate();
	private static native long nativeCreateWith(int style, long color, float size);
	private static native long nativeGetColor(long self);
	private static native void nativeSetColor(long self, long color);
	private static native long nativeGetOutline(long self);
	private static native void nativeSetOutline(long self, long outline);
	private static native float nativeGetSize(long self);
	private static native void nativeSetSize(long self, float size);
	private static native int nativeGetStyle(long self);
	private static native void nativeSetStyle(long self, int style);
	private static native boolean nativeEquals(long self, long simpleMarkerSymbol);
	private static native long nativeToMultilayerSymbol(long self);
}
