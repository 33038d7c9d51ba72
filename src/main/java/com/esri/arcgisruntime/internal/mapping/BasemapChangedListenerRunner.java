package com.esri.arcgisruntime.internal.mapping;

/**
 * Organizes the task of invoking {@link com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener}.
 */
public abstract class BasemapChangedListenerRunner {

  /**
   * The listener to invoke.
   */
  protected final com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener mListener;

  /**
   * Constructs a new {@link com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener} runner.
   *
   * @param listener listener to invoke
   */
  public BasemapChangedListenerRunner(com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener listener) {
    // Final and set only here, so getBasemapChangedListener returns exactly the listener passed
    // in, null included; no check is made.
    mListener = listener;
  }

  /**
   * Invokes the listener, using the main Java FX Application Thread if necessary.
   *
   * @param e event representing the basemap change
   */
  public abstract void run(com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedEvent e);

  /**
   * Returns the listener being invoked by this runner.
   *
   * @return the listener being invoked by this runner
   */
  public com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener getBasemapChangedListener() {

    return mListener;
  }
}
