package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native Arcade evaluator. Besides its own handle, it holds up to three native callback
 * registrations. Each registration is a native handle paired with a weakly held listener.
 */
public class CoreArcadeEvaluator implements CoreLoadable {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native handle to the underlying native object.
     */
    protected long mHandle;

    private final AtomicBoolean _disposed = new AtomicBoolean(false);

    /**
     * The listener is held weakly, so this evaluator does not keep it alive. If the caller drops
     * it, events are ignored and their payloads are disposed.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Zero means no done-loading callback is registered. The same rule applies to the other
     * callback handles.
     */
    private long mDoneLoadingCallbackHandle;

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    /**
     * Creates an instance of the CoreArcadeEvaluator wrapper from the native handle.
     */
    public static CoreArcadeEvaluator createCoreArcadeEvaluatorFromHandle(long handle) {
        CoreArcadeEvaluator result = null;
        if (handle != 0) {
            // The protected constructor leaves every callback handle at zero, so a wrapper built
            // from a handle starts with no callbacks.
            result = new CoreArcadeEvaluator();

            //This handle is not needed since the setHandle call overwrites it
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreArcadeEvaluator(){
        mDoneLoadingCallbackListener = null;
        mDoneLoadingCallbackHandle = 0;
        mLoadStatusChangedCallbackListener = null;
        mLoadStatusChangedCallbackHandle = 0;
        mRequestRequiredCallbackListener = null;
        mRequestRequiredCallbackHandle = 0;
    }

    /**
     * Creates an evaluator with an expression.
     *
     * @param expression The expression.
     * @param profile The profile to use when evaluating this expression.
     */
    public CoreArcadeEvaluator(CoreArcadeExpression expression, CoreArcadeProfile profile) {
        super();

        // A null expression is sent as handle 0. A null profile throws NullPointerException before
        // any native object is created.
        setHandle(nativeCreateWithExpressionAndProfile(
        	(expression != null ? expression.getHandle() : 0),
        	profile.getValue()));
    }

    /**
     * Get the handle to the underlying native object.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The Arcade expression to evaluate.
     */
    public CoreArcadeExpression getExpression() {
return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(
	nativeGetExpression(getHandle()));
    }

	private static native long nativeGetExpression(long handle);

    /**
     * Whether the evaluator is stable.
     */
    public boolean getIsStable() {
return 
	nativeGetIsStable(getHandle());
    }

	private static native boolean nativeGetIsStable(long handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreError getLoadError() {
return CoreError.createCoreErrorFromHandle(
	nativeGetLoadError(getHandle()));
    }

	private static native long nativeGetLoadError(long handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreLoadStatus getLoadStatus() {
return CoreLoadStatus.fromValue(
	nativeGetLoadStatus(getHandle()));
    }

	private static native int nativeGetLoadStatus(long handle);

    /**
     * The profile determining what local variables are available to the Arcade expression.
     */
    public CoreArcadeProfile getProfile() {
return CoreArcadeProfile.fromValue(
	nativeGetProfile(getHandle()));
    }

	private static native int nativeGetProfile(long handle);

    /**
     * The profile variables used by the expression of this evaluator.
     */
    public CoreArray getProfileVariablesUsed() {
return CoreArray.createFromHandle(
	nativeGetProfileVariablesUsed(getHandle()));
    }

	private static native long nativeGetProfileVariablesUsed(long handle);

    /**
     * Every value for profile variable that the expression of this evaluator requires in order to evaluate.
     */
    public CoreArrayObservable getRequestables() {
return CoreArrayObservable.createCoreArrayObservableFromHandle(
	nativeGetRequestables(getHandle()));
    }

	private static native long nativeGetRequestables(long handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

	private static native void nativeCancelLoad(long handle);

    /**
     * Evaluate the expression asynchronously on the client.
     *
     * @param profile_variables Profile variables to use when evaluating this expression.
     */
    public CoreTask evaluateAsync(CoreDictionary profile_variables) {
return CoreTask.createCoreTaskFromHandle(
	nativeEvaluateAsync(getHandle(),
	(profile_variables != null ? profile_variables.getHandle() : 0)));
    }

	private static native long nativeEvaluateAsync(long handle, long profile_variables);

    /**
     * Fetches attribute values for the given variable name from a feature table.
     *
     * @param variable_name  search the expression for this profile variable and replace any key for this variable present in the expression with the values found in attribute_name_source
     * @param attribute_name_source the feature table from which to pull the attributes
     */
    public CoreTask getAttributesUsingFeatureTableAsync(String variable_name, CoreFeatureTable attribute_name_source) {
return CoreTask.createCoreTaskFromHandle(
	nativeGetAttributesUsingFeatureTableAsync(getHandle(), variable_name,
	(attribute_name_source != null ? attribute_name_source.getHandle() : 0)));
    }

	private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, String variable_name, long attribute_name_source);

    /**
     * Fetches attribute values for the given variable name from a feature.
     *
     * @param variable_name  search the expression for this profile variable and replace any key for this variable present in the expression with the values found in attribute_name_source
     * @param attribute_name_source the feature from which to pull the attributes
     */
    public CoreTask getAttributesUsingGeoElementAsync(String variable_name, CoreElement attribute_name_source) {
return CoreTask.createCoreTaskFromHandle(
	nativeGetAttributesUsingGeoElementAsync(getHandle(), variable_name,
	(attribute_name_source != null ? attribute_name_source.getHandle() : 0)));
    }

	private static native long nativeGetAttributesUsingGeoElementAsync(long handle, String variable_name, long attribute_name_source);

    /**
     * {@inheritDoc}
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

	private static native void nativeLoad(long handle);

    /**
     * Called from native code when loading has finished.
     */
    protected void onDoneLoading(long load_error) {
        // The native error is wrapped before the listener is checked, so the wrapper either passes
        // to the listener or is disposed below.
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null);
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        }else{
            //Handle memory cleanup for orphaned Core object wrappers in cases where no object was created for the handle
            if (load_error_wrapper != null) {
                load_error_wrapper.dispose();
            }
        }
    }

    /**
     * Called from native code when the load status has changed.
     */
    protected void onLoadStatusChanged(int load_status) {
        // The status arrives as a plain int, so nothing needs freeing when there is no listener.
        CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null);
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    /**
     * This callback is invoked when an {@link CoreArcadeEvaluator} requires data to evaluate.
     */
    protected void onRequestRequired(long request) {
        // The request is wrapped before the listener check so that its ownership always passes to
        // either the listener or dispose().
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null);
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        }else{
            //Handle memory cleanup for orphaned Core object wrappers in cases where no object was created for the handle
            if (request_wrapper != null) {
                request_wrapper.dispose();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

	private static native void nativeRetryLoad(long handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Any earlier registration is removed first, so there is at most one native done-loading
        // callback. Passing null just clears it.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // Native code receives this evaluator, not the listener. It calls back into
            // onDoneLoading, which dereferences the weak reference. The returned handle is kept so
            // the registration can be removed later.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyArcadeEvaluatorDoneLoadingCallback(long handle, long callback_handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // Any earlier registration is removed first. Passing null only unregisters.
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(long handle, long callback_handle);

    /**
     * Sets the callback invoked when an {@link CoreArcadeEvaluator} requires data to evaluate.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // Any earlier registration is removed first. Passing null only unregisters.
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyArcadeEvaluatorRequestRequiredCallback(long handle, long callback_handle);

	private static native long nativeCreateWithExpressionAndProfile(long expression, int profile);

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
    	try {
    		disposeInner();
        }catch(Exception e){
            System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluator.\n"+ e.getMessage());
            e.printStackTrace();
        }finally {
        	super.finalize();
        }
    }

	/**
	 * Set the handle of the CoreArcadeEvaluator. This will replace the existing handle.
	 * It is used when returning native objects from native methods.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Disposes of the CoreArcadeEvaluator.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Disposes of the CoreArcadeEvaluator. This can be called directly from the finalizer, or indirectly from dispose()
	 */
	private void disposeInner() {
		//Protect against two call paths disposing at the same time - application call & finalizer call
		if (_disposed.compareAndSet(false, true)) {
			// Callbacks are unregistered while mHandle is still valid, because each removal passes
			// mHandle to native code.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			// The native registration is removed before the fields are cleared, since removal
			// needs the callback handle.
			nativeDestroyArcadeEvaluatorDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyArcadeEvaluatorRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	protected static native void nativeDestroy(long handle);

};
