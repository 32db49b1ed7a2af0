package com.velvavo.velvavo.utils;

import android.content.Context;

import com.android.installreferrer.api.ReferrerDetails;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores the referrer, click timestamp, install timestamp, and various other environmental data.
 */
public final class InstallReferrerInfo {

    public String referrer;

    public long clickMs;
    public long installMs;

    public String locale;
    // Local timezone offset in minutes
    public int tzOffsetMin;

    public String installer;

    public int versionCode;

    /**
     * Lets Firestore create the object when mapping a document.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public InstallReferrerInfo() {}

    public InstallReferrerInfo(Context context, ReferrerDetails details, long clickMs, long installMs) {
        this.referrer = details.getInstallReferrer();

        this.clickMs = clickMs;
        this.installMs = installMs;

        Locale systemLocale = Locale.getDefault();
        locale = systemLocale.toString();

        // Note: TimeZone.getOffset() gives the offset in milliseconds from GMT.
        tzOffsetMin = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000;

        // This can be null when no store recorded the installer.
        installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Must stay in step with the version code used in AppUpdateHelper.
        versionCode = 75;
    }
}
