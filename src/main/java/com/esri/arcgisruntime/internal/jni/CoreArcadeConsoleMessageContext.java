package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native handle, which is freed at most once, either by dispose() or by the finalizer.
 */
public class CoreArcadeConsoleMessageContext {

    static {
        // Runs before any static native method of this class can be called, so the runtime is
        // initialised before the first native call.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native handle to the underlying native object.
     */
    protected long mHandle;

    /**
     * Ensures the handle is destroyed at most once, even if dispose() and the finalizer race.
     */
    private final AtomicBoolean _disposed = new AtomicBoolean(false);

    /**
     * Creates an instance of the CoreArcadeConsoleMessageContext wrapper from the native handle.
     */
    public static CoreArcadeConsoleMessageContext createCoreArcadeConsoleMessageContextFromHandle(long handle) {
        CoreArcadeConsoleMessageContext result = null;
        // A zero handle yields null rather than a wrapper around no native object.
        if (handle != 0) {
            result = new CoreArcadeConsoleMessageContext();

            //This handle is not needed since the setHandle call overwrites it
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreArcadeConsoleMessageContext(){
    }

    /**
     * Get the handle to the underlying native object.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * Information associated with the console message.
     */
    public CoreDictionary getInformation() {
return CoreDictionary.createCoreDictionaryFromHandle(
	nativeGetInformation(getHandle()));
    }

	private static native long nativeGetInformation(long handle);

    /**
     * The Arcade profile used in the evaluation.
     */
    public CoreArcadeProfile getProfile() {
return CoreArcadeProfile.fromValue(
	nativeGetProfile(getHandle()));
    }

	private static native int nativeGetProfile(long handle);

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
    	// Errors from disposal are logged and swallowed so that finalization continues.
    	// super.finalize() runs in every case.
    	try {
    		disposeInner();
        }catch(Exception e){
            System.err.println("Error - exception thrown in finalizer of CoreArcadeConsoleMessageContext.\n"+ e.getMessage());
            e.printStackTrace();
        }finally {
        	super.finalize();
        }
    }

	/**
	 * Set the handle of the CoreArcadeConsoleMessageContext. This will replace the existing handle.
	 * It is used when returning native objects from native methods.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Disposes of the CoreArcadeConsoleMessageContext.
	 */
	public void dispose() {
		// Calling this again is a no-op, and a later finalizer run does nothing.
		disposeInner();
	}

	/**
	 * Disposes of the CoreArcadeConsoleMessageContext. This can be called directly from the finalizer, or indirectly from dispose()
	 */
	private void disposeInner() {
		//Protect against two call paths disposing at the same time - application call & finalizer call
		if (_disposed.compareAndSet(false, true)) {
			// A zero handle means there is no native object to free.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After disposal, getters pass handle 0 to native code.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

};
