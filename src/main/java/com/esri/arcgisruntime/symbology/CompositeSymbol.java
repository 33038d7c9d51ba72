package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * The CompositeSymbol displays multiple symbols stacked on top of one another.
 */
public final class CompositeSymbol extends Symbol {

    private final CoreCompositeSymbol mCoreCompositeSymbol;
    private List<Symbol> mSymbols;

    /**
     * Creates a CompositeSymbol instance.
     */
    public CompositeSymbol() {
        this(new CoreCompositeSymbol());
    }

    /**
     * Creates a CompositeSymbol instance.
     *
     * @param symbols a List of symbols
     */
    public CompositeSymbol(List<Symbol> symbols) {
        // The core object is built in a static helper because this(...) must be the first
        // statement. A null list is rejected there.
        this(create(symbols));
    }

    private CompositeSymbol(CoreCompositeSymbol coreCompositeSymbol) {
        super(coreCompositeSymbol);
        mCoreCompositeSymbol = coreCompositeSymbol;
    }

    private static CoreCompositeSymbol create(List<Symbol> symbols) {
        // An empty list passes this check and yields a composite with no symbols.
        Check.throwIfNull(symbols, "symbols");

        return new CoreCompositeSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbols, Symbol.class));
    }

    /**
     * Gets a mutable list of symbols that are used to build this CompositeSymbol object.
     *
     * @return a list of symbols
     */
    public List<Symbol> getSymbols() {
        // The list is created on first call and the same instance is returned afterwards.
        if (mSymbols == null) {
            mSymbols = new ListImpl<>(mCoreCompositeSymbol.getSymbols());
        }
        return mSymbols;
    }

    /**
     * No cache is used, so each call gives a new wrapper.
     */
    public static CompositeSymbol createFromInternal(CoreCompositeSymbol coreCompositeSymbol) {
        return coreCompositeSymbol != null ? new CompositeSymbol(coreCompositeSymbol) : null;
    }

    @Override
    public CoreCompositeSymbol getInternal() {
        return mCoreCompositeSymbol;
    }
}
