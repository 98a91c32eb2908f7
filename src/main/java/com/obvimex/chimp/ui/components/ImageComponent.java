/*
 * Component that shows an image from a Uri in an ImageView through Picasso, with a placeholder
 * built from a color. On bind it pairs the placeholder stream with the source stream under the key
 * "source", so a change to either reruns the load callback. On unbind it cancels the view's
 * pending request before the base teardown.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.ui.SharedColorDrawable;
import com.obvimex.chimp.ui.props.ColorProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;

public class ImageComponent extends Component<ImageView> {
    @Inject Picasso picasso;
    
    public Prop<Uri> source = new Prop<Uri>(null);
    /**
     * -1 is the value the placeholder mapping reads as "use the placeholder drawable resource".
     */
    public ColorProp placeholderColor = new ColorProp(-1);
    protected SharedColorDrawable sharedColorDrawable = new SharedColorDrawable();

    @Override protected void onBind() {
        super.onBind();

        subscribePair("source", observePlaceholder(), source.getObservable(true), new ImageComponent$1(this));
    }

    protected Observable<Drawable> observePlaceholder() {
        return placeholderColor.observable().map(new ImageComponent$2(this));
    }
    
    @Override
    protected void onUnbind() {
        picasso.cancelRequest(view);
        super.onUnbind();
    }
}
