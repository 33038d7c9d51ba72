package com.esri.arcgisruntime.internal.util;

import java.util.Objects;
import java.util.function.Consumer;

import javafx.beans.property.SimpleStringProperty;

/**
 * This ensures the same functionality as the SimpleStringProperty, but also will throw a
 * NullPointerException when set to null.
 * This will be used in our Bindings to ensure the property accessors cannot pass in null.
 */
public final class NonNullableStringProperty extends SimpleStringProperty {

  private final String mPropertyName;
  private final Consumer<String> mSetCoreValue;

  public NonNullableStringProperty(String initialValue, String propertyName, Consumer<String> setCoreValue) {
    // The initial value bypasses invalidated, so it is not checked for null and does not reach the
    // consumer.
    super(initialValue);
    mPropertyName = propertyName;
    mSetCoreValue = setCoreValue;
  }

  @Override
  protected void invalidated() {
    // A null set throws after the value is stored; the consumer then never receives it.
    String value = get();
    mSetCoreValue.accept(Objects.requireNonNull(value, mPropertyName + " cannot be set to null"));
  }

}
