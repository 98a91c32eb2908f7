/*
 * Turns an item into a stream of its watermark video. A video item with an external partner name
 * follows that partner in the app store and maps each emission through TileMetadata$1$1. Any other
 * item, including null, yields a single null.
 */
package com.obvimex.chimp.ui.components.tiles;

import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;

import rx.Observable;
import rx.functions.Func1;

class TileMetadata$1 implements Func1 {
    final  TileMetadata owner;

    TileMetadata$1(final TileMetadata tileMetadata) {
        this.owner = tileMetadata;
    }

    public  Object call(final Object o) {
        return resolveVideo((Item)o);
    }

    public  Observable<? extends Video> resolveVideo(final Item item) {
        Observable observable;
        // An item that fails any of these checks never reaches the store, so no partner lookup
        // starts for it.
        if (item != null && item.isVideo() && item.externalPartnerName != null) {
            observable = this.owner.appStore.observePartner(item.externalPartnerName).map(new TileMetadata$1$1(this, item));
        }
        else {
            observable = Observable.just((Object)null);
        }
        return observable;
    }
}
