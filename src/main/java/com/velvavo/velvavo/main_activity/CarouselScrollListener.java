package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/**
 * Follows the map shown in the carousel. When it changes, shows that map's best score and saves
 * the map as game_map.
 */
public final class CarouselScrollListener implements CarouselOnScrollListener {
    final HomeFragment homeFragment;
    final ImageCarousel carousel;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState, int position, final CarouselItem item) {
        HomeFragment.setCarouselIndex(this.homeFragment, this.carousel.getCurrentPosition());  // position of the map currently shown in the carousel
        // A single swipe brings several state changes; this check limits the work to a real change
        // of map.
        if(HomeFragment.getCarouselIndex(this.homeFragment) != HomeFragment.getLastCarouselIndex(this.homeFragment)) {
            // new map in carousel has been selected, display the best score for this map
            HomeFragment.setLastCarouselIndex(this.homeFragment, HomeFragment.getCarouselIndex(this.homeFragment));
            HomeFragment.setMapName(this.homeFragment, item.getCaption());
            // Best scores are stored per map as the prefix plus item.getCaption(), e.g. "Paris" reads
            // "bestScoreKeyParis". The score is 0 when never stored.
            int score = HomeFragment.getSettings(this.homeFragment).getInt("bestScoreKey".concat(item.getCaption()), 0);

            // The text changes only when the score view exists and is visible.
            if (HomeFragment.getTvScore(this.homeFragment) != null && HomeFragment.getTvScore(this.homeFragment).getVisibility() == View.VISIBLE) {
                HomeFragment.getTvScore(this.homeFragment).setText(Integer.toString(score));
            }

            // Store selected map in settings
            SharedPreferences.Editor settingsEditor = HomeFragment.getSettings(this.homeFragment).edit();
            // The next game reads its map from game_map.
            settingsEditor.putString("game_map", item.getCaption());
            settingsEditor.apply();

        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy, int position, @Nullable CarouselItem item) {
    }

    public CarouselScrollListener(HomeFragment homeFragment, ImageCarousel carousel) {
        this.homeFragment = homeFragment;
        this.carousel = carousel;
    }
}
