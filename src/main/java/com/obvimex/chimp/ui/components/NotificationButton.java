package com.obvimex.chimp.ui.components;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PushNotificationStatus;
import com.obvimex.chimp.ui.BisonIcon;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.BisonTextView;

import rx.functions.Action1;

/**
 * Masthead button for an item's push notifications. It shows whether the item notifies, and a tap
 * opens the status picker, or the prompt to turn notifications on.
 */
public class NotificationButton extends NotificationComponent<FrameLayout> {

    BisonTextView iconText;

    /**
     * Starts with no item; the status follows each item set later, and a tap reads whichever item
     * is current then.
     */
    public Prop<Item> item = new Prop<>(null);
    public PixelSizeProp iconSize = new PixelSizeProp();

    @Override
    protected void onBind() {
        // The base class's bind work runs before these subscriptions are made.
        super.onBind();

        subscribeOnce("iconSize", iconSize.observe(), new Action1<Integer>() {
            @Override
            public void call(Integer size) {
                // Pixel values, as read from the iconSize attribute.
                iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        });

        // With notifications off, every item reads as never.
        subscribeOnce("status", notificationsStore.observeStatuses(item.observe(), true), new Action1<PushNotificationStatus>() {
            @Override
            public void call(PushNotificationStatus status) {
                // The view draws the icon font only: a plus while the item is off, a check while on.
                iconText.setText(status == PushNotificationStatus.never ? BisonIcon.bison_icon_add : BisonIcon.bison_icon_checkmark);
            }
        });

        subscribeOnce("onNotificationClick", touches(), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                updateItem(item.getValue(), "masthead");
            }
        });
    }
}
