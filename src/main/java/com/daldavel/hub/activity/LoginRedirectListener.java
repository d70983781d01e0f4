package com.daldavel.hub.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginRedirectListener implements DialogInterface.OnClickListener {

	private ActivityJoinAdditional joinAdditional;

	LoginRedirectListener(ActivityJoinAdditional joinAdditional) {
		this.joinAdditional = joinAdditional;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		Intent intent = new Intent(joinAdditional, ActivityLogin.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		joinAdditional.startActivity(intent);
		// Set before the call below, so the flag is already true when joinAdditional finishes.
		HubConstant.isForwardingActivityLogin = true;
		joinAdditional.finish();
	}
}
