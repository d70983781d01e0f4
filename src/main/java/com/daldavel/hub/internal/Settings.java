package com.daldavel.hub.internal;

/**
 * Hub settings that the game sets before opening the hub.
 */
public final class Settings {
	private boolean enableMoreGames = false;
	private String serverUrl = null;

	public boolean isEnableMoreGames() {
		return enableMoreGames;
	}

	public void setEnableMoreGames(boolean enableMoreGames) {
		this.enableMoreGames = enableMoreGames;
	}

	/**
	 * The hub server's address, such as "http://host:port"; there is no default.
	 */
	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
}
