package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the translation factor of a transformation matrix camera controller.
 */
public interface TranslationFactorChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void translationFactorChanged(TranslationFactorChangedEvent event);
}
