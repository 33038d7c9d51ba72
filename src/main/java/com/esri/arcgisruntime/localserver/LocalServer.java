package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.ListChangedListenerRunner;
import com.esri.arcgisruntime.internal.util.ListChangedListenerRunnerImpl;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

/**
 * The server managing locally installed, running map and feature services.
 */
public enum LocalServer {

  /**
   * The singleton instance of this LocalServer.
   */
  INSTANCE;

  private LocalServerStatus mStatus = LocalServerStatus.STOPPED;
  private ArcGISRuntimeException mError = null;
  private String mInstallPath;
  private String mTempDataPath;
  private String mAppDataPath;
  private boolean mFilterWebContent = true;
  private final long mProcessId;
  private Process mServerProcess;
  private String mUrl;
  private String mShutdownUrl;
  private final ObservableList<LocalService> mServicesList = FXCollections.observableList(new ArrayList<>());
  private final ListenableServicesList mListenableServicesList = new ListenableServicesList(mServicesList);

  private static final String MAJOR_VERSION = "200";
  private static final String MINOR_VERSION = "6";
  /**
   * Gives "localserver200.6", looked for under the executing directory.
   */
  private static final String SERVER_FOLDER = "localserver" + MAJOR_VERSION + "." + MINOR_VERSION;
  /**
   * Gives "RUNTIMELOCALSERVER_200_6".
   */
  private static final String SERVER_ENV_VARIABLE = "RUNTIMELOCALSERVER_" + MAJOR_VERSION + "_" + MINOR_VERSION;
  private static final String SERVER_STOPPED_OR_FAILED = "Cannot %s if the server is not in STOPPED or FAILED state";
  private static final String UNEXPECTED_SERVER_MESSAGE = "Unexpected message from server: ";
  private static final String MESSAGE_ENCODED_TAG = "MessageEncoded : ";
  private static final String MESSAGE_TAG = "Message : ";
  /**
   * Relative folder 64/bin under the install path; used both for detection and for launching.
   */
  private static final Path EXE_FOLDER = Path.of("64", "bin");

  // Listener lists
  private final List<StatusChangedListenerRunner> mStatusChangedRunners = new CopyOnWriteArrayList<>();
  /**
   * Volatile because the start task writes it and the listener thread compares itself against it
   * on every loop pass. Setting it to null makes that thread exit at its next check, which comes
   * only after its current readLine returns.
   */
  private volatile Thread mServerMessageListener;

  //Lock for mStatus and mStartFutureTask/mStopFutureTask
  private static final Object sStatusLock = new Object();
  /**
   * A non-null task means start or stop was requested; the async methods return it instead of
   * submitting another.
   */
  private ListenableFutureTask<Void> mStartFutureTask;
  private ListenableFutureTask<Void> mStopFutureTask;

  LocalServer() {
    ArcGISRuntimeEnvironment.initialize();
    mProcessId = ArcGISRuntimeEnvironment.getProcessId();
    mTempDataPath = System.getProperty("java.io.tmpdir");
  }

  /**
   * Sets the path to the installation of the local server. This method may only be called while
   * the server is in the STOPPED or FAILED state.
   * <p>If the path is not set by the user, the local server will first attempt to find it in the
   * executing directory before falling back to the value of the environment variable that points
   * to the server installation.</p>
   * <p>If no value is set by the user, and there is no environment variable to the installation,
   * the local server will not start, and {@link #startAsync()} will throw RuntimeException</p>
   *
   * @param path the path to the local server installation, or {@code null} to clear it
   *
   * @throws IllegalStateException    if the server is not in the STOPPED or FAILED state
   * @throws IllegalArgumentException if path is empty
   */
  public void setInstallPath(String path) {
    checkStoppedOrFailed("set the install path");
    if (path != null) {
      // Null clears the setting so startup searches the executing directory and then the
      // environment variable; an empty string is rejected instead.
      if (path.isEmpty()) {
        throw new IllegalArgumentException(String.format("Parameter %s must not be empty", "path"));
      }
      mInstallPath = makeAbsolutePath(path);
    } else {
      mInstallPath = null;
    }
  }

