package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.CaptureSection;
import com.obvimex.chimp.data.api.model.GridSection;
import com.obvimex.chimp.data.api.model.HubSection;
import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.screens.HubScreen;
import com.obvimex.chimp.ui.model.links.HubLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;
import rx.subjects.BehaviorSubject;

/**
 * View model of a hub page (the home hub or a channel page): one SectionVM per section of the hub
 * link, in the link's order. A section that turns out empty is left out of the pages, and the
 * selected page decides the toolbar's status.
 */
public class HubVM extends BaseVM {
    public final HubLink hub;
    public final List<SectionVM> sections;

    /**
     * Page index within the shown sections, starting at 0. Late subscribers get the current value.
     */
    private final BehaviorSubject<Integer> selectedIndex = BehaviorSubject.create(0);

    public HubVM(Context context, HubLink hub) {
        this.hub = hub;
        List<SectionVM> list = new ArrayList<>();
        // A hub with no section list has no pages.
        if (hub.sections != null) {
            for (Section section : hub.sections) {
                SectionVM vm = createSectionVM(context, section);
                // Section types with no page are dropped, so an index into sections may differ
                // from one into hub.sections.
                if (vm != null) {
                    list.add(vm);
                }
            }
        }
        this.sections = Collections.unmodifiableList(list);
    }

    /**
     * Section types the hub has no page for give null.
     */
    protected SectionVM createSectionVM(Context context, Section section) {
        if (section instanceof HubSection) {
            return new ScrollerSectionVM(context, this, (HubSection) section);
        } else if (section instanceof GridSection) {
            return new GridSectionVM(context, this, (GridSection) section);
        } else if (section instanceof CaptureSection) {
            return new CaptureSectionVM(context, this, (CaptureSection) section);
        }
        return null;
    }

    public String getTitle() {
        return hub.getTitle();
    }

    /**
     * The sections that are not empty, in order. Every section starts out as not empty, so all of
     * them show while they load.
     */
    public Observable<List<SectionVM>> observeSections() {
        // The cacher keeps this stream under the key "sections", without expiry.
        return getCacher().getObservableUnexpiring("sections", new Func0<Observable<List<SectionVM>>>() {
            @Override
            public Observable<List<SectionVM>> call() {
                // combineLatest over an empty list completes without emitting, so an empty hub
                // emits one empty list here instead.
                if (sections.isEmpty()) {
                    return Observable.just(Collections.<SectionVM>emptyList());
                }
                List<Observable<Boolean>> empties = new ArrayList<>(sections.size());
                for (SectionVM section : sections) {
                    // Repeated emptiness values don't rebuild the list.
                    empties.add(section.observeEmpty().distinctUntilChanged());
                }
                // Emits only once every section has emitted. The i-th argument belongs to
                // sections.get(i). The trailing distinctUntilChanged compares lists with equals,
                // so an unchanged set of shown sections is not emitted again.
                return Observable.combineLatest(empties, new FuncN<List<SectionVM>>() {
                    @Override
                    public List<SectionVM> call(Object... isEmpty) {
                        List<SectionVM> shown = new ArrayList<>(sections.size());
                        for (int i = 0; i < isEmpty.length; i++) {
                            if (!(Boolean) isEmpty[i]) {
                                shown.add(sections.get(i));
                            }
                        }
                        return shown;
                    }
                }).distinctUntilChanged();
            }
        });
    }

    /**
     * One pager binder per shown section; each binder's data is its SectionVM, which gives the
     * page its title and id.
     */
    public Observable<List<ComponentBinder>> observeSectionBinders() {
        return observeSections().map(new Func1<List<SectionVM>, List<ComponentBinder>>() {
            @Override
            public List<ComponentBinder> call(List<SectionVM> sectionVMs) {
                List<ComponentBinder> binders = new ArrayList<>(sectionVMs.size());
                for (SectionVM section : sectionVMs) {
                    binders.add(section.getBinder());
                }
                return binders;
            }
        });
    }

    public void selectSection(int index) {
        // The index counts shown sections, not every section of the hub.
        selectedIndex.onNext(index);
    }

    /**
     * The shown section at the selected page; an index past the end picks the last section.
     */
    public Observable<SectionVM> observeCurrentSection() {
        // Deferred: a section's view model asks for this while the hub still builds its sections.
        return Observable.combineLatest(Observable.defer(new Func0<Observable<List<SectionVM>>>() {
            @Override
            public Observable<List<SectionVM>> call() {
                return observeSections();
            }
        }), selectedIndex.distinctUntilChanged(), new Func2<List<SectionVM>, Integer, SectionVM>() {
            @Override
            public SectionVM call(List<SectionVM> shown, Integer index) {
                // With no shown sections this yields null, which the filter below drops, so
                // nothing is emitted.
                if (shown.isEmpty()) {
                    return null;
                }
                // The index is clamped. For example, index 5 with 3 shown sections gives
                // shown.get(2), and -1 gives shown.get(0).
                return shown.get(Math.max(0, Math.min(index, shown.size() - 1)));
            }
        }).filter(RxUtil.notNullFilter).distinctUntilChanged();
    }

    public Observable<HubScreen.ToolbarStatus> observeToolbarStatus() {
        // switchMap follows only the current section's status. Changing section drops the previous
        // section's stream.
        return observeCurrentSection().switchMap(new Func1<SectionVM, Observable<HubScreen.ToolbarStatus>>() {
            @Override
            public Observable<HubScreen.ToolbarStatus> call(SectionVM section) {
                return section.getToolbarStatus();
            }
        }).distinctUntilChanged();
    }
}
