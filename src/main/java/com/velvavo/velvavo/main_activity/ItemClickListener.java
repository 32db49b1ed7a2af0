/*
 * Bottom-navigation click listener that holds the main activity; onClickItem has an empty body, so
 * clicks do nothing here.
 */
package com.velvavo.velvavo.main_activity;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;

public final class ItemClickListener implements MeowBottomNavigation.ClickListener {
    final MainActivity mainActivity;

    public ItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClickItem(MeowBottomNavigation.Model menuItemData) {
    }
}
