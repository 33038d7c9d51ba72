package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

// Represents a set of features to be used as either input or output to GP services.
public class CoreGeoprocessingFeatureSet implements CoreFeatureSet {

	// creates a CoreGeoprocessingFeatureSet from a given valid handle
	public static CoreGeoprocessingFeatureSet createCoreGeoprocessingFeatureSetFromHandle(long handle) {
		// Returns null for a zero handle. The protected constructor allocates nothing, so mHandle
		// is still 0, the destroy branch is skipped and the wrapper simply adopts the handle.
		CoreGeoprocessingFeatureSet result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingFeatureSet();

			if (result.mHandle != 0) {
				CoreGeoprocessingFeatureSet.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	static {
		// This runs once when the class loads, so the runtime environment is initialized before
		// any native method here is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	// Indicates if the object has been disposed.
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Handle to the element initialized in the JNI code.
	protected long mHandle;

	protected CoreGeoprocessingFeatureSet() {
		// do not instantiate
	}

	// Fetch the handle representing the element.
	public long getHandle() {
		return mHandle;
	}

	// Gets collection of fields that define the schema of the feature set.
	@Override
	public CoreArray getFields() {
		return CoreArray.createFromHandle(CoreGeoprocessingFeatureSet.nativeGetFields(getHandle()));
	}

	// Returns the geometry type of the geometries in this feature set.
	@Override
	public CoreGeometryType getGeometryType() {
		return CoreGeometryType.fromValue(CoreGeoprocessingFeatureSet.nativeGetGeometryType(getHandle()));
	}

	// Returns true if more source features exists than the current feature set contains.
	public boolean getIsTransferLimitExceeded() {
		return CoreGeoprocessingFeatureSet.nativeGetIsTransferLimitExceeded(getHandle()); 
	}

	// Returns the spatial reference of the geometries in this feature set.
	@Override
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreGeoprocessingFeatureSet.nativeGetSpatialReference(getHandle()));
	}

	// For iterating over the contents of an object.
	@Override
	public CoreIterator iterator() {
		return CoreIterator.createCoreIteratorFromHandle(CoreGeoprocessingFeatureSet.nativeIterator(getHandle()));
	}

	//////////////////////////////////////////////////////////////////////////
	// Internal
	//////////////////////////////////////////////////////////////////////////

	@Override
	protected void finalize() throws Throwable {
		// Exceptions are logged rather than rethrown so that super.finalize always runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingFeatureSet.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		// This class has no superclass dispose to call; it destroys its own native handle.
		disposeInner();
	}

	private void disposeInner() {
		// Only the first call, whether from dispose, finalize or another thread, destroys the
		// handle. Later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				CoreGeoprocessingFeatureSet.nativeDestroy(getHandle());		
			}

			// Zeroing makes getHandle return 0 after disposal, and a zero handle is never passed
			// to nativeDestroy.
			setHandle(0);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFields(long handle);

	private static native int nativeGetGeometryType(long handle);

	private static native boolean nativeGetIsTransferLimitExceeded(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeIterator(long handle);
}
