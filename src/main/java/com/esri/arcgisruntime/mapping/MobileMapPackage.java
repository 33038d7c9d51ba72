package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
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
 * A mobile map package is an information package consisting of one or more maps and a locator.
 *
 * A package has the .mmpk file extension.
 */
public final class MobileMapPackage implements Loadable {

    /**
     * The cached fields below are all taken from this core object.
     */
    private final CoreMobileMapPackage mCoreMobileMapPackage;

    private final LoadableImpl mLoadableInner;
    /**
     * Field initializers run before the constructor body, so this listener is already set when it
     * is passed to LoadableImpl.
     */
    private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest request) {
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    /**
     * The lazy getters below treat null as not yet fetched. A null result from the core is
     * therefore not remembered, and each call asks the core again.
     */
    private LocatorTask mLocatorTask = null;

    private List<ArcGISMap> mMaps = null;

    private Item mItem;

    private Expiration mExpiration;

    /**
     * This constructor is private; public construction goes through the path constructor or
     * createFromInternal.
     */
    private MobileMapPackage(CoreMobileMapPackage coreMobileMapPackage) {
        mCoreMobileMapPackage = coreMobileMapPackage;
        mLoadableInner = new LoadableImpl(this, mCoreMobileMapPackage, mCoreRequestRequiredCallbackListener);
    }

    /**
     * Creates a mobile map package located at path.
     *
     * @param path location of the mobile map package (.mmpk file)
     */
    public MobileMapPackage(String path) {
        // The path is checked in a static helper because this(...) must be the first statement,
        // and the check has to run before the core object is built.
        this(createCoreMobileMapPackage(path));
    }

    private static CoreMobileMapPackage createCoreMobileMapPackage(String path) {
        Check.throwIfNullOrEmpty(path, "path");
        return new CoreMobileMapPackage(path);
    }

    /**
     * A null core package gives null rather than an exception.
     */
    public static MobileMapPackage createFromInternal(CoreMobileMapPackage coreMobileMapPackage) {
        return coreMobileMapPackage != null ? new MobileMapPackage(coreMobileMapPackage) : null;
    }

    /**
     * @return the list of maps in the package
     */
    public List<ArcGISMap> getMaps() {
        // lazy load the maps object
        if (mMaps == null) {
            // The wrapped list is cached, so repeated calls return the same list instance.
            mMaps = UnmodifiableListImpl.createFromInternal(mCoreMobileMapPackage.getMaps());
        }
        return mMaps;
    }

    /**
     * @return the item of the package
     */
    public Item getItem() {
        // lazy load the item
        if (mItem == null) {
            mItem = CoreTypeConverterUtil.convertToPublic(mCoreMobileMapPackage.getItem());
        }
        return mItem;
    }

    /**
     * @return the path to the mobile map package
     */
    public String getPath() {
        return mCoreMobileMapPackage.getPath();
    }

    /**
     * @return the version of the mobile map package
     */
    public String getVersion() {
        return mCoreMobileMapPackage.getVersion();
    }

    /**
     * Gets the locator task associated with the mobile map package.
     *
     * @return locator task
     */
    public LocatorTask getLocatorTask() {
        // lazy load the locatorTask object
        if (null == mLocatorTask) {
            mLocatorTask = LocatorTask.createFromInternal(mCoreMobileMapPackage.getLocatorTask());
        }
        return mLocatorTask;
    }

    /**
     * Returns expiration metadata for the mobile map package.
     *
     * @return expiration metadata information if available, null otherwise
     */
    public Expiration getExpiration() {
        if (mExpiration == null) {
            mExpiration = Expiration.createFromInternal(mCoreMobileMapPackage.getExpiration());
        }
        return mExpiration;
    }

    /**
     * Closes the mobile map package.
     */
    public void close() {
        // Closing does not clear the cached maps, item, locator or expiration; those fields still
        // refer to the earlier objects.
        mCoreMobileMapPackage.close();
    }

    /**
     * Unpacks .mmpk as a folder with its contained files and folders.
     *
     * @param path              the location of the mobile map package (.mmpk file)
     * @param destinationFolder the path to where the .mmpk will be unpacked
     * @return future result
     */
    public static ListenableFuture<Void> unpackAsync(String path, String destinationFolder) {
        // Both arguments are checked before the core task starts, so a null or empty value fails
        // at once rather than through the future.
        Check.throwIfNullOrEmpty(path, "path");
        Check.throwIfNullOrEmpty(destinationFolder, "destinationFolder");

        // Unpacking gives no result value; the future completes with null.
        return new CoreTaskListenableFuture<Void>(CoreMobileMapPackage.unpackAsync(path, destinationFolder)) {
            @Override
            protected Void convertElement(CoreElement element) {
                return null;
            }
        };
    }

    /**
     * All Loadable methods delegate to mLoadableInner, which was built around the core package.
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
    public void addLoadStatusChangedListener(final LoadStatusChangedListener listener) {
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
