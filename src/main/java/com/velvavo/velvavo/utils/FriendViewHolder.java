/*
 * Holds the views of one friend row and fills in its avatar. The constructor looks up each child
 * view once, and loadPictureByUser later uses them. It builds a Storage path from the user's
 * picture reference or, failing that, the tag. Glide loads that path into the circular image and
 * shows a world icon on error. The user's cosmetic is then applied through PlaceUtils. The adapter
 * supplies the storage root and the context.
 */
package com.velvavo.velvavo.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.pvp.UserProfile;

public final class FriendViewHolder extends RecyclerView.ViewHolder
{
    final FriendListAdapter adapter;
    View view;
    TextView friendUsername;
    TextView friendTag;
    CircleImageView civ;
    LottieAnimationView anim;
    ImageView frame;
    MaterialButton btnPlay;
    MaterialCardView cvItem;

    /**
     * All child lookups happen once here, so binding a row does no further findViewById calls.
     */
    public FriendViewHolder(final FriendListAdapter adapter,@NonNull View itemView) {
        super(itemView);
        this.adapter=adapter;
        this.view=itemView;
        friendUsername = itemView.findViewById(R.id.friendUsername);
        friendTag = itemView.findViewById(R.id.friendTag);
        civ = itemView.findViewById(R.id.civ_ProfilePicture);
        anim = itemView.findViewById(R.id.av);
        frame = itemView.findViewById(R.id.frame);
        btnPlay = itemView.findViewById(R.id.btnPlay);
        cvItem = itemView.findViewById(R.id.cvItem);
    }

    public void loadPictureByUser(UserProfile user)
    {
        String profileReferencePath = "profile_pictures/";

        if (user.getProfilePicReference() != null) {
            profileReferencePath += user.getProfilePicReference();
        } else {
            // With no picture reference the tag minus its first character names the file, so tag
            // "x1234" gives "profile_pictures/1234.jpg". The tag must be at least one character
            // long.
            profileReferencePath += user.getTag().substring(1);
        }
        profileReferencePath += ".jpg";

        StorageReference storageReference = FriendListAdapter.getStorageRef(this.adapter).child(profileReferencePath);

        RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_world);

        Glide.with(this.view)
                .load(storageReference)
                .apply(requestOptions)
                .into(this.civ);


        String cosmetic = user.getCosmetic();
        // Cosmetics are applied only when the user has one, since the PlaceUtils setters switch on
        // the string.
        if(cosmetic!=null)
        {


            PlaceUtils.setCosmetic(FriendListAdapter.getContext(this.adapter), this.civ, this.anim, this.frame, cosmetic);

        }

    }

}
