package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCColorScheme;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits;
import com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreEditOperation;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreEsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

/**
 * Static helpers that map public API enum values to their internal core counterparts and back again.
 */
public final class CoreTypeConverterUtil {

	/**
	 * Maps the offline-map row filter to its core form. Only this direction is defined in this
	 * class; no core-to-public counterpart exists here. A null argument throws
	 * NullPointerException from the switch before any case is tested, and the same holds for every
	 * converter in this class.
	 */
	public static CoreDestinationTableRowFilter convertToInternal(
		GenerateOfflineMapParameters.DestinationTableRowFilter destinationTableRowFilter) {
		switch (destinationTableRowFilter) {
			case ALL:
				return CoreDestinationTableRowFilter.ALL;
			case RELATED_ONLY:
				return CoreDestinationTableRowFilter.RELATEDONLY;
			// Reached only when DestinationTableRowFilter gains a constant with no case here. A
			// constant added to either side of any pair needs a case in both directions, or the
			// conversion fails at run time rather than at compile time.
			default:
				throw new UnsupportedOperationException(
					"Conversion from GenerateOfflineMapParameters.DestinationTableRowFilter " + destinationTableRowFilter + " to CoreDestinationTableRowFilter not supported.");
		}
	}

	/**
	 * Inverse of convertToInternal(DirectionsStyle). The two must stay symmetric so a value
	 * survives a round trip, e.g. CAMPUS to core CAMPUS and back to CAMPUS.
	 */
	public static DirectionsStyle convertToPublic(CoreDirectionsStyle coreDirectionsStyle) {
		switch (coreDirectionsStyle) {
			case DESKTOP:
				return DirectionsStyle.DESKTOP;
			case NAVIGATION:
				return DirectionsStyle.NAVIGATION;
			case CAMPUS:
				return DirectionsStyle.CAMPUS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreDirectionsStyle " + coreDirectionsStyle + " to DirectionsStyle not supported.");
		}
	}

	public static CoreDirectionsStyle convertToInternal(DirectionsStyle directionsStyle) {
		switch (directionsStyle) {
			case DESKTOP:
				return CoreDirectionsStyle.DESKTOP;
			case NAVIGATION:
				return CoreDirectionsStyle.NAVIGATION;
			case CAMPUS:
				return CoreDirectionsStyle.CAMPUS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from DirectionsStyle " + directionsStyle + " to CoreDirectionsStyle not supported.");
		}
	}

	/**
	 * The core spells the in-progress state INPROGRESS while the public enum uses IN_PROGRESS.
	 * Because the names differ, each pair is listed case by case rather than matched by name.
	 */
	public static DrawStatus convertToPublic(CoreDrawStatus coreDrawStatus) {
		switch (coreDrawStatus) {
			case INPROGRESS:
				return DrawStatus.IN_PROGRESS;
			case COMPLETED:
				return DrawStatus.COMPLETED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreDrawStatus " + coreDrawStatus + " to DrawStatus not supported.");
		}
	}

	public static CoreDrawStatus convertToInternal(DrawStatus drawStatus) {
		switch (drawStatus) {
			case IN_PROGRESS:
				return CoreDrawStatus.INPROGRESS;
			case COMPLETED:
				return CoreDrawStatus.COMPLETED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from DrawStatus " + drawStatus + " to CoreDrawStatus not supported.");
		}
	}

	/**
	 * Sixteen cases, one per tool, kept in the same order as convertToInternal below so the two
	 * lists can be checked against each other line by line.
	 */
	public static FeatureTemplate.DrawingTool convertToPublic(CoreDrawingTool coreDrawingTool) {
		switch (coreDrawingTool) {
			// UNKNOWN and NONE are separate constants on both sides and map only to their own
			// counterparts. They must not be merged in either direction.
			case UNKNOWN:
				return FeatureTemplate.DrawingTool.UNKNOWN;

			case AUTOCOMPLETEPOLYGON:
				return FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;

			case CIRCLE:
				return FeatureTemplate.DrawingTool.CIRCLE;

			case DOWNARROW:
				return FeatureTemplate.DrawingTool.DOWN_ARROW;

			case ELLIPSE:
				return FeatureTemplate.DrawingTool.ELLIPSE;

			case FREEHAND:
				return FeatureTemplate.DrawingTool.FREEHAND;

			case LEFTARROW:
				return FeatureTemplate.DrawingTool.LEFT_ARROW;

			case LINE:
				return FeatureTemplate.DrawingTool.LINE;

			case NONE:
				return FeatureTemplate.DrawingTool.NONE;

			case POINT:
				return FeatureTemplate.DrawingTool.POINT;

			case POLYGON:
				return FeatureTemplate.DrawingTool.POLYGON;

			case RECTANGLE:
				return FeatureTemplate.DrawingTool.RECTANGLE;

			case RIGHTARROW:
				return FeatureTemplate.DrawingTool.RIGHT_ARROW;

			case TEXT:
				return FeatureTemplate.DrawingTool.TEXT;

			case TRIANGLE:
				return FeatureTemplate.DrawingTool.TRIANGLE;

			case UPARROW:
				return FeatureTemplate.DrawingTool.UP_ARROW;

			// Throws rather than falling back to UNKNOWN, so an unmapped core tool surfaces as an
			// exception instead of being silently reported as unknown.
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreDrawingTool " + coreDrawingTool + " to FeatureTemplate.DrawingTool not supported.");

		}
	}

