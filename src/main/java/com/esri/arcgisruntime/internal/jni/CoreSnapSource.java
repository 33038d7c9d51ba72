package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that the geometry editor can snap to.
 */
public interface CoreSnapSource {
}
