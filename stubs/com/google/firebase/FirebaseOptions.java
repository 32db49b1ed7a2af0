// Stand-in for Firebase's FirebaseOptions (firebase-common): the app id comes from the
// google_app_id string resource, or is the package name when the app has none.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String applicationId;

    FirebaseOptions(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        this.applicationId = id != 0 ? context.getString(id) : context.getPackageName();
    }

    public String getApplicationId() {
        return applicationId;
    }
}
