/*
 * Runs each time a non-null session id appears after startCasting, and asks the store to play the
 * captured player's video.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import rx.functions.Action1;

class CastStore$PlaybackStartAction implements Action1<String> {

    final CastStore store;
    final PlayerVM playerVM;

    CastStore$PlaybackStartAction(CastStore store, PlayerVM playerVM) {
        this.store = store;
        this.playerVM = playerVM;
    }

    @Override
    public void call(String sessionId) {
        restorePosition(sessionId);
    }

    void restorePosition(String sesionId) {
        // A finished video, whose position equals its duration, restarts from 0. Otherwise, for
        // example, 42000 ms resumes there and sendPlayMedia sends startTime 42.
        int position = playerVM.session.positionMs == playerVM.session.durationMs ? 0 : playerVM.session.positionMs;
        store.sendPlayMedia(position);
    }
}
