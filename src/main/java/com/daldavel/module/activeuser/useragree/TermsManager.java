/*
 * Holds the consent screen's text: three title/message pairs in a static table, row 0 for service
 * terms, 1 for privacy and 2 for SMS, plus a version code and five prompt and button strings.
 * readResourceXML fills all of it from string resources looked up by name in the Activity's
 * package. setTerms and setTermsEx turn blank values into null, so isTerms can tell whether a pair
 * is present. getInstance creates one shared instance lazily, and getTermsManager returns null
 * until getInstance has run.
 */
package com.daldavel.module.activeuser.useragree;

import android.app.Activity;

public class TermsManager implements IUserAgreeConstData {

	private static TermsManager termsManager = null;
	/**
	 * Static, so every instance and the static getData share one table; the arrays are handed out
	 * directly, so callers' changes reach it.
	 */
	private static String[][] data = new String[3][2];
	
	private String versionCode;
	private String confirmText;
	private String detailText;
	private String errmsg;
	private String agreementText;
	private String disagreementText;
	
	public static TermsManager getTermsManager() {
		return termsManager;
	}
	
	public static String[][] getData() {
		return TermsManager.data;
	}
	
	public static TermsManager getInstance() {
		if(termsManager == null) {
			termsManager = new TermsManager();
		}
		return termsManager;
	}
	
	/**
	 * n must be 0, 1 or 2; other values throw ArrayIndexOutOfBoundsException.
	 */
	public void setTerms(int n, String title, String msg) {
		title = toNull(title);
		msg = toNull(msg);
		
		data[n][0] = title;
		data[n][1] = msg;
	}
	
	public void setVersionCode(String vStr) {
		versionCode = vStr;
	}
	
	public boolean isTerms(int n) {
		return data[n][0] != null && data[n][1] != null;
	}
	
	public String[][] getAllData() {
		return data;
	}
	
	public String[] getData(int n) {
		return data[n];
	}
	
	public void setTermsEx(String confirmText, String detailText, String errmsg, String agreementText, String disagreementText) {
		this.confirmText = toNull(confirmText);
		this.detailText = toNull(detailText);
		this.errmsg = toNull(errmsg);
		this.agreementText = toNull(agreementText);
		this.disagreementText = toNull(disagreementText);
	}

	/**
	 * Whitespace-only text such as "  " becomes null, as does null; any other text is returned
	 * untrimmed.
	 */
	public String toNull (String str) {
		if (str == null) return null;
		
		if (str.trim().length() > 0) {
			return str;
		}
		return null;
	}
	
	public String getConfirmText() {
		return this.confirmText;
	}
	
	public String getDetailText() {
		return this.detailText;
	}
	
	public String getErrmsg() {
		return this.errmsg;
	}
	
	public String getAgreementText() {
		return this.agreementText;
	}
	
	public String getDisagreementText() {
		return this.disagreementText;
	}
	
	public String getVersionCode() {
		return versionCode;
	}
	
	/**
	 * A name that has no resource yields id 0, whose lookup throws; the catch then skips every
	 * later assignment, leaving earlier ones set and the rest unchanged.
	 */
	public void readResourceXML(Activity activity) {
		try {
			this.setVersionCode(getStringFromResources(activity, "activeuser_version_code"));
			
			this.setTerms(0, getStringFromResources(activity, "activeuser_service_title"), 
					getStringFromResources(activity, "activeuser_service_message"));
			this.setTerms(1, getStringFromResources(activity, "activeuser_privacy_title"), 
					getStringFromResources(activity, "activeuser_privacy_message"));
			this.setTerms(2, getStringFromResources(activity, "activeuser_sms_title"), 
					getStringFromResources(activity, "activeuser_sms_message"));
			
			this.setTermsEx(getStringFromResources(activity, "activeuser_confirm"), 
					getStringFromResources(activity, "activeuser_detail"),
					getStringFromResources(activity, "activeuser_errmsg"),
					getStringFromResources(activity, "activeuser_agreement"),
					getStringFromResources(activity, "activeuser_disagreement")); 

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String getStringFromResources(Activity activity, String str) {
		return activity.getResources().getString(activity.getResources().getIdentifier(str, "string", activity.getPackageName()));
	}
	
}
