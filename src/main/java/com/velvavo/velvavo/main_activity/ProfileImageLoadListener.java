package com.velvavo.velvavo.main_activity;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvavo.velvavo.R;

import java.io.File;

public final class ProfileImageLoadListener implements OnSuccessListener<oa.c> {

    final HomeFragment fragment;
    final File localFile;

    public ProfileImageLoadListener(HomeFragment fragment, File localFile) {
        this.fragment = fragment;
        this.localFile = localFile;
    }

    @Override
    public void onSuccess(oa.c downloadSnapshot) {
        // If the saved file cannot be loaded, flag_world is shown instead.
        h1.h_2 rop = (h1.h_2) new h1.h_2().error(R.drawable.flag_world);
        // The application context ties the load to the app rather than to the activity's
        // lifecycle.
        com.bumptech.glide.b.c(fragment.myActivity.getApplicationContext())
                .load(localFile)
                .apply(rop)
                .into(fragment.ivProfile);
        Log.d("mydata", "file saved by path: " + localFile.getAbsolutePath());
    }
}
