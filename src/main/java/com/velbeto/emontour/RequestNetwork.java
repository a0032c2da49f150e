/*
 * Runs one HTTP exchange per startRequestNetwork call. setParams stores a map and a request type
 * as instance state, so a later call affects only requests started after it. startRequestNetwork
 * encodes that map on the calling thread, then a new thread opens the connection, sends the query
 * as the body or appends it to the URL, and reads the whole body and the headers. It then posts
 * the outcome through the activity's runOnUiThread to one of the two RequestListener methods.
 */
package com.velbeto.emontour;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request on a background thread and hands the answer to the listener on the UI
 * thread, unless the activity has been destroyed by then. Params set with request type 0 go as a
 * form-encoded body (POST) or as the query (GET).
 */
public class RequestNetwork {
	
	/**
	 * Starts empty, so a request made without setParams has no body and no query.
	 */
	private HashMap<String, Object> params = new HashMap<>();
	private int requestType = 0;
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void setParams(HashMap<String, Object> params, int requestType) {
		this.params = params;
		this.requestType = requestType;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		// The params are encoded now, because callers clear their map right after this call.
		final String query = encode(params);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					boolean get = method.equals("GET");
					// For GET with a non-empty query, the separator is & when the URL already has
					// a ? and ? otherwise; e.g. a/b?x=1 with k=v becomes a/b?x=1&k=v.
					HttpURLConnection connection = (HttpURLConnection) new URL(get && !query.isEmpty() ? url.concat(url.contains("?") ? "&" : "?").concat(query) : url).openConnection();
					connection.setRequestMethod(method);
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					if (!get) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						OutputStream out = connection.getOutputStream();
						out.write(query.getBytes("UTF-8"));
						out.close();
					}
					// Status codes of 400 and up read the error stream, which can be null; the
					// loop then reads nothing and the response is an empty string.
					InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					for (int n; in != null && (n = in.read(buffer)) != -1;) {
						body.write(buffer, 0, n);
					}
					final String response = body.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					// The status line comes back under a null key and is skipped; a header with
					// several values becomes one string joined by comma and space.
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						if (header.getKey() != null) {
							headers.put(header.getKey(), String.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!activity.isDestroyed()) {
								requestListener.onResponse(tag, response, headers);
							}
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!activity.isDestroyed()) {
								requestListener.onErrorResponse(tag, e.getMessage());
							}
						}
					});
				}
			}
		}).start();
	}
	
	private String encode(HashMap<String, Object> map) {
		StringBuilder query = new StringBuilder();
		// Only type 0 encodes anything; any other type gives an empty string, so a POST sends an
		// empty body and a GET keeps the URL unchanged.
		if (requestType == 0) {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				try {
					// Keys and values are form-encoded as UTF-8 and joined with &; a null value
					// becomes the text null through String.valueOf.
					query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				} catch (java.io.UnsupportedEncodingException e) {
				}
			}
		}
		return query.toString();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
}
