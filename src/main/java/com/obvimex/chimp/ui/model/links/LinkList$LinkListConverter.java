/*
 * Parcel converter for lists of Link, set up by passing Link.class to ListLookupParcelConverter.
 */
package com.obvimex.chimp.ui.model.links;

import com.obvimex.chimp.data.api.parceler.ListLookupParcelConverter;

public class LinkList$LinkListConverter extends ListLookupParcelConverter<Link> {

    public LinkList$LinkListConverter() {
        super(Link.class);
    }

}
