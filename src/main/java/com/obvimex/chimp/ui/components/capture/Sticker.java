/*
 * Contract for a sticker: its component, a kind string and an id.
 */
package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.ui.components.Component;

public interface Sticker<TComponent extends Component> {

    TComponent getComponent();

    String getStickerKind();

    String getStickerId();

}
