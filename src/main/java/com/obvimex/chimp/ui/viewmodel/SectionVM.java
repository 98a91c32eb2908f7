/*
 * Base class for a section inside a hub, holding the backing Section and the owning HubVM. By
 * default it reports a solid toolbar and is never empty, and subclasses must provide the binder
 * that renders them. Both the title and the unique id come from the section's title, so two
 * sections with equal titles get equal ids. observeIsCurrent follows the hub's current section.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.IHasTitle;
import com.obvimex.chimp.data.api.model.IHasUniqueId;
import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.screens.HubScreen;

import rx.Observable;
import rx.functions.Func1;

/**
 * A SectionVM is a sub-vm of a {@link com.obvimex.chimp.ui.viewmodel.HubVM},
 * backed by a {@link Section}.
 */
public abstract class SectionVM extends BaseVM implements IHasTitle, IHasUniqueId {

    public final Section section;
    public final HubVM hubVm;

    public SectionVM(HubVM hubVM, Section section) {
        this.hubVm = hubVM;
        this.section = section;
    }

    @Override public String getTitle() {
        return section.title;
    }

    public Observable<HubScreen.ToolbarStatus> getToolbarStatus() {
        return Observable.just(HubScreen.ToolbarStatus.SOLID);
    }

    public Observable<Boolean> observeEmpty() {
        return Observable.just(false);
    }

    /**
     * Returns an observable which emits whether this section is the hub's current section.
     */
    public Observable<Boolean> observeIsCurrent() {
        return hubVm.observeCurrentSection().map(new Func1<SectionVM, Boolean>() {
            @Override
            public Boolean call(SectionVM vm) {
                // Compares by identity, so a different view model for the same section does not
                // count as current.
                return vm == SectionVM.this;
            }
        });
    }

    abstract public ComponentBinder getBinder();

    @Override
    public long getUniqueId() {
        // The id is derived from the title string alone, so renaming a section changes its id.
        return ObjectUtil.stringHashUnsigned(getTitle());
    }

}
