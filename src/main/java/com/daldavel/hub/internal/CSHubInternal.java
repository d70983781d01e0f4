package com.daldavel.hub.internal;

import android.app.Activity;
import android.util.Log;

import com.daldavel.hub.activity.HubConstant;
import com.daldavel.hub.api.resource.CurrentUser;

/**
 * The hub's shared state: the game's activity, the settings and the signed-in user.
 */
public final class CSHubInternal {

	private static CSHubInternal instance = null;

	private final Settings settings = new Settings();
	private CurrentUser currentUser = null;

	public static CSHubInternal getInstance() {
		if(instance == null) {
			instance = new CSHubInternal();
		}
		return instance;
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public boolean isUserLoggedIn() {
		return currentUser != null;
	}

	public CurrentUser getCurrentUser() {
		return currentUser;
	}

	/**
	 * Hands on the user that the sign-in side has signed in, or null after a sign-out.
	 */
	public void setCurrentUser(CurrentUser currentUser) {
		this.currentUser = currentUser;
	}

	public Activity getMainActivity() {
		return HubConstant.mainActivity;
	}

	public Settings getSettings() {
		return settings;
	}
}
