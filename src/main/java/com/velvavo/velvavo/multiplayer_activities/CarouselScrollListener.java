/*
 * Pushes the lobby's map choice to the shared room document when the carousel settles on a new
 * item. Each scroll state change copies the carousel's current position into the activity's
 * current index. Only when that index differs from the last recorded one does it store it as the
 * last index and write the item's caption to the room document's gameMap field.
 */
package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class CarouselScrollListener implements CarouselOnScrollListener {
    final MultiplayerFinishActivity activity;

    public CarouselScrollListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.activity = multiplayerFinishActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState, int position, CarouselItem carouselItem) {
        // Comparing against the last index means repeated state changes on the same item, such as
        // a drag that ends where it began, write nothing.
        MultiplayerFinishActivity.setCurInd(this.activity, MultiplayerFinishActivity.getCarousel(this.activity).getCurrentPosition());
        if (MultiplayerFinishActivity.getCurInd(this.activity) != MultiplayerFinishActivity.getLastInd(this.activity)) {
            MultiplayerFinishActivity.setLastInd(this.activity, MultiplayerFinishActivity.getCurInd(this.activity));
            MultiplayerFinishActivity.getDocRef(this.activity).update("gameMap", carouselItem.getCaption());
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy, int position, @Nullable CarouselItem carouselItem) {
    }
}
