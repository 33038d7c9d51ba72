/*
 * Two generic helpers drive both tests. keepsEvery sets each constant of an enum through a setter
 * and reads it back at once. mapsByName converts each public constant to its engine constant
 * through RoutingCoreTypeConverterUtil, checks the engine constant's name, and converts it back.
 * The first test covers settings a caller can set directly; the second covers enums that appear
 * only on objects the engine makes, so it goes through the converter instead.
 */
package com.esri.arcgisruntime.tasks.networkanalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * Routing settings cross to the engine as its own constants and come back as the same public
 * constant, for every constant of every setting and result value.
 */
class NetworkAnalysisSettingsTest {

  /**
   * Reading right after each set makes the test fail on the exact value a setter mishandles. An
   * empty values array checks nothing.
   */
  private static <T> void keepsEvery(T[] values, Consumer<T> set, Supplier<T> get) {
    for (T value : values) {
      set.accept(value);
      assertEquals(value, get.get());
    }
  }

  /** Each public constant maps to the engine constant of the same words, and back. */
  private static <P extends Enum<P>, C extends Enum<C>> void mapsByName(P[] values, Function<P, C> toEngine,
      Function<C, P> toPublic) {
    for (P value : values) {
      C engineValue = toEngine.apply(value);
      // The engine name must equal the public name with its underscores dropped; for example, a
      // public FOO_BAR must map to FOOBAR. This catches a mapping that pairs constants by
      // position, which would give a wrong name.
      assertEquals(value.name().replace("_", ""), engineValue.name());
      // Converting back must give the very constant the test started from, so the two converters
      // must be inverses on every public value.
      assertEquals(value, toPublic.apply(engineValue));
    }
  }

  @Test
  void stopsBarriersAndParametersKeepWhatIsSet() {
    Point point = new Point(1, 2, SpatialReferences.getWgs84());
    Stop stop = new Stop(point);
    keepsEvery(Stop.Type.values(), stop::setType, stop::getType);
    keepsEvery(CurbApproach.values(), stop::setCurbApproach, stop::getCurbApproach);
    PointBarrier barrier = new PointBarrier(point);
    keepsEvery(BarrierType.values(), barrier::setType, barrier::getType);
    TravelMode travelMode = new TravelMode();
    keepsEvery(UTurnPolicy.values(), travelMode::setUTurnPolicy, travelMode::getUTurnPolicy);
    RouteParameters parameters = new RouteParameters();
    keepsEvery(RouteShapeType.values(), parameters::setRouteShapeType, parameters::getRouteShapeType);
    keepsEvery(DirectionsStyle.values(), parameters::setDirectionsStyle, parameters::getDirectionsStyle);
  }

  // service area and closest facility parameters and all results are made only by the engine
  @Test
  void valuesSetOnlyOnEngineMadeObjectsMapToTheEngineConstantOfTheSameName() {
    // The converter methods are overloaded. The values array fixes P, and the Function types
    // inferred from P pick the matching overloads of convertToInternal and convertToPublic.
    mapsByName(TravelDirection.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(StartTimeUsage.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(ServiceAreaPolygonDetail.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(ServiceAreaOverlapGeometry.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(ServiceAreaPolygonCutoffGeometry.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(LocationStatus.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(DirectionMessageType.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(DirectionManeuverType.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
    mapsByName(AttributeUnit.values(), RoutingCoreTypeConverterUtil::convertToInternal,
        RoutingCoreTypeConverterUtil::convertToPublic);
  }
}
