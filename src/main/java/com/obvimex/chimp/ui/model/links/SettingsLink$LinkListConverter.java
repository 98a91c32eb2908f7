package com.obvimex.chimp.ui.model.links;

import com.obvimex.chimp.data.api.parceler.ListLookupParcelConverter;

/**
 * Converts a SettingsLink's list of Link items for a Parcel by passing Link.class to the shared
 * list converter.
 */
public class SettingsLink$LinkListConverter extends ListLookupParcelConverter<Link> {
    public SettingsLink$LinkListConverter() {
        super(Link.class);
    }
}
