// Stand-in for Appodeal consent's ConsentManagerError (the consent SDK is not in the build).
package com.appodeal.consent;

public class ConsentManagerError extends Exception {
    public ConsentManagerError(String message) {
        super(message);
    }

    public static class TimeoutError extends ConsentManagerError {
        public TimeoutError(String message) {
            super(message);
        }
    }

    public static class RequestError extends ConsentManagerError {
        public RequestError(String message) {
            super(message);
        }
    }

    public static class InternalError extends ConsentManagerError {
        public InternalError(String message) {
            super(message);
        }
    }
}
