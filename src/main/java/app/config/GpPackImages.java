/*
 * Maps each of the five pack names to a drawable resource id from the generated R class, so a
 * lookup returns an int reference, not an image.
 */
package app.config;

import com.velvavo.velvavo.R;

import java.util.HashMap;

public final class GpPackImages extends HashMap<String, Integer> {
    public GpPackImages(){
        put(Constants.GP_PACK_1_NAME, R.drawable.ic_store_item_md_1);
        put(Constants.GP_PACK_2_NAME, R.drawable.ic_store_item_md_2);
        put(Constants.GP_PACK_3_NAME, R.drawable.ic_store_item_md_3);
        put(Constants.GP_PACK_4_NAME, R.drawable.ic_store_item_md_4);
        put(Constants.GP_PACK_5_NAME, R.drawable.ic_store_item_md_5);
    }
}
