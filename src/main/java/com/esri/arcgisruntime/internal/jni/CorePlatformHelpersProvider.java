package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/** CorePlatformHelpersProvider class
  * A class for providing platform specific operations
  */
public class CorePlatformHelpersProvider
{
    /**
     * Runs once when the class is first initialized, so the runtime environment is set up before
     * any constructor or factory here can reach a native method.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * Wraps a native handle produced elsewhere. A zero handle yields null rather than a wrapper.
     * The returned object owns the handle and destroys it on dispose or finalization.
     */
    public static CorePlatformHelpersProvider createCorePlatformHelpersProviderFromHandle(long handle)
    {
        CorePlatformHelpersProvider retVal = null;
        if (handle != 0 )
        {
            retVal = new CorePlatformHelpersProvider();
            // The public constructor has already allocated its own native provider. That one is
            // destroyed here so that only the adopted handle remains and the extra allocation is
            // not leaked.
            if(retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }
        
        return retVal;
    }

    /**
    * Default constructor. Used to instantiate a new instance. 
    */
    public CorePlatformHelpersProvider()
    {
        long handle = nativeCreate();
        setHandle(handle);
    }

    /**
    * Retrieve the handle for this object.
    * @return The native handle 
    */
    public long getHandle()
    {
        return mHandle;
    }

    /** onApplicationLocale callback
    * An application callback for getting the application locale
    * @param application_locale A string representing the application locale (in IETF BCP 47 format, such as 'en-US') If null is returned, the device locale will be used.
    */
    protected void onApplicationLocale(long application_locale)
    {    
        // Called from native code. If no listener is set, or the weakly held listener has been
        // collected, the wrapper is disposed here. Otherwise the listener receives it and becomes
        // responsible for it.
        CoreElementReference application_locale_wrapper = CoreElementReference.createCoreElementReferenceFromHandle(application_locale);
        CoreApplicationLocaleCallbackListener listener = mApplicationLocaleCallbackListener != null ? mApplicationLocaleCallbackListener.get() : null;
        if (listener != null) {
            listener.applicationLocale(application_locale_wrapper);
        }
        else if (application_locale_wrapper != null) {
            application_locale_wrapper.dispose();
        }
    }

    /** onConvertDateTime callback
    * An application callback for converting a date and time to a string.
    * @param date_time The date and time.
    * @param format The output format for the date and time.
    * @param result A callback result for the formatted date and time.
    */
    protected void onConvertDateTime(long date_time, int format, long result)
    {    
        // Same ownership rule as onApplicationLocale: both wrappers go to the listener, or both
        // are disposed when there is none. The int format is mapped through
        // CoreDateTimeFormat.fromValue.
        CoreDateTime date_time_wrapper = CoreDateTime.createCoreDateTimeFromHandle(date_time);
        CoreElementReference result_wrapper = CoreElementReference.createCoreElementReferenceFromHandle(result);
        CoreConvertDateTimeCallbackListener listener = mConvertDateTimeCallbackListener != null ? mConvertDateTimeCallbackListener.get() : null;
        if (listener != null) {
            listener.convertDateTime(date_time_wrapper, CoreDateTimeFormat.fromValue(format), result_wrapper);
        }
        else {
            if (date_time_wrapper != null) {
                date_time_wrapper.dispose();
            }
            if (result_wrapper != null) {
                result_wrapper.dispose();
            }
        }
    }

    /** onConvertNumber callback
    * An application callback for converting a number into a string.
    * @param number The number to convert.
    * @param precision The precision.
    * @param used_as_decimal_places To be used as the number of decimal places, or denote the number of significant value.
    * @param use_thousands_separator Use a thousands separator.
    * @param result Provide the converted string for use by the native library
    */
    protected void onConvertNumber(double number, int precision, boolean used_as_decimal_places, boolean use_thousands_separator, long result)
    {    
        // Only the result needs a wrapper here, since number arrives as a plain double.
        CoreElementReference result_wrapper = CoreElementReference.createCoreElementReferenceFromHandle(result);
        CoreConvertNumberCallbackListener listener = mConvertNumberCallbackListener != null ? mConvertNumberCallbackListener.get() : null;
        if (listener != null) {
            listener.convertNumber(number, precision, used_as_decimal_places, use_thousands_separator, result_wrapper);
        }
        else if (result_wrapper != null) {
            result_wrapper.dispose();
        }
    }

    /** setApplicationLocaleCallback
    * Set an application callback for getting a string representing the application locale (in IETF BCP 47 format, such as 'en-US'). If null is returned, the device locale will be used.
    * @param applicationLocaleCallbackListener The listener for the ApplicationLocale event.
    */
    public void setApplicationLocaleCallback(CoreApplicationLocaleCallbackListener applicationLocaleCallbackListener)
    {
        // Any earlier registration is torn down first, so at most one native callback of this kind
        // is live. Passing null just clears it.
        disposeApplicationLocaleCallback();
        if (applicationLocaleCallbackListener != null) {
            // Held weakly, so this provider does not keep the listener alive. The caller must hold
            // its own reference, or later callbacks find no listener and only dispose their
            // wrappers.
            mApplicationLocaleCallbackListener = new WeakReference<CoreApplicationLocaleCallbackListener>(applicationLocaleCallbackListener);
            // The native side calls back into this object's onApplicationLocale. The returned
            // handle is kept because it is needed to unregister.
            mApplicationLocaleCallbackHandle = nativeSetApplicationLocaleCallback(mHandle, this);
        }
    }

    /** setConvertDateTimeCallback
    * Set an application callback for converting a date and time to a string.
    * @param convertDateTimeCallbackListener The listener for the ConvertDateTime event.
    */
    public void setConvertDateTimeCallback(CoreConvertDateTimeCallbackListener convertDateTimeCallbackListener)
    {
        // Same rule as the locale setter: the old registration is removed first, and null only
        // clears.
        disposeConvertDateTimeCallback();
        if (convertDateTimeCallbackListener != null) {
            mConvertDateTimeCallbackListener = new WeakReference<CoreConvertDateTimeCallbackListener>(convertDateTimeCallbackListener);
            mConvertDateTimeCallbackHandle = nativeSetConvertDateTimeCallback(mHandle, this);
        }
    }

    /** setConvertNumberCallback
    * Set an application callback for converting a number into a string.
    * @param convertNumberCallbackListener The listener for the ConvertNumber event.
    */
    public void setConvertNumberCallback(CoreConvertNumberCallbackListener convertNumberCallbackListener)
    {
        // Same rule as the locale setter: the old registration is removed first, and null only
        // clears.
        disposeConvertNumberCallback();
        if (convertNumberCallbackListener != null) {
            mConvertNumberCallbackListener = new WeakReference<CoreConvertNumberCallbackListener>(convertNumberCallbackListener);
            mConvertNumberCallbackHandle = nativeSetConvertNumberCallback(mHandle, this);
        }
    }

    /**
     * Finalizes the current CorePlatformHelpersProvider instance and releases any native 
     * resources still held by the instance.
     * 
     * @throws Throwable 
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable 
    {
        try 
        {
            // Shares the once-only guard with dispose, so an explicit dispose followed by
            // finalization never frees anything twice.
            disposeInner();
        }
        catch(Exception ex) 
        {
            // Exceptions are reported, not rethrown, and super.finalize still runs from the
            // finally block.
            System.err.println("Error - exception thrown in finalizer of CorePlatformHelpersProvider.\n" + ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            super.finalize();

        }
    }

    /** native method - destroy 
    * Clean up the native resources held by a java object.
    *@param handle The handle  of the object
    */
    protected static native void nativeDestroy(long handle);

    /** setHandle 
    * Sets an internal handle pointer of the object 
    *@param handle       The internal handle
    */
    protected void setHandle( long handle )
    {
        mHandle = handle;
    }

    /** dispose 
    * Clean up any resources held by this object. The object remains in an invalid state after being disposed.
    * If this isn't explicitly called then the native memory will be cleaned up when the java object is 
    * garbage collected.
    */
    public void dispose()
    {
        disposeInner();
    }

    /**
     * compareAndSet lets exactly one caller run the cleanup, even when dispose and finalize race.
     * Every later call does nothing.
     */
    private void disposeInner() {
        // An object should only call disposeInner once
        if(mDisposed.compareAndSet(false, true)) {
            // Callbacks are unregistered while mHandle is still valid, because each unregister
            // call passes it. Destroying the provider first would hand them a freed handle.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            
            // Zero marks the object as disposed, and getHandle returns 0 from then on.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeApplicationLocaleCallback();
        disposeConvertDateTimeCallback();
        disposeConvertNumberCallback();
    }

    private void disposeApplicationLocaleCallback() {
        // A zero handle means nothing is registered, so this is a no-op. The listener reference is
        // dropped together with the handle.
        if (mApplicationLocaleCallbackHandle != 0) {
            nativeDestroyPlatformHelpersProviderApplicationLocaleCallback(mHandle, mApplicationLocaleCallbackHandle);
            mApplicationLocaleCallbackHandle = 0;
            mApplicationLocaleCallbackListener = null;
        }
    }

    private void disposeConvertDateTimeCallback() {
        // Zero means not registered. The handle and the listener are cleared together.
        if (mConvertDateTimeCallbackHandle != 0) {
            nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(mHandle, mConvertDateTimeCallbackHandle);
            mConvertDateTimeCallbackHandle = 0;
            mConvertDateTimeCallbackListener = null;
        }
    }

    private void disposeConvertNumberCallback() {
        // Zero means not registered. The handle and the listener are cleared together.
        if (mConvertNumberCallbackHandle != 0) {
            nativeDestroyPlatformHelpersProviderConvertNumberCallback(mHandle, mConvertNumberCallbackHandle);
            mConvertNumberCallbackHandle = 0;
            mConvertNumberCallbackListener = null;
        }
    }

    // Native methods
    private static native long nativeCreate();
    private static native long nativeSetApplicationLocaleCallback(long handle, Object listener);
    private static native void nativeDestroyPlatformHelpersProviderApplicationLocaleCallback(long handle, long callback_handle);
    private static native long nativeSetConvertDateTimeCallback(long handle, Object listener);
    private static native void nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(long handle, long callback_handle);
    private static native long nativeSetConvertNumberCallback(long handle, Object listener);
    private static native void nativeDestroyPlatformHelpersProviderConvertNumberCallback(long handle, long callback_handle);

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private long mApplicationLocaleCallbackHandle;
    private WeakReference<CoreApplicationLocaleCallbackListener> mApplicationLocaleCallbackListener;
    private long mConvertDateTimeCallbackHandle;
    private WeakReference<CoreConvertDateTimeCallbackListener> mConvertDateTimeCallbackListener;
    private long mConvertNumberCallbackHandle;
    private WeakReference<CoreConvertNumberCallbackListener> mConvertNumberCallbackListener;

};
