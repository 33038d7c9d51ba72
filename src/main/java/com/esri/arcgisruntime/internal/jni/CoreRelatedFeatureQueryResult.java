/*
 * Wraps the native result of a related-feature query and exposes it as a CoreFeatureSet. Each
 * getter passes the handle to a static native method and wraps the returned handle or code in the
 * matching Core type, and iterator() returns a native iterator over the result. The wrapper owns
 * its handle, and dispose or finalize destroys it at most once, guarded by mDisposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedFeatureQueryResult implements CoreFeatureSet {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs on class load, so the runtime is initialized before any native call in this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Handle 0 gives null; otherwise a new wrapper adopts the handle.
   */
  public static CoreRelatedFeatureQueryResult createCoreRelatedFeatureQueryResultFromHandle(long handle) {

    CoreRelatedFeatureQueryResult result = null;
    if (handle != 0) {
      result = new CoreRelatedFeatureQueryResult();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreRelatedFeatureQueryResult() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArcGISFeature getFeature() {

    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetFeature(getHandle()));
  }

  private native static long nativeGetFeature(long handle);

  public CoreArray getFields() {

    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  private native static long nativeGetFields(long handle);

  public CoreGeometryType getGeometryType() {

    // fromValue throws UnsupportedOperationException if native returns a code with no
    // CoreGeometryType constant.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  private native static int nativeGetGeometryType(long handle);

  public boolean getIsTransferLimitExceeded() {

    return nativeGetIsTransferLimitExceeded(getHandle());
  }

  private native static boolean nativeGetIsTransferLimitExceeded(long handle);

  public CoreArcGISFeatureTable getRelatedTable() {

    // The generic table factory's result is cast. If it returns a table that is not a
    // CoreArcGISFeatureTable, this throws ClassCastException; a null result passes through.
    return ((CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetRelatedTable(getHandle())));
  }

  private native static long nativeGetRelatedTable(long handle);

  public CoreRelationshipInfo getRelationshipInfo() {

    return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
  }

  private native static long nativeGetRelationshipInfo(long handle);

  public CoreSpatialReference getSpatialReference() {

    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  private native static long nativeGetSpatialReference(long handle);

  public CoreIterator iterator() {

    // Each call requests a new native iterator and wraps it in its own CoreIterator.
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }

  private native static long nativeIterator(long handle);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable {

    try {
      // Errors are logged, not rethrown, so super.finalize in the finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRelatedFeatureQueryResult.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {

    mHandle = handle;
  }

  public void dispose() {

    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller of dispose or finalize destroys the native object, and the handle is
    // zeroed afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);
}
