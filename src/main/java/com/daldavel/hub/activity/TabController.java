/*
 * Hosts the hub's tab bar as an activity group. onCreate builds two or three tabs (home, friends
 * and, when the settings enable more games, games), each with an indicator view and an effect
 * image, and the tab index kept in Dashboard ties these pieces together. TabChangeListener and
 * TabInitRunnable call fadeTabIndicator and animateTabEffect by tab position, so tabTags,
 * tabEffects and the tab widget children must stay in the same order. onResume restores the stored
 * tab, and onDestroy releases the views and closes Dashboard if it is still open.
 */
package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.util.Util;

import java.util.ArrayList;

public class TabController extends ActivityGroup {

    /**
     * Tab tags in tab order; onResume maps Dashboard's stored index to a tag through this list.
     */
    private ArrayList<String> tabTags = null;

    /**
     * Package visible so TabChangeListener and TabInitRunnable can read the current tab and the
     * tab widget.
     */
    TabHost tabHost;
    private Button exitButton = null;
    private ImageView tabEffect1 = null;
    private ImageView tabEffect2 = null;
    private ImageView tabEffect3 = null;

    /**
     * Manages the child activities started by the tab intents; onDestroy removes them all.
     */
    private LocalActivityManager localActivityManager;

    /**
     * Effect images by tab position: index i belongs to tab i, so the size matches the tab count.
     */
    private ArrayList<ImageView> tabEffects = new ArrayList<ImageView>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CSHubInternal.log("mj", "TabController onActivityResult");
    }

    /**
     * Left empty so the default finishing of the activity does not run, and the back key leaves
     * the hub open.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CSHubInternal.log("mj", "Local : " + newConfig.locale);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up. Without the main activity no resource can be looked up; the next try ends
        // the hub then.
        try {
            setTheme(Resource.R("R.style.HubTheme"));
        }catch(NullPointerException e){
        }
        super.onCreate(savedInstanceState);
        CSHubInternal.log("hub", "onCreate "+this.getClass().getSimpleName());
        try {
    		// The layout is looked up in the main activity's package. A null hub instance or main
    		// activity throws a NullPointerException here, which finishes the activity before any
    		// tab is built.
    		setContentView(Resource.R(CSHubInternal.getInstance().getMainActivity().getPackageName(), "layout", "hub_tab_controller"));
    	}catch(NullPointerException e){
    		finish();
    		return;
    	}
        localActivityManager = getLocalActivityManager();
        tabHost = this.findViewById(Resource.R("R.id.hubTabHost"));
        tabHost.setup(localActivityManager);

        tabEffect1 = this.findViewById(Resource.R("R.id.hub_effect_for_tab_1"));
        tabEffect2 = this.findViewById(Resource.R("R.id.hub_effect_for_tab_2"));
        tabEffect3 = this.findViewById(Resource.R("R.id.hub_effect_for_tab_3"));

        tabTags = new ArrayList<String>();
        // The lists get three entries with more games and two without; in that case the hidden
        // third effect image stays out of tabEffects.
        final boolean isMoreGamesEnabled = CSHubInternal.getInstance().getSettings().isEnableMoreGames();
        if(isMoreGamesEnabled){
            tabTags.add(ActivityGroupHome.class.getSimpleName());
            tabTags.add(ActivityGroupFriends.class.getSimpleName());
            tabTags.add(ActivityGroupGames.class.getSimpleName());

            tabEffects.add(tabEffect1);
            tabEffects.add(tabEffect2);
            tabEffects.add(tabEffect3);


        }else{
            tabTags.add(ActivityGroupHome.class.getSimpleName());
            tabTags.add(ActivityGroupFriends.class.getSimpleName());

            tabEffects.add(tabEffect1);
            tabEffects.add(tabEffect2);

            tabEffect3.setVisibility(View.GONE);
        }


        exitButton = this.findViewById(Resource.R("R.id.hubExitBtn"));

       // Each indicator receives its tab position (0, 1, 2) for its touch listener, matching the
       // order of tabTags and tabEffects.
       final Intent firstHomeIntent = new Intent().setClass(this, ActivityGroupHome.class);
       final TabHost.TabSpec mainTabSpec = tabHost.newTabSpec(ActivityGroupHome.class.getSimpleName())
                .setIndicator(new TabIndicatorView(this, Resource.R("R.drawable.hub_tab_home"), 0))
                .setContent(firstHomeIntent);
        tabHost.addTab(mainTabSpec);

        final Intent secondFriendsIntent = new Intent().setClass(this, ActivityGroupFriends.class);
        final TabHost.TabSpec friendsTabSpec = tabHost.newTabSpec(ActivityGroupFriends.class.getSimpleName())
                .setIndicator(new TabIndicatorView(this, Resource.R("R.drawable.hub_tab_friends"), 1))
                .setContent(secondFriendsIntent);
        tabHost.addTab(friendsTabSpec);

        if(isMoreGamesEnabled){
            final Intent thirdGamesIntent = new Intent().setClass(this, ActivityGroupGames.class);
            final TabHost.TabSpec gamesTabSpec = tabHost.newTabSpec(ActivityGroupGames.class.getSimpleName())
                    .setIndicator(new TabIndicatorView(this, Resource.R("R.drawable.hub_tab_games"), 2))
                    .setContent(thirdGamesIntent);
            tabHost.addTab(gamesTabSpec);
        }


        // Registered after all tabs exist. runOnUiThread called on the UI thread runs
        // TabInitRunnable at once, so the initial tab animations are started within onCreate.
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        runOnUiThread(new TabInitRunnable(this));
    }

    @Override
    protected void onDestroy() {
        CSHubInternal.log("hub", "onDestroy " + this.getClass().getSimpleName());
        super.onDestroy();
        // A hub that finished in onCreate built no tabs to release.
        if(tabHost == null) {
            return;
        }
        // Detached first, so no tab change during teardown reaches TabChangeListener, which reads
        // tabHost and writes Dashboard's tab index.
        tabHost.setOnTabChangedListener(null);

        // Every tab widget child is cast to TabIndicatorView, which holds because onCreate gives
        // each tab one. On each pass the icon reference is dropped and the decor view is recycled.
        for (int count = 0; count < tabHost.getTabWidget().getChildCount(); ++count) {
            TabIndicatorView child = (TabIndicatorView) tabHost.getTabWidget().getChildAt(count);
            child.removeAllViews();
            child.icon = null;
            Util.recursiveRecycle(getWindow().getDecorView());
        }

        tabHost.clearAllTabs();
        tabHost = null;

        tabTags.clear();
        tabTags = null;

        exitButton = null;

        tabEffects.clear();
        tabEffects = null;

        tabEffect1 = null;
        tabEffect2 = null;
        tabEffect3 = null;

        localActivityManager.removeAllActivities();
        localActivityManager = null;
        Util.recursiveRecycle(getWindow().getDecorView());
        // Dashboard is closed only if it is still open, so a hub already closed through closeHub
        // is not closed twice.
        if(Dashboard.isOpen()) {
            Dashboard.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CSHubInternal.log("mj", "TabController keyCode : " + keyCode);
        // Only the back key is acted on, and it goes to the empty onBackPressed; returning false
        // reports every key as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CSHubInternal.log("hub", "onNewIntent "+this.getClass().getSimpleName());
        // Keeps the latest intent, so getIntent returns it instead of the one that started the
        // activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CSHubInternal.log("hub", "onPause "+this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        CSHubInternal.log("hub", "onResume "+this.getClass().getSimpleName());
        // Dashboard's stored index picks the tag, so it must be below the size of tabTags; e.g.
        // index 1 selects the ActivityGroupFriends tag.
        int currentTabIndex = Dashboard.getTabIndex();

        // A null list is rebuilt with all three tags and effect images, whatever the more-games
        // setting.
        if(tabTags == null) {
            tabTags = new ArrayList<String>();
            tabTags.add(ActivityGroupHome.class.getSimpleName());
            tabTags.add(ActivityGroupFriends.class.getSimpleName());
            tabTags.add(ActivityGroupGames.class.getSimpleName());

            tabEffects.add(tabEffect1);
            tabEffects.add(tabEffect2);
            tabEffects.add(tabEffect3);

        }
        final String tag = tabTags.get(currentTabIndex);
        tabHost.setCurrentTabByTag(tag);

        // TabSwitchRunnable is posted to the decor view and runs one second after resume.
        getWindow().getDecorView().postDelayed(new TabSwitchRunnable(this), 1000);
    }

    /**
     * 탭 indicator 페이드인/아웃 애니메이션
     */
    final void fadeTabIndicator(final int index, final long duration, final boolean fadein) {
        // Indicators never go fully transparent: fading in runs alpha 0.4 to 1, fading out runs 1
        // to 0.4, and fill-after holds the end value. E.g. fadein false with 200 ms dims the tab
        // to 40% opacity over 200 ms.
        AlphaAnimation alpha = null;

        if(fadein) {
            alpha = new AlphaAnimation(0.4f, 1f);
        }else {
            alpha = new AlphaAnimation(1f, 0.4f);

        }

        alpha.setDuration(duration);
        alpha.setFillEnabled(true);
        alpha.setFillAfter(true);

        tabHost.getTabWidget().getChildAt(index).startAnimation(alpha);
    }

    /**
     * 탭 이펙트 이미지 애니메이션 (페이드 + 스케일)
     */
    final void animateTabEffect(final int index, final long duration, final boolean fadein) {
        // The true argument makes the alpha and scale animations share one interpolator.
        AnimationSet aniSet = new AnimationSet(true);

        AlphaAnimation alpha = null;

        if(fadein) {
            alpha = new AlphaAnimation(0f, 1f);
        }else {
            alpha = new AlphaAnimation(1f, 0f);
        }

        alpha.setDuration(duration);
        alpha.setFillEnabled(true);
        alpha.setFillAfter(true);

        ScaleAnimation scale = null;
        if(fadein) {
            // The scale pivots at half the width and the full height of the image, so the image
            // grows from, or shrinks toward, its bottom centre between 70% and 100% size.
            scale = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 1);
        }else {
            scale = new ScaleAnimation(1f, 0.7f, 1f, 0.7f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 1);
        }

        scale.setDuration(duration);

        // Fill-after on the set keeps the end state of both animations; e.g. a fade-out leaves the
        // image at alpha 0 and 70% size.
        aniSet.setFillAfter(true);
        aniSet.addAnimation(alpha);
        aniSet.addAnimation(scale);

        // index must be below tabEffects.size(); with two tabs, only 0 and 1 are valid.
        tabEffects.get(index).startAnimation(aniSet);
    }

    /**
     * Takes the clicked view, ignores it, and closes the hub.
     */
    public void clickBtnHubClose(View view) {
        closeHub();
    }

    public void closeHub() {
        // Sets the requested orientation to follow the activity beneath before Dashboard closes
        // the hub.
        exitButton.setEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        Dashboard.close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CSHubInternal.log("hub", "onStart "+this.getClass().getSimpleName());
        try{
        	// The hub finishes itself once HubConstant.mainActivity is finishing; if mainActivity
        	// is null, the NullPointerException is ignored and the hub stays open.
        	if(HubConstant.mainActivity.isFinishing()){
        		finish();
        	}
        }catch(NullPointerException e){
        	
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
   	 * 탭 아이콘
   	 */
    final class TabIndicatorView extends RelativeLayout {
        ImageView icon;

        public TabIndicatorView(Context context, int icon, int index) {
            super(context);
            this.icon = new ImageView(context);
            this.icon.setFocusable(false);
            this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.icon.setImageDrawable(getResources().getDrawable(icon));

            // Both values are converted from dp to pixels and truncated; at density 2.0 the top
            // padding is 14 px and the icon height 52 px.
            int imageTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
            int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
            this.icon.setPadding(0, imageTopMargin, 0, 0);
            // The icon spans the indicator's width.
            addView(this.icon, LayoutParams.MATCH_PARENT, tabHeight);

            LayoutParams layoutParams = (LayoutParams) this.icon.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            this.icon.setLayoutParams(layoutParams);

            // The touch listener gets the tab position passed in by onCreate.
            setOnTouchListener(new TabIndicatorTouchListener(this, index));
        }
    }
}
