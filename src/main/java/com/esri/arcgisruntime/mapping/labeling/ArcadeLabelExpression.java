package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A LabelExpression implementation for Arcade expressions.
 */
public final class ArcadeLabelExpression extends LabelExpression {

  /**
   * Same core object the base class holds, kept with its narrower type so getInternal can return
   * it without a cast.
   */
  private final CoreArcadeLabelExpression mCoreArcadeLabelExpression;

  /**
   * Private constructor for creating from a core object.
   */
  private ArcadeLabelExpression(CoreArcadeLabelExpression coreArcadeLabelExpression) {
    super(coreArcadeLabelExpression);
    mCoreArcadeLabelExpression = coreArcadeLabelExpression;
  }

  /**
   * Creates an ArcadeLabelExpression object.
   */
  public ArcadeLabelExpression() {
    // Cores are built in static helpers because the call to this(...) must come first, so argument
    // checks have to run inside its argument.
    this(createCore());
  }

  /**
   * Creates a new core instance.
   */
  private static CoreArcadeLabelExpression createCore() {
    return new CoreArcadeLabelExpression();
  }

  /**
   * Creates an ArcadeLabelExpression object from the input ArcadeExpression object.
   */
  public ArcadeLabelExpression(ArcadeExpression arcadeExpression) {
    this(createCore(arcadeExpression));
  }

  /**
   * Creates a new core instance from the given ArcadeExpression.
   */
  private static CoreArcadeLabelExpression createCore(ArcadeExpression arcadeExpression) {
    Check.throwIfNull(arcadeExpression, "arcadeExpression");
    return new CoreArcadeLabelExpression(arcadeExpression.getInternal());
  }

  /**
   * Creates an ArcadeLabelExpression object from the input string.
   */
  public ArcadeLabelExpression(String arcadeString) {
    this(createCore(arcadeString));
  }

  /**
   * Creates a new core instance from the given string.
   */
  private static CoreArcadeLabelExpression createCore(String arcadeString) {
    Check.throwIfNull(arcadeString, "arcadeString");
    return new CoreArcadeLabelExpression(arcadeString);
  }

  /**
   * Gets the internal core object for this object.
   */
  @Override
  public CoreArcadeLabelExpression getInternal() {
    return mCoreArcadeLabelExpression;
  }

  /**
   * Creates an ArcadeLabelExpression object from internal core instance.
   */
  public static ArcadeLabelExpression createFromInternal(CoreArcadeLabelExpression coreArcadeLabelExpression) {
    // A null core gives null, not a wrapper; each call makes a new wrapper, so two calls on one
    // core return distinct objects.
    return (coreArcadeLabelExpression == null)
            ? null
            : new ArcadeLabelExpression(coreArcadeLabelExpression);
  }

}
