/*
 * Offers the same three avatar choices as MyInfoDialogAltListener for ActivityMyInfo, but passes 5
 * and 6 to takePhoto and pickFromAlbum. The dialog is cancelled before the chosen action runs, and
 * unknown items fall to the empty default.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

final class MyInfoDialogListener implements DialogInterface.OnClickListener {

	private ActivityMyInfo owner;

	MyInfoDialogListener(ActivityMyInfo owner) {
		this.owner = owner;
	}


	public final void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

		switch (which) { 
			case 0:
				ActivityMyInfoEdit.takePhoto(owner, 5);
				break;

			case 1:
				ActivityMyInfoEdit.pickFromAlbum(owner, 6);
				break;

			case 2:
				ActivityMyInfoEdit.deleteAvatar(owner);
				break;

			default:
		}
	}
}
