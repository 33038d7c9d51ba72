package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.mapping.SceneBasemapChangedListenerRunner;
import com.esri.arcgisruntime.internal.mapping.SceneBasemapChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A scene that holds a basemap and a base surface.
 */
public final class ArcGISScene extends GeoModel {

    /**
     * The cache calls this when it has no wrapper for a CoreScene yet. It passes false so the new
     * wrapper does not register itself a second time.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreScene, ArcGISScene> WRAPPER_CALLBACK =
            (CoreScene coreScene) -> new ArcGISScene(coreScene, false);
    /**
     * Maps each CoreScene to its ArcGISScene, so createFromInternal gives back the same wrapper
     * for the same core scene.
     */
    private static final WeakRefWrapperCache<CoreScene, ArcGISScene> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    private final CoreScene mCoreScene;
    /**
     * A copy-on-write list lets listeners be added or removed during dispatch without a
     * ConcurrentModificationException.
     */
    private final List<SceneBasemapChangedListenerRunner> mBasemapChangedRunners = new CopyOnWriteArrayList<>();
    private Surface mBaseSurface;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * The public constructors pass true, since they build a new core scene. Registration comes
     * after mCoreScene is assigned, so the cache never sees a half-built wrapper.
     */
    private ArcGISScene(CoreScene coreScene, boolean addToCache) {
        super(coreScene);
        mCoreScene = coreScene;

        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, mCoreScene);
        }
    }

    /**
     * Creates a scene with no basemap.
     */
    public ArcGISScene() {
        this(new CoreScene(), true);
    }

    /**
     * Creates an {@code ArcGISScene} object with the specified basemap.
     *
     * @param basemap the specified basemap
     * @throws IllegalArgumentException if {@code basemap} is {@code null}
     */
    public ArcGISScene(Basemap basemap) {
        // The null check runs inside the this(...) argument. That is the only place code can run
        // before the delegated constructor, so a null basemap throws before any CoreScene is
        // created.
        this(checkAndCreate(basemap), true);
        setBasemap(basemap);
    }

    /**
     * Creates an {@code ArcGISScene} object with the specified basemap and base {@link Surface}.
     *
     * @param basemap     the specified basemap
     * @param baseSurface the specified base surface
     * @throws IllegalArgumentException if {@code basemap} or {@code baseSurface} are {@code null}
     */
    public ArcGISScene(Basemap basemap, Surface baseSurface) {
        this(checkAndCreate(basemap), true);
        // A null baseSurface is rejected only after the scene was built from the basemap and
        // cached, but before either setter runs.
        Check.throwIfNull(baseSurface, "baseSurface");
        setBasemap(basemap);
        setBaseSurface(baseSurface);
    }

    /**
     * Creates an {@code ArcGISScene} object configured with the specified tiling scheme.
     *
     * @param sceneViewTilingScheme the specified tiling scheme
     * @throws IllegalArgumentException if {@code sceneViewTilingScheme} is {@code null}
     */
    public ArcGISScene(SceneViewTilingScheme sceneViewTilingScheme) {
        this(checkAndCreate(sceneViewTilingScheme), true);
    }

    /**
     * Creates an {@code ArcGISScene} object from a {@link PortalItem}.
     *
     * @param portalItem the specified portalItem
     * @throws IllegalArgumentException if {@code portalItem} is {@code null}
     */
    public ArcGISScene(PortalItem portalItem) {
        // The core scene is built from the item before setItem. The child wrappers are initialized
        // last, so they wrap what the core scene already holds.
        this(createCoreSceneFromPortalItem(portalItem), true);
        setItem(portalItem);
        initializeRequestableWrappers();
    }

    private static CoreScene createCoreSceneFromPortalItem(PortalItem portalItem) {
        Check.throwIfNull(portalItem, "portalItem");
        return new CoreScene(portalItem.getInternal());
    }

    /**
     * Creates an {@code ArcGISScene} object from the specified Web scene URL.
     *
     * @param webSceneUrl URL of the Web scene
     * @throws IllegalArgumentException if {@code webSceneUrl} is {@code null} or empty, or not a Web scene URL type
     */
    public ArcGISScene(String webSceneUrl) {
        this(createCoreSceneFromUrl(webSceneUrl), true);
        CoreItem item = mCoreScene.getItem();
        // Any URL that does not give a portal item throws here. The core scene has already been
        // created and cached by then.
        if (!(item instanceof CorePortalItem)) {
            throw new IllegalArgumentException("Unable to instantiate ArcGISScene from this webSceneUrl");
        }
        setItem(PortalItem.createFromInternal((CorePortalItem) item));
    }

    private static CoreScene createCoreSceneFromUrl(String webSceneUrl) {
        Check.throwIfNullOrEmpty(webSceneUrl, "webSceneUrl");
        return new CoreScene(webSceneUrl);
    }

    /**
     * Creates an {@code ArcGISScene} object from the specified basemap style.
     *
     * @param basemapStyle the specified basemap style
     * @throws IllegalArgumentException if {@code basemapStyle} is {@code null}
     */
    public ArcGISScene(BasemapStyle basemapStyle) {
        this(createSceneFromStyle(basemapStyle), true);
    }

    private static CoreScene createSceneFromStyle(BasemapStyle basemapStyle) {
        Check.throwIfNull(basemapStyle, "basemapStyle");
        return new CoreScene(CoreTypeConverterUtil.convertToInternal(basemapStyle));
    }

    /**
     * Tiling schemes supported by the scene view.
     *
     * @see ArcGISScene#getSceneViewTilingScheme
     * @see ArcGISScene#ArcGISScene(SceneViewTilingScheme)
     */
    public enum SceneViewTilingScheme {

        /**
         * Geographic coordinate system.
         */
        GEOGRAPHIC,

        /**
         * Web Mercator coordinate system.
         */
        WEB_MERCATOR
    }

    /**
     * Gets a clone of this {@code ArcGISScene}.
     *
     * @return clone of this {@code ArcGISScene}
     */
    public ArcGISScene copy() {
        return (ArcGISScene) CoreTypeConverterUtil.convertToPublic(mCoreScene.clone());
    }

    /**
     * Creates an {@code ArcGISScene} object from a string in JSON format.
     *
     * @param json the String in JSON format to convert to an {@code ArcGISScene}
     * @return converted {@code ArcGISScene}, or null if JSON parsing fails
     * @throws IllegalArgumentException if {@code json} is {@code null} or an empty string
     */
    public static ArcGISScene fromJson(String json) {
        Check.throwIfNullOrEmpty(json, "json");
        // A null core scene means parsing failed, and the method then returns null instead of
        // throwing.
        CoreScene coreScene = CoreScene.fromJSON(json);
        ArcGISScene result = null;
        if (coreScene != null) {
            result = new ArcGISScene(coreScene, true);
            // A scene parsed from JSON already has its children in the core object, so their
            // wrappers are built right away.
            result.initializeRequestableWrappers();
        }
        return result;
    }

    private static CoreScene checkAndCreate(Basemap basemap) {
        Check.throwIfNull(basemap, "basemap");
        return new CoreScene(basemap.getInternal());
    }

    private static CoreScene checkAndCreate(SceneViewTilingScheme sceneViewTilingScheme) {
        Check.throwIfNull(sceneViewTilingScheme, "sceneViewTilingScheme");
        return new CoreScene(CoreTypeConverterUtil.convertToInternal(sceneViewTilingScheme));
    }

    @Override
    public CoreScene getInternal() {
        return mCoreScene;
    }

    /**
     * Returns the cached wrapper for the given core scene, creating it if needed.
     */
    public static ArcGISScene createFromInternal(CoreScene coreScene) {
        // A null core scene gives null. Otherwise the same core scene always gives the same
        // wrapper.
        return coreScene != null ? WRAPPER_CACHE.getWrapper(coreScene) : null;
    }

    /**
     * Gets the unrecognized JSON.
     *
     * @return unrecognized JSON
     */
    public Map<String, Object> getUnknownJson() {
        // Built once and then cached. Later calls return this unmodifiable copy and do not read
        // the core scene again.
        if (mUnknownJson == null) {
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreScene.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Gets the unsupported JSON.
     *
     * @return unsupported JSON.
     */
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreScene.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    @Override
    protected void initializeChildRequestableWrappers() {
        // The core value is only used while no surface is held. A surface passed to setBaseSurface
        // is kept and not replaced by a new wrapper.
        if (mBaseSurface == null) {
            mBaseSurface = Surface.createFromInternal(mCoreScene.getBaseSurface());
        }
    }

    @Override
    protected void initializeChildRequestableWrapperCollections() {
        // no collections to initialize
    }

    @Override
    protected void invokeBasemapChangedListener(Basemap oldBasemap) {
        // The event is only created when someone listens. The loop runs over a snapshot of the
        // list, so changes made by a listener take effect from the next change on.
        if (!mBasemapChangedRunners.isEmpty()) {
            BasemapChangedEvent event = new BasemapChangedEvent(this, oldBasemap);
            for (SceneBasemapChangedListenerRunner runner : mBasemapChangedRunners) {
                runner.run(event);
            }
        }
    }

    /**
     * Sets the base elevation for the scene.
     *
     * @param baseSurface Base elevation for the scene
     * @throws IllegalArgumentException if {@code baseSurface} is {@code null}
     */
    public void setBaseSurface(Surface baseSurface) {
        Check.throwIfNull(baseSurface, "baseSurface");
        // A null surface is rejected before the core scene is touched. The core scene is updated
        // before the field, so both hold the same surface.
        mCoreScene.setBaseSurface(baseSurface.getInternal());

        // Ensure that mBaseSurface always reflects the current property value.
        mBaseSurface = baseSurface;
    }

    /**
     * Gets the base elevation for the scene.
     *
     * @return Base elevation for the scene
     */
    public Surface getBaseSurface() {
        // Creates the wrapper from the core scene on first use if none was set.
        initializeChildRequestableWrappers();
        return mBaseSurface;
    }

    /**
     * Per the tiling scheme of this scene, gets the {@link SceneViewTilingScheme} of the scene view to which this scene
     * may be associated.
     *
     * @return per the tiling scheme of this scene, the tiling scheme of the scene view to which this scene may be
     * associated
     */
    public SceneViewTilingScheme getSceneViewTilingScheme() {
        return CoreTypeConverterUtil.convertToPublic(mCoreScene.getSceneViewTilingScheme());
    }

    /**
     * Adds a {@link BasemapChangedListener} to this scene. The listener's {@link
     * BasemapChangedListener#basemapChanged(BasemapChangedEvent)} method is called when the scene's basemap is changed.
     *
     * @param listener the basemap changed listener to add to this scene
     * @throws IllegalArgumentException if {@code listener} is {@code null}
     */
    public void addBasemapChangedListener(BasemapChangedListener listener) {
        Check.throwIfNull(listener, "listener");
        mBasemapChangedRunners.add(new SceneBasemapChangedListenerRunnerImpl(listener));
    }

    /**
     * Removes a {@link BasemapChangedListener} from this scene.
     *
     * @param listener the basemap changed listener to remove
     * @return {@code true} if the listener was removed, {@code false} if the listener wasn't registered on the scene
     * @throws IllegalArgumentException if {@code listener} is {@code null}
     */
    public boolean removeBasemapChangedListener(BasemapChangedListener listener) {
        Check.throwIfNull(listener, "listener");
        // Matches by identity, not equals(). Only the first runner wrapping this listener is
        // removed, so a listener added twice stays registered once.
        for (SceneBasemapChangedListenerRunner runner : mBasemapChangedRunners) {
            if (runner.getBasemapChangedListener() == listener) {
                return mBasemapChangedRunners.remove(runner);
            }
        }
        return false;
    }

    /**
     * Represents a listener which is invoked when a scene's basemap changes.
     *
     * @see ArcGISScene#addBasemapChangedListener
     * @see ArcGISScene#removeBasemapChangedListener
     */
    public interface BasemapChangedListener {

        /**
         * Called when the scene's basemap changes.
         *
         * @param event the basemap changed event
         */
        void basemapChanged(BasemapChangedEvent event);
    }

    /**
     * Event emitted when a scene's basemap changes.
     *
     * @see BasemapChangedListener#basemapChanged
     */
    public final static class BasemapChangedEvent extends EventObject {

        // Used during serialization
        private static final long serialVersionUID = 1L;

        private final ArcGISScene mSource;
        private final Basemap mOldBasemap;

        /**
         * Creates a new event.
         *
         * @param source      the source that emitted the basemap changed event
         * @param oldBasemap the basemap prior to the change
         */
        public BasemapChangedEvent(ArcGISScene source, Basemap oldBasemap) {
            super(source);
            mSource = source;
            mOldBasemap = oldBasemap;
        }

        /**
         * Gets the ArcGISScene that emitted the event.
         *
         * @return the ArcGISScene that emitted the event
         */
        @Override
        public ArcGISScene getSource() {
            return mSource;
        }

        /**
         * Gets the old basemap.
         *
         * @return old basemap
         */
        public Basemap getOldBasemap() {
            return mOldBasemap;
        }

    }

}
