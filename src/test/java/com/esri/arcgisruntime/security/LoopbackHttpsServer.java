package com.esri.arcgisruntime.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * HTTPS server on 127.0.0.1 with a fresh self-signed certificate (subject alternative name 127.0.0.1). Each
 * request is recorded as "path body" and answered with status 200 and the JSON the responder returns for it;
 * every connection is closed after one exchange, so each request makes a new handshake.
 */
final class LoopbackHttpsServer implements AutoCloseable {

  final X509Certificate mCertificate;
  final List<String> mRequests = new CopyOnWriteArrayList<>();
  private final SSLServerSocket mServerSocket;
  private final Function<String, String> mResponder;

  LoopbackHttpsServer(Function<String, String> responder) throws Exception {
    mResponder = responder;
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair keys = generator.generateKeyPair();
    mCertificate = selfSigned(keys);
    char[] password = "pw".toCharArray();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    keyStore.load(null, null);
    keyStore.setKeyEntry("server", keys.getPrivate(), password, new Certificate[] { mCertificate });
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore, password);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keyManagers.getKeyManagers(), null, null);
    mServerSocket = (SSLServerSocket) context.getServerSocketFactory()
        .createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    Thread thread = new Thread(this::serve, "loopback-https");
    thread.setDaemon(true);
    thread.start();
  }

  String url() {
    return "https://127.0.0.1:" + mServerSocket.getLocalPort();
  }

  int port() {
    return mServerSocket.getLocalPort();
  }

  private void serve() {
    while (!mServerSocket.isClosed()) {
      try (Socket socket = mServerSocket.accept()) {
        socket.setSoTimeout(10000);
        InputStream in = socket.getInputStream();
        String head = readHead(in);
        int length = 0;
        for (String line : head.split("\r\n")) {
          if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
            length = Integer.parseInt(line.substring(15).trim());
          }
        }
        String request = head.split(" ")[1] + " " + new String(in.readNBytes(length), StandardCharsets.UTF_8);
        mRequests.add(request);
        byte[] body = mResponder.apply(request).getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
      } catch (IOException e) {
        // a refused handshake or a closed server: go on with the next connection, if any
      }
    }
  }

  private static String readHead(InputStream in) throws IOException {
    ByteArrayOutputStream head = new ByteArrayOutputStream();
    int matched = 0;
    while (matched < 4) {
      int b = in.read();
      if (b < 0) {
        throw new IOException("connection closed");
      }
      head.write(b);
      matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
    }
    return head.toString(StandardCharsets.US_ASCII);
  }

  @Override
  public void close() throws IOException {
    mServerSocket.close();
  }

  /**
   * Builds a version 3 certificate signed by its own key, DER-encoded by hand.
   */
  private static X509Certificate selfSigned(KeyPair keys) throws Exception {
    byte[] sha256WithRsa = der(0x30, der(0x06, new byte[] { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d,
        1, 1, 0x0b }), new byte[] { 5, 0 });
    byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[] { 0x55, 4, 3 }),
        der(0x0c, "127.0.0.1".getBytes(StandardCharsets.US_ASCII)))));
    byte[] validity = der(0x30, der(0x17, "200101000000Z".getBytes(StandardCharsets.US_ASCII)),
        der(0x17, "491231235959Z".getBytes(StandardCharsets.US_ASCII)));
    byte[] subjectAltName = der(0x30, der(0x06, new byte[] { 0x55, 0x1d, 0x11 }),
        der(0x04, der(0x30, der(0x87, new byte[] { 127, 0, 0, 1 }))));
    byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[] { 2 })), der(0x02, new byte[] { 1 }), sha256WithRsa, name,
        validity, name, keys.getPublic().getEncoded(), der(0xa3, der(0x30, subjectAltName)));
    Signature signer = Signature.getInstance("SHA256withRSA");
    signer.initSign(keys.getPrivate());
    signer.update(tbs);
    byte[] signature = signer.sign();
    byte[] bits = new byte[signature.length + 1];
    System.arraycopy(signature, 0, bits, 1, signature.length);
    byte[] certificate = der(0x30, tbs, sha256WithRsa, der(0x03, bits));
    return (X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(certificate));
  }

  private static byte[] der(int tag, byte[]... parts) {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      content.writeBytes(part);
    }
    int length = content.size();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(tag);
    if (length < 0x80) {
      out.write(length);
    } else if (length < 0x100) {
      out.write(0x81);
      out.write(length);
    } else {
      out.write(0x82);
      out.write(length >> 8);
      out.write(length & 0xff);
    }
    out.writeBytes(content.toByteArray());
    return out.toByteArray();
  }
}
