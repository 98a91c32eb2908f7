/*
 * A FrameLayout that hosts a StickerContainer component and passes its Android view callbacks to
 * that component. Each constructor creates the component through StickerContainer.create, passing
 * this view and the attribute set, which is null for the code-only constructor. init inflates the
 * sticker_container layout and gives the component the components of its delete button and edit
 * text. bind and unbind attach and detach the component's textStyleProp and pipMode props. Attach,
 * detach, visibility, configuration and saved-state callbacks are forwarded to the component, and
 * the superOn methods let the component reach FrameLayout's own layout, measure and draw.
 */
package com.obvimex.chimp.ui.components.capture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselText;

public class StickerContainerView extends FrameLayout implements IComponentView {
    /**
     * Assigned once in each constructor, after the super constructor returns, so it is still null
     * in any callback that runs during super construction.
     */
    public final StickerContainer component;

    public StickerContainerView(Context context) {
        super(context);
        component = (StickerContainer) StickerContainer.create(StickerContainer.class, this, null, new Object[0]);
    }

    public StickerContainerView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        component = (StickerContainer) StickerContainer.create(StickerContainer.class, this, attrSet, new Object[0]);
    }

    public StickerContainerView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        component = (StickerContainer) StickerContainer.create(StickerContainer.class, this, attrSet, new Object[0]);
    }
    
    public StickerContainerView(Context context, AttributeSet attrSet, int defStyle, int defStyleRes) {
        super(context, attrSet, defStyle, defStyleRes);
        component = (StickerContainer) StickerContainer.create(StickerContainer.class, this, attrSet, new Object[0]);
    }

    @Override
    public void init(Object obj, Object obj2) {
        //inflate the subviews into this view group before wiring up their components
        View.inflate(getContext(), R.layout.sticker_container, this);
        StickerContainer component = (StickerContainer) obj;
        // The inflated layout must contain views with ids delete_btn and edit_text that implement
        // IComponentView, with components of type VesselText and TextStickerEditDisplay; a missing
        // view or another type fails here with a NullPointerException or ClassCastException.
        component.trashCan = (VesselText) ((IComponentView) findViewById(R.id.delete_btn)).getComponent();
        component.textEditDisplay = (TextStickerEditDisplay) ((IComponentView) findViewById(R.id.edit_text)).getComponent();
    }

	@Override
    public void bind(Object obj) {
        StickerContainer component = (StickerContainer) obj;
        // bind takes the component as a parameter while unbind uses the field; both must cover the
        // same two props so that each attach has a matching detach.
        component.textStyleProp.onAttach();
        component.pipMode.onAttach();
    }

    @Override
    public void unbind() {
        component.textStyleProp.onDetach();
        component.pipMode.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean z, int i, int i2, int i3, int i4) {
        // These passthroughs call FrameLayout's own implementations, so the component can fall
        // back to default layout, measuring and drawing.
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public void superOnMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(int widthSpec, int heightSpec) {
        setMeasuredDimension(widthSpec, heightSpec);
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
    	// The parent state is wrapped by the component on save, and restore unwraps it before
    	// handing it to super, so saveState and restoreState must stay inverses.
    	return component.saveState(super.onSaveInstanceState());
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The component resumes only after the view is fully attached, and at detach it pauses
		// before super tears the view down.
		component.resume();
	}
	
	@Override protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		//may be called from the super constructor, before the component is assigned
		if (component != null)
			component.notifyVisibility(visibility);
	}
	
	@Override protected void onConfigurationChanged(Configuration newConfig) {
		component.notifyConfiguration(newConfig);
	}
	
	@Override
	public void onDetachedFromWindow() {
		component.pause();
		super.onDetachedFromWindow();
	}
}
