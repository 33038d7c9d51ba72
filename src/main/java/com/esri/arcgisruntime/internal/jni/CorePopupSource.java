/*
 * Getter and setter pairs for whether popups are enabled and for the popup definition of a native
 * object.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that can define popups for its elements.
 */
public interface CorePopupSource {
	boolean getIsPopupEnabled();
	void setIsPopupEnabled(boolean isPopupEnabled);
	CorePopupDefinition getPopupDefinition();
	void setPopupDefinition(CorePopupDefinition popupDefinition);
}
