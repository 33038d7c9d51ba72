package com.esri.arcgisruntime.internal.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/**
 * A helper utility for mechanisms that implement JavaFX-style "object properties" to enable Runtime property
 * classes to implement two-way binding to Core properties.
 * <p>
 * Usage:
 * <pre>
 * {@code
 * final class MyClass {
 *
 *   public MyClass() {
 *     ...
 *     mObjectPropertyThatCoreCanChange = new ObjectPropertyThatCoreCanChangeImpl&lt;&gt;(this::getObjectValueFromCore, this::setObjectValueInCore);
 *     ...
 *   }
 *
 *   private T getObjectValueFromCore() { ... }
 *   private void setObjectValueInCore(T value) { ... }
 *
 *   public ObjectProperty&lt;T&gt; myObjectProperty() {
 *     return mObjectPropertyThatCoreCanChange.getProperty();
 *   }
 *
 * }
 * }
 * </pre>
 *
 * @param <T> the property value type
 */
public final class ObjectPropertyThatCoreCanChangeImpl<T> {

  private final ObjectBinding<T> mBinding;
  private final ReadOnlyObjectWrapper<T> mPropertyWrapper;
  private final ObjectProperty<T> mProperty;

  /**
   * Creates a new read/write ObjectPropertyThatCoreCanChangeImpl with the given value supplier and consumer.  Changes to the underlying
   * value should be signalled via the {@link ObjectPropertyThatCoreCanChangeImpl#invalidate()} method by the object containing this
   * property.
   * @param valueSupplier supplies the current value of the property
   * @param valueConsumer provides new values to the value supplier
   */
  public ObjectPropertyThatCoreCanChangeImpl(Supplier<T> valueSupplier, Consumer<T> valueConsumer) {
    // This is the read/write form, so getReadOnlyProperty throws because the wrapper is null.
    mPropertyWrapper = null;
    // The binding holds the supplier's last value until invalidate marks it stale.
    mBinding = new ObjectBinding<T>() {
      @Override
      protected T computeValue() {
        return valueSupplier.get();
      }
    };

    mProperty = new SimpleObjectProperty<T>() {

      // Only the internal binding is allowed as a unidirectional binding; any further one is rejected.
      private boolean isBoundToObjectBinding = false;

      @Override
      public void bind(ObservableValue<? extends T> newObservable) {
        // The constructor's bind to mBinding sets this flag, so any second bind throws; set stays
        // usable for writes.
        if (isBoundToObjectBinding) {
          throw new UnsupportedOperationException(
              "Unidirectional binding is not supported because the API may change this value");
        }
        isBoundToObjectBinding = true;
        super.bind(newObservable);
      }

      @Override
      public void set(T newValue) {
        // The consumer receives the value, and the property's visible value then comes back from
        // the supplier, which may differ from newValue.
        valueConsumer.accept(newValue);
        // Explicitly invalidate to ensure the binding is re-evaluated, since in some cases the cached
        // value may not have changed, which would have been mistaken for a valid value.
        mBinding.invalidate();
      }

      // Listener calls are handed to the FX Application Thread, so they can run after set has
      // returned on another thread.
      @Override
      protected void fireValueChangedEvent() {
        // Ensure all notifications to JavaFX listeners are run on the FX Application Thread
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }

    };
    // This bind has to come first because it uses up the only bind the override allows.
    mProperty.bind(mBinding);
  }

  /**
   * Creates a new read-only ObjectPropertyThatCoreCanChangeImpl with the given value supplier.  Changes to the underlying value
   * should be signalled via the {@link ObjectPropertyThatCoreCanChangeImpl#invalidate()} method by the object containing this
   * property.
   * @param valueSupplier supplies the current value of the property
   */
  public ObjectPropertyThatCoreCanChangeImpl(Supplier<T> valueSupplier) {
    // This is the read-only form, so getProperty throws because mProperty is null.
    mProperty = null;
    mBinding = new ObjectBinding<T>() {
      @Override
      protected T computeValue() {
        return valueSupplier.get();
      }
    };
    mPropertyWrapper = new ReadOnlyObjectWrapper<T>() {
      @Override
      protected void fireValueChangedEvent() {
        // Ensure all notifications to JavaFX listeners are run on the FX Application Thread
        PlatformUtil.runOnFxApplicationThread(() -> super.fireValueChangedEvent());
      }
    };
    // Outside code sees only getReadOnlyProperty, so the wrapper's binding cannot be replaced.
    mPropertyWrapper.bind(mBinding);
  }

  /**
   * Returns the property to be registered with the object as a JavaFX-style bindable property.
   * @return the property
   * @throws UnsupportedOperationException if this instance is a read-only property
   */
  public ObjectProperty<T> getProperty() {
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
  public ReadOnlyObjectProperty<T> getReadOnlyProperty() {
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
    // The supplier is not called here; it runs lazily on the next read.
    mBinding.invalidate();
  }

}
