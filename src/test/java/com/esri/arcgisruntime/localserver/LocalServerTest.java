/*
 * Every test drives the one shared LocalServer.INSTANCE, so settings and listeners left behind
 * would reach later tests. Each test that changes the install path, the temp path or a listener
 * puts it back in a finally block. Two tests start a real process from stubs/localserver, found
 * among this JVM's child processes by its command line, and check what stopping the server or
 * killing that process does to it and to the services. The other tests need no running server:
 * path checks, the errors of a failed start, service naming, and the parameters each service sends
 * when it starts.
 */
package com.esri.arcgisruntime.localserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The local server's jobs, run on the stand-in in stubs/localserver, and its own rules: where it
 * looks for an install, how a start fails when the install can't be run, how its list of services
 * names them, and what each service asks for when it starts.
 */
class LocalServerTest {

  private static final LocalServer SERVER = LocalServer.INSTANCE;

  @Test
  void rejectsBadPathsAndWillNotStartWithoutAnInstall(@TempDir Path dir) throws IOException {
    // The empty install path, the temp path that is a file and the app data path that does not
    // exist are all rejected when set.
    assertThrows(IllegalArgumentException.class, () -> SERVER.setInstallPath(""));
    Path file = Files.createFile(dir.resolve("file.txt"));
    assertThrows(IllegalArgumentException.class, () -> SERVER.setTempDataPath(file.toString()));
    assertThrows(IllegalArgumentException.class, () -> SERVER.setAppDataPath(dir.resolve("missing").toString()));
    // Stopping a server that was never started is an illegal state.
    assertThrows(IllegalStateException.class, SERVER::stopAsync);

    // a user path is absolute and is searched alone: an empty directory holds no server
    SERVER.setInstallPath(dir.resolve("sub/..").toString());
    // sub/.. is normalized away, so the stored path is dir itself, and sub need not exist.
    assertEquals(dir.toString(), SERVER.getInstallPath());
    assertFalse(SERVER.checkInstallValid());
    RuntimeException error = assertThrows(RuntimeException.class, SERVER::startAsync);
    // Only that one directory is named, since a user path is searched alone.
    assertEquals("Could not find local server in " + dir, error.getMessage());

    // without one, the error names every place looked at
    SERVER.setInstallPath(null);
    error = assertThrows(RuntimeException.class, SERVER::startAsync);
    // The message must list the current directory and mention RUNTIMELOCALSERVER_200_6 among the
    // places searched.
    assertTrue(error.getMessage().contains("The current directory " + System.getProperty("user.dir")));
    assertTrue(error.getMessage().contains("RUNTIMELOCALSERVER_200_6"));
    // A failed start leaves no URL.
    assertNull(SERVER.getUrl());
  }

  @Test
  void startFailsCleanlyWhenTheInstallCannotBeRunAndMayBeRetried(@TempDir Path dir) throws Exception {
    // an install is recognised by its executable marker, but holds nothing that can be launched
    Path install = dir.resolve("server");
    // Only the empty marker 64/bin/RuntimeLocalServer.exe is created, which is enough for
    // checkInstallValid to pass.
    Files.createDirectories(install.resolve("64/bin"));
    Files.createFile(install.resolve("64/bin/RuntimeLocalServer.exe"));
    Path temp = Files.createDirectory(dir.resolve("temp"));
    SERVER.setInstallPath(install.toString());
    SERVER.setTempDataPath(temp.toString());
    assertTrue(SERVER.checkInstallValid());

    List<LocalServerStatus> statuses = new CopyOnWriteArrayList<>();
    LocalServer.StatusChangedListener listener = event -> statuses.add(event.getNewStatus());
    SERVER.addStatusChangedListener(listener);
    try {
      ListenableFuture<Void> start = SERVER.startAsync();
      // get returns normally although the start failed: the failure shows in the status and
      // getError, not as an exception from the future.
      start.get(10, TimeUnit.SECONDS);
      assertEquals(List.of(LocalServerStatus.STARTING, LocalServerStatus.FAILED), statuses);
      assertEquals(LocalServerStatus.FAILED, SERVER.getStatus());
      // The underlying cause of the failure must be an IOException.
      assertInstanceOf(IOException.class, SERVER.getError().getCause());
      assertNull(SERVER.getUrl());
      // the app data directory defaults to one made inside the temp directory
      assertTrue(Files.isDirectory(temp.resolve("ArcGISRuntime")));

      // a failed start may be retried with a new task
      ListenableFuture<Void> retry = SERVER.startAsync();
      // Each start after a failure gets a new future, not the failed one.
      assertNotSame(start, retry);
      retry.get(10, TimeUnit.SECONDS);
      assertEquals(LocalServerStatus.FAILED, SERVER.getStatus());

      // so does a launcher that ends without saying where it listens
      Path launcher = Files.writeString(install.resolve("64/bin/runtimeLauncher"), "#!/bin/sh\nread token\n");
      // The script reads one line of input and exits without writing anything; it must be
      // executable, or the launch would fail with an IOException as above instead.
      assertTrue(launcher.toFile().setExecutable(true));
      SERVER.startAsync().get(10, TimeUnit.SECONDS);
      assertEquals(LocalServerStatus.FAILED, SERVER.getStatus());
      assertEquals("Server output ended before startup completed.", SERVER.getError().getMessage());
    } finally {
      // Restores the shared server, so later tests start with no listener, no install path and the
      // system temp directory.
      SERVER.removeStatusChangedListener(listener);
      SERVER.setInstallPath(null);
      SERVER.setTempDataPath(System.getProperty("java.io.tmpdir"));
    }
  }

