package com.obvimex.chimp.data.api.model.community;

import com.obvimex.chimp.data.api.model.Children;
import com.obvimex.chimp.data.api.model.PaginatedResponse;

import java.util.List;

/**
 * One page of seeds (read by VesselTypeAdapterFactory's CaptureSeedsResponseAdapter).
 */
public class CaptureSeedsResponse extends PaginatedResponse {
    /**
     * The seeds of this page, in the order the response lists them.
     */
    public List<CaptureSeed> captureSeeds;

    /**
     * Seeds carry no child references, so there is nothing to fill in from the children.
     */
    public void populateFromChildren(Children children) {
    }
}
