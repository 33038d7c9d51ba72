package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachment;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.LongPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.StringPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.scene.image.Image;

/**
 * A representation of an attachment to be fetched or uploaded with a popup.
 */
public final class PopupAttachment implements Loadable
{
    /**
     * Every value this class exposes is read from this core object. The wrapper keeps no copies
     * except the cached Attachment and the lazily built properties.
     */
    private final CorePopupAttachment mCorePopupAttachment;
    private final LoadableImpl mLoadableInner;
    /**
     * Runs the network requests that core raises while loading, through onRequestRequired.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Shared cache for the wrapped Attachment, used by both getAttachment and the attachment
     * property. Cleared when loading finishes.
     */
    private Attachment mAttachment;
    private ObjectPropertyThatCoreCanChangeImpl<Attachment> mAttachmentPropertyImpl;
    private StringPropertyThatCoreCanChangeImpl mContentTypePropertyImpl;
    private StringPropertyThatCoreCanChangeImpl mFilePathPropertyImpl;
    private BooleanPropertyThatCoreCanChangeImpl mIsLocalPropertyImpl;
    private StringPropertyThatCoreCanChangeImpl mNamePropertyImpl;
    private LongPropertyThatCoreCanChangeImpl mSizePropertyImpl;
    private ObjectPropertyThatCoreCanChangeImpl<PopupAttachmentType> mTypePropertyImpl;

    /**
     * Pass true only when a wrapper is built outside WRAPPER_CACHE, so that it gets registered.
     * The cache callback passes false.
     */
    private PopupAttachment(CorePopupAttachment corePopupAttachment, boolean addToCache)
    {
        mCorePopupAttachment = corePopupAttachment;
        // Loading is delegated to LoadableImpl. Core request callbacks are routed to
        // onRequestRequired.
        mLoadableInner = new LoadableImpl(this, mCorePopupAttachment, this::onRequestRequired);
        // Finishing a load can change every core value. The cached Attachment is dropped and each
        // property that already exists is invalidated, so its next read goes back to core.
        // Properties never requested are still null and are skipped, because their getters already
        // read core directly.
        mLoadableInner.setDoneLoadingListenerInternal(() -> {
            // This must be cleared before the attachment property is invalidated. Otherwise
            // attachmentSupplier would hand back the stale wrapper.
            mAttachment = null;
            if (mAttachmentPropertyImpl != null)
                mAttachmentPropertyImpl.invalidate();
            if (mContentTypePropertyImpl != null)
                mContentTypePropertyImpl.invalidate();
            if (mFilePathPropertyImpl != null)
                mFilePathPropertyImpl.invalidate();
            if (mIsLocalPropertyImpl != null)
                mIsLocalPropertyImpl.invalidate();
            if (mNamePropertyImpl != null)
                mNamePropertyImpl.invalidate();
            if (mSizePropertyImpl != null)
                mSizePropertyImpl.invalidate();
            if (mTypePropertyImpl != null)
                mTypePropertyImpl.invalidate();
        });
        // Registers this wrapper so later createFromInternal calls for the same core object can
        // find it.
        if (addToCache)
            WRAPPER_CACHE.addWrapper(this, corePopupAttachment);
    }

