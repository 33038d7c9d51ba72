package com.esri.arcgisruntime.internal.io.handler;

import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.config.RequestConfig;

/**
 * Defaults for the data connections transmitted by Services in the API.
 */
public class NetworkDefaults {
  public static final int CONNECTION_TIMEOUT_MILLISECONDS = 10 * 1000;
  /**
   * 30000 ms. Both values are in milliseconds.
   */
  public static final int SOCKET_TIMEOUT_MILLISECONDS = CONNECTION_TIMEOUT_MILLISECONDS * 3;

  /**
   * Defaults to:
   * <p></p>
   * Connection request timeout: {@link #CONNECTION_TIMEOUT_MILLISECONDS}
   * <p></p>
   * Connect timeout:            {@link #SOCKET_TIMEOUT_MILLISECONDS}
   * <p></p>
   * Redirects disabled.
   */
  private static final RequestConfig DEFAULT_REQUEST_CONFIG = RequestConfig.custom()
      .setConnectionRequestTimeout(CONNECTION_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
      .setConnectTimeout(SOCKET_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
      .setRedirectsEnabled(false)
      .build();

  /**
   * Gets the default {@link RequestConfig} used by the HTTP client.
   *
   * @return The default configuration for the data connections transmitted by Services in the API.
   */
  public static RequestConfig getDefaultRequestConfig() {
    return DEFAULT_REQUEST_CONFIG;
  }
}
