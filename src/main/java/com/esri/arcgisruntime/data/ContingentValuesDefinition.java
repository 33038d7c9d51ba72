/*
 * Wraps a native contingent values definition, exposes its field groups and forwards the whole
 * Loadable contract to a LoadableImpl built around the same native object. When loading needs a
 * network request, the LoadableImpl calls back into onRequestRequired, which passes the request to
 * a RequestHandler. The field group list is converted on first call and then reused.
 * createFromInternal maps a null native object to null and otherwise builds a new wrapper on every
 * call.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A definition specifying the internal relationships between contingent values. The contingent values definition is a
 * map of the permitted value combinations under the constraints of the contingency model.
 */
public class ContingentValuesDefinition implements Loadable {

  private final LoadableImpl mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private List<FieldGroup> mFieldGroups;

  private final CoreContingentValuesDefinition mCoreContingentValuesDefinition;

  private ContingentValuesDefinition(CoreContingentValuesDefinition coreContingentValuesDefinition) {
    mCoreContingentValuesDefinition = coreContingentValuesDefinition;
    // The lambda routes each request raised while loading to onRequestRequired. mRequestHandler is
    // initialized at its declaration, which runs before this constructor body, so it already
    // exists when the callback is wired.
    mLoadableInner = new LoadableImpl(this, coreContingentValuesDefinition,
        (coreRequest) -> ContingentValuesDefinition.this.onRequestRequired(coreRequest));
  }

  /**
   * Gets the field groups which define the contingency model for this contingent values definition.
   *
   * @return the field groups which define the contingency model for this contingent values definition
   */
  public List<FieldGroup> getFieldGroups() {
    // The list is built from the native field groups on the first call, and every later call
    // returns that same list instance.
    if (mFieldGroups == null) {
      mFieldGroups = UnmodifiableListImpl.createFromInternal(mCoreContingentValuesDefinition.getFieldGroups());
    }
    return mFieldGroups;
  }

  public CoreContingentValuesDefinition getInternal() {
    return mCoreContingentValuesDefinition;
  }

  public static ContingentValuesDefinition createFromInternal(CoreContingentValuesDefinition
      coreContingentValuesDefinition)  {
    return (coreContingentValuesDefinition == null) ? null :
        new ContingentValuesDefinition(coreContingentValuesDefinition);
  }

  /**
   * Load status, load error, listeners and the JavaFX properties are all held by mLoadableInner,
   * and each Loadable method below forwards straight to it.
   */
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

  @Override
  public void loadAsync() {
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

  /**
   * Only the request URI is given to UnknownRemoteResource; its other two arguments are null.
   */
  private void onRequestRequired(CoreRequest request) {
    // Delegate to the common RequestHandler, pass in a dummy RemoteResource that is all this needs
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
