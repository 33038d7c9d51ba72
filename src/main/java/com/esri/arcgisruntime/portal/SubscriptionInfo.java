package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * The user's level of access to a portal's resources.
 */
public final class SubscriptionInfo {

    private long mExpDate;
    private State mState;

    /**
     * Defaults for an instance whose fields are never assigned: Long.MIN_VALUE stands for "no
     * expiry date" and UNKNOWN for "no state". Gson uses a no-argument constructor when one
     * exists, so these values stay for fields missing from the input.
     */
    private SubscriptionInfo() {
        mExpDate = Long.MIN_VALUE;
        mState = State.UNKNOWN;
    }

    /**
     * Gets the {@code java.util.Calendar} for the expiration date of the subscription.
     */
    public Calendar getExpiryDate() {
        // The Calendar is built from the stored long on every call; nothing is cached.
        return PortalUtil.createCalendarFromDateField(mExpDate);
    }

    /**
     * Gets the subscription/account status.
     *
     * @return {@code SubscriptionInfo.State.ACTIVE} if the subscription is active
     */
    public State getSubscriptionState() {
        return mState;
    }

    /**
     * Portal account states.
     */
    public enum State {
        /**
         * The account/subscription is active.
         */
        @SerializedName("active")
        ACTIVE("active"),

        /**
         * The account/subscription has been cancelled.
         */
        @SerializedName("cancelled")
        CANCELED("cancelled"),

        /**
         * The account/subscription has been deleted.
         */
        @SerializedName("deleted")
        DELETED("deleted"),

        /**
         * The account/subscription has expired.
         */
        @SerializedName("expired")
        EXPIRED("expired"),

        /**
         * The account/subscription has been restricted.
         */
        @SerializedName("restricted")
        RESTRICTED("restricted"),

        /**
         * The account/subscription is suspended.
         */
        @SerializedName("suspended")
        SUSPENDED("suspended"),

        /**
         * An unknown account status is returned by the portal.
         */
        @SerializedName("unknown")
        UNKNOWN("unknown");

        private final String mStringValue;

        @Override
        public String toString() {
            return mStringValue;
        }

        State(String value) {
            mStringValue = value;
        }
    }
}
