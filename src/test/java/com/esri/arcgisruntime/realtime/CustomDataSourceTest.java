package com.esri.arcgisruntime.realtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/**
 * A data source written by the user: the engine asks it to load, connect and disconnect, and it answers through
 * the futures it returns and the observations it adds. The engine stand-in asks nothing, so the test's core asks
 * the way the engine does, through the core's event callbacks, and records what the data source tells it.
 */
class CustomDataSourceTest {

  /** The core of the data source: raises the engine's requests and records the answers. */
  private static final class RecordingCore extends CoreDynamicEntityDataSource {
    final List<Object> mReports = new CopyOnWriteArrayList<>();

    @Override
    public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus status, Object error, boolean reconnect) {
      mReports.add(status + " " + (error == null ? null : error.getClass().getSimpleName()) + " " + reconnect);
    }

    @Override
    public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo info, Object error) {
      mReports.add(info);
    }

    @Override
    public void addObservation(CoreGeometry geometry, CoreDictionary attributes) {
      mReports.add(geometry);
      mReports.add(new HashMap<>(new DictionaryImpl<String, Object>(attributes)));
    }

    void engineRequestsLoad() {
      onLoadRequestedEvent();
    }

    void engineRequestsConnection() {
      onConnectionRequestedEvent();
    }

    void engineRequestsDisconnection() {
      onDisconnectionRequestedEvent();
    }
  }

  /** A feed whose connection completes when the test completes it. */
  private static final class Feed extends DynamicEntityDataSource {
    final DynamicEntityDataSourceInfo mInfo = new DynamicEntityDataSourceInfo("id", List.of(Field.createString("id", "", 8)));
    final List<String> mCalls = new CopyOnWriteArrayList<>();
    volatile CompletableFuture<Void> mConnection;

    Feed(RecordingCore core) {
      super(core);
    }

    @Override
    protected CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync() {
      mCalls.add("load");
      return CompletableFuture.completedFuture(mInfo);
    }

    @Override
    protected CompletableFuture<Void> onConnectAsync() {
      mCalls.add("connect");
      mConnection = new CompletableFuture<>();
      return mConnection;
    }

    @Override
    protected CompletableFuture<Void> onDisconnectAsync() {
      mCalls.add("disconnect");
      return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getUri() {
      return null;
    }

    void receive(Point position, Map<String, Object> attributes) {
      addObservation(position, attributes);
    }
  }

  @Test
  void feedLoadsConnectsReceivesAndDisconnects() {
    RecordingCore core = new RecordingCore();
    Feed feed = new Feed(core);

    core.engineRequestsLoad();
    assertEquals(List.of(feed.mInfo.getInternal()), core.mReports);

    core.engineRequestsConnection();
    assertEquals(1, core.mReports.size(), "connected before the feed said so");
    feed.mConnection.complete(null);
    assertEquals("CONNECTED null true", core.mReports.get(1));

    Point position = new Point(1, 2, SpatialReferences.getWgs84());
    feed.receive(position, Map.of("id", "bus7", "speed", 12.5));
    assertSame(position.getInternal(), core.mReports.get(2));
    assertEquals(Map.of("id", "bus7", "speed", 12.5), core.mReports.get(3));

    core.engineRequestsDisconnection();
    assertEquals("DISCONNECTED null false", core.mReports.get(4));
    assertEquals(List.of("load", "connect", "disconnect"), feed.mCalls);
  }

  @Test
  void failedConnectionsReconnectUnlessTheUserCancelled() {
    RecordingCore core = new RecordingCore();
    Feed feed = new Feed(core);

    core.engineRequestsConnection();
    feed.mConnection.completeExceptionally(new IOException("refused"));
    feed.setConnectionFailed(new IOException("lost"), false);
    assertEquals(List.of("FAILED IOException true", "FAILED IOException false"), core.mReports);

    // a disconnect while connecting cancels the connection instead of disconnecting
    core.mReports.clear();
    core.engineRequestsConnection();
    CompletableFuture<Void> pending = feed.mConnection;
    core.engineRequestsDisconnection();
    assertTrue(pending.isCompletedExceptionally());
    assertInstanceOf(CancellationException.class, pending.handle((v, e) -> e).join());
    assertEquals(List.of("FAILED CancellationException false"), core.mReports);
    assertEquals(List.of("connect", "connect"), feed.mCalls);

    // once the connection attempt is over, a disconnect reaches the feed again
    core.engineRequestsDisconnection();
    assertEquals(List.of("connect", "connect", "disconnect"), feed.mCalls);
    assertEquals("DISCONNECTED null false", core.mReports.get(1));
  }
}
