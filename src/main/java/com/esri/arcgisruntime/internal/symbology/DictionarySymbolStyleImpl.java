/*
 * Wraps a native dictionary symbol style and exposes its field names, configurations, dictionary
 * name and attribute-driven symbol lookup to the public API. Instances come from a style file, a
 * URL, a portal item or an existing core object. Every getter reads from the one core object held
 * in mCoreDictionarySymbolStyle, which getInternal also hands back. The two field-name lists and
 * the configuration list are wrapped on first use and kept on the instance, so later reads return
 * the same list object.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolStyle;

import java.util.List;
import java.util.Map;

public final class DictionarySymbolStyleImpl
    extends SymbolStyle {

  private CoreDictionarySymbolStyle mCoreDictionarySymbolStyle;
  private List<String> mSymbologyFieldNames;
  private List<String> mTextFieldNames;
  /**
   * Left null until the matching getter first runs.
   */
  private List<DictionarySymbolStyleConfiguration> mConfigurationSettings;

  public static DictionarySymbolStyleImpl createFromFile(String styleFile) {

    CoreDictionarySymbolStyle coreDictionarySymbolStyle = CoreDictionarySymbolStyle.createFromFile(styleFile);
    return new DictionarySymbolStyleImpl(coreDictionarySymbolStyle);
  }

  /**
   * Besides building the core style from the URL, this copies the portal item that the core object
   * reports into the wrapper's public portal item.
   */
  public static DictionarySymbolStyleImpl createDictionarySymbolStyleFromUrl(String url){
    DictionarySymbolStyleImpl dictionarySymbolStyle = new DictionarySymbolStyleImpl(
            CoreDictionarySymbolStyle.createDictionarySymbolStyleFromURL(url));
    dictionarySymbolStyle.setPortalItem(PortalItem.createFromInternal(dictionarySymbolStyle.getInternal().getPortalItem()));
    return dictionarySymbolStyle;
  }

  /**
   * Every factory and public constructor ends here, and the same core object goes both to the
   * superclass and to the typed field.
   */
  private DictionarySymbolStyleImpl(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    super(coreDictionarySymbolStyle);
    mCoreDictionarySymbolStyle = coreDictionarySymbolStyle;
  }

  public DictionarySymbolStyleImpl(PortalItem portalItem){
    // The null check sits in a static helper because this(...) must be the first statement, so a
    // null portal item throws before any core object is built.
    this(checkAndCreate(portalItem));
    setPortalItem(portalItem);
  }

  private static CoreDictionarySymbolStyle checkAndCreate(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreDictionarySymbolStyle(portalItem.getInternal());
  }

  public List<String> getTextFieldNames() {
    // converting private field to readonly List only once
    if (mTextFieldNames == null) {
      mTextFieldNames = UnmodifiableListImpl.createFromInternal(
          mCoreDictionarySymbolStyle.getTextFieldNames());
    }
    return mTextFieldNames;
  }

  public ListenableFuture<Symbol> getSymbolAsync(final Map<String, Object> attributes) {
    Check.throwIfNull(attributes, "attributes");

    // The attribute map is converted to its core form before the task starts, and the anonymous
    // future below turns the finished core element into a public Symbol.
    CoreTask coreTask = mCoreDictionarySymbolStyle.getSymbolAsync(
            CoreCollectionTypeConverterUtil
                    .convertToInternal(attributes, String.class, Object.class));

    return new CoreTaskListenableFuture<Symbol>(coreTask) {
      @Override
      protected Symbol convertElement(CoreElement element) {
        return CoreTypeConverterUtil.convertToPublic(element.getValueAsSymbol());
      }
    };
  }

  public List<String> getSymbologyFieldNames() {
    // converting private field to readonly List only once
    if (mSymbologyFieldNames == null) {
      mSymbologyFieldNames = UnmodifiableListImpl.createFromInternal(
          mCoreDictionarySymbolStyle.getSymbologyFieldNames());
    }
    return mSymbologyFieldNames;
  }

  public String getDictionaryName() {
    return mCoreDictionarySymbolStyle.getDictionaryName();
  }

  public List<DictionarySymbolStyleConfiguration> getConfigurations() {
    // Unlike the field-name getters, an empty list is not kept: if the core reports no
    // configurations, the next call asks the core again.
    if (mConfigurationSettings == null || mConfigurationSettings.isEmpty()) {
      mConfigurationSettings =
          UnmodifiableListImpl.createFromInternal(mCoreDictionarySymbolStyle.getConfigurations());
    }
    return mConfigurationSettings;
  }

  public static DictionarySymbolStyleImpl createFromInternal(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    // A null core object yields null instead of a wrapper.
    return coreDictionarySymbolStyle != null ?
        new DictionarySymbolStyleImpl(coreDictionarySymbolStyle) : null;
  }

  @Override
  public CoreDictionarySymbolStyle getInternal() {
    return mCoreDictionarySymbolStyle;
  }

}
