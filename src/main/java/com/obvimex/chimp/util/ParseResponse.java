/*
 * Reads an okhttp Response body as a UTF-8 stream and parses it with Gson into classOfT, as the
 * map step returned by RxUtil.responseToGson.
 */
package com.obvimex.chimp.util;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.functions.Func1;

import timber.log.Timber;

final class ParseResponse<T> implements Func1<Response, T> {
    final Gson gson;
    final Class<T> classOfT;

    ParseResponse(Gson gson, Class<T> classOfT) {
        super();
        this.gson = gson;
        this.classOfT = classOfT;
    }

    @Override
    public T call(Response response) {
        InputStream inputStream = null;
        try {
            inputStream = response.body().byteStream();
        } catch (IOException e) {
            Timber.e(e, "Can't ready byteStream for responseToGsonObject");
            // If the body stream can't be opened, the error is logged and null is returned in
            // place of a parsed object.
            return null;
        }

        try {
            return gson.fromJson(new InputStreamReader(inputStream, RxUtil.UTF8_CHARSET), classOfT);
        } finally {
            // The stream is closed after either a successful parse or a parse failure, and a close
            // error is dropped so it can't replace the result.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
