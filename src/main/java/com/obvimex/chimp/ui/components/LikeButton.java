/*
 * Abstract like toggle drawn in a RelativeLayout. The icon and count text views follow the liked
 * prop and a like-count stream, and a tap on the view asks the subclass to like or unlike. onBind
 * wires everything: it registers the click listener, loads the heartbeat animation and both
 * colors, and applies the three pixel-size props. It then subscribes to liked and to getLikeCount.
 * Subclasses supply like, unlike and getLikeCount, and onClick only reads liked, so the icon
 * changes when the liked prop next emits.
 */
package com.obvimex.chimp.ui.components;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import rx.Observable;
import rx.functions.Action1;

public abstract class LikeButton extends Component<RelativeLayout> implements View.OnClickListener {

    private Animation likeAnimation;

    private int likedColor;
    private int notLikedColor;

    public TextView iconView;
    public TextView countView;
    public View iconContainer;

    /**
     * Defaults to false, and each emission picks showLiked or showNotLiked.
     */
    public Prop<Boolean> liked = new Prop<>(false);
    public PixelSizeProp iconSize = new PixelSizeProp();
    public PixelSizeProp countSize = new PixelSizeProp();
    public PixelSizeProp containerWidth = new PixelSizeProp();

    @Override
    protected void onBind() {
        super.onBind();

        view.setOnClickListener(this);

        // The animation and colors are loaded before the liked subscription below, so they are set
        // whenever that subscription calls showLiked or showNotLiked.
        likeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.icon_heartbeat);

        likedColor = getColor(R.color.liked_color);
        notLikedColor = getColor(R.color.not_liked_color);

        // PixelSizeProp values are applied as raw pixels, hence COMPLEX_UNIT_PX rather than a
        // scaled unit.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.getValue());

        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize.getValue());

        // A new layout-params width has no effect until a layout pass, so requestLayout follows
        // it.
        iconContainer.getLayoutParams().width = containerWidth.getValue();
        iconContainer.requestLayout();

        subscribeOnce("liked", liked.observe(), new Action1<Boolean>() {
            @Override public void call(Boolean liked) {
                onLikedChanged(liked);
            }

            public void onLikedChanged(Boolean liked) {
                if (liked) {
                    showLiked();
                } else {
                    showNotLiked();
                }
            }
        });

        // The count stream comes from the subclass through getLikeCount; a null or non-positive
        // count leaves the label blank.
        subscribeOnce("likeCount", getLikeCount(), new Action1<Integer>() {
            @Override public void call(Integer likeCount) {
                onCountChanged(likeCount);
            }

            public void onCountChanged(Integer likeCount) {
                if (likeCount != null && likeCount > 0) {
                    countView.setText(VesselTextUtil.formatCount(likeCount));
                } else {
                    countView.setText("");
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // Tapping while liked calls unlike; otherwise it calls like.
        if (liked.getValue()) {
            unlike();
        } else {
            like();
        }
    }

    protected abstract void unlike();

    protected abstract Observable<Integer> getLikeCount();

    protected void showNotLiked() {
        iconView.setText("{bison_icon_like}");
        countView.setTextColor(notLikedColor);
        iconView.setTextColor(notLikedColor);
    }

    protected void showLiked() {
        iconView.setText("{bison_icon_liked}");
        countView.setTextColor(likedColor);
        iconView.setTextColor(likedColor);

        // The heartbeat plays each time liked emits true; count changes never start it.
        iconView.startAnimation(likeAnimation);
    }

    protected abstract void like();
}
