// Stand-in for ExoPlayer r1's HttpDataSource (com.google.android.exoplayer.upstream), which is not served: a source of
// media over HTTP, and the error of an HTTP status that is not a success.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface HttpDataSource {

    class InvalidResponseCodeException extends IOException {
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode, String url) {
            super("Response code: " + responseCode + " for " + url);
            this.responseCode = responseCode;
        }
    }
}
