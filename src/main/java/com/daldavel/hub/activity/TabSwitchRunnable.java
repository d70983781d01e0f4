package com.daldavel.hub.activity;

import com.daldavel.hub.api.ui.Dashboard;

/**
 * Selects the tab stored in Dashboard.
 */
final class TabSwitchRunnable implements Runnable {
	private TabController tabController;

	TabSwitchRunnable(TabController tabController) {
		this.tabController = tabController;
	}

	public final void run() {
		// The hub may have been destroyed during the delay.
		if(tabController.tabHost != null) {
			tabController.tabHost.setCurrentTab(Dashboard.getTabIndex());
		}
	}
}
