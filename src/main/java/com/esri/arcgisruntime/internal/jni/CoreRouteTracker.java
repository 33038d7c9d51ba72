/*
 * Wraps a native route tracker behind a long handle. The constructor or
 * createCoreRouteTrackerFromHandle stores the handle, and every getter, setter and async request
 * passes it to a static native method; returned handles are wrapped in Core objects such as
 * CoreTask. Each of the five events pairs a weak listener reference with a native callback handle.
 * The protected on* methods wrap incoming handles and either give them to the live listener or
 * dispose them. dispose or finalize removes all callbacks first, then destroys the native tracker
 * once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A helper for tracking direction events as a vehicle moves along a route.
 */
public class CoreRouteTracker implements CoreResourceable {

  /**
   * Native tracker handle; 0 means there is no native object, either because none was supplied or
   * because disposeInner has already run.
   */
  protected long mHandle;


  /**
   * Flipped once by disposeInner, so an explicit dispose followed by finalization destroys the
   * native object only one time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Each event keeps a weak listener reference plus the native callback handle returned at
   * registration. A nonzero handle means the callback is registered. The weak reference lets the
   * listener be garbage collected even while it is registered.
   */
  private WeakReference<CoreNewVoiceGuidanceCallbackListener> mNewVoiceGuidanceCallbackListener;
  private long mNewVoiceGuidanceCallbackHandle;
  private WeakReference<CoreRerouteCompletedCallbackListener> mRerouteCompletedCallbackListener;
  private long mRerouteCompletedCallbackHandle;
  private WeakReference<CoreRerouteStartedCallbackListener> mRerouteStartedCallbackListener;
  private long mRerouteStartedCallbackHandle;
  private WeakReference<CoreSpeechEngineReadyCallbackListener> mSpeechEngineReadyCallbackListener;
  private long mSpeechEngineReadyCallbackHandle;
  private WeakReference<CoreTrackingStatusChangedCallbackListener> mTrackingStatusChangedCallbackListener;
  private long mTrackingStatusChangedCallbackHandle;


