package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A renderer that is drawn with a symbol based on the class a feature falls into in a classification schema -
 * represented by {@link ClassBreak} objects. The symbol to use is defined by the symbol attribute of the class break.
 * In addition, a default symbol and a background fill symbol can be defined.
 */
public final class ClassBreaksRenderer extends Renderer {

    /**
     * Representation of a numeric mappings between a symbol and a range of values. The class break defines the range of
     * values to which the symbol is to be applied. The range is defined by the class break's minimum and maximum value
     * (minValue and maxValue, respectively).
     */

    public static final class ClassBreak implements JsonSerializable {

        private Symbol mSymbol;
        private List<Symbol> mAlternateSymbols;
        private Map<String, Object> mUnknownJson;
        private Map<String, Object> mUnsupportedJson;

        /**
         * The cache builds wrappers through this callback and stores them itself, so wrappers made
         * here pass false and do not register a second time.
         */
        private static final WeakRefWrapperCache.CreateWrapperCallback<CoreClassBreak, ClassBreak>
                WRAPPER_CALLBACK = coreClassBreak -> new ClassBreak(coreClassBreak, false);

        // Maps each core class break to a single public wrapper instance
        private static final WeakRefWrapperCache<CoreClassBreak, ClassBreak>
                WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

        /**
         * The cache keeps one wrapper per core class break, so repeated calls with the same core
         * object return the same ClassBreak. A null argument gives null.
         */
        public static ClassBreak createFromInternal(CoreClassBreak coreClassBreak) {
            return coreClassBreak != null ? WRAPPER_CACHE.getWrapper(coreClassBreak) : null;
        }

        private final CoreClassBreak mCoreClassBreak;

        /**
         * Creates a ClassBreak instance.
         */
        public ClassBreak() {
            // Public constructors register the new wrapper with the cache. A later
            // createFromInternal on the same core object then returns this instance instead of
            // building another.
            this(new CoreClassBreak(), true);
        }

        /**
         * Creates a ClassBreak instance.
         *
         * @param description The description for the class break
         * @param label       The label for the class break
         * @param minValue    The min value for the class break
         * @param maxValue    The max value for the class break
         * @param symbol      This is the symbol used to draw the class break
         */
        public ClassBreak(String description, String label, double minValue, double maxValue, Symbol symbol) {
            this(new CoreClassBreak(
                    description,
                    label,
                    minValue,
                    maxValue,
                    (symbol != null) ? symbol.getInternal() : null
            ), true);
            // The caller's symbol is kept so getSymbol returns that same instance rather than a
            // freshly converted wrapper. It is set after this(...) because the delegating call
            // must come first.
            mSymbol = symbol;
        }

        /**
         * addToCache is true only for wrappers built by public constructors. Cache-created
         * wrappers pass false.
         */
        private ClassBreak(CoreClassBreak coreClassBreak, boolean addToCache) {
            mCoreClassBreak = coreClassBreak;
            if (addToCache) {
                WRAPPER_CACHE.addWrapper(this, coreClassBreak);
            }
        }

        /**
         * Creates a ClassBreak instance.
         *
         * @param description      The description for the class break
         * @param label            The label for the class break
         * @param minValue         The min value for the class break
         * @param maxValue         The max value for the class break
         * @param symbol           This is the symbol used to draw the class break
         * @param alternateSymbols The alternate symbols for the class break
         */
        public ClassBreak(String description, String label, double minValue, double maxValue, Symbol symbol,
                          Iterable<Symbol> alternateSymbols) {
            // The core object is built in a static helper because this(...) must be the first
            // statement. mAlternateSymbols is not set here, so getAlternateSymbols reads the list
            // back from the core object.
            this(createCore(description, label, minValue, maxValue, symbol, alternateSymbols), true);
            mSymbol = symbol;
        }

        private static CoreClassBreak createCore(String description, String label, double minValue, double maxValue,
                                                 Symbol symbol, Iterable<Symbol> alternateSymbols) {
            // A null symbol or a null alternate list is passed to the core object as null rather
            // than rejected.
            return new CoreClassBreak(
                    description,
                    label,
                    minValue,
                    maxValue,
                    (symbol == null) ? null : symbol.getInternal(),
                    (alternateSymbols == null) ? null :
                            CoreCollectionTypeConverterUtil.convertToInternalArray(alternateSymbols, Symbol.class)
            );
        }

