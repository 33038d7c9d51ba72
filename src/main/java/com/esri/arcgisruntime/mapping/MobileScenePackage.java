package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileScenePackage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A mobile scene package is an information package consisting of one or more scenes and a locator.
 *
 * A package has the .mspk file extension.
 */
public final class MobileScenePackage implements Loadable {

    /**
     * The lazily cached fields below are all taken from this core object.
     */
    private final CoreMobileScenePackage mCoreMobileScenePackage;

    /**
     * A null field means not yet fetched, so if the core gives back nothing, each later call asks
     * the core again.
     */
    private LocatorTask mLocatorTask;

    private List<ArcGISScene> mScenes;

    private Item mItem;

    private Expiration mExpiration;

    private MobileScenePackage(CoreMobileScenePackage coreMobileScenePackage) {
        mCoreMobileScenePackage = coreMobileScenePackage;
        // mCoreRequestRequiredCallbackListener is declared below this constructor, but field
        // initializers run before the constructor body, so it is not null here.
        mLoadableInner = new LoadableImpl(this, mCoreMobileScenePackage, mCoreRequestRequiredCallbackListener);
    }

    private final LoadableImpl mLoadableInner;
    private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest request) {
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    /**
     * Creates a mobile scene package located at path.
     *
     * @param path location of the mobile scene package (.mspk file)
     */
    public MobileScenePackage(String path) {
        // The path is checked in a static helper so the check runs before this(...) builds the
        // core object.
        this(createCoreMobileScenePackage(path));
    }

    private static CoreMobileScenePackage createCoreMobileScenePackage(String path) {
        Check.throwIfNullOrEmpty(path, "path");
        return new CoreMobileScenePackage(path);
    }

    /**
     * @return The list of scenes in the package.
     */
    public List<ArcGISScene> getScenes() {
        // lazy load the scenes object
        if (mScenes == null) {
            // The wrapped list is cached, so repeated calls return the same list instance.
            mScenes = UnmodifiableListImpl.createFromInternal(mCoreMobileScenePackage.getScenes());
        }
        return mScenes;
    }

    /**
     * @return The item of the package.
     */
    public Item getItem() {
        // lazy load the item object
        if (mItem == null) {
            mItem = CoreTypeConverterUtil.convertToPublic(mCoreMobileScenePackage.getItem());
        }
        return mItem;
    }

    /**
     * @return The path to the mobile scene package.
     */
    public String getPath() {
        return mCoreMobileScenePackage.getPath();
    }

    /**
     * @return The version of the mobile scene package.
     */
    public String getVersion() {
        return mCoreMobileScenePackage.getVersion();
    }

    /**
     * Gets the locator task associated with the mobile scene package.
     *
     * @return locator task
     */
    public LocatorTask getLocatorTask() {
        // lazy load the locatorTask object
        if (mLocatorTask == null) {
            mLocatorTask = LocatorTask.createFromInternal(mCoreMobileScenePackage.getLocatorTask());
        }
        return mLocatorTask;
    }

    /**
     * Returns expiration metadata for the mobile scene package.
     *
     * @return expiration metadata information if available, null otherwise.
     */
    public Expiration getExpiration() {
        if (mExpiration == null) {
            mExpiration = Expiration.createFromInternal(mCoreMobileScenePackage.getExpiration());
        }
        return mExpiration;
    }

    /**
     * Closes the mobile scene package.
     */
    public void close() {
        // Closing leaves the cached scenes, item, locator and expiration in place.
        mCoreMobileScenePackage.close();
    }

    /**
     * Unpacks .mspk as a folder with its contained files and folders.
     *
     * @param path              the location of the mobile scene package (.mspk file)
     * @param destinationFolder the path to where the .mspk will be unpacked
     * @return future result.
     */
    public static ListenableFuture<Void> unpackAsync(String path, String destinationFolder) {
        // Both arguments are checked before the core task starts, so a null or empty value fails
        // at once rather than through the future.
        Check.throwIfNullOrEmpty(path, "path");
        Check.throwIfNullOrEmpty(destinationFolder, "destinationFolder");

        // Unpacking gives no result value; the future completes with null.
        return new CoreTaskListenableFuture<Void>(CoreMobileScenePackage.unpackAsync(path, destinationFolder)) {
            @Override
            protected Void convertElement(CoreElement element) {
                return null;
            }
        };
    }

    /**
     * A null core package gives null rather than an exception.
     */
    public static MobileScenePackage createFromInternal(CoreMobileScenePackage coreMobileScenePackage) {
        return coreMobileScenePackage != null ? new MobileScenePackage(coreMobileScenePackage) : null;
    }

    /**
     * All Loadable methods delegate to mLoadableInner.
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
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
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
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
}