  /**
   * Gets the path to the installation of the local server, or {@code null} if the install path
   * has not yet been set. In this case, a valid install directory may still be
   * determined when the server is started, if either of the following conditions are true:
   * <ul>
   * <li>The executing directory (the {@code user.dir} system property)
   * contains directory {@code localserver200.6}</li>
   * <li>The environment variable {@code RUNTIMELOCALSERVER_200_6} (for this API version) is set
   * and a valid directory has been provided as its value</li>
   * </ul>
   *
   * @return the path to the local server installation, or {@code null} if it has not been set
   *
   * @see #startAsync()
   */
  public String getInstallPath() {
    return mInstallPath;
  }

  /**
   * Sets the location the server is allowed to use for temporary files. By default, this is set
   * to {@code java.io.tmpdir}. This method may only be called while the server is in the STOPPED
   * or FAILED state.
   *
   * @param path a valid path to a directory
   *
   * @throws IllegalStateException    if the server is not in the STOPPED or FAILED state
   * @throws IllegalArgumentException if path is null, empty or not a directory
   */
  public void setTempDataPath(String path) {
    checkStoppedOrFailed("set the temp data path");
    Check.throwIfNullOrEmpty(path, "path");
    Path absolutePath = Paths.get(makeAbsolutePath(path));
    throwIfNotDirectory(absolutePath);
    mTempDataPath = absolutePath.toString();
  }

  /**
   * Gets the location where the server is allowed to create temporary files and settings. This
   * is either a value explicitly set by the user with {@link #setTempDataPath(String)},
   * or the value Java considers the standard temporary directory to be, that is, the value of
   * the {@code java.io.tmpdir} system property.
   *
   * @return the location where the server can create its temporary files and settings
   *
   * @see #setTempDataPath(String)
   */
  public String getTempDataPath() {
    return mTempDataPath;
  }

  /**
   * Sets the location the server is allowed to use to store application settings files, such as
   * the server registry. This method may only be called while the server is in the STOPPED or
   * FAILED state.
   * <p>By default, this is {@code ArcGISRuntime} inside
   * {@link LocalServer#setTempDataPath(String)}</p>
   *
   * @param path a valid path to a directory
   *
   * @throws IllegalStateException    if the server is not in the STOPPED or FAILED state
   * @throws IllegalArgumentException if path is null, empty or not a directory
   */
  public void setAppDataPath(String path) {
    checkStoppedOrFailed("set the app data path");
    Check.throwIfNullOrEmpty(path, "path");
    Path absolutePath = Paths.get(makeAbsolutePath(path));
    throwIfNotDirectory(absolutePath);
    mAppDataPath = absolutePath.toString();
  }

  /**
   * Returns the location the server is allowed to use to store application setting files, such as
   * the server registry, as explicitly set by the user with {@link #setAppDataPath(String)}, or
   * {@code null} if it has not been set.
   *
   * @return the path set for application setting files, or {@code null}
   *
   * @see #setAppDataPath(String)
   */
  public String getAppDataPath() {
    return mAppDataPath;
  }

  /**
   * Gets the local server URL, or {@code null} if it is not started.
   *
   * @return the local server running URL
   */
  public String getUrl() {
    return mUrl;
  }

  /**
   * Sets whether web content should be filtered for safety.
   * <p>
   * Web content (e.g. from pop-ups, the search widget, and inside the JavaScript map viewer)
   * is filtered by default. Set this to {@code false} if you are confident that any content to
   * be shown is safe.
   * </p>
   *
   * @param enable {@code true} to enable filtering, {@code false} to disable it.
   *
   * @throws IllegalStateException if the server is not in the STOPPED or FAILED state
   */
  public void setFilterWebContent(boolean enable) {
    checkStoppedOrFailed("enable filtering web content");
    mFilterWebContent = enable;
  }

  /**
   * Determines whether web content is set to be filtered for safety.
   * Default value is {@code true}.
   *
   * @return whether web content will be filtered
   */
  public boolean isFilterWebContent() {
    return mFilterWebContent;
  }

  /**
   * The error, if any, upon failure to complete an asynchronous task.
   * <p>
   * This will only return an {@link ArcGISRuntimeException} object if the status is
   * {@code LocalServerStatus#FAILED} and returns {@code null} if the status is any other value.
   * </p>
   *
   * If the status is {@code FAILED} the following will be included:
   *
   * {@link ArcGISRuntimeException#getErrorCode()}
   * {@link ArcGISRuntimeException#getErrorDomain()}
   * {@link ArcGISRuntimeException#getMessage()}
   * {@link ArcGISRuntimeException#getCause()}
   *
   * @return The root cause of the error.
   */
  public ArcGISRuntimeException getError() {
    return mError;
  }

