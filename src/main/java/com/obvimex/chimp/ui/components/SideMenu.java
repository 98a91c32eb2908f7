/*
 * Side navigation menu built from a vertical list of component groups, a user widget and a
 * notification bell. onInit builds a ComponentRecyclerAdapter from a builder function that creates
 * the groups and stores them in fields. bindViewModel later subscribes the view model's static
 * links and fetched follow links into two of those groups, so it depends on the builder having
 * assigned them first. onBind turns taps on the user widget and the bell into ProfileScreenLink
 * events, and bindViewModel pushes the user store's profile into the user widget.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ListComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.adapters.components.PossiblyNoResultsComponentGroup;
import com.obvimex.chimp.ui.model.links.ProfileScreenLink;
import com.obvimex.chimp.ui.viewmodel.SideMenuVM;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;

public class SideMenu extends VMComponent<SideMenuVM, RelativeLayout> {
	/**
	 * Assigned by SideMenuView.init from the inflated side_menu layout, not by this class.
	 */
	UserWidget userWidget;
	RecyclerView recyclerView;
	View notificationBell;

	private ComponentRecyclerAdapter adapter;
	/**
	 * These four groups are assigned only inside the group builder in onInit; bindViewModel feeds
	 * view-model streams into observerGroup and fetchableGroup.
	 */
	ObserverComponentGroup observerGroup;
	ListComponentGroup listGroup;
	PossiblyNoResultsComponentGroup noResultsGroup;
	FetchableComponentGroup fetchableGroup;

	/**
	 * Filled by SideMenu$$InjectAdapter.injectMembers, which then injects the VMComponent members;
	 * userStore supplies the profile stream used in bindViewModel.
	 */
	@Inject LionStore lionStore;
	@Inject UserStore userStore;

	@Override
	protected void onInit() {
		super.onInit();
		setBackgroundColorAlpha(R.color.menu_background);

		// Every group is created from the same state handed in by the adapter, and each call
		// replaces the group fields with fresh instances.
		Func1<ComponentGroup.State, ComponentGroup> groupBuilder = new Func1<ComponentGroup.State, ComponentGroup>() {
			@Override
			public ComponentGroup call(final ComponentGroup.State state) {
				observerGroup = new ObserverComponentGroup(state);

				fetchableGroup = new FetchableComponentGroup(state);

				// The no-results group is built around fetchableGroup and carries the message
				// shown for an empty follow list.
				noResultsGroup = new PossiblyNoResultsComponentGroup(state, fetchableGroup, "You haven't followed anything yet. Please follow something.");

				// A single SimpleMenuLabel row whose bind action sets the title "FOLLOWING" and
				// the ms700 font.
				listGroup = new ListComponentGroup(state, ComponentBinder.of(
						SimpleMenuLabel.class,
						"FOLLOWING",
						new Action2<SimpleMenuLabel, String>() {
							@Override
							public void call(SimpleMenuLabel view, String title) {
								view.textProp.setValue(title);
								view.fontProp.setValue(VesselFont.ms700);
							}
						}));

				// The concatenation order is the row order: static links first, then the FOLLOWING
				// label, then the follow list or its empty message.
				return new ConcatComponentGroup(state, observerGroup, listGroup, noResultsGroup);
			}
		};

		adapter = new ComponentRecyclerAdapter(groupBuilder);

		// With clipping off and an extra 60dp of bottom padding, rows still draw through the
		// padding while scrolling, and the last row can scroll up clear of the bottom edge.
		recyclerView.setClipToPadding(false);
		recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), dpToPixels(60));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void onBind() {
		super.onBind();

		// Each tap handler is registered once under its own key; the two differ only in the flag
		// passed to ProfileScreenLink.create, false here and true for the bell.
		subscribeOnce("onNotificationClick", userWidget.touches(), new Action1<MotionEvent>(){
			@Override
			public void call(MotionEvent event) {
				openProfile(event);
			}

			private void openProfile(MotionEvent event){
				eventStore.post(ProfileScreenLink.create(false));
			}
		});


		subscribeOnce("onBellClick", RxUtil.tapEvents(notificationBell), new Action1<MotionEvent>(){
			@Override
			public void call(MotionEvent event){
				openProfileFromBell(event);
			}

			private void openProfileFromBell(MotionEvent event){
				eventStore.post(ProfileScreenLink.create(true));
			}
		});
	}

	@Override
	public void bindViewModel(SideMenuVM viewModel) { 	
		// Static links go straight into the observer group, while follow links are fetched and
		// delivered to fetchableGroup, which the no-results group wraps.
		subscribe("staticLinks", viewModel.staticLinks(), observerGroup);
		subscribe("followLinks", viewModel.followLinks().fetchResults(), fetchableGroup);

		// A null profile is forwarded to the user widget as null.
		subscribeOnce("profile", userStore.getProfile(), new Action1<UserProfile>(){
			@Override
			public void call(UserProfile profile) { bindProfile(profile); }

			private void bindProfile(UserProfile profile) {
				userWidget.profile.setValue(profile == null ? null : profile);
			}
		});
	}
}
