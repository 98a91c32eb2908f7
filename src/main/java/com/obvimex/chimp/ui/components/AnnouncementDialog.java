package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.lion.AnnouncementSlide;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.props.StringProp;
import com.obvimex.chimp.ui.views.RxViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

/**
 * A dialog that pages through announcement slides, with a dot per slide. Each slide's button moves
 * to the next slide, or on the last one closes the dialog; the push notification slide's button
 * turns notifications on. Closing the dialog counts as having been asked about notifications.
 */
public class AnnouncementDialog extends DialogComponent<RelativeLayout> {

    /**
     * The id NotificationsStore gives its notification prompt.
     */
    static final String PUSH_NOTIFICATION_SLIDE = "pushNotificationAnnouncement";

    @Inject NotificationsStore notificationsStore;

    VesselText pageTitle;
    RxViewPager pager;
    LinearLayout dotsContainer;
    View closeButton;

    ObserverComponentGroup group;

    public StringProp title = new StringProp(null);
    public Prop<List<AnnouncementSlide>> slides = new Prop<List<AnnouncementSlide>>(Collections.<AnnouncementSlide>emptyList());

    /**
     * Shows the slides with the given title; returns null when the dialog could not be created.
     */
    public static AnnouncementDialog show(Context context, String title, List<AnnouncementSlide> slides) {
        // createForContext can return null. Callers of show must check the result.
        AnnouncementDialog dialog = createForContext(AnnouncementDialog.class, context);
        if (dialog != null) {
            // The props are set before show, so the first bind already sees the title and slides.
            dialog.title.setValue(title);
            dialog.slides.setValue(slides);
            dialog.show();
        }
        return dialog;
    }

    final Action2<AnnouncementSlideComponent, AnnouncementSlide> slideAction = new Action2<AnnouncementSlideComponent, AnnouncementSlide>() {
        @Override
        public void call(AnnouncementSlideComponent slideComponent, AnnouncementSlide slide) {
            List<AnnouncementSlide> all = slides.getValue();
            // indexOf uses equals, so a slide equal to an earlier one gets the earlier slide's
            // position.
            slideComponent.position.setValue(all.indexOf(slide));
            slideComponent.announcement.setValue(slide);
            slideComponent.button.text.set(getButtonText(slide));
            // The spacer keeps the slide's button clear of the page dots, which show only for more
            // than one slide.
            slideComponent.indicatorSpacer.setVisibility(all.size() > 1 ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void onInit() {
        super.onInit();
        pager.setAdapter(new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override
            public ComponentGroup call(ComponentGroup.State state) {
                // group is set only when the pager adapter calls this factory. onBind subscribes
                // the binders into whatever group holds at that time.
                group = new ObserverComponentGroup(state);
                return group;
            }
        }));

        dismissListener.setValue(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Seen once, the notification prompt is not shown again.
                if (hasPushNotificationSlide()) {
                    notificationsStore.markPrompted();
                }
            }
        });
    }

    @Override
    protected void onBind() {
        super.onBind();

        bindProp("title", title.observable(), pageTitle.text);

        // The binders are rebuilt whenever slides changes. slideAction reads the current list, so
        // positions and button text follow it.
        subscribe("slides", slides.observe().map(new Func1<List<AnnouncementSlide>, List<ComponentBinder>>() {
            @Override
            public List<ComponentBinder> call(List<AnnouncementSlide> list) {
                List<ComponentBinder> binders = new ArrayList<>(list.size());
                for (AnnouncementSlide slide : list) {
                    binders.add(ComponentBinder.of(AnnouncementSlideComponent.class, slide, slideAction));
                }
                return binders;
            }
        }), group);

        // Redrawn whenever either the slide list or the pager's current page changes.
        subscribeOnce("dots", slides.observe(), pager.getCurrentItemRx(), new Action2<List<AnnouncementSlide>, Integer>() {
            @Override
            public void call(List<AnnouncementSlide> list, Integer current) {
                showDots(list.size(), current);
            }
        });

        subscribeOnce("onCloseClick", RxUtil.tapEvents(closeButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                // Dismissing runs dismissListener, which marks the prompt as seen when a
                // notification slide is present.
                dialog.getValue().dismiss();
            }
        });
    }

    /**
     * One dot per slide, the current one filled; a single slide shows none.
     */
    void showDots(int count, int current) {
        dotsContainer.removeAllViews();
        // With zero or one slide the container stays empty.
        if (count < 2) {
            return;
        }
        // 8 dp dots with 4 dp on each side take 16 dp apiece; three slides take 48 dp.
        int size = dpToPixels(8);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundColor(getColor(i == current ? R.color.vessel_white : R.color.vessel_input_placeholder_text));
            dotsContainer.addView(dot, params);
        }
    }

    String getButtonText(AnnouncementSlide slide) {
        if (PUSH_NOTIFICATION_SLIDE.equals(slide.id)) {
            return getString(R.string.enable_notifications_positive);
        }
        return isLastSlide(slide) ? "OK" : "Next";
    }

    boolean isLastSlide(AnnouncementSlide slide) {
        List<AnnouncementSlide> all = slides.getValue();
        // A slide not in the list gets index -1, which counts as last only when the list is empty.
        return all.indexOf(slide) == all.size() - 1;
    }

    boolean hasPushNotificationSlide() {
        for (AnnouncementSlide slide : slides.getValue()) {
            if (PUSH_NOTIFICATION_SLIDE.equals(slide.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers a slide's button: the notification prompt turns notifications on, other slides move
     * on, and the last slide closes the dialog.
     */
    void onSlideButton(int position, AnnouncementSlide slide) {
        if (PUSH_NOTIFICATION_SLIDE.equals(slide.id)) {
            // Notifications are enabled before the move or the dismiss. On a last slide the
            // dismiss then also marks the prompt.
            notificationsStore.enableDefaults("announcement");
        }
        if (isLastSlide(slide)) {
            dialog.getValue().dismiss();
        } else {
            // position comes from the page's position prop, which slideAction sets to the slide's
            // index.
            pager.setCurrentItem(position + 1);
        }
    }
}
