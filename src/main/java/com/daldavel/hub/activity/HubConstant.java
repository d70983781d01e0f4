package com.daldavel.hub.activity;

import android.app.Activity;

public final class HubConstant {
	/** The game's activity that the hub opens over. */
	public static Activity mainActivity = null;
	/** Set when the join screen forwards to the login screen. */
	public static boolean isForwardingActivityLogin = false;
}
