package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.internal.jni.CoreAggregationFeatureReduction;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Reduces the number of features displayed by grouping them and displaying the aggregated features
 * as a single {@link AggregateGeoElement}.
 * <p>
 * Each aggregation feature reduction has a renderer that is used to display the aggregate geoelements.
 * Summary attributes of the aggregated features are defined by {@link AggregateField}.
 * </p>
 * 
 * @see ClusteringFeatureReduction
 * @see AggregateGeoElement
 * @see AggregateField
 */
public class AggregationFeatureReduction extends FeatureReduction implements PopupSource {

	// Cached instance of the internal object.
	private final CoreAggregationFeatureReduction mCoreAggregationFeatureReduction;
	/**
	 * Properties and wrappers are created lazily. While a property is null, accessors go straight
	 * to the core object.
	 */
	private DoubleProperty mMaxScaleProperty;
	private List<LabelDefinition> mLabelDefinitions;
	private BooleanProperty mShowLabelsProperty;
	private List<AggregateField> mAggregateFields;
	/**
	 * Protected so the ClusteringFeatureReduction constructor can preset it with the caller's
	 * renderer.
	 */
	protected Renderer mRenderer;
	private ObjectProperty<Renderer> mRendererProperty;
	private PopupDefinition mPopupDefinition;

	/**
	 * Constructor called internally when converting an internal AggregationFeatureReduction to a
	 * public AggregationFeatureReduction.
	 */
	protected AggregationFeatureReduction(CoreAggregationFeatureReduction coreAggregationFeatureReduction) {
		// The base class receives the same core object, so all levels share one internal
		// reduction.
		super(coreAggregationFeatureReduction);
		mCoreAggregationFeatureReduction = coreAggregationFeatureReduction;
	}

	// Returns the internal representation of this object.
	@Override
	public CoreAggregationFeatureReduction getInternal() {
		return mCoreAggregationFeatureReduction;
	}

	/**
	 * Creates AggregationFeatureReduction from an internal object.
	 * 
	 * @param coreAggregationFeatureReduction internal object
	 * @return public object
	 */
	public static AggregationFeatureReduction createFromInternal(CoreAggregationFeatureReduction coreAggregationFeatureReduction) {
		// Create a new AggregationFeatureReduction from the internal object
		return (coreAggregationFeatureReduction == null) ? null : new AggregationFeatureReduction(coreAggregationFeatureReduction);
	}

	/**
	 * Gets a list of AggregateField objects that define the summary attributes contained within the aggregate 
	 * geoelements of the feature reduction.
	 *
	 * @return a list of AggregateField objects that define the summary attributes contained within the aggregate 
	 *	geoelements of the feature reduction.
	 */
	public List<AggregateField> getAggregateFields() {
		if (mAggregateFields == null) {
			// Wrapped once; later calls return the same list object.
			mAggregateFields = new ListImpl<>(mCoreAggregationFeatureReduction.getAggregateFields());
		}
		return mAggregateFields;
	}

	/**
	 * Gets a list of label definitions which describe how to label the aggregate geoelements.
	 *
	 * @return a list of LabelDefinition objects which describe how to label the aggregate geoelements.
	 */
	public List<LabelDefinition> getLabelDefinitions() {
		if (mLabelDefinitions == null) {
			mLabelDefinitions = new ListImpl<>(mCoreAggregationFeatureReduction.getLabelDefinitions());
		}
		return mLabelDefinitions;
	}

