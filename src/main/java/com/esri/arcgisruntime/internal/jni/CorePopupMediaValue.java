/*
 * Wraps a native popup media value held by a handle. Data and labels are read-only and come back
 * as CoreArray wrappers. Field names are a CoreVector that can be read and set. Link URL,
 * normalize field name, source URL and tooltip field name are strings. Each accessor passes
 * getHandle() to a static native method: string getters decode UTF-8 bytes, and object getters
 * wrap the handle that comes back. Instances built by the factory own the handle they were given,
 * and the native object is destroyed once, by dispose() or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMediaValue
{
    static
    {
      // Runs before any native method of this class, so the runtime is ready before the first
      // constructor or factory call.
      ArcGISRuntimeEnvironment.initialize();
    }

    public static CorePopupMediaValue createCorePopupMediaValueFromHandle(long handle)
    {
      if (handle == 0)
        return null;

      // Discards the native object made by the default constructor, so the wrapper holds and later
      // destroys only the supplied handle; a 0 handle gives null instead.
      CorePopupMediaValue result = new CorePopupMediaValue();
      if (result.mHandle != 0)
nativeDestroy(result.mHandle);

      result.setHandle(handle);
      return result;
    }

    protected long mHandle;
    /**
     * Lets the compareAndSet in disposeInner release the native object only once, across dispose()
     * and the finalizer thread.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Constructor
    public CorePopupMediaValue()
    {
      setHandle(nativeCreate());
    }

    // Gets the handle value for this native object.
    public long getHandle() { return mHandle; }

    // data
public CoreArray getData()
{
	 // Read-only on this wrapper: each call wraps a fresh handle from native code in a new
	 // CoreArray.
	 return CoreArray.createFromHandle(nativeGetData(getHandle()));
}


    // field_names
public CoreVector getFieldNames()
{
	 return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
}

public void setFieldNames(CoreVector field_names)
{
	 // Null is sent to native code as handle 0.
	 nativeSetFieldNames(getHandle(), field_names != null ? field_names.getHandle() : 0);
}

    // labels
public CoreArray getLabels()
{
	 return CoreArray.createFromHandle(nativeGetLabels(getHandle()));
}


    // link_URL
public String getLinkURL()
{
	String retVal = null;
	byte[] byteArray = nativeGetLinkURL(getHandle());
	// A null byte array yields null rather than an empty string.
	if (byteArray != null)
	{
		try
		{
            retVal = new String(byteArray, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Every Java platform supports UTF-8, so this branch only satisfies the checked
			// exception; it carries the COMMONUSERDEFINEDFAILURE code.
			throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
				null, null, e);
		}
	}
	return retVal;
}

public void setLinkURL(String link_URL)
{
	 nativeSetLinkURL(getHandle(), link_URL);
}

    // normalize_field_name
public String getNormalizeFieldName()
{
	String retVal = null;
	byte[] byteArray = nativeGetNormalizeFieldName(getHandle());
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

public void setNormalizeFieldName(String normalize_field_name)
{
	 nativeSetNormalizeFieldName(getHandle(), normalize_field_name);
}

    // source_URL
public String getSourceURL()
{
	String retVal = null;
	byte[] byteArray = nativeGetSourceURL(getHandle());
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

public void setSourceURL(String source_URL)
{
	 nativeSetSourceURL(getHandle(), source_URL);
}

    // tooltip_field_name
public String getTooltipFieldName()
{
	String retVal = null;
	byte[] byteArray = nativeGetTooltipFieldName(getHandle());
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

public void setTooltipFieldName(String tooltip_field_name)
{
	 nativeSetTooltipFieldName(getHandle(), tooltip_field_name);
}


    // Finalize
	@Override
	protected void finalize() throws Throwable {
		try
		{
			// Exceptions from release are printed instead of propagated, and super.finalize()
			// still runs in the finally block.
			disposeInner();
		}
		catch (Exception e)
		{
		    System.err.println("Error - exception thrown in finalizer of CorePopupMediaValue.\n" + e.getMessage());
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
		// Only the first caller destroys the native object. After that the handle is 0, and
		// repeated dispose() calls do nothing.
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
private static native long nativeGetData(long handle);
private static native long nativeGetFieldNames(long handle);
private static native void nativeSetFieldNames(long handle, long field_names);
private static native long nativeGetLabels(long handle);
private static native byte[] nativeGetLinkURL(long handle);
private static native void nativeSetLinkURL(long handle, String link_URL);
private static native byte[] nativeGetNormalizeFieldName(long handle);
private static native void nativeSetNormalizeFieldName(long handle, String normalize_field_name);
private static native byte[] nativeGetSourceURL(long handle);
private static native void nativeSetSourceURL(long handle, String source_URL);
private static native byte[] nativeGetTooltipFieldName(long handle);
private static native void nativeSetTooltipFieldName(long handle, String tooltip_field_name);

}
