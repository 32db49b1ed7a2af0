package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Switches the leaderboard map when the carousel settles on a different item. Events during
 * scrolling are ignored.
 */
public final class CarouselScrollListener2 implements zp.b {
    final LeaderboardsFragment fragment;
    final ImageCarousel carousel;

    public CarouselScrollListener2(LeaderboardsFragment fragment,
                                   ImageCarousel carousel) {
        this.fragment = fragment;
        this.carousel = carousel;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy,
                           int position, @Nullable aq.b item) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState,
                                     int carouselPosition, aq.b item) {
        fragment.curInd = carousel.getCurrentPosition();
        // Repeated state changes at the same position neither rewrite the preference nor rebuild
        // the adapter.
        if (fragment.curInd != fragment.lastInd) {
            fragment.gameMap = item.b;
            fragment.lastInd = fragment.curInd;
            SharedPreferences.Editor editor = fragment.settings.edit();
            editor.putString("game_map", item.b);
            editor.apply();
            // Before the leaderboard list exists, the chosen map is only stored.
            if (fragment.rvLeaderboard != null) {
                // Listening stops before the adapter is rebuilt and starts again afterwards.
                fragment.adapter.stopListening();
                LeaderboardsFragment.refreshAdapter(fragment);
                fragment.adapter.startListening();
            }
        }
    }
}