  /**
   * Adopts an existing native handle; a handle of 0 yields null instead of a wrapper.
   */
  public static CoreRouteTracker createCoreRouteTrackerFromHandle(long handle) {
    CoreRouteTracker result = null;
    if (handle != 0) {
      result = new CoreRouteTracker();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreRouteTracker() {
  }

  /**
   * Constructs a tracker from a route result, index of the target route, and the flag indicating whether to
   * skip coincident stops.
   */
  public CoreRouteTracker(CoreRouteResult route_result, int route_index, boolean skip_coincident_stops) {
    // A null route result is passed to native code as handle 0.
    setHandle(nativeCreateWithRouteResultSkipCoincidentStops(route_result != null ? route_result.getHandle() : 0, route_index,
                                                             skip_coincident_stops));
  }

  /**
   * Returns the handle to the native object.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * A value indicating whether dynamic rerouting is enabled.
   */
  public boolean getIsReroutingEnabled() {
    // Read from the native tracker on every call; nothing is cached on the Java side.
    return nativeGetIsReroutingEnabled(getHandle());
  }

  /**
   * A value indicating whether directions with coincident stops should be skipped.
   */
  public boolean getSkipCoincidentStops() {
    return nativeGetSkipCoincidentStops(getHandle());
  }

  /**
   * Returns the tracker's current status.
   */
  public CoreTrackingStatus getTrackingStatus() {
    CoreTrackingStatus result = CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetTrackingStatus(getHandle()));
    return result;
  }

  /**
   * The desired unit system to use when generating voice guidance text.
   */
  public CoreUnitSystem getVoiceGuidanceUnitSystem() {
    CoreUnitSystem result = CoreUnitSystem.fromValue(nativeGetVoiceGuidanceUnitSystem(getHandle()));
    return result;
  }

  /**
   * The desired unit system to use when generating voice guidance text.
   */
  public void setVoiceGuidanceUnitSystem(CoreUnitSystem voice_guidance_unit_system) {
        // The unit system must be non-null, because its getValue() is read directly to pass the
        // enum's integer to native code.
        nativeSetVoiceGuidanceUnitSystem(getHandle(), voice_guidance_unit_system.getValue());
  }

  /**
   * Cancels current rerouting operation.
   */
  public void cancelRerouting() {
    nativeCancelRerouting(getHandle());
  }

  /**
   * Disables dynamic rerouting functionality.
   */
  public void disableRerouting() {
    nativeDisableRerouting(getHandle());
  }

  /**
   * Enables rerouting with the parameters supplied to the task.
   */
  public CoreTask enableReroutingAsync(CoreReroutingParameters parameters) {
    // A null parameters object is sent as handle 0; the returned CoreTask wraps the native task
    // handle for the pending operation.
    CoreTask result = CoreTask.createCoreTaskFromHandle(nativeEnableReroutingAsync(getHandle(), parameters != null ? parameters.getHandle() : 0));
    return result;
  }

  /**
   * Generates voice guidance.
   */
  public CoreVoiceGuidance generateVoiceGuidance() {
    CoreVoiceGuidance result = CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(nativeGenerateVoiceGuidance(getHandle()));
    return result;
  }

  /**
   * Wraps the raw voice guidance handle. If no listener is registered or its weak reference has
   * been cleared, the wrapper is disposed here so the native object is released. Otherwise the
   * listener receives it and this method does not dispose it.
   */
  protected void onNewVoiceGuidance(long voice_guidance) {
    CoreVoiceGuidance voice_guidance_wrapper = CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(voice_guidance);
    CoreNewVoiceGuidanceCallbackListener listener = mNewVoiceGuidanceCallbackListener != null ? mNewVoiceGuidanceCallbackListener.get() : null;
    if (listener != null) {
      listener.newVoiceGuidance(voice_guidance_wrapper);
    } else if (voice_guidance_wrapper != null) {
      voice_guidance_wrapper.dispose();
    }
  }
  /**
   * Both the status and the error handle are wrapped. With no live listener, each non-null wrapper
   * is disposed; otherwise both go to the listener undisposed.
   */
  protected void onRerouteCompleted(long tracking_status, long error) {
    CoreTrackingStatus tracking_status_wrapper = CoreTrackingStatus.createCoreTrackingStatusFromHandle(tracking_status);
    CoreError error_wrapper = CoreError.createCoreErrorFromHandle(error);
    CoreRerouteCompletedCallbackListener listener = mRerouteCompletedCallbackListener != null ? mRerouteCompletedCallbackListener.get() : null;
    if (listener != null) {
      listener.rerouteCompleted(tracking_status_wrapper, error_wrapper);
    } else {
      if (tracking_status_wrapper != null) {
        tracking_status_wrapper.dispose();
      }
      if (error_wrapper != null) {
        error_wrapper.dispose();
      }
    }
  }
  /**
   * The event carries no payload, so with no live listener there is nothing to release.
   */
  protected void onRerouteStarted() {
    CoreRerouteStartedCallbackListener listener = mRerouteStartedCallbackListener != null ? mRerouteStartedCallbackListener.get() : null;
    if (listener != null) {
      listener.rerouteStarted();
    }
  }
  protected void onSpeechEngineReady(long ready_status) {
    // The ready status arrives as an element reference and follows the same rule: it goes to the
    // live listener, or is disposed if there is none.
    CoreElementReference ready_status_wrapper = CoreElementReference.createCoreElementReferenceFromHandle(ready_status);
    CoreSpeechEngineReadyCallbackListener listener = mSpeechEngineReadyCallbackListener != null ? mSpeechEngineReadyCallbackListener.get() : null;
    if (listener != null) {
      listener.speechEngineReady(ready_status_wrapper);
    } else if (ready_status_wrapper != null) {
      ready_status_wrapper.dispose();
    }
  }
  protected void onTrackingStatusChanged(long tracking_status) {
    CoreTrackingStatus tracking_status_wrapper = CoreTrackingStatus.createCoreTrackingStatusFromHandle(tracking_status);
    CoreTrackingStatusChangedCallbackListener listener = mTrackingStatusChangedCallbackListener != null ? mTrackingStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.trackingStatusChanged(tracking_status_wrapper);
    } else if (tracking_status_wrapper != null) {
      tracking_status_wrapper.dispose();
    }
  }

  /**
   * Sets the call back listener for new voice guidance event.
   */
  public void setNewVoiceGuidanceCallback(CoreNewVoiceGuidanceCallbackListener newVoiceGuidanceCallbackListener) {
    // Any earlier registration is destroyed first, so each event has at most one native callback;
    // passing null therefore only unregisters.
    disposeNewVoiceGuidanceCallback();
    if (newVoiceGuidanceCallbackListener != null) {
      mNewVoiceGuidanceCallbackListener = new WeakReference<>(newVoiceGuidanceCallbackListener);
      // The native side is given this tracker as its listener object, not the Java listener, which
      // is held only through the weak reference.
      mNewVoiceGuidanceCallbackHandle = nativeSetNewVoiceGuidanceCallback(mHandle, this);
    }
  }

