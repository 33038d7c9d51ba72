/*
 * Maps each relationship direction to the lowercase word the portal expects and returns it from
 * toString, so a constant can be put into a request as is.
 */
package com.esri.arcgisruntime.portal;

/**
 * The direction of a relationship between portal items, relative to the item whose related items are fetched.
 */
public enum PortalItemRelationshipDirection {

  /**
   * Items related from the given item (it is the origin of the relationship).
   */
  FORWARD("forward"),

  /**
   * Items related to the given item (it is the destination of the relationship).
   */
  REVERSE("reverse");

  /**
   * The request value, which differs from name(): FORWARD.name() gives "FORWARD", while toString()
   * gives "forward".
   */
  private final String mDirection;

  PortalItemRelationshipDirection(String direction) {
    mDirection = direction;
  }

  /**
   * Returns the portal's spelling of the direction, as sent in a related items request.
   *
   * @return the portal's spelling of the direction
   */
  @Override
  public String toString() {
    // Overrides Enum.toString, so string concatenation and String.valueOf give the portal
    // spelling. valueOf(String) still expects the constant name, such as "REVERSE", not "reverse".
    return mDirection;
  }
}
