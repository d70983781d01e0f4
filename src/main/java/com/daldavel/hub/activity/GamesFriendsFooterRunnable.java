/*
 * Uses the holder's inner owner both as the context argument and as the owner of the list view.
 * Unlike the other footer runnables, the text appears at once, without a fade. A
 * NullPointerException on the way is swallowed, and no footer is added.
 */
package com.daldavel.hub.activity;

import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

/**
 * 목록이 없다는 안내 푸터를 리스트뷰에 추가하는 Runnable
 */
final class GamesFriendsFooterRunnable implements Runnable {
	
	private FriendsInfoGameHolder holder;
	
	GamesFriendsFooterRunnable(FriendsInfoGameHolder holder) {
		this.holder = holder;
	}
	
    public final void run() {
        try {
        	final TextView tv_bottomText = ActivityFriendsInfoGame.access$000(holder.inner.owner, holder.inner.owner, holder.inner.owner.getString(Resource.R("R.string.HUB_MYINFO_FRIENDS_LIST_NO_EXIST")));		
    		holder.inner.owner.listView.addFooterView(tv_bottomText);
        }catch (NullPointerException e) {}
    }
}
