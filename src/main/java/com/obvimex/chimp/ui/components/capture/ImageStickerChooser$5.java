/*
 * Turns the LionStickerCollection from LionStore into the recycler's item list. It makes one
 * ComponentBinder per sticker, in the collection's order, and each one pairs the
 * ImageStickerDisplay class with that sticker and the chooser's shared stickerBinder. The list is
 * sized to the sticker count up front, and an empty collection gives an empty list.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.data.api.model.community.ImageSticker;
import com.obvimex.chimp.data.api.model.lion.LionStickerCollection;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class ImageStickerChooser$5 implements Func1<LionStickerCollection, List<ComponentBinder>> {
    final ImageStickerChooser chooser;

    ImageStickerChooser$5(ImageStickerChooser imagestickerchooser) {
        this.chooser = imagestickerchooser;
    }

    @Override
    public List<ComponentBinder> call(LionStickerCollection lionstickercollection) {
        List<ImageSticker> list = lionstickercollection.images;
        List<ComponentBinder> arraylist = new ArrayList<ComponentBinder>(list.size());

        int i = 0;
        while (i < list.size()) {
            arraylist.add(ComponentBinder.of(ImageStickerDisplay.class, list.get(i), this.chooser.stickerBinder));
            ++i;
        }
        return arraylist;
    }
}
