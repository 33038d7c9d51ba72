/*
 * Wraps a native association between two utility elements, built either from an existing handle or
 * from an association type and a pair of elements. The three public constructors differ only in
 * the extra value passed to native code, a fraction along an edge or a containment-visibility
 * flag, or neither. Getters pass the stored handle to static native methods and wrap results as
 * enums, elements, geometry or a GUID. The handle is released at most once by dispose or the
 * finalizer, and the static initializer runs ArcGISRuntimeEnvironment.initialize() first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssociation {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle gives null; otherwise the wrapper takes ownership of the handle.
     */
    public static CoreUtilityAssociation createCoreUtilityAssociationFromHandle(long handle) {
        CoreUtilityAssociation result = null;
        if(handle != 0) {
            result = new CoreUtilityAssociation();

            if(result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Leaves mHandle at 0 for the factory to fill in.
     */
    protected CoreUtilityAssociation() {
    }


    /**
     * The type is sent as its int code, and a null element is sent as handle 0; a null
     * association_type throws NullPointerException before any native call is made.
     */
    public CoreUtilityAssociation(CoreUtilityAssociationType association_type,CoreUtilityElement from_element,CoreUtilityElement to_element, double fraction_along_edge) {
        setHandle(nativeCreateWithFractionAlongEdge(association_type.getValue(),from_element != null?from_element.getHandle():0,to_element != null?to_element.getHandle():0,fraction_along_edge));

    }

    /**
     * Same argument mapping as the fraction variant, but passes the containment-visibility flag
     * instead.
     */
    public CoreUtilityAssociation(CoreUtilityAssociationType association_type,CoreUtilityElement from_element,CoreUtilityElement to_element, boolean contain_visibility) {
        setHandle(nativeCreateWithContainmentVisibility(association_type.getValue(),from_element != null?from_element.getHandle():0,to_element != null?to_element.getHandle():0,contain_visibility));

    }
    /**
     * Builds the association from the type and the two elements alone, each null element becoming
     * handle 0.
     */
    public CoreUtilityAssociation(CoreUtilityAssociationType association_type,CoreUtilityElement from_element,CoreUtilityElement to_element ) {
        setHandle(nativeCreateWithAssociationTypeAndElements(association_type.getValue(),from_element != null?from_element.getHandle():0,to_element != null?to_element.getHandle():0));

    }


    public long getHandle() {
        return mHandle;
    }


public CoreUtilityAssociationType getAssociationType(){

        // The native int is mapped by fromValue, so a value outside 1 to 6 throws
        // UnsupportedOperationException.
        return CoreUtilityAssociationType.fromValue(nativeGetAssociationType(getHandle()));
    }

public double getFractionAlongEdge(){
    return nativeGetFractionAlongEdge(getHandle());
}

/**
 * Each call wraps a fresh handle from native code in a new CoreUtilityElement.
 */
public CoreUtilityElement getFromElement(){
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetFromElement(getHandle()));
}

public CoreGeometry getGeometry(){
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
}

public CoreGUID getGlobalId(){
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
}

public boolean getIsContainmentVisible(){
    return nativeGetIsContainmentVisible(getHandle());
}

public CoreUtilityElement getToElement(){
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetToElement(getHandle()));
}
    /**
     * Frees the handle if dispose was skipped; an exception is printed and super.finalize still
     * runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
	private static native long nativeCreateWithAssociationTypeAndElements(int association_type, long from_element_handle, long to_element_handle);
	private static native long nativeCreateWithContainmentVisibility(int association_type, long from_element_handle, long to_element_handle, boolean contain_visibility);
	private static native long nativeCreateWithFractionAlongEdge(int association_type, long from_element_handle, long to_element_handle, double fraction_along_edge);
	protected static native void nativeDestroy(long handle);
	private static native int nativeGetAssociationType(long handle);
	private static native double nativeGetFractionAlongEdge(long handle);
	private static native long nativeGetFromElement(long handle);
	private static native long nativeGetGeometry(long handle);
	private static native long nativeGetGlobalId(long handle);
	private static native boolean nativeGetIsContainmentVisible(long handle);
	private static native long nativeGetToElement(long handle);
	/**
	 * Replaces the handle without destroying the old one.
	 */
	protected void setHandle(long handle) {
        mHandle = handle;
    }


    public void dispose() {
        disposeInner();
    }


    /**
     * Only the first call destroys the handle; after it the handle is 0 and getters pass 0 to
     * native code.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
