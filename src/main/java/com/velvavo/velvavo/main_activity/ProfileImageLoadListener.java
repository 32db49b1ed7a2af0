/*
 * Once the profile picture file has been downloaded to local storage, loads it with Glide into the
 * fragment's profile image view and logs the saved path. The flag_world drawable is shown if
 * loading the file fails.
 */
package com.velvavo.velvavo.main_activity;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.velvavo.velvavo.R;

import java.io.File;

public final class ProfileImageLoadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    final HomeFragment fragment;
    final File localFile;

    public ProfileImageLoadListener(HomeFragment fragment, File localFile) {
        this.fragment = fragment;
        this.localFile = localFile;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot downloadSnapshot) {
        RequestOptions rop = new RequestOptions().error(R.drawable.flag_world);
        // Glide is bound to the application context, so the request is not cancelled with the
        // fragment's lifecycle and can finish after its view is gone.
        Glide.with(fragment.myActivity.getApplicationContext())
                .load(localFile)
                .apply(rop)
                .into(fragment.profileImage);
        Log.d("mydata", "file saved by path: " + localFile.getAbsolutePath());
    }
}
