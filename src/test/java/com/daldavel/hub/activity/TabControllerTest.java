/*
 * Robolectric tests of the hub screen, opened the way a game opens it. Dashboard.open is called on
 * a plain host activity, and the intent it starts is replayed into a built TabController. The
 * tests check how many tabs appear, which tab is stored and reselected, the exit button, and the
 * two cases where the hub finishes itself. Each test resets the static tab index and the
 * more-games setting first, because both outlive a single test.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.internal.CSHubInternal;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabControllerTest {
    /**
     * Host activity; its shadow queues the intent that Dashboard.open starts for the hub.
     */
    private Activity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Dashboard keeps the tab index statically, so a touch in one test would otherwise choose
        // the start tab of the next.
        Dashboard.setTabIndex(0);
        // The setting lives on the CSHubInternal singleton; off is the baseline in which only the
        // Home and Friends tabs are added.
        CSHubInternal.getInstance().getSettings().setEnableMoreGames(false);
    }

    /**
     * Each call takes one queued intent and runs create, start and resume on it, so a second call
     * in a test opens a fresh hub that reads the current static state.
     */
    private ActivityController<TabController> openHub() {
        Dashboard.open(game);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(TabController.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TabController.class, started).setup();
    }

    private static TabHost.TabSpec spec(TabController hub, Class<?> group) {
        // Tabs are tagged with the simple name of their group class; the lookup gives null when no
        // tab with that tag was added.
        return shadowOf(hub.tabHost).getSpecByTag(group.getSimpleName());
    }

    @Test
    public void opensTwoTabsOrThreeWithMoreGames() {
        TabController hub = openHub().get();
        assertTrue(Dashboard.isOpen());
        assertNotNull(spec(hub, ActivityGroupHome.class));
        assertNotNull(spec(hub, ActivityGroupFriends.class));
        assertNull(spec(hub, ActivityGroupGames.class));
        assertEquals(View.GONE, hub.findViewById(Resource.R("R.id.hub_effect_for_tab_3")).getVisibility());

        // The setting is read when the hub is built, so it only changes the second openHub.
        CSHubInternal.getInstance().getSettings().setEnableMoreGames(true);
        hub = openHub().get();
        assertNotNull(spec(hub, ActivityGroupGames.class));
        assertEquals(View.VISIBLE, hub.findViewById(Resource.R("R.id.hub_effect_for_tab_3")).getVisibility());
    }

    @Test
    public void touchedTabIsStoredAndSelectedOnTheNextOpen() {
        TabController hub = openHub().get();
        View friendsIndicator = shadowOf(spec(hub, ActivityGroupFriends.class)).getIndicatorAsView();
        // An ACTION_UP on the Friends indicator both selects tab 1 and stores 1 in Dashboard.
        friendsIndicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1, hub.tabHost.getCurrentTab());
        assertEquals(1, Dashboard.getTabIndex());

        // The second hub starts on the stored index 1, not on 0.
        hub = openHub().get();
        assertEquals(1, hub.tabHost.getCurrentTab());
        // Running the main looper for a second checks that no posted task moves the selection
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, hub.tabHost.getCurrentTab());
    }

    @Test
    public void exitButtonClosesTheHub() {
        ActivityController<TabController> controller = openHub();
        TabController hub = controller.get();
        hub.findViewById(Resource.R("R.id.hubExitBtn")).performClick();
        // The hub counts as closed straight after the click, before its lifecycle runs on.
        assertFalse(Dashboard.isOpen());
        assertTrue(hub.isFinishing());
        // Pausing, stopping and destroying the finished hub must not mark it open again.
        controller.pause().stop().destroy();
        assertFalse(Dashboard.isOpen());
    }

    @Test
    public void hubWithoutTheGameFinishesAtCreate() {
        // With mainActivity cleared and no intent given, create alone is enough for the hub to
        // finish itself.
        HubConstant.mainActivity = null;
        ActivityController<TabController> controller = Robolectric.buildActivity(TabController.class).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void hubEndsWithAFinishingGame() {
        // The host is finishing before the hub opens, and the hub follows it.
        game.finish();
        assertTrue(openHub().get().isFinishing());
    }
}
