/*
 * Static hub entry: open records the game's activity for resource lookup, registers a lifecycle
 * tracker on the application and starts TabController. The tracker keeps the last TabController
 * created until it is destroyed, and close finishes that one. The tab index is only stored here,
 * for TabSwitchRunnable to read.
 */
package com.daldavel.hub.api.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.daldavel.hub.activity.HubConstant;
import com.daldavel.hub.activity.TabController;

/**
 * The game's entry to the hub: opens it over the game's activity, closes it, and keeps the
 * selected tab.
 */
public final class Dashboard {

	/**
	 * Changed only by open and close, so it tells what was last asked for, not whether the hub
	 * screen is alive.
	 */
	private static boolean isOpen = false;
	private static int tabIndex = 0;
	private static Activity hubActivity = null;

	/** Keeps the running hub screen, so that close can end it. */
	private static final Application.ActivityLifecycleCallbacks hubTracker = new Application.ActivityLifecycleCallbacks() {
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			if(activity instanceof TabController) {
				hubActivity = activity;
			}
		}

		// Compared by identity, so the end of an older hub screen does not clear a newer one.
		public void onActivityDestroyed(Activity activity) {
			if(activity == hubActivity) {
				hubActivity = null;
			}
		}

		public void onActivityStarted(Activity activity) {}
		public void onActivityResumed(Activity activity) {}
		public void onActivityPaused(Activity activity) {}
		public void onActivityStopped(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
	};

	public static void open(Activity activity) {
		HubConstant.mainActivity = activity;
		// Removing the tracker before adding it keeps a single registration however often open is
		// called.
		activity.getApplication().unregisterActivityLifecycleCallbacks(hubTracker);
		activity.getApplication().registerActivityLifecycleCallbacks(hubTracker);
		isOpen = true;
		// The tracker is registered before this start, so it sees the TabController's creation.
		activity.startActivity(new Intent(activity, TabController.class));
	}

	public static void close() {
		isOpen = false;
		// Before the hub screen is created or after it ends, close only clears the flag.
		if(hubActivity != null) {
			hubActivity.finish();
		}
	}

	public static boolean isOpen() {
		return isOpen;
	}

	public static int getTabIndex() {
		return tabIndex;
	}

	public static void setTabIndex(int index) {
		tabIndex = index;
	}
}
