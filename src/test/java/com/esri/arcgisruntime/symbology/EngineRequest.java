/*
 * Presents one resource request to a loadable's core object and captures the SDK's reply. send
 * walks up the class hierarchy to find the private mRequestRequiredCallbackListener field, reads
 * the listener through its WeakReference, and calls requestRequired with a new EngineRequest. The
 * SDK replies through handleResponseWithResponse, which completes the future that answer waits on.
 * The request reports GET, an image request type, no parameters or headers, and is never canceled.
 */
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreHTTPOperation;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The engine's side of one request for a resource: its URI, and the answer the SDK hands back. The engine stand-in
 * makes no requests, so tests ask as the engine does, through the request callback of a loadable's core object.
 */
public final class EngineRequest extends CoreRequest {

  /** What the SDK answered: the data, the HTTP status and the error. */
  public record Answer(byte[] data, int status, Object error) {
  }

  private final String mUri;
  /**
   * Completed by handleResponseWithResponse; CompletableFuture ignores any later completion, so
   * only the first reply counts.
   */
  private final CompletableFuture<Answer> mAnswer = new CompletableFuture<>();

  private EngineRequest(String uri) {
    mUri = uri;
  }

  /** Asks the core object's request callback for the URI, as the engine does while loading, and waits for the answer. */
  public static Answer ask(Object coreLoadable, String uri) throws Exception {
    return send(coreLoadable, uri).answer();
  }

  /** Asks the request callback of the core object (or of its superclass part) for the URI, as the engine does. */
  public static EngineRequest send(Object coreLoadable, String uri) throws Exception {
    String name = "mRequestRequiredCallbackListener";
    Class<?> type = coreLoadable.getClass();
    // Climbs superclasses until one declares the field; if none does, getSuperclass returns null
    // after Object and the loop throws NullPointerException.
    while (Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
      type = type.getSuperclass();
    }
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    EngineRequest request = new EngineRequest(uri);
    ((CoreRequestRequiredCallbackListener) ((WeakReference<?>) field.get(coreLoadable)).get()).requestRequired(request);
    return request;
  }

  /** Waits for the answer to this request. */
  public Answer answer() throws Exception {
    // Waits at most 20 s, then throws TimeoutException.
    return mAnswer.get(20, TimeUnit.SECONDS);
  }

  @Override
  public String getURI() {
    return mUri;
  }

  @Override
  public boolean getCanceled() {
    return false;
  }

  @Override
  public CoreRequestType getObjectType() {
    return CoreRequestType.IMAGEREQUEST;
  }

  @Override
  public CoreHTTPOperation getHTTPOperation() {
    return CoreHTTPOperation.GET;
  }

  @Override
  public CoreDictionary getParameters() {
    return null;
  }

  @Override
  public CoreDictionary getHeaders() {
    return null;
  }

  @Override
  public void handleResponseWithResponse(byte[] data, String etag, String mediaType, int status, Object error,
      Object response) {
    // The etag, media type and response object are dropped; only data, status and error are kept.
    mAnswer.complete(new Answer(data, status, error));
  }
}
