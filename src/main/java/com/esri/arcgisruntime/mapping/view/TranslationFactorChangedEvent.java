package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Object containing the details of a TranslationFactorChangedEvent event.
 *
 * <p> The event occurs when the TranslationFactor of the TransformationMatrixCameraController has changed.
 */
public final class TranslationFactorChangedEvent extends EventObject {

  /**
   * Typed copy of the source, so getSource returns the controller without a cast.
   */
  private final TransformationMatrixCameraController mSource;

  /**
   * TranslationFactorChangedEvent constructor
   *
   * @param source the TransformationMatrixCameraController that was changed
   */
  public TranslationFactorChangedEvent(TransformationMatrixCameraController source) {
    // EventObject throws IllegalArgumentException for a null source.
    super(source);
    mSource = source;
  }

  @Override
  public TransformationMatrixCameraController getSource() {
    return mSource;
  }

}
