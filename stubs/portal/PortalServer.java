/*
 * Portal server stand-in: stands in for a portal server, which can't be had here, so that a program
 * using the SDK can point a Portal at http://localhost:<port>/<instance>. It serves the endpoints
 * the SDK's portal requests call (internal/io/handler/request/portal, TokenRequest, the OAuth
 * requests and the authentication probe) from its own state in memory, seeded from a data file
 * (portal.json beside this file): an organization, users with passwords, groups with members,
 * folders, items with their data, comments, thumbnails and relationships. Tokens, OAuth codes,
 * added, updated, moved, shared and deleted items and folders change that state. Errors answer the
 * portal's error JSON, {"error":{"code":..,"message":..,"details":[..]}}, with HTTP status 200.
 * With --https it serves HTTPS with a self-signed certificate that it makes with keytool at start.
 *
 * Usage: java -cp <this>:<gson> portal.PortalServer [--port=8471] [--instance=portal]
 *            [--data=stubs/portal/portal.json] [--https]
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A small portal server over the JDK's HTTP server, with its state in memory.
 */
public final class PortalServer {

  /** A failed request: answered as the portal's error JSON. */
  static final class Failure extends RuntimeException {
    final int mCode;
    final String[] mDetails;

    Failure(int code, String message, String... details) {
      super(message);
      mCode = code;
      mDetails = details;
    }
  }

  /** A request: its method, path below the sharing root, parameters (query and form), files and caller. */
  private static final class Call {
    String mMethod;
    String mPath;
    final Map<String, String> mParams = new HashMap<>();
    final Map<String, byte[]> mFiles = new HashMap<>();
    final Map<String, String> mFileNames = new HashMap<>();
    String mAuthorization;
    String mBase;

    String param(String name) {
      return mParams.get(name);
    }
  }

  /** An item: its JSON fields, the groups it is shared with, its data, files and comments. */
  private static final class Item {
    JsonObject mJson;
    final List<String> mGroups = new ArrayList<>();
    final List<JsonObject> mComments = new ArrayList<>();
    final Map<String, byte[]> mFiles = new HashMap<>();
    byte[] mData;
    String mDataType;
  }

  private record Token(String mUsername, long mExpires) {
  }

  private record Code(String mUsername, String mClientId, String mRedirectUri, String mChallenge, String mMethod,
      long mExpires, int mRefreshMinutes) {
  }

  private static final String OOB = "urn:ietf:wg:oauth:2.0:oob";
  private static final long TOKEN_MINUTES = 60;
  private static final Pattern CHARSET = Pattern.compile("boundary=\"?([^\";]+)\"?");

  private final Gson mGson = new Gson();
  private final SecureRandom mRandom = new SecureRandom();
  private final HttpServer mServer;
  private final String mInstance;
  private final String mScheme;
  private Path mKeyStore;

  // the state, guarded by this
  private final JsonObject mOrg;
  private final Map<String, byte[]> mOrgResources = new HashMap<>();
  private final Map<String, byte[]> mOrgInfo = new HashMap<>();
  private final Map<String, JsonObject> mUsers = new LinkedHashMap<>();
  private final Map<String, String> mPasswords = new HashMap<>();
  private final Map<String, Map<String, byte[]>> mUserFiles = new HashMap<>();
  private final Map<String, JsonObject> mGroups = new LinkedHashMap<>();
  private final Map<String, Map<String, byte[]>> mGroupFiles = new HashMap<>();
  private final Map<String, JsonObject> mFolders = new LinkedHashMap<>();
  private final Map<String, Item> mItems = new LinkedHashMap<>();
  private final List<JsonObject> mRelationships = new ArrayList<>();
  private final Map<String, Token> mTokens = new HashMap<>();
  private final Map<String, Code> mCodes = new HashMap<>();
  private final Map<String, Token> mRefreshTokens = new HashMap<>();

