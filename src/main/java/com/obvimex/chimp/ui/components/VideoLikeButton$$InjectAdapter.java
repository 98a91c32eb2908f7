package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.stores.LikesStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for {@link VideoLikeButton}.
 */
public final class VideoLikeButton$$InjectAdapter extends Binding<VideoLikeButton>
        implements MembersInjector<VideoLikeButton>, Provider<VideoLikeButton> {
    /**
     * Bindings are filled in attach() and must be linked before get() or injectMembers() runs.
     */
    private Binding<LikesStore> likesStore;
    private Binding<LikeButton> supertype;

    public VideoLikeButton$$InjectAdapter() {
        // The members key lets this adapter inject fields into an existing instance, which the
        // view does after construction.
        super("com.obvimex.chimp.ui.components.VideoLikeButton", "members/com.obvimex.chimp.ui.components.VideoLikeButton", false,
                VideoLikeButton.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        likesStore = (Binding<LikesStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LikesStore", VideoLikeButton.class, getClass().getClassLoader());
        // Resolves the LikeButton members binding so fields declared on the parent class are
        // injected as well.
        supertype = (Binding<LikeButton>) linker.requestBinding("members/com.obvimex.chimp.ui.components.LikeButton", VideoLikeButton.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies for entry point classes
     * and static injections.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(likesStore);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully-injected instance for this binding.
     */
    @Override public VideoLikeButton get() {
        VideoLikeButton result = new VideoLikeButton();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies in the given instance based on this binding.
     */
    @Override public void injectMembers(VideoLikeButton object) {
        // Subclass field first, then the supertype's fields; both must be set before onBind uses
        // likesStore.
        object.likesStore = likesStore.get();
        supertype.injectMembers(object);
    }

}
