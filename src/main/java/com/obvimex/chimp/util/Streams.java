/*
 * readString makes one read of at most numBytes from the stream into an Okio buffer and decodes it
 * as UTF-8. It returns null for a null stream or on any failure, and one read may deliver fewer
 * bytes than asked.
 */
package com.obvimex.chimp.util;

import com.obvimex.chimp.util.StringUtil;

import java.io.InputStream;

import okio.Buffer;
import okio.Okio;

import timber.log.Timber;

public class Streams {

    public static String readString( long numBytes, InputStream is ){
        String str = null;
        if( is != null ){
            Buffer buffer = new Buffer();
            try {
                // At the end of the stream nothing is read, so the result is an empty string.
                Okio.source(is).read(buffer, numBytes);
                str = buffer.readString(RxUtil.UTF8_CHARSET);
            } catch (Throwable err) {
                Timber.e(err, "Can't read from inputstream");
            }
        }
        return str;
    }

}
