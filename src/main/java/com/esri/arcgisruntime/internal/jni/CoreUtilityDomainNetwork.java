/*
 * Wraps a native domain network held through a long handle and exposes its name, alias, id, tiers,
 * tier groups, network sources and tier and controller types by calling into native code. Each
 * getter passes the current handle. Strings arrive as UTF-8 byte arrays and are decoded here, enum
 * codes go through fromValue, and object handles go to the matching factory. The handle is
 * released once, by dispose or by the finalizer, whichever runs first, and reads as 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
            Domain network class
*/
public class CoreUtilityDomainNetwork implements CoreInstanceId
{

	/**
	 * Set to true by the first disposal so that nativeDestroy runs at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean( false );
	/**
	 * Caches the native instance id; it is volatile so a value written by one thread is visible to
	 * others.
	 */
	private volatile Long mInstanceId;

	static {
		     // Runs the runtime setup when the class is first initialized, which happens before
		     // any of its static native methods can be called.
		     ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise it wraps the handle in a fresh instance, which destroys
	 * it when disposed.
	 */
	public static CoreUtilityDomainNetwork createCoreUtilityDomainNetworkFromHandle(long handle)
	{
			CoreUtilityDomainNetwork result = null;
			if (handle != 0)
			{
					result = new CoreUtilityDomainNetwork();
					if (result.mHandle != 0)
					{
							CoreUtilityDomainNetwork.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	protected CoreUtilityDomainNetwork()
	{

	}

	protected long mHandle;

	public long getHandle()
	{
			return mHandle;
	}

	public String getAlias()
	{
			String retVal = null;
			// A null array from native code gives a null alias, not an empty string, and a
			// decoding failure is rethrown as an ArcGISRuntimeException.
			byte[] byteArray = nativeGetAlias(getHandle());
			if (byteArray != null)
			{
					try {
								retVal = new String(byteArray, "UTF-8");
					} catch (UnsupportedEncodingException e) {
								throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
								 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
								 null,
								 null,
								 e);
					}
			}

			return retVal;
	}

	public int getDomainNetworkId()
	{
			return nativeGetDomainNetworkId(getHandle());
	}

	@Override
	public Long getInstanceId()
	{
			// Asks native code only on the first call and returns the cached Long afterwards.
			if (mInstanceId == null)
			{
					mInstanceId = new Long(nativeGetInstanceId(getHandle()));
			}

			return mInstanceId;
	}

	public boolean getIsStructureNetwork()
	{
			return nativeGetIsStructureNetwork(getHandle());
	}

	public String getName()
	{
			String retVal = null;
			byte[] byteArray = nativeGetName(getHandle());
			if (byteArray != null)
			{
					try {
								retVal = new String(byteArray, "UTF-8");
					} catch (UnsupportedEncodingException e) {
								throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
								 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
								 null,
								 null,
								 e);
					}
			}

			return retVal;
	}

	public CoreArray getNetworkSources()
	{

			return CoreArray.createFromHandle(nativeGetNetworkSources(getHandle()));
	}

	public CoreUtilitySubnetworkControllerType getSubnetworkControllerType()
	{
			return CoreUtilitySubnetworkControllerType.fromValue(nativeGetSubnetworkControllerType(getHandle()));
	}

	public CoreArray getTierGroups()
	{
			return CoreArray.createFromHandle(nativeGetTierGroups(getHandle()));
	}

	public CoreUtilityTierType getTierType()
	{
			return CoreUtilityTierType.fromValue(nativeGetTierType(getHandle()));
	}

	public CoreArray getTiers()
	{
			return CoreArray.createFromHandle(nativeGetTiers(getHandle()));
	}

	public CoreUtilityTier getTier(String tier_name)
	{
			return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTier(getHandle(),tier_name));
	}

	public CoreUtilityTierGroup getTierGroup(String tier_group_name)
	{
			return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetTierGroup(getHandle(),tier_group_name));
	}

	@Override
	protected void finalize() throws Throwable {
		// Releases the native object if dispose was never called; a failure is printed instead of
		// thrown, so super.finalize still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityDomainNetwork.\n" + e.getMessage());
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
		// compareAndSet lets only the first of dispose and finalize reach nativeDestroy, and the
		// handle is then zeroed even if it was already 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native int nativeGetDomainNetworkId(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native byte[] nativeGetAlias(long handle);

	private static native boolean nativeGetIsStructureNetwork(long handle);

	private static native long nativeGetNetworkSources(long handle);

	private static native int nativeGetSubnetworkControllerType(long handle);

	private static native long nativeGetTierGroups(long handle);

	private static native int nativeGetTierType(long handle);

	private static native long nativeGetTiers(long handle);

	private static native long nativeGetTier(long handle,String tier_name);

	private static native long nativeGetTierGroup(long handle,String tier_group_name);

}
