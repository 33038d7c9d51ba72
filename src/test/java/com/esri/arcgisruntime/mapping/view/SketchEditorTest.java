/*
 * Drives a sketch editor on an unshown map view with synthetic mouse events fired at the view, and
 * checks the geometry, selection, undo history and events it keeps. Each sketch test makes a map
 * view whose viewpoint is centred on 0,0 at one map unit per DIP, loads an empty map, then
 * installs a new editor and starts it. The view work runs on the JavaFX thread and the load on the
 * test thread. The sketch helper turns the geometry into text, so expected values read as points.
 * A click 100 DIPs down the screen lands at map y -100. The view is disposed after each test.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.event.Event;
import javafx.event.EventType;
import javafx.geometry.Insets;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Sketching on a map view through the editor's own tools, the view's mouse input and the view's screen to map
 * conversion. The view is not shown, so it has no size and its viewpoint's centre, map point 0,0, is at its top left;
 * at a scale of 96 / 0.0254 (a DIP is 1/96 inch) one DIP is one map unit, y up on the map and down on the screen.
 */
@SuppressWarnings("removal")
class SketchEditorTest {

  /**
   * About 3779.53 DIPs per metre, used as the viewpoint scale.
   */
  private static final double ONE_UNIT_PER_DIP = 96 / 0.0254;

  private MapView mMapView;
  private SketchEditor mEditor;

  @AfterEach
  void disposeMapView() throws Exception {
    // Runs even when a test failed before creating a view, hence the null check.
    FxThread.run(() -> {
      if (mMapView != null) {
        mMapView.dispose();
      }
    });
  }

  @Test
  void startsOnlyOnLoadedMapAndStops() throws Exception {
    ArcGISMap map = new ArcGISMap();
    FxThread.run(() -> {
      // An editor that is on no view can't start.
      assertThrows(IllegalStateException.class, () -> new SketchEditor().start(SketchCreationMode.POLYGON));
      mMapView = newMapView();
      mMapView.setMap(map);
      mEditor = new SketchEditor();
      mMapView.setSketchEditor(mEditor);
      assertSame(mEditor, mMapView.getSketchEditor());
      // On a view whose map hasn't loaded yet, start throws and leaves the editor stopped.
      assertThrows(IllegalStateException.class, () -> mEditor.start(SketchCreationMode.MULTIPOINT));
      assertFalse(mEditor.isStarted());
    });
    // Loads from the test thread, outside FxThread.run, and waits up to 10 seconds.
    loadMap(map);
    FxThread.run(() -> {
      mEditor.start(SketchCreationMode.MULTIPOINT);
      assertTrue(mEditor.isStarted());
      assertEquals(SketchCreationMode.MULTIPOINT, mEditor.getSketchCreationMode());
      // Adds one point, so the stop below has something to drop.
      click(0, 0);
      mEditor.stop();
      assertFalse(mEditor.isStarted());
      assertNull(mEditor.getSketchCreationMode());
      // Stopping discards the geometry and the undo history along with the mode.
      assertNull(mEditor.getGeometry());
      assertFalse(mEditor.canUndo());

      // another sketch editor on the view stops the first
      mEditor.start(SketchCreationMode.MULTIPOINT);
      SketchEditor next = new SketchEditor();
      // Replacing the view's editor stops the old one, even though it was started.
      mMapView.setSketchEditor(next);
      assertFalse(mEditor.isStarted());
      next.start(SketchCreationMode.MULTIPOINT);
      assertTrue(next.isStarted());
    });
  }

