/*
 * Future over a CoreTask whose result element is converted generically by
 * CoreCollectionTypeConverterUtil.convertToPublic, so callers need no type-specific convertElement
 * override of their own.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

public final class DefaultCoreTaskListenableFuture<T> extends CoreTaskListenableFuture<T> {

  /**
   * Creates a future wrapping the given CoreTask.
   *
   * @param coreTask The underlying CoreTask
   */
  public DefaultCoreTaskListenableFuture(CoreTask coreTask) {
    super(coreTask);
  }

  @Override
  protected T convertElement(CoreElement coreElement) {
    return CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
  }
}
