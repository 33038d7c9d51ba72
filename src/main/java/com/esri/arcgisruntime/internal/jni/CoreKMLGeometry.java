/*
 * Wraps a native KML geometry handle and, for handles coming from native code, picks the matching
 * Java subclass by asking for the object type. Constructors create native geometries from a
 * CoreGeometry, an altitude mode and optional extrude and tessellate flags. Getters, equals and
 * hash forward to static natives, and dispose or finalization destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLGeometry
{
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Dispatches on the native object type: for example a handle reporting 3 maps to KMLTRACK and
	 * is wrapped by the CoreKMLTrack factory. Handle 0 gives null; UNKNOWN (-1) reaches the
	 * default branch and throws, and a code with no matching constant already throws inside
	 * fromValue.
	 */
	public static CoreKMLGeometry createFromHandle(long handle)
	{
		CoreKMLGeometry result = null;
		if (handle != 0) {
			CoreKMLGeometryObjectType type = CoreKMLGeometryObjectType.fromValue(nativeGetObjectType(handle));
			switch (type) {
			case KMLGEOMETRY:
				result = createCoreKMLGeometryFromHandle(handle);
				break;
			case KMLMODEL:
				result = CoreKMLModel.createCoreKMLModelFromHandle(handle);
				break;
			case KMLMULTIGEOMETRY:
				result = CoreKMLMultiGeometry.createCoreKMLMultiGeometryFromHandle(handle);
				break;
			case KMLMULTITRACK:
				result = CoreKMLMultiTrack.createCoreKMLMultiTrackFromHandle(handle);
				break;
			case KMLTRACK:
				result = CoreKMLTrack.createCoreKMLTrackFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return result;
	}

	/**
	 * Builds a plain CoreKMLGeometry around the handle without checking its type; createFromHandle
	 * is the entry point that selects subclasses.
	 */
	public static CoreKMLGeometry createCoreKMLGeometryFromHandle(long handle) {
		CoreKMLGeometry result = null;
		if (handle != 0)
		{
			result = new CoreKMLGeometry();
			if (result.mHandle != 0)
			{
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}


	protected CoreKMLGeometry()
	{
	}
	
	/**
	 * A null geometry is passed as handle 0, but altitude_mode must be non-null because its value
	 * is read directly; the same holds for the two constructors below.
	 */
	public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitude_mode)
	{
		setHandle(nativeCreateWithGeometryAndAltitudeMode(geometry != null ? geometry.getHandle() : 0, altitude_mode.getValue()));
	}

	public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitude_mode, boolean is_extruded)
	{
		setHandle(nativeCreateWithIsExtruded(geometry != null ? geometry.getHandle() : 0, altitude_mode.getValue(), is_extruded));
	}

	public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitude_mode, boolean is_extruded, boolean is_tessellated)
	{
		setHandle(nativeCreateWithIsExtrudedAndIsTessellated(geometry != null ? geometry.getHandle() : 0, altitude_mode.getValue(), is_extruded, is_tessellated));
	}

	public long getHandle()
	{
		return mHandle;
	}

	public CoreKMLAltitudeMode getAltitudeMode()
	{
		return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
	}

	public CoreGeometry getGeometry()
	{
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	public boolean getIsExtruded()
	{
		return nativeGetIsExtruded(getHandle());
	}

	public boolean getIsTessellated()
	{
		return nativeGetIsTessellated(getHandle());
	}

	public CoreKMLGeometryObjectType getObjectType()
	{
		return CoreKMLGeometryObjectType.fromValue(nativeGetObjectType(getHandle()));
	}

	public CoreKMLGeometryType getType()
	{
		return CoreKMLGeometryType.fromValue(nativeGetType(getHandle()));
	}

	/**
	 * Compares the native objects rather than Java identity; a null other is passed as handle 0.
	 */
	public boolean equals(CoreKMLGeometry other)
	{
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
	}

	public long hash()
	{
		return nativeHash(getHandle());
	}


	/**
	 * Backstop for wrappers that were never disposed; errors are printed and super.finalize still
	 * runs.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLGeometry.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		mHandle = handle;
	}

	public void dispose()
	{
		disposeInner();
	}

	/**
	 * compareAndSet lets only the first of dispose and finalize destroy the native object; the
	 * handle is then zeroed.
	 */
	private void disposeInner() {
		// make sure disposal only happens once
		if(mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

private static native long nativeCreateWithGeometryAndAltitudeMode(long geometryHandle, int altitudeMode);
private static native long nativeCreateWithIsExtruded(long geometryHandle, int altitudeMode, boolean isExtruded);
private static native long nativeCreateWithIsExtrudedAndIsTessellated(long geometryHandle, int altitudeMode, boolean isExtruded, boolean isTessellated);
protected static native void nativeDestroy(long handle);
private static native boolean nativeEquals(long handle, long otherHandle);
private static native int nativeGetAltitudeMode(long handle);
private static native long nativeGetGeometry(long handle);
private static native boolean nativeGetIsExtruded(long handle);
private static native boolean nativeGetIsTessellated(long handle);
private static native int nativeGetObjectType(long handle);
private static native int nativeGetType(long handle);
private static native long nativeHash(long handle);

/**
 * Runs on class initialization, before createFromHandle or any constructor can reach a native
 * method.
 */
static
{
	ArcGISRuntimeEnvironment.initialize();
}
}
