/*
 * ArrayAdapter that keeps its own list of users and shows each one as a single line with its
 * nickname.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daldavel.hub.api.resource.User;

import java.util.List;

/**
 * Lists users by nickname.
 */
final class FriendsListAdapter extends ArrayAdapter<User> {
	/**
	 * Becomes true on the first call to set, even with an empty list, and never returns to false.
	 */
	private boolean isInit = false;

	FriendsListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	boolean isInit() {
		return isInit;
	}

	void set(List<User> users) {
		isInit = true;
		clear();
		addAll(users);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 inflates a bare TextView, so the cast holds; setText replaces the
		// toString text the base class wrote.
		final TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).nickname);
		return view;
	}
}
