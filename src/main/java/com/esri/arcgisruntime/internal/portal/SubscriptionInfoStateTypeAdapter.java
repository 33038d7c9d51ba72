/*
 * Turns a JSON value into a SubscriptionInfo.State by matching the value's text against each
 * constant's toString form. It falls back to UNKNOWN when nothing matches, and PortalUtil
 * registers it in the portal GsonBuilder.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.SubscriptionInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserialises a {@link SubscriptionInfo.State} object from JSON using GSON.
 */
public final class SubscriptionInfoStateTypeAdapter implements JsonDeserializer<SubscriptionInfo.State> {
  @Override
  public SubscriptionInfo.State deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
    // toString keeps a JSON string's quotes, so the first and last characters are cut: "abc" is
    // five characters long and leaves abc. Input of two characters or fewer, such as an empty
    // string, skips matching.
    final String jsonString = json.toString();
    if (jsonString.length() > 2) {
      final String jsonValue = jsonString.substring(1, jsonString.length() - 1);
      for (final SubscriptionInfo.State value : SubscriptionInfo.State.values()) {
        if (value.toString().equals(jsonValue)) {
          return value;
        }
      }
    }
    // Reached when no constant matches, so an unrecognised state gives UNKNOWN rather than an
    // exception.
    return SubscriptionInfo.State.UNKNOWN;
  }

}
