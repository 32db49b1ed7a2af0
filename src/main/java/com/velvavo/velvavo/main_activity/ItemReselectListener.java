/*
 * Bottom-navigation reselect listener that holds the main activity; onReselectItem has an empty
 * body, so reselecting an item triggers nothing here.
 */
package com.velvavo.velvavo.main_activity;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;

public final class ItemReselectListener implements MeowBottomNavigation.ReselectListener {
    final MainActivity mainActivity;

    public ItemReselectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReselectItem(MeowBottomNavigation.Model menuItemData) {
    }
}
