/*
 * A padded row component that shows the title of the bound bitrate and a checkmark that can be
 * shown or hidden.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.chimp.data.api.model.lion.Bitrate;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action1;

public class PlaybackOption extends Component<RelativeLayout> {
    VesselText title;
    View checkmark;

    public Prop<Bitrate> bitrate = new Prop<>(null);

    @Override
    protected void onInit() {
        super.onInit();
        // Adds 10dp of padding above and below, converted to pixels.
        setPadding(0, dpToPixels(10), 0, dpToPixels(10));
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("bitrate", bitrate.observe(), new Action1<Bitrate>() {
            @Override
            public void call(Bitrate b) {
                onBitrate(b);
            }

            public void onBitrate(Bitrate bitrate) {
                // The title text follows the bitrate prop, changing each time a new bitrate is
                // emitted.
                title.text.set(bitrate.title);
            }
        });
    }

    /**
     * Only the checkmark is shown or hidden, not the whole row.
     */
    public void setVisible(boolean visible) {
        checkmark.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
