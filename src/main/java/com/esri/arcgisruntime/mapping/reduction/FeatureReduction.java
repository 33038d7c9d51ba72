package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.internal.jni.CoreFeatureReduction;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Represents a reduction technique that can be set to a feature layer to force fewer features to be drawn in the view.
 */
public class FeatureReduction {

	private final CoreFeatureReduction mCoreFeatureReduction;

	private BooleanProperty mEnabledProperty;

	/**
	 * Constructs a feature reduction.
	 */
	protected FeatureReduction(CoreFeatureReduction coreFeatureReduction){
		this.mCoreFeatureReduction = coreFeatureReduction;
	}

	/**
	 * Returns the Enabled BooleanProperty. Changes to the property are passed on to the feature reduction.
	 * @return Enabled BooleanProperty
	 */
	public BooleanProperty enabledProperty() {
		// The property is created only on first request. Until then, reads and writes go straight
		// to the core reduction.
		if (this.mEnabledProperty == null){
			// The property starts from the core's current value so the two agree. From then on it
			// is the value that isEnabled reports.
			this.mEnabledProperty = new SimpleBooleanProperty(this.isEnabled()){
				@Override
				protected void invalidated() {
					super.invalidated();
					boolean enabled = this.get();
					// Runs only when the value actually changes, so setting the same value again
					// does not call the core.
					FeatureReduction.this.mCoreFeatureReduction.setEnabled(enabled);
				}
			};
		}

		return this.mEnabledProperty;
	}

	/**
	 * Gets whether the feature reduction is enabled.
	 * @return true if the feature reduction is enabled, false otherwise
	 */
	public boolean isEnabled() {
		if (this.mEnabledProperty == null){
			return this.mCoreFeatureReduction.getEnabled();
		}
		else {
			// Once the property exists the core is not read again. A change made directly on the
			// core object is not seen here.
			return this.mEnabledProperty.get();
		}
	}

	/**
	 * Sets whether the feature reduction is enabled.
	 * @param enabled true to enable the feature reduction, false otherwise
	 */
	public void setEnabled(boolean enabled) {
		if (this.mEnabledProperty == null){
			this.mCoreFeatureReduction.setEnabled(enabled);
		}
		else {
			this.mEnabledProperty.set(enabled);
		}
	}

	/**
	 * Returns the internal implementation of this class. Intended for internal use only.
	 *
	 * @return internal implementation
	 */
	public CoreFeatureReduction getInternal() {
		return this.mCoreFeatureReduction;
	}

	public static FeatureReduction createFromInternal(CoreFeatureReduction coreFeatureReduction) {
		// A null core object gives null, not a wrapper.
		return (coreFeatureReduction == null) ? null: new FeatureReduction(coreFeatureReduction);
	}

}
