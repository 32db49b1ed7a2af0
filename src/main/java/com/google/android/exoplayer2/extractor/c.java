/*
 * Static helpers that each wrap one short expression: int sums built on another library's static
 * result for the first argument, string concatenations handed to various loggers, and small steps
 * on StringBuilder, Parcel, Bundle and layout objects. The class is abstract with no fields or
 * instance methods, so callers use only its static methods, and it holds no state between calls.
 */
package com.google.android.exoplayer2.extractor;

import android.os.Bundle;
import android.os.Parcel;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdx;
import com.google.android.gms.internal.ads.zzgxx;
import com.google.android.gms.internal.firebase_auth_api.zzafs;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.play_billing.zzep;
import com.google.android.recaptcha.internal.zzfk;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.o9_2;
import com.ironsource.sdk.utils.Logger;
import com.mbridge.msdk.foundation.same.report.l_2;
import com.mbridge.msdk.foundation.tools.o0_2;
import com.mbridge.msdk.foundation.tools.t0_2;
import com.mbridge.msdk.setting.g_2;
import com.mbridge.msdk.setting.h_2;

public abstract class c {
    /**
     * Adds b and c to zzjj.zzA(a) in plain int arithmetic, so a sum past Integer.MAX_VALUE wraps
     * to a negative value instead of failing; the sibling sum methods below follow the same
     * pattern with their own first-term helper.
     */
    public static int sumSizedInts3(int a, int b, int c) {
        return zzjj.zzA(a) + b + c;
    }

    public static int sumSizedInts4(int a, int b, int c, int d) {
        return zzjj.zzA(a) + b + c + d;
    }

    /**
     * Text is base then extra, and a null part becomes the word null through string concatenation;
     * tag goes first to o0_2.a.
     */
    public static void logDebugConcat(String base, String extra, String tag) {
        o0_2.a(tag, base + extra);
    }

    public static int sumFkInts3(int a, int b, int c) {
        return zzfk.zzy(a) + b + c;
    }

    public static int sumFkInts4(int a, int b, int c, int d) {
        return zzfk.zzy(a) + b + c + d;
    }

    public static int sumEpInts3(int a, int b, int c) {
        return zzep.zzC(a) + b + c;
    }

    /**
     * Passes the value from the shared controller's d() together with density to t0_2.a and
     * returns its result unchanged.
     */
    public static int toDensityPixels(float density) {
        return t0_2.a(com.mbridge.msdk.foundation.controller.c.m().d(), density);
    }

    public static int sumGxxInts3(int a, int b, int c) {
        return zzgxx.zzD(a) + b + c;
    }

    public static int sumAfsInts3(int a, int b, int c) {
        return zzafs.zzA(a) + b + c;
    }

    public static int sumAfsInts4(int a, int b, int c, int d) {
        return zzafs.zzA(a) + b + c + d;
    }

    /**
     * String.valueOf turns a null value into "null", which adds 4; for example base 10 with "abc"
     * gives 13.
     */
    public static int lengthPlusInt(int base, String value) {
        return String.valueOf(value).length() + base;
    }

    /**
     * The binder must be read before recycle, because a recycled parcel must not be read again;
     * the caller must not use the parcel after this call either.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    public static l_2 buildReportRequest(String attributionInfoString) {
        return new l_2.b(attributionInfoString).a();
    }

    public static g_2 getAppSetting(h_2 settingManager) {
        return settingManager.d(com.mbridge.msdk.foundation.controller.c.m().b());
    }

    /**
     * capacity only sizes the builder's first buffer and never limits the output; text comes
     * before value, so (16, 7, "id") gives "id7".
     */
    public static String concatWithInt(int capacity, int value, String text) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /**
     * The throwable goes to o9_2.d().a before the builder is made; the builder starts with initial
     * and is left for the caller to extend.
     */
    public static StringBuilder logErrorAndBuild(String initial, Throwable throwable) {
        o9_2.d().a(throwable);
        return new StringBuilder(initial);
    }

    /**
     * The throwable's message, which may be null, goes to listener.a with owner before the builder
     * is returned.
     */
    public static StringBuilder notifyAndBuild(Throwable throwable, com.mbridge.msdk.video.bt.component.a_2 listener, Object owner, String initial) {
        listener.a(owner, throwable.getMessage());
        return new StringBuilder(initial);
    }

    public static void logIntConcat(int value, String base, String tag) {
        zzdx.zzf(tag, base + value);
    }

    /**
     * Order is reversed compared with logDebugConcat: extra comes first and base follows. A null
     * base is added as "null", while a null extra throws NullPointerException from concat.
     */
    public static void logConcatString(String base, String extra, String tag) {
        zzdx.zzf(tag, extra.concat(String.valueOf(base)));
    }

    /**
     * Stores the time from zzv.zzD().currentTimeMillis() under key, replacing any earlier value
     * for that key.
     */
    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzD().currentTimeMillis());
    }

    /**
     * The rule's anchor id is the hash of base's suffix from index start, so start 0 uses
     * base.hashCode(). A start beyond base's length throws StringIndexOutOfBoundsException.
     */
    public static void addRuleFromHash(String base, int start, RelativeLayout.LayoutParams params, int verb) {
        String trimmed = base.substring(start);
        int hash = trimmed.hashCode();
        params.addRule(verb, hash);
    }

    public static void logVerbose(String base, String extra, IronLog tag) {
        tag.verbose(base + extra);
    }

    public static void logWarning(String base, String extra, String tag) {
        Log.w(tag, base + extra);
    }

    public static void logInfoConcat(String prefix, String center, String suffix, String tag) {
        Logger.i(tag, prefix + center + suffix);
    }

    public static void logVerboseConcat4(String a, String b, String c, String d, IronLog tag) {
        tag.verbose(a + b + c + d);
    }

    /**
     * The caller's builder is changed in place, with "null" appended when the throwable has no
     * message, and it keeps that text after the call.
     */
    public static void appendErrorAndLog(String tag, StringBuilder builder, Throwable throwable) {
        String message = throwable.getMessage();
        builder.append(message);
        o0_2.a(tag, builder.toString());
    }

    public static void appendAndLogVerbose(StringBuilder builder, String text, IronLog tag) {
        builder.append(text);
        tag.verbose(builder.toString());
    }

    public static void appendTwiceAndLog(StringBuilder builder, String first, String second, IronLog tag) {
        builder.append(first);
        builder.append(second);
        tag.verbose(builder.toString());
    }

    public static void logErrorConcat(String base, String extra, String tag) {
        o0_2.b(tag, base + extra);
    }

    /**
     * Integer division truncates before the doubling, so the result differs from value*2/divisor:
     * value 7, divisor 2, addend 1 gives quotient 3 and result 7, not 8. A divisor of 0 throws
     * ArithmeticException.
     */
    public static int halveAndAdd(int value, int divisor, int addend) {
        int quotient = value / divisor;
        return quotient + quotient + addend;
    }
}
