/*
 * Runs GPMarketActivity under Robolectric for player #2468, who has 300 GP and owns cosm0 and
 * cosm7, and checks each market action in both SharedPreferences and the users document in
 * Firestore. Cosmetics are browsed with the arrows and activated or bought by tapping the card. An
 * ad adds GP. GP packs need sign-in before a paid purchase credits GP. Helpers open the activity,
 * click and drain the main looper, and fetch Firestore results through done.
 */
package com.velvavo.velvavo;

import static com.velvavo.velvavo.ProfileActivityTest.done;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.StandInStore;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.auth.api.identity.SignInChooserActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;
import com.velvavo.velvavo.main_activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.pvp.UserProfile;

/** The GP market from the profile: cosmetics, ad reward, GP packs and the sign-in they need. */
@RunWith(RobolectricTestRunner.class)
public class GPMarketActivityTest {
    /**
     * setUp writes this tag both to preferences and as the users document id, so the two sources
     * agree.
     */
    private static final String TAG = "#2468";
    private Context context;
    private SharedPreferences prefs;
    private FirebaseFirestore db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The tag, 300 GeoPoints, current cosmetic and owned set written here must match the
        // Firestore profile created below.
        prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        prefs.edit().putString("tag", TAG).putInt("geo_points", 300).putString("current_cosmetic", "cosm0")
                .putStringSet("owned_cosmetics", new HashSet<>(Arrays.asList("cosm0", "cosm7"))).apply();
        db = FirebaseFirestore.getInstance();
        UserProfile me = new UserProfile(TAG, "me", "cosm0");
        me.setGp(300);
        me.getOwnedCosmetics().add("cosm7");
        // done returns the task's result, as user() relies on, so the write has finished before
        // any activity opens.
        done(db.collection("users").document(TAG).set(me));
        // Reset between tests so purchase flags and consumed tokens from an earlier test do not
        // carry over.
        StandInStore.reset();
    }

    private GPMarketActivity open() {
        GPMarketActivity market = Robolectric.buildActivity(GPMarketActivity.class).setup().get();
        // Drains work posted to the main looper during setup, so the views are filled before a
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return market;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the users document fresh after each action, so checks compare stored values and not
     * only the screen.
     */
    private Map<String, Object> user(String tag) {
        return done(db.collection("users").document(tag).get()).getData();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cosmeticsAreActivatedOrBoughtWithGp() {
        GPMarketActivity market = open();
        // The first cosmetic shown costs 250. One step right is cosm7, already owned, so it reads
        // OWNED, and tapping it activates it in both stores.
        assertEquals("250", text(market, R.id.tv_cosmetic_price));
        click(market.findViewById(R.id.arrow_right));
        assertEquals("OWNED", text(market, R.id.tv_cosmetic_price));
        click(market.findViewById(R.id.card_picview));
        assertEquals("ACTIVE", text(market, R.id.tv_cosmetic_price));
        assertEquals("cosm7", prefs.getString("current_cosmetic", null));
        assertEquals("cosm7", user(TAG).get("cosmetic"));

        // The next cosmetic cannot be afforded with 300 GP, so the tap only toasts and the stored
        // gp stays 300.
        click(market.findViewById(R.id.arrow_right));
        click(market.findViewById(R.id.card_picview));
        assertEquals("Not enough GeoPoints", ShadowToast.getTextOfLatestToast());
        assertEquals(300L, ((Number) user(TAG).get("gp")).longValue());

        // Two steps left lead back to the 250 cosmetic, later found as cosm8 in ownedCosmetics.
        // Buying goes through the confirmation dialog: 300 minus 250 leaves 50 on screen and in
        // Firestore, and the dialog closes.
        click(market.findViewById(R.id.arrow_left));
        click(market.findViewById(R.id.arrow_left));
        click(market.findViewById(R.id.card_picview));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        click(confirmation.findViewById(R.id.btn_yes));
        assertEquals("50", text(market, R.id.textGP));
        assertEquals(50L, ((Number) user(TAG).get("gp")).longValue());
        assertTrue(((List<?>) user(TAG).get("ownedCosmetics")).contains("cosm8"));
        assertFalse(confirmation.isShowing());
    }

    @Test
    public void watchingAnAdGivesFiftyGp() {
        // Appodeal is initialised first so the earn row can show its ad; clicking it must add 50
        // GP, taking 300 to 350.
        Appodeal.initialize(context, "key", Appodeal.INTERSTITIAL, null);
        GPMarketActivity market = open();
        ViewGroup earns = market.findViewById(R.id.earns);
        assertEquals("Watch Ad", ((TextView) earns.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        click(earns.getChildAt(0));
        // The extra idle drains work that was posted while the click's own idle ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("350", text(market, R.id.textGP));
        assertEquals(350L, ((Number) user(TAG).get("gp")).longValue());
    }

    /** Follows One-Tap as on a phone: the chooser screen, the account tap, the activity result. */
    private void signInWith(GPMarketActivity market) {
        // The earlier tap must have launched an IntentSender request. Sending it starts the
        // chooser, whose second child row is the account to tap.
        ShadowActivity.IntentSenderRequest request = shadowOf(market).getLastIntentSenderRequest();
        assertNotNull(request);
        request.send();
        Intent chooserIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SignInChooserActivity> chooser = Robolectric.buildActivity(SignInChooserActivity.class, chooserIntent).setup();
        ViewGroup content = chooser.get().findViewById(android.R.id.content);
        click(((ViewGroup) content.getChildAt(0)).getChildAt(1));
        // The chooser's result code and intent are handed back under the request's own code, as on
        // returning from that screen.
        shadowOf(market).callOnActivityResult(request.requestCode, shadowOf(chooser.get()).getResultCode(), shadowOf(chooser.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gpPacksNeedSignInThenOnlyAPaidPurchaseCreditsGp() {
        GPMarketActivity market = open();
        ViewGroup packs = market.findViewById(R.id.purchases);
        // Five packs are listed, and the loop picks the one priced $1.99 without relying on its
        // position.
        assertEquals(5, packs.getChildCount());
        View pack = null;
        for (int i = 0; i < packs.getChildCount(); i++) {
            if (((TextView) packs.getChildAt(i).findViewById(R.id.tv_price)).getText().toString().equals("$1.99")) pack = packs.getChildAt(i);
        }
        // That pack shows 500 GP and a 20% OFF ribbon.
        assertEquals("500", ((TextView) pack.findViewById(R.id.gp_num)).getText().toString());
        assertEquals("20% OFF", ((TextView) pack.findViewById(R.id.ribbonView)).getText().toString());

        // An account must exist before the click so the chooser has a row to pick. The first click
        // starts sign-in instead of a purchase. Sign-in stores the email and sets is_signed, and
        // the market stays open since no stored profile has that email.
        shadowOf(AccountManager.get(context)).addAccount(new Account("new@example.com", "com.google"));
        click(pack);
        signInWith(market);
        assertEquals("new@example.com", user(TAG).get("email"));
        assertTrue(prefs.getBoolean("is_signed", false));
        assertFalse(market.isFinishing());

        // Signed in, but with the purchase not marked paid, the click leaves GP at 300.
        click(pack);
        assertEquals("300", text(market, R.id.textGP));
        assertEquals(300L, ((Number) user(TAG).get("gp")).longValue());

        // Once the next purchase is paid, the pack adds 500: 300 becomes 800. One order is
        // recorded, one token is consumed, and a dialog with warns_btn is left showing.
        StandInStore.setNextPurchasePaid(true);
        click(pack);
        assertEquals("800", text(market, R.id.textGP));
        assertEquals(800L, ((Number) user(TAG).get("gp")).longValue());
        assertEquals(1, ((List<?>) user(TAG).get("orders")).size());
        assertEquals(1, StandInStore.getConsumedTokens().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.warns_btn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signingInWithAKnownEmailLoadsThatProfileAndRestarts() {
        // A second profile, #1357 with 777 GP and cosm3, is stored under an email. Signing in with
        // that address must switch the local prefs over to it.
        UserProfile old = new UserProfile("#1357", "veteran", "cosm3");
        old.setGp(777);
        done(db.collection("users").document("#1357").set(old));
        done(db.collection("users").document("#1357").update("email", "old@example.com"));
        GPMarketActivity market = open();
        // cosm_btn first shows a warning dialog, and its warn_got_it button leads to the sign-in
        // request that signInWith follows.
        click(market.findViewById(R.id.cosm_btn));
        shadowOf(AccountManager.get(context)).addAccount(new Account("old@example.com", "com.google"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.warn_got_it));
        signInWith(market);
        assertEquals("#1357", prefs.getString("tag", null));
        assertEquals(777, prefs.getInt("geo_points", 0));
        assertEquals("cosm3", prefs.getString("current_cosmetic", null));
        // After switching profiles the market finishes and starts MainActivity again.
        assertTrue(market.isFinishing());
        Intent restart = shadowOf(market).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }
}
