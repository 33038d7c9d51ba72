package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;

/**
 * This is an Object for handling TLS certificate and/or user authentication challenges from a remote resource.
 */
public final class AuthenticationChallenge {

	/**
	 * Enum representing the type of challenge received while accessing the secure resource.
	 *
	 */
	public enum Type {
		/**
		 * The type for a user credential challenge. Authentication will include user credentials (ie. username and
		 * password, etc.).
		 */
		USER_CREDENTIAL_CHALLENGE,

		/**
		 * The type for a challenge in which an invalid or self-signed TLS certificate was received from the remote
		 * resource.
		 */
		SELF_SIGNED_CHALLENGE,

		/**
		 * The type for a client TLS certificate challenge. A client certificate must be provided to proceed.
		 */
		CERTIFICATE_CHALLENGE,

		/**
		 * The type for an OAuth credential challenge. OAuth user credentials must be provided to proceed.
		 */
		OAUTH_CREDENTIAL_CHALLENGE,

		/**
		 * The type for an unknown challenge.
		 */
		UNKNOWN
	}

	/**
	 * Every field except mIsPKCESupported is fixed at construction.
	 */
	private final Type mChallengeType;
	private final IOException mException;
	private final RemoteResource mRemoteResource;
	private final String mRemoteResourceOwningSystemUrl;
	private final boolean mIsRemoteResourceFederated;
	private final int mFailureCount;
	private final boolean mIsOAuthApproveChallenge;
	/**
	 * No constructor sets this, so it stays false until setPKCESupported is called. It is the only
	 * mutable state of a challenge.
	 */
	private boolean mIsPKCESupported;

	/**
	 * Constructs a new authentication challenge.
	 *
	 * @param challengeType  the type of the authentication challenge
	 * @param exception      the exception that caused this authentication challenge to be created.
	 * @param remoteResource the remote resource.
	 * @param failureCount   the number of times the challenge has been responded to.
	 */
	public AuthenticationChallenge(Type challengeType, IOException exception, RemoteResource remoteResource,
			int failureCount) {
		// Short form: no owning system URL, not federated, and not an OAuth approve challenge.
		this(challengeType, exception, remoteResource, failureCount, null, false, false);
	}

	/**
	 * Constructs a new authentication challenge.
	 *
	 * @param challengeType                 challengeType the type of the authentication challenge
	 * @param exception                     the exception that caused this authentication challenge to be created.
	 * @param remoteResource                the remote resource.
	 * @param failureCount                  the number of times the challenge has been responded to.
	 * @param remoteResourceOwningSystemUrl the portal that owns the remote resource
	 * @param isRemoteResourceFederated     whether the remote resource is federated on the portal
	 * @param isOAuthApproveChallenge       whether the OAuth authentication requires an approve
	 */
	public AuthenticationChallenge(Type challengeType, IOException exception, RemoteResource remoteResource,
			int failureCount, String remoteResourceOwningSystemUrl, boolean isRemoteResourceFederated,
			boolean isOAuthApproveChallenge) {

		// Only the type is validated. The exception, the resource and the owning system URL may
		// all be null.
		if (challengeType == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "challengeType")); //$NON-NLS-1$
		}
		mChallengeType = challengeType;
		mException = exception;
		mRemoteResource = remoteResource;
		mRemoteResourceOwningSystemUrl = remoteResourceOwningSystemUrl;
		mIsRemoteResourceFederated = isRemoteResourceFederated;
		// Stored as given, with no range check.
		mFailureCount = failureCount;
		mIsOAuthApproveChallenge = isOAuthApproveChallenge;
	}

	/**
	 * Gets the number of times the challenge has been responded to.
	 *
	 * @return the failure count
	 */
	public int getFailureCount() {
		return mFailureCount;
	}

	/**
	 * Gets the exception that caused this authentication challenge to be received.
	 *
	 * @return the authentication error, or null if there is no error
	 */
	public IOException getException() {
		return mException;
	}

	/**
	 * Gets the remote resource that initiated the authentication challenge.
	 *
	 * @return the remote resource
	 */
	public RemoteResource getRemoteResource() {
		return mRemoteResource;
	}

	/**
	 * Gets the authentication challenge type.
	 *
	 * @return the authentication challenge type
	 */
	public Type getType() { return mChallengeType; }
	
	/**
	  * Gets the URL of the portal which owns the resource being loaded.  This url
	  * may match the resource being loaded or it may differ if the challenged
	  * resource is federated on another portal.
	  *
	  * @return the URL of the portal which owns the resource on which the
	  *         challenge was received
	  */
	public String getRemoteResourceOwningSystemUrl() { 
		// Always null for challenges built with the four-argument constructor.
		return mRemoteResourceOwningSystemUrl;
	}

	/**
	 * Gets whether the remote resource is federated on a portal.
	 *
	 * @return whether the remote resource is federated on a portal
	 */
	public boolean isRemoteResourceFederated() {
		return mIsRemoteResourceFederated;
	}

	/**
	 * Gets whether the current authentication challenge relates to an OAuth authentication
	 * where user approval is required. If this is <code>true</code> then the authentication
	 * challenge response is expected a user corresponding to the remote resource system one.
	 *
	 * @return whether the authentication challenge is approve OAuth
	 */
	public boolean isOAuthApproveChallenge() {
		return mIsOAuthApproveChallenge;
	}

	/**
	 * Gets whether PKCE is supported whilst using OAuth token credential. By default, it is <code>false</code>.
	 *
	 * @return whether the OAuth token authentication supports PKCE
	 */
	public boolean isPKCESupported() {
		return mIsPKCESupported;
	}

	/**
	 * Sets whether the PKCE is supported whilst using OAuth token credential. By default, it is <code>false</code>. Set this property
	 * to <code>true</code> if the client has a redirectionUri that follows PKCE guidelines.
	 *
	 * @param isPKCESupported whether the PKCE is supported
	 */
	public void setPKCESupported(boolean isPKCESupported) {
		// Changes only this challenge instance.
		this.mIsPKCESupported = isPKCESupported;
	}
}
