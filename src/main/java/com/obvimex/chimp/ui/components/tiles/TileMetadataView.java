/*
 * Hosts a TilePlayButton-free TileMetadata component inside a LinearLayout and ties it to the
 * Android view lifecycle. Each constructor creates the component through TileMetadata.create,
 * passing this view and the XML attributes if there are any. init then inflates the tile_metadata
 * layout and hands the child components found by id to the component. bind and unbind attach and
 * detach the component's two props. The window, visibility, configuration and saved-state
 * callbacks are forwarded to the component.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.components.WatermarkComponent;

public class TileMetadataView extends LinearLayout implements IComponentView {

    public final  TileMetadata component;

    public TileMetadataView(final Context context) {
        super(context);
        // The one-argument constructor passes null attributes. The other constructors pass attrs,
        // and defStyleAttr and defStyleRes only reach the LinearLayout superclass.
        this.component = (TileMetadata) TileMetadata.create(TileMetadata.class, this, null, new Object[0]);
    }

    public TileMetadataView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.component = (TileMetadata) TileMetadata.create(TileMetadata.class, this, attrs, new Object[0]);
    }

    public TileMetadataView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.component = (TileMetadata) TileMetadata.create(TileMetadata.class, this, attrs, new Object[0]);
    }

    public TileMetadataView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = (TileMetadata) TileMetadata.create(TileMetadata.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(final Object target, final Object attributes) {
        // View.inflate with this as the root adds the layout's views as children of this
        // LinearLayout, and the findViewById calls below depend on that. Each id must resolve to a
        // view that implements IComponentView and holds the matching component type, or the casts
        // throw.
        inflate(this.getContext(), R.layout.tile_metadata, this);
        final TileMetadata tileMetadata = (TileMetadata) target;
        tileMetadata.title = (TileTitle) ((IComponentView) this.findViewById(R.id.tile_title)).getComponent();
        tileMetadata.logo = (TileLogo) ((IComponentView) this.findViewById(R.id.tile_collection_logo)).getComponent();
        tileMetadata.timestamp = (VesselText) ((IComponentView) this.findViewById(R.id.tile_timestamp)).getComponent();
        tileMetadata.collectionText = (VesselText) ((IComponentView) this.findViewById(R.id.tile_text_collection_logo)).getComponent();
        tileMetadata.watermark = (WatermarkComponent) ((IComponentView) this.findViewById(R.id.tile_overlay_watermark)).getComponent();
    }

    @Override
    public void bind(final Object target) {
        final TileMetadata tileMetadata = (TileMetadata) target;
        // bind works on the target it is given, while unbind uses the stored component. Both
        // handle item and tileSize in the same order.
        tileMetadata.item.onAttach();
        tileMetadata.tileSize.onAttach();
    }

    @Override
    public void unbind() {
        this.component.item.onDetach();
        this.component.tileSize.onDetach();
    }

    @Override
    public  Object getComponent() {
        return this.component;
    }

    @Override
    public void superOnLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void superOnMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void superOnDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void thisSetMeasuredDimension(final int measuredWidth, final int measuredHeight) {
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public Parcelable onSaveInstanceState() {
        // The component wraps the superclass state when saving. On restore, it is given the whole
        // parcelable, and its result is what the superclass receives. The two methods must stay
        // symmetric.
        return this.component.saveState(super.onSaveInstanceState());
    }

    public void onRestoreInstanceState(final Parcelable parcelable) {
        super.onRestoreInstanceState(this.component.restoreState(parcelable));
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after the superclass has finished attaching.
        this.component.resume();
    }

    protected void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards against a visibility callback that arrives while component is still unassigned,
        // which can only happen before the constructor's assignment.
        if (this.component != null) {
            this.component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(final Configuration configuration) {
        this.component.notifyConfiguration(configuration);
    }

    public void onDetachedFromWindow() {
        // The component is paused before the superclass detaches, which reverses the order used on
        // attach.
        this.component.pause();
        super.onDetachedFromWindow();
    }
}
