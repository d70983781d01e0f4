package com.daldavel.hub.activity;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.dynimicloading.OnScrollListenerForListView;

import org.json.JSONArray;
import org.json.JSONException;

final class FriendListLoadRunnable implements Runnable {

	private FriendsListHolder host; 
	private final String json; 
	private final int[] requestData; 
	private final User[] users; 
	private final int[] inviteRequestData; 

	FriendListLoadRunnable(FriendsListHolder host, String json, int[] requestData, User[] users, int[] inviteRequestData) {
		this.host = host;
		this.json = json; 
		this.requestData = requestData;
		this.users = users; 
		this.inviteRequestData = inviteRequestData; 
	}

	/**
	 * 전달받은 json 으로 요청/초대 어댑터를 만들고, 각 리스트뷰에 동적로딩 리스너와 어댑터를 설정한다.
	 */
	public final void run() {

		// Both adapters parse the same json. The request adapter gets requestData and users; the
		// invite adapter gets inviteRequestData and no users.
		try {

			// If parsing throws here, neither field is replaced. If the second line throws, only
			// requestAdapter is new. Either way the run ends, and the lists stay as they were.
			host.inner.owner.requestAdapter = new FriendRequestAdapter( host.inner.owner.context, FriendRequestListViewAdapter.STATE_REQUEST, Resource.R("R.layout.hub_item_friend_request_to_you_cell"), new JSONArray(json), this.requestData, this.users);
			host.inner.owner.inviteAdapter = new FriendRequestAdapter( host.inner.owner.context, FriendRequestListViewAdapter.STATE_INVITE, Resource.R("R.layout.hub_item_friend_request_to_you_cell"), new JSONArray(json), this.inviteRequestData, null);

		}catch (JSONException e) { 
			e.printStackTrace();
			return;
		}

		// Adapters are initialised before being attached and before their counts are read.
		host.inner.owner.requestAdapter.init();
		host.inner.owner.inviteAdapter.init();
		// Each list's scroll listener wraps a FriendListScrollListener bound to that list's own
		// adapter, so further loading fills the right list.
		host.inner.owner.requestListView.setOnScrollListener(new OnScrollListenerForListView(host.inner.owner.context, host.inner.owner.requestListView, new FriendListScrollListener(host.inner.owner.context, host.inner.owner.requestAdapter)));
		host.inner.owner.inviteListView.setOnScrollListener(new OnScrollListenerForListView(host.inner.owner.context, host.inner.owner.inviteListView, new FriendListScrollListener(host.inner.owner.context, host.inner.owner.inviteAdapter)));
		host.inner.owner.requestListView.setAdapter(host.inner.owner.requestAdapter);
		host.inner.owner.inviteListView.setAdapter(host.inner.owner.inviteAdapter);

		// An empty adapter is attached without an extra change notification.
		if(host.inner.owner.requestAdapter.getCount() > 0) { 
			host.inner.owner.requestAdapter.notifyDataSetChanged();
		}

		if(host.inner.owner.inviteAdapter.getCount() > 0) { 
			host.inner.owner.inviteAdapter.notifyDataSetChanged();        	
		}

		host.inner.owner.friendsAdapter.notifyDataSetChanged();

		// Switches to the friend list view only after both lists are filled.
		ActivitySearchFriendsFacebook.access$200(host.inner.owner, ActivitySearchFriendsFacebook.ViewMode.FRIEND_LIST);
	}
}
