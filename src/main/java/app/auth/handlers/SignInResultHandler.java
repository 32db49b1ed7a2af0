/*
 * Routes one success result to different sign-in and loading targets: the constructor stores a
 * kind code, a target and an extra value, and onSuccess switches on the kind to choose how to cast
 * all three. Kinds 1, 2, 5, 7 and 8 treat the result as an AuthResult and pass it with an
 * IdpResponse to the target's handleSuccess. Kinds 4 and 6 forward a stored credential, and kind 3
 * turns a provider name into a prompt-screen request. Kind 0 checks connectivity, and any other
 * kind delivers a network body stream.
 */
package app.auth.handlers;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzt;
import com.google.firebase.auth.internal.zzx;

import java.io.BufferedInputStream;

import app.auth.data.IntentRequest;
import app.auth.data.Outcome;
import app.auth.email.EmailCredentialHandler;
import app.auth.email.EmailLinkSignInHandler;
import app.auth.email.ProviderCollisionHandler;
import app.auth.linking.CredentialLinkHandler;
import app.auth.linking.LinkingSignInHandler;
import app.auth.provider.ProviderSignInHandler;
import app.auth.session.AuthSession;
import app.image.StreamFetcher;
import app.net.NetworkResponse;

public final class SignInResultHandler implements OnSuccessListener {
  /**
   * Chooses the branch in onSuccess. Nothing checks it, so any value outside 0 to 8 falls to the
   * default branch, and that branch's casts decide what happens.
   */
  public final int kind;

  /**
   * The type needed depends on kind: a KickoffActivity for 0, an EmailLinkSignInHandler for 1, a
   * ProviderCollisionHandler for 2 and 3, and a StreamFetcher for the default.
   */
  public final Object target;
  /**
   * The type needed depends on kind: a saved-state Bundle for 0, an IdpResponse for 2, 5, 7 and 8,
   * an email string for 3, a credential for 4 and 6, and a callback for the default branch. Kind 1
   * does not read it.
   */
  public final Object extra;

