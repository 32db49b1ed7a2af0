/*
 * One class implements many callback interfaces from different libraries, and each method forwards
 * to a single untyped target held with an int kind. Methods that several interfaces share, such as
 * a(), a(boolean), execute, get, then and d, switch on kind to choose how target is cast and which
 * call is made. Methods unique to one interface ignore kind and cast target the same way every
 * time. Callers must pair each target with the kind its interface method expects, or a
 * ClassCastException occurs when the callback fires. The largest method, b(Object), POSTs a
 * gzip-compressed JSON body over HttpURLConnection and maps the outcome to a status, an optional
 * redirect URL and a long.
 */
package app.dispatch;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Log;

import com.amazon.aps.ads.util.ApsMraidHandler;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firestore.v1.CommitResponse;
import com.my.target.ac_2;
import com.my.target.e1_2;
import com.my.target.g3_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.n7_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.views.PromoCardRecyclerView;
import com.my.target.o3_2;
import com.my.target.t7_2;
import com.my.target.t_2;
import com.my.target.u7_2;
import com.my.target.w0_2;
import com.my.target.x7_2;
import com.my.target.x8_2;
import com.my.target.x_2;
import com.my.target.yb_2;
import com.my.target.z2_2;
import com.my.target.z4;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;

import i9.e0_2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.C2;
import io.appmetrica.analytics.impl.N5;
import io.appmetrica.analytics.impl.e2;
import io.bidmachine.Executable;
import io.bidmachine.NetworkConfig;
import io.bidmachine.TrackEventType;
import io.bidmachine.g4_2;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.bidmachine.o4_2;
import io.bidmachine.p1_2;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;
import io.bidmachine.v1_2;

import j5.u;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import s9.b0_2;
import s9.n0_2;
import s9.p0_2;
import s9.s_2;

import v9.a_2;

import w8.r_2;

import w9.h_2;
import w9.n_2;

import x7.q_2;

