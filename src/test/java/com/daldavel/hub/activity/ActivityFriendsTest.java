/*
 * Robolectric tests of the friends screen. One test signs in a user with two game friends, one
 * other friend and one request each way, and checks the first page and all four lists. It then
 * adds a request and checks that switching to the second page shows it. The other test checks that
 * with no user the radio group changes no page.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.FriendsManager;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityFriendsTest {

    @Before
    public void startGame() {
        // Resource.R resolves every name against this activity's package, so it must exist before
        // any hub screen is built.
        HubConstant.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The current user lives in a static singleton, so each test starts signed out.
        CSHubInternal.getInstance().setCurrentUser(null);
    }

    private static List<String> shown(ActivityFriends friends, String listName) {
        ListView list = (ListView) friends.findViewById(Resource.R(listName));
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Takes each row's text from the adapter's own getView, which writes the nickname, in
            // list order.
            names.add(((android.widget.TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsFriendsThenRequestsWithTheLatestRequest() {
        CurrentUser me = new CurrentUser("me");
        FriendsManager friendsManager = me.getFriendsManager();
        friendsManager.getFriendsOfGame().addAll(Arrays.asList(new User("Ann"), new User("Bob")));
        friendsManager.getFriendsOfOther().add(new User("Cid"));
        friendsManager.getFriendsOfRequestToMe().add(new User("Dan"));
        friendsManager.getFriendsOfRequestToYou().add(new User("Eve"));
        // Set before the screen is built, because onCreate checks for a user only once.
        CSHubInternal.getInstance().setCurrentUser(me);

        ActivityFriends friends = Robolectric.buildActivity(ActivityFriends.class).setup().get();
        assertEquals(View.GONE, friends.loadingView.getVisibility());
        assertEquals(View.VISIBLE, friends.tabRadioGroup.getVisibility());
        assertEquals(View.VISIBLE, friends.contentLayout.getVisibility());
        assertEquals(1, friends.pageFlipper.getDisplayedChild());
        assertEquals(Arrays.asList("Ann", "Bob"), shown(friends, "R.id.hub_lv_friend_game"));
        assertEquals(Arrays.asList("Cid"), shown(friends, "R.id.hub_lv_friend_other"));
        assertEquals(Arrays.asList("Dan"), shown(friends, "R.id.hub_lv_friend_request_to_me"));
        assertEquals(Arrays.asList("Eve"), shown(friends, "R.id.hub_lv_friend_request_to_you"));

        // Fay goes into the manager only; the adapter still holds its own copy, so she appears
        // only when checking the second radio reloads the requests, and Dan appears once because
        // set clears first.
        friendsManager.getFriendsOfRequestToMe().add(new User("Fay"));
        friends.tabRadioGroup.check(Resource.R("R.id.hub_friend_2"));
        assertEquals(2, friends.pageFlipper.getDisplayedChild());
        assertEquals(Arrays.asList("Dan", "Fay"), shown(friends, "R.id.hub_lv_friend_request_to_me"));

        friends.tabRadioGroup.check(Resource.R("R.id.hub_friend_1"));
        assertEquals(1, friends.pageFlipper.getDisplayedChild());
    }

    @Test
    public void withNoUserCheckingARadioChangesNoPage() {
        ActivityFriends friends = Robolectric.buildActivity(ActivityFriends.class).setup().get();
        friends.tabRadioGroup.check(Resource.R("R.id.hub_friend_2"));
        // No refresh ran, so the flipper stays on child 0 and the loading view stays visible.
        assertEquals(0, friends.pageFlipper.getDisplayedChild());
        assertEquals(View.VISIBLE, friends.loadingView.getVisibility());
    }
}
