package com.daldavel.hub.activity;

import android.app.Activity;

/**
 * The login screen that the join screen forwards to. The sign-in itself is a service that is not
 * part of this code; it hands its user on through CSHubInternal.setCurrentUser.
 */
public class ActivityLogin extends Activity {
}
