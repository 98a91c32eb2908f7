/*
 * Binds an asset prop and an enabled flag to an AssetImageLayout, pushing the combined result to
 * the view whenever either one changes.
 */
package com.obvimex.chimp.ui.components;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.AssetImageLayout;

import javax.inject.Inject;

import rx.Observable;

/**
 * Renders an asset image through Picasso. While the component is disabled, no image is shown.
 */
public class AssetImage extends Component<AssetImageLayout> {
    @Inject Picasso picasso;

    public Prop<Asset> asset = new Prop<>();
    public BooleanProp enabled = new BooleanProp(true);

    @Override protected void onBind() {
        super.onBind();
        // The loader is handed to the view before subscribing, so it is in place when the first
        // asset arrives.
        view.picasso = picasso;
        // combineLatest emits only after both props have produced a value, then again on every
        // change of either.
        subscribeOnce("asset", Observable.combineLatest(asset.observable(), enabled.observable(), new AssetImage$1(this)),
                new AssetImage$2(this));
    }
}
