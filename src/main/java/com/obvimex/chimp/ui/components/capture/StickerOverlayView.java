/*
 * A FrameLayout that hosts a StickerOverlay component and passes its Android view callbacks to
 * that component. Each constructor creates the component through StickerOverlay.create with this
 * view and the attribute set. init turns drawing on and inflates the sticker_overlay layout. bind
 * and unbind attach and detach the capture prop. onDraw goes through the component's drawStickers,
 * and attach, detach, visibility, configuration and saved-state callbacks are forwarded as well.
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

public class StickerOverlayView extends FrameLayout implements IComponentView {
    /**
     * Assigned in each constructor after super returns, so it is null in any callback that runs
     * during super construction.
     */
    public final StickerOverlay component;

    public StickerOverlayView(Context context) {
        super(context);
        component = (StickerOverlay) StickerOverlay.create(StickerOverlay.class, this, null, new Object[0]);
    }

    public StickerOverlayView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        component = (StickerOverlay) StickerOverlay.create(StickerOverlay.class, this, attrSet, new Object[0]);
    }

    public StickerOverlayView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        component = (StickerOverlay) StickerOverlay.create(StickerOverlay.class, this, attrSet, new Object[0]);
    }
    
    public StickerOverlayView(Context context, AttributeSet attrSet, int defStyle, int defStyleRes) {
        super(context, attrSet, defStyle, defStyleRes);
        component = (StickerOverlay) StickerOverlay.create(StickerOverlay.class, this, attrSet, new Object[0]);
    }

    @Override
    public void init(Object obj, Object obj2) {
    	// ViewGroups skip onDraw by default; without this call, the onDraw override below and
    	// drawStickers would never run.
    	setWillNotDraw(false);
    	
        //inflate the subviews into this view group
        View.inflate(getContext(), R.layout.sticker_overlay, this);
        StickerOverlay component = (StickerOverlay) obj;
    }

	@Override
    public void bind(Object obj) {
        StickerOverlay component = (StickerOverlay) obj;
        // Attaching the capture prop lets values from StickerOverlay.capture reach the stream
        // joined in onBind.
        component.capture.onAttach();
    }

    @Override
    public void unbind() {
        component.capture.onDetach();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void superOnLayout(boolean z, int i, int i2, int i3, int i4) {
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
    public void onDraw(Canvas canvas) {
    	// FrameLayout.onDraw is not called directly here; it is reached only through drawStickers
    	// and the component's drawSuper.
    	component.drawStickers(canvas);
    }
    
	@Override
    public Parcelable onSaveInstanceState() {
    	// The component wraps the parent's saved state, and restore unwraps it before super sees
    	// it, so the two calls must stay symmetric.
    	return component.saveState(super.onSaveInstanceState());
	}
    
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resume follows super's attach, and pause precedes super's detach, so the component only
		// runs while the view is attached.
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
