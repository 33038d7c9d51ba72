package com.esri.arcgisruntime.internal.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;

/**
 * Object that creates a String property whose value might change internally without the user changing it. This class should
 * only be used if it is uncertain whether the underlying value will or will not change.
 */
public final class StringPropertyThatCoreCanChangeImpl {

  /**
   * Caches the supplier's value until invalidate() is called, so reads between invalidations do
   * not query the supplier.
   */
  private final StringBinding mBinding;

  private final StringProperty mProperty;
  private final ReadOnlyStringWrapper mPropertyWrapper;


  /**
   * An update-able property whose value might change if something else happens such as an interaction with the Core.
   *
   * @param valueSupplier The supplier to get the value of the property
   * @param valueConsumer The consumer for replacing the value
   */
  public StringPropertyThatCoreCanChangeImpl(Supplier<String> valueSupplier, Consumer<String> valueConsumer) {

    // Exactly one of mProperty and mPropertyWrapper is non-null, chosen by the constructor. The
    // getters rely on this to decide what to return or throw.
    mPropertyWrapper = null;

    mBinding = new StringBinding() {
      @Override protected String computeValue() {

        return valueSupplier.get();
      }
    };

    mProperty = new SimpleStringProperty() {

      private boolean isBoundToStringBinding = false;

      // The first bind is the internal one in the constructor. Any later bind by a caller throws,
      // because the API side can change the value.
      @Override public void bind(final ObservableValue<? extends String> newObservable) {

        if (isBoundToStringBinding) {

          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");

        } else {

          isBoundToStringBinding = true;
          super.bind(newObservable);
        }
      }

      // Bypasses the usual bound-property rejection. The value is written through the consumer,
      // and the property stays bound, so the next read comes from the supplier.
      @Override public void set(String newValue) {

        valueConsumer.accept(newValue);

        mBinding.invalidate();
      }

      @Override
      protected void fireValueChangedEvent() {
        // Change events are delivered on the JavaFX application thread, so listeners may touch the
        // UI even when the value changes on another thread.
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    mProperty.bind(mBinding);
  }


  /**
   * A read-only property whose value might change if something else happens such as an interaction with the Core.
   *
   * @param valueSupplier The supplier to get the value of the property
   */
  public StringPropertyThatCoreCanChangeImpl(Supplier<String> valueSupplier) {

    mProperty = null;

    mBinding = new StringBinding() {
      @Override protected String computeValue() {

        return valueSupplier.get();
      }
    };

    mPropertyWrapper = new ReadOnlyStringWrapper() {
      // Same thread rule as the read/write property: notifications go through the JavaFX
      // application thread.
      @Override
      protected void fireValueChangedEvent() {
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };

    mPropertyWrapper.bind(mBinding);
  }

  /**
   * Gets the property when the SimpleStringProperty version of this constructor is used. Throws a
   * UnsupportedOperationException exception if this property is a ReadOnlyStringProperty.
   *
   * @return The StringProperty
   */
  public StringProperty getProperty() {

    if (mProperty == null) {

      throw new UnsupportedOperationException("The getProperty method is invalid for a read-only property");
    } else {

      return mProperty;
    }
  }

  /**
   * Gets the property when the ReadOnlyStringWrapper version of this constructor is used. Throws a
   * UnsupportedOperationException exception if this property is a StringProperty.
   *
   * @return The ReadOnlyStringProperty
   */
  public ReadOnlyStringProperty getReadOnlyProperty() {

    if (mPropertyWrapper == null) {

      throw new UnsupportedOperationException("The getReadOnlyProperty method is invalid for a read/write property");
    } else {

      return mPropertyWrapper.getReadOnlyProperty();
    }
  }

  /**
   * Invalidates the cached value so that the next attempt to read the property initiates a new query for the underlying value.
   */
  public void invalidate() {
    // Call this after the underlying value changes outside the setter. Bound properties are then
    // notified, and the next read queries the supplier again.
    mBinding.invalidate();
  }
}
