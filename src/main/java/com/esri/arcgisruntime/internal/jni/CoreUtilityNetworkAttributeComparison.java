/*
 * Builds a trace condition that compares a network attribute, using an operator, against either
 * another network attribute or a constant element. The class extends
 * CoreUtilityTraceConditionalExpression and relies on it for the handle field, setHandle,
 * getHandle and the destroy call. The two public constructors pick the native creator that matches
 * the right-hand side, and each getter wraps a new handle returned by the native side.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkAttributeComparison extends CoreUtilityTraceConditionalExpression {
  
  // Create wrapper from handle.
  public static CoreUtilityNetworkAttributeComparison createCoreUtilityNetworkAttributeComparisonFromHandle(long handle) {
    
    CoreUtilityNetworkAttributeComparison result = null;
    
    if (handle != 0) {
      
      result = new CoreUtilityNetworkAttributeComparison();
      // The private constructor creates no native object, so mHandle is zero here and the wrapper
      // simply adopts the given handle.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    
    return result;
  }
  
  /**
   * Private, so outside code can create this type only with the public constructors or the
   * factory.
   */
  private CoreUtilityNetworkAttributeComparison() {
  }
  
  public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute network_attribute, CoreUtilityAttributeComparisonOperator comparison_operator, CoreUtilityNetworkAttribute other_network_attribute) {
    
    // comparison_operator must not be null because its value is read directly; a null attribute on
    // either side is sent as handle zero.
    setHandle(nativeCreateWithAttribute(network_attribute != null ? network_attribute.getHandle() : 0, comparison_operator.getValue(), other_network_attribute != null ? other_network_attribute.getHandle() : 0));
  }
  
  public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute network_attribute, CoreUtilityAttributeComparisonOperator comparison_operator, CoreElement value) {
    
    // A null value is sent as zero; the element handle is passed by reference to the native
    // creator.
    setHandle(nativeCreateWithValue(network_attribute != null ? network_attribute.getHandle() : 0, comparison_operator.getValue(), value != null ? value.getHandle() : 0));
  }
  
  public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }
  
  public CoreUtilityNetworkAttribute getNetworkAttribute() {
    // Each call returns a new wrapper, or null when the native side returns a zero handle.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
  }
  
  public CoreUtilityNetworkAttribute getOtherNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetOtherNetworkAttribute(getHandle()));
  }
  
  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }
  
  private static native long nativeCreateWithAttribute(long networkAttribute, int comparisonOperator, long otherNetworkAttribute);
  
  private static native long nativeCreateWithValue(long networkAttribute, int comparisonOperator, long value);
  
  private static native int nativeGetComparisonOperator(long handle);
  
  private static native long nativeGetNetworkAttribute(long handle);
  
  private static native long nativeGetOtherNetworkAttribute(long handle);
  
  private static native long nativeGetValue(long handle);
}
