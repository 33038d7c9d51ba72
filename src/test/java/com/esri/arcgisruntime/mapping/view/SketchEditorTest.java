package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.ListSketchTool;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.geometry.Insets;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Sketching on a map view. The engine stand-in builds no geometry and converts no screen point, so the editing tests
 * start a multipoint sketch and put a tool over a plain point list in place of its tool (ListSketchTool), with map
 * and screen coordinates the same.
 */
@SuppressWarnings("removal")
class SketchEditorTest {

  private MapView mMapView;
  private SketchEditor mEditor;
  private ListSketchTool mTool;

  @BeforeAll
  static void startToolkit() {
    try {
      Platform.startup(() -> { });
    } catch (IllegalStateException alreadyStarted) {
      // another test started the toolkit
    }
    Platform.setImplicitExit(false);
  }

  @AfterEach
  void disposeMapView() throws Exception {
    onFx(() -> {
      if (mMapView != null) {
        mMapView.dispose();
      }
    });
  }

  @Test
  void startsOnlyOnLoadedMapAndStops() throws Exception {
    ArcGISMap map = new ArcGISMap();
    onFx(() -> {
      assertThrows(IllegalStateException.class, () -> new SketchEditor().start(SketchCreationMode.POLYGON));
      mMapView = new MapView();
      mMapView.setMap(map);
      mEditor = new SketchEditor();
      mMapView.setSketchEditor(mEditor);
      assertSame(mEditor, mMapView.getSketchEditor());
      assertThrows(IllegalStateException.class, () -> mEditor.start(SketchCreationMode.MULTIPOINT));
      assertFalse(mEditor.isStarted());
    });
    loadMap(map);
    onFx(() -> {
      mEditor.start(SketchCreationMode.MULTIPOINT);
      assertTrue(mEditor.isStarted());
      assertEquals(SketchCreationMode.MULTIPOINT, mEditor.getSketchCreationMode());
      mEditor.stop();
      assertFalse(mEditor.isStarted());
      assertNull(mEditor.getSketchCreationMode());
      assertFalse(mEditor.canUndo());

      // another sketch editor on the view stops the first
      mEditor.start(SketchCreationMode.MULTIPOINT);
      SketchEditor next = new SketchEditor();
      mMapView.setSketchEditor(next);
      assertFalse(mEditor.isStarted());
      next.start(SketchCreationMode.MULTIPOINT);
      assertTrue(next.isStarted());
    });
  }

  @Test
  void clickOnViewAddsVertexAfterSelectedOne() throws Exception {
    startEditing();
    onFx(() -> {
      mMapView.setPadding(new Insets(5, 0, 0, 10));
      click(110, 55);
      click(130, 75);
      assertEquals("100,50 120,70", mTool.describe());
      assertEquals(1, mEditor.getSelectedVertex().getPointIndex());
    });
  }

  @Test
  void dragMovesVertexWithoutPanningMap() throws Exception {
    startEditing();
    onFx(() -> {
      List<MouseEvent> reachedMap = new ArrayList<>();
      mMapView.addEventHandler(MouseEvent.MOUSE_DRAGGED, reachedMap::add);
      click(100, 50);
      drag(102, 52, 130, 70);
      assertEquals("130,70", mTool.describe());
      assertTrue(reachedMap.isEmpty());
      // the drag is one edit
      mEditor.undo();
      assertEquals("100,50", mTool.describe());

      // a drag away from the sketch pans the map
      drag(300, 300, 320, 320);
      assertEquals(2, reachedMap.size());
      assertEquals("100,50", mTool.describe());
    });
  }

  @Test
  void editConfigurationLimitsClicksAndDrags() throws Exception {
    SketchEditConfiguration configuration = new SketchEditConfiguration();
    startEditing(configuration);
    onFx(() -> {
      click(100, 100);
      click(200, 200);
      configuration.setRequireSelectionBeforeDrag(true);
      drag(100, 100, 150, 150);
      assertEquals("100,100 200,200", mTool.describe());
      // a click on a vertex selects it, then it can be dragged
      click(100, 100);
      assertEquals("100,100 200,200", mTool.describe());
      drag(100, 100, 150, 150);
      assertEquals("150,150 200,200", mTool.describe());
    });
  }

