/*
 * Shows a comment's reply count in a full-width FrameLayout. onInit sets match-parent width and
 * wrap-content height. onBind follows two props: the count is written through a plural string
 * resource, and the folded flag picks the text color, white when folded and blue otherwise.
 * countView is set by the hosting view's init and must exist before bind.
 */
package com.obvimex.chimp.ui.components;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

public class CommentReplyCount extends Component<FrameLayout> {

    public Prop<Integer> replyCount = new Prop<>();
    /**
     * Defaults to true, which selects the white color.
     */
    public Prop<Boolean> folded = new Prop<Boolean>(true);
    TextView countView;

    @Override
    public void onInit() {
        getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onBind() {
        subscribeOnce("replyCount", replyCount.observe(), new Action1() {
            @Override
            public void call(Object o) {
                showReplyCount((Integer)o);
            }

            public void showReplyCount(Integer count) {
                // count is passed twice, once to choose the plural form and once as the format
                // argument. A null count fails on unboxing to int.
                countView.setText(getResources().getQuantityString(R.plurals.reply_count, count, count));
            }
        });

        subscribeOnce("fold", folded.observe(), new Action1() {
            @Override
            public void call(Object o) {
                applyFoldColor((Boolean)o);
            }

            public void applyFoldColor(Boolean isFolded) {
                final int res = isFolded ? R.color.vessel_white : R.color.vessel_blue;
                countView.setTextColor(getColor(res));
            }
        });
    }
}
