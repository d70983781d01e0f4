/*
 * Shows the join layout. Tapping the join button opens a dialog with the join-complete message,
 * and its OK button is handed to LoginRedirectListener with this screen as owner.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.daldavel.hub.api.resource.Resource;

/**
 * The join screen: once joined, its dialog forwards the user to the login screen.
 */
public class ActivityJoinAdditional extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.R("R.layout.hub_activity_join_additional"));

		findViewById(Resource.R("R.id.hub_join_btn")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap, with this activity as its owner.
				new AlertDialog.Builder(ActivityJoinAdditional.this)
						.setMessage(Resource.R("R.string.HUB_JOIN_COMPLETE"))
						.setPositiveButton(android.R.string.ok, new LoginRedirectListener(ActivityJoinAdditional.this))
						.show();
			}
		});
	}
}
