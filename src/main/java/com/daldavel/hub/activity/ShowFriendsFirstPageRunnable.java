package com.daldavel.hub.activity;

/**
 * Shows flipper child 1 for the first radio tab, then refreshes its lists.
 */
final class ShowFriendsFirstPageRunnable implements Runnable {
	private FriendsRadioCheckListener holder;


	ShowFriendsFirstPageRunnable(FriendsRadioCheckListener holder) { 
		this.holder = holder;
	}

	public final void run() {

		holder.friends.pageFlipper.setDisplayedChild(1);
		ActivityFriends.refreshListViewForFriendsTab(holder.friends);
	}
}
