/*
 * Hosts an AnnouncementSlideComponent inside a LinearLayout. Each constructor creates the
 * component. init inflates the slide layout and hands the component its child components. bind and
 * unbind attach and detach the component's announcement and position props. Window attach and
 * detach, visibility, configuration and saved state are forwarded to the component, and the super*
 * methods let it reach the layout's default measuring, layout and drawing.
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

public class AnnouncementSlideComponentView extends LinearLayout implements IComponentView {

	/**
	 * Assigned in every constructor, so it is set for the view's whole life once construction
	 * finishes.
	 */
	public final AnnouncementSlideComponent component;

	public AnnouncementSlideComponentView(Context context) {
		super(context);
		// The code-only constructor has no XML attributes, so null is passed in their place.
		component = (AnnouncementSlideComponent) Component.create(AnnouncementSlideComponent.class, this, null);
	}

	public AnnouncementSlideComponentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		component = (AnnouncementSlideComponent) Component.create(AnnouncementSlideComponent.class, this, attrs);
	}

	public AnnouncementSlideComponentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = (AnnouncementSlideComponent) Component.create(AnnouncementSlideComponent.class, this, attrs);
	}
	
	public AnnouncementSlideComponentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		component = (AnnouncementSlideComponent) Component.create(AnnouncementSlideComponent.class, this, attrs);
	}

	@Override
	public void init(Object component, Object data) {
		// The layout must be inflated before the lookups below, or findViewById returns null and
		// the calls on its result fail.
		View.inflate(getContext(), R.layout.announcement_slide_component, this);

		AnnouncementSlideComponent announcementSlideComponent = (AnnouncementSlideComponent) component;
		// title, message, button and announcement_image must each be an IComponentView in the
		// layout; the slide keeps the component behind each view, not the view itself.
		announcementSlideComponent.title = (VesselText) ((IComponentView)findViewById(R.id.title)).getComponent();
		announcementSlideComponent.message = (VesselText) ((IComponentView)findViewById(R.id.message)).getComponent();
		announcementSlideComponent.button = (VesselButton) ((IComponentView)findViewById(R.id.button)).getComponent();
		announcementSlideComponent.announcementImage = (ImageSource) ((IComponentView)findViewById(R.id.announcement_image)).getComponent();
		announcementSlideComponent.messageContainer = (LinearLayout)findViewById(R.id.message_container);
		announcementSlideComponent.indicatorSpacer = findViewById(R.id.indicator_spacer);
	}

    @Override
    public void bind(Object component) {
        AnnouncementSlideComponent announcementSlideComponent = (AnnouncementSlideComponent) component;
        // bind attaches the props of the component it is given, while unbind detaches those of
        // this view's own field.
        announcementSlideComponent.announcement.onAttach();
        announcementSlideComponent.position.onAttach();
    }

    @Override
    public void unbind() {
        component.announcement.onDetach();
        component.position.onDetach();
    }

	@Override
	public Object getComponent() { return component; }

	// Make the following overriden functions available to the component:
	@Override
	public void superOnLayout(boolean changed, int l, int t, int r, int b) { super.onLayout(changed, l, t, r, b); }
	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) { super.onMeasure(widthMeasureSpec, heightMeasureSpec); }
	@Override
	public void superOnDraw(Canvas canvas) { super.onDraw(canvas); }
	@Override
	public void thisSetMeasuredDimension(int measuredWidth, int measuredHeight) { setMeasuredDimension(measuredWidth, measuredHeight); }

    /**
     * Lifecycle events
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state, and restoring hands the result of restoreState
        // to the superclass, so saveState and restoreState must stay symmetric.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume follows the superclass attach, and pause comes before the superclass detach, so
        // the component runs only between them.
        component.resume();
    }

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Covers a visibility callback that arrives while the superclass constructor is still
		// running, before component is assigned.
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
