package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A local geoprocessing service, exposed as a GPServer endpoint.
 * <p>
 * The service can run synchronously, asynchronously, or asynchronously with a map server for the results.
 * </p>
 * {@link LocalService LocalService}
 */
public final class LocalGeoprocessingService extends LocalService
{
	/**
	 * Specifies the type of LocalGeoprocessingService represented by this object:
	 * <ul>
	 * <li>SYNCHRONOUS_EXECUTE for synchronous execution.</li>
	 * <li>ASYNCHRONOUS_SUBMIT for asynchronous job submission.</li>
	 * <li>ASYNCHRONOUS_SUBMIT_WITH_MAP_SERVER_RESULT for asynchronous job submission with a map server for the results.</li>
	 * </ul>
	 */
	public enum ServiceType
	{
		SYNCHRONOUS_EXECUTE, ASYNCHRONOUS_SUBMIT, ASYNCHRONOUS_SUBMIT_WITH_MAP_SERVER_RESULT
	}

	/**
	 * This initializer is always overwritten by the constructor. ASYNCHRONOUS_SUBMIT is the
	 * default only because the one-argument constructor passes it.
	 */
	private ServiceType mServiceType = ServiceType.ASYNCHRONOUS_SUBMIT;
	/**
	 * This limit is independent of the map service's limit. It must stay positive, as
	 * setMaxRecords enforces.
	 */
	private int mMaxRecords = 10000;

	/**
	 * Creates an instance of the LocalGeoprocessingService using a path to the package, with
	 * {@link ServiceType#ASYNCHRONOUS_SUBMIT}.
	 *
	 * @param packagePath	the path to the geoprocessing package file
	 */
	public LocalGeoprocessingService(final String packagePath)
	{
		this(packagePath, ServiceType.ASYNCHRONOUS_SUBMIT);
	}

	/**
	 * Creates an instance of the LocalGeoprocessingService.
	 *
	 * @param packagePath	the path to the geoprocessing package file
	 * @param serviceType	the type of GPServer that the service will represent
	 */
	public LocalGeoprocessingService(final String packagePath, final ServiceType serviceType)
	{
		super(packagePath);
		// A null type is rejected here, and setServiceType also rejects null, so the switch in
		// getParameters never sees null.
		Check.throwIfNull(serviceType, "serviceType");
		mServiceType = serviceType;
	}


	/**
	 * Sets the ServiceType for the Local Geoprocessing Service. Can only be set while the service is stopped.
	 *
	 * @param serviceType	the type of configuration to be used for the GPServer
	 */
	public void setServiceType(final ServiceType serviceType)
	{
		// The argument is checked before the stopped check, so a null type is rejected whatever
		// state the service is in.
		Check.throwIfNull(serviceType, "serviceType");
		checkServiceStopped("set service type");
		mServiceType = serviceType;
	}
    /**
     * Returns the ServiceType used for this Local Geoprocessing Service.
     *
     * @return the service type for this LocalGeoprocessingService
     */
    public ServiceType getServiceType() {
        return mServiceType;
    }
	/**
	 * Returns an integer representing the allowed number of records that can be returned from LocalGeoprocessingService
	 * operations.  The default is 10000.
	 *
	 * @return the maximum number of records from requests
	 */
	public int getMaxRecords()
	{
		return mMaxRecords;
	}

	/**
	 * Sets the maximum number of records that a query to the LocalGeoprocessingService should return. Can only be set
	 * while the service is stopped.
	 *
	 * @param maxRecords	the maximum number of records for a query to return; must be positive
	 */
	public void setMaxRecords(final int maxRecords)
	{
		checkServiceStopped("set max records");
		// Here the stopped check comes before the value check, the reverse of setServiceType. Zero
		// and negative values are rejected.
		Check.throwIfZeroOrNegative(maxRecords, "maxRecords");
		mMaxRecords = maxRecords;
	}

	/**
	 * Returns the geoprocessing service URL.
	 *
	 * @return the geoprocessing service URL
	 */
	@Override
	public String getUrl()
	{
		return mEndpoints.get("GPServer");
	}

	@Override
	protected Map<String, String> getParameters() throws UnsupportedEncodingException
	{
		final Map<String, String> parameters = super.getParameters();

		// Add LocalGeoprocessingService-specific query parameters
		parameters.put("type", "GPServer");
		// Written as plain decimal text, for example 10000 becomes "10000".
		parameters.put("maxRecords", Integer.toString(getMaxRecords()));

		// SYNCHRONOUS_EXECUTE adds neither flag. The map server result variant always adds
		// asynchronous along with mapserver, so mapserver is never sent alone.
		switch (mServiceType)
		{
			case ASYNCHRONOUS_SUBMIT_WITH_MAP_SERVER_RESULT:
				parameters.put("asynchronous", null);
				parameters.put("mapserver", null);
				break;
			case ASYNCHRONOUS_SUBMIT:
				parameters.put("asynchronous", null);
				break;
			default:
				break;
		}

		return parameters;
	}
}
