package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTrackDisplayProperties;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Renderer;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * Defines how track data will be displayed.
 */
public final class TrackDisplayProperties {

	/**
	 * Each JavaFX property is created lazily on first request. Until then, the getters and setters
	 * go straight to the core object. Once a property exists, it holds the value and forwards each
	 * change to the core object from invalidated().
	 */
	private DoubleProperty mMaximumDurationProperty;
	private IntegerProperty mMaximumObservationsProperty;
	private ObjectProperty<Renderer> mPreviousObservationRendererProperty;
	private BooleanProperty mShowPreviousObservationsProperty;
	private BooleanProperty mShowTrackLineProperty;
	private ObjectProperty<Renderer> mTrackLineRendererProperty;
	/**
	 * Cached public renderer wrappers. They are read and updated only while the matching JavaFX
	 * property has not been created.
	 */
	private Renderer mPreviousObservationRenderer;
	private Renderer mTrackLineRenderer;
	private final CoreTrackDisplayProperties mCoreTrackDisplayProperties;

	private TrackDisplayProperties(CoreTrackDisplayProperties coreTrackDisplayProperties) {
		mCoreTrackDisplayProperties = coreTrackDisplayProperties;
	}

	/**
	 * The maximum duration of previous observations used to draw the track line.
	 *
	 * @return the maximum duration of previous observations used to draw the track line.
	 */
	public DoubleProperty maximumDurationProperty() {
		if (mMaximumDurationProperty == null) {
			// The initial value comes from the getter, which reads the core object because the
			// property field is still null at this point.
			mMaximumDurationProperty = new SimpleDoubleProperty(getMaximumDuration()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					// Calling get() revalidates the property, so the next change triggers
					// invalidated() again. A bound property also pulls its new value here.
					final double maximumDuration = get();
					mCoreTrackDisplayProperties.setMaximumDuration(maximumDuration);
				}
			};
		}

