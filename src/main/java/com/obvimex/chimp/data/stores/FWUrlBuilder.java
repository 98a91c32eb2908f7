/*
 * Assembles an ad request URL from a base URL, a fixed query section, an audience section and
 * repeated slot sections, joined by semicolons. applyConfig supplies the base URL and network
 * values, and setContentId fills the required fixed values; both must run before build(), which
 * throws otherwise. addAudience replaces the audience pairs from a user profile, addExtraParams
 * accumulates extra pairs, and setSlotCount sets how many slot sections are written. The fixed and
 * slot maps hold placeholder markers that buildQuery either skips or rejects.
 */
package com.obvimex.chimp.data.stores;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.util.SortedStringMap;
import com.obvimex.chimp.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FWUrlBuilder {
    /**
     * Inclusive age ranges that overlap, so one age can match several: age 22 matches 18-200,
     * 21-200 and 18-24, adding three age pairs.
     */
    public static final int[][] AGE_BRACKETS = { { 0, 17 }, { 18, 200 }, { 21, 200 }, { 18, 24 }, { 25, 34 }, { 35, 44 }, { 45, 54 }, { 55, 64 }, { 65, 200 } };

    // Base URL
    private String serverUrl;
    // The request parameters common to every ad request
    private Map<String, String> fixedParams = new FWUrlBuilder$1(this);
    // The audience parameters to be sent in every ad request
    private List<Pair<String, String>> audienceParams = new ArrayList<>();
    /**
     * Extra pairs written after the audience pairs; a later value for an existing key replaces the
     * earlier one.
     */
    private Map<String, String> extraParams = new SortedStringMap();

    // The parameters sent for each display slot
    private Map<String, String> slotParams = new FWUrlBuilder$2(this);

    /**
     * Number of slot sections build() writes; zero or a negative value writes none.
     */
    private int slotCount = 2;

    /**
     * Repeat calls overwrite the base URL and the network and profile values set by earlier calls.
     */
    public FWUrlBuilder applyConfig(LionApp lionApp) {
        serverUrl = lionApp.config.freewheelServerUrl;
        fixedParams.put("nw", lionApp.config.freewheelNetworkId);
        fixedParams.put("asnw", lionApp.config.freewheelNetworkId);
        fixedParams.put("ssnw", lionApp.config.freewheelNetworkId);
        fixedParams.put("prof", lionApp.config.freewheelProfileId);
        return this;
    }

    public FWUrlBuilder setSlotCount(int n) {
        slotCount = n;
        return this;
    }

    public FWUrlBuilder addExtraParams(Map<String, String> params) {
        extraParams.putAll(params);
        return this;
    }

    /**
     * Clears and rebuilds the audience list on each call, so earlier pairs are dropped; a null
     * profile or user yields anon for age, gender and user.
     */
    public FWUrlBuilder addAudience(UserProfile userProfile) {
        audienceParams.clear();

        if (userProfile != null && userProfile.user != null) {
            int userAge = userProfile.user.getAge();

            // A negative age is sent as anon without checking any bracket.
            if (userAge < 0) {
                audienceParams.add(Pair.create("age", "anon"));
            } else {
                // Each matching bracket adds its own age pair, so several age keys can be sent;
                // ages above 200 match none and send no age pair.
                for (int[] bracket : AGE_BRACKETS) {
                    if (userAge >= bracket[0] && userAge <= bracket[1]) {
                        audienceParams.add(Pair.create("age", String.format("%s-%s", bracket[0], bracket[1])));
                    }
                }
            }

            // Gender is matched on its first letter, ignoring case: Male gives m, female gives f,
            // and null or empty gives other.
            String rgender = userProfile.user.gender != null ? userProfile.user.gender : "";
            String gender = rgender.toLowerCase();
            if (gender.indexOf("m") == 0) {
                audienceParams.add(Pair.create("gender", "m"));
            } else if (gender.indexOf("f") == 0) {
                audienceParams.add(Pair.create("gender", "f"));
            } else {
                audienceParams.add(Pair.create("gender", "other"));
            }

            // Paid customers are sent as sub, every other signed-in profile as reg.
            audienceParams.add(Pair.create("user", userProfile.isPaidCustomer() ? "sub" : "reg"));
        } else {
            audienceParams.add(Pair.create("age", "anon"));
            audienceParams.add(Pair.create("gender", "anon"));
            audienceParams.add(Pair.create("user", "anon"));
        }
        return this;
    }

    /**
     * A null contentId throws NullPointerException at hashCode, after the null has already been
     * stored.
     */
    public FWUrlBuilder setContentId(String contentId) {
        fixedParams.put("csid", contentId);
        // Derived value is the hashCode in hex: hashCode 255 gives ff, and a negative hashCode
        // gives eight hex digits from its two's complement form.
        fixedParams.put("pvrn", Integer.toHexString(contentId.hashCode()));
        return this;
    }

    /**
     * Writes entries in the map's iteration order, skipping __optional__ values and throwing on
     * any __required__ value left unset; isFirst is passed as given only to the first written pair
     * and is false for the rest.
     */
    private String buildQuery(Map<String, String> params, boolean isFirst) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!"__optional__".equals(param.getValue())) {
                if ("__required__".equals(param.getValue())) {
                    throw new RuntimeException("Missing value for " + param.getKey());
                }
                UrlUtil.appendParam(query, param.getKey(), param.getValue(), isFirst);
                isFirst = false;
            }
        }
        return query.toString();
    }

    private void checkState(boolean condition, String errorMessage) {
        if (!condition)
            throw new RuntimeException(errorMessage);
    }

    /**
     * Builds the FreeWheel ad request url
     *
     * @return endpoint
     */
    public String build() {
        StringBuilder adRequest = new StringBuilder();
        // Fails before any text is built if applyConfig has not supplied a base URL.
        checkState(serverUrl != null, "Endpoint missing");
        // add the server base url
        adRequest.append(serverUrl);
        // add the fixed parameters
        adRequest.append(buildQuery(fixedParams, true));
        // start the audience section
        adRequest.append(";");
        // add the audience parameters
        UrlUtil.appendParams(adRequest, audienceParams);
        // add the extra parameters
        UrlUtil.appendParams(adRequest, extraParams);
        // Every slot reuses the same map, overwriting its id with display-0, display-1 and so on,
        // so after build() the map keeps the last id.
        for (int i = 0; i < slotCount; i++) {
            adRequest.append(";");
            // add a slot id
            slotParams.put("slid", "display-" + i);
            // add the slot parameters
            adRequest.append(buildQuery(slotParams, false));
        }
        String url = adRequest.toString();

        Timber.d("ad url is %s", url);
        return url;
    }
}
