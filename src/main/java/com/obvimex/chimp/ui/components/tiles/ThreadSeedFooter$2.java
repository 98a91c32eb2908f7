/*
 * Action that receives the up-vote count for one seed and fills the footer's reply and like
 * counters, with the captured seed supplying the reply count.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.res.Resources;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

class ThreadSeedFooter$2 implements Action1 {

	final ThreadSeedFooter footer;
	final CaptureSeed seed;

	ThreadSeedFooter$2(
			ThreadSeedFooter footer, CaptureSeed seed) {
		this.footer = footer;
		this.seed = seed;
	}

	@Override
	public void call(Object upVotes) {
		this.showCounts((Integer)upVotes);
	}

	public void showCounts(final Integer upVotes){
        Resources resources = footer.getResources();
        footer.replyCount.textProp.setValue(VesselTextUtil.formatCount(seed.replyCount));
        // A counter and its plural label are hidden when the count is zero or negative; for
        // example, 0 replies hides both reply views.
        footer.replyCount.setGone(seed.replyCount <= 0);

        footer.replyCountText.textProp.setValue(resources.getQuantityText(R.plurals.replies, seed.replyCount));
        footer.replyCountText.setGone(seed.replyCount <= 0);

        // A null vote count counts as zero, which hides both like views.
        int seed_likes = (upVotes == null) ? 0 : upVotes;

        footer.likeCount.textProp.setValue(VesselTextUtil.formatCount(seed_likes));
        footer.likeCount.setGone(seed_likes <= 0);

        footer.likeCountText.textProp.setValue(resources.getQuantityText(R.plurals.likes, seed_likes));
        footer.likeCountText.setGone(seed_likes <= 0);
    }
}
