/*
 * Maps each cosmetic id to its price; as a HashMap it keeps no order, so an ordered display has to
 * rely on the CosmeticIds list.
 */
package app.config;

import java.util.HashMap;

public final class CosmeticPrices extends HashMap<String, Integer> {
    public CosmeticPrices(){
        put(Constants.COSMETIC_8, 250);
        put(Constants.COSMETIC_7, 500);
        put(Constants.COSMETIC_9, 750);
        put(Constants.COSMETIC_10, 1000);
        put(Constants.COSMETIC_6, 1250);
        put(Constants.COSMETIC_1, 1500);
        put(Constants.COSMETIC_2, 2500);
        put(Constants.COSMETIC_3, 5000);
        put(Constants.COSMETIC_5, 5500);
        put(Constants.COSMETIC_4, 15000);
    }
}
