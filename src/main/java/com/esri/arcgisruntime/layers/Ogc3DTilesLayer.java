package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreOGC3DTilesLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;
import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * A layer that displays OGC 3D tiles content.
 */
public final class Ogc3DTilesLayer extends Layer implements RemoteResource {

    private final CoreOGC3DTilesLayer mCoreOGC3DTilesLayer;
    private DoubleProperty mAltitudeOffsetProperty;
    private Map<String, String> mCustomParameters;
    private BooleanProperty mOccludeSurfaceProperty;
    private ReadOnlyStringWrapper mUriProperty;
    private RequestConfiguration mRequestConfiguration;
    private Credential mCredential;

    /**
     * Public constructors pass true so the new layer is registered with the cache; the cache
     * callback passes false.
     */
    private Ogc3DTilesLayer(CoreOGC3DTilesLayer coreOGC3DTilesLayer, boolean addToCache) {
        super(coreOGC3DTilesLayer);

        mCoreOGC3DTilesLayer = coreOGC3DTilesLayer;

        if (addToCache) {
            // WRAPPER_CACHE is declared further down, but static fields are set when the class is
            // initialized, before any constructor can run.
            WRAPPER_CACHE.addWrapper(this, coreOGC3DTilesLayer);
        }
    }

    /**
     * Constructs an Ogc3DTilesLayer for the given {@link PortalItem}.
     *
     * @param item the PortalItem
     */
    public Ogc3DTilesLayer(PortalItem item) {
        this(createCore(item), true);
        // Set after this() returns, so a null item has already thrown in createCore.
        mItem = item;
    }

    private static CoreOGC3DTilesLayer createCore(PortalItem item) {
        Objects.requireNonNull(item, Check.nullMessage("item"));
        return new CoreOGC3DTilesLayer(item.getInternal());
    }

    /**
     * Constructs an Ogc3DTilesLayer for the specified {@code uri}.
     *
     * @param uri The URI pointing to the 3D tiles resource.
     */
    public Ogc3DTilesLayer(String uri) {
        this(createCore(uri), true);
    }

    private static CoreOGC3DTilesLayer createCore(String uri) {
        Objects.requireNonNull(uri, Check.nullMessage("uri"));
        return new CoreOGC3DTilesLayer(uri);
    }

    /**
     * The URI of the resource.
     *
     * @return the uri
     */
    public ReadOnlyStringProperty uriProperty() {
        // The wrapper takes the URI once, on first request; from then on getUri reads from it.
        if (mUriProperty == null) {
            mUriProperty = new ReadOnlyStringWrapper(getUri());
        }

        return mUriProperty.getReadOnlyProperty();
    }

    /**
     * Gets the URI of the service.
     *
     * @return The URI of the service.
     */
    @Override
    public String getUri() {

        // Until uriProperty() is called, the URI is read straight from the core.
        if (mUriProperty == null) {
            return mCoreOGC3DTilesLayer.getURI();
        }

        return mUriProperty.get();
    }

    /**
     * Gets the altitude offset at which the layer content is displayed.
     *
     * @return The value of the Double property
     */
    public double getAltitudeOffset() {
        // Until altitudeOffsetProperty() is called, the core holds the value. Afterwards the
        // property holds it and copies changes to the core.
        if (mAltitudeOffsetProperty == null) {
            return mCoreOGC3DTilesLayer.getAltitudeOffset();
        } else {
            return mAltitudeOffsetProperty.get();
        }
    }

    /**
     * The altitude offset at which the layer content is displayed.
     *
     * @return a Double property representing the altitude offset of the layer
     */
    public DoubleProperty altitudeOffsetProperty() {
        if (mAltitudeOffsetProperty == null) {

            // The initial value does not trigger invalidated(), so nothing redundant is written to
            // the core; each later change is copied to the core.
            mAltitudeOffsetProperty = new SimpleDoubleProperty(getAltitudeOffset()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    double value = get();
                    mCoreOGC3DTilesLayer.setAltitudeOffset(value);
                }
            };
        }
        return mAltitudeOffsetProperty;
    }

    /**
     * Sets the altitude offset at which the layer content is displayed.
     *
     * @param altitudeOffset The altitude offset of the layer.
     */
    public void setAltitudeOffset(double altitudeOffset) {
        // Once the property exists, setting through it keeps property and core in step and
        // notifies listeners.
        if (mAltitudeOffsetProperty == null) {
            mCoreOGC3DTilesLayer.setAltitudeOffset(altitudeOffset);
        } else {
            mAltitudeOffsetProperty.set(altitudeOffset);
        }
    }

    /**
     * Returns a dictionary of custom parameters that are sent to the service with every request.
     *
     * @return the dictionary
     */
    public Map<String, String> getCustomParameters() {
        if (mCustomParameters == null) {
            // Created once and reused; it wraps the core's dictionary.
            mCustomParameters = new DictionaryImpl<>(mCoreOGC3DTilesLayer.getCustomParameters());
        }
        return mCustomParameters;
    }

    /**
     * Sets whether the surface is occluded by this layer's content.
     *
     * @param occludeSurface the boolean value to set the occlude surface property
     */
    public void setOccludeSurface(boolean occludeSurface) {
        // Same pattern as the altitude offset: the core is written directly only while no property
        // exists.
        if (mOccludeSurfaceProperty == null) {
            mCoreOGC3DTilesLayer.setOccludeSurface(occludeSurface);
        } else {
            mOccludeSurfaceProperty.set(occludeSurface);
        }
    }

    /**
     * Gets the boolean value indicating whether the surface is occluded.
     *
     * @return True if the surface is occluded.
     */
    public boolean isOccludeSurface() {

        if (mOccludeSurfaceProperty == null) {
            return mCoreOGC3DTilesLayer.getOccludeSurface();
        } else {
            return mOccludeSurfaceProperty.get();
        }
    }

    /**
     * The occlude surface property that determines whether the surface is occluded.
     *
     * @return the occlude surface boolean property of this layer
     */
    public BooleanProperty occludeSurfaceProperty() {
        if (mOccludeSurfaceProperty == null) {
            // As with the altitude offset, only later changes are copied to the core.
            mOccludeSurfaceProperty = new SimpleBooleanProperty(isOccludeSurface()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    boolean value = get();
                    mCoreOGC3DTilesLayer.setOccludeSurface(value);
                }
            };
        }
        return mOccludeSurfaceProperty;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreOGC3DTilesLayer getInternal() {
        return mCoreOGC3DTilesLayer;
    }

    public static Ogc3DTilesLayer createFromInternal(CoreOGC3DTilesLayer coreOGC3DTilesLayer) {
        // Returns the cached wrapper for the core layer if there is one, otherwise one made by the
        // callback.
        return coreOGC3DTilesLayer == null ? null : WRAPPER_CACHE.getWrapper(coreOGC3DTilesLayer);
    }

    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreOGC3DTilesLayer, Ogc3DTilesLayer> WRAPPER_CALLBACK =
            coreOGC3DTilesLayer -> new Ogc3DTilesLayer(coreOGC3DTilesLayer, false);

    private static final WeakRefWrapperCache<CoreOGC3DTilesLayer, Ogc3DTilesLayer> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        // Held only in this wrapper; the core layer is not given it.
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onRequestRequired(CoreRequest request) {
        // Passes this layer as the remote resource, so the request handler can reach the
        // credential and request configuration set on it.
        mRequestHandler.executeRequestAsync(request, this);
    }
}
