/*
 * Sends a request once start() is called. The URL and callback are fixed when the object is built,
 * and the method and headers are set before start(). run() applies them, reads the status and then
 * the whole body, and makes one call to the callback.
 */
package com.raldanex.bigship;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Sends one HTTP request on its own thread and hands the status and the reply's body to mRsp; when
 * no reply comes, -1 and null.
 */
public class NetThread extends Thread {
	private String mUrl;
	private IServerRsp mRsp;
	private String mMethod = "GET";
	/**
	 * Insertion order is kept when headers are applied; setting the same name twice keeps only the
	 * last value.
	 */
	private Map<String, String> mHeaders = new LinkedHashMap<String, String>();

	public NetThread(String url, IServerRsp rsp) {
		mUrl = url;
		mRsp = rsp;
	}

	/**
	 * Call before start(); run() reads this on the worker thread.
	 */
	public void setRequestMethod(String method) {
		mMethod = method;
	}

	public void setRequestHeader(String name, String value) {
		mHeaders.put(name, value);
	}

	@Override
	public void run() {
		int code;
		String body;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
			conn.setRequestMethod(mMethod);
			for (Map.Entry<String, String> header : mHeaders.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			code = conn.getResponseCode();
			// Codes 400 and up are read from getErrorStream, because getInputStream throws for
			// them; a null stream leaves the body "".
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			body = "";
			if (in != null) {
				// The "\\A" delimiter matches only at input start, so next() returns the whole
				// stream as one token; an empty stream has no token, hence "".
				Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
				body = s.hasNext() ? s.next() : "";
				s.close();
			}
		} catch (IOException e) {
			code = -1;
			body = null;
		}
		// The callback runs on this worker thread, not on the thread that called start().
		mRsp.onResult(code, body);
	}
}
