/*
 * Wraps a Socket.IO client so B4A code can connect, emit, listen and disconnect, and turns socket
 * events into B4A subs named after a lowercased prefix. initialize must run first, because it
 * stores the BA and the prefix that every listener reads when it fires. connect or
 * connectWithOptions then builds the socket that emit, addEvent, removeEvent and disconnect all
 * use, so calling any of those before a connect throws a NullPointerException. Lifecycle events
 * map to fixed sub names such as prefix_onconnect, while addEvent maps custom events to sub names
 * the caller chooses.
 */
package com.dalnenia.socketio;

import anywheresoftware.b4a.BA;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

@BA.Version(2.6f)
@BA.Author("Example Author")
@BA.ShortName("SocketIOClient")
public class SocketIO {
	private BA ba;
	/**
	 * Null until connectWithOptions runs. Each later connect replaces it with a new socket, and
	 * listeners added through addEvent stay on the old one.
	 */
	private Socket sio;
	private String eventName;

	/**
	 * Copies each argument into IO.Options, creates the socket and registers the lifecycle
	 * listeners before calling connect, so no early event is raised without a listener. With
	 * prefix "sock", a refused connection raises sock_onconnecterror with the error arguments.
	 */
	public void connectWithOptions(String url, String query, Boolean secure, Boolean reconnection, int reconnectionAttempts, long reconnectionDelay, long reconnectionDelayMax, long timeout) throws URISyntaxException {
		IO.Options options = new IO.Options();
		options.secure = secure;
		options.reconnection = reconnection;
		options.reconnectionAttempts = reconnectionAttempts;
		options.reconnectionDelay = reconnectionDelay;
		options.reconnectionDelayMax = reconnectionDelayMax;
		options.timeout = timeout;
		options.query = query;
		sio = IO.socket(url, options);
		// Each listener reads ba and eventName when it fires, so it uses the values from the
		// latest initialize call.
		sio.on("connecting", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onconnecting");
				BA.Log("Connecting...");
			}
		}).on("connect", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onconnect");
				BA.Log("Connection established");
			}
		}).on("disconnect", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_ondisconnect", args);
				BA.Log("Disconnected");
			}
		}).on("connect_error", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onconnecterror", args);
				BA.Log(args[0].toString());
			}
		}).on("connect_timeout", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onconnectiontimeout", args);
				BA.Log("Timeout");
			}
		}).on("reconnecting", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onreconnecting", args);
				BA.Log("Reconnecting");
			}
		}).on("reconnect", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onreconnect", args);
				BA.Log("Reconnected");
			}
		}).on("reconnect_error", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onreconnecterror", args);
				BA.Log("Reconnection Error");
			}
		}).on("reconnect_failed", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onreconnectfailed");
				BA.Log("Reconnection Failed");
			}
		}).on("reconnect_attempt", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onreconnectattempt", args);
				BA.Log("Tring to Reconnect");
			}
		}).on("error", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				ba.raiseEvent(this, eventName + "_onerror", args);
				BA.Log("An error occurs");
			}
		});
		sio.connect();
	}

	public void connect(String url, String query, Boolean secure) throws URISyntaxException {
		// Uses these defaults: reconnection on, 0 attempts, a 1000 initial delay, a 5000 maximum
		// delay and a 20000 timeout; secure and query pass straight through.
		connectWithOptions(url, query, secure, true, 0, 1000l, 5000l, 20000l);
	}

	public void initialize(final BA ba, String eventName) {
		this.ba = ba;
		// Lowercased with the B4A culture so it matches the lowercased sub names; "MySock" becomes
		// "mysock".
		this.eventName = eventName.toLowerCase(BA.cul);
		ba.raiseEvent(this, this.eventName + "_initialized", "OK");
	}

	/**
	 * The ack raises a sub named after the emitted event, not the prefix: emitting "Login" raises
	 * login_ack with the server's reply arguments.
	 */
	public void emit(final String event, final Object data) {
		sio.emit(event, data, new Ack() {
			public void call(Object... args) {
				ba.raiseEvent(this, event.toLowerCase(BA.cul) + "_ack", args);
			}
		});
	}

	public void addEvent(final String event, final String callback) {
		sio.on(event, new Emitter.Listener() {
			public void call(Object... args) {
				// With two or more arguments, only the first two are passed as separate parameters
				// and the rest are dropped; otherwise the whole array is passed as one parameter.
				// Event "chat" with callback "OnMsg" and prefix "sock" raises sock_onmsg.
				if (args.length > 1) {
					ba.raiseEvent(this, eventName + "_" + callback.toLowerCase(BA.cul), args[0], args[1]);
				} else {
					ba.raiseEvent(this, eventName + "_" + callback.toLowerCase(BA.cul), args);
				}
			}
		});
	}

	public void sendAck(Object ack, Object... data) {
		// The object must be an Ack, such as one received as an event argument; anything else
		// throws ClassCastException here.
		Ack ack2 = (Ack) ack;
		ack2.call(data);
	}

	public void removeEvent(final String event, final String callback) {
		// removes every listener registered for the event
		sio.off(event);
	}

	public void disconnect() {
		sio.disconnect();
	}
}
