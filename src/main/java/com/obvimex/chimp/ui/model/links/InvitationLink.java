/*
 * Builds an app invitation intent with AppInviteInvitation.IntentBuilder from the stored title,
 * shortened message and deep link.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.appinvite.AppInviteInvitation;

public class InvitationLink extends IntentLink {

	private String message;
	private Uri deepLink;
	private String inviteTitle;

	public InvitationLink(String title, String msg, Uri deepLink) {
		this.setMessage(msg);
		this.deepLink = deepLink;
		this.inviteTitle = title;
	}

	public void setMessage(String message) {
		// msg must not be null. A 150-character message becomes its first 99 characters plus an
		// ellipsis, 100 in total; messages of 100 or fewer characters are kept as given.
		if (message.length() > 100) {
			this.message = message.substring(0, 99);
			this.message += "\u2026";
		} else {
			this.message = message;
		}
	}

	@Override
	public Intent getIntent(Context context) {
		return new AppInviteInvitation.IntentBuilder(inviteTitle).setMessage(message).setDeepLink(deepLink).build();
	}

}
