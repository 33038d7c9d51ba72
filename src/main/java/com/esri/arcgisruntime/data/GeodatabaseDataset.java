package com.esri.arcgisruntime.data;

/**
 * A dataset held in a geodatabase.
 */
public interface GeodatabaseDataset {

  /**
   * Gets the geodatabase that holds this dataset.
   *
   * @return the geodatabase
   */
  Geodatabase getGeodatabase();

  /**
   * Gets the name of this dataset.
   *
   * @return the name
   */
  String getName();
}
