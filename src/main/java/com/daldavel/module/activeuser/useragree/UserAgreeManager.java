package com.daldavel.module.activeuser.useragree;

import android.app.Activity;
import android.content.Intent;

/**
 * The game's entry to the user agreement: shows the terms screen and sends its result to the
 * publisher's server.
 */
public class UserAgreeManager implements IUserAgreeConstData {

	static UserAgreeManager userAgreeManager = null;

	private Activity activity = null;

	public static UserAgreeManager getInstance() {
		if(userAgreeManager == null) {
			userAgreeManager = new UserAgreeManager();
		}
		return userAgreeManager;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Shows the terms of the given ui type over the game's activity.
	 *
	 * @param backgroundImageName an asset path of the background image, or null for black
	 */
	public void showAgreement(Activity activity, int uiType, String backgroundImageName) {
		this.activity = activity;
		TermsManager.getInstance().readResourceXML(activity);

		Intent intent = new Intent(activity, AgreementUIActivity.class);
		intent.putExtra("uitype", uiType);
		if(backgroundImageName != null) {
			intent.putExtra("backgroundImageName", backgroundImageName);
		}
		activity.startActivity(intent);
	}

	/**
	 * Sends the confirmed result off the UI thread; 1001 means the SMS term was agreed to.
	 */
	public void onUserAgreeResult(final int resultCode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new SendDataManager().sendResultData(resultCode == 1001);
			}
		}).start();
	}
}
