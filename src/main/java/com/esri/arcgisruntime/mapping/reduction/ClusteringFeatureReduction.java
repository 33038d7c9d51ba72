package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.internal.jni.CoreClusteringFeatureReduction;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Objects;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Aggregates a set of features into clusters and displays each cluster as a single {@link AggregateGeoElement}.
 * <p>
 * The symbol is defined by the {@link #rendererProperty()} of the {@link ClusteringFeatureReduction}.
 * </p>
 * 
 * @see AggregationFeatureReduction
 * @see AggregateGeoElement
 */
public final class ClusteringFeatureReduction extends AggregationFeatureReduction {

	// Cached instance of the internal object.
	private final CoreClusteringFeatureReduction mCoreClusteringFeatureReduction;
	/**
	 * Created only on first request. Until then, getters and setters use the core object directly.
	 */
	private DoubleProperty mRadiusProperty;
	private DoubleProperty mMaxSymbolSizeProperty;
	private DoubleProperty mMinSymbolSizeProperty;

	/**
	 * Private constructor called internally when converting an internal ClusteringFeatureReduction to a
	 * public ClusteringFeatureReduction.
	 */
	private ClusteringFeatureReduction(CoreClusteringFeatureReduction coreClusteringFeatureReduction) {
		// The base class receives the same core object, so both levels wrap one internal
		// reduction.
		super(coreClusteringFeatureReduction);
		// Kept as the clustering core type so the clustering-only setters can be called without a
		// cast.
		mCoreClusteringFeatureReduction = coreClusteringFeatureReduction;
	}

  /**
   * Constructor for a ClusteringFeatureReduction.
   * 
   * @param renderer the renderer used for symbolizing the aggregate geo elements created by the feature reduction.
   */
	public ClusteringFeatureReduction(Renderer renderer) {
		// The core is built in a static helper because this(...) must be the first statement.
		this(createCore(renderer));
		// Presets the inherited cache so getRenderer returns the caller's renderer rather than a
		// newly converted wrapper.
		mRenderer = renderer;
	}

	private static CoreClusteringFeatureReduction createCore(Renderer renderer) {
		// Throws NullPointerException before any core object is created.
		Objects.requireNonNull(renderer, Check.nullMessage("renderer"));
		return new CoreClusteringFeatureReduction(renderer.getInternal());
	}

	/**
	 * Gets or sets the maximum size of symbols used for aggregate geoelements.
	 * 
	 * @return current value of the DoubleProperty
	 */
	public DoubleProperty maxSymbolSizeProperty() {
		if (mMaxSymbolSizeProperty == null) {
			// Starts from the core's current size; each change is forwarded to the core. No range
			// or min/max ordering check is done here.
			mMaxSymbolSizeProperty = new SimpleDoubleProperty(getMaxSymbolSize()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final double value = get();
					mCoreClusteringFeatureReduction.setMaxSymbolSize(value);
				}
			};
		}
		return mMaxSymbolSizeProperty;
	}

	/**
	 * Gets the maximum size of symbols used for aggregate geoelements.
	 *
	 * @return maximum size of symbols used for aggregate geoelements.
	 */
	public double getMaxSymbolSize() {
		// The property's value is returned once it exists, since setters then write only to it.
		return mMaxSymbolSizeProperty == null ? mCoreClusteringFeatureReduction.getMaxSymbolSize() : mMaxSymbolSizeProperty.get();
	}

	/**
	 * Sets the maximum size of symbols used for aggregate geoelements.
	 * 
	 * @param maxSymbolSize maximum size of symbols used for aggregate geoelements.
	 */
	public void setMaxSymbolSize(double maxSymbolSize) {
		if (mMaxSymbolSizeProperty == null) {
			mCoreClusteringFeatureReduction.setMaxSymbolSize(maxSymbolSize);
		}
		else {
			mMaxSymbolSizeProperty.set(maxSymbolSize);
		}
	}

	/**
	 * Gets or sets the minimum size of symbols used for aggregate geoelements.
	 * 
	 * @return current value of the DoubleProperty
	 */
	public DoubleProperty minSymbolSizeProperty() {
		if (mMinSymbolSizeProperty == null) {
			// Same pattern as the maximum size; min and max are set independently with no check
			// that min does not exceed max.
			mMinSymbolSizeProperty = new SimpleDoubleProperty(getMinSymbolSize()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final double value = get();
					mCoreClusteringFeatureReduction.setMinSymbolSize(value);
				}
			};
		}
		return mMinSymbolSizeProperty;
	}

	/**
	 * Gets the minimum size of symbols used for aggregate geoelements.
	 *
	 * @return minimum size of symbols used for aggregate geoelements.
	 * @see #getMaxSymbolSize()
	 */
	public double getMinSymbolSize() {
		return mMinSymbolSizeProperty == null ? mCoreClusteringFeatureReduction.getMinSymbolSize() : mMinSymbolSizeProperty.get();
	}

	/**
	 * Sets the minimum size of symbols used for aggregate geoelements.
	 *
	 * @param minSymbolSize minimum size of symbols used for aggregate geoelements.
	 * @see #setMaxSymbolSize(double)
	 */
	public void setMinSymbolSize(double minSymbolSize) {
		if (mMinSymbolSizeProperty == null) {
			mCoreClusteringFeatureReduction.setMinSymbolSize(minSymbolSize);
		}
		else {
			mMinSymbolSizeProperty.set(minSymbolSize);
		}
	}

	/**
	 * Gets or sets the clustering radius.
	 * 
	 * @return current value of the DoubleProperty
	 */
	public DoubleProperty radiusProperty() {
		if (mRadiusProperty == null) {
			// Starts from the core's current radius; each change is forwarded unchecked.
			mRadiusProperty = new SimpleDoubleProperty(getRadius()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final double value = get();
					mCoreClusteringFeatureReduction.setRadius(value);
				}
			};
		}
		return mRadiusProperty;
	}

	/**
	 * Gets the distance for clustering.
	 *
	 * @return the distance for clustering.
	 */
	public double getRadius() {
		return mRadiusProperty == null ? mCoreClusteringFeatureReduction.getRadius() : mRadiusProperty.get();
	}

	/**
	 * Sets the distance for clustering.
	 * 
	 * @param radius the distance for clustering.
	 */
	public void setRadius(double radius) {
		if (mRadiusProperty == null) {
			mCoreClusteringFeatureReduction.setRadius(radius);
		}
		else {
			mRadiusProperty.set(radius);
		}
	}

	// Returns the internal representation of this object.
	@Override
	public CoreClusteringFeatureReduction getInternal() {
		// A narrower override so callers get the clustering core type directly.
		return mCoreClusteringFeatureReduction;
	}

	/**
	 * Creates ClusteringFeatureReduction from an internal object.
	 * 
	 * @param coreClusteringFeatureReduction internal object
	 * @return public object
	 */
	public static ClusteringFeatureReduction createFromInternal(CoreClusteringFeatureReduction coreClusteringFeatureReduction) {
		// Create a new ClusteringFeatureReduction from the internal object
		return (coreClusteringFeatureReduction == null) ? null : new ClusteringFeatureReduction(coreClusteringFeatureReduction);
	}
}
