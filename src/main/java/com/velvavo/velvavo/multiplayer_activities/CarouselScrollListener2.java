package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Sends the carousel selection to the room when the user settles on a different item.
 */
public final class CarouselScrollListener2 implements CarouselOnScrollListener {
    final MultiplayerRoomActivity activity;

    public CarouselScrollListener2(final MultiplayerRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState, final int position, final CarouselItem carouselItem) {
        MultiplayerRoomActivity.setCurInd(this.activity, MultiplayerRoomActivity.getCarousel(this.activity).getCurrentPosition());
        // Only a change from the last stored position writes gameMap, so repeated state changes on
        // the same item do nothing. The value sent comes from carouselItem, not from the current
        // position.
        if (MultiplayerRoomActivity.getCurInd(this.activity) != MultiplayerRoomActivity.getLastInd(this.activity)) {
            MultiplayerRoomActivity.setLastInd(this.activity, MultiplayerRoomActivity.getCurInd(this.activity));
            MultiplayerRoomActivity.getDocRef(this.activity).update("gameMap", carouselItem.getCaption());
        }
    }

    /**
     * Movement during a scroll is ignored. Only state changes count.
     */
    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy, final int position, @Nullable final CarouselItem carouselItem) {
    }
}
