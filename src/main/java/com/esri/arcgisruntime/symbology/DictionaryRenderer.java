package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Map;

/**
 * The implementation of a {@link Renderer} that sketches symbols based on
 * the specified {@link DictionarySymbolStyle}.
 */
public final class DictionaryRenderer extends Renderer {
    private final CoreDictionaryRenderer mCoreDictionaryRenderer;

    private Map<String, String> mSymbologyFieldOverrides;
    private Map<String, String> mTextFieldOverrides;
    private DictionarySymbolStyle mDictionarySymbolStyle;
    private ArcadeExpression mScaleExpression;

    /**
     * Creates a core dictionary renderer with the DictionarySymbolStyle.
     *
     * @param dictionarySymbolStyle the dictionary symbol style
     * @throws IllegalArgumentException if parameter 'dictionarySymbolStyle' is
     * null
     */
    private static CoreDictionaryRenderer checkAndCreate(DictionarySymbolStyle dictionarySymbolStyle) {
        // Checked here because the constructor's this(...) call leaves no earlier point to
        // validate before getInternal() is dereferenced.
        Check.throwIfNull(dictionarySymbolStyle, "dictionarySymbolStyle");
        return new CoreDictionaryRenderer(dictionarySymbolStyle.getInternal());
    }

    /**
     * Creates a core dictionary renderer with the given DictionarySymbolStyle, symbology field name
     * overrides and text field overrides.
     *
     * @param dictionarySymbolStyle  the symbol style
     * @param symbologyFieldOverrides the symbology field overrides
     * @param textFieldOverrides the text field overrides
     * @throws IllegalArgumentException if parameter 'dictionarySymbolStyle' is
     * null
     * @throws IllegalArgumentException if parameter 'symbologyFieldOverrides' is
     * null
     * @throws IllegalArgumentException if parameter 'textFieldOverrides' is
     * null
     */
    private static CoreDictionaryRenderer checkAndCreate(DictionarySymbolStyle dictionarySymbolStyle,
                                                         Map<String, String> symbologyFieldOverrides,
                                                         Map<String, String> textFieldOverrides) {
        // All three arguments are checked before any conversion. Empty maps pass and are handed on
        // as empty.
        Check.throwIfNull(dictionarySymbolStyle, "dictionarySymbolStyle");
        Check.throwIfNull(symbologyFieldOverrides, "symbologyFieldOverrides");
        Check.throwIfNull(textFieldOverrides, "textFieldOverrides");

        // Both override maps are converted to core collections of String keys and values.
        return new CoreDictionaryRenderer(
                dictionarySymbolStyle.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(symbologyFieldOverrides, String.class, String.class),
                CoreCollectionTypeConverterUtil.convertToInternal(textFieldOverrides, String.class, String.class));
    }

    /**
     * Creates a DictionaryRenderer with the given dictionary symbol style.
     *
     * @param dictionarySymbolStyle the symbol style
     * @throws IllegalArgumentException if parameter 'dictionarySymbolStyle' is
     * null
     */
    public DictionaryRenderer(DictionarySymbolStyle dictionarySymbolStyle) {
        // The caller's style is kept so getDictionarySymbolStyle returns the same instance. The
        // override maps are not kept and are read back from the core object on demand.
        this(checkAndCreate(dictionarySymbolStyle));
        mDictionarySymbolStyle = dictionarySymbolStyle;
    }

    /**
     * Creates a DictionaryRenderer with the given dictionary symbol style, symbology field
     * name overrides and text field overrides.
     *
     * @param dictionarySymbolStyle the symbol style
     * @param symbologyFieldOverrides the symbology field overrides
     * @param textFieldOverrides the text field overrides
     * @throws IllegalArgumentException if {@code dictionarySymbolStyle} is
     * {@code null}
     * @throws IllegalArgumentException if {@code symbologyFieldOverrides} is
     * {@code null}
     * @throws IllegalArgumentException if {@code textFieldOverrides} is {@code
     * null}
     */
    public DictionaryRenderer(
            DictionarySymbolStyle dictionarySymbolStyle,
            Map<String, String> symbologyFieldOverrides,
            Map<String, String> textFieldOverrides) {
        // Only the style is cached here. Both override maps are fetched from the core object on
        // first call to their getters.
        this(checkAndCreate(dictionarySymbolStyle, symbologyFieldOverrides, textFieldOverrides));
        mDictionarySymbolStyle = dictionarySymbolStyle;
    }

