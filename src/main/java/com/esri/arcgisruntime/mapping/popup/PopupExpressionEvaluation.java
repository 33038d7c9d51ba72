package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionEvaluation;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Represents the result of a popup expression evaluation.
 */
public final class PopupExpressionEvaluation {
  /**
   * Wraps a read-only evaluation. Each part is converted from core on first access and then
   * cached.
   */
  private final CorePopupExpressionEvaluation mCorePopupExpressionEvaluation;
  private PopupExpression mPopupExpression;
  private Object mResult;

  private ArcGISRuntimeException mError;

  /**
   * Private constructor.
   *
   * @param corePopupExpressionEvaluation the internal core object
   */
  private PopupExpressionEvaluation(CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
    mCorePopupExpressionEvaluation = corePopupExpressionEvaluation;
  }

  /**
   * Returns the PopupExpression corresponding to the respective evaluation.
   *
   * @return the PopupExpression
   */
  public PopupExpression getPopupExpression() {
    // A null result from core is not cached, so core is asked again on each call.
    if (mPopupExpression == null) {
      mPopupExpression = PopupExpression
          .createFromInternal(mCorePopupExpressionEvaluation.getPopupExpression());
    }
    return mPopupExpression;
  }

  /**
   * Contains the results of the expression evaluation if it was successfully evaluated.
   *
   * @return the result of the expression evaluation
   */
  public Object getResult() {
    // A null result is not cached. When there is no result, every call queries core and converts
    // again.
    if (mResult == null) {
      CoreElement element = mCorePopupExpressionEvaluation.getResult();
      mResult = CoreCollectionTypeConverterUtil.convertToPublic(element);
    }
    return mResult;
  }

  /**
   * Contains the error if the expression could not be successfully evaluated.
   *
   * @return the error
   */
  public ArcGISRuntimeException getError() {
    // A null error, expected after a successful evaluation, is not cached, so core is queried on
    // each call.
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCorePopupExpressionEvaluation.getError());
    }
    return mError;
  }

  /**
   * Internal use only. Gets a public Esri wrapper for the specified internal core object.
   *
   * @param corePopupExpressionEvaluation The PopupExpressionEvaluation java-jni core object
   * @return The wrapped PopupExpressionEvaluation
   */
  public static PopupExpressionEvaluation createFromInternal(
      CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
    // Creates a new wrapper on each call. Evaluations are not shared through a cache.
    return corePopupExpressionEvaluation != null
        ? new PopupExpressionEvaluation(corePopupExpressionEvaluation)
        : null;
  }

  /**
   * Returns the internal core object for this object.
   *
   * @return the internal core object
   */
  @SuppressWarnings("WeakerAccess")
  public CorePopupExpressionEvaluation getInternal() {
    return mCorePopupExpressionEvaluation;
  }
}
