/*
 * Gives a geo view one callback per JavaFX input event, each a default method keyed to one event
 * kind, so an implementation can override any subset and leave the rest inert. All events arrive
 * between onAdded and onRemoved, which bracket the listener's time on a view and are the place to
 * set up and release any state the other callbacks share. Only onMousePressed has behaviour of its
 * own, so a subclass that overrides it takes over focus handling and thereby decides whether
 * onKeyPressed, onKeyReleased and onKeyTyped will ever fire.
 */
package com.esri.arcgisruntime.mapping.view;

import javafx.scene.Node;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.SwipeEvent;
import javafx.scene.input.TouchEvent;
import javafx.scene.input.ZoomEvent;

/**
 * Receives the input events of a {@link GeoView}. Set it with
 * {@link GeoView#setInteractionListener(InteractionListener)}; the view then hands every mouse, key, touch and gesture
 * event to the matching method. Each method except onMousePressed, which requests focus, does nothing by default, so an
 * implementation overrides only the events it handles.
 */
public interface InteractionListener {

  /**
   * Called when the listener is set on a view.
   */
  default void onAdded() {
  }

  /**
   * Called when the listener is replaced on its view, or the view is disposed.
   */
  default void onRemoved() {
  }

  /**
   * Called when a mouse button is pressed. By default it gives the view the keyboard focus, so the key events that
   * follow reach this listener.
   *
   * @param e the event
   */
  default void onMousePressed(MouseEvent e) {
    // The pattern match binds node only when the source really is a Node; a null source or any
    // other source type makes the test false, so the method quietly does nothing instead of
    // throwing. An override that does not call InteractionListener.super.onMousePressed(e) loses
    // this focus request, and key callbacks then only fire if the view gained focus some other
    // way.
    if (e.getSource() instanceof Node node) {
      // Focus goes to the event's source, the node whose handler is dispatching the event, not to
      // its target, which can be a child node under the pointer; this keeps focus on the view
      // itself however deeply the click landed.
      node.requestFocus();
    }
  }

  /**
   * Called when a mouse button is clicked.
   *
   * @param e the event
   */
  default void onMouseClicked(MouseEvent e) {
  }

  /**
   * Called when the mouse is dragged.
   *
   * @param e the event
   */
  default void onMouseDragged(MouseEvent e) {
  }

  /**
   * Called when a mouse button is released.
   *
   * @param e the event
   */
  default void onMouseReleased(MouseEvent e) {
  }

  /**
   * Called when the mouse moves with no button down.
   *
   * @param e the event
   */
  default void onMouseMoved(MouseEvent e) {
  }

  /**
   * Called when the mouse enters the view.
   *
   * @param e the event
   */
  default void onMouseEntered(MouseEvent e) {
  }

  /**
   * Called when the mouse leaves the view.
   *
   * @param e the event
   */
  default void onMouseExited(MouseEvent e) {
  }

  /**
   * Called when a key is pressed.
   *
   * @param e the event
   */
  default void onKeyPressed(KeyEvent e) {
  }

  /**
   * Called when a key is released.
   *
   * @param e the event
   */
  default void onKeyReleased(KeyEvent e) {
  }

  /**
   * Called when a key is typed.
   *
   * @param e the event
   */
  default void onKeyTyped(KeyEvent e) {
  }

  /**
   * Called when a touch point moves.
   *
   * @param e the event
   */
  default void onTouchMoved(TouchEvent e) {
  }

  /**
   * Called when a touch point is pressed.
   *
   * @param e the event
   */
  default void onTouchPressed(TouchEvent e) {
  }

  /**
   * Called when a touch point is released.
   *
   * @param e the event
   */
  default void onTouchReleased(TouchEvent e) {
  }

  /**
   * Called when a touch point stays still.
   *
   * @param e the event
   */
  default void onTouchStationary(TouchEvent e) {
  }

  /**
   * Called on a downward swipe.
   *
   * @param e the event
   */
  default void onSwipeDown(SwipeEvent e) {
  }

  /**
   * Called on a leftward swipe.
   *
   * @param e the event
   */
  default void onSwipeLeft(SwipeEvent e) {
  }

  /**
   * Called on a rightward swipe.
   *
   * @param e the event
   */
  default void onSwipeRight(SwipeEvent e) {
  }

  /**
   * Called on an upward swipe.
   *
   * @param e the event
   */
  default void onSwipeUp(SwipeEvent e) {
  }

  /**
   * Called while a zoom gesture goes on.
   *
   * @param e the event
   */
  default void onZoom(ZoomEvent e) {
  }

  /**
   * Called when a zoom gesture starts.
   *
   * @param e the event
   */
  default void onZoomStarted(ZoomEvent e) {
  }

  /**
   * Called when a zoom gesture ends.
   *
   * @param e the event
   */
  default void onZoomFinished(ZoomEvent e) {
  }

  /**
   * Called while a rotate gesture goes on.
   *
   * @param e the event
   */
  default void onRotate(RotateEvent e) {
  }

  /**
   * Called when a rotate gesture starts.
   *
   * @param e the event
   */
  default void onRotationStarted(RotateEvent e) {
  }

  /**
   * Called when a rotate gesture ends.
   *
   * @param e the event
   */
  default void onRotationFinished(RotateEvent e) {
  }

  /**
   * Called on a scroll, by mouse wheel or gesture.
   *
   * @param e the event
   */
  default void onScroll(ScrollEvent e) {
  }

  /**
   * Called when a scroll gesture starts.
   *
   * @param e the event
   */
  default void onScrollStarted(ScrollEvent e) {
  }

  /**
   * Called when a scroll gesture ends.
   *
   * @param e the event
   */
  default void onScrollFinished(ScrollEvent e) {
  }
}
