package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;

/**
 * A sublayer in an ArcGISTiledLayer.
 */
public final class ArcGISTiledSublayer extends ArcGISSublayer {

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledSublayer, ArcGISTiledSublayer>
			WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledSublayer,
					ArcGISTiledSublayer>() {

		/**
		 * Creates an ArcGISTiledSublayer wrapper for a CoreArcGISTiledSublayer that does not need to be cached.
		 */
		@Override
		public ArcGISTiledSublayer wrap(final CoreArcGISTiledSublayer coreArcGISTiledSublayer) {
			// Called by WRAPPER_CACHE when it has no wrapper for a core sublayer. It passes false
			// so the constructor skips addWrapper.
			return new ArcGISTiledSublayer(coreArcGISTiledSublayer, /*isCachedInternally*/ false);
		}
	};

	private static final WeakRefWrapperCache<CoreArcGISTiledSublayer, ArcGISTiledSublayer>
			WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreArcGISTiledSublayer mCoreArcGISTiledSublayer;

	/**
	 * Returns an ArcGISTiledSublayer wrapper for {@code coreArcGISTiledSublayer}. If there is a cached wrapper for
	 * {@code coreArcGISTiledSublayer}, that wrapper will be returned. Otherwise, a new ArcGISTiledSublayer wrapper
	 * will be created and returned.
	 *
	 * @param coreArcGISTiledSublayer the CoreArcGISTiledSublayer for which to return an ArcGISTiledSublayer wrapper
	 * @return an ArcGISTiledSublayer wrapper for {@code coreArcGISTiledSublayer}
	 */
	public static ArcGISTiledSublayer createFromInternal(final CoreArcGISTiledSublayer coreArcGISTiledSublayer) {
		// A null core sublayer maps to null without touching the cache.
		return coreArcGISTiledSublayer == null ? null : WRAPPER_CACHE.getWrapper(coreArcGISTiledSublayer);
	}

	/**
	 * Initializes {@link #mCoreArcGISTiledSublayer} to {@code coreArcGISTiledSublayer}. If {@code isCachedInternally}
	 * is {@code true}, adds this {@link ArcGISTiledSublayer} to {@link #WRAPPER_CACHE}.
	 *
	 * @param coreArcGISTiledSublayer the CoreArcGISTiledSublayer to wrap with this ArcGISTiledSublayer
	 * @param isCachedInternally      {@code true} if this {@link ArcGISTiledSublayer} should be added to the {@link
	 *                                #WRAPPER_CACHE}, else {@code false}
	 */
	private ArcGISTiledSublayer(final CoreArcGISTiledSublayer coreArcGISTiledSublayer, final boolean
			isCachedInternally) {

		super(coreArcGISTiledSublayer);
		mCoreArcGISTiledSublayer = coreArcGISTiledSublayer;

		if (isCachedInternally) {
			// Registers this instance so createFromInternal returns it for the same core sublayer.
			WRAPPER_CACHE.addWrapper(this, mCoreArcGISTiledSublayer);
		}
	}

	/**
	 * Returns the CoreArcGISTiledSublayer associated with this ArcGISTiledSublayer.
	 *
	 * @return the CoreArcGISTiledSublayer associated with this ArcGISTiledSublayer
	 */
	@Override
	public CoreArcGISTiledSublayer getInternal() {
		return mCoreArcGISTiledSublayer;
	}

	/**
	 * Does nothing; the visibility of a tiled sublayer cannot be changed.
	 *
	 * @param isVisible ignored
	 */
	@Override
	public void setVisible(final boolean isVisible) {

	}

	/**
	 * Returns a copy of this {@link ArcGISTiledSublayer}.
	 *
	 * @return a copy of this ArcGISTiledSublayer
	 */
	@Override
	public ArcGISTiledSublayer copy() {
		final ArcGISTiledSublayer copy = ArcGISTiledSublayer.createFromInternal(
				(CoreArcGISTiledSublayer)mCoreArcGISTiledSublayer.clone());
		// The new wrapper is built from the core clone alone, so base-class state is copied onto
		// it afterwards.
		super.copyTo(copy);
		return copy;
	}
}
