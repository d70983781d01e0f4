/*
 * Reacts to the avatar option dialog of ActivityMyInfoEdit by cancelling the dialog and then
 * starting the chosen action. Item 0 uses the camera, item 1 the album and item 2 deletes the
 * avatar; any other item does nothing.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

final class MyInfoEditAltOptionListener implements DialogInterface.OnClickListener {

	private ActivityMyInfoEdit owner;

	MyInfoEditAltOptionListener(ActivityMyInfoEdit owner) {
		this.owner = owner;
	}


	/**
	 * Items 0 and 1 pass 2 and 3, where MyInfoEditOptionListener passes 5 and 6.
	 */
	public final void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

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
