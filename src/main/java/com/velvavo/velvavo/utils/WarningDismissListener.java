/*
 * Click handler that acts only while the adapter's warning dialog is showing: it sets play to
 * false and dismisses the dialog. Clicks while the dialog is hidden change nothing.
 */
package com.velvavo.velvavo.utils;

import android.view.View;

public final class WarningDismissListener implements View.OnClickListener
{
    final FriendListAdapter adapter;
    public WarningDismissListener(final FriendListAdapter adapter)
    {
        super();
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        if(adapter.warningDialog.isShowing())
        {
            FriendListAdapter.setPlay(adapter, false);
            adapter.warningDialog.dismiss();
        }
    }
}
