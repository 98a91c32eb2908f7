/*
 * Ends the pipeline as a GLRenderer that takes its size from the PipelineView at init and later
 * from whatever input is attached, then invalidates itself.
 */
package com.obvimex.chimp.media.pipeline.output;

import com.obvimex.chimp.media.pipeline.GLRenderer;
import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.input.GLTextureOutputRenderer;

public class ScreenEndpoint extends GLRenderer implements GLTextureInputRenderer {

    private final PipelineView pipelineView;

    public ScreenEndpoint(final PipelineView pipelineView) {
        this.pipelineView = pipelineView;
    }

    @Override
    protected void onInit() {
        // The view's renderer dimensions are applied before the parent's init runs.
        setSize(pipelineView.getRendererWidth(), pipelineView.getRendererHeight());
        super.onInit();
    }

    @Override
    public void attachInput(final int index, final GLTextureOutputRenderer input, final boolean initializeGl) {
        // The attached input's width and height replace the size taken from the view.
        inputIndex = index;
        setWidth(input.getWidth());
        setHeight(input.getHeight());
        invalidate();
    }
}
