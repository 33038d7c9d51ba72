package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines a popup element that can be displayed within a popup.
 * CorePopupElement is subclassed by elements such as CoreFieldsPopupElement or CoreTextPopupElement. 
*/
public class CorePopupElement implements CoreJSONSerializable {

    static {
        // Runs when the class is first loaded, so the runtime is set up before any native method
        // of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    /**
     * Makes sure nativeDestroy runs at most once, even if dispose() and the finalizer both run or
     * race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected static native void nativeDestroy(long handle);

    /**
     * Returns null for handle 0. Otherwise it asks the peer for its type and builds the matching
     * subclass wrapper, which then owns the handle. Unlike createCorePopupElementFromHandle, this
     * never returns a bare CorePopupElement.
     */
    public static CorePopupElement createFromHandle(long handle) {

        CorePopupElement result = null;

        if (handle != 0) {

            // fromValue throws UnsupportedOperationException for a code with no enum constant, so
            // such a handle is never wrapped.
            CorePopupElementType type = CorePopupElementType.fromValue(nativeGetObjectType(handle));

            switch (type)
            {
                case ATTACHMENTSPOPUPELEMENT:
                    result = CoreAttachmentsPopupElement.createCoreAttachmentsPopupElementFromHandle(handle);
                    break;
                case EXPRESSIONPOPUPELEMENT:
                    result = CoreExpressionPopupElement.createCoreExpressionPopupElementFromHandle(handle);
                    break;
                case FIELDSPOPUPELEMENT:
                    result = CoreFieldsPopupElement.createCoreFieldsPopupElementFromHandle(handle);
                    break;
                case MEDIAPOPUPELEMENT:
                    result = CoreMediaPopupElement.createCoreMediaPopupElementFromHandle(handle);
                    break;
                case RELATIONSHIPPOPUPELEMENT:
                    result = CoreRelationshipPopupElement.createCoreRelationshipPopupElementFromHandle(handle);
                    break;
                case TEXTPOPUPELEMENT:
                    result = CoreTextPopupElement.createCoreTextPopupElementFromHandle(handle);
                    break;
                case UNSUPPORTEDPOPUPELEMENT:
                    result = CoreUnsupportedPopupElement.createCoreUnsupportedPopupElementFromHandle(handle);
                    break;
                default:
                    // Reached for UNKNOWN and for any constant added to CorePopupElementType
                    // without a case here.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }  


    /**
     * Wraps the handle as the base class without checking its type. Returns null for handle 0.
     */
    public static CorePopupElement createCorePopupElementFromHandle(long handle) {
        CorePopupElement result = null;
        if (handle != 0) {
            result = new CorePopupElement();

            // The protected constructor leaves mHandle at 0, so this only releases a peer that a
            // constructor had already created before the handle is replaced.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            // From here the wrapper owns the handle and destroys it on dispose() or finalization.
            result.setHandle(handle);
        }
        return result;
    }



    protected CorePopupElement() {
    }

    //Method to get internal handle of this Objects Peer
    public long getHandle() {
        return mHandle;
    }


    /**
     * Returns true if an expression in the element has been evaluated. 
     */
	private static native boolean nativeGetIsEvaluated(long handle);

    /**
     * Returns true if an expression in the element has been evaluated. 
     */
    public boolean getIsEvaluated() {
        return nativeGetIsEvaluated(getHandle());
    }

    /**
     * Get the CorePopupElementType enum value of the JNI peer object
     */
    private static native int nativeGetObjectType(long handle);

    /**
     * Get the CorePopupElementType enum value of this object.
     */
    public CorePopupElementType getObjectType() {
        return CorePopupElementType.fromValue(nativeGetObjectType(getHandle()));
    }

	/**
     * Unknown JSON data stored in CorePopupElement.
     */
	private static native long nativeGetUnknownJSON(long handle);

    /**
     * Unknown JSON data stored in CorePopupElement.
     */
	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	/**
     * Unsupported JSON.
     */
	private static native long nativeGetUnsupportedJSON(long handle);

    /**
     * Unsupported JSON.
     */
	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	/**
     *Construct a CorePopupElement from the input JSON.
     */
	private static native long nativeFromJSON(String json);

    /**
     *Construct a CorePopupElement from the input JSON.
     */
    public static CorePopupElement fromJSON(String JSON) {
        // A handle of 0 from the native parser comes back as null; anything else goes through the
        // type dispatch above.
        return createFromHandle(nativeFromJSON(JSON));
    }

    /**
     *Serialize a CoreJSONSerializable object to JSON.
     */
	private static native byte[] nativeToJSON(long handle);

    /**
     *Serialize a CoreJSONSerializable object to JSON.
     */
    @Override
    public String toJSON() {
        String retVal = null;
        // A null byte array gives a null string. The bytes are decoded as UTF-8, which every Java
        // platform must support, so the catch below is not expected to run.
        byte[] byteArray = nativeToJSON(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    @Override
    protected void finalize() throws Throwable {
        // Errors during disposal are logged and never rethrown, and super.finalize() always runs.
        try {
            // call our cleanup destroy JNI method
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupElement.\n"+e.getMessage());
            e.printStackTrace();

        } finally {
            // call the finalize of the parent object
            super.finalize();
        }
    }

    //Method for boxing objects to set handle
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /***
    * Releases the native handle of this object.
    */
    public void dispose() {
        disposeInner();
    }

    /**
     * Only the first caller releases the peer. Afterwards the handle reads 0, so later native
     * calls get 0 instead of a freed handle.
     */
    private void disposeInner() {
        if(mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
