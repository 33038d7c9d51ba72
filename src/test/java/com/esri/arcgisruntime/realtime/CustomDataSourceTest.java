/*
 * Drives a user-written dynamic entity data source through loading, connecting, receiving and
 * disconnecting. It checks both the feed's own status and what the core passed on to the engine.
 * RecordingCore appends every status report, load info and observation to one list, so the tests
 * assert on positions in call order. Feed records which of its hooks ran and hands each connect
 * future to the test through a queue, which lets the test decide when and how each connection
 * ends.
 */
package com.esri.arcgisruntime.realtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A data source written by the user: the engine asks it to load, connect and disconnect, and it answers through
 * the futures it returns and the observations it adds. The core records what the data source tells the engine.
 */
class CustomDataSourceTest {

  /** The core of the data source, recording the answers it passes on to the engine. */
  private static final class RecordingCore extends CoreDynamicEntityDataSource {
    /**
     * Copy-on-write, because reports can be added by whichever thread completes a future while the
     * test thread reads the list.
     */
    final List<Object> mReports = new CopyOnWriteArrayList<>();

    @Override
    public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus status, Object error, boolean reconnect) {
      // Reduces each report to its status, the error's class name and the reconnect flag, giving
      // strings such as CONNECTED null true. super is still called so the core's own state follows
      // the report.
      mReports.add(status + " " + (error == null ? null : error.getClass().getSimpleName()) + " " + reconnect);
      super.setConnectionStatusAndErrorWithReconnect(status, error, reconnect);
    }

