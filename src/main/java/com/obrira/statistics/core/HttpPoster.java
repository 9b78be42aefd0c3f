/*
 * Sends form-encoded POST requests whose single "data" field holds the caller's arguments as JSON,
 * plus a fresh "req_id". `connect` opens the connection and retries on 5xx responses or
 * exceptions, pausing after the first retries. `post` reports only whether the status was exactly
 * 200, while `postForBody` returns the response text whatever the status. Both close the stream
 * and disconnect in finally.
 */
package com.obrira.statistics.core;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class HttpPoster {

	/**
	 * Number of extra attempts after the first; with 3, `connect` tries up to four times.
	 */
	public int maxRetries = 3;

	public HttpPoster(){
	}

	/**
	 * Entries are joined with "&" in map iteration order, which is unspecified for a HashMap. With
	 * encoding, {a="x y"} becomes "a=x%20y". A null map gives "".
	 */
	static String buildQuery(Map<String, String> params, boolean encodeIt) {

		String queryStr = "";
		if (params != null) {

			for (Map.Entry<String, String> p : params.entrySet()) {

				if (queryStr.length() > 0) {
					queryStr += '&';
				}
				if (encodeIt) {
					queryStr += Uri.encode(p.getKey())
							+ "="
							+ Uri.encode(p.getValue());
				} else {
					queryStr += p.getKey() + "=" + p.getValue();
				}
			}
		}
		return queryStr;
	}

	private HttpURLConnection connect(URL url, String method, Map<String, String> params, Map<String, String> headers) throws InterruptedException, IOException {

		HttpURLConnection connection = null;
		int retry = 0;
		while (true) {
			try {
				// The first two attempts run at once. From retry 2 on, the thread sleeps
				// `retryDelay(retry)` seconds, for example 0 to 4 s at retry 2 and 0 to 9 s at
				// retry 3.
				if (retry > 1) {
					Thread.sleep(ApiHelper.retryDelay(retry) * 1000);
				}
				connection = (HttpURLConnection) url.openConnection();
				if (headers != null && headers.size() > 0) {
					Iterator it = headers.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry pair = (Map.Entry) it.next();
						connection.setRequestProperty((String) pair.getKey(), (String) pair.getValue());
					}
				}

				if (method.equals("POST")) {

					String contents = buildQuery(params, true);
					connection.setDoOutput(true);
					connection.setDoInput(true);
					connection.setConnectTimeout(12000);
					connection.setReadTimeout(15000);
					// Zero selects the default chunk size, so the body streams without a known
					// length.
					connection.setChunkedStreamingMode(0);
					// A 3xx is returned as is rather than followed.
					connection.setInstanceFollowRedirects(false);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					connection.setRequestProperty("charset", "utf-8");
					connection.setUseCaches(false);

					DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
					wr.write(contents.getBytes("UTF-8"));
					wr.flush();
					wr.close();
				} else {
					connection.setRequestMethod("GET");
				}

				final int responseCode = connection.getResponseCode();
				if (responseCode >= 500 && responseCode <= 599) {

					// On the last attempt the 5xx connection is handed back so the caller can read
					// the error body.
					if (retry >= maxRetries) {
						return connection;
					}
					connection.disconnect();
					retry++;

				} else {
					return connection;
				}

			} catch (final Exception e) {
				e.printStackTrace();
				if (connection != null) {
					connection.disconnect();
				}

				if (retry >= maxRetries) {
					return connection;
				}
				retry++;
			} catch (final Error e) {
				// errors are only rethrown while retries remain
				if (connection != null) {
					connection.disconnect();
				}
				if (retry < maxRetries) {
					throw e;
				}
				return connection;
			}
		}
	}

	public boolean post(String urlString, Map<String, Object> args, Map<String, String> headers) {

		Map<String, String> mapData = new HashMap<String, String>();

		try {
			// Each call pauses 100 ms on the calling thread before building the request.
			Thread.sleep(100);

			// The caller's map gains the "req_id" entry, so it is modified in place.
			args.put("req_id", ApiHelper.generateRequestId());
			JSONObject data = new JSONObject(args);
			mapData.put("data", data.toString());

		} catch (Exception e) {
            e.printStackTrace();
        }

		HttpURLConnection connection = null;
		InputStream is = null;
		boolean isSuccess = false;
		try {
			URL url = new URL(urlString);
			connection = connect(url, "POST", mapData, headers);
			if (connection == null) {
				return false;
			}

			int responseCode = connection.getResponseCode();
			// A 2xx body comes from the input stream; any other status reads the error stream.
			if (200 <= responseCode && responseCode <= 299) {
				is = connection.getInputStream();
			} else {
				is = connection.getErrorStream();
			}

			if (is == null) {
				return false;
			} else {
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				String inputLine;
				StringBuilder response = new StringBuilder();
				// The body is read to the end but not kept; only the status decides the result.
				while ((inputLine = in.readLine()) != null) {
					response.append(inputLine + '\n');
				}

				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Only exactly 200 counts; 201 or 204 return false.
				if (responseCode == 200) {
					isSuccess = true;
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return isSuccess;
	}

	public String postForBody(String urlString, Map<String, Object> args, Map<String, String> headers) {
		// Unlike in `post`, this line runs outside the try, so an immutable `args` throws to the
		// caller.
		args.put("req_id", ApiHelper.generateRequestId());
		JSONObject data = new JSONObject(args);

		Map<String, String> mapData = new HashMap<String, String>();
		HttpURLConnection connection = null;
		InputStream is = null;
		String body = null;
		try {
			mapData.put("data", data.toString());

			URL url = new URL(urlString);
			connection = connect(url, "POST", mapData, headers);
			if (connection == null) {
				return null;
			}

			int responseCode = connection.getResponseCode();
			if (200 <= responseCode && responseCode <= 299) {
				is = connection.getInputStream();
			} else {
				is = connection.getErrorStream();
			}

			if (is == null) {
				return null;
			} else {
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				String inputLine;
				StringBuilder response = new StringBuilder();
				while ((inputLine = in.readLine()) != null) {
					response.append(inputLine + '\n');
				}
				// Each line keeps a trailing "\n", and error bodies are returned too. Null means
				// no connection, no stream or an exception.
				body = response.toString();
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}


			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}

		}
		return body;
	}
}
