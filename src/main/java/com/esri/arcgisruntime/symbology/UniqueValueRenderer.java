package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValue;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A renderer that uses unique symbols to represent different values.
 * <p>
 * Use a UniqueValueRenderer to symbolize features or graphics based on one or more attribute values. When the values match, the symbol specified in the
 * matching UniqueValue object is used. A set of unique values is specified as a collection of UniqueValue objects, and stored in the
 * {@link #getUniqueValues()} property of the renderer. To assist in labeling, you can optionally add a {@link UniqueValue#getLabel() label} to each set of
 * unique values.
 * <p>
 * The {@link #getDefaultSymbol() defaultSymbol} is used for anything that doesn't match one of the unique values. To assist in labeling, you can optionally
 * set a {@link #getDefaultLabel() defaultLabel} for the default symbol.
 */

public final class UniqueValueRenderer extends Renderer {

  /**
   * Wrapped native renderer that holds the field names, unique values, default label and default
   * symbol.
   */
  private final CoreUniqueValueRenderer mCoreUniqueValueRenderer;

  /**
   * Cached public wrapper for the default symbol. While null, getDefaultSymbol asks the core
   * again.
   */
  private Symbol mDefaultSymbol;

  /**
   * Lazy wrappers over the core collections, built on first access and then reused.
   */
  private ListImpl<String> mFieldNames;
  private ListImpl<UniqueValue> mUniqueValues;

  /**
   * Constructs a default UniqueValueRenderer.
   */
  public UniqueValueRenderer() {
    this(new CoreUniqueValueRenderer());
  }

  /**
   * Constructs a UniqueValueRenderer using the specified parameters.
   *
   * @param fieldNames     the list of field names to use for this renderer
   * @param uniqueValues   the list of uniquely symbolized values for this renderer
   * @param defaultLabel   the string used to label the default symbol
   * @param defaultSymbol  the default symbol used to draw anything that doesn't fall within one of the unique values
   */
  public UniqueValueRenderer(Iterable<String> fieldNames, Iterable<UniqueValue> uniqueValues, String defaultLabel,
      Symbol defaultSymbol) {
    // The core renderer is fully filled in before the private constructor wraps it.
    this(create(fieldNames, uniqueValues, defaultLabel, defaultSymbol));
  }

  /**
   * All constructors end here, so mCoreUniqueValueRenderer is never null and is the object handed
   * to the superclass.
   */
  private UniqueValueRenderer(CoreUniqueValueRenderer coreUniqueValueRenderer) {
    super(coreUniqueValueRenderer);
    mCoreUniqueValueRenderer = coreUniqueValueRenderer;
  }

  /**
   * Builds and fills a core renderer before any wrapper exists. Null field names or unique values
   * leave those lists empty. A null default symbol is passed to the core as null.
   */
  private static CoreUniqueValueRenderer create(Iterable<String> fieldNames, Iterable<UniqueValue> uniqueValues,
      String defaultLabel, Symbol defaultSymbol) {
    final CoreUniqueValueRenderer coreRenderer = new CoreUniqueValueRenderer();
    // Adding through this list wrapper puts each name into the core renderer's own field name
    // collection.
    final ListenableListImpl<String> fieldNamesList = new ListenableListImpl<>(null, coreRenderer.getFieldNames());
    if (fieldNames != null) {
      for (final String name : fieldNames) {
        fieldNamesList.add(name);
      }
    }
    // Each UniqueValue is added through a wrapper over the core collection, so the core renderer
    // holds the values.
    final ListenableListImpl<UniqueValue> uniqueValuesList = new ListenableListImpl<>(null,
        coreRenderer.getUniqueValues());
    if (uniqueValues != null) {
      for (final UniqueValue value : uniqueValues) {
        uniqueValuesList.add(value);
      }
    }
    coreRenderer.setDefaultLabel(defaultLabel);
    coreRenderer.setDefaultSymbol(defaultSymbol == null ? null : defaultSymbol.getInternal());
    return coreRenderer;
  }

  /**
   * A null core renderer gives null rather than a wrapper.
   */
  public static UniqueValueRenderer createFromInternal(CoreUniqueValueRenderer coreUniqueValueRenderer) {
    return coreUniqueValueRenderer != null ? new UniqueValueRenderer(coreUniqueValueRenderer) : null;
  }

  /**
   * Returns the label for the default symbol.
   *
   * @return the label for the default symbol
   */
  public String getDefaultLabel() {
    return mCoreUniqueValueRenderer.getDefaultLabel();
  }

  /**
   * Specifies the label for the default symbol.
   *
   * @param defaultLabel the label for the default symbol
   */
  public void setDefaultLabel(String defaultLabel) {
    mCoreUniqueValueRenderer.setDefaultLabel(defaultLabel);
  }

  /**
   * Returns the default symbol. This symbol is used to draw anything that doesn't match one of the unique values.
   *
   * @return the default symbol
   */
  public Symbol getDefaultSymbol() {
    // A core default symbol of null leaves the cache null, so each call converts again.
    if (mDefaultSymbol == null) {
      mDefaultSymbol = CoreTypeConverterUtil.convertToPublic(mCoreUniqueValueRenderer.getDefaultSymbol());
    }
    return mDefaultSymbol;
  }

  /**
   * Specifies the default symbol to assign to the renderer. The default symbol is used to draw anything that doesn't match one of the unique values.
   *
   * @param defaultSymbol the default symbol for this renderer
   */
  public void setDefaultSymbol(Symbol defaultSymbol) {
    // The core is written first, so the cache changes only after the core accepts the new symbol.
    // Null clears both.
    mCoreUniqueValueRenderer.setDefaultSymbol(defaultSymbol == null ? null : defaultSymbol.getInternal());
    mDefaultSymbol = defaultSymbol;
  }

  /**
   * Returns the list of names of the fields whose content is compared against the values in {@link UniqueValue#getValues()}.
   * <p>
   * To add a field name to this collection, use getFieldNames().add(fieldNameString).
   *
   * @return the list of FieldName values
   */
  public List<String> getFieldNames() {
    // The returned list wraps the core collection, so edits through it, such as add, change the
    // renderer itself.
    if (mFieldNames == null) {
      mFieldNames = new ListImpl<>(mCoreUniqueValueRenderer.getFieldNames());
    }
    return mFieldNames;
  }

  /**
   * Returns the collection of UniqueValues that define the unique value classes in the renderer.
   * <p>
   * To add a UniqueValue to this collection, use getUniqueValues().add(uniqueValueObject).
   *
   * @return the collection of unique values for this UniqueValueRenderer
   */
  public List<UniqueValue> getUniqueValues() {
    // Like getFieldNames, this list wraps the core collection and is shared across calls.
    if (mUniqueValues == null) {
      mUniqueValues = new ListImpl<>(mCoreUniqueValueRenderer.getUniqueValues());
    }
    return mUniqueValues;
  }

  /**
   * Returns the symbol for a feature based on the value of one or more of the feature's attributes, as determined by the field names assigned to this
   * UniqueValueRenderer.
   *
   * @param feature the feature to be symbolized
   * @return the symbol used to render this feature
   */
  @Override
  public Symbol getSymbol(Feature feature) {
    // A null feature throws before reaching the core.
    Check.throwIfNull(feature, "feature");
    return CoreTypeConverterUtil
        .convertToPublic(mCoreUniqueValueRenderer.getSymbolForFeature(feature.getInternal()));
  }

  /**
   * Returns the symbol for a graphic based on the value of one or more of its attributes, as determined by the field names assigned to this
   * UniqueValueRenderer.
   *
   * @param graphic the graphic to be symbolized
   * @return the symbol used to render this graphic
   */
  @Override
  public Symbol getSymbol(Graphic graphic) {
    // A null graphic throws before reaching the core.
    Check.throwIfNull(graphic, "graphic");
    return CoreTypeConverterUtil.convertToPublic(mCoreUniqueValueRenderer.getSymbolForGraphic(graphic.getInternal()));
  }

  /**
   * A unique value class of a UniqueValueRenderer, mapping a set of attribute values to a symbol.
   */
  public static final class UniqueValue implements JsonSerializable {

    private final CoreUniqueValue mCoreUniqueValue;

    /**
     * Lazily built wrappers and cached converted values, each filled on first access.
     */
    private List<Symbol> mAlternateSymbols;
    private ListImpl<Object> mValues;
    private Symbol mSymbol;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * Wrappers made by the cache pass false, so the constructor does not register them a second
     * time.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUniqueValue, UniqueValue>
        WRAPPER_CALLBACK = coreUniqueValue -> new UniqueValue(coreUniqueValue, false);
    /**
     * Maps core values to their wrappers, so createFromInternal gives back the same UniqueValue
     * for a core object already wrapped.
     */
    private static final WeakRefWrapperCache<CoreUniqueValue, UniqueValue>
        WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Constructs a default UniqueValue.
     */
    public UniqueValue() {
      this(new CoreUniqueValue(), true);
    }

    /**
     * Public constructors pass true, so a wrapper built by user code is the one later found for
     * its core value.
     */
    private UniqueValue(CoreUniqueValue coreUniqueValue, boolean addToCache) {
      mCoreUniqueValue = coreUniqueValue;
      if(addToCache) {
        WRAPPER_CACHE.addWrapper(this, coreUniqueValue);
      }
    }

    /**
     * Constructs a UniqueValue using the specified parameters.
     *
     * @param description a description of the UniqueValue
     * @param label       the text description used to display in the legend when describing the UniqueValue
     * @param symbol      the primary symbol to draw features in a class that share a common value
     * @param values      the attribute values for the renderer
     */
    public UniqueValue(String description, String label, Symbol symbol, Iterable<Object> values) {
      // A null values argument becomes an empty list here. The five-argument constructor instead
      // passes values on unchanged.
      this(new CoreUniqueValue(description, label, symbol == null ? null : symbol.getInternal(),
          CoreCollectionTypeConverterUtil.convertToInternal(values == null ? new ArrayList(0) : values, Object.class)),
          true);
      // Set after the delegating call, since this(...) must come first. getSymbol then returns the
      // caller's own object.
      mSymbol = symbol;
    }

    /**
     * Constructs a UniqueValue using the specified parameters.
     *
     * @param description      a description of the UniqueValue
     * @param label            the text description used to display in the legend when describing the UniqueValue
     * @param symbol           the primary symbol to draw features in a class that share a common value
     * @param values           the attribute values for the renderer
     * @param alternateSymbols the alternate symbols to help draw features in a class that share a common value
     */
    public UniqueValue(String description, String label, Symbol symbol,
        Iterable<Object> values, Iterable<Symbol> alternateSymbols) {

      // Null alternate symbols reach the core as null rather than an empty array.
      this(createCore(description, label, symbol, values, alternateSymbols), true);
      mSymbol = symbol;
    }

    private static CoreUniqueValue createCore(String description, String label, Symbol symbol,
        Iterable<Object> values, Iterable<Symbol> alternateSymbols) {
      return new CoreUniqueValue(
          description, label, symbol == null ? null : symbol.getInternal(),
          CoreCollectionTypeConverterUtil.convertToInternal(values, Object.class),
          alternateSymbols == null ? null :
              CoreCollectionTypeConverterUtil.convertToInternalArray(alternateSymbols, Symbol.class));
    }

    /**
     * Null in gives null out; otherwise the cache returns the existing wrapper or creates one.
     */
    public static UniqueValue createFromInternal(CoreUniqueValue coreUniqueValue) {
      return coreUniqueValue != null ? WRAPPER_CACHE.getWrapper(coreUniqueValue) : null;
    }

    /**
     * The list wraps the core alternate symbols and is built on first access.
     */
    public List<Symbol> getAlternateSymbols() {
      if (mAlternateSymbols == null) {
        mAlternateSymbols = new ListImpl<>(mCoreUniqueValue.getAlternateSymbols());
      }
      return mAlternateSymbols;
    }

    /**
     * Creates a UniqueValue from a JSON string.
     *
     * @param json the JSON string containing the JSON-formatted values for the UniqueValue being created
     * @return a new UniqueValue with values from the JSON string
     */
    public static UniqueValue fromJson(String json) {
      // Null or empty JSON throws before the core parser is called.
      Check.throwIfNullOrEmpty(json, "json");
      return UniqueValue.createFromInternal(CoreUniqueValue.fromJSON(json));
    }

    /**
     * Serializes this UniqueValue to the equivalent JSON value.
     *
     * @return the JSON string got from the current UniqueValue
     */
    @Override
    public String toJson() {
      return mCoreUniqueValue.toJSON();
    }

    @Override
    public Map<String, Object> getUnknownJson() {
      // Wrapped once and cached. The map is unmodifiable, so callers cannot edit it.
      if (mUnknownJson == null) {
        mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreUniqueValue.getUnknownJSON()));
      }
      return mUnknownJson;
    }

    @Override
    public Map<String, Object> getUnsupportedJson() {
      // Same as getUnknownJson: cached on first call and unmodifiable.
      if (mUnsupportedJson == null) {
        mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreUniqueValue.getUnsupportedJSON()));
      }
      return mUnsupportedJson;
    }

    /**
     * Returns the description of this UniqueValue.
     *
     * @return the description of this UniqueValue
     */
    public String getDescription() {
      return mCoreUniqueValue.getDescription();
    }

    /**
     * Specifies the description of this UniqueValue. A UniqueValue element can represent one or more attribute values. The Description string typically
     * describes the cumulative value of all the items in a UniqueValue element.
     *
     * @param description a description of the UniqueValue
     */
    public void setDescription(String description) {
      mCoreUniqueValue.setDescription(description);
    }

    /**
     * Returns the label for this UniqueValue. The Label string is a text description that can be used to display in the legend and describe the UniqueValue.
     *
     * @return the label for this UniqueValue
     */
    public String getLabel() {
      return mCoreUniqueValue.getLabel();
    }

    /**
     * Specifies the label for this UniqueValue. This is the text description that can be used to display in the legend and describe the UniqueValue.
     *
     * @param label a text description of the UniqueValue
     */
    public void setLabel(String label) {
      mCoreUniqueValue.setLabel(label);
    }

    /**
     * Returns the symbol used to draw features in this class that match this unique value.
     *
     * @return the symbol for this UniqueValue class
     */
    public Symbol getSymbol() {
      // A null core symbol leaves the cache null, so each call converts again.
      if(mSymbol == null) {
        mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreUniqueValue.getSymbol());
      }
      return mSymbol;
    }

    /**
     * Specifies the symbol to use for features of this unique value class.
     *
     * @param symbol the symbol to use for this class
     */
    public void setSymbol(Symbol symbol) {
      // The core is updated before the cache. Null clears both.
      mCoreUniqueValue.setSymbol(symbol == null ? null : symbol.getInternal());
      mSymbol = symbol;
    }

    /**
     * Returns the collection of values that make up this unique value class.
     * <p>
     * To add an item to this collection, use getValues().add(objectItem).
     *
     * @return the values used for the symbol of this unique value class
     */
    public List<Object> getValues() {
      // The list wraps the core values, so items added through it become part of this class's
      // match values.
      if(mValues == null) {
        mValues = new ListImpl<>(mCoreUniqueValue.getValues());
      }
      return mValues;
    }

    public CoreUniqueValue getInternal() {
      return mCoreUniqueValue;
    }
  }
}
