/*
 * Maps the current player to its video's duration in milliseconds for observeDuration. It only
 * ever sees non-null players, because observeDuration filters nulls out first.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import rx.functions.Func1;

class CastStore$DurationFunc implements Func1<PlayerVM, Long> {

    final CastStore store;

    CastStore$DurationFunc(CastStore store) {
        this.store = store;
    }

    @Override
    public Long call(PlayerVM playerVM) {
        return getDuration(playerVM);
    }

    Long getDuration(PlayerVM playerVM) {
        return playerVM.session.video.getDurationMs();
    }
}
