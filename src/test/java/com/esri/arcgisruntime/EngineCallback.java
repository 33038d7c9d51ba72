/*
 * Forces a garbage collection and then invokes a named method on an object by reflection, so a
 * test sees how the object behaves when the engine calls back after a collection.
 */
package com.esri.arcgisruntime;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Fires a callback of a core object as the engine does, after a garbage collection. The core objects hold the
 * callbacks handed to them only weakly, so one that only they hold is gone by then and the call is skipped.
 */
public final class EngineCallback {

  private EngineCallback() {
  }

  /**
   * Collects the garbage (see {@link #collectGarbage()}), then calls the core object's callback method (such as
   * "onCancelRequest") with the arguments.
   */
  public static void fireAfterGc(Object core, String callback, Object... args) throws ReflectiveOperationException {
    collectGarbage();
    // getDeclaredMethods lists only one class's own methods, so the loop climbs the superclasses.
    // The first method whose name matches is used, whatever its parameter list.
    for (Class<?> c = core.getClass(); c != null; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        if (method.getName().equals(callback)) {
          // Lets private or package-private callbacks be invoked from this package.
          method.setAccessible(true);
          method.invoke(core, args);
          return;
        }
      }
    }
    throw new NoSuchMethodException(callback);
  }

  /** Runs the garbage collector until an object held only weakly is collected (at most 50 times). */
  public static void collectGarbage() {
    WeakReference<Object> probe = new WeakReference<>(new Object());
    // The probe object has no strong reference, so its clearing proves a collection ran. System.gc
    // is only a request, hence the retries.
    for (int i = 0; i < 50 && probe.get() != null; i++) {
      System.gc();
    }
    assertNull(probe.get(), "no garbage collection");
  }
}
