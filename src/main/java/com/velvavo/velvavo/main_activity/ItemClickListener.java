package com.velvavo.velvavo.main_activity;

public final class ItemClickListener implements q2.b {
    final MainActivity mainActivity;

    public ItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Clicking an item has no effect because this body is empty.
     */
    @Override
    public void onClickItem(q2.d menuItemData) {
    }
}