  /**
   * Sets the call back listener for reroute completion event.
   */
  public void setRerouteCompletedCallback(CoreRerouteCompletedCallbackListener rerouteCompletedCallbackListener) {
    disposeRerouteCompletedCallback();
    if (rerouteCompletedCallbackListener != null) {
      mRerouteCompletedCallbackListener = new WeakReference<>(rerouteCompletedCallbackListener);
      mRerouteCompletedCallbackHandle = nativeSetRerouteCompletedCallback(mHandle, this);
    }
  }

  /**
   * Sets the call back listener for reroute start event.
   */
  public void setRerouteStartedCallback(CoreRerouteStartedCallbackListener rerouteStartedCallbackListener) {
    disposeRerouteStartedCallback();
    if (rerouteStartedCallbackListener != null) {
      mRerouteStartedCallbackListener = new WeakReference<>(rerouteStartedCallbackListener);
      mRerouteStartedCallbackHandle = nativeSetRerouteStartedCallback(mHandle, this);
    }
  }

  /**
   * Sets the resource provider used by the route tracker.
   *
   * @param resource_provider The resource provider of the type CoreResourceProvider
   */
  @Override
  public void setResourceProvider(CoreResourceProvider resource_provider) {
    // A null provider is passed to native code as handle 0.
    nativeSetResourceProvider(getHandle(), resource_provider != null ? resource_provider.getHandle() : 0);
  }

  /**
   * Sets the call back listener for speech engine ready event.
   */
  public void setSpeechEngineReadyCallback(CoreSpeechEngineReadyCallbackListener speechEngineReadyCallbackListener) {
    disposeSpeechEngineReadyCallback();
    if (speechEngineReadyCallbackListener != null) {
      mSpeechEngineReadyCallbackListener = new WeakReference<>(speechEngineReadyCallbackListener);
      mSpeechEngineReadyCallbackHandle = nativeSetSpeechEngineReadyCallback(mHandle, this);
    }
  }

