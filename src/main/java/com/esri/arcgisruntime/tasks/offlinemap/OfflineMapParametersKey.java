package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersKey;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

/**
 * Holds information that identifies the source layers, tables or utility networks for offline map parameter
 * generation.
 */
public final class OfflineMapParametersKey {

  /**
   * Final and set once, so equality and hash code for a key never change over its lifetime.
   */
  private final CoreOfflineMapParametersKey mCoreOfflineMapParametersKey;

  /**
   * Constructs a OfflineMapParametersKey object for a layer.
   *
   * @param layer the layer to be generated offline
   *
   * @throws java.lang.NullPointerException if layer parameter is null
   **/
  public OfflineMapParametersKey(Layer layer) {
    // Checked before getInternal() so a null layer fails with a named argument.
    Check.throwIfNull(layer, "layer");
    mCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey(layer.getInternal());
  }

  /**
   * Constructs a OfflineMapParametersKey for a service feature table.
   *
   * @param serviceFeatureTable the service feature table to be generated offline
   *
   * @throws java.lang.NullPointerException if serviceFeatureTable parameter is null
   **/
  public OfflineMapParametersKey(ServiceFeatureTable serviceFeatureTable) {
    // Checked before getInternal() for the same reason as the layer constructor.
    Check.throwIfNull(serviceFeatureTable, "serviceFeatureTable");
    mCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey(serviceFeatureTable.getInternal());
  }

  /**
   * Constructs a OfflineMapParametersKey for a utility network.
   *
   * @param utilityNetwork the UtilityNetwork to be generated offline
   *
   * @throws java.lang.NullPointerException if utilityNetwork parameter is null
   */
  public OfflineMapParametersKey(UtilityNetwork utilityNetwork) {
    // A static helper runs the null check, because the call to this(...) must come first in a
    // constructor.
    this(createCore(utilityNetwork));
  }

  private static CoreOfflineMapParametersKey createCore(UtilityNetwork utilityNetwork) {
    Check.throwIfNull(utilityNetwork, "utilityNetwork");
    return new CoreOfflineMapParametersKey(utilityNetwork.getInternal());
  }

  private OfflineMapParametersKey(CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
    mCoreOfflineMapParametersKey = coreOfflineMapParametersKey;
  }

  /**
   * Returns the service URL used to identify layers for parameter generation and generate offline map jobs.
   */
  public String getServiceUrl() {
    // Comes from the core key, whichever source kind the key was built from.
    return mCoreOfflineMapParametersKey.getServiceURL();
  }

  /**
   * Returns the key type.
   */
  public Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreOfflineMapParametersKey.getType());
  }

  /**
   * Returns the hash code of this OfflineMapParametersKey, derived from the hash of the internal implementation.
   */
  @Override
  public int hashCode() {
    // If hash() returns a wider type, the cast keeps its low 32 bits; for example 0x1_0000_0005
    // becomes 5. Equal core keys still give equal hash codes.
    return (int) mCoreOfflineMapParametersKey.hash();
  }

  /**
   * Indicates whether this OfflineMapParametersKey is equivalent to the specified OfflineMapParametersKey object.
   *
   * @throws java.lang.NullPointerException if parametersKey2 parameter is null
   *
   * @param parametersKey2 The OfflineMapParametersKey to be compared with this object.
   *
   * @return  {@code true} if this object is the same as the {@code parametersKey2} argument; {@code false} otherwise.
   */
  @Override
  public boolean equals(Object parametersKey2) {
    // A null argument throws NullPointerException instead of returning false.
    Check.throwIfNull(parametersKey2, "parametersKey2");
    boolean retVal = false;
    // Objects that are not keys compare unequal. For keys, the core objects decide, which keeps
    // equals consistent with hashCode since both come from the core.
    if (parametersKey2 instanceof OfflineMapParametersKey) {
      CoreOfflineMapParametersKey other =
          ((OfflineMapParametersKey) parametersKey2).mCoreOfflineMapParametersKey;
      retVal = mCoreOfflineMapParametersKey.equals(other);
    }
    return retVal;
  }

  /**
   * The types available for OfflineMapParametersKey.
   */
  public enum Type {

    /**
     * Geodatabase type
     */
    GENERATE_GEODATABASE,

    /**
     * ExportVectorTiles type
     */
    EXPORT_VECTOR_TILES,

    /**
     * ExportTileCache type.
     */
    EXPORT_TILE_CACHE,

    /**
     * Unknown type.
     */
    UNKNOWN
  }

  /**
   * Returns the internal implementation of this object.
   *
   * @return core implementation
   */
  public CoreOfflineMapParametersKey getInternal() {
    return mCoreOfflineMapParametersKey;
  }

  /**
   * Returns an {@link OfflineMapParametersKey OfflineMapParametersKey} object with the given internal implementation.
   *
   * @param coreOfflineMapParametersKey - the implementation to hold
   *
   * @return created {@link OfflineMapParametersKey OfflineMapParametersKey}
   */
  public static OfflineMapParametersKey createFromInternal(
      CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
    // A null core key yields null. Otherwise a new wrapper holds the given core key without
    // copying it.
    return coreOfflineMapParametersKey != null ? new OfflineMapParametersKey(coreOfflineMapParametersKey) : null;
  }

}
