// Stand-in for the Appodeal ads SDK (not served): the initialisation callback (null list = no errors).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<?> errors);
}
