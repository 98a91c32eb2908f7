package com.obvimex.chimp.data.api.gson;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Maps camel-case Java field names to the API's lower-case, underscore-separated JSON keys, for
 * example latestSubscription to latest_subscription. Names that are already lower case, such as
 * is_paid, stay as they are. Digits are not separated from the letters before them, so fields like
 * tileAsset16x9 name their keys with SerializedName.
 */
public class VesselFieldNamingStrategy implements FieldNamingStrategy {

    @Override
    public String translateName(Field field) {
        String name = field.getName();
        // The extra 4 is only headroom for underscores; the builder grows if more are needed.
        StringBuilder translated = new StringBuilder(name.length() + 4);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                // Each capital starts its own word, so userID maps to user_i_d. A leading capital
                // gets no underscore, so Id maps to id.
                if (translated.length() > 0) {
                    translated.append('_');
                }
                translated.append(Character.toLowerCase(c));
            } else {
                translated.append(c);
            }
        }
        return translated.toString();
    }
}
