/*
 * Appends the "no friends" text view from ActivityMyInfoEx.access$100 to the friends list as a
 * footer, then fades it from transparent to opaque over 500 ms and keeps the final alpha. A
 * NullPointerException from any null along the way is caught, and the footer is skipped.
 */
package com.daldavel.hub.activity;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

final class FriendsListFooterRunnable implements Runnable {

	private MyInfoExWrapper host;

	FriendsListFooterRunnable(MyInfoExWrapper host) { 
		this.host = host;
	}

	public final void run() { 

		try { 

			final TextView bottomText = ActivityMyInfoEx.access$100(host.owner, host.owner, host.owner.getString(Resource.R("R.string.HUB_MYINFO_FRIENDS_LIST_NO_EXIST")));
			host.owner.friendsListView.addFooterView(bottomText);

			final AlphaAnimation showAlpha = new AlphaAnimation(0, 1);
			showAlpha.setDuration(500);
			showAlpha.setFillEnabled(true);
			showAlpha.setFillAfter(true);

			bottomText.startAnimation(showAlpha);

		}catch (NullPointerException e) { 
            
		}
    }
}