  /** Starts a server on the port (0: any free one) of the loopback address, seeded from the data file. */
  public PortalServer(int port, String instance, Path data, boolean https) throws Exception {
    mInstance = instance;
    mScheme = https ? "https" : "http";
    JsonObject seed = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
    mOrg = seed.getAsJsonObject("org");
    takeFiles(mOrg, "resources", mOrgResources);
    takeFiles(mOrg, "info", mOrgInfo);
    for (JsonElement e : seed.getAsJsonArray("users")) {
      JsonObject user = e.getAsJsonObject();
      String name = user.get("username").getAsString();
      mPasswords.put(name, user.remove("password").getAsString());
      user.addProperty("orgId", mOrg.get("id").getAsString());
      takeFiles(user, "files", mUserFiles.computeIfAbsent(name, k -> new HashMap<>()));
      mUsers.put(name, user);
    }
    for (JsonElement e : seed.getAsJsonArray("groups")) {
      JsonObject group = e.getAsJsonObject();
      takeFiles(group, "files", mGroupFiles.computeIfAbsent(group.get("id").getAsString(), k -> new HashMap<>()));
      mGroups.put(group.get("id").getAsString(), group);
    }
    for (JsonElement e : seed.getAsJsonArray("folders")) {
      mFolders.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }
    for (JsonElement e : seed.getAsJsonArray("items")) {
      Item item = new Item();
      item.mJson = e.getAsJsonObject();
      Query.values(item.mJson.remove("groups")).forEach(item.mGroups::add);
      JsonElement comments = item.mJson.remove("comments");
      if (comments != null) {
        comments.getAsJsonArray().forEach(c -> item.mComments.add(c.getAsJsonObject()));
      }
      takeFiles(item.mJson, "files", item.mFiles);
      JsonElement text = item.mJson.remove("data");
      JsonElement type = item.mJson.remove("dataType");
      item.mData = text == null ? null : text.getAsString().getBytes(StandardCharsets.UTF_8);
      item.mDataType = type != null ? type.getAsString() : null;
      mItems.put(item.mJson.get("id").getAsString(), item);
    }
    seed.getAsJsonArray("relationships").forEach(r -> mRelationships.add(r.getAsJsonObject()));

    InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
    if (https) {
      HttpsServer server = HttpsServer.create(address, 50);
      server.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
      mServer = server;
    } else {
      mServer = HttpServer.create(address, 50);
    }
    mServer.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "portal-server");
      t.setDaemon(true);
      return t;
    }));
    mServer.createContext("/", this::handle);
    mServer.start();
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> options = new HashMap<>();
    for (String arg : args) {
      String[] kv = arg.replaceFirst("^--", "").split("=", 2);
      options.put(kv[0], kv.length > 1 ? kv[1] : "true");
    }
    PortalServer server = new PortalServer(Integer.parseInt(options.getOrDefault("port", "8471")),
        options.getOrDefault("instance", "portal"), Path.of(options.getOrDefault("data", "stubs/portal/portal.json")),
        Boolean.parseBoolean(options.getOrDefault("https", "false")));
    if (server.mKeyStore != null) {
      System.out.println("Self-signed certificate (PKCS12, password \"portal\"): " + server.mKeyStore);
    }
    System.out.println("Portal: " + server.url());
    System.out.flush();
    Thread.currentThread().join();
  }

  /** The portal URL: http(s)://localhost:<port>/<instance>. */
  public String url() {
    return mScheme + "://localhost:" + mServer.getAddress().getPort() + "/" + mInstance;
  }

  /** The keystore holding the self-signed certificate of the HTTPS mode, else null. */
  public Path keyStore() {
    return mKeyStore;
  }

  public void stop() {
    mServer.stop(0);
  }

  private static void takeFiles(JsonObject owner, String key, Map<String, byte[]> files) {
    JsonElement element = owner.remove(key);
    if (element != null) {
      element.getAsJsonObject().entrySet()
          .forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
    }
  }

  /** A TLS context with a key pair and self-signed certificate (localhost, 127.0.0.1) made by keytool. */
  private SSLContext selfSignedContext() throws Exception {
    mKeyStore = Files.createTempDirectory("portal-server").resolve("portal.p12");
    mKeyStore.getParent().toFile().deleteOnExit(); // deleted after the keystore, which is registered later
    mKeyStore.toFile().deleteOnExit();
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
        "-genkeypair", "-alias", "portal", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
        "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
        "-keystore", mKeyStore.toString(), "-storepass", "portal", "-keypass", "portal")
        .redirectErrorStream(true).start();
    String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (keytool.waitFor() != 0) {
      throw new IOException("keytool failed: " + output);
    }
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(mKeyStore.toFile())) {
      keyStore.load(in, "portal".toCharArray());
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, "portal".toCharArray());
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keys.getKeyManagers(), null, null);
    return context;
  }

  // ---------------------------------------------------------------- requests and answers

  private void handle(HttpExchange exchange) throws IOException {
    try (exchange) {
      Call call = read(exchange);
      String root = "/" + mInstance;
      String path = exchange.getRequestURI().getPath();
      Object answer;
      try {
        if (path.equals(root) || path.equals(root + "/")) {
          answer = probe(call);
        } else if (path.startsWith(root + "/sharing/rest/")) {
          call.mPath = path.substring((root + "/sharing/rest/").length()).replaceAll("/+$", "");
          synchronized (this) {
            answer = route(call);
          }
        } else {
          throw new Failure(404, "Not found: " + path);
        }
      } catch (Failure f) {
        answer = error(f.mCode, f.getMessage(), f.mDetails);
      } catch (RuntimeException e) {
        answer = error(500, "Unable to process the request: " + e);
      }
      send(exchange, answer);
    }
  }

  private Call read(HttpExchange exchange) throws IOException {
    Call call = new Call();
    call.mMethod = exchange.getRequestMethod();
    String host = exchange.getRequestHeaders().getFirst("Host");
    call.mBase = mScheme + "://" + (host != null ? host : "localhost:" + mServer.getAddress().getPort()) + "/" + mInstance;
    call.mAuthorization = exchange.getRequestHeaders().getFirst("X-Esri-Authorization");
    form(exchange.getRequestURI().getRawQuery(), call.mParams);
    byte[] body = exchange.getRequestBody().readAllBytes();
    String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
    if (type.startsWith("application/x-www-form-urlencoded")) {
      form(new String(body, StandardCharsets.UTF_8), call.mParams);
    } else if (type.startsWith("multipart/form-data")) {
      Matcher boundary = CHARSET.matcher(type);
      if (boundary.find()) {
        multipart(body, boundary.group(1), call);
      }
    }
    return call;
  }

  private static void form(String text, Map<String, String> params) {
    if (text != null && !text.isEmpty()) {
      for (String pair : text.split("&")) {
        String[] kv = pair.split("=", 2);
        params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
  }

  /** Reads the parts of a multipart body: fields into the parameters, files (parts with a file name) aside. */
  private static void multipart(byte[] body, String boundary, Call call) {
    String text = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : text.split("--" + Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) {
        continue;
      }
      String head = part.substring(0, split);
      String content = part.substring(split + 4).replaceFirst("\r\n$", "");
      Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
      Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
      if (!name.find()) {
        continue;
      }
      byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
      if (file.find()) {
        call.mFiles.put(name.group(1), bytes);
        call.mFileNames.put(name.group(1), file.group(1));
      } else {
        call.mParams.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
      }
    }
  }

  /** A binary or text answer. */
  private record Body(int mStatus, String mType, byte[] mBytes, String mLocation) {
  }

  private void send(HttpExchange exchange, Object answer) throws IOException {
    Body body = answer instanceof Body b ? b
        : new Body(200, "application/json; charset=utf-8", mGson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8), null);
    exchange.getResponseHeaders().set("Content-Type", body.mType());
    exchange.getResponseHeaders().set("Cache-Control", "no-store");
    if (body.mLocation() != null) {
      exchange.getResponseHeaders().set("Location", body.mLocation());
    }
    exchange.sendResponseHeaders(body.mStatus(), body.mBytes().length == 0 ? -1 : body.mBytes().length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body.mBytes());
    }
  }

  private static JsonObject error(int code, String message, String... details) {
    JsonObject error = new JsonObject();
    error.addProperty("code", code);
    error.addProperty("message", message);
    error.add("details", new Gson().toJsonTree(details == null ? new String[0] : details));
    JsonObject answer = new JsonObject();
    answer.add("error", error);
    return answer;
  }

  private static Body file(byte[] bytes, String name) {
    String lower = name.toLowerCase(Locale.ROOT);
    String type = lower.endsWith(".png") ? "image/png" : lower.matches(".*\\.jpe?g") ? "image/jpeg"
        : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    return new Body(200, type, bytes, null);
  }

  private static JsonObject success(String key, String value) {
    JsonObject answer = new JsonObject();
    answer.addProperty("success", true);
    answer.addProperty(key, value);
    return answer;
  }

  private static String newId() {
    return java.util.UUID.randomUUID().toString().replace("-", "");
  }

  private String newToken() {
    byte[] bytes = new byte[24];
    mRandom.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  // ---------------------------------------------------------------- who asks

  /** The signed-in user of the call, or null; a token that is not valid fails the call. */
  private String caller(Call call) {
    String token = call.param("token");
    if (token == null && call.mAuthorization != null) {
      token = call.mAuthorization.replaceFirst("^Bearer\\s+", "");
    }
    if (token == null || token.isEmpty()) {
      return null;
    }
    Token known = mTokens.get(token);
    if (known == null || known.mExpires() < System.currentTimeMillis()) {
      mTokens.remove(token);
      throw new Failure(498, "Invalid token.");
    }
    return known.mUsername();
  }

  private static String need(String caller) {
    if (caller == null) {
      throw new Failure(499, "Token Required");
    }
    return caller;
  }

  /** Fails with token required for an anonymous caller, else with the permission error. */
  private static Failure denied(String caller) {
    return caller == null ? new Failure(499, "Token Required")
        : new Failure(403, "You do not have permissions to access this resource or perform this operation.");
  }

  private boolean isAdmin(String caller) {
    return caller != null && "org_admin".equals(str(mUsers.get(caller), "role"));
  }

  private static String str(JsonObject object, String key) {
    JsonElement value = object == null ? null : object.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static List<String> list(JsonObject object, String key) {
    return Query.values(object.get(key));
  }

  private String memberType(String caller, JsonObject group) {
    if (caller == null) {
      return "none";
    }
    return caller.equals(str(group, "owner")) ? "owner" : list(group, "admins").contains(caller) ? "admin"
        : list(group, "users").contains(caller) ? "member" : "none";
  }

  private boolean canSee(String caller, String access, boolean member) {
    return "public".equals(access) || "org".equals(access) && caller != null || member || isAdmin(caller);
  }

  private boolean canSeeGroup(String caller, JsonObject group) {
    return canSee(caller, str(group, "access"), !memberType(caller, group).equals("none"));
  }

  private boolean canSeeItem(String caller, Item item) {
    boolean member = caller != null && (caller.equals(str(item.mJson, "owner"))
        || item.mGroups.stream().anyMatch(g -> mGroups.containsKey(g) && !memberType(caller, mGroups.get(g)).equals("none")));
    return canSee(caller, str(item.mJson, "access"), member);
  }

  private boolean canSeeUser(String caller, JsonObject user) {
    return canSee(caller, str(user, "access"), str(user, "username").equals(caller));
  }

  private Item item(String caller, String id) {
    Item item = mItems.get(id);
    if (item == null) {
      throw new Failure(400, "Item does not exist or is inaccessible.");
    }
    if (!canSeeItem(caller, item)) {
      throw denied(caller);
    }
    return item;
  }

  private JsonObject group(String caller, String id) {
    JsonObject group = mGroups.get(id);
    if (group == null) {
      throw new Failure(400, "Group does not exist or is inaccessible.");
    }
    if (!canSeeGroup(caller, group)) {
      throw denied(caller);
    }
    return group;
  }

  private JsonObject user(String caller, String name) {
    JsonObject user = mUsers.get(name);
    if (user == null) {
      throw new Failure(400, "User does not exist or is inaccessible.");
    }
    if (!canSeeUser(caller, user)) {
      throw denied(caller);
    }
    return user;
  }

  // ---------------------------------------------------------------- JSON of the state

  private JsonObject itemJson(Item item) {
    JsonObject json = item.mJson.deepCopy();
    json.addProperty("orgId", str(mUsers.get(str(item.mJson, "owner")), "orgId"));
    json.addProperty("numComments", item.mComments.size());
    // Every item is reported with comments enabled; a real portal reports false where comments are
    // turned off.
    json.addProperty("commentsEnabled", true);
    if (item.mData != null) {
      json.addProperty("size", item.mData.length);
    }
    return json;
  }

  private JsonObject groupJson(String caller, JsonObject group) {
    JsonObject json = group.deepCopy();
    json.remove("admins");
    json.remove("users");
    if (caller != null) {
      JsonObject membership = new JsonObject();
      membership.addProperty("username", caller);
      membership.addProperty("memberType", memberType(caller, group));
      json.add("userMembership", membership);
    }
    return json;
  }

  private JsonObject userJson(String caller, JsonObject user) {
    JsonObject json = user.deepCopy();
    String name = str(user, "username");
    if (!name.equals(caller) && !isAdmin(caller)) {
      json.remove("email");
      json.remove("privileges");
    } else {
      JsonArray groups = new JsonArray();
      mGroups.values().stream().filter(g -> !memberType(name, g).equals("none")).forEach(g -> groups.add(groupJson(name, g)));
      json.add("groups", groups);
    }
    return json;
  }

  private JsonObject folderJson(JsonObject folder) {
    return folder.deepCopy();
  }

  // ---------------------------------------------------------------- routing

  private Object probe(Call call) {
    JsonObject answer = new JsonObject();
    answer.addProperty("portalName", str(mOrg, "portalName"));
    answer.addProperty("restUrl", call.mBase + "/sharing/rest");
    return answer;
  }

  /**
   * The f parameter is never read, so the JSON answers come back as JSON even without f=json,
   * whereas a real portal's sharing REST API answers HTML when f is missing.
   */
  private Object route(Call call) {
    String[] p = call.mPath.split("/");
    switch (p[0]) {
      case "info" -> {
        return p.length == 1 ? restInfo(call) : orgFile(mOrgInfo, rest(p, 1));
      }
      case "generateToken" -> {
        return generateToken(call);
      }
      case "portals" -> {
        if (p.length >= 2 && p[1].equals("self")) {
          return p.length == 2 ? portalSelf(call) : orgFile(mOrgResources, rest(p, 3));
        }
      }
      case "community" -> {
        return community(call, p);
      }
      case "search" -> {
        return searchItems(call, null);
      }
      case "content" -> {
        if (p.length >= 3 && p[1].equals("items")) {
          return itemResource(call, p);
        } else if (p.length == 4 && p[1].equals("groups") && p[3].equals("search")) {
          group(caller(call), p[2]);
          return searchItems(call, p[2]);
        } else if (p.length >= 3 && p[1].equals("users")) {
          return userContent(call, p);
        }
      }
      case "oauth2" -> {
        return oauth(call, p.length > 1 ? p[1] : "");
      }
      default -> {
      }
    }
    throw new Failure(400, "Invalid URL: " + call.mPath);
  }

  private static String rest(String[] p, int from) {
    return String.join("/", java.util.Arrays.copyOfRange(p, Math.min(from, p.length), p.length));
  }

  private Object orgFile(Map<String, byte[]> files, String name) {
    byte[] bytes = files.get(name);
    if (bytes == null) {
      throw new Failure(400, "Resource does not exist or is inaccessible.");
    }
    return file(bytes, name);
  }

  private Object restInfo(Call call) {
    JsonObject authInfo = new JsonObject();
    authInfo.addProperty("isTokenBasedSecurity", true);
    authInfo.addProperty("tokenServicesUrl", call.mBase + "/sharing/rest/generateToken");
    authInfo.addProperty("shortLivedTokenValidity", TOKEN_MINUTES);
    authInfo.addProperty("supportsAuthorizationTokenHeader", true);
    JsonObject answer = new JsonObject();
    answer.addProperty("currentVersion", str(mOrg, "currentVersion"));
    answer.addProperty("fullVersion", str(mOrg, "currentVersion"));
    answer.add("authInfo", authInfo);
    return answer;
  }

  /**
   * This stub ignores client, referer and ip, which a real portal uses to bind a token to its
   * caller. It also grants any expiration in minutes in full, where a real portal caps it at its
   * configured maximum.
   */
  private Object generateToken(Call call) {
    String username = call.param("username");
    if (username == null || !mUsers.containsKey(username) || !mPasswords.get(username).equals(call.param("password"))) {
      throw new Failure(400, "Unable to generate token.", "Invalid username or password.");
    }
    long minutes = call.param("expiration") != null ? Long.parseLong(call.param("expiration")) : TOKEN_MINUTES;
    String token = newToken();
    long expires = System.currentTimeMillis() + minutes * 60_000;
    mTokens.put(token, new Token(username, expires));
    JsonObject answer = new JsonObject();
    answer.addProperty("token", token);
    answer.addProperty("expires", expires);
    answer.addProperty("ssl", mScheme.equals("https"));
    return answer;
  }

  private Object portalSelf(Call call) {
    String caller = caller(call);
    JsonObject answer = mOrg.deepCopy();
    JsonObject membersOnly = answer.remove("membersOnly").getAsJsonObject();
    answer.addProperty("isPortal", true);
    if (caller != null) {
      membersOnly.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
      answer.add("user", userJson(caller, mUsers.get(caller)));
    }
    return answer;
  }

  // ---------------------------------------------------------------- community

  private Object community(Call call, String[] p) {
    String caller = caller(call);
    if (p.length == 2 && p[1].equals("self")) {
      return userJson(caller, mUsers.get(need(caller)));
    } else if (p.length >= 3 && p[1].equals("users")) {
      JsonObject user = user(caller, p[2]);
      if (p.length == 3) {
        return userJson(caller, user);
      } else if (p[3].equals("info")) {
        return orgFile(mUserFiles.getOrDefault(p[2], Map.of()), rest(p, 4));
      }
    } else if (p.length == 2 && p[1].equals("groups")) {
      List<JsonObject> found = new ArrayList<>();
      Query query = query(call, (group, field) -> field.equals("orgid") ? List.of(str(mOrg, "id")) : list(group, field));
      mGroups.values().stream().filter(g -> canSeeGroup(caller, g) && query.matches(g)).forEach(found::add);
      return page(call, found, g -> groupJson(caller, g), "results");
    } else if (p.length >= 3 && p[1].equals("groups")) {
      JsonObject group = group(caller, p[2]);
      if (p.length == 3) {
        return groupJson(caller, group);
      } else if (p[3].equals("users")) {
        JsonObject answer = new JsonObject();
        answer.addProperty("owner", str(group, "owner"));
        answer.add("admins", group.get("admins"));
        answer.add("users", group.get("users"));
        return answer;
      } else if (p[3].equals("info")) {
        return orgFile(mGroupFiles.getOrDefault(p[2], Map.of()), rest(p, 4));
      }
    }
    throw new Failure(400, "Invalid URL: " + call.mPath);
  }

  // ---------------------------------------------------------------- search

  private Query query(Call call, Query.Fields fields) {
    try {
      return new Query(call.param("q"), fields);
    } catch (IllegalArgumentException e) {
      throw new Failure(400, "Unable to search: " + e.getMessage());
    }
  }

  /** The values of an item field for a query: its JSON, plus the groups it is shared with and its org. */
  private List<String> itemField(JsonObject json, String field) {
    Item item = mItems.get(str(json, "id"));
    return switch (field) {
      case "group" -> item.mGroups;
      case "orgid" -> List.of(str(mOrg, "id"));
      case "uploaded" -> list(json, "created");
      case "typekeywords" -> list(json, "typeKeywords");
      default -> list(json, field);
    };
  }

  private Object searchItems(Call call, String groupId) {
    String caller = caller(call);
    Query query = query(call, this::itemField);
    double[] box = null;
    if (call.param("bbox") != null) {
      String[] parts = call.param("bbox").split(",");
      box = new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
          Double.parseDouble(parts[2].trim()), Double.parseDouble(parts[3].trim()) };
    }
    List<JsonObject> found = new ArrayList<>();
    for (Item item : mItems.values()) {
      if (canSeeItem(caller, item) && (groupId == null || item.mGroups.contains(groupId)) && query.matches(item.mJson)
          && (box == null || intersects(item.mJson.get("extent"), box))) {
        found.add(item.mJson);
      }
    }
    return page(call, found, json -> itemJson(mItems.get(str(json, "id"))), "results");
  }

  private static boolean intersects(JsonElement extent, double[] box) {
    if (extent == null || !extent.isJsonArray() || extent.getAsJsonArray().size() < 2) {
      return false;
    }
    JsonArray min = extent.getAsJsonArray().get(0).getAsJsonArray();
    JsonArray max = extent.getAsJsonArray().get(1).getAsJsonArray();
    return min.get(0).getAsDouble() <= box[2] && max.get(0).getAsDouble() >= box[0]
        && min.get(1).getAsDouble() <= box[3] && max.get(1).getAsDouble() >= box[1];
  }

  /** One page of the found objects (sorted by sortField and sortOrder), from start (1-based), num of them. */
  private Object page(Call call, List<JsonObject> found, java.util.function.Function<JsonObject, JsonObject> json,
      String key) {
    String sortField = call.param("sortField");
    if (sortField != null && !sortField.isEmpty()) {
      Comparator<JsonObject> order = Comparator.comparing(o -> sortKey(o, sortField));
      found.sort("desc".equalsIgnoreCase(call.param("sortOrder")) ? order.reversed() : order);
    }
    int start = Math.max(1, call.param("start") != null ? Integer.parseInt(call.param("start")) : 1);
    int num = Math.min(100, Math.max(0, call.param("num") != null ? Integer.parseInt(call.param("num")) : 10));
    JsonArray results = new JsonArray();
    for (int i = start - 1; i < Math.min(found.size(), start - 1 + num); i++) {
      results.add(json.apply(found.get(i)));
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("query", call.param("q"));
    answer.addProperty("total", found.size());
    answer.addProperty("start", start);
    answer.addProperty("num", num);
    answer.addProperty("nextStart", start - 1 + num < found.size() ? start + num : -1);
    answer.add(key, results);
    return answer;
  }

  private static String sortKey(JsonObject o, String field) {
    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
      if (e.getKey().equalsIgnoreCase(field) && e.getValue().isJsonPrimitive()) {
        JsonPrimitive value = e.getValue().getAsJsonPrimitive();
        return value.isNumber() ? String.format("%020.3f", value.getAsDouble()) : value.getAsString().toLowerCase(Locale.ROOT);
      }
    }
    return "";
  }

  // ---------------------------------------------------------------- content/items

  private Object itemResource(Call call, String[] p) {
    String caller = caller(call);
    Item item = item(caller, p[2]);
    if (p.length == 3) {
      return itemJson(item);
    }
    switch (p[3]) {
      case "data" -> {
        if (item.mData == null) {
          throw new Failure(400, "Item has no data.");
        }
        String text = new String(item.mData, StandardCharsets.UTF_8).trim();
        String type = item.mDataType != null ? item.mDataType
            : text.startsWith("{") || text.startsWith("[") ? "application/json; charset=utf-8" : "application/octet-stream";
        return new Body(200, type, item.mData, null);
      }
      case "info" -> {
        return orgFile(item.mFiles, rest(p, 4));
      }
      case "comments" -> {
        JsonObject answer = new JsonObject();
        JsonArray comments = new JsonArray();
        item.mComments.forEach(comments::add);
        answer.add("comments", comments);
        return answer;
      }
      case "groups" -> {
        JsonObject answer = new JsonObject();
        for (String kind : new String[] { "admin", "member", "other" }) {
          answer.add(kind, new JsonArray());
        }
        for (String id : item.mGroups) {
          JsonObject group = mGroups.get(id);
          if (group != null && canSeeGroup(caller, group)) {
            String type = memberType(caller, group);
            String kind = type.equals("owner") || type.equals("admin") ? "admin" : type.equals("member") ? "member" : "other";
            answer.getAsJsonArray(kind).add(groupJson(caller, group));
          }
        }
        return answer;
      }
      case "relatedItems" -> {
        List<String> types = new ArrayList<>();
        for (String name : new String[] { "relationshipType", "relationshipTypes" }) {
          if (call.param(name) != null) {
            types.addAll(List.of(call.param(name).split(",")));
          }
        }
        boolean forward = !"reverse".equalsIgnoreCase(call.param("direction"));
        JsonArray related = new JsonArray();
        for (JsonObject r : mRelationships) {
          if (types.contains(str(r, "type")) && p[2].equals(str(r, forward ? "origin" : "destination"))) {
            Item other = mItems.get(str(r, forward ? "destination" : "origin"));
            if (other != null && canSeeItem(caller, other)) {
              related.add(itemJson(other));
            }
          }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", related.size());
        answer.add("relatedItems", related);
        return answer;
      }
      default -> throw new Failure(400, "Invalid URL: " + call.mPath);
    }
  }

  // ---------------------------------------------------------------- content/users

  private Object userContent(Call call, String[] p) {
    String caller = need(caller(call));
    String owner = p[2];
    if (!mUsers.containsKey(owner)) {
      throw new Failure(400, "User does not exist or is inaccessible.");
    }
    if (!owner.equals(caller) && !isAdmin(caller)) {
      throw denied(caller);
    }
    int at = 3;
    String folder = null;
    if (p.length > at && mFolders.containsKey(p[at])) {
      folder = p[at++];
      if (!owner.equals(str(mFolders.get(folder), "username"))) {
        throw new Failure(400, "Folder does not exist or is inaccessible.");
      }
    } else if (p.length > at && !List.of("items", "addItem", "createFolder", "moveItems").contains(p[at])) {
      throw new Failure(400, "Folder does not exist or is inaccessible.");
    }
    if (p.length == at) {
      return listContent(owner, folder);
    }
    switch (p[at]) {
      case "addItem" -> {
        return addItem(call, owner, folder);
      }
      case "createFolder" -> {
        return createFolder(call, owner);
      }
      case "moveItems" -> {
        JsonArray results = new JsonArray();
        for (String id : call.param("items").split(",")) {
          JsonObject result = new JsonObject();
          result.addProperty("itemId", id);
          try {
            move(owner, ownItem(owner, id), call.param("folder"));
            result.addProperty("success", true);
          } catch (Failure f) {
            result.addProperty("success", false);
            result.add("error", error(f.mCode, f.getMessage()).get("error"));
          }
          results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
      }
      case "delete" -> {
        if (folder == null) {
          throw new Failure(400, "Invalid URL: " + call.mPath);
        }
        String id = folder;
        mItems.values().removeIf(i -> id.equals(str(i.mJson, "ownerFolder")) && forget(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("folder", folderJson(mFolders.remove(id)));
        return answer;
      }
      case "items" -> {
        if (p.length <= at + 1) {
          throw new Failure(400, "Invalid URL: " + call.mPath);
        }
        Item item = ownItem(owner, p[at + 1]);
        return p.length == at + 2 ? userItem(item) : itemChange(call, owner, item, p[at + 2]);
      }
      default -> throw new Failure(400, "Invalid URL: " + call.mPath);
    }
  }

  private Item ownItem(String owner, String id) {
    Item item = mItems.get(id);
    if (item == null || !owner.equals(str(item.mJson, "owner"))) {
      throw new Failure(400, "Item does not exist or is inaccessible.");
    }
    return item;
  }

  private Object listContent(String owner, String folder) {
    JsonArray items = new JsonArray();
    mItems.values().stream().filter(i -> owner.equals(str(i.mJson, "owner")))
        .filter(i -> java.util.Objects.equals(folder, str(i.mJson, "ownerFolder"))).forEach(i -> items.add(itemJson(i)));
    JsonArray folders = new JsonArray();
    mFolders.values().stream().filter(f -> owner.equals(str(f, "username"))).forEach(f -> folders.add(folderJson(f)));
    JsonObject answer = new JsonObject();
    answer.addProperty("username", owner);
    answer.addProperty("total", items.size());
    answer.addProperty("start", 1);
    answer.addProperty("num", items.size());
    answer.addProperty("nextStart", -1);
    answer.add("currentFolder", folder == null ? JsonNull.INSTANCE : folderJson(mFolders.get(folder)));
    answer.add("items", items);
    answer.add("folders", folders);
    return answer;
  }

  private Object userItem(Item item) {
    JsonObject sharing = new JsonObject();
    sharing.addProperty("access", str(item.mJson, "access"));
    sharing.add("groups", mGson.toJsonTree(item.mGroups));
    JsonObject answer = new JsonObject();
    answer.add("item", itemJson(item));
    answer.add("sharing", sharing);
    return answer;
  }

  private Object addItem(Call call, String owner, String folder) {
    if (call.param("type") == null || call.param("title") == null || call.param("title").isEmpty()) {
      throw new Failure(400, "Unable to add item.", "'type' and 'title' must be specified.");
    }
    Item item = new Item();
    item.mJson = new JsonObject();
    String id = newId();
    long now = System.currentTimeMillis();
    item.mJson.addProperty("id", id);
    item.mJson.addProperty("owner", owner);
    item.mJson.addProperty("ownerFolder", folder);
    item.mJson.addProperty("type", call.param("type"));
    item.mJson.addProperty("access", "private");
    item.mJson.addProperty("created", now);
    setFields(call, item, false);
    if (call.mFiles.containsKey("file")) {
      item.mData = call.mFiles.get("file");
      item.mJson.addProperty("name", call.mFileNames.get("file"));
    }
    mItems.put(id, item);
    JsonObject answer = success("id", id);
    answer.addProperty("folder", folder);
    return answer;
  }

  /** Sets the item fields of an add or update request; with clear, an empty field is removed. */
  private void setFields(Call call, Item item, boolean clear) {
    for (String field : new String[] { "title", "description", "snippet", "accessInformation", "licenseInfo",
        "spatialReference", "url", "tags", "typeKeywords", "extent" }) {
      String value = call.param(field);
      if (value == null || value.isEmpty() && !clear) {
        continue;
      }
      if (value.isEmpty()) {
        item.mJson.remove(field);
      } else if (field.equals("tags") || field.equals("typeKeywords")) {
        JsonArray values = new JsonArray();
        for (String v : value.split(",")) {
          if (!v.trim().isEmpty()) {
            values.add(v.trim());
          }
        }
        item.mJson.add(field, values);
      } else if (field.equals("extent")) {
        String[] c = value.split(",");
        item.mJson.add(field, JsonParser.parseString("[[" + c[0].trim() + "," + c[1].trim() + "],[" + c[2].trim() + ","
            + c[3].trim() + "]]"));
      } else {
        item.mJson.addProperty(field, value);
      }
    }
    if (call.param("text") != null) {
      item.mData = call.param("text").getBytes(StandardCharsets.UTF_8);
      item.mDataType = null;
    }
    if (call.mFiles.containsKey("thumbnail")) {
      String name = "thumbnail/" + call.mFileNames.get("thumbnail");
      item.mFiles.put(name, call.mFiles.get("thumbnail"));
      item.mJson.addProperty("thumbnail", name);
    }
    item.mJson.addProperty("modified", System.currentTimeMillis());
  }

  private Object createFolder(Call call, String owner) {
    String title = call.param("title");
    if (title == null || title.isEmpty() || mFolders.values().stream()
        .anyMatch(f -> owner.equals(str(f, "username")) && title.equalsIgnoreCase(str(f, "title")))) {
      throw new Failure(400, "Folder title is not available.");
    }
    JsonObject folder = new JsonObject();
    folder.addProperty("username", owner);
    folder.addProperty("id", newId());
    folder.addProperty("title", title);
    folder.addProperty("created", System.currentTimeMillis());
    mFolders.put(str(folder, "id"), folder);
    JsonObject answer = new JsonObject();
    answer.addProperty("success", true);
    answer.add("folder", folderJson(folder));
    return answer;
  }

  private void move(String owner, Item item, String folder) {
    String target = folder == null || folder.equals("/") || folder.isEmpty() ? null : folder;
    if (target != null && (!mFolders.containsKey(target) || !owner.equals(str(mFolders.get(target), "username")))) {
      throw new Failure(400, "Folder does not exist or is inaccessible.");
    }
    item.mJson.addProperty("ownerFolder", target);
  }

  /** Drops what refers to an item that is deleted; true, for removeIf. */
  private boolean forget(Item item) {
    String id = str(item.mJson, "id");
    mRelationships.removeIf(r -> id.equals(str(r, "origin")) || id.equals(str(r, "destination")));
    return true;
  }

  private Object itemChange(Call call, String owner, Item item, String change) {
    String id = str(item.mJson, "id");
    switch (change) {
      case "update" -> {
        setFields(call, item, "true".equalsIgnoreCase(call.param("clearEmptyFields")));
        return success("id", id);
      }
      // Deletes an item even when its protected field is true; a real portal refuses to delete a
      // protected item until delete protection is turned off.
      case "delete" -> {
        forget(mItems.remove(id));
        return success("itemId", id);
      }
      case "move" -> {
        move(owner, item, call.param("folder"));
        JsonObject answer = success("itemId", id);
        answer.addProperty("owner", owner);
        answer.addProperty("folder", str(item.mJson, "ownerFolder"));
        return answer;
      }
      case "share" -> {
        JsonArray notShared = new JsonArray();
        for (String group : groups(call)) {
          if (mGroups.containsKey(group) && !memberType(owner, mGroups.get(group)).equals("none")) {
            if (!item.mGroups.contains(group)) {
              item.mGroups.add(group);
            }
          } else {
            notShared.add(group);
          }
        }
        String access = str(item.mJson, "access");
        if (call.param("everyone") != null || call.param("org") != null) {
          access = "true".equals(call.param("everyone")) ? "public" : "true".equals(call.param("org")) ? "org"
              : item.mGroups.isEmpty() ? "private" : "shared";
        } else if (access.equals("private") && !item.mGroups.isEmpty()) {
          access = "shared";
        }
        item.mJson.addProperty("access", access);
        JsonObject answer = new JsonObject();
        answer.add("notSharedWith", notShared);
        answer.addProperty("itemId", id);
        return answer;
      }
      case "unshare" -> {
        JsonArray notUnshared = new JsonArray();
        for (String group : groups(call)) {
          if (!item.mGroups.remove(group)) {
            notUnshared.add(group);
          }
        }
        if (item.mGroups.isEmpty() && str(item.mJson, "access").equals("shared")) {
          item.mJson.addProperty("access", "private");
        }
        JsonObject answer = new JsonObject();
        answer.add("notUnsharedFrom", notUnshared);
        answer.addProperty("itemId", id);
        return answer;
      }
      default -> throw new Failure(400, "Invalid URL: " + call.mPath);
    }
  }

  private static List<String> groups(Call call) {
    List<String> groups = new ArrayList<>();
    if (call.param("groups") != null) {
      for (String g : call.param("groups").split(",")) {
        if (!g.trim().isEmpty()) {
          groups.add(g.trim());
        }
      }
    }
    return groups;
  }

  // ---------------------------------------------------------------- OAuth

  private Object oauth(Call call, String step) {
    switch (step) {
      case "authorize" -> {
        return authorize(call);
      }
      case "approval" -> {
        String code = call.param("code");
        return html(code != null ? "Signed in. Code: " + escape(code) : "Sign-in was cancelled.", "");
      }
      case "token" -> {
        return oauthToken(call);
      }
      case "revokeToken" -> {
        Token refresh = mRefreshTokens.remove(String.valueOf(call.param("auth_token")));
        if (refresh == null) {
          throw new Failure(400, "Invalid token.", "Unknown refresh token.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
      }
      default -> throw new Failure(400, "Invalid URL: " + call.mPath);
    }
  }

  /** GET: the sign-in form; POST: checks it and redirects to the redirect URI with a code or an error. */
  private Object authorize(Call call) {
    String clientId = call.param("client_id");
    String redirectUri = call.param("redirect_uri") != null ? call.param("redirect_uri") : OOB;
    if (clientId == null || clientId.isEmpty() || !"code".equals(call.param("response_type"))) {
      throw new Failure(400, "Invalid client_id or response_type.");
    }
    String target = redirectUri.equals(OOB) ? call.mBase + "/sharing/rest/oauth2/approval" : redirectUri;
    String separator = target.contains("?") ? "&" : "?";
    if (call.mMethod.equals("POST") && "cancel".equals(call.param("action"))) {
      return new Body(302, "text/plain", new byte[0], target + separator + "error=access_denied");
    }
    String message = "";
    if (call.mMethod.equals("POST")) {
      String username = call.param("username");
      if (username != null && mUsers.containsKey(username) && mPasswords.get(username).equals(call.param("password"))) {
        String code = newToken();
        int expiration = call.param("expiration") != null ? Integer.parseInt(call.param("expiration")) : 20160;
        mCodes.put(code, new Code(username, clientId, redirectUri, call.param("code_challenge"),
            call.param("code_challenge_method"), System.currentTimeMillis() + 300_000, expiration));
        return new Body(302, "text/plain", new byte[0], target + separator + "code=" + code);
      }
      message = "<p id=\"message\">Invalid username or password.</p>";
    }
    StringBuilder hidden = new StringBuilder();
    for (String name : new String[] { "client_id", "redirect_uri", "response_type", "expiration", "code_challenge",
        "code_challenge_method", "locale" }) {
      if (call.param(name) != null) {
        hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
            .append(escape(call.param(name))).append("\">");
      }
    }
    return html("Sign in to " + escape(str(mOrg, "portalName")), message
        + "<form method=\"post\" action=\"authorize\">" + hidden
        + "<p><label>Username <input id=\"username\" name=\"username\"></label></p>"
        + "<p><label>Password <input id=\"password\" name=\"password\" type=\"password\"></label></p>"
        + "<p><button id=\"signIn\" name=\"action\" value=\"signin\">Sign In</button> "
        + "<button id=\"cancel\" name=\"action\" value=\"cancel\">Cancel</button></p></form>");
  }

  private static Body html(String title, String body) {
    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
        + title + "</h1>" + body + "</body></html>";
    return new Body(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private Object oauthToken(Call call) {
    String grant = String.valueOf(call.param("grant_type"));
    String username;
    String refresh = null;
    int refreshMinutes = 0;
    switch (grant) {
      case "authorization_code" -> {
        Code code = mCodes.remove(String.valueOf(call.param("code")));
        String redirectUri = call.param("redirect_uri") != null ? call.param("redirect_uri") : OOB;
        if (code == null || code.mExpires() < System.currentTimeMillis() || !code.mClientId().equals(call.param("client_id"))
            || !code.mRedirectUri().equals(redirectUri)) {
          throw oauthError("Invalid authorization code");
        }
        if (code.mChallenge() != null && !code.mChallenge().equals(challenge(call.param("code_verifier"), code.mMethod()))) {
          throw oauthError("Invalid code_verifier");
        }
        username = code.mUsername();
        refresh = newToken();
        refreshMinutes = code.mRefreshMinutes();
      }
      // The refresh grants do not check client_id against the application the refresh token was
      // issued to, which a real portal does.
      case "refresh_token", "exchange_refresh_token" -> {
        Token known = mRefreshTokens.get(String.valueOf(call.param("refresh_token")));
        if (known == null || known.mExpires() >= 0 && known.mExpires() < System.currentTimeMillis()) {
          throw new Failure(498, "Invalid refresh_token");
        }
        username = known.mUsername();
        if (grant.equals("exchange_refresh_token")) {
          mRefreshTokens.remove(call.param("refresh_token"));
          refresh = newToken();
          refreshMinutes = 20160;
        }
      }
      default -> throw oauthError("Invalid grant_type");
    }
    String access = newToken();
    mTokens.put(access, new Token(username, System.currentTimeMillis() + TOKEN_MINUTES * 60_000));
    JsonObject answer = new JsonObject();
    answer.addProperty("access_token", access);
    answer.addProperty("expires_in", TOKEN_MINUTES * 60);
    answer.addProperty("username", username);
    if (refresh != null) {
      mRefreshTokens.put(refresh, new Token(username,
          refreshMinutes < 0 ? -1 : System.currentTimeMillis() + refreshMinutes * 60_000L));
      answer.addProperty("refresh_token", refresh);
      answer.addProperty("refresh_token_expires_in", refreshMinutes < 0 ? -1 : refreshMinutes * 60L);
    }
    return answer;
  }

  private static Failure oauthError(String message) {
    return new Failure(400, message);
  }

  private static String challenge(String verifier, String method) {
    if (verifier == null) {
      return null;
    }
    if (!"S256".equalsIgnoreCase(method)) {
      return verifier;
    }
    try {
      byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
      return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
