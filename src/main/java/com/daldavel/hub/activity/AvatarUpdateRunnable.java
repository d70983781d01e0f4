/*
 * Applies the outcome of an avatar upload to the profile screen. On success it shows the new
 * picture with rounded corners, stores the new avatar on the current user and calls
 * ActivityMyInfoEdit.onAvatarChanged. Otherwise it shows the network-offline toast. The progress
 * dialog is dismissed in both cases.
 */
package com.daldavel.hub.activity;

import android.graphics.Bitmap;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.UIAssistance;
import com.daldavel.hub.util.Util;

import java.util.HashMap;

final class AvatarUpdateRunnable implements Runnable {
	
	private MyInfoAvatarHolder holder;
	private final HashMap<String, String> map;
	private final Bitmap bitmap;
	private final CurrentUser currentUser;
	/**
	 * Stored on the current user, while bitmap is the copy shown in the image view.
	 */
	private final Bitmap avatarBitmap;
	
	AvatarUpdateRunnable(MyInfoAvatarHolder holder, HashMap<String, String> map, Bitmap bitmap, CurrentUser currentUser, Bitmap avatarBitmap) {
		this.holder = holder;
		this.map = map;
		this.bitmap = bitmap;
		this.currentUser = currentUser;
		this.avatarBitmap = avatarBitmap;
	}
	
	public final void run() {
		// Success needs a "result" entry equal to the string "100"; a missing entry or any other
		// value takes the toast branch.
		if(map.containsKey("result") && map.get("result").equals("100")) {
			this.holder.owner.avatarImageView.setImageBitmap(Util.setRoundedCornerBitmap(this.bitmap, 11F, 2));
			this.currentUser.pubavatar = map.get("privavatar");
			this.currentUser.bmp_pubavatar = this.avatarBitmap;
			ActivityMyInfoEdit.onAvatarChanged(this.holder.owner);
		}else {
			UIAssistance.showToast(this.holder.owner.getApplicationContext(), this.holder.owner.getResources().getString(Resource.R("R.string.HUB_ERRORMSG_NETWORK_OFFLINE")));
		}
		UIAssistance.dismissProgressDialog();
	}
}
