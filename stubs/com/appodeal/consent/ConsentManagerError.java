// Stand-in for Appodeal consent's ConsentManagerError (the consent SDK is not in the build).
package com.appodeal.consent;

public class ConsentManagerError extends Exception {
    public ConsentManagerError(String message) {
        super(message);
    }
}
