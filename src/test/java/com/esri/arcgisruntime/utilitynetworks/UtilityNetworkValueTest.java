/*
 * Builds comparisons, trace function barriers and propagators against one attribute made from an
 * anonymous CoreUtilityNetworkAttribute. A BigDecimal or a null value must be refused with
 * IllegalArgumentException, while Boolean, Short, Integer, Long, Float and Double values must come
 * back equal from getValue. A separate test round-trips trace parameters through their engine
 * object.
 */
package com.esri.arcgisruntime.utilitynetworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Values compared with network attributes must be of a network attribute data type, and those that
 * are reach the engine and come back as the same value; trace parameters keep what is put on them.
 */
class UtilityNetworkValueTest {

  // the engine stand-in has no network definition to take an attribute from
  private static final UtilityNetworkAttribute ATTRIBUTE =
      UtilityNetworkAttribute.createFromInternal(new CoreUtilityNetworkAttribute() { });
  private static final UtilityAttributeComparisonOperator EQUAL = UtilityAttributeComparisonOperator.EQUAL;

  /**
   * The message is checked as well as the type, so each call must fail in the value check itself;
   * a failure elsewhere with another message fails the test.
   */
  private static void assertRejected(Executable call) {
    assertEquals("Parameter value must be a valid network attribute data type",
        assertThrows(IllegalArgumentException.class, call).getMessage());
  }

  @Test
  void onlyNetworkAttributeValuesAreCompared() {
    UtilityTraceFunction function = new UtilityTraceFunction(UtilityTraceFunctionType.ADD, ATTRIBUTE);
    // a number, but of no network attribute data type
    Object decimal = new BigDecimal(5);
    assertRejected(() -> new UtilityNetworkAttributeComparison(ATTRIBUTE, EQUAL, decimal));
    assertRejected(() -> new UtilityTraceFunctionBarrier(function, EQUAL, decimal));
    assertRejected(() -> new UtilityPropagator(ATTRIBUTE, UtilityPropagatorFunctionType.BITWISE_AND, EQUAL, decimal));
    // For null only the exception type is checked, not the message, so null may be refused by a
    // different check.
    assertThrows(IllegalArgumentException.class, () -> new UtilityNetworkAttributeComparison(ATTRIBUTE, EQUAL,
        (Object) null));

    // One value of each boxed type is tried. assertEquals uses equals, so a value that comes back
    // as another box type, such as 3 as a Long, fails.
    for (Object value : List.of(true, (short) 2, 3, 4L, 5.5f, 6.5)) {
      assertEquals(value, new UtilityNetworkAttributeComparison(ATTRIBUTE, EQUAL, value).getValue());
      assertEquals(value,
          new UtilityPropagator(ATTRIBUTE, UtilityPropagatorFunctionType.BITWISE_AND, EQUAL, value).getValue());
    }
  }

  @Test
  void traceParametersKeepTheTraceAndResultTypesAskedFor() {
    UtilityTraceParameters parameters = new UtilityTraceParameters(UtilityTraceType.DOWNSTREAM, List.of());
    parameters.getResultTypes().add(UtilityTraceResult.Type.FUNCTION_OUTPUTS);
    parameters.getResultTypes().add(UtilityTraceResult.Type.ELEMENTS);

    // The expected list is ordered, so the result types must reach the engine and come back in the
    // order they were added.
    UtilityTraceParameters read = UtilityTraceParameters.createFromInternal(parameters.getInternal());
    assertEquals(UtilityTraceType.DOWNSTREAM, read.getTraceType());
    assertEquals(List.of(UtilityTraceResult.Type.FUNCTION_OUTPUTS, UtilityTraceResult.Type.ELEMENTS),
        read.getResultTypes());
  }
}
