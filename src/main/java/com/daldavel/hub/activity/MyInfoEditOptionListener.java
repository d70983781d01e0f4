/*
 * Cancels the option dialog of ActivityMyInfoEdit, then runs takePhoto with 5, pickFromAlbum with
 * 6 or deleteAvatar for items 0, 1 and 2; other items are ignored.
 */
package com.daldavel.hub.activity;

import android.content.DialogInterface;

final class MyInfoEditOptionListener implements DialogInterface.OnClickListener {

	private ActivityMyInfoEdit owner;

	MyInfoEditOptionListener(ActivityMyInfoEdit owner) {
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
		}
	}
}