  /**
   * Get the local server's status
   *
   * @return The running status
   */
  public LocalServerStatus getStatus() {
    return mStatus;
  }

  /**
   * When FAILED and coreErrorType is null, the error code is CoreErrorType.UNKNOWN. Any other
   * status clears mError.
   */
  private void setStatus(LocalServerStatus status, String errorMessage, Throwable cause, CoreErrorType coreErrorType) {
    synchronized (sStatusLock) {
      mStatus = status;
      if (status == LocalServerStatus.FAILED) {
        int errorValue = CoreErrorType.UNKNOWN.getValue();
        if (coreErrorType != null) {
          errorValue = coreErrorType.getValue();
        }
        mError = new ArcGISRuntimeException(errorValue, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, errorMessage, "", cause);
        // clean up to allow for retry
        mStartFutureTask = null;
      } else {
        mError = null;
      }
    }
    // If there are any listeners, notify them of the new status.
    if (!mStatusChangedRunners.isEmpty()) {
      StatusChangedEvent statusChangedEvent = new StatusChangedEvent(this, status);
      mStatusChangedRunners.forEach(listener -> listener.run(statusChangedEvent));
    }
  }

  /**
   * Checks if the local server install directory is valid. Checks if the local server is
   * installed in the user provided path or, if none is set, in any of the default paths (current
   * executing directory, and an environment variable pointing to the installation). If a valid
   * directory is found, it becomes the install path.
   *
   * @return true a valid install directory was found, false otherwise.
   */
  public boolean checkInstallValid() {
    Optional<String> serverLocation;
    // A user-set path is checked on its own, with no fallback to the other locations.
    if (mInstallPath != null) {
      // First check if the server is installed in the user provided path
      serverLocation = containsServer(Paths.get(mInstallPath));
    } else {
      // Fall back to directory where application is executing
      serverLocation = containsServer(executingDirectory().resolve(SERVER_FOLDER));
      // Fall back to environment variable
      if (serverLocation.isEmpty()) {
        String serverEnvVarValue = System.getenv(SERVER_ENV_VARIABLE);
        if (serverEnvVarValue != null) {
          serverLocation = containsServer(Paths.get(serverEnvVarValue));
        }
      }
    }
    // Side effect: a found location replaces mInstallPath with its absolute form. When nothing is
    // found, mInstallPath is left as it was.
    serverLocation.ifPresent(s -> mInstallPath = s);
    return serverLocation.isPresent();
  }

  /**
   * Start the local server, which is required for local services to be used.
   * <p>
   * The task can be checked using {@link #getError()} if unsuccessful. For a successful start, the server status must be
   * equal to {@code LocalServerStatus#STARTED}.
   * </p>
   *
   * @return The task handling the starting of the server
   *
   * @throws RuntimeException      if a valid server install location could not be found
   * @throws IllegalStateException if the status is anything other than {@code LocalServerStatus#STOPPED}
   * or {@code LocalServerStatus#FAILED}
   */
  public ListenableFuture<Void> startAsync() {

    // Check to see if we have a valid server install
    if (!checkInstallValid()) {
      // A non-null path here can only have come from the user, because a successful search would
      // have returned true.
      if (mInstallPath != null) {
        throw new RuntimeException("Could not find local server in " + mInstallPath);
      } else {
        throw new RuntimeException("Could not find local server in any of:"
            + System.lineSeparator()
            + "- A directory specified by calling LocalServer.INSTANCE.setInstallPath()"
            + System.lineSeparator()
            + "- The current directory " + executingDirectory()
            + System.lineSeparator()
            + "- A location specified by the environment variable " + SERVER_ENV_VARIABLE
            + System.lineSeparator()
        );
      }
    }

    // The install check runs before the lock is taken, so a missing install throws even when a
    // start is already pending.
    synchronized (sStatusLock) {
      // check if there is already a stop or start task running
      if (mStartFutureTask == null) {
        if (getStatus() != LocalServerStatus.STOPPED && getStatus() != LocalServerStatus.FAILED) {
          throw new IllegalStateException("Server can only be started when in the STOPPED or FAILED state");
        } else {
          // This is published while sStatusLock is held, which setStatus re-enters; Java monitors
          // are reentrant. Listeners see STARTING before the task is submitted.
          setStatus(LocalServerStatus.STARTING, null, null, null);
          // Clearing the previous stop task lets stopAsync create a fresh one for this run.
          mStopFutureTask = null;
          mStartFutureTask = createAndSubmitStartTask();
        }
      }
    }

    // mStartFutureTask is cleared only on FAILED or by stopAsync. So calling this again while
    // STARTING or STARTED returns the same task without throwing.
    return mStartFutureTask;
  }

