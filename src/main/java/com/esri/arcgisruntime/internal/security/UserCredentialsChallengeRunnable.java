package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.CountDownLatch;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;

/**
 * Shows a dialog to get user credentials. This has to be shown on the JavaFX thread.
 */
public final class UserCredentialsChallengeRunnable extends AuthenticationChallengeRunnable {
  UserCredentialsChallengeRunnable(AuthenticationChallenge challenge, CountDownLatch latch) {
    super(challenge, latch);
  }

  /**
   * Runs on the JavaFX thread while another thread waits on mLatch, so every path, including
   * failures, must end by counting the latch down.
   */
  public void run() {
    try {

      // load the dialog pane and associated controller
      FXMLLoader loader = new FXMLLoader(
          getClass().getResource("user_credentials_dialogpane.fxml"),
          ResourceBundle.getBundle("com.esri.arcgisruntime.internal.security.ChallengeHandler"));
      DialogPane dialogPane = loader.load();
      // add stylesheet
      String cssPath = getClass().getResource("user_credentials_dialogpane.css").toExternalForm();
      dialogPane.getStylesheets().add(cssPath);
      // set challenge on controller
      UserCredentialsDialogController controller = loader.getController();
      controller.setChallenge(mChallenge);
      // create dialog
      Dialog<AuthenticationChallengeResponse> dialog = new Dialog<>();
      // add dialog pane
      dialog.setDialogPane(dialogPane);
      // set result converter to return response
      dialog.setResultConverter(input -> {
        // The converter receives the ButtonType that closed the dialog. Only a button with OK_DONE
        // data returns the typed credentials; any other button returns a cancel.
        ButtonType button = input;
        if (button.getButtonData() == ButtonBar.ButtonData.OK_DONE) {
          return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
              new UserCredential(controller.getUserName(), controller.getPassword()));
        } else {
          return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
        }
      });
      // show dialog, wait for result, set response
      Optional<AuthenticationChallengeResponse> response = dialog.showAndWait();
      // An empty result leaves mResponse as it was before the dialog was shown.
      response.ifPresent(r -> mResponse = r);
    } catch (Exception e) {
      // A failure while loading the FXML or stylesheet, or while showing the dialog, is reported
      // as a cancel instead of being thrown to the caller.
      mResponse = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
    } finally {
      // This is in finally so the waiting thread is released even after an exception.
      mLatch.countDown();
    }
  }
}