  @Test
  void startsServicesOnTheServerAndStopsThemWithIt(@TempDir Path dir) throws Exception {
    // The + in the file name checks encoding: names keep it, while URLs carry %2B.
    Path map = Files.createFile(dir.resolve("streets+parks.mpk"));
    Path tools = Files.createFile(dir.resolve("tools.gpkx"));
    List<LocalServerStatus> statuses = new CopyOnWriteArrayList<>();
    LocalServer.StatusChangedListener listener = event -> statuses.add(event.getNewStatus());
    List<String> events = new CopyOnWriteArrayList<>();
    ListChangedListener<LocalService> servicesListener = event -> events.add(describe(event));
    SERVER.addStatusChangedListener(listener);
    SERVER.getServices().addListChangedListener(servicesListener);
    SERVER.setInstallPath("stubs/localserver");
    try {
      SERVER.startAsync().get(60, TimeUnit.SECONDS);
      assertEquals(List.of(LocalServerStatus.STARTING, LocalServerStatus.STARTED), statuses);
      String url = SERVER.getUrl();
      assertTrue(url.startsWith("http://127.0.0.1:"), url);
      // The launched process is picked from this JVM's direct children by its command line, so its
      // end can be checked after the stop.
      ProcessHandle launcher = ProcessHandle.current().children()
          .filter(p -> p.info().commandLine().orElse("").contains("stubs/localserver")).findFirst().orElseThrow();

      LocalMapService mapService = new LocalMapService(map.toString());
      // It uses the same package as the map service, so its name gets a 1 appended.
      LocalFeatureService features = new LocalFeatureService(map.toString());
      LocalGeoprocessingService gp = new LocalGeoprocessingService(tools.toString());
      // This package does not exist, so its start completes without throwing but ends FAILED, with
      // the file named in the error.
      LocalMapService missing = new LocalMapService(dir.resolve("missing.mpk").toString());
      // Started one after another, so names and list indexes follow this order.
      for (LocalService service : List.of(mapService, features, gp, missing)) {
        service.startAsync().get(10, TimeUnit.SECONDS);
      }
      assertEquals(List.of(LocalServerStatus.STARTED, LocalServerStatus.STARTED, LocalServerStatus.STARTED,
          LocalServerStatus.FAILED),
          Stream.of(mapService, features, gp, missing).map(LocalService::getStatus).collect(Collectors.toList()));
      assertEquals(url + "/services/streets%2Bparks.mpk/MapServer", mapService.getUrl());
      assertEquals(url + "/services/streets%2Bparks.mpk1/FeatureServer", features.getUrl());
      // A feature service exposes both a FeatureServer and a MapServer URL under the same suffixed
      // name.
      assertEquals(url + "/services/streets%2Bparks.mpk1/MapServer", features.getUrlMapService());
      assertEquals(url + "/services/tools.gpkx/GPServer", gp.getUrl());
      assertTrue(missing.getError().getMessage().contains("missing.mpk"));

      mapService.stopAsync().get(10, TimeUnit.SECONDS);
      assertEquals(LocalServerStatus.STOPPED, mapService.getStatus());
      // Stopping a service removes it from the server's list, and the failed service is already
      // gone, which leaves the other two.
      assertEquals(List.of(features, gp), List.copyOf(SERVER.getServices()));
      SERVER.stopAsync().get(30, TimeUnit.SECONDS);
      assertEquals(List.of(LocalServerStatus.STARTING, LocalServerStatus.STARTED, LocalServerStatus.STOPPING,
          LocalServerStatus.STOPPED), statuses);
      assertEquals(LocalServerStatus.STOPPED, gp.getStatus());
      // Trace of the list: four ADDED at indexes 0 to 3; missing.mpk is REMOVED at 3 when its
      // start fails; the map service stop removes index 0; the server stop removes the two left in
      // a single event at 0.
      assertEquals(List.of("ADDED@0:streets+parks.mpk", "ADDED@1:streets+parks.mpk1", "ADDED@2:tools.gpkx",
          "ADDED@3:missing.mpk", "REMOVED@3:missing.mpk", "REMOVED@0:streets+parks.mpk",
          "REMOVED@0:streets+parks.mpk1,tools.gpkx"), events);
      assertNull(SERVER.getUrl());
      // Stopping the server must also end the launched process.
      assertFalse(launcher.isAlive());
    } finally {
      // If an assertion failed while the server ran, stop it so no process is left behind for
      // later tests.
      if (SERVER.getStatus() == LocalServerStatus.STARTED) {
        SERVER.stopAsync().get(30, TimeUnit.SECONDS);
      }
      SERVER.removeStatusChangedListener(listener);
      SERVER.getServices().removeListChangedListener(servicesListener);
      SERVER.setInstallPath(null);
    }
  }

