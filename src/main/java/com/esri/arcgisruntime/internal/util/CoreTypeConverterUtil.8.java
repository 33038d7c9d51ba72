package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingExecutionType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnits;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreGridLabelPosition;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;

// Static methods that convert enum values in both directions between the public API
// types and their internal core counterparts.
public final class CoreTypeConverterUtil {

  /**
   * Converts a GeometryOffsetType instance to a CoreGeometryOffsetType instance.
   *
   * @param geometryOffsetType the GeometryOffsetType value
   * @return CoreGeometryOffsetType value, same value as the GeometryOffsetType instance
   */
  public static CoreGeometryOffsetType convertToInternal(GeometryOffsetType geometryOffsetType) {
    // The local is assigned in every case and only read after the switch. Java accepts the final
    // return only because the default branch throws. Removing that throw, or adding a case without
    // an assignment, stops this from compiling.
    CoreGeometryOffsetType coreGeometryOffsetType;
    // Switching on a null enum throws NullPointerException before any case is tried, so a null
    // argument never reaches the UnsupportedOperationException below. The same holds for every
    // converter in this class.
    switch (geometryOffsetType) {
      case MITERED:
        coreGeometryOffsetType = CoreGeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        coreGeometryOffsetType = CoreGeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        coreGeometryOffsetType = CoreGeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        coreGeometryOffsetType = CoreGeometryOffsetType.SQUARED;
        break;
      // This branch runs only when GeometryOffsetType has a constant with no case here. Adding a
      // constant to the public enum therefore compiles cleanly and fails at the first call with
      // that value.
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryOffsetType " + geometryOffsetType + " to CoreGeometryOffsetType not supported.");
    }
    return coreGeometryOffsetType;
  }

  /**
   * Converts a CoreGeometryType instance to a GeometryType instance.
   *
   * @param coreGeometryType the CoreGeometryType value
   * @return GeometryType value, same value as the CoreGeometryType instance
   */
  public static GeometryType convertToPublic(CoreGeometryType coreGeometryType) {
    GeometryType geometryType;
    // Values are matched by constant name, not by ordinal. Reordering the constants of either enum
    // does not change the result, but renaming one requires changing its case.
    switch (coreGeometryType) {
      case POINT:
        geometryType = GeometryType.POINT;
        break;
      case ENVELOPE:
        geometryType = GeometryType.ENVELOPE;
        break;
      case POLYLINE:
        geometryType = GeometryType.POLYLINE;
        break;
      case POLYGON:
        geometryType = GeometryType.POLYGON;
        break;
      case MULTIPOINT:
        geometryType = GeometryType.MULTIPOINT;
        break;
      // UNKNOWN is a normal mapped value, not an error. A core geometry of unknown kind converts
      // to GeometryType.UNKNOWN without throwing.
      case UNKNOWN:
        geometryType = GeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryType " + coreGeometryType + " to GeometryType not supported.");
    }
    return geometryType;
  }

  /**
   * Converts a GeometryType instance to a CoreGeometryType instance.
   *
   * @param geometryType the GeometryType value
   * @return CoreGeometryType value, same value as the GeometryType instance
   */
  public static CoreGeometryType convertToInternal(GeometryType geometryType) {
    CoreGeometryType coreGeometryType;
    // This switch mirrors convertToPublic(CoreGeometryType), so each of the six constants survives
    // a round trip unchanged. For example, POLYLINE becomes CoreGeometryType.POLYLINE, which
    // converts back to GeometryType.POLYLINE. Keep both switches in step when a constant is added.
    switch (geometryType) {
      case POINT:
        coreGeometryType = CoreGeometryType.POINT;
        break;
      case ENVELOPE:
        coreGeometryType = CoreGeometryType.ENVELOPE;
        break;
      case POLYLINE:
        coreGeometryType = CoreGeometryType.POLYLINE;
        break;
      case POLYGON:
        coreGeometryType = CoreGeometryType.POLYGON;
        break;
      case MULTIPOINT:
        coreGeometryType = CoreGeometryType.MULTIPOINT;
        break;
      case UNKNOWN:
        coreGeometryType = CoreGeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryType " + geometryType + " to CoreGeometryType not supported.");
    }
    return coreGeometryType;
  }

