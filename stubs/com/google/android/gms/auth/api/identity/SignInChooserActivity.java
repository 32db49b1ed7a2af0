// Stand-in for One-Tap's account chooser sheet (a Google Play services screen): lists the
// device's Google accounts, one button each; a tap returns RESULT_OK with that account's email
// and an unsigned ID token for the requested server client id; Back returns RESULT_CANCELED.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

public class SignInChooserActivity extends Activity {
    public static final String ACCOUNT_TYPE = "com.google";
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_ID = "credential_id";
    public static final String EXTRA_ID_TOKEN = "credential_id_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Choose an account");
        list.addView(title);
        String clientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        for (Account account : AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE)) {
            Button button = new Button(this);
            button.setText(account.name);
            button.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_ID, account.name)
                        .putExtra(EXTRA_ID_TOKEN, idToken(account.name, clientId)));
                finish();
            });
            list.addView(button);
        }
        setContentView(list);
        setResult(RESULT_CANCELED);
    }

    /**
     * The ID token built here is an unsigned JWT with alg none and an empty signature part, while
     * Google's ID tokens are signed, so a server that checks the signature rejects this one.
     */
    private static String idToken(String email, String audience) {
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"iss\":\"accounts.google.com\",\"aud\":\"" + audience + "\",\"email\":\"" + email + "\"}";
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString(header.getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), flags) + ".";
    }
}