  @Test
  void servicesFailWhenTheServerHasDiedAndTheServerStillStops(@TempDir Path dir) throws Exception {
    Path map = Files.createFile(dir.resolve("streets.mpk"));
    SERVER.setInstallPath("stubs/localserver");
    try {
      SERVER.startAsync().get(60, TimeUnit.SECONDS);
      LocalMapService started = new LocalMapService(map.toString());
      started.startAsync().get(10, TimeUnit.SECONDS);
      ProcessHandle launcher = ProcessHandle.current().children()
          .filter(p -> p.info().commandLine().orElse("").contains("stubs/localserver")).findFirst().orElseThrow();
      launcher.destroy();
      // The process is ended from outside the server, and the test waits for its exit before
      // touching the services.
      launcher.onExit().get(10, TimeUnit.SECONDS);

      // Stopping a service on a server whose process died fails through the future and marks the
      // service FAILED.
      assertThrows(ExecutionException.class, () -> started.stopAsync().get(10, TimeUnit.SECONDS));
      assertEquals(LocalServerStatus.FAILED, started.getStatus());
      LocalMapService late = new LocalMapService(map.toString());
      // A new service cannot start either, and it never joins the list, which still holds only
      // started.
      assertThrows(ExecutionException.class, () -> late.startAsync().get(10, TimeUnit.SECONDS));
      assertEquals(LocalServerStatus.FAILED, late.getStatus());
      assertEquals(List.of(started), List.copyOf(SERVER.getServices()));

      // The server still reaches STOPPED with no process behind it, and its remaining service is
      // marked STOPPED along with it.
      SERVER.stopAsync().get(30, TimeUnit.SECONDS);
      assertEquals(LocalServerStatus.STOPPED, SERVER.getStatus());
      assertEquals(LocalServerStatus.STOPPED, started.getStatus());
    } finally {
      SERVER.setInstallPath(null);
    }
  }

