/*
 * Wraps a native resource provider and routes its requests for resource strings to a Java
 * listener. setGetResourceStringCallback registers this object with native code, which then calls
 * onGetResourceString. That method wraps the native parameter array and resource reference,
 * decodes the two identifiers as UTF-8 and hands everything to the listener. The listener is held
 * only weakly, so the caller must keep it reachable. Disposal removes the callback registration
 * before destroying the native provider, and each happens at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

  public class CoreResourceProvider {

    
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreResourceProvider(){ setHandle(nativeCreate()); }

    static
    {
      ArcGISRuntimeEnvironment.initialize();
    }

  public long getHandle() {
    return mHandle;
  }

/**
 * Any earlier registration is removed first, so at most one native callback exists; passing null
 * only clears it.
 */
public void setGetResourceStringCallback(CoreGetResourceStringCallbackListener get_resource_string_callback_listener) {
    disposeGetResourceStringCallback();
    if (get_resource_string_callback_listener != null) {
      // Once the listener is garbage collected, callbacks still arrive but only release their
      // arguments.
      mGetResourceStringCallbackListener = new WeakReference<CoreGetResourceStringCallbackListener>(get_resource_string_callback_listener);
      // Passing this lets native code call back onGetResourceString; the returned handle is kept
      // so the callback can be removed later.
      mGetResourceStringCallbackHandle = nativeSetGetResourceStringCallback(getHandle(),this);
    }
  }

@SuppressWarnings("unused")
public static CoreResourceProvider createCoreResourceProviderFromHandle(long handle) {
      CoreResourceProvider result = null;
      if (handle != 0)
      {
        result = new CoreResourceProvider();
        if (result.getHandle() != 0)
        {
          // The public constructor here calls nativeCreate, so this destroys that new native
          // provider before the wrapper adopts the given handle.
          CoreResourceProvider.nativeDestroy(result.getHandle());
        }
        result.setHandle(handle);
      }
      return result;
    }

// Called from native code.
@SuppressWarnings("unused")
protected void onGetResourceString(byte[] language_id, byte[] compound_id, long parameters, long resource) {
    // Obtain weak reference to listener
	CoreArray parameters_wrapper = CoreArray.createFromHandle(parameters);
	CoreElementReference resource_wrapper = CoreElementReference.createCoreElementReferenceFromHandle(resource);
    // The wrappers are built before the listener check so the else branch can dispose them when no
    // listener remains.
    CoreGetResourceStringCallbackListener listener = (mGetResourceStringCallbackListener != null ? mGetResourceStringCallbackListener.get() : null);
    // Call listener (if it still exists)
    if (listener != null) {
      String language_idStr = "";
	  try {
        language_idStr = new String(language_id, "UTF-8");
	  } catch (UnsupportedEncodingException e) {
	    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	  }
      String compound_idStr = "";
	  try {
        compound_idStr = new String(compound_id, "UTF-8");
	  } catch (UnsupportedEncodingException e) {
	    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	  }
      // The wrappers are not disposed on this path; they go to the listener as they are.
      listener.getResourceString(language_idStr,compound_idStr,parameters_wrapper,resource_wrapper);
    } else {
      // With no listener nothing else uses the wrappers, so they are released right away.
      if (parameters_wrapper != null)
      {
        parameters_wrapper.dispose();
      }
      if (resource_wrapper != null)
      {
        resource_wrapper.dispose();
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreResourceProvider.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

   protected void setHandle(long handle)
   {
     mHandle = handle;
   }

   public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // Call native dispose only once.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks go first because removing them needs the provider handle, which the next step
      // destroys and zeroes.
      disposeCallbacks();
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private void disposeCallbacks() {
    disposeGetResourceStringCallback();
  }

	private long mGetResourceStringCallbackHandle;
	private WeakReference<CoreGetResourceStringCallbackListener> mGetResourceStringCallbackListener;
	
    private static native long nativeCreate();

    protected static native void nativeDestroy(long handle);



  private static native long nativeSetGetResourceStringCallback(long handle, Object resource_provider);


  private void disposeGetResourceStringCallback() {
    // A 0 callback handle means nothing is registered, so repeated calls do nothing.
    if (mGetResourceStringCallbackHandle != 0)
    {
      nativeDestroyResourceProviderGetResourceStringCallback(getHandle(), mGetResourceStringCallbackHandle);
      mGetResourceStringCallbackHandle = 0;
      mGetResourceStringCallbackListener = null;
    }
  }




  private static native void nativeDestroyResourceProviderGetResourceStringCallback(long handle, long callback_handle);
}
