/*
 * Caches the GL pipeline objects (inputs and filters) that a subclass asks for while building its
 * render chain, so that rebuilding reuses objects whose keys did not change and releases the rest.
 * A subclass runs its building code inside runAndReleaseUnused, and the factory helpers such as
 * cameraInput, cropSizeFilter and blendFilter all go through getResource. getResource records
 * every object it returns in usedResources, and that map then replaces resources once the pass
 * ends. Objects not asked for again are released, and rendering is resumed, through events queued
 * on the view. Changes in the inactive state pause or resume every cached object through its
 * handler.
 */
package com.obvimex.chimp.ui.components;

import android.net.Uri;
import android.util.ArrayMap;
import android.util.Pair;

import com.obvimex.chimp.core.Size;
import com.obvimex.chimp.core.util.Tuple;
import com.obvimex.chimp.data.api.model.capture.FilterEffect;
import com.obvimex.chimp.media.CameraConfig;
import com.obvimex.chimp.media.pipeline.PipelineView;
import com.obvimex.chimp.media.pipeline.filter.BasicFilter;
import com.obvimex.chimp.media.pipeline.filter.GenericFilter;
import com.obvimex.chimp.media.pipeline.filter.MultiInputFilter;
import com.obvimex.chimp.media.pipeline.filter.blend.NormalBlendFilter;
import com.obvimex.chimp.media.pipeline.filter.effect.CircleFilter;
import com.obvimex.chimp.media.pipeline.filter.processing.ContainAspectRatioFilter;
import com.obvimex.chimp.media.pipeline.filter.processing.CropAspectRatioFilter;
import com.obvimex.chimp.media.pipeline.filter.processing.CropSizeFilter;
import com.obvimex.chimp.media.pipeline.filter.ui.TouchTransformFilter;
import com.obvimex.chimp.media.pipeline.helper.FilterResourceHandler;
import com.obvimex.chimp.media.pipeline.helper.ResourceHandler;
import com.obvimex.chimp.media.pipeline.input.CameraInput;
import com.obvimex.chimp.media.pipeline.input.GLTextureOutputRenderer;
import com.obvimex.chimp.media.pipeline.input.VideoInput;

import java.util.Map;
import java.util.Set;

