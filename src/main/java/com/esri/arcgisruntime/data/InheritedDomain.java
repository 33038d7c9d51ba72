package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreInheritedDomain;

/**
 * Inherited domain class
 * 
 */
public final class InheritedDomain extends Domain {


    /**
     * No cache is used here, unlike the table and geodatabase wrappers.
     */
    private InheritedDomain(CoreInheritedDomain coreInheritedDomain) {
        super(coreInheritedDomain);
    }

    /**
     * Construct an instance of InheritedDomain, a subclass of {@link Domain}
     * 
     * @param coreInheritedDomain the CoreInheritedDomain from which to construct a new InheritedDomain.
     * @return new InheritedDomain from the CoreInheritedDomain
     */
    public static InheritedDomain createFromInternal(CoreInheritedDomain coreInheritedDomain) {
        // A null core domain gives null. Every other call makes a fresh wrapper, so two calls with
        // the same core domain return distinct instances.
        return coreInheritedDomain != null ? new InheritedDomain(coreInheritedDomain) : null;
    }
}
