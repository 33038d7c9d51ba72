package com.esri.arcgisruntime.internal.util;

import javafx.animation.FadeTransition;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.util.Duration;

/**
 * Utility for common JavaFX animations.
 */
public final class AnimationUtil {
  /**
   * Fades the visibility of an object in.
   *
   * @param node     the object to show
   * @param duration the duration of the fading animation
   */
  public static void appear(Node node, Duration duration) {
    node.setVisible(true);
    // The node is made visible first so the fade can be seen; the fade always starts from 0 and
    // its end opacity is capped at 1.
    fade(node, duration, 0, Math.min(1, node.getOpacity()), true);
  }

  /**
   * Fades the visibility of an object out.
   *
   * @param node     the object to hide
   * @param duration the duration of the fading animation
   */
  public static void disappear(Node node, Duration duration) {
    // Example: a node at 0.8 fades from 0.8 to 0, then ends invisible with opacity reset to 0.8,
    // so a later appear fades from 0 to 0.8.
    fade(node, duration, node.getOpacity(), 0, false);
  }

  /**
   * Animates the visibility and the transparency of an object.
   *
   * @param node         the object to fade
   * @param duration     the duration of the fading animation
   * @param startOpacity the beginning transparency level of the object
   * @param endOpacity   the ending transparency level of the object
   * @param visible      The visibility of the object at the end of the fade animation
   */
  public static void fade(Node node, Duration duration, double startOpacity, double endOpacity, boolean visible) {
    // Captured before any animation so onFinished can restore it.
    final double originalOpacity = node.getOpacity();

    if (duration.lessThanOrEqualTo(Duration.seconds(0))) {
      // When the duration of the animation is not reasonable, bail.
      node.setVisible(visible);
      return;
    } else if (node.opacityProperty().isBound()) {
      // don't animate if it could interfere with anything else bound to or using this property
      node.setVisible(visible);
      // Visibility is already applied when this throws, so the node still ends in the requested
      // state, just without a fade.
      throw new RuntimeException(
          "Callout animation was not applied because opacity property is bounded.");
    }

    FadeTransition fadeIn = new FadeTransition(duration, node);
    fadeIn.setOnFinished((ActionEvent event) -> {
      node.setVisible(visible);
      // set back original opacity value since animation may have changed this
      node.setOpacity(originalOpacity);
    });
    fadeIn.setFromValue(startOpacity);
    fadeIn.setToValue(endOpacity);
    fadeIn.play();
  }
}
