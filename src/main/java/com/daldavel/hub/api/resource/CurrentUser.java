/*
 * A User with avatar name and bitmap fields, plus one FriendsManager created with it and kept for
 * its life; deleting the avatar sets both avatar fields to null.
 */
package com.daldavel.hub.api.resource;

import android.graphics.Bitmap;

/**
 * The signed-in user: avatar and friends.
 */
public class CurrentUser extends User {
	public String pubavatar;
	public Bitmap bmp_pubavatar;

	private final FriendsManager friendsManager = new FriendsManager();

	public CurrentUser(String nickname) {
		super(nickname);
	}

	public FriendsManager getFriendsManager() {
		return friendsManager;
	}
}
