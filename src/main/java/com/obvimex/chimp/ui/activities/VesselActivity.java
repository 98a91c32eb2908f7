package com.obvimex.chimp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.GoogleApiStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.LifecycleHelper;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.ActivityResultEvent;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.ViewLink;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Base of every activity after the splash. It shows the view of the link that its intent carries
 * (NavigationLink.EXTRA_LINK), opens each IntentLink posted on the event bus while it is in the
 * foreground, gives back presses to its component first, and passes activity results on as
 * ActivityResultEvents.
 */
public abstract class VesselActivity extends AppCompatActivity {

	/**
	 * Request code for the share chooser that ShareDialog starts.
	 */
	public static final int SHARE_REQUEST_CODE = 200;

	@Inject public VesselApp app;
	@Inject public MetricsStore metricsStore;
	@Inject EventStore eventStore;
	@Inject GoogleApiStore googleApiStore;

	/**
	 * The view made by createView for this activity's link, set as the whole content.
	 */
	protected View contentView;

	/**
	 * The link this activity was started with.
	 */
	protected ViewLink link;

	/**
	 * getClass() is the concrete subclass here, so each helper is named after the actual activity.
	 */
	protected final LifecycleHelper lifecycleHelper = new LifecycleHelper(getClass().getCanonicalName());

	/**
	 * A PublishSubject keeps no history. Subscribers see only results that arrive after they
	 * subscribe, and a result that arrives with no subscriber is dropped.
	 */
	private final PublishSubject<ActivityResultEvent> activityResults = PublishSubject.create();

	/**
	 * Registered on the bus only between onResume and onPause, so only the foreground activity
	 * opens posted links.
	 */
	private final VesselActivity$EventSubscriber eventSubscriber = new VesselActivity$EventSubscriber(this);

	/**
	 * Makes the content view for the activity's link.
	 */
	public abstract View createView(ViewLink link, Bundle savedInstanceState);

	/**
	 * Shows a link of this activity's kind; isHomeLink is true for the link the activity was
	 * started with.
	 */
	protected abstract void showLink(ViewLink link, boolean isHomeLink);

	/**
	 * The component of the link now shown, or null.
	 */
	protected abstract Component getComponent();

	protected ViewLink getCurrentLink() {
		return link;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before anything below: onLinkAdded uses metricsStore and googleApiStore.
		VesselApp.injectInto(this, this);

		// The intent must carry a wrapped ViewLink under EXTRA_LINK; any other link type fails
		// this cast.
		link = (ViewLink) Parcels.unwrap(getIntent().getParcelableExtra(NavigationLink.EXTRA_LINK));

		contentView = createView(link, savedInstanceState);
		// Components under the content find their lifecycle through this tag.
		contentView.setTag(R.id.lifecycle_helper, lifecycleHelper);
		// The tag is set before the component gets the helper, so the root and everything below it
		// reach the same helper.
		Component component = Component.fromView(contentView);
		if (component != null) {
			component.setLifecycleHelper(lifecycleHelper);
		}
		setContentView(contentView);

		// After a restore the shown state comes back with the saved instance state.
		if (savedInstanceState == null) {
			showLink(link, true);
		}
		// Runs on every creation, restores included, so tracking and indexing restart each time.
		// onDestroy pairs it with onLinkRemoved.
		onLinkAdded(link);
	}

	@Override
	protected void onStart() {
		super.onStart();
		lifecycleHelper.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleHelper.resume();
		// Registered last on resume and unregistered first on pause, so a posted link reaches only
		// the resumed activity.
		eventStore.register(eventSubscriber);
	}

	@Override
	protected void onPause() {
		eventStore.unregister(eventSubscriber);
		lifecycleHelper.pause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		lifecycleHelper.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Ends indexing for the starting link, not for any link shown later through showLink.
		onLinkRemoved(link);
		super.onDestroy();
	}

	/**
	 * Called once when the activity is created with its link: tracks the page and shows it.
	 */
	protected void onLinkAdded(Link link) {
		metricsStore.trackLinkView(link);
		onLinkVisible(link);
	}

	/**
	 * Called once when the activity is destroyed.
	 */
	protected void onLinkRemoved(Link link) {
		onLinkHidden(link);
	}

	/**
	 * A link came into view: its app indexing session starts.
	 */
	protected void onLinkVisible(Link link) {
		googleApiStore.startLinkIndexing(link, this);
	}

	/**
	 * A link left the view: its app indexing session ends.
	 */
	protected void onLinkHidden(Link link) {
		googleApiStore.endLinkIndexing(link, this);
	}

	/**
	 * Opens a link posted on the bus. The home link restarts the task at home; a view link of this
	 * activity's own kind is shown here; any other link starts its intent.
	 */
	void openLink(IntentLink link) {
		if (link.isHomeLink) {
			// Checked first, so a home link restarts at home even from an activity of the home
			// link's own kind.
			app.startActivityWithLink(this, link, true);
		} else if (link instanceof ViewLink && ((ViewLink) link).getActivityClass() == getClass()) {
			showLink((ViewLink) link, false);
		} else {
			startActivity(link.getIntent(this));
		}
	}

	// back button

	@Override
	public void onBackPressed() {
		BackButtonEvent event = new BackButtonEvent();
		// The event starts unhandled; the default back behaviour runs only if nothing marked it
		// handled.
		handleBackButton(event);
		if (!event.isHandled()) {
			super.onBackPressed();
		}
	}

	/**
	 * The shown component gets the event unless something handled it already; an unhandled event
	 * goes on to the default back behaviour.
	 */
	protected void handleBackButton(BackButtonEvent event) {
		if (!event.isHandled()) {
			Component component = getComponent();
			if (component != null) {
				component.dispatchBackButton(event);
			}
		}
	}

	// activity results

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is published whatever its request code; activityResults(requestCode) does
		// the filtering.
		activityResults.onNext(new ActivityResultEvent(requestCode, resultCode, data));
	}

	/**
	 * Every result this activity receives from now on.
	 */
	public Observable<ActivityResultEvent> getActivityResults() {
		return activityResults;
	}

	/**
	 * The results this activity receives from now on for one request code.
	 */
	public Observable<ActivityResultEvent> activityResults(final int requestCode) {
		return activityResults.filter(new Func1<ActivityResultEvent, Boolean>() {
			@Override
			public Boolean call(ActivityResultEvent event) {
				return event.requestCode == requestCode;
			}
		});
	}
}
