package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreUnsupportedPopupElement;

/**
 * Popup element of a type that is not supported.
 * @see PopupElement
 * @see AttachmentsPopupElement
 * @see ExpressionPopupElement
 * @see FieldsPopupElement
 * @see MediaPopupElement
 * @see TextPopupElement
 */
public final class UnsupportedPopupElement extends PopupElement {

	// Cached instance of the internal object.
	private final CoreUnsupportedPopupElement mCoreUnsupportedPopupElement;

	/**
	 * Private constructor called internally when converting a internal
	 * UnsupportedPopupElement to a public UnsupportedPopupElement.
	 */
	private UnsupportedPopupElement(CoreUnsupportedPopupElement coreUnsupportedPopupElement) {
		// The base class receives the same core object, so both levels wrap one internal element.
		super(coreUnsupportedPopupElement);
		// Kept as the specific core type so getInternal can return it without a cast.
		mCoreUnsupportedPopupElement = coreUnsupportedPopupElement;
	}

	/**
	 * Returns the internal object.
	 * 
	 * @return internal object
	 */
	@Override
	public CoreUnsupportedPopupElement getInternal() {
		return mCoreUnsupportedPopupElement;
	}
	
	/**
	 * Creates a public object from an internal object.
	 * 
	 * @param coreUnsupportedPopupElement internal object
	 * @return public object
	 */
	public static UnsupportedPopupElement createFromInternal(CoreUnsupportedPopupElement coreUnsupportedPopupElement) {
		// Create a new UnsupportedPopupElement from the internal object
		return (coreUnsupportedPopupElement == null) ? null : new UnsupportedPopupElement(coreUnsupportedPopupElement);
	}
}
