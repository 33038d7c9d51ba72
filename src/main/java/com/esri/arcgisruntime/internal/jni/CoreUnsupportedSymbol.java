package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedSymbol extends CoreSymbol {

  public static CoreUnsupportedSymbol createCoreUnsupportedSymbolFromHandle(long handle) {
      CoreUnsupportedSymbol result = null;
      if(handle != 0) {
          result = new CoreUnsupportedSymbol();
          // Releases any handle created during base construction before the wrapper takes
          // ownership of the caller's handle.
          if(result.mHandle != 0) {
              nativeDestroy(result.mHandle);
          }
          result.setHandle(handle);
      }
      return result;
  }

	/*
     Prevent instantiating this class. Construction
     is only possible via factory method which returns null for a zero handle.
     */
  private CoreUnsupportedSymbol() {
  }
}
