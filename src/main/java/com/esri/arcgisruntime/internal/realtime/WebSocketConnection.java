package com.esri.arcgisruntime.internal.realtime;

import com.esri.arcgisruntime.internal.jni.CoreCancelCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDisconnectCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreWebSocketConnection;

import java.lang.ref.Cleaner;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;

import org.apache.commons.codec.net.PercentCodec;

/**
 * The implementation of WebSocket operations and properties.
 */
public final class WebSocketConnection {

	/**
	 * The wrapper for the core WebSocket.
	 */
	private static class WebSocketResource implements Runnable {
		
		/**
		 * Standard WebSocket close codes. 1005 means no status code was present. 1006 means the
		 * connection ended without a close frame. Both are passed to the core as failure codes.
		 */
		private static final int NO_STATUS_RECEIVED = 1005;
		private static final int ABNORMAL_CLOSURE = 1006;
		
		/**
		 * Listener used to handle the cancel callback.
		 */
		private final CoreCancelCallbackListener mCancelConnectCallbackListener = WebSocketResource.this::onCancelConnect;
		
		/**
		 * Listener used to handle the disconnect callback.
		 *
		 * @see #mCancelConnectCallbackListener
		 */
		private final CoreDisconnectCallbackListener mDisconnectCallbackListener = WebSocketResource.this::onDisconnect;

		private final CoreWebSocketConnection mCoreWebSocketConnection;
		
		/**
		 * Whether the cancel request has been made.
		 */
		private final AtomicBoolean mCancelRequested = new AtomicBoolean(false);
		
		/**
		 * Set once onClose has reported to the core. The handshake completion checks it so that it
		 * does not report a second outcome.
		 */
		private final AtomicBoolean mClosed = new AtomicBoolean(false);
		
		/**
		 * Null until the handshake stage completes, and null again after a cancel or disconnect
		 * close finishes. Cancel, disconnect and run() do nothing while it is null.
		 */
		private WebSocket mWebSocket;
		
		/**
		 * Creates an instance for the given core WebSocket.
		 *
		 * @param coreWebSocketConnection the given core WebSocket
		 */
		WebSocketResource(final CoreWebSocketConnection coreWebSocketConnection) {
			// The listeners are fields, so the same instances stay reachable for as long as this
			// resource does.
			mCoreWebSocketConnection = coreWebSocketConnection;
			mCoreWebSocketConnection.setCancelConnectCallback(mCancelConnectCallbackListener);
			mCoreWebSocketConnection.setDisconnectCallback(mDisconnectCallbackListener);
		}

		public CoreWebSocketConnection getInternal() {
			return mCoreWebSocketConnection;
		}

		/**
		 * Creates a WebSocket connection.
		 *
		 * <p>Spaces in the path portion of the URI are encoded as %20; the query portion
		 * of the URI is left unencoded.</p>
		 */
		void makeConnection() {
			// A cancel that arrives before connecting means no socket is opened and nothing is
			// reported to the core.
			if (mCancelRequested.get()) {
				return;
			}
			
			try {
				// Space is the only always-encode character, and plusForSpace is false, so a space
				// becomes %20 rather than +.
				PercentCodec percentCodec = new PercentCodec(" ".getBytes(StandardCharsets.UTF_8), false);
				// Only the part before '?' goes through the codec, so spaces in the query are kept
				// as they are.
				String[] sanitizeUri = mCoreWebSocketConnection.getURI().split("\\?");
				String sanitizedPath = new String(percentCodec.encode(sanitizeUri[0].getBytes(StandardCharsets.UTF_8)));
				if (sanitizeUri.length > 1) {
					sanitizedPath = String.join("?", sanitizedPath, sanitizeUri[1]);
				}
				// NORMAL follows redirects except from https to http.
				HttpClient client = HttpClient.newBuilder()
					.version(HttpClient.Version.HTTP_2)
					.followRedirects(HttpClient.Redirect.NORMAL)
					.build();
				
				WebSocket.Listener listener = new WebSocket.Listener() {
					@Override
					public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
						// Each fragment is pushed as it arrives, whatever the last flag says. The
						// default return requests the next message; without it no further messages
						// would be delivered.
						mCoreWebSocketConnection.pushString(data.toString());
						return WebSocket.Listener.super.onText(webSocket, data, last);
					}
					
					@Override
					public CompletionStage<?> onBinary(WebSocket webSocket, ByteBuffer data, boolean last) {
						// only the message's bytes: the buffer may be part of a larger one
						byte[] bytes = new byte[data.remaining()];
						data.get(bytes);
						mCoreWebSocketConnection.pushData(bytes);
						return WebSocket.Listener.super.onBinary(webSocket, data, last);
					}
					
					@Override
					public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
						// A normal closure (1000) completes a disconnect. Any other code is
						// reported as the connect outcome, carrying that code.
						if (statusCode == WebSocket.NORMAL_CLOSURE) {
							mCoreWebSocketConnection.setDisconnectCompleted(new RuntimeException(reason));
						} else {
							mCoreWebSocketConnection.setConnectCompleted(statusCode, new RuntimeException(reason));
						}
						// Set after reporting, so the buildAsync completion below skips its own
						// report.
						mClosed.set(true);
						return WebSocket.Listener.super.onClose(webSocket, statusCode, reason);
					}
					
					@Override
					public void onError(WebSocket webSocket, Throwable error) {
						// Every listener error is reported with ABNORMAL_CLOSURE, whatever the
						// cause.
						mCoreWebSocketConnection.reportConnectionFailure(ABNORMAL_CLOSURE, error);
						WebSocket.Listener.super.onError(webSocket, error);
					}
				};
				
