package com.obvimex.chimp.data.api.model;

/**
 * Model for a user's currently subscribed track
 */
public class CustomerSubscriptionTrack {
	public long id;
	/**
	 * May be null; CustomerSubscription then reports 0 as the program id.
	 */
	public CustomerSubscriptionTrackProgram program;
}
