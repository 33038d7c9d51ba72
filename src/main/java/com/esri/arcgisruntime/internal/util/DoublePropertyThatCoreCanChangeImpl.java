package com.esri.arcgisruntime.internal.util;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableValue;

/**
 * Creates a double property for which the property can be changed by both the API, and by other
 * internal mechanisms (such as a transformation).
 * <p>
 * The property is bound internally to a binding that reads the value from Core, so binding to the
 * property from outside is not allowed.
 */
public final class DoublePropertyThatCoreCanChangeImpl {

  private final DoubleProperty mProperty;
  private final DoubleBinding mBinding;
  private final ReadOnlyDoubleWrapper mPropertyWrapper;

  /**
   * Creates a new property, initialized from the specified valueSupplier, and set from the given value
   * Consumer.
   * @param valueSupplier function that gets the value
   * @param valueConsumer function that handles the value change
   */
  public DoublePropertyThatCoreCanChangeImpl(DoubleSupplier valueSupplier, DoubleConsumer valueConsumer) {

    // Recomputed lazily from the supplier each time it is invalidated and then read.
    mBinding = new DoubleBinding() {

      @Override
      protected double computeValue() {
        return valueSupplier.getAsDouble();
      }
    };

    mProperty = new SimpleDoubleProperty() {

      // Allows exactly one bind, the one the constructor makes to mBinding. Any later bind throws.
      private boolean isBoundToDoubleBinding = false;

      @Override
      public void bind(ObservableValue<? extends Number> newObservable) {
        // only the internal binding set up in the constructor is allowed
        if (isBoundToDoubleBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        } else {
          isBoundToDoubleBinding = true;
          super.bind(newObservable);
        }
      }

      @Override
      public void set(double newValue) {
        // The value is not stored. It goes to the consumer, and invalidating the binding makes the
        // next read pull the value back from the supplier, so the property always shows what the
        // supplier reports.
        valueConsumer.accept(newValue);
        mBinding.invalidate(); // binding is now invalid
      }

      @Override
      protected void fireValueChangedEvent() {
        // fire all listeners on the FX application thread - the consuming method may be invoked
        // from a background thread
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    // This is the single bind the overridden bind() accepts.
    mProperty.bind(mBinding);
    // Exactly one of mProperty and mPropertyWrapper is non-null. That decides which getter works
    // and which one throws.
    mPropertyWrapper = null;
  }

  /**
   * Creates a new read only property, initialized from the specified valueSupplier
   * @param valueSupplier function that gets the value
   */
  public DoublePropertyThatCoreCanChangeImpl(DoubleSupplier valueSupplier) {

    mBinding = new DoubleBinding() {

      @Override
      protected double computeValue() {
        return valueSupplier.getAsDouble();
      }
    };

    mPropertyWrapper = new ReadOnlyDoubleWrapper() {

      @Override
      protected void fireValueChangedEvent() {
        // fire all listeners on the FX application thread - the consuming method may be invoked
        // from a background thread
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    // Outside code only sees the read-only view, which cannot be set or bound.
    mPropertyWrapper.bind(mBinding);
    mProperty = null;
  }

  /**
   * Gets the property, or throws an UnsupportedOperationException.
   * @return a DoubleProperty if one is present, otherwise throws UnsupportedOperationException
   * @throws UnsupportedOperationException for a read only property
   */
  public DoubleProperty getProperty() {

    if (mProperty == null) {
      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    }
    return mProperty;
  }

  /**
   * Gets the read only property, or throws an UnsupportedOperationException.
   * @return a ReadonlyDoubleProperty if one is present, otherwise throws UnsupportedOperationException
   * @throws UnsupportedOperationException for a read/write property
   */
  public ReadOnlyDoubleProperty getReadOnlyProperty() {

    if (mPropertyWrapper == null) {
      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    }
    return mPropertyWrapper.getReadOnlyProperty();
  }

  /**
   * Invalidates (and recalculates) the internal DoubleBinding that retrieves the value from Core.
   * Call this when the value in Core was updated against the API (as a result of the value change
   * cascading through an internal mechanism).
   */
  public void invalidate() {
    // Listeners of either property are notified on the FX application thread.
    mBinding.invalidate();
  }
}