public final class MultiplexCallback
        implements x_2.a_2,
        w0_2.a_2,
        ac_2.a_2,
        z2_2.b,
        e1_2.a_2,
        OnDatabaseResetListener,
        Continuation,
        x7.d,
        com.my.target.l_2.b,
        u7_2.b,
        BinarySearchSeeker.SeekTimestampConverter,
        DTBMRAIDCloseButtonListener,
        nm.b,
        ConnectionStatusWatcher.Callback,
        FunctionWithThrowable,
        ActivationBarrierCallback,
        Executable,
        LazyValue {

    /**
     * Typed as Object because its real type depends on kind and on which interface method is
     * invoked.
     */
    public final Object target;
    /**
     * Chooses the branch in the multi-case methods; any value outside the listed cases falls
     * through to that switch's default.
     */
    public final int kind;

    public MultiplexCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConnectionStateChanged() {
        // Ignores kind; target must be a NetworkStateMonitor.
        NetworkStateMonitor.a((NetworkStateMonitor) target);
    }

    @Override
    public Object apply(Object obj) {
        // Target must be an e2 and the argument a UsageStatsManager; the result of C2.c is
        // returned unchanged.
        return C2.c((e2) target, (UsageStatsManager) obj);
    }

    @Override
    public void a() {
        // Kind 0 calls b on a t7_2, kind 1 calls the static x8_2.h, and any other kind calls a()
        // on a PromoCardRecyclerView.
        switch (kind) {
            case 0:
                ((t7_2) target).b();
                break;
            case 1:
                x8_2.h((x8_2) target);
                break;
            default:
                ((PromoCardRecyclerView) target).a();
                break;
        }
    }

    @Override
    public void onWaitFinished() {
        N5.a((N5) target);
    }

    /**
     * Ignores kind and calls g on a z4 target.
     */
    @Override
    public void b() {
        ((z4) target).g();
    }

    @Override
    public void a(boolean show) {
        // The default label is written first but applies only to non-2 kinds: kind 2 casts target
        // to yb_2, and every other kind casts it to z2_2.
        switch (kind) {
            default:
                ((z2_2) target).a(show);
                break;
            case 2:
                ((yb_2) target).a(show);
                break;
        }
    }

    /**
     * Encodes request.b as JSON, gzip-compresses it and POSTs it to request.a, then turns the
     * reply into an i5.c holding a status, a redirect URL or null, and a long read from the body.
     * Kind is not used.
     */
    public i5.c b(Object o)
            throws IOException {
        try {
            i5.b request = (i5.b) o;
            i5.d backend = (i5.d) target;
            URL url = request.a;
            String logTag = "TRuntime." + "CctTransportBackend";
            // The level check comes first, so the message is formatted only when INFO logging is
            // enabled for this tag.
            if (Log.isLoggable(logTag, Log.INFO)) {
                Log.i(logTag, String.format("Making request to: %s", url));
            }
            HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
            // The connect timeout is fixed at 30000 ms, and the read timeout comes from backend.g.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.g);
            connection.setDoOutput(true);
            // Redirects are not followed automatically; a 301, 302 or 307 is returned to the
            // caller with its Location URL instead.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
            // Content-Encoding gzip matches the GZIPOutputStream used below, and Accept-Encoding
            // gzip is why the reply may need a GZIPInputStream.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.c;
            // The API key header is sent only when request.c is non-null.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Getting the output stream opens the connection, so connect failures show up here and
            // become 500, while other write or encoding failures become 400.
            try {
                OutputStream outputStream = connection.getOutputStream();
                try {
                    GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                    try {
                        t8.c e = backend.a;
                        j5.m_2 requestBody = request.b;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        t8.e eVar = (t8.e) e.c;
                        // The encoder takes four settings from backend.a.c, which must be a t8.e.
                        t8.f_2 encoder = new t8.f_2(bufferedWriter, eVar.a, eVar.b, eVar.c, eVar.d);
                        encoder.h(requestBody);
                        encoder.j();
                        // Flushing the writer pushes buffered text into the gzip stream before
                        // that stream is closed and writes its trailer.
                        encoder.b.flush();
                    } catch (Throwable error) {
                        // This is a hand-written try-with-resources: on failure the gzip stream is
                        // closed, any close error is added as suppressed, and the original error
                        // is rethrown.
                        try {
                            gzipStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    // Closing the gzip stream on success finishes the compressed body before the
                    // output stream itself is closed.
                    gzipStream.close();
                } catch (Throwable error) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException connectError) {
                // Only these two connection errors produce 500. They are caught before IOException
                // because both are subclasses of it.
                com.bumptech.glide.d.m("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                return new i5.c(500, null, 0L);
            } catch (r8.b | IOException encodeError) {
                // Any other IOException raised while writing is reported as 400, along with the
                // encoding error.
                com.bumptech.glide.d.m("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                return new i5.c(400, null, 0L);
            }
            // getResponseCode waits for the status line, bounded by the read timeout.
            int responseCode = connection.getResponseCode();
            logTag = "TRuntime." + "CctTransportBackend";
            if (Log.isLoggable(logTag, Log.INFO)) {
                Log.i(logTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
            }
            com.bumptech.glide.d.g("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            com.bumptech.glide.d.g("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // For example, a 302 with a Location header returns 302, that URL and 0, and a 404
            // returns 404, null and 0.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                String location = connection.getHeaderField("Location");
                return new i5.c(responseCode, new URL(location), 0L);
            } else if (responseCode != 200) {
                return new i5.c(responseCode, null, 0L);
            } else {
                // The body is unzipped only when the server answers with Content-Encoding gzip;
                // try-with-resources closes both streams after the value is read.
                try (InputStream inputStream = connection.getInputStream();
                     InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream)
                             : inputStream) {
                    return new i5.c(responseCode, null, u.a(new BufferedReader(new InputStreamReader(stream))).a);
                }
            }
        } catch (Throwable error) {
            // Every failure, checked or not, leaves through sneakyThrow, which rethrows the same
            // object without wrapping it.
            throw sneakyThrow(error);
        }

    }

    /**
     * The cast to T is unchecked and erased, so the throw compiles without declaring the real
     * exception type; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws T {

        throw (T) e;
    }

    @Override
    public void execute(Object o) {
        // Kind 26 casts o to q_2 and passes it with a p1_2 target to p1_2.c; any other kind sets o
        // as device data on a RequestTokenPayload.Builder target.
        switch (kind) {
            case 26:
                p1_2.c((p1_2) target, (io.bidmachine.q_2) o);
                break;
            default:
                ((RequestTokenPayload.Builder) target).setDeviceData((Device.Builder) o);
                break;
        }
    }

    @Override
    public Object get() {
        // Kind 27 converts a TrackEventType target through v1_2.a; every other kind passes a
        // NetworkConfig target to g4_2.e.
        switch (kind) {
            default:
                return g4_2.e((NetworkConfig) target);
            case 27:
                return v1_2.a((TrackEventType) target);
        }
    }

    @Override
    public void a(t_2 slot, com.my.target.m_2 listener) {
        // Kinds 11 to 14 each cast target and slot to a matching ad type. Any other kind calls the
        // static NativeBannerAd.a, which needs an n7_2 slot just as kind 13 does.
        switch (kind) {
            case 11:
                ((InstreamAd) target).a((g3_2) slot, listener);
                break;
            case 12:
                ((InstreamAudioAd) target).a((o3_2) slot, listener);
                break;
            case 13:
                ((NativeAd) target).a((n7_2) slot, listener);
                break;
            case 14:
                ((NativeAppwallAd) target).a((x7_2) slot, listener);
                break;
            default:
                NativeBannerAd.a((NativeBannerAd) target, (n7_2) slot, listener);
                break;
        }
    }

    @Override
    public Object then(Task task)
            throws Exception {
        // Kind 6 returns the Task produced by calling a d8.l_2. Kind 7 runs a Runnable and returns
        // a completed Task holding null. Other kinds turn a commit response into a list.
        switch (kind) {
            case 6:
                return (Task) ((d8.l_2) target).call();
            case 7:
                ((Runnable) target).run();
                return Tasks.forResult(null);
            default: {
                e9.h_2 client = (e9.h_2) target;
                // A failed task is rethrown as its own exception; when that exception is an r_2
                // with code UNAUTHENTICATED, state.b.M() is called first.
                if (!task.isSuccessful()) {
                    if (task.getException() instanceof r_2 && ((r_2) task.getException()).b_3 == w8.q_2.UNAUTHENTICATED) {
                        e9.o_2 state = client.d;
                        state.b.M();
                        // Waits for any holder of the lock before rethrowing
                        synchronized (state.c) {
                        }
                    }
                    throw task.getException();
                }
                // On success the commit time is converted once with e9.r_2.f and shared by every
                // write result, so all results carry the same version; zero write results give an
                // empty list.
                CommitResponse response = (CommitResponse) task.getResult();
                b9.o_2 commitVersion = e9.r_2.f(response.getCommitTime());
                int writeResultsCount = response.getWriteResultsCount();
                ArrayList results = new ArrayList(writeResultsCount);
                for (int i = 0; i < writeResultsCount; i++) {
                    results.add(e9.r_2.d(response.getWriteResults(i), commitVersion));
                }
                return results;
            }
        }
    }

    @Override
    public long timeUsToTargetTime(long input) {
        // Maps a time in microseconds to a sample number through the stream metadata; kind is
        // ignored.
        return ((FlacStreamMetadata) target).getSampleNumber(input);
    }

    /**
     * Ignores kind and clears the SessionImpressionPrefs target through nukePrefs.
     */
    @Override
    public void onDatabaseReset() {
        ((SessionImpressionPrefs) target).nukePrefs();
    }

    @Override
    public void useCustomButtonUpdated() {
        ApsMraidHandler.e((ApsMraidHandler) target);
    }

    @Override
    public void accept(Object firebase) {
        // Does nothing unless the target's c_3 listener is set. Otherwise it builds an e9.u from
        // the injector's fields plus the message and string carried by the argument, and passes it
        // with the message to displayMessage.
        n_2 finishSaveSuccessListener = (n_2) firebase;
        e0_2 rubySerializer = (e0_2) target;
        o4_2 displayMessageListener = rubySerializer.c_3;
        if (displayMessageListener != null) {
            h_2 uiMessage = finishSaveSuccessListener.a;
            s9.j_2 inAppMessageControllerInjector = rubySerializer.a;
            b0_2 schedulerFactory = inAppMessageControllerInjector.f;
            s9.h_2 randomFactory = inAppMessageControllerInjector.g;
            String dismissInfo = finishSaveSuccessListener.b;
            s_2 localeSelectorProvider = inAppMessageControllerInjector.a;
            a_2 clockProvider = inAppMessageControllerInjector.b;
            p0_2 executors = inAppMessageControllerInjector.c;
            n0_2 executor = inAppMessageControllerInjector.d;
            w9.b buildInformation = inAppMessageControllerInjector.e;
            // The injector fields are passed in order a to g, followed by the argument's message
            // and string.
            displayMessageListener.displayMessage(uiMessage, new e9.u(
                    localeSelectorProvider,
                    clockProvider,
                    executors,
                    executor,
                    buildInformation,
                    schedulerFactory,
                    randomFactory,
                    uiMessage, dismissInfo));
        }
    }

    @Override
    public Object d(j8.c rootComponent) {
        // Kind 10 builds a g9.d from the component's Context, the value of p7.g_2.f, lookups for
        // g9.e and ga.b, and the Executor registered under the q_2 key held in target. Other kinds
        // delegate to the registrar's static a.
        switch (kind) {
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, rootComponent);
            case 10:
                return new g9.d(
                        (Context) rootComponent.a(Context.class),
                        ((p7.g_2) rootComponent.a(p7.g_2.class)).f(),
                        rootComponent.m(q_2.a(g9.e.class)),
                        rootComponent.c(ga.b.class),
                        (Executor) rootComponent.k((q_2) target));
        }
    }
}
