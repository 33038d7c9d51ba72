package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A loadable style of symbols that can be searched and from which symbols can be retrieved.
 */
public class SymbolStyle implements Loadable, RemoteResource {

  /**
   * The core style holds the style's data; the fields below only cache wrappers or hold values
   * that callers set.
   */
  private final CoreSymbolStyle mCoreSymbolStyle;
  private final LoadableImpl mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Credential and request configuration stay null until set, or until the getters fill them from
   * the portal or the portal item's portal.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private PortalItem mPortalItem;
  private Portal mPortal;

  /**
   * Creates a SymbolStyle from a URL to a web style.
   *
   * @param webStyleUrl the new address to a known style on the Web
   * @return the SymbolStyle from a URL to a web style
   */
  public static SymbolStyle createSymbolStyleFromUrl(String webStyleUrl) {

    // A null or empty URL is rejected here, before any core object is created.
    Check.throwIfNullOrEmpty(webStyleUrl, "webStyleUrl");

    // create the instance
    final SymbolStyle newSymbolStyle = CoreTypeConverterUtil
      .convertToPublic(CoreSymbolStyle.createSymbolStyleFromURL(webStyleUrl));
    // create the PortalItem for newSymbolStyle from its core portal item
    newSymbolStyle.setPortalItem(PortalItem.createFromInternal(newSymbolStyle.getInternal().getPortalItem()));

    // Only this factory fills the portal item. The getters for credential and request
    // configuration can then fall back to that item's portal.
    return newSymbolStyle;
  }

  /**
   * Creates a SymbolStyle from a style file. The item associated with this style will be null.
   *
   * @param styleFilePath file path to a valid style
   */
  public SymbolStyle(String styleFilePath) {

    // The path is passed to the core as given. No null or empty check is made at this level.
    this(new CoreSymbolStyle(styleFilePath));
  }

  /**
   * Constructs an instance from a {@link CoreSymbolStyle}.
   */
  protected SymbolStyle(CoreSymbolStyle coreSymbolStyle) {

    mCoreSymbolStyle = coreSymbolStyle;
    // Requests the core raises while loading come back through onRequestRequired, so they go out
    // with this style as their resource.
    mLoadableInner = new LoadableImpl(this, coreSymbolStyle, this::onRequestRequired);
  }

  /**
   * Create a new SymbolStyle obtained from the specified portal. The item associated with this style will be null.
   *
   * @param styleName the name of the style
   * @param portal    A valid Portal instance
   */
  public SymbolStyle(String styleName, Portal portal) {

    // Validation sits in a static helper because the delegating this(...) call must come first in
    // a constructor.
    this(createCore(styleName, portal));

    // A supplied portal is cached, so getPortal returns it without converting the core's portal. A
    // null portal stays null and is looked up lazily.
    mPortal = portal;
  }

  private static CoreSymbolStyle createCore(String styleName, Portal portal) {

    Check.throwIfNullOrEmpty(styleName, "styleName");

    // A null portal is allowed and reaches the core as a null internal portal.
    return new CoreSymbolStyle(styleName, portal == null ? null : portal.getInternal());
  }

  /**
   * Creates a new instance from a portal item.
   *
   * @param portalItem to be obtained from
   */
  public SymbolStyle(PortalItem portalItem) {

    // The static helper rejects a null item before the delegating call can dereference it.
    this(createCore(portalItem));

    mPortalItem = portalItem;
  }

  private static CoreSymbolStyle createCore(PortalItem portalItem) {

    Check.throwIfNull(portalItem, "portalItem");

    return new CoreSymbolStyle(portalItem.getInternal());
  }

  private void onRequestRequired(CoreRequest coreRequest) {

    // This style is passed as the resource the request belongs to.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  /**
   * Retrieves the Portal for this style.
   *
   * @return the portal for this style
   */
  public Portal getPortal() {

    // The core's portal is converted on first use and cached. A null result is not cached, so it
    // is looked up again on every call.
    if (mPortal == null) {
      mPortal = CoreTypeConverterUtil.convertToPublic(mCoreSymbolStyle.getPortal());
    }

    return mPortal;
  }

  /**
   * Retrieves the PortalItem for this style.
   *
   * @return the PortalItem for this style
   */
  public PortalItem getPortalItem() {

    return mPortalItem;
  }

  /**
   * Sets for PortalItem for this style.
   *
   * @param portalItem the portal item
   */
  protected void setPortalItem(PortalItem portalItem) {
    // A null item is rejected. Use the constructors to get a style with no item.
    Check.throwIfNull(portalItem, "portalItem");

    mPortalItem = portalItem;
  }

  /**
   * Returns the file path / URL of the Style.
   *
   * @return the file path / URL of the Style
   */
  public String getStyleLocation() {

    return mCoreSymbolStyle.getStyleLocation();
  }

  /**
   * Returns the file name of the SymbolStyle minus any file extensions.
   *
   * @return the file name of the SymbolStyle minus any file extensions
   */
  public String getStyleName() {

    return mCoreSymbolStyle.getStyleName();
  }

  /**
   * Retrieves a symbol from this istyle for the specified style item key.
   *
   * @param keys one or more style item key paths that are used by search
   * @return {@link ListenableFuture<Symbol>} A Symbol representing the supplied style item key
   */
  public ListenableFuture<Symbol> getSymbolAsync(List<String> keys) {

    // Null is rejected, but an empty list is converted and passed to the core unchanged.
    Check.throwIfNull(keys, "keys");

    // get the symbol as an async operation
    return new CoreTaskListenableFuture<Symbol>(
      mCoreSymbolStyle.getSymbolAsync(CoreCollectionTypeConverterUtil.convertToInternal(keys, String.class))) {
      @Override
      protected Symbol convertElement(CoreElement coreElement) {

        return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsSymbol());
      }
    };
  }