	/**
	 * Inverse of the method above. AUTO_COMPLETE_POLYGON and the four arrow tools are the names
	 * that lose their underscores on the core side.
	 */
	public static CoreDrawingTool convertToInternal(FeatureTemplate.DrawingTool drawingTool) {
		switch (drawingTool) {
			case UNKNOWN:
				return CoreDrawingTool.UNKNOWN;

			case AUTO_COMPLETE_POLYGON:
				return CoreDrawingTool.AUTOCOMPLETEPOLYGON;

			case CIRCLE:
				return CoreDrawingTool.CIRCLE;

			case DOWN_ARROW:
				return CoreDrawingTool.DOWNARROW;

			case ELLIPSE:
				return CoreDrawingTool.ELLIPSE;

			case FREEHAND:
				return CoreDrawingTool.FREEHAND;

			case LEFT_ARROW:
				return CoreDrawingTool.LEFTARROW;

			case LINE:
				return CoreDrawingTool.LINE;

			case NONE:
				return CoreDrawingTool.NONE;

			case POINT:
				return CoreDrawingTool.POINT;

			case POLYGON:
				return CoreDrawingTool.POLYGON;

			case RECTANGLE:
				return CoreDrawingTool.RECTANGLE;

			case RIGHT_ARROW:
				return CoreDrawingTool.RIGHTARROW;

			case TEXT:
				return CoreDrawingTool.TEXT;

			case TRIANGLE:
				return CoreDrawingTool.TRIANGLE;

			case UP_ARROW:
				return CoreDrawingTool.UPARROW;

			default:
				throw new UnsupportedOperationException(
					"Conversion from FeatureTemplate.DrawingTool " + drawingTool + " to CoreDrawingTool not supported.");

		}
	}

