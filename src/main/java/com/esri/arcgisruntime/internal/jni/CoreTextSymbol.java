/*
 * Exposes a native text symbol to Java. Each getter and setter passes the inherited handle to a
 * static native method and converts values on the way: colors travel as handles of CoreColor
 * wrappers, enums as their integer values, and strings come back as UTF-8 bytes. Objects come
 * either from the two constructors, which each create a new native symbol, or from the static
 * factory, which adopts an existing handle. Apart from that handle, no state is held in Java.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTextSymbol extends CoreMarkerSymbol {

    /**
     * A zero handle yields null. Otherwise the public no-arg constructor runs, and it creates a
     * native symbol of its own. That handle is destroyed before the given one replaces it, so the
     * wrapper owns only the adopted native object.
     */
    static public CoreTextSymbol createCoreTextSymbolFromHandle(long handle) { 
      CoreTextSymbol result = null;
      if (handle != 0) {
        result = new CoreTextSymbol();
        if(result.mHandle != 0) {
            nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    public CoreTextSymbol() {
        super();
    	setHandle( nativeCreate() );
    }
    /**
     * A null color is sent as handle 0. Both alignments must be non-null, because getValue is
     * called on them directly before the native create.
     */
    public CoreTextSymbol(String text,
        CoreColor color,
        float size,
        CoreHorizontalAlignment horizontal_alignment,
        CoreVerticalAlignment vertical_alignment
    ) {
        super();
    	setHandle( nativeCreateWith(text,
                    color != null ? color.getHandle() : 0,
                    size,
                    horizontal_alignment.getValue(),
                    vertical_alignment.getValue()
                ));
    }

    /**
     * Wraps whatever color handle the native getter returns in a CoreColor through its factory.
     */
    public CoreColor getBackgroundColor() {
      return CoreColor.createFromHandle( nativeGetBackgroundColor(getHandle()) );
    }

    /**
     * A null color reaches the native setter as handle 0; the halo and outline color setters below
     * follow the same rule.
     */
    public void setBackgroundColor(CoreColor background_color) {
      nativeSetBackgroundColor(getHandle(), background_color != null ? background_color.getHandle() : 0 );
    }

    public CoreColor getColor() {
      return CoreColor.createFromHandle( nativeGetColor(getHandle()) );
    }

    public void setColor(CoreColor color) {
      nativeSetColor(getHandle(), color != null ? color.getHandle() : 0 );
    }

    public CoreFontDecoration getFontDecoration( ) {
      return CoreFontDecoration.fromValue( nativeGetFontDecoration(getHandle()));
    }

    /**
     * The decoration must be non-null, since its integer value is read before the native call. The
     * same precondition holds for the style, weight and alignment setters below.
     */
    public void setFontDecoration(CoreFontDecoration font_decoration) {
      nativeSetFontDecoration(getHandle(), font_decoration.getValue() );
    }

    /**
     * The native getter returns the family as a UTF-8 byte array, and a null array gives a null
     * string. Every Java platform is required to support UTF-8, so the catch is not reached in
     * practice. The checked exception still has to be handled, so it is wrapped in an
     * ArcGISRuntimeException.
     */
    public String getFontFamily() {
        String retVal = null;
        byte[] byteArray = nativeGetFontFamily(getHandle());
        if( byteArray != null) {
            try {
                retVal = new String(byteArray,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                  null,
                                                  null,
                                                  e);
            }
        }
        return retVal;
    }

	public void setFontFamily(String font_family) {
      nativeSetFontFamily(getHandle(), font_family);
	}

	/**
	 * Maps the native integer back to a CoreFontStyle through that enum's fromValue lookup.
	 */
	public CoreFontStyle getFontStyle( ) {
		return CoreFontStyle.fromValue( nativeGetFontStyle(getHandle()));
	}

	public void setFontStyle(CoreFontStyle font_style) {
		nativeSetFontStyle(getHandle(), font_style.getValue() );
	}

	public CoreFontWeight getFontWeight( ) {
		return CoreFontWeight.fromValue( nativeGetFontWeight(getHandle()));
	}

	public void setFontWeight(CoreFontWeight font_weight) {
		nativeSetFontWeight(getHandle(), font_weight.getValue() );
	}

	public CoreColor getHaloColor() {
		return CoreColor.createFromHandle( nativeGetHaloColor(getHandle()) );
	}

	public void setHaloColor(CoreColor halo_color) {
		nativeSetHaloColor(getHandle(), halo_color != null ? halo_color.getHandle() : 0 );
	}

	public float getHaloWidth() {
		return nativeGetHaloWidth( getHandle() );
	}

	public void setHaloWidth(float halo_width) {
			 nativeSetHaloWidth(getHandle(), halo_width );
	}

	public CoreHorizontalAlignment getHorizontalAlignment( ) {
		return CoreHorizontalAlignment.fromValue( nativeGetHorizontalAlignment(getHandle()));
	}

	public void setHorizontalAlignment(CoreHorizontalAlignment horizontal_alignment) {
		nativeSetHorizontalAlignment(getHandle(), horizontal_alignment.getValue() );
	}

	public boolean getKerningEnabled() {
		return nativeGetKerningEnabled( getHandle() );
	}

	public void setKerningEnabled(boolean kerning_enabled) {
			 nativeSetKerningEnabled(getHandle(), kerning_enabled );
	}

	public CoreColor getOutlineColor() {
		return CoreColor.createFromHandle( nativeGetOutlineColor(getHandle()));
	}

	public void setOutlineColor(CoreColor outline_color) {
		nativeSetOutlineColor (getHandle(), outline_color != null ? outline_color.getHandle() : 0 );
	}

	public float getOutlineWidth() {
		return nativeGetOutlineWidth( getHandle() );
	}

	public void setOutlineWidth(float outline_width) {
			 nativeSetOutlineWidth(getHandle(), outline_width );
	}

	public float getSize() {
		return nativeGetSize( getHandle() );
	}

	public void setSize(float size) {
			 nativeSetSize(getHandle(), size );
	}

	/**
	 * Decoded the same way as getFontFamily: the native side returns UTF-8 bytes, and a null array
	 * gives a null result.
	 */
	public String getText() {
        String retVal = null;
        byte[] byteArray = nativeGetText(getHandle());
        if( byteArray != null) {
            try {
                retVal = new String(byteArray,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                  null,
                                                  null,
                                                  e);
            }
        }
		return retVal;
	}

	/**
	 * The Java string goes straight to the native setter; only the getter goes through an explicit
	 * UTF-8 decode.
	 */
	public void setText(String text) {
    	nativeSetText(getHandle(), text);
	}

	public CoreVerticalAlignment getVerticalAlignment( ) {
		return CoreVerticalAlignment.fromValue( nativeGetVerticalAlignment(getHandle()));
	}

	public void setVerticalAlignment(CoreVerticalAlignment vertical_alignment) {
		nativeSetVerticalAlignment(getHandle(), vertical_alignment.getValue() );
	}

	/**
	 * The two symbols are compared on the native side by handle, and a null argument is sent as
	 * handle 0. Because the parameter type is CoreTextSymbol, this overloads rather than overrides
	 * Object.equals, so code that calls equals(Object), such as collections, never reaches it.
	 */
	public boolean equals(CoreTextSymbol text_symbol_2) {
		return nativeEquals( getHandle(),text_symbol_2 != null ? text_symbol_2.getHandle() : 0 );
	}

    /**
     * Static native bindings. Every one except the two creators takes the symbol's handle as its
     * first argument, and each color parameter is a CoreColor handle or 0.
     */
    private static native long nativeCreate();
    private static native long nativeCreateWith(String text, long color_handle, float size, int horizontal_alignment, int vertical_alignment);
    private static native long nativeGetBackgroundColor(long handle);
    private static native void nativeSetBackgroundColor(long handle, long background_color_handle);
    private static native long nativeGetColor(long handle);
    private static native void nativeSetColor(long handle, long color_handle);
    private static native int nativeGetFontDecoration(long handle);
    private static native void nativeSetFontDecoration(long handle, int font_decoration);
    private static native byte[] nativeGetFontFamily(long handle);
    private static native void nativeSetFontFamily(long handle, String font_family);
    private static native int nativeGetFontStyle(long handle);
    private static native void nativeSetFontStyle(long handle, int font_style);
    private static native int nativeGetFontWeight(long handle);
    private static native void nativeSetFontWeight(long handle, int font_weight);
    private static native long nativeGetHaloColor(long handle);
    private static native void nativeSetHaloColor(long handle, long halo_color_handle);
    private static native float nativeGetHaloWidth(long handle);
    private static native void nativeSetHaloWidth(long handle, float halo_width);
    private static native int nativeGetHorizontalAlignment(long handle);
    private static native void nativeSetHorizontalAlignment(long handle, int horizontal_alignment);
    private static native boolean nativeGetKerningEnabled(long handle);
    private static native void nativeSetKerningEnabled(long handle, boolean kerning_enabled);
    private static native long nativeGetOutlineColor(long handle);
    private static native void nativeSetOutlineColor(long handle, long outline_color_handle);
    private static native float nativeGetOutlineWidth(long handle);
    private static native void nativeSetOutlineWidth(long handle, float outline_width);
    private static native float nativeGetSize(long handle);
    private static native void nativeSetSize(long handle, float size);
    private static native byte[] nativeGetText(long handle);
    private static native void nativeSetText(long handle, String text);
    private static native int nativeGetVerticalAlignment(long handle);
    private static native void nativeSetVerticalAlignment(long handle, int vertical_alignment);
    private static native boolean nativeEquals(long handle, long text_symbol_handle);

}
