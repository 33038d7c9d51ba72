/*
 * Passes a client-data object to native code and returns its result, initializing the runtime
 * environment first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreClientReference {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static Object fromClientData(Object client_data) {
    return nativeFromClientData(client_data);
  }

  private static native Object nativeFromClientData(Object client_data);
}
