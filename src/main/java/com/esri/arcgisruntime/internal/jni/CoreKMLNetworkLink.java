package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Java wrapper for a native KML network link node. No property is cached here: every getter reads
 * through the handle, and every setter writes through it immediately.
 */
public class CoreKMLNetworkLink extends CoreKMLNode
{

	// Factory method to create a new CoreKMLNetworkLink
	// from a handle to a native object.
	public static CoreKMLNetworkLink createCoreKMLNetworkLinkFromHandle(long handle)
	{
		CoreKMLNetworkLink result = null;
		// A zero handle gives null rather than a wrapper.
		if (0 != handle)
		{
			result = new CoreKMLNetworkLink();

			// A handle has already been allocated. Since this object is being 
			// re-initialized with a different handle, the handle allocated by 
			// the object's constructor must be destroyed or memory will be leaked.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);

			// Re-initialize this object with the provided handle. This object
			// now owns the handle.
			result.setHandle(handle);
		}
		return result;
	}

	private CoreKMLNetworkLink()
	{
	}

	/**
	 * The source string is handed to native unchanged. It is what getURI later returns, decoded
	 * from UTF-8.
	 */
	public CoreKMLNetworkLink(String source)
	{
		// Initialize the native handle for this object
		setHandle(nativeCreateWithURI(source));
	}

