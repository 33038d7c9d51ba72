package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javafx.application.Platform;

/**
 * A service that is hosted on a local server instance.
 */
public abstract class LocalService {

  /**
   * Keyed by endpoint type; each value is the local server URL plus the endpoint path. Filled when
   * a start succeeds and cleared when a stop succeeds.
   */
  protected final Map<String, String> mEndpoints = new HashMap<>();
  private final String mPackagePath;
  private String mName;
  private LocalServerStatus mStatus = LocalServerStatus.STOPPED;
  private ArcGISRuntimeException mError = null;
  private final List<StatusChangedListenerRunner> mStatusChangedRunners = new CopyOnWriteArrayList<>();
  private final Gson mGson = new GsonBuilder()
      .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
      .registerTypeAdapter(StartServiceResponse.class, new StartServiceResponse.StartServiceResponseAdapter())
      .create();
  /**
   * Static, so one lock is shared by every service instance. It guards status changes and the
   * start and stop task fields.
   */
  private static final Object sStatusLock = new Object();

  /**
   * The ListenableFuture returned from a call to startAsync().
   */
  private ListenableFutureTask<Void> mStartFutureTask;

  /**
   * The ListenableFuture returned from a call to stopAsync().
   */
  private ListenableFutureTask<Void> mStopFutureTask;

  /**
   * Exception text used when the service is not stopped.
   */
  private static final String STOPPED_SERVICE_ERROR = "Cannot %s when the service is not in the STOPPED state";
  private static final String SERVER_NOT_STARTED = "Service can only be %s when the local server is in the STARTED state";

  /**
   * Creates a new instance of this class.
   * 
   * @param packagePath the path to the package
   */
  protected LocalService(String packagePath) {
    Check.throwIfNullOrEmpty(packagePath, "packagePath");
    mPackagePath = LocalServer.makeAbsolutePath(packagePath);
  }

  protected Map<String, String> getParameters() throws UnsupportedEncodingException {
    Map<String, String> params = new HashMap<>();
    // Values are URL-encoded here because encodeParameters joins them raw; "f=json" asks the
    // server for a JSON reply.
    params.put("name", URLEncoder.encode(getName(), StandardCharsets.UTF_8));
    params.put("filePath", URLEncoder.encode(getPackagePath(), StandardCharsets.UTF_8));
    params.put("f", "json");
    return params;
  }

  /**
   * Returns the service url for the {@link LocalService}.
   *
   * @return the service url
   */
  public abstract String getUrl();

  /**
   * Returns the path to the compressed service package.
   * 
   * @return the path to the compressed service package
   */
  public String getPackagePath() {
    return mPackagePath;
  }

  /**
   * Returns the name of the service. By default, the service name will be the name of the file specified in the
   * packagePath. Once the service has started, the name is the one returned by the local server.
   * 
   * @return the service name
   */
  public String getName() {
    // A null or empty name falls back to the package file name, stored so later calls reuse it.
    // For example, ".../data/Points.mpk" gives "Points.mpk".
    if (StringUtil.isNullOrEmpty(mName)) {
      autoName();
    }
    return mName;
  }

  void setName(String name) {
    mName = name;
  }

  private void autoName() {
    mName = Paths.get(getPackagePath()).getFileName().toString();
  }

  /**
   * Gets the error for when getStatus() is FAILED else null.
   * 
   * @return the error
   */
  public ArcGISRuntimeException getError() {
    return mError;
  }

  public LocalServerStatus getStatus() {
    return mStatus;
  }

  /**
   * Only FAILED replaces the stored error, and a null coreErrorType maps to UNKNOWN. Listeners are
   * told after the write, on the calling thread or posted to the JavaFX thread.
   */
  void setStatus(LocalServerStatus status, String errorMessage, CoreErrorType coreErrorType) {
    synchronized (sStatusLock) {
      mStatus = status;
      if (status == LocalServerStatus.FAILED) {
        int errorValue = CoreErrorType.UNKNOWN.getValue();
        if (coreErrorType != null) {
          errorValue = coreErrorType.getValue();
        }
        mError = new ArcGISRuntimeException(errorValue, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, errorMessage, "", null);
      }
    }
    // The copy-on-write list lets listeners be added or removed while an event is being delivered.
    if (!mStatusChangedRunners.isEmpty()) {
      final StatusChangedEvent event = new StatusChangedEvent(this, status);
      mStatusChangedRunners.forEach(r -> r.run(event));
    }
  }