  /**
   * Stop the local server.
   *
   * @return The task handling the stopping of the server
   *
   * @throws IllegalStateException if no stop is pending and the status is not {@code LocalServerStatus#STARTED}
   */
  public ListenableFuture<Void> stopAsync() {
    synchronized (sStatusLock) {
      // check if there is already a stop or start task running
      if (mStopFutureTask == null) {
        if (getStatus() != LocalServerStatus.STARTED) {
          throw new IllegalStateException("Server can only be stopped when in the STARTED state");
        } else {
          setStatus(LocalServerStatus.STOPPING, null, null, null);
          mServicesList.forEach(s -> s.setStatus(LocalServerStatus.STOPPING, null, null));
          // Clearing the start task lets startAsync create a fresh one after this stop.
          mStartFutureTask = null;
          mStopFutureTask = createAndSubmitStopTask();
        }
      }
    }

    // After a completed stop, mStopFutureTask stays set until the next startAsync. Repeated calls
    // return that finished task.
    return mStopFutureTask;
  }

  /**
   * Add the given StatusChangedListener to this LocalServer's
   * listener list.
   *
   * @param listener the listener to add
   *
   * @throws IllegalArgumentException if listener is null
   */
  public void addStatusChangedListener(StatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Adding the same listener twice makes it run twice. Removal matches by identity and drops
    // every wrapper of it.
    mStatusChangedRunners.add(new StatusChangedListenerRunner(listener));
  }

  /**
   * Remove the given StatusChangedListener
   * from this server's listener list.
   *
   * @param listener the listener to remove
   *
   * @return {@code true} if the listener was removed; {@code false}
   * if the listener was not in the list
   *
   * @throws IllegalArgumentException if listener is {@code null}
   */
  public boolean removeStatusChangedListener(StatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    return mStatusChangedRunners.removeIf(runner -> runner.getStatusChangedListener() == listener);
  }

  /**
   * Returns a list of the running local services that are part of the local server.
   * <p>
   * The contents of the list are observable i.e. if services are added or removed, any {@link ListChangedListener}s
   * added through {@link ListenableList#addListChangedListener(ListChangedListener)} will be notified of the change.
   * </p>
   *
   * @return the running services on the local server
   */
  public ListenableList<LocalService> getServices() {
    return mListenableServicesList;
  }

  /**
   * The same instance twice throws. A name clash, ignoring case, appends 1, 2, ... to the original
   * name: with "map" and "Map1" present, "Map" becomes "Map2".
   */
  void addService(LocalService service) {
    Check.throwIfNull(service, "service");
    synchronized (mServicesList) {
      if (mServicesList.contains(service)) {
        throw new IllegalArgumentException("Service already exists");
      } else {
        int i = 0;
        String preferredName = service.getName();
        var alreadyExist = mServicesList.stream().anyMatch(s -> s.getName().equalsIgnoreCase(service.getName()));
        while (alreadyExist) {
          i++;
          service.setName(preferredName + i);
          alreadyExist = mServicesList.stream().anyMatch(s -> s.getName().equalsIgnoreCase(service.getName()));
        }
        // The add fires list-changed events while the lock on mServicesList is held.
        mServicesList.add(service);
      }
    }
  }

  void removeService(LocalService service) {
    Check.throwIfNull(service, "service");
    synchronized (mServicesList) {
      // Removing a service that is not in the list does nothing.
      mServicesList.remove(service);
    }
  }

