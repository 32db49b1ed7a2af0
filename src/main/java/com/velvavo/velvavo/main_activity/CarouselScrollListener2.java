/*
 * Keeps the leaderboard's selected game map in step with the image carousel. On each scroll-state
 * change it reads the carousel's current position. Only when that differs from the last handled
 * index does it take the item's caption as the map, save it under game_map and rebuild the
 * leaderboard adapter. The current and last indexes live in the fragment and are reached through
 * its static accessors.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class CarouselScrollListener2 implements CarouselOnScrollListener {
    final LeaderboardsFragment fragment;
    final ImageCarousel carousel;

    public CarouselScrollListener2(LeaderboardsFragment fragment,
                                   ImageCarousel carousel) {
        this.fragment = fragment;
        this.carousel = carousel;
    }

    /**
     * Scroll steps are ignored; a position change is acted on only when the scroll state changes.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy,
                           int position, @Nullable CarouselItem item) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState,
                                     int carouselPosition, CarouselItem item) {
        LeaderboardsFragment.setCurInd(fragment, carousel.getCurrentPosition());
        // Comparing with the last handled index makes later state changes on the same page do
        // nothing. For example, dragging and then settling on page 2 reloads once, not twice.
        if (LeaderboardsFragment.getCurInd(fragment) != LeaderboardsFragment.getLastInd(fragment)) {
            LeaderboardsFragment.setGameMap(fragment, item.getCaption());
            LeaderboardsFragment.setLastInd(fragment, LeaderboardsFragment.getCurInd(fragment));
            SharedPreferences.Editor editor = LeaderboardsFragment.getSettings(fragment).edit();
            editor.putString("game_map", item.getCaption());
            editor.apply();
            // The adapter is swapped only once the recycler view exists. Listening stops before
            // refreshAdapter. getAdapter is then read again, so startListening goes to whichever
            // adapter the fragment holds after the refresh.
            if (LeaderboardsFragment.getRecyclerView(fragment) != null) {
                LeaderboardsFragment.getAdapter(fragment).stopListening();
                LeaderboardsFragment.refreshAdapter(fragment);
                LeaderboardsFragment.getAdapter(fragment).startListening();
            }
        }
    }
}
