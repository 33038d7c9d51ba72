/*
 * Checks that a popup's list of loadables follows the element-added and element-removed callbacks
 * of its core requestables array. It reads the private fields by reflection. It fires each
 * callback through EngineCallback.fireAfterGc with index 0 and the handle of a core element made
 * from one portal, then compares the list after each callback.
 */
package com.esri.arcgisruntime.mapping.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.portal.Portal;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A popup mirrors the requestables its core popup adds and removes.
 */
class PopupTest {

  @Test
  void popupMirrorsItsRequestablesAfterAGarbageCollection() throws Exception {
    Popup popup = new Popup(new Graphic());
    Field requestables = Popup.class.getDeclaredField("mRequestables");
    Field loadables = Popup.class.getDeclaredField("mRequestLoadable");
    requestables.setAccessible(true);
    loadables.setAccessible(true);
    // The core array the popup listens to; the callbacks are fired on it directly.
    CoreArrayObservable core = (CoreArrayObservable) requestables.get(popup);
    Portal portal = new Portal("https://example.com/portal");
    // Two separate core elements made from the same portal core. The test expects each of them to
    // resolve to an element equal to portal.
    CoreElement added = CoreElement.fromPortal(portal.getInternal());
    CoreElement removed = CoreElement.fromPortal(portal.getInternal());

    EngineCallback.fireAfterGc(core, "onElementAdded", 0L, added.getHandle());
    assertEquals(List.of(portal), loadables.get(popup));
    EngineCallback.fireAfterGc(core, "onElementRemoved", 0L, removed.getHandle());
    // Removing through a different element made from the same portal is expected to empty the
    // list.
    assertEquals(List.of(), loadables.get(popup));
    Reference.reachabilityFence(added); // a collected element would dispose its handle
    Reference.reachabilityFence(removed);
  }
}
