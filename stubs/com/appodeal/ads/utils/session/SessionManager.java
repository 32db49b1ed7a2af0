// Stand-in for the Appodeal SDK: the session manager.
package com.appodeal.ads.utils.session;

public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
}
