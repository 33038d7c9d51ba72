package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 * Defines layer synchronization options.
 */
public class CoreSyncLayerOption {
	static {
		// Initializes the runtime before any native constructor below.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wrap an existing C++ heap instance of CoreSyncLayerOption in a Java
	 * wrapper. To be used by internal classes only.
	 */
	public static CoreSyncLayerOption createCoreSyncLayerOptionFromHandle(
			long handle) {
		CoreSyncLayerOption ret_val = null;

		// A zero handle gives null.
		if (handle != 0) {
			ret_val = new CoreSyncLayerOption();

			// destroy any native peer inside the wrapper before changing any
			// pointers
			if (ret_val.mHandle != 0) {
				nativeDestroy(ret_val.mHandle);
			}

			ret_val.setHandle(handle);
		}

		return ret_val;
	}

	// pointer to the C++ heap object
	protected long mHandle;

	/**
	 * Create a new C++ heap instance of CoreSyncLayerOption
	 */
	public CoreSyncLayerOption() {
		// Allocates a native object that this wrapper owns. Free it with dispose(), or it lives
		// until finalization.
		setHandle(nativeCreate());
	}

	/**
	 * 
	 * Initializes a new instance of the <tt>SyncLayerOption</tt> class.
	 * @param layer_id value 
	 */
	public CoreSyncLayerOption(long layer_id) {
		setHandle(nativeCreateWithLayerId(layer_id));
	}

	/**
	 * 
	 * Initializes a new instance of the <tt>SyncLayerOption</tt> class.
	 * @param layer_id value 
	 * @param sync_direction value 
	 */
	public CoreSyncLayerOption(long layer_id,
			CoreSyncDirection sync_direction) {
		// A null sync_direction throws NullPointerException before anything is allocated.
		setHandle(nativeCreateWithLayerIdSyncDirection(layer_id, sync_direction.getValue()));
	}

	/**
	 * get the pointer to the C++ heap object
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * The id of the layer to be synchronized.
	 * @return value
	 */
	public long getLayerId() {
		return nativeGetLayerId(getHandle());
	}

	/**
	 * The id of the layer to be synchronized.
	 * @param layer_id value
	 */
	public void setLayerId(long layer_id) {
		nativeSetLayerId(getHandle(), layer_id);
	}

	/**
	 * The direction of the synchronization for this layer.
	 * @return value
	 */
	public CoreSyncDirection getSyncDirection() {
		// Throws UnsupportedOperationException for a native code outside 0 through 3.
		return CoreSyncDirection
				.fromValue(nativeGetSyncDirection(getHandle()));
	}

	/**
	 * The direction of the synchronization for this layer.
	 * @param sync_direction value
	 */
	public void setSyncDirection(CoreSyncDirection sync_direction) {
		// A null direction throws NullPointerException before the native call.
		nativeSetSyncDirection(getHandle(), sync_direction.getValue());
	}

	/**
	 * 
	 * Clone.
	 * @return value 
	 */
	@Override
	public CoreSyncLayerOption clone() {
		// Wraps a separate native copy with its own lifetime, so each object must be disposed on
		// its own. A zero handle from nativeClone gives null.
		return createCoreSyncLayerOptionFromHandle(nativeClone(getHandle()));
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithLayerId(long layer_id);

	private static native long nativeCreateWithLayerIdSyncDirection(
			long layer_id, int sync_direction);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreSyncLayerOption.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected static native void nativeDestroy(long nativeHandle);

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Clean up any resources being held by this object
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The first caller alone destroys the peer. Repeated dispose() calls and the finalizer
		// then do nothing.
		if (mDisposed.compareAndSet(false, true)) {

			// destroy native peer
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	private static native long nativeClone(long handle);

	private static native long nativeGetLayerId(long handle);

	private static native int nativeGetSyncDirection(long handle);

	private static native void nativeSetLayerId(long handle, long layer_id);

	private static native void nativeSetSyncDirection(long handle,
			int sync_direction);
};
