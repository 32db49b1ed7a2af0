// Stand-in for the Play Store side of Play Billing (no such class in the real library): the
// products on sale, the purchases not yet consumed and whether a purchase gets paid. It lists the
// products of the seed resource firebase-seed/billing.json ([{productId, productType,
// formattedPrice}]) and answers every purchase as unpaid; only code among the tests lets the next
// purchase be paid.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInStore {
    static final String SEED = "firebase-seed/billing.json";
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Set<String> ownedTokens = new LinkedHashSet<>();
    private static final List<String> consumedTokens = new ArrayList<>();
    private static boolean nextPurchasePaid;
    private static int orders;

    static {
        loadSeed();
    }

    private StandInStore() {
    }

    /** Lets the next purchase flow be paid (tests only); the flag is used up by that flow. */
    public static synchronized void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    public static synchronized List<String> getConsumedTokens() {
        return new ArrayList<>(consumedTokens);
    }

    public static synchronized void reset() {
        products.clear();
        ownedTokens.clear();
        consumedTokens.clear();
        nextPurchasePaid = false;
        orders = 0;
        loadSeed();
    }

    private static void loadSeed() {
        InputStream in = StandInStore.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) return;
        try (InputStream stream = in) {
            JSONArray seed = new JSONArray(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < seed.length(); i++) {
                JSONObject product = seed.getJSONObject(i);
                String productId = product.getString("productId");
                products.put(productId, new ProductDetails(productId, product.getString("productType"), product.getString("formattedPrice")));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the billing seed " + SEED, e);
        }
    }

    static synchronized List<ProductDetails> find(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = products.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        return found;
    }

    /** Returns the purchase of the flow, or null when it was not paid. */
    static synchronized Purchase purchase(BillingFlowParams params) {
        if (!nextPurchasePaid) {
            return null;
        }
        nextPurchasePaid = false;
        List<String> ids = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            ids.add(p.productDetails.getProductId());
        }
        orders++;
        String token = "standin-token-" + orders + "-" + System.nanoTime();
        ownedTokens.add(token);
        return new Purchase(ids, "GPA.STANDIN-" + orders, token, Purchase.PurchaseState.PURCHASED);
    }

    static synchronized boolean consume(String token) {
        if (!ownedTokens.remove(token)) {
            return false;
        }
        consumedTokens.add(token);
        return true;
    }
}
