package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.rx.FetchableResult;

import java.util.List;

import rx.functions.Func2;

class WatchVM$1 implements Func2<FetchableResult<List<Item>>, Video, Video> {
	final WatchVM watchVM;

	/**
	 * Returns the next video after currentVideo, wrapping around the section, or null when there
	 * is none.
	 */
	public Video findNextVideo(FetchableResult<List<Item>> section, Video currentVideo) {
		int count = section.value.size();
		if (count == 0) return null;

		// find index of current video in section
		int index = section.value.indexOf(currentVideo);
		// With no current video or one not in the section, playback starts at the first video
		// item.
		if (index < 0 || currentVideo == null) {
			// find first video
			for (Item kid : section.value) {
				if (kid.isVideo()) {
					return kid.asVideo();
				}
			}

			// never found one... sorry
			return null;
		}

		// Example: count 4, index 3 gives j 0, so the search wraps to the start and stops before
		// returning to the current item.
		int j = (index + 1) % count;
		while (j != index) {
			Item kid = section.value.get(j);
			if (kid.isVideo()) {
				return kid.asVideo();
			}

			j = (j + 1) % count;
		}

		// if we reach here, no other video was found
		// * that means no next video
		// TODO - auto refresh?
		// TODO - show something?
		return null;
	}

	WatchVM$1(WatchVM watchVM) {
		this.watchVM = watchVM;
	}

	@Override
	public Video call(FetchableResult<List<Item>> section, Video currentVideo) {
		return this.findNextVideo(section, currentVideo);
	}
}
