package com.daldavel.hub.activity;

import android.content.DialogInterface;

/**
 * The Home tab's profile screen; its avatar change is that of the edit screen.
 */
public class ActivityMyInfo extends ActivityMyInfoEdit {

	@Override
	DialogInterface.OnClickListener getAvatarOptionListener() {
		return new MyInfoDialogListener(this);
	}
}
