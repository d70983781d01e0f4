/*
 * Taps join, presses OK in the dialog and checks that the join screen starts ActivityLogin with
 * FLAG_ACTIVITY_SINGLE_TOP, sets the forwarding flag, closes the dialog and finishes itself.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.daldavel.hub.api.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityJoinAdditionalTest {

    @Test
    public void okOnTheDialogOpensLoginAndEndsTheJoinScreen() {
        HubConstant.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is a static flag shared across tests; resetting it means a later true can only come
        // from this click.
        HubConstant.isForwardingActivityLogin = false;
        ActivityJoinAdditional join = Robolectric.buildActivity(ActivityJoinAdditional.class).setup().get();

        join.findViewById(Resource.R("R.id.hub_join_btn")).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button posts its dismissal to the main looper, so idling runs it before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the join screen's shadow, so the login intent must have been started from that
        // activity.
        Intent login = shadowOf(join).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(HubConstant.isForwardingActivityLogin);
        assertFalse(dialog.isShowing());
        assertTrue(join.isFinishing());
    }
}
