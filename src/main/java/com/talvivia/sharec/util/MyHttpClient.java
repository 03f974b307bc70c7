/*
 * Sends plain HTTP requests and returns the response body as a String. get and post differ only in
 * how they open the connection. Both then hand it to read, which accepts only status 200, copies
 * the body and always disconnects. The public method logs any exception with the url and returns
 * "".
 */
package com.talvivia.sharec.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 网络请求。On any failure both methods return "", which callers read as nothing came back.
 */
public class MyHttpClient {

	private static final String TAG = "MyHttpClient";

	/**
	 * GETs url and returns the body decoded in the given charset.
	 */
	public String get(String url, String charset) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			return read(conn, charset);
		} catch (Exception e) {
			Log.w(TAG, url, e);
			return "";
		}
	}

	/**
	 * POSTs the pairs as a UTF-8 form and returns the body; a null value is sent empty.
	 */
	public String post(String url, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			// Pairs are joined as name=value with '&', each side URL-encoded as UTF-8; for example
			// ("q", "a b") and ("n", null) give "q=a+b&n=".
			for (NameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				String value = pair.getValue() == null ? "" : pair.getValue();
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			// Needed before getOutputStream, which otherwise refuses to give a stream for the
			// request body.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// The body bytes are written in UTF-8 to match the charset named in the Content-Type
			// header.
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			return read(conn, "UTF-8");
		} catch (Exception e) {
			Log.w(TAG, url, e);
			return "";
		}
	}

	/**
	 * Throws to its caller, whose catch turns any failure into "".
	 */
	private String read(HttpURLConnection conn, String charset) throws Exception {
		try {
			// Any other status gives "", the same as a failure, so callers cannot tell the two
			// apart.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads in 4096-byte chunks until end of stream and decodes only the whole body, so a
			// multi-byte character split across two chunks still comes out whole.
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			return new String(body.toByteArray(), charset);
		} finally {
			// Runs on every path, including the early "" return and exceptions.
			conn.disconnect();
		}
	}

}
