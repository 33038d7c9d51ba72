package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;

/**
 * Represents a geoprocessing job and provides all the members required to query and interact with the job on the
 * server as
 * well as a client-side object to track the job in an application.
 */
public final class GeoprocessingJob extends Job {

    private final CoreGeoprocessingJob mCoreGeoprocessingJob;

    private GeoprocessingResult mResult;
    private GeoprocessingParameters mParameters;

    /**
     * Constructs a Job from the passed in core job
     *
     * @param coreGeoprocessingJob The core job being wrapped around
     */
    private GeoprocessingJob(CoreGeoprocessingJob coreGeoprocessingJob) {
        super(coreGeoprocessingJob);
        mCoreGeoprocessingJob = coreGeoprocessingJob;
    }

    /**
     * Keeps the caller's parameters so getParameters returns them as given instead of wrapping the
     * core object's parameters.
     */
    private GeoprocessingJob(CoreGeoprocessingJob coreGeoprocessingJob, GeoprocessingParameters parameters) {
        this(coreGeoprocessingJob);
        mParameters = parameters;
    }

    /**
     * Returns the result of the geoprocessing job.
     *
     * @return result of a completed geoprocessing job.
     */
    @Override public GeoprocessingResult getResult() {
        // Caches the first non-null result; while the core returns null, each call asks again.
        if (mResult == null) {
            mResult = GeoprocessingResult.createFromInternal(mCoreGeoprocessingJob.getResult());
        }
        return mResult;
    }

    /**
     * Gets the parameters used to perform geoprocessing.
     *
     * @return parameters used to perform geoprocessing.
     */
    public GeoprocessingParameters getParameters() {
        // Reached only when no parameters were supplied at creation. The wrapped parameters are
        // reused after the first call.
        if (mParameters == null) {
            mParameters = GeoprocessingParameters.createFromInternal(mCoreGeoprocessingJob.getParameters());
        }
        return mParameters;
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreGeoprocessingJob core object
     * @return A new GeoprocessingJob object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingJob createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob) {
        // A null core job yields null.
        return coreGeoprocessingJob != null ? new GeoprocessingJob(coreGeoprocessingJob) : null;
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreGeoprocessingJob core object
     * @param parameters           the parameters used to perform geoprocessing
     * @return A new GeoprocessingJob object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingJob createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob, GeoprocessingParameters parameters) {
        // parameters may be null; getParameters then falls back to the core object's parameters.
        return coreGeoprocessingJob != null ? new GeoprocessingJob(coreGeoprocessingJob, parameters) : null;
    }
}