        /**
         * Returns a ClassBreak object generated from the JSON string provided.
         *
         * @param json the input json meant to populate the object.
         */
        public static ClassBreak fromJson(String json) {
            // Null or empty JSON is rejected before it reaches the core parser.
            Check.throwIfNullOrEmpty(json, "json");
            return createFromInternal(CoreClassBreak.fromJSON(json));
        }

        /**
         * Gets the alternate symbols attached to this ClassBreak.
         */
        public List<Symbol> getAlternateSymbols() {
            // The list is built on first use and the same instance is returned from then on.
            if (mAlternateSymbols == null) {
                mAlternateSymbols = new ListImpl<>(mCoreClassBreak.getAlternateSymbols());
            }
            return mAlternateSymbols;
        }

        /**
         * Converts the current instance to its JSON representation.
         */
        @Override
        public String toJson() {
            return mCoreClassBreak.toJSON();
        }

        /**
         * Gets the set of additional JSON properties not directly handled by this class that were found when parsing.
         *
         * @return a read only map from property names to values
         */
        @Override
        public Map<String, Object> getUnknownJson() {
            // The map is built once and wrapped read-only, so callers cannot change parsed
            // properties through it.
            if (mUnknownJson == null) {
                mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreClassBreak.getUnknownJSON()));
            }
            return mUnknownJson;
        }

        /**
         * Like getUnknownJson, this is built once on first call and is read-only.
         */
        @Override
        public Map<String, Object> getUnsupportedJson() {
            if (mUnsupportedJson == null) {
                mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreClassBreak.getUnsupportedJSON()));
            }
            return mUnsupportedJson;
        }

        /**
         * The min value for the class break.
         */
        public double getMinValue() {
            return mCoreClassBreak.getMinValue();
        }

        /**
         * The value goes straight to the core object. It is not compared with the max value here.
         */
        public void setMinValue(double minValue) {
            mCoreClassBreak.setMinValue(minValue);
        }

        /**
         * The max value for the class break.
         */
        public double getMaxValue() {
            return mCoreClassBreak.getMaxValue();
        }

        /**
         * The value goes straight to the core object. It is not compared with the min value here.
         */
        public void setMaxValue(double maxValue) {
            mCoreClassBreak.setMaxValue(maxValue);
        }

        /**
         * The description for the class break.
         */
        public String getDescription() {
            return mCoreClassBreak.getDescription();
        }

        public void setDescription(String description) {
            mCoreClassBreak.setDescription(description);
        }

        /**
         * The label for the class break.
         */
        public String getLabel() {
            return mCoreClassBreak.getLabel();
        }

        public void setLabel(String label) {
            mCoreClassBreak.setLabel(label);
        }

        /**
         * This is the symbol used to draw the class break.
         */
        public Symbol getSymbol() {
            // A null cache means the symbol is converted from the core object. After
            // setSymbol(null), the next call converts it again.
            if (mSymbol == null) {
                mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreClassBreak.getSymbol());
            }
            return mSymbol;
        }

        /**
         * The core object is updated first, then the cached wrapper. A null symbol clears both.
         */
        public void setSymbol(Symbol symbol) {
            mCoreClassBreak.setSymbol((symbol != null) ? symbol.getInternal() : null);
            mSymbol = symbol;
        }

        /**
         * Returns the backing core object itself, so changes to it show through every getter.
         */
        public CoreClassBreak getInternal() {
            return mCoreClassBreak;
        }
    }

    /**
     * Renderer classification methods.
     */
    public enum RendererClassificationMethod {
        /**
         * Defined interval.
         */
        DEFINED_INTERVAL,
        /**
         * Equal interval.
         */
        EQUAL_INTERVAL,
        /**
         * Geometrical interval.
         */
        GEOMETRICAL_INTERVAL,
        /**
         * Natural breaks.
         */
        NATURAL_BREAKS,
        /**
         * Quantile.
         */
        QUANTILE,
        /**
         * Standard deviation.
         */
        STANDARD_DEVIATION,
        /**
         * Manual.
         */
        MANUAL
    }

    /**
     * Normalization types used by {@link ClassBreaksRenderer}.
     */
    public enum NormalizationType {
        /**
         * By field.
         */
        BY_FIELD,
        /**
         * By log.
         */
        BY_LOG,
        /**
         * By percent of total.
         */
        BY_PERCENT_OF_TOTAL,
        /**
         * None.
         */
        NONE
    }

    private final CoreClassBreaksRenderer mCoreClassBreaksRenderer;

    /**
     * These three fields start null and are filled on first access.
     */
    private Symbol mDefaultSymbol;
    private Symbol mBackgroundFillSymbol;
    private ListImpl<ClassBreak> mClassBreaks;

    /**
     * Unlike ClassBreak, no cache is used here, so each call creates a distinct wrapper around the
     * same core renderer.
     */
    public static ClassBreaksRenderer createFromInternal(CoreClassBreaksRenderer coreClassBreaksRenderer) {
        return coreClassBreaksRenderer != null ? new ClassBreaksRenderer(coreClassBreaksRenderer) : null;
    }

    /**
     * Creates a ClassBreaksRenderer instance.
     */
    public ClassBreaksRenderer() {
        this(new CoreClassBreaksRenderer());
    }

    /**
     * Creates a ClassBreaksRenderer instance.
     *
     * @param fieldName  The name of the field to use for classification
     * @param classBreaks The collection of ClassBreak objects used for the classification
     * @throws IllegalArgumentException if {@code classBreaks} is {@code null}.
     */
    public ClassBreaksRenderer(String fieldName, Iterable<ClassBreak> classBreaks) {
        // The field name is set before the breaks. If classBreaks is null, setClassBreaks throws
        // and construction fails.
        this(new CoreClassBreaksRenderer());
        setFieldName(fieldName);
        setClassBreaks(classBreaks);
    }

    private ClassBreaksRenderer(CoreClassBreaksRenderer coreClassBreaksRenderer) {
        super(coreClassBreaksRenderer);
        mCoreClassBreaksRenderer = coreClassBreaksRenderer;
    }

    /**
     * Gets the background fill {@link Symbol}.
     *
     * @return the background fill symbol
     */
    public Symbol getBackgroundFillSymbol() {
        // The symbol is converted from the core object on first access and reused after that.
        if (mBackgroundFillSymbol == null) {
            mBackgroundFillSymbol = CoreTypeConverterUtil
                    .convertToPublic(mCoreClassBreaksRenderer.getBackgroundFillSymbol());
        }
        return mBackgroundFillSymbol;
    }

    /**
     * Sets the background fill {@link Symbol}.
     *
     * @param backgroundFillSymbol the background fill symbol, must not be null
     */
    public void setBackgroundFillSymbol(Symbol backgroundFillSymbol) {
        // Null is rejected here, whereas setDefaultSymbol accepts null.
        Check.throwIfNull(backgroundFillSymbol, "backgroundFillSymbol");
        this.mCoreClassBreaksRenderer.setBackgroundFillSymbol(backgroundFillSymbol.getInternal());
        mBackgroundFillSymbol = backgroundFillSymbol;
    }

    @Override
    public Symbol getSymbol(Feature feature) {
        // The null check happens before feature.getInternal() would be dereferenced.
        Check.throwIfNull(feature, "feature");
        // The result depends on the feature, so it is converted on every call and never cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getSymbolForFeature(feature.getInternal()));
    }

    @Override
    public Symbol getSymbol(Graphic graphic) {
        Check.throwIfNull(graphic, "graphic");
        // As with features, the symbol is looked up per graphic and converted each time.
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getSymbolForGraphic(graphic.getInternal()));
    }

    /**
     * Gets a mutable list of the class breaks to use in the ClassBreaksRenderer.
     *
     * @return a list of class breaks
     */
    public List<ClassBreak> getClassBreaks() {
        // The list is created once and the same instance is returned on later calls.
        if (mClassBreaks == null) {
            mClassBreaks = new ListImpl<>(mCoreClassBreaksRenderer.getClassBreaks());
        }
        return mClassBreaks;
    }

    /**
     * Adds the contents of the iterable {@code classBreaks} to the list of class breaks.
     *
     * @param classBreaks an iterable that contains the class breaks to add.
     * @throws IllegalArgumentException if {@code classBreaks} is {@code null}.
     */
    private void setClassBreaks(Iterable<ClassBreak> classBreaks) {
        // This explicit check gives the IllegalArgumentException documented on the public
        // constructor.
        if (classBreaks == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "classBreaks"));
        }
        // The breaks are appended to the existing list, which is never cleared first, and in the
        // order the iterable gives them.
        List<ClassBreak> breaks = getClassBreaks();
        for (ClassBreak curBreak : classBreaks) {
            breaks.add(curBreak);
        }
    }

    /**
     * Gets the default descriptive label for the ClassBreaksRenderer.
     *
     * @return the default descriptive label for the ClassBreaksRenderer
     */
    public String getDefaultLabel() {
        return mCoreClassBreaksRenderer.getDefaultLabel();
    }

    /**
     * Sets the default descriptive label for the ClassBreaksRenderer.
     */
    public void setDefaultLabel(String defaultLabel) {
        mCoreClassBreaksRenderer.setDefaultLabel(defaultLabel);
    }

    /**
     * Gets the default {@link Symbol} for the ClassBreaksRenderer.
     *
     * @return the default symbol
     */
    public Symbol getDefaultSymbol() {
        if (mDefaultSymbol == null) {
            mDefaultSymbol = CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getDefaultSymbol());
        }
        return mDefaultSymbol;
    }

    /**
     * Sets the default {@link Symbol} for the ClassBreaksRenderer. May be null.
     */
    public void setDefaultSymbol(Symbol defaultSymbol) {
        // Null is allowed and clears the default symbol in both the cache and the core object.
        mDefaultSymbol = defaultSymbol;
        mCoreClassBreaksRenderer.setDefaultSymbol((defaultSymbol == null) ? null : defaultSymbol.getInternal());
    }

    /**
     * Gets the name of the field used by the ClassBreaksRenderer to do classification.
     *
     * @return the field name
     */
    public String getFieldName() {
        return mCoreClassBreaksRenderer.getFieldName();
    }

    /**
     * Sets the name of the field used by the ClassBreaksRenderer to do classification.
     */
    public void setFieldName(String fieldName) {
        mCoreClassBreaksRenderer.setFieldName(fieldName);
    }

    /**
     * Gets the minimum value of the renderer.
     *
     * @return the min value
     */
    public double getMinValue() {
        return mCoreClassBreaksRenderer.getMinValue();
    }

    /**
     * Sets the minimum value of the renderer.
     */
    public void setMinValue(double minValue) {
        mCoreClassBreaksRenderer.setMinValue(minValue);
    }

    /**
     * Gets the name of the field to use with the normalization type.
     *
     * @return the name of the field to use when normalizing
     */
    public String getNormalizationField() {
        return mCoreClassBreaksRenderer.getNormalizationField();
    }

    /**
     * Sets the name of the field to use with the normalization type.
     */
    public void setNormalizationField(String normalizationField) {
        mCoreClassBreaksRenderer.setNormalizationField(normalizationField);
    }

    /**
     * Gets the normalization total.
     *
     * @return the normalization total
     */
    public double getNormalizationTotal() {
        return mCoreClassBreaksRenderer.getNormalizationTotal();
    }

    /**
     * Sets the normalization total.
     */
    public void setNormalizationTotal(double normalizationTotal) {
        mCoreClassBreaksRenderer.setNormalizationTotal(normalizationTotal);
    }

    /**
     * Gets the normalization type to use during classification.
     *
     * @return the NormalizationType
     */
    public NormalizationType getNormalizationType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getNormalizationType());
    }

    /**
     * Sets the normalization type to use during classification.
     */
    public void setNormalizationType(NormalizationType normalizationType) {
        // The public enum is converted to the core type before it is stored.
        mCoreClassBreaksRenderer.setNormalizationType(CoreTypeConverterUtil.convertToInternal(normalizationType));
    }

    /**
     * Gets the method to use when classifying class breaks.
     *
     * @return the classification method
     */
    public RendererClassificationMethod getRendererClassificationMethod() {
        // Only a getter is exposed; this class offers no setter for the classification method.
        return CoreTypeConverterUtil.convertToPublic(mCoreClassBreaksRenderer.getClassificationMethod());
    }

    @Override
    public CoreClassBreaksRenderer getInternal() {
        return mCoreClassBreaksRenderer;
    }
}
