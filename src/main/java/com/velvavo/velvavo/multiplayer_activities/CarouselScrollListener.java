package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Writes the selected map to the room document when the carousel settles on a different item.
 */
public final class CarouselScrollListener implements CarouselOnScrollListener {
    final MultiplayerFinishActivity this$0;

    public CarouselScrollListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.this$0 = multiplayerFinishActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i, int j, CarouselItem carouselItem) {
        MultiplayerFinishActivity.setCurInd(this.this$0, MultiplayerFinishActivity.getCarousel(this.this$0).getCurrentPosition());
        // lastInd stops repeat writes when the scroll state changes without a new item being
        // selected.
        if (MultiplayerFinishActivity.getCurInd(this.this$0) != MultiplayerFinishActivity.getLastInd(this.this$0)) {
            MultiplayerFinishActivity.setLastInd(this.this$0, MultiplayerFinishActivity.getCurInd(this.this$0));
            MultiplayerFinishActivity.getDocRef(this.this$0).update("gameMap", carouselItem.getCaption());
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int j, int k, @Nullable CarouselItem carouselItem) {
    }
}
