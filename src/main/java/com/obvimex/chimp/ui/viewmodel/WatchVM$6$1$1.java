/*
 * Turns the latest playing video and a section's items into tile binders, one per item and in the
 * same order. Each binder is wrapped so that it knows whether its item is the playing video. A
 * null item list yields null, not an empty list. The tile type is read from the grid factory
 * through the transformer reference.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.NowPlayingComponentBinder;
import com.obvimex.chimp.util.Tiles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func2;

class WatchVM$6$1$1 implements Func2<Video, List<Item>, List<ComponentBinder>> {
	final WatchVM$6$1 transformer;

	public List<ComponentBinder> buildNowPlayingBinders(Video nowPlayingVideo, List<Item> items) {
		if(items == null) {
			return null;
		} else {
			// The list is presized to the item count because exactly one binder is added per item.
			ArrayList<ComponentBinder> binders = new ArrayList<>(items.size());
			Iterator<Item> iterator = items.iterator();

			while(iterator.hasNext()) {
				Item item = iterator.next();
				ComponentBinder binder = Tiles.bind(this.transformer.gridFactory.type, item);
				// wrap the binder w/ capability to show now playing
				NowPlayingComponentBinder npBinder = new NowPlayingComponentBinder(binder, ObjectUtil.equalsNullSafe(item, nowPlayingVideo));
				binders.add(npBinder);
			}

			return binders;
		}
	}

	WatchVM$6$1$1(WatchVM$6$1 transformer) {
		this.transformer = transformer;
	}

	@Override
	public List<ComponentBinder> call(Video nowPlayingVideo, List<Item> items) {
		return this.buildNowPlayingBinders(nowPlayingVideo, items);
	}
}
