/*
 * Action1 that takes each capture the tile's capture prop emits and hands it to bindUploadState;
 * the cast in call assumes only Capture values arrive.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.community.Capture;

import rx.functions.Action1;

class ThreadTile$1 implements Action1 {
    final ThreadTile tile;

    ThreadTile$1(ThreadTile threadTile) {
        tile = threadTile;
    }

    public void onCapture(Capture capture) {
        tile.bindUploadState(capture);
    }

    @Override
    public void call(Object obj) {
        onCapture((Capture) obj);
    }
}
