/*
 * Measures and places the watch screen's toolbar, video player, control bar, navigation and
 * content, reaching them through the enclosing scroll view's fields. onMeasure sizes the children
 * for the current layout mode from the outer view's last height spec. onLayout stacks them top to
 * bottom, except in fullscreen, where it centers the video and lays the toolbar over it. The
 * control bar always gets the video's height and is placed over the video. Insets recorded in
 * fitSystemWindows are applied only in fullscreen.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.chimp.ui.viewmodel.WatchVM$LayoutMode;

class WatchScreenLayout$WatchScreenLayoutInner extends ViewGroup {
    final WatchScreenLayout watchScreenLayout;
    private int insetTop = 0;
    private int insetBottom = 0;
    private int insetLeft = 0;
    private int insetRight = 0;

    public WatchScreenLayout$WatchScreenLayoutInner(WatchScreenLayout watchScreenLayout,
                                                    Context context) {
        super(context);
        this.watchScreenLayout = watchScreenLayout;
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        insetTop = insets.top;
        insetBottom = insets.bottom;
        insetLeft = insets.left;
        insetRight = insets.right;
        return super.fitSystemWindows(insets);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ScrollView measures its child with an unspecified height, so the height spec the outer
        // view received is used instead to get the real viewport height.
        heightMeasureSpec = watchScreenLayout.lastHeightMeasureSpec;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Measures every child against the viewport first, so the mode branches below know the
        // toolbar, navigation and video heights. Children a branch does not remeasure keep this
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int height;
        if (watchScreenLayout.layoutMode == WatchVM$LayoutMode.LANDSCAPE) {
            // In landscape the video takes what is left after the toolbar, navigation and fixed
            // content height. For example, a 1080 viewport with toolbar 112, navigation 96 and
            // content 400 leaves 472.
            int videoPlayerHeight =
                heightSize - watchScreenLayout.toolbar.getMeasuredHeight() -
                watchScreenLayout.navigation.getMeasuredHeight() -
                watchScreenLayout.horizontalContentHeight;
            measureChild(watchScreenLayout.videoPlayer, widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(videoPlayerHeight, MeasureSpec.EXACTLY));
            measureControlBarForVideo();
            measureChild(watchScreenLayout.content, widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(watchScreenLayout.horizontalContentHeight,
                    MeasureSpec.EXACTLY));

            // The view becomes taller than the viewport by the content height (1480 in that
            // example), which is how far the outer view can scroll.
            height = MeasureSpec.makeMeasureSpec(heightSize +
                                                 watchScreenLayout.horizontalContentHeight,
                MeasureSpec.EXACTLY);

        } else if (watchScreenLayout.layoutMode == WatchVM$LayoutMode.PORTRAIT) {
            // In portrait the content gets at most the space below the toolbar, video and
            // navigation. The video keeps its first measurement.
            int contentHeight =
                heightSize - watchScreenLayout.toolbar.getMeasuredHeight() -
                watchScreenLayout.videoPlayer.getMeasuredHeight() -
                watchScreenLayout.navigation.getMeasuredHeight();
            measureControlBarForVideo();
            measureChild(watchScreenLayout.content, widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST));

            height = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        } else {
            // FULLSCREEN
            int videoPlayerHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            // Fullscreen narrows the toolbar and control bar by the side insets, while the video
            // takes the full width and exactly the viewport height.
            int childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(widthSize - insetLeft - insetRight,
                    MeasureSpec.EXACTLY);
            measureChild(watchScreenLayout.toolbar, childWidthMeasureSpec,
                heightMeasureSpec);
            measureChild(watchScreenLayout.videoPlayer, widthMeasureSpec,
                videoPlayerHeight);

            measureControlBar(childWidthMeasureSpec);

            height = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, height);
    }

    private void measureControlBarForVideo() {
        measureControlBar(MeasureSpec.makeMeasureSpec(watchScreenLayout.videoPlayer.getMeasuredWidth(),
            MeasureSpec.EXACTLY));
    }

    private void measureControlBar(int widthMeasureSpec) {
        int height = watchScreenLayout.videoPlayer.getMeasuredHeight();
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measureChild(watchScreenLayout.playerControlBar, widthMeasureSpec,
            childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int bottom;

        final int toolbarHeight = watchScreenLayout.toolbar.getMeasuredHeight();

        // top tracks the next free y position. The fullscreen toolbar is placed at the inset top
        // without advancing top, so it overlays the video.
        int top = 0;
        if (watchScreenLayout.layoutMode == WatchVM$LayoutMode.FULLSCREEN) {
            watchScreenLayout.toolbar.layout(l + insetLeft, top + insetTop, r - insetRight,
                top + insetTop + toolbarHeight);
        } else {
            watchScreenLayout.toolbar.layout(l, top, r, top + toolbarHeight);
            top += toolbarHeight;
        }

        int videoPlayerHeight = watchScreenLayout.videoPlayer.getMeasuredHeight();
        if (watchScreenLayout.layoutMode == WatchVM$LayoutMode.FULLSCREEN) {
            // The video is centered on the vertical midpoint of the bounds. For example, t 0, b
            // 1080 and a 900 px video give 90 to 990.
            int fullscreenYOffset = (b - t) / 2 + t;
            watchScreenLayout.videoPlayer.layout(l + insetLeft, fullscreenYOffset -
                                                                videoPlayerHeight / 2,
                r - insetRight,
                fullscreenYOffset - videoPlayerHeight / 2 + videoPlayerHeight);

            bottom = Math.min(fullscreenYOffset -
                              videoPlayerHeight / 2 +
                              videoPlayerHeight,
                b - insetBottom);
        } else {
            watchScreenLayout.videoPlayer.layout(l, top, r, top + videoPlayerHeight);
            bottom = top + videoPlayerHeight;
        }

        if (watchScreenLayout.playerControlBar.getVisibility() != View.GONE) {
            // The control bar spans the video's left and right edges and ends at bottom with the
            // video's height, so it covers the video.
            watchScreenLayout.playerControlBar.layout(watchScreenLayout.videoPlayer.getLeft(),
                bottom - videoPlayerHeight, watchScreenLayout.videoPlayer.getRight(), bottom);
        }

        if (watchScreenLayout.navigation.getVisibility() != View.GONE) {
            int navigationHeight = watchScreenLayout.navigation.getMeasuredHeight();
            // Navigation sits directly under the video and pushes bottom down so the content
            // follows beneath it.
            watchScreenLayout.navigation.layout(l, bottom, r, bottom + navigationHeight);
            bottom += navigationHeight;
        }

        if (watchScreenLayout.navigation.getVisibility() != View.GONE) {
            int contentHeight = watchScreenLayout.content.getMeasuredHeight();
            watchScreenLayout.content.layout(l, bottom, r, bottom + contentHeight);
        }
    }
}
