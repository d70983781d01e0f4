/*
 * Switches the friends screen between its two pages when a tab radio button is checked, but only
 * while a user is logged in. The first tab shows page one and marks the friends tab as visited;
 * the second shows page two and reloads the request lists. Other ids are ignored.
 */
package com.daldavel.hub.activity;

import android.widget.RadioGroup;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

final class FriendsRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ActivityFriends friends; 

	FriendsRadioCheckListener(ActivityFriends friends) {
		this.friends = friends;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId) {

		CSHubInternal.log("mj","onCheckedChanged Radio id is " + friends.tabRadioGroup.getCheckedRadioButtonId());
		final CSHubInternal instance = CSHubInternal.getInstance();

		if(instance.isUserLoggedIn()) {

			if(checkedId == Resource.R("R.id.hub_friend_1")) {
				friends.runOnUiThread(new ShowFriendsFirstPageRunnable(this));

				if(!friends.friendsTabVisited) {
					// Runs only while the flag is false, so the flag ends up true and is never
					// flipped back here.
					friends.friendsTabVisited = !friends.friendsTabVisited;
				}
			}else if(checkedId == Resource.R("R.id.hub_friend_2")) {
				friends.runOnUiThread(new ShowFriendsSecondPageRunnable(this));
				// The request lists reload on every check of the second tab.
				ActivityFriends.reloadFriendRequests(friends);
			}	
		}
	}
}
