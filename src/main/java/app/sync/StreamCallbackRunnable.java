/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that branch
 * needs. Kinds 0 to 2 log and deliver a message, response headers or a server close for a
 * ManagedStream reached through a handler's c_3 field. Kind 3 restarts a RemoteStore's streams on
 * a reachability change, and kinds 4 to 7 run work for a task source or an executor. Kind 8 calls
 * Store.a, kind 9 runs a network call and reports to a callback, and higher kinds pass target and
 * payload to static methods of analytics and ad classes.
 */
package app.sync;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.MessageLite;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.unity3d.services.store.core.api.Store;

import io.appmetrica.analytics.impl.E0;
import io.appmetrica.analytics.impl.T;
import io.appmetrica.analytics.impl.q0_2;
import io.appmetrica.analytics.impl.r4_2;
import io.appmetrica.analytics.impl.x0_2;
import io.appmetrica.analytics.impl.yb_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.ads.networks.gam_dynamic.j0_2;
import io.bidmachine.c2_2;
import io.bidmachine.protobuf.Waterfall;

import java.io.IOException;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import app.concurrent.BoundedExecutor;
import app.concurrent.ThrottledExecutor;
import app.concurrent.TimedExecutor;
import app.flags.Flags;
import app.httpcall.NetworkCall;
import app.logging.Logger2;
import app.rpc.CallStatus;
import app.rpc.HeaderKey;
import app.rpc.HeaderKeyRules;
import app.rpc.ResponseHeaders;
import app.rpc.ValueMarshaller;
import app.util.Preconditions2;

public final class StreamCallbackRunnable implements Runnable {
  /**
   * Nothing checks it, and any value not listed runs the default branch, including negatives and
   * anything above 28.
   */
  public final int kind;

  public final Object target;
  public final Object payload;

