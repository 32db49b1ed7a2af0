/*
 * Maps each pack name to its reward amount; the values equal the private pack reward constants in
 * Constants.
 */
package app.config;

import java.util.HashMap;

public final class GpPackRewards extends HashMap<String, Integer> {
    public GpPackRewards() {
        put(Constants.GP_PACK_1_NAME, 100);
        put(Constants.GP_PACK_2_NAME, 500);
        put(Constants.GP_PACK_3_NAME, 1500);
        put(Constants.GP_PACK_4_NAME, 5000);
        put(Constants.GP_PACK_5_NAME, 16500);
    }
}
