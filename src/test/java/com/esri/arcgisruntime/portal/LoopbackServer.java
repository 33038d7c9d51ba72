package com.esri.arcgisruntime.portal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small HTTP/1.1 server on 127.0.0.1 (port 0) for tests: it answers each path with the response set for it (404
 * otherwise), one request per connection, and records the requests it got.
 */
public final class LoopbackServer implements AutoCloseable {

  /** A request as received: method, target (path and query), the headers (lower-case names) and the body. */
  public record Received(String method, String target, Map<String, String> headers, String body) {
    public String path() {
      int q = target.indexOf('?');
      return q < 0 ? target : target.substring(0, q);
    }

    /** The decoded parameters of the query string, then those of a form body. */
    public Map<String, List<String>> params() {
      Map<String, List<String>> params = new LinkedHashMap<>();
      int q = target.indexOf('?');
      String form = headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded") ? body : "";
      for (String pairs : new String[] { q < 0 ? "" : target.substring(q + 1), form }) {
        for (String pair : pairs.split("&")) {
          if (!pair.isEmpty()) {
            String[] kv = pair.split("=", 2);
            params.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
          }
        }
      }
      return params;
    }

    /** The single value of a parameter, or null. */
    public String param(String name) {
      List<String> values = params().get(name);
      return values == null ? null : String.join(",", values);
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
  }

  private record Response(int status, String contentType, String body, String location) {
  }

  private final ServerSocket mSocket;
  private final Map<String, Response> mResponses = new ConcurrentHashMap<>();
  private final List<Received> mReceived = new CopyOnWriteArrayList<>();

  public LoopbackServer() throws IOException {
    mSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    Thread acceptor = new Thread(this::accept, "loopback-server");
    acceptor.setDaemon(true);
    acceptor.start();
  }

  /** The server's root URL, e.g. http://127.0.0.1:1234. */
  public String url() {
    return "http://127.0.0.1:" + mSocket.getLocalPort();
  }

  /** Answers requests for the path with a status and a JSON body. */
  public LoopbackServer json(String path, int status, String body) {
    mResponses.put(path, new Response(status, "application/json; charset=UTF-8", body, null));
    return this;
  }

  /** Answers requests for the path with a status, a content type and a body. */
  public LoopbackServer respond(String path, int status, String contentType, String body) {
    mResponses.put(path, new Response(status, contentType, body, null));
    return this;
  }

  /** Answers requests for the path with a redirect to the location. */
  public LoopbackServer redirect(String path, int status, String location) {
    mResponses.put(path, new Response(status, "text/plain", "moved", location));
    return this;
  }

  /** Takes requests for the path and never answers them (the connection is dropped after 15 seconds). */
  public LoopbackServer silent(String path) {
    mResponses.put(path, new Response(0, null, null, null));
    return this;
  }

  public List<Received> received() {
    return mReceived;
  }

  /** The requests received for the path. */
  public List<Received> received(String path) {
    return mReceived.stream().filter(r -> r.path().equals(path)).toList();
  }

  private void accept() {
    while (!mSocket.isClosed()) {
      try {
        Socket socket = mSocket.accept();
        Thread t = new Thread(() -> serve(socket), "loopback-connection");
        t.setDaemon(true);
        t.start();
      } catch (IOException closed) {
        return;
      }
    }
  }

  private void serve(Socket socket) {
    try (socket) {
      socket.setSoTimeout(10_000);
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
      String[] requestLine = in.readLine().split(" ");
      Map<String, String> headers = new ConcurrentHashMap<>();
      for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
        int colon = line.indexOf(':');
        headers.merge(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim(), (a, b) -> a + "," + b);
      }
      char[] body = new char[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
      for (int read = 0; read < body.length; ) {
        read += in.read(body, read, body.length - read);
      }
      Received received = new Received(requestLine[0], requestLine[1], headers,
          new String(new String(body).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      mReceived.add(received);

      Response response = mResponses.getOrDefault(received.path(), new Response(404, "text/plain", "not here", null));
      if (response.status() == 0) {
        Thread.sleep(15_000);
        return;
      }
      byte[] bytes = response.body().getBytes(StandardCharsets.UTF_8);
      StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status()).append(" X\r\n")
          .append("Content-Type: ").append(response.contentType()).append("\r\n")
          .append("Content-Length: ").append(bytes.length).append("\r\n")
          .append("Cache-Control: no-store\r\n")
          .append("Connection: close\r\n");
      if (response.location() != null) {
        head.append("Location: ").append(response.location()).append("\r\n");
      }
      OutputStream out = socket.getOutputStream();
      out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
      out.write(bytes);
      out.flush();
    } catch (IOException | InterruptedException | RuntimeException e) {
      // the client went away; nothing to answer
    }
  }

  @Override
  public void close() throws IOException {
    mSocket.close();
  }
}
