// Stand-in for Amazon APS's ApsAsyncUtil (the APS SDK is not in the build): its listener interface.
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    public interface ApsExecutionListener<T> {
        void onExecutionCompleted(ApsResult result, T value);
    }
}
