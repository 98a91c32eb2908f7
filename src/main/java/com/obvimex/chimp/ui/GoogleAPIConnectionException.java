/*
 * Unchecked exception that carries the ConnectionResult of a failed Google Play services
 * connection, which getConnectionResult returns.
 */
package com.obvimex.chimp.ui;

import com.google.android.gms.common.ConnectionResult;

public class GoogleAPIConnectionException extends RuntimeException {

	private final ConnectionResult connectionResult;

	public GoogleAPIConnectionException(String message, ConnectionResult result) {
		super(message);
		this.connectionResult = result;
	}

	public ConnectionResult getConnectionResult() {
		return connectionResult;
	}
}
