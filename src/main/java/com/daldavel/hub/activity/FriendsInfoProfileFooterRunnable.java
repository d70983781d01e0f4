/*
 * Adds the "no friends" text as a footer of the profile's friends list and fades it in over 500
 * ms, keeping it opaque afterwards. Any NullPointerException during the run is swallowed, so the
 * list is left without the footer.
 */
package com.daldavel.hub.activity;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

final class FriendsInfoProfileFooterRunnable implements Runnable{
	
	private FriendsInfoProfileHolder holder; 
	
	FriendsInfoProfileFooterRunnable(FriendsInfoProfileHolder holder) {
		this.holder = holder;
	}
	
	public final void run() {
		try {
			final TextView t = ActivityFriendsInfoProfileEx.access$000(holder.owner, holder.owner, holder.owner.getString(Resource.R("R.string.HUB_MYINFO_FRIENDS_LIST_NO_EXIST")));
			holder.owner.friendsListView.addFooterView(t);
			
			final AlphaAnimation showAlpha = new AlphaAnimation(0, 1);
			showAlpha.setDuration(500);
			showAlpha.setFillEnabled(true);
			showAlpha.setFillAfter(true);
			
			t.startAnimation(showAlpha); 
			
		}catch (NullPointerException e) {}
	}
}
