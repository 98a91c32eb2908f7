/*
 * Shows a sticker image sized from its aspect ratio and a maximum length. onInit configures the
 * child ImageSource (cache off, transparent placeholder color) and sets the default maximum from a
 * dimension resource. onBind then takes the sticker and maximum length together, sizes the image
 * view to match, and requests the image with that pixel size in the URL. It reports itself through
 * the Sticker interface with a fixed kind and the current sticker's id.
 */
package com.obvimex.chimp.ui.components.capture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.DisplayUtil;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.UrlBuilder;
import com.obvimex.chimp.data.api.model.community.ImageSticker;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.ImageSource;
import com.obvimex.chimp.ui.props.IntegerProp;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Action2;

public class ImageStickerDisplay extends Component<RelativeLayout> implements Sticker<ImageStickerDisplay> {

    public final Prop<ImageSticker> sticker = new Prop<>();

    public final IntegerProp maxLength = new IntegerProp();

    /**
     * Assigned by the view's init from the child with id image; onInit and the style subscription
     * both dereference it.
     */
    ImageSource imageSource;

    @Override protected void onInit() {
        super.onInit();

        imageSource.useCache.setValue(false);

        maxLength.setValue(getResources().getDimensionPixelSize(R.dimen.sticker_max_length_and_width));

        setPadding(0);

        imageSource.placeholderColor.setValue(getColor(R.color.transparent));
    }

    @Override protected void onBind() {
        super.onBind();

        // Under the key style, the callback receives the sticker and the maximum length as a pair
        // from their observables.
        subscribeOnce(
                "style",
                sticker.observe(), maxLength.observe(),
                new Action2<ImageSticker, Integer>() {
                    @Override public void call(ImageSticker sticker, Integer maxLength) {
                        Size size =
                                DisplayUtil.sizeForRatio(sticker.aspectRatio, maxLength);

                        setLayoutSize(size.width, size.height);
                        // The image view is measured at exactly the computed size right away, not
                        // left for a later layout pass.
                        imageSource.getView().measure(
                                View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY)
                        );

                        // The query carries the computed pixel size; for a 200 by 100 result,
                        // w=200 and h=100 are appended to the sticker's url.
                        String url = UrlBuilder.appendQuery(
                                sticker.url,
                                ObjectUtil.stringMapOf(
                                        "w", Integer.toString(size.width),
                                        "h", Integer.toString(size.height)
                                ));
                        imageSource.source.setValue(url);
                    }
                });
    }

    @Override
    public ImageStickerDisplay getComponent() {
        return this;
    }

    @Override public String getStickerKind() {
        return "sticker";
    }

    @Override public String getStickerId() {
        // Null until a sticker value has been set.
        return sticker.getValue() != null ? sticker.getValue().id : null;
    }

    private void setLayoutSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageSource.getView().getLayoutParams();
        layoutParams.width = width; layoutParams.height = height;
        imageSource.getView().setLayoutParams(layoutParams);
    }

}
