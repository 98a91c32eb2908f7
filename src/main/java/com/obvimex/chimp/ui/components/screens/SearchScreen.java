/*
 * Builds a search screen around a RecyclerView with three sources: top searches, autocomplete for
 * the toolbar's search text, and full results for a submitted query. The current text and
 * queryProp combine into a ResultMode, which decides which groups concatGroup shows. onInit
 * creates the adapter and groups and handles the keyboard's editor action. onBind waits for
 * linkProp, then feeds each group from SearchStore. queryProp holds the submitted query: non-null
 * means FULL mode, and any text change sets it back to null.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.AutocompleteItem;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.data.stores.SearchStore;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ListComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.adapters.components.PossiblyNoResultsComponentGroup;
import com.obvimex.chimp.ui.components.AutocompleteRow;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.SimpleMenuLabel;
import com.obvimex.chimp.ui.components.tiles.ListItemTile;
import com.obvimex.chimp.ui.model.links.SearchLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.SearchToolbar;
import com.obvimex.chimp.util.KeyboardUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.lifecycle.LifecycleEvent;
import rx.android.widget.OnTextChangeEvent;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

public class SearchScreen extends Component<LinearLayout> {
	/**
	 * TOP when the text is empty and nothing is submitted, AUTOCOMPLETE when there is text but no
	 * submission, and FULL whenever queryProp is non-null.
	 */
	public enum ResultMode {
		TOP, AUTOCOMPLETE, FULL
	}

	int tileHeight;

	SearchToolbar toolbar;
	EditText searchField;
	RecyclerView recyclerView;

	@Inject QueryStore queryStore;
	@Inject SearchStore searchStore;
	@Inject MetricsStore metricsStore;

	public final Prop<SearchLink> linkProp;
	private ComponentRecyclerAdapter adapter;
	/**
	 * Last query tracked as an autocomplete search, so identical consecutive queries are recorded
	 * once.
	 */
	String lastAutocompleteQuery = null;

	ListComponentGroup topSearchesList;
	ObserverComponentGroup autocompleteObserver;
	FetchableComponentGroup fullResultsGroup;
	PossiblyNoResultsComponentGroup noResultsGroup;
	ObserverComponentGroup topSearchesObserver;
	ConcatComponentGroup concatGroup;

	public Prop<String> queryProp = new Prop<>(null);
	
	{
		linkProp = new Prop<>();
	}

	
	@Override
	protected void onInit() {
		super.onInit();

		// The adapter hands its state to this callback, which creates every group against that
		// state and returns concatGroup as the root. The other groups stay in fields so that
		// onBind can feed them and swap them in.
		adapter = new ComponentRecyclerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
			@Override
			public ComponentGroup call(ComponentGroup.State state) {
				topSearchesList = new ListComponentGroup(state,
						ComponentBinder.of(SimpleMenuLabel.class,
								"Top Searches",
								new Action2<SimpleMenuLabel, String>() {
									@Override
									public void call(SimpleMenuLabel label, String query) {
										label.setTextSizeSp(18);
										label.textProp.setValue(query);
										label.fontProp.setValue(VesselFont.mscon500);
										label.setPadding(0);
									}
								}));
				topSearchesObserver = new ObserverComponentGroup(state);
				autocompleteObserver = new ObserverComponentGroup(state);
				fullResultsGroup = new FetchableComponentGroup(state);
				// Wraps fullResultsGroup together with the message text shown when a full search
				// finds nothing.
				noResultsGroup =
						new PossiblyNoResultsComponentGroup(
								state,
								fullResultsGroup,
								"Hmmm, we couldn't find anything.\nTry something else?");

				return (concatGroup = new ConcatComponentGroup(state));
			}
		});
		// recyclerView, searchField and view must already be set when onInit runs.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		view.setOrientation(LinearLayout.VERTICAL);
		tileHeight = getResources().getDimensionPixelSize(R.dimen.tile_grid_tile_list_item_height);

		searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				CharSequence query = textView.getText();
				// The text is trimmed before the check, so "  cats " submits "cats" and a blank
				// field counts as no query. A submission hides the keyboard, records a "full"
				// search and sets queryProp, which moves the screen to FULL mode and starts the
				// search. Returning true consumes the action; the blank case clears queryProp and
				// returns false.
				if(query != null && query.toString().trim().length() > 0) {
					String toTrack = query.toString().trim();

					KeyboardUtil.hideKeyboard(view);
					metricsStore.trackSearch(toTrack, "full");
					queryProp.setValue(toTrack);
					return true;
				} else {
					queryProp.setValue(null);
					return false;
				}
			}
		});
	}
	
	
	@Override
	protected void onBind() {
		super.onBind();

		// Every stream needs the link, so all subscriptions are made inside this callback.
		subscribeOnce("link", linkProp.observe(), new Action1<SearchLink>() {
			@Override
			public void call(final SearchLink link) {
				subscribe("topSearches", loadTopSearches(link), topSearchesObserver);
				subscribe("autocomplete", loadAutocomplete(link), autocompleteObserver);
				subscribe("fullResults", loadFullResults(link), fullResultsGroup);

				subscribeOnce("resultMode", observeResultMode(), new Action1<ResultMode>() {
					@Override
					public void call(ResultMode mode) {
						// Only mode changes reach this point, and each one replaces the whole set
						// of groups shown; TOP shows the label list followed by the fetched top
						// searches.
						if(mode == ResultMode.TOP)
							concatGroup.setGroups(topSearchesList, topSearchesObserver);
						else if(mode == ResultMode.AUTOCOMPLETE)
							concatGroup.setGroups(autocompleteObserver);
						else if(mode == ResultMode.FULL)
							concatGroup.setGroups(noResultsGroup);
					}
				});

				// Any text change clears the submitted query, which returns the mode from FULL to
				// AUTOCOMPLETE or TOP.
				subscribeOnce("query", queryTextStream(), new Action1<String>() {
					@Override
					public void call(String query) {
						queryProp.setValue(null);
					}
				});

				// Emits only the queries that observeAutocompleteQuery lets through, and metrics are
				// recorded only when the query differs from the previous one.
				subscribeOnce("autocompleteQuery", observeAutocompleteQuery(), new Action1<String>() {
					@Override
					public void call(String query) {
						// Typing "cat", then "cats", then "cat" records three searches, but "cat"
						// arriving twice in a row records one.
						if(!ObjectUtil.equalsNullSafe(query, lastAutocompleteQuery)) {
							lastAutocompleteQuery = query;
							metricsStore.trackSearch(query, "autocomplete");
						}
					}
				});
				// Hides the keyboard when the activity stops so that it does not remain open.
				subscribeOnce("stop", lifecycleEvents(LifecycleEvent.STOP), new Action1<LifecycleEvent>() {
					@Override
					public void call(LifecycleEvent lifecycleEvent) {
						KeyboardUtil.hideKeyboard(getActivity());
					}
				});
			}
		});
	}

	protected Observable<ResultMode> observeResultMode() {
		return Observable.combineLatest(
				queryTextStream(),
				queryProp.observable(),
				new Func2<String, String, ResultMode>() {
					@Override
					public ResultMode call(String query, String fullResults) {
						// With text "ca" and queryProp null the mode is AUTOCOMPLETE. With
						// queryProp "cat" it is FULL whatever the text, and with empty text and
						// null queryProp it is TOP.
						return fullResults != null ? ResultMode.FULL
								: query.length() > 0 ? ResultMode.AUTOCOMPLETE : ResultMode.TOP;
					}
				}).distinctUntilChanged();
	}

	/**
	 * Binds a top-search row. Tapping it submits the row's name through queryProp without changing
	 * the search field's text.
	 */
	private final Action2<SimpleMenuLabel, AutocompleteItem> autocompleteBinder = new Action2<SimpleMenuLabel, AutocompleteItem>() {
		@Override
		public void call(SimpleMenuLabel label, final AutocompleteItem item) {
			label.setPadding(0);
			label.textProp.setValue(item.name);
			label.getView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					KeyboardUtil.hideKeyboard(v);
					queryProp.setValue(item.name);
				}
			});
		}
	};

	protected Observable<String> observeAutocompleteQuery() {
		return Observable
				.combineLatest(queryTextStream(), RxUtil.pairWithPrevious(searchFieldFocusChanges()), observeResultMode(),
						new Func3<String, Pair<Boolean, Boolean>, ResultMode, String>() {
							// Passes the query on only in autocomplete mode when the first focus flag is set and the second is not
							@Override
							public String call(String query,
							                   Pair<Boolean, Boolean> focusChanges,
							                   ResultMode resultMode) {
								boolean hasAutocomplete =
										query.length() > 0 && resultMode == ResultMode.AUTOCOMPLETE;
								boolean startedEditing = focusChanges.first != null && focusChanges.first;
								boolean startedScroll = focusChanges.second != null && focusChanges.second;

								if(hasAutocomplete && startedEditing && !startedScroll)
									return query;
								// Null marks a suppressed emission; notNullFilter removes it, so
								// subscribers only ever receive real queries.
								return null;
							}

						}).filter(RxUtil.notNullFilter);
	}

	protected Observable<Boolean> searchFieldFocusChanges() {
		return toolbar.searchField.searchEditText.focusChanges();
	}

	protected Observable<String> queryTextStream() {
		return toolbar.searchField.searchEditText.textChangeEvents()
				.map(new Func1<OnTextChangeEvent, String>() {
					@Override
					public String call(OnTextChangeEvent event) {
						CharSequence query = event.text();
						// A null text becomes "" and every value is trimmed, so "  ab " becomes
						// "ab". The length checks in observeResultMode and
						// observeAutocompleteQuery therefore never see null.
						return query == null ? "" : query.toString().trim();
					}
				});
	}

	protected Observable<List<ComponentBinder>> loadAutocomplete(final SearchLink link) {
		// switchMap drops the pending autocomplete request whenever the text changes, so only the
		// newest query's rows reach the group.
		return queryTextStream().switchMap(new Func1<String, Observable<? extends List<ComponentBinder>>>() {
			@Override
			public Observable<? extends List<ComponentBinder>> call(String s) {
				return searchAutocomplete(s);
			}

			public Observable<? extends List<ComponentBinder>> searchAutocomplete(String query) {
				return searchStore.autocomplete(link, query)
						.map(ComponentBinder.bindEach(AutocompleteRow.class, AutocompleteRow.itemBinder));
			}
		});
	}

	protected Observable<List<ComponentBinder>> loadTopSearches(final SearchLink link) {
		return searchStore.topSearches(link).map(ComponentBinder.bindEach(SimpleMenuLabel.class, autocompleteBinder));
	}

	protected Observable<FetchableResult<List<ComponentBinder>>> loadFullResults(final SearchLink link) {
		// switchMap replaces any running search when queryProp changes, so the results always
		// belong to the latest submitted query.
		return queryProp.observe().switchMap(new Func1<String,
				Observable<? extends FetchableResult<List<ComponentBinder>>>>() {
			public Observable<? extends FetchableResult<List<ComponentBinder>>> searchFull(
					String query) {
				return searchStore.search(link, query)
						.map(new Func1<Item, ComponentBinder>() {
							@Override
							public ComponentBinder call(Item item) {
								return ComponentBinder.of(ListItemTile.class, item,
										new Action2<ListItemTile, Item>() {
											@Override
											public void call(ListItemTile tile, Item item) {
												// Tiles fill the width and use the fixed tileHeight
												// read in onInit.
												tile.setSize(ViewGroup.LayoutParams.MATCH_PARENT, tileHeight, true);
												tile.item.setValue(item);
											}
										});
							}
						})
				.fetchResults();
			}

			@Override
			public Observable<? extends FetchableResult<List<ComponentBinder>>> call(String s) {
				return searchFull(s);
			}
		});
	}
}