	// Gets the URI of the network resource this KML network link points to.
	public String getURI()
	{
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
		// A null array from native yields a null URI, not an empty string.
		if (null != byteArray)
		{
			try
			{
				retVal = new String(byteArray, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// UTF-8 is always supported, so this exception should never be thrown.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	// Sets the URI of the network resource this KML network link points to.
	public void setURI(String URI)
	{
		// No encoding happens on this side. The String goes to native as is, while getURI decodes
		// the UTF-8 bytes that come back.
		nativeSetURI(getHandle(), URI);
	}

	// Gets a value indicating whether this KML network link can auto fly to the node.
	public boolean getCanFlyToNode()
	{
		return nativeGetCanFlyToNode(getHandle());
	}

	// Sets a value indicating whether this KML network link can auto fly to the node.
	public void setCanFlyToNode(boolean can_fly_to_node)
	{
		nativeSetCanFlyToNode(getHandle(), can_fly_to_node);
	}

	// Gets the child nodes of the KML network link.
	public CoreArray getChildNodes()
	{
		return CoreArray.createFromHandle(nativeGetChildNodes(getHandle()));
	}

	// Gets a value indicating whether the refresh visibility is set.
	public boolean getHasRefreshVisibility()
	{
		return nativeGetHasRefreshVisibility(getHandle());
	}

	// Sets a value indicating whether the refresh visibility is set.
	public void setHasRefreshVisibility(boolean has_refresh_visibility)
	{
		nativeSetHasRefreshVisibility(getHandle(), has_refresh_visibility);
	}

	// Gets a value indicating whether this KML network link is open.
	public boolean getIsOpen()
	{
		return nativeGetIsOpen(getHandle());
	}

	// Sets a value indicating whether this KML network link is open.
	public void setIsOpen(boolean is_open)
	{
		nativeSetIsOpen(getHandle(), is_open);
	}

	// Gets a value indicating whether this KML network link is partially visible.
	public boolean getIsPartiallyVisible()
	{
		return nativeGetIsPartiallyVisible(getHandle());
	}

	// Gets the list item type of the network link.
	public CoreKMLListItemType getListItemType()
	{
		// The native side returns a raw int, and the enum's fromValue maps it. This applies
		// equally to the refresh mode and view refresh mode getters.
		return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
	}

	// Sets the list item type of the network link.
	public void setListItemType(CoreKMLListItemType list_item_type)
	{
		// A null list_item_type throws NullPointerException before the native call is made. The
		// refresh mode and view refresh mode setters behave the same way.
		nativeSetListItemType(getHandle(), list_item_type.getValue());
	}

	// Gets the time between refreshes.
	public long getRefreshInterval()
	{
		return nativeGetRefreshInterval(getHandle());
	}

	// Sets the time between refreshes.
	public void setRefreshInterval(long refresh_interval)
	{
		// The interval is forwarded as a long with no range check or unit conversion in Java, so
		// its units are whatever the native side expects.
		nativeSetRefreshInterval(getHandle(), refresh_interval);
	}

	// Gets a value indicating when and how the network link is refreshed.
	public CoreKMLRefreshMode getRefreshMode()
	{
		return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
	}

	// Sets a value indicating when and how the network link is refreshed.
	public void setRefreshMode(CoreKMLRefreshMode refresh_mode)
	{
		nativeSetRefreshMode(getHandle(), refresh_mode.getValue());
	}

	// Gets the view bound scale of the network link.
	public double getViewBoundScale()
	{
		return nativeGetViewBoundScale(getHandle());
	}

	// Sets the view bound scale of the network link.
	public void setViewBoundScale(double view_bound_scale)
	{
		// The scale is forwarded as is, with no range check in Java. Zero, negative and NaN values
		// all reach native unchanged.
		nativeSetViewBoundScale(getHandle(), view_bound_scale);
	}

	// Gets the view refresh mode of the network link.
	public CoreKMLViewRefreshMode getViewRefreshMode()
	{
		return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
	}

	// Sets the view refresh mode of the network link.
	public void setViewRefreshMode(CoreKMLViewRefreshMode view_refresh_mode)
	{
		nativeSetViewRefreshMode(getHandle(), view_refresh_mode.getValue());
	}

	// Gets the view refresh time of the network link.
	public long getViewRefreshTime()
	{
		return nativeGetViewRefreshTime(getHandle());
	}

	// Sets the view refresh time of the network link.
	public void setViewRefreshTime(long view_refresh_time)
	{
		// Like the refresh interval, this value is passed to native with no validation or
		// conversion.
		nativeSetViewRefreshTime(getHandle(), view_refresh_time);
	}

	// Refreshes the KML network link.
	public void refresh()
	{
		// This only forwards the handle. Any change to child nodes is visible solely through later
		// getter calls such as getChildNodes.
		nativeRefresh(getHandle());
	}

	///////////////////////////////////////////////////////////////////////////
	// Native Method Declarations
	///////////////////////////////////////////////////////////////////////////

	private static native long nativeCreateWithURI(String source);

	private static native byte[] nativeGetURI(long handle);

	private static native void nativeSetURI(long handle, String URI);

	private static native boolean nativeGetCanFlyToNode(long handle);

	private static native void nativeSetCanFlyToNode(long handle, boolean canFlyToNode);

	private static native long nativeGetChildNodes(long handle);

	private static native boolean nativeGetHasRefreshVisibility(long handle);

	private static native void nativeSetHasRefreshVisibility(long handle, boolean hasRefreshVisibility);

	private static native boolean nativeGetIsOpen(long handle);

	private static native void nativeSetIsOpen(long handle, boolean isOpen);

	private static native boolean nativeGetIsPartiallyVisible(long handle);

	private static native int nativeGetListItemType(long handle);

	private static native void nativeSetListItemType(long handle, int listItemType);

	private static native long nativeGetRefreshInterval(long handle);

	private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

	private static native int nativeGetRefreshMode(long handle);

	private static native void nativeSetRefreshMode(long handle, int refreshMode);

	private static native double nativeGetViewBoundScale(long handle);

	private static native void nativeSetViewBoundScale(long handle, double viewBoundScale);

	private static native int nativeGetViewRefreshMode(long handle);

	private static native void nativeSetViewRefreshMode(long handle, int viewRefreshMode);

	private static native long nativeGetViewRefreshTime(long handle);

	private static native void nativeSetViewRefreshTime(long handle, long viewRefreshTime);

	private static native void nativeRefresh(long handle);

}
