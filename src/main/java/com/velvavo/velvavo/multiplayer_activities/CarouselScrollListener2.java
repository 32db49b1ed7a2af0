package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sends the carousel selection to the room when the user settles on a different item.
 */
public final class CarouselScrollListener2 implements zp.b {
    final MultiplayerRoomActivity activity;

    public CarouselScrollListener2(final MultiplayerRoomActivity moreMultiplayersActivity) {
        this.activity = moreMultiplayersActivity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState, final int position, final aq.b carouselItem) {
        MultiplayerRoomActivity.setSelectedPosition(this.activity, MultiplayerRoomActivity.getCarousel(this.activity).getCurrentPosition());
        // Only a change from the last stored position triggers f(), so repeated state changes on
        // the same item do nothing. The value sent comes from carouselItem, not from the current
        // position.
        if (MultiplayerRoomActivity.getSelectedPosition(this.activity) != MultiplayerRoomActivity.getPreviousPosition(this.activity)) {
            MultiplayerRoomActivity.setPreviousPosition(this.activity, MultiplayerRoomActivity.getSelectedPosition(this.activity));
            MultiplayerRoomActivity.getRoomReference(this.activity).f(carouselItem.b, "gameMap");
        }
    }

    /**
     * Movement during a scroll is ignored. Only state changes count.
     */
    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy, final int position, @Nullable final aq.b carouselItem) {
    }
}