  /**
   * Converts a CoreGeoprocessingExecutionType instance to a GeoprocessingParameters.ExecutionType instance.
   *
   * @param coreGeoprocessingExecutionType the CoreGeoprocessingExecutionType value
   * @return GeoprocessingParameters.ExecutionType value, same value as the CoreGeoprocessingExecutionType instance
   */
  public static GeoprocessingParameters.ExecutionType convertToPublic(
      CoreGeoprocessingExecutionType coreGeoprocessingExecutionType) {
    GeoprocessingParameters.ExecutionType executionType;
    // Core constant names drop the underscores of the public names, so ASYNCHRONOUSSUBMIT pairs
    // with ASYNCHRONOUS_SUBMIT. Because the names differ, the pairing has to be written out case
    // by case; a lookup by name such as valueOf would not find a match.
    switch (coreGeoprocessingExecutionType) {
      case ASYNCHRONOUSSUBMIT:
        executionType = GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
        break;
      case SYNCHRONOUSEXECUTE:
        executionType = GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingExecutionType "
            + coreGeoprocessingExecutionType + " to GeoprocessingParameters.ExecutionType not supported.");
    }
    return executionType;
  }

  /**
   * Converts a GeoprocessingParameters.ExecutionType instance to a CoreGeoprocessingExecutionType instance.
   *
   * @param executionType the GeoprocessingParameters.ExecutionType value
   * @return CoreGeoprocessingExecutionType value, same value as the GeoprocessingParameters.ExecutionType instance
   */
  public static CoreGeoprocessingExecutionType convertToInternal(
      GeoprocessingParameters.ExecutionType executionType) {
    CoreGeoprocessingExecutionType coreGeoprocessingExecutionType;
    // This mirrors convertToPublic(CoreGeoprocessingExecutionType), so both execution types
    // round-trip to the same constant.
    switch (executionType) {
      case ASYNCHRONOUS_SUBMIT:
        coreGeoprocessingExecutionType = CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
        break;
      case SYNCHRONOUS_EXECUTE:
        coreGeoprocessingExecutionType = CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameters.ExecutionType "
            + executionType + " to CoreGeoprocessingExecutionType not supported.");
    }
    return coreGeoprocessingExecutionType;
  }

  /**
   * Converts a CoreGeoprocessingLinearUnits instance to a GeoprocessingLinearUnit.Unit instance.
   *
   * @param coreGeoprocessingLinearUnits the CoreGeoprocessingLinearUnits value
   * @return GeoprocessingLinearUnit.Unit value, same value as the CoreGeoprocessingLinearUnits instance
   */
  public static GeoprocessingLinearUnit.Unit convertToPublic(
      CoreGeoprocessingLinearUnits coreGeoprocessingLinearUnits) {
    GeoprocessingLinearUnit.Unit unit;
    // Only the unit label is converted; no magnitude is scaled here. Eleven units are mapped one
    // to one, and any other core constant throws.
    switch (coreGeoprocessingLinearUnits) {
      case CENTIMETER:
        unit = GeoprocessingLinearUnit.Unit.CENTIMETER;
        break;
      case DECIMETER:
        unit = GeoprocessingLinearUnit.Unit.DECIMETER;
        break;
      case KILOMETER:
        unit = GeoprocessingLinearUnit.Unit.KILOMETER;
        break;
      case METER:
        unit = GeoprocessingLinearUnit.Unit.METER;
        break;
      case MILLIMETER:
        unit = GeoprocessingLinearUnit.Unit.MILLIMETER;
        break;
      // Case labels in an enum switch name constants of the switched type. POINT here is therefore
      // the linear unit, not GeometryType.POINT.
      case POINT:
        unit = GeoprocessingLinearUnit.Unit.POINT;
        break;
      // The US-prefixed core names gain underscores on the public side, so USNAUTICALMILE pairs
      // with US_NAUTICAL_MILE.
      case USNAUTICALMILE:
        unit = GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
        break;
      case USSURVEYFOOT:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
        break;
      case USSURVEYINCH:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
        break;
      case USSURVEYMILE:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
        break;
      case USSURVEYYARD:
        unit = GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingLinearUnits "
            + coreGeoprocessingLinearUnits + " to GeoprocessingLinearUnit.Unit not supported.");
    }
    return unit;
  }

  /**
   * Converts a GeoprocessingLinearUnit.Unit instance to a CoreGeoprocessingLinearUnits instance.
   *
   * @param unit the GeoprocessingLinearUnit.Unit value
   * @return CoreGeoprocessingLinearUnits value, same value as the GeoprocessingLinearUnit.Unit instance
   */
  public static CoreGeoprocessingLinearUnits convertToInternal(GeoprocessingLinearUnit.Unit unit) {
    CoreGeoprocessingLinearUnits coreGeoprocessingLinearUnits;
    // This mirrors convertToPublic(CoreGeoprocessingLinearUnits). The eleven cases must stay
    // paired in both methods, or a unit will convert one way and throw the other.
    switch (unit) {
      case CENTIMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.CENTIMETER;
        break;
      case DECIMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.DECIMETER;
        break;
      case KILOMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.KILOMETER;
        break;
      case METER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.METER;
        break;
      case MILLIMETER:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.MILLIMETER;
        break;
      case POINT:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.POINT;
        break;
      case US_NAUTICAL_MILE:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USNAUTICALMILE;
        break;
      case US_SURVEY_FOOT:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYFOOT;
        break;
      case US_SURVEY_INCH:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYINCH;
        break;
      case US_SURVEY_MILE:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYMILE;
        break;
      case US_SURVEY_YARD:
        coreGeoprocessingLinearUnits = CoreGeoprocessingLinearUnits.USSURVEYYARD;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingLinearUnit.Unit " + unit
            + " to CoreGeoprocessingLinearUnits not supported.");
    }
    return coreGeoprocessingLinearUnits;
  }

  /**
   * Converts a CoreGeoprocessingParameterDirection instance to a GeoprocessingParameterInfo.Direction instance.
   *
   * @param coreGeoprocessingParameterDirection the CoreGeoprocessingParameterDirection value
   * @return GeoprocessingParameterInfo.Direction value, same value as the CoreGeoprocessingParameterDirection instance
   */
  public static GeoprocessingParameterInfo.Direction convertToPublic(
      CoreGeoprocessingParameterDirection coreGeoprocessingParameterDirection) {
    GeoprocessingParameterInfo.Direction direction;
    // Only INPUT and OUTPUT are mapped. Any other core direction ends in
    // UnsupportedOperationException.
    switch (coreGeoprocessingParameterDirection) {
      case INPUT:
        direction = GeoprocessingParameterInfo.Direction.INPUT;
        break;
      case OUTPUT:
        direction = GeoprocessingParameterInfo.Direction.OUTPUT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterDirection "
            + coreGeoprocessingParameterDirection + " to GeoprocessingParameterInfo.Direction not supported.");
    }
    return direction;
  }

  /**
   * Converts a GeoprocessingParameterInfo.Direction instance to a CoreGeoprocessingParameterDirection instance.
   *
   * @param direction the GeoprocessingParameterInfo.Direction value
   * @return CoreGeoprocessingParameterDirection value, same value as the GeoprocessingParameterInfo.Direction instance
   */
  public static CoreGeoprocessingParameterDirection convertToInternal(
      GeoprocessingParameterInfo.Direction direction) {
    CoreGeoprocessingParameterDirection coreGeoprocessingParameterDirection;
    // This mirrors convertToPublic(CoreGeoprocessingParameterDirection), so both directions
    // round-trip unchanged.
    switch (direction) {
      case INPUT:
        coreGeoprocessingParameterDirection = CoreGeoprocessingParameterDirection.INPUT;
        break;
      case OUTPUT:
        coreGeoprocessingParameterDirection = CoreGeoprocessingParameterDirection.OUTPUT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameterInfo.Direction "
            + direction + " to CoreGeoprocessingParameterDirection not supported.");
    }
    return coreGeoprocessingParameterDirection;
  }

  /**
   * Converts a CoreGeoprocessingParameterType instance to a GeoprocessingParameter.Type instance.
   *
   * @param coreGeoprocessingParameterType the CoreGeoprocessingParameterType value
   * @return GeoprocessingParameter.Type value, same value as the CoreGeoprocessingParameterType instance
   */
  public static GeoprocessingParameter.Type convertToPublic(
      CoreGeoprocessingParameterType coreGeoprocessingParameterType) {
    GeoprocessingParameter.Type type;
    // Eleven parameter types are mapped. The public names add underscores between words, so
    // GEOPROCESSINGDATAFILE pairs with GEOPROCESSING_DATA_FILE.
    switch (coreGeoprocessingParameterType) {
      case GEOPROCESSINGBOOLEAN:
        type = GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
        break;
      case GEOPROCESSINGDATAFILE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
        break;
      case GEOPROCESSINGDATE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_DATE;
        break;
      case GEOPROCESSINGDOUBLE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
        break;
      case GEOPROCESSINGFEATURES:
        type = GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
        break;
      case GEOPROCESSINGLINEARUNIT:
        type = GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
        break;
      case GEOPROCESSINGLONG:
        type = GeoprocessingParameter.Type.GEOPROCESSING_LONG;
        break;
      case GEOPROCESSINGMULTIVALUE:
        type = GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
        break;
      case GEOPROCESSINGRASTER:
        type = GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
        break;
      case GEOPROCESSINGSTRING:
        type = GeoprocessingParameter.Type.GEOPROCESSING_STRING;
        break;
      // The unknown parameter type is mapped like any other. Only a core constant absent from this
      // list throws.
      case GEOPROCESSINGUNKNOWNPARAMETER:
        type = GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterType "
            + coreGeoprocessingParameterType + " to GeoprocessingParameter.Type not supported.");
    }
    return type;
  }

  /**
   * Converts a GeoprocessingParameter.Type instance to a CoreGeoprocessingParameterType instance.
   *
   * @param type the GeoprocessingParameter.Type value
   * @return CoreGeoprocessingParameterType value, same value as the GeoprocessingParameter.Type instance
   */
  public static CoreGeoprocessingParameterType convertToInternal(GeoprocessingParameter.Type type) {
    CoreGeoprocessingParameterType coreGeoprocessingParameterType;
    // This mirrors convertToPublic(CoreGeoprocessingParameterType), so each of the eleven types
    // round-trips to the same constant.
    switch (type) {
      case GEOPROCESSING_BOOLEAN:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
        break;
      case GEOPROCESSING_DATA_FILE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
        break;
      case GEOPROCESSING_DATE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
        break;
      case GEOPROCESSING_DOUBLE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
        break;
      case GEOPROCESSING_FEATURES:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
        break;
      case GEOPROCESSING_LINEAR_UNIT:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
        break;
      case GEOPROCESSING_LONG:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
        break;
      case GEOPROCESSING_MULTI_VALUE:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
        break;
      case GEOPROCESSING_RASTER:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
        break;
      case GEOPROCESSING_STRING:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
        break;
      case GEOPROCESSING_UNKNOWN_PARAMETER:
        coreGeoprocessingParameterType = CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameter.Type " + type
            + " to CoreGeoprocessingParameterType not supported.");
    }
    return coreGeoprocessingParameterType;
  }

  /**
   * Converts a CoreGeotriggerMonitorStatus instance to a GeotriggerMonitorStatus instance.
   *
   * @param coreGeotriggerMonitorStatus the CoreGeotriggerMonitorStatus value
   * @return GeotriggerMonitorStatus value, same value as the CoreGeotriggerMonitorStatus instance
   */
  public static GeotriggerMonitorStatus convertToPublic(
      CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus) {
    GeotriggerMonitorStatus geotriggerMonitorStatus;
    // Four statuses are mapped. STOPPED, STARTING and STARTED keep the same spelling on both
    // sides.
    switch (coreGeotriggerMonitorStatus) {
      case STOPPED:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.STOPPED;
        break;
      case STARTING:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.STARTING;
        break;
      case STARTED:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.STARTED;
        break;
      // The core spelling FAILEDTOSTART pairs with the public FAILED_TO_START.
      case FAILEDTOSTART:
        geotriggerMonitorStatus = GeotriggerMonitorStatus.FAILED_TO_START;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeotriggerMonitorStatus "
            + coreGeotriggerMonitorStatus + " to GeotriggerMonitorStatus not supported.");
    }
    return geotriggerMonitorStatus;
  }

  /**
   * Converts a GeotriggerMonitorStatus instance to a CoreGeotriggerMonitorStatus instance.
   *
   * @param geotriggerMonitorStatus the GeotriggerMonitorStatus value
   * @return CoreGeotriggerMonitorStatus value, same value as the GeotriggerMonitorStatus instance
   */
  public static CoreGeotriggerMonitorStatus convertToInternal(
      GeotriggerMonitorStatus geotriggerMonitorStatus) {
    CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus;
    // This mirrors convertToPublic(CoreGeotriggerMonitorStatus), so all four statuses round-trip
    // unchanged.
    switch (geotriggerMonitorStatus) {
      case STOPPED:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.STOPPED;
        break;
      case STARTING:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.STARTING;
        break;
      case STARTED:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.STARTED;
        break;
      case FAILED_TO_START:
        coreGeotriggerMonitorStatus = CoreGeotriggerMonitorStatus.FAILEDTOSTART;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeotriggerMonitorStatus "
            + geotriggerMonitorStatus + " to CoreGeotriggerMonitorStatus not supported.");
    }
    return coreGeotriggerMonitorStatus;
  }

  /**
   * Converts a CoreGraphicsRenderingMode instance to a GraphicsOverlay.RenderingMode instance.
   *
   * @param coreGraphicsRenderingMode the CoreGraphicsRenderingMode value
   * @return GraphicsOverlay.RenderingMode value, same value as the CoreGraphicsRenderingMode instance
   */
  public static GraphicsOverlay.RenderingMode convertToPublic(
      CoreGraphicsRenderingMode coreGraphicsRenderingMode) {
    GraphicsOverlay.RenderingMode renderingMode;
    // Only DYNAMIC and STATIC are mapped, and each keeps its name on both sides.
    switch (coreGraphicsRenderingMode) {
      case DYNAMIC:
        renderingMode = GraphicsOverlay.RenderingMode.DYNAMIC;
        break;
      case STATIC:
        renderingMode = GraphicsOverlay.RenderingMode.STATIC;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGraphicsRenderingMode " + coreGraphicsRenderingMode
                + " to GraphicsOverlay.RenderingMode not supported.");
    }
    return renderingMode;
  }

  /**
   * Converts a GraphicsOverlay.RenderingMode instance to a CoreGraphicsRenderingMode instance.
   *
   * @param renderingMode the GraphicsOverlay.RenderingMode value
   * @return CoreGraphicsRenderingMode value, same value as the GraphicsOverlay.RenderingMode instance
   */
  public static CoreGraphicsRenderingMode convertToInternal(GraphicsOverlay.RenderingMode renderingMode) {
    CoreGraphicsRenderingMode coreGraphicsRenderingMode;
    // This mirrors convertToPublic(CoreGraphicsRenderingMode). A mode read from the core and
    // written back stays the same.
    switch (renderingMode) {
      case DYNAMIC:
        coreGraphicsRenderingMode = CoreGraphicsRenderingMode.DYNAMIC;
        break;
      case STATIC:
        coreGraphicsRenderingMode = CoreGraphicsRenderingMode.STATIC;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GraphicsOverlay.RenderingMode " + renderingMode
                + " to CoreGraphicsRenderingMode not supported.");
    }
    return coreGraphicsRenderingMode;
  }

  /**
   * Converts a CoreGridLabelPosition instance to a Grid.LabelPosition instance.
   *
   * @param coreGridLabelPosition the CoreGridLabelPosition value
   * @return Grid.LabelPosition value, same value as the CoreGridLabelPosition instance
   */
  public static Grid.LabelPosition convertToPublic(CoreGridLabelPosition coreGridLabelPosition) {
    Grid.LabelPosition labelPosition;
    // Seven positions are mapped. GEOGRAPHIC and CENTER keep their spelling, while the corner and
    // ALL_SIDES names gain an underscore on the public side.
    switch (coreGridLabelPosition) {
      case GEOGRAPHIC:
        labelPosition = Grid.LabelPosition.GEOGRAPHIC;
        break;
      case BOTTOMLEFT:
        labelPosition = Grid.LabelPosition.BOTTOM_LEFT;
        break;
      case BOTTOMRIGHT:
        labelPosition = Grid.LabelPosition.BOTTOM_RIGHT;
        break;
      case TOPLEFT:
        labelPosition = Grid.LabelPosition.TOP_LEFT;
        break;
      case TOPRIGHT:
        labelPosition = Grid.LabelPosition.TOP_RIGHT;
        break;
      case CENTER:
        labelPosition = Grid.LabelPosition.CENTER;
        break;
      case ALLSIDES:
        labelPosition = Grid.LabelPosition.ALL_SIDES;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGridLabelPosition " + coreGridLabelPosition + " to Grid.LabelPosition not supported.");
    }
    return labelPosition;
  }

  /**
   * Converts a Grid.LabelPosition instance to a CoreGridLabelPosition instance.
   *
   * @param labelPosition the Grid.LabelPosition value
   * @return CoreGridLabelPosition value, same value as the Grid.LabelPosition instance
   */
  public static CoreGridLabelPosition convertToInternal(Grid.LabelPosition labelPosition) {
    CoreGridLabelPosition coreGridLabelPosition;
    // This mirrors convertToPublic(CoreGridLabelPosition), so each of the seven positions
    // round-trips unchanged.
    switch (labelPosition) {
      case GEOGRAPHIC:
        coreGridLabelPosition = CoreGridLabelPosition.GEOGRAPHIC;
        break;
      case BOTTOM_LEFT:
        coreGridLabelPosition = CoreGridLabelPosition.BOTTOMLEFT;
        break;
      case BOTTOM_RIGHT:
        coreGridLabelPosition = CoreGridLabelPosition.BOTTOMRIGHT;
        break;
      case TOP_LEFT:
        coreGridLabelPosition = CoreGridLabelPosition.TOPLEFT;
        break;
      case TOP_RIGHT:
        coreGridLabelPosition = CoreGridLabelPosition.TOPRIGHT;
        break;
      case CENTER:
        coreGridLabelPosition = CoreGridLabelPosition.CENTER;
        break;
      case ALL_SIDES:
        coreGridLabelPosition = CoreGridLabelPosition.ALLSIDES;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from Grid.LabelPosition " + labelPosition + " to CoreGridLabelPosition not supported.");
    }
    return coreGridLabelPosition;
  }

  /**
   * Converts a CoreGroupVisibilityMode instance to a GroupVisibilityMode instance.
   *
   * @param coreGroupVisibilityMode the CoreGroupVisibilityMode value
   * @return GroupVisibilityMode value, same value as the CoreGroupVisibilityMode instance
   */
  public static GroupVisibilityMode convertToPublic(CoreGroupVisibilityMode coreGroupVisibilityMode) {
    GroupVisibilityMode groupVisibilityMode;
    // Three modes are mapped, spelled identically on both sides.
    switch (coreGroupVisibilityMode) {
      case INDEPENDENT:
        groupVisibilityMode = GroupVisibilityMode.INDEPENDENT;
        break;
      case INHERITED:
        groupVisibilityMode = GroupVisibilityMode.INHERITED;
        break;
      case EXCLUSIVE:
        groupVisibilityMode = GroupVisibilityMode.EXCLUSIVE;
        break;
      default:
        // This is reached only by a core constant with no case above, and ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException(
            "Conversion from CoreGroupVisibilityMode " + coreGroupVisibilityMode + " to GroupVisibilityMode not supported.");
    }
    return groupVisibilityMode;
  }

}