  /**
   * Starts the service and returns immediately. The service is registered with the running LocalServer instance
   * in the background.
   * 
   * If a start task has already been submitted for this service instance, the
   * same will be returned.
   * 
   * @return the Future task
   * @throws IllegalStateException if the LocalServer is not in the STARTED state or this service is not stopped
   */
  public ListenableFuture<Void> startAsync() {
    checkServerStarted("started");
    synchronized (sStatusLock) {
      // While a start task exists, repeated calls return it without checking status. Setting
      // STARTING before submitting ensures the task's later STARTED or FAILED always follows it.
      if (mStartFutureTask == null) {
        if (getStatus() != LocalServerStatus.STOPPED) {
          throw new IllegalStateException("Service can only be started when in the STOPPED state");
        }
        setStatus(LocalServerStatus.STARTING, null, null);
        // Clearing the stop task lets the next stopAsync submit a new one.
        mStopFutureTask = null;
        mStartFutureTask = createAndSubmitStartTask();
      }
    }
    return mStartFutureTask;
  }

  /**
   * Stops the service and returns immediately.
   * 
   * If a stop task has already been submitted for this service instance, the
   * same will be returned.
   *
   * @return the Future task
   * @throws IllegalStateException if the LocalServer is not running or this service is not running.
   */
  public ListenableFuture<Void> stopAsync() {
    checkServerStarted("stopped");
    synchronized (sStatusLock) {
      if (mStopFutureTask == null) {
        if (getStatus() != LocalServerStatus.STARTED) {
          throw new IllegalStateException("Service can only be stopped when in the STARTED state");
        }
        setStatus(LocalServerStatus.STOPPING, null, null);
        // Clearing the start task lets the next startAsync submit a new one.
        mStartFutureTask = null;
        mStopFutureTask = createAndSubmitStopTask();
      }
    }
    return mStopFutureTask;
  }

  /**
   * Adds a listener that will be notified when the status of the service changes.
   * 
   * @param listener the listener
   */
  public void addStatusChangedListener(StatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mStatusChangedRunners.add(new StatusChangedListenerRunner(listener));
  }

  /**
   * Removes a listener that will be notified when the status of the service changes.
   * 
   * @param listener the listener
   * @return true if removed, false if not found
   */
  public boolean removeStatusChangedListener(StatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Matches by identity, and removes every runner wrapping this listener.
    return mStatusChangedRunners.removeIf(r -> r.getStatusChangedListener() == listener);
  }

  private ListenableFutureTask<Void> createAndSubmitStartTask() {
    ListenableFutureTask<Void> task = new ListenableFutureTask<>(() -> {

      // The service is registered before the request is sent; handleStartResponse removes it again
      // if the server reports an error.
      LocalServer.INSTANCE.addService(LocalService.this);
      try {
        Map<String, String> params = getParameters();

        URL url = new URL(LocalServer.INSTANCE.getUrl() + "/admin/createService");
        URLConnection connection = url.openConnection();
        connection.setDoOutput(true); // Triggers POST.
        OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
        out.write(encodeParameters(params));
        out.close();

        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        handleStartResponse(in);
        in.close();
      } catch (Exception e) {
        LocalServer.INSTANCE.removeService(LocalService.this);
        setStatus(LocalServerStatus.FAILED, e.getMessage(), CoreErrorType.LOCALSERVERSERVICEFAILEDTOSTART);
        throw e;
      }
      return null;
    });
    ThreadPools.getDefaultExecutorService().submit(task);
    return task;
  }

