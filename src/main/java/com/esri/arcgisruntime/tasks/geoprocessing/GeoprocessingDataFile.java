package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

/**
 * Represents a data file type geoprocessing parameter. When submitting a task this contains the URL of a file. After
 * the task executes fetchFileAsync can be used to obtain the service generated file stored at this location.
 */
public class GeoprocessingDataFile extends GeoprocessingParameter implements RemoteResource {

    /* Required to implement the RemoteResource interface */
    private Credential mCredential;

    /**
     * Held to satisfy RemoteResource. This class only stores it; the RequestHandler receives this
     * object and can read it from there.
     */
    private RequestConfiguration mRequestConfiguration;

    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * The core object calls back here when it needs a request made. The Java RequestHandler runs
     * it with this object as its RemoteResource, so the credential and request configuration set
     * here go with it.
     */
    private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest request) {
            mRequestHandler.executeRequestAsync(request, GeoprocessingDataFile.this);
        }
    };

    private final CoreGeoprocessingDataFile mCoreGeoprocessingDataFile;

    /**
     * Constructs an empty GeoprocessingDataFile object.
     */
    public GeoprocessingDataFile() {
        this(new CoreGeoprocessingDataFile());
    }

    /**
     * Constructs an GeoprocessingDataFile object with a value as specified by the parameter.
     *
     * @param inputUrl initial value of this GeoprocessingDataFile instance
     */
    public GeoprocessingDataFile(String inputUrl) {
        this(create(inputUrl));
    }

    /**
     * Field initializers run after super() returns and before this body, so the listener already
     * exists when it is registered below. Registering here covers every creation path, including
     * createFromInternal. Being protected, it lets subclasses wrap their own core object.
     */
    protected GeoprocessingDataFile(CoreGeoprocessingDataFile coreQueryParameters) {
        super(coreQueryParameters);
        mCoreGeoprocessingDataFile = coreQueryParameters;
        mCoreGeoprocessingDataFile.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
    }

    /**
     * Returns The URL of the file, which will be a map service result data file, or a URL to a file being used as
     * input.
     *
     * @return URL to a file being used as input
     */
    public String getUrl() {
        return mCoreGeoprocessingDataFile.getURL();
    }

    /**
     * Sets the URL property.
     *
     * @param url a URL to a file being used as input
     */
    public void setUrl(String url) {
        mCoreGeoprocessingDataFile.setURL(url);
    }

    /**
     * Sets the id of an uploaded resource to be used as input.
     *
     * @param uploadId id of the uploaded resource, must not be null or empty
     */
    public void setUploadId(String uploadId) {
        // Null or empty ids are rejected before the core object is touched. setUrl and
        // setInputFilePath make no such check.
        Check.throwIfNullOrEmpty(uploadId, "uploadId");
        mCoreGeoprocessingDataFile.setUploadId(uploadId);
    }

    /**
     * Gets the id of an uploaded resource to be used as input.
     *
     * @return the id of the uploaded resource
     */
    public String getUploadId() {
        return mCoreGeoprocessingDataFile.getUploadId();
    }

    /**
     * The input file path. Set to the path of a file on disk, this file will be uploaded as the parameter value
     * when the job is submitted.
     *
     * @param inputFilePath path of a file on disk
     */
    public void setInputFilePath(String inputFilePath) {
        mCoreGeoprocessingDataFile.setInputFilePath(inputFilePath);
    }

    /**
     * The input file path.
     *
     * @return path of a file on disk
     * @see GeoprocessingDataFile#setInputFilePath(String)
     */
    public String getInputFilePath() {
        return mCoreGeoprocessingDataFile.getInputFilePath();
    }

    /**
     * Downloads the output file to the client. This method will only work if a task has completed for the parameters
     * previously submitted.
     *
     * @param destinationFilePath a full path to the file to be saved
     * @return ListenableFuture that completes when the file has been fetched
     */
    public ListenableFuture<Void> fetchFileAsync(final String destinationFilePath) {
        // Throws for a null or empty path before any fetch starts. The message names "filePath",
        // not the parameter name.
        Check.throwIfNullOrEmpty(destinationFilePath, "filePath");

        return new CoreTaskListenableFuture<Void>(
                mCoreGeoprocessingDataFile.fetchFileAsync(destinationFilePath)){

            // The future carries no value; completion alone is the signal.
            @Override
            protected Void convertElement(CoreElement coreElement) {
                return null;
            }
        };
    }

    /**
     * Constructs a new CoreGeoprocessingDataFile object with the given URL.
     *
     * @param inputUrl The initial value for said core object
     * @return the new CoreGeoprocessingDataFile object
     */
    private static CoreGeoprocessingDataFile create(String inputUrl) {
        // Only null is rejected here; an empty URL is passed on to the core object.
        Objects.requireNonNull(inputUrl, "inputUrl cannot be set to null");
        return new CoreGeoprocessingDataFile(inputUrl);
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingDataFile object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingDataFile createFromInternal(CoreGeoprocessingDataFile coreQueryParameters) {
        return coreQueryParameters != null ? new GeoprocessingDataFile(coreQueryParameters) : null;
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

    /**
     * Always null; this resource exposes no URI of its own.
     */
    @Override
    public String getUri() {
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