				client.newWebSocketBuilder()
					.buildAsync(new URI(sanitizedPath), listener)
					.whenComplete((w, e) -> {
						// A cancel made while the handshake was in progress closes the new socket
						// at once. The disconnect is reported when that close completes, and the
						// socket is never stored.
						if (mCancelRequested.get()) {
							if (w == null) {
								mCoreWebSocketConnection.setDisconnectCompleted(null);
							} else {
								w.sendClose(WebSocket.NORMAL_CLOSURE, "cancel")
									.whenComplete((v, ex) -> {
										mCoreWebSocketConnection.setDisconnectCompleted(null);
									});
							}
						} else {
							mWebSocket = w;
							// Skipped when onClose has already reported the outcome for this
							// socket.
							if (!mClosed.get()) {
								if (e != null) {
									mCoreWebSocketConnection.setConnectCompleted(ABNORMAL_CLOSURE, e);
								} else {
									// A completed handshake is reported with NO_STATUS_RECEIVED
									// and no error.
									mCoreWebSocketConnection.setConnectCompleted(NO_STATUS_RECEIVED, null);
								}
							}
						}
					});
			} catch (Exception e) {
				// Failures thrown before the handshake starts, such as a bad URI, are reported
				// synchronously with ABNORMAL_CLOSURE.
				mCoreWebSocketConnection.reportConnectionFailure(ABNORMAL_CLOSURE, e);
			}
		}

		/**
		 * Aborts the WebSocket, if there is one.
		 */
		@Override
		public void run() {
			// Cleaner action. It aborts without a close handshake. This class is static and holds
			// no reference to WebSocketConnection; such a reference would keep the owner
			// reachable, and the action would never run.
			if (mWebSocket != null) {
				mWebSocket.abort();
			}
		}
		
		/**
		 * A cancel-connect callback method to close the WebSocket and the connection.
		 */
		private void onCancelConnect() {
			// The flag is set first, so a handshake still in progress closes its socket when it
			// completes.
			mCancelRequested.set(true);
			if (mWebSocket != null) {
				mWebSocket.sendClose(WebSocket.NORMAL_CLOSURE, "cancel").whenComplete((w, e) -> {
					mCoreWebSocketConnection.setDisconnectCompleted(null);
					// Cleared after the close, so later callbacks and run() do nothing.
					mWebSocket = null;
				});
			}
		}

		/**
		 * A disconnect callback method to close the WebSocket and the connection.
		 */
		private void onDisconnect() {
			if (mWebSocket != null) {
				mWebSocket.sendClose(WebSocket.NORMAL_CLOSURE, "disconnect").whenComplete((w, e) -> {
					mCoreWebSocketConnection.setDisconnectCompleted(null);
					mWebSocket = null;
				});
			}
		}
		
		/**
		 * Pushes a byte array to the core WebSocket.
		 *
		 * @param bytes the byte array to be pushed
		 */
		public void pushData(final byte[] bytes) {
			mCoreWebSocketConnection.pushData(bytes);
		}
		
		/**
		 * Pushes a string to the core WebSocket.
		 *
		 * @param value the string to be pushed
		 */
		public void pushString(final String value) {
			mCoreWebSocketConnection.pushString(value);
		}
	}

	/**
	 * Created on the first uriProperty() call and never set again here.
	 */
	private ReadOnlyStringWrapper mUriProperty;
	
	//reference to native resource
	private final WebSocketResource mWebSocketResource;
	private static final Cleaner sCleaner = Cleaner.create();
	private final Cleaner.Cleanable mCleanable;

	/**
	 * Creates an instance for the given core WebSocket.
	 *
	 * @param coreWebSocket the given core WebSocket
	 */
	private WebSocketConnection(final CoreWebSocketConnection coreWebSocket) {
		mWebSocketResource = new WebSocketResource(coreWebSocket);
		// Registers the resource to run after this object becomes unreachable, or when mCleanable
		// is invoked.
		mCleanable = sCleaner.register(this, mWebSocketResource);
	}

	/**
	 * Returns the URI property.
	 *
	 * @return the URI
	 */
	public ReadOnlyStringProperty uriProperty() {
		// The wrapper keeps the URI read on this first call.
		if (mUriProperty == null) {
			mUriProperty = new ReadOnlyStringWrapper(getUri());
		}
		return mUriProperty.getReadOnlyProperty();
	}

	/**
	 * Returns the URI.
	 *
	 * @return the URI
	 */
	public String getUri() {
		// Before the property exists, the URI is read from the core on every call.
		if (mUriProperty == null) {
			return mWebSocketResource.getInternal().getURI();
		} else {
			return mUriProperty.get();
		}
	}

	/**
	 * Returns the core WebSocket.
	 *
	 * @return the core WebSocket
	 */
	public CoreWebSocketConnection getInternal() {
		return mWebSocketResource.getInternal();
	}

	/**
	 * Pushes a byte array to the core WebSocket.
	 *
	 * @param bytes the byte array to be pushed
	 */
	public void pushData(final byte[] bytes) {
		mWebSocketResource.pushData(bytes);
	}
	
	/**
	 * Pushes a string to the core WebSocket.
	 *
	 * @param value the string to be pushed
	 */
	public void pushString(final String value) {
		mWebSocketResource.pushString(value);
	}

	/**
	 * Reports a connection failure to the core WebSocket.
	 *
	 * @param failureCode the error code
	 * @param platformAPIError the error context
	 */
	public void reportConnectionFailure(final long failureCode, final Throwable platformAPIError) {
		mWebSocketResource.getInternal().reportConnectionFailure(failureCode, platformAPIError);
	}
	
	/**
	 * Notifies the core WebSocket that the connection attempt has completed.
	 *
	 * @param failureCode the status code indicating if the connection has completed successfully
	 * @param platformAPIError the error context
	 */
	public void setConnectCompleted(final long failureCode, final Throwable platformAPIError) {
		mWebSocketResource.getInternal().setConnectCompleted(failureCode, platformAPIError);
	}
	
	/**
	 * Notifies the core WebSocket that the disconnect request has completed.
	 *
	 * @param platformAPIError the error context
	 */
	public void disconnectCompleted(final Throwable platformAPIError) {
		mWebSocketResource.getInternal().setDisconnectCompleted(platformAPIError);
	}

	/**
	 * Creates an instance of WebSocketConnection.
	 *
	 * @param coreWebSocket the given core WebSocket
	 * @return a WebSocketConnection instance, or null if coreWebSocket is null
	 */
	public static WebSocketConnection createFromInternal(final CoreWebSocketConnection coreWebSocket) {
		// A null core WebSocket yields null rather than an exception.
		WebSocketConnection webSocketConnection = null;
		if (coreWebSocket != null) {
			webSocketConnection = new WebSocketConnection(coreWebSocket);
		}
		return webSocketConnection;
	}
	
	/**
	 * Creates a WebSocket connection.
	 */
	public void makeConnection() {
		mWebSocketResource.makeConnection();
	}
}
