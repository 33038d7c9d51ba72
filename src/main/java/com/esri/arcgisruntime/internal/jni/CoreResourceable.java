/*
 * Lets Java code supply the resource provider that a native object reads through.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that reads its strings through a resource provider.
 */
public interface CoreResourceable {
	void setResourceProvider(CoreResourceProvider resourceProvider);
}