  @Test
  void clicksAddVerticesInEachMode() throws Exception {
    startEditing(SketchCreationMode.POINT);
    FxThread.run(() -> {
      // With padding 10 left and 5 top, screen position 10,5 falls on map 0,0, which clicks uses
      // as its first point.
      mMapView.setPadding(new Insets(5, 0, 0, 10));
      // In point mode each click replaces the point, so the sketch only ever holds one point.
      assertEquals(List.of("0,0 valid", "100,0 valid", "100,-100 valid"), clicks(SketchCreationMode.POINT));
      assertEquals(List.of("0,0 valid", "0,0 100,0 valid", "0,0 100,0 100,-100 valid"),
          clicks(SketchCreationMode.MULTIPOINT));
      // A polyline needs two points and a polygon three before the sketch is valid, while a
      // multipoint is valid from the first point.
      assertEquals(List.of("0,0", "0,0 100,0 valid", "0,0 100,0 100,-100 valid"),
          clicks(SketchCreationMode.POLYLINE));
      assertEquals(List.of("0,0", "0,0 100,0", "0,0 100,0 100,-100 valid"), clicks(SketchCreationMode.POLYGON));
      // a rectangle is drawn by a drag, and a corner dragged redraws it from the opposite corner
      assertEquals(List.of("", "", ""), clicks(SketchCreationMode.RECTANGLE));
      // Drags from screen 10,5 to 110,55, which is map 0,0 to 100,-50.
      drag(10, 5, 110, 55);
      assertEquals("0,0 100,0 100,-50 0,-50", sketch());
      assertTrue(mEditor.isSketchValid());
      // Drags the corner at 100,-50 by 20 right and 20 down to 120,-70, while 0,0 stays put.
      drag(110, 55, 130, 75);
      assertEquals("0,0 120,0 120,-70 0,-70", sketch());
    });
  }

  @Test
  void dragMovesVertexWithoutPanningMap() throws Exception {
    startEditing(SketchCreationMode.POLYLINE);
    FxThread.run(() -> {
      // Kept so the drag rules can be changed at the end of the test.
      SketchEditConfiguration configuration = mEditor.getSketchEditConfiguration();
      List<MouseEvent> reachedMap = new ArrayList<>();
      // Counts the drag events that reach handlers on the view itself. A vertex drag is expected
      // to leave the list empty.
      mMapView.addEventHandler(MouseEvent.MOUSE_DRAGGED, reachedMap::add);
      click(0, 0);
      click(200, 0);
      // Pressed 2 DIPs off the vertex at 200,0, still close enough to pick it up. The vertex moves
      // to the release point, map 200,-100.
      drag(202, 2, 200, 100);
      assertEquals("0,0 200,-100", sketch());
      assertTrue(reachedMap.isEmpty());
      // the drag is one edit
      mEditor.undo();
      assertEquals("0,0 200,0", sketch());
      // a drag on a mid-vertex inserts a vertex
      drag(100, 0, 100, 50);
      assertEquals("0,0 100,-50 200,0", sketch());

      // a drag away from the sketch pans the map
      drag(300, 300, 320, 320);
      // Two drag events, the midway one and the end one, reached the view.
      assertEquals(2, reachedMap.size());
      assertEquals("0,0 100,-50 200,0", sketch());

      // when the configuration requires it, only a selected vertex is dragged
      configuration.setAllowPartSelection(false);
      configuration.setRequireSelectionBeforeDrag(true);
      // Vertex 0,0 isn't selected, so this drag pans the map. That adds two more events, four in
      // all, and the sketch stays as it was.
      drag(0, 0, 0, 50);
      assertEquals(4, reachedMap.size());
      // A click on the vertex selects it instead of adding a point, as the three points after the
      // next drag show.
      click(0, 0);
      drag(0, 0, 0, 50);
      assertEquals("0,-50 100,-50 200,0", sketch());
    });
  }

