/*
 * Turns an OkHttp Response into an object of the stored class by streaming its body through Gson
 * as UTF-8 text. It returns null when the body stream cannot be opened. It closes the stream after
 * parsing whether or not Gson succeeds, while Gson's exceptions still propagate to the caller.
 */
package com.obvimex.chimp.util;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.obvimex.chimp.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.functions.Func1;

import timber.log.Timber;

final class GsonUtil$2 implements Func1 {

    GsonUtil$2(Gson gson, Class cls) {
        this.gson = gson;
        this.type = cls;
    }

    @Override
    public Object call(Object obj) {
        return parseResponse((Response) obj);
    }

    public Object parseResponse(Response response) {
        InputStream responseInputStream;
        try {
            responseInputStream = response.body().byteStream();
        } catch (IOException e) {
            Timber.e(e, "Can't ready byteStream for responseToGsonObject");
            return null;
        }
        try {
            // Reading through a Reader avoids first building the whole body as a String.
            return gson.fromJson(new InputStreamReader(responseInputStream, RxUtil.UTF8_CHARSET), type);
        } finally {
            if (responseInputStream != null) {
                try {
                    responseInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    final Gson gson;
    final Class type;
}
