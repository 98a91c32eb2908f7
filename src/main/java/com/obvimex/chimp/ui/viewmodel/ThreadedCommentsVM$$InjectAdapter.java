/*
 * Wires ThreadedCommentsVM's injected members for Dagger. attach asks the linker for a
 * CommentsStore binding and for BaseVM's members binding, and getDependencies reports both.
 * injectMembers fills the commentsStore field, then lets the BaseVM binding inject the inherited
 * members. attach must run before injectMembers, since both binding fields stay null until then.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.stores.CommentsStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ThreadedCommentsVM$$InjectAdapter extends Binding<ThreadedCommentsVM> implements MembersInjector<ThreadedCommentsVM> {
    private Binding<CommentsStore> commentsStore;
    private Binding<BaseVM> supertype;
    @Override
    public void injectMembers(ThreadedCommentsVM instance) {
        instance.commentsStore = commentsStore.get();
        supertype.injectMembers(instance);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> deps) {
        deps.add(commentsStore);
        deps.add(supertype);
    }

    @Override
    public void attach(Linker linker) {
        commentsStore = (Binding<CommentsStore>) linker.requestBinding("com.obvimex.chimp.data.stores.CommentsStore", ThreadedCommentsVM.class, getClass().getClassLoader());
        supertype = (Binding<BaseVM>) linker.requestBinding("members/com.obvimex.chimp.ui.viewmodel.BaseVM", ThreadedCommentsVM.class, getClass().getClassLoader(), false, true);
    }
    public ThreadedCommentsVM$$InjectAdapter() {
        // A null provide key plus a members key means this binding only injects fields of an
        // existing instance and never constructs one.
        super(null, "members/com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM", false,
                ThreadedCommentsVM.class);
    }
}
