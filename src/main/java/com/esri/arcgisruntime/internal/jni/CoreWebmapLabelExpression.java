/*
 * Wraps a native label expression written in the web map format; the constructors and the handle
 * factory each leave the wrapper holding one native handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 *  Defines a label expression following the web map spec format.
 */
public class CoreWebmapLabelExpression extends CoreLabelExpression {

    public CoreWebmapLabelExpression() {
        setHandle(nativeCreate());
    }

    public CoreWebmapLabelExpression(String webmap_expression) {
        setHandle(nativeCreateWithExpression(webmap_expression));
    }

    /**
     * The public no-arg constructor already allocates a native object, so that handle is destroyed
     * before the given one is adopted; a zero handle gives null.
     */
    public static CoreWebmapLabelExpression createCoreWebmapLabelExpressionFromHandle(long handle) {
    	CoreWebmapLabelExpression result = null;
    	if (handle != 0) {
	        result = new CoreWebmapLabelExpression();
	        if (result.mHandle != 0) {
	            nativeDestroy(result.mHandle);
	        }
	        result.setHandle(handle);
    	}
        return result;
    }
    private static native long nativeCreate();
    private static native long nativeCreateWithExpression(String webmapExpression);
}
