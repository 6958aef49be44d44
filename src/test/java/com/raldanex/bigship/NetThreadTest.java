/*
 * Drives NetThread against a local HttpServer and against a port with no listener, checking what
 * the request carried and what reached the callback. send starts the thread and joins it, so
 * fields set by the callback are read after the join.
 */
package com.raldanex.bigship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class NetThreadTest {
	/**
	 * Written by the callback on the worker thread and read by the test after the join.
	 */
	private int code;
	private String reply;
	/**
	 * Set by the server's handler thread to the method and content-type header it received.
	 */
	private String seen;

	private void send(String url, String method) throws InterruptedException {
		NetThread t = new NetThread(url, new IServerRsp() {
			@Override
			public void onResult(int opCode, String applicationName) {
				code = opCode;
				reply = applicationName;
			}
		});
		t.setRequestMethod(method);
		t.setRequestHeader("content-type", "text/html");
		t.start();
		// Waits at most 10 s; if the thread is still running then, the assertions see unset fields
		// and fail.
		t.join(10000);
	}

	@Test
	public void requestGoesWithMethodAndHeadersAndReplyComesBack() throws Exception {
		// Port 0 lets the OS pick a free port, read back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				seen = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("content-type");
				byte[] body = "ok".getBytes("UTF-8");
				exchange.sendResponseHeaders(201, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		try {
			send("http://127.0.0.1:" + server.getAddress().getPort() + "/api", "PUT");
		} finally {
			// Stopped in finally so the server shuts down even when send throws.
			server.stop(0);
		}
		assertEquals("PUT text/html", seen);
		assertEquals(201, code);
		assertEquals("ok", reply);
	}

	@Test
	public void noReplyGivesMinusOneAndNull() throws Exception {
		// Binding port 0 and closing it yields a port with most likely no listener, so the
		// connection is refused and NetThread takes its IOException path.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		send("http://127.0.0.1:" + closed.getLocalPort() + "/api", "GET");
		assertEquals(-1, code);
		assertNull(reply);
	}
}
