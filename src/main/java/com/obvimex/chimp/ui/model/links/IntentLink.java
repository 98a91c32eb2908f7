package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;

import com.obvimex.chimp.events.IVesselEvent;

/**
 * A {@link Link} that is launched through an Intent and acts as its own event.
 */
public abstract class IntentLink extends Link implements IVesselEvent {

	@Override
	public IVesselEvent getEvent() {
		return this;
	}

	/**
	 *
	 * @param context
	 * @return the intent you would like to launch.
	 */
	public abstract Intent getIntent(Context context);

}
