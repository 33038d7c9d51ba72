/*
 * main reads its arguments and one token line, checks them, and then builds the server, whose
 * constructor binds and starts the listener. Every admin request is answered from mServices. A
 * name that is already taken gets 1, 2 and so on appended before the service is registered.
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Stands in for the local server program, which can't be had; runtimeLauncher starts it. It takes
 * the arguments LocalServer passes (only appPid is used), refuses to start without a licence token
 * line on standard input, listens on a free loopback port and answers the admin requests of
 * LocalServer and LocalService from the services it has registered. It runs no service, serves no
 * service endpoint and does not judge the token. It exits on shutdown or when the app process ends.
 */
public final class LocalServerStandIn {

  private static final Set<String> MAP_PACKAGES = Set.of("mpk", "mpkx");
  private static final Set<String> GEOPROCESSING_PACKAGES = Set.of("gpk", "gpkx");

  /** Names of the running services, compared ignoring case; only the server's one thread uses it. */
  private final Set<String> mServices = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
  private final String mUrl;

  public static void main(String[] args) throws IOException {
    Map<String, String> arguments = pairs(args);
    String token = new BufferedReader(new InputStreamReader(System.in, UTF_8)).readLine();
    Optional<ProcessHandle> app = ProcessHandle.allProcesses()
        .filter(p -> String.valueOf(p.pid()).equals(arguments.get("appPid"))).findFirst();
    if (token == null || token.isBlank()) {
      System.out.println("Error: no licence token was given on standard input");
      System.exit(1);
    }
    if (app.isEmpty()) {
      System.out.println("Error: appPid does not name a running process");
      System.exit(1);
    }
    LocalServerStandIn server = new LocalServerStandIn();
    app.get().onExit().thenRun(() -> System.exit(0));
    System.out.println("Message : Server listening on :" + server.mUrl);
  }

  private LocalServerStandIn() throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    mUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/arcgis/rest";
    server.createContext("/arcgis/rest/admin/", this::admin);
    server.start();
  }

  private void admin(HttpExchange exchange) throws IOException {
    Map<String, String> form = pairs(new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"));
    String path = exchange.getRequestURI().getPath();
    String request = exchange.getRequestMethod().equals("POST") ? path.substring(path.lastIndexOf('/') + 1) : "";
    String answer = switch (request) {
      case "createService" -> createService(form);
      case "deleteService" -> mServices.remove(decoded(form, "name"))
          ? "{\"success\":true}" : error(404, "No running service is named " + decoded(form, "name"));
      case "shutdown" -> "{\"success\":true}";
      default -> error(404, "No such request: " + exchange.getRequestMethod() + " " + path);
    };
    // Errors are answered as JSON with status 200, the form LocalService reads.
    byte[] body = answer.getBytes(UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
    if (request.equals("shutdown")) {
      System.exit(0);
    }
  }

  private String createService(Map<String, String> form) {
    String name = decoded(form, "name");
    String type = decoded(form, "type");
    Path file = Path.of(decoded(form, "filePath"));
    Set<String> packages = type.equals("MapServer") ? MAP_PACKAGES
        : type.equals("GPServer") ? GEOPROCESSING_PACKAGES : null;
    String fileName = file.getFileName() == null ? "" : file.getFileName().toString();
    if (packages == null || name.isEmpty()) {
      return error(400, "A service needs a name and the type MapServer or GPServer");
    } else if (!Files.isRegularFile(file)) {
      return error(400, "Package file not found: " + file);
    } else if (!packages.contains(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
      return error(400, "Not a package for a " + type + ": " + file);
    }
    String unique = name;
    for (int i = 1; mServices.contains(unique); i++) {
      unique = name + i;
    }
    mServices.add(unique);
    // A map package with "editable" makes a feature service, which also has its map server.
    List<String> endpoints = type.equals("MapServer") && form.containsKey("editable")
        ? List.of("FeatureServer", "MapServer") : List.of(type);
    String root = mUrl + "/services/" + URLEncoder.encode(unique, UTF_8).replace("+", "%20") + "/";
    return "{\"name\":" + quote(unique) + ",\"type\":" + quote(endpoints.get(0)) + ",\"endpoints\":["
        + endpoints.stream().map(e -> "{\"url\":" + quote(root + e) + ",\"type\":" + quote(e) + "}")
            .collect(Collectors.joining(",")) + "]}";
  }

  /**
   * Splits "key=value" items into a map, the values as given.
   */
  private static Map<String, String> pairs(String... items) {
    Map<String, String> map = new HashMap<>();
    for (String item : items) {
      int eq = item.indexOf('=');
      if (eq > 0) {
        map.put(item.substring(0, eq), item.substring(eq + 1));
      }
    }
    return map;
  }

  private static String decoded(Map<String, String> form, String key) {
    return URLDecoder.decode(form.getOrDefault(key, ""), UTF_8);
  }

  private static String error(int code, String message) {
    return "{\"error\":{\"code\":" + code + ",\"message\":" + quote(message) + "}}";
  }

  private static String quote(String text) {
    StringBuilder quoted = new StringBuilder("\"");
    for (char c : text.toCharArray()) {
      quoted.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
    }
    return quoted.append('"').toString();
  }
}