    private DictionaryRenderer(CoreDictionaryRenderer coreDictionaryRenderer) {
        super(coreDictionaryRenderer);
        mCoreDictionaryRenderer = coreDictionaryRenderer;
    }

    public DictionarySymbolStyle getDictionarySymbolStyle() {
        // For renderers built by createFromInternal, the style wrapper is created from the core
        // object on first access.
        if (mDictionarySymbolStyle == null) {
            mDictionarySymbolStyle = DictionarySymbolStyle.createFromInternal(mCoreDictionaryRenderer.getDictionarySymbolStyle());
        }
        return mDictionarySymbolStyle;
    }

    public void setDictionarySymbolStyle(DictionarySymbolStyle dictionarySymbolStyle) {
        // Null is rejected. The cache is updated before the core object, so it matches only once
        // the core call returns.
        Check.throwIfNull(dictionarySymbolStyle, "dictionarySymbolStyle");
        mDictionarySymbolStyle = dictionarySymbolStyle;
        mCoreDictionaryRenderer.setDictionarySymbolStyle(dictionarySymbolStyle.getInternal());
    }

    /**
     * Gets the scale expression of this renderer.
     *
     * @return the scale expression
     */
    public ArcadeExpression getScaleExpression() {
        // After setScaleExpression(null), the cache is null and the next call reads the core
        // object again.
        if (mScaleExpression == null) {
            mScaleExpression = ArcadeExpression.createFromInternal(mCoreDictionaryRenderer.getScaleExpression());
        }
        return mScaleExpression;
    }

    /**
     * Sets the scale expression of this renderer.
     *
     * @param scaleExpression the scale expression, may be null
     */
    public void setScaleExpression(ArcadeExpression scaleExpression) {
        // Null is accepted and clears the expression in both the cache and the core object.
        mScaleExpression = scaleExpression;
        mCoreDictionaryRenderer.setScaleExpression((scaleExpression == null) ? null : scaleExpression.getInternal());
    }

    /**
     * Gets the map of symbology field name overrides.
     *
     * @return The symbology field name overrides.
     */
    public Map<String, String> getSymbologyFieldOverrides() {
        // The map is created once on first access and the same instance is returned afterwards.
        if (mSymbologyFieldOverrides == null) {
            mSymbologyFieldOverrides = new DictionaryImpl<>(
                    mCoreDictionaryRenderer.getSymbologyFieldOverrides());
        }
        return mSymbologyFieldOverrides;
    }

    /**
     * Gets the map of text field name overrides.
     *
     * @return The text field name mapping.
     */
    public Map<String, String> getTextFieldOverrides() {
        // Like the symbology overrides, this map is created once and then reused.
        if (mTextFieldOverrides == null) {
            mTextFieldOverrides = new DictionaryImpl<>(
                    mCoreDictionaryRenderer.getTextFieldOverrides());
        }
        return mTextFieldOverrides;
    }

    @Override
    public CoreDictionaryRenderer getInternal() {
        return mCoreDictionaryRenderer;
    }

    @Override
    public Symbol getSymbol(Feature feature) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Symbol getSymbol(Graphic graphic) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Creates a DictionaryRenderer from a native CoreDictionaryRenderer instance.
     *
     * @return a DictionaryRenderer, or null if {@code coreDictionaryRenderer} is null.
     */
    public static DictionaryRenderer createFromInternal(CoreDictionaryRenderer coreDictionaryRenderer) {
        // No cache is used here. Each call gives a new wrapper whose style cache starts empty.
        return coreDictionaryRenderer != null ? new DictionaryRenderer(coreDictionaryRenderer) : null;
    }
}
