/*
 * An AppCompatTextView that hosts a TextStickerDisplay component and passes its Android view
 * callbacks to that component. Each constructor creates the component with this view and the
 * attribute set, which is null for the code-only constructor. When an attribute set is present,
 * init reads four XML attributes into the component's props. bind and unbind attach and detach
 * five props, which include the style prop that TextStickerDisplay declares itself. Attach,
 * detach, visibility, configuration and saved-state callbacks are forwarded to the component.
 */
package com.obvimex.chimp.ui.components.capture;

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

public class TextStickerDisplayView extends AppCompatTextView implements IComponentView {
	public final TextStickerDisplay component;

	public TextStickerDisplayView(Context context) {
		super(context);
		component = (TextStickerDisplay) TextStickerDisplay.create(TextStickerDisplay.class, this, null, new Object[0]);
	}

	public TextStickerDisplayView(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		component = (TextStickerDisplay) TextStickerDisplay.create(TextStickerDisplay.class, this, attrSet, new Object[0]);
	}

	public TextStickerDisplayView(Context context, AttributeSet attrSet, int defStyle) {
		super(context, attrSet, defStyle);
		component = (TextStickerDisplay) TextStickerDisplay.create(TextStickerDisplay.class, this, attrSet, new Object[0]);
	}

	@Override
	public void init(Object obj, Object obj2) {
		TextStickerDisplay component = (TextStickerDisplay) obj;
		// obj2 is null when the view is built from code, so no XML attributes are read and the
		// props keep their defaults.
		if (obj2 != null) { // AttributeSet
			AttributeSet attrSet = (AttributeSet) obj2;
			// obtainStyledAttributes needs the attribute array in ascending order, so the array is
			// sorted in place. The reads below use indexes[k] as the TypedArray position of the
			// k-th attribute in the order listed here.
			int[] attrs = new int[] { R.attr.bisonSize, android.R.attr.text, R.attr.font, R.attr.html };
			int[] indexes = new int[attrs.length];
			ArrayHelper.sortWithIndices(attrs, indexes);
			TypedArray a = getContext().obtainStyledAttributes(attrSet, attrs);
			// The mapping depends on that listed order: bisonSize feeds lineSpacing, text feeds
			// textProp, font feeds fontProp and html feeds hintProp. Reordering the list without
			// reordering these reads mixes up the props.
			component.lineSpacing.readAttribute(a, indexes[0]);
			component.textProp.readAttribute(a, indexes[1]);
			component.fontProp.readAttribute(a, indexes[2]);
			component.hintProp.readAttribute(a, indexes[3]);
			// The TypedArray is released only after all four reads, because reading after recycle
			// is not allowed.
			a.recycle();
		}
	}

	@Override
	public void bind(Object obj) {
		TextStickerDisplay component = (TextStickerDisplay) obj;
		// The same five props are detached in unbind; a prop added here without a matching detach
		// stays attached after the view unbinds.
		component.lineSpacing.onAttach();
		component.textProp.onAttach();
		component.fontProp.onAttach();
		component.hintProp.onAttach();
		component.style.onAttach();
	}

	@Override
	public void unbind() {
		component.lineSpacing.onDetach();
		component.textProp.onDetach();
		component.fontProp.onDetach();
		component.hintProp.onDetach();
		component.style.onDetach();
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
	public Parcelable onSaveInstanceState() {
		// The component wraps the text view's saved state, and restore unwraps it first, so
		// saveState and restoreState must stay inverses.
		return component.saveState(super.onSaveInstanceState());
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}
	
	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The component resumes after super's attach, and pauses before super's detach.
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
