/*
 * Receives the result of making an owned cosmetic current. Either way the progress dialog shown by
 * CosmeticActionClickListener is closed. On success setCosmetic redraws the clicked cosmetic, and
 * its label then follows the stored current_cosmetic value.
 */
package com.velvavo.velvavo.in_app_purchases;

import com.velvavo.velvavo.utils.CosmeticSelectCallback;

public final class CosmeticSetCallback implements CosmeticSelectCallback {
    final CosmeticActionClickListener parent;
    final String clickedCosmetic;
    public CosmeticSetCallback(CosmeticActionClickListener parent, String clickedCosmetic) {
        this.parent = parent;
        this.clickedCosmetic = clickedCosmetic;
    }

    @Override
    public void fail() {
        parent.activity.safeDismissProgress();
    }

    @Override
    public void ok(String cosmeticSwatch) {
        parent.activity.safeDismissProgress();
        parent.activity.setCosmetic(clickedCosmetic);
    }
}
