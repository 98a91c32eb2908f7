/*
 * Group factory handed to the recycler adapter. Each call wraps the given state in a new fetchable
 * group and stores it on the grid, replacing any earlier one. Span lookup and fetch results then
 * use that group.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;

import rx.functions.Func1;

class TileGrid$2 implements Func1<ComponentGroup.State, ComponentGroup> {

  final TileGrid grid;

  TileGrid$2(TileGrid grid) {
    this.grid = grid;
  }

  @Override public ComponentGroup call(ComponentGroup.State state) {
    grid.componentGroup = new FetchableComponentGroup(state);
    return grid.componentGroup;
  }
}