  @Test
  void insertsMovesAndRemovesSelectedVertex() throws Exception {
    startEditing(SketchCreationMode.POLYLINE);
    FxThread.run(() -> {
      // Nothing is selected yet, so the insertion fails and returns false.
      assertFalse(mEditor.insertVertexAfterSelectedVertex(new Point(9, 9)));
      click(0, 0);
      click(200, 200);
      // a secondary click clears the selection, so the next click starts a part
      mouse(MouseEvent.MOUSE_CLICKED, 400, 0, MouseButton.SECONDARY, true);
      assertNull(mEditor.getSelectedVertex());
      // Starts part 1 at 400,0.
      click(400, 0);
      assertTrue(mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0)));
      // Inserted after vertex 0 of part 0, and the new vertex becomes the selection, at point
      // index 1.
      assertTrue(mEditor.insertVertexAfterSelectedVertex(new Point(100, -100)));
      assertEquals("0,0 100,-100 200,-200 | 400,0", sketch());
      assertEquals(1, mEditor.getSelectedVertex().getPointIndex());

      assertTrue(mEditor.moveSelectedVertex(new Point(50, -50)));
      assertEquals("0,0 50,-50 200,-200 | 400,0", sketch());
      // a mid-vertex moved becomes a vertex
      mEditor.setSelectedVertex(SketchVertex.createMidVertex(0, 1));
      // Mid-vertex 0,1 lies between points 0 and 1 of part 0. Moved to 20,0, it becomes point 1,
      // and the later points shift up by one.
      assertTrue(mEditor.moveSelectedVertex(new Point(20, 0)));
      assertEquals("0,0 20,0 50,-50 200,-200 | 400,0", sketch());

      // the vertex before the removed one is selected
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 3));
      assertTrue(mEditor.removeSelectedVertex());
      assertEquals("0,0 20,0 50,-50 | 400,0", sketch());
      // Index 2 is 50,-50, the point just before the removed one.
      assertEquals(2, mEditor.getSelectedVertex().getPointIndex());
      // removing the last vertex of a part removes the part and leaves nothing selected
      mEditor.setSelectedVertex(SketchVertex.createVertex(1, 0));
      assertTrue(mEditor.removeSelectedVertex());
      assertEquals("0,0 20,0 50,-50", sketch());
      assertNull(mEditor.getSelectedVertex());
      assertFalse(mEditor.removeSelectedVertex());
      // Part 1 no longer exists, so selecting a vertex in it fails.
      assertFalse(mEditor.setSelectedVertex(SketchVertex.createVertex(1, 0)));
      // a click where the removed part was adds a part
      click(400, 0);
      assertEquals("0,0 20,0 50,-50 | 400,0", sketch());
    });
  }

  @Test
  void undoAndRedoStepThroughEdits() throws Exception {
    startEditing(SketchCreationMode.MULTIPOINT);
    FxThread.run(() -> {
      // Each click is one undoable edit.
      click(0, 0);
      click(100, 100);
      click(200, 200);
      mEditor.undo();
      assertEquals("0,0 100,-100", sketch());
      mEditor.undo();
      mEditor.undo();
      assertEquals("", sketch());
      assertFalse(mEditor.canUndo());
      // An undo with nothing left to undo changes nothing.
      mEditor.undo();
      assertEquals("", sketch());

      mEditor.redo();
      mEditor.redo();
      assertEquals("0,0 100,-100", sketch());
      mEditor.redo();
      mEditor.redo();
      assertEquals("0,0 100,-100 200,-200", sketch());
      assertFalse(mEditor.canRedo());

      // a new edit drops what was undone
      mEditor.undo();
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0));
      // The move is a new edit, so the redo of 200,-200 is lost. Undoing the move brings back 0,0
      // 100,-100.
      mEditor.moveSelectedVertex(new Point(70, -70));
      assertFalse(mEditor.canRedo());
      mEditor.undo();
      assertEquals("0,0 100,-100", sketch());
    });
  }

  @Test
  void replacesClearsAndRestoresGeometryOfTheMode() throws Exception {
    SketchEditor stopped = new SketchEditor();
    // An editor that is stopped and has no view refuses to replace geometry.
    assertThrows(IllegalStateException.class, () -> stopped.replaceGeometry(new Point(1, 1)));
    // A point can't start a polyline sketch. This argument error is raised even though the editor
    // also has no view.
    assertThrows(IllegalArgumentException.class, () -> stopped.start(new Point(1, 1), SketchCreationMode.POLYLINE));
    assertThrows(IllegalStateException.class, () -> stopped.start(new Envelope(new Point(0, 0), new Point(1, 1))));
    assertFalse(stopped.isStarted());

    Polyline line = new Polyline(new PointCollection(List.of(new Point(0, 0), new Point(100, 0))));
    Polygon triangle =
        new Polygon(new PointCollection(List.of(new Point(0, 0), new Point(100, 0), new Point(100, 100))));
    startEditing(SketchCreationMode.POINT);
    FxThread.run(() -> {
      // Starting from a geometry takes the mode from its type, here polyline, although the editor
      // was started in point mode.
      mEditor.start(line);
      assertEquals(SketchCreationMode.POLYLINE, mEditor.getSketchCreationMode());
      assertEquals("0,0 100,0", sketch());
      mEditor.replaceGeometry(new Polyline(new PointCollection(List.of(new Point(5, 5), new Point(6, 6)))));
      assertEquals("5,5 6,6", sketch());
      // The replacement is one undoable edit, so one undo restores the line it replaced.
      mEditor.undo();
      assertEquals("0,0 100,0", sketch());
      // a geometry of another type than the sketch's is refused
      assertThrows(IllegalArgumentException.class, () -> mEditor.replaceGeometry(triangle));
      assertEquals("0,0 100,0", sketch());

      // a rectangle sketch edits a polygon; a new start drops the history of the sketch before
      mEditor.start(triangle, SketchCreationMode.RECTANGLE);
      assertEquals("0,0 100,0 100,100", sketch());
      assertFalse(mEditor.canRedo());
      // Clearing is an edit as well, and it drops the selection.
      mEditor.clearGeometry();
      assertEquals("", sketch());
      assertNull(mEditor.getSelectedVertex());
      mEditor.undo();
      assertEquals("0,0 100,0 100,100", sketch());
    });
  }

  @Test
  void firesOneEventPerChange() throws Exception {
    startEditing(SketchCreationMode.MULTIPOINT);
    FxThread.run(() -> {
      List<SketchGeometryChangedEvent> geometryEvents = new ArrayList<>();
      List<SketchVertex> selections = new ArrayList<>();
      SketchGeometryChangedListener geometryListener = geometryEvents::add;
      SelectedVertexChangedListener selectionListener = e -> selections.add(e.getSelectedVertex());
      mEditor.addGeometryChangedListener(geometryListener);
      mEditor.addSelectedVertexChangedListener(selectionListener);

      click(0, 0);
      // One click gives one geometry event and one selection event, both for the new point.
      assertEquals(1, geometryEvents.size());
      assertSame(mEditor, geometryEvents.get(0).getSource());
      assertEquals(1, selections.size());
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0));
      // Selecting the vertex that is already selected fires no event.
      assertEquals(1, selections.size());
      mEditor.insertVertexAfterSelectedVertex(new Point(100, 100));
      assertEquals(2, geometryEvents.size());
      assertEquals(2, selections.size());
      // The inserted point, at index 1, becomes the selection.
      assertEquals(1, selections.get(1).getPointIndex());
      mEditor.moveSelectedVertex(new Point(200, 200));
      assertEquals(3, geometryEvents.size());
      // A move keeps the selection, so it fires only a geometry event.
      assertEquals(2, selections.size());
      mEditor.undo();
      mEditor.undo();
      // the selected vertex is gone with the undone insertion
      assertEquals(5, geometryEvents.size());
      assertEquals(3, selections.size());
      assertNull(selections.get(2));

      // Both calls return true for registered listeners. After the removals, the redo and the new
      // selection reach neither list.
      assertTrue(mEditor.removeGeometryChangedListener(geometryListener));
      assertTrue(mEditor.removeSelectedVertexChangedListener(selectionListener));
      mEditor.redo();
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 1));
      assertEquals(5, geometryEvents.size());
      assertEquals(3, selections.size());
    });
  }

  private static MapView newMapView() {
    MapView mapView = new MapView();
    mapView.setViewpoint(new Viewpoint(new Point(0, 0), ONE_UNIT_PER_DIP));
    return mapView;
  }

  /**
   * A map view with a loaded map and a started sketch editor.
   */
  private void startEditing(SketchCreationMode mode) throws Exception {
    ArcGISMap map = new ArcGISMap();
    FxThread.run(() -> {
      mMapView = newMapView();
      mMapView.setMap(map);
    });
    // Waits for the load before starting, because start throws on a view whose map hasn't loaded.
    loadMap(map);
    FxThread.run(() -> {
      mEditor = new SketchEditor();
      mMapView.setSketchEditor(mEditor);
      mEditor.start(mode);
    });
  }

  private static void loadMap(ArcGISMap map) throws Exception {
    CompletableFuture<LoadStatus> loaded = new CompletableFuture<>();
    map.addDoneLoadingListener(() -> loaded.complete(map.getLoadStatus()));
    map.loadAsync();
    assertEquals(LoadStatus.LOADED, loaded.get(10, TimeUnit.SECONDS));
  }

  /**
   * Restarts the sketch in a mode and clicks at map points 0,0 100,0 100,-100 (the view has padding 10 left, 5 top).
   *
   * @return the sketch and its validity after each click
   */
  private List<String> clicks(SketchCreationMode mode) {
    // The stop and start clear the previous mode's sketch and history, so each list starts from an
    // empty geometry.
    mEditor.stop();
    mEditor.start(mode);
    assertFalse(mEditor.isSketchValid());
    List<String> states = new ArrayList<>();
    // Screen points 10,5, then 110,5, then 110,105. With the padding offset these are map 0,0,
    // 100,0 and 100,-100.
    for (double[] point : new double[][] { { 10, 5 }, { 110, 5 }, { 110, 105 } }) {
      click(point[0], point[1]);
      // Validity is appended as " valid", so a missing suffix means the sketch is invalid.
      states.add(sketch() + (mEditor.isSketchValid() ? " valid" : ""));
    }
    return states;
  }

  /**
   * @return the sketch's points as "x,y" separated by spaces, its parts by " | "
   */
  private String sketch() {
    Geometry geometry = mEditor.getGeometry();
    List<Iterable<Point>> parts = new ArrayList<>();
    // A polyline or polygon gives its parts, and a multipoint gives one part of all its points. A
    // non-empty point gives a part of itself, and an empty geometry gives no parts and so an empty
    // string.
    if (geometry instanceof Multipart) {
      ((Multipart) geometry).getParts().forEach(part -> parts.add(part.getPoints()));
    } else if (geometry instanceof Multipoint) {
      parts.add(((Multipoint) geometry).getPoints());
    } else if (!geometry.isEmpty()) {
      parts.add(List.of((Point) geometry));
    }
    StringJoiner text = new StringJoiner(" | ");
    for (Iterable<Point> part : parts) {
      StringJoiner points = new StringJoiner(" ");
      // Rounded to whole units, so small conversion errors don't show: 99.9999 gives 100.
      part.forEach(point -> points.add(Math.round(point.getX()) + "," + Math.round(point.getY())));
      text.add(points.toString());
    }
    return text.toString();
  }

  private void click(double x, double y) {
    // Press, release and click at one spot with stillSincePress true, the sequence JavaFX sends
    // for a click without movement.
    mouse(MouseEvent.MOUSE_PRESSED, x, y, MouseButton.PRIMARY, true);
    mouse(MouseEvent.MOUSE_RELEASED, x, y, MouseButton.PRIMARY, true);
    mouse(MouseEvent.MOUSE_CLICKED, x, y, MouseButton.PRIMARY, true);
  }

  private void drag(double fromX, double fromY, double toX, double toY) {
    mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY, MouseButton.PRIMARY, false);
    // A midway drag event comes before the final one, so the drag moves in two steps.
    // stillSincePress is false throughout.
    mouse(MouseEvent.MOUSE_DRAGGED, (fromX + toX) / 2, (fromY + toY) / 2, MouseButton.PRIMARY, false);
    mouse(MouseEvent.MOUSE_DRAGGED, toX, toY, MouseButton.PRIMARY, false);
    mouse(MouseEvent.MOUSE_RELEASED, toX, toY, MouseButton.PRIMARY, false);
  }

  private void mouse(EventType<MouseEvent> type, double x, double y, MouseButton button, boolean stillSincePress) {
    // The primary button is reported down for press and drag events and up for release and click
    // events.
    boolean primaryDown = type == MouseEvent.MOUSE_PRESSED || type == MouseEvent.MOUSE_DRAGGED;
    // Fired at the view itself, with scene and screen positions equal to the local ones and a
    // click count of 1.
    Event.fireEvent(mMapView, new MouseEvent(type, x, y, x, y, button, 1, false, false, false, false,
        primaryDown, false, false, false, false, stillSincePress, null));
  }

  @Test
  void editorMovedToAnotherViewStartsThere() throws Exception {
    ArcGISMap map = new ArcGISMap();
    loadMap(map);
    FxThread.run(() -> {
      // A view with no map, used only to hold the editor for a while.
      MapView first = new MapView();
      mMapView = new MapView();
      mMapView.setMap(map);
      SketchEditor editor = new SketchEditor();
      first.setSketchEditor(editor);
      // Takes the editor off the first view and disposes that view, after which the editor starts
      // on the second view, which has the loaded map.
      first.setSketchEditor(null);
      first.dispose();
      mMapView.setSketchEditor(editor);
      editor.start(SketchCreationMode.POLYGON);
      assertTrue(editor.isStarted());
    });
  }
}
