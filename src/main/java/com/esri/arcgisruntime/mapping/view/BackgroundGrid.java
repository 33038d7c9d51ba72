package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Used to draw a grid in the background of a MapView.
 */
public final class BackgroundGrid {

	/**
	 * A null core object gives null, not a wrapper.
	 */
	public static BackgroundGrid createFromInternal(CoreBackgroundGrid coreBackgroundGrid) {
		return (coreBackgroundGrid != null) ? new BackgroundGrid(coreBackgroundGrid) : null;
	}

	private final CoreBackgroundGrid mCoreBackgroundGrid;
	private ObjectProperty<Color> mColorProperty;
	/**
	 * Holds the color while no property exists. After colorProperty is first called, the property
	 * holds the value and this field is no longer updated.
	 */
	private Color mColor;
	private ObjectProperty<Color> mGridLineColorProperty;
	private Color mGridLineColor;

	private BackgroundGrid(CoreBackgroundGrid coreBackgroundGrid) {
		this.mCoreBackgroundGrid = coreBackgroundGrid;
	}

	/**
	 * Creates an instance of the BackgroundGrid class with default values.
	 */
	public BackgroundGrid() {
		this(new CoreBackgroundGrid());
	}

	/**
	 * Creates an instance of the BackgroundGrid class using the passed in color, lineColor, lineWidth and gridSize.
	 *
	 * @param color color to use for the background of the grid.
	 * @param gridLineColor color to use for the lines of the grid, including the outer border.
	 * @param gridLineWidth width of the lines in the grid.
	 * @param gridSize size of each cell in the grid.
	 */
	public BackgroundGrid(Color color, Color gridLineColor, float gridLineWidth, float gridSize) {
		// All arguments are checked before the core grid is built, so invalid input throws without
		// creating one.
		this(create(color, gridLineColor, gridLineWidth, gridSize));
	}

	/**
	 * Creates an instance of the BackgroundGrid class using the passed in color, lineColor, lineWidth and gridSize.
	 *
	 * @param color ARGB color to use for the background of the grid.
	 * @param gridLineColor ARGB color to use for the lines of the grid, including the outer border.
	 * @param gridLineWidth width of the lines in the grid.
	 * @param gridSize size of each cell in the grid.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public BackgroundGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
		// The ARGB ints are converted first and then pass through the same checks as the Color
		// constructor.
		this(create(ColorUtil.argbToColor(color), ColorUtil.argbToColor(gridLineColor), gridLineWidth, gridSize));
	}

	private static CoreBackgroundGrid create(Color color, Color gridLineColor, float gridLineWidth, float gridSize) {
		Check.throwIfNull(color, "color");
		Check.throwIfNull(gridLineColor, "gridLineColor");
		Check.throwIfNegative(gridLineWidth, "gridLineWidth");
		checkSize(gridSize);

		return new CoreBackgroundGrid(CoreTypeConverterUtil.convertToInternal(color), CoreTypeConverterUtil.convertToInternal(gridLineColor), gridLineWidth, gridSize);
	}

	/**
	 * ObjectProperty that tracks the color for the background of the grid.
	 */
	public ObjectProperty<Color> colorProperty() {
		if (this.mColorProperty == null) {
			// Starts from the cached color if a getter or setter already filled it, otherwise from
			// the core. Later changes reach the core through setCoreColorOperation.
			this.mColorProperty = new NonNullableObjectProperty<>(this.mColor != null ? this.mColor : CoreTypeConverterUtil.convertToPublic(this.mCoreBackgroundGrid.getColor()), "color", this::setCoreColorOperation);
		}

		return this.mColorProperty;
	}

	/**
	 * Returns the color for the background of the grid.
	 *
	 * @return color for the background of the grid.
	 */
	public Color getColor() {
		if (this.mColorProperty == null) {
			// The converted color is cached on first read, so later reads skip the conversion.
			if (this.mColor == null) {
				this.mColor = CoreTypeConverterUtil.convertToPublic(this.mCoreBackgroundGrid.getColor());
			}

			return this.mColor;
		}

		return this.mColorProperty.get();
	}

	/**
	 * Sets the color for the background of the grid.
	 *
	 * @param color color for the background of the grid.
	 */
	public void setColor(Color color) {
		// Null is rejected before the cache or the core is touched.
		Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

		if (this.mColorProperty == null) {
			// The cache and the core are updated together, so getColor and a later-created
			// property agree with the core.
			this.mColor = color;
			this.mCoreBackgroundGrid.setColor(CoreTypeConverterUtil.convertToInternal(color));
		} else {
			// Going through the property notifies its listeners, and its callback updates the
			// core.
			this.mColorProperty.set(color);
		}
	}

