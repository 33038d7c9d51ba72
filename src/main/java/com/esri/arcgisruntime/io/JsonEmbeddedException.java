/*
 * Turns a JSON error payload shaped like {"error": {"code", "message", "details"}} into a checked
 * IOException that carries those fields. fromJson hands the text to a shared Gson with a private
 * deserializer registered. That deserializer walks the error object's entries and builds the
 * exception only when a code was found; otherwise it yields null. Raw response bytes are attached
 * afterwards through the one mutable field.
 */
package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JsonEmbeddedException extends IOException {

  /**
   * Built once with the custom deserializer registered, so every fromJson call shares it.
   */
  private static final Gson GSON = PortalUtil.createGsonBuilder()
          .registerTypeAdapter(JsonEmbeddedException.class, new JsonEmbeddedExceptionTypeAdapter()).create();
  private final int mCode;
  private final String mMessage;
  private final String[] mDetails;
  /**
   * Only non-final field; it stays null until setResponseData stores the caller's array reference.
   */
  private byte[] mResponseData;

  private JsonEmbeddedException(final int code, final String message, final String[] details) {
    mCode = code;
    mMessage = message;
    mDetails = details;
  }

  public int getCode() {
    return mCode;
  }

  /**
   * Overridden because the constructor never passes the message to IOException, so the superclass
   * would report null.
   */
  @Override
  public String getMessage() {
    return mMessage;
  }

  public String[] getDetails() {
    return mDetails;
  }

  public byte[] getResponseData() {
    return mResponseData;
  }

  public void setResponseData(final byte[] responseData) {
    mResponseData = responseData;
  }

  /**
   * Returns null when the JSON has no "error" object, or when that object has no "code".
   */
  public static JsonEmbeddedException fromJson(final String json) {
    return GSON.fromJson(json, JsonEmbeddedException.class);
  }

  private static final class JsonEmbeddedExceptionTypeAdapter implements JsonDeserializer<JsonEmbeddedException> {
    @Override
    public JsonEmbeddedException deserialize(JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
      throws JsonParseException {

      // -1 marks that no code was seen, so a payload whose code is literally -1 is treated as
      // absent.
      int code = -1;
      String message = null;
      String[] details = null;

      JsonEmbeddedException ret = null;

      // jsonObject should contain only one object: "error"
      JsonObject jsonObject;
      // getAsJsonObject throws IllegalStateException if the top-level value is not an object, such
      // as an array.
      jsonObject = json != null ? json.getAsJsonObject() : null;
      JsonElement errorObject = jsonObject != null ? jsonObject.get("error") : null;

      // jsonObject should contain properties of "error": "code", "message" and "details"
      if (errorObject != null) {
        jsonObject = errorObject.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject != null ? jsonObject.entrySet() : null;
        if (entrySet != null) {
          for (Map.Entry<String, JsonElement> entry : entrySet) {
            if (entry.getKey().equals("code")) {
              code = entry.getValue().getAsInt();
            } else if (entry.getKey().equals("message")) {
              message = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("details")) {
              // Details are first read as an array of strings; for example, ["a","b"] gives
              // {"a","b"}, while an empty array leaves details null.
              try {
                JsonArray jsonArray = entry.getValue().getAsJsonArray();
                if (jsonArray != null && jsonArray.size() > 0) {
                  List<String> stringList = new ArrayList<>();
                  for (int i=0; i <jsonArray.size(); i++) {
                    String str = jsonArray.get(i).getAsString();
                    stringList.add(str);
                  }
                  details = stringList.toArray(new String[jsonArray.size()]);
                }
              } catch (Exception e) {
                // Fallback when details is not an array: a non-empty string "x" becomes {"x"}, and
                // anything else leaves details null.
                try {
                  String detailString = PortalUtil.getGsonStringOrNull(entry);
                  if (StringUtil.isNotNullOrEmpty(detailString)) {
                    details = new String[]{detailString};
                  }
                } catch (Exception e1) {
                  // Ignore exceptions when trying to parse details as string.
                }
              }
            }
          }
        }
      }

      // For example, {"error":{"message":"m"}} returns null because it has no code.
      if (code != -1) {
        ret = new JsonEmbeddedException(code, message, details);
      }
      return ret;
    }
  }
}
