/*
 * Runs a test HTTP server: an acceptor thread hands each connection to its own thread, which
 * parses one request, records it and writes back the response chosen for its path. Responses set
 * per path in mResponses win; any other path falls back to mOther, a 404 unless json(Function)
 * replaces it. Tests set responses, send requests, then read received() or requests(), and may
 * change responses while the server runs. The TLS variant differs only in its server socket and
 * the certificate it builds for itself.
 */
package com.esri.arcgisruntime.portal;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A small HTTP/1.1 server on 127.0.0.1 (port 0) for tests: it answers each path with the response set for it (404
 * otherwise), one request per connection, and records the requests it got. {@link #tls()} makes one that speaks
 * HTTPS with a fresh self-signed certificate (subject alternative name 127.0.0.1).
 */
public final class LoopbackServer implements AutoCloseable {

  /** A request as received: method, target (path and query), the headers (lower-case names) and the body. */
  public record Received(String method, String target, Map<String, String> headers, String body) {
    public String path() {
      int q = target.indexOf('?');
      // Everything from the first '?' on is the query, so "/a?x=1" gives "/a", and a target
      // without '?' is its own path.
      return q < 0 ? target : target.substring(0, q);
    }

    /** The decoded parameters of the query string, then those of a form body. */
    public Map<String, List<String>> params() {
      Map<String, List<String>> params = new LinkedHashMap<>();
      int q = target.indexOf('?');
      // A body counts as parameters only under a form content type; any other body adds nothing.
      String form = headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded") ? body : "";
      for (String pairs : new String[] { q < 0 ? "" : target.substring(q + 1), form }) {
        for (String pair : pairs.split("&")) {
          if (!pair.isEmpty()) {
            String[] kv = pair.split("=", 2);
            // Keys keep first-seen order, repeated names collect all their values, and a pair
            // without '=' maps to an empty string: "/a?x=1&y" with form body "x=2" gives x=[1, 2]
            // and y=[""].
            params.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
          }
        }
      }
      return params;
    }

    /** The single value of a parameter, or null. */
    public String param(String name) {
      List<String> values = params().get(name);
      // Several values are joined with commas, so the example above gives "1,2" for x.
      return values == null ? null : String.join(",", values);
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
  }

  /**
   * A status of 0 marks a path that is never answered; a non-null location is sent as a Location
   * header.
   */
  private record Response(int status, String contentType, String body, String location) {
  }

  /** The server's certificate, for a TLS server. */
  public final X509Certificate mCertificate;
  private final ServerSocket mSocket;
  private final Map<String, Response> mResponses = new ConcurrentHashMap<>();
  private final List<Received> mReceived = new CopyOnWriteArrayList<>();
  /**
   * Volatile so a fallback set by json(Function) on the test thread is seen by the connection
   * threads.
   */
  private volatile Function<Received, Response> mOther = r -> new Response(404, "text/plain", "not here", null);

  public LoopbackServer() throws IOException {
    this(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")), null);
  }

  private LoopbackServer(ServerSocket socket, X509Certificate certificate) {
    mSocket = socket;
    mCertificate = certificate;
    // As a daemon, the acceptor thread does not keep the JVM alive when a test never calls
    // close().
    Thread acceptor = new Thread(this::accept, "loopback-server");
    acceptor.setDaemon(true);
    acceptor.start();
  }

  /** A server that speaks HTTPS with a self-signed certificate. */
  public static LoopbackServer tls() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair keys = generator.generateKeyPair();
    X509Certificate certificate = selfSigned(keys);
    char[] password = "pw".toCharArray();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    // Loading with nulls creates an empty in-memory key store to hold the new key and its
    // certificate.
    keyStore.load(null, null);
    keyStore.setKeyEntry("server", keys.getPrivate(), password, new Certificate[] { certificate });
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore, password);
    SSLContext context = SSLContext.getInstance("TLS");
    // Only key managers are passed, since the server just presents its certificate; a client that
    // must trust it can use mCertificate.
    context.init(keyManagers.getKeyManagers(), null, null);
    return new LoopbackServer(context.getServerSocketFactory().createServerSocket(0, 50,
        InetAddress.getByName("127.0.0.1")), certificate);
  }

  /** The server's root URL, e.g. http://127.0.0.1:1234 (https for a TLS server). */
  public String url() {
    return (mCertificate == null ? "http" : "https") + "://127.0.0.1:" + port();
  }

  public int port() {
    return mSocket.getLocalPort();
  }

  /** Answers requests for the path with a status and a JSON body. */
  public LoopbackServer json(String path, int status, String body) {
    return respond(path, status, "application/json; charset=UTF-8", body);
  }

  /** Answers requests for paths without a response of their own with status 200 and the JSON made for them. */
  public LoopbackServer json(Function<Received, String> answer) {
    mOther = r -> new Response(200, "application/json; charset=UTF-8", answer.apply(r), null);
    return this;
  }

  /** Answers requests for the path with a status, a content type and a body. */
  public LoopbackServer respond(String path, int status, String contentType, String body) {
    // A later call for the same path replaces the earlier response, which is how a test changes an
    // answer mid-test.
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
    // Matching uses path(), so requests with different query strings on one path are all returned.
    return mReceived.stream().filter(r -> r.path().equals(path)).toList();
  }

  /** The requests received, each as its target and body: "target body". */
  public List<String> requests() {
    return mReceived.stream().map(r -> r.target() + " " + r.body()).toList();
  }

  private void accept() {
    // close() makes accept() throw, which ends this loop and the acceptor thread.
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
      // A read that waits longer than 10 seconds throws and ends the connection without an answer.
      socket.setSoTimeout(10_000);
      // ISO-8859-1 maps each byte to one char, so Content-Length, a byte count, equals the number
      // of chars to read.
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
      String[] requestLine = in.readLine().split(" ");
      Map<String, String> headers = new ConcurrentHashMap<>();
      for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
        int colon = line.indexOf(':');
        // Repeated header names are joined with commas; a line without a colon makes substring
        // throw, and the connection closes unanswered.
        headers.merge(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim(), (a, b) -> a + "," + b);
      }
      char[] body = new char[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
      for (int read = 0; read < body.length; ) {
        read += in.read(body, read, body.length - read);
      }
      Received received = new Received(requestLine[0], requestLine[1], headers,
          new String(new String(body).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      // The request is recorded before any answer, so silent paths and failed answers still show
      // in received().
      mReceived.add(received);

      Response response = mResponses.containsKey(received.path()) ? mResponses.get(received.path())
          : mOther.apply(received);
      if (response.status() == 0) {
        // The sleep holds the connection open unanswered; returning then closes the socket.
        Thread.sleep(15_000);
        return;
      }
      byte[] bytes = response.body().getBytes(StandardCharsets.UTF_8);
      // The reason phrase is always "X", Content-Length counts the UTF-8 bytes of the body, and
      // Connection: close keeps each connection to the one request.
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

  /** Builds a version 3 certificate signed by its own key, DER-encoded by hand. */
  private static X509Certificate selfSigned(KeyPair keys) throws Exception {
    byte[] sha256WithRsa = der(0x30, der(0x06, new byte[] { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d,
        1, 1, 0x0b }), new byte[] { 5, 0 });
    byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[] { 0x55, 4, 3 }),
        der(0x0c, "127.0.0.1".getBytes(StandardCharsets.US_ASCII)))));
    byte[] validity = der(0x30, der(0x17, "200101000000Z".getBytes(StandardCharsets.US_ASCII)),
        der(0x17, "491231235959Z".getBytes(StandardCharsets.US_ASCII)));
    byte[] subjectAltName = der(0x30, der(0x06, new byte[] { 0x55, 0x1d, 0x11 }),
        der(0x04, der(0x30, der(0x87, new byte[] { 127, 0, 0, 1 }))));
    // The to-be-signed part holds version INTEGER 2 (meaning version 3), serial 1, the signature
    // algorithm, the same name as issuer and subject, the validity, the key's SubjectPublicKeyInfo
    // and an explicit [3] extensions list with only the subjectAltName entry.
    byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[] { 2 })), der(0x02, new byte[] { 1 }), sha256WithRsa, name,
        validity, name, keys.getPublic().getEncoded(), der(0xa3, der(0x30, subjectAltName)));
    Signature signer = Signature.getInstance("SHA256withRSA");
    signer.initSign(keys.getPrivate());
    signer.update(tbs);
    byte[] signature = signer.sign();
    // A BIT STRING's content starts with the count of unused bits, so a zero byte goes before the
    // signature.
    byte[] bits = new byte[signature.length + 1];
    System.arraycopy(signature, 0, bits, 1, signature.length);
    // The certificate is the tbs part, the algorithm again and the signature, parsed back into an
    // X509Certificate.
    return (X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, sha256WithRsa, der(0x03, bits))));
  }

  /** A DER element: the tag, the length (short or long form, up to 2 bytes) and the parts. */
  private static byte[] der(int tag, byte[]... parts) {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      content.writeBytes(part);
    }
    int length = content.size();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(tag);
    // Lengths below 0x80 take one byte, up to 0xFF take 0x81 then the byte, up to 0xFFFF take 0x82
    // then two bytes; 300 (0x012C) is written as 0x82 0x01 0x2C.
    if (length >= 0x80) {
      out.write(length < 0x100 ? 0x81 : 0x82);
      if (length >= 0x100) {
        out.write(length >> 8);
      }
    }
    out.write(length & 0xff);
    out.writeBytes(content.toByteArray());
    return out.toByteArray();
  }
}
