/*
 * Adds an optional tagType to Item and checks its name, against a given name or "category"; both
 * checks return false when tagType is null.
 */
package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.core.util.ObjectUtil;

public class Tag extends Item {

    public TagType tagType;

    public boolean isTagType(String name) {
        return tagType != null && ObjectUtil.equalsNullSafe(tagType.name, name);
    }

    public boolean isCategory() {
        return tagType != null && "category".equals(tagType.name);
    }

}
