package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePopupExpression;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents an Arcade expression to be evaluated for retrieval of data associated with a popup
 * element.
 */
public final class PopupExpression {
  /**
   * All expression settings are stored only in this core object. The setters write straight
   * through to it.
   */
  private final CorePopupExpression mCorePopupExpression;

  /**
   * Enumeration of PopupExpression return types.
   */
  public enum ReturnType {
    /**
     * The expression returns a string.
     */
    STRING,

    /**
     * The expression returns a number.
     */
    NUMBER,

    /**
     * The expression returns a dictionary.
     */
    DICTIONARY,
  }

  /**
   * Wrappers created by the cache pass false, so they are not registered a second time.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePopupExpression, PopupExpression> WRAPPER_CALLBACK =
      corePopupExpression -> new PopupExpression(corePopupExpression, false);
  private static final WeakRefWrapperCache<CorePopupExpression, PopupExpression> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Constructs a new instance of PopupExpression.
   */
  public PopupExpression() {
    // A new core object is created and this wrapper is registered for it. createFromInternal on
    // that core object can then find this instance.
    this(createCore(), true);
  }

  private static CorePopupExpression createCore() {
    return new CorePopupExpression();
  }

  // Internal use only.
  private PopupExpression(CorePopupExpression corePopupExpression, boolean addToCache) {
    mCorePopupExpression = corePopupExpression;
    // Only wrappers built outside the cache register themselves.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, corePopupExpression);
    }
  }

  /**
   * Returns the expression used to create the popup expression.
   *
   * @return the expression
   */
  public String getExpression() {
    return mCorePopupExpression.getExpression();
  }

  /**
   * Sets the expression used to create the popup expression.
   *
   * @param expression the new expression
   */
  public void setExpression(String expression) {
    mCorePopupExpression.setExpression(expression);
  }

  /**
   * Returns a unique name for the popup expression.
   *
   * @return the expression name
   */
  public String getName() {
    return mCorePopupExpression.getName();
  }

  /**
   * Sets a unique name for the popup expression.
   *
   * @param name the new expression name
   */
  public void setName(String name) {
    mCorePopupExpression.setName(name);
  }

  /**
   * Returns the title of the popup expression.
   *
   * @return the title
   */
  public String getTitle() {
    return mCorePopupExpression.getTitle();
  }

  /**
   * Sets the title of the popup expression.
   *
   * @param title the new title
   */
  public void setTitle(String title) {
    mCorePopupExpression.setTitle(title);
  }

  /**
   * Return the return type of the popup expression.
   *
   * @return the return type
   */
  public ReturnType getReturnType() {
    return CoreTypeConverterUtil.convertToPublic(mCorePopupExpression.getReturnType());
  }

  /**
   * Sets the return type of the popup expression.
   *
   * @param returnType the new return type
   */
  public void setReturnType(ReturnType returnType) {
    // Null is rejected because the value must convert to a core return type.
    Check.throwIfNull(returnType, "returnType");
    mCorePopupExpression.setReturnType(CoreTypeConverterUtil.convertToInternal(returnType));
  }

  /**
   * Internal use only.
   *
   * Returns the internal object for PopupExpression.
   *
   * @return CorePopupExpression The PopupExpression internal java-jni core object
   */
  @SuppressWarnings("WeakerAccess")
  public CorePopupExpression getInternal() {
    return mCorePopupExpression;
  }

  /**
   * Internal use only. Gets a public Esri wrapper for the specified internal core object.
   *
   * @param corePopupExpression The PopupExpression java-jni core object
   * @return The wrapped PopupExpression
   */
  public static PopupExpression createFromInternal(CorePopupExpression corePopupExpression) {
    // A null core object yields null instead of a wrapper.
    return corePopupExpression == null ? null : WRAPPER_CACHE.getWrapper(corePopupExpression);
  }
}