  public StreamCallbackRunnable(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Shortcut for kind 0: the handler becomes the target and the message the payload.
   */
  public StreamCallbackRunnable(com.appodeal.ads.analytics.breadcrumbs.g_2 handler, MessageLite message) {
    this.kind = 0;
    this.target = handler;
    this.payload = message;
  }

  /**
   * Casts are unchecked, so a target or payload of the wrong type for its kind throws
   * ClassCastException.
   */
  @Override
  public final void run() {
    ManagedStream stream;
    Object[] logArgs;

    switch (this.kind) {
      // Kinds 10 to 28 and the default only unpack target and payload and pass both to a static
      // method on the target's class.
      case 10: {
        E0 session = (E0) this.target;
        PluginErrorDetails details = (PluginErrorDetails) this.payload;
        E0.a(session, details);
        return;
      }

      case 11: {
        q0_2 cache = (q0_2) this.target;
        r4_2 reporter = (r4_2) this.payload;
        cache.a(reporter);
        return;
      }

      case 12: {
        x0_2 store = (x0_2) this.target;
        Context context = (Context) this.payload;
        x0_2.a(store, context);
        return;
      }

      case 13: {
        yb_2 errorReporter = (yb_2) this.target;
        T sessionCallback = (T) this.payload;
        yb_2.a(errorReporter, sessionCallback);
        return;
      }

      case 14: {
        c2_2 fileExtraction = (c2_2) this.target;
        Context context = (Context) this.payload;
        c2_2.c(fileExtraction, context);
        return;
      }

      case 15: {
        j0_2 adFactory = (j0_2) this.target;
        Waterfall.Configuration.AdUnit unit = (Waterfall.Configuration.AdUnit) this.payload;
        j0_2.c(adFactory, unit);
        return;
      }

      // Kinds 16 to 23 use classes from the v21_0_0 package; kinds 24 to 28 and the default use
      // v22_0_0. Each pairs a target with a load error, an ad value or a loaded ad.
      case 16: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c holderResolver =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c) this.target;
        LoadAdError errorPayload = (LoadAdError) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c.b(holderResolver, errorPayload);
        return;
      }

      case 17: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d paidListener =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d) this.target;
        AdValue adValue = (AdValue) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d.a(paidListener, adValue);
        return;
      }

      case 18: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2 interstitialAd =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2) this.target;
        AdManagerInterstitialAd adManagerInterstitialAd = (AdManagerInterstitialAd) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2.a(interstitialAd, adManagerInterstitialAd);
        return;
      }

      case 19: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2 interstitialLoader =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2) this.target;
        LoadAdError loadAdError = (LoadAdError) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h_2.b(interstitialLoader, loadAdError);
        return;
      }

      case 20: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i_2 interstitialPaid =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i_2) this.target;
        AdValue interstitialValue = (AdValue) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i_2.a(interstitialPaid, interstitialValue);
        return;
      }

      case 21: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.l_2 rewardedLoader =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.l_2) this.target;
        LoadAdError rewardedError = (LoadAdError) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.l_2.b(rewardedLoader, rewardedError);
        return;
      }

      case 22: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.l_2 rewardedReceiver =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.l_2) this.target;
        RewardedAd rewardedAd = (RewardedAd) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.l_2.a(rewardedReceiver, rewardedAd);
        return;
      }

      case 23: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.m_2 rewardedPaid =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.m_2) this.target;
        AdValue rewardedValue = (AdValue) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.m_2.a(rewardedPaid, rewardedValue);
        return;
      }

      case 24: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c ad =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c) this.target;
        LoadAdError error = (LoadAdError) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c.a(ad, error);
        return;
      }

      case 25: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d paidListener =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d) this.target;
        AdValue paidValue = (AdValue) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d.a(paidListener, paidValue);
        return;
      }

      case 26: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h_2 interstitialLoader =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h_2) this.target;
        LoadAdError error = (LoadAdError) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h_2.b(interstitialLoader, error);
        return;
      }

      case 27: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h_2 interstitialReceiver =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h_2) this.target;
        AdManagerInterstitialAd interstitialAd = (AdManagerInterstitialAd) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h_2.a(interstitialReceiver, interstitialAd);
        return;
      }

      case 28: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i_2 interstitialPaid =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i_2) this.target;
        AdValue adValue = (AdValue) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i_2.a(interstitialPaid, adValue);
        return;
      }

      // Because this is the default, any unknown kind is handled as a v22_0_0 rewarded-ad
      // delivery.
      default: {
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.m_2 rewardedReceiver =
            (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.m_2) this.target;
        RewardedAd rewardedAd = (RewardedAd) this.payload;
        io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.m_2.a(rewardedReceiver, rewardedAd);
        return;
      }

      case 9: {
        Callback cb = (Callback) this.payload;
        NetworkCall call = (NetworkCall) this.target;

        // An Exception from call(), from the final close, or rethrown from onResponse reaches the
        // catch below and becomes onFailure. An Error thrown by onResponse is not caught there; it
        // propagates after the close.
        try {
          Response res = call.call();

          // The response is closed whether or not the callback succeeds.
          try {
            cb.onResponse(call, res);
          } catch (Throwable primary) {
            // A close failure is attached as suppressed, so the callback's own exception stays the
            // one rethrown.
            try {
              res.close();
            } catch (Throwable suppressed) {
              primary.addSuppressed(suppressed);
            }
            throw primary;
          }
          res.close();

          return;
        }
        catch (Exception failure) {
          // Report the first IOException in the cause chain, or a generic one.
          Throwable cause = failure;
          IOException io;

          // For example, a RuntimeException wrapping an IOException reports that IOException. A
          // chain with no IOException reports a new IOException whose cause says "Unknown Error".
          while (true) {
            if (cause == null) {
              io = new IOException(new Throwable("Unknown Error"));
              break;
            }

            if (cause instanceof IOException) {
              io = (IOException) cause;
              break;
            }

            cause = cause.getCause();
          }

          cb.onFailure(call, io);

          return;
        }
      }

      case 8: {
        // The Integer and String stored as target and payload go unchanged to Store.a.
        Integer storeCode = (Integer) this.target;
        String storeValue = (String) this.payload;
        Store.a(storeCode, storeValue);
        return;
      }

      case 7: {
        BoundedExecutor boundedExecutor = (BoundedExecutor) this.target;
        Runnable runnable = (Runnable) this.payload;
        // The permit is released once run() ends, whether it returns or throws.
        try {
          runnable.run();
        } finally {
          boundedExecutor.permits.release();
        }

        return;
      }

      case 6: {
        TimedExecutor timedExecutor = (TimedExecutor) this.target;
        // The time is taken in milliseconds before the task runs, so it marks the start of the
        // latest run, not its end. Unlike kinds 5 and 7, no permit is released here.
        timedExecutor.lastRunTime = new Date().getTime();
        Runnable runnable = (Runnable) this.payload;
        runnable.run();

        return;
      }

      case 5: {
        ThrottledExecutor throttledExecutor = (ThrottledExecutor) this.target;
        Runnable runnable = (Runnable) this.payload;
        try {
          runnable.run();
        } finally {
          // As in kind 7, the permit is returned once run() ends, whether it returns or throws.
          throttledExecutor.permits.release();
        }

        return;
      }

      case 4: {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        Callable callable = (Callable) this.payload;

        // On success the callable's value completes the source. On failure the exception is set on
        // the source and also rethrown wrapped in a RuntimeException, so the running thread sees
        // it too.
        try {
          source.setResult(callable.call());
          return;
        } catch (Exception ex) {
          source.setException(ex);
          throw new RuntimeException(ex);
        }
      }

      case 3: {
        RemoteStore remoteStore = (RemoteStore) this.target;
        Reachability reachable = Reachability.REACHABLE;
        Reachability reachability = (Reachability) this.payload;
        RoomSnapshotListener onlineState = (RoomSnapshotListener) remoteStore.onlineState;

        // Restart only when the reachability change does not match the current state.
        boolean unchanged;
        // Unchanged means REACHABLE while the online state matches flag 2, or UNREACHABLE while it
        // matches flag 3. Any other combination counts as a change.
        if (reachability.equals(reachable) && Flags.matches(onlineState.state, 2)) {
          unchanged = true;
        } else if (reachability.equals(Reachability.UNREACHABLE) && Flags.matches(onlineState.state, 3)) {
          unchanged = true;
        } else {
          unchanged = false;
        }

        // Even a change is ignored while networkEnabled is false.
        if (!unchanged && remoteStore.networkEnabled) {
          Logger2.log("RemoteStore", "Restarting streams for network reachability change.", 1);
          remoteStore.restartStreams();
        }

        return;
      }

      case 2: {
        com.appodeal.ads.analytics.breadcrumbs.g_2 closeHandler =
            (com.appodeal.ads.analytics.breadcrumbs.g_2) this.target;
        CallStatus status = (CallStatus) this.payload;
        // An OK status is logged with 1 as the third argument; any other status is logged with 2
        // and the status appended.
        boolean ok = status.isOk();
        ManagedStream closedStream = (ManagedStream) closeHandler.c_3;

        if (ok) {
          Logger2.log(closedStream.getClass().getSimpleName(), "(%x) Stream closed.", 1,
              System.identityHashCode(closedStream));
        } else {
          Logger2.log(closedStream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", 2,
              System.identityHashCode(closedStream), status);
        }

        // The check runs after logging, so a close on a stream that never started is logged and
        // then throws. A started stream is closed into the Error state with the server's status.
        Preconditions2.checkState(closedStream.isStarted(), "Can't handle server close on non-started stream!");
        closedStream.close(StreamState.Error, status);

        return;
      }

      case 1: {
        com.appodeal.ads.analytics.breadcrumbs.g_2 headerHandler =
            (com.appodeal.ads.analytics.breadcrumbs.g_2) this.target;
        HashMap loggedHeaders = new HashMap<>();
        ResponseHeaders headers = (ResponseHeaders) this.payload;

        // Collect the header names, then keep the values of the whitelisted ones for logging.
        Set names;
        // An empty header set skips building the name set.
        if (headers.size == 0) {
          names = Collections.emptySet();
        } else {
          HashSet collected = new HashSet<>(headers.size);
          for (int index = 0; index < headers.size; index++) {
            // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the char
            // of the same value, so byte 0x41 becomes 'A'.
            collected.add(new String(headers.keyAt(index), 0));
          }
          names = Collections.unmodifiableSet(collected);
        }

        for (String name : (Set<String>) names) {
          // Names are lowercased with Locale.ENGLISH only for the lookup, so "X-Foo" and "x-foo"
          // match the same entry. The original spelling stays as the map key.
          if (RemoteHeaders.WHITELISTED_HEADERS.contains(name.toLowerCase(Locale.ENGLISH))) {
            ValueMarshaller marshaller = ResponseHeaders.STRING_MARSHALLER;
            BitSet validChars = HeaderKeyRules.VALID_CHARS;
            loggedHeaders.put(name, (String) headers.get(new HeaderKey(name, marshaller)));
          }
        }

        // Nothing is logged when no whitelisted header arrived.
        if (!loggedHeaders.isEmpty()) {
          logArgs = new Object[2];
          stream = (ManagedStream) headerHandler.c_3;
          String tag = stream.getClass().getSimpleName();
          logArgs[0] = System.identityHashCode(stream);
          logArgs[1] = loggedHeaders;
          Logger2.log(tag, "(%x) Stream received headers: %s", 1, logArgs);
        }

        return;
      }

      case 0: {
        logArgs = new Object[2];
        com.appodeal.ads.analytics.breadcrumbs.g_2 messageHandler =
            (com.appodeal.ads.analytics.breadcrumbs.g_2) this.target;
        stream = (ManagedStream) messageHandler.c_3;
        String tag = stream.getClass().getSimpleName();
        int identity = System.identityHashCode(stream);
        logArgs[0] = identity;
        logArgs[1] = (MessageLite) this.payload;
        // The message is logged before onMessage, so it appears in the log even if handling
        // throws.
        Logger2.log(tag, "(%x) Stream received: %s", 1, logArgs);
        stream.onMessage((MessageLite) this.payload);
      }
    }
  }
}
