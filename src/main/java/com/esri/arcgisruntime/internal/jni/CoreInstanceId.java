/*
 * Exposes the boxed instance id that WeakRefWrapperCache uses as its map key.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that has an instance id.
 */
public interface CoreInstanceId {
	Long getInstanceId();
}
