package com.daldavel.hub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.internal.UIAssistance;

import java.io.IOException;
import java.io.InputStream;

/**
 * The profile edit screen: tapping the avatar offers to take a photo, pick one from the album or
 * delete it; a new picture is uploaded to the hub server.
 */
public class ActivityMyInfoEdit extends Activity {

	ImageView avatarImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.R("R.layout.hub_activity_myinfo"));

		avatarImageView = findViewById(Resource.R("R.id.hub_myinfo_avatar"));
		avatarImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(ActivityMyInfoEdit.this)
						.setItems(Resource.R("R.array.hub_avatar_options"), getAvatarOptionListener())
						.show();
			}
		});
	}

	/** Handles the avatar dialog's three items. */
	DialogInterface.OnClickListener getAvatarOptionListener() {
		return new MyInfoEditOptionListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != RESULT_OK || data == null) {
			return;
		}

		// The camera returns a bitmap in "data"; the album returns the picture's Uri.
		Bitmap picture = null;
		if(data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
			picture = (Bitmap) data.getExtras().get("data");
		}else if(data.getData() != null) {
			try {
				final InputStream album = getContentResolver().openInputStream(data.getData());
				picture = BitmapFactory.decodeStream(album);
				album.close();
			}catch(IOException e) {
				e.printStackTrace();
			}
		}

		if(picture != null) {
			UIAssistance.showProgressDialog(this);
			new Thread(new MyInfoAvatarHolder(this, picture)).start();
		}
	}

	/** Takes a photo with the camera. */
	static void takePhoto(ActivityMyInfoEdit owner, int requestCode) {
		owner.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
	}

	/** Picks a picture from the album. */
	static void pickFromAlbum(ActivityMyInfoEdit owner, int requestCode) {
		final Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		owner.startActivityForResult(intent, requestCode);
	}

	/** Deletes the avatar. */
	static void deleteAvatar(ActivityMyInfoEdit owner) {
		owner.avatarImageView.setImageDrawable(null);
		final CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
		if(user != null) {
			user.pubavatar = null;
			user.bmp_pubavatar = null;
		}
	}

	/** Called after the avatar has changed. */
	static void onAvatarChanged(ActivityMyInfoEdit owner) {
		owner.setResult(RESULT_OK);
	}
}
