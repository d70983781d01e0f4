/*
 * Builds the friends screen: binds each of four nickname lists to its own FriendsListAdapter,
 * hands the radio group to FriendsRadioCheckListener and runs FriendsRefreshRunnable only when a
 * user is signed in. The static helpers take the activity as owner so those listeners and
 * runnables can update it. reloadFriendRequests copies the current user's request lists in before
 * redrawing, while the other two helpers only redraw. The adapters exist only after onCreate, so
 * every helper needs it to have run.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.daldavel.hub.api.resource.FriendsManager;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

/**
 * The Friends tab's screen: page 1 lists game friends and other friends, page 2 the friend
 * requests to me and to you.
 */
public class ActivityFriends extends Activity {

	/**
	 * Looked up once in onCreate; the package's tests read their visibility and the flipper's
	 * displayed child.
	 */
	View loadingView;
	RadioGroup tabRadioGroup;
	View contentLayout;
	ViewFlipper pageFlipper;

	boolean friendsTabVisited = false;

	FriendsListAdapter hub_lv_friend_game_adapter;
	FriendsListAdapter hub_lv_friend_other_adapter;
	FriendsListAdapter hub_lv_friend_request_to_me_adapter;
	FriendsListAdapter hub_lv_friend_request_to_you_adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resource.R resolves names in HubConstant.mainActivity's package, so that field must be
		// set before this screen is created.
		setContentView(Resource.R("R.layout.hub_activity_friends"));

		loadingView = findViewById(Resource.R("R.id.hub_friends_loading"));
		tabRadioGroup = findViewById(Resource.R("R.id.hub_friends_radio"));
		contentLayout = findViewById(Resource.R("R.id.hub_friends_content"));
		pageFlipper = findViewById(Resource.R("R.id.hub_friends_flipper"));

		hub_lv_friend_game_adapter = bindList("R.id.hub_lv_friend_game");
		hub_lv_friend_other_adapter = bindList("R.id.hub_lv_friend_other");
		hub_lv_friend_request_to_me_adapter = bindList("R.id.hub_lv_friend_request_to_me");
		hub_lv_friend_request_to_you_adapter = bindList("R.id.hub_lv_friend_request_to_you");

		tabRadioGroup.setOnCheckedChangeListener(new FriendsRadioCheckListener(this));
		if(CSHubInternal.getInstance().isUserLoggedIn()) {
			// onCreate runs on the UI thread, so runOnUiThread runs the refresh at once, before
			// onCreate returns.
			runOnUiThread(new FriendsRefreshRunnable(this));
		}
	}

	private FriendsListAdapter bindList(String listViewName) {
		final FriendsListAdapter adapter = new FriendsListAdapter(this);
		((ListView) findViewById(Resource.R(listViewName))).setAdapter(adapter);
		return adapter;
	}

	/** Refreshes the friends page's lists. */
	static void refreshListViewForFriendsTab(ActivityFriends owner) {
		// Only redraws from each adapter's own items; additions to the FriendsManager lists show
		// only after set copies them in again.
		owner.hub_lv_friend_game_adapter.notifyDataSetChanged();
		owner.hub_lv_friend_other_adapter.notifyDataSetChanged();
	}

	/** Refreshes the requests page's lists. */
	static void refreshListViewForRequestsTab(ActivityFriends owner) {
		owner.hub_lv_friend_request_to_me_adapter.notifyDataSetChanged();
		owner.hub_lv_friend_request_to_you_adapter.notifyDataSetChanged();
	}

	/** Reloads the request lists from the current user's friends manager. */
	static void reloadFriendRequests(ActivityFriends owner) {
		// Needs a signed-in user, as getCurrentUser returns null otherwise.
		final FriendsManager friendsManager = CSHubInternal.getInstance().getCurrentUser().getFriendsManager();
		// set clears before adding, so a reload replaces: with requests [Dan, Fay] the list shows
		// Dan, Fay, not Dan, Dan, Fay.
		owner.hub_lv_friend_request_to_me_adapter.set(friendsManager.getFriendsOfRequestToMe());
		owner.hub_lv_friend_request_to_you_adapter.set(friendsManager.getFriendsOfRequestToYou());
		refreshListViewForRequestsTab(owner);
	}
}
