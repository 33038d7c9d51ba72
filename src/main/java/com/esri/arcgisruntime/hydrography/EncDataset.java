package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreENCDataset;

/**
 * Represents one dataset opened from an ENC exchange set.
 */
public final class EncDataset {

  /**
   * The wrapper has no public constructor. Instances come only from createFromInternal.
   */
  private final CoreENCDataset mCoreENCDataset;
  private Envelope mExtent;

  /**
   * Creates an EncDataset from its internal implementation.
   */
  private EncDataset(CoreENCDataset coreENCDataset) {
    mCoreENCDataset = coreENCDataset;
  }

  /**
   * Returns the description of the dataset.
   *
   * @return The dataset's description.
   */
  public String getDescription() {
    // The string getters read through to the core on every call. Only the extent is cached.
    return mCoreENCDataset.getDescription();
  }

  /**
   * Returns the extent of the dataset.
   *
   * @return The dataset's extent.
   */
  public Envelope getExtent() {
    // if mExtent is currently null, attempt to retrieve an extent from the core dataset
    if (mExtent == null) {
      // The same Envelope instance is returned on later calls. If the conversion gives null, the
      // core is asked again next time.
      mExtent =Envelope.createFromInternal(mCoreENCDataset.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns the dataset name.
   *
   * @return The dataset's name.
   */
  public String getName() {
    return mCoreENCDataset.getName();
  }

  /**
   * Returns the volume name in the ENC dataset.
   *
   * @return The dataset's volume name.
   */
  public String getVolumeName() {
    return mCoreENCDataset.getVolumeName();
  }

  /**
   * @exclude
   * <p>Exposes internal implementation of {@link EncDataset}.
   *
   * @return {@link CoreENCDataset} - internal implementation of this class
   */
  public CoreENCDataset getInternal() {
    return mCoreENCDataset;
  }

  /**
   * @exclude
   * <p>Creates a {@link EncDataset} from its internal implementation.
   *
   * @param coreENCDataset {@link CoreENCDataset} - core work for this class
   * @return an instance of EncDataset with its core work set, or null if {@code coreENCDataset} is null
   */
  public static EncDataset createFromInternal(CoreENCDataset coreENCDataset) {
    // Null in gives null out, which lets EncCell.getDataset pass through a missing core dataset.
    return coreENCDataset != null ? new EncDataset(coreENCDataset) : null;
  }

}
