/*
 * Runs the signup step where the user follows channels. onInit caps the progress bar at three.
 * bindViewModel gives the tile grid the view model's channel grid and, on each new follow count,
 * moves the progress bar and shows or hides the proceed button.
 */
package com.obvimex.chimp.ui.components.signup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvimex.chimp.ui.components.TileGrid;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.WizardStep;
import com.obvimex.chimp.ui.viewmodel.SignupVM;
import com.obvimex.chimp.util.ViewUtil;

import rx.functions.Action1;

public class SignupChannels extends WizardStep<SignupVM, RelativeLayout> {
  TileGrid tileGrid;
  VesselButton proceedButton;
  ProgressBar progressBar;

  @Override protected void onInit() {
    super.onInit();
    // Three is the same threshold used below, so the bar fills exactly when the button appears.
    progressBar.setMax(3);
  }

  @Override public void bindViewModel(SignupVM data) {
    tileGrid.viewModel.set(data.channelsGrid());
    subscribeOnce("count", data.followCount(), new Action1<Integer>() {
      @Override public void call(Integer numChannels) {
        // The proceed button only shows once at least three channels are followed
        boolean minimumReached = numChannels >= 3;
        // With two channels followed the bar is at 2 of 3 and the button is gone; with five,
        // ProgressBar clamps the progress to 3 and the button shows.
        progressBar.setProgress(numChannels);
        ViewUtil.setVisibility(proceedButton.getView(), minimumReached ? View.VISIBLE : View.GONE);
      }
    });
  }
}