  /**
   * Sets the call back listener for tracking status changed event.
   */
  public void setTrackingStatusChangedCallback(CoreTrackingStatusChangedCallbackListener trackingStatusChangedCallbackListener) {
    disposeTrackingStatusChangedCallback();
    if (trackingStatusChangedCallbackListener != null) {
      mTrackingStatusChangedCallbackListener = new WeakReference<>(trackingStatusChangedCallbackListener);
      mTrackingStatusChangedCallbackHandle = nativeSetTrackingStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Submits request to switch to next destination.
   */
  public CoreTask switchToNextDestinationAsync() {
    CoreTask result = CoreTask.createCoreTaskFromHandle(nativeSwitchToNextDestinationAsync(getHandle()));
    return result;
  }

  /**
   * Submits request to track location.
   */
  public CoreTask trackLocationAsync(CoreLocation location) {
    // A null location is passed to native code as handle 0.
    CoreTask result = CoreTask.createCoreTaskFromHandle(nativeTrackLocationAsync(getHandle(), location != null ? location.getHandle() : 0));
    return result;
  }

  /**
   * Submits request to update routeresult.
   */
  public CoreTask updateRouteResultAsync(CoreRouteResult route_result,
      int route_index) {
    // A null route result becomes handle 0; route_index is passed through unchecked on the Java
    // side.
    CoreTask result = CoreTask.createCoreTaskFromHandle(nativeUpdateRouteResultAsync(getHandle(), route_result != null ? route_result.getHandle() : 0, route_index));
    return result;
  }

  /**
   * Overridden method, release the memory owned by this object .
   */
  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are printed rather than thrown, and super.finalize runs in every
    // case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteTracker.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Set the handle to the native core object.
   */
  protected void setHandle(long handle) {
    // Only stores the value; it neither destroys nor checks any previous handle.
    mHandle = handle;
  }

  /**
   * Explicitly release the memory owned by this object.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller through, so repeated or concurrent dispose and
    // finalize calls cannot destroy the handle twice.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed before the tracker is destroyed, because each callback destroy call
      // still passes mHandle to native code.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later native calls receive 0 instead of the destroyed tracker's
      // handle.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeNewVoiceGuidanceCallback();
    disposeRerouteCompletedCallback();
    disposeRerouteStartedCallback();
    disposeSpeechEngineReadyCallback();
    disposeTrackingStatusChangedCallback();
  }

  private void disposeNewVoiceGuidanceCallback() {
    // A zero callback handle means nothing is registered, so repeated calls do nothing; otherwise
    // the native callback is destroyed and both fields are cleared. The four methods below follow
    // the same pattern.
    if (mNewVoiceGuidanceCallbackHandle != 0) {
      nativeDestroyRouteTrackerNewVoiceGuidanceCallback(mHandle, mNewVoiceGuidanceCallbackHandle);
      mNewVoiceGuidanceCallbackHandle = 0;
      mNewVoiceGuidanceCallbackListener = null;
    }
  }

  private void disposeRerouteCompletedCallback() {
    if (mRerouteCompletedCallbackHandle != 0) {
      nativeDestroyRouteTrackerRerouteCompletedCallback(mHandle, mRerouteCompletedCallbackHandle);
      mRerouteCompletedCallbackHandle = 0;
      mRerouteCompletedCallbackListener = null;
    }
  }

  private void disposeRerouteStartedCallback() {
    if (mRerouteStartedCallbackHandle != 0) {
      nativeDestroyRouteTrackerRerouteStartedCallback(mHandle, mRerouteStartedCallbackHandle);
      mRerouteStartedCallbackHandle = 0;
      mRerouteStartedCallbackListener = null;
    }
  }

  private void disposeSpeechEngineReadyCallback() {
    if (mSpeechEngineReadyCallbackHandle != 0) {
      nativeDestroyRouteTrackerSpeechEngineReadyCallback(mHandle, mSpeechEngineReadyCallbackHandle);
      mSpeechEngineReadyCallbackHandle = 0;
      mSpeechEngineReadyCallbackListener = null;
    }
  }

  private void disposeTrackingStatusChangedCallback() {
    if (mTrackingStatusChangedCallbackHandle != 0) {
      nativeDestroyRouteTrackerTrackingStatusChangedCallback(mHandle, mTrackingStatusChangedCallbackHandle);
      mTrackingStatusChangedCallbackHandle = 0;
      mTrackingStatusChangedCallbackListener = null;
    }
  }

  static {
    // Runs when the class is loaded, before any of its static native methods can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Every native method takes the tracker handle first; object arguments arrive as their handles,
   * with 0 standing for null.
   */
  private static native void nativeCancelRerouting(long handle);

  private static native long nativeCreateWithRouteResultSkipCoincidentStops(long route_result_handle,
      int route_index,
      boolean skip_coincident_stops);

  protected static native void nativeDestroy(long handle);

  private static native void nativeDisableRerouting(long handle);

  private static native long nativeEnableReroutingAsync(long handle,
      long parameters_handle);

  private static native long nativeGenerateVoiceGuidance(long handle);

  private static native boolean nativeGetIsReroutingEnabled(long handle);

  private static native boolean nativeGetSkipCoincidentStops(long handle);

  private static native long nativeGetTrackingStatus(long handle);

  private static native int nativeGetVoiceGuidanceUnitSystem(long handle);

  /**
   * Each set method returns a callback handle, which must later be passed together with the
   * tracker handle to the matching destroy method.
   */
  private static native long nativeSetNewVoiceGuidanceCallback(long handle, Object listener);

  private static native void nativeDestroyRouteTrackerNewVoiceGuidanceCallback(long handle, long callback_handle);

  private static native long nativeSetRerouteCompletedCallback(long handle, Object listener);

  private static native void nativeDestroyRouteTrackerRerouteCompletedCallback(long handle, long callback_handle);

  private static native long nativeSetRerouteStartedCallback(long handle, Object listener);

  private static native void nativeDestroyRouteTrackerRerouteStartedCallback(long handle, long callback_handle);

  private static native void nativeSetResourceProvider(long handle, long resource_provider_handle);

  private static native long nativeSetSpeechEngineReadyCallback(long handle, Object listener);

  private static native void nativeDestroyRouteTrackerSpeechEngineReadyCallback(long handle, long callback_handle);

  private static native long nativeSetTrackingStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyRouteTrackerTrackingStatusChangedCallback(long handle, long callback_handle);

  private static native void nativeSetVoiceGuidanceUnitSystem(long handle, int unit_system);

  /**
   * Async natives return a task handle, which the Java side wraps with
   * CoreTask.createCoreTaskFromHandle.
   */
  private static native long nativeSwitchToNextDestinationAsync(long handle);

  private static native long nativeTrackLocationAsync(long handle, long location_handle);

  private static native long nativeUpdateRouteResultAsync(long handle,
      long route_result_handle,
      int route_index);
}
