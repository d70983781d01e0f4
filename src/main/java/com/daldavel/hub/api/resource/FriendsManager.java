/*
 * Holds four user lists and hands out the lists themselves, so callers fill them by adding to what
 * the getters return; none is ever null and all start empty.
 */
package com.daldavel.hub.api.resource;

import java.util.ArrayList;

/**
 * The current user's friend lists, filled by the signed-in side.
 */
public class FriendsManager {
	private final ArrayList<User> friendsOfGame = new ArrayList<User>();
	private final ArrayList<User> friendsOfOther = new ArrayList<User>();
	private final ArrayList<User> friendsOfRequestToMe = new ArrayList<User>();
	private final ArrayList<User> friendsOfRequestToYou = new ArrayList<User>();

	public ArrayList<User> getFriendsOfGame() {
		return friendsOfGame;
	}

	public ArrayList<User> getFriendsOfOther() {
		return friendsOfOther;
	}

	public ArrayList<User> getFriendsOfRequestToMe() {
		return friendsOfRequestToMe;
	}

	public ArrayList<User> getFriendsOfRequestToYou() {
		return friendsOfRequestToYou;
	}
}
