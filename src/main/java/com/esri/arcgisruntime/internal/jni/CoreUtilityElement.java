/*
 * Wraps a native utility network element behind a long handle. Getters read its asset group, asset
 * type, global id, network source, object id, terminal, validity and fraction along edge from
 * native code. Two setters write the terminal and the fraction back through the same handle.
 * Returned objects are built by their own handle factories, and the instance destroys its handle
 * once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
            Represents an element in the network which generally maps to an edge or junction feature.
*/
public class CoreUtilityElement
{

	/**
	 * Guards disposal so that nativeDestroy runs at most once across dispose and finalize.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	static {
		     ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise the new instance adopts the handle and later destroys
	 * it on disposal.
	 */
	public static CoreUtilityElement createCoreUtilityElementFromHandle(long handle)
	{
			CoreUtilityElement result = null;
			if (handle != 0)
			{
					result = new CoreUtilityElement();
					if (result.mHandle != 0)
					{
							CoreUtilityElement.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	protected CoreUtilityElement()
	{

	}

	protected long mHandle;

	public long getHandle()
	{
			return mHandle;
	}

	/**
	 *            Asset Group to which this element belongs
	 */
	public CoreUtilityAssetGroup getAssetGroup()
	{
			return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
	}

	/**
	 *            Asset type to which this element belongs
	 */
	public CoreUtilityAssetType getAssetType()
	{
			return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
	}

	/**
	 *            Represents distance along edge at which terminal has been set
	 */
	public double getFractionAlongEdge()
	{
			return nativeGetFractionAlongEdge(getHandle());
	}

	/**
	 * Writes straight through to the native element; the value is neither checked nor stored on
	 * the Java side.
	 */
	public void setFractionAlongEdge(double fraction_along_edge)
	{
			nativeSetFractionAlongEdge(getHandle(),fraction_along_edge);
	}

	public CoreGUID getGlobalId()
	{
			return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
	}

	public boolean getIsValid()
	{
			return nativeGetIsValid(getHandle());
	}

	public CoreUtilityNetworkSource getNetworkSource()
	{
			return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
	}

	public long getObjectId()
	{
			return nativeGetObjectId(getHandle());
	}

	public CoreUtilityTerminal getTerminal()
	{
			return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
	}

	public void setTerminal(CoreUtilityTerminal terminal)
	{
			// Passing null sends handle 0 to native code.
			long terminal_handle = terminal != null ? terminal.getHandle() : 0;
			nativeSetTerminal(getHandle(),terminal_handle);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Disposes the element if that has not happened yet; exceptions are printed to
			// standard error so super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityElement.\n" + e.getMessage());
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

	private void disposeInner()
	{
		// Only the caller that flips the flag destroys the handle, and it then sets the handle to
		// 0, so later calls pass 0 to native code.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetAssetGroup(long handle);

	private static native long nativeGetAssetType(long handle);

	private static native long nativeGetGlobalId(long handle);

	private static native double nativeGetFractionAlongEdge(long handle);

	private static native void nativeSetFractionAlongEdge(long handle,double fraction_along_edge);

	private static native boolean nativeGetIsValid(long handle);

	private static native long nativeGetNetworkSource(long handle);

	private static native long nativeGetObjectId(long handle);

	private static native long nativeGetTerminal(long handle);

	private static native void nativeSetTerminal(long handle,long terminal);

}
