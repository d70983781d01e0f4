/*
 * Uploads a new avatar on a worker thread: the picture is PNG-encoded and posted to the server URL
 * plus /avatar, and the JSON object reply is flattened into a string map. AvatarUpdateRunnable is
 * then posted to the owner's UI thread with the map, the picture and the current user.
 */
package com.daldavel.hub.activity;

import android.graphics.Bitmap;

import com.daldavel.hub.internal.CSHubInternal;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Uploads a new avatar to the hub server off the UI thread and hands the answer to
 * AvatarUpdateRunnable on the UI thread.
 */
final class MyInfoAvatarHolder implements Runnable {

	final ActivityMyInfoEdit owner;
	private final Bitmap picture;

	MyInfoAvatarHolder(ActivityMyInfoEdit owner, Bitmap picture) {
		this.owner = owner;
		this.picture = picture;
	}

	public final void run() {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			final ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, png);

			final HttpPost httpPost = new HttpPost(CSHubInternal.getInstance().getSettings().getServerUrl() + "/avatar");
			httpPost.setHeader("Content-type", "image/png");
			httpPost.setEntity(new ByteArrayEntity(png.toByteArray()));
			final HttpResponse res = new DefaultHttpClient().execute(httpPost);

			final JSONObject answer = new JSONObject(EntityUtils.toString(res.getEntity()));
			for (Iterator<String> keys = answer.keys(); keys.hasNext();) {
				final String key = keys.next();
				// getString coerces values, so a number in the reply is stored as its text.
				map.put(key, answer.getString(key));
			}
		}catch(Exception e) {
			e.printStackTrace();
			// Any failure, from the connection to a reply that is not a JSON object, replaces the
			// map with an empty one, so no partly filled map is passed on.
			map = new HashMap<String, String>();
		}
		// Posted on success and failure alike, so the UI side always gets a map.
		owner.runOnUiThread(new AvatarUpdateRunnable(this, map, picture, CSHubInternal.getInstance().getCurrentUser(), picture));
	}
}