  private ListenableFutureTask<Void> createAndSubmitStopTask() {
    ListenableFutureTask<Void> task = new ListenableFutureTask<>(() -> {

      Map<String, String> params = new HashMap<>();
      params.put("name", URLEncoder.encode(getName(), StandardCharsets.UTF_8));
      params.put("f", "json");

      boolean result;
      try {
        URL url = new URL(LocalServer.INSTANCE.getUrl() + "/admin/deleteService");
        URLConnection connection = url.openConnection();
        connection.setDoOutput(true); // Triggers POST.
        OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
        out.write(encodeParameters(params));
        out.close();

        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        // A reply without a success value counts as a failure, because StopServiceResponse defaults
        // to false.
        result = mGson.fromJson(in, StopServiceResponse.class).getSuccess();
      } catch (Exception e) {
        setStatus(LocalServerStatus.FAILED, "Failed to stop service",
            CoreErrorType.LOCALSERVERSERVICEFAILED);
        throw e;
      }
      if (result) {
        LocalServer.INSTANCE.removeService(this);
        mEndpoints.clear();
        setStatus(LocalServerStatus.STOPPED, null, null);
      } else {
        setStatus(LocalServerStatus.FAILED, "Failed to stop service",
            CoreErrorType.LOCALSERVERSERVICEFAILED);
      }
      return null;
    });
    ThreadPools.getDefaultExecutorService().submit(task);
    return task;
  }

  /**
   * Joins entries as key=value separated by "&", without encoding, so callers must encode values
   * first. Order follows HashMap iteration. A null or empty map gives "". For example,
   * {"f":"json"} gives "f=json".
   */
  private String encodeParameters(Map<String, String> params) {
    boolean first = true;
    StringBuilder paramsStringBuilder = new StringBuilder();
    if (params != null && !params.isEmpty()) {
      for (String key : params.keySet()) {
        if (!first) {
          paramsStringBuilder.append("&");
        } else {
          first = false;
        }
        paramsStringBuilder.append(key).append("=").append(params.get(key));
      }
    }
    return paramsStringBuilder.toString();
  }

  private void handleStartResponse(BufferedReader json) {
    StartServiceResponse result = mGson.fromJson(json, StartServiceResponse.class);
    if (!result.hasError()) {
      // The name returned by the server replaces the one derived from the package path.
      mName = result.getServiceName();
      // Endpoint URLs arrive already cut to the part after "/arcgis/rest", so they are re-rooted
      // on the local server URL.
      result.getEndpoints().forEach(entry -> mEndpoints.put(entry.getType(), LocalServer.INSTANCE.getUrl() + entry.getUrl()));
      setStatus(LocalServerStatus.STARTED, null, null);
    } else {
      LocalServer.INSTANCE.removeService(this);
      setStatus(LocalServerStatus.FAILED, result.getErrorMessage(), CoreErrorType.LOCALSERVERSERVICEFAILEDTOSTART);
    }

  }

  /**
   * Lets callers reject changes unless the service is STOPPED; "what" fills the message, such as
   * "Cannot set X when...".
   */
  void checkServiceStopped(String what) {
    if (getStatus() != LocalServerStatus.STOPPED) {
      throw new IllegalStateException(String.format(STOPPED_SERVICE_ERROR, what));
    }
  }

  private void checkServerStarted(String what) {
    if (LocalServer.INSTANCE.getStatus() != LocalServerStatus.STARTED) {
      throw new IllegalStateException(String.format(SERVER_NOT_STARTED, what));
    }
  }

  /**
   * Holds one of two reply shapes: success (name, type, endpoints) or error (message, code).
   * hasError tells which.
   */
  private static final class StartServiceResponse {

    private static final class Endpoint {
      private final String mType;
      private final String mUrl;

      public Endpoint(String url, String type) {
        mUrl = url;
        mType = type;
      }
      public String getUrl() {
        return mUrl;
      }
      public String getType() {
        return mType;
      }
    }

    private String mServiceName;
    private String mServiceType;
    private String mErrorMessage;
    private String mErrorCode;
    private final boolean mHasError;
    private final List<Endpoint> mEndpoints = new ArrayList<>();

    public StartServiceResponse(String errorMessage, String errorCode) {
      mHasError = true;
      mErrorMessage = errorMessage;
      mErrorCode = errorCode;
    }

    public StartServiceResponse(String name, String type, List<Endpoint> endpoints) {
      mHasError = false;
      mServiceName = name;
      mServiceType = type;
      mEndpoints.addAll(endpoints);
    }

