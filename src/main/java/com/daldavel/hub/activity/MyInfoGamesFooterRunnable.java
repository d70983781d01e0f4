/*
 * Adds the "no games" text from ActivityMyInfoEx.access$100 as a footer of the games list and
 * fades it in over 500 ms, holding full opacity afterwards. Any NullPointerException is swallowed,
 * so the list is left without the footer.
 */
package com.daldavel.hub.activity;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

final class MyInfoGamesFooterRunnable implements Runnable {
	
	private MyInfoGamesHolder holder;
	
	MyInfoGamesFooterRunnable(MyInfoGamesHolder holder) {
		this.holder = holder;
	}

	public final void run() {

		try {

			final TextView t = ActivityMyInfoEx.access$100(holder.owner, holder.owner, holder.owner.getString(Resource.R("R.string.HUB_MYINFO_GAMES_LIST_NO_EXIST")));
			holder.owner.gamesListView.addFooterView(t);
			
			final AlphaAnimation showAlpha = new AlphaAnimation(0, 1);
			showAlpha.setDuration(500);
			showAlpha.setFillEnabled(true);
			showAlpha.setFillAfter(true);
			
			t.startAnimation(showAlpha); 
		}catch(NullPointerException e) {
            
		}
	}
}
