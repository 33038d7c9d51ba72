package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

/**
 * Controls the logic for the login dialog pane.
 */
public class UserCredentialsDialogController {

  @FXML private DialogPane dialogPane;
  @FXML private TextField usernameField;
  @FXML private PasswordField passwordField;
  @FXML private ButtonType loginButton;
  @FXML private Label urlLabel;

  public void initialize() {
    // disable the login button while either field is empty
    Node loginButtonNode = dialogPane.lookupButton(loginButton);
    // If the pane has no login button, no binding is made.
    if (loginButtonNode != null) {
      // The binding keeps the button disabled while either field is empty and updates as the user
      // types.
      loginButtonNode.disableProperty().bind(usernameField.textProperty().isEmpty().or(
          passwordField.textProperty().isEmpty()));
    }
  }

  /**
   * Set the {@link AuthenticationChallenge} on the controller.
   *
   * @param challenge containing the resource that prompted the request
   */
  void setChallenge(AuthenticationChallenge challenge) {
    // A null challenge leaves the URL label with its existing text.
    if (challenge != null) {
      urlLabel.setText(challenge.getRemoteResource().getUri());
    }
  }

  /**
   * The current username value of the field.
   *
   * @return String username
   */
  String getUserName() {
    return usernameField.getText();
  }

  /**
   * The current password value of the field.
   *
   * @return String password
   */
  String getPassword() {
    return passwordField.getText();
  }
}
