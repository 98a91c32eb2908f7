/*
 * Component that loads an image named by a string into an ImageView via Picasso. It combines the
 * placeholder color, the source and a fit-and-crop flag into one subscription keyed "source", so
 * any change among the three reruns the load callback. On unbind it cancels the view's pending
 * request before the base class tears down.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.ui.SharedColorDrawable;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.StringProp;

import javax.inject.Inject;

import rx.Observable;

public class ImageSource extends Component<ImageView> {
    @Inject Picasso picasso;
    
    public StringProp source = new StringProp(null);
    /**
     * Defaults to true, so loads are fit and center-cropped unless the flag is turned off.
     */
    public BooleanProp useCache = new BooleanProp(true);
    public ColorProp placeholderColor = new ColorProp(-1);
    protected SharedColorDrawable sharedColorDrawable = new SharedColorDrawable();

    @Override protected void onBind() {
        super.onBind();

        subscribeTriple(
            "source",
            observePlaceholder(),
            source.getObservable(true),
            useCache.observable(), new ImageSource$1(this)
        );
    }

    protected Observable<Drawable> observePlaceholder() {
        return placeholderColor.observable().map(new ImageSource$2(this));
    }
    
    @Override
    protected void onUnbind() {
        picasso.cancelRequest(view);
        super.onUnbind();
    }
}
