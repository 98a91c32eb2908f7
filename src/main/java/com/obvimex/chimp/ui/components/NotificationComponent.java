/*
 * Base for components that let the user choose a push notification status for an Item. updateItem
 * hides the keyboard and, for a non-null item, subscribes to the NotificationsStore state. Each
 * emission opens one of two dialogs: a single-choice status picker when notifications are enabled,
 * or a dialog asking the user to enable them. Both dialogs write the choice back through
 * notificationsStore.setItemStatus with the caller's source string. The static pickerShowing flag,
 * shared by all instances, is set when a dialog opens and cleared by dismissListener.
 */
package com.obvimex.chimp.ui.components;

import android.content.DialogInterface;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.PushNotificationStatus;
import com.obvimex.chimp.data.api.model.PushNotificationsState;
import com.obvimex.chimp.data.stores.NotificationsStore;
import com.obvimex.chimp.util.Templates;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class NotificationComponent<TView extends View> extends Component<TView> {

  /**
   * Filled by NotificationComponent$$InjectAdapter before the superclass Component members are
   * injected.
   */
  @Inject
  NotificationsStore notificationsStore;

  // set while a notification dialog is on screen, so only one is shown at a time
  static boolean pickerShowing = false;

  /**
   * Both dialogs share this listener, so every dismissal clears pickerShowing and the next dialog
   * can open.
   */
  static final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
    @Override
    public void onDismiss(DialogInterface dialog) {
      NotificationComponent.pickerShowing = false;
    }
  };

  private void showStatusPicker(final Item item, final String source, PushNotificationsState state) {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Labels are built from values() in ordinal order, so the row index maps straight back to
        // a status: tapping the third row gives values()[2].
        PushNotificationStatus status = PushNotificationStatus.values()[which];
        notificationsStore.setItemStatus(item.id, status, source);
      }
    };
    PushNotificationStatus status;
    // Preselects the item's current status; when notifications are disabled, the row for never is
    // checked instead.
    if(state.enabled) {
      status = state.getState(item.id);
    } else {
      status = PushNotificationStatus.never;
    }
    PushNotificationStatus values[] = PushNotificationStatus.values();
    CharSequence labels[] = new CharSequence[values.length];
    for(int i = 0; i < values.length; i++) {
      labels[i] = values[i].label;
    }
    pickerShowing = true;
    createDialogBuilder()
      .setTitle(String.format("Notifications for %s", item.title))
      .setSingleChoiceItems(labels, status.ordinal(), listener)
      .setOnDismissListener(dismissListener)
      .show();
  }

  private void loadStatusPicker(final Item item, final String source) {
    // The callback runs on each state emission, so the pickerShowing check below keeps a second
    // dialog from opening while one is on screen.
    subscribe(String.format("checkStatusPicker|%s", item.id), notificationsStore.observeState(), new Action1<PushNotificationsState>() {
      @Override
      public void call(PushNotificationsState t) {

        // if notifications are enabled, present the picker; otherwise
        // ask the user to enable them
        if(!pickerShowing) {
          if (t.enabled) {
            showStatusPicker(item, source, t);
          } else {
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Accepting sets the item to suggested; the negative button has no listener and
                // only dismisses the dialog.
                notificationsStore.setItemStatus(item.id, PushNotificationStatus.suggested, source);
              }
            };
            pickerShowing = true;
            createDialogBuilder()
              .setTitle(getString(R.string.enable_notifications_title))
              .setMessage(Templates.fillTemplate(getString(R.string.enable_notifications_message), item))
              .setPositiveButton(R.string.enable_notifications_positive, positiveListener)
              .setNegativeButton(R.string.enable_notifications_negative, null)
              .setOnDismissListener(dismissListener)
              .show();
          }
        }

      }
    });
  }

  protected void updateItem(Item item, final String source) {
    hideKeyboardFromFocus();
    if(item != null) {
      loadStatusPicker(item, source);
    }
  }

}