  @Test
  void servicesAreNamedAfterTheirPackageAndKeptApartIgnoringCase() {
    LocalMapService roads = new LocalMapService("data/roads.mpk");
    // A relative package path is stored absolute, and the name is the file name alone.
    assertEquals(Path.of("data/roads.mpk").toAbsolutePath().toString(), roads.getPackagePath());
    assertEquals("roads.mpk", roads.getName());
    assertThrows(IllegalArgumentException.class, () -> new LocalFeatureService(""));
    // a service starts only on a started server
    assertThrows(IllegalStateException.class, roads::startAsync);

    LocalFeatureService upper = new LocalFeatureService("/other/Roads.mpk");
    LocalGeoprocessingService again = new LocalGeoprocessingService("/third/roads.mpk");
    try {
      // Adding needs no started server. Names clash ignoring case and across service types:
      // Roads.mpk gets suffix 1 and the second roads.mpk gets 2.
      SERVER.addService(roads);
      SERVER.addService(upper);
      SERVER.addService(again);
      assertEquals(List.of("roads.mpk", "Roads.mpk1", "roads.mpk2"),
          SERVER.getServices().stream().map(LocalService::getName).collect(Collectors.toList()));
      // Adding the same service twice is refused.
      assertThrows(IllegalArgumentException.class, () -> SERVER.addService(roads));
    } finally {
      // Removed so the shared server's list is empty again for later tests.
      SERVER.removeService(roads);
      SERVER.removeService(upper);
      SERVER.removeService(again);
    }
  }

  @Test
  void startRequestsCarryEachServicesSettings() throws Exception {
    LocalMapService map = new LocalMapService("/data/my map.mpk");
    map.setMaxRecords(50);
    map.setDynamicWorkspaces(List.of(new FileGeodatabaseWorkspace("gdb", "/data/x+y.gdb"),
        EnterpriseGeodatabaseWorkspace.createFromConnectionString("sde", "SERVER=s;USER=u", false)));
    Map<String, String> parameters = map.getParameters();
    // Values come form-encoded: the space becomes + and each / becomes %2F.
    assertEquals("my+map.mpk", parameters.get("name"));
    assertEquals("%2Fdata%2Fmy+map.mpk", parameters.get("filePath"));
    assertEquals("MapServer", parameters.get("type"));
    assertEquals("50", parameters.get("maxRecords"));
    // Workspaces are sent as URL-encoded JSON, decoded and parsed on both sides so key order and
    // spacing don't matter. A file geodatabase maps to FileGDB with DATABASE= before its path, an
    // enterprise one to SDE with its connection string and lockVersion as the string false.
    assertEquals(JsonParser.parseString("[{\"id\":\"gdb\",\"workspaceFactory\":\"FileGDB\","
            + "\"workspaceConnection\":\"DATABASE=/data/x+y.gdb\"},{\"id\":\"sde\",\"workspaceFactory\":\"SDE\","
            + "\"workspaceConnection\":\"SERVER=s;USER=u\",\"lockVersion\":\"false\"}]"),
        JsonParser.parseString(URLDecoder.decode(parameters.get("dynamicDataWorkspaces"), StandardCharsets.UTF_8)));

    LocalFeatureService features = new LocalFeatureService("/data/edits.mpk");
    assertTrue(features.getParameters().containsKey("editable"));
    // editable is present by default, while zDefaultValue appears only after z defaults are
    // enabled and a value is set.
    assertFalse(features.getParameters().containsKey("zDefaultValue"));
    features.setZDefaultEnabled(true);
    features.setZDefaultValue(12.5);
    assertEquals("12.5", features.getParameters().get("zDefaultValue"));

    LocalGeoprocessingService tools = new LocalGeoprocessingService("/data/tools.gpkx",
        LocalGeoprocessingService.ServiceType.ASYNCHRONOUS_SUBMIT_WITH_MAP_SERVER_RESULT);
    Map<String, String> toolParameters = tools.getParameters();
    assertEquals("GPServer", toolParameters.get("type"));
    // The asynchronous type with a map server result adds both the asynchronous and mapserver
    // keys; switching to synchronous execute drops asynchronous.
    assertTrue(toolParameters.containsKey("asynchronous") && toolParameters.containsKey("mapserver"));
    tools.setServiceType(LocalGeoprocessingService.ServiceType.SYNCHRONOUS_EXECUTE);
    assertFalse(tools.getParameters().containsKey("asynchronous"));
  }

  /**
   * Formats an event as ACTION@index:names, with names joined by commas when one event carries
   * several services.
   */
  private static String describe(ListChangedEvent<LocalService> event) {
    return event.getAction() + "@" + event.getIndex() + ":"
        + event.getItems().stream().map(LocalService::getName).collect(Collectors.joining(","));
  }
}
