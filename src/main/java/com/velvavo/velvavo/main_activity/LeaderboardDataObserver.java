/*
 * Adapter data observer whose onChanged only calls the RecyclerView base behaviour and adds no
 * leaderboard-specific handling.
 */
package com.velvavo.velvavo.main_activity;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaderboardDataObserver extends RecyclerView.AdapterDataObserver {
    final LeaderboardsFragment fragment;

    public LeaderboardDataObserver(LeaderboardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
    }
}
