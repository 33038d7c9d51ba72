package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A feature from an {@link ArcGISFeatureTable}.
 */
public final class ArcGISFeature extends Feature implements Loadable, AutoCloseable {

  private final CoreArcGISFeature mCoreArcGISFeature;
  private final LoadableImpl mLoadableInner;
  private final AtomicBoolean mIsClosed = new AtomicBoolean(false);
  /**
   * Field initializers run after super() and before the constructor body, so this listener is
   * already set when it is handed to LoadableImpl in the constructor.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener =
      new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest request) {
          onRequestRequired(request);
        }
      };
  /**
   * One handler is shared by every request this feature raises.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private ArcGISFeatureTable mArcGISFeatureTable;
  private FeatureSubtype mFeatureSubtype;

  /**
   * Create an instance of the public object using the internal object; returns null if the internal object is null.
   */
  public static ArcGISFeature createFromInternal(CoreArcGISFeature internal) {
    // A null internal object gives null rather than a wrapper around nothing.
    return internal != null ? new ArcGISFeature(internal) : null;
  }

  private ArcGISFeature(CoreArcGISFeature internal) {
    // The same core object backs both this class and Feature, so close() disposes the state of
    // both.
    super(internal);
    mCoreArcGISFeature = internal;
    // LoadableImpl reports load status for the core feature and forwards its request callbacks to
    // onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreArcGISFeature, mCoreRequestRequiredCallbackListener);
  }

  /**
   * Gets the ArcGISFeatureTable that this feature belongs to.
   *
   * @return the ArcGISFeatureTable for this feature.
   */
  @Override
  public ArcGISFeatureTable getFeatureTable() {
    checkIsDisposed();
    // The table is looked up lazily and cached in an unsynchronized field. If the lookup returns
    // null, it is tried again on the next call.
    if (mArcGISFeatureTable == null) {
      mArcGISFeatureTable = (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeature.getFeatureTable());
    }
    return mArcGISFeatureTable;
  }

