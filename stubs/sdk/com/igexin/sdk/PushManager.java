package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no registry serves. Only the
 * members the app calls. It hands out a client id and accepts tags; no push service runs, so no
 * message ever arrives.
 */
public class PushManager {
	private static final String TAG = "PushManager";
	private static PushManager instance;

	private String clientId;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public synchronized void initialize(Context context) {
		if (clientId == null) {
			// The id is made on the device and lasts only as long as this in-memory singleton,
			// whereas Getui's client id is assigned by its server at registration.
			clientId = UUID.randomUUID().toString().replace("-", "");
		}
		Log.d(TAG, "initialize, client id " + clientId + " (no push service here)");
	}

	/** The client id given at initialize, or null before it, as the real SDK does before registering. */
	public synchronized String getClientid(Context context) {
		return clientId;
	}

	/** Accepts the tags (logged only); returns 0, the SDK's "tags set" code. */
	public synchronized int setTag(Context context, Tag[] tags) {
		Log.d(TAG, "setTag " + (tags == null ? 0 : tags.length) + " tags");
		return 0;
	}
}
