/*
 * Binds Firestore UserProfile documents to leaderboard rows: rank, name, tag, the best score on
 * the map chosen in preferences, and a picture loaded by the view holder. The context is captured
 * when a row is inflated, then read during binding and by the view holder through the static
 * getters.
 */
package com.velvavo.velvavo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.pvp.UserProfile;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;

public class LeaderboardAdapter extends FirestoreRecyclerAdapter<UserProfile, LeaderboardViewHolder> {

    // Firebase Storage
    private final StorageReference mStorageRef;
    /**
     * Null until the first onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * onBindViewHolder sees it set.
     */
    private Context context;

    public LeaderboardAdapter(@NonNull FirestoreRecyclerOptions<UserProfile> options) {
        super(options);
        mStorageRef = FirebaseStorage.getInstance().getReference();
    }

    @Override
    public void onBindViewHolder(@NonNull  LeaderboardViewHolder holder, int position, @NonNull final UserProfile model) {

        // Get Shared Preferences for game_map value
        SharedPreferences settings = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Falls back to the "World" map when the preference has never been saved.
        String game_map = settings.getString("game_map", "World");

        holder.loadPictureByUser(model);



        // Set username, tag, place and score
        holder.username.setText(model.getUsername());
        holder.tag.setText(model.getTag());
        // Positions are zero-based, so the first row, at position 0, shows place 1.
        holder.place.setText(String.valueOf(position+1));
        // A profile with no score for the selected map shows the text "null", because
        // String.valueOf receives a null object.
        holder.score.setText(String.valueOf(model.getBestScores().get(game_map)));


    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.place_card_user, viewGroup,
                false);

        return new LeaderboardViewHolder(this, view);
    }

    @Override
    public UserProfile getItem(int position) {
        return super.getItem(position);
    }

    public static Context getContext(LeaderboardAdapter adapter) {
        return adapter.context;
    }

    public static StorageReference getStorageRef(LeaderboardAdapter adapter) {
        return adapter.mStorageRef;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
