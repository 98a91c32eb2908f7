/*
 * Section carrying a capture query and an item, both possibly null.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;

public class CaptureSection extends Section {
    public GenericCaptureQuery query;
    public Item item;
}