    public boolean hasError() {
      return mHasError;
    }

    public String getServiceName() {
      return mServiceName;
    }

    public String getServiceType() {
      return mServiceType;
    }

    public List<Endpoint> getEndpoints() {
      return Collections.unmodifiableList(mEndpoints);
    }

    public String getErrorMessage() {
      return mErrorMessage;
    }

    public String getErrorCode() {
      return mErrorCode;
    }

    private static class StartServiceResponseAdapter implements JsonDeserializer<StartServiceResponse> {

      @Override public StartServiceResponse deserialize(JsonElement jsonElement, Type type,
          JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        StartServiceResponse response = null;
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        // The presence of "endpoints" marks success and is checked before "error". A body with
        // neither key yields null.
        if (jsonObject.has("endpoints")) {
          // success response
          String name = jsonObject.get("name").getAsString();
          String serviceType = jsonObject.get("type").getAsString();

          JsonArray endpoints = jsonObject.get("endpoints").getAsJsonArray();

          List<Endpoint> endpointList = StreamSupport.stream(endpoints.spliterator(), false)
              .map(e -> new Endpoint(
                  e.getAsJsonObject().get("url").getAsString().split("/arcgis/rest")[1],
                  e.getAsJsonObject().get("type").getAsString()))
              .collect(Collectors.toList());

          response = new StartServiceResponse(name, serviceType, endpointList);

        } else if (jsonObject.has("error")) {
          // failure response
          JsonObject errorObject = jsonObject.get("error").getAsJsonObject();
          String errorCode = errorObject.get("code").getAsString();
          String errorMessage = errorObject.get("message").getAsString();

          response = new StartServiceResponse(errorMessage, errorCode);
        }
        return response;
      }
    }
  }

  private static final class StopServiceResponse {
    // used for deserializing a Json response to assume false for success value
    private Boolean mSuccess = false;

    public boolean getSuccess() {
      return mSuccess;
    }
  }

  /**
   * An event object passed to each {@link StatusChangedListener} listening for changes to a {@link LocalService}
   * 's status.
   */
  public static final class StatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocalServerStatus mStatus;

    /**
     * Constructor.
     * 
     * @param source The Object on which the Event initially occurred.
     * @param newStatus The new status of the service
     */
    public StatusChangedEvent(Object source, LocalServerStatus newStatus) {
      super(source);
      mStatus = newStatus;
    }

    /**
     * Get the current status of the changed service.
     * 
     * @return The current status of the changed service.
     */
    public LocalServerStatus getNewStatus() {
      return mStatus;
    }
  }

  /**
   * An interface that declares the requirements for objects interested in listening for changes in the
   * <code>LocalServerStatus</code> of a started or stopped <code>Service</code>.
   */
  public interface StatusChangedListener extends EventListener {

    /**
     * Called when the <code>LocalServerStatus</code> changes.
     * 
     * @param e the StatusChangedEvent
     */
    void statusChanged(StatusChangedEvent e);
	}

  /**
   * Wraps a listener and delivers status changes of the service to it, on the JavaFX application thread if the
   * listener was registered from that thread.
   */
  static final class StatusChangedListenerRunner {

    private final boolean mInvokeOnJavaFxApplicationThread;
    private final StatusChangedListener mListener;

    StatusChangedListenerRunner(StatusChangedListener listener) {
      // The thread is captured at registration, so delivery depends on where the listener was
      // added, not on where the status changes.
      mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
      mListener = listener;
    }

    /**
     * Executes the statusChanged event.
     *
     * @param statusChangedEvent the event to run
     */
    public void run(com.esri.arcgisruntime.localserver.LocalService.StatusChangedEvent statusChangedEvent) {
      // Listeners added on the JavaFX thread are posted back to it when an event fires elsewhere,
      // such as on an executor thread. All other listeners run synchronously on the firing thread.
      if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
        Platform.runLater(() -> mListener.statusChanged(statusChangedEvent));
      } else {
        mListener.statusChanged(statusChangedEvent);
      }
    }

    /**
     * Returns the registered listener to notify upon a change
     *
     * @return the registered listener
     */
    public StatusChangedListener getStatusChangedListener() {
      return mListener;
    }
  }
}
