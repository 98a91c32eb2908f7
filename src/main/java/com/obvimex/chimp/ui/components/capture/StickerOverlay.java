/*
 * A component that rebuilds a capture's stickers as child views of its FrameLayout. On bind it
 * joins three streams: the capture prop, the sticker collection from the injected LionStore, and
 * the view's sizes with both sides positive. On each delivery it clears the children and adds one
 * view per overlay: image stickers, limited to five, become ImageSource views, and text stickers
 * become TextStickerDisplay views. Positions come from each overlay's fractional center, scale and
 * rotation in radians. These are mapped through the media size cropped to the view size, so
 * stickers stay aligned with the displayed media.
 */
package com.obvimex.chimp.ui.components.capture;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.UrlBuilder;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureOverlay;
import com.obvimex.chimp.data.api.model.community.ImageSticker;
import com.obvimex.chimp.data.api.model.lion.LionStickerCollection;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action3;
import rx.functions.Func1;

import timber.log.Timber;

public class StickerOverlay extends Component<FrameLayout> {

    /**
     * Filled by StickerOverlay$$InjectAdapter.injectMembers; onBind reads its sticker stream, so
     * injection must happen before binding.
     */
    @Inject LionStore lionStore;
    
    /**
     * Attached and detached by StickerOverlayView.bind and unbind.
     */
    public final Prop<Capture> capture = new Prop<>();
    
    @Override
    protected void onBind() {
    	super.onBind();
    	
    	// Clears children left over from an earlier bind before any new delivery arrives.
    	view.removeAllViews();
    	
    	//only let through sizes with both dimensions set
    	Observable<Size> sizes = nonEmptySizes().filter(new Func1<Size, Boolean>() {
    		@Override
    		public Boolean call(Size s) {
    			return Boolean.valueOf(s.width > 0 && s.height > 0);
    		}
    	}).distinctUntilChanged();
    	
    	Observable<Capture> captures = capture.observe();

    	subscribeTriple("stickers", captures, lionStore.getStickers(), sizes, new Action3<Capture, LionStickerCollection, Size>() {
    		@Override
    		public void call(Capture capture, LionStickerCollection lionStickers, Size viewSize) {
    			//remove any existing children views, if they exist from previous attempts at attaching
    			view.removeAllViews();
    			
    			// With no metadata or no overlay list, the view is left empty, because its
    			// children were already removed above.
    			if (capture.metadata == null || capture.metadata.overlays == null) return;
				// The first source's dimensions set the media aspect ratio; with null or empty
				// sources, Segment.DEFAULT_SIZE is used.
				Size mediaSize = (capture.sources != null && capture.sources.size() > 0) ? capture.sources.get(0).getDimen() : Segment.DEFAULT_SIZE;
    			int imageStickerCount = 0;
				for (int idx = 0; idx < capture.metadata.overlays.size(); idx++) {
					CaptureOverlay overlay = capture.metadata.overlays.get(idx);
					if (overlay.isImageSticker()) {
						
						// Only image stickers count toward the limit of five, and only once they
						// are found and added, so an unknown id does not use a slot; text stickers
						// are never limited.
						if (imageStickerCount >= 5) continue;
						
						// The overlay stores only an id; the image URL and aspect ratio come from
						// the LionStore collection, and an id it does not contain is logged and
						// skipped.
						ImageSticker sticker = lionStickers.imageStickerById(overlay.id);
						if (sticker == null) {
							Timber.e("Unable to find sticker: " + overlay.id);
							continue;
						}
						
						//create an image display
						ImageSource stickerImage = ImageSource.createForContext(ImageSource.class, getContext());
						stickerImage.placeholderColor.setValue(getColor(R.color.transparent));
						view.addView(stickerImage.getView());
						
						//layout and bind it to the data from the capture overlay 
						layoutImageSticker(stickerImage, overlay, sticker, mediaSize, viewSize);
						
						imageStickerCount++;
						
					} else if (overlay.isTextSticker()) {
						// Text stickers need no lookup, because their content and style are
						// carried in overlay.text.
						TextStickerDisplay textSticker = TextStickerDisplay.createForContext(TextStickerDisplay.class, getContext());
						view.addView(textSticker.getView());
						layoutTextSticker(textSticker, overlay, mediaSize, viewSize);
					}
				}
    		}
    	});
    }
    