	/**
	 * Gets or sets the maximum scale below which aggregation should no longer occur.
	 * 
	 * @return current value of the DoubleProperty
	 */
	public DoubleProperty maxScaleProperty() {
		if (mMaxScaleProperty == null) {
			// Starts from the core's current value; each change is forwarded to the core with no
			// range check here.
			mMaxScaleProperty = new SimpleDoubleProperty(getMaxScale()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final double value = get();
					mCoreAggregationFeatureReduction.setMaxScale(value);
				}
			};
		}
		return mMaxScaleProperty;
	}

	/**
	 * Gets the maximum scale below which aggregation should no longer occur.
	 *
	 * @return maximum scale below which aggregation should no longer occur.
	 */
	public double getMaxScale() {
		return mMaxScaleProperty == null ? mCoreAggregationFeatureReduction.getMaxScale() : mMaxScaleProperty.get();
	}

	/**
	 * Sets the maximum scale below which aggregation should no longer occur.
	 * 
	 * @param maxScale maximum scale below which aggregation should no longer occur.
	 */
	public void setMaxScale(double maxScale) {
		if (mMaxScaleProperty == null) {
			mCoreAggregationFeatureReduction.setMaxScale(maxScale);
		}
		else {
			mMaxScaleProperty.set(maxScale);
		}
	}

	/**
	 * Gets or sets the renderer used for symbolizing the aggregate geo elements created by the feature reduction.
	 *
	 * @return Current value of the ObjectProperty
	 */
	public ObjectProperty<Renderer> rendererProperty() {
		if (mRendererProperty == null) {
			mRendererProperty = new NonNullableObjectProperty<>(getRenderer(), "renderer", (Renderer newValue) -> {
				// Calls getInternal() on the new value without a null test.
				mCoreAggregationFeatureReduction.setRenderer(newValue.getInternal());
			});
		}
		return mRendererProperty;
	}

	/**
	 * Gets the renderer used for symbolizing the aggregate geo elements created by the feature reduction.
	 *
	 * @return renderer used for symbolizing the aggregate geo elements created by the feature reduction.
	 */
	public Renderer getRenderer() {
		if (mRendererProperty == null) {
			// A null cache is refilled from the core on each call.
			if (mRenderer == null) {
				mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreAggregationFeatureReduction.getRenderer());
			}
			return mRenderer;
		}
		else {
			return mRendererProperty.get();
		}
	}

	/**
	 * Sets the renderer used for symbolizing the aggregate geo elements created by the feature reduction.
	 * <p>
	 * This property cannot be set to null.
	 * </p>
	 *
	 * @param renderer used for symbolizing the aggregate geo elements created by the feature reduction.
	 */
	public void setRenderer(Renderer renderer) {
		// Null is rejected before either the cache or the core is touched.
		Objects.requireNonNull(renderer, Check.nullMessage("renderer"));
		if (mRendererProperty == null) {
			// Cached so getRenderer returns this exact instance while no property exists.
			this.mRenderer = renderer;
			mCoreAggregationFeatureReduction.setRenderer(renderer.getInternal());
		}
		else {
			mRendererProperty.set(renderer);
		}
	}

	/**
	 * Gets or sets whether labeling is enabled.
	 * 
	 * @return current value of the BooleanProperty
	 * @see #getLabelDefinitions()
	 */
	public BooleanProperty showLabelsProperty() {
		if (mShowLabelsProperty == null) {
			mShowLabelsProperty = new SimpleBooleanProperty(isShowLabels()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final boolean value = get();
					mCoreAggregationFeatureReduction.setShowLabels(value);
				}
			};
		}
		return mShowLabelsProperty;
	}

	/**
	 * Gets whether labeling is enabled.
	 *
	 * @return whether labeling is enabled.
   * @see #getLabelDefinitions()
	 */
	public boolean isShowLabels() {
		return mShowLabelsProperty == null ? mCoreAggregationFeatureReduction.getShowLabels() : mShowLabelsProperty.get();
	}
	
	/**
	 * Sets whether labeling is enabled.
   * 
	 * @param showLabels whether labeling is enabled.
	 * @see #getLabelDefinitions()
	 */
	public void setShowLabels(boolean showLabels) {
		if (mShowLabelsProperty == null) {
			mCoreAggregationFeatureReduction.setShowLabels(showLabels);
		}
		else {
			mShowLabelsProperty.set(showLabels);
		}
	}

	/**
	 * Indicates whether the aggregate geo elements should have popups.
	 *
	 * @return whether the aggregate geo elements should have popups.
	 */
	@Override
	public boolean isPopupEnabled() {
		// No cached state: popup enablement is always read from and written to the core.
		return mCoreAggregationFeatureReduction.getIsPopupEnabled();
	}

	/**
	 * Sets whether the aggregate geo elements should have popups.
	 * 
	 * @param popupEnabled whether the aggregate geo elements should have popups.
	 */
	@Override
	public void setPopupEnabled(boolean popupEnabled) {
		mCoreAggregationFeatureReduction.setIsPopupEnabled(popupEnabled);
	}

	/**
	 * Gets the PopupDefinition used for aggregate geoelements.
	 *
	 * @return the PopupDefinition used for aggregate geoelements.
	 */
	@Override
	public PopupDefinition getPopupDefinition() {
		if (mPopupDefinition == null) {
			// Converted once and cached. A null result is looked up again on the next call.
			mPopupDefinition = PopupDefinition.createFromInternal(mCoreAggregationFeatureReduction.getPopupDefinition());
		}
		return mPopupDefinition;
	}

	/**
	 * Sets the PopupDefinition used for aggregate geoelements.
	 * 
	 * @param popupDefinition the PopupDefinition used for aggregate geoelements, may be null
	 */
	@Override
	public void setPopupDefinition(PopupDefinition popupDefinition) {
		// The core is updated before the cache. Null clears both.
		mCoreAggregationFeatureReduction.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
		mPopupDefinition = popupDefinition;
	}
}
