package com.esri.arcgisruntime.mapping.reduction;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAggregateGeoElement;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * A representation of the geo elements that are aggregated by {@link AggregationFeatureReduction}
 * in a cluster or bin.
 */
public final class AggregateGeoElement implements GeoElement {
	
	/**
	 * These fields are filled lazily on first use and then reused.
	 */
	private BooleanProperty mIsSelectedProperty;
	private Geometry mGeometry;
	private Map<String, Object> mAttributes;

	// Cached instance of the internal object.
	private final CoreAggregateGeoElement mCoreAggregateGeoElement;

	/**
	 * Private constructor called internally when converting an internal AggregateGeoElement to a
	 * public AggregateGeoElement.
	 */
	private AggregateGeoElement(CoreAggregateGeoElement coreAggregateGeoElement) {
		mCoreAggregateGeoElement = coreAggregateGeoElement;
	}

	/**
	 * Gets or sets the selection state of the aggregate geo element.
	 * 
	 * @return current value of the BooleanProperty
	 */
	public BooleanProperty selectedProperty() {
		if (mIsSelectedProperty == null) {
			// Starts from the core's current selection state; each later change is pushed to the
			// core in invalidated().
			mIsSelectedProperty = new SimpleBooleanProperty(isSelected()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					final boolean value = get();
					mCoreAggregateGeoElement.setIsSelected(value);
				}
			};
		}
		return mIsSelectedProperty;
	}

	/**
	 * Gets the selection state of the aggregate geo element.
	 *
	 * @return selection state of the aggregate geo element.
	 */
	public boolean isSelected() {
		// Once the property exists its value is returned, so selection changes made directly on
		// the core afterwards are not seen here.
		return mIsSelectedProperty == null ? mCoreAggregateGeoElement.getIsSelected() : mIsSelectedProperty.get();
	}

	/**
	 * Sets the selection state of the aggregate geo element.
	 * 
	 * @param selected selection state of the aggregate geo element.
	 */
	public void setSelected(boolean selected) {
		if (mIsSelectedProperty == null) {
			mCoreAggregateGeoElement.setIsSelected(selected);
		}
		else {
			mIsSelectedProperty.set(selected);
		}
	}

	// Returns the internal representation of this object.
	public CoreAggregateGeoElement getInternal() {
		return mCoreAggregateGeoElement;
	}

	/**
	 * Gets a list of all {@link GeoElement GeoElements} represented by this aggregate geo element.
	 *
	 * @return a list of all {@link GeoElement GeoElements} represented by this aggregate geo element.
	 */
	public ListenableFuture<List<GeoElement>> geoElementsAsync() {
		// The core task's result array is turned into an unmodifiable list when the future
		// completes.
		return new CoreTaskListenableFuture<List<GeoElement>>(mCoreAggregateGeoElement.getGeoElementsAsync()) {
			@Override
			protected List<GeoElement> convertElement(CoreElement element) {
				return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
			}
		};
	}

	/**
	 * Creates AggregateGeoElement from an internal object.
	 * 
	 * @param coreAggregateGeoElement internal object
	 * @return public object
	 */
	public static AggregateGeoElement createFromInternal(CoreAggregateGeoElement coreAggregateGeoElement) {
		// Create a new AggregateGeoElement from the internal object
		return (coreAggregateGeoElement == null) ? null : new AggregateGeoElement(coreAggregateGeoElement);
	}

	/**
	 * Gets a dictionary of key-value pairs describing the attributes of this geoelement.
	 *
	 * @return a dictionary of key-value pairs describing the attributes of this geoelement.
	 */
	@Override
	public Map<String, Object> getAttributes() {
		// Wrapped once. Every call returns the same read-only view, so callers cannot change
		// attributes through it.
		if (mAttributes == null) {
			// Create the attributes from the internal object and unmodifiable map. 
			mAttributes = Collections
					.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreAggregateGeoElement.getAttributes()));
		}
		return mAttributes;
	}

	/**
	 * Gets the geometry of this geoelement.
	 *
	 * @return the geometry of this geoelement.
	 */
	@Override
	public Geometry getGeometry() {
		// Converted once and cached. A null result is looked up again on the next call.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreAggregateGeoElement.getGeometry());
		}
		return mGeometry;
	}

	/**
	 * Sets the geometry of this geoelement.
	 * 
	 * @param geometry geometry of this geoelement.
	 */
	@Override
	public void setGeometry(Geometry geometry) {
		// The cache is replaced first so getGeometry returns this exact instance. Null is passed
		// to the core as null.
		this.mGeometry = geometry;
		mCoreAggregateGeoElement.setGeometry(geometry == null ? null : geometry.getInternal());
	}

	/**
	 * Computes a point for the location of the callout associated with a GeoElement.
	 *
	 * @param location location that was tapped by the user.
	 * @param mapView MapView.
	 * @return  a Point computed for the location of a callout.
	 */
	@Override
	public Point computeCalloutLocation(Point location, MapView mapView) {
		// A null location or map view is passed to the core as null rather than rejected here.
		return Point.createFromInternal(mCoreAggregateGeoElement.computeCalloutLocation(location == null ? null : location.getInternal(), mapView == null ? null : mapView.getInternal()));
	}
}
