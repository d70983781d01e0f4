/*
 * Reacts to a tab switch by hiding the soft keyboard and animating the tab indicators and effect
 * images from the old tab to the new one. It then stores the new index in Dashboard, so the next
 * switch sees it as the previous tab.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.daldavel.hub.api.ui.Dashboard;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	private TabController tabController;

	TabChangeListener(TabController tabController) {
		this.tabController = tabController;
	}

	public final void onTabChanged(String tabId) {
		InputMethodManager manager = (InputMethodManager) tabController.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(tabController.tabHost.getApplicationWindowToken(), 0);

		final int previousTabIndex = Dashboard.getTabIndex();
		final int currentTabIndex = tabController.tabHost.getCurrentTab();

		try {
			// With the same index, as on reselecting, every tab is set over 50 ms: the current tab
			// bright, the rest dimmed. With different indices, e.g. from 0 to 2, tab 0 dims over
			// 200 ms and tab 2 brightens over 150 ms, while tab 1 is left untouched.
			if(previousTabIndex == currentTabIndex) {
				for (int count = 0; count < tabController.tabHost.getTabWidget().getChildCount(); ++count) {
					if(count == currentTabIndex) {
						tabController.fadeTabIndicator(currentTabIndex, 50, true);
						tabController.animateTabEffect(currentTabIndex, 50, true);
					}else {
						tabController.fadeTabIndicator(count, 50, false);
						tabController.animateTabEffect(count, 50, false);
					}
				}
			}else {

				tabController.fadeTabIndicator(previousTabIndex, 200, false);
				tabController.animateTabEffect(previousTabIndex, 200, false);

				tabController.fadeTabIndicator(currentTabIndex, 150, true);
				tabController.animateTabEffect(currentTabIndex, 150, true);
			}

		}catch(NullPointerException e) {
			e.printStackTrace();
		}

		// Runs even after a caught NullPointerException, so the stored index always follows the
		// tab host.
		Dashboard.setTabIndex(tabController.tabHost.getCurrentTab());
	}

}
