package com.esri.arcgisruntime.internal.util;

import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

import javafx.beans.binding.LongBinding;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.value.ObservableValue;

/**
 * A helper utility for mechanisms that implement JavaFX-style "long properties" to enable Runtime property
 * classes to implement two-way binding to Core properties.
 * <p>
 * Usage:
 * <pre>
 * {@code
 * final class MyClass {
 *
 *   public MyClass() {
 *     ...
 *     mLongPropertyThatCoreCanChange = new LongPropertyThatCoreCanChangeImpl(this::getLongValueFromCore, this::setLongValueInCore);
 *     ...
 *   }
 *
 *   private long getLongValueFromCore() { ... }
 *   private void setLongValueInCore(long value) { ... }
 *
 *   public LongProperty myLongProperty() {
 *     return mLongPropertyThatCoreCanChange.getProperty();
 *   }
 *
 * }
 * }
 * </pre>
 */
public final class LongPropertyThatCoreCanChangeImpl {

  private final LongBinding mBinding;
  private final ReadOnlyLongWrapper mPropertyWrapper;
  private final LongProperty mProperty;

  /**
   * Creates a new read/write LongPropertyThatCoreCanChangeImpl with the given value supplier and consumer.  Changes to the underlying
   * value should be signalled via the {@link LongPropertyThatCoreCanChangeImpl#invalidate()} method by the object containing this
   * property.
   * @param valueSupplier supplies the current value of the property
   * @param valueConsumer provides new values to the value supplier
   */
  public LongPropertyThatCoreCanChangeImpl(LongSupplier valueSupplier, LongConsumer valueConsumer) {
    // This is the read/write form; the wrapper stays null, so getReadOnlyProperty throws.
    mPropertyWrapper = null;
    // The binding caches the supplier's value and rereads it only after invalidate.
    mBinding = new LongBinding() {
      @Override
      protected long computeValue() {
        return valueSupplier.getAsLong();
      }
    };

    mProperty = new SimpleLongProperty() {

      // Only the internal binding is allowed as a unidirectional binding; any further one is rejected.
      private boolean isBoundToLongBinding = false;

      @Override
      public void bind(ObservableValue<? extends Number> newObservable) {
        // The constructor's own bind sets the flag, so any later caller's bind throws; writes
        // through set remain allowed.
        if (isBoundToLongBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        }
        isBoundToLongBinding = true;
        super.bind(newObservable);
      }

      @Override
      public void set(long newValue) {
        // The value is not stored here. It goes to the consumer, and the property then rereads it
        // from the supplier through the binding, so the supplier decides what is seen.
        valueConsumer.accept(newValue);
        // Explicitly invalidate to ensure the binding is re-evaluated, since in some cases the cached
        // value may not have changed, which would have been mistaken for a valid value.
        mBinding.invalidate();
      }

      // Listeners may run later than the change, on the FX thread, rather than on the thread that
      // made it.
      @Override
      protected void fireValueChangedEvent() {
        // Ensure that notifications to JavaFX listeners are run on the FX Application Thread
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }

    };
    // This must be the first bind; it goes through the override above and consumes the single
    // allowed binding.
    mProperty.bind(mBinding);
  }

  /**
   * Creates a new read-only LongPropertyThatCoreCanChangeImpl with the given value supplier.  Changes to the underlying value
   * should be signalled via the {@link LongPropertyThatCoreCanChangeImpl#invalidate()} method by the object containing this
   * property.
   * @param valueSupplier supplies the current value of the property
   */
  public LongPropertyThatCoreCanChangeImpl(LongSupplier valueSupplier) {
    // This is the read-only form; mProperty stays null, so getProperty throws.
    mProperty = null;
    mBinding = new LongBinding() {
      @Override
      protected long computeValue() {
        return valueSupplier.getAsLong();
      }
    };
    mPropertyWrapper = new ReadOnlyLongWrapper() {
      @Override
      protected void fireValueChangedEvent() {
        // Ensure that notifications to JavaFX listeners are run on the FX Application Thread
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };
    // Callers get only the read-only view of this wrapper, so it cannot be rebound or set from
    // outside.
    mPropertyWrapper.bind(mBinding);
  }

  /**
   * Returns the property to be registered with the object as a JavaFX-style bindable property.
   * @return the property
   * @throws UnsupportedOperationException if this instance is a read-only property
   */
  public LongProperty getProperty() {
    if (mProperty == null) {
      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    }
    return mProperty;
  }

  /**
   * Returns the read-only property to be registered with the object as a JavaFX-style bindable property.
   * @return the read-only property
   * @throws UnsupportedOperationException if this instance is a read/write property
   */
  public ReadOnlyLongProperty getReadOnlyProperty() {
    if (mPropertyWrapper == null) {
      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    }
    return mPropertyWrapper.getReadOnlyProperty();
  }

  /**
   * Invalidates the property, causing any cached value to be repopulated.  This method could be called, for example,
   * in response to changes to the underlying data model as a result of an interaction with the API.
   */
  public void invalidate() {
    // Nothing is read here; the supplier is called again only on the next get or listener
    // evaluation.
    mBinding.invalidate();
  }

}
