/*
 * Acts as the group factory for the activity tab's recycler adapter. From the adapter's state it
 * builds an observer group and a concat group that share that state, stores both on the component,
 * and returns the concat group as the root.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;

import rx.functions.Func1;

class ActivityTabComponent$2 implements Func1<ComponentGroup.State, ComponentGroup> {
  final ActivityTabComponent component;

  ActivityTabComponent$2(ActivityTabComponent component) {
    this.component = component;
  }

  @Override
  public ComponentGroup call(ComponentGroup.State state) {
    component.observerGroup = new ObserverComponentGroup(state);
    component.concatGroup = new ConcatComponentGroup(state);

    return component.concatGroup;
  }
}
