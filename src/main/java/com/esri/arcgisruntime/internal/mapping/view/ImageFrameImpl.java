/*
 * Wraps a native image frame and exposes its extent, quadrilateral, image and URI, turning the
 * native geometry into API geometry on first request and caching it. Loading is delegated to a
 * LoadableImpl built over the same native frame. When loading needs a network request, that
 * loadable calls back into onRequestRequired, which passes the request to this frame's own
 * RequestHandler with this object as the remote resource. The credential and request configuration
 * are plain fields; they stay null until set.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Wraps a CoreImageFrame. Implements the public API for an image frame in a map.
 */
public final class ImageFrameImpl implements Loadable, RemoteResource {

  private final CoreImageFrame mCoreImageFrame;
  /**
   * Owns the load status, load error and listeners; every Loadable method below forwards to it
   * unchanged.
   */
  private final LoadableImpl mLoadableInner;

  /**
   * Filled on the first getter call and then reused. Later changes in the native frame do not
   * reach these cached objects.
   */
  private Polygon mQuadrilateral;
  private Envelope mExtent;

  /**
   * Stored only in these fields and returned as they are, null until a setter is called.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * Each frame has its own handler, which receives every request raised while this frame loads.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Creates an instance of ImageFrameImpl from a core image frame
   *
   * @param coreImageFrame native image frame instance
   */
  public ImageFrameImpl(CoreImageFrame coreImageFrame) {
    mCoreImageFrame = coreImageFrame;
    // The lambda sends each native request raised during loading to onRequestRequired, so requests
    // are resolved against this frame's settings.
    mLoadableInner = new LoadableImpl(this, mCoreImageFrame, coreRequest -> onRequestRequired(coreRequest));
  }

  public Envelope getExtent() {
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreImageFrame.getExtent());
    }
    return mExtent;
  }

  /**
   * Unlike the extent and quadrilateral, the image is not cached; each call asks the native frame
   * again.
   */
  public CoreImage getCoreImage() {
    return mCoreImageFrame.getImage();
  }

  @Override
  public String getUri() {
    return mCoreImageFrame.getURI();
  }

  public Polygon getQuadrilateral() {
    if (mQuadrilateral == null) {
      mQuadrilateral = Polygon.createFromInternal(mCoreImageFrame.getQuadrilateral());
    }
    return mQuadrilateral;
  }

  public CoreImageFrame getInternal() {
    return mCoreImageFrame;
  }

  @Override public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  @Override public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
  }

  @Override public void addLoadStatusChangedListener(
      LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override public boolean removeLoadStatusChangedListener(
      LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    // The request runs asynchronously, so this returns before it completes; this object is passed
    // as the resource the request belongs to.
    mRequestHandler.executeRequestAsync(coreRequest, this);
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
}
