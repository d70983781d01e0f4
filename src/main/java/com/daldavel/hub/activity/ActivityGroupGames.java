package com.daldavel.hub.activity;

import android.app.ActivityGroup;

/**
 * The Games tab, shown when more games is on. No games screen is part of this code.
 */
public class ActivityGroupGames extends ActivityGroup {
}
