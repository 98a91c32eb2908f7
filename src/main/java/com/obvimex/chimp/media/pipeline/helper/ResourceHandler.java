package com.obvimex.chimp.media.pipeline.helper;

import com.obvimex.chimp.media.pipeline.PipelineView;

/**
 * Creates one pipeline resource and takes it through its life: pause and resume as the view pauses
 * and resumes, release when it is no longer used. Handlers are equal when their keys and classes
 * are, so a handler built again with the same key finds the resource made by an earlier one.
 */
public abstract class ResourceHandler<T> {
    private final Object key;
    /**
     * Must not be null, since equals and hashCode call it without a check.
     */
    private final Class<T> resourceClass;

    public ResourceHandler(Object key, Class<T> resourceClass) {
        this.key = key;
        this.resourceClass = resourceClass;
    }

    public abstract T create(PipelineView view);

    public void pause(PipelineView view, T resource) {
    }

    public void resume(PipelineView view, T resource) {
    }

    /**
     * Runs on the GL thread.
     */
    public void release(PipelineView view, T resource) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The handler's own subclass is not compared: two different handlers with the same key and
        // class are equal.
        if (!(o instanceof ResourceHandler)) return false;
        ResourceHandler<?> that = (ResourceHandler<?>) o;
        return (key == null ? that.key == null : key.equals(that.key))
                && resourceClass.equals(that.resourceClass);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, and a null key hashes as 0.
        return 31 * (key != null ? key.hashCode() : 0) + resourceClass.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceHandler{" + resourceClass.getSimpleName() + ", " + key + "}";
    }
}
