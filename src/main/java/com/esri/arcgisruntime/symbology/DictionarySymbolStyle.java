package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.symbology.DictionarySymbolStyleImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Map;

/**
 * The implementation of a SymbolStyle that contains a symbol dictionary. The
 * symbol dictionary defines rules to generate symbols.
 */
public class DictionarySymbolStyle extends SymbolStyle {
    /**
     * Every operation of this class delegates to this object.
     */
    private DictionarySymbolStyleImpl mDictionarySymbolStyleImpl;

    /**
     * Creates a DictionarySymbolStyle containing the local file(s) at filePath.
     *
     * @param filePath to the local file(s)
     * @return a DictionarySymbolStyle
     */
    public static DictionarySymbolStyle createFromFile(String filePath) {
        // Unlike the URL factory, no argument check is made at this level. The path is handed
        // straight to the impl.
        return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromFile(filePath));
    }

    /**
     * Creates a DictionarySymbolStyle from a remote web style.
     *
     * @param webStyleUrl the web style URL
     * @return a DictionarySymbolStyle
     * @throws IllegalArgumentException if parameter 'webStyleUrl' is null or empty
     */
    public static DictionarySymbolStyle createDictionarySymbolStyleFromUrl(String webStyleUrl) {
        // A null or empty URL is rejected before the impl is created.
        Check.throwIfNullOrEmpty(webStyleUrl, "webStyleUrl");
        return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createDictionarySymbolStyleFromUrl(webStyleUrl));
    }

    /**
     * The base class receives the impl's core object, so it and getInternal() refer to the same
     * native style.
     */
    private DictionarySymbolStyle(DictionarySymbolStyleImpl dictionarySymbolStyleImpl) {
        super(dictionarySymbolStyleImpl.getInternal());
        mDictionarySymbolStyleImpl = dictionarySymbolStyleImpl;
    }

    public DictionarySymbolStyle(PortalItem portalItem) {
        // The portal item goes both to the impl and, through setPortalItem, to this instance.
        this(new DictionarySymbolStyleImpl(portalItem));
        setPortalItem(portalItem);
    }

    /**
     * Gets the list of text field names.
     *
     * @return The list of text field names.
     */
    public List<String> getTextFieldNames() {
        return mDictionarySymbolStyleImpl.getTextFieldNames();
    }

    /**
     * Asynchronously fetches the {@link Symbol} for the given attributes.
     *
     * @param attributes the key-value pairs of the feature
     * @return a future with the Symbol as the result
     */
    public ListenableFuture<Symbol> getSymbolAsync(Map<String, Object> attributes) {
        // The symbol is resolved asynchronously and delivered through the returned future.
        return mDictionarySymbolStyleImpl.getSymbolAsync(attributes);
    }

    /**
     * Gets the list of symbology field names.
     *
     * @return The list of symbology field names.
     */
    public List<String> getSymbologyFieldNames() {
        return mDictionarySymbolStyleImpl.getSymbologyFieldNames();
    }

    /**
     * Gets the dictionary name.
     *
     * @return The dictionary name.
     */
    public String getDictionaryName() {
        return mDictionarySymbolStyleImpl.getDictionaryName();
    }

    /**
     * Gets the list of symbol dictionary style configurations.
     *
     * @return The list of symbol dictionary style configurations.
     */
    public List<DictionarySymbolStyleConfiguration> getConfigurations() {
        return mDictionarySymbolStyleImpl.getConfigurations();
    }

    @Override
    public CoreDictionarySymbolStyle getInternal() {
        // Returns the same core object that was passed to the base class constructor.
        return mDictionarySymbolStyleImpl.getInternal();
    }

    /**
     * Creates a DictionarySymbolStyle from a native CoreDictionarySymbolStyle instance.
     *
     * @param coreDictionarySymbolStyle the native DictionarySymbolStyle instance
     * @return a DictionarySymbolStyle instance, or null if {@code coreDictionarySymbolStyle} is null.
     */
    public static DictionarySymbolStyle createFromInternal(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
        // A null argument gives null. Otherwise a new wrapper is built each call.
        return coreDictionarySymbolStyle != null ? new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromInternal(coreDictionarySymbolStyle)) : null;
    }
}
