/*
 * Holds the stickers placed over a capture, lets the user drag, pinch-scale, rotate and drop them
 * on a trash can to delete them, and edits text stickers in place through a shared edit display.
 * Every touch on the container feeds four gesture detectors, which act on whichever sticker last
 * received ACTION_DOWN. The stickers list, an Rx subject, drives insertion into the layout and the
 * image-sticker count, while editedTextDisplay tracks the text sticker being edited and drives the
 * edit display's visibility, position and text. getCaptureOverlays turns each sticker view into a
 * CaptureOverlay whose positions and sizes are fractions of the cropped image's shorter side.
 */
package com.obvimex.chimp.ui.components.capture;

import android.graphics.PointF;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.multitouch.MoveGestureDetector;
import com.obvimex.chimp.core.multitouch.RotateGestureDetector;
import com.obvimex.chimp.core.rx.CompositeOnTouchListener;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.data.api.model.community.CaptureOverlay;
import com.obvimex.chimp.data.api.model.community.CaptureOverlay.Center;
import com.obvimex.chimp.data.api.model.community.CaptureOverlay.TextStickerMetadata;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.media.Segment;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.StylizedDialog;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.ListBehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * A container for stickers
 */
public class StickerContainer extends Component<FrameLayout> implements View.OnTouchListener {

	// <editor-fold desc="Components">
	VesselText trashCan;
	TextStickerEditDisplay textEditDisplay;
	// </editor-fold>

	// <editor-fold desc="Injected">
	@Inject LionStore lionStore;
	// </editor-fold>

	// <editor-fold desc="Properties">
	private MoveGestureDetector moveDetector;
	private ScaleGestureDetector scaleDetector;
	private RotateGestureDetector rotateDetector;
	private GestureDetectorCompat tapDetector;

	/**
	 * Set when a sticker view sees ACTION_DOWN and only cleared when that sticker is dropped on
	 * the trash, so it keeps pointing at the last touched sticker between gestures.
	 */
	Sticker selectedSticker = null;
	/**
	 * True while the glow behind the trash can is expanded, so the expand animation runs once per
	 * entry into the trash zone rather than on every move event.
	 */
	boolean trashArmed = false;
	public final Random random = new Random();
	public final Prop<TextStickerStyle> textStyleProp = new Prop<>();
	public final BooleanProp pipMode = new BooleanProp(false);
	private final ListBehaviorSubject<Sticker> stickers = new ListBehaviorSubject<>(new ArrayList<>());
	/**
	 * Starts as null, so subscribers (including observeTextEditMode) get a "not editing" value
	 * immediately; a non-null value is the text sticker currently hidden behind the edit display.
	 */
	final BehaviorSubject<TextStickerDisplay> editedTextDisplay = BehaviorSubject.create((TextStickerDisplay) null);
	// </editor-fold>

