/*
 * Lets the section list of a HubLink be parceled by setting up ListLookupParcelConverter for the
 * Section type.
 */
package com.obvimex.chimp.ui.model.links;

import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.data.api.parceler.ListLookupParcelConverter;

public class HubLink$SectionListConverter extends ListLookupParcelConverter<Section> {
    public HubLink$SectionListConverter() {
        super(Section.class);
    }
}
