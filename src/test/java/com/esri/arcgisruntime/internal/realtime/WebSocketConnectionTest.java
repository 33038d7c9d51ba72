/*
 * A loopback ServerSocket plays the remote end. A helper thread performs the WebSocket handshake
 * by hand, sends one text frame and one binary frame, then reads the client's close frame and
 * answers it. WebSocketConnection is built around a RecordingCore that turns each callback into a
 * short string. The test waits for those strings because they arrive from other threads. Two
 * futures carry the handshake request and the close code back from the server thread, so the test
 * thread can check what went over the wire.
 */
package com.esri.arcgisruntime.internal.realtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.internal.jni.CoreWebSocketConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The web socket the engine asks for: opened on the engine's URI, messages passed to the engine, closed when the
 * engine disconnects. The test's core records what the connection reports to the engine.
 */
class WebSocketConnectionTest {

  /** The engine side of the connection. */
  private static final class RecordingCore extends CoreWebSocketConnection {
    /**
     * Written from whichever thread runs the callbacks and read by the polling test thread, hence
     * a copy-on-write list.
     */
    final List<String> mReports = new CopyOnWriteArrayList<>();
    private final String mUri;

    RecordingCore(String uri) {
      mUri = uri;
    }

    @Override
    public String getURI() {
      return mUri;
    }

    @Override
    public void pushString(String data) {
      mReports.add("text " + data);
    }

    @Override
    public void pushData(byte[] data) {
      mReports.add("data " + Arrays.toString(data));
    }

    @Override
    public void setConnectCompleted(long statusCode, Object error) {
      // Records only whether an error object came with the status, not the error itself.
      mReports.add("connected " + statusCode + " " + (error != null));
    }

    @Override
    public void reportConnectionFailure(long statusCode, Object error) {
      mReports.add("failed " + statusCode);
    }

    @Override
    public void setDisconnectCompleted(Object error) {
      mReports.add("disconnected " + (error != null));
    }

    void engineDisconnects() {
      // Calls the inherited onDisconnect, the path the engine takes to close the socket.
      onDisconnect();
    }

    void awaitReport(String report) throws InterruptedException {
      // Polls every 50 ms, up to 200 times (about 10 seconds), then asserts, so a report that
      // never arrives fails with the whole list in the message.
      for (int i = 0; i < 200 && !mReports.contains(report); i++) {
        Thread.sleep(50);
      }
      assertTrue(mReports.contains(report), () -> report + " not in " + mReports);
    }
  }

  @Test
  void engineSocketReceivesMessagesAndClosesOnDisconnect() throws Exception {
    // Port 0 takes any free port, bound to loopback only; a backlog of 1 is enough for the single
    // client.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      CompletableFuture<String> request = new CompletableFuture<>();
      CompletableFuture<Integer> closeCode = new CompletableFuture<>();
      Thread serverThread = new Thread(() -> serve(server, request, closeCode));
      serverThread.start();

      // The space in the path must reach the server percent-encoded as %20, as checked against the
      // request line below; the query goes through unchanged.
      RecordingCore core = new RecordingCore("ws://127.0.0.1:" + server.getLocalPort() + "/stream service/subscribe?token=t1");
      WebSocketConnection connection = WebSocketConnection.createFromInternal(core);
      connection.makeConnection();

      // A successful connect is reported with status 1005 and no error object.
      core.awaitReport("connected 1005 false");
      core.awaitReport("text hello");
      core.awaitReport("data [1, 2, 3]");
      assertTrue(request.get(10, TimeUnit.SECONDS).startsWith("GET /stream%20service/subscribe?token=t1 HTTP/1.1"));

      core.engineDisconnects();
      // 1000 is the close code the client sent when the engine disconnected, as decoded from the
      // masked close frame by serve.
      assertEquals(1000, closeCode.get(10, TimeUnit.SECONDS));
      core.awaitReport("disconnected false");
      serverThread.join(10_000);
    }
  }

  @Test
  void aRefusedHandshakeIsReportedAsAnAbnormalClosure() throws Exception {
    int closedPort;
    try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      // Binding and then closing a socket yields a port with no listener, so the connect below is
      // refused.
      closedPort = unused.getLocalPort();
    }
    RecordingCore core = new RecordingCore("ws://127.0.0.1:" + closedPort + "/stream");
    WebSocketConnection.createFromInternal(core).makeConnection();
    // A refused connection arrives through setConnectCompleted with 1006 and an error object, not
    // through reportConnectionFailure.
    core.awaitReport("connected 1006 true");

    RecordingCore badUri = new RecordingCore("ws://127.0.0.1:1/a|b");
    WebSocketConnection.createFromInternal(badUri).makeConnection();
    // The '|' makes the URI unparsable, and that failure is reported before makeConnection
    // returns, so the list is checked without waiting and holds nothing else.
    assertEquals(List.of("failed 1006"), badUri.mReports);
  }

  /** Answers the handshake, sends a text and a binary message, then answers the client's close. */
  private static void serve(ServerSocket server, CompletableFuture<String> request, CompletableFuture<Integer> closeCode) {
    try (Socket socket = server.accept()) {
      // Bounds every blocking read, so a client that never sends its close frame ends this thread
      // with an exception instead of hanging it.
      socket.setSoTimeout(10_000);
      InputStream in = socket.getInputStream();
      OutputStream out = socket.getOutputStream();
      ByteArrayOutputStream head = new ByteArrayOutputStream();
      // Reads one byte at a time up to the blank line that ends the headers, so no byte of a later
      // frame is taken; ISO-8859-1 maps each byte to one char.
      while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
        head.write(in.read());
      }
      String text = head.toString(StandardCharsets.ISO_8859_1);
      request.complete(text);
      Matcher key = Pattern.compile("(?i)sec-websocket-key: *(\\S+)").matcher(text);
      key.find();
      // The accept value is the Base64 of the SHA-1 of the client's key joined with the fixed GUID
      // of the WebSocket protocol; with a wrong value the client would reject the handshake.
      byte[] sha1 = MessageDigest.getInstance("SHA-1")
          .digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
      out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
          + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n")
          .getBytes(StandardCharsets.ISO_8859_1));
      // Two unmasked frames in one write: 0x81 is a final text frame of length 5 holding hello,
      // and 0x82 a final binary frame of length 3 holding 1, 2, 3, matching the reports the test
      // awaits.
      out.write(new byte[] {(byte) 0x81, 5, 'h', 'e', 'l', 'l', 'o', (byte) 0x82, 3, 1, 2, 3});
      out.flush();
      // the client's close frame: opcode, masked length, mask, payload (status code first)
      in.read();
      // The length byte with its mask bit dropped gives the payload size, and 4 is added for the
      // mask key that precedes the payload.
      byte[] payload = in.readNBytes(4 + (in.read() & 0x7f));
      // Unmasks the first two payload bytes with the first two mask bytes and joins them
      // big-endian; code 1000 unmasks to 0x03, 0xE8, and 3 << 8 | 232 = 1000.
      closeCode.complete(((payload[4] ^ payload[0]) & 0xff) << 8 | ((payload[5] ^ payload[1]) & 0xff));
      // Answers with an unmasked close frame carrying 1000 (0x03E8) so the client can finish its
      // closing handshake.
      out.write(new byte[] {(byte) 0x88, 2, 0x03, (byte) 0xE8});
      out.flush();
    } catch (Exception e) {
      // Failing both futures lets the waiting test fail at once with the cause instead of running
      // out its timeouts.
      request.completeExceptionally(e);
      closeCode.completeExceptionally(e);
    }
  }
}
