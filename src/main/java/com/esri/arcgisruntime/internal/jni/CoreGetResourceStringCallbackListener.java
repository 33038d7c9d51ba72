/*
 * Callback asking for a resource string by language id and compound id, with parameters and a
 * result reference.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the getResourceString callback; called from CoreResourceProvider.onGetResourceString.
 */
public interface CoreGetResourceStringCallbackListener {
	public void getResourceString(String languageIdStr, String compoundIdStr, CoreArray parameters, CoreElementReference resource);
}
