package com.esri.arcgisruntime.internal.util;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;

/**
 * Wraps a JavaFX boolean property whose value is supplied by Core and may be changed by Core. The property is bound
 * to a binding that is invalidated when the underlying value changes.
 */
public final class BooleanPropertyThatCoreCanChangeImpl {

  private final BooleanBinding mBinding;
  private final BooleanProperty mProperty;
  private final ReadOnlyBooleanWrapper mPropertyWrapper;

  /**
   * Public constructor (for use with getProperty()).
   *
   * @param valueSupplier a supplier that provides the value of this property
   * @param valueConsumer a consumer to set the provided value of this property
   */
  public BooleanPropertyThatCoreCanChangeImpl(BooleanSupplier valueSupplier, Consumer<Boolean> valueConsumer) {
    // Exactly one of mProperty and mPropertyWrapper is non-null, and that decides whether
    // getProperty or getReadOnlyProperty works.
    mPropertyWrapper = null;
    mBinding = new BooleanBinding() {
      @Override
      protected boolean computeValue() {
        return valueSupplier.getAsBoolean();
      }
    };

    mProperty = new SimpleBooleanProperty() {
      private boolean isBoundToBooleanBinding = false;

      @Override
      public void bind(ObservableValue<? extends Boolean> newObservable) {
        // The only bind allowed is the one to mBinding at the end of this constructor; any later
        // bind throws.
        if (isBoundToBooleanBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        }

        isBoundToBooleanBinding = true;
        super.bind(newObservable);
      }

      /**
       * Passes the new value to the consumer and invalidates the binding so the property picks it up.
       */
      @Override
      public void set(boolean newValue) {
        // A bound JavaFX property rejects set, so the value goes to the consumer and the binding
        // is invalidated; the property then reads the new value back from the supplier.
        valueConsumer.accept(newValue);
        mBinding.invalidate();
      }

      // change events are fired on the FX application thread
      @Override
      protected void fireValueChangedEvent() {
        // Listeners are notified on the FX application thread whichever thread caused the change.
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };
    mProperty.bind(mBinding);
  }

  /**
   * Read-only constructor (for use with getReadOnlyProperty()).
   *
   * @param valueSupplier a supplier that provides the value of this property
   */
  public BooleanPropertyThatCoreCanChangeImpl(BooleanSupplier valueSupplier) {
    mProperty = null;
    mBinding = new BooleanBinding() {
      @Override
      protected boolean computeValue() {
        return valueSupplier.getAsBoolean();
      }
    };

    mPropertyWrapper = new ReadOnlyBooleanWrapper() {
      // change events are fired on the FX application thread
      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(
            () -> super.fireValueChangedEvent());
      }
    };

    mPropertyWrapper.bind(mBinding);
  }

  /**
   * For read/write properties.
   *
   * @return The property associated with this binding
   * @see BooleanProperty
   */
  public BooleanProperty getProperty() {
    if (mProperty == null) {
      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    }
    return mProperty;
  }

  /**
   * For read-only properties.
   *
   * @return the read-only property associated with this binding
   */
  public ReadOnlyBooleanProperty getReadOnlyProperty() {
    if (mPropertyWrapper == null) {
      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    }
    return mPropertyWrapper.getReadOnlyProperty();
  }

  /**
   * Notifies this binding that the value of the underlying computation has changed.
   */
  public void invalidate() {
    // Call this when Core changes the value, so the property recomputes from the supplier and
    // notifies its listeners.
    mBinding.invalidate();
  }
}