  private ListenableFutureTask<Void> createAndSubmitStartTask() {
    ListenableFutureTask<Void> startTask = new ListenableFutureTask<Void>(() -> {
      if (ArcGISRuntimeEnvironment.isOsx()) {
        setStatus(LocalServerStatus.FAILED, "Local server is not supported on OSX",
            null, CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
        return null;
      }

      List<String> command = new ArrayList<>();
      var serverExeFolder = Paths.get(mInstallPath).resolve(EXE_FOLDER);
      if (ArcGISRuntimeEnvironment.isLinux()) {
        command.add(serverExeFolder.resolve("runtimeLauncher").toString());
        command.add("OnLinux=");
      } else {
        command.add(serverExeFolder.resolve("RuntimeLocalServer.exe").toString());
      }
      command.add("appPid=" + mProcessId);
      if (mTempDataPath != null) {
        command.add("DataDir=" + base64EncodePath(mTempDataPath));
      }
      if (mAppDataPath != null) {
        command.add("appStateDir=" + base64EncodePath(mAppDataPath));
      } else {
        // Without an explicit app data path, <temp>/ArcGISRuntime is used. createDirectory makes
        // only that one level.
        var path = Paths.get(mTempDataPath, "ArcGISRuntime");
        if (!Files.isDirectory(path)) {
          Files.createDirectory(path);
        }
        command.add("appStateDir=" + base64EncodePath(path.toString()));
      }
      if (!mFilterWebContent) {
        command.add("xssPreventionDisabled=");
      }

      var processBuilder = new ProcessBuilder(command);
      // Stderr is merged into stdout so the single reader below sees error lines too.
      processBuilder.redirectErrorStream(true);
      processBuilder.directory(serverExeFolder.toFile());

      BufferedOutputStream out = null;

      try {
        mServerProcess = processBuilder.start();
        // The license token is written to the server's stdin as one line, followed by '\n', and
        // then stdin is closed.
        out = new BufferedOutputStream(mServerProcess.getOutputStream());
        out.write(CoreArcGISRuntimeEnvironment.getLicense().generateLocalServerToken().getBytes());
        out.write('\n');
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // Startup lines are consumed until STARTED or FAILED is reached. The rest of the stream
        // goes to the listener thread through the same reader.
        BufferedReader in = new BufferedReader(new InputStreamReader(mServerProcess.getInputStream()));

        String serverOutput;
        while ((serverOutput = in.readLine()) != null) {
          handleStartUpMessage(serverOutput);
          if (getStatus() == LocalServerStatus.STARTED || getStatus() == LocalServerStatus.FAILED) {
            break;
          }
        }
        if (getStatus() == LocalServerStatus.STARTING) {
          setStatus(LocalServerStatus.FAILED, "Server output ended before startup completed.",
              null, CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
        }

        // The listener is a daemon thread so it does not keep the JVM alive. It takes over the
        // reader so later server output keeps being drained.
        mServerMessageListener = new Thread(new ServerMessageListener(in));
        mServerMessageListener.setDaemon(true);
        mServerMessageListener.start();

      } catch (Exception e) {
        setStatus(LocalServerStatus.FAILED, "Check getCause() for further error information.",
            e, CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
      } finally {
        if (out != null) {
          out.close();
        }
      }
      return null;
    });
    // The future completes when the lambda returns, that is once startup reached STARTED or FAILED
    // or the output ended.
    ThreadPools.getDefaultExecutorService().submit(startTask);
    return startTask;
  }

  /**
   * Null or empty input throws. On Linux the path gets a "Z:" prefix before encoding, so "/tmp" is
   * encoded as the UTF-8 bytes of "Z:/tmp".
   */
  private String base64EncodePath(String path) {
    Check.throwIfNullOrEmpty(path, "path");
    String finalPath = path;
    if (ArcGISRuntimeEnvironment.isLinux()) {
      finalPath = "Z:" + finalPath;
    }
    return Base64.getEncoder().encodeToString(finalPath.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Returns only the piece between the first and second ": ", URL-decoded. For example,
   * "MessageEncoded : Message%20%3A%20x" gives "Message : x". A line without ": " throws
   * ArrayIndexOutOfBoundsException, which both callers catch.
   */
  private String decodeMessage(String message) {
    return URLDecoder.decode(message.split(": ")[1], StandardCharsets.UTF_8);
  }

  private ListenableFutureTask<Void> createAndSubmitStopTask() {
    ListenableFutureTask<Void> startTask = new ListenableFutureTask<Void>(() -> {
      // Stop listening to the server messages before stopping.
      mServerMessageListener = null;
      try {
        // mShutdownUrl is set only by a "Server listening on" message.
        URL url = new URL(mShutdownUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.connect();
        conn.getInputStream().close();
      } catch (IOException e) {
        // The shutdown request could not be made, so the server process is ended directly.
        mServerProcess.destroy();
      }
      // Blocks until the server process exits; STOPPED is published only after that.
      mServerProcess.waitFor();
      // Services are marked STOPPED before the clear, so REMOVED listeners see them already
      // stopped.
      mServicesList.forEach(service -> service.setStatus(LocalServerStatus.STOPPED, null, null));
      mServicesList.clear();
      mUrl = null;
      BaseRequest.setLocalServerUrl(null);
      setStatus(LocalServerStatus.STOPPED, null, null, null);
      return null;
    });

    ThreadPools.getDefaultExecutorService().submit(startTask);

    return startTask;
  }

  private void handleStartUpMessage(String serverMessage) {

    String message = serverMessage;
    if (message.startsWith(MESSAGE_ENCODED_TAG)) {
      try {
        String content = decodeMessage(message);
        if (content.startsWith(MESSAGE_TAG)) {
          message = content;
        } else {
          // Decoded content gets the MESSAGE_TAG prefix so the checks below match it. A line that
          // was decoded therefore never starts with "Error"; only raw lines can match that test.
          message = MESSAGE_TAG + content;
        }
      } catch (Exception e) {
        // not encoded.
        System.err.println(UNEXPECTED_SERVER_MESSAGE + message);
      }
    }

    if (message.startsWith(MESSAGE_TAG + "Server listening on :")) {
      // "Server listening on :http://localhost:8888"
      int index = message.lastIndexOf("http");
      // Everything from the last "http" to the end of the line becomes the URL. A line without
      // "http" is ignored, and the status stays STARTING.
      if (index != -1) {
        mUrl = message.substring(index);
        mShutdownUrl = mUrl + "/admin/shutdown?f=json";
        // The request base URL is set before STARTED is published, so listeners reacting to
        // STARTED can already issue requests.
        BaseRequest.setLocalServerUrl(mUrl);
        setStatus(LocalServerStatus.STARTED, null, null, null);
      }
    } else if (message.startsWith("Error") || message.contains("Server startup failed") ||
        message.startsWith(MESSAGE_TAG + "Startup failed:") ||
        message.contains("Attempt to use functionality that is not supported for the current license level")) {
      setStatus(LocalServerStatus.FAILED, message, null, CoreErrorType.LOCALSERVERSERVERFAILEDTOSTART);
    }
  }

  //checks if a path exists and if it contains RuntimeLocalServer.exe
  private Optional<String> containsServer(Path path) {
    // A directory only counts if 64/bin/RuntimeLocalServer.exe exists, even on Linux, where the
    // launcher started is runtimeLauncher in the same folder.
    if (path != null && Files.isDirectory(path)) {
      if (Files.exists(path.resolve(EXE_FOLDER).resolve("RuntimeLocalServer.exe"))) {
        return Optional.of(path.toAbsolutePath().toString());
      }
    }
    return Optional.empty();
  }

  // if user.dir points into a jar, its parent directory is used instead
  private static Path executingDirectory() {
    String executingDirectory = System.getProperty("user.dir");
    // Any ".jar" in the path triggers this. For example, "/opt/app.jar" becomes "/opt".
    if (executingDirectory.contains(".jar")) {
      executingDirectory = new File(executingDirectory).getParent();
    }
    return Paths.get(executingDirectory);
  }

  private void checkStoppedOrFailed(String what) {
    LocalServerStatus status = getStatus();
    if (status != LocalServerStatus.STOPPED && status != LocalServerStatus.FAILED) {
      throw new IllegalStateException(String.format(SERVER_STOPPED_OR_FAILED, what));
    }
  }

  /**
   * LocalServer.StatusChangedEvent
   */
  public static final class StatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocalServerStatus mStatus;

    /**
     * Creates a new LocalServer.StatusChangedEvent for the given source and new status.
     *
     * @param source    the LocalServer that fired this event
     * @param newStatus the new status of {@code source}
     */
    public StatusChangedEvent(Object source, LocalServerStatus newStatus) {
      super(source);
      mStatus = newStatus;
    }

    /**
     * Gets the new status of {@code source}, which should be a LocalServer.
     *
     * @return the new status of {@code source}
     */
    public LocalServerStatus getNewStatus() {
      return mStatus;
    }
  }

  /**
   * LocalServer.StatusChangedListener
   */
  public interface StatusChangedListener extends EventListener {

    /**
     * The LocalServer.StatusChangedListener callback
     *
     * @param event the LocalServer.StatusChangedEvent
     */
    void statusChanged(StatusChangedEvent event);
  }

  /**
   * LocalServer.StatusChangedListenerRunner wraps each added listener and provides a mechanism to invoke the listener
   * on the JavaFX eventing thread.
   */
  static final class StatusChangedListenerRunner {

    // if the current thread is the FX Application thread when this is constructed, the listener will be invoked on
    // the FX Application thread
    private final boolean mInvokeOnJavaFxApplicationThread;
    private final StatusChangedListener mListener;

    /**
     * @param listener the listener to wrap
     */
    StatusChangedListenerRunner(StatusChangedListener listener) {
      mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
      mListener = listener;
    }

    /**
     * If the instance was constructed on the FX Application thread and the current thread is a different one,
     * invokes the listener later on the FX Application thread. Otherwise, invokes the listener on the current thread.
     */
    void run(StatusChangedEvent statusChangedEvent) {
      if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
        // runLater runs the listener after setStatus returns; the status it should use is the one
        // in the event.
        Platform.runLater(() -> mListener.statusChanged(statusChangedEvent));
      } else {
        mListener.statusChanged(statusChangedEvent);
      }
    }

    StatusChangedListener getStatusChangedListener() {
      return mListener;
    }
  }

  /**
   * Reads messages from the server and processes them
   */
  class ServerMessageListener implements Runnable {

    final BufferedReader mIn;
    private final Gson mGson = new GsonBuilder().setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy()).create();

    ServerMessageListener(BufferedReader in) {
      mIn = in;
    }

    @Override
    public void run() {
      String message;
      try {
        // The check runs before the blocking read, so a waiting thread exits only after one more
        // line or the end of the stream.
        while (Thread.currentThread() == mServerMessageListener && (message = mIn.readLine()) != null) {
          if (message.startsWith(MESSAGE_ENCODED_TAG)) {
            try {
              message = decodeMessage(message);
            } catch (Exception e) {
              // not encoded.
              System.err.println(UNEXPECTED_SERVER_MESSAGE + message);
            }
          }
          // The JSON is rebuilt from the text after the first "{". For example,
          // "!message:socexit:{\"name\":\"a\"}" parses as "{\"name\":\"a\"}". A second "{" cuts
          // the text short, so the parse fails and the line is logged as unexpected.
          if (message.startsWith("!message:socexit:")) {
            try {
              ServiceErrorResponse serviceErrorResponse = mGson.fromJson("{" + message.split("\\{")[1], ServiceErrorResponse.class);
              // Find the service that has failed and log the error information.
              // The service is removed from the internal list to allow service with the same name
              // to be recreated.
              mServicesList.stream()
                  .filter(service -> service.getName().equals(serviceErrorResponse.getName()))
                  .findFirst()
                  .ifPresent(service -> {
                    // Removed before FAILED is set, so list listeners see the removal first.
                    mServicesList.remove(service);
                    service.setStatus(LocalServerStatus.FAILED, serviceErrorResponse.getError(), CoreErrorType.LOCALSERVERSERVICETERMINATEDUNEXPECTEDLY);
                  });
            } catch (Exception e) {
              // not json.
              System.err.println(UNEXPECTED_SERVER_MESSAGE + message);
            }
          } else {
            System.err.println(message);
          }
        }
      } catch (IOException e) {
        // we don't need to handle this, it is caused by the input stream associated with Process input being closed.
      }
    }

    private final class ServiceErrorResponse {
      private String mName = null;
      private String mError = null;

      public String getName() {
        return mName;
      }

      public String getError() {
        return mError;
      }
    }
  }

  /**
   * A private list that wraps an ObservableList&lt;LocalService&gt; and notifies its listeners of any changes
   * to the list.
   */
  static final class ListenableServicesList extends AbstractList<LocalService>
      implements ListenableList<LocalService> {

    private final ObservableList<LocalService> mWrappedList;
    private final List<ListChangedListenerRunner<LocalService>> mListenerList = new CopyOnWriteArrayList<>();

    ListenableServicesList(ObservableList<LocalService> listToWrap) {
      mWrappedList = listToWrap;
      // Added and removed items are copied because a Change's sublists are valid only during this
      // callback. A replacement fires ADDED and then REMOVED, both at the same index.
      mWrappedList.addListener((ListChangeListener<? super LocalService>) listener -> {
        while (listener.next()) {
          if (listener.wasAdded()) {
            ArrayList<LocalService> added = new ArrayList<>(listener.getAddedSubList());
            fireElementsAddedEvent(listener.getFrom(), added);
          }
          if (listener.wasRemoved()) {
            ArrayList<LocalService> removed = new ArrayList<>(listener.getRemoved());
            fireElementsRemovedEvent(listener.getFrom(), removed);
          }
        }
      });
    }

    @Override
    public int size() {
      return mWrappedList.size();
    }

    @Override
    public LocalService get(int index) {
      return mWrappedList.get(index);
    }

    private void fireElementsAddedEvent(long position, List<LocalService> addedElements) {
      // With no listeners, no event is built.
      if (mListenerList.isEmpty()) {
        return;
      }

      ListChangedEvent<LocalService> event = new ListChangedEvent<>(
          this,
          (int) position,
          Collections.unmodifiableList(addedElements),
          ListChangedEvent.Action.ADDED);

      fireElementsEvent(event);
    }

    private void fireElementsRemovedEvent(long position, List<LocalService> removedElements) {
      if (mListenerList.isEmpty()) {
        return;
      }

      ListChangedEvent<LocalService> event = new ListChangedEvent<>(
          this,
          (int) position,
          Collections.unmodifiableList(removedElements),
          ListChangedEvent.Action.REMOVED);

      fireElementsEvent(event);
    }

    private void fireElementsEvent(ListChangedEvent<LocalService> event) {
      mListenerList.forEach(listener -> listener.run(event));
    }

    @Override
    public void addListChangedListener(ListChangedListener<LocalService> listener) {
      Check.throwIfNull(listener, "listener");
      mListenerList.add(new ListChangedListenerRunnerImpl(listener));
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<LocalService> listener) {
      Check.throwIfNull(listener, "listener");
      return mListenerList.removeIf(runner -> runner.getListChangedListener() == listener);
    }

    // ObservableList.addListener(ListChangeListener) delegates to the wrapped list
    @Override
    public void addListener(ListChangeListener<? super LocalService> listener) {
      mWrappedList.addListener(listener);
    }

    // ObservableList.removeListener(ListChangeListener) also delegates to the wrapped list
    @Override
    public void removeListener(ListChangeListener<? super LocalService> listener) {
      mWrappedList.removeListener(listener);
    }

    /**
     * Mutators write straight to the wrapped list and fire the same events, without going through
     * addService. Inherited single-element add, set and remove from AbstractList throw
     * UnsupportedOperationException.
     */
    @Override
    public boolean addAll(LocalService... elements) {
      return mWrappedList.addAll(elements);
    }

    @Override
    public boolean setAll(LocalService... elements) {
      return mWrappedList.setAll(elements);
    }

    @Override
    public boolean setAll(Collection<? extends LocalService> col) {
      return mWrappedList.setAll(col);
    }

    @Override
    public boolean removeAll(LocalService... elements) {
      return mWrappedList.removeAll(elements);
    }

    @Override
    public boolean retainAll(LocalService... elements) {
      return mWrappedList.retainAll(elements);
    }

    @Override
    public void remove(int from, int to) {
      mWrappedList.remove(from, to);
    }

    @Override
    public void addListener(InvalidationListener listener) {
      mWrappedList.addListener(listener);
    }

    @Override
    public void removeListener(InvalidationListener listener) {
      mWrappedList.removeListener(listener);
    }
  }

  /**
   * Relative paths resolve against user.dir. For example, "a/../tmp" from /home/u gives
   * "/home/u/tmp".
   */
  static String makeAbsolutePath(String path) {
    return Paths.get(path).toAbsolutePath().normalize().toString();
  }

  private static void throwIfNotDirectory(Path path) {
    if (!Files.isDirectory(path)) {
      throw new IllegalArgumentException("Parameter path (" + path + ") is not a directory");
    }
  }
}
