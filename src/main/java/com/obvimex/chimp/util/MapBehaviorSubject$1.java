/*
 * The map function behind observeKey: for each emitted map it returns the value stored under the
 * captured key, or null when the key is absent.
 */
package com.obvimex.chimp.util;

import java.util.Map;

import rx.functions.Func1;

class MapBehaviorSubject$1 implements Func1{

    MapBehaviorSubject$1(MapBehaviorSubject subject, Object obj) {
        this.owner = subject;
        this.key = obj;
    }

    @Override
    public Object call(Object obj) {
        return getValue((Map) obj);
    }

    public Object getValue(Map map) {
        return map.get(key);
    }

    final MapBehaviorSubject owner;
    final Object key;
}
