/*
 * Switches the TabController's tab host to a fixed index when a touch on the indicator is lifted.
 */
package com.daldavel.hub.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Selects the indicator's tab when it is touched.
 */
final class TabIndicatorTouchListener implements View.OnTouchListener {
	private TabController.TabIndicatorView indicator;
	private int index;

	TabIndicatorTouchListener(TabController.TabIndicatorView indicator, int index) {
		this.indicator = indicator;
		this.index = index;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// Every event is consumed by returning true, but only ACTION_UP switches tabs; the
		// indicator's context must be the TabController.
		if(event.getAction() == MotionEvent.ACTION_UP) {
			((TabController) indicator.getContext()).tabHost.setCurrentTab(index);
		}
		return true;
	}
}
