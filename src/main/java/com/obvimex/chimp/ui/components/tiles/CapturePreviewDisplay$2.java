/*
 * Builds the options dialog shown when the more button is touched, using the current user's
 * profile to decide which actions appear. Share and dismiss are always offered. Delete is added
 * only when the user's username equals the capture's username.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.ui.components.StylizedDialog;

import rx.functions.Action2;

class CapturePreviewDisplay$2 implements Action2<MotionEvent, UserProfile> {
  final CapturePreviewDisplay display;
  final Capture capture;

  CapturePreviewDisplay$2(CapturePreviewDisplay display, Capture capture) {
    this.display = display;
    this.capture = capture;
  }

  @Override
  public void call(MotionEvent motionEvent, UserProfile profile) {
    // The dismiss button gets no click action.
    ButtonData dismissButton = ButtonData.create(display.getString(R.string.dismiss_dialog));
    ButtonData shareButton = ButtonData.create(display.getString(R.string.share_capture), new CapturePreviewDisplay$2$1(this));
    // equals is called on the profile's name, so a capture with a null username never gets a
    // delete option.
    if (profile.user.username.equals(capture.username)) {
      ButtonData deleteButton = ButtonData.create(display.getString(R.string.delete_capture), new CapturePreviewDisplay$2$2(this));
      // The dialog has an empty title, and the button order is share, delete, dismiss.
      StylizedDialog.showWithButtons(display.getContext(), "",
        display.getString(R.string.capture_dialog_prompt), shareButton, deleteButton, dismissButton);
    } else {
      StylizedDialog.showWithButtons(display.getContext(), "",
        display.getString(R.string.capture_dialog_prompt), shareButton, dismissButton);
    }
  }
}
