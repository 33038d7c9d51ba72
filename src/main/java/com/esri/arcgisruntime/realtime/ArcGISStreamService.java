package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * An ArcGIS Stream Service specific extension of a DynamicEntityDataSource.
 * <p>
 * The ArcGISStreamService accepts a feature filter to be used with the service.
 */
public final class ArcGISStreamService extends DynamicEntityDataSource {

    /**
     * The service wrapper reads and writes its filter and service info through this core object.
     */
    private final CoreArcGISStreamService mCoreArcGISStreamService;

    private final RequestHandler mRequestHandler = new RequestHandler();

    private ObjectProperty<ArcGISStreamServiceFilter> mFilterProperty;
    private ObjectPropertyThatCoreCanChangeImpl<ArcGISStreamServiceInfo> mServiceInfoPropertyImpl;

    /**
     * Runs when loading finishes. It drops the cached info wrapper and invalidates the property,
     * so the next read wraps the core service info again instead of returning a wrapper taken
     * before the load.
     */
    @Override
    protected void internalDoneLoadingListener() {
        mServiceInfo = null;
        if (mServiceInfoPropertyImpl != null) {
            mServiceInfoPropertyImpl.invalidate();
        }
    }

    /**
     * Used by the cache to wrap core services met through createFromInternal. It passes false, so
     * only the public constructor adds a new wrapper to the cache itself.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISStreamService,
            ArcGISStreamService> WRAPPER_CALLBACK = coreArcGISStreamService -> new ArcGISStreamService(coreArcGISStreamService, false);
    /**
     * Gives one wrapper per core service. createFromInternal therefore returns the same
     * ArcGISStreamService for a core object while that wrapper is still held.
     */
    private static final WeakRefWrapperCache<CoreArcGISStreamService, ArcGISStreamService> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    private ArcGISStreamServiceFilter mFilter;
    private ArcGISStreamServiceInfo mServiceInfo;

    private ArcGISStreamService(CoreArcGISStreamService coreArcGISStreamService, boolean addToCache) {
        super(coreArcGISStreamService);
        mCoreArcGISStreamService = coreArcGISStreamService;
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreArcGISStreamService);
        }
    }

    /**
     * Creates an instance of an ArcGISStreamService using a URL pointing to the
     * service which will provide the stream data.
     *
     * @param url a URL pointing to the service
     * @throws NullPointerException if the specified URL is null
     */
    public ArcGISStreamService(String url) {
        this(createCore(url), true);
    }

    private static CoreArcGISStreamService createCore(String url) {
        Objects.requireNonNull(url, Check.nullMessage("url"));

        return new CoreArcGISStreamService(url);
    }

    /**
     * The feature filter, containing the out fields, out spatial reference and
     * the where clause used by the stream service.
     *
     * @return the property
     */
    public ObjectProperty<ArcGISStreamServiceFilter> filterProperty() {
        if (mFilterProperty == null) {
            // Seeded with the current filter, so a value given earlier to setFilter carries over.
            // From here on the property holds the filter and mFilter is no longer read.
            mFilterProperty = new SimpleObjectProperty<ArcGISStreamServiceFilter>(getFilter()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    // Pushes every change down to the core. A null value clears the core filter.
                    ArcGISStreamServiceFilter value = get();
                    mCoreArcGISStreamService.setFilter((value != null ? value.getInternal() : null));
                }
            };
        }
        return mFilterProperty;
    }

    /**
     * Gets the feature filter, containing the out fields, out spatial reference
     * and the where clause used by the stream service.
     *
     * @return the feature filter
     */
    public ArcGISStreamServiceFilter getFilter() {
        // Without a property, mFilter caches the wrapper. If the core has no filter,
        // createFromInternal gives null, nothing is cached, and the core is asked again on the
        // next call.
        if (mFilterProperty == null) {
            if (mFilter == null) {
                mFilter = ArcGISStreamServiceFilter.createFromInternal(mCoreArcGISStreamService.getFilter());
            }
            return mFilter;
        } else {
            return mFilterProperty.get();
        }
    }

    /**
     * Sets the feature filter, containing the out fields, out spatial reference and
     * the where clause used by the stream service.
     *
     * @param filter the feature filter
     */
    public void setFilter(ArcGISStreamServiceFilter filter) {
        // Keeps mFilter and the core in step until a property exists. After that, the property's
        // invalidated hook makes the core update.
        if (mFilterProperty == null) {
            mFilter = filter;
            mCoreArcGISStreamService.setFilter(filter == null ? null : filter.getInternal());
        } else {
            mFilterProperty.set(filter);
        }
    }

    /**
     * The service information.
     *
     * @return the property
     */
    public ReadOnlyObjectProperty<ArcGISStreamServiceInfo> serviceInfoProperty() {
        if (mServiceInfoPropertyImpl == null) {
            // Prefers the cached wrapper. Once the load listener clears it, each recompute wraps
            // the core info anew.
            mServiceInfoPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() -> {
                if (mServiceInfo != null) {
                    return (mServiceInfo);
                } else {
                    return (ArcGISStreamServiceInfo.createFromInternal(mCoreArcGISStreamService.getServiceInfo()));
                }
            });
        }
        return mServiceInfoPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets the service information.
     *
     * @return the service information
     */
    public ArcGISStreamServiceInfo getServiceInfo() {
        // Mirrors getFilter: the field cache is used only until serviceInfoProperty has been
        // called.
        if (mServiceInfoPropertyImpl == null) {
            if (mServiceInfo == null) {
                mServiceInfo = ArcGISStreamServiceInfo.createFromInternal(mCoreArcGISStreamService.getServiceInfo());
            }
            return mServiceInfo;
        } else {
            return mServiceInfoPropertyImpl.getReadOnlyProperty().get();
        }
    }

    @Override
    public CoreArcGISStreamService getInternal() {
        return mCoreArcGISStreamService;
    }

    @Override
    protected CompletableFuture<Void> onConnectAsync() {
        return null;
    }

    @Override
    protected CompletableFuture<Void> onDisconnectAsync() {
        return null;
    }

    @Override
    protected CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync() {
        return null;
    }

    /**
     * Returns an ArcGISStreamService corresponding to the internal core representation.
     *
     * @param coreArcGISStreamService the core object
     * @return an ArcGISStreamService
     */
    public static ArcGISStreamService createFromInternal(CoreArcGISStreamService coreArcGISStreamService) {
        // Null in gives null out without touching the cache.
        return coreArcGISStreamService == null ? null : WRAPPER_CACHE.getWrapper(coreArcGISStreamService);
    }

    @Override
    public String getUri() {
        return mCoreArcGISStreamService.getURL();
    }

    @Override
    protected void onRequestRequired(CoreRequest request) {
        mRequestHandler.executeRequestAsync(request, this);
    }
}
