/*
 * Holds one overall position plus per-item positions in a WeakHashMap, so an entry disappears once
 * its item is otherwise unreachable; -1 means no position is known.
 */
package com.obvimex.chimp.ui;

import com.obvimex.chimp.core.util.ObjectUtil;

import java.util.WeakHashMap;

public class PositionProvider<T> {

	private int position = -1;
	private final WeakHashMap<T, Integer> positions = new WeakHashMap<T, Integer>();

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPositionFor(T item, int position){
		if(null != item) {
			// The first stored position for an item wins: a different later value is ignored, and
			// the same value is only rewritten. A null item is never stored.
			if(null == positions.get(item) || ObjectUtil.equalsNullSafe(position, positions.get(item))) {
				this.positions.put(item, position);
			}
		}
	}

	public int getPosition() {
		return position;
	}

	public int getPositionFor(T item){
		Integer position = positions.get(item);
		return null == position? -1 : position;
	}
}
