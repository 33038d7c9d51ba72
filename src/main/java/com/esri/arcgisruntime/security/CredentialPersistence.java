package com.esri.arcgisruntime.security;

import java.util.ArrayList;

/**
 * Stores the entries of the credential cache so they can be restored later. Once set with
 * {@link AuthenticationManager.CredentialCache#setPersistence(CredentialPersistence)}, each change to the
 * cache is passed on to it; its stored entries are read back into the cache at that time.
 */
public abstract class CredentialPersistence {

  /**
   * Stores a new entry.
   *
   * @param credentialCacheEntry the entry added to the cache
   */
  public abstract void add(CredentialCacheEntry credentialCacheEntry);

  /**
   * Replaces the stored entry of the same server context.
   *
   * @param credentialCacheEntry the entry updated in the cache
   */
  public abstract void update(CredentialCacheEntry credentialCacheEntry);

  /**
   * Removes the stored entry of a server context.
   *
   * @param serverContext the server context of the entry removed from the cache
   */
  public abstract void remove(String serverContext);

  /**
   * Removes all stored entries.
   */
  public abstract void clear();

  /**
   * Gets the stored entries.
   *
   * @return the stored entries
   */
  public abstract ArrayList<CredentialCacheEntry> getCredentials();
}
