package com.velvavo.velvavo.main_activity;

public final class ItemReselectListener implements q2.e {
    final MainActivity mainActivity;

    public ItemReselectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Reselecting an item has no effect because this body is empty.
     */
    @Override
    public void onReselectItem(q2.d menuItemData) {
    }
}
