/*
 * Ends the loading state of the friends screen. It hides the loading view, shows the tabs and
 * content, and turns the flipper to the checked tab's page. It then fills the four list adapters
 * from the current user's friends manager and refreshes both tabs.
 */
package com.daldavel.hub.activity;

import android.view.View;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

final class FriendsRefreshRunnable implements Runnable {
	private ActivityFriends friends;

	FriendsRefreshRunnable(ActivityFriends friends) { 
		this.friends = friends; 
	}

	public final void run() {
		friends.loadingView.setVisibility(View.GONE);
		friends.tabRadioGroup.setVisibility(View.VISIBLE);
		friends.contentLayout.setVisibility(View.VISIBLE);

		final int checkedRadioBtnId = friends.tabRadioGroup.getCheckedRadioButtonId();

		// Tab one shows flipper child 1 and tab two shows child 2; with no button checked the id
		// is -1, and the flipper stays where it was.
		if(checkedRadioBtnId == Resource.R("R.id.hub_friend_1")) {
			friends.pageFlipper.setDisplayedChild(1);
		}else if(checkedRadioBtnId == Resource.R("R.id.hub_friend_2")) {
			friends.pageFlipper.setDisplayedChild(2);
		}

		final CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();

		// Each adapter is filled here only if it is not yet initialised, so the two request lists
		// keep their data on later runs.
		if(!friends.hub_lv_friend_game_adapter.isInit()) {
			friends.hub_lv_friend_game_adapter.set(currentUser.getFriendsManager().getFriendsOfGame());
		}

		if(!friends.hub_lv_friend_other_adapter.isInit()) {
			friends.hub_lv_friend_other_adapter.set(currentUser.getFriendsManager().getFriendsOfOther());
		}

		if(!friends.hub_lv_friend_request_to_me_adapter.isInit()) {
			friends.hub_lv_friend_request_to_me_adapter.set(currentUser.getFriendsManager().getFriendsOfRequestToMe());
		}

		if(!friends.hub_lv_friend_request_to_you_adapter.isInit()) {
			friends.hub_lv_friend_request_to_you_adapter.set(currentUser.getFriendsManager().getFriendsOfRequestToYou());
		}

		CSHubInternal.log("mj","ActivityFriends refreshListViewForFriendsTab/refreshListViewForRequestsTab");
		// The game and other lists are set again without the isInit check, so these two always
		// take fresh lists from the manager.
		friends.hub_lv_friend_game_adapter.set(currentUser.getFriendsManager().getFriendsOfGame());
		friends.hub_lv_friend_other_adapter.set(currentUser.getFriendsManager().getFriendsOfOther());

		ActivityFriends.refreshListViewForFriendsTab(friends);
		ActivityFriends.refreshListViewForRequestsTab(friends);

	}
}
