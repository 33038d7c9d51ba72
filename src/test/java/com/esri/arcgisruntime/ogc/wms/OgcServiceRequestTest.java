/*
 * Checks that WMS, WMTS and WFS services and a KML dataset each fetch an engine request with the
 * request configuration set on them. One loopback path serves all four. Each service gets its own
 * header value and makes an engine request through its core object. The test then compares the
 * header the server recorded for that request.
 */
package com.esri.arcgisruntime.ogc.wms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.ogc.wfs.WfsService;
import com.esri.arcgisruntime.ogc.wmts.WmtsService;
import com.esri.arcgisruntime.portal.LoopbackServer;
import com.esri.arcgisruntime.symbology.EngineRequest;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The OGC services and KML datasets fetch what the engine asks for while loading (capabilities, KML files) with
 * their own request settings.
 */
class OgcServiceRequestTest {

  @Test
  void servicesFetchWithTheirOwnRequestSettings() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      server.respond("/service", 200, "text/xml", "<Capabilities/>");
      String url = server.url() + "/service";
      List<RemoteResource> services =
          List.of(new WmsService(url), new WmtsService(url), new WfsService(url), new KmlDataset(url));
      for (int i = 0; i < services.size(); i++) {
        RemoteResource service = services.get(i);
        // The value differs per service ("s0" to "s3"), so a header that reached the wrong
        // service's request would be caught.
        service.setRequestConfiguration(new RequestConfiguration().setHeaders(Map.of("X-Service", "s" + i)));
        EngineRequest.Answer answer = EngineRequest.ask(core(service), url);
        assertEquals("<Capabilities/>", new String(answer.data(), StandardCharsets.UTF_8));
        // The server records requests in arrival order, so the i-th request on this path belongs
        // to the i-th service; header names are stored in lower case, hence "x-service".
        assertEquals("s" + i, server.received("/service").get(i).headers().get("x-service"));
      }
    }
  }

  /** The service's core object, which the engine asks for requests through. */
  private static Object core(Object service) throws Exception {
    // Only fields declared on the service's own class are searched, and the first whose type is
    // CoreLoadable or a subtype of it is returned.
    for (Field field : service.getClass().getDeclaredFields()) {
      if (CoreLoadable.class.isAssignableFrom(field.getType())) {
        field.setAccessible(true);
        return field.get(service);
      }
    }
    throw new AssertionError("no core object in " + service);
  }
}
