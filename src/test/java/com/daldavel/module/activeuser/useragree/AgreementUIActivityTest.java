/*
 * Tests of the user-agreement screen. showAgreement on a host activity starts AgreementUIActivity,
 * and the tests click each row's boxes and the confirm button. Results are watched in three
 * places: the codes reported to a recording UserAgreeManager, the saved SharedPreferences flag,
 * and the JSON that StubServer accepts over HTTPS. The recorder is installed and the server
 * started before each test, and the server is stopped afterwards so the next test can bind ports
 * 443 and 80 again.
 */
package com.daldavel.module.activeuser.useragree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.daldavel.Await;
import com.daldavel.stub.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgreementUIActivityTest {
    /**
     * Result codes in the order onUserAgreeResult received them, held in a thread-safe list that
     * the test can read while callbacks add to it.
     */
    private final List<Integer> reported = new CopyOnWriteArrayList<Integer>();
    private Activity game;
    private StubServer server;

    @Before
    public void startGameAndServer() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Replacing the static instance makes getInstance return this recorder; calling super
        // keeps the normal handling of each result.
        UserAgreeManager.userAgreeManager = new UserAgreeManager() {
            @Override
            public void onUserAgreeResult(int resultCode) {
                reported.add(resultCode);
                super.onUserAgreeResult(resultCode);
            }
        };
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Consumes the intent that showAgreement queued on the host and runs the screen up to resumed.
     */
    private ActivityController<AgreementUIActivity> show(int uiType) {
        UserAgreeManager.getInstance().showAgreement(game, uiType, null);
        Intent started = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(AgreementUIActivity.class, started).setup();
    }

    private static View confirmButton(Activity screen) {
        ArrayList<View> found = new ArrayList<View>();
        // The button is found by its TermsManager text rather than by an id; the first match is
        // used, and get(0) throws when nothing matches.
        screen.getWindow().getDecorView().findViewsWithText(found, TermsManager.getInstance().getConfirmText(), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Checks a row's agree (0) or disagree (1) box; rows have the term's index as id. */
    private static void choose(Activity screen, int row, int box) {
        ((ViewGroup) screen.findViewById(row)).getChildAt(box).performClick();
    }

    private boolean agreementSaved() {
        String name = game.getPackageName();
        // The file is named after the package plus "_userAgreeModule", and the key is the package
        // name, a space, then the key text as spelled; false means nothing was saved.
        SharedPreferences prefs = game.getSharedPreferences(name + "_userAgreeModule", Activity.MODE_PRIVATE);
        return prefs.getBoolean(name + " userInfomationAgreement", false);
    }

    @Test
    public void confirmNeedsEveryChoiceThenSendsTheSmsAgreement() throws Exception {
        AgreementUIActivity screen = show(AgreementUIActivity.UITYPE_SERVICE_PRIVACY_SMS).get();
        View confirm = confirmButton(screen);
        // Confirming before every row has a choice shows the activeuser_errmsg toast and reports
        // nothing.
        confirm.performClick();
        assertEquals(game.getString(game.getResources().getIdentifier("activeuser_errmsg", "string", game.getPackageName())),
                ShadowToast.getTextOfLatestToast());
        assertTrue(reported.isEmpty());

        choose(screen, 0, 0);
        choose(screen, 1, 0);
        // Row 2 is first set to disagree and then to agree, so the later choice is the one that
        // counts.
        choose(screen, 2, 1);
        choose(screen, 2, 0);
        confirm.performClick();
        // Exactly one report, 1001, for the three-term screen, and the screen finishes.
        assertEquals(List.of(1001), reported);
        assertTrue(screen.isFinishing());

        // Sending and saving happen after the click returns, so the test polls until the server
        // has a document and the flag is set.
        Await.until(() -> !server.agreements.isEmpty() && agreementSaved());
        JSONObject sent = new JSONObject(server.agreements.get(0));
        // SmsAgree is "1" because the SMS row was agreed to, and AppID carries the package name.
        assertEquals("1", sent.getString("SmsAgree"));
        assertEquals(game.getPackageName(), sent.getString("AppID"));
        // Confirming leaves the host running and its requested orientation unspecified.
        assertFalse(game.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, game.getRequestedOrientation());
    }

    @Test
    public void serviceTermAloneReports10002() throws Exception {
        AgreementUIActivity screen = show(AgreementUIActivity.UITYPE_SERVICE).get();
        choose(screen, 0, 0);
        confirmButton(screen).performClick();
        // The service-only screen has one row and reports 10002, and its sent JSON has SmsAgree
        // "0".
        assertEquals(List.of(10002), reported);
        Await.until(() -> !server.agreements.isEmpty() && agreementSaved());
        assertEquals("0", new JSONObject(server.agreements.get(0)).getString("SmsAgree"));
    }

    @Test
    public void closingUnconfirmedFinishesTheGame() {
        // Running the screen to destroyed without confirming finishes the host and reports no
        // code.
        show(AgreementUIActivity.UITYPE_PRIVACY_SMS).pause().stop().destroy();
        assertTrue(game.isFinishing());
        assertTrue(reported.isEmpty());
    }

    @Test
    public void sendThatReachesNoServerGivesMinusOneAndSavesNothing() {
        // With the server stopped first, sendResultData(true) cannot connect, returns -1 and
        // leaves the saved flag false.
        server.stop();
        UserAgreeManager.getInstance().showAgreement(game, AgreementUIActivity.UITYPE_SERVICE, null);
        assertEquals(-1, new SendDataManager().sendResultData(true));
        assertFalse(agreementSaved());
    }
}
