/*
 * Maps the five pack names to discount labels held as display text.
 */
package app.config;

import java.util.HashMap;

public final class GpPackDiscounts extends HashMap<String, String>{
    public GpPackDiscounts(){
        // Null means no label; get() also returns null for unknown names.
        put(Constants.GP_PACK_1_NAME, null);
        put(Constants.GP_PACK_2_NAME, "20% OFF");
        put(Constants.GP_PACK_3_NAME, "33% OFF");
        put(Constants.GP_PACK_4_NAME, "60% OFF");
        put(Constants.GP_PACK_5_NAME, "70% OFF");
    }
}
