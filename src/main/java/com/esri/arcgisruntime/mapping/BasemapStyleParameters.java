package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.NonNullableStringProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;

/**
 * Parameters for cartographic Basemap for Mapping or navigation.
 */
public final class BasemapStyleParameters {

  private final CoreBasemapStyleParameters mCoreBasemapStyleParameters;

  /**
   * Null until languageStrategyProperty() is first called. While null, the getter and setter go
   * straight to the core; once created, the property becomes the path for all reads and writes.
   */
  private ObjectProperty<BasemapStyleLanguageStrategy> mLanguageStrategyProperty;

  private StringProperty mSpecificLanguageProperty;

  /**
   * Wraps the given core object without copying it; all parameter state lives in the core, and
   * this class only adds lazily created JavaFX properties on top.
   */
  private BasemapStyleParameters(CoreBasemapStyleParameters coreObject) {
    mCoreBasemapStyleParameters = coreObject;
  }

  /**
   * Creates a new BasemapStyleParameters object.
   */
  public BasemapStyleParameters() {
    this(createCore());
  }

  private static CoreBasemapStyleParameters createCore() {
    return new CoreBasemapStyleParameters();
  }

  /**
   * The language strategy for the user-facing text used on the vector basemap layers.
   *
   * @return the language strategy for the user-facing text used on the vector basemap layers
   */
  public ObjectProperty<BasemapStyleLanguageStrategy> languageStrategyProperty() {
    if (mLanguageStrategyProperty == null) {
      // Seeded with getLanguageStrategy() before the field is assigned, so it still reads the core
      // here. The callback converts each new value and writes it to the core, keeping the two in
      // step.
      mLanguageStrategyProperty = new NonNullableObjectProperty<>(
          getLanguageStrategy(),
          "languageStrategy",
          newValue -> mCoreBasemapStyleParameters.setLanguageStrategy(
              CoreTypeConverterUtil.convertToInternal(newValue)
          )
      );
    }
    return mLanguageStrategyProperty;
  }

  /**
   * The language strategy for the user-facing text used on the vector basemap layers.
   *
   * @return the language strategy for the user-facing text used on the vector basemap layers
   */
  public BasemapStyleLanguageStrategy getLanguageStrategy() {
    // The null check picks the source: the core until the property exists, then the property,
    // whose callback keeps the core matching it.
    if (mLanguageStrategyProperty == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreBasemapStyleParameters.getLanguageStrategy());
    } else {
      return mLanguageStrategyProperty.get();
    }
  }

  /**
   * Sets the language strategy for the user-facing text used on the vector basemap layers.
   * The default is DEFAULT
   *
   * @param languageStrategy the language strategy for the user-facing text used on the vector basemap layers
   *                         Based on the BasemapStyleLanguageStrategy enum.
   * @throws NullPointerException if parameter "languageStrategy" is null
   */
  public void setLanguageStrategy(BasemapStyleLanguageStrategy languageStrategy) {
    Objects.requireNonNull(languageStrategy, Check.nullMessage("languageStrategy"));
    // Once the property exists, writing through it lets its listeners fire; writing only to the
    // core would leave the property holding a stale value.
    if (mLanguageStrategyProperty == null) {
      mCoreBasemapStyleParameters.setLanguageStrategy(CoreTypeConverterUtil.convertToInternal(languageStrategy));
    } else {
      mLanguageStrategyProperty.set(languageStrategy);
    }
  }

  /**
   * Property for one of the supported country-specific language identifiers.
   *
   * @return the supported one of the country-specific language identifiers.
   */
  public StringProperty specificLanguageProperty() {
    if (mSpecificLanguageProperty == null) {
      // Same lazy scheme as the language strategy; the core setter serves directly as the callback
      // because a String needs no conversion.
      mSpecificLanguageProperty = new NonNullableStringProperty(
          getSpecificLanguage(),
          "specificLanguage",
          mCoreBasemapStyleParameters::setSpecificLanguage
      );
    }
    return mSpecificLanguageProperty;
  }

  /**
   * Returns a supported country-specific language identifier.
   *
   * @return Returns a supported country-specific language identifier.
   */
  public String getSpecificLanguage() {
    if (mSpecificLanguageProperty == null) {
      return mCoreBasemapStyleParameters.getSpecificLanguage();
    } else {
      return mSpecificLanguageProperty.get();
    }
  }

  /**
   * Sets the country-specific language identifier.
   * A specific language identifier that overrides the user-facing text set by languageStrategy.
   * Append "-x-localized" to return the local country text language.
   *
   * @param specificLanguage supported one of the country-specific language identifiers.
   * @throws NullPointerException if parameter "specificLanguage" is null
   */
  public void setSpecificLanguage(String specificLanguage) {
    // Null is rejected before either path, so neither the core nor the non-nullable property ever
    // receives null.
    Objects.requireNonNull(specificLanguage, Check.nullMessage("specificLanguage"));
    if (mSpecificLanguageProperty == null) {
      mCoreBasemapStyleParameters.setSpecificLanguage(specificLanguage);
    } else {
      mSpecificLanguageProperty.set(specificLanguage);
    }
  }


  /*
   * Methods within this region are considered internal and not intended for general use. Their behavior may
   * change and their presence may disappear across releases. It is strongly discouraged to reference these
   * methods in client code.
   */
  // region Internal

  /**
   * Retrieves the internal Core. This method is for internal use only.
   *
   * @return The Core object.
   */
  public CoreBasemapStyleParameters getInternal() {
    return mCoreBasemapStyleParameters;
  }

  /**
   * Creates an instance of the BasemapStyleParameters class from the given instance of its internal Core.
   * This method is for internal use only.
   *
   * @return an instance of the BasemapStyleParameters class, or `null` if `coreBasemapStyleParameters` was `null`.
   */
  public static BasemapStyleParameters createFromInternal(CoreBasemapStyleParameters coreBasemapStyleParameters) {
    // A null core yields a null wrapper rather than an exception.
    return coreBasemapStyleParameters != null ? new BasemapStyleParameters(coreBasemapStyleParameters) : null;
  }


  // endregion
}
