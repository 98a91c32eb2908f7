/*
 * Bridges a WebView page and native code. The page signals events by loading URLs that contain the
 * host string. handleUrl parses the message query parameter as JSON and pushes it into a
 * BehaviorSubject, which observeEvents and observeEvent expose. Replies go back through
 * returnValue, which fills a JavaScript template and loads the result into the WebView.
 */
package com.obvimex.chimp.util;

import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.text.MessageFormat;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/*
    Utilities for running and interacting with Rhinos javascript running in a webview.
*/

public class RhinosHelper {

    private final String rhinosHost = "swift.flappy.rhinoceros";
    private final String eventNameKey = "eventName";

    private final String pollScript = "if (window.getRhinosEvents) {window.getRhinosEvents();}";
    /**
     * This uses MessageFormat syntax: {0} is the function name, {1} the JSON argument, and quoted
     * braces are literal. For the name getUser_return, the script calls
     * window.onRhinosEvent_getUser_return(...) when that function exists.
     */
    private final String callbackScriptTemplate = "if (window.onRhinosEvent_{0}) '{'window.onRhinosEvent_{0}({1});'}' else '{'\"'{'\\\"error\\\":404'}'\"'}'";

    private final WebView webView;

    /**
     * Because this is a BehaviorSubject, a new subscriber first receives the most recent event.
     */
    private final BehaviorSubject<JsonObject> eventsSubject;

    public RhinosHelper( WebView webView ){
        this.webView = webView;
        this.eventsSubject = BehaviorSubject.create();
    }

    /* EVENT HANDLING */

    public Observable<JsonObject> observeEvents(){
        return eventsSubject;
    }

    public void handleUrl( String url ){
        // A URL matches when the host string appears anywhere in it; other URLs are ignored.
        if( url.indexOf( rhinosHost ) >= 0 ){
            String encodedJson;
            try {
                Uri uri = Uri.parse(url);
                // getQueryParameter decodes percent escapes, so the JSON arrives as plain text.
                encodedJson = uri.getQueryParameter("message");
            } catch (Exception e) {
                Timber.e(e, "Unable to parse rhinos url");
                return;
            }
            try {
                Gson gson = new Gson();
                // Without a message parameter, encodedJson is null, the StringReader throws, and
                // the catch below logs it.
                JsonReader jsonReader = new JsonReader( new StringReader(encodedJson));
                // Lenient mode also accepts relaxed JSON, such as unquoted names or single-quoted
                // strings.
                jsonReader.setLenient(true); // for kind of "lenient" parsing
                JsonObject eventJson = (JsonObject) gson.fromJson(jsonReader, JsonObject.class);
                onEvent(eventJson);
            } catch (Exception e) {
                Timber.e(e, "Unable to parse rhinos event");
            }
        }
    }

    public Observable<JsonObject> observeEvent( final String eventToFind ){
        // Each subscriber sees only events whose eventName equals eventToFind, including the
        // latest stored event when it matches.
        return observeEvents().filter(new RhinosHelper$1(this, eventToFind));
    }

    private void onEvent( JsonObject eventJson ){
        eventsSubject.onNext( eventJson );
    }

    /* CALLBACKS / RETURN VALUES */

    private void sendToPage( String functionName, JsonElement returnedValue ){
        String returnedValueJson = "";
        // A null value leaves the argument empty, so the page function is called with no
        // arguments.
        if( returnedValue != null ) {
            // serializeNulls keeps JSON null members in the output instead of dropping them.
            Gson gson = new GsonBuilder().serializeNulls().create();
            returnedValueJson =  gson.toJson(returnedValue);
        }
        String returnString = MessageFormat.format(callbackScriptTemplate, functionName, returnedValueJson);
        // Loading a javascript: URL runs the script in the current page.
        webView.loadUrl("javascript:" + returnString);
    }

    public void returnValue( String functionName, JsonElement returnValue ){
        // With this suffix, a reply for event getUser goes to window.onRhinosEvent_getUser_return.
        sendToPage( functionName+"_return", returnValue );
    }

}
