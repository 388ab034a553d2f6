package org.bramenix.vocabularygame;

import android.util.Log;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON object over HTTP. On any failure it returns an empty object, so the caller's
 * lookups fail with a JSONException.
 */
public class JSONParser {

	/**
	 * The params are added to the url's query before the request is made with the given method.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<Pair<String, String>> params) {
		try {
			StringBuilder address = new StringBuilder(url);
			for (Pair<String, String> param : params) {
				address.append(address.indexOf("?") < 0 ? "?" : "&")
						.append(URLEncoder.encode(param.first, "UTF-8")).append("=")
						.append(URLEncoder.encode(param.second, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
			connection.setRequestMethod(method);

			StringBuilder json = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					json.append(line).append("\n");
				}
			} finally {
				reader.close();
				connection.disconnect();
			}
			return new JSONObject(json.toString());
		} catch (IOException | JSONException e) {
			Log.e("JSON Parser", "Error getting data " + e.toString());
			return new JSONObject();
		}
	}
}
