package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.OAuthTokenCredentialRequest;

import java.net.MalformedURLException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.web.WebView;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * A runnable that shows the OAuth authentication dialog to retrieve OAuth credential
 */
public final class OAuthChallengeRunnable extends AuthenticationChallengeRunnable {

  /**
   * Markers looked for in the web view's location to detect the redirect that carries the
   * authorization result.
   */
  private static final String CODE = "code=";
  private static final String ERROR = "error=";
  private ListenableFuture<OAuthTokenCredential> mCredentialFuture;

  public OAuthChallengeRunnable(AuthenticationChallenge challenge, CountDownLatch latch) {
    super(challenge, latch);
  }

  @Override
  public void run() {
    try {
      // With no registered configuration this is null. The next call then throws, and the catch
      // below releases the latch without a response.
      OAuthConfiguration oAuthConfiguration = getOAuthConfiguration(mChallenge);

      String authorizationUrl = OAuthTokenCredentialRequest
          .getAuthorizationUrl(oAuthConfiguration.getPortalUrl(), oAuthConfiguration.getClientId(),
              oAuthConfiguration.getRedirectUri(), oAuthConfiguration.getExpiration());

      //Request "classic" display from the portal
      authorizationUrl += "&display=classic";

      final Stage dialogStage = new Stage();
      dialogStage.initModality(Modality.APPLICATION_MODAL);
      dialogStage.setTitle("OAuth Authentication");

      FXMLLoader loader = new FXMLLoader(getClass().getResource("oauth.fxml"));
      Node root = loader.load();
      WebView webView = (WebView) root.lookup("#oauthView");

      webView.getEngine().load(authorizationUrl);
      webView.getEngine().locationProperty()
          .addListener((observable, oldValue, newValue) -> {
            // Checked on every navigation. "code=" is tested first, so a location containing both
            // markers counts as success.
            if (newValue.contains(CODE)) {
              try {
                // The value after the first "code=", up to a following parameter: "...?code=abc&state=x"
                // yields "abc". It is exchanged with the redirect URI the authorization URL was given.
                String authenticationCode = newValue.split(CODE)[1].split("&")[0];
                OAuthTokenCredentialRequest request = new OAuthTokenCredentialRequest(
                    oAuthConfiguration.getPortalUrl(), null,
                    oAuthConfiguration.getClientId(), oAuthConfiguration.getRedirectUri(),
                    authenticationCode);
                // Only starts the token request. Its result is read after the dialog closes.
                mCredentialFuture = request.executeAsync();
              } catch (Exception e) {
                // ignored
              } finally {
                dialogStage.close();
              }
            } else if (newValue.contains(ERROR)) {
              dialogStage.close();
            }
          });

      Scene scene = new Scene(webView);
      dialogStage.setScene(scene);
      //wait until dialog either succeeds to create an OAuth token credential or cancels
      dialogStage.showAndWait();

      // Null when the dialog was closed, an error came back, or building the request failed.
      if (mCredentialFuture != null) {
        // The latch is released only when the token request finishes, so the challenged thread
        // keeps waiting until then.
        mCredentialFuture.addDoneListener(() -> {
          try {
            mResponse = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
                mCredentialFuture.get());
          } catch (InterruptedException | ExecutionException e) {
            // ignored
          } finally {
            mLatch.countDown();
          }
        });
      } else {
        mLatch.countDown();
      }
    } catch (Exception e) {
      // release the waiting thread without a response
      mLatch.countDown();
    }
  }

  private OAuthConfiguration getOAuthConfiguration(AuthenticationChallenge challenge)
      throws MalformedURLException {
    //get hostname from the source host
    String hostname = RequestUtil.getHostname(challenge.getRemoteResource().getUri());
    OAuthConfiguration oauthConfiguration = AuthenticationManager.getOAuthConfiguration(hostname);
    if (oauthConfiguration == null && challenge.isRemoteResourceFederated()) {
      //get OAuthConfig object from the configured OAuth portal
      //get hostname from the owning system url
      hostname = RequestUtil.getHostname(challenge.getRemoteResourceOwningSystemUrl());
      oauthConfiguration = AuthenticationManager.getOAuthConfiguration(hostname);
    }
    return oauthConfiguration;
  }
}
