package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWFSService;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A WfsService allows access to a Web Feature Service (WFS).
 * <p>
 * To access a WFS service using a URL, call the {@link #WfsService(String) WfsService} constructor before invoking
 * the {@link #loadAsync()} method.
 */
public final class WfsService implements Loadable, RemoteResource {

    private final CoreWFSService mCoreWfsService;
    private final LoadableImpl mLoadableImpl;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private WfsServiceInfo mWfsServiceInfo;
    private final RequestHandler mRequestHandler = new RequestHandler();
    private DictionaryImpl<String, String> mCustomParameters;

    /**
     * Constructs a WfsService with a URL for the WFS service.
     *
     * @param url URL for the WFS service
     * @throws IllegalArgumentException if {@code url} is {@code null} or empty
     */
    public WfsService(String url) {
        // The URL is checked in a static helper because this(...) must come first. A null or empty
        // URL throws before any core service exists.
        this(createCoreWfsService(url));
    }

    private static CoreWFSService createCoreWfsService(String url) {
        Check.throwIfNullOrEmpty(url, "url");
        return new CoreWFSService(url);
    }

    private WfsService(CoreWFSService coreWFSService) {
        mCoreWfsService = coreWFSService;
        // Requests the core raises while loading are routed to onRequestRequired, so they go
        // through this service's request handler, credential and request configuration.
        mLoadableImpl = new LoadableImpl(this, mCoreWfsService, this::onRequestRequired);
    }

    /**
     * Returns a WfsService object for the specified {@code coreWFSService}.
     *
     * @param coreWFSService core WFS service
     * @return a new WfsService instance, or {@code null} if {@code coreWFSService} is {@code null}
     */
    public static WfsService createFromInternal(CoreWFSService coreWFSService) {
        // Unlike WfsFeatureTable, there is no wrapper cache here, so each call creates a separate
        // WfsService with its own load state holder.
        return coreWFSService != null ? new WfsService(coreWFSService) : null;
    }

    /**
     * Gets the WfsServiceInfo instance associated with the WfsService.
     *
     * @return the WfsServiceInfo instance associated with the WfsService
     */
    public WfsServiceInfo getServiceInfo() {
        // Only a non-null wrapper is kept. If the core has no service info yet, null is returned
        // and the core is asked again on the next call.
        if (mWfsServiceInfo == null) {
            mWfsServiceInfo = WfsServiceInfo.createFromInternal(mCoreWfsService.getServiceInfo());
        }
        return mWfsServiceInfo;
    }

    /**
     * Gets the custom parameters to use for WFS requests.
     *
     * @return the custom parameters to use for WFS requests
     */
    public Map<String, String> getCustomParameters() {
        // The map wraps the core's custom parameter dictionary. It is built once, so every call
        // returns the same map instance.
        if (mCustomParameters == null) {
            mCustomParameters = new DictionaryImpl<>(mCoreWfsService.getCustomParameters());
        }
        return mCustomParameters;
    }

    /**
     * Gets the URL being used by the WfsService.
     *
     * @return the URL being used by the WfsService
     */
    @Override
    public String getUri() {
        return mCoreWfsService.getURL();
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableImpl.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableImpl.getLoadError();
    }

    @Override
    public void cancelLoad() {
        mLoadableImpl.cancelLoad();
    }

    @Override
    public void loadAsync() {
        mLoadableImpl.loadAsync();
    }

    @Override
    public void retryLoadAsync() {
        mLoadableImpl.retryLoadAsync();
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableImpl.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableImpl.removeDoneLoadingListener(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableImpl.addLoadStatusChangedListener(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableImpl.removeLoadStatusChangedListener(listener);
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableImpl.loadStatusProperty();
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableImpl.loadErrorProperty();
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * The credential is stored only on this object, and the request handler reads it when
     * onRequestRequired passes this service.
     */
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

    /**
     * This is reached through the callback given to LoadableImpl. The handler receives this
     * service as the remote resource for the request.
     */
    private void onRequestRequired(CoreRequest request) {
        mRequestHandler.executeRequestAsync(request, this);
    }
}
