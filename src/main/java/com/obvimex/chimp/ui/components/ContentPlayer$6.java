package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import rx.functions.Action1;

/**
 * Records the end of the video and moves the player into VIDEO_COMPLETED mode. The stream is
 * filtered to true values before this handler receives them.
 */
class ContentPlayer$6 implements Action1 {
    final ContentPlayer player;
    final VideoSession session;
    final PlayerVM vm;

    ContentPlayer$6(ContentPlayer player, VideoSession session, PlayerVM vm){
        this.player = player;
        this.session = session;
        this.vm = vm;
    }

    @Override
    public void call(Object obj){
        onVideoEnded((Boolean) obj);
    }

    public void onVideoEnded(Boolean ended) {
        // Tracking happens before the mode change, so the session still holds its final position
        // when it is reported.
        player.metricsStore.trackVideoEnd(session);
        vm.playerMode.setValue(PlayerVM.PlayerMode.VIDEO_COMPLETED);
    }
}