    @Override
    public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo info, Object error) {
      // Records the native info object; the load test compares it with the info's internal object.
      mReports.add(info);
      super.setLoadInfoAndError(info, error);
    }

    @Override
    public void addObservation(CoreGeometry geometry, CoreDictionary attributes) {
      // Unlike the other overrides, this one does not call super, so observations go no further.
      // The attributes are copied into a HashMap so the test can compare them with a plain Map.
      mReports.add(geometry);
      mReports.add(new HashMap<>(new DictionaryImpl<String, Object>(attributes)));
    }
  }

  /** A feed whose connections complete when the test completes them. */
  private static final class Feed extends DynamicEntityDataSource {
    /**
     * The info the feed loads with: a single string field, id, which is also named as the id
     * field.
     */
    final DynamicEntityDataSourceInfo mInfo = new DynamicEntityDataSourceInfo("id", List.of(Field.createString("id", "", 8)));
    final List<String> mCalls = new CopyOnWriteArrayList<>();
    /**
     * Each onConnectAsync adds its still-open future here; the test takes them in order and
     * completes or fails them.
     */
    final BlockingQueue<CompletableFuture<Void>> mConnections = new LinkedBlockingQueue<>();

    Feed(RecordingCore core) {
      super(core);
    }

    @Override
    protected CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync() {
      mCalls.add("load");
      // Loading succeeds at once, so the load report comes before anything else.
      return CompletableFuture.completedFuture(mInfo);
    }

    @Override
    protected CompletableFuture<Void> onConnectAsync() {
      mCalls.add("connect");
      CompletableFuture<Void> connection = new CompletableFuture<>();
      mConnections.add(connection);
      return connection;
    }

    @Override
    protected CompletableFuture<Void> onDisconnectAsync() {
      mCalls.add("disconnect");
      // Disconnecting always succeeds at once, so its report depends only on the feed's state.
      return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getUri() {
      return null;
    }

    CompletableFuture<Void> nextConnection() throws InterruptedException {
      // Waits up to 10 seconds for the next connect attempt and returns null if none came.
      return mConnections.poll(10, TimeUnit.SECONDS);
    }

    void receive(Point position, Map<String, Object> attributes) {
      // Exposes the protected addObservation so the test can play the part of incoming data.
      addObservation(position, attributes);
    }
  }

  /**
   * The expected report order follows the calls: the load info is at index 0, the connect report
   * at 1, an observation's geometry and attributes at 2 and 3, and the disconnect report at 4.
   */
  @Test
  void feedLoadsConnectsReceivesAndDisconnects() throws Exception {
    RecordingCore core = new RecordingCore();
    Feed feed = new Feed(core);

    CompletableFuture<LoadStatus> loaded = new CompletableFuture<>();
    feed.addDoneLoadingListener(() -> loaded.complete(feed.getLoadStatus()));
    feed.loadAsync();
    assertEquals(LoadStatus.LOADED, loaded.get(10, TimeUnit.SECONDS));
    assertEquals(List.of(feed.mInfo.getInternal()), core.mReports);

    ListenableFuture<Void> connected = feed.connectAsync();
    CompletableFuture<Void> connection = feed.nextConnection();
    // connectAsync has returned, but the feed's own future is still open, so the public future
    // must not be done yet.
    assertFalse(connected.isDone(), "connected before the feed said so");
    connection.complete(null);
    connected.get(10, TimeUnit.SECONDS);
    assertEquals(ConnectionStatus.CONNECTED, feed.getConnectionStatus());
    // A successful connect is reported with no error and the reconnect flag true.
    assertEquals("CONNECTED null true", core.mReports.get(1));

    Point position = new Point(1, 2, SpatialReferences.getWgs84());
    feed.receive(position, Map.of("id", "bus7", "speed", 12.5));
    // The core receives the point's internal geometry itself, not a copy.
    assertSame(position.getInternal(), core.mReports.get(2));
    assertEquals(Map.of("id", "bus7", "speed", 12.5), core.mReports.get(3));

    feed.disconnectAsync().get(10, TimeUnit.SECONDS);
    assertEquals(ConnectionStatus.DISCONNECTED, feed.getConnectionStatus());
    assertEquals("DISCONNECTED null false", core.mReports.get(4));
    assertEquals(List.of("load", "connect", "disconnect"), feed.mCalls);
  }

  @Test
  void failedConnectionsReconnectUnlessTheUserCancelled() throws Exception {
    RecordingCore core = new RecordingCore();
    Feed feed = new Feed(core);

    // The feed is never loaded here; connecting works on an unloaded feed.
    ListenableFuture<Void> refused = feed.connectAsync();
    feed.nextConnection().completeExceptionally(new IOException("refused"));
    assertThrows(ExecutionException.class, () -> refused.get(10, TimeUnit.SECONDS));
    assertEquals(ConnectionStatus.FAILED, feed.getConnectionStatus());
    // The connection error wraps the IOException, so the check is made on its cause.
    assertInstanceOf(IOException.class, feed.getConnectionError().getCause());
    feed.setConnectionFailed(new IOException("lost"), false);
    assertEquals(List.of("FAILED IOException true", "FAILED IOException false"), core.mReports);

    // a disconnect while connecting cancels the connection instead of disconnecting
    core.mReports.clear();
    ListenableFuture<Void> cancelled = feed.connectAsync();
    CompletableFuture<Void> pending = feed.nextConnection();
    // The disconnect's future is not awaited; the call list below shows it never reached
    // onDisconnectAsync.
    feed.disconnectAsync();
    assertThrows(ExecutionException.class, () -> cancelled.get(10, TimeUnit.SECONDS));
    // handle turns the pending future's failure into a value, which shows it ended by cancellation
    // rather than by an ordinary exception.
    assertInstanceOf(CancellationException.class, pending.handle((v, e) -> e).join());
    assertEquals(List.of("FAILED CancellationException false"), core.mReports);
    assertEquals(List.of("connect", "connect"), feed.mCalls);

    // once the connection attempt is over, a disconnect reaches the feed again
    feed.disconnectAsync().get(10, TimeUnit.SECONDS);
    assertEquals(List.of("connect", "connect", "disconnect"), feed.mCalls);
    // Index 0 holds the cancellation report, so the disconnect's report comes next, at 1.
    assertEquals("DISCONNECTED null false", core.mReports.get(1));
  }
}
