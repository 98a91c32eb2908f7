package com.obvimex.chimp.ui.activities;

import com.squareup.otto.Subscribe;
import com.obvimex.chimp.events.ToastEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.util.Toasts;

/**
 * The activity's handlers on the event bus. Otto only finds @Subscribe methods declared on the
 * registered object's own class, so they live here rather than on the activity's subclasses.
 */
class VesselActivity$EventSubscriber implements IEventBusSubscriber {
	/**
	 * Held strongly. The activity unregisters this subscriber in onPause, which is what lets the
	 * bus drop it.
	 */
	final VesselActivity activity;

	VesselActivity$EventSubscriber(VesselActivity activity) {
		this.activity = activity;
	}

	@Subscribe
	public void onIntentLink(IntentLink link) {
		// The activity chooses between restarting at home, showing the link in place, and starting
		// the link's intent.
		activity.openLink(link);
	}

	/**
	 * Shows the message that Component.showToast posted.
	 */
	@Subscribe
	public void onToast(ToastEvent event) {
		// This subscriber is registered only while the activity is resumed, so toasts appear over
		// the foreground activity only.
		Toasts.makeToast(activity, event.message).show();
	}
}
