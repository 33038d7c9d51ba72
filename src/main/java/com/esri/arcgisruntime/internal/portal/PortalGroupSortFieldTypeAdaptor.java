/*
 * Maps a JSON string to the PortalGroup.SortField constant whose toString equals it, and returns
 * UNKNOWN for anything else.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalGroup;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A custom Gson type adapter for deserializing a {@link PortalGroup.SortField} object.
 */
public final class PortalGroupSortFieldTypeAdaptor implements JsonDeserializer<PortalGroup.SortField> {

    @Override
    public PortalGroup.SortField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The text keeps its quotes, so the string abc arrives as "abc" (5 characters) and is
        // trimmed to abc before comparison. Text of 2 characters or fewer skips matching.
        String jsonString = json.toString();

        if (jsonString.length() > 2) {
            // Enum values are located between both quotes
            jsonString = jsonString.substring(1, jsonString.length() - 1);

            for (PortalGroup.SortField value : PortalGroup.SortField.values()) {
                if (value.toString().equals(jsonString)) {
                    return value;
                }
            }
        }

        // Also reached when no constant matches, so new or misspelled values map to UNKNOWN rather
        // than failing.
        return PortalGroup.SortField.UNKNOWN;
    }

}
