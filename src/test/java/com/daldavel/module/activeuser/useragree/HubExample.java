/*
 * One Robolectric run that goes through the agreement screen, a signed-in user with friends, the
 * hub and its Friends lists, then purchase-code texts. It prints what each step yields instead of
 * asserting. The agreement is confirmed with all three terms agreed, then a CurrentUser is put on
 * CSHubInternal before the hub opens, so the Friends screen lists that user's friends. The server
 * is stopped in finally so its ports are freed even when a step throws.
 */
package com.daldavel.module.activeuser.useragree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import com.daldavel.Await;
import com.daldavel.hub.activity.ActivityFriends;
import com.daldavel.hub.activity.ActivityGroupFriends;
import com.daldavel.hub.activity.ActivityGroupGames;
import com.daldavel.hub.activity.ActivityGroupHome;
import com.daldavel.hub.activity.TabController;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.PurchaseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: does a game's part (agreement, sign-in hand-on, hub) and prints what the screens
 * show. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class HubExample {

    @Test
    public void run() throws Exception {
        // Started first, because confirming the agreement sends to it.
        StubServer server = StubServer.start();
        try {
            Activity game = Robolectric.buildActivity(Activity.class).setup().get();
            // The hub server address has no port, so it reaches the HTTP server on port 80 of
            // 127.0.0.1.
            CSHubInternal.getInstance().getSettings().setServerUrl("http://localhost");

            // The user agreement with all three terms, each agreed to.
            UserAgreeManager.userAgreeManager = new UserAgreeManager() {
                @Override
                public void onUserAgreeResult(int resultCode) {
                    System.out.println("agreement result code: " + resultCode);
                    super.onUserAgreeResult(resultCode);
                }
            };
            // This type shows three rows with ids 0 to 2; clicking child 0 of each agrees to every
            // term.
            UserAgreeManager.getInstance().showAgreement(game, AgreementUIActivity.UITYPE_SERVICE_PRIVACY_SMS, null);
            Activity terms = Robolectric.buildActivity(AgreementUIActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
            for (int row = 0; row < 3; row++) {
                ((ViewGroup) terms.findViewById(row)).getChildAt(0).performClick();
            }
            ArrayList<View> confirm = new ArrayList<View>();
            terms.getWindow().getDecorView().findViewsWithText(confirm, TermsManager.getInstance().getConfirmText(), View.FIND_VIEWS_WITH_TEXT);
            confirm.get(0).performClick();
            // The send runs after the click, and the server keeps a document only when its SHA-1
            // header matched, so this waits for one accepted document.
            Await.until(() -> !server.agreements.isEmpty());
            System.out.println("the stand-in received: " + server.agreements.get(0));

            // The sign-in side hands on a user with friends.
            CurrentUser me = new CurrentUser("player1");
            // Ann and Bob go into the game list, Cid into the other list, and Dan into the
            // requests to this user; nobody is added for requests from this user.
            me.getFriendsManager().getFriendsOfGame().add(new User("Ann"));
            me.getFriendsManager().getFriendsOfGame().add(new User("Bob"));
            me.getFriendsManager().getFriendsOfOther().add(new User("Cid"));
            me.getFriendsManager().getFriendsOfRequestToMe().add(new User("Dan"));
            // Set before Dashboard.open, so the hub and the Friends screen read this user from the
            // singleton.
            CSHubInternal.getInstance().setCurrentUser(me);

            Dashboard.open(game);
            TabController hub = Robolectric.buildActivity(TabController.class, shadowOf(game).getNextStartedActivity()).setup().get();
            TabHost tabHost = (TabHost) hub.findViewById(Resource.R("R.id.hubTabHost"));
            // Counts the group tags present among the three; the more-games setting is not changed
            // here.
            int tabs = 0;
            for (Class<?> group : new Class<?>[] {ActivityGroupHome.class, ActivityGroupFriends.class, ActivityGroupGames.class}) {
                tabs += shadowOf(tabHost).getSpecByTag(group.getSimpleName()) != null ? 1 : 0;
            }
            // The tab is switched in code rather than by touch, and the printed index shows what
            // Dashboard stored.
            tabHost.setCurrentTab(1);
            System.out.println("hub: " + tabs + " tabs, tab index " + Dashboard.getTabIndex());

            // The Friends tab's screen, run directly (Robolectric starts no tab activities).
            ActivityFriends friends = Robolectric.buildActivity(ActivityFriends.class).setup().get();
            // The four list ids are joined to "R.id." and resolved through Resource.R.
            for (String list : new String[] {"hub_lv_friend_game", "hub_lv_friend_other", "hub_lv_friend_request_to_me", "hub_lv_friend_request_to_you"}) {
                ListView listView = (ListView) friends.findViewById(Resource.R("R.id." + list));
                List<String> names = new ArrayList<String>();
                for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                    // Each adapter item is cast to User, so any other item type throws
                    // ClassCastException.
                    names.add(((User) listView.getAdapter().getItem(i)).nickname);
                }
                System.out.println(list + ": " + names);
            }

            hub.findViewById(Resource.R("R.id.hubExitBtn")).performClick();
            // Prints whether Dashboard still counts as open and whether the hub screen is
            // finishing after the exit click.
            System.out.println("hub open after exit: " + Dashboard.isOpen() + ", hub screen finishing: " + hub.isFinishing());

            // ORDER_OK has an entry, while 9999 has none and so prints the UNDEFINED_ERR fallback
            // for both texts.
            for (int code : new int[] {PurchaseCode.ORDER_OK, 9999}) {
                System.out.println("purchase code " + code + ": " + PurchaseCode.getDescription(code) + " / " + PurchaseCode.getReason(code));
            }
        } finally {
            server.stop();
        }
    }
}
