package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Contains details about all geotriggers on the geotrigger feed.
 */
public class GeotriggersInfo implements Loadable {

  private final CoreGeotriggersInfo mCoreGeotriggersInfo;
  /**
   * All Loadable methods delegate here. The load status, error and listeners live in this object.
   */
  private final LoadableImpl mLoadableInner;
  /**
   * One handler per instance carries out the requests the native side raises while loading.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private GeotriggersInfo(CoreGeotriggersInfo coreGeotriggersInfo) {
    mCoreGeotriggersInfo = coreGeotriggersInfo;
    // Passing onRequestRequired routes every native request made during loading to
    // mRequestHandler.
    mLoadableInner = new LoadableImpl(this, coreGeotriggersInfo, this::onRequestRequired);
  }

  /**
   * The list of geotriggers that exist on a geotrigger feed.
   *
   * @return a list of geotriggers.
   */
  public List<Geotrigger> getGeotriggers() {
    // Wrapped on the first call and cached, so later calls return the same list instance.
    if (mGeotriggers == null) {
      mGeotriggers = new ListImpl<>(mCoreGeotriggersInfo.getGeotriggers());
    }
    return mGeotriggers;
  }

  private List<Geotrigger> mGeotriggers;

  public CoreGeotriggersInfo getInternal() {
    return mCoreGeotriggersInfo;
  }

  public static GeotriggersInfo createFromInternal(CoreGeotriggersInfo coreGeotriggersInfo) {
    // Null in, null out. Each call creates a new wrapper with its own LoadableImpl and
    // RequestHandler.
    return coreGeotriggersInfo == null ? null : new GeotriggersInfo(coreGeotriggersInfo);
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Asynchronously loads this Geotrigger Info. This method either succeeds or fails, however failures can occur for
   * a number of different reasons. Use the status property to find out if the Geotrigger Info loaded successfully
   * or not. If it load fails, get the load error property to find out why.
   */
  @Override
  public void loadAsync() {
    // Loading may raise native requests, which arrive through onRequestRequired.
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable runner) {
    mLoadableInner.addDoneLoadingListener(runner);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runner) {
    return mLoadableInner.removeDoneLoadingListener(runner);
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

  private void onRequestRequired(CoreRequest request) {
    // Only the request URI is given to the resource; its other two arguments are null.
    mRequestHandler.executeRequestAsync(request,
        new UnknownRemoteResource(request.getURI(), null, null));
  }
}
