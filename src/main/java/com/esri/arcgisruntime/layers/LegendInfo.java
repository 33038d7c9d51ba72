package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * A legend item with a name and a symbol.
 */
public final class LegendInfo {
  private final CoreLegendInfo mCoreLegendInfo;
  private Symbol mSymbol;

  /**
   * Returns null for a null core object; otherwise each call makes a new wrapper, so two wrappers
   * may share one core.
   */
  public static LegendInfo createFromInternal(CoreLegendInfo coreLegendInfo) {
    return coreLegendInfo != null ? new LegendInfo(coreLegendInfo) : null;
  }

  private LegendInfo(CoreLegendInfo coreLegendInfo) {
    mCoreLegendInfo = coreLegendInfo;
  }

  /**
   * Returns the name of the LegendInfo.
   *
   * @return the name of the LegendInfo
   */
  public String getName() {
    return mCoreLegendInfo.getName();
  }

  /**
   * Returns the Symbol of the LegendInfo.
   *
   * @return the Symbol of the LegendInfo
   */
  public Symbol getSymbol() {
    // The symbol is converted once and reused; a null result is converted again on the next call.
    if (mSymbol == null) {
      mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLegendInfo.getSymbol());
    }
    return mSymbol;
  }

  public CoreLegendInfo getInternal() {
    return mCoreLegendInfo;
  }
}
