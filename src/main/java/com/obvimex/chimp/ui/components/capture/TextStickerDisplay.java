/*
 * A VesselText component that shows one text sticker and identifies itself through the Sticker
 * interface. Its init centers the text horizontally and creates a Paint in vessel_blue. On bind,
 * each TextStickerStyle from the style prop is applied to this display with the current context.
 * As a Sticker it reports the kind "text" and a null id.
 */
package com.obvimex.chimp.ui.components.capture;

import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

public class TextStickerDisplay extends VesselText implements Sticker {

	/**
	 * The style applied to the text sticker when bound.
	 */
    public final Prop<TextStickerStyle> style = new Prop<>();
    
    /**
     * Created with the vessel_blue color in onInit, so it is null before init runs.
     */
    private Paint paint;
    
    @Override protected void onInit() {
    	super.onInit();
    	paint = new Paint();
    	paint.setColor(getColor(R.color.vessel_blue));
    	
    	AppCompatTextView textView = (AppCompatTextView) view;
    	textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }
	
	@Override
	protected void onBind() {
		super.onBind();
		
		// The subscription is registered under the name "style"; each emitted style is given this
		// display so it can restyle the text.
		subscribeOnce("style", style.observe(), new Action1<TextStickerStyle>() {
			@Override
			public void call(TextStickerStyle style) {
				style.apply(getContext(), TextStickerDisplay.this);
			}
		});
	}
	
	@Override public TextStickerDisplay getComponent() {
		return this;
	}

	@Override
	public String getStickerKind() {
		return "text";
	}

	@Override
	public String getStickerId() {
		// A text sticker carries its content in the overlay rather than in a catalog, so it has no
		// id to report.
		return null;
	}
}