	/**
	 * The ENC mariner-setting converters below come in pairs with identical constant sets. Adding
	 * a constant on either side needs a case in both the public and the internal direction.
	 */
	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType convertToPublic(
		CoreENCAreaSymbolizationType coreENCAreaSymbolizationType) {
		switch (coreENCAreaSymbolizationType) {
			case PLAIN:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.PLAIN;
			case SYMBOLIZED:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.SYMBOLIZED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCAreaSymbolizationType " + coreENCAreaSymbolizationType + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType not supported.");
		}
	}

	public static CoreENCAreaSymbolizationType convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType areaSymbolizationType) {
		switch (areaSymbolizationType) {
			case PLAIN:
				return CoreENCAreaSymbolizationType.PLAIN;
			case SYMBOLIZED:
				return CoreENCAreaSymbolizationType.SYMBOLIZED;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType " + areaSymbolizationType + " to CoreENCAreaSymbolizationType not supported.");
		}
	}

	/**
	 * Three schemes map one-to-one with identical names. The default branch is reachable only if
	 * either enum gains a constant not listed here.
	 */
	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme convertToPublic(
		CoreENCColorScheme coreENCColorScheme) {
		switch (coreENCColorScheme) {
			case DAY:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DAY;
			case DUSK:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DUSK;
			case NIGHT:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.NIGHT;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCColorScheme " + coreENCColorScheme + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme not supported.");
		}
	}

	public static CoreENCColorScheme convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme colorScheme) {
		switch (colorScheme) {
			case DAY:
				return CoreENCColorScheme.DAY;
			case DUSK:
				return CoreENCColorScheme.DUSK;
			case NIGHT:
				return CoreENCColorScheme.NIGHT;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme " + colorScheme + " to CoreENCColorScheme not supported.");
		}
	}

	/**
	 * Depth units map by name only. No numeric conversion between meters, feet and fathoms happens
	 * here; the value chosen is passed across unchanged.
	 */
	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits convertToPublic(
		CoreENCDisplayDepthUnits coreENCDisplayDepthUnits) {
		switch (coreENCDisplayDepthUnits) {
			case METERS:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.METERS;
			case FEET:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FEET;
			case FATHOMS:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FATHOMS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCDisplayDepthUnits " + coreENCDisplayDepthUnits + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits not supported.");
		}
	}

	public static CoreENCDisplayDepthUnits convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits displayDepthUnits) {
		switch (displayDepthUnits) {
			case METERS:
				return CoreENCDisplayDepthUnits.METERS;
			case FEET:
				return CoreENCDisplayDepthUnits.FEET;
			case FATHOMS:
				return CoreENCDisplayDepthUnits.FATHOMS;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits " + displayDepthUnits + " to CoreENCDisplayDepthUnits not supported.");
		}
	}

	public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType convertToPublic(
		CoreENCPointSymbolizationType coreENCPointSymbolizationType) {
		switch (coreENCPointSymbolizationType) {
			case SIMPLIFIED:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.SIMPLIFIED;
			// PAPERCHART becomes PAPER_CHART, the only name in this pair that differs between the
			// two enums.
			case PAPERCHART:
				return EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.PAPER_CHART;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreENCPointSymbolizationType " + coreENCPointSymbolizationType + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType not supported.");
		}
	}

	public static CoreENCPointSymbolizationType convertToInternal(
		EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType pointSymbolizationType) {
		switch (pointSymbolizationType) {
			case SIMPLIFIED:
				return CoreENCPointSymbolizationType.SIMPLIFIED;
			case PAPER_CHART:
				return CoreENCPointSymbolizationType.PAPERCHART;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType " + pointSymbolizationType + " to CoreENCPointSymbolizationType not supported.");
		}
	}

	/**
	 * Throws for an unmapped value even though UNKNOWN exists. An unknown edit kind from the core
	 * therefore fails loudly instead of being reported as UNKNOWN.
	 */
	public static EditResult.EditOperation convertToPublic(CoreEditOperation coreEditOperation) {
		switch (coreEditOperation) {
			case UNKNOWN:
				return EditResult.EditOperation.UNKNOWN;
			case ADD:
				return EditResult.EditOperation.ADD;
			case UPDATE:
				return EditResult.EditOperation.UPDATE;
			case DELETE:
				return EditResult.EditOperation.DELETE;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreEditOperation " + coreEditOperation + " to EditResult.EditOperation not supported.");
		}
	}

	public static CoreEditOperation convertToInternal(EditResult.EditOperation editOperation) {
		switch (editOperation) {
			case UNKNOWN:
				return CoreEditOperation.UNKNOWN;
			case ADD:
				return CoreEditOperation.ADD;
			case UPDATE:
				return CoreEditOperation.UPDATE;
			case DELETE:
				return CoreEditOperation.DELETE;
			default:
				throw new UnsupportedOperationException(
					"Conversion from EditResult.EditOperation " + editOperation + " to CoreEditOperation not supported.");
		}
	}

	/**
	 * Converts the error domain carried by a runtime exception. An unmapped core domain throws
	 * UnsupportedOperationException, so a caller building an exception from core data gets that
	 * exception instead.
	 */
	public static ArcGISRuntimeException.ErrorDomain convertToPublic(CoreErrorDomainType coreErrorDomainType) {
		switch (coreErrorDomainType) {
			case UNKNOWN:
				return ArcGISRuntimeException.ErrorDomain.UNKNOWN;
			case ARCGISRUNTIME:
				return ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME;
			case ARCGISSERVER:
				return ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER;
			default:
				throw new UnsupportedOperationException(
					"Conversion from CoreErrorDomainType " + coreErrorDomainType + " to ArcGISRuntimeException.ErrorDomain not supported.");
		}
	}

	/**
	 * Inverse of the method above. ARCGIS_RUNTIME and ARCGIS_SERVER lose their underscores on the
	 * core side.
	 */
	public static CoreErrorDomainType convertToInternal(ArcGISRuntimeException.ErrorDomain errorDomain) {
		switch (errorDomain) {
			case UNKNOWN:
				return CoreErrorDomainType.UNKNOWN;
			case ARCGIS_RUNTIME:
				return CoreErrorDomainType.ARCGISRUNTIME;
			case ARCGIS_SERVER:
				return CoreErrorDomainType.ARCGISSERVER;
			default:
				throw new UnsupportedOperationException(
					"Conversion from ArcGISRuntimeException.ErrorDomain " + errorDomain + " to CoreErrorDomainType not supported.");
		}
	}

	/**
	 * USEREDUCEDFONTSSERVICE maps to USE_REDUCED_FONTS_SERVICE. Only the two listed options
	 * convert, and any other value throws.
	 */
	public static EsriVectorTilesDownloadOption convertToPublic(CoreEsriVectorTilesDownloadOption coreEsriVectorTilesDownloadOption) {
		switch (coreEsriVectorTilesDownloadOption) {
			case USEORIGINALSERVICE:
				return EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
			case USEREDUCEDFONTSSERVICE:
				return EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
			default:
				throw new UnsupportedOperationException("Conversion from CoreEsriVectorTilesDownloadOption " + coreEsriVectorTilesDownloadOption + " to EsriVectorTilesDownloadOption not supported.");
		}
	}

	/**
	 * Inverse of the method above. It must stay symmetric with it so an option read back from the
	 * core equals the one that was set.
	 */
	public static CoreEsriVectorTilesDownloadOption convertToInternal(EsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
		switch (esriVectorTilesDownloadOption) {
			case USE_ORIGINAL_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
			case USE_REDUCED_FONTS_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
			default:
				throw new UnsupportedOperationException("Conversion from EsriVectorTilesDownloadOption " + esriVectorTilesDownloadOption + " to CoreEsriVectorTilesDownloadOption not supported.");
		}
	}
}
