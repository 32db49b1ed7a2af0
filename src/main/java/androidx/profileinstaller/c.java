/*
 * Packages one context-based static call as a Runnable, so anything that takes a Runnable can
 * defer that call. The int given to the constructor chooses the call. The Context stays in the
 * object until run invokes the chosen target with it, and run always makes exactly one call and
 * returns nothing.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.inmobi.media.Tc;
import com.my.target.aa_2;
import com.my.target.common.MyTargetManager;
import com.my.tracker.obfuscated.c1_2;
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;

import io.bidmachine.SessionManager;

import net.pubnative.lite.sdk.vpaid.utils.FileUtils;

public final class c implements Runnable {
    // Selects which context-based task is run.
    public final int mode;
    public final Context context;

    /**
     * The same instance calls the same target every time run is invoked, because mode and context
     * are final.
     */
    public c(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Modes 0 and 1 call two different ProfileInstallerInitializer methods. Modes 9 and 10
        // call two different Tc methods.
        switch (this.mode) {
            case 0:
                ProfileInstallerInitializer.b(this.context);
                return;
            case 1:
                ProfileInstallerInitializer.a(this.context);
                return;
            case 2:
                c1_2.e(this.context);
                return;
            case 3:
                POBSharedPreferenceUtil.b(this.context);
                return;
            case 4:
                OMViewabilityPlugin.e(this.context);
                return;
            case 5:
                aa_2.a(this.context);
                return;
            case 6:
                MyTargetManager.a(this.context);
                return;
            case 7:
                SessionManager.a(this.context);
                return;
            case 8:
                FileUtils.a(this.context);
                return;
            case 9:
                Tc.d(this.context);
                return;
            case 10:
                Tc.b(this.context);
                return;
            // Mode 11 and every value outside 0 to 10, such as 12 or -1, end up here.
            default:
                com.inmobi.media.aa_2.a(this.context);
                return;
        }
    }
}
