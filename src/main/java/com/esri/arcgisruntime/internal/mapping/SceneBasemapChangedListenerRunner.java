package com.esri.arcgisruntime.internal.mapping;

/**
 * Organizes the task of invoking {@link com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener}.
 */
public abstract class SceneBasemapChangedListenerRunner {

  /**
   * The listener to invoke.
   */
  protected final com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener mListener;

  /**
   * Constructs a new {@link com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener} runner.
   *
   * @param listener listener to invoke
   */
  public SceneBasemapChangedListenerRunner(com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener listener) {
    // Final and set only here, so getBasemapChangedListener returns exactly the listener passed
    // in, null included; no check is made.
    mListener = listener;
  }

  /**
   * Invokes the listener, using the main Java FX Application Thread if necessary.
   *
   * @param e event representing the basemap change
   */
  public abstract void run(com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedEvent e);

  /**
   * Returns the listener being invoked by this runner.
   *
   * @return the listener being invoked by this runner
   */
  public com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener getBasemapChangedListener() {
    return mListener;
  }
}
