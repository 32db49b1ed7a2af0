/*
 * Lists nine cosmetic ids in the order of rising price from CosmeticPrices, from 250 up to 15000.
 */
package app.config;

import java.util.ArrayList;

public final class CosmeticIds extends ArrayList<String> {
    public CosmeticIds(){
        super();
        add(Constants.COSMETIC_8);
        add(Constants.COSMETIC_7);
        add(Constants.COSMETIC_9);
        add(Constants.COSMETIC_10);
        add(Constants.COSMETIC_6);
        add(Constants.COSMETIC_1);
        add(Constants.COSMETIC_2);
        add(Constants.COSMETIC_3);
        add(Constants.COSMETIC_4);
    }
}
