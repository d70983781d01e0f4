/*
 * Sets the starting look of the tab bar from the index stored in Dashboard. When both indices
 * match, the stored tab's indicator and effect image fade in and every other tab's fade out. When
 * they differ, the previous tab dims and the current one lights up.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.ui.Dashboard;

final class TabInitRunnable implements Runnable {
	private TabController tabController;

	TabInitRunnable(TabController tabController) {
		this.tabController = tabController;
	}

	public final void run() {
		final int currentTabIndex = Dashboard.getTabIndex();
		final int previousTabIndex = Dashboard.getTabIndex();

		// A NullPointerException, for example from a null tabHost, is printed and ends the
		// animations.
		try {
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
	}
}
