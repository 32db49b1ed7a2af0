package com.velvavo.velvavo.utils;

/**
 * Called once for each successful user lookup.
 */
public interface SignInListener {

    /**
     * Called once the sign in has completed.
     * @param isSignedIn  true if an existing user was found, false if a new user was created
     */
    void onSignedIn(boolean isSignedIn);

}
