/*
 * Screen for the GeoPoints market and the cosmetic shop. onCreate wires the views, reads the local
 * points balance and owned cosmetics from shared preferences, adds a watch-ad offer, prepares
 * Google One Tap sign-in and connects a Play Billing client. Once billing is set up, five GeoPoint
 * packs are queried and drawn as tappable items. A tap launches the purchase flow, or sign-in when
 * no user is signed in, and completed purchases go to CurrencyUtils.buyGP. The cosmetic carousel
 * keeps its state in cosm_pos, owned and the tvPrice label, which the package's listener and
 * callback classes read and update through package-private members.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.utils.AuthUtils;
import com.velvavo.velvavo.utils.CurrencyUtils;
import com.velvavo.velvavo.utils.InterstitialAdHelper;
import com.velvavo.velvavo.utils.PlaceUtils;
import com.skydoves.androidribbon.RibbonView;

import app.config.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GPMarketActivity extends AppCompatActivity implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created in onCreate and ended in onDestroy; this activity is both its purchase listener and
     * its connection listener.
     */
    BillingClient billingClient;
    /**
     * When true, returnToMenu restarts MainActivity in a fresh task instead of only finishing.
     */
    Boolean isRestartNeeded = false;
    SignInClient oneTapClient;
    private BeginSignInRequest signUpRequest;
    /**
     * Filled by handleProductDetailsResult and keyed by product id; as a HashMap its iteration
     * order, and so the order of the pack items, is unspecified.
     */
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
    SharedPreferences settings;
    TextView tvGP, tvPrice;
    /**
     * confirmationDialog and warningDialog are created on each click by the listener classes and
     * kept here so that callbacks and onBackPressed can dismiss them; progressDialog is built once
     * in setProgressDialog.
     */
    Dialog progressDialog, warningDialog, confirmationDialog;
    private ImageView frame, ivGP;
    private CircleImageView civ;
    private LottieAnimationView anim;
    private CircleButton arrow_right, arrow_left;
    /**
     * Names of owned cosmetics; setCosmetic uses this list to tell OWNED items from priced ones.
     */
    private ArrayList<String> owned;
    /**
     * Carousel index; every lookup into Constants.COSMETICS uses its absolute value.
     */
    int cosm_pos=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gp_market);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView iv = findViewById(R.id.back);
        iv.setOnClickListener(new BackClickListener(this));

        tvGP = findViewById(R.id.textGP);
        // settings must be assigned before initCosmeticView below, which reads the owned cosmetics
        // and the last shown cosmetic from it.
        settings = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        tvGP.setText(Integer.toString(settings.getInt("geo_points", 0)));

        // Built before any listener is wired, so every later show call has a dialog to act on.
        setProgressDialog();
        initCosmeticView();

        setFreeOffersGridLayout();

        oneTapClient = Identity.getSignInClient(this);
        signUpRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                // Your server's client ID, not your Android client ID.
                                .setServerClientId(getString(R.string.server_client_id))
                                // Show all accounts on the device.
                                .setFilterByAuthorizedAccounts(false)
                                .build())
                .build();

        MaterialButton materialButton = findViewById(R.id.cosm_btn);
        materialButton.setOnClickListener(new ShowWarningClickListener(this));

        // Pending one-time purchases are accepted here; onPurchasesUpdated passes on only those
        // already in the PURCHASED state.
        PendingPurchasesParams pendingPurchasesParams =
                PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build();
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();
        // The connection is asynchronous; onBillingSetupFinished runs once it is ready.
        billingClient.startConnection(this);
    }

    void getOwnedCosmeticList() {
        // Appends the stored set to owned without clearing the list first; a missing set leaves
        // owned unchanged.
        Set<String> stringSet = settings.getStringSet("owned_cosmetics", null);
        if(stringSet!=null)owned.addAll(stringSet);
    }

    private void initCosmeticView() {
        civ = findViewById(R.id.boost_civ);
        civ.setImageBitmap(PlaceUtils.getOwnPicFromCache(this));

        anim = findViewById(R.id.aviation);
        frame = findViewById(R.id.frame);
        tvPrice = findViewById(R.id.tv_cosmetic_price);
        ivGP = findViewById(R.id.gp);
        arrow_right = findViewById(R.id.arrow_right);
        arrow_left = findViewById(R.id.arrow_left);
        // owned must exist before getOwnedCosmeticList fills it and before initCosmeticCarousel
        // calls setCosmetic, which reads it.
        owned = new ArrayList<>();
        getOwnedCosmeticList();
        initCosmeticCarousel();

        MaterialCardView mcv = findViewById(R.id.card_picview);
        mcv.setOnClickListener(new CosmeticActionClickListener(this));
    }

    private void initCosmeticCarousel() {
        // Starts on the index saved under last_cosmetic, or 0 when none is stored.
        cosm_pos = settings.getInt("last_cosmetic",0);
        setCosmetic(Constants.COSMETICS.get(Math.abs(cosm_pos)));

        arrow_right.setOnClickListener(new NextCosmeticClickListener(this));
        arrow_left.setOnClickListener(new PrevCosmeticClickListener(this));
    }

    /**
     * Draws the cosmetic on the preview and puts tvPrice into one of three forms that
     * CosmeticActionClickListener depends on: ACTIVE, OWNED, or the price from
     * Constants.COSMETIC_PRICE as a decimal number, with the GeoPoints icon shown.
     */
    void setCosmetic(String cosmetic) {
        PlaceUtils.setCosmetic(this, civ, anim, frame, cosmetic);

        // This check comes first, so the current cosmetic (cosm0 when none is stored) reads ACTIVE
        // even when it is also in owned.
        if(cosmetic.equals(settings.getString("current_cosmetic", "cosm0"))){
            tvPrice.setText("ACTIVE");
            tvPrice.setTextColor(Color.parseColor("#4DB6AC"));
            ivGP.setVisibility(View.GONE);
        }
        else if(owned.contains(cosmetic)){
            tvPrice.setText("OWNED");
            tvPrice.setTextColor(Color.parseColor("#7986CB"));
            ivGP.setVisibility(View.GONE);
        }
        else {
            tvPrice.setText(Integer.toString(Constants.COSMETIC_PRICE.get(cosmetic)));
            tvPrice.setTextColor(Color.BLACK);
            ivGP.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // On any response other than OK, no products are queried and no packs are drawn.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;

        // Each id is queried as a one-time (INAPP) product; the returned product ids are then used
        // as keys into PACK_REWARDS, PACK_IMAGES and PACK_DICOUNTS.
        List<String> productIds = Arrays.asList("gp_pack_1", "gp_pack_2", "gp_pack_3", "gp_pack_4", "gp_pack_5");
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productIds
                                .stream()
                                .map(productId -> QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build())
                                .collect(Collectors.toList()))
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this::handleProductDetailsResult);
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onDestroy() {
        // The null check covers an onDestroy reached before onCreate built the client.
        if (billingClient != null) {
            billingClient.endConnection();
        }

        super.onDestroy();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Cancelled or failed results and a null purchase list are ignored.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;

        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, are skipped.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            handlePurchase(purchase);
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only the first product id of the purchase decides the reward.
        int points = Constants.PACK_REWARDS.get(purchase.getProducts().get(0));
        progressDialog.show();
        // buyGP receives the point count and the order id, with the Purchase wrapped in
        // PurchaseConsumeCallback.
        CurrencyUtils.buyGP(this, points, purchase.getOrderId(), new PurchaseConsumeCallback(this, purchase));
    }

    private void handleProductDetailsResult(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK && productDetailsResult!=null){
            productDetailsResult.getProductDetailsList()
                    .forEach(productDetails -> productDetailsMap.put(productDetails.getProductId(), productDetails));
            // The result may arrive off the main thread, so the grid rebuild is posted to it.
            runOnUiThread(this::setPacksOffersGridLayout);
        }
    }

    private void setFreeOffersGridLayout() {
        final GridLayout gridLayout = findViewById(R.id.earns);
        final View offer = LayoutInflater.from(this)
                .inflate(R.layout.gp_offer_item_gray, gridLayout, false);

        final TextView tv_geo = offer.findViewById(R.id.gp_num);
        // Fixed reward label of 50 for the single watch-ad offer.
        tv_geo.setText(Integer.toString(50));
        final TextView tv_price = offer.findViewById(R.id.tv_price);
        tv_price.setText("Watch Ad");

        gridLayout.addView(offer);

        offer.setOnClickListener(this::onFreeOfferClicked);
    }

    private void onFreeOfferClicked(View v) {
        // Progress is shown before the ad request, and MarketAdListener receives its outcome.
        progressDialog.show();
        InterstitialAdHelper.showInterstitialAd(this, new MarketAdListener(this));
    }

    private void setPacksOffersGridLayout() {
        final GridLayout gridLayout = findViewById(R.id.purchases);
        // Cleared first so that a repeated product query replaces the pack items instead of adding
        // to them.
        gridLayout.removeAllViews();

        for(ProductDetails productDetails : productDetailsMap.values()) {
            final View pack = LayoutInflater.from(this)
                    .inflate(R.layout.gp_offer_item_gray, gridLayout, false);

            final TextView tv_price = pack.findViewById(R.id.tv_price);
            // The price text comes from the one-time offer details, which matches the INAPP type
            // queried in onBillingSetupFinished.
            tv_price.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            final TextView tv_geo = pack.findViewById(R.id.gp_num);
            tv_geo.setText(String.valueOf(Constants.PACK_REWARDS.get(productDetails.getProductId())));

            final ImageView iv = pack.findViewById(R.id.imageViewGP);
            iv.setImageResource(Constants.PACK_IMAGES.get(productDetails.getProductId()));

            final RibbonView discountView = pack.findViewById(R.id.ribbonView);
            final String discount = Constants.PACK_DICOUNTS.get(productDetails.getProductId());
            // Only packs with an entry in PACK_DICOUNTS show the ribbon; the others keep the
            // visibility set in the layout.
            if(discount!=null){
                discountView.setText(discount);
                discountView.setVisibility(View.VISIBLE);
            }

            // The lambda captures this pack's details, so each item launches its own product.
            pack.setOnClickListener(v-> launchPurchaseFlow(productDetails, v));

            gridLayout.addView(pack);
        }
    }

    private void launchPurchaseFlow(ProductDetails productDetails, View v) {
        // Without a signed-in user, tapping a pack starts Google sign-in instead, and no billing
        // flow is launched.
        if(AuthUtils.isSignedIn(this)) {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    List.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                    );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            // The result of the purchase comes back through onPurchasesUpdated.
            billingClient.launchBillingFlow(this, billingFlowParams);
        } else signInGoogle();
    }

    void returnToMenu(){
        if(isRestartNeeded) {
            Intent intent = new Intent(this, MainActivity.class);
            // These flags clear the existing task so that MainActivity starts as a fresh root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else finish();
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // It can't be cancelled by back or by an outside tap, so it stays until code dismisses it
        // through safeDismissProgress.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    void safeDismissProgress() {
        // Dismissal is skipped while the activity is finishing or destroyed, because an async
        // callback can arrive after its window is gone; an IllegalArgumentException from dismiss
        // is swallowed for the same case.
        if (!isFinishing() && !isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                }
                catch (final IllegalArgumentException e) {}
            }
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires; SignInActivityResultHandler receives the One Tap result.
     */
    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartIntentSenderForResult(),
                    new SignInActivityResultHandler(this));

    /**
     * Called from launchPurchaseFlow and the cosmetic warning; on success the sign-in intent goes
     * to activityResultLauncher, and on failure it is only logged.
     */
    void signInGoogle() {
        oneTapClient.beginSignIn(signUpRequest)
                .addOnSuccessListener(this, new SignInSuccessListener(this))
                .addOnFailureListener(this, new SignInFailureListener(this));
    }

    @Override
    public void onBackPressed(){
        // Back first closes an open confirmation dialog and leaves the screen only when none is
        // showing.
        if (confirmationDialog != null && confirmationDialog.isShowing())
            confirmationDialog.dismiss();
        else returnToMenu();
    }

    void showThanksDialog() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing screen.
        if (!isFinishing()) {
            final Dialog thanksDialog = new Dialog(this);
            thanksDialog.setContentView(R.layout.thanks);
            thanksDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            thanksDialog.setCancelable(true);
            final MaterialButton gotIt = thanksDialog.findViewById(R.id.warns_btn);
            // DismissDialogClickListener is given this dialog instance to close.
            gotIt.setOnClickListener(new DismissDialogClickListener(this, thanksDialog));
            thanksDialog.show();
        }
    }
}
