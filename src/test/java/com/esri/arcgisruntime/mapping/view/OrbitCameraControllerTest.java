/*
 * Checks that a location orbit camera controller and a geoelement orbit camera controller each
 * pass pitch, distance and heading offset changes to the listener of that kind, with the
 * controller as the event source. The changes are reported by invoking each core controller's
 * private callback by reflection. This happens after a gc, so callbacks held only weakly would
 * already be gone. Removing the distance listener then stops its calls.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * An orbit camera controller passes the engine's camera changes to the listeners of each kind. The engine stand-in
 * moves no camera, so the test reports the changes the way the engine does, through the core controller's callbacks.
 */
class OrbitCameraControllerTest {

  @Test
  void engineCameraChangesReachTheirListeners() throws Exception {
    Point target = new Point(10, 20, SpatialReferences.getWgs84());
    OrbitLocationCameraController location = new OrbitLocationCameraController(target, 1000);
    OrbitGeoElementCameraController geoElement = new OrbitGeoElementCameraController(new Graphic(target), 1000);
    // A plain ArrayList, since the callbacks run on the test thread inside report.
    List<String> heard = new ArrayList<>();
    CameraDistanceChangedListener<OrbitLocationCameraController> distance =
        e -> heard.add("distance " + (e.getSource() == location));
    location.addCameraDistanceChangedListener(distance);
    location.addCameraHeadingOffsetChangedListener(e -> heard.add("heading " + (e.getSource() == location)));
    location.addCameraPitchOffsetChangedListener(e -> heard.add("pitch " + (e.getSource() == location)));
    geoElement.addCameraDistanceChangedListener(e -> heard.add("distance " + (e.getSource() == geoElement)));
    geoElement.addCameraHeadingOffsetChangedListener(e -> heard.add("heading " + (e.getSource() == geoElement)));
    geoElement.addCameraPitchOffsetChangedListener(e -> heard.add("pitch " + (e.getSource() == geoElement)));
    // the engine holds its callbacks weakly
    System.gc();

    // The same three callbacks for each controller, in an order that differs from the registration
    // order, so the expected list shows that each one reached the listener of its own kind.
    for (Object core : List.of(location.getInternal(), geoElement.getInternal())) {
      report(core, "onCameraPitchOffsetChanged");
      report(core, "onCameraDistanceChanged");
      report(core, "onCameraHeadingOffsetChanged");
    }
    assertEquals(List.of("pitch true", "distance true", "heading true", "pitch true", "distance true", "heading true"),
        heard);

    assertTrue(location.removeCameraDistanceChangedListener(distance));
    report(location.getInternal(), "onCameraDistanceChanged");
    // Still six: the removed listener got nothing.
    assertEquals(6, heard.size());
  }

  private static void report(Object coreController, String callback) throws ReflectiveOperationException {
    // getDeclaredMethod finds a method with no parameters declared on the core controller's own
    // runtime class, not on a superclass.
    Method method = coreController.getClass().getDeclaredMethod(callback);
    method.setAccessible(true);
    method.invoke(coreController);
  }
}
