/*
 * A BaseTile whose host view is a RelativeLayout; it adds no members.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.widget.RelativeLayout;

public class TextBelowTile extends BaseTile<RelativeLayout> {

}