    /**
     * Sizes the image from the smaller side of the media rect. For example, a 1080x1920 rect with
     * originalWidth 0.5 gives w 540; aspectRatio 2 gives h 270, and scale 2 gives 1080x540. With a
     * center point at (cx, cy), leftMargin is cx-270-270, which is cx-540, so the scaled view
     * stays centered on that point.
     */
    private void layoutImageSticker(ImageSource image, CaptureOverlay overlay, ImageSticker sticker, Size mediaSize, Size viewSize) {
		View view = image.getView();
		Size mediaInContainer = DisplayUtil.cropSizeToRatio(viewSize, mediaSize.getAspectRatio());
		int w = (int) (Math.min(mediaInContainer.width, mediaInContainer.height) * overlay.originalWidth);
		int h = (int) (w / sticker.aspectRatio);
		int scaledWidth = (int) (w * overlay.scale);
		int scaledHeight = (int) (h * overlay.scale);
		
		//cap the render size at 4000 on either side
		boolean oobWidth = scaledWidth > 4000;
		boolean oobHeight = scaledHeight > 4000;
		if (oobWidth || oobHeight) {
			//calculate the allowed size for the sticker's aspect ratio
			Size boundedSize = DisplayUtil.sizeForRatio(sticker.aspectRatio, 4000);
			scaledWidth = boundedSize.width;
			scaledHeight = boundedSize.height;
		}
		
		FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
		// overlay.rotation is in radians and View rotation is in degrees, so a value of π/2
		// becomes 90.
		view.setRotation((float) (180 * overlay.rotation / Math.PI));
		
		float xFrac = overlay.center.x;
		float yFrac = overlay.center.y;
		
		// The returned point is used as the sticker's center in view pixels; the margins below
		// subtract half the sizes from it.
		Point overlayTranslation = DisplayUtil.centerOffset(mediaSize, viewSize, new PointF(xFrac, yFrac));
		
		//margins keep the scaled view centered on the unscaled position
		float left = overlayTranslation.x - (w / 2);
		float top = overlayTranslation.y - (h / 2);
		// These are integer halves, so an odd size difference rounds down and the view can sit
		// half a pixel off.
		lps.leftMargin = (int) (left - ((scaledWidth - w)/2));
		lps.topMargin = (int) (top - ((scaledHeight - h)/2));
		view.setLayoutParams(lps);
		
		//create the url
		String url = UrlBuilder.appendQuery(sticker.url, ObjectUtil.stringMapOf(new String[]{"w", Integer.toString(scaledWidth), "h", Integer.toString(scaledHeight)}));
		image.source.setValue(url);
		
		if (oobWidth || oobHeight) {
			// boost is the factor the capped width kept. With w 1000, scale 5 and a capped width
			// of 4000, boost is 4, and setScale receives 5/4, which is 1.25.
			float boost = ((float) scaledWidth / (float) w);
			image.setScale(overlay.scale / boost);
		}
    }
    
    /**
     * frameDim is the smaller side of the media rect, and font size, padding and width scale with
     * it. At 360dp, the default factor gives 19sp and the padding factor gives 9dp.
     */
    private void layoutTextSticker(TextStickerDisplay display, CaptureOverlay overlay, Size mediaSize, Size viewSize) {
    	Size mediaInContainer = DisplayUtil.cropSizeToRatio(viewSize, mediaSize.getAspectRatio());
    	int frameDim = Math.min(mediaInContainer.width, mediaInContainer.height);
    	
    	AppCompatTextView fview = (AppCompatTextView) display.getView();
    	display.setText((CharSequence) overlay.text.content);
    	display.style.setValue(overlay.text.style);
    	
		int sp = overlay.text.relativeFontSize != null ? (int) (overlay.text.relativeFontSize * pixelsToDp(frameDim)) : (int) (0.053333335f * pixelsToDp(frameDim));
		int verticalPad = (int) (0.0265f * pixelsToDp(frameDim));
    	display.setTextSizeSp(sp);
    	
    	// The width comes from relativeTextWidth when it is set, otherwise from originalWidth, as
    	// a fraction of frameDim. Measuring at an exact width with an unspecified height lets the
    	// text wrap and report its natural height.
    	int mSpecW = overlay.text.relativeTextWidth != null ? (int) (frameDim * overlay.text.relativeTextWidth) : (int)(frameDim * overlay.originalWidth);
    	fview.measure(View.MeasureSpec.makeMeasureSpec(mSpecW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    	
    	//text sticker positions
    	int realH = fview.getMeasuredHeight() + (dpToPixels(verticalPad) * 2);
    	FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(fview.getMeasuredWidth(), realH);
    	Point overlayTranslation = DisplayUtil.centerOffset(mediaSize, viewSize, new PointF(overlay.center.x, overlay.center.y));
    	float left = overlayTranslation.x - (fview.getMeasuredWidth() / 2);
		float top = overlayTranslation.y - (fview.getMeasuredHeight() / 2);
		l.topMargin = (int) top;
		l.leftMargin = (int) left;
    	fview.setLayoutParams(l);
    	
		// Unlike image stickers, text stickers get scale as a view transform rather than in their
		// layout size, so their margins use the unscaled measured size.
		fview.setScaleX(overlay.scale);
		fview.setScaleY(overlay.scale);
		
		float degrees = (float) (180 * overlay.rotation / Math.PI);
		fview.setRotation(degrees);
		
    	// Padding is applied after measuring and positioning, and realH above already reserves
    	// room for it.
    	display.setVerticalPadding(dpToPixels(verticalPad));
    }

    /**
     * Draws the overlay through the base component's drawing.
     */
    public void drawStickers(Canvas canvas) {
    	// StickerOverlayView.onDraw routes all of that view's drawing through here.
    	drawSuper(canvas);
    }
}
