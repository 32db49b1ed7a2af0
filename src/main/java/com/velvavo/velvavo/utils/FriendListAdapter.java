/*
 * A RecyclerView adapter that shows UserProfile rows in R.layout.search_item, in a mode fixed at
 * construction: a friend list with a play button, or an invitation list styled as "Join now!"
 * rows. Per-row click listeners receive this adapter plus the row's tag, username, picture
 * reference and cosmetic, and they reach its state through the static accessors. A warning dialog
 * is built at construction when an activity is given, with its accept and dismiss buttons bound to
 * this adapter. The context and the "myPrefsKey" preferences are captured only in
 * onCreateViewHolder, so they stay null until the first view holder is created.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pvp.UserProfile;

public final class FriendListAdapter extends RecyclerView.Adapter<FriendViewHolder> {
    /**
     * The caller's list is kept, not copied, so later changes to it show up here once the adapter
     * is notified.
     */
    private final List<UserProfile> mData;
    private final StorageReference storageRef;
    /**
     * Nothing in this class reads or writes this flag except isPlay and setPlay.
     */
    private boolean isPlay = false;
    private final boolean isInvitation;
    private Context context;
    private Activity activity;
    // Whether the invitation row of each tag is a room of one's own.
    private final Map<String, Boolean> isOwnerRoom = new HashMap<>();
    private SharedPreferences settings;
    /**
     * Stays null when the adapter is built without an activity.
     */
    Dialog warningDialog;

    public FriendListAdapter(List<UserProfile> userProfiles, boolean isInvitation, Activity activity) {
        this.mData = userProfiles;
        this.isInvitation = isInvitation;
        storageRef = FirebaseStorage.getInstance().getReference();
        this.activity = activity;
        initFriendlyMatchDialog();
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten by each new view holder; all of them share the parent's context.
        context = parent.getContext();
        settings = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        View view = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        return new FriendViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder viewHolder, int position) {
        String username = mData.get(position).getUsername();
        String tag = mData.get(position).getTag();
        String profilePicReference = mData.get(position).getProfilePicReference();
        String cosmetic = mData.get(position).getCosmetic();

        viewHolder.loadPictureByUser(mData.get(position));

        // isInvitation never changes, so every row takes the same branch and a recycled view never
        // carries the other mode's styling.
        if (!isInvitation) {
            viewHolder.friendUsername.setText(username);
            viewHolder.friendTag.setText(tag);

            viewHolder.btnPlay.setOnClickListener(new WarningDialogClickListener(this, tag, username, profilePicReference, cosmetic));
        } else {
            viewHolder.cvItem.setCardBackgroundColor(Color.parseColor("#673AB7"));
            viewHolder.friendUsername.setText("Join now!");
            viewHolder.friendUsername.setTypeface(viewHolder.friendUsername.getTypeface(), Typeface.BOLD);
            // Example: after setIsOwnerRoom("#ABCD", true), the row for #ABCD reads "You
            // challenged 'name'" and gets the owner listener; any other tag reads "'name'
            // challenged you".
            boolean ownerRoom = isOwnerRoom.getOrDefault(tag, false);
            viewHolder.friendTag.setText(ownerRoom ? "You challenged '" + username + "'" : "'" + username + "' challenged you");
            viewHolder.friendTag.setTextSize(12);
            viewHolder.friendTag.setTypeface(viewHolder.friendTag.getTypeface(), Typeface.NORMAL);
            viewHolder.btnPlay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E91E63")));
            viewHolder.btnPlay.setText("join");

            if (ownerRoom) {
                viewHolder.btnPlay.setOnClickListener(new RoomOwnerClickListener(this, tag, username, profilePicReference, cosmetic));
            } else {
                viewHolder.btnPlay.setOnClickListener(new RoomInviteeClickListener(this, tag, username, profilePicReference, cosmetic));

            }
        }

    }

    /**
     * A later call for the same tag overwrites the earlier value. Rows that are already bound keep
     * their old text until they are rebound.
     */
    public void setIsOwnerRoom(String tag, boolean isOwnerRoom) {
        this.isOwnerRoom.put(tag, isOwnerRoom);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The transparent window background lets the layout's own shape show through.
     */
    private void initFriendlyMatchDialog() {
        if (activity != null) {
            warningDialog = new Dialog(activity);
            warningDialog.setContentView(R.layout.warning_dialog);
            warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            warningDialog.setCancelable(true);
            TextView warningText = warningDialog.findViewById(R.id.text_view_warning);
            // The displayed cost is fixed at 25.
            warningText.setText("COST: " + Integer.toString(25) + " ");
            MaterialButton btnAcceptWarning = warningDialog.findViewById(R.id.btnAcceptWarning);
            btnAcceptWarning.setOnClickListener(new WarningButtonListener(this));
            MaterialButton btnDismissWarning = warningDialog.findViewById(R.id.btnDismissWarning);
            btnDismissWarning.setOnClickListener(new WarningDismissListener(this));

        }
    }

    // Accessors used by the click listeners.
    public static Activity getActivity(FriendListAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns null until onCreateViewHolder has run at least once.
     */
    public static Context getContext(FriendListAdapter adapter) {
        return adapter.context;
    }

    public static boolean isPlay(FriendListAdapter adapter) {
        return adapter.isPlay;
    }

    /**
     * Null until onCreateViewHolder has run, like the context.
     */
    public static SharedPreferences getSettings(FriendListAdapter adapter) {
        return adapter.settings;
    }

    public static StorageReference getStorageRef(FriendListAdapter adapter) {
        return adapter.storageRef;
    }

    public static void setPlay(FriendListAdapter adapter, boolean isPlay) {
        adapter.isPlay = isPlay;
    }
}
