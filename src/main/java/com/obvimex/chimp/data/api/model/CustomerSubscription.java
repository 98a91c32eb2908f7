/*
 * Holds a subscription's provider, status and lifecycle dates plus its nested track; the two
 * getters walk into that track and return 0 whenever a link in the chain is null.
 */
package com.obvimex.chimp.data.api.model;

import java.util.Date;

/**
 * Model for a user's current subscription
 */
public class CustomerSubscription {

	public long id;
	public String provider;
	public Date starteedAt;
	public Date endedAt;
	public Date canceledAt;
	public String status;
	public Date trialEndsAt;
	public Date periodStartedAt;
	public Date periodEndsAt;
	public CustomerSubscriptionTrack track;

	public long getTrackProgramId() {
		if(track != null && track.program != null) {
			return track.program.id;
		}
		return 0;
	}

	public long getTrackId() {
		return track != null ? track.id : 0;
	}
}