	/**
	 * Sets the color for the background of the grid.
	 *
	 * @param argb integer value used to set the background color of the grid
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void setColor(int argb) {
		this.setColor(ColorUtil.argbToColor(argb));
	}

	/**
	 * ObjectProperty that tracks the color to use for the lines of the grid, including the outer border.
	 */
	public ObjectProperty<Color> gridLineColorProperty() {
		if (this.mGridLineColorProperty == null) {
			// Same scheme as the background color: seeded from the cache or the core, with changes
			// passed on through setCoreBackgroundGridColorOperation.
			this.mGridLineColorProperty = new NonNullableObjectProperty<>(this.mGridLineColor != null ? this.mGridLineColor : CoreTypeConverterUtil.convertToPublic(this.mCoreBackgroundGrid.getGridLineColor()), "gridLineColor", this::setCoreBackgroundGridColorOperation);
		}

		return this.mGridLineColorProperty;
	}

	/**
	 * Returns the color to use for the lines of the grid, including the outer border.
	 *
	 * @return color to use for the lines of the grid, including the outer border.
	 */
	public Color getGridLineColor() {
		if (this.mGridLineColorProperty == null) {
			if (this.mGridLineColor == null) {
				this.mGridLineColor = CoreTypeConverterUtil.convertToPublic(this.mCoreBackgroundGrid.getGridLineColor());
			}

			return this.mGridLineColor;
		}

		return this.mGridLineColorProperty.get();
	}

	/**
	 * Sets the color to use for the lines of the grid, including the outer border.
	 *
	 * @param color color to use for the lines of the grid, including the outer border.
	 */
	public void setGridLineColor(Color color) {
		Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

		if (this.mGridLineColorProperty == null) {
			// The cache and the core are updated together, so a later-created property starts from
			// this color.
			this.mGridLineColor = color;
			this.mCoreBackgroundGrid.setGridLineColor(CoreTypeConverterUtil.convertToInternal(color));
		} else {
			// Going through the property notifies its listeners, and its callback updates the
			// core.
			this.mGridLineColorProperty.set(color);
		}
	}

	/**
	 * Sets the color used for the lines of the grid.
	 *
	 * @param argb integer value used to set the color of the grid lines
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void setGridLineColor(int argb) {
		this.setGridLineColor(ColorUtil.argbToColor(argb));
	}

	/**
	 * Returns the width of the lines of the grid.
	 *
	 * @return width of the lines of the grid.
	 */
	public float getGridLineWidth() {
		// Width, size and visibility are never cached; they are read and written directly on the
		// core.
		return this.mCoreBackgroundGrid.getGridLineWidth();
	}

	/**
	 * Sets the width used for the lines of the grid.
	 *
	 * @param gridLineWidth width for the lines of the grid.
	 */
	public void setGridLineWidth(float gridLineWidth) {
		Check.throwIfNegative(gridLineWidth, "gridLineWidth");

		this.mCoreBackgroundGrid.setGridLineWidth(gridLineWidth);
	}

	/**
	 * Returns the size of each cell in the grid.
	 *
	 * @return size of each cell in the grid.
	 */
	public float getGridSize() {
		return this.mCoreBackgroundGrid.getGridSize();
	}

	/**
	 * Sets the size of each cell in the grid.
	 *
	 * @param gridSize size of each cell in the grid.
	 */
	public void setGridSize(float gridSize) {
		checkSize(gridSize);

		this.mCoreBackgroundGrid.setGridSize(gridSize);
	}

	/**
	 * Gets whether or not the background grid is visible.
	 *
	 * @return true if the background grid is visible; otherwise false
	 */
	public boolean isVisible() {
		return this.mCoreBackgroundGrid.getIsVisible();
	}

	/**
	 * Sets whether or not the background grid should be visible.
	 *
	 * @param visible flag to set the background grid visibility
	 */
	public void setVisible(boolean visible) {
		this.mCoreBackgroundGrid.setIsVisible(visible);
	}

	private static void checkSize(float gridSize) {
		// A size must be strictly greater than 1: 1 or 0.5 throws, 1.5 is accepted.
		if (gridSize <= 1) {
			throw new IllegalArgumentException(String.format("Parameter %s is out of bounds", "gridSize"));
		}
	}

	/**
	 * Returns the internal implementation of this class. Intended for internal use only.
	 *
	 * @return internal implementation
	 */
	public CoreBackgroundGrid getInternal() {
		return this.mCoreBackgroundGrid;
	}

	private void setCoreColorOperation(Color color) {
		this.mCoreBackgroundGrid.setColor(CoreTypeConverterUtil.convertToInternal(color));
	}

	/**
	 * Used as the grid line color property's callback; it sets the line color, not the background
	 * color.
	 */
	private void setCoreBackgroundGridColorOperation(Color color) {
		this.mCoreBackgroundGrid.setGridLineColor(CoreTypeConverterUtil.convertToInternal(color));
	}

}
