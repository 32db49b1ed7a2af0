package com.velvavo.velvavo.services;

import android.content.Context;

import java.io.InputStream;

public class MyAppGlideModule extends f1.a_2 {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.b glide, com.bumptech.glide.l_2 registry) {
        // Lets Glide load InputStream data for oa.h_2 models through u9.h_2(3).
        registry.a(oa.h_2.class, InputStream.class, new u9.h_2(3));
    }
}
