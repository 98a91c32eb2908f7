package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * Reacts to each player mode change. It decides whether the display may load content, and it
 * starts playback when entering unpaused VIDEO mode.
 */
class ContentPlayer$4 implements Action1 {
    final ContentPlayer player;
    final PlayerVM vm;

    ContentPlayer$4(ContentPlayer player, PlayerVM vm){
        this.player = player;
        this.vm = vm;
    }

    @Override
    public void call(Object obj){
        applyPlayerMode((PlayerVM.PlayerMode) obj);
    }

    public void applyPlayerMode(PlayerVM.PlayerMode mode) {
        // Earlier pending work is dropped first, so a delayed enable or an automatic play from the
        // previous mode cannot fire after the mode has changed.
        player.unsubscribe("startVideo");
        player.cancelSubscription("canLoadContent");

        if (mode == PlayerVM.PlayerMode.VIDEO) {
            player.display.enabled.setValue(true);
        } else if (mode == PlayerVM.PlayerMode.CUDA) {
            // When preload is allowed, the display stays in its current enabled state until the
            // delayed true value arrives. It is not set to false here.
            if (AppStore.preloadAllowed) {
                // enable the display 1.5 seconds after the cuda is shown
                player.bindProp("canLoadContent", Observable.just(true).delay(1500L, TimeUnit.MILLISECONDS), player.display.enabled);
            } else {
                player.display.enabled.setValue(false);
            }
        } else {
            player.display.enabled.setValue(false);
        }

        // A paused session stays paused when VIDEO mode is entered again. Play is only requested
        // when the session was not paused.
        if (mode == PlayerVM.PlayerMode.VIDEO && !vm.session.paused) {
            player.subscribe("startVideo", player.display.controllerPlayerControls().filter(RxUtil.notNullFilter), new ContentPlayer$4$1(this));
        }
    }
}
