package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a feature type geoprocessing parameter. When submitting a task this will contain a FeatureSet with
 * features for input to the task. After the task executes fetchOutputFeaturesAsync can be used to fetch a FeatureSet
 * of output features.
 */
public final class GeoprocessingFeatures extends GeoprocessingParameter implements RemoteResource {

    private final CoreGeoprocessingFeatures mCoreGeoprocessingFeatures;
    /**
     * After the FeatureSet constructor or setFeatures, this holds the caller's own object rather
     * than a wrapper.
     */
    private FeatureSet mFeatures;

    /* Required to implement the RemoteResource interface */
    private Credential mCredential;

    private RequestConfiguration mRequestConfiguration;

    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Forwards requests raised by the core object to onRequestRequired. There the Java
     * RequestHandler runs them with this object as the RemoteResource.
     */
    private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest request) {
            GeoprocessingFeatures.this.onRequestRequired(request);
        }
    };

    /**
     * Constructs an empty {@code GeoprocessingFeatures} object.
     */
    public GeoprocessingFeatures() {
        this(new CoreGeoprocessingFeatures());
    }

    /**
     * Constructs an {@code GeoprocessingFeatures} object with a value as specified by the {@link FeatureSet}.
     *
     * @param initialValue initial value of this GeoprocessingFeatures instance
     */
    public GeoprocessingFeatures(FeatureSet initialValue) {
        this(createWithFeatureSet(initialValue));
        // Assigned after this(...) so getFeatures returns the exact FeatureSet passed in, not a
        // new GeoprocessingFeatureSet wrapper.
        mFeatures = initialValue;
    }

    /**
     * Constructs an {@code GeoprocessingFeatures} object with a value as specified by the String.
     *
     * @param initialValue initial value of this GeoprocessingFeatures instance
     */
    public GeoprocessingFeatures(String initialValue) {
        // A null or empty URL throws in createWithUrl. No feature set is cached here, so
        // getFeatures reads from the core object.
        this(createWithUrl(initialValue));
    }

    private GeoprocessingFeatures(CoreGeoprocessingFeatures coreGeoprocessingFeatures) {
        super(coreGeoprocessingFeatures);
        mCoreGeoprocessingFeatures = coreGeoprocessingFeatures;
        // Once super() returns, field initializers have run and the listener is not null.
        // Registering here covers every creation path, including createFromInternal.
        mCoreGeoprocessingFeatures.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
    }

    /**
     * Returns The URL of features, which will be to a mapservice features output, or the URL of a featureservice or
     * mapservice layer for a layer input.
     *
     * @return URL of features, which will be to a mapservice features output, or the URL of a featureservice or
     * mapservice layer for a layer input
     */
    public String getUrl() {
        return mCoreGeoprocessingFeatures.getURL();
    }

    /**
     * Sets the URL of features, which might be a URL of a featureservice or mapservice layer to be used as input.
     *
     * @param url URL of features, which might be a URL of a featureservice or mapservice layer to be used as input
     */
    public void setUrl(String url) {
        mCoreGeoprocessingFeatures.setURL(url);
    }

    /**
     * Returns The feature set
     *
     * @return feature set
     */
    public FeatureSet getFeatures() {
        if (mFeatures == null) {
            // The core object returns the features as a generic element. The
            // GeoprocessingFeatureSet is extracted from it and the element is then disposed. If
            // the core has none, nothing is cached and the next call asks again.
            final CoreElement coreElement = mCoreGeoprocessingFeatures.getFeatures();
            if (coreElement != null) {
                mFeatures = GeoprocessingFeatureSet.createFromInternal(coreElement.getValueAsGeoprocessingFeatureSet());
                coreElement.dispose();
            }
        }
        return mFeatures;
    }

    /**
     * Sets the feature set
     *
     * @param featureSet feature set
     */
    public void setFeatures(FeatureSet featureSet) {
        // Null is rejected before the core object changes, so a failed call leaves both the core
        // value and the cache as they were.
        Check.throwIfNull(featureSet, "features");
        mCoreGeoprocessingFeatures.setFeatures(CoreTypeConverterUtil.convertToInternal(featureSet));
        mFeatures = featureSet;
    }

    /**
     * Inspects whether output features can be fetched. This method can tell you whether {@link #fetchOutputFeaturesAsync()}
     * needs to be invoked.
     *
     * @return true if output features can be fetched
     */
    public boolean canFetchOutputFeatures() {
        return mCoreGeoprocessingFeatures.getCanFetchOutputFeatures();
    }

    /**
     * Fetches the output features to the client. This method will only work if a task has completed for the parameters
     * previously submitted.
     *
     * @return future
     */
    public ListenableFuture<Void> fetchOutputFeaturesAsync() {

        return new CoreTaskListenableFuture<Void>(
                mCoreGeoprocessingFeatures.fetchOutputFeaturesAsync()) {

            @Override
            protected Void convertElement(CoreElement coreElement) {
                // The future carries no value; it only signals completion.
                return null;
            }
        };
    }

    /**
     * Constructs a new CoreGeoprocessingFeatures object from a {@link FeatureSet}.
     *
     * @param featureSet The initial value for said core object
     * @return the new CoreGeoprocessingFeatures object
     */
    private static CoreGeoprocessingFeatures createWithFeatureSet(FeatureSet featureSet) {
        Check.throwIfNull(featureSet, "featureSet");
        return new CoreGeoprocessingFeatures(CoreTypeConverterUtil.convertToInternal(featureSet));
    }

    /**
     * Constructs a new CoreGeoprocessingFeatures object from a URL {@link String}.
     *
     * @param url The initial value for said core object
     * @return the new CoreGeoprocessingFeatures object
     */
    private static CoreGeoprocessingFeatures createWithUrl(String url) {
        // Rejects both null and empty strings, whereas setUrl passes any value through.
        Check.throwIfNullOrEmpty(url, "url");
        return new CoreGeoprocessingFeatures(url);
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingFeatures object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingFeatures createFromInternal(CoreGeoprocessingFeatures coreQueryParameters) {
        return coreQueryParameters != null ? new GeoprocessingFeatures(coreQueryParameters) : null;
    }

    private void onRequestRequired(CoreRequest model) {
        mRequestHandler.executeRequestAsync(model, this);
    }

    /* Required to implement the RemoteResource interface */

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    @Override
    public String getUri() {
        // Always null; this resource exposes no URI of its own.
        return null;
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }
}
