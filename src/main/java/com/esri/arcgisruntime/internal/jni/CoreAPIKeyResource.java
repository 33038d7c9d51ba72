/*
 * Getter and setter pair for the API key a native object carries.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that carries an API key for its requests.
 */
public interface CoreAPIKeyResource {
	String getAPIKey();
	void setAPIKey(String apiKey);
}
