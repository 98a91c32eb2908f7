/*
 * The filter predicate behind observeEvent. It keeps an event only when its eventName member, read
 * as a string, exactly equals the captured name. An exception thrown here reaches the subscriber
 * as an error.
 */
package com.obvimex.chimp.util;

import com.google.gson.JsonObject;

import rx.functions.Func1;

class RhinosHelper$1 implements Func1{

    RhinosHelper$1(RhinosHelper helper, String str) {
        this.owner = helper;
        this.eventName = str;
    }

    @Override
    public Object call(Object obj) {
        return matchesEvent((JsonObject) obj);
    }

    public Boolean matchesEvent(JsonObject jsonobject) {
        return jsonobject.get("eventName").getAsString().equals(eventName);
    }

    final String eventName;
    final RhinosHelper owner;
}
