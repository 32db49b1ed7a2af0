/*
 * Holds one leaderboard row's views and fills in a user's profile picture, fetched from Firebase
 * Storage under the adapter's root reference, along with the equipped cosmetic. The cosmetic is
 * drawn with the adapter's context, which onCreateViewHolder sets before any holder exists, so it
 * is not null here.
 */
package com.velvavo.velvavo.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pvp.UserProfile;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    View view;
    final LeaderboardAdapter adapter;

    TextView username;
    TextView tag;
    CircleImageView civ;
    LottieAnimationView anim;
    ImageView frame;
    TextView score;
    TextView place;

    /**
     * Views are looked up once here, so binding does no searching.
     */
    public LeaderboardViewHolder(LeaderboardAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.view = itemView;

        username = itemView.findViewById(R.id.tvUsername);
        tag = itemView.findViewById(R.id.tvTag);
        civ = itemView.findViewById(R.id.civProfilePic);
        anim = itemView.findViewById(R.id.ltProPic);
        frame = itemView.findViewById(R.id.imgProPic);
        score = itemView.findViewById(R.id.tvScore);
        place = itemView.findViewById(R.id.tvPlace);
    }

    /**
     * Loads the user's profile picture and the currently equipped cosmetic.
     *
     * @param profile the user whose picture is shown
     */
    public void loadPictureByUser(final UserProfile profile) {
        String ref = "";
        // A stored picture reference names the file directly. Otherwise the tag without its first
        // character is used, so tag "#abc" gives "profile_pictures/abc.jpg". An empty tag makes
        // substring throw.
        if (profile.getProfilePicReference() != null) {
            ref = "profile_pictures/" + profile.getProfilePicReference() + ".jpg";
        } else {
            ref = "profile_pictures/" + profile.getTag().substring(1) + ".jpg";
        }

        StorageReference pPicRef = LeaderboardAdapter.getStorageRef(adapter).child(ref);

        // Load Profile Picture
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.account_circle_default);
        // If the download fails, for example when no file exists at that path, the default account
        // picture is shown instead.
        Glide.with(view).load(pPicRef).apply(requestOptions).into(civ);

        // Load current equipped Cosmetic
        PlaceUtils.setCosmetic(LeaderboardAdapter.getContext(this.adapter), civ, anim, frame, profile.getCosmetic());
    }
}
