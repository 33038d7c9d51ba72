package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 Base class that geometric effects classes inherit from.  GeometricEffect classes create visual records and modify geometries to represent the effect that physical phenomena, such as dashed lines and rounded corners, have on a graphic.
 */
public class CoreGeometricEffect {
	/** Convert an internal handle to the most derived Java type for CoreGeometricEffect.
	 * @param handle, long, An Internal handle, must be valid.
	 * @return CoreGeometricEffect object pointer for the supplied handle, nullptr if handle is 0.
	 */
	public static CoreGeometricEffect createFromHandle(long handle) {
		// Unlike createCoreGeometricEffectFromHandle, this asks native code for the object type
		// and builds the most-derived wrapper. Returns null for handle 0.
		CoreGeometricEffect obj = null;
		if (0 != handle) {
			int type_value = nativeGetObjectType(handle);
			// fromValue throws UnsupportedOperationException for an integer that has no constant.
			CoreGeometricEffectType type = CoreGeometricEffectType.fromValue(type_value);

			switch (type) {
				case DASHGEOMETRICEFFECT:
					obj = CoreDashGeometricEffect.createCoreDashGeometricEffectFromHandle(handle);
					break;

				// UNKNOWN, and any type without a case above, throws. A new effect type needs its
				// own case here before it can be wrapped.
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return obj;
	}

	/** Convert an internal handle to a CoreGeometricEffect
	 * @param handle, long, Internal handle, must be valid.
	 * @return CoreGeometricEffect object pointer for the supplied handle, nullptr if handle is 0.
	 */
	public static CoreGeometricEffect createCoreGeometricEffectFromHandle(long handle) {
		CoreGeometricEffect obj = null;
		if (0 != handle) {
			// The protected constructor allocates nothing, so mHandle is still 0 and no native
			// object is released here.
			obj = new CoreGeometricEffect();
			if (0 != obj.mHandle) {
				nativeDestroy(obj.mHandle);
			}
			obj.setHandle(handle);
		}
		return obj;
	}

	protected long mHandle;

	/** @exclude
	 */
	protected CoreGeometricEffect() {
	}

	/** Access the internal handle for this CoreGeometricEffect
	 * @return The internal handle for the Proxy object, nullptr if it is not valid.
	 */
	public long getHandle() {
		return mHandle;
	}

	/** The type of this geometric effect.
	 *
	 * Native Signature: read object_type CoreGeometricEffectType
	 * @return object_type, (read CoreGeometricEffectType)
	 */
	public CoreGeometricEffectType getObjectType() {
		return CoreGeometricEffectType.fromValue(nativeGetObjectType(getHandle()));
	}

	/** Returns a clone of the current geometric effect.
	 *
	 @return GeometryEffect clone of the current geometric effect.
	 */
	@Override
	public CoreGeometricEffect clone() {
		// The clone is a separate native object, wrapped as its most-derived type and owned by the
		// returned wrapper.
		return createFromHandle(nativeClone(getHandle()));
	}

	/** Indicates whether the specified GeometricEffect is the same as this GeometricEffect.
	 * 
	 * Native signature: bool Equals(const GeometricEffect& geometric_effect_2)
	 * @param geometric_effect_2, (read GeometricEffect)
	 * @return Boolean value, true if the specified GeometricEffect is equal to this GeometricEffect. 
	 */
	public boolean equals(CoreGeometricEffect geometric_effect_2) {
		// This overloads Object.equals rather than overriding it. A null argument is passed to
		// native code as handle 0.
		return nativeEquals(getHandle(), (geometric_effect_2 != null) ? geometric_effect_2.getHandle() : 0);
	}

	/** Returns the hash code for this GeometricEffect.
	 * 
	 * Native signature: UInt64 GetHash()
	 * @return A 64-bit integer that is the hash code for this GeometricEffect.
	 */
	public long getHash() {
		return nativeGetHash(getHandle());
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/** @exclude
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeometricEffect.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/** @exclude
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/** Clean up the native handles owned by this wrapper.
	 *  The wrapper becomes unusable after this call.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first of dispose and finalize gets past compareAndSet and destroys the native
		// object.
		if (mDisposed.compareAndSet(false, true)) {
			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	private native static long nativeClone(long handle);

	protected native static void nativeDestroy(long handle);
	private native static boolean nativeEquals(long handle, long geometric_effect_2);
	private native static long nativeGetHash(long handle);
	private native static int nativeGetObjectType(long handle);
}
