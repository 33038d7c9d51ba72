/*
 * Wraps a native popup element built from a popup expression, using the handle inherited from
 * CorePopupElement. Reading and replacing the expression go through static native methods keyed by
 * that handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreExpressionPopupElement extends CorePopupElement {
    /**
     * Adopts an existing handle; zero yields null. Any nonzero handle already on the new object is
     * destroyed before the adopted one replaces it.
     */
    public static CoreExpressionPopupElement createCoreExpressionPopupElementFromHandle(long cppobjAsLong) {
        CoreExpressionPopupElement retVal = null;

        if (cppobjAsLong != 0) {
            retVal = new CoreExpressionPopupElement();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            
            retVal.setHandle(cppobjAsLong);
        }

        return retVal;
    }

    /**
     * Private, so handle-less instances are made only by the factory above.
     */
    private CoreExpressionPopupElement() {

    }

    public CoreExpressionPopupElement(CorePopupExpression popup_expression) {
        final long popup_expression_handle = (popup_expression != null) ? popup_expression.getHandle() : 0;
        setHandle(nativeCreateWithPopupExpression(popup_expression_handle));
    }

    public CorePopupExpression getPopupExpression() {
        CorePopupExpression retVal = null;

        retVal = CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetPopupExpression(getHandle()));
        return retVal;
    }

    
    private static native long nativeGetPopupExpression(long handle);
    /**
     * A null expression is passed to native code as handle 0.
     */
    public void setPopupExpression(CorePopupExpression popup_expression) {
        final long popup_expression_handle = (popup_expression != null) ? popup_expression.getHandle() : 0;
        nativeSetPopupExpression(getHandle(), popup_expression_handle);
    }
    
    private static native void nativeSetPopupExpression(long handle, long popup_expression_handle);

    
    private static native long nativeCreateWithPopupExpression(long popup_expression_handle);
    
}
