/*
 * Wraps a native simple label expression handle, which is created empty, created from an
 * expression string, or adopted from an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleLabelExpression extends CoreLabelExpression {
    public static CoreSimpleLabelExpression createCoreSimpleLabelExpressionFromHandle(long nativeHandle) {
        CoreSimpleLabelExpression wrapper = null;
        if (nativeHandle != 0) {
            wrapper = new CoreSimpleLabelExpression();
            // The no-arg constructor has already made a native expression. It is destroyed here so
            // that only the adopted handle remains.
            if (wrapper.mHandle != 0) {
                CoreSimpleLabelExpression.nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(nativeHandle);
        }
        return wrapper;
    }

    public CoreSimpleLabelExpression() {
        super();
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    public CoreSimpleLabelExpression(String simple_expression) {
        super();
        // The expression string goes to native code as a Java String, with no byte conversion on
        // this side.
        setHandle(nativeCreateWithExpression(simple_expression));
    }

    private static native long nativeCreateWithExpression(String simple_expression);
}
