/*
 * Bundles several unrelated callback interfaces into one class, and the int passed to the
 * constructor decides which static method receives each call. Only apply and onLog look at mode.
 * fromBundle, a, invoke and onFinished always do the same thing whatever mode holds. Each method
 * passes its argument on to a static method after casting it to the type that target takes, and
 * returns that method's result where there is one.
 */
package androidx.media3.extractor.text;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

import com.amazon.device.ads.l_2;
import com.applovin.impl.a3_2;
import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.appodeal.ads.adapters.bidon.c;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.utils.Log;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

import functions.Transformer;

import java.util.List;

import org.bidon.sdk.config.InitializationCallback;

public final class a_2 implements Transformer, Function, h3_2.a_2, InitializationCallback, LogListener, ListenerSet.IterationFinishedEvent, Bundleable.Creator {
    // Selects which delegate the multi-purpose methods forward to.
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 expects a CuesWithTiming and mode 1 expects a List. Every other mode casts to v4_2,
     * so an argument of the wrong type for the mode throws ClassCastException before any delegate
     * runs.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
            case 1:
                return WorkSpec.a((List) obj);
            case 2:
                return a3_2.h((v4_2) obj);
            case 3:
            // The default branch sits here, but switch matching does not depend on order, so cases
            // 4 to 15 still reach their own branches. Only mode 3 and values with no case, such as
            // 16 or -1, end up in AppLovinNativeAdImpl.u.
            default:
                return AppLovinNativeAdImpl.u((v4_2) obj);
            case 4:
                return q2_2.y((v4_2) obj);
            case 5:
                return q2_2.x((v4_2) obj);
            case 6:
                return q2_2.w((v4_2) obj);
            case 7:
                return q2_2.v((v4_2) obj);
            case 8:
                return q2_2.u((v4_2) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b.H((v4_2) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b.I((v4_2) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b.G((v4_2) obj);
            case 12:
                return com.applovin.impl.sdk.ad.b.u((v4_2) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b.F((v4_2) obj);
            case 14:
                return com.applovin.impl.sdk.ad.b.y((v4_2) obj);
            case 15:
                return com.applovin.impl.sdk.ad.b.D((v4_2) obj);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }

    @Override // com.applovin.impl.h3_2.a_2
    public final Object a(Object obj) {
        return j3_2.b((Long) obj);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.g((AnalyticsListener) obj, flagSet);
    }

    @Override // com.ironsource.mediationsdk.logger.LogListener
    public final void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int level) {
        // Only mode 18 passes the level on. Every other mode writes through Log.log and drops the
        // level, so tag X and message "m" become "LevelPlay X:m".
        switch (this.mode) {
            case 18:
                IronSourceNetwork.a(ironSourceTag, message, level);
                return;
            default:
                Log.log("LevelPlayInitializer", "Log", "LevelPlay " + ironSourceTag + ":" + message);
                return;
        }
    }

    @Override // org.bidon.sdk.config.InitializationCallback
    public final void onFinished() {
        c.c.set(true);
        c.b.set(false);
        new Handler(Looper.getMainLooper()).post(new l_2(3));
    }
}
