/*
 * Drives KML classes directly. For a tour controller, it calls the core callbacks by reflection
 * and records what the Java listeners hear. For polygon styles, it converts ARGB ints to JavaFX
 * colors, both before and after the color property exists. For a document, it fires a
 * refresh-completed event for a node and checks that the child list is rebuilt.
 */
package com.esri.arcgisruntime.ogc.kml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.ogc.kml.KmlTourControllerImpl;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

/**
 * A tour controller passes the engine's position and duration reports to its listeners; KML styles take colors as
 * ARGB ints; a node that the engine reports refreshed updates itself.
 */
class KmlTest {

  @Test
  void tourControllerReportsPositionAndDuration() throws Exception {
    KmlTourController controller = new KmlTourController();
    List<String> heard = new CopyOnWriteArrayList<>();
    // Each entry ends with whether the event's source is the controller itself, hence the "true"
    // in the expected strings.
    KmlTourCurrentPositionChangedListener position = e -> heard.add(
        "position " + e.getCurrentPosition() + (e.getSource() == controller));
    KmlTourTotalDurationChangedListener duration = e -> heard.add(
        "duration " + e.getTotalDuration() + (e.getSource() == controller));
    controller.addCurrentPositionChangedListener(position);
    controller.addTotalDurationChangedListener(duration);

    // the engine reports through the core controller's callbacks
    Field impl = KmlTourController.class.getDeclaredField("mKmlTourControllerImpl");
    impl.setAccessible(true);
    Object core = ((KmlTourControllerImpl) impl.get(controller)).getInternal();
    Method positionChanged = core.getClass().getDeclaredMethod("onCurrentPositionChanged", double.class);
    Method durationChanged = core.getClass().getDeclaredMethod("onTotalDurationChanged", double.class);
    positionChanged.setAccessible(true);
    durationChanged.setAccessible(true);

    // Duration is fired before position, and that order is the order expected in heard.
    durationChanged.invoke(core, 90.0);
    positionChanged.invoke(core, 12.5);
    // The first removal returns true, and the second returns false because the listener is already
    // gone.
    assertTrue(controller.removeCurrentPositionChangedListener(position));
    assertFalse(controller.removeCurrentPositionChangedListener(position));
    // Fired after removal, 13.0 must not appear in heard.
    positionChanged.invoke(core, 13.0);
    assertEquals(List.of("duration 90.0true", "position 12.5true"), heard);
  }

  @Test
  void stylesTakeArgbColors() {
    // 0x80FF2010 splits as alpha 0x80 = 128, red 0xFF, green 0x20, blue 0x10; the expected opacity
    // is therefore 128/255.
    KmlPolygonStyle polygon = new KmlPolygonStyle(0x80FF2010);
    assertEquals(Color.rgb(0xFF, 0x20, 0x10, 128 / 255.0), polygon.getColor());
    // once the color property is in use, an ARGB color goes through it
    polygon.colorProperty();
    polygon.setColor(0xFF0000FF);
    // 0xFF0000FF is opaque with red 0, green 0 and blue 0xFF, which equals Color.BLUE.
    assertEquals(Color.BLUE, polygon.colorProperty().get());
  }

  @Test
  void aNodeRefreshedWithNoRefreshListenerTakesItsNewChildren() throws Exception {
    KmlDocument document = new KmlDocument();
    KmlDataset dataset = new KmlDataset(document);
    List<KmlNode> before = document.getChildNodes();

    // the engine reports the refreshed node through a handle of its own
    CoreKMLNode refreshed = CoreElement.fromKMLNode(document.getInternal()).getValueAsKMLNode();
    EngineCallback.fireAfterGc(dataset.getInternal(), "onKMLNodeRefreshStatusChanged", refreshed.getHandle(),
        CoreKMLRefreshStatus.COMPLETED.getValue());
    // A different list instance shows that the document re-read its children after the refresh.
    assertNotSame(before, document.getChildNodes());
    // Keeps refreshed reachable up to here, so its handle is not released before the callback has
    // used it.
    Reference.reachabilityFence(refreshed);
  }
}
