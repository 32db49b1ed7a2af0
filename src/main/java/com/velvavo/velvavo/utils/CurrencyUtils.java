/*
 * Keeps a user's GP balance and cosmetics in the Firestore document users/<tag>, where the tag
 * comes from the "myPrefsKey" preferences, and mirrors each result into those preferences. Each
 * public operation reads the preferences, builds the document reference, and then runs either a
 * Firestore transaction (purchases and GP changes) or a plain read or merge write. Transaction
 * bodies read "gp", treat a missing value as 0, compute the new balance, reject a negative result
 * when spending, and update the document. SuccessCallback calls back into onBuyCosmeticSuccess and
 * onSetCosmeticSuccess; the other public on* methods are handlers of the same shape for the GP
 * flows. Each success path caches the balance in "geo_points" before calling ok, and each failure
 * path passes the cached "geo_points" to fail.
 */
package com.velvavo.velvavo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Transaction;
import com.velvavo.velvavo.main_activity.MultiTaskSuccessListener;
import com.velvavo.velvavo.multiplayer_activities.DispatchingFailureListener;
import com.velvavo.velvavo.singleplayer_activities.DispatchFailureListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CurrencyUtils {

    private CurrencyUtils() {
        // Shared helpers only.
    }

    /**
     * Ignores the exception and hands the callback the cached "geo_points" value, which is 0 if
     * none was ever stored.
     */
    public static void onBuyGpFailure(GpPurchaseCallback purchaseCallback, SharedPreferences preferences, Exception e) {
        reportGpPurchaseFailure(purchaseCallback, preferences, e);
    }

    /**
     * Ignores the exception; the callback gets the cached balance, so the caller can restore its
     * display.
     */
    public static void onBuyCosmeticFailure(CosmeticPurchaseCallback cosmeticBuyCallback, SharedPreferences sharedPreferences, Exception e) {
        reportCosmeticPurchaseFailure(cosmeticBuyCallback, sharedPreferences, e);
    }

    /**
     * Spends cost GP on cosmeticSwatch and equips it in one transaction. SuccessCallback kind 0
     * then stores the balance, the owned set and the current cosmetic locally. Failures go to a
     * DispatchFailureListener built with code 2, the callback and the preferences.
     */
    public static void buyCosmetic(@NonNull Context context, int cost, @NonNull String cosmeticSwatch,
                                   @NonNull CosmeticPurchaseCallback callback) {

        SharedPreferences sharedPreferences = prefs(context);
        String tag = tag(sharedPreferences);
        DocumentReference userDocument = userDoc(tag);
        // Kind 0 makes PurchaseTransaction.apply route to applyCosmeticPurchase; the final 0
        // passed to SuccessCallback below selects the cosmetic-buy branch.
        PurchaseTransaction transactionPerformer = new PurchaseTransaction(userDocument, cost, cosmeticSwatch, 0);

        FirebaseFirestore.getInstance().runTransaction(transactionPerformer)
                .addOnSuccessListener(new SuccessCallback(sharedPreferences, cosmeticSwatch,
                        callback, 0))
                .addOnFailureListener(new DispatchFailureListener(2, callback, sharedPreferences));
    }


    /**
     * Credits orderValue GP and records orderId in one transaction. Kind 1 is any non-zero kind,
     * so PurchaseTransaction takes the GP purchase path. Success and failure go to listeners built
     * with codes 5 and 3.
     */
    public static void buyGP(@NonNull Context context, int orderValue, @NonNull String orderId,
                             @NonNull GpPurchaseCallback purchaseCallback) {
        SharedPreferences sharedPreferences = prefs(context);
        DocumentReference docRef = userDoc(tag(sharedPreferences));

        PurchaseTransaction transaction = new PurchaseTransaction(docRef, orderValue, orderId, 1);

        FirebaseFirestore.getInstance().runTransaction(transaction)
                .addOnSuccessListener(new MultiTaskSuccessListener(5, sharedPreferences, purchaseCallback))
                .addOnFailureListener(new DispatchFailureListener(3, purchaseCallback, sharedPreferences));
    }

    /**
     * Writes the cache before calling ok. apply() updates the in-memory preferences at once, so
     * code run from ok already reads the new balance.
     */
    private static void onBuyGpSuccessBody(SharedPreferences sharedPreferences, GpPurchaseCallback purchaseCallback,
                                           Integer updatedGpCount) {
        sharedPreferences.edit()
                .putInt("geo_points", updatedGpCount)
                .apply();
        purchaseCallback.ok(updatedGpCount);
    }

    public static void onBuyGpSuccess(SharedPreferences sharedPreferences, GpPurchaseCallback purchaseCallback, Integer updatedGpCount) {
        onBuyGpSuccessBody(sharedPreferences, purchaseCallback, updatedGpCount);
    }

    /**
     * Adds deltaGp, which may be negative, inside a transaction. When the result would drop below
     * zero, applyGpChange throws, the transaction task fails, and the listener built with code 1
     * receives the exception. Example: balance 30 and delta -50 give -20, which raises
     * "Insufficient GP".
     */
    public static void changeGP(@NonNull Context context, int deltaGp,
                                @NonNull GpChangeCallback changeCallback) {
        SharedPreferences sharedPreferences = prefs(context);
        DocumentReference userDocument = userDoc(tag(sharedPreferences));
        // Firestore may rerun this function when the document changes concurrently, so each
        // attempt reads "gp" afresh instead of reusing an earlier value.
        Transaction.Function<Integer> applyBalanceChange = transaction -> applyGpChange(userDocument, deltaGp, transaction);

        FirebaseFirestore.getInstance().runTransaction(applyBalanceChange)
                .addOnSuccessListener(new MultiTaskSuccessListener(4, sharedPreferences, changeCallback))
                .addOnFailureListener(new DispatchFailureListener(1, changeCallback, sharedPreferences));
    }

    /**
     * Receives the Integer returned by the cosmetic purchase transaction through SuccessCallback
     * kind 0.
     */
    public static void onBuyCosmeticSuccess(SharedPreferences sharedPreferences, String cosmeticSwatch,
                                            CosmeticPurchaseCallback cosmeticPurchaseCallback, Integer updatedGp) {
        saveCosmeticPurchase(sharedPreferences, cosmeticSwatch, cosmeticPurchaseCallback, updatedGp);
    }

    /**
     * Negates amount before delegating. Example: amount 10 becomes delta -10; a negative amount
     * would therefore add GP.
     */
    public static void decrementGP(@NonNull Context context, int amount, @NonNull GpChangeCallback callback) {
        changeGP(context, -amount, callback);
    }

    public static void onChangeGpFailure(GpChangeCallback changeCallback, SharedPreferences sharedPreferences, Exception e) {
        reportGpChangeFailure(changeCallback, sharedPreferences, e);
    }

    /**
     * Runs inside the transaction. Example: stored gp 100 and orderValue 50 write and return 150.
     * The read must come before the update because Firestore transactions require all reads before
     * any write.
     */
    private static Integer computeGpPurchase(DocumentReference userDocument, int orderValue, String orderId,
                                             Transaction transaction) throws FirebaseFirestoreException {

        Long currentGp = transaction.get(userDocument).getLong("gp");

        if (currentGp == null) {
            currentGp = 0L;
        }
        // The long sum is narrowed to int, so a total beyond the int range wraps around.
        int updatedGp = (int) (currentGp + orderValue);

        Integer updatedGpBoxed = updatedGp;

        // arrayUnion adds orderId only if it is absent, so repeating an order id leaves "orders"
        // unchanged while "gp" still grows. update fails when the document does not exist.
        transaction.update(userDocument, "gp", updatedGpBoxed, "orders", FieldValue.arrayUnion(orderId),
                "updatedAt", FieldValue.serverTimestamp());
        return updatedGp;
    }

    /**
     * Example: gp 40 and delta -15 write 25; delta -50 would give -10, so the method throws before
     * writing anything.
     */
    private static Integer computeGpChange(DocumentReference userDocument, int deltaGp,
                                           Transaction transaction) throws FirebaseFirestoreException {
        Long currentGp = transaction.get(userDocument).getLong("gp");

        if (currentGp == null) {
            currentGp = 0L;
        }

        int computedGp = (int) (currentGp + deltaGp);

        if (computedGp < 0) {
            throw new IllegalStateException("Insufficient GP");
        }

        transaction.update(userDocument, "gp", computedGp, "updatedAt", FieldValue.serverTimestamp());
        return computedGp;
    }

    /**
     * Marks the swatch as both owned and current locally, mirroring the fields that
     * computeCosmeticPurchase writes remotely.
     */
    private static void saveCosmeticPurchase(SharedPreferences sharedPreferences, String cosmeticSwatch,
                                             CosmeticPurchaseCallback callback, Integer updatedGp) {
        // The set returned by getStringSet must not be modified, so it is copied into a new
        // HashSet first; adding a swatch that is already owned is a no-op.
        Set<String> cosmetics = new HashSet<>(sharedPreferences.getStringSet("owned_cosmetics",
                Collections.<String>emptySet()));
        cosmetics.add(cosmeticSwatch);

        sharedPreferences.edit()
                .putInt("geo_points", updatedGp)
                .putStringSet("owned_cosmetics", cosmetics)
                .putString("current_cosmetic", cosmeticSwatch)
                .apply();
        callback.ok(updatedGp);
    }

    /**
     * The cached value has not been touched by the failed attempt, so it is still the balance from
     * before the purchase.
     */
    private static void reportCosmeticPurchaseFailure(CosmeticPurchaseCallback cosmeticBuyCallback,
                                                      SharedPreferences sharedPreferences, Exception e) {
        int previousGp = sharedPreferences.getInt("geo_points", 0);
        cosmeticBuyCallback.fail(previousGp);
    }

    private static void reportGpPurchaseFailure(GpPurchaseCallback purchaseCallback, SharedPreferences sharedPreferences,
                                                Exception e) {
        int previousGp = sharedPreferences.getInt("geo_points", 0);
        purchaseCallback.fail(previousGp);
    }

    private static void saveGpChange(SharedPreferences sharedPreferences, GpChangeCallback changeCallback,
                                     Integer updatedPoints) {
        sharedPreferences.edit()
                .putInt("geo_points", updatedPoints)
                .apply();
        changeCallback.ok(updatedPoints);
    }

    private static void reportGpChangeFailure(GpChangeCallback changeCallback, SharedPreferences sharedPreferences,
                                              Exception e) {
        int previousGp = sharedPreferences.getInt("geo_points", 0);
        changeCallback.fail(previousGp);
    }

    /**
     * Refreshes the cached balance from a fetched snapshot, then signals completion. The callback
     * gets no value and is expected to read "geo_points" afterwards.
     */
    private static void storeGpSnapshot(SharedPreferences sharedPreferences, GpFetchCallback callback,
                                        DocumentSnapshot documentSnapshot) {
        long gpFromDb;

        // A missing "gp" field yields null, which counts as 0, matching how the transaction bodies
        // treat it.
        if (documentSnapshot.getLong("gp") != null) {
            gpFromDb = (long) documentSnapshot.getLong("gp");
        } else {
            gpFromDb = 0;
        }

        int previousSharedPrefGp = sharedPreferences.getInt("geo_points", 0);

        // Skips the write when the int cache already equals the fetched long. Example: cache 120
        // and gp 120 causes no edit.
        if (previousSharedPrefGp != gpFromDb) {
            sharedPreferences.edit()
                    .putInt("geo_points", (int) gpFromDb)
                    .apply();
        }

        callback.onDone();
    }

    /**
     * Example: gp 100 and cost 25 write 75, add the swatch to "ownedCosmetics" and set "cosmetic"
     * to it, so buying also equips. A cost of 120 would give -20 and throw "Insufficient GP".
     */
    private static Integer computeCosmeticPurchase(DocumentReference userDocument, int cost,
                                                   String cosmeticSwatch,
                                                   Transaction transaction) throws FirebaseFirestoreException {
        Long currentGp = transaction.get(userDocument).getLong("gp");

        if (currentGp == null) {
            currentGp = 0L;
        }

        int computedGp = (int) (currentGp - cost);

        if (computedGp < 0) {
            throw new IllegalStateException("Insufficient GP");
        }

        Integer purchasePayload = computedGp;

        transaction.update(userDocument, "gp", purchasePayload, "ownedCosmetics", FieldValue.arrayUnion(cosmeticSwatch),
                "cosmetic", cosmeticSwatch, "updatedAt", FieldValue.serverTimestamp());
        return computedGp;
    }

    /**
     * The Void argument is the result of the set() task and carries nothing.
     */
    private static void saveCurrentCosmetic(SharedPreferences sharedPreferences, String cosmeticSwatch,
                                            CosmeticSelectCallback selectCallback, Void unused) {
        sharedPreferences.edit().putString("current_cosmetic", cosmeticSwatch).apply();
        selectCallback.ok(cosmeticSwatch);
    }

    /**
     * The exception is dropped, and no balance is involved in a selection.
     */
    private static void reportSetCosmeticFailure(CosmeticSelectCallback selectCallback, Exception e) {
        selectCallback.fail();
    }

    /**
     * This is the same preferences file that FriendListAdapter opens.
     */
    private static SharedPreferences prefs(@NonNull Context context) {
        return context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }

    /**
     * A merge write sets only "cosmetic", leaving the document's other fields intact and creating
     * the document if it is missing. Success goes to SuccessCallback kind 1; failure goes to a
     * DispatchingFailureListener with code 2.
     */
    public static void setCurrentCosmetic(@NonNull Context context, @NonNull String cosmeticSwatch,
                                          @NonNull CosmeticSelectCallback callback) {
        SharedPreferences sharedPreferences = prefs(context);
        String tag = tag(sharedPreferences);
        DocumentReference userDocument = userDoc(tag);
        Map<String, Object> data = Collections.singletonMap("cosmetic", cosmeticSwatch);

        userDocument.set(data, SetOptions.merge()).
                addOnSuccessListener(new SuccessCallback(sharedPreferences, cosmeticSwatch,
                        callback, 1))
                .addOnFailureListener(new DispatchingFailureListener(callback, 2));
    }

    public static void incrementGP(@NonNull Context context, int amount, @NonNull GpChangeCallback callback) {
        changeGP(context, amount, callback);
    }

    /**
     * Both outcomes end in onDone, so after a failed read the callback still fires and the cache
     * keeps its old value.
     */
    public static void getGP(@NonNull Context context, @NonNull GpFetchCallback callback) {
        SharedPreferences sharedPreferences = prefs(context);
        String tag = tag(sharedPreferences);
        DocumentReference userDocument = userDoc(tag);

        userDocument.get()
                .addOnSuccessListener(snapshot -> storeGpSnapshot(sharedPreferences, callback, snapshot))
                .addOnFailureListener(e -> callback.onDone());
    }

    /**
     * Matches the Transaction.Function shape; any throwable, including the insufficient-GP
     * exception, is rethrown unchanged through sneakyThrow.
     */
    public static Integer applyCosmeticPurchase(DocumentReference userDocument, int cost, String cosmeticSwatch, Transaction transaction) {
        try {
            return computeCosmeticPurchase(userDocument, cost, cosmeticSwatch, transaction);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onSetCosmeticSuccess(SharedPreferences sharedPreferences, String cosmeticSwatch,
                                            CosmeticSelectCallback selectCallback, Void unused) {
        saveCurrentCosmetic(sharedPreferences, cosmeticSwatch, selectCallback, unused);
    }

    public static void onSetCosmeticFailure(CosmeticSelectCallback selectCallback, Exception e) {
        reportSetCosmeticFailure(selectCallback, e);
    }

    public static void onChangeGpSuccess(SharedPreferences sharedPreferences, GpChangeCallback changeCallback,
                                         Integer updatedPoints) {
        saveGpChange(sharedPreferences, changeCallback, updatedPoints);
    }

    /**
     * Without a stored tag, every operation addresses users/#0000.
     */
    private static String tag(@NonNull SharedPreferences sharedPreferences) {
        return sharedPreferences.getString("tag", "#0000");
    }

    private static DocumentReference userDoc(@NonNull String userTag) {
        return FirebaseFirestore.getInstance().collection("users")
                .document(userTag);
    }

    public static Integer applyGpChange(DocumentReference userDocument, int deltaGp,
                                        Transaction transaction) {
        try {
            return computeGpChange(userDocument, deltaGp, transaction);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point used by PurchaseTransaction for non-zero kinds; exceptions pass through
     * unwrapped.
     */
    public static Integer applyGpPurchase(DocumentReference userDocument, int orderValue, String orderId,
                                          Transaction transaction) {
        try {
            return computeGpPurchase(userDocument, orderValue, orderId, transaction);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the transaction's checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, and the cast is unchecked and
        // erased, so the original throwable leaves as is. The RuntimeException return type lets
        // callers write "throw sneakyThrow(...)", which ends each branch.
        throw (T) thrown;
    }
}
