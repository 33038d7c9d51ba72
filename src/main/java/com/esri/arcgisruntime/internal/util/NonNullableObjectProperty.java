package com.esri.arcgisruntime.internal.util;

import java.util.Objects;
import java.util.function.Consumer;

import javafx.beans.property.SimpleObjectProperty;

/**
 * Utility class. Acts like an identical to SimpleObjectProperty.
 * However, this has specific functionality to throw
 * a NullPointerException when attempt to set something null.
 * These will be used in Public facing Runtime Bindings,
 * for property accessors that should not be null.
 *
 * @param <T> the object type
 */
public class NonNullableObjectProperty<T> extends SimpleObjectProperty<T> {

  private final String mPropertyName;
  private final Consumer<T> mSetCoreValue;

  /**
   * Creates the property.
   *
   * @param initialValue Initial value of generic type
   */
  public NonNullableObjectProperty(T initialValue, String propertyName, Consumer<T> setCoreValue) {
    // The initial value is stored without calling invalidated, so it is neither null-checked nor
    // pushed to the consumer.
    super(initialValue);
    mPropertyName = propertyName;
    mSetCoreValue = setCoreValue;
  }

  @Override
  protected void invalidated() {
    // This runs after the new value is already stored; on null the consumer is skipped and the
    // exception reaches the setter's caller.
    T value = get();
    mSetCoreValue.accept(Objects.requireNonNull(value, mPropertyName + " cannot be set to null"));
  }
}
