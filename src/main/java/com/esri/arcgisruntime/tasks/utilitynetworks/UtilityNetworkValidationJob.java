package com.esri.arcgisruntime.tasks.utilitynetworks;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkValidationJob;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Executes the periodic validation of utility network topology and returns the result of the validate utility network
 * topology analysis.
 * <p>
 * The periodic validation validates incremented areas of the utility network topology. It also validates a scan area
 * which contains the incremented areas in its spatial extent. It does not provide parameters so that the utility
 * network validates a predefined spatial extent that is required to perform efficient and effective topology
 * validations.
 * <p>
 * Found errors are managed in the utility network and not exposed in the result of this job. Therefore, for some types
 * of editing operations, you must re-run the operation in order for the errors to be returned in the
 * {@link UtilityNetworkTopologyCapability}.
 */
public final class UtilityNetworkValidationJob extends Job {

    /**
     * Kept separately from the base class so that getResult() and getInternal() can use the typed
     * core job.
     */
    private final CoreUtilityNetworkValidationJob mCoreUtilityNetworkValidationJob;
    private ReadOnlyObjectWrapper<UtilityValidationResult> mResultProperty;

    /**
     * Stays null until the core job returns a non-null result. A null result is not cached, so the
     * core is asked again on each call.
     */
    private UtilityValidationResult mResult;

    private UtilityNetworkValidationJob(CoreUtilityNetworkValidationJob coreUtilityNetworkValidationJob) {
        super(coreUtilityNetworkValidationJob);
        mCoreUtilityNetworkValidationJob = coreUtilityNetworkValidationJob;
    }

    /**
     * A property representing the result of this job. When this job finishes successfully, the value of this property
     * is a {@link UtilityValidationResult} object. The result includes indication if there are new errors/dirty areas
     * present in the network as well as the by design limitation of a particular update.
     */
    public ReadOnlyObjectProperty<UtilityValidationResult> resultProperty() {
        // The wrapper is created on the first call with the value getResult() returns at that
        // moment, and takes the result again when the job is done. Every later call returns the
        // same read-only view.
        if (mResultProperty == null) {
            mResultProperty = new ReadOnlyObjectWrapper<>(getResult());
            addJobDoneListener(() -> mResultProperty.set(getResult()));
        }
        return mResultProperty.getReadOnlyProperty();
    }

    /**
     * Gets a {@link UtilityValidationResult} object. The result includes indication if there are new errors/dirty areas
     * present in the network as well as the by design limitation of a particular update.
     */
    @Override
    public UtilityValidationResult getResult() {
        // Once a non-null result is wrapped, it is returned from then on, and this object and
        // resultProperty() share that one instance.
        if (mResult == null) {
            mResult = UtilityValidationResult.createFromInternal(mCoreUtilityNetworkValidationJob.getResult());
        }
        return mResult;
    }

    @Override
    public CoreUtilityNetworkValidationJob getInternal() {
        return mCoreUtilityNetworkValidationJob;
    }

    /**
     * A null core job gives null instead of a wrapper, so callers must check the returned job.
     */
    public static UtilityNetworkValidationJob createFromInternal(CoreUtilityNetworkValidationJob coreUtilityNetworkValidationJob) {
        return coreUtilityNetworkValidationJob == null ? null : new UtilityNetworkValidationJob(coreUtilityNetworkValidationJob);
    }
}
