package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import rx.functions.Action1;

/**
 * Stores each start-or-seek timestamp on the view model's session. The session uses it to decide
 * whether a stall is caused by a seek or by playback starting.
 */
class ContentPlayer$3 implements Action1 {
    final ContentPlayer player;
    final PlayerVM vm;

    ContentPlayer$3(ContentPlayer player, PlayerVM vm){
        this.player = player;
        this.vm = vm;
    }

    @Override
    public void call(Object obj){
        recordSeekStart((Long) obj);
    }

    public void recordSeekStart(Long millis) {
        vm.session.seekOrPlayStartMillis = millis;
    }
}
