package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTileKey;

/**
 * A tile key that identifies the location of a tile in a tiling scheme.
 */
public final class TileKey {

  /**
   * Set only in the constructor; level, column and row are stored in the core object and read back
   * from it.
   */
  private final CoreTileKey mCoreTileKey;

  /**
   * Constructs an instance with the given level, column, and row numbers.
   *
   * @param level level number
   * @param column column number
   * @param row row number
   */
  public TileKey(int level, int column, int row) {
    // No range check is made on level, column or row here.
    this(new CoreTileKey(level, column, row));
  }

  /**
   * Constructs an instance with a CoreTileKey.
   *
   * @param coreTileKey the backing CoreTileKey instance
   */
  private TileKey(CoreTileKey coreTileKey) {
    mCoreTileKey = coreTileKey;
  }

  /**
   * Gets the level number for the TileKey.
   *
   * @return the level number
   */
  public int getLevel() {
    return mCoreTileKey.getLevel();
  }

  /**
   * Gets the column number for the TileKey.
   *
   * @return the column number
   */
  public int getColumn() {
    return mCoreTileKey.getColumn();
  }

  /**
   * Gets the row number for the TileKey.
   *
   * @return the row number
   */
  public int getRow() {
    return mCoreTileKey.getRow();
  }

  /**
   * Creates a TileKey from an internal CoreTileKey instance.
   */
  public static TileKey createFromInternal(CoreTileKey coreTileKey) {
    // A null core key yields null rather than a wrapper.
    return (coreTileKey != null) ? new TileKey(coreTileKey) : null;
  }
}
