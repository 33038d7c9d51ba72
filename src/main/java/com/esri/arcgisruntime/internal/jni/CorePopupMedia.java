/*
 * Wraps a native popup media object held by a handle. Caption, title, image refresh interval,
 * media type and a nested value are exposed as getter/setter pairs, and each one passes
 * getHandle() to a static native method. Text comes back as UTF-8 bytes and is decoded here. The
 * type crosses as an int mapped through CorePopupMediaType, and the value crosses as a handle
 * wrapped in CorePopupMediaValue. The native object is released once, by dispose() or the
 * finalizer, and the handle is 0 after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMedia
{
    static
    {
      // Runs before any native method of this class is called, so the runtime is set up before the
      // first constructor or factory call.
      ArcGISRuntimeEnvironment.initialize();
    }

    public static CorePopupMedia createCorePopupMediaFromHandle(long handle)
    {
      if (handle == 0)
        return null;

      // The default constructor has already allocated a native object. It is destroyed here so
      // that only the supplied handle is kept, and the returned wrapper now owns that handle.
      CorePopupMedia result = new CorePopupMedia();
      if (result.mHandle != 0)
nativeDestroy(result.mHandle);

      result.setHandle(handle);
      return result;
    }

    protected long mHandle;
    /**
     * Makes release happen at most once, even if dispose() and the finalizer run on different
     * threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Constructor
    public CorePopupMedia()
    {
      setHandle(nativeCreate());
    }

    // Gets the handle value for this native object.
    public long getHandle() { return mHandle; }

    // caption
public String getCaption()
{
	String retVal = null;
	byte[] byteArray = nativeGetCaption(getHandle());
	// A null byte array from native code yields null, not an empty string.
	if (byteArray != null)
	{
		try
		{
            retVal = new String(byteArray, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
				null, null, e);
		}
	}
	return retVal;
}

public void setCaption(String caption)
{
	 nativeSetCaption(getHandle(), caption);
}

    // image_refresh_interval
public long getImageRefreshInterval()
{
	 return nativeGetImageRefreshInterval(getHandle());
}

public void setImageRefreshInterval(long image_refresh_interval)
{
	 nativeSetImageRefreshInterval(getHandle(), image_refresh_interval);
}

    // title
public String getTitle()
{
	String retVal = null;
	byte[] byteArray = nativeGetTitle(getHandle());
	if (byteArray != null)
	{
		try
		{
            retVal = new String(byteArray, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
				null, null, e);
		}
	}
	return retVal;
}

public void setTitle(String title)
{
	 nativeSetTitle(getHandle(), title);
}

    // type
public CorePopupMediaType getType()
{
	 // An int with no matching constant makes fromValue throw UnsupportedOperationException; for
	 // example, -1 maps to UNKNOWN but 5 throws.
	 return CorePopupMediaType.fromValue(nativeGetType(getHandle()));
}

public void setType(CorePopupMediaType type)
{
	 // A null type throws NullPointerException here, before native code is reached.
	 nativeSetType(getHandle(), type.getValue());
}

    // value
public CorePopupMediaValue getValue()
{
	 // A 0 handle yields null. Otherwise each call returns a new wrapper that destroys its handle
	 // when it is disposed or finalized.
	 return CorePopupMediaValue.createCorePopupMediaValueFromHandle(nativeGetValue(getHandle()));
}

public void setValue(CorePopupMediaValue value)
{
	 nativeSetValue(getHandle(), value != null ? value.getHandle() : 0);
}


    // Finalize
	@Override
	protected void finalize() throws Throwable {
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
		    System.err.println("Error - exception thrown in finalizer of CorePopupMedia.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	// Set the handle.
	protected void setHandle(long handle) { mHandle = handle; }

    // dispose()
    public void dispose()
    {
      disposeInner();
    }

	// dispose()
	private void disposeInner()
	{
		// Only the first caller flips the flag and destroys the native object. Later calls do
		// nothing, and getHandle() returns 0 from then on.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());

			setHandle(0);
		}
	}

	// JNI methods
	private static native long nativeCreate();
	protected static native void nativeDestroy(long handle);
private static native byte[] nativeGetCaption(long handle);
private static native void nativeSetCaption(long handle, String caption);
private static native long nativeGetImageRefreshInterval(long handle);
private static native void nativeSetImageRefreshInterval(long handle, long image_refresh_interval);
private static native byte[] nativeGetTitle(long handle);
private static native void nativeSetTitle(long handle, String title);
private static native int nativeGetType(long handle);
private static native void nativeSetType(long handle, int type);
private static native long nativeGetValue(long handle);
private static native void nativeSetValue(long handle, long value);

}
