package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.AntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAggregateStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAnimationCurve;
import com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreDateOnly;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.internal.jni.CoreTimeOnly;
import com.esri.arcgisruntime.internal.jni.CoreTimeZoneOffset;
import com.esri.arcgisruntime.internal.jni.CoreTimestampOffset;
import com.esri.arcgisruntime.mapping.reduction.AggregateStatisticType;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;
import javafx.scene.paint.Color;

/**
 * Converts values between the public API types and their internal core counterparts.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a Calendar to a CoreDateTime using the Calendar's time in Unix milliseconds.
   *
   * @param calendar the Calendar to convert, may be null
   * @return the CoreDateTime, or null if the input is null
   */
  public static CoreDateTime convertToInternal(Calendar calendar) {
    // Only the instant in Unix milliseconds crosses over; the Calendar's time zone and locale are
    // not passed into the CoreDateTime.
    CoreDateTime retVal = null;

    if (calendar != null) {
      retVal = CoreDateTime.fromUnixMilliseconds(calendar.getTimeInMillis());
    }

    return retVal;
  }

  /**
   * Converts a CoreDateTime to a Calendar using its time in Unix milliseconds.
   *
   * @param coreDateTime the CoreDateTime to convert, may be null
   * @return the Calendar, or null if the input is null
   */
  public static Calendar convertToPublic(CoreDateTime coreDateTime) {
    Calendar retVal = null;

    if (coreDateTime != null) {
      retVal = CalendarUtil
        .createCalendarFromTimeInMillis(coreDateTime.toUnixMilliseconds());
    }

    return retVal;
  }

  /**
   * Converts Java ARGB-packed int to Esri CoreColor.
   */
  public static CoreColor argbToColor(int argb) {
    // Each channel is shifted down to the low byte and masked with 0xff. The mask also clears the
    // sign bits that >> copies in when alpha is 128 or more. For 0x80FF8000 this gives red 255,
    // green 128, blue 0 and alpha 128.
    return new CoreRGBColor(
      (short) ((argb >> 16) & 0xff),  // red
      (short) ((argb >> 8) & 0xff),   // green
      (short) (argb & 0xff),          // blue
      (short) ((argb >> 24) & 0xff)); // alpha
  }

  /**
   * Converts a javafx.scene.paint.Color to a CoreRGBColor.
   */
  public static CoreColor convertToInternal(Color color) {
    // Null is rejected here rather than returned as null.
    Objects.requireNonNull(color, Check.nullMessage("color"));

    // perform conversion
    int alpha = (int) (color.getOpacity() * 255);
    // Each channel is scaled from 0.0–1.0 to 0–255 by truncation, not rounding. For example, 0.5
    // gives 127.5, which becomes 127, and only 1.0 reaches 255. Alpha above is scaled the same way
    // from the opacity.
    int red = (int) (color.getRed() * 255);
    int green = (int) (color.getGreen() * 255);
    int blue = (int) (color.getBlue() * 255);
    return new CoreRGBColor((short) red, (short) green, (short) blue, (short) alpha);
  }

  /**
   * Converts core color to javafx.scene.paint.Color.  Only applicable when source color is CoreRGBColor.
   */
  public static Color convertToPublic(CoreColor color) {
    // Null is rejected with NullPointerException instead of being mapped to null, unlike the date,
    // GUID and image converters.
    Objects.requireNonNull(color, Check.nullMessage("color"));

    // Only CoreRGBColor exposes the packed channel value read below, so any other CoreColor
    // subclass is rejected rather than approximated.
    if (!(color instanceof CoreRGBColor)) {
      throw new UnsupportedOperationException("Cannot convert " + color.getClass().getSimpleName() + " to Color");
    }

    // the packed value holds the channels as ABGR; JavaFX Color takes RGBA doubles
    int abgr = (int) ((CoreRGBColor) color).getRGBA();
    // The int cast keeps only the low 32 bits of the packed long. Here red sits in the low byte,
    // the reverse of the ARGB int taken by argbToColor. For 0x80FF0000 this gives alpha 128, blue
    // 255, green 0 and red 0.
    int alpha = (abgr >> 24) & 0xff;
    int blue = (abgr >> 16) & 0xff;
    int green = (abgr >> 8) & 0xff;
    int red = abgr & 0xff;

    // perform conversion
    return new Color(red / 255.0, green / 255.0, blue / 255.0, alpha / 255.0);
  }

  /**
   * Converts the provided CoreGUID into a UUID.
   *
   * @param coreGUID The CoreGUID to be converted to a UUID
   * @return The UUID value of the CoreGUID.
   */
  public static UUID convertToPublic(CoreGUID coreGUID) {
    UUID uuid = null;
    if (coreGUID != null) {
      String guidString = coreGUID.toString();
      // A null or empty GUID string yields a null UUID rather than a parse error.
      if (StringUtil.isNotNullOrEmpty(guidString)) {
        // surrounding braces have to be removed before parsing
        guidString = guidString.replaceAll("^\\{|\\}$", "");
        uuid = UUID.fromString(guidString);
      }
    }
    return uuid;
  }

  /**
   * Converts the provided UUID into a CoreGUID.
   *
   * @param uuid The UUID to be converted to a CoreGUID.
   * @return The CoreGUID value of the UUID.
   */
  public static CoreGUID convertToInternal(UUID uuid) {

    // There is no null check, so a null uuid throws NullPointerException here. The core receives
    // the unbraced, lowercase, hyphenated form that UUID.toString produces.
    return new CoreGUID(uuid.toString());
  }

  /**
   * Wraps one of four known FeatureSet subclasses in a CoreElement through its internal object.
   * Null gives null, and any other FeatureSet throws UnsupportedOperationException. The branches
   * are tried in order, and the first instanceof match wins.
   */
  public static CoreElement convertToInternal(FeatureSet featureSet) {
    if (featureSet == null) {
      return null;
    }

    /* Support the known subclasses of FeatureSet */
    CoreElement result = null;
    if (featureSet instanceof FeatureQueryResult) {
      result = CoreElement.fromFeatureQueryResult(((FeatureQueryResult) featureSet).getInternal());
    } else if (featureSet instanceof FeatureCollectionTable) {
      result = CoreElement.fromFeatureCollectionTable(((FeatureCollectionTable) featureSet).getInternal());
    } else if (featureSet instanceof GeoprocessingFeatureSet) {
      result = CoreElement.fromGeoprocessingFeatureSet(((GeoprocessingFeatureSet) featureSet).getInternal());
    } else if (featureSet instanceof RelatedFeatureQueryResult) {
      result = CoreElement.fromRelatedFeatureQueryResult(((RelatedFeatureQueryResult) featureSet).getInternal());
    } else {
      throw new UnsupportedOperationException("Conversion from FeatureSet to CoreElement not supported.");
    }

    return result;
  }

  /**
   * Only dictionaries with STRING keys and STRING or VARIANT values can be wrapped; every other
   * key or value type throws UnsupportedOperationException.
   */
  public static DictionaryImpl<String, ?> convertToPublic(CoreDictionary coreDictionary) {
    if (coreDictionary == null) {
      return null;
    }

    if (coreDictionary.getKeyType() != CoreElementType.STRING) {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, key of type " + coreDictionary.getKeyType());
    }

    DictionaryImpl<String, ?> retVal;

    CoreElementType valueType = coreDictionary.getValueType();
    if (valueType == CoreElementType.STRING) {
      retVal = new DictionaryImpl<String, String>(coreDictionary);
    } else if (valueType == CoreElementType.VARIANT) {
      retVal = new DictionaryImpl<>(coreDictionary);
    } else {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, value of type " + valueType);
    }

    return retVal;
  }

  /**
   * Core pixels are expected as 4 bytes per pixel in BGRA order, with rows packed and no padding
   * between them.
   */
  public static Image convertToPublic(CoreImage coreImage) {
    if (coreImage == null) {
      return null;
    }

    int width = coreImage.getWidth();
    int height = coreImage.getHeight();
    byte[] buffer = coreImage.getBuffer();

    // The buffer must hold exactly width * height * 4 bytes; a 3 x 2 image needs 24. A mismatch is
    // rejected here instead of being handed to setPixels.
    if ((width * height * 4) != buffer.length) {
      throw new IllegalArgumentException("The size of buffer does not match the image's width and height.");
    }

    WritableImage img = new WritableImage(width, height);
    // The stride of width * 4 matches the packed layout checked above. For width 3, each row
    // starts 12 bytes after the previous one.
    img.getPixelWriter().setPixels(0,    // srcX
        0,    // srcY
        width,
        height,
        PixelFormat.getByteBgraInstance(),
        buffer,
        0,    // offset
        width * 4);
    return img;
  }

  public static CoreImage convertToInternal(Image image) {
    if (image == null) {
      return null;
    }

    // JavaFX reports the size as a double, and the cast truncates it, so any fractional last row
    // or column is dropped.
    final int width = (int) image.getWidth(), height = (int) image.getHeight();
    final byte[] bgra = new byte[width * height * 4];
    final WritablePixelFormat<ByteBuffer> mFormat = PixelFormat.getByteBgraInstance();
    // Pixels are read back in the same BGRA layout with width * 4 stride that
    // convertToPublic(CoreImage) writes.
    image.getPixelReader().getPixels(0, 0, width, height, mFormat, bgra, 0, width * 4);
    // CoreImage takes height before width, the reverse order of the reads above.
    return new CoreImage(height, width, bgra);
  }

  public static LocalDate convertToPublic(CoreDateOnly value) {
    if (value == null) {
      return null;
    }
    // This relies on the core string being an ISO local date (yyyy-MM-dd); any other form throws
    // DateTimeParseException.
    return LocalDate.parse(value.toString());
  }

  public static LocalTime convertToPublic(CoreTimeOnly value) {
    if (value == null) {
      return null;
    }
    // LocalTime.parse expects an ISO local time such as HH:mm or HH:mm:ss; anything else throws
    // DateTimeParseException.
    return LocalTime.parse(value.toString());
  }

  public static OffsetDateTime convertToPublic(CoreTimestampOffset value) {
    if (value == null) {
      return null;
    }

    // OffsetDateTime.parse needs the ISO date, time and offset together. A string without an
    // offset fails to parse.
    return OffsetDateTime.parse(value.toString());
  }

  public static ZoneOffset convertToPublic(CoreTimeZoneOffset value) {
    if (value == null) {
      return null;
    }
    // ZoneOffset.of accepts forms such as Z, +h, +hh:mm or +hh:mm:ss; any other text throws
    // DateTimeException.
    return ZoneOffset.of(value.toString());
  }

  public static AggregateStatisticType convertToPublic(CoreAggregateStatisticType coreAggregateStatisticType) {
    AggregateStatisticType aggregateStatisticType;
    // A null argument throws NullPointerException at the switch. The default branch is reached
    // only if the core enum has a constant not listed here. Names differ (STANDARDDEVIATION versus
    // STANDARD_DEVIATION), so the mapping is done case by case, not by enum name.
    switch (coreAggregateStatisticType) {
      case COUNT:
        aggregateStatisticType = AggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        aggregateStatisticType = AggregateStatisticType.AVERAGE;
        break;
      case MAX:
        aggregateStatisticType = AggregateStatisticType.MAX;
        break;
      case MIN:
        aggregateStatisticType = AggregateStatisticType.MIN;
        break;
      case MODE:
        aggregateStatisticType = AggregateStatisticType.MODE;
        break;
      case STANDARDDEVIATION:
        aggregateStatisticType = AggregateStatisticType.STANDARD_DEVIATION;
        break;
      case SUM:
        aggregateStatisticType = AggregateStatisticType.SUM;
        break;
      case VARIANCE:
        aggregateStatisticType = AggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAggregateStatisticType " +
          coreAggregateStatisticType + " to AggregateStatisticType not supported.");
    }
    return aggregateStatisticType;
  }

  public static CoreAggregateStatisticType convertToInternal(AggregateStatisticType aggregateStatisticType) {
    CoreAggregateStatisticType coreAggregateStatisticType;
    // This must stay the exact inverse of the mapping above so that values round-trip unchanged.
    switch (aggregateStatisticType) {
      case COUNT:
        coreAggregateStatisticType = CoreAggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        coreAggregateStatisticType = CoreAggregateStatisticType.AVERAGE;
        break;
      case MAX:
        coreAggregateStatisticType = CoreAggregateStatisticType.MAX;
        break;
      case MIN:
        coreAggregateStatisticType = CoreAggregateStatisticType.MIN;
        break;
      case MODE:
        coreAggregateStatisticType = CoreAggregateStatisticType.MODE;
        break;
      case STANDARD_DEVIATION:
        coreAggregateStatisticType = CoreAggregateStatisticType.STANDARDDEVIATION;
        break;
      case SUM:
        coreAggregateStatisticType = CoreAggregateStatisticType.SUM;
        break;
      case VARIANCE:
        coreAggregateStatisticType = CoreAggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AggregateStatisticType " +
          aggregateStatisticType + " to CoreAggregateStatisticType not supported.");
    }
    return coreAggregateStatisticType;
  }

  public static AngularUnitId convertToPublic(CoreAngularUnitId coreAngularUnitId) {
    AngularUnitId angularUnitId;
    // A null argument throws NullPointerException. Any constant not listed falls to the default
    // and throws UnsupportedOperationException.
    switch (coreAngularUnitId) {
      case OTHER:
        angularUnitId = AngularUnitId.OTHER;
        break;
      case DEGREES:
        angularUnitId = AngularUnitId.DEGREES;
        break;
      case GRADS:
        angularUnitId = AngularUnitId.GRADS;
        break;
      case MINUTES:
        angularUnitId = AngularUnitId.MINUTES;
        break;
      case RADIANS:
        angularUnitId = AngularUnitId.RADIANS;
        break;
      case SECONDS:
        angularUnitId = AngularUnitId.SECONDS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAngularUnitId " +
          coreAngularUnitId + " to AngularUnitId not supported.");
    }
    return angularUnitId;
  }

  public static CoreAngularUnitId convertToInternal(AngularUnitId angularUnitId) {
    CoreAngularUnitId coreAngularUnitId;
    // This must mirror the core-to-public mapping above; a null argument throws
    // NullPointerException at the switch.
    switch (angularUnitId) {
      case OTHER:
        coreAngularUnitId = CoreAngularUnitId.OTHER;
        break;
      case DEGREES:
        coreAngularUnitId = CoreAngularUnitId.DEGREES;
        break;
      case GRADS:
        coreAngularUnitId = CoreAngularUnitId.GRADS;
        break;
      case MINUTES:
        coreAngularUnitId = CoreAngularUnitId.MINUTES;
        break;
      case RADIANS:
        coreAngularUnitId = CoreAngularUnitId.RADIANS;
        break;
      case SECONDS:
        coreAngularUnitId = CoreAngularUnitId.SECONDS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AngularUnitId " +
          angularUnitId + " to CoreAngularUnitId not supported.");
    }
    return coreAngularUnitId;
  }

  public static AnimationCurve convertToPublic(CoreAnimationCurve coreAnimationCurve) {
    AnimationCurve animationCurve;
    // Core names run words together (EASEINOUTQUAD), while public names use underscores
    // (EASE_IN_OUT_QUAD). A curve added to one enum has to be added explicitly to both switches.
    switch (coreAnimationCurve) {
      case LINEAR:
        animationCurve = AnimationCurve.LINEAR;
        break;
      case EASEINQUAD:
        animationCurve = AnimationCurve.EASE_IN_QUAD;
        break;
      case EASEOUTQUAD:
        animationCurve = AnimationCurve.EASE_OUT_QUAD;
        break;
      case EASEINOUTQUAD:
        animationCurve = AnimationCurve.EASE_IN_OUT_QUAD;
        break;
      case EASEINCUBIC:
        animationCurve = AnimationCurve.EASE_IN_CUBIC;
        break;
      case EASEOUTCUBIC:
        animationCurve = AnimationCurve.EASE_OUT_CUBIC;
        break;
      case EASEINOUTCUBIC:
        animationCurve = AnimationCurve.EASE_IN_OUT_CUBIC;
        break;
      case EASEINQUART:
        animationCurve = AnimationCurve.EASE_IN_QUART;
        break;
      case EASEOUTQUART:
        animationCurve = AnimationCurve.EASE_OUT_QUART;
        break;
      case EASEINOUTQUART:
        animationCurve = AnimationCurve.EASE_IN_OUT_QUART;
        break;
      case EASEINQUINT:
        animationCurve = AnimationCurve.EASE_IN_QUINT;
        break;
      case EASEOUTQUINT:
        animationCurve = AnimationCurve.EASE_OUT_QUINT;
        break;
      case EASEINOUTQUINT:
        animationCurve = AnimationCurve.EASE_IN_OUT_QUINT;
        break;
      case EASEINSINE:
        animationCurve = AnimationCurve.EASE_IN_SINE;
        break;
      case EASEOUTSINE:
        animationCurve = AnimationCurve.EASE_OUT_SINE;
        break;
      case EASEINOUTSINE:
        animationCurve = AnimationCurve.EASE_IN_OUT_SINE;
        break;
      case EASEINEXPO:
        animationCurve = AnimationCurve.EASE_IN_EXPO;
        break;
      case EASEOUTEXPO:
        animationCurve = AnimationCurve.EASE_OUT_EXPO;
        break;
      case EASEINOUTEXPO:
        animationCurve = AnimationCurve.EASE_IN_OUT_EXPO;
        break;
      case EASEINCIRC:
        animationCurve = AnimationCurve.EASE_IN_CIRC;
        break;
      case EASEOUTCIRC:
        animationCurve =  AnimationCurve.EASE_OUT_CIRC;
        break;
      case EASEINOUTCIRC:
        animationCurve = AnimationCurve.EASE_IN_OUT_CIRC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAnimationCurve " +
          coreAnimationCurve + " to AnimationCurve not supported.");
    }
    return animationCurve;
  }

  public static CoreAnimationCurve convertToInternal(AnimationCurve animationCurve) {
    CoreAnimationCurve coreAnimationCurve;
    // This must stay the inverse of the mapping above; a null argument throws
    // NullPointerException.
    switch (animationCurve) {
      case LINEAR:
        coreAnimationCurve = CoreAnimationCurve.LINEAR;
        break;
      case EASE_IN_QUAD:
        coreAnimationCurve = CoreAnimationCurve.EASEINQUAD;
        break;
      case EASE_OUT_QUAD:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTQUAD;
        break;
      case EASE_IN_OUT_QUAD:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTQUAD;
        break;
      case EASE_IN_CUBIC:
        coreAnimationCurve = CoreAnimationCurve.EASEINCUBIC;
        break;
      case EASE_OUT_CUBIC:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTCUBIC;
        break;
      case EASE_IN_OUT_CUBIC:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTCUBIC;
        break;
      case EASE_IN_QUART:
        coreAnimationCurve = CoreAnimationCurve.EASEINQUART;
        break;
      case EASE_OUT_QUART:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTQUART;
        break;
      case EASE_IN_OUT_QUART:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTQUART;
        break;
      case EASE_IN_QUINT:
        coreAnimationCurve = CoreAnimationCurve.EASEINQUINT;
        break;
      case EASE_OUT_QUINT:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTQUINT;
        break;
      case EASE_IN_OUT_QUINT:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTQUINT;
        break;
      case EASE_IN_SINE:
        coreAnimationCurve = CoreAnimationCurve.EASEINSINE;
        break;
      case EASE_OUT_SINE:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTSINE;
        break;
      case EASE_IN_OUT_SINE:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTSINE;
        break;
      case EASE_IN_EXPO:
        coreAnimationCurve = CoreAnimationCurve.EASEINEXPO;
        break;
      case EASE_OUT_EXPO:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTEXPO;
        break;
      case EASE_IN_OUT_EXPO:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTEXPO;
        break;
      case EASE_IN_CIRC:
        coreAnimationCurve = CoreAnimationCurve.EASEINCIRC;
        break;
      case EASE_OUT_CIRC:
        coreAnimationCurve = CoreAnimationCurve.EASEOUTCIRC;
        break;
      case EASE_IN_OUT_CIRC:
        coreAnimationCurve = CoreAnimationCurve.EASEINOUTCIRC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AnimationCurve " +
          animationCurve + " to CoreAnimationCurve not supported.");
    }
    return coreAnimationCurve;
  }

  public static AntiAliasingMode convertToPublic(CoreAntialiasingMode coreAntialiasingMode) {
    AntiAliasingMode antiAliasingMode;
    // Both enums use identical names here, but the mapping is still explicit, so a new constant on
    // either side reaches the default and throws.
    switch (coreAntialiasingMode) {
      case NONE:
        antiAliasingMode = AntiAliasingMode.NONE;
        break;
      case FASTEST:
        antiAliasingMode = AntiAliasingMode.FASTEST;
        break;
      case FAST:
        antiAliasingMode = AntiAliasingMode.FAST;
        break;
      case NORMAL:
        antiAliasingMode = AntiAliasingMode.NORMAL;
        break;
      case BEST:
        antiAliasingMode = AntiAliasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAntialiasingMode " +
          coreAntialiasingMode + " to AntiAliasingMode not supported.");
    }
    return antiAliasingMode;
  }

  public static CoreAntialiasingMode convertToInternal(AntiAliasingMode antiAliasingMode) {
    CoreAntialiasingMode coreAntialiasingMode;
    // This must mirror the mapping above; a null argument throws NullPointerException.
    switch (antiAliasingMode) {
      case NONE:
        coreAntialiasingMode = CoreAntialiasingMode.NONE;
        break;
      case FASTEST:
        coreAntialiasingMode = CoreAntialiasingMode.FASTEST;
        break;
      case FAST:
        coreAntialiasingMode = CoreAntialiasingMode.FAST;
        break;
      case NORMAL:
        coreAntialiasingMode = CoreAntialiasingMode.NORMAL;
        break;
      case BEST:
        coreAntialiasingMode = CoreAntialiasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from AntiAliasingMode " +
          antiAliasingMode + " to CoreAntialiasingMode not supported.");
    }
    return coreAntialiasingMode;
  }

  public static ArcGISFeatureLayerInfo.ServiceType
  convertToPublic(CoreArcGISFeatureLayerInfoServiceType coreArcGISFeatureLayerInfoServiceType) {
    ArcGISFeatureLayerInfo.ServiceType serviceType;
    // UNKNOWN is mapped like any other value and does not serve as a fallback. Core values not
    // listed still throw UnsupportedOperationException, and a null argument throws
    // NullPointerException.
    switch (coreArcGISFeatureLayerInfoServiceType) {
      case LAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.LAYER;
        break;
      case TABLE:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.TABLE;
        break;
      case GROUPLAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.GROUP_LAYER;
        break;
      case ANNOTATIONLAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.ANNOTATION_LAYER;
        break;
      case DIMENSIONLAYER:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.DIMENSION_LAYER;
        break;
      case UNKNOWN:
        serviceType = ArcGISFeatureLayerInfo.ServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreArcGISFeatureLayerInfoServiceType " +
          coreArcGISFeatureLayerInfoServiceType + " to ArcGISFeatureLayerInfo.ServiceType not supported.");
    }
    return serviceType;
  }

}
