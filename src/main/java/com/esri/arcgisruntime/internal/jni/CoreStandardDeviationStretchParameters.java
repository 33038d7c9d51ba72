/*
 * Wraps native standard deviation stretch parameters, created from a factor that can be read back
 * through the handle inherited from CoreStretchParameters.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreStandardDeviationStretchParameters
        extends CoreStretchParameters
{

    /**
     * Returns null for handle 0. Otherwise any handle set during the private constructor is
     * destroyed before the given one is adopted.
     */
    public static CoreStandardDeviationStretchParameters createCoreStandardDeviationStretchParametersFromHandle(long handle) {
        CoreStandardDeviationStretchParameters retVal = null;

        if (handle != 0) {
            retVal = new CoreStandardDeviationStretchParameters();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    private CoreStandardDeviationStretchParameters() { }

    public CoreStandardDeviationStretchParameters(double factor) {

        setHandle(nativeCreateWithFactor(factor));
    }

    private native static long nativeCreateWithFactor(double factor);

    public double getFactor() {

        return nativeGetFactor(getHandle());
    }

    private native static double nativeGetFactor(long handle);
}
