/*
 * A ViewGroup that places children left to right and starts a new line when the next child would
 * pass the padded width. onMeasure measures each child and sums line widths and heights into its
 * own size. onLayout regroups the visible children into lines, recording each line's height and
 * start x in three parallel lists, then positions every child. Container gravity shifts each line
 * horizontally and the whole block vertically, while a child's own gravity places it within its
 * line. Both passes cast children's params to FlowLayout.LayoutParams.
 */
package com.obvimex.chimp.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.android.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class FlowLayout extends ViewGroup {

    /**
     * Top-start on API 14 and up, top-left before.
     */
    private int gravity = (supportsRtl() ? (Gravity.START | Gravity.TOP) : Gravity.TOP | Gravity.LEFT);

    /**
     * Filled only by onLayout and kept index-aligned: lines[i] holds line i's children,
     * lineHeights[i] its tallest child with vertical margins, and lineStarts[i] its left x
     * including padding.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineStarts = new ArrayList<>();

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParams(p);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 of the styleable is read as gravity; a value of 0 or less, including the -1
        // default for an absent attribute, keeps the default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyle, 0);

        try {
            int newGravity = a.getInt(0, -1);
            if (newGravity > 0) {
                setGravity(newGravity);
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a provisional size that setMeasuredDimension replaces at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Lines wrap against the spec size minus horizontal padding, whatever the spec mode.
        int widthLimit = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int heightLimit = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);

        // With a limit of 300 and children 120, 120 and 120 wide with heights 40, 50 and 30, the
        // first line is 240 by 50, and the third child starts a line of 120 by 30. Width is then
        // 240 and height is padding plus 80.
        int desiredTotalWidth = 0;
        int desiredTotalHeight = getPaddingTop() + getPaddingBottom();

        int desiredLineWidth = 0;
        int desiredLineHeight = 0;

        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // The last line is added to the totals only when the final child is reached, so this
            // must also happen when that child is GONE.
            boolean lastViewInIteration = (index == childCount - 1);

            //Skip gone views
            if (child.getVisibility() == View.GONE) {
                if (lastViewInIteration) {
                    desiredTotalWidth = Math.max(desiredTotalWidth, desiredLineWidth);
                    desiredTotalHeight += desiredLineHeight;
                }

                continue;
            }

            //Measure the child
            measureChildWithMargins(child, widthMeasureSpec, desiredLineWidth, heightMeasureSpec, desiredTotalHeight);
            FlowLayout.LayoutParams childParams = (FlowLayout.LayoutParams) child.getLayoutParams();

            //Contrive the appropriate size specs for the child
            int childWidthSpec;
            int childWidth;
            // MATCH_PARENT becomes an exact width of the padded width minus the child's margins; a
            // limit of 300 with margins 8 and 8 gives 284.
            if (childParams.width == LayoutParams.MATCH_PARENT) {
                // Width: Fixed size, no larger than available
                childWidthSpec = MeasureSpec.EXACTLY;
                childWidth = widthLimit - (childParams.leftMargin + childParams.rightMargin);
            } else if (childParams.width >= 0) {
                // Width: Fixed size, possibly outside of available width
                childWidthSpec = MeasureSpec.EXACTLY;
                childWidth = childParams.width;
            } else {
                // Width: Variable size, no larger than available
                childWidthSpec = MeasureSpec.AT_MOST;
                childWidth = widthLimit;
            }

            int childHeightSpec;
            int childHeight;
            // Under an UNSPECIFIED parent height, a non-fixed child is measured UNSPECIFIED.
            // Otherwise it gets AT_MOST the full spec height, which still includes padding.
            if (childParams.height >= 0) {
                // Height: Fixed size, possibly outside of available height
                childHeightSpec = MeasureSpec.EXACTLY;
                childHeight = childParams.height;
            } else if (heightSpec == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.UNSPECIFIED;
                childHeight = 0;
            } else {
                // Height: Variable size, no larger than available
                childHeightSpec = MeasureSpec.AT_MOST;
                childHeight = heightLimit;
            }

            child.measure(
                    MeasureSpec.makeMeasureSpec(childWidth, childWidthSpec),
                    MeasureSpec.makeMeasureSpec(childHeight, childHeightSpec)
            );

            int childWidthWithMargins = child.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;

            // An overflowing child closes the current line and opens a new one holding only
            // itself, so a child wider than the limit gets a line of its own.
            if (desiredLineWidth + childWidthWithMargins > widthLimit) {
                //Child doesn't fit on the line - measure what we have and start a new line

                desiredTotalWidth = Math.max(desiredTotalWidth, desiredLineWidth);
                desiredTotalHeight += desiredLineHeight;

                desiredLineWidth = childWidthWithMargins;
                int childHeightWithMargins = child.getMeasuredHeight() + childParams.topMargin;

                desiredLineHeight = childHeightWithMargins + childParams.bottomMargin;
            } else {
                //Child fits on the line - measure it into the line

                desiredLineWidth += childWidthWithMargins;
                int childHeightWithMargins = child.getMeasuredHeight() + childParams.topMargin;

                desiredLineHeight = Math.max(desiredLineHeight, childHeightWithMargins + childParams.bottomMargin);
            }

            if (lastViewInIteration) {
                desiredTotalWidth = Math.max(desiredTotalWidth, desiredLineWidth);
                desiredTotalHeight += desiredLineHeight;
            }
        }

        // Padding is added once here since line widths exclude it; the height total started from
        // vertical padding.
        desiredTotalWidth += (getPaddingLeft() + getPaddingRight());

        int finalWidth = desiredTotalWidth;
        int finalHeight = desiredTotalHeight;

        //Fit within the available space
        finalWidth = (widthSpec == MeasureSpec.EXACTLY) ? MeasureSpec.getSize(widthMeasureSpec) : finalWidth;
        finalHeight = (heightSpec == MeasureSpec.EXACTLY) ? heightLimit : finalHeight;

        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //Take the list of available views and create groups of views per line
        this.lines.clear();

        //Clear and re-populate our line measurement tracker
        this.lineHeights.clear();
        this.lineStarts.clear();

        // Lines are rebuilt from measured sizes with the same wrap test as onMeasure, against the
        // laid-out width minus padding.
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The full height, padding included, is what the vertical gravity offset is computed
        // against.
        int availableHeight = getHeight();
        int currentY = getPaddingTop();
        int contentStart;

        List<View> currentLine = new ArrayList<>();

        // Share of the leftover line width placed before the line's content
        float gravityFactor = 0f;
        // Only CENTER_HORIZONTAL and RIGHT shift lines, and END masks down to RIGHT here. Other
        // values leave the factor at 0, so lines start at the left padding.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                gravityFactor = 0.5f;
                break;
            case Gravity.RIGHT:
                gravityFactor = 1f;
                break;
        }

        // Run through the children and get them in lines
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);

            //Skip gone views
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            int width = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int height = child.getMeasuredHeight() + layoutParams.bottomMargin;
            int heightWithTopMargins = height + layoutParams.topMargin;

            // A first child wider than the space closes an empty line of height 0, which later
            // lays out nothing.
            if (currentLineWidth + width > availableWidth) {
                //Finish this line, then start a new one

                lineHeights.add(currentLineHeight);

                this.lines.add(currentLine);
                // With 300 available, a 240 wide line and centered gravity, the line starts 30
                // past the left padding.
                contentStart = (int) ((availableWidth - currentLineWidth) * gravityFactor);
                contentStart += getPaddingLeft();
                lineStarts.add(contentStart);

                currentY += currentLineHeight;

                currentLine = new ArrayList<>();
                currentLineHeight = 0;
                currentLineWidth = 0;
            }

            currentLineWidth += width;
            currentLineHeight = Math.max(currentLineHeight, heightWithTopMargins);
            currentLine.add(child);
        }

        // The last line is always closed after the loop, so the three lists stay the same length,
        // with one empty line when no child is visible.
        lineHeights.add(currentLineHeight);
        this.lines.add(currentLine);
        contentStart = (int) (gravityFactor * (availableWidth - currentLineWidth));
        contentStart += getPaddingLeft();
        lineStarts.add(contentStart);
        currentY += currentLineHeight;

        //Shift by the leftover vertical space according to the vertical gravity
        int verticalOffset = 0;
        // currentY began at the top padding, so this includes it. For height 500, top padding 10
        // and lines totalling 200, BOTTOM shifts by 290 and CENTER_VERTICAL by 145.
        int contentHeight = currentY;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                verticalOffset = (availableHeight - contentHeight) / 2;
                break;
            case Gravity.BOTTOM:
                verticalOffset = availableHeight - contentHeight;
        }

        //Now run layout on all the individual children
        int numLines = this.lines.size();
        int lineIndex = 0;
        int lineY = getPaddingTop();

        // Walks the three lists by the same index, moving lineY down by each line's height.
        while (lineIndex < numLines) {
            int lineHeight = lineHeights.get(lineIndex);
            List<View> line = this.lines.get(lineIndex);
            int numChildren = line.size();
            int lineStart = lineStarts.get(lineIndex);

            for (int childIndex = 0; childIndex < numChildren; childIndex++) {
                View child = line.get(childIndex);

                //Skip gone views
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

                // MATCH_PARENT height children are measured again to exactly their line height
                // minus vertical margins. Their width uses currentLineWidth, which after the
                // grouping loop holds the last line's width.
                if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                    int widthSpec, width;
                    if (layoutParams.width == LayoutParams.MATCH_PARENT) {
                        widthSpec = MeasureSpec.EXACTLY;
                        width = currentLineWidth;
                    } else if (layoutParams.width >= 0) {
                        widthSpec = MeasureSpec.EXACTLY;
                        width = layoutParams.width;
                    } else {
                        widthSpec = MeasureSpec.AT_MOST;
                        width = currentLineWidth;
                    }

                    child.measure(
                            MeasureSpec.makeMeasureSpec(width, widthSpec),
                            MeasureSpec.makeMeasureSpec(lineHeight - layoutParams.topMargin - layoutParams.bottomMargin, MeasureSpec.EXACTLY)
                    );
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int gravityOffset = 0;

                // The default -1 fails this check, and the switch compares whole values, so only
                // TOP, CENTER_VERTICAL, CENTER or BOTTOM set alone move the child.
                if (Gravity.isVertical(layoutParams.gravity)) {
                    switch (layoutParams.gravity) {
                        case Gravity.TOP:
                            //No-op
                            break;
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            // A line of 50, a child of 30 and margins 2 and 2 give an offset of 8
                            // when centered and 16 at the bottom.
                            gravityOffset = (lineHeight - childHeight - layoutParams.topMargin - layoutParams.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            gravityOffset = (lineHeight - childHeight - layoutParams.topMargin - layoutParams.bottomMargin);
                            break;
                    }
                }

                child.layout(
                        lineStart + layoutParams.leftMargin,
                        lineY + gravityOffset + layoutParams.topMargin + verticalOffset,
                        lineStart + childWidth + layoutParams.leftMargin,
                        lineY + gravityOffset + layoutParams.topMargin + childHeight + verticalOffset
                );

                // Children sit end to end, each advancing the start by its width plus both
                // horizontal margins.
                lineStart += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            lineIndex++;
            lineY += lineHeight;
        }
    }

    protected LayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Children added without params get MATCH_PARENT on both axes, which onMeasure turns into the
     * full padded width.
     */
    protected LayoutParams createLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other param types makes ViewGroup convert them through generateLayoutParams,
        // so the casts in measure and layout hold.
        return super.checkLayoutParams(p) && p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {

        /**
         * -1 means no placement within the line; otherwise it is read from index 0 of the child
         * layout styleable.
         */
        public int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);

            try {
                gravity = a.getInt(0, -1);
            } finally {
                a.recycle();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            // A value with no horizontal part gets START, or LEFT before API 14, and one with no
            // vertical part gets TOP, so onLayout's masks find both parts.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (supportsRtl() ? Gravity.START : Gravity.LEFT);
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;

            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Tied to API 14, the level where Gravity.START exists.
     */
    private static boolean supportsRtl() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
