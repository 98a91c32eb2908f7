package com.obvimex.chimp.data.api.model;

/**
 * Model for a user's currently subscribed program
 */
public class CustomerSubscriptionTrackProgram {
	/**
	 * Read through getTrackProgramId, which yields 0 when the program is absent.
	 */
	public long id;
}
