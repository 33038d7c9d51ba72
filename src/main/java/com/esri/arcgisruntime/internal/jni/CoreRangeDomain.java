/*
 * Read-only wrapper for a native range domain. Its minimum and maximum come back as CoreElement
 * objects built from native handles, and instances are made through the static factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRangeDomain extends CoreDomain {

    /**
     * Zero yields null; otherwise any handle left by the CoreDomain constructor is destroyed and
     * replaced.
     */
    public static CoreRangeDomain createCoreRangeDomainFromHandle(long handle) {
        CoreRangeDomain result = null;
        if (handle != 0) {
            result = new CoreRangeDomain();
            if (result.mHandle != 0) {
                CoreRangeDomain.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreRangeDomain() {
    }

    public CoreElement getMaxValue() {
        return CoreElement.createCoreElementFromHandle(CoreRangeDomain.nativeGetMaxValue(this.getHandle()));
    }

    public CoreElement getMinValue() {
        return CoreElement.createCoreElementFromHandle(CoreRangeDomain.nativeGetMinValue(this.getHandle()));
    }

    private static native long nativeGetMaxValue(long handle);

    private static native long nativeGetMinValue(long handle);

}
