/*
 * RelativeLayout that hosts an ImageStickerChooser component and forwards the view lifecycle to
 * it. Each constructor creates the component through Component.create. init then inflates the
 * chooser layout into this view and hands the close button and recycler view to the component,
 * which uses them in its own setup. bind and unbind attach no props. Measuring and layout are left
 * to RelativeLayout, while the super methods and thisSetMeasuredDimension still give the component
 * the parent's behaviour.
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
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.views.BisonButton;
import com.obvimex.chimp.ui.views.RxRecyclerView;

public class ImageStickerChooserView extends RelativeLayout implements IComponentView {
	public final ImageStickerChooser component;
	public ImageStickerChooserView(final Context context) {
		super(context);
		this.component = Component.create(ImageStickerChooser.class, this, null);
	}
	public ImageStickerChooserView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.component = Component.create(ImageStickerChooser.class, this, attrs);
	}
	public ImageStickerChooserView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.component = Component.create(ImageStickerChooser.class, this, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ImageStickerChooserView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.component = Component.create(ImageStickerChooser.class, this, attrs);
	}

	@Override
	public void init(final Object component, final Object savedState) {
		// Inflates with this view as the parent, so the layout's children are added here and the
		// findViewById calls below can find them.
		View.inflate(getContext(), R.layout.image_sticker_chooser, this);

		final ImageStickerChooser castedComponent = (ImageStickerChooser) component;
		// The component uses these two fields instead of looking the views up itself, so the
		// layout must contain the close and recycler_view ids.
		castedComponent.closeButton = (BisonButton) findViewById(R.id.close);
		castedComponent.recyclerView = (RxRecyclerView) findViewById(R.id.recycler_view);
	}

	@Override
	public void bind(final Object component) {
		final ImageStickerChooser castedComponent = (ImageStickerChooser) component;
	}

	@Override
	public void unbind() {
	}

	@Override
	public Object getComponent() {
		return this.component;
	}

	@Override
	public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void superOnDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void thisSetMeasuredDimension(final int width, final int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// The component wraps the parent's saved state, and onRestoreInstanceState unwraps it
		// before RelativeLayout restores.
		return this.component.saveState(superState);
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		super.onRestoreInstanceState(this.component.restoreState(state));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.component.resume();
	}

	@Override
	protected void onVisibilityChanged(final View changedView, final int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		// Covers visibility callbacks made during the parent constructor, before the final
		// component field is assigned.
		if (this.component != null) {
			this.component.notifyVisibility(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		this.component.notifyConfiguration(newConfig);
	}

	@Override
	public void onDetachedFromWindow() {
		// Pauses the component before the parent detaches, which reverses the attach order.
		this.component.pause();
		super.onDetachedFromWindow();
	}

}
