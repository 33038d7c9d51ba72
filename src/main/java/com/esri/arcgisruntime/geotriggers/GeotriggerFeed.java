/*
 * Abstract base that keeps the native feed object given at construction and returns it from
 * getInternal for code that needs the native form.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;

/**
 * A base class for geotrigger feed implementations.
 */
public abstract class GeotriggerFeed {

  private final CoreGeotriggerFeed mCoreGeotriggerFeed;

  protected GeotriggerFeed(CoreGeotriggerFeed coreGeotriggerFeed) {
    mCoreGeotriggerFeed = coreGeotriggerFeed;
  }

  public CoreGeotriggerFeed getInternal() {
    return mCoreGeotriggerFeed;
  }
}
