/*
 * Runs one of thirteen deferred tasks as a Callable, picked by the kind given to the constructor:
 * most cases cast the stored operand and forward it to a static helper or instance method, while
 * kinds 6, 7 and 10 do their work inline. Kind 6 checks and consumes a crash marker file, kind 7
 * rebuilds an RPC channel and its call settings, and kind 10 fetches settings JSON over the
 * network. The operand's runtime type must match its kind, or the cast throws ClassCastException.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.utils.IdGenerator;

import channels.ContextChannel;
import channels.ContextChannelBuilder;

import com.airbnb.lottie.a0_2;
import com.airbnb.lottie.k_2;
import com.airbnb.lottie.o_2;
import com.appodeal.ads.analytics.breadcrumbs.g_2;
import com.appodeal.ads.regulator.n_2;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0_2;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import crashreport.CrashReporter;
import crashreport.ReportController;

import app.delegate.IndexScheduler;
import app.delegate.MultiRoleDelegate;
import delegate.QueueExecutor;

import io.appmetrica.analytics.impl.q0_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import logging.Logger2;

import options.OptionsBuilder;

import org.json.JSONObject;

import rpc.CallSettings;
import rpc.ChannelSpec;
import rpc.RpcChannel;

import settings.SettingsQuery;

import storage.FileStorage;

import stubs.StubKind;
import stubs.StubOptions;

import sync.ChannelTask;
import sync.CountdownTimer;

import values.ValueHolder;

import workers.WorkerChecks;

public final class b implements Callable {
    /**
     * Selects the branch in call(); values 0 to 11 have their own case and every other value,
     * negatives included, falls to the default.
     */
    public final int b_3;
    /**
     * Single operand whose expected type depends on the kind, e.g. byte[] for kind 0 and
     * CrashReporter for kind 6.
     */
    public final Object c_3;

    public b(Object argument, int kind) {
        this.b_3 = kind;
        this.c_3 = argument;
    }

    @Override
    public final Object call() {
        switch (this.b_3) {
            case 0:
                return DataSourceBitmapLoader.b((byte[]) this.c_3);
            case 1:
                return IdGenerator.b((IdGenerator) this.c_3);
            case 2:
                return o_2.c((ByteArrayInputStream) this.c_3, null);
            case 3:
                return new a0_2((k_2) this.c_3);
            case 4:
                return VungleInternal.b((Lazy) this.c_3);
            case 5:
                return UnclosedAdDetector.b((UnclosedAdDetector) this.c_3);
            case 6:
                ReportController reportController = ((CrashReporter) this.c_3).controller;
                reportController.getClass();
                // Runs the disk-thread check before any file access below.
                WorkerChecks.checkDiskThread();
                g_2 crashMarker = reportController.crashMarker;
                String str = (String) crashMarker.d_3;
                FileStorage fileStorage = (FileStorage) crashMarker.c_3;
                fileStorage.getClass();
                // The marker is the file named by crashMarker.d_3 under the storage root
                // directory.
                boolean markerExists = new File((File) fileStorage.rootDir, str).exists();
                // Starts true so finding the marker alone reports a crash; it turns false only
                // when there is no marker and no native crash data for the current session.
                // Example: marker present, so it is deleted and true is returned; a second call
                // finds no marker and returns true only if the session has native crash data.
                boolean crashed = true;
                if (!markerExists) {
                    String sessionId = reportController.currentSessionId();
                    if (sessionId == null || !reportController.nativeReports.hasCrashData(sessionId)) {
                        crashed = false;
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    String str2 = (String) crashMarker.d_3;
                    fileStorage.getClass();
                    // Deleting the marker makes a later call stop reporting the same crash; the
                    // delete result is ignored.
                    new File((File) fileStorage.rootDir, str2).delete();
                }
                return Boolean.valueOf(crashed);
            case 7:
                n_2 consentRegulator = (n_2) this.c_3;
                Context context = (Context) consentRegulator.e_3;
                try {
                    // Provider update failures are logged and swallowed, so the channel is still
                    // built with whatever security provider is current.
                    ProviderInstaller.installIfNeeded(context);
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IllegalStateException e) {
                    Logger2.log("GrpcCallProvider", "Failed to update ssl context: %s", 2, e);
                }
                ChannelSpec channelSpec = ChannelSpec.forTarget("firestore.googleapis.com");
                channelSpec.withTimeUnit(TimeUnit.SECONDS);
                ContextChannelBuilder channelBuilder = new ContextChannelBuilder(channelSpec);
                channelBuilder.context = context;
                RpcChannel rpcChannel = channelBuilder.build();
                // Schedules a ChannelTask tied to this regulator and the new channel on the
                // regulator's IndexScheduler before the call settings are replaced.
                ChannelTask channelTask = new ChannelTask(consentRegulator, (ContextChannel) rpcChannel, 0);
                IndexScheduler indexScheduler = (IndexScheduler) consentRegulator.b;
                indexScheduler.schedule(channelTask);
                // Settings are built in two passes: first the async stub type plus the credentials
                // from consentRegulator.f, then a copy of that result given the scheduler's
                // executor; the final CallSettings replaces consentRegulator.c.
                OptionsBuilder optionsBuilder = CallSettings.builderFrom(CallSettings.DEFAULTS.withOption(StubOptions.STUB_TYPE, StubKind.ASYNC));
                optionsBuilder.credentials = (CountdownTimer) consentRegulator.f;
                OptionsBuilder optionsBuilder2 = CallSettings.builderFrom(new CallSettings(optionsBuilder));
                optionsBuilder2.executor = (QueueExecutor) indexScheduler.executor;
                consentRegulator.c = new CallSettings(optionsBuilder2);
                Logger2.log("GrpcCallProvider", "Channel successfully reset.", 1);
                // Returns the new channel itself, not the settings.
                return rpcChannel;
            case 8:
                ((Runnable) this.c_3).run();
                return null;
            case 9:
                return ((q0_2) this.c_3).p();
            case 10:
                MultiRoleDelegate multiRoleDelegate = (MultiRoleDelegate) this.c_3;
                e0_2 settingsCall = (e0_2) multiRoleDelegate.delegate;
                SettingsQuery settingsQuery = (SettingsQuery) settingsCall.c_3;
                com.appodeal.ads.adapters.iab.utils.d settingsClient = (com.appodeal.ads.adapters.iab.utils.d) settingsCall.g;
                String settingsUrl = settingsClient.a;
                // The settings fetch blocks on the network, so the blocking-thread check runs
                // first.
                WorkerChecks.checkBlockingThread();
                JSONObject settings = null;
                try {
                    HashMap queryParams = com.appodeal.ads.adapters.iab.utils.d.d(settingsQuery);
                    // The request is built from the client's settings URL and the parameters
                    // derived from settingsQuery, gets two fixed headers, and is then passed with
                    // the query to d.b before fetching.
                    IndexScheduler request = new IndexScheduler(settingsUrl, queryParams);
                    HashMap hashMap = (HashMap) request.headers;
                    hashMap.put("User-Agent", "Crashlytics Android SDK/20.0.2");
                    hashMap.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
                    com.appodeal.ads.adapters.iab.utils.d.b(request, settingsQuery);
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Requesting settings from " + settingsUrl, null);
                    }
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Settings query params were: " + queryParams, null);
                    }
                    // Only IOException is caught: settings then stays null and null is returned,
                    // while other exceptions from fetch or parsing reach the caller.
                    settings = settingsClient.e(request.fetch());
                } catch (IOException e) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                }
                return settings;
            case 11:
                // Reads the holder's value when call() runs, not when this task was built.
                return ((ValueHolder) this.c_3).value;
            default:
                ((TaskCompletionSource) this.c_3).setResult(null);
                return null;
        }
    }
}
