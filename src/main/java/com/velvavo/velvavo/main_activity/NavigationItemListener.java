/*
 * Reacts when the bottom navigation shows an item: ids 1 to 4 each create a new leaderboards,
 * home, friends or settings fragment, store it as MainActivity's current fragment through its
 * static accessors, and load it.
 */
package com.velvavo.velvavo.main_activity;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;

public final class NavigationItemListener implements MeowBottomNavigation.ShowListener {
    final MainActivity mainActivity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onShowItem(MeowBottomNavigation.Model item) {
        int id = item.getId();
        if (id == 1) {
            MainActivity.setCurrentFragment(mainActivity, new LeaderboardsFragment());
        } else if (id == 2) {
            MainActivity.setCurrentFragment(mainActivity, new HomeFragment());
        } else if (id == 3) {
            MainActivity.setCurrentFragment(mainActivity, new FriendsFragment());
        } else if (id == 4) {
            MainActivity.setCurrentFragment(mainActivity, new SettingsFragment());
        }
        // An unknown id leaves the current fragment unchanged and loads it again.
        MainActivity.showFragment(mainActivity, MainActivity.getCurrentFragment(mainActivity));
    }
}
