/*
 * Handles the more-options button, receiving each touch together with the current user profile. It
 * tracks the tap and shows a dialog whose main button depends on who wrote the seed. The author
 * gets a delete option and anyone else a report option. Both dialogs add a dismiss button, and
 * both options go through a confirmation step in the nested handlers before anything changes.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.MotionEvent;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.ui.components.StylizedDialog;

import rx.functions.Action2;

class ThreadSeedTile$5 implements Action2<MotionEvent, UserProfile> {
    final ThreadSeedTile tile;
    final CaptureSeed seed;
    ThreadSeedTile$5(ThreadSeedTile tile, CaptureSeed seed) {
        this.tile = tile;
        this.seed = seed;
    }
    /**
     * userProfile.user is read without a null check, so the emitted profile must carry a user.
     */
    @Override public void call(MotionEvent motionEvent, final UserProfile userProfile) {
        ButtonData negativeButton =
            ButtonData.create(tile.getString(R.string.dismiss_dialog));
        tile.trackEvent(CaptureBrowseEvents.browse_playback_morebutton_seed);
        // Ownership is decided only by comparing the viewer's username with the seed's username;
        // the same name on both sides leads to delete, and any other pair leads to report.
        if (ObjectUtil.equalsNullSafe(userProfile.user.username, seed.username)) {
            final ButtonData deleteButton =
                ButtonData.create(tile.getString(R.string.delete_capture), new ThreadSeedTile$5$1(this));
            // The title argument is empty; the prompt string carries the dialog's message.
            StylizedDialog.showWithButtons(tile.getContext(), "", tile.getString(R.string.capture_dialog_prompt),
                deleteButton, negativeButton);
        } else {
            final ButtonData reportButton =
                ButtonData.create(tile.getString(R.string.report_capture), new ThreadSeedTile$5$2(this));
            StylizedDialog.showWithButtons(tile.getContext(), "", tile.getString(R.string.capture_dialog_prompt),
                reportButton, negativeButton);
        }
    }
}
