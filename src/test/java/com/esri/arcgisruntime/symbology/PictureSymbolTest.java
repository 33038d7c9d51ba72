/*
 * Checks how picture symbols answer the engine's request for their picture, using EngineRequest to
 * ask as the engine would. A URL is fetched from a loopback HTTP server with the symbol's
 * RequestConfiguration headers, and a file URI or plain path is read from disk. Failures come back
 * as the answer's error: for HTTP, the status with the exception; for a missing file, the
 * exception with no data. Both fetches and image conversions end with an error when the engine
 * cancels them. An image symbol gives back its pixels, and the setters reject out-of-range values.
 */
package com.esri.arcgisruntime.symbology;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolImpl;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.LoopbackServer;
import com.esri.arcgisruntime.symbology.EngineRequest.Answer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Picture symbols hand the engine the picture it asks for while loading: fetched over HTTP with the symbol's request
 * settings, read from a file otherwise, or the failure, unless the engine cancels the fetch. A symbol made from an
 * image keeps its pixels.
 */
class PictureSymbolTest {

  /**
   * A small fixed byte array, written to disk and returned by the conversion, and compared only
   * byte for byte.
   */
  private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G'};

  @TempDir
  Path mDir;
  /**
   * A fresh plain HTTP server for each test, closed after each.
   */
  private LoopbackServer mServer;

  @BeforeEach
  void startServer() throws Exception {
    mServer = new LoopbackServer();
  }

  @AfterEach
  void stopServer() throws Exception {
    mServer.close();
  }

  @Test
  void picturesAreFetchedOrReadForTheEngine() throws Exception {
    mServer.respond("/pin.png", 200, "image/png", "pin");
    PictureMarkerSymbol pin = new PictureMarkerSymbol(mServer.url() + "/pin.png",
        new RequestConfiguration().setHeaders(Map.of("X-Key", "k1")));
    Answer fetched = EngineRequest.ask(pin.getInternal(), pin.getUri());
    assertEquals("pin", new String(fetched.data(), StandardCharsets.UTF_8));
    assertEquals(200, fetched.status());
    // Recorded header names are read back in lowercase.
    assertEquals("k1", mServer.received("/pin.png").get(0).headers().get("x-key"));

    Path file = Files.write(mDir.resolve("fill.png"), PICTURE);
    PictureFillSymbol fill = new PictureFillSymbol(file.toUri().toString());
    // A file URI is read from disk and yields the same bytes.
    assertArrayEquals(PICTURE, EngineRequest.ask(fill.getInternal(), fill.getUri()).data());
    // a plain path is read as a file too
    PictureMarkerSymbol local = new PictureMarkerSymbol(file.toString());
    assertArrayEquals(PICTURE, EngineRequest.ask(local.getInternal(), local.getUri()).data());
  }

  @Test
  void failedFetchesReachTheEngineAsErrors() throws Exception {
    mServer.respond("/gone.png", 404, "text/plain", "gone");
    PictureFillSymbol gone = new PictureFillSymbol(mServer.url() + "/gone.png");
    // One attempt, so the 404 reaches the engine without any retry.
    gone.setRequestConfiguration(new RequestConfiguration().setMaxNumberOfAttempts(1));
    Answer notFound = EngineRequest.ask(gone.getInternal(), gone.getUri());
    // The engine receives the HTTP status together with an HttpResponseException.
    assertEquals(404, notFound.status());
    assertInstanceOf(HttpResponseException.class, notFound.error());

    PictureMarkerSymbol missing = new PictureMarkerSymbol(mDir.resolve("missing.png").toString());
    Answer unread = EngineRequest.ask(missing.getInternal(), missing.getUri());
    // A missing file yields no data and a NoSuchFileException as the error.
    assertNull(unread.data());
    assertInstanceOf(NoSuchFileException.class, unread.error());
  }

  @Test
  void engineCancelsFetchesAfterAGarbageCollection() throws Exception {
    mServer.silent("/slow.png");
    PictureMarkerSymbol slow = new PictureMarkerSymbol(mServer.url() + "/slow.png");
    EngineRequest fetch = EngineRequest.send(slow.getInternal(), slow.getUri());
    // The engine's cancel is delivered while the fetch is still pending, and the answer then
    // carries a CancellationException.
    EngineCallback.fireAfterGc(fetch, "onCancelRequest");
    assertInstanceOf(CancellationException.class, fetch.answer().error());

    // a picture converted from an image is loaded on a pool thread, which the cancel interrupts
    CountDownLatch converting = new CountDownLatch(1);
    // The supplier releases the latch and then sleeps 30 s; an interrupt becomes
    // IllegalStateException("interrupted"), so that message in the answer proves the cancel
    // interrupted the running thread.
    PictureMarkerSymbolImpl converted = new PictureMarkerSymbolImpl(() -> {
      converting.countDown();
      try {
        Thread.sleep(30_000);
        return PICTURE;
      } catch (InterruptedException e) {
        throw new IllegalStateException("interrupted");
      }
    });
    EngineRequest conversion = EngineRequest.send(converted.getInternal(), converted.getUri());
    // Waits until the conversion is running, so the cancel hits the sleep rather than a task that
    // has not started.
    converting.await(10, TimeUnit.SECONDS);
    EngineCallback.fireAfterGc(conversion, "onCancelRequest");
    assertEquals("interrupted", ((Exception) conversion.answer().error()).getMessage());
  }

  @Test
  void imageSymbolGivesItsImageBack() {
    WritableImage image = new WritableImage(3, 2);
    // Pixel (2,1) of the 3 by 2 image is set to one opaque ARGB value.
    image.getPixelWriter().setArgb(2, 1, 0xFF102030);
    CorePictureMarkerSymbol core = (CorePictureMarkerSymbol) new PictureMarkerSymbol(image).getInternal();
    // Round trip through the core object: the size 3 by 2 and that pixel must survive.
    Image read = PictureMarkerSymbol.createFromInternal(core).getImage();
    assertEquals(3, read.getWidth());
    assertEquals(2, read.getHeight());
    assertEquals(0xFF102030, read.getPixelReader().getArgb(2, 1));
  }

  @Test
  void pictureSymbolsCheckTheirArguments() {
    // An empty URI, a null URI and a null image are all rejected.
    assertThrows(IllegalArgumentException.class, () -> new PictureMarkerSymbol(""));
    assertThrows(IllegalArgumentException.class, () -> new PictureFillSymbol((String) null));
    assertThrows(IllegalArgumentException.class, () -> new PictureMarkerSymbol((Image) null));

    PictureMarkerSymbol marker = new PictureMarkerSymbol("pin.png");
    // Opacity accepts both ends of 0 to 1 and rejects 1.01 and -0.01; width 0 is accepted, while a
    // negative height is rejected.
    marker.setOpacity(0);
    marker.setOpacity(1);
    marker.setWidth(0);
    assertThrows(IllegalArgumentException.class, () -> marker.setOpacity(1.01f));
    assertThrows(IllegalArgumentException.class, () -> marker.setOpacity(-0.01f));
    assertThrows(IllegalArgumentException.class, () -> marker.setHeight(-1));

    PictureFillSymbol fill = new PictureFillSymbol("fill.png");
    fill.setOpacity(0);
    fill.setOpacity(1);
    // A scale of 0 is accepted, while a negative scale or width is rejected.
    fill.setScaleX(0);
    assertThrows(IllegalArgumentException.class, () -> fill.setOpacity(1.01f));
    assertThrows(IllegalArgumentException.class, () -> fill.setWidth(-1));
    assertThrows(IllegalArgumentException.class, () -> fill.setScaleY(-0.5));
  }
}