    /**
     * Gets the attachment object of this popup attachment.
     */
    public ReadOnlyObjectProperty<Attachment> attachmentProperty()
    {
        // Properties are built on first request only. Until then, the plain getters read core
        // without creating one.
        if (mAttachmentPropertyImpl == null) {
            mAttachmentPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(this::attachmentSupplier);
        }
        return mAttachmentPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Supplier behind the attachment property. It shares mAttachment with getAttachment, so both
     * paths return the same wrapper until the next load completes.
     */
    private Attachment attachmentSupplier()
    {
        if (mAttachment == null)
        {
            mAttachment = Attachment.createFromInternal(mCorePopupAttachment.getAttachment());
        }
        return mAttachment;
    }

    /**
     * Gets the attachment object of this popup attachment.
     */
    public Attachment getAttachment()
    {
        // Before the property exists, read through the shared cache. Once it exists, read through
        // the property so the value matches what its listeners see.
        if (mAttachmentPropertyImpl == null) {
            if (mAttachment == null) {
                mAttachment = Attachment.createFromInternal(mCorePopupAttachment.getAttachment());
            }
            return mAttachment;
        }
        return mAttachmentPropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Gets the attachment content type (MIME type).
     */
    public ReadOnlyStringProperty contentTypeProperty()
    {
        if (mContentTypePropertyImpl == null) {
            mContentTypePropertyImpl = new StringPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getContentType);
        }
        return mContentTypePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets the attachment content type (MIME type).
     */
    public String getContentType()
    {
        // Same rule as getAttachment: read core directly until the property is created, then
        // always read through the property.
        if (mContentTypePropertyImpl == null) {
            return mCorePopupAttachment.getContentType();
        }
        return mContentTypePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Gets the path to where the file is located (for local attachments).
     */
    public ReadOnlyStringProperty filePathProperty()
    {
        if (mFilePathPropertyImpl == null) {
            mFilePathPropertyImpl = new StringPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getFilePath);
        }
        return mFilePathPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets the path to where the file is located (for local attachments).
     */
    public String getFilePath()
    {
        if (mFilePathPropertyImpl == null) {
            return mCorePopupAttachment.getFilePath();
        }
        return mFilePathPropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Gets a value indicating whether the attachment is a local attachment or from a remote source.
     */
    public ReadOnlyBooleanProperty localProperty()
    {
        if (mIsLocalPropertyImpl == null) {
            mIsLocalPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getIsLocal);
        }
        return mIsLocalPropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets a value indicating whether the attachment is a local attachment or from a remote source.
     */
    public boolean isLocal()
    {
        if (mIsLocalPropertyImpl == null) {
            return mCorePopupAttachment.getIsLocal();
        }
        return mIsLocalPropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Gets the name of this attachment.
     */
    public ReadOnlyStringProperty nameProperty()
    {
        if (mNamePropertyImpl == null) {
            mNamePropertyImpl = new StringPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getName);
        }
        return mNamePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets the name of this attachment.
     */
    public String getName()
    {
        if (mNamePropertyImpl == null) {
            return mCorePopupAttachment.getName();
        }
        return mNamePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Gets the size of the attachment in bytes.
     */
    public ReadOnlyLongProperty sizeProperty()
    {
        if (mSizePropertyImpl == null) {
            mSizePropertyImpl = new LongPropertyThatCoreCanChangeImpl(mCorePopupAttachment::getSize);
        }
        return mSizePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets the size of the attachment in bytes.
     */
    public long getSize()
    {
        // Size in bytes as reported by core.
        if (mSizePropertyImpl == null) {
            return mCorePopupAttachment.getSize();
        }
        return mSizePropertyImpl.getReadOnlyProperty().get();
    }

    /**
     * Gets the type of the attachment.
     */
    public ReadOnlyObjectProperty<PopupAttachmentType> typeProperty()
    {
        if (mTypePropertyImpl == null) {
            // The core enum is converted to the public enum each time the property recomputes, so
            // a load that changes the core type is picked up after invalidation.
            mTypePropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
                () -> CoreTypeConverterUtil.convertToPublic(mCorePopupAttachment.getType()));
        }
        return mTypePropertyImpl.getReadOnlyProperty();
    }

    /**
     * Gets the type of the attachment.
     */
    public PopupAttachmentType getType()
    {
        if (mTypePropertyImpl == null) {
            return CoreTypeConverterUtil.convertToPublic(mCorePopupAttachment.getType());
        }
        return mTypePropertyImpl.getReadOnlyProperty().get();
    }

    // Get this element's internal core element.
    public CorePopupAttachment getInternal()
    {
        return mCorePopupAttachment;
    }

    /**
     * Fetches the full image of this popup attachment asynchronously.
     * 
     * @return A ListenableFuture that yields an Image on success
     */
    public ListenableFuture<Image> createFullImageAsync()
    {
        // Each call starts a new core task. The resulting core element is converted to an Image
        // only when the task completes.
        return new com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture<Image>(
            mCorePopupAttachment.createFullImageAsync())
        {
            @Override
            protected Image convertElement(com.esri.arcgisruntime.internal.jni.CoreElement coreElement)
            {
                return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil
                    .convertToPublic(coreElement.getValueAsImage());
            }
        };
    }

    /**
     * Fetches the thumbnail image of this popup attachment asynchronously.
     * 
     * @return A ListenableFuture that yields an Image on success
     * @param width The desired width in pixels for the resulting thumbnail image.
     * @param height The desired height in pixels for the resulting thumbnail image
     */
    public ListenableFuture<Image> createThumbnailAsync(int width, int height)
    {
        // Width and height are passed to core without checks here.
        return new com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture<Image>(
            mCorePopupAttachment.createThumbnailAsync(width, height))
        {
            @Override
            protected Image convertElement(com.esri.arcgisruntime.internal.jni.CoreElement coreElement)
            {
                return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil
                    .convertToPublic(coreElement.getValueAsImage());
            }
        };
    }

    /**
     * Wrappers created by the cache pass false, so the constructor does not register them a second
     * time.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CorePopupAttachment, PopupAttachment> WRAPPER_CALLBACK =
        corePopupAttachment -> new PopupAttachment(corePopupAttachment, false);
    /**
     * Static cache keyed by the core object, shared by all PopupAttachment instances.
     */
    private static final WeakRefWrapperCache<CorePopupAttachment, PopupAttachment> WRAPPER_CACHE = new WeakRefWrapperCache<>(
        WRAPPER_CALLBACK);

    /**
     * Internal use only. Gets a public Esri wrapper for the specified internal core object.
     * 
     * @param corePopupAttachment The PopupAttachment java-jni core object
     * @return The wrapped PopupAttachment
     */
    public static PopupAttachment createFromInternal(CorePopupAttachment corePopupAttachment)
    {
        // A null core object yields null instead of a wrapper.
        return corePopupAttachment == null ? null : WRAPPER_CACHE.getWrapper(corePopupAttachment);
    }

    /**
     * An error describing a failure to load this PopupAttachment.
     */
    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty()
    {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * An error describing a failure to load this PopupAttachment.
     */
    @Override
    public ArcGISRuntimeException getLoadError()
    {
        return mLoadableInner.getLoadError();
    }

    /**
     * The load status of this PopupAttachment.
     */
    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty()
    {
        return mLoadableInner.loadStatusProperty();
    }

    /**
     * The load status of this PopupAttachment.
     */
    @Override
    public LoadStatus getLoadStatus()
    {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Cancels a pending load operation.
     */
    @Override
    public void cancelLoad()
    {
        mLoadableInner.cancelLoad();
    }

    /**
     * Attempts to load the PopupAttachment instance. Listeners added to the loadStatusProperty will notify the
     * application when loading is complete.
     */
    @Override
    public void loadAsync()
    {
        mLoadableInner.loadAsync();
    }

    /**
     * Attempts to retry a failed load operation of this PopupAttachment.
     */
    @Override
    public void retryLoadAsync()
    {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Adds a done loading listener.
     * 
     * @param runner the Runnable to run when loading is done
     */
    @Override
    public void addDoneLoadingListener(Runnable runner)
    {
        mLoadableInner.addDoneLoadingListener(runner);
    }

    /**
     * Removes a done loading listener.
     * 
     * @param runner The runnable to remove. The Runnable must be the same object added by addDoneLoadingListener.
     * @return Returns true if the listener was removed, otherwise false.
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable runner)
    {
        return mLoadableInner.removeDoneLoadingListener(runner);
    }

    /**
     * Adds a listener to the loadStatusProperty in order to be notified whenever the LoadStatus value changes.
     * 
     * @param listener the listener that will be notified when LoadStatus changes
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener)
    {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Removes a listener from the loadStatusProperty.
     * 
     * @param listener the listener that will be removed
     * @return Returns true if the listener was removed, otherwise false
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener)
    {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Called by LoadableImpl when core needs a request performed during loading. The URI comes
     * from the request itself; the other two arguments are passed as null.
     */
    private void onRequestRequired(CoreRequest coreRequest)
    {
        mRequestHandler.executeRequestAsync(coreRequest,
            new UnknownRemoteResource(coreRequest.getURI(), null, null));
    }
}
