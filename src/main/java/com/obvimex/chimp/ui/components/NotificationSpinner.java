/*
 * Shows an item's icon, title and push notification status in a horizontal row, and opens the
 * status picker from NotificationComponent when touched. onInit styles the row. onBind subscribes
 * the child icon, title and status label to the item and enabled props and to the store's status
 * stream for the current item.
 */
package com.obvimex.chimp.ui.components;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PushNotificationStatus;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

public class NotificationSpinner extends NotificationComponent<LinearLayout> {

    /**
     * Assigned by NotificationSpinnerView.init from the inflated child views; onInit reads icon,
     * so init must have run first.
     */
    MediaElement icon;
    VesselText title;
    VesselText statusLabel;

    public Prop<Item> item = new Prop<>(null);
    public BooleanProp enabled = new BooleanProp(true);

    @Override
    protected void onInit() {
        super.onInit();
        setBackgroundResource(R.drawable.menu_background);
        view.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ));
        view.setClickable(true);
        view.setOrientation(LinearLayout.HORIZONTAL);
        {
            icon.aspectRatio.setValue(1f);
            icon.scaleToDisplay.setValue(true);
        }
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("item", item.observable(), new Action1<Item>() {
            @Override
            public void call(Item t) {
                applyItem(t);
            }

            void applyItem(Item t) {
                // A null item clears the icon and leaves an empty title, so nothing from the
                // previous item stays on screen.
                if (t != null) {
                    icon.asset.setValue(t.getIconAsset());
                    title.textProp.setValue(t.title);
                } else {
                    icon.asset.setValue(null);
                    title.textProp.setValue("");
                }
            }
        });
        // The status stream is derived from the item observable, not from a single fixed item
        // value.
        subscribeOnce("status", notificationsStore.observeStatuses(item.observable()), new Action1<PushNotificationStatus>() {
            @Override
            public void call(PushNotificationStatus status) {
                applyStatus(status);
            }

            void applyStatus(PushNotificationStatus t) {
                statusLabel.textProp.setValue(t.label);
            }
        });
        subscribeOnce("enabled", enabled.observable(), new Action1<Boolean>() {
            @Override
            public void call(Boolean t) {
                applyEnabled(t);
            }

            void applyEnabled(Boolean t) {
                float alpha;
                // Disabled only dims the three children to 60% opacity; touches still reach the
                // tap subscription below.
                if(t) {
                    alpha = 1f;
                } else {
                    alpha = 0.6f;
                }
                icon.getView().setAlpha(alpha);
                title.getView().setAlpha(alpha);
                statusLabel.getView().setAlpha(alpha);
            }
        });
        subscribeOnce("tap", touches(), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                openSettings(motionEvent);
            }

            void openSettings(MotionEvent e) {
                // The current item is read at tap time; a null item means the tap only hides the
                // keyboard.
                updateItem(item.getValue(), "settings_channel");
            }
        });
    }

}
