package com.daldavel.hub.activity;

/**
 * The Friends tab: hosts the friends screen.
 */
public class ActivityGroupFriends extends ActivityGroupHome {

	@Override
	Class<?> getScreen() {
		return ActivityFriends.class;
	}
}
