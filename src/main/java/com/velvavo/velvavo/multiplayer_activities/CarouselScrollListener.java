package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Writes the selected map to the room document when the carousel settles on a different item.
 */
public final class CarouselScrollListener implements zp.b {
    final MultiplayerFinishActivity this$0;

    public CarouselScrollListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.this$0 = multiplayerFinishActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i, int j, aq.b carouselItem) {
        MultiplayerFinishActivity.setCurInd(this.this$0, MultiplayerFinishActivity.getCarousel(this.this$0).getCurrentPosition());
        // lastInd stops repeat writes when the scroll state changes without a new item being
        // selected.
        if (MultiplayerFinishActivity.getCurInd(this.this$0) != MultiplayerFinishActivity.getLastInd(this.this$0)) {
            MultiplayerFinishActivity.setLastInd(this.this$0, MultiplayerFinishActivity.getCurInd(this.this$0));
            MultiplayerFinishActivity.getDocRef(this.this$0).f(carouselItem.b, "gameMap");
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int j, int k, @Nullable aq.b carouselItem) {
    }
}
