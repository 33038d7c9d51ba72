package com.esri.arcgisruntime.internal.jni;

/**
 * A native object whose data comes from a remote service.
 */
public interface CoreRemoteResource {
}
