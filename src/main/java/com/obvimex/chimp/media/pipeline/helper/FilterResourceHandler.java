package com.obvimex.chimp.media.pipeline.helper;

import com.obvimex.chimp.media.pipeline.GLRenderer;
import com.obvimex.chimp.media.pipeline.PipelineView;

/**
 * A handler for filters, which only hold GL objects: releasing the filter deletes them.
 */
public abstract class FilterResourceHandler<T extends GLRenderer> extends ResourceHandler<T> {
    public FilterResourceHandler(Object key, Class<T> resourceClass) {
        super(key, resourceClass);
    }

    /**
     * Deleting GL objects needs the pipeline's context, which is why the base requires release to
     * run on the GL thread.
     */
    @Override
    public void release(PipelineView view, T resource) {
        // An effect without a filter (FilterEffect.normal) leaves a null resource.
        if (resource != null) {
            resource.release();
        }
    }
}
