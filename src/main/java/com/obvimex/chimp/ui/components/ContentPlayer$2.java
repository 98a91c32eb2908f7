package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.video.ExoController;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps each controller emission to that controller's stream of start-or-seek times. Because it is
 * used with switchMap, a new controller replaces the old one's stream.
 */
class ContentPlayer$2 implements Func1 {
    final ContentPlayer player;

    ContentPlayer$2(ContentPlayer player){
        this.player = player;
    }

    @Override
    public Object call(Object obj){
        return positionUpdates((ExoController) obj);
    }

    public Observable<Long> positionUpdates(ExoController controller) {
        // A null controller gives an empty stream, so the switchMap emits nothing until a real
        // controller arrives.
        return controller == null ? Observable.empty() : controller.startOrSeekTimes();
    }
}
