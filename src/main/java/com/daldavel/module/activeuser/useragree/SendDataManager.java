/*
 * Collects device and agreement details, packs them into a JSON record, and posts it
 * Base64-encoded as a form field with two SHA-1 hex headers, returning a status code to the
 * caller. The constructor takes its Activity from the UserAgreeManager singleton, so that manager
 * must hold an Activity before this class is built, and every system service and preference lookup
 * goes through it. sendResultData drives the flow: it checks connectivity, gathers identifiers
 * (reading the Wi-Fi MAC through getMACAddress), builds and hashes the payload, Base64-encodes it,
 * and on an OK reply records agreement through savePreferences.
 */
package com.daldavel.module.activeuser.useragree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SendDataManager implements IUserAgreeConstData {
	
	/**
	 * Source of the Context for preferences, system services, package info and the content
	 * resolver; it stays null if the singleton had no Activity when this object was built.
	 */
	private Activity mainActivity = null;
	/**
	 * Reassigned on each getMACAddress call and kept afterwards.
	 */
	private WifiManager wifiManager = null;	
	
	public SendDataManager() {
		mainActivity = UserAgreeManager.getInstance().getActivity();	
	}
	
	/**
	 * Formats the current moment in the device's default time zone with a 24-hour clock;
	 * sendResultData takes it once, so the payload and the key hash carry the same string.
	 */
	private String getAgreementDate() {
		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Convert to java.util.Date to String type.
		return sdfNow.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * Writes true under a key made of the package name plus a suffix, in a private preferences
	 * file also named after the package; commit writes synchronously.
	 */
	public void savePreferences(boolean isSmsAgreement) {
		SharedPreferences prefs = mainActivity.getSharedPreferences(mainActivity.getPackageName() + "_userAgreeModule", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(mainActivity.getPackageName() + " userInfomationAgreement", true).commit();
	}
	
	/**
	 * If Wi-Fi reports no MAC, it turns Wi-Fi on and polls up to n times, sleeping millis before
	 * each read, then puts Wi-Fi back as it was; with n=10 and millis=1000, as sendResultData
	 * passes, the calling thread can wait about ten seconds, and null comes back if no address
	 * ever appears.
	 */
	public String getMACAddress(int n, int millis) {
		String result = null;
		
		wifiManager = (WifiManager)mainActivity.getSystemService(Context.WIFI_SERVICE);
		result = wifiManager.getConnectionInfo().getMacAddress();
		if (result == null) {
			boolean bActiveWifi = wifiManager.isWifiEnabled();
			
			wifiManager.setWifiEnabled(true);
			for (int i = 0; i < n; ++i) {
				try {
					Thread.sleep(millis);
				} catch (Exception e) {
					e.printStackTrace();
					// Restores the interrupt flag that the sleep cleared and stops polling, so the
					// Wi-Fi state is still restored below.
					Thread.currentThread().interrupt();
					break;
				}
				
				if ((result = wifiManager.getConnectionInfo().getMacAddress()) != null) {
					break;
				}
			}
			
			// Runs whether or not an address was found, returning Wi-Fi to its earlier on/off
			// state.
			wifiManager.setWifiEnabled(bActiveWifi);
		}
		
		return result;
	}
	
	/**
	 * True only when an active network exists, is connected, and is of Wi-Fi type.
	 */
	public boolean getActiveWifi() {
		ConnectivityManager cnnctMgr = (ConnectivityManager)mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwkInfo = cnnctMgr.getActiveNetworkInfo();

		if(nwkInfo != null) {
			if(nwkInfo.isConnected() && nwkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Reads line by line with the platform default charset and appends a newline after each line,
	 * so the result ends with one even if the input did not; on an IOException it returns what was
	 * read so far, and closing the stream is left to the caller.
	 */
	public String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		
		String line = null;
		try {
			while((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * Returns 0 with no connected network, -1 when no MAC is found, the reply is not OK or another
	 * error occurs, 1 when building or encoding the payload fails, 2 on a connect or read timeout,
	 * and 200 on an OK reply; synchronized keeps two sends on one instance from overlapping, and
	 * the call blocks on network I/O and the possible MAC wait.
	 */
	public synchronized int sendResultData(boolean isSMSAgreement) {
		
		int ret = 0;

		ConnectivityManager conManager = (ConnectivityManager)mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephonyManager = (TelephonyManager)mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		
		if(networkInfo == null || networkInfo.isConnected() == false) {
			return ret;
		}
		
		JSONObject jObject = new JSONObject();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String UDID = telephonyManager.getDeviceId();
		String country = Locale.getDefault().getCountry().toUpperCase();
		String android_id = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		String mac = getMACAddress(10, 1000);
		String mdn;
		String lineNumber = telephonyManager.getLine1Number();
		
		// An empty default-locale country is sent as US.
		if(country == null || (country != null && country.length() <= 0)) {
			country = "US";
		}
		
		// The MAC is part of the key string below, so the send stops here with -1 instead of going
		// on.
		if(mac == null) {
			ret=-1;
			return ret;
		}
		
		// A number such as +82101234 becomes 0101234; other numbers pass unchanged, and a missing
		// or empty number is sent as an empty string.
		if(lineNumber != null && !lineNumber.equals("")) {
			if(lineNumber.substring(0, 3).equals("+82")) {
				// Replace the +82 international prefix with a leading 0
				mdn = "0"+lineNumber.substring(3);
			}
			else {
				mdn = lineNumber;
			}
		}
		else {
			mdn = "";
		}
		
		String datelocal = getAgreementDate();
		String datastring, keystring;
		try {
			/**
			 * Create JSONObject
			 * 
			 */
			jObject.put("AppID", mainActivity.getPackageName());
			jObject.put("AppVersion", mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName);
			jObject.put("Device", Build.MODEL);
			jObject.put("UDID", UDID);
			jObject.put("OSVersion", Build.VERSION.RELEASE);
			jObject.put("Country", country);
			jObject.put("Android_id", android_id);
			jObject.put("Mac", mac);
			jObject.put("MDN", mdn);
			// Sent as the string 1 or 0, while the two agreement fields below always go in as the
			// number 1.
			jObject.put("SmsAgree", String.valueOf(isSMSAgreement ? 1:0));
			jObject.put("TermsAgree", 1);
			jObject.put("CollectInfoAgree", 1);
			jObject.put("datelocal", datelocal);
			
			datastring = jObject.toString();
			// Concatenates package name, MAC and timestamp with no separator; its SHA-1 hex
			// becomes one header, while the other header carries the SHA-1 hex of the JSON text
			// before Base64, both using the default charset.
			keystring = jObject.getString("AppID") + jObject.getString("Mac") + jObject.getString("datelocal");
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when the package info lookup or a JSON call throws.
			return 1;
		}
		
		String H_Data = getHashHex(datastring.getBytes(), "SHA-1");
		String H_Key = getHashHex(keystring.getBytes(), "SHA-1");
		// Null when encoding fails, for example when the Base64 class cannot be loaded, which
		// leads to status 1.
		String ResultData =	encodeBase64(datastring);
		
		if(ResultData == null) {
			ret = 1;
			return ret;
		}
		
		params.add(new BasicNameValuePair("data", ResultData));
		
		HttpClient httpClient = null;
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
			HttpParams httpClientParams = new BasicHttpParams();
			//Time check settings
			HttpConnectionParams.setConnectionTimeout(httpClientParams, 3000);
			HttpConnectionParams.setSoTimeout(httpClientParams, 3000);
			httpClient = new DefaultHttpClient(httpClientParams);
			
			HttpPost httpPost = new HttpPost("https://sdev.publisher.example/test_atun/uaTest.c2s");
			
			httpPost.setHeader("Content-type", "application/x-www-form-urlencoded");
			httpPost.addHeader("C2S-Data-Verify", H_Data);
			httpPost.addHeader("C2S-Data-Key", H_Key);
			
			httpPost.setEntity(entity);
			
			HttpResponse res = httpClient.execute(httpPost);			
			String response = EntityUtils.toString(res.getEntity());
			
			// Success means the reply body begins with OK; only then is agreement saved.
			if(response.substring(0, 2).equals("OK")) {
				savePreferences(isSMSAgreement);
				ret = 200;
			}
			else {
				ret = -1;
			}
			
		} catch (SocketTimeoutException ste) {
			ret = 2;
			ste.printStackTrace();
		} catch (ConnectTimeoutException cte) {
			ret = 2;
			cte.printStackTrace();
		} catch (Exception e) {
			ret = -1;
			e.printStackTrace();
		} finally {
			// Releases the client's connections on every path, including after exceptions.
			if(httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return ret;
	}
	
	/**
	 * Each byte becomes two lowercase hex digits, so SHA-1's 20 bytes give 40 characters.
	 */
	private String getHashHex(byte[] data, String algorithm) {
		String ret = "";
		
		byte[] hash = getHash(data, algorithm);
		for (int i = 0; i < hash.length; i++) {
			ret += String.format("%02x", hash[i]);
		}
		return ret;
	}

	/**
	 * Returns null when the algorithm is unavailable.
	 */
	private byte[] getHash(byte[] data, String algorithm) { 
		byte[] ret = null; 
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			digest.update(data);
			ret = digest.digest();
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return ret;
	}
	
	/** 
	 * encodeBase64 org.apache.commons.codec.binary.Base64.encodeBase64 Reflection API 
	 */
	@SuppressWarnings("unchecked")
	private byte[] encodeBase64(byte[] data) {
		byte[] b64data = null;
		
		try {
			// The Base64 class is looked up at runtime instead of being referenced directly;
			// encodeBase64 is static there, so invoke ignores the object passed as its receiver.
			Class base64Class = Class.forName("org.apache.commons.codec.binary.Base64");
			Class[] params = { byte[].class };
			Method mtd = base64Class.getMethod("encodeBase64", params);
			b64data = (byte[])mtd.invoke(base64Class, new Object[] { data });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b64data;
	}
	
	/**
	 * Encodes the UTF-8 bytes and reads the ASCII Base64 output back as a string; any failure,
	 * including a null from the byte form, yields null.
	 */
	private String encodeBase64(String msg) {
		String b64msg = null;
		try {
			b64msg = new String(encodeBase64(msg.getBytes("UTF-8")), "UTF-8"); 
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return b64msg;
	}
	
}
