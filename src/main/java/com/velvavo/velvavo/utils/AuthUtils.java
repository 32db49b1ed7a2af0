/*
 * Keeps sign-in state in the private "myPrefsKey" preferences, which all four methods share:
 * signIn queries Firestore's users collection for the email and passes the matches to
 * UserLookupListener, while the other methods read or overwrite the is_signed and user_email keys
 * directly.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.FirebaseFirestore;

public final class AuthUtils {

    public static void signIn(Activity activity, String email, SignInListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Falls back to "#0000" when no tag was stored; the tag is only forwarded to the listener.
        String tag = prefs.getString("tag", "#0000");

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("users")
                .whereEqualTo("email", email)
                .get()
                .addOnSuccessListener(new UserLookupListener(firestore,tag,email,prefs,listener,activity));
    }

    public static void signOut(Activity activity)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_signed",false);
        editor.putString("user_email","");
        // apply() updates the in-memory values at once and writes to disk later, so isSignedIn
        // already returns false once this returns.
        editor.apply();
    }

    public static String getEmail(Activity activity)
    {
        return activity.getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE).getString("user_email","");
    }

    public static boolean isSignedIn(Activity activity)
    {
        return activity.getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE).getBoolean("is_signed",false);
    }
}
