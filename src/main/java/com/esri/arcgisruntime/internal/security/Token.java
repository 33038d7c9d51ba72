/*
 * Holds a token string, its expiry in milliseconds and an SSL flag, all set once in the
 * constructor.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.util.CalendarUtil;

import java.util.Calendar;

public class Token {

  private String mToken;
  private long mExpires;
  private boolean mSsl;

  public Token(String token, long expires, boolean ssl) {
    mToken = token;
    mExpires = expires;
    mSsl = ssl;
  }

  public String getToken() {
    return mToken;
  }

  /**
   * Builds a new Calendar on each call from the stored milliseconds.
   */
  public Calendar getExpires() {
    return CalendarUtil.createCalendarFromTimeInMillis(mExpires);
  }

  public boolean isSsl() {
    return mSsl;
  }
}
