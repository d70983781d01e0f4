package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

/**
 * The Home tab: hosts the profile screen.
 */
public class ActivityGroupHome extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Class<?> screen = getScreen();
		setContentView(getLocalActivityManager().startActivity(screen.getSimpleName(), new Intent(this, screen)).getDecorView());
	}

	/** The screen this tab hosts. */
	Class<?> getScreen() {
		return ActivityMyInfo.class;
	}
}
