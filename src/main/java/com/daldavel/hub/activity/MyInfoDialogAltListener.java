/*
 * Handles a choice in the avatar dialog of ActivityMyInfo. The dialog is cancelled first; then
 * item 0 takes a photo, item 1 picks from the album and item 2 deletes the avatar, while any other
 * item does nothing.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

final class MyInfoDialogAltListener implements DialogInterface.OnClickListener {

	private ActivityMyInfo owner;

	MyInfoDialogAltListener(ActivityMyInfo owner) {
		this.owner = owner;
	}


	public final void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

		// Items 0 and 1 pass 2 and 3.
		switch (which) { 
			case 0:
				ActivityMyInfoEdit.takePhoto(owner, 2);
				break;

			case 1:
				ActivityMyInfoEdit.pickFromAlbum(owner, 3);
				break;

			case 2:
				ActivityMyInfoEdit.deleteAvatar(owner);
				break;  
    	}
	}
}