	protected final GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
		// A long press on a selected text sticker starts editing it and loads its style into
		// textStyleProp, which the style subscriptions in onBind then push to the edit display.
		@Override public void onLongPress(MotionEvent ev) {
			if (selectedSticker != null) {
				if (ObjectUtil.equalsNullSafe(selectedSticker.getStickerKind(), "text")) {
					TextStickerDisplay tsd = (TextStickerDisplay) selectedSticker.getComponent();
					switchEditedSticker(tsd);
					textStyleProp.setValue(tsd.style.getValue());
				}
			}
			super.onLongPress(ev);
		}


	};
	protected final RotateGestureDetector.SimpleOnRotateGestureListener rotateListener = new RotateGestureDetector.SimpleOnRotateGestureListener() {
		@Override public boolean onRotate(RotateGestureDetector detector) {
			boolean result = false;
			if (selectedSticker != null) {
				View v = selectedSticker.getComponent().getView();
				// Subtracts the detector's delta, so the view's rotation moves opposite to the
				// delta's sign.
				v.setRotation(v.getRotation() - detector.getRotationDegreesDelta());
				result = true;
			}
			return result;
		}
	};
	protected final MoveGestureDetector.SimpleOnMoveGestureListener moveListener = new MoveGestureDetector.SimpleOnMoveGestureListener() {
		@Override public boolean onMove(MoveGestureDetector detector) {
			boolean result = false;
			// The focus delta is added to the existing translation, so stickers move with the
			// fingers relative to where they already sit.
			PointF d = detector.getFocusDelta();
			if (selectedSticker != null) {
				View v = selectedSticker.getComponent().getView();
				v.setTranslationX(v.getTranslationX() + d.x);
				v.setTranslationY(v.getTranslationY() + d.y);

				// Determine if we're over the trash can.
				MotionEvent currEvent = detector.getCurrentEvent();
				// Raw coordinates are used because isOverTrash compares against the trash can's
				// on-screen location, not container-relative positions.
				boolean overTrash = isOverTrash(currEvent.getRawX(), currEvent.getRawY());
				trashCan.setTextColorRes(overTrash ? android.R.color.holo_red_dark : R.color.vessel_white);
				trashCan.textProp.setValue(overTrash ? "{bison_Icon_trashcan_open}" : "{bison_Icon_trashcan}");
				// The sticker fades to 40% opacity while it hovers over the trash to show it will
				// be deleted on release.
				v.setAlpha(overTrash ? .4f : 1.0f);

				//Animate expanding the 'glow' behind the trash can
				if (overTrash) {
					if (!trashArmed) {
						trashCan.animateGlowExpand(300, null);
						trashArmed = true;
					}
				} else if (trashArmed) {
					hideTrash();
				}
				result = true;
			}
			return result;
		}
	};
	protected final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
		@Override public boolean onScale(ScaleGestureDetector detector) {
			boolean result = false;
			if (selectedSticker != null) {
				View v = selectedSticker.getComponent().getView();
				// Taking the smaller axis and writing the result to both axes keeps scaling
				// uniform; for example a current scale of 0.5 with a factor of 1.2 sets both axes
				// to 0.6.
				float currentScale = Math.min(v.getScaleX(), v.getScaleY());
				float newScale = currentScale * detector.getScaleFactor();
				v.setScaleX(newScale);
				v.setScaleY(newScale);
				result = true;
			}
			return result;
		}
	};

	@Override protected void onInit() {
		super.onInit();

		// Detectors need the view's context, so they are built here rather than in field
		// initializers.
		moveDetector = new MoveGestureDetector(view.getContext(), moveListener);
		scaleDetector = new ScaleGestureDetector(view.getContext(), scaleListener);
		rotateDetector = new RotateGestureDetector(view.getContext(), rotateListener);
		tapDetector = new GestureDetectorCompat(view.getContext(), tapListener);
	}

	@Override protected void onBind() {
		super.onBind();
		// Registers this component's onTouch on the container's composite listener; onUnbind
		// removes it again.
		CompositeOnTouchListener.forView(view).add(this);
		// Explain how to delete a sticker when the trash can is touched
		subscribeOnce("deleteTapReminder", trashCan.touches(), new Action1<MotionEvent>() {
			@Override public void call(MotionEvent ev) {
				StylizedDialog.showWithButtons(getContext(), "",
					getString(R.string.sticker_delete_instructions), new ButtonData[]{ButtonData.create(getString(R.string.got_it))});

			}
		});
		// Keep the edit display's style in sync with the selected style
		bindProp("editTextSticker", textStyleProp.observable(), textEditDisplay.style);
		subscribeOnce("currentlyEditedTextSticker", textStyleProp.observable(), new Action1<TextStickerStyle>() {
			@Override public void call(TextStickerStyle textStickerStyle) {
				TextStickerDisplay editedTextSticker = editedTextDisplay.getValue();
				if (editedTextSticker != null) {
					editedTextSticker.style.setValue(textStickerStyle);
				}
			}
		});
		// A touch on the container itself hides the keyboard and ends editing, which commits or
		// discards the edited text through switchEditedSticker.
		subscribeOnce("clearFocus", touches(), new Action1<MotionEvent>() {
			@Override public void call(MotionEvent ev) {
				hideKeyboardFromFocus();
				switchEditedSticker(null);
			}
		});
		subscribeOnce("keyboardClosedWithBackButton", textEditDisplay.backPressEvents(), new Action1<KeyEvent>() {
			@Override public void call(KeyEvent ev) {
				switchEditedSticker(null);
			}
		});
		subscribeOnce("moveEditText", editedTextDisplay, new Action1<TextStickerDisplay>() {
			@Override public void call(TextStickerDisplay editingTextSticker) {
				boolean editing = editingTextSticker != null;
				// The edit display is shown only while a sticker is being edited; the edited
				// sticker is hidden and the edit view takes its scale and translation so it
				// appears in the same place.
				textEditDisplay.setVisibility(editing ? View.VISIBLE : View.GONE);
				if (editing) {
					editingTextSticker.setVisibility(View.GONE);
					TextView editView = textEditDisplay.getView();
					TextView textSticker = (TextView) editingTextSticker.getView();
					editView.setScaleX(textSticker.getScaleX());
					editView.setScaleY(textSticker.getScaleY());
					editView.setTranslationX(textSticker.getTranslationX());
					editView.setTranslationY(textSticker.getTranslationY());
				}
			}
		});
		// Nulls are filtered and repeats dropped, so text is copied into the edit display only
		// when editing switches to a different sticker.
		subscribeOnce("copyTextToEditDisplay", RxUtil.filterNotNull(editedTextDisplay).distinctUntilChanged(), new Action1<TextStickerDisplay>() {
			@Override public void call(TextStickerDisplay editingTextSticker) {
				textEditDisplay.setText(editingTextSticker.getText());
			}
		});
		// Fancy insertion of new sticker
		subscribeOnce("newSticker", stickers.observeItems(), new Action1<Sticker>() {
			@Override public void call(final Sticker sticker) {
				final View stickerView = sticker.getComponent().getView();
				stickerView.setOnTouchListener(new View.OnTouchListener() {
					@Override public boolean onTouch(View v, MotionEvent event) {
						// Records the touched sticker on ACTION_DOWN and returns false so the
						// sticker view does not consume the event and the container's gesture
						// handling still sees it.
						if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
							selectedSticker = sticker;
						}
						return false;
					}
				});
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = 0;
				params.leftMargin = 0;
				stickerView.setLayoutParams(params);
				view.addView(stickerView);
				// A measure spec of 0 is UNSPECIFIED, so the sticker measures at its own wrapped
				// size before being positioned.
				stickerView.measure(0, 0);
				// Horizontal room left after the sticker's width; image stickers get a random x
				// within it, other kinds sit at 10% of it, and all start 10% down the container's
				// height.
				int width = view.getMeasuredWidth() - stickerView.getMeasuredWidth();
				stickerView.setTranslationY((int) (view.getMeasuredHeight() * .1));
				if (ObjectUtil.equalsNullSafe(sticker.getStickerKind(), "sticker")) {
					// Random.nextInt requires a positive bound, so this relies on the container
					// being wider than the sticker.
					stickerView.setTranslationX(random.nextInt(width));
				} else {
					stickerView.setTranslationX((int) (width * .1));
				}
			}
		});
		// Hide sticker-removal module if we are in Picture-in-Picture mode
		subscribeOnce("inPipMode", pipMode.observable().distinctUntilChanged(), new Action1<Boolean>() {
			@Override public void call(Boolean pipMode) {
				// Stops any running glow animation before the trash can is hidden or shown for
				// picture-in-picture mode.
				trashCan.getView().clearAnimation();
				trashCan.setShown(!pipMode);
			}
		});
	}

	@Override protected void onUnbind() {
		CompositeOnTouchListener.forView(view).remove(this);
		super.onUnbind();
	}

	@Override public boolean onTouch(View v, MotionEvent event) {
		// Every event goes to all four detectors so move, scale, rotate and long press can be
		// recognised together.
		moveDetector.onTouchEvent(event);
		scaleDetector.onTouchEvent(event);
		rotateDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);

		// If we're over the trash can when we lift the finger, delete the sticker
		if (event.getAction() == MotionEvent.ACTION_UP && selectedSticker != null) {
			// On lift, a sticker released inside the trash zone is removed and the trash can is
			// reset to its idle icon, colour and glow.
			if (isOverTrash(event.getRawX(), event.getRawY())) {
				removeSticker(selectedSticker);
				hideTrash();
				trashCan.textProp.setValue("{bison_Icon_trashcan}");
				trashCan.setTextColorRes(R.color.vessel_white);
				selectedSticker = null;
			}
		}
		// Always consumes the event so the container keeps receiving the rest of each gesture.
		return true;
	}

	public void addImageSticker(Sticker<ImageStickerDisplay> sticker) {
		// Image stickers are capped at 200dp on their longer side and start at half scale.
		sticker.getComponent().maxLength.setValue(dpToPixels(200));
		sticker.getComponent().setScale(.5f);
		stickers.add(sticker);
	}

	public void addTextSticker(Sticker<TextStickerDisplay> sticker) {
		stickers.add(sticker);
		// Switching before styling means any previously edited sticker is committed first and the
		// edit display is positioned from this sticker's current transform.
		switchEditedSticker(sticker);
		sticker.getComponent().setTextSizeSp(20);
		sticker.getComponent().setPaddingDimen(R.dimen.sticker_text_horiz_padding, R.dimen.sticker_text_vert_padding);
		sticker.getComponent().style.setValue(textStyleProp.getValue());
	}

	public Observable<Boolean> observeTextEditMode() {
		return editedTextDisplay.map(new Func1<TextStickerDisplay, Boolean>() {
			@Override public Boolean call(TextStickerDisplay wrapper) {
				return wrapper != null;
			}
		});
	}

	/**
	 * Before switching, the current edit is committed: blank text removes that sticker, otherwise
	 * the text is written back and the sticker shown again; passing null just ends editing.
	 */
	private void switchEditedSticker(Sticker<TextStickerDisplay> newEditedSticker) {
		TextStickerDisplay currentEditedSticker = editedTextDisplay.getValue();
		if (currentEditedSticker != null) {
			CharSequence currentEditValue = textEditDisplay.getText();
			if (StringUtil.isBlank(currentEditValue)) {
				removeSticker(currentEditedSticker);
			} else {
				currentEditedSticker.setText(currentEditValue);
				currentEditedSticker.setVisibility(View.VISIBLE);
			}
		}
		if (newEditedSticker == null) {
			editedTextDisplay.onNext(null);
		} else {
			editedTextDisplay.onNext(newEditedSticker.getComponent());
		}
	}

	private void removeSticker(Sticker sticker) {
		stickers.remove(sticker);
		view.removeView(sticker.getComponent().getView());
	}

	private boolean isOverTrash(float x, float y) {
		//The padding-offset for when we're considered "over" the trash-can.
		int padding = dpToPixels(25);
		int[] trashXY = new int[2];
		View trashView = trashCan.getView();
		// An unmeasured trash view (width 0, e.g. not yet laid out) is measured here so its size
		// can be used.
		if (trashView.getMeasuredWidth() == 0) {
			trashView.measure(0, 0);
		}
		trashView.getLocationOnScreen(trashXY);
		int trashStartX = trashXY[0];
		int trashEndX = trashStartX + trashView.getMeasuredWidth() + padding;
		int trashStartY = trashXY[1];
		int trashEndY = trashStartY + trashView.getMeasuredHeight() + padding;
		return x >= trashStartX && x <= trashEndX && y >= trashStartY && y <= trashEndY;
	}

	final void hideTrash() {
		trashCan.animateGlowContract(300, null);
		trashArmed = false;
	}


	/**
	 * Counts only "sticker" kind entries, and distinctUntilChanged means adding or removing text
	 * stickers emits nothing new.
	 */
	public Observable<Integer> observeImageStickerCount() {
		return stickers.observeList().map(new Func1<List<Sticker>, Integer>() {
			@Override public Integer call(List<Sticker> overlayComponents) {
				int count = 0;
				for (int i = 0; i < overlayComponents.size(); i++) {
					if (ObjectUtil.equalsNullSafe(overlayComponents.get(i).getStickerKind(), "sticker")) {
						count++;
					}
				}
				return count;
			}
		}).distinctUntilChanged();
	}

	public List<CaptureOverlay> getCaptureOverlays() {
		Size container = new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
		// Positions are mapped into the frame cropped to the segment aspect ratio; cropX and cropY
		// are half-split into offsets, so an actual width of 1080 against a container width of
		// 1200 gives cropX -120 and an x offset of -60.
		Size actual = DisplayUtil.cropSizeToRatio(container, Segment.DEFAULT_SIZE.getAspectRatio());
		//Positions and sizes are relative to the shorter side of the cropped image.
		int imageSize = Math.min(actual.width, actual.height);
		int imageSizeDp = pixelsToDp(imageSize);
		int cropX = actual.width - container.width;
		int cropY = actual.height - container.height;
		int cropOffsetX = (int) (cropX / 2f);
		int cropOffsetY = (int) (cropY / 2f);
		List<Sticker> overlayComponents = stickers.getList();
		List<CaptureOverlay> overlays = new ArrayList<>(overlayComponents.size());
		pixelsToDp(getResources().getDimensionPixelSize(R.dimen.sticker_sample_text_size));
		for (int i = 0; i < overlayComponents.size(); i++) {
			Sticker stickerSurrogate = overlayComponents.get(i);
			View v = stickerSurrogate.getComponent().getView();
			float width = (float) v.getWidth() / imageSize;
			float height = (float) v.getHeight() / imageSize;
			// Centre position is translation plus crop offset plus half the unscaled view size, as
			// a fraction of imageSize; translation 200, offset 0, width 300 and imageSize 1080
			// give (200+0+150)/1080, about 0.324.
			float posX = (v.getTranslationX() + cropOffsetX + (v.getWidth() / 2f)) / imageSize;
			float posY = (v.getTranslationY() + cropOffsetY + (v.getHeight() / 2f)) / imageSize;
			CaptureOverlay overlay = new CaptureOverlay();
			overlay.id = stickerSurrogate.getStickerId();
			overlay.type = stickerSurrogate.getStickerKind();
			// Only scaleX is stored; the scale listener keeps both axes equal.
			overlay.scale = v.getScaleX();
			overlay.center = new Center();
			overlay.center.x = posX;
			overlay.center.y = posY;
			// Converts degrees to radians, so 90 degrees becomes about 1.5708.
			overlay.rotation = (float) (v.getRotation() * Math.PI) / 180f;
			overlay.originalWidth = width;
			overlay.originalHeight = height;
			if (ObjectUtil.equalsNullSafe(stickerSurrogate.getStickerKind(), "text")) {
				TextStickerDisplay textDisplay = (TextStickerDisplay) stickerSurrogate.getComponent();
				TextStickerMetadata textMetadata = new TextStickerMetadata();
				textMetadata.style = textDisplay.style.getValue();
				textMetadata.content = textDisplay.getText().toString();
				// Font size is expressed relative to the image's shorter side in dp, so a 20sp
				// text on a 360dp side gives about 0.056.
				textMetadata.relativeFontSize = (float) textDisplay.getTextSizeSp() / imageSizeDp;
				textMetadata.relativeTextWidth = (float) v.getMeasuredWidth() / imageSize;
				overlay.text = textMetadata;
			}
			overlays.add(overlay);
		}
		return overlays;
	}

}