  @Test
  void insertsMovesAndRemovesSelectedVertex() throws Exception {
    startEditing();
    onFx(() -> {
      assertFalse(mEditor.insertVertexAfterSelectedVertex(new Point(9, 9)));
      click(0, 0);
      click(200, 200);
      assertTrue(mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0)));
      assertTrue(mEditor.insertVertexAfterSelectedVertex(new Point(100, 100)));
      assertEquals("0,0 100,100 200,200", mTool.describe());
      assertEquals(1, mEditor.getSelectedVertex().getPointIndex());

      assertTrue(mEditor.moveSelectedVertex(new Point(50, 50)));
      assertEquals("0,0 50,50 200,200", mTool.describe());
      assertEquals(1, mEditor.getSelectedVertex().getPointIndex());

      // the vertex before the removed one is selected
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 2));
      assertTrue(mEditor.removeSelectedVertex());
      assertEquals("0,0 50,50", mTool.describe());
      assertEquals(1, mEditor.getSelectedVertex().getPointIndex());
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0));
      assertTrue(mEditor.removeSelectedVertex());
      assertEquals(0, mEditor.getSelectedVertex().getPointIndex());
      // removing the last vertex leaves nothing selected
      assertTrue(mEditor.removeSelectedVertex());
      assertEquals("", mTool.describe());
      assertNull(mEditor.getSelectedVertex());
      assertFalse(mEditor.removeSelectedVertex());
      assertFalse(mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0)));
    });
  }

  @Test
  void undoAndRedoStepThroughEdits() throws Exception {
    startEditing();
    onFx(() -> {
      click(0, 0);
      click(100, 100);
      click(200, 200);
      mEditor.undo();
      assertEquals("0,0 100,100", mTool.describe());
      mEditor.undo();
      mEditor.undo();
      assertEquals("", mTool.describe());
      assertFalse(mEditor.canUndo());
      mEditor.undo();
      assertEquals("", mTool.describe());

      mEditor.redo();
      mEditor.redo();
      assertEquals("0,0 100,100", mTool.describe());
      mEditor.redo();
      mEditor.redo();
      assertEquals("0,0 100,100 200,200", mTool.describe());
      assertFalse(mEditor.canRedo());

      // a new edit drops what was undone
      mEditor.undo();
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0));
      mEditor.moveSelectedVertex(new Point(70, 70));
      assertFalse(mEditor.canRedo());
      mEditor.undo();
      assertEquals("0,0 100,100", mTool.describe());
    });
  }

  @Test
  void clearedGeometryCanBeRestored() throws Exception {
    startEditing();
    onFx(() -> {
      click(0, 0);
      click(100, 100);
      mEditor.clearGeometry();
      assertEquals("", mTool.describe());
      assertNull(mEditor.getSelectedVertex());
      mEditor.undo();
      assertEquals("0,0 100,100", mTool.describe());
      // a geometry of another type than the sketch's is refused
      assertThrows(IllegalArgumentException.class, () -> mEditor.replaceGeometry(new Point(4, 4)));
      assertEquals("0,0 100,100", mTool.describe());
    });
  }

  @Test
  void firesOneEventPerChange() throws Exception {
    startEditing();
    onFx(() -> {
      List<SketchGeometryChangedEvent> geometryEvents = new ArrayList<>();
      List<SketchVertex> selections = new ArrayList<>();
      SketchGeometryChangedListener geometryListener = geometryEvents::add;
      SelectedVertexChangedListener selectionListener = e -> selections.add(e.getSelectedVertex());
      mEditor.addGeometryChangedListener(geometryListener);
      mEditor.addSelectedVertexChangedListener(selectionListener);

      click(0, 0);
      assertEquals(1, geometryEvents.size());
      assertSame(mEditor, geometryEvents.get(0).getSource());
      assertEquals(1, selections.size());
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 0));
      assertEquals(1, selections.size());
      mEditor.insertVertexAfterSelectedVertex(new Point(100, 100));
      assertEquals(2, geometryEvents.size());
      assertEquals(2, selections.size());
      assertEquals(1, selections.get(1).getPointIndex());
      mEditor.moveSelectedVertex(new Point(200, 200));
      assertEquals(3, geometryEvents.size());
      assertEquals(2, selections.size());
      mEditor.undo();
      mEditor.undo();
      // the selected vertex is gone with the undone insertion
      assertEquals(5, geometryEvents.size());
      assertEquals(3, selections.size());
      assertNull(selections.get(2));

      assertTrue(mEditor.removeGeometryChangedListener(geometryListener));
      assertTrue(mEditor.removeSelectedVertexChangedListener(selectionListener));
      mEditor.redo();
      mEditor.setSelectedVertex(SketchVertex.createVertex(0, 1));
      assertEquals(5, geometryEvents.size());
      assertEquals(3, selections.size());
    });
  }

  @Test
  void refusesGeometriesThatDoNotFitTheMode() {
    SketchEditor editor = new SketchEditor();
    assertThrows(IllegalStateException.class, () -> editor.replaceGeometry(new Point(1, 1)));
    assertThrows(IllegalArgumentException.class, () -> editor.start(new Point(1, 1), SketchCreationMode.POLYLINE));
    assertThrows(IllegalStateException.class, () -> editor.start(new Envelope(new Point(0, 0), new Point(1, 1))));
    assertFalse(editor.isStarted());
    assertFalse(editor.isSketchValid());
  }

  /**
   * A map view with a loaded map and a started sketch editor whose tool keeps its points in a list.
   */
  private void startEditing() throws Exception {
    startEditing(new SketchEditConfiguration());
  }

  private void startEditing(SketchEditConfiguration configuration) throws Exception {
    ArcGISMap map = new ArcGISMap();
    onFx(() -> {
      mMapView = new MapView();
      mMapView.setMap(map);
    });
    loadMap(map);
    onFx(() -> {
      mEditor = new SketchEditor();
      mMapView.setSketchEditor(mEditor);
      mEditor.start(SketchCreationMode.MULTIPOINT, configuration);
      mTool = ListSketchTool.install(mEditor, mMapView);
    });
  }

  private static void loadMap(ArcGISMap map) throws Exception {
    CompletableFuture<LoadStatus> loaded = new CompletableFuture<>();
    map.addDoneLoadingListener(() -> loaded.complete(map.getLoadStatus()));
    map.loadAsync();
    assertEquals(LoadStatus.LOADED, loaded.get(10, TimeUnit.SECONDS));
  }

  private void click(double x, double y) {
    mouse(MouseEvent.MOUSE_PRESSED, x, y, true);
    mouse(MouseEvent.MOUSE_RELEASED, x, y, true);
    mouse(MouseEvent.MOUSE_CLICKED, x, y, true);
  }

  private void drag(double fromX, double fromY, double toX, double toY) {
    mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY, false);
    mouse(MouseEvent.MOUSE_DRAGGED, (fromX + toX) / 2, (fromY + toY) / 2, false);
    mouse(MouseEvent.MOUSE_DRAGGED, toX, toY, false);
    mouse(MouseEvent.MOUSE_RELEASED, toX, toY, false);
  }

  private void mouse(EventType<MouseEvent> type, double x, double y, boolean stillSincePress) {
    boolean primaryDown = type == MouseEvent.MOUSE_PRESSED || type == MouseEvent.MOUSE_DRAGGED;
    Event.fireEvent(mMapView, new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1, false, false, false, false,
        primaryDown, false, false, false, false, stillSincePress, null));
  }

  private interface FxBody {
    void run() throws Exception;
  }

  /**
   * Runs the body on the JavaFX application thread and waits for it, passing on its failure.
   */
  private static void onFx(FxBody body) throws Exception {
    CompletableFuture<Void> done = new CompletableFuture<>();
    Platform.runLater(() -> {
      try {
        body.run();
        done.complete(null);
      } catch (Throwable t) {
        done.completeExceptionally(t);
      }
    });
    try {
      done.get(30, TimeUnit.SECONDS);
    } catch (java.util.concurrent.ExecutionException e) {
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw (Exception) e.getCause();
    }
  }
}
