/*
 * An editable text component used to write a text sticker. Its init sets padding, a gray hint
 * color and an empty-sticker prompt as the hint. On bind it applies each TextStickerStyle from the
 * style prop to itself, and it clears the hint when any key arrives. Each time it is made visible,
 * it calls toggleSoftInput.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.KeyEvent;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;
import com.obvimex.chimp.ui.components.VesselEditText;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

public class TextStickerEditDisplay extends VesselEditText {
	
	/**
	 * The style applied to the edited text when bound.
	 */
    public final Prop<TextStickerStyle> style = new Prop<>();
    
	@Override
    protected void onInit() {
    	super.onInit();
    	setPaddingDimen(R.dimen.sticker_text_horiz_padding, R.dimen.sticker_text_vert_padding);
    	setHintColorRes(R.color.vessel_gray3);
    	view.setHint(R.string.sticker_empty_prompt);
	}
	
	@Override
	protected void onBind() {
		super.onBind();
		
		// Each style that arrives restyles the editor, so the typed text looks like the sticker it
		// will become.
		subscribeOnce("style", style.observe(), new Action1<TextStickerStyle>() {
			@Override
			public void call(TextStickerStyle style) {
				style.apply(getContext(), TextStickerEditDisplay.this);
			}
		});
		
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				//on any keypress, clear out the hint.
				getView().setHint("");
				// Returning false leaves the key event unconsumed, so the text view still handles
				// it and typing works as normal.
				return false;
			}
		});
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// The call is made on every change to VISIBLE, and it happens after the super visibility
		// change has been applied.
		if (visibility == View.VISIBLE) {
			toggleSoftInput();
		}
	}
}
