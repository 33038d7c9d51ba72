/*
 * Wraps a native line symbol, reading and writing its anti-aliasing flag, color and width by
 * passing the instance handle to native code, and compares two symbols natively.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLineSymbol extends CoreSymbol {

  static public CoreLineSymbol createCoreLineSymbolFromHandle(long handle) {

    CoreLineSymbol response = null;

    if (handle != 0) {
      response = new CoreLineSymbol();
      if (response.mHandle != 0) {
        CoreLineSymbol.nativeDestroy(response.mHandle);
      }
      response.setHandle(handle);
    }

    return response;
  }

  protected CoreLineSymbol() {
    super();
  }

  public boolean getAntiAlias() {
    return nativeGetAntiAlias(getHandle());
  }

  public void setAntiAlias(boolean anti_alias) {
    nativeSetAntiAlias(getHandle(), anti_alias);
  }

  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  /**
   * A null color is passed to native code as handle 0.
   */
  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null) ? color.getHandle() : 0);
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(float width) {
    nativeSetWidth(getHandle(), width);
  }

  /**
   * Takes a CoreLineSymbol parameter, so it overloads rather than overrides Object.equals. It is
   * chosen only when the argument's static type is CoreLineSymbol. A null argument is sent as
   * handle 0 and the comparison is done natively.
   */
  public boolean equals(CoreLineSymbol line_symbol_2) {
    return nativeEquals(getHandle(), (line_symbol_2 != null) ? line_symbol_2.getHandle() : 0);
  }
  /*
      Native bridge.
    */

  private static native boolean nativeEquals(long handle, long lineSymbol);

  private static native boolean nativeGetAntiAlias(long handle);

  private static native long nativeGetColor(long handle);

  private static native float nativeGetWidth(long handle);

  private static native void nativeSetAntiAlias(long handle, boolean antiAlias);

  private static native void nativeSetColor(long handle, long color);

  private static native void nativeSetWidth(long handle, float width);
}
