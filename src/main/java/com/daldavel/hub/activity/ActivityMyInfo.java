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

	static void access$200(ActivityMyInfo owner, int requestCode) {
		ActivityMyInfoEdit.access$100(owner, requestCode);
	}

	static void access$500(ActivityMyInfo owner, int requestCode) {
		ActivityMyInfoEdit.access$300(owner, requestCode);
	}

	static void access$1300(ActivityMyInfo owner) {
		ActivityMyInfoEdit.access$200(owner);
	}

	static void access$1400(ActivityMyInfo owner) {
		ActivityMyInfoEdit.access$200(owner);
	}
}