import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class PipelineComponent extends SizeableComponent<PipelineView> {

    /**
     * Objects that are live in the current pipeline, keyed by the handler that made them. Lookups
     * use the handler's equals and hashCode, so a fresh handler finds a cached object only if it
     * compares equal to the stored one.
     */
    protected Map<ResourceHandler, Object> resources = new ArrayMap<>();
    /**
     * Objects requested during the current runAndReleaseUnused pass; at the end of the pass this
     * map becomes the new contents of resources.
     */
    protected Map<ResourceHandler, Object> usedResources = new ArrayMap<>();

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onBind() {
        super.onBind();
        // skip(1) drops the first value emitted, so only later changes of the inactive state pause
        // or resume the resources.
        subscribeOnce("paused", isInactive().skip(1), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                onPaused(aBoolean);
            }

            public void onPaused(Boolean paused) {
                if (paused) {
                    pauseResources();
                } else {
                    resumeResources();
                }
            }
        });
    }

    protected void pauseResources() {
        // entrySet is a live view, so the loop sees resources as they are when doPause runs the
        // callback, not as they were at this call.
        final Set<Map.Entry<ResourceHandler, Object>> set = resources.entrySet();
        view.doPause(new Action0() {
            @Override
            public void call() {
                for (Map.Entry<ResourceHandler, Object> resource : set) {
                    resource.getKey().pause(view, resource.getValue());
                }
            }
        });
    }

    protected void resumeResources() {
        final Set<Map.Entry<ResourceHandler, Object>> set = resources.entrySet();
        view.doResume(new Action0() {
            @Override
            public void call() {
                for (Map.Entry<ResourceHandler, Object> resource : set) {
                    resource.getKey().resume(view, resource.getValue());
                }
            }
        });
    }

    /**
     * Runs the action with rendering paused; every resource the action did not
     * request again is released on the GL thread afterwards.
     */
    public void runAndReleaseUnused(Action0 action) {
        // Cleared first so that only requests made by this action count as used.
        usedResources.clear();
        final Map<ResourceHandler, Object> map = new ArrayMap<>();
        // Rendering stays paused while the chain is rebuilt; the event queued at the end of this
        // method resumes it.
        view.pauseRendering();
        try {
            action.call();
        } finally {
            for (Map.Entry<ResourceHandler, Object> resource : resources.entrySet()) {
                ResourceHandler handler = resource.getKey();
                Object object = resource.getValue();
                // Example: resources holds A and B, and the action requests A and C. usedResources
                // is then {A, C}, B goes into map for release, and resources becomes {A, C}.
                if (!usedResources.containsKey(handler)) {
                    Timber.d("destroying handler %s: %s", handler.toString(), object);
                    map.put(handler, object);
                }
            }
            resources.clear();
            resources.putAll(usedResources);
        }

        if (map.size() > 0) {
            // Release runs later on the view's event queue, outside the pause window, using the
            // handler that created each object.
            view.queueEvent(new Runnable() {
                @Override
                public void run() {
                    for (Map.Entry<ResourceHandler, Object> resource : map.entrySet()) {
                        resource.getKey().release(view, resource.getValue());
                    }
                }
            });
        }

        // Queued after the release event, so objects are released before rendering resumes and a
        // new frame is requested.
        view.queueEvent(new Runnable() {
            @Override
            public void run() {
                view.resumeRendering();
                view.requestRender();
            }
        });
    }


    /**
     * Returns the cached object for an equal handler, or creates one with handler.create on the
     * calling thread. Either way it is marked as used, so the current pass keeps it. A newly
     * created object enters resources only when runAndReleaseUnused copies usedResources over.
     */
    public <T> T getResource(ResourceHandler<T> handler) {
        T val;
        if (resources.containsKey(handler)) {
            val = (T) resources.get(handler);
            usedResources.put(handler, val);
        } else {
            val = handler.create(view);
            usedResources.put(handler, val);
            Timber.d("created value for resource %s: %s", handler, val);
        }
        return val;
    }

    /**
     * Links start to each non-null filter in turn and returns the last renderer linked. Example:
     * start S with filters [F1, null, F2] gives S→F1→F2 and returns F2. If the filters are empty
     * or all null, it returns start.
     */
    protected GLTextureOutputRenderer chainFilters(GLTextureOutputRenderer start,
                                                   BasicFilter... filters) {
        GLTextureOutputRenderer current = start;
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == null) continue;
            current.addTarget(filters[i]);
            current = filters[i];
        }

        return current;
    }

    protected <T extends GLTextureOutputRenderer> T setUpRenderer(T renderer) {
        // A reused renderer still carries its targets from the previous pass, so they are cleared
        // before the new chain is linked.
        if (renderer != null) renderer.clearTargets();
        return renderer;
    }

    protected <T extends MultiInputFilter> T setUpFilter(T filter) {
        // Likewise drops inputs registered in an earlier pass.
        if (filter != null) filter.clearRegisteredInputs();
        return filter;
    }

    protected NormalBlendFilter blendFilter(final String tag, GLTextureOutputRenderer... renderers) {
        // Keyed by tag only, so one blend filter per tag is reused across passes, with its old
        // targets and inputs cleared.
        NormalBlendFilter filter = setUpFilter(setUpRenderer(getResource(new FilterResourceHandler<NormalBlendFilter>(tag, NormalBlendFilter.class) {
            @Override
            public NormalBlendFilter create(PipelineView view) {
                return new NormalBlendFilter();
            }
        })));
        // Each renderer is registered as an input in argument order and also targets the filter,
        // so the link exists in both directions.
        for (int i = 0; i < renderers.length; i++) {
            filter.registerInput(renderers[i]);
            renderers[i].addTarget(filter);
        }
        return filter;
    }

    protected CameraInput cameraInput(final String key, final CameraConfig config) {
        // The key pairs the caller's key with the camera type, so switching the camera type
        // creates a new CameraInput, and the old one is destroyed at the end of the pass.
        return getResource(new ResourceHandler<CameraInput>(Pair.create(key, config.getCameraType()), CameraInput.class) {
            @Override
            public CameraInput create(PipelineView view) {
                return new CameraInput(view, false);
            }

            @Override
            public void pause(PipelineView view, CameraInput resource) {
                resource.pause();
            }

            @Override
            public void resume(PipelineView view, CameraInput resource) {
                resource.resume();
            }

            @Override
            public void release(PipelineView view, CameraInput resource) {
                resource.destroy();
            }
        });
    }

    protected VideoInput videoInput(final Uri source, final boolean loop) {
        // Keyed by source and loop flag; changing either gives a new VideoInput and destroys the
        // previous one.
        return getResource(new ResourceHandler<VideoInput>(Pair.create(source, loop), VideoInput.class) {
            @Override
            public VideoInput create(PipelineView view) {
                return new VideoInput(view, view.getContext(), source, loop);
            }

            @Override
            public void pause(PipelineView view, VideoInput resource) {
                resource.pause();
            }

            @Override
            public void resume(PipelineView view, VideoInput resource) {
                resource.resume();
            }

            @Override
            public void release(PipelineView view, VideoInput resource) {
                resource.destroy();
            }
        });
    }

    protected CropSizeFilter cropSizeFilter(final String tag, final Size size) {
        // The size is part of the key, so a new size makes a new filter instead of changing the
        // cached one.
        return getResource(new FilterResourceHandler<CropSizeFilter>(Pair.create(tag, size),
                                                                     CropSizeFilter.class) {
            @Override
            public CropSizeFilter create(PipelineView view) {
                return new CropSizeFilter(size);
            }
        });
    }

    protected CropAspectRatioFilter cropAspectRatioFilter(final String tag, final float aspectRatio) {
        // The aspect ratio is part of the key, so each distinct ratio gets its own filter.
        return getResource(new FilterResourceHandler<CropAspectRatioFilter>(Pair.create(tag, aspectRatio),
                                                                            CropAspectRatioFilter.class) {

            @Override
            public CropAspectRatioFilter create(PipelineView view) {
                return new CropAspectRatioFilter(aspectRatio);
            }
        });
    }

    protected ContainAspectRatioFilter containAspectRatioFilter(final String tag, final float aspectRatio) {
        return getResource(new FilterResourceHandler<ContainAspectRatioFilter>(Pair.create(tag, aspectRatio),
                                                                               ContainAspectRatioFilter.class) {

            @Override
            public ContainAspectRatioFilter create(PipelineView view) {
                return new ContainAspectRatioFilter(aspectRatio);
            }
        });
    }

    protected GenericFilter genericFilter(final String tag, final int width, final int height) {
        // Width and height are part of the key, so the size is set only once, at creation.
        return getResource(new FilterResourceHandler<GenericFilter>(Tuple.triple(tag, width, height),
                                                                    GenericFilter.class) {
            @Override
            public GenericFilter create(PipelineView view) {
                GenericFilter filter = new GenericFilter();
                filter.setSize(width, height);
                return filter;
            }
        });
    }

    protected TouchTransformFilter touchTransformFilter(final String tag) {
        return getResource(new FilterResourceHandler<TouchTransformFilter>(tag, TouchTransformFilter.class) {
            @Override
            public TouchTransformFilter create(PipelineView view) {
                return new TouchTransformFilter(view);
            }
        });
    }

    protected CircleFilter circleFilter(String tag) {
        return getResource(new FilterResourceHandler<CircleFilter>(tag, CircleFilter.class) {
            @Override
            public CircleFilter create(PipelineView view) {
                return new CircleFilter(0.5f, 0.5f, 0.5f, 0.025f, 1f);
            }
        });
    }

    protected BasicFilter effectFilter(String tag, final FilterEffect effect) {
        // The effect supplies its own default filter. Keying by tag and effect means a change of
        // effect replaces the filter.
        return getResource(new FilterResourceHandler<BasicFilter>(Tuple.pair(tag, effect), BasicFilter.class) {
            @Override
            public BasicFilter create(PipelineView view) {
                return effect.getDefault(view);
            }
        });
    }
}
