/*
 * Wraps a native Arcade label expression. It can be created empty, from a wrapped
 * CoreArcadeExpression, from expression text, or by adopting an existing native handle. Storing
 * and releasing the handle are inherited from CoreLabelExpression.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreArcadeLabelExpression extends CoreLabelExpression {
  /**
   * Returns null for handle 0. Otherwise it returns a wrapper that holds the given handle in place
   * of the one its constructor made.
   */
  public static CoreArcadeLabelExpression createCoreArcadeLabelExpressionFromHandle(long handle) {
    CoreArcadeLabelExpression result = null;
    if (handle != 0) {
      // the default constructor creates a native object, which is released before adopting the given handle
      result = new CoreArcadeLabelExpression();
      // Skips the destroy when the default constructor produced no native object.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreArcadeLabelExpression() {
    setHandle(nativeCreate());
  }

  private static native long nativeCreate();

  public CoreArcadeLabelExpression(CoreArcadeExpression arcade_expression) {
    // A null expression reaches native code as handle 0, so native code decides how to treat it.
    setHandle(nativeCreateWithArcadeExpression(arcade_expression != null ? arcade_expression.getHandle() : 0));
  }

  private static native long nativeCreateWithArcadeExpression(long arcadeExpressionHandle);

  public CoreArcadeLabelExpression(String arcade_string) {
    setHandle(nativeCreateWithExpression(arcade_string));
  }

  private static native long nativeCreateWithExpression(String arcadeString);
}