  /**
   * Performs a search using the provided search parameters. All style items in the style are searched using the
   * logical rules based on the results in the search parameters.
   * <p>
   * Search parameters may be empty. For more information, see {@link SymbolStyleSearchParameters#isEmpty()}. An empty
   * search parameter returns all the style items.
   *
   * @param styleSymbolSearchParameters {@link SymbolStyleSearchParameters} Search parameters used for the search. May
   *                                    be empty.
   * @return a {@link ListenableFuture} List of {@link com.esri.arcgisruntime.symbology.SymbolStyleSearchResult}
   * @throws IllegalArgumentException if the search parameters input is null
   */
  public ListenableFuture<List<SymbolStyleSearchResult>> searchSymbolsAsync(
    SymbolStyleSearchParameters styleSymbolSearchParameters) {

    // Null is rejected. An empty instance is valid and matches every style item.
    Check.throwIfNull(styleSymbolSearchParameters, "styleSymbolSearchParameters");

    // get the search results
    return new CoreTaskListenableFuture<List<SymbolStyleSearchResult>>(
      mCoreSymbolStyle.searchSymbolsAsync(styleSymbolSearchParameters.getInternal())) {
      @Override
      protected List<SymbolStyleSearchResult> convertElement(CoreElement coreElement) {

        // get result as array from coreElement and convert to type specific class (this style API)
        return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Gets the default search parameters. These parameters represent what {@link #searchSymbolsAsync(SymbolStyleSearchParameters)}
   * will do when SymbolStyleSearchParameters is empty. The default search parameters are useful for defining all the
   * categories (filters), the available class names (filters), and the symbol keys.
   *
   * @return {@link ListenableFuture<SymbolStyleSearchParameters>} A search parameters from
   * {@link #getDefaultSearchParametersAsync()}
   */
  public ListenableFuture<SymbolStyleSearchParameters> getDefaultSearchParametersAsync() {

    // get parameters async
    final CoreTask coreTask = mCoreSymbolStyle.getDefaultSearchParametersAsync();

    return new CoreTaskListenableFuture<SymbolStyleSearchParameters>(coreTask) {
      @Override
      protected SymbolStyleSearchParameters convertElement(CoreElement coreElement) {

        // get result from coreElement and convert to symbolStyleSearchParameters
        return SymbolStyleSearchParameters.createFromInternal(coreElement.getValueAsSymbolStyleSearchParameters());
      }
    };
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {

    return mLoadableInner.getLoadError();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  @Override
  public Credential getCredential() {

    // Resolution order is the explicit value, then the portal, then the portal item's portal. A
    // found value is cached. After setCredential(null), the lookup runs again.
    if (mCredential == null) {
      if (getPortal() != null) {
        mCredential = getPortal().getCredential();
      } else if (getPortalItem() != null) {
        mCredential = getPortalItem().getPortal().getCredential();
      }
    }
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {

    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {

    // Resolved the same way as the credential: explicit value, then portal, then the item's
    // portal. The first non-null value is cached.
    if (mRequestConfiguration == null) {
      if (getPortal() != null) {
        mRequestConfiguration = getPortal().getRequestConfiguration();
      } else if (getPortalItem() != null) {
        mRequestConfiguration = getPortalItem().getPortal().getRequestConfiguration();
      }
    }
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {

    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {

    return mCoreSymbolStyle.getURL();
  }

  /**
   * Returns the inner style, {@link CoreSymbolStyle}.
   *
   * @return the inner style, {@link CoreSymbolStyle}.
   */
  public CoreSymbolStyle getInternal() {

    return mCoreSymbolStyle;
  }

  /**
   * Returns a new {@code SymbolStyle} using an existing {@link CoreSymbolStyle}.
   *
   * @param coreSymbolStyle the core object
   * @return a new SymbolStyle
   */
  public static SymbolStyle createFromInternal(CoreSymbolStyle coreSymbolStyle) {
    // Null in gives null out. Each call builds a new wrapper, so two wrappers of one core do not
    // share their cached portal, item, credential or configuration.
    return coreSymbolStyle == null ? null : new SymbolStyle(coreSymbolStyle);
  }
}
