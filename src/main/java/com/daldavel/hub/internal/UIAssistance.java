/*
 * Keeps at most one progress dialog in a static field: showing a new one dismisses the old one
 * first.
 */
package com.daldavel.hub.internal;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts and the one progress dialog of the hub.
 */
public final class UIAssistance {

	private static ProgressDialog progressDialog = null;

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showProgressDialog(Context context) {
		dismissProgressDialog();
		progressDialog = ProgressDialog.show(context, null, null, true);
	}

	public static void dismissProgressDialog() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared even when the dialog was no longer showing, so a later dismiss does nothing.
		progressDialog = null;
	}
}
