package com.obvimex.chimp.data.api;

import com.obvimex.chimp.data.prefs.StringPreference;

import retrofit.RequestInterceptor;

/**
 * Adds the client's headers to every request of the main and "lion" adapters: the user agent, the
 * device id and, while a user is signed in, the user token. The token is read on each request, so
 * a sign-in or sign-out applies to the next call.
 */
public class ApiHeaders implements RequestInterceptor {
    public static final String USER_TOKEN = "X-User-Token";
    public static final String DEVICE_ID = "X-Device-Id";
    public static final String USER_AGENT = "User-Agent";

    private final StringPreference userToken;
    private final String userAgent;
    private final String deviceId;

    public ApiHeaders(StringPreference userToken, String userAgent, String deviceId) {
        this.userToken = userToken;
        this.userAgent = userAgent;
        this.deviceId = deviceId;
    }

    @Override
    public void intercept(RequestFacade request) {
        // User agent and device id are fixed when the interceptor is built; only the token can
        // change between requests.
        request.addHeader(USER_AGENT, userAgent);
        request.addHeader(DEVICE_ID, deviceId);
        String token = userToken.get();
        // An empty token counts as signed out, so no empty X-User-Token header is ever sent.
        if (token != null && token.length() > 0) {
            request.addHeader(USER_TOKEN, token);
        }
    }
}
