/*
 * LinearLayout that hosts an IconMenuLink component. On init it turns drawing on, inflates the
 * icon_menu_link layout into itself and hands the component its media element, text component and
 * glyph view children. onDraw goes to the component's draw, so the accent line can be painted over
 * the row. Lifecycle, saved-state, visibility and configuration calls are forwarded as in the
 * other component views. Only the link prop is bound and unbound.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

public class IconMenuLinkView
        extends LinearLayout
        implements IComponentView {

    public final IconMenuLink component;

    public IconMenuLinkView(Context context) {
        super(context);
        component = Component.create(IconMenuLink.class, this, null);
    }

    public IconMenuLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = Component.create(IconMenuLink.class, this, attrs);
    }

    public IconMenuLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = Component.create(IconMenuLink.class, this, attrs);
    }

    public IconMenuLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = Component.create(IconMenuLink.class, this, attrs);
    }

    @Override public void init(Object me, Object extra) {
        // A ViewGroup skips onDraw by default. Clearing this flag lets the component's accent line
        // be drawn.
        setWillNotDraw(false);
        // Must come before the lookups below, which read children of the inflated layout.
        inflate(getContext(), R.layout.icon_menu_link, this);
        IconMenuLink component = (IconMenuLink) me;
        // The icon and title children are component views, so their components are taken from
        // them. The glyph view is kept as a plain view.
        component.icon = (com.obvimex.chimp.ui.components.MediaElement) ((IComponentView) findViewById(R.id.icon)).getComponent();
        component.title = (com.obvimex.chimp.ui.components.VesselText) ((IComponentView) findViewById(R.id.title)).getComponent();
        component.bisonIconView = (com.obvimex.chimp.ui.views.BisonTextView) findViewById(R.id.bison_icon);
    }

    @Override public void bind(Object me) {
        IconMenuLink component = (IconMenuLink) me;

        component.link.bind();
    }

    @Override public void unbind() {
        component.link.unbind();
    }

    @Override public Object getComponent() {
        return component;
    }

    @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        // Gives the component a path to the inherited onDraw without going back into its own draw.
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int w, int h) {
        setMeasuredDimension(w, h);
    }

    @Override public void onDraw(Canvas canvas) {
        // Replaces the inherited drawing with the component's draw, which adds the accent line.
        component.draw(canvas);
    }

    @Override public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // The component unwraps its part before the inherited restore runs.
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Null while the superclass constructor runs, before component is assigned.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        // The component is paused before the inherited detach.
        component.pause();
        super.onDetachedFromWindow();
    }

}
