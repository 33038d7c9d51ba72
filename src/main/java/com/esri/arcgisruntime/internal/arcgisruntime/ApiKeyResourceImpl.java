/*
 * Exposes an API key held by a core resource object through the public ApiKeyResource interface,
 * passing each get and set straight to the core object, so no key is stored on the Java side.
 */
package com.esri.arcgisruntime.internal.arcgisruntime;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.internal.jni.CoreAPIKeyResource;

public class ApiKeyResourceImpl implements ApiKeyResource {

  /**
   * The message for an invalid API key.
   */
  public static final String INVALID_KEY_MESSAGE = "The API key `%s` is invalid, expired, or does not have access to the resource: `%s`." +
      " Please visit https://developers.arcgis.com/api-keys to configure the API key to access the resource, or to create a new API key.";

  private final CoreAPIKeyResource mCoreAPIKeyResource;

  /**
   * The argument is not null-checked, so a null core object only fails when the key is first read
   * or set.
   */
  public ApiKeyResourceImpl(CoreAPIKeyResource coreAPIKeyResource) {
    mCoreAPIKeyResource = coreAPIKeyResource;
  }

  @Override public String getApiKey() {
    return mCoreAPIKeyResource.getAPIKey();
  }

  @Override public void setApiKey(String apiKey) {
    mCoreAPIKeyResource.setAPIKey(apiKey);
  }
}
