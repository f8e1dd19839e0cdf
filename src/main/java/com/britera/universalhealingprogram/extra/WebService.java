/*
 * Fetches JSON lists over HTTP from the base URL read from the server_url string resource at
 * construction. Each public call appends a fixed path, plus a UTF-8 URL-encoded id for the
 * per-category calls, and get reads the whole body and parses it as one JSONObject. Network,
 * timeout and parse errors all reach the caller as exceptions.
 */
package com.britera.universalhealingprogram.extra;

import android.content.Context;

import com.britera.universalhealingprogram.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Fetches the app's lists from its server as {"DATA":[...]}. The server's address is the
 * server_url string resource. Every call throws when the request fails.
 */
public class WebService {

	String url;

	public WebService(Context context) {
		url = context.getString(R.string.server_url);
	}

	public JSONObject VideoHomeService() throws Exception {
		return get("video_category");
	}

	public JSONObject VideoHomeSUBService(String id) throws Exception {
		return get("video?id=" + URLEncoder.encode(id, "UTF-8"));
	}

	public JSONObject AudioHomeService() throws Exception {
		return get("audio_category");
	}

	public JSONObject AudioHomeSUBService(String id) throws Exception {
		return get("audio?id=" + URLEncoder.encode(id, "UTF-8"));
	}

	public JSONObject GalleryHomeService() throws Exception {
		return get("gallery");
	}

	public JSONObject GalleryHomeSUBService(String id) throws Exception {
		return get("gallery_photo?id=" + URLEncoder.encode(id, "UTF-8"));
	}

	JSONObject get(String path) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url + path).openConnection();
		// 15 seconds each for connecting and reading, so a stalled server fails the call instead
		// of blocking it indefinitely.
		con.setConnectTimeout(15000);
		con.setReadTimeout(15000);
		try {
			// getInputStream throws for an HTTP error status, so a 404 reaches the caller as an
			// exception.
			InputStream in = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			return new JSONObject(body.toString("UTF-8"));
		} finally {
			// Runs whether reading succeeded or threw, releasing the connection either way.
			con.disconnect();
		}
	}

}
