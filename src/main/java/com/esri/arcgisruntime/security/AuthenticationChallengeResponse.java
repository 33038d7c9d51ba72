package com.esri.arcgisruntime.security;

/**
 * This is an Object for responding to challenges received for the app's secure resources.
 */
public final class AuthenticationChallengeResponse {

	/**
	 * Enum representing the response actions for challenges received while accessing the secure resource.
	 *
	 */
	public enum Action {
		/**
		 * Action indicating the challenger should continue with the supplied credential.
		 */
		CONTINUE_WITH_CREDENTIAL,

		/**
		 * Action indicating the challenger should continue and handle a self-signed certificate error.
		 */
		CONTINUE_WITH_SELF_SIGNED_RESPONSE,

		/**
		 * Action indicating the challenger should continue after applying a client certificate response.
		 */
		CONTINUE_AFTER_APPLYING_CLIENT_CERT,

		/**
		 * Action indicating that the challenge should be cancelled.
		 */
		CANCEL
		
	}

	/**
	 * A response either carries an action with its parameter, or carries an error. In the error
	 * form, the action is always CANCEL.
	 */
	private final Action mAction;
	private final Object mParam;
	private final Exception mAuthenticationError;

	/**
	 * Constructs a new authentication challenge response.
	 *
	 * @param action the authentication challenge action to be performed
	 * @param param  the authentication challenge response parameter
	 */
	public AuthenticationChallengeResponse(Action action, Object param) {
		// Neither argument is checked, and the error stays null.
		this.mAction = action;
		this.mParam = param;
		mAuthenticationError = null;
	}

	/**
	 * Constructs a new authentication challenge response with specified error.
	 *
	 * @param authenticationError the error to be raised for an authentication challenge.
	 */
	public AuthenticationChallengeResponse(Exception authenticationError) {
		mAuthenticationError = authenticationError;

		// An error response always cancels and has no parameter.
		mAction = Action.CANCEL;
		mParam = null;
	}

	/**
	 * Gets the authentication challenge action to be executed on the authentication challenge.
	 *
	 * @return the authentication challenge action
	 */
	public Action getAction() {
		return mAction;
	}

	/**
	 * Gets the authentication challenge response.
	 *
	 * @return the parameter for the response
	 */
	public Object getParam() {
		return mParam;
	}

	/**
	 * Gets the error to be raised for the authentication challenge.
	 *
	 * @return the error to be raised for the authentication challenge
	 */
	public Exception getAuthenticationError() {
		
		// Null for every response built with the action constructor.
		return mAuthenticationError; 
	}
}
