package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;

/**
 * A popup element containing an Arcade expression.
 */
public final class ExpressionPopupElement extends PopupElement {

    private final CoreExpressionPopupElement mCoreExpressionPopupElement;
    /**
     * Cached wrapper for the expression. It is null until set by a constructor or setter, or first
     * read.
     */
    private PopupExpression mPopupExpression;

    private ExpressionPopupElement(CoreExpressionPopupElement coreExpressionPopupElement) {
        super(coreExpressionPopupElement);
        mCoreExpressionPopupElement = coreExpressionPopupElement;
    }

    /**
     * Creates a ExpressionPopupElement with the given popup expression.
     *
     * @param popupExpression the popup expression
     */
    public ExpressionPopupElement(PopupExpression popupExpression) {
        this(createCore(popupExpression));
        // Keeps the caller's instance, so getPopupExpression returns that same object and does not
        // create a new wrapper.
        mPopupExpression = popupExpression;
    }

    /**
     * Returns a CoreExpressionPopupElement with the given PopupExpression.
     */
    private static CoreExpressionPopupElement createCore(PopupExpression popupExpression) {
        // Unlike the other element types, a null expression is accepted here and passed to the
        // core as null.
        return new CoreExpressionPopupElement(popupExpression == null ? null : popupExpression.getInternal());
    }

    /**
     * Gets the popup expression of the expression popup element.
     */
    public PopupExpression getPopupExpression() {
        // Wraps the core expression on first use. If the core has none, the cache stays null and
        // the lookup is repeated on the next call.
        if (mPopupExpression == null) {
            mPopupExpression = PopupExpression.createFromInternal(mCoreExpressionPopupElement.getPopupExpression());
        }
        return mPopupExpression;
    }

    /**
     * Sets the popup expression for the expression popup element.
     *
     * @param popupExpression the popup expression
     */
    public void setPopupExpression(PopupExpression popupExpression) {
        // The cache is set before the core, so the getter returns exactly the object passed in.
        // Null clears both.
        mPopupExpression = popupExpression;
        mCoreExpressionPopupElement.setPopupExpression(popupExpression == null ? null : popupExpression.getInternal());
    }

    @Override
    public CoreExpressionPopupElement getInternal() {
        return mCoreExpressionPopupElement;
    }

    /**
     * Creates a PopupElement object from a CorePopupElement.
     * @param coreExpressionPopupElement a CorePopupElement
     * @return a PopupElement
     */
    public static ExpressionPopupElement createFromInternal(CoreExpressionPopupElement coreExpressionPopupElement) {
        return coreExpressionPopupElement == null ? null : new ExpressionPopupElement(coreExpressionPopupElement);
    }
}
