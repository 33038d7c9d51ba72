/*
 * Wraps a native job reached through a long handle and exposes its status, progress, messages,
 * error, JSON form and start, pause and cancel controls, each by passing the handle to a static
 * native method. The static factories turn a handle into the wrapper subclass that matches the
 * native job type. Listeners for job-done, message, progress, request and status events are held
 * through weak references, and each registration also keeps a native callback handle. The native
 * side calls back into the protected on* methods of this instance. Dispose, or the finalizer as a
 * fallback, removes every callback registration and then destroys the native job at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreJob implements CoreInstanceId, CoreJSONSerializable, CoreRemoteResource, CoreRequestable
{
  // A flag to indicate if this Java wrapper has had dispose called on it.
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native pointer for the job. Zero means there is no native object, either because none was set
   * yet or because the wrapper has been disposed. Subclass factories fill it in through setHandle.
   */
  protected long mHandle;

  static
  {
    // Runs when the class is first loaded, so the runtime environment is initialized before any
    // native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Each handle and weak reference pair below describes one event registration: the native
   * callback handle, which is zero when nothing is registered, and the Java listener. Because the
   * reference is weak, this wrapper does not keep a listener alive, and a listener reclaimed by
   * the garbage collector silently stops receiving events.
   */
  private long mJobDoneCallbackHandle;
  private WeakReference<CoreJobDoneCallbackListener> mJobDoneCallbackListener;
  private long mMessageAddedCallbackHandle;
  private WeakReference<CoreMessageAddedCallbackListener> mMessageAddedCallbackListener;
  private long mProgressChangedCallbackHandle;
  private WeakReference<CoreProgressChangedCallbackListener> mProgressChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mStatusChangedCallbackHandle;
  private WeakReference<CoreJobStatusChangedCallbackListener> mStatusChangedCallbackListener;

  /**
   * Cached native instance id. It is null until getInstanceId first runs, and volatile so a value
   * set on one thread is visible on others.
   */
  private volatile Long mInstanceId;

  /**
   * Reads the native job type from the handle and delegates to the matching subclass factory, so
   * the caller gets the concrete wrapper type. For example, native type 8 maps to
   * DOWNLOADPREPLANNEDOFFLINEMAPJOB and produces a CoreDownloadPreplannedOfflineMapJob. A zero
   * handle returns null. UNKNOWN reaches the default branch and throws
   * UnsupportedOperationException, and an integer outside -1 to 9 already throws inside
   * CoreJobType.fromValue.
   */
  public static CoreJob createFromHandle(long handle)
  {
    CoreJob result = null;
    if (handle!=0)
    {
      CoreJobType type = CoreJobType.fromValue(CoreJob.nativeGetObjectType(handle));
      switch (type)
      {
      
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          result = CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(handle);
          break;
      
        case ESTIMATETILECACHESIZEJOB:
          result = CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(handle);
          break;
      
        case EXPORTTILECACHEJOB:
          result = CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(handle);
          break;
      
        case EXPORTVECTORTILESJOB:
          result = CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(handle);
          break;
      
        case GENERATEGEODATABASEJOB:
          result = CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(handle);
          break;
      
        case GENERATEOFFLINEMAPJOB:
          result = CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(handle);
          break;
      
        case GEOPROCESSINGJOB:
          result = CoreGeoprocessingJob.createCoreGeoprocessingJobFromHandle(handle);
          break;
      
        case OFFLINEMAPSYNCJOB:
          result = CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(handle);
          break;
      
        case SYNCGEODATABASEJOB:
          result = CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(handle);
          break;
      
        case UTILITYNETWORKVALIDATIONJOB:
          result = CoreUtilityNetworkValidationJob.createCoreUtilityNetworkValidationJobFromHandle(handle);
          break;
      
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * Builds a plain CoreJob around the handle whatever the native job type is, unlike
   * createFromHandle. A zero handle returns null. The wrapper takes over the handle, so dispose or
   * finalization will destroy that native job.
   */
  public static CoreJob createCoreJobFromHandle(long handle)
  {
    CoreJob result = null;
    if (handle!=0)
    {
      result = new CoreJob();
      if (result.mHandle!=0)
      {
        CoreJob.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreJob()
  {
    
  }

  public long getHandle()
  {
    return mHandle;
  }

  public CoreError getError()
  {
    return CoreError.createCoreErrorFromHandle(CoreJob.nativeGetError(getHandle()));
  }

  @Override
  public Long getInstanceId()
  {
    // The id is fetched from native code on first use and cached, so later calls skip the native
    // call.
    if (mInstanceId==null)
    {
      mInstanceId = new Long(CoreJob.nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreArray getMessages()
  {
    return CoreArray.createFromHandle(CoreJob.nativeGetMessages(getHandle()));
  }

  public CoreJobType getObjectType()
  {
    return CoreJobType.fromValue(CoreJob.nativeGetObjectType(getHandle()));
  }

  public int getProgress()
  {
    return CoreJob.nativeGetProgress(getHandle());
  }

  /**
   * The native side returns UTF-8 bytes, and null bytes give a null id rather than an empty
   * string. UTF-8 is supported on every Java platform, but the checked exception still has to be
   * handled, so it is wrapped in ArcGISRuntimeException.
   */
  public String getServerJobId()
  {
    String retVal= null;
    byte[] byteArray = CoreJob.nativeGetServerJobId(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreServicePollingDelay getServicePollingDelay()
  {
    return CoreServicePollingDelay.fromValue(CoreJob.nativeGetServicePollingDelay(getHandle()));
  }

  /**
   * A null argument throws NullPointerException from getValue before anything reaches native code.
   */
  public void setServicePollingDelay(CoreServicePollingDelay service_polling_delay)
  {
    CoreJob.nativeSetServicePollingDelay(getHandle(), service_polling_delay.getValue());
  }

  public CoreJobStatus getStatus()
  {
    // CoreJobStatus.fromValue throws UnsupportedOperationException if the native code falls
    // outside 0 to 5.
    return CoreJobStatus.fromValue(CoreJob.nativeGetStatus(getHandle()));
  }

  @Override
  public CoreDictionary getUnknownJSON()
  {
    return CoreDictionary.createCoreDictionaryFromHandle(CoreJob.nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON()
  {
    return CoreDictionary.createCoreDictionaryFromHandle(CoreJob.nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Returns a wrapper for the native task that carries out the asynchronous cancel. The job itself
   * is not disposed.
   */
  public CoreTask cancelAsync()
  {
    return CoreTask.createCoreTaskFromHandle(CoreJob.nativeCancelAsync(getHandle()));
  }

  public CoreTask checkStatusAsync()
  {
    return CoreTask.createCoreTaskFromHandle(CoreJob.nativeCheckStatusAsync(getHandle()));
  }

  /**
   * Parses the JSON natively and goes through createFromHandle, so the result has the subclass
   * that matches the job type described in the JSON. A zero handle from parsing gives null.
   */
  public static CoreJob fromJSON(String JSON)
  {
    return createFromHandle(CoreJob.nativeFromJSON(JSON));
  }

  /**
   * Called from native code when the job finishes. Nothing happens if no listener was set or if
   * the weakly held listener has already been collected.
   */
  protected void onJobDone()
  {
    CoreJobDoneCallbackListener listener = (mJobDoneCallbackListener!=null) ? mJobDoneCallbackListener.get() : null;
    if (listener != null)
    {
      listener.jobDone();
    }
   
  }

  /**
   * The native message is wrapped first. If a listener exists, it receives the wrapper and this
   * method does not dispose it. Otherwise the wrapper is disposed here, which releases the native
   * message at once instead of leaving it to the finalizer.
   */
  protected void onMessageAdded(long message)
  {
    CoreJobMessage message_wrapper = CoreJobMessage.createCoreJobMessageFromHandle(message);

    CoreMessageAddedCallbackListener listener = (mMessageAddedCallbackListener!=null) ? mMessageAddedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.messageAdded(message_wrapper);
    }
    else
    {
      if (message_wrapper != null)
      {
        message_wrapper.dispose();
      }
    }
  }

  protected void onProgressChanged()
  {
    CoreProgressChangedCallbackListener listener = (mProgressChangedCallbackListener!=null) ? mProgressChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.progressChanged();
    }
   
  }

  /**
   * Follows the same pattern as onMessageAdded: a live listener receives the request wrapper
   * undisposed, and with no listener the wrapper is disposed immediately.
   */
  protected void onRequestRequired(long request)
  {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener!=null) ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null)
    {
      listener.requestRequired(request_wrapper);
    }
    else
    {
      if (request_wrapper != null)
      {
        request_wrapper.dispose();
      }
    }
  }

  /**
   * The raw integer is converted only when a listener exists, and CoreJobStatus.fromValue throws
   * for a code outside 0 to 5.
   */
  protected void onStatusChanged(int status)
  {
    CoreJobStatusChangedCallbackListener listener = (mStatusChangedCallbackListener!=null) ? mStatusChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.statusChanged(CoreJobStatus.fromValue(status));
    }
   
  }

  public boolean pause()
  {
    return CoreJob.nativePause(getHandle());
  }

  /**
   * Any existing registration is destroyed first, so calling this again replaces the earlier
   * listener, and passing null only unregisters. Native code receives this wrapper, not the
   * listener, and reaches the listener through onJobDone and the weak reference. The returned
   * handle is stored so the registration can be destroyed later.
   */
  public void setJobDoneCallback(CoreJobDoneCallbackListener jobDoneCallbackListener)
  {
    disposeJobDoneCallback();
    if (jobDoneCallbackListener!=null)
    {
      mJobDoneCallbackListener = new WeakReference<>(jobDoneCallbackListener);
      mJobDoneCallbackHandle = CoreJob.nativeSetJobDoneCallback(mHandle, this);
    }
  }

  /**
   * Uses the same replace-then-register steps as setJobDoneCallback. Events arrive through
   * onMessageAdded.
   */
  public void setMessageAddedCallback(CoreMessageAddedCallbackListener messageAddedCallbackListener)
  {
    disposeMessageAddedCallback();
    if (messageAddedCallbackListener!=null)
    {
      mMessageAddedCallbackListener = new WeakReference<>(messageAddedCallbackListener);
      mMessageAddedCallbackHandle = CoreJob.nativeSetMessageAddedCallback(mHandle, this);
    }
  }

  /**
   * Uses the same replace-then-register steps as setJobDoneCallback. Events arrive through
   * onProgressChanged.
   */
  public void setProgressChangedCallback(CoreProgressChangedCallbackListener progressChangedCallbackListener)
  {
    disposeProgressChangedCallback();
    if (progressChangedCallbackListener!=null)
    {
      mProgressChangedCallbackListener = new WeakReference<>(progressChangedCallbackListener);
      mProgressChangedCallbackHandle = CoreJob.nativeSetProgressChangedCallback(mHandle, this);
    }
  }

  /**
   * Uses the same replace-then-register steps as setJobDoneCallback. Events arrive through
   * onRequestRequired.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
  {
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener!=null)
    {
      mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = CoreJob.nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Uses the same replace-then-register steps as setJobDoneCallback. Events arrive through
   * onStatusChanged with the integer code converted to CoreJobStatus.
   */
  public void setStatusChangedCallback(CoreJobStatusChangedCallbackListener statusChangedCallbackListener)
  {
    disposeStatusChangedCallback();
    if (statusChangedCallbackListener!=null)
    {
      mStatusChangedCallbackListener = new WeakReference<>(statusChangedCallbackListener);
      mStatusChangedCallbackHandle = CoreJob.nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  public boolean start()
  {
    return CoreJob.nativeStart(getHandle());
  }

  @Override
  public String toJSON()
  {
    String retVal= null;
    // Uses the same UTF-8 conversion as getServerJobId. Null bytes from native code give a null
    // string.
    byte[] byteArray = CoreJob.nativeToJSON(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Fallback for a wrapper that was never disposed explicitly. Any exception is printed and
   * swallowed, so super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      // ignore errors at this point, as this process is just garbage collecting.
      System.err.println("Error - exception thrown in finalizer of CoreJob.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Only overwrites the field. It does not destroy a native object the field held before.
   */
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
    // compareAndSet lets only the first of dispose and finalize through, so the native job is
    // destroyed at most once, even if both run or dispose is called twice.
    if (mDisposed.compareAndSet(false, true))
    {
      // Callbacks are removed while mHandle is still set, because each native destroy call takes
      // the job handle. Doing this after setHandle(0) would pass a zero handle.
      disposeCallbacks();
      if (this.getHandle()!=0)
      {
        CoreJob.nativeDestroy(this.getHandle());
      }
      // After this, getters pass 0 to native code, and the callback setters register against a
      // zero handle.
      setHandle(0);
    }
  }

  private void disposeCallbacks()
  {
    disposeJobDoneCallback();
    disposeMessageAddedCallback();
    disposeProgressChangedCallback();
    disposeRequestRequiredCallback();
    disposeStatusChangedCallback();
  }

  /**
   * Does nothing when no callback is registered. Otherwise it releases the native registration,
   * zeroes the handle and drops the listener reference, so the slot reads as empty for the next
   * setter.
   */
  private void disposeJobDoneCallback()
  {
    if (mJobDoneCallbackHandle != 0)
    {
      nativeDestroyJobJobDoneCallback(mHandle, mJobDoneCallbackHandle);
      mJobDoneCallbackHandle = 0;
      mJobDoneCallbackListener = null;
    }
  }

  private void disposeMessageAddedCallback()
  {
    if (mMessageAddedCallbackHandle != 0)
    {
      nativeDestroyJobMessageAddedCallback(mHandle, mMessageAddedCallbackHandle);
      mMessageAddedCallbackHandle = 0;
      mMessageAddedCallbackListener = null;
    }
  }

  private void disposeProgressChangedCallback()
  {
    if (mProgressChangedCallbackHandle != 0)
    {
      nativeDestroyJobProgressChangedCallback(mHandle, mProgressChangedCallbackHandle);
      mProgressChangedCallbackHandle = 0;
      mProgressChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroyJobRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback()
  {
    if (mStatusChangedCallbackHandle != 0)
    {
      nativeDestroyJobStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCancelAsync(long handle);

  private static native long nativeCheckStatusAsync(long handle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeFromJSON(String JSON);

  private static native long nativeGetError(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetMessages(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native int nativeGetProgress(long handle);

  private static native byte[] nativeGetServerJobId(long handle);

  private static native int nativeGetServicePollingDelay(long handle);

  private static native int nativeGetStatus(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native boolean nativePause(long handle);

  /**
   * Receives this wrapper as the object to call back. The returned long is the registration handle
   * that the matching destroy method needs.
   */
  private static native long nativeSetJobDoneCallback(long handle, Object listener);

  private static native void nativeDestroyJobJobDoneCallback(long handle, long callbackHandle);

  private static native long nativeSetMessageAddedCallback(long handle, Object listener);

  private static native void nativeDestroyJobMessageAddedCallback(long handle, long callbackHandle);

  private static native long nativeSetProgressChangedCallback(long handle, Object listener);

  private static native void nativeDestroyJobProgressChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyJobRequestRequiredCallback(long handle, long callbackHandle);

  private static native void nativeSetServicePollingDelay(long handle, int service_polling_delay);

  private static native long nativeSetStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyJobStatusChangedCallback(long handle, long callbackHandle);

  private static native boolean nativeStart(long handle);

  private static native byte[] nativeToJSON(long handle);
}
