package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * This class outlines ths structure of a search result. Use the properties of this class to find and access the style 'search object'.
 */
public final class SymbolStyleSearchResult implements RemoteResource {

  private final CoreSymbolStyleSearchResult mCoreSymbolStyleSearchResult;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private Symbol mSymbol;
  private List<String> mTags;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * The core result holds its request-required callback only weakly, so this field keeps it alive for as long as the
   * result is.
   */
  private final CoreRequestRequiredCallbackListener mRequestRequiredCallbackListener = this::onRequestRequired;

  /**
   * Creates a new instance using a core object.
   */
  private SymbolStyleSearchResult(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    mCoreSymbolStyleSearchResult = coreSymbolStyleSearchResult;
    // The callback is registered at construction, before any getSymbolAsync call, so requests the
    // core raises while fetching the symbol are routed through this result.
    mCoreSymbolStyleSearchResult.setRequestRequiredCallback(mRequestRequiredCallbackListener);
  }

  /**
   * Creates a new instance from a core object.
   */
  public static SymbolStyleSearchResult createFromInternal(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    // Null in gives null out. This factory is the only way to create an instance.
    return coreSymbolStyleSearchResult != null ? new SymbolStyleSearchResult(coreSymbolStyleSearchResult) : null;
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  /**
   * The list of tags associated with this style item.
   *
   * @return the tags
   */
  public List<String> getTags() {
    if (mTags == null) {
      // The core's tags are wrapped once, read-only, and the same list is returned on later calls.
      mTags = UnmodifiableListImpl.createFromInternal(mCoreSymbolStyleSearchResult.getTags());
    }
    return mTags;
  }

  /**
   * Returns the name found in the style file. This name is the name given by the user when creating the .style file
   * and is not necessarily the name of the symbol as it appears in other applications.
   *
   * @return the name
   */
  public String getName() {
    return mCoreSymbolStyleSearchResult.getName();
  }

  /**
   * Returns the symbol class reported by the search query.
   *
   * @return the symbol class
   */
  public String getSymbolClass() {
    return mCoreSymbolStyleSearchResult.getSymbolClass();
  }

  /**
   * Returns the category the symbol is in from the query result match. If this result matched through the tags
   * property or through the class name, this value is not populated because no single value is returned.
   *
   * @return the category
   */
  public String getCategory() {
    return mCoreSymbolStyleSearchResult.getCategory();
  }

  /**
   * Returns a unique key or identifier for the symbol in this style. An example is 'Dining'.
   *
   * @return the key
   */
  public String getKey() {
    return mCoreSymbolStyleSearchResult.getKey();
  }

  /**
   * Gets the {@link Symbol} from this object.
   * @return a ListenableFuture of the Symbol
   */
  public ListenableFuture<Symbol> getSymbolAsync(){

    // get the symbol as an async operation
    return new CoreTaskListenableFuture<Symbol>(
      mCoreSymbolStyleSearchResult.getSymbolAsync()) {
      @Override
      protected Symbol convertElement(CoreElement coreElement) {
        // The element is converted generically and then cast. A non-symbol value would fail here
        // with a ClassCastException.
        return ((Symbol)CoreCollectionTypeConverterUtil.convertToPublic(coreElement));
      }
    };
  }

  /**
   * Returns the inner style, {@link CoreSymbolStyleSearchResult}.
   *
   * @return the inner style, {@link CoreSymbolStyleSearchResult}.
   */
  public CoreSymbolStyleSearchResult getInternal() {

    return mCoreSymbolStyleSearchResult;
  }

  @Override
  public Credential getCredential() {
    // Unlike SymbolStyle, there is no fallback to a portal. This returns only what setCredential
    // stored, which is null by default.
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    // There is no fallback. This returns null until setRequestConfiguration is called.
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    // A search result has no URI of its own, so this always returns null.
    return null;
  }
}
