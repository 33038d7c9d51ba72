package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.SketchEditor;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A multipoint sketch tool whose points are kept in a list, with screen and map coordinates the same. The engine
 * stand-in builds no geometry and converts no screen point, so the editor's own editing logic is tested over this
 * tool. Each geometry it hands out stands for a copy of its points.
 */
public final class ListSketchTool extends SketchTool {

  private final Map<Geometry, List<Point>> mSnapshots = new IdentityHashMap<>();
  private List<Point> mPoints = new ArrayList<>();

  private ListSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
    replaceGeometryInternal(null);
  }

  /**
   * Puts a new tool in place of the tool of a started sketch editor.
   */
  public static ListSketchTool install(SketchEditor sketchEditor, MapView mapView) throws ReflectiveOperationException {
    Field implField = SketchEditor.class.getDeclaredField("mSketchEditorImpl");
    implField.setAccessible(true);
    SketchEditorImpl impl = (SketchEditorImpl) implField.get(sketchEditor);
    ListSketchTool tool = new ListSketchTool(mapView.getImpl(), impl);
    Field toolField = SketchEditorImpl.class.getDeclaredField("mSketchTool");
    toolField.setAccessible(true);
    toolField.set(impl, tool);
    return tool;
  }

  /**
   * @return a geometry that stands for the given points
   */
  private Geometry geometryOf(Point... points) {
    Geometry geometry = new Multipoint(List.of());
    mSnapshots.put(geometry, List.of(points));
    return geometry;
  }

  /**
   * @return the points as "x,y" separated by spaces
   */
  public String describe() {
    StringBuilder text = new StringBuilder();
    for (Point point : mPoints) {
      text.append(text.length() > 0 ? " " : "").append((int) point.getX()).append(',').append((int) point.getY());
    }
    return text.toString();
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.MULTIPOINT;
  }

  @Override
  public Geometry getGeometry() {
    return geometryOf(mPoints.toArray(new Point[0]));
  }

  /**
   * The stand-in's empty geometry is null.
   */
  @Override
  public void replaceGeometryInternal(Geometry geometry) {
    Geometry snapshot = geometry != null ? geometry : geometryOf();
    super.replaceGeometryInternal(snapshot);
    mPoints = new ArrayList<>(mSnapshots.getOrDefault(snapshot, List.of()));
  }

  @Override
  protected int getPointCount(int partIndex) {
    return mPoints.size();
  }

  @Override
  protected Point getPoint(int partIndex, int pointIndex) {
    return mPoints.get(pointIndex);
  }

  @Override
  protected void insertPointInPart(int partIndex, int pointIndex, Point point) {
    mPoints.add(pointIndex < 0 ? mPoints.size() : pointIndex, point);
  }

  @Override
  protected void setPoint(int partIndex, int pointIndex, Point point) {
    mPoints.set(pointIndex, point);
  }

  @Override
  protected void removePoint(int partIndex, int pointIndex) {
    mPoints.remove(pointIndex);
  }

  @Override
  protected Point getMapPoint(double x, double y) {
    return new Point(x, y);
  }

  @Override
  protected SketchVertex hitTestVertex(double x, double y, InteractionType interactionType) {
    for (int i = 0; i < mPoints.size(); i++) {
      if (Math.hypot(mPoints.get(i).getX() - x, mPoints.get(i).getY() - y) <= getTolerance(interactionType)) {
        return SketchVertex.createVertex(0, i);
      }
    }
    return null;
  }
}
