/*
 * Builds the view side of an AnnouncementDialog and forwards Android view callbacks to it. Each
 * constructor creates the component for this view through AnnouncementDialog.create. init then
 * inflates the dialog layout and stores the title, pager, dots container and close button in the
 * component, where its onInit and onBind read them. bind and unbind attach and detach the
 * component's four props, and window attach and detach resume and pause it. Saved state passes
 * through the component on its way to and from RelativeLayout.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxViewPager;

/**
 * View half of AnnouncementDialog; it inflates the dialog layout and hands its child views to the
 * component.
 */
public class AnnouncementDialogView extends RelativeLayout implements IComponentView {

    public final AnnouncementDialog component;

    public AnnouncementDialogView(Context context) {
        super(context);
        // Without attributes, null goes to create in place of attrs.
        component = (AnnouncementDialog) AnnouncementDialog.create(AnnouncementDialog.class, this, null, new Object[0]);
    }

    public AnnouncementDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (AnnouncementDialog) AnnouncementDialog.create(AnnouncementDialog.class, this, attrs, new Object[0]);
    }

    public AnnouncementDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (AnnouncementDialog) AnnouncementDialog.create(AnnouncementDialog.class, this, attrs, new Object[0]);
    }

    public AnnouncementDialogView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        component = (AnnouncementDialog) AnnouncementDialog.create(AnnouncementDialog.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object c, Object attrs) {
        // Inflate before looking up the title, pager, dots and close button.
        inflate(getContext(), R.layout.announcement_dialog, this);
        // Works on the argument rather than the component field, which is set only once create
        // returns.
        AnnouncementDialog component = (AnnouncementDialog) c;
        // The title is itself a component view, so its VesselText component is stored rather than
        // the view.
        component.pageTitle = (VesselText) ((IComponentView) findViewById(R.id.page_title)).getComponent();
        component.pager = (RxViewPager) findViewById(R.id.announcement_pager);
        component.dotsContainer = (LinearLayout) findViewById(R.id.dots_container);
        component.closeButton = findViewById(R.id.close_button);
    }

    @Override
    public void bind(Object c) {
        AnnouncementDialog component = (AnnouncementDialog) c;
        // unbind detaches the same four props, so a prop attached here needs a matching line
        // there.
        component.dialog.onAttach();
        component.dismissListener.onAttach();
        component.title.onAttach();
        component.slides.onAttach();
    }

    @Override
    public void unbind() {
        component.dialog.onDetach();
        component.dismissListener.onDetach();
        component.title.onDetach();
        component.slides.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * The super-prefixed methods let the component reach RelativeLayout's own layout, measure and
     * draw.
     */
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
    public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the base state with its own, and restoreState unwraps it before it
        // reaches the base class.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes after the base attach and pauses before the base detach, so its
        // active span lies inside the window attachment.
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // component is null only before the constructor has assigned it, which this check covers.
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
