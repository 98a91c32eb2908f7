/*
 * Scroll view for the watch screen that routes every child except its single inner layout into
 * that layout, which does the real measuring and placing. postInit must run after inflation to
 * look up the five child views by id, because scrolling and touch handling use them. In portrait
 * this view neither intercepts nor handles touches and reports no vertical scroll. In other modes
 * it scrolls, shifts the video and play button as it scrolls, and passes touches to the comments
 * once scrolled to the end.
 */
package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IPostInit;
import com.obvimex.chimp.ui.components.PlayerControlBar;
import com.obvimex.chimp.ui.components.WatchScreenContent;
import com.obvimex.chimp.ui.viewmodel.WatchVM$LayoutMode;

public class WatchScreenLayout extends ScrollView implements IPostInit {
    int horizontalContentHeight;
    /**
     * The height spec this view last received, which the inner layout uses in place of its own.
     */
    int lastHeightMeasureSpec;
    private boolean maxedOutContentScollInLanscapeMode = false;

    View toolbar;
    View videoPlayer;
    View playerControlBar;
    View content;
    View navigation;

    private WatchScreenLayout$WatchScreenLayoutInner inner;

    WatchVM$LayoutMode layoutMode = WatchVM$LayoutMode.PORTRAIT;

    public WatchScreenLayout(Context context) {
        super(context);
        init();
    }

    public WatchScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WatchScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WatchScreenLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void init() {
        inner = new WatchScreenLayout$WatchScreenLayoutInner(this, getContext());
        horizontalContentHeight =
            getResources().getDimensionPixelSize(R.dimen.watch_screen_horizontal_content_height);
        // Because this is the inner view, the addView overrides pass it straight to the
        // superclass. It fills the width and wraps its height.
        addView(inner, new FrameLayout.LayoutParams(-1, -2));
    }

    @Override
    public void postInit() {
        toolbar = findViewById(R.id.toolbar);
        videoPlayer = findViewById(R.id.video_player);
        playerControlBar = findViewById(R.id.player_control_bar);
        navigation = findViewById(R.id.navigation);
        content = findViewById(R.id.content);
    }

    public void setLayoutMode(final WatchVM$LayoutMode layoutMode) {
        // Only an actual change of mode triggers a new layout pass.
        if (this.layoutMode != layoutMode) {
            this.layoutMode = layoutMode;
            requestLayout();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        final int toolbarHeight = toolbar.getMeasuredHeight();

        // The video moves down by however far the scroll exceeds the toolbar height, and the play
        // button by half that. For example, toolbar 112 and scroll 312 give 200 and 100.
        int delta = t > toolbarHeight ? t - toolbarHeight : 0;
        videoPlayer.setTranslationY(delta);
        PlayerControlBar component = (PlayerControlBar) PlayerControlBar.fromView(playerControlBar);
        component.playButton.setTranslationY(delta / 2f);

        // True when the last child's bottom equals the viewport bottom plus scroll, for example
        // bottom 1480, height 1080 and scroll 400.
        maxedOutContentScollInLanscapeMode =
            (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY())) == 0;
    }

    @Override
    public void addView(View child) {
        // Every addView overload forwards children other than inner to it, so this scroll view
        // keeps a single direct child.
        if (child == inner) {
            super.addView(child);
        } else {
            inner.addView(child);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == inner) {
            super.addView(child, index, params);
        } else {
            inner.addView(child, index, params);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (child == inner) {
            super.addView(child, index);
        } else {
            inner.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child == inner) {
            super.addView(child, params);
        } else {
            inner.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (child == inner) {
            super.addView(child, width, height);
        } else {
            inner.addView(child, width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (layoutMode == WatchVM$LayoutMode.PORTRAIT) {
            return false;
        }

        WatchScreenContent component = (WatchScreenContent) WatchScreenContent.fromView(content);
        // once the outer scroll view is scrolled to its end, the content gets the touch first
        return !(maxedOutContentScollInLanscapeMode && component.dispatchTouchToComments(ev)) &&
               super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // In portrait mode this view doesn't handle touch events.
        if (layoutMode == WatchVM$LayoutMode.PORTRAIT) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Only scrolls vertically outside portrait mode
        return layoutMode != WatchVM$LayoutMode.PORTRAIT;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Never scrolls horizontally
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec is saved before the superclass measures the inner layout, which reads it during
        // that pass.
        lastHeightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
