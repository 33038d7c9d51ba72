package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native Arcade expression handle, which is freed at most once, either by dispose() or by
 * the finalizer.
 */
public class CoreArcadeExpression implements CoreJSONSerializable {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native handle to the underlying native object.
     */
    protected long mHandle;

    private final AtomicBoolean _disposed = new AtomicBoolean(false);

    /**
     * Creates an instance of the CoreArcadeExpression wrapper from the native handle.
     */
    public static CoreArcadeExpression createCoreArcadeExpressionFromHandle(long handle) {
        CoreArcadeExpression result = null;
        // A zero handle yields null rather than a wrapper.
        if (handle != 0) {
            result = new CoreArcadeExpression();

            //This handle is not needed since the setHandle call overwrites it
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreArcadeExpression(){
    }

    /**
     * Creates an Arcade expression from only a string expression without naming information and without a specified return type.
     *
     * @param expression The string expression.
     */
    public CoreArcadeExpression(String expression) {
        super();

        setHandle(nativeCreateWithExpression(expression));
    }

    /**
     * Creates an Arcade expression with a string expression and naming information.
     *
     * @param expression The string expression.
     * @param title The title for the expression.
     * @param name The name for the expression.
     */
    public CoreArcadeExpression(String expression, String title, String name) {
        super();

        // Strings are passed to native code as they are, including null.
        setHandle(nativeCreateWithExpressionAndNamingInfo(expression, title, name));
    }

    /**
     * Creates an Arcade expression with a string expression, naming information, and a specified return type.
     *
     * @param expression The string expression.
     * @param title The title for the expression.
     * @param name The name for the expression.
     * @param return_type The return type for the expression.
     */
    public CoreArcadeExpression(String expression, String title, String name, CoreArcadeExpressionReturnType return_type) {
        super();

        // A null return_type throws NullPointerException before the native object is created.
        setHandle(nativeCreateWithExpressionAndReturnType(expression,
        	title,
        	name,
        	return_type.getValue()));
    }

    /**
     * Get the handle to the underlying native object.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The expression.
     */
    public String getExpression() {
	String retVal = null;
	byte[] byteArray = nativeGetExpression(getHandle());
	// Null bytes from native code give a null expression, not an empty string.
	if (byteArray != null) {
		try {
			retVal = new String(byteArray, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run. It
			// only turns the checked exception into an unchecked one.
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
			ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null, e);
		}
	}

	return retVal;
    }

	private static native byte[] nativeGetExpression(long handle);

    /**
     * The expression's name.
     */
    public String getName() {
	String retVal = null;
	byte[] byteArray = nativeGetName(getHandle());
	// Null bytes give a null name. Otherwise the bytes are decoded as UTF-8.
	if (byteArray != null) {
		try {
			retVal = new String(byteArray, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
			ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null, e);
		}
	}

	return retVal;
    }

	private static native byte[] nativeGetName(long handle);

    /**
     * The return type specified on the Arcade expression.
     */
    public CoreArcadeExpressionReturnType getReturnType() {
return CoreArcadeExpressionReturnType.fromValue(
	nativeGetReturnType(getHandle()));
    }

	private static native int nativeGetReturnType(long handle);

    /**
     * The expression's title.
     */
    public String getTitle() {
	String retVal = null;
	byte[] byteArray = nativeGetTitle(getHandle());
	// Null bytes give a null title. Otherwise the bytes are decoded as UTF-8.
	if (byteArray != null) {
		try {
			retVal = new String(byteArray, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
			ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null, e);
		}
	}

	return retVal;
    }

	private static native byte[] nativeGetTitle(long handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreDictionary getUnknownJSON() {
return CoreDictionary.createCoreDictionaryFromHandle(
	nativeGetUnknownJSON(getHandle()));
    }

	private static native long nativeGetUnknownJSON(long handle);

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreDictionary getUnsupportedJSON() {
return CoreDictionary.createCoreDictionaryFromHandle(
	nativeGetUnsupportedJSON(getHandle()));
    }

	private static native long nativeGetUnsupportedJSON(long handle);

    /**
     * Compares this expression to another expression.
     *
     * @param other The other expression.
     */
    public boolean equals(CoreArcadeExpression other) {
// This overloads Object.equals rather than overriding it, so hash-based collections still compare
// by identity. A null other is sent as handle 0.
return 
	nativeEquals(getHandle(),
	(other != null ? other.getHandle() : 0));
    }

	private static native boolean nativeEquals(long handle, long other);

    /**
     * Creates an expression from a JSON string.
     *
     * @param JSON The JSON string.
     */
    public static CoreArcadeExpression fromJSON(String JSON) {
// Returns null when native code gives back handle 0, because the factory maps 0 to null.
return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(
	nativeFromJSON(JSON));
    }

	private static native long nativeFromJSON(String JSON);

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON() {
	String retVal = null;
	byte[] byteArray = nativeToJSON(getHandle());
	// Null bytes give a null JSON string, not an empty one.
	if (byteArray != null) {
		try {
			retVal = new String(byteArray, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
			ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null, e);
		}
	}

	return retVal;
    }

	private static native byte[] nativeToJSON(long handle);

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
    	try {
    		// Disposal errors are logged and swallowed, and super.finalize() runs in every case.
    		disposeInner();
        }catch(Exception e){
            System.err.println("Error - exception thrown in finalizer of CoreArcadeExpression.\n"+ e.getMessage());
            e.printStackTrace();
        }finally {
        	super.finalize();
        }
    }

	/**
	 * Set the handle of the CoreArcadeExpression. This will replace the existing handle.
	 * It is used when returning native objects from native methods.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Disposes of the CoreArcadeExpression.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Disposes of the CoreArcadeExpression. This can be called directly from the finalizer, or indirectly from dispose()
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

	private static native long nativeCreateWithExpression(String expression);

	private static native long nativeCreateWithExpressionAndNamingInfo(String expression, String title, String name);

	private static native long nativeCreateWithExpressionAndReturnType(String expression, String title, String name, int return_type);

};
