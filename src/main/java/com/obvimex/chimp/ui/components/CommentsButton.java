/*
 * A button component that shows a comment count through a VesselText child. On bind it subscribes
 * to the count prop and writes the formatted count, or an empty string when the count is null or
 * not positive. The label field is not touched here.
 */
package com.obvimex.chimp.ui.components;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.functions.Action1;

public class CommentsButton extends Component<RelativeLayout> {

    public Prop<Integer> count = new Prop<>();
    VesselText countText;
    TextView label;

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("count", count.observable(), new Action1() {
            @Override
            public void call(Object o) {
                showCount((Integer)o);
            }

            public void showCount(Integer count) {
                // Null is treated as zero and takes the empty-text branch. For example, null, 0 or
                // -2 give "", while 5 gives formatCount(5).
                if (count == null) {
                    count = 0;
                }

                if (count > 0) {
                    countText.textProp.setValue(VesselTextUtil.formatCount(count));
                } else {
                    countText.textProp.setValue("");
                }
            }
        });
    }
}
