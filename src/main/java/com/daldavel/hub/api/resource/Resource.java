package com.daldavel.hub.api.resource;

import com.daldavel.hub.internal.CSHubInternal;

/**
 * Looks resource ids up by name in the main activity's package.
 */
public final class Resource {

	/**
	 * @param name "R.type.name", for example "R.layout.hub_tab_controller"
	 */
	public static int R(String name) {
		final String[] parts = name.split("\\.");
		return R(CSHubInternal.getInstance().getMainActivity().getPackageName(), parts[1], parts[2]);
	}

	public static int R(String packageName, String type, String name) {
		return CSHubInternal.getInstance().getMainActivity().getResources().getIdentifier(name, type, packageName);
	}
}
