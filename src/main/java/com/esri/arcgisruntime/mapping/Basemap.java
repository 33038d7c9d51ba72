package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A basemap consists of base layers and reference layers.
 * <p>
 * A basemap is created from a portal item, web map URL, style, or layers. You can update the base and
 * reference layers by modifying, adding, or removing layers from the base and reference layer lists.
 * <p>
 * A basemap can be constructed from an instance of a {@link PortalItem}, in which case the {@link #getItem()} method
 * returns the portal item.
 */
public final class Basemap implements Loadable, JsonSerializable, RemoteResource, ApiKeyResource {

    private final CoreBasemap mCoreBasemap;
    private final LoadableImpl mLoadableInner;
    private final ApiKeyResourceImpl mApiKeyResourceImpl;
    private final RequestHandler mRequestHandler = new RequestHandler();

    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private final LayerList mBaseLayers;
    private final LayerList mReferenceLayers;

    private Item mItem;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * All field initializers run before this body, including mCoreRequestRequiredCallbackListener
     * further down. So the listener is not null when it is passed to LoadableImpl.
     */
    private Basemap(CoreBasemap coreBasemap, boolean addToCache) {
        // The basemap must be assigned prior to accessing the layer list
        mCoreBasemap = coreBasemap;
        mLoadableInner = new LoadableImpl(this, coreBasemap, mCoreRequestRequiredCallbackListener);
        mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreBasemap);
        // The layer lists read from mCoreBasemap, so they must come after it is assigned.
        mBaseLayers = new LayerList(mCoreBasemap.getBaseLayers());
        mReferenceLayers = new LayerList(mCoreBasemap.getReferenceLayers());
        // Layer wrappers are built before the basemap is put in the cache. Another
        // createFromInternal call then never finds it with its layers unwrapped.
        initializeLayerWrappers();
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreBasemap);
        }
    }

    /**
     * Constructs an empty basemap.
     */
    public Basemap() {
        this(new CoreBasemap(), true);
    }

    /**
     * Constructs a basemap using the given layer as the base layer.
     *
     * @param baseLayer base layer
     */
    public Basemap(Layer baseLayer) {
        this(new CoreBasemap(), true);
        // A null base layer gives an empty basemap instead of an error.
        if (baseLayer != null) {
            mBaseLayers.add(baseLayer);
        }
    }

    /**
     * Constructs a basemap using the given base and reference layers.
     *
     * @param baseLayers      base layer collection
     * @param referenceLayers reference layer collection
     */
    public Basemap(Iterable<Layer> baseLayers, Iterable<Layer> referenceLayers) {
        this(new CoreBasemap(), true);

        // A null collection counts as empty. Layers are added in the order the iterable gives
        // them.
        if (baseLayers != null) {
            for (Layer baseLayer : baseLayers) {
                mBaseLayers.add(baseLayer);
            }
        }

        if (referenceLayers != null) {
            for (Layer refLayer : referenceLayers) {
                mReferenceLayers.add(refLayer);
            }
        }
    }

    /**
     * Creates a basemap from a {@link PortalItem}.
     *
     * @param portalItem the specified portalItem
     * @throws IllegalArgumentException if {@code portalItem} is {@code null}
     */
    public Basemap(PortalItem portalItem) {
        this(createCoreBasemapFromPortalItem(portalItem), true);
        // Setting mItem here lets getItem return this object. It also lets onRequestRequired use
        // the portal's credential and request configuration.
        mItem = portalItem;
    }

    private static CoreBasemap createCoreBasemapFromPortalItem(PortalItem portalItem) {
        Check.throwIfNull(portalItem, "portalItem");
        return new CoreBasemap(portalItem.getInternal());
    }

    /**
     * Creates a basemap from the specified Web map URL.
     *
     * @param webMapUrl URL of the Web map
     * @throws IllegalArgumentException if {@code webMapUrl} is {@code null} or empty, or not a Web map URL type
     */
    public Basemap(String webMapUrl) {
        this(createCoreBasemapFromUrl(webMapUrl), true);
        CoreItem item = mCoreBasemap.getItem();
        // Any URL that does not give a portal item throws. The core basemap has already been
        // created and cached by then.
        if (!(item instanceof CorePortalItem)) {
            throw new IllegalArgumentException("Unable to instantiate Basemap from this webMapUrl");
        }
        // Sets mItem, so requests from a URL-built basemap also fall back to the portal's
        // credential and configuration.
        mItem = PortalItem.createFromInternal((CorePortalItem) item);
    }

    private static CoreBasemap createCoreBasemapFromUrl(String webMapUrl) {
        Check.throwIfNullOrEmpty(webMapUrl, "webMapUrl");
        return new CoreBasemap(webMapUrl);
    }

    /**
     * Creates a basemap with a style defined by the specified {@link BasemapStyle}.
     *
     * @param basemapStyle the specified basemap style
     * @throws IllegalArgumentException if {@code basemapStyle} is {@code null}
     */
    public Basemap(BasemapStyle basemapStyle) {
        this(createCoreBasemapFromStyle(basemapStyle), true);
    }

    private static CoreBasemap createCoreBasemapFromStyle(BasemapStyle basemapStyle) {
        Check.throwIfNull(basemapStyle, "basemapStyle");
        return new CoreBasemap(CoreTypeConverterUtil.convertToInternal(basemapStyle));
    }

    /**
     * Creates a basemap with a style defined by the specified {@link BasemapStyle} and customizable parameters provided
     * by {@link BasemapStyleParameters}.
     *
     * @param basemapStyle           the specified basemap style
     * @param basemapStyleParameters the custom style parameters
     * @throws NullPointerException if any parameter is null
     */
    public Basemap(BasemapStyle basemapStyle, BasemapStyleParameters basemapStyleParameters) {
        this(createCore(basemapStyle, basemapStyleParameters), true);
    }

    private static CoreBasemap createCore(BasemapStyle basemapStyle, BasemapStyleParameters basemapStyleParameters) {
        // Null arguments throw NullPointerException here, not IllegalArgumentException as in the
        // other constructors.
        Objects.requireNonNull(basemapStyle, Check.nullMessage("basemapStyle"));
        Objects.requireNonNull(basemapStyleParameters, Check.nullMessage("basemapStyleParameters"));
        return new CoreBasemap(CoreTypeConverterUtil.convertToInternal(basemapStyle), basemapStyleParameters.getInternal());
    }

    // Loadable ////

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
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    // ApiKeyResource ////

    @Override
    public String getApiKey() {
        return mApiKeyResourceImpl.getApiKey();
    }

    @Override
    public void setApiKey(String apiKey) {
        mApiKeyResourceImpl.setApiKey(apiKey);
    }

    // Other ////

    /**
     * Gets the basemap's collection of base layers.
     *
     * @return the basemap's base layers
     */
    public LayerList getBaseLayers() {
        return mBaseLayers;
    }

    /**
     * Gets the basemap's collection of reference layers.
     *
     * @return the basemap's reference layers
     */
    public LayerList getReferenceLayers() {
        return mReferenceLayers;
    }

    /**
     * Gets the basemap name.
     *
     * @return output name as a label
     */
    public String getName() {
        return mCoreBasemap.getName();
    }

    /**
     * Sets the basemap name.
     *
     * @param name input name as a label
     */
    public void setName(String name) {
        mCoreBasemap.setName(name);
    }

    /**
     * Returns the item from which this basemap was created, or {@code null} if it was not created from an item.
     *
     * @return item
     */
    public Item getItem() {
        if (mItem == null) {
            mItem = CoreTypeConverterUtil.convertToPublic(mCoreBasemap.getItem());
        }
        return mItem;
    }

    /**
     * Creates a {@link Basemap} object from a string in JSON format.
     *
     * @param json the String in JSON format to convert to a {@link Basemap}
     * @return converted {@link Basemap}, or null if JSON parsing fails
     * @throws IllegalArgumentException if {@code json} is {@code null} or an empty string
     */
    public static Basemap fromJson(String json) {
        Check.throwIfNullOrEmpty(json, "json");
        CoreBasemap coreBasemap = CoreBasemap.fromJSON(json);
        // A failed parse gives null instead of throwing.
        return coreBasemap == null ? null : createBasemapAndLayerWrappers(coreBasemap);
    }

    /**
     * Returns a JSON representation of this {@link JsonSerializable}.
     *
     * @return JSON of this {@link JsonSerializable}
     */
    @Override
    public String toJson() {
        return mCoreBasemap.toJSON();
    }

    /**
     * Gets the unknown JSON.
     *
     * @return unknown JSON
     */
    @Override
    public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // Built once and then cached as an unmodifiable copy. Later changes in the core
            // basemap are not seen.
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreBasemap.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Gets the unsupported JSON.
     *
     * @return unsupported JSON
     */
    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreBasemap.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    /**
     * Gets a clone of this {@link Basemap}.
     *
     * @return clone of this {@link Basemap}
     */
    public Basemap copy() {
        // The clone is a new core object, so the copy gets its own cache entry and its own layer
        // lists.
        return createBasemapAndLayerWrappers(mCoreBasemap.clone());
    }

    /*
     * RemoteResource Methods
     */

    @Override
    public String getUri() {
        return mCoreBasemap.getURI();
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    public CoreBasemap getInternal() {
        return mCoreBasemap;
    }

    /**
     * The cache calls this for a CoreBasemap that has no wrapper yet. It passes false so the
     * wrapper does not register itself again.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreBasemap, Basemap> WRAPPER_CALLBACK =
            (CoreBasemap coreBasemap) -> new Basemap(coreBasemap, false);
    private static final WeakRefWrapperCache<CoreBasemap, Basemap> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Returns the cached wrapper for the given core basemap, creating it if needed, or {@code null} if the core
     * basemap is {@code null}.
     */
    public static Basemap createFromInternal(CoreBasemap coreBasemap) {
        return coreBasemap != null ? WRAPPER_CACHE.getWrapper(coreBasemap) : null;
    }

    private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener =
            new CoreRequestRequiredCallbackListener() {
                @Override
                public void requestRequired(CoreRequest request) {
                    Basemap.this.onRequestRequired(request);
                }
            };

    // Without own credential or request configuration, requests use those of the portal of the portal item
    private void onRequestRequired(CoreRequest request) {
        RemoteResource remoteResource = this;
        // Reads the mItem field, not getItem(). An item only known to the core basemap is used
        // here only after getItem has been called.
        PortalItem portalItem = mItem instanceof PortalItem ? (PortalItem) mItem : null;
        // The portal's settings are used only when this basemap has neither a credential nor a
        // request configuration. If either one is set, both come from this basemap.
        if (portalItem != null && mCredential == null && mRequestConfiguration == null) {
            Credential credential = portalItem.getPortal().getCredential();
            RequestConfiguration requestConfig = portalItem.getPortal().getRequestConfiguration();
            // The portal's credential or configuration may be null, and they are passed on as they
            // are.
            remoteResource = new UnknownRemoteResource(request.getURI(), credential, requestConfig);
        }
        mRequestHandler.executeRequestAsync(request, remoteResource);
    }

    /**
     * Creates a cached basemap wrapper and initializes its layer wrappers again if the basemap is already loaded.
     */
    private static Basemap createBasemapAndLayerWrappers(CoreBasemap coreBasemap) {
        Basemap basemap = new Basemap(coreBasemap, true);
        // The constructor has already built the layer wrappers. A basemap that is already loaded
        // has them built once more, so they match the loaded layers.
        if (basemap.getLoadStatus() == LoadStatus.LOADED) {
            basemap.initializeLayerWrappers();
        }
        return basemap;
    }

    /**
     * Initializes the wrappers of the base and reference layers.
     */
    void initializeLayerWrappers() {
        // Base layers are wrapped first, then reference layers.
        mBaseLayers.initializeWrappers();
        mReferenceLayers.initializeWrappers();
    }
}
