/*
 * Text component that previews a sticker style on sample text. Two props hold its state:
 * selection, which starts false, and style, which starts without a value. onInit sets the padding
 * from dimension resources, and onBind subscribes SampleTextSticker$1 to style changes and
 * SampleTextSticker$2 to selection changes.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.TextStickerStyle;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

/** A TextSticker that shows example text.
 * This can have a different style depending on what style is selected.
 */
public class SampleTextSticker extends VesselText {
    BooleanProp isSelectedProp = new BooleanProp(false);
    Prop<TextStickerStyle> styleProp = new Prop();

    @Override
    protected void onInit() {
        super.onInit();
        // The horizontal padding dimension comes first and the vertical one second.
        setPaddingDimen(
                R.dimen.sticker_sample_padding_horiz,
                R.dimen.sticker_sample_padding_vert
        );
    }

    @Override
    protected void onBind() {
        super.onBind();

        // Each subscription is registered under a name, "style" here and "selected" below, so keep
        // these keys distinct.
        subscribe(
                "style",
                styleProp.observe(),
                new SampleTextSticker$1(this)
        );

        subscribe(
                "selected",
                isSelectedProp.observe(),
                new SampleTextSticker$2(this)
        );
    }
}