  /**
   * The subtype of this feature.
   *
   * @return feature subtype
   */
  public FeatureSubtype getFeatureSubtype() {
    checkIsDisposed();
    // The subtype is lazily cached the same way. A null result is not cached and is fetched again
    // each time.
    if (mFeatureSubtype == null) {
      mFeatureSubtype = CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeature.getFeatureSubtype());
    }
    return mFeatureSubtype;
  }

  /**
   * Indicates whether attachments can be added, deleted, or updated for this feature.
   *
   * @return true if attachments can be modified
   */
  public boolean canEditAttachments() {
    checkIsDisposed();
    return mCoreArcGISFeature.getCanEditAttachments();
  }

  /**
   * Indicates whether geometry can be updated for this feature.
   *
   * @return true if geometry can be updated
   */
  public boolean canUpdateGeometry() {
    checkIsDisposed();
    return mCoreArcGISFeature.getCanUpdateGeometry();
  }

  /**
   * Loads asynchronously all attachments for this feature.
   *
   * @return a future that gets completed with the list of attachments when done
   */
  public ListenableFuture<List<Attachment>> fetchAttachmentsAsync() {
    checkIsDisposed();
    CoreTask coreTask = mCoreArcGISFeature.fetchAttachments();
    // The list is built only when the core task completes, and callers receive it as unmodifiable.
    return new CoreTaskListenableFuture<List<Attachment>>(coreTask) {
      @Override
      protected List<Attachment> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Adds an attachment to this feature by loading the contents from a byte array.
   *
   * @param data        attachment bytes
   * @param contentType attachment content type
   * @param name        name for the attachment
   * @return a future that gets completed with the new attachment when done
   */
  public ListenableFuture<Attachment> addAttachmentAsync(byte[] data, String contentType, String name) {
    checkIsDisposed();
    // The core takes name, contentType and data in a different order from this method's
    // parameters.
    CoreTask coreTask = mCoreArcGISFeature.addAttachment(name, contentType, data);
    return new CoreTaskListenableFuture<Attachment>(coreTask) {
      @Override
      protected Attachment convertElement(CoreElement element) {
        return Attachment.createFromInternal(element.getValueAsAttachment());
      }
    };
  }

  /**
   * Updates an attachment for this feature by loading the contents from a byte array.
   *
   * @param attachment  attachment to update
   * @param data        attachment bytes
   * @param contentType attachment content type
   * @param name        name for the attachment
   * @return a future that gets completed with a null object once updated
   */
  public ListenableFuture<Void> updateAttachmentAsync(Attachment attachment, byte[] data, String contentType, String name) {
    // The arguments are checked before the closed state, so a null argument is reported even on a
    // closed feature.
    Check.throwIfNull(attachment, "attachment");
    Check.throwIfNull(data, "data");
    checkIsDisposed();
    CoreTask coreTask = mCoreArcGISFeature.updateAttachment(attachment.getInternal(), name, contentType, data);
    // The task result carries nothing, so the future always completes with null.
    return new CoreTaskListenableFuture<Void>(coreTask) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Deletes an attachment from this feature.
   *
   * @param attachment attachment to delete.
   * @return a future that gets completed with a null object once deleted
   */
  public ListenableFuture<Void> deleteAttachmentAsync(Attachment attachment) {
    // The attachment is checked for null before the closed state is checked.
    Check.throwIfNull(attachment, "attachment");
    checkIsDisposed();
    CoreTask coreTask = mCoreArcGISFeature.deleteAttachment(attachment.getInternal());
    return new CoreTaskListenableFuture<Void>(coreTask) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Deletes the supplied attachments from this feature.
   *
   * @param attachments attachments to delete.
   * @return a future that gets completed with a null object once deleted
   */
  public ListenableFuture<Void> deleteAttachmentsAsync(Iterable<Attachment> attachments) {
    Check.throwIfNull(attachments, "attachments");
    checkIsDisposed();
    // The attachments are copied into a core vector so the whole set goes to the core in a single
    // delete task.
    CoreVector coreAttachments = CoreCollectionTypeConverterUtil.convertToInternal(attachments, Attachment.class);
    CoreTask coreTask = mCoreArcGISFeature.deleteAttachments(coreAttachments);
    return new CoreTaskListenableFuture<Void>(coreTask) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Relates this feature to the given feature. The cached attributes of both features are cleared afterwards.
   *
   * @param feature feature to which to add a relationship
   */
  public void relateFeature(ArcGISFeature feature) {
    Check.throwIfNull(feature, "feature");
    checkIsDisposed();
    mCoreArcGISFeature.relateFeature(feature.getInternal());
    // The core relate call may change attribute values on either side, so both cached maps are
    // dropped and later reads come from the core features.
    this.clearAttributeMap();
    feature.clearAttributeMap();
  }

  /**
   * Relates this feature to the given feature using the optionally provided {@link RelationshipInfo}. The cached
   * attributes of both features are cleared afterwards.
   *
   * @param feature          feature to which to add a relationship
   * @param relationshipInfo relationship to use; may be null
   */
  public void relateFeature(ArcGISFeature feature, RelationshipInfo relationshipInfo) {
    Check.throwIfNull(feature, "feature");
    checkIsDisposed();
    // A null relationshipInfo is passed to the core as null rather than rejected.
    mCoreArcGISFeature.relateFeatureWithRelationshipInfo(feature.getInternal(), relationshipInfo != null ? relationshipInfo.getInternal() : null);
    // Both caches are cleared for the same reason as in the single-argument overload.
    this.clearAttributeMap();
    feature.clearAttributeMap();
  }

  /**
   * Unrelates this feature from the given feature. The cached attributes of both features are cleared afterwards.
   *
   * @param feature feature from which to remove a relationship
   */
  public void unrelateFeature(ArcGISFeature feature) {
    Check.throwIfNull(feature, "feature");
    checkIsDisposed();
    mCoreArcGISFeature.unrelateFeature(feature.getInternal());
    // Unrelating also clears both caches, so neither feature keeps stale attributes.
    this.clearAttributeMap();
    feature.clearAttributeMap();
  }

  /**
   * An enum indicating the current load status of this feature.
   *
   * @return the load status.
   */
  @Override
  public LoadStatus getLoadStatus() {
    checkIsDisposed();
    return mLoadableInner.getLoadStatus();
  }



  /**
   * Returns the error that occurred while loading, if any.
   *
   * @return the load error
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    checkIsDisposed();
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels the load operation.
   */
  @Override
  public void cancelLoad() {
    checkIsDisposed();
    mLoadableInner.cancelLoad();
  }

  /**
   * Loads this feature.
   */
  @Override
  public void loadAsync() {
    checkIsDisposed();
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading this feature.
   */
  @Override
  public void retryLoadAsync() {
    checkIsDisposed();
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a done loading listener to be run when the load operation has completed, failed, or been
   * canceled.
   *
   * @param listener the listener to run when the load operation is done.
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    checkIsDisposed();
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Removes a done loading listener.
   *
   * @param listener the listener to remove.
   * @return {@code true} if the listener was removed; {@code false} if it was not originally added.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    checkIsDisposed();
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a load status changed listener to be run when the load operation's load status is
   * changed.
   *
   * @param listener the listener to run when the load operation changes load status.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    checkIsDisposed();
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a load status changed listener.
   *
   * @param listener the listener to remove
   * @return {@code true} if the listener was removed; {@code false} if it was not originally added.
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    checkIsDisposed();
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * The read-only load status.
   *
   * @return load status
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    // This has no disposal check, so a closed feature can still be observed through this property.
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * The read-only error produced when loading fails.
   *
   * @return load error
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    // This has no disposal check, so it works after close.
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Runs when the core needs a network request during loading. getFeatureTable() checks for
   * disposal, so this throws IllegalStateException if the feature was closed before the request
   * arrived. The first call caches the table, so the second call reuses it.
   */
  private void onRequestRequired(CoreRequest request) {
    // If the owning table is not a RemoteResource, the request is attributed to a placeholder
    // resource built only from the request URI.
    RemoteResource requestRequester = getFeatureTable() instanceof RemoteResource ?
        (RemoteResource) getFeatureTable() :
        new UnknownRemoteResource(request.getURI(), null, null);
    mRequestHandler.executeRequestAsync(request, requestRequester);
  }

  /**
   * Returns the internal CoreArcGISFeature.
   */
  @Override
  public CoreArcGISFeature getInternal() {
    checkIsDisposed();
    return mCoreArcGISFeature;
  }

  // disposes the internal feature only on the first call
  @Override
  public void close() {
    // compareAndSet lets exactly one caller dispose the core feature, even when several threads
    // close it at once. Later calls do nothing.
    if (mIsClosed.compareAndSet(false, true)) {
      mCoreArcGISFeature.dispose();
    }
  }

  @Override
  protected void checkIsDisposed() {
    // Every public member guards with this except loadStatusProperty and loadErrorProperty, which
    // stay readable after close.
    if (mIsClosed.get()) {
      throw new IllegalStateException("This ArcGISFeature has been closed.");
    }
  }
}
