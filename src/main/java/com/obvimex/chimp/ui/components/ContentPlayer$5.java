package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.VesselError;
import com.obvimex.chimp.data.api.model.VideoPlayerError;
import com.obvimex.chimp.data.api.model.VideoPlayerError$Type;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Handles display errors. An expired player session triggers a reload, up to three times. Other
 * errors, and expired sessions past that limit, put the view model into VIDEO_ERROR mode.
 */
class ContentPlayer$5 implements Action1 {
    final ContentPlayer player;
    final PlayerVM vm;

    ContentPlayer$5(ContentPlayer player, PlayerVM vm){
        this.player = player;
        this.vm = vm;
    }

    @Override
    public void call(Object obj){
        handlePlayerError((VesselError) obj);
    }

    public void handlePlayerError(VesselError error) {
        boolean shouldReload = false;
        if (error.playerError != null) {
            if (error.playerError.errorType == VideoPlayerError$Type.EXPIRED_SESSION) {
                shouldReload = true;
            }
        }

        // With reloadCount at 0, 1 and 2 the player reloads. When reloadCount is 3, the
        // expired-session error falls through to the error state.
        if (shouldReload && vm.session.reloadCount < 3) {
            Timber.d(error, "reloading for new session");
            // The session is marked expired and the display is asked to refresh its current time.
            // The retry itself happens through those two steps.
            vm.session.forceExpired = true;
            vm.session.reloadCount++;
            player.display.updateCurrentTime();
        } else {
            // When reloads are used up and nothing has played yet (accumulatedMs is 0), the error
            // is reported as a fetch failure that wraps the original error.
            if (shouldReload && vm.session.accumulatedMs == 0) {
                error = new VesselError(VideoPlayerError.create(VideoPlayerError$Type.VIDEO_FETCH_FAILED, error));
            }
            Timber.e(error, "Player Error");

            // The error is set before the mode changes, so anything that reacts to VIDEO_ERROR can
            // already read it.
            vm.error.setValue(error);
            vm.playerMode.setValue(PlayerVM.PlayerMode.VIDEO_ERROR);
        }
    }
}
