/*
 * Extends the KML node wrapper with container state: its child nodes as a CoreVector, whether it
 * is open, whether it is partially visible, and how it shows in a list. Every accessor passes the
 * inherited handle to a static native call.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLContainer extends CoreKMLNode {
	/**
	 * A handle of 0 returns null; otherwise the new wrapper adopts the given native object.
	 */
	public static CoreKMLContainer createCoreKMLContainerFromHandle(long handle) {
		CoreKMLContainer result = null;

		if (handle != 0) {
			result = new CoreKMLContainer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	protected CoreKMLContainer() {
	}

	public CoreVector getChildNodes() {
		// Returns a new CoreVector wrapper around the handle native code gives back.
		return CoreVector.createCoreVectorFromHandle(nativeGetChildNodes(getHandle()));
	}

	public void setChildNodes(CoreVector child_nodes) {
		// A null vector is sent as handle 0.
		nativeSetChildNodes(getHandle(), child_nodes != null ? child_nodes.getHandle() : 0);
	}

	public boolean getIsOpen() {
		return nativeGetIsOpen(getHandle());
	}

	public void setIsOpen(boolean is_open) {
		nativeSetIsOpen(getHandle(), is_open);
	}

	/**
	 * Read-only here; no setter exists for partial visibility.
	 */
	public boolean getIsPartiallyVisible() {
		return nativeGetIsPartiallyVisible(getHandle());
	}

	public CoreKMLListItemType getListItemType() {
		return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
	}

	public void setListItemType(CoreKMLListItemType list_item_type) {
		// A null list_item_type throws NullPointerException before the native call.
		nativeSetListItemType(getHandle(), list_item_type.getValue());
	}

	private static native long nativeGetChildNodes(long handle);

	private static native boolean nativeGetIsOpen(long handle);

	private static native boolean nativeGetIsPartiallyVisible(long handle);

	private static native int nativeGetListItemType(long handle);

	private static native void nativeSetChildNodes(long handle, long childNodesHandle);

	private static native void nativeSetIsOpen(long handle, boolean isOpen);

	private static native void nativeSetListItemType(long handle, int listItemType);
}
