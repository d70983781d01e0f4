package com.daldavel.hub.api.resource;

/**
 * A hub user as the friend lists show it.
 */
public class User {
	public String nickname;

	public User(String nickname) {
		this.nickname = nickname;
	}
}
