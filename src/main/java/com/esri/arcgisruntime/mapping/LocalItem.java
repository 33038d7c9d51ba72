package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLoadableImage;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an item that is stored locally (on disk).
 */
public final class LocalItem extends Item  {

    /**
     * This is the public counterpart of the core item type; getType converts each core value to
     * one of these constants.
     */
    public static enum Type {
        /** Unknown type. */
        UNKNOWN,
        /** Non-scene map. */
        MOBILE_MAP,
        /** Scene. */
        MOBILE_SCENE,
        /** Mobile map package. */
        MOBILE_MAP_PACKAGE,
        /** Mobile scene package. */
        MOBILE_SCENE_PACKAGE
    }

    /**
     * A null core item gives null rather than an exception.
     */
    public static LocalItem createFromInternal(CoreLocalItem coreLocalItem) {
        return coreLocalItem != null ? new LocalItem(coreLocalItem) : null;
    }

    private final CoreLocalItem mCoreLocalItem;

    /**
     * The same core object goes to Item and to a typed field, so getInternal can return
     * CoreLocalItem without a cast.
     */
    private LocalItem(CoreLocalItem coreLocalItem) {
        super(coreLocalItem);
        mCoreLocalItem = coreLocalItem;
    }

    @Override
    public CoreLocalItem getInternal() {
        return mCoreLocalItem;
    }

    /**
     * Returns the type of the local item.
     *
     * @return the type
     */
    public Type getType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLocalItem.getType());
    }

    /**
     * Returns the portal item ID of the original item on the portal that the current item was downloaded from.
     *
     * @return the portal item ID of the original item on the portal that the current item was downloaded from.
     */
    public String getOriginalPortalItemID() {
        return mCoreLocalItem.getOriginalPortalItemId();
    }

    /**
     * Returns a platform-dependent path to the local item (to a directory or to a file, depending on the item).
     *
     * @return a platform-dependent path to the local item (to a directory or to a file, depending on the item).
     */
    public String getPath() {
        return mCoreLocalItem.getPath();
    }

    /**
     * Returns the URL of the portal that the current item was downloaded from.
     *
     * @return the URL of the portal that the current item was downloaded from.
     */
    public String getPortalUrl() {
        return mCoreLocalItem.getPortalURL();
    }

    @Override
    protected InputStream fetchData() throws IOException {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public ListenableFuture<InputStream> fetchDataAsync() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public LoadStatus getLoadStatus() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void cancelLoad() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void loadAsync() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void retryLoadAsync() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * getThumbnailData runs on the default executor and its result completes the returned task.
     * The result is null when the item has no thumbnail.
     */
    @Override
    public ListenableFuture<byte[]> fetchThumbnailAsync() {
        ListenableFutureTask<byte[]> futureTask = new ListenableFutureTask<byte[]>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws InterruptedException {
                return getThumbnailData();
            }
        });

        ThreadPools.getDefaultExecutorService().execute(futureTask);
        return futureTask;
    }

    @Override
    public byte[] getThumbnailData() {
        // ret stays null if there is no thumbnail, no image, or no encoded buffer.
        byte[] ret = null;
        CoreLoadableImage loadableThumbnail = mCoreLocalItem.getThumbnail();
        if (loadableThumbnail != null) {
            CoreByteArray bytes = null;
            CoreImage thumbnail = loadableThumbnail.getImage();
            bytes = (thumbnail == null) ? null : thumbnail.getEncodedBuffer();
            // The Java array is taken before the native objects below are disposed, so it is the
            // only result that outlives them.
            ret = (bytes == null) ? null : bytes.getByteArray();
            // Each native object obtained above is disposed once it has been read; the null checks
            // skip objects that were never created.
            loadableThumbnail.dispose();
            if (thumbnail != null) {
                thumbnail.dispose();
            }
            if (bytes != null) {
                bytes.dispose();
            }
        }

        return ret;
    }

    @Override
    public void setThumbnailData(byte[] thumbnailData) {
        // A null argument is passed on as a null image instead of being wrapped.
        CoreImage coreImage = (thumbnailData == null) ? null : new CoreImage(thumbnailData);
        mCoreLocalItem.setThumbnailWithImage(coreImage);
        if (coreImage != null) {
            // The temporary image wrapper is disposed right after the call, as are the native
            // objects in getThumbnailData.
            coreImage.dispose();
        }
    }

    @Override
    public ListenableFuture<Void> updateItemPropertiesAsync() {
        // The core task gives no value, so convertElement ignores its element and the future
        // completes with null.
        return new CoreTaskListenableFuture<Void>(mCoreLocalItem.updateItemPropertiesAsync()) {
            @Override
            protected Void convertElement(CoreElement element) {
                return null;
            }
        };
    }
}
