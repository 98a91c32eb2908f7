/*
 * Group factory given to the ComponentRecyclerAdapter. It wraps the adapter's ComponentGroup.State
 * in an ObserverComponentGroup and also stores that group in the chooser, where onBind subscribes
 * it to the sticker binders.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;

import rx.functions.Func1;

class ImageStickerChooser$2 implements Func1<ComponentGroup.State, ComponentGroup> {
    final ImageStickerChooser chooser;

    ImageStickerChooser$2(ImageStickerChooser imagestickerchooser) {
        this.chooser = imagestickerchooser;
    }

    @Override
    public ComponentGroup call(ComponentGroup.State state) {
        this.chooser.componentGroup = new ObserverComponentGroup(state);
        return this.chooser.componentGroup;
    }
}
