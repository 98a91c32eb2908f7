/*
 * AppCompatTextView that hosts a VideoAdTime component and relays view callbacks to it. Each
 * constructor creates the component via VideoAdTime.create, passing this view and the attribute
 * set. init reads four styled attributes into the component's text props, and bind and unbind
 * attach and detach those four props plus playerControl. Measuring, layout and drawing stay with
 * TextView, while the superOn* methods expose the superclass versions. Saved state, window attach
 * and detach, visibility and configuration changes are forwarded to the component.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class VideoAdTimeView extends AppCompatTextView implements IComponentView {

    public final VideoAdTime component;

    public VideoAdTimeView(Context context) {
        super(context);
        component = VideoAdTime.create(VideoAdTime.class, this, null);
    }

    public VideoAdTimeView(Context context, AttributeSet attr) {
        super(context, attr);
        component = VideoAdTime.create(VideoAdTime.class, this, attr);
    }

    public VideoAdTimeView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        component = VideoAdTime.create(VideoAdTime.class, this, attr);
    }

    @Override
    public void init(Object object, Object attr) {
        VideoAdTime obj = (VideoAdTime) object;
        AttributeSet attrs = (AttributeSet) attr;

        // Without an attribute set, as from the one-argument constructor, nothing is read and the
        // props keep their defaults.
        if (attrs != null) {
            final int[] ARRAY_BISONTEXT = new int[] {
                    R.attr.bisonSize,
                    android.R.attr.text,
                    R.attr.font,
                    R.attr.html
            };
            int[] indexes = new int[4];
            // obtainStyledAttributes needs its attribute array in ascending order, so the array is
            // sorted in place. The reads below use indexes[i] to find the i-th listed attribute at
            // its sorted position, with bisonSize first and html last.
            ArrayHelper.sortWithIndices(ARRAY_BISONTEXT, indexes);

            TypedArray a = getContext().obtainStyledAttributes(attrs, ARRAY_BISONTEXT);
            // The pairs are bisonSize to lineSpacing, text to textProp, font to fontProp and html
            // to hintProp.
            obj.lineSpacing.readAttribute(a, indexes[0]);
            obj.textProp.readAttribute(a, indexes[1]);
            obj.fontProp.readAttribute(a, indexes[2]);
            obj.hintProp.readAttribute(a, indexes[3]);
            // The TypedArray must not be used after recycle, so every read comes before it.
            a.recycle();
        }
    }

    @Override
    public void bind(Object object) {
        VideoAdTime obj = (VideoAdTime) object;

        obj.lineSpacing.onAttach();
        obj.textProp.onAttach();
        obj.fontProp.onAttach();
        obj.hintProp.onAttach();
        // playerControl has no styled attribute but is still attached and detached with the
        // others.
        obj.playerControl.onAttach();
    }

    @Override
    public void unbind() {
        component.lineSpacing.onDetach();
        component.textProp.onDetach();
        component.fontProp.onDetach();
        component.hintProp.onDetach();
        component.playerControl.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    /**
     * restoreState unwraps what saveState wrapped around the superclass state, and the superclass
     * restores the result.
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(component.restoreState(parcelable));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is assigned only after the superclass constructor returns, so a visibility
        // callback during construction would see null; this check skips it.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }

}
