package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * A Raster object from a remote image service.
 */
public final class ImageServiceRaster extends Raster implements RemoteResource {

    /**
     * The same core raster is passed to the superclass, so this field and the inherited state
     * refer to one native object.
     */
    private final CoreImageServiceRaster mCoreImageServiceRaster;
    private RenderingRule mRenderingRule;
    private ArcGISImageServiceInfo mServiceInfo;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private MosaicRule mMosaicRule;
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Creates a new ImageServiceRaster from the specified URL to an image service. A credential can be provided
     * afterwards with the @@setCredential@@ method.
     *
     * @param url url to an image service
     */
    public ImageServiceRaster(String url) {

        // The url is checked inside the static create helper because this(...) has to be the first
        // statement; a bad url fails before any superclass state exists.
        this(create(url));
    }

    /**
     * Creates a new ImageServiceRaster wrapping an existing CoreImageServiceRaster
     * @param coreImageServiceRaster the CoreImageServiceRaster to wrap
     */
    private ImageServiceRaster(CoreImageServiceRaster coreImageServiceRaster) {

        super(coreImageServiceRaster);
        mCoreImageServiceRaster = coreImageServiceRaster;
    }

    /**
     * Creates a CoreImageServiceRaster
     * @param url the image service url
     * @return a CoreImageServiceRaster object wrapping the supplied service URL
     */
    private static CoreImageServiceRaster create(String url) {

        // A null or empty url throws here, so no core raster is made for it.
        Check.throwIfNullOrEmpty(url, "url");

        return new CoreImageServiceRaster(url);
    }

    /**
     * Gets the mosaic rule for the image service.
     *
     * <p>
     * Mosaic rules define how the individual images within the image service are assembled to create the final image.
     * </p>
     *
     * @return mosaic rule used to define how the individual images within the image service are assembled to create
     * the final image.
     */
    public MosaicRule getMosaicRule() {

        // The wrapper is built on the first call and then returned on every later call. A null
        // from the core is not cached, so the next call asks the core again.
        if (mMosaicRule == null) {
            mMosaicRule = MosaicRule.createFromInternal(mCoreImageServiceRaster.getMosaicRule());
        }
        return mMosaicRule;
    }

    /**
     * Sets the mosaic rule for the image service.
     *
     * @param mosaicRule mosaic rule
     */
    public void setMosaicRule(MosaicRule mosaicRule) {

        // The core is updated before the cache. Passing null clears the rule on both, so the next
        // get reads from the core again.
        mCoreImageServiceRaster.setMosaicRule(mosaicRule == null ? null : mosaicRule.getInternal());
        mMosaicRule = mosaicRule;
    }

    /**
     * Gets the rendering rule for the image service.
     *
     * @return image service rendering rule
     */
    public RenderingRule getRenderingRule() {

        if (mRenderingRule == null) {
            mRenderingRule = RenderingRule.createFromInternal(mCoreImageServiceRaster.getRenderingRule());
        }
        return mRenderingRule;
    }

    /**
     * Sets the rendering rule on the image service.
     *
     * @param renderingRule image service rendering rule
     */
    public void setRenderingRule(RenderingRule renderingRule) {
        // Unlike setMosaicRule, null is rejected here, so this setter cannot clear the rendering
        // rule.
        Check.throwIfNull(renderingRule, "renderingRule");
        mCoreImageServiceRaster.setRenderingRule(renderingRule.getInternal());
        mRenderingRule = renderingRule;
    }

    /**
     * Gets the layer info of the image service.
     *
     * @return image service layer info
     */
    public ArcGISImageServiceInfo getServiceInfo() {

        // The service info is read from the core once and then reused.
        if (mServiceInfo == null) {
            mServiceInfo = ArcGISImageServiceInfo.createFromInternal(mCoreImageServiceRaster.getServiceInfo());
        }

        return mServiceInfo;
    }

    @Override
    public void setCredential(Credential credential) {
        // The credential and request configuration are only stored in this class. They are not
        // pushed to the core raster here.
        mCredential = credential;
    }

    @Override
  public Credential getCredential() {
        return mCredential;
  }

    @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
  }

    @Override
  public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
  }

    @Override
  public String getUri() {
    return mCoreImageServiceRaster.getURL();
  }

    @Override
    protected void onRequestRequired(CoreRequest request) {
        // The core asks for network requests through this callback. Each request runs
        // asynchronously, with this raster passed as the resource it is made for.
        mRequestHandler.executeRequestAsync(request, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreImageServiceRaster getInternal() {
        return mCoreImageServiceRaster;
    }


    public static  ImageServiceRaster createFromInternal(CoreImageServiceRaster coreImageServiceRaster) {

        // A null core gives null, not an empty wrapper. Each call makes a new wrapper, so two
        // wrappers of one core keep separate cached rules.
        return coreImageServiceRaster != null ? new ImageServiceRaster(coreImageServiceRaster) : null;
    }
}
