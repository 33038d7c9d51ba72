package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The type of a direction maneuver.
 */
public enum DirectionManeuverType {

  /**
   * An unknown maneuver.
   */
  UNKNOWN,

  /**
   * Arrive at a stop.
   */
  STOP,

  /**
   * Go straight.
   */
  STRAIGHT,

  /**
   * Bear left.
   */
  BEAR_LEFT,

  /**
   * Bear right.
   */
  BEAR_RIGHT,

  /**
   * Turn left.
   */
  TURN_LEFT,

  /**
   * Turn right.
   */
  TURN_RIGHT,

  /**
   * Make a sharp left turn.
   */
  SHARP_LEFT,

  /**
   * Make a sharp right turn.
   */
  SHARP_RIGHT,

  /**
   * Make a U-turn.
   */
  U_TURN,

  /**
   * Take a ferry.
   */
  FERRY,

  /**
   * Go through a roundabout.
   */
  ROUNDABOUT,

  /**
   * Merge onto a highway.
   */
  HIGHWAY_MERGE,

  /**
   * Exit a highway.
   */
  HIGHWAY_EXIT,

  /**
   * Change to another highway.
   */
  HIGHWAY_CHANGE,

  /**
   * Keep to the center at a fork.
   */
  FORK_CENTER,

  /**
   * Keep left at a fork.
   */
  FORK_LEFT,

  /**
   * Keep right at a fork.
   */
  FORK_RIGHT,

  /**
   * Depart from a stop.
   */
  DEPART,

  /**
   * A trip item.
   */
  TRIP_ITEM,

  /**
   * Leave the ferry.
   */
  END_OF_FERRY,

  /**
   * Take the ramp on the right.
   */
  RAMP_RIGHT,

  /**
   * Take the ramp on the left.
   */
  RAMP_LEFT,

  /**
   * Turn left, then right.
   */
  TURN_LEFT_RIGHT,

  /**
   * Turn right, then left.
   */
  TURN_RIGHT_LEFT,

  /**
   * Turn right, then right again.
   */
  TURN_RIGHT_RIGHT,

  /**
   * Turn left, then left again.
   */
  TURN_LEFT_LEFT,

  /**
   * Take a pedestrian ramp.
   */
  PEDESTRIAN_RAMP,

  /**
   * Take an elevator.
   */
  ELEVATOR,

  /**
   * Take an escalator.
   */
  ESCALATOR,

  /**
   * Take the stairs.
   */
  STAIRS,

  /**
   * Pass through a door.
   */
  DOOR_PASSAGE

}
