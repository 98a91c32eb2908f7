/*
 * Android view that hosts a CudaTileGrid and wires it to its inflated children. Construction
 * creates the component with this view and any XML attributes. init then inflates the grid layout
 * and stores the background component, recycler view and progress view on the component. bind and
 * unbind attach or detach its view model, its size and gap props and its active state. Saving,
 * restoring, attachment, visibility and configuration are forwarded to the component, and the
 * bridge methods give it FrameLayout's default layout, measure and draw.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.views.RxRecyclerView;

/**
 * Host view for CudaTileGrid; the layout must contain cuda_background (a component view), tile_grid and cuda_progress.
 */
public class CudaTileGridView extends FrameLayout implements IComponentView {

    /**
     * Final and assigned in each constructor; only the superclass constructor can run before it is
     * set.
     */
    public final CudaTileGrid component;

    public Object getComponent() {
        return component;
    }

    public CudaTileGridView(Context context) {
        super(context);
        component = (CudaTileGrid) Component.create(CudaTileGrid.class, this, null);
    }

    public CudaTileGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (CudaTileGrid) Component.create(CudaTileGrid.class, this, attrs);
    }

    public CudaTileGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (CudaTileGrid) Component.create(CudaTileGrid.class, this, attrs);
    }

    public CudaTileGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (CudaTileGrid) Component.create(CudaTileGrid.class, this, attrs);
    }

    public void init(Object target, Object extra) {
        // Inflation must come first, since the lookups below find the children it adds to this
        // view.
        inflate(getContext(), R.layout.cuda_tile_grid, this);

        CudaTileGrid grid = (CudaTileGrid) target;
        // cuda_background is itself a component view, so the grid keeps its CudaBackground
        // component rather than the view.
        grid.background = (CudaBackground) ((IComponentView) findViewById(R.id.cuda_background)).getComponent();
        grid.recyclerView = (RxRecyclerView) findViewById(R.id.tile_grid);
        grid.cudaIndicator = findViewById(R.id.cuda_progress);
    }

    /**
     * Four attachments in a fixed order; unbind detaches the same four in the same order, so a new
     * prop needs a line in each method.
     */
    public void bind(Object target) {
        CudaTileGrid grid = (CudaTileGrid) target;
        grid.viewModel.onAttach();
        grid.sizeProp.onAttach();
        grid.gapProp.onAttach();
        grid.activeState.attach();
    }

    public void unbind() {
        component.viewModel.onDetach();
        component.sizeProp.onDetach();
        component.gapProp.onDetach();
        component.activeState.detach();
    }


    // Parcelable

    @Override
    public Parcelable onSaveInstanceState() {
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    // Laying out and drawing

    public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }

    // Window attachment and visibility

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Guards the case where the superclass constructor reports visibility before the component
        // exists.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    protected void onConfigurationChanged(Configuration newConfiguration) {
        component.notifyConfiguration(newConfiguration);
    }

    /**
     * Pauses the component while the view is still attached, then lets FrameLayout detach.
     */
    public void onDetachedFromWindow() {
        component.pause();
        super.onDetachedFromWindow();
    }
}
