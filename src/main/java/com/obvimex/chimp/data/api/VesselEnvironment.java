package com.obvimex.chimp.data.api;

/**
 * The servers and client ids of one backend environment. f is the API root that the REST adapters
 * use and g the beacon root; metrics debug URLs are built on the beacon root as well.
 */
public class VesselEnvironment {

    /** Space that thread creation falls back on when the user administers none: none (0), so the user picks the channel. */
    private static final long DEFAULT_SPACE_ID = 0L;

    /**
     * Matched against name exactly, case included.
     */
    private static final String PRODUCTION = "prodEnv";

    public final String webUrl;
    public final String f;
    public final String g;
    public final String metricsBaseUrl;
    public final String castApplicationId;
    public final String castAppId;
    public final String plusConfig;
    public final String plusOptionsValue;
    public final String name;

    public VesselEnvironment(String webUrl, String apiUrl, String beaconUrl, String castAppId,
                             String plusClientId, String name) {
        this.webUrl = webUrl;
        this.f = apiUrl;
        this.g = beaconUrl;
        // Same value as g, so metrics and beacon calls share one root.
        this.metricsBaseUrl = beaconUrl;
        this.castApplicationId = castAppId;
        // castApplicationId and castAppId always hold the same value.
        this.castAppId = castAppId;
        this.plusConfig = plusClientId;
        // plusConfig and plusOptionsValue both hold the plus client id.
        this.plusOptionsValue = plusClientId;
        this.name = name;
    }

    /**
     * Only the production environment reports its pages to Google app indexing.
     */
    public boolean isAppIndexingEnabled() {
        // The constant is the receiver of equals, so a null name just counts as not production.
        return PRODUCTION.equals(name);
    }

    public long getDefaultSpaceId() {
        return DEFAULT_SPACE_ID;
    }
}
