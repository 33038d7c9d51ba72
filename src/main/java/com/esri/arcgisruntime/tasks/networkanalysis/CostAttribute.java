package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreCostAttribute;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * A cost attribute of a network dataset.
 */
public final class CostAttribute {

  /**
   * Unit is read through on each call, while parameter values are cached after first use.
   */
  private final CoreCostAttribute mCoreCostAttribute;
  private Map<String, Object> mParameterValues;

  /**
   * A null core object gives null instead of an empty attribute.
   */
  public static CostAttribute createFromInternal(CoreCostAttribute coreCostAttribute) {
    return coreCostAttribute != null ? new CostAttribute(coreCostAttribute) : null;
  }

  private CostAttribute(CoreCostAttribute coreCostAttribute) {
    mCoreCostAttribute = coreCostAttribute;
  }

  /**
   * Gets the cost attribute measurement units.
   *
   * @return the measurement units for this cost attribute
   */
  public AttributeUnit getUnit() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreCostAttribute.getUnit());
  }

  /**
   * Gets a map of parameters used to solve the cost attribute.
   *
   * @return a map of parameter values
   */
  public Map<String, Object> getParameterValues() {
    if (mParameterValues == null) {
      // Callers cannot modify the cached map, and it is built only once per instance.
      mParameterValues = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreCostAttribute.getParameterValues()));
    }
    return mParameterValues;
  }

  public CoreCostAttribute getInternal() {
    return mCoreCostAttribute;
  }
}
