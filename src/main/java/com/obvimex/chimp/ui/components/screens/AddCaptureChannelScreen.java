/*
 * A screen for picking the item that a capture is linked to: a search toolbar drives a list of
 * autocomplete rows, and tapping a row selects that item. On selection the item's id is written to
 * the capture upload store for the current capture id, and the Next button is enabled. A blank
 * query shows a prefill list, made of followed items or else up to 40 stored items; any other
 * query shows search results, and both lists keep only ids from the search store's item id set.
 * selectedItem is the shared state: rows set it, the query subscription clears it, and its changes
 * rewrite the text field, while suppressQueryChange keeps that rewrite from counting as a new
 * query. Once the capture's upload state reaches UPLOADING or UPLOADED while the screen is active,
 * it presses back twice.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.data.api.model.AutocompleteItem;
import com.obvimex.chimp.data.api.model.capture.CaptureCreateState;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.api.model.capture.CaptureUploadMode;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.FollowStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.SearchStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.components.CaptureAutocompleteRow;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.model.links.RecordCaptureLink;
import com.obvimex.chimp.ui.model.links.SearchLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.SearchToolbar;
import com.obvimex.chimp.ui.views.VesselAppCompatEditText;
import com.obvimex.chimp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.widget.OnTextChangeEvent;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class AddCaptureChannelScreen extends Component<FrameLayout> {

    /**
     * Stays null until set from outside; while it is null, a selection is not written to the
     * upload store and upload state is not tracked.
     */
    public final Prop<CaptureId> captureId = new Prop<>();

    @Inject LionStore lionStore;
    @Inject EventStore eventStore;
    @Inject SearchStore searchStore;
    @Inject FollowStore followStore;
    @Inject CaptureUploadStore captureUploadStore;

    // the currently selected item, cleared when the query is blank or no longer matches it
    final BehaviorSubject<AutocompleteItem> selectedItem = BehaviorSubject.create((AutocompleteItem)null);

    SearchToolbar searchToolbar;
    VesselText hintText;
    RecyclerView recyclerView;
    VesselButton nextButton;

    /**
     * Holds a single child group at slot 0, which the query subscription swaps between
     * prefillGroup and resultsGroup; the selection handler reads slot 0 to tell which list is
     * showing.
     */
    ConcatComponentGroup activeGroup;
    ObserverComponentGroup prefillGroup;
    ObserverComponentGroup resultsGroup;
    // set when the text field is filled from a selected item, so that change is not taken as a new query
    boolean suppressQueryChange;

    private ComponentRecyclerAdapter adapter;

    @Override protected void onInit() {
        super.onInit();

        searchToolbar.searchField.showMenu.setValue(false);
        searchToolbar.searchField.searchHintRes.setValue(R.string.capture_channel_hint);

        // All three groups share the adapter's state, but only activeGroup is returned as the
        // root, so the other two appear only while placed inside it; onBind uses these fields, so
        // it depends on the adapter having already called this factory.
        adapter = new ComponentRecyclerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override public ComponentGroup call(ComponentGroup.State state) {
                prefillGroup = new ObserverComponentGroup(state);
                resultsGroup = new ObserverComponentGroup(state);
                activeGroup = new ConcatComponentGroup(state);

                return activeGroup;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Resets the selection to none; because a BehaviorSubject replays its latest value, the
        // selection subscriber in onBind starts by disabling Next.
        selectedItem.onNext((AutocompleteItem) null);
    }

    @Override protected void onBind() {
        super.onBind();

        // search results for the current query
        subscribe("results", observeResultBinders(), resultsGroup);
        // the prefilled items
        subscribe("prefillBinders", observePrefillBinders(), prefillGroup);

        // update the text field
        subscribeOnce("selectedItemChanged", selectedItem.distinctUntilChanged(), new Action1<AutocompleteItem>() {
            @Override public void call(AutocompleteItem item) {
                nextButton.setEnabled(item != null);

                if (item != null) {
                    if (captureId.getValue() != null) {
                        captureUploadStore.setItemId(captureId.getValue(), item.id);
                    }

                    // While search results are showing, the flag makes observeQuery skip the
                    // setText below so that the search is not rerun. While the prefill list is
                    // showing, the flag is not set. The item's name then becomes a real query,
                    // which switches the list to results, and the selection is kept because its
                    // name equals that query.
                    if (ObjectUtil.equalsNullSafe(activeGroup.getGroups()[0], resultsGroup)) {
                        suppressQueryChange = true;
                    }

                    VesselAppCompatEditText text = searchToolbar.searchField.searchEditText.getView();
                    text.setText(item.name);
                    // Puts the cursor at the end of the inserted name.
                    text.setSelection(item.name.length());
                }
            }
        });

        subscribeOnce("currentQuery", observeQuery(), new Action1<String>() {
            @Override public void call(String query) {
                // For example, the query "   " trims to blank: the hint is shown, the prefill list
                // is used and the selection is cleared. The query "ab" while "abc" is selected
                // keeps the results list but clears the selection, because the names differ.
                boolean isBlank = StringUtil.isBlank(query);

                ViewUtil.setVisibility(hintText, isBlank ? View.VISIBLE : View.GONE);
                activeGroup.setGroups(new ComponentGroup[] {
                        isBlank ? prefillGroup : resultsGroup
                });

                if (isBlank || (selectedItem.getValue() != null && !ObjectUtil.equalsNullSafe(selectedItem.getValue().name, query))) {
                    selectedItem.onNext((AutocompleteItem) null);
                }
            }
        });

        subscribeOnce("nextClicked", nextButton.touches(), new Action1<MotionEvent>() {
            @Override public void call(MotionEvent event) {
                // The keyboard is closed before the record-capture link is posted for the current
                // capture id.
                hideKeyboardFromFocus();
                eventStore.post(RecordCaptureLink.create(captureId.getValue()));
            }
        });

        subscribeOnce("captureId", captureId.observable(), new Action1<CaptureId>() {
            @Override public void call(CaptureId id) {
                if (id != null) {
                    observeCaptureState(id);
                }
            }
        });
    }

    private void observeCaptureState(CaptureId captureId) {
        // Each state is paired with the screen's inactive flag; once an upload has started or
        // finished and the screen is active, two back presses unwind two steps of navigation.
        subscribeOnce("captureState", captureUploadStore.observeState(captureId), isInactive(), new Action2<CaptureCreateState, Boolean>() {
            @Override public void call(CaptureCreateState captureState, Boolean isInactive) {
                CaptureUploadMode mode = captureState.uploadMode();
                if ((mode == CaptureUploadMode.UPLOADING || mode == CaptureUploadMode.UPLOADED) && !isInactive) {
                    getActivity().onBackPressed();
                    getActivity().onBackPressed();
                }
            }
        });
    }

    protected Observable<List<ComponentBinder>> observeResultBinders() {
        // For each app, every trimmed query runs a search on the app's search link. The results
        // are narrowed to prefill ids and bound to CaptureAutocompleteRow views. switchMap drops
        // the previous search whenever the query or the app changes.
        return lionStore.fetchApp().switchMap(new Func1<LionApp, Observable<List<ComponentBinder>>>() {
            @Override public Observable<List<ComponentBinder>> call(final LionApp app) {
                return observeQuery().switchMap(new Func1<String, Observable<List<ComponentBinder>>>() {
                    @Override public Observable<List<ComponentBinder>> call(String query) {
                        return searchStore.searchItems(app.search, query)
                                .switchMap(prefillFilter)
                                .map(ComponentBinder.bindEach(CaptureAutocompleteRow.class, rowBinder));
                    }
                });
            }
        });
    }

    protected Observable<List<ComponentBinder>> observePrefillBinders() {
        final Observable<Set<Long>> fetchFollowIds = followStore.observeFollowIds();

        // Follow ids and the app are paired up, and each new pair rebuilds the whole prefill chain
        // below.
        return RxUtil.zipPairs(fetchFollowIds, lionStore.fetchApp()).switchMap(new Func1<Pair<Set<Long>, LionApp>, Observable<List<ComponentBinder>>>() {
            @Override public Observable<List<ComponentBinder>> call(Pair<Set<Long>, LionApp> p) {
                final Set<Long> first = p.first;

                SearchLink search = p.second.search;
                return searchStore.observeItems(search)
                        .map(new Func1<List<AutocompleteItem>, List<AutocompleteItem>>() {
                            @Override public List<AutocompleteItem> call(List<AutocompleteItem> items) {
                                List<AutocompleteItem> followingItems = new ArrayList<>();

                                for (int i = 0; i < items.size(); i++) {
                                    AutocompleteItem item = items.get(i);

                                    // Keeps only the items whose id is in the followed set, in
                                    // their original order.
                                    if (first.contains(item.id)) {
                                        followingItems.add(item);
                                    }
                                }

                                return followingItems;
                            }
                        })
                        .switchMap(prefillFilter)
                        .switchMap(new Func1<List<AutocompleteItem>, Observable<List<AutocompleteItem>>>() {
                            @Override public Observable<List<AutocompleteItem>> call(List<AutocompleteItem> items) {
                                // If any followed item survives the prefill filter, the list is
                                // shown as it is; otherwise the screen falls back to the general
                                // item list.
                                if (!items.isEmpty()) {
                                    return Observable.just(items);
                                }

                                return observeSearchItems().map(new Func1<List<AutocompleteItem>, List<AutocompleteItem>>() {
                                    @Override public List<AutocompleteItem> call(List<AutocompleteItem> items) {
                                        // Caps the fallback before filtering: 100 items become the
                                        // first 40, and the prefill filter may then leave fewer.
                                        return items.subList(0, Math.min(40, items.size()));
                                    }
                                }).switchMap(prefillFilter);
                            }
                        })
                        .map(ComponentBinder.bindEach(CaptureAutocompleteRow.class, rowBinder));
            }
        });
    }

    protected Observable<String> observeQuery() {
        return searchToolbar.searchField.searchEditText.textChangeEvents().distinctUntilChanged().switchMap(new Func1<OnTextChangeEvent, Observable<String>>() {
            @Override public Observable<String> call(OnTextChangeEvent event) {
                // The flag swallows exactly one text change. Returning empty emits no query, so
                // subscribers keep acting on the last query they saw.
                if (suppressQueryChange) {
                    suppressQueryChange = false;
                    return Observable.empty();
                }

                suppressQueryChange = false;
                CharSequence text = event.text();
                // A null text counts as the empty query; other text is trimmed, so " abc " becomes
                // "abc".
                return text == null
                        ? Observable.just("")
                        : Observable.just(text.toString().trim());
            }
        });
    }

    final Action2<CaptureAutocompleteRow, AutocompleteItem> rowBinder = new Action2<CaptureAutocompleteRow, AutocompleteItem>() {
        @Override public void call(final CaptureAutocompleteRow row, final AutocompleteItem item) {
            row.item.setValue(item);
            // Subscription keys include the row view's hash code, so each row view gets its own
            // keys, and rebinding a recycled view reuses the same keys.
            final int hashCode = row.getView().hashCode();

            String selectKey = String.format("select|%s", hashCode);
            subscribeOnce(selectKey, row.touches(), new Action1<MotionEvent>() {
                @Override public void call(MotionEvent event) {
                    selectedItem.onNext(item);
                }
            });

            String updateSelectKey = String.format("updateSelectStatus|%s", hashCode);
            subscribeOnce(updateSelectKey, selectedItem.distinctUntilChanged(), new Action1<AutocompleteItem>() {
                @Override public void call(AutocompleteItem selectItem) {
                    // A row is marked as selected when its item's name matches the selected name,
                    // so two items with the same name would both be highlighted.
                    row.selected.setValue(selectItem != null && ObjectUtil.equalsNullSafe(item.name, selectItem.name));
                }
            });
        }
    };

    /** Filters a list of items down to the ones whose ids are among the prefill ids */
    final Func1<List<AutocompleteItem>, Observable<List<AutocompleteItem>>> prefillFilter = new Func1<List<AutocompleteItem>, Observable<List<AutocompleteItem>>>() {
        @Override public Observable<List<AutocompleteItem>> call(final List<AutocompleteItem> items) {
            // The filtered list is emitted again whenever the prefill id set changes; for example,
            // items with ids [1, 2, 3] and the set {2, 3} give the items with ids [2, 3].
            return observePrefillIds().map(new Func1<Set<Long>, List<AutocompleteItem>>() {
                @Override public List<AutocompleteItem> call(Set<Long> prefillIds) {
                    List<AutocompleteItem> filteredItems = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        AutocompleteItem item = items.get(i);
                        if (prefillIds.contains(item.id)) {
                            filteredItems.add(item);
                        }
                    }
                    return filteredItems;
                }
            });
        }
    };

    /** Returns the IDs for the prefill items */
    final Observable<Set<Long>> observePrefillIds() {
        // The prefill ids come from the search link of the fetched app.
        return lionStore.fetchApp().switchMap(new Func1<LionApp, Observable<Set<Long>>>() {
            @Override public Observable<Set<Long>> call(LionApp app) {
                return searchStore.observeItemIds(app.search);
            }
        });
    }

    /** Used for querying the searchStore to get items */
    final Observable<List<AutocompleteItem>> observeSearchItems() {
        return lionStore.fetchApp().switchMap(new Func1<LionApp, Observable<List<AutocompleteItem>>>() {
            @Override public Observable<List<AutocompleteItem>> call(LionApp app) {
                // This asks for the stored item list without a query, unlike searchItems in
                // observeResultBinders; it feeds the prefill fallback.
                return searchStore.observeItems(app.search);
            }
        });
    }
}