		return mMaximumDurationProperty;
	}

	/**
	 * Gets the maximum duration of previous observations used to draw the track line.
	 *
	 * @return the maximum duration of previous observations
	 */
	public double getMaximumDuration() {
		// After the property exists it is the source of truth. The core object still receives
		// every change through invalidated().
		if (mMaximumDurationProperty == null) {
			return mCoreTrackDisplayProperties.getMaximumDuration();
		} else {
			return mMaximumDurationProperty.get();
		}
	}

	/**
	 * Sets the maximum duration of previous observations used to draw the track line.
	 *
	 * @param maximumDuration maximum duration of previous observations used to draw the track line
	 */
	public void setMaximumDuration(double maximumDuration) {
		// Once the property exists, setting must go through it so that listeners fire and the core
		// object is updated. Setting the core object directly would leave the property stale.
		if (mMaximumDurationProperty == null) {
			mCoreTrackDisplayProperties.setMaximumDuration(maximumDuration);
		} else {
			mMaximumDurationProperty.set(maximumDuration);
		}
	}

	/**
	 * The maximum number of previous observations used to draw the track line.
	 *
	 * @return The maximum number of previous observations used to draw the track line.
	 */
	public IntegerProperty maximumObservationsProperty() {
		if (mMaximumObservationsProperty == null) {
			mMaximumObservationsProperty = new SimpleIntegerProperty(getMaximumObservations()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final int maximumObservations = get();
					mCoreTrackDisplayProperties.setMaximumObservations(maximumObservations);
				}
			};
		}

		return mMaximumObservationsProperty;
	}

	/**
	 * Gets the maximum number of previous observations used to draw the track line.
	 *
	 * @return the maximum number of previous observations
	 */
	public int getMaximumObservations() {
		if (mMaximumObservationsProperty == null) {
			return mCoreTrackDisplayProperties.getMaximumObservations();
		} else {
			return mMaximumObservationsProperty.get();
		}
	}

	/**
	 * Sets the maximum number of previous observations used to draw the track line.
	 *
	 * @param maximumObservations maximum number of previous observations used to draw the track line
	 */
	public void setMaximumObservations(int maximumObservations) {
		if (mMaximumObservationsProperty == null) {
			mCoreTrackDisplayProperties.setMaximumObservations(maximumObservations);
		} else {
			mMaximumObservationsProperty.set(maximumObservations);
		}
	}

	/**
	 * The renderer used to represent previous observations.
	 *
	 * @return The renderer used to represent previous observations.
	 */
	public ObjectProperty<Renderer> previousObservationRendererProperty() {
		if (mPreviousObservationRendererProperty == null) {
			// The initial value may come from the cached renderer or a fresh conversion of the
			// core renderer.
			mPreviousObservationRendererProperty = new SimpleObjectProperty<Renderer>(getPreviousObservationRenderer()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final Renderer previousObservationRenderer = get();
					// A null renderer clears the core renderer instead of calling getInternal() on
					// null.
					mCoreTrackDisplayProperties.setPreviousObservationRenderer(previousObservationRenderer == null ? null :
							previousObservationRenderer.getInternal());
				}
			};
		}

		return mPreviousObservationRendererProperty;
	}

	/**
	 * Gets the renderer used to represent previous observations.
	 *
	 * @return the renderer used to represent previous observations
	 * @see #setPreviousObservationRenderer(Renderer)
	 */
	public Renderer getPreviousObservationRenderer() {
		if (mPreviousObservationRendererProperty == null) {
			// The conversion result is cached only when it is non-null. While the core object has
			// no renderer, the conversion is repeated on each call.
			if (mPreviousObservationRenderer == null) {
				mPreviousObservationRenderer = CoreTypeConverterUtil.convertToPublic(mCoreTrackDisplayProperties.getPreviousObservationRenderer());
			}

			return mPreviousObservationRenderer;
		} else {
			return mPreviousObservationRendererProperty.get();
		}
	}

	/**
	 * Sets the renderer used to represent previous observations.
	 *
	 * @param previousObservationRenderer renderer used to represent previous observations
	 * @see #getPreviousObservationRenderer()
	 */
	public void setPreviousObservationRenderer(Renderer previousObservationRenderer) {
		if (mPreviousObservationRendererProperty == null) {
			// The cache is updated before the core object, so a later get returns the exact object
			// passed here rather than a new wrapper.
			mPreviousObservationRenderer = previousObservationRenderer;
			mCoreTrackDisplayProperties.setPreviousObservationRenderer(previousObservationRenderer == null ? null :
					previousObservationRenderer.getInternal());
		} else {
			mPreviousObservationRendererProperty.set(previousObservationRenderer);
		}
	}

	/**
	 * Whether previous observations should be shown.
	 *
	 * @return Whether previous observations should be shown.
	 */
	public BooleanProperty showPreviousObservationsProperty() {
		if (mShowPreviousObservationsProperty == null) {
			mShowPreviousObservationsProperty = new SimpleBooleanProperty(isShowPreviousObservations()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final boolean showPreviousObservations = get();
					mCoreTrackDisplayProperties.setShowPreviousObservations(showPreviousObservations);
				}
			};
		}

		return mShowPreviousObservationsProperty;
	}

	/**
	 * Gets whether previous observations should be shown.
	 *
	 * @return true if previous observations will be displayed, otherwise false
	 * @see #setShowPreviousObservations(boolean)
	 */
	public boolean isShowPreviousObservations() {
		if (mShowPreviousObservationsProperty == null) {
			return mCoreTrackDisplayProperties.getShowPreviousObservations();
		} else {
			return mShowPreviousObservationsProperty.get();
		}
	}

	/**
	 * Sets whether previous observations should be shown.
	 *
	 * @param showPreviousObservations whether previous observations should be shown
	 * @see #isShowPreviousObservations()
	 */
	public void setShowPreviousObservations(boolean showPreviousObservations) {
		if (mShowPreviousObservationsProperty == null) {
			mCoreTrackDisplayProperties.setShowPreviousObservations(showPreviousObservations);
		} else {
			mShowPreviousObservationsProperty.set(showPreviousObservations);
		}
	}

	/**
	 * Whether a track line connecting the observations should be shown.
	 *
	 * @return Whether a track line connecting the observations should be shown.
	 */
	public BooleanProperty showTrackLineProperty() {
		if (mShowTrackLineProperty == null) {
			mShowTrackLineProperty = new SimpleBooleanProperty(isShowTrackLine()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final boolean showTrackLine = get();
					mCoreTrackDisplayProperties.setShowTrackLine(showTrackLine);
				}
			};
		}

		return mShowTrackLineProperty;
	}

	/**
	 * Gets whether a track line connecting the observations should be shown.
	 *
	 * @return true if a track line connecting the observations will be shown, otherwise false.
	 * @see #setShowTrackLine(boolean)
	 */
	public boolean isShowTrackLine() {
		if (mShowTrackLineProperty == null) {
			return mCoreTrackDisplayProperties.getShowTrackLine();
		} else {
			return mShowTrackLineProperty.get();
		}
	}

	/**
	 * Sets whether a track line connecting the observations should be shown.
	 *
	 * @param showTrackLine whether a track line connecting the observations should be shown
	 * @see #isShowTrackLine()
	 */
	public void setShowTrackLine(boolean showTrackLine) {
		if (mShowTrackLineProperty == null) {
			mCoreTrackDisplayProperties.setShowTrackLine(showTrackLine);
		} else {
			mShowTrackLineProperty.set(showTrackLine);
		}
	}

	/**
	 * The renderer used to draw the track lines.
	 *
	 * @return The renderer used to draw the track lines.
	 */
	public ObjectProperty<Renderer> trackLineRendererProperty() {
		if (mTrackLineRendererProperty == null) {
			mTrackLineRendererProperty = new SimpleObjectProperty<Renderer>(getTrackLineRenderer()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final Renderer trackLineRenderer = get();
					mCoreTrackDisplayProperties.setTrackLineRenderer(trackLineRenderer == null ? null : trackLineRenderer.getInternal());
				}
			};
		}

		return mTrackLineRendererProperty;
	}

	/**
	 * Gets the renderer used to draw the track lines.
	 *
	 * @return the renderer used to draw the track lines
	 * @see #setTrackLineRenderer(Renderer)
	 */
	public Renderer getTrackLineRenderer() {
		if (mTrackLineRendererProperty == null) {
			if (mTrackLineRenderer == null) {
				// Same caching rule as for the previous-observation renderer: a null result is not
				// cached and is converted again on the next call.
				mTrackLineRenderer = CoreTypeConverterUtil.convertToPublic(mCoreTrackDisplayProperties.getTrackLineRenderer());
			}

			return mTrackLineRenderer;
		} else {
			return mTrackLineRendererProperty.get();
		}
	}

	/**
	 * Sets the renderer used to draw the track lines.
	 *
	 * @param trackLineRenderer renderer used to draw the track lines
	 * @see #getTrackLineRenderer()
	 */
	public void setTrackLineRenderer(Renderer trackLineRenderer) {
		if (mTrackLineRendererProperty == null) {
			// Stores the caller's object so getTrackLineRenderer returns it unchanged until the
			// property is created.
			mTrackLineRenderer = trackLineRenderer;
			mCoreTrackDisplayProperties.setTrackLineRenderer(trackLineRenderer == null ? null : trackLineRenderer.getInternal());
		} else {
			mTrackLineRendererProperty.set(trackLineRenderer);
		}
	}

	// Returns the core object backing this class.
	public CoreTrackDisplayProperties getInternal() {
		return mCoreTrackDisplayProperties;
	}

	public static TrackDisplayProperties createFromInternal(final CoreTrackDisplayProperties coreTrackDisplayProperties) {
		// A null core object gives null. Each call makes a new wrapper with its own lazy
		// properties and renderer caches, so two wrappers of one core object do not share
		// listeners.
		return (coreTrackDisplayProperties == null) ? null : new TrackDisplayProperties(coreTrackDisplayProperties);
	}
}
