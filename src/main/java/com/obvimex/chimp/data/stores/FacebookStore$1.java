/*
 * Passes each activity result it receives to the store's CallbackManager so a login started by
 * getAccessToken can complete; input that is not an ActivityResultEvent throws ClassCastException.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.ui.model.ActivityResultEvent;

import rx.functions.Action1;

class FacebookStore$1 implements Action1 {
    final FacebookStore store;

    FacebookStore$1(FacebookStore store) {
        this.store = store;
    }

    @Override
    public void call(Object event) {
        onActivityResult((ActivityResultEvent) event);
    }

    public void onActivityResult(ActivityResultEvent event) {
        this.store.getCallbackManager().onActivityResult(event.requestCode, event.resultCode, event.data);
    }
}
