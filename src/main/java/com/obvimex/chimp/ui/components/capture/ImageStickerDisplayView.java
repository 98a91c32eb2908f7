/*
 * Android view that hosts an ImageStickerDisplay component and forwards the view lifecycle to it.
 * Each constructor creates the component through ImageStickerDisplay.create with this view and any
 * attributes. init inflates the layout and hands the inner image component over, bind and unbind
 * attach and detach its two props, and window attach, detach, visibility, configuration and saved
 * state are passed on to the component.
 */
package com.obvimex.chimp.ui.components.capture;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.ImageSource;

public class ImageStickerDisplayView extends RelativeLayout implements IComponentView {

    public final ImageStickerDisplay component;

    public ImageStickerDisplayView(Context context) {
        super(context);
        // The constructors differ only in the arguments given to the superclass; the component is
        // created afterwards, so the final field is still unset while the superclass constructor
        // runs.
        component = (ImageStickerDisplay) ImageStickerDisplay.create(ImageStickerDisplay.class, this, null, new Object[0]);
    }

    public ImageStickerDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (ImageStickerDisplay) ImageStickerDisplay.create(ImageStickerDisplay.class, this, attrs, new Object[0]);
    }

    public ImageStickerDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (ImageStickerDisplay) ImageStickerDisplay.create(ImageStickerDisplay.class, this, attrs, new Object[0]);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageStickerDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (ImageStickerDisplay) ImageStickerDisplay.create(ImageStickerDisplay.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object args, Object unused) {
        // Inflating into this view comes first so that findViewById can find the child with id
        // image.
        inflate(getContext(), R.layout.image_sticker_display, this);

        ImageStickerDisplay that = (ImageStickerDisplay) args;
        // The child is itself a component view, so the ImageSource is reached through its
        // getComponent rather than used as a view.
        that.imageSource = (ImageSource) ((IComponentView) findViewById(R.id.image)).getComponent();
    }

    @Override
    public void bind(Object component) {
        ImageStickerDisplay that = (ImageStickerDisplay) component;
        that.sticker.onAttach();
        that.maxLength.onAttach();
    }

    @Override
    public void unbind() {
        component.sticker.onDetach();
        component.maxLength.onDetach();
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
    public void thisSetMeasuredDimension(int l, int t) {
        setMeasuredDimension(l, t);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state, and restore unwraps it before passing the
        // remainder to the superclass.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume runs after the superclass attach and pause runs before the superclass detach, so
        // the component is active only between them.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check covers a callback that arrives before the constructor has assigned the
        // component field.
        if (component != null) component.notifyVisibility(visibility);
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }

}
