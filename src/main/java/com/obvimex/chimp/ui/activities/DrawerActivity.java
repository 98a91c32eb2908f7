/*
 * Hosts navigation inside a drawer layout: each non-home link becomes a fragment in the content
 * container with a back-stack entry, and a LinkStack mirrors those fragments so visibility
 * callbacks and metrics follow navigation. Back presses close the drawer first, then reach the
 * current component, and only then pop the link stack and fragment back stack together. The link
 * stack is saved and restored through the instance-state bundle, and the side menu learns the
 * current link on start and on each back stack change.
 */
package com.obvimex.chimp.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselDrawer;
import com.obvimex.chimp.ui.fragments.VesselFragment;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.LinkList;
import com.obvimex.chimp.ui.model.links.ViewLink;
import com.obvimex.chimp.ui.viewmodel.SideMenuVM;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class DrawerActivity extends VesselActivity implements FragmentManager.OnBackStackChangedListener {

	@Inject SideMenuVM sideMenuVM;

	public DrawerActivity$LinkStack linkStack = new DrawerActivity$LinkStack(this);
	VesselDrawer drawer;

	@Override
	public View createView(ViewLink link, Bundle savedInstanceState) {

		// Ignores the link: the drawer's root view holds the content container that showLink fills
		// with fragments.
		drawer = VesselDrawer.createForContext(VesselDrawer.class, this);
		Timber.d("drawer is %s", drawer);
		Timber.d("content is %s", drawer.getView().findViewById(R.id.content));
		return drawer.getView();
	}

	@Override
	protected Component getComponent() {
		final VesselFragment vf = getCurrentFragment();
		if ((vf!=null) && (vf.getView() instanceof IComponentView)) {
			return Component.fromView(vf.getView());
		} else {
			return null;
		}
	}

	protected VesselFragment getCurrentFragment() {
		// Before createView has run no container exists, so no fragment is looked up.
		if (drawer == null) {
			return null;
		}
		Fragment frag = getSupportFragmentManager().findFragmentById(R.id.content);
		return (frag instanceof VesselFragment) ? (VesselFragment) frag : null;
	}

	@Override
	protected ViewLink getCurrentLink() {
		final VesselFragment fragment = getCurrentFragment();
		ViewLink link = (fragment == null) ? null : fragment.getLink();

		// Falls back to the inherited link when no fragment is showing or the fragment carries no
		// link.
		return link == null ? super.getCurrentLink() : link;
	}

	// lifecycle

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		restoreLinkStack(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		sideMenuVM.setCurrentLink(getCurrentLink());
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-announces the top link that onStop hid, pairing visibility callbacks across stop and
		// restart.
		onLinkVisible(linkStack.peek());
	}

	@Override
	public void onStop() {
		super.onStop();
		if (linkStack.size() > 0) {
			onLinkHidden(linkStack.peek());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void showLink(ViewLink link, boolean isHomeLink) {

		final Fragment checkFragment = link.createFragment();
		final FragmentManager manager = getSupportFragmentManager();

		// The home link becomes the base content without a back-stack entry, and registers this
		// activity so the side menu tracks later back stack changes.
		if (isHomeLink) {
			manager.addOnBackStackChangedListener(this);
			manager.beginTransaction().replace(R.id.content, link.createFragment()).commit();
			linkStack.push(link);
		}
		else {
			// replace the top layer
			Fragment old = manager.findFragmentById(R.id.content);
			// Skips navigation when the shown fragment already has the same class and kind, so
			// repeating a link does not stack duplicates.
			if ((old == null) || (old.getClass() != checkFragment.getClass()) || !VesselFragment.isSameKind(old, checkFragment)) {
				String tag = checkFragment instanceof VesselFragment ? ((VesselFragment) checkFragment).getBackStackName() : "unknown";
				manager.beginTransaction().replace(R.id.content, checkFragment).addToBackStack(tag).commit();
				linkStack.push(link);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LinkList list = new LinkList(linkStack.links);
		outState.putParcelable("linkStack", Parcels.wrap(list));
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
		restoreLinkStack(savedInstanceState);
	}

	@Override
	protected void onLinkAdded(Link link) {}

	@Override
	protected void onLinkRemoved(Link link) {}

	private void restoreLinkStack(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			Parcelable p = savedInstanceState.getParcelable("linkStack");
			if (p != null) {
				LinkList list = (LinkList) Parcels.unwrap(p);
				if (list != null) {
					// Replaces the empty stack from the field initializer; a missing level in the
					// bundle keeps that empty stack.
					linkStack = new DrawerActivity$LinkStack(this, list.links);
				}
			}
		}
	}

	@Override
	protected void handleBackButton(BackButtonEvent event) {
		// An open drawer consumes the first back press and is closed before any navigation.
		if (!event.isHandled() && drawer.isDrawerOpen()) {
			event.handle();
			drawer.toggleDrawer();
		}
		FragmentManager fm = getSupportFragmentManager();
		// Only navigation within this activity's fragment back stack is handled here; with no
		// entries the event passes on to the superclass.
		if (!event.isHandled() && fm.getBackStackEntryCount() > 0) {
			getComponent().dispatchBackButton(event);
			if (!event.isHandled()) {
				if (linkStack.size() > 0) {
					// Pops the link first so its hidden and visible callbacks fire in step with
					// the fragment pop.
					linkStack.pop();
				}
				fm.popBackStack();
				event.handle();
			}
		}
		super.handleBackButton(event);
	}

	@Override
	public void onBackStackChanged() {
		sideMenuVM.setCurrentLink(getCurrentLink());
	}
}
