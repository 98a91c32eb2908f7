/*
 * Declares a single getter for the Link objects a type holds as children.
 */
package com.obvimex.chimp.ui.model.links;

import java.util.List;

public interface IHasChildLinks {
    List<Link> getChildLinks();
}
