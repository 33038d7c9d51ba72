package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRepeatStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackAlignment;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextLayout;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;

/**
 * Maps each labeling enum between its internal Core form and its public form, one overload pair
 * per enum type. Mapping goes case by case rather than by constant name, because several Core
 * constants drop the underscores of their public twins (LABELPERPART and LABEL_PER_PART), so a
 * name-based lookup would fail for them. Each pair must stay an exact inverse: converting to
 * internal and back returns the starting constant.
 */
public final class CoreTypeConverterUtil {

  /**
   * Core to public for the multipart strategy. Every Core constant listed here must also appear in
   * convertToInternal, or a value read from the core could not be written back.
   */
  public static LabelMultipartStrategy convertToPublic(CoreLabelMultipartStrategy coreLabelMultipartStrategy) {

    LabelMultipartStrategy publicLabelMultipartStrategy;

    // Switching on a null enum throws NullPointerException before any case is tested, so a null
    // argument never reaches the default branch.
    switch (coreLabelMultipartStrategy) {
      case AUTOMATIC:
        publicLabelMultipartStrategy = LabelMultipartStrategy.AUTOMATIC;
        break;
      case LABELLARGEST:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_LARGEST;
        break;
      case LABELPERFEATURE:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_FEATURE;
        break;
      case LABELPERPART:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_PART;
        break;
      case LABELPERSEGMENT:
        publicLabelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_SEGMENT;
        break;
      // Reached only by a Core constant with no case above, for example one added to the Core enum
      // without a matching public constant. It fails loudly instead of returning a wrong strategy.
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelMultipartStrategy " +
                coreLabelMultipartStrategy + " to LabelMultipartStrategy not supported.");
    }
    return publicLabelMultipartStrategy;
  }

  /**
   * Public to Core; the inverse of the method above. LABEL_LARGEST maps to LABELLARGEST, and
   * likewise for the other underscored names.
   */
  public static CoreLabelMultipartStrategy convertToInternal(LabelMultipartStrategy publicLabelMultipartStrategy) {

    CoreLabelMultipartStrategy coreLabelMultipartStrategy;

    // A null argument throws NullPointerException here, not UnsupportedOperationException.
    switch (publicLabelMultipartStrategy) {
      case AUTOMATIC:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.AUTOMATIC;
        break;
      case LABEL_LARGEST:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELLARGEST;
        break;
      case LABEL_PER_FEATURE:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERFEATURE;
        break;
      case LABEL_PER_PART:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERPART;
        break;
      case LABEL_PER_SEGMENT:
        coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERSEGMENT;
        break;
      // Reached only by a public constant with no case above. Adding a public constant without a
      // case here makes every use of it throw at runtime.
      default:
        throw new UnsupportedOperationException("Conversion from LabelMultipartStrategy " +
                publicLabelMultipartStrategy + " to CoreLabelMultipartStrategy not supported.");
    }
    return coreLabelMultipartStrategy;
  }

  /**
   * Overlap constants have identical names on both sides, yet the mapping stays explicit because
   * the Core and public enums are distinct types.
   */
  public static LabelOverlapStrategy convertToPublic(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {

    LabelOverlapStrategy publicLabelOverlapStrategy;

    switch (coreLabelOverlapStrategy) {
      case AUTOMATIC:
        publicLabelOverlapStrategy = LabelOverlapStrategy.AUTOMATIC;
        break;
      case ALLOW:
        publicLabelOverlapStrategy = LabelOverlapStrategy.ALLOW;
        break;
      case AVOID:
        publicLabelOverlapStrategy = LabelOverlapStrategy.AVOID;
        break;
      case EXCLUDE:
        publicLabelOverlapStrategy = LabelOverlapStrategy.EXCLUDE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelOverlapStrategy " +
                coreLabelOverlapStrategy + " to LabelOverlapStrategy not supported.");
    }
    return publicLabelOverlapStrategy;
  }

  /**
   * Inverse of the overlap conversion above; the four cases must match it one to one.
   */
  public static CoreLabelOverlapStrategy convertToInternal(LabelOverlapStrategy publicLabelOverlapStrategy) {

    CoreLabelOverlapStrategy coreLabelOverlapStrategy;

    switch (publicLabelOverlapStrategy) {
      case AUTOMATIC:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AUTOMATIC;
        break;
      case ALLOW:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.ALLOW;
        break;
      case AVOID:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AVOID;
        break;
      case EXCLUDE:
        coreLabelOverlapStrategy = CoreLabelOverlapStrategy.EXCLUDE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelOverlapStrategy " +
                publicLabelOverlapStrategy + " to CoreLabelOverlapStrategy not supported.");
    }
    return coreLabelOverlapStrategy;
  }

  /**
   * Overrun strategy, Core to public. NONE and ALLOW keep their names on both sides.
   */
  public static LabelOverrunStrategy convertToPublic(CoreLabelOverrunStrategy coreLabelOverrunStrategy) {

    LabelOverrunStrategy publicLabelOverrunStrategy;

    switch (coreLabelOverrunStrategy) {
      case AUTOMATIC:
        publicLabelOverrunStrategy = LabelOverrunStrategy.AUTOMATIC;
        break;
      case NONE:
        publicLabelOverrunStrategy = LabelOverrunStrategy.NONE;
        break;
      case ALLOW:
        publicLabelOverrunStrategy = LabelOverrunStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelOverrunStrategy " +
                coreLabelOverrunStrategy + " to LabelOverrunStrategy not supported.");
    }
    return publicLabelOverrunStrategy;
  }

  /**
   * Inverse of the overrun conversion above.
   */
  public static CoreLabelOverrunStrategy convertToInternal(LabelOverrunStrategy publicLabelOverrunStrategy) {

    CoreLabelOverrunStrategy coreLabelOverrunStrategy;

    switch (publicLabelOverrunStrategy) {
      case AUTOMATIC:
        coreLabelOverrunStrategy = CoreLabelOverrunStrategy.AUTOMATIC;
        break;
      case NONE:
        coreLabelOverrunStrategy = CoreLabelOverrunStrategy.NONE;
        break;
      case ALLOW:
        coreLabelOverrunStrategy = CoreLabelOverrunStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelOverrunStrategy " +
                publicLabelOverrunStrategy + " to CoreLabelOverrunStrategy not supported.");
    }
    return coreLabelOverrunStrategy;
  }

  /**
   * Duplicate-removal strategy, Core to public. FEATURETYPE and LABELCLASS gain underscores on the
   * public side, while AUTOMATIC, ALL and NONE keep their names.
   */
  public static LabelRemoveDuplicatesStrategy convertToPublic(CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy) {

    LabelRemoveDuplicatesStrategy publicLabelRemoveDuplicatesStrategy;

    switch (coreLabelRemoveDuplicatesStrategy) {
      case AUTOMATIC:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.AUTOMATIC;
        break;
      case ALL:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.ALL;
        break;
      case FEATURETYPE:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
        break;
      case LABELCLASS:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.LABEL_CLASS;
        break;
      case NONE:
        publicLabelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelRemoveDuplicatesStrategy " +
                coreLabelRemoveDuplicatesStrategy + " to LabelRemoveDuplicatesStrategy not supported.");
    }
    return publicLabelRemoveDuplicatesStrategy;
  }

  /**
   * Inverse of the duplicate-removal conversion; FEATURE_TYPE and LABEL_CLASS lose their
   * underscores going to Core.
   */
  public static CoreLabelRemoveDuplicatesStrategy convertToInternal(LabelRemoveDuplicatesStrategy publicLabelRemoveDuplicatesStrategy) {

    CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy;

    switch (publicLabelRemoveDuplicatesStrategy) {
      case AUTOMATIC:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
        break;
      case ALL:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.ALL;
        break;
      case FEATURE_TYPE:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
        break;
      case LABEL_CLASS:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
        break;
      case NONE:
        coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelRemoveDuplicatesStrategy " +
                publicLabelRemoveDuplicatesStrategy + " to CoreLabelRemoveDuplicatesStrategy not supported.");
    }
    return coreLabelRemoveDuplicatesStrategy;
  }

  /**
   * Repeat strategy, Core to public; all three names match.
   */
  public static LabelRepeatStrategy convertToPublic(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {

    LabelRepeatStrategy publicLabelRepeatStrategy;

    switch (coreLabelRepeatStrategy) {
      case AUTOMATIC:
        publicLabelRepeatStrategy = LabelRepeatStrategy.AUTOMATIC;
        break;
      case NONE:
        publicLabelRepeatStrategy = LabelRepeatStrategy.NONE;
        break;
      case REPEAT:
        publicLabelRepeatStrategy = LabelRepeatStrategy.REPEAT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelRepeatStrategy " +
                coreLabelRepeatStrategy + " to LabelRepeatStrategy not supported.");
    }
    return publicLabelRepeatStrategy;
  }

  /**
   * Inverse of the repeat conversion above.
   */
  public static CoreLabelRepeatStrategy convertToInternal(LabelRepeatStrategy publicLabelRepeatStrategy) {

    CoreLabelRepeatStrategy coreLabelRepeatStrategy;

    switch (publicLabelRepeatStrategy) {
      case AUTOMATIC:
        coreLabelRepeatStrategy = CoreLabelRepeatStrategy.AUTOMATIC;
        break;
      case NONE:
        coreLabelRepeatStrategy = CoreLabelRepeatStrategy.NONE;
        break;
      case REPEAT:
        coreLabelRepeatStrategy = CoreLabelRepeatStrategy.REPEAT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelRepeatStrategy " +
                publicLabelRepeatStrategy + " to CoreLabelRepeatStrategy not supported.");
    }
    return coreLabelRepeatStrategy;
  }

  /**
   * Stack alignment, Core to public. TEXTSYMBOL becomes TEXT_SYMBOL.
   */
  public static LabelStackAlignment convertToPublic(CoreLabelStackAlignment coreLabelStackAlignment) {

    LabelStackAlignment publicLabelStackAlignment;

    switch (coreLabelStackAlignment) {
      case AUTOMATIC:
        publicLabelStackAlignment = LabelStackAlignment.AUTOMATIC;
        break;
      case DYNAMIC:
        publicLabelStackAlignment = LabelStackAlignment.DYNAMIC;
        break;
      case TEXTSYMBOL:
        publicLabelStackAlignment = LabelStackAlignment.TEXT_SYMBOL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackAlignment " +
                coreLabelStackAlignment + " to LabelStackAlignment not supported.");
    }
    return publicLabelStackAlignment;
  }

  /**
   * Inverse of the stack alignment conversion; TEXT_SYMBOL maps back to TEXTSYMBOL.
   */
  public static CoreLabelStackAlignment convertToInternal(LabelStackAlignment publicLabelStackAlignment) {

    CoreLabelStackAlignment coreLabelStackAlignment;

    switch (publicLabelStackAlignment) {
      case AUTOMATIC:
        coreLabelStackAlignment = CoreLabelStackAlignment.AUTOMATIC;
        break;
      case DYNAMIC:
        coreLabelStackAlignment = CoreLabelStackAlignment.DYNAMIC;
        break;
      case TEXT_SYMBOL:
        coreLabelStackAlignment = CoreLabelStackAlignment.TEXTSYMBOL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackAlignment " +
                publicLabelStackAlignment + " to CoreLabelStackAlignment not supported.");
    }
    return coreLabelStackAlignment;
  }

  /**
   * Break position, Core to public. Its constants match the separator break position enum below,
   * but the two are separate types with separate overloads, so one cannot be passed for the other.
   */
  public static LabelStackBreakPosition convertToPublic(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {

    LabelStackBreakPosition publicLabelStackBreakPosition;

    switch (coreLabelStackBreakPosition) {
      case AUTOMATIC:
        publicLabelStackBreakPosition = LabelStackBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        publicLabelStackBreakPosition = LabelStackBreakPosition.AFTER;
        break;
      case BEFORE:
        publicLabelStackBreakPosition = LabelStackBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackBreakPosition " +
                coreLabelStackBreakPosition + " to LabelStackBreakPosition not supported.");
    }
    return publicLabelStackBreakPosition;
  }

  /**
   * Inverse of the break position conversion above.
   */
  public static CoreLabelStackBreakPosition convertToInternal(LabelStackBreakPosition publicLabelStackBreakPosition) {

    CoreLabelStackBreakPosition coreLabelStackBreakPosition;

    switch (publicLabelStackBreakPosition) {
      case AUTOMATIC:
        coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AFTER;
        break;
      case BEFORE:
        coreLabelStackBreakPosition = CoreLabelStackBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackBreakPosition " +
                publicLabelStackBreakPosition + " to CoreLabelStackBreakPosition not supported.");
    }
    return coreLabelStackBreakPosition;
  }

  /**
   * Separator break position, Core to public. This overload is chosen at compile time by the
   * argument type, not by the constant names it shares with the break position enum.
   */
  public static LabelStackSeparatorBreakPosition convertToPublic(CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition) {

    LabelStackSeparatorBreakPosition publicLabelStackSeparatorBreakPosition;

    switch (coreLabelStackSeparatorBreakPosition) {
      case AUTOMATIC:
        publicLabelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        publicLabelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AFTER;
        break;
      case BEFORE:
        publicLabelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackSeparatorBreakPosition " +
                coreLabelStackSeparatorBreakPosition + " to LabelStackSeparatorBreakPosition not supported.");
    }
    return publicLabelStackSeparatorBreakPosition;
  }

  /**
   * Inverse of the separator break position conversion above.
   */
  public static CoreLabelStackSeparatorBreakPosition convertToInternal(LabelStackSeparatorBreakPosition publicLabelStackSeparatorBreakPosition) {

    CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition;

    switch (publicLabelStackSeparatorBreakPosition) {
      case AUTOMATIC:
        coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AUTOMATIC;
        break;
      case AFTER:
        coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AFTER;
        break;
      case BEFORE:
        coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.BEFORE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackSeparatorBreakPosition " +
                publicLabelStackSeparatorBreakPosition + " to CoreLabelStackSeparatorBreakPosition not supported.");
    }
    return coreLabelStackSeparatorBreakPosition;
  }

  /**
   * Stack strategy, Core to public; same three names on both sides as the overrun strategy, but a
   * different type.
   */
  public static LabelStackStrategy convertToPublic(CoreLabelStackStrategy coreLabelStackStrategy) {

    LabelStackStrategy publicLabelStackStrategy;

    switch (coreLabelStackStrategy) {
      case AUTOMATIC:
        publicLabelStackStrategy = LabelStackStrategy.AUTOMATIC;
        break;
      case NONE:
        publicLabelStackStrategy = LabelStackStrategy.NONE;
        break;
      case ALLOW:
        publicLabelStackStrategy = LabelStackStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelStackStrategy " +
                coreLabelStackStrategy + " to LabelStackStrategy not supported.");
    }
    return publicLabelStackStrategy;
  }

  /**
   * Inverse of the stack strategy conversion above.
   */
  public static CoreLabelStackStrategy convertToInternal(LabelStackStrategy publicLabelStackStrategy) {

    CoreLabelStackStrategy coreLabelStackStrategy;

    switch (publicLabelStackStrategy) {
      case AUTOMATIC:
        coreLabelStackStrategy = CoreLabelStackStrategy.AUTOMATIC;
        break;
      case NONE:
        coreLabelStackStrategy = CoreLabelStackStrategy.NONE;
        break;
      case ALLOW:
        coreLabelStackStrategy = CoreLabelStackStrategy.ALLOW;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackStrategy " +
                publicLabelStackStrategy + " to CoreLabelStackStrategy not supported.");
    }
    return coreLabelStackStrategy;
  }

  /**
   * Text layout, Core to public. Only FOLLOWFEATURE changes name, becoming FOLLOW_FEATURE.
   */
  public static LabelTextLayout convertToPublic(CoreLabelTextLayout coreLabelTextLayout) {

    LabelTextLayout publicLabelTextLayout;

    switch (coreLabelTextLayout) {
      case AUTOMATIC:
        publicLabelTextLayout = LabelTextLayout.AUTOMATIC;
        break;
      case HORIZONTAL:
        publicLabelTextLayout = LabelTextLayout.HORIZONTAL;
        break;
      case PERPENDICULAR:
        publicLabelTextLayout = LabelTextLayout.PERPENDICULAR;
        break;
      case STRAIGHT:
        publicLabelTextLayout = LabelTextLayout.STRAIGHT;
        break;
      case FOLLOWFEATURE:
        publicLabelTextLayout = LabelTextLayout.FOLLOW_FEATURE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextLayout " +
                coreLabelTextLayout + " to LabelTextLayout not supported.");
    }
    return publicLabelTextLayout;
  }

  /**
   * Inverse of the text layout conversion; FOLLOW_FEATURE maps back to FOLLOWFEATURE.
   */
  public static CoreLabelTextLayout convertToInternal(LabelTextLayout publicLabelTextLayout) {

    CoreLabelTextLayout coreLabelTextLayout;

    switch (publicLabelTextLayout) {
      case AUTOMATIC:
        coreLabelTextLayout = CoreLabelTextLayout.AUTOMATIC;
        break;
      case HORIZONTAL:
        coreLabelTextLayout = CoreLabelTextLayout.HORIZONTAL;
        break;
      case PERPENDICULAR:
        coreLabelTextLayout = CoreLabelTextLayout.PERPENDICULAR;
        break;
      case STRAIGHT:
        coreLabelTextLayout = CoreLabelTextLayout.STRAIGHT;
        break;
      case FOLLOW_FEATURE:
        coreLabelTextLayout = CoreLabelTextLayout.FOLLOWFEATURE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextLayout " +
                publicLabelTextLayout + " to CoreLabelTextLayout not supported.");
    }
    return coreLabelTextLayout;
  }

  /**
   * Text orientation, Core to public; all three names match.
   */
  public static LabelTextOrientation convertToPublic(CoreLabelTextOrientation coreLabelTextOrientation) {

    LabelTextOrientation publicLabelTextOrientation;

    switch (coreLabelTextOrientation) {
      case AUTOMATIC:
        publicLabelTextOrientation = LabelTextOrientation.AUTOMATIC;
        break;
      case DIRECTION:
        publicLabelTextOrientation = LabelTextOrientation.DIRECTION;
        break;
      case SCREEN:
        publicLabelTextOrientation = LabelTextOrientation.SCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextOrientation " +
                coreLabelTextOrientation + " to LabelTextOrientation not supported.");
    }
    return publicLabelTextOrientation;
  }

  /**
   * Inverse of the text orientation conversion above.
   */
  public static CoreLabelTextOrientation convertToInternal(LabelTextOrientation publicLabelTextOrientation) {

    CoreLabelTextOrientation coreLabelTextOrientation;

    switch (publicLabelTextOrientation) {
      case AUTOMATIC:
        coreLabelTextOrientation = CoreLabelTextOrientation.AUTOMATIC;
        break;
      case DIRECTION:
        coreLabelTextOrientation = CoreLabelTextOrientation.DIRECTION;
        break;
      case SCREEN:
        coreLabelTextOrientation = CoreLabelTextOrientation.SCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextOrientation " +
                publicLabelTextOrientation + " to CoreLabelTextOrientation not supported.");
    }
    return coreLabelTextOrientation;
  }
}