  public SignInResultHandler(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onSuccess(Object result) {
    Object target = this.target;
    Object extra = this.extra;

    switch (this.kind) {
      default: {
        BufferedInputStream stream = ((NetworkResponse) result).body.inputStream;
        StreamFetcher fetcher = (StreamFetcher) target;

        // The stream is stored on the fetcher as well as passed to the callback.
        fetcher.stream = stream;
        com.bumptech.glide.load.data.d callback = (com.bumptech.glide.load.data.d) extra;
        callback.e(stream);

        return;
      }

      case 0: {
        Bundle savedState = (Bundle) extra;

        // Only a start with no saved Bundle runs the connectivity check; with a saved Bundle this
        // branch does nothing.
        if (savedState == null) {
          int kickoffFlag = KickoffActivity.g;
          KickoffActivity activity = (KickoffActivity) target;
          // The service lookup may return null. A null manager, or no active network, counts as
          // offline and takes the failure branch with AuthFailure(1).
          ConnectivityManager manager = (ConnectivityManager) activity.getApplicationContext().getSystemService("connectivity");
          if (manager != null && manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            activity.f.s();
          } else {
            activity.k(0, IdpResponse.g(new AuthFailure(1)));
          }
        }

        return;
      }

      case 1: {
        AuthResult authResult = (AuthResult) result;
        EmailLinkSignInHandler handler = (EmailLinkSignInHandler) target;
        Application application = handler.getApplication();
        AuthSession.attach(application);

        // The user must be the concrete zzx type or this cast throws. Email and display name come
        // from its c field and the photo from getPhotoUrl.
        zzx firebaseUser = (zzx) authResult.getUser();
        zzt userInfo = firebaseUser.c;
        String email = userInfo.g;
        String displayName = userInfo.d;
        Uri photoUrl = firebaseUser.getPhotoUrl();
        User user = new User("emailLink", email, null, displayName, photoUrl);

        IdpResponse response = new IdpResponseBuilder(user).build();
        handler.handleSuccess(response, authResult);

        return;
      }

      case 2: {
        AuthResult authResult = (AuthResult) result;
        ProviderCollisionHandler collisionHandler = (ProviderCollisionHandler) target;
        IdpResponse response = (IdpResponse) extra;
        collisionHandler.handleSuccess(response, authResult);

        return;
      }

      case 3: {
        String provider = (String) result;

        // A null provider after a collision is treated as an impossible state and thrown, not
        // handled.
        if (provider == null) {
          throw new IllegalStateException("User has no providers even though we got a collision.");
        }

        ProviderCollisionHandler collisionHandler = (ProviderCollisionHandler) target;
        String email = (String) extra;

        // Matching ignores case, so "PASSWORD" still takes this branch. Password gets request code
        // 104, emailLink gets 112, and any other provider goes to the IDP prompt with 103.
        if ("password".equalsIgnoreCase(provider)) {
          Application application = collisionHandler.getApplication();
          FlowParameters flowParams = (FlowParameters) collisionHandler.flowParams;
          User user = new User("password", email, null, null, null);
          IdpResponse response = new IdpResponseBuilder(user).build();
          int passwordPromptFlag = WelcomeBackPasswordPrompt.i;
          Intent intent = HelperActivityBase.j(application, WelcomeBackPasswordPrompt.class, flowParams)
              .putExtra("extra_idp_response", response);
          collisionHandler.setResult(Outcome.of(new IntentRequest(104, intent)));
        } else if ("emailLink".equalsIgnoreCase(provider)) {
          Application application = collisionHandler.getApplication();
          FlowParameters flowParams = (FlowParameters) collisionHandler.flowParams;
          User user = new User("emailLink", email, null, null, null);
          IdpResponse response = new IdpResponseBuilder(user).build();
          int emailLinkPromptFlag = WelcomeBackEmailLinkPrompt.f;
          Intent intent = HelperActivityBase.j(application, WelcomeBackEmailLinkPrompt.class, flowParams)
              .putExtra("extra_idp_response", response);
          collisionHandler.setResult(Outcome.of(new IntentRequest(112, intent)));
        } else {
          Application application = collisionHandler.getApplication();
          FlowParameters flowParams = (FlowParameters) collisionHandler.flowParams;
          // Unlike the two branches above, no IdpResponse extra is built; the bare user goes to
          // WelcomeBackIdpPrompt.o with null as its last argument.
          User user = new User(provider, email, null, null, null);
          Intent intent = WelcomeBackIdpPrompt.o(application, flowParams, user, null);
          collisionHandler.setResult(Outcome.of(new IntentRequest(103, intent)));
        }

        return;
      }

      case 4: {
        EmailAuthCredential credential = (EmailAuthCredential) extra;
        EmailCredentialHandler credentialHandler = (EmailCredentialHandler) target;
        // The result passed to onSuccess is ignored; only the credential captured at construction
        // is forwarded.
        credentialHandler.handleCredential(credential);

        return;
      }

      case 5: {
        AuthResult authResult = (AuthResult) result;
        IdpResponse response = (IdpResponse) extra;
        EmailCredentialHandler credentialHandler = (EmailCredentialHandler) target;
        credentialHandler.handleSuccess(response, authResult);

        return;
      }

      case 6: {
        AuthCredential credential = (AuthCredential) extra;
        CredentialLinkHandler linkHandler = (CredentialLinkHandler) target;
        // As in kind 4, the result is ignored and the stored credential is forwarded.
        linkHandler.handleCredential(credential);

        return;
      }

      case 7: {
        AuthResult authResult = (AuthResult) result;
        IdpResponse response = (IdpResponse) extra;
        LinkingSignInHandler linkingHandler = (LinkingSignInHandler) target;
        linkingHandler.handleSuccess(response, authResult);

        return;
      }

      case 8: {
        AuthResult authResult = (AuthResult) result;
        IdpResponse response = (IdpResponse) extra;
        ProviderSignInHandler providerHandler = (ProviderSignInHandler) target;
        providerHandler.handleSuccess(response, authResult);

        return;
      }
    }
  }
}
