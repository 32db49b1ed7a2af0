/*
 * Shows a downloaded profile picture once a Firebase Storage file download succeeds. Glide loads
 * the locally saved file into the given circular image view and shows a default account drawable
 * if loading fails. Glide is bound to the application context rather than the activity, so the
 * request is not tied to the activity's lifecycle.
 */
package com.velvavo.velvavo.pvp_activities;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.velvavo.velvavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public final class ProfilePicLoadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
        final PvpRoomActivity activity;
        final File localFile;
        final CircleImageView profilePic;

        public ProfilePicLoadListener(PvpRoomActivity activity, File localFile, CircleImageView profilePic) {
            this.activity = activity;
            this.localFile = localFile;
            this.profilePic = profilePic;
        }

        @Override
        public void onSuccess(FileDownloadTask.TaskSnapshot downloadSnapshot) {
            // The error drawable is used when Glide cannot read or decode the local file.
            RequestOptions errorOptions = new RequestOptions().error(R.drawable.account_circle_default);
            // The time-based signature forces Glide to reload the freshly downloaded file
            RequestBuilder requestBuilder = Glide.with(this.activity.getApplicationContext()).load(this.localFile).signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
            // The error options are merged into the same request as the signature before into()
            // starts the load.
            requestBuilder.apply(errorOptions).into(this.profilePic);
        }
    }
