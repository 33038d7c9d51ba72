package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a Text pop-up element that contains text based content.
 */
public final class TextPopupElement extends PopupElement {

  private final CoreTextPopupElement mCoreTextPopupElement;

  /**
   * Creates a text pop-up element with the given text.
   *
   * @param text the text to be used for the element
   *
   * @throws NullPointerException if {@code text} is {@code null}
   */
  public TextPopupElement(String text) {
    // Validation lives in createCore because no statement may run before this(...) in a
    // constructor. Calling it in the argument rejects null before the core or the superclass is
    // created.
    this(createCore(text));
  }

  private static CoreTextPopupElement createCore(String text) {
    Check.throwIfNull(text, "text");
    return new CoreTextPopupElement(text);
  }

  private TextPopupElement(CoreTextPopupElement coreTextPopupElement) {
    super(coreTextPopupElement);
    mCoreTextPopupElement = coreTextPopupElement;
  }

  /**
   * Gets the text to be used for the element.
   *
   * @return the text to be used for the element
   */
  public String getText() {
    return mCoreTextPopupElement.getText();
  }

  /**
   * Sets the text to be used for the element.
   *
   * @param text the text to be used for the element
   *
   * @throws NullPointerException if {@code text} is {@code null}
   */
  public void setText(String text) {
    // Null is rejected before the core is touched, matching the check in the constructor.
    Check.throwIfNull(text, "text");
    mCoreTextPopupElement.setText(text);
  }

  @Override
  public CoreTextPopupElement getInternal() {
    return mCoreTextPopupElement;
  }

  /**
   * Creates a {@link TextPopupElement} based on an existing internal representation.
   *
   * @param coreTextPopupElement a pre-existing internal core object
   *
   * @return the popup element
   *
   * @exclude
   */
  public static TextPopupElement createFromInternal(CoreTextPopupElement coreTextPopupElement) {
    // The private constructor makes no text check, so wrapping an existing core accepts whatever
    // text that core holds.
    return (coreTextPopupElement == null) ? null : new TextPopupElement(coreTextPopupElement);
  }
}
