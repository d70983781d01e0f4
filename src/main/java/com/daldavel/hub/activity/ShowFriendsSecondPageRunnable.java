package com.daldavel.hub.activity;

/**
 * Shows flipper child 2 for the second radio tab, then refreshes its lists.
 */
final class ShowFriendsSecondPageRunnable implements Runnable {
	private FriendsRadioCheckListener holder;


	ShowFriendsSecondPageRunnable(FriendsRadioCheckListener holder) { 
		this.holder = holder;
	}

	public final void run() {

		holder.friends.pageFlipper.setDisplayedChild(2);
		ActivityFriends.refreshListViewForRequestsTab(holder.friends);
	}
}
