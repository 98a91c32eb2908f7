package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.lion.AnnouncementSlide;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

/**
 * One page of an AnnouncementDialog: the slide's image, title and message, and a button that the
 * dialog answers for the slide at this position. The dialog sets the button's text and the spacer
 * when it binds the page.
 */
public class AnnouncementSlideComponent extends Component<LinearLayout> {

    VesselText title;
    VesselText message;
    VesselButton button;
    ImageSource announcementImage;
    LinearLayout messageContainer;
    View indicatorSpacer;

    public Prop<AnnouncementSlide> announcement = new Prop<>(null);
    public Prop<Integer> position = new Prop<>(0);

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("announcement", announcement.observe(), new Action1<AnnouncementSlide>() {
            @Override
            public void call(AnnouncementSlide slide) {
                // Runs for each new slide and replaces the title, message and image together.
                title.text.set(slide.title);
                message.text.set(slide.text);
                announcementImage.source.setValue(slide.imageUrl);
            }
        });

        subscribeOnce("onButtonClick", button.touches(), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                // The dialog is looked up at tap time. A page outside an AnnouncementDialog, or
                // one with no slide yet, ignores the tap.
                AnnouncementDialog dialog = findComponent(AnnouncementDialog.class);
                if (dialog != null && announcement.getValue() != null) {
                    // The dialog moves to position + 1 or, on the last slide, dismisses.
                    dialog.onSlideButton(position.getValue(), announcement.getValue());
                }
            }
        });
    }
}
