/*
 * Keeps a map inside a BehaviorSubject, so readers can query it directly and observers receive the
 * current map when they subscribe. put writes into that same map instance and re-emits it, and
 * observeKey projects each emission onto a single key.
 */
package com.obvimex.chimp.util;

import android.support.v4.util.ArrayMap;

import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MapBehaviorSubject<K,V> {

    protected final BehaviorSubject<Map<K,V>> subject;

    /**
     * ArrayMap is the default backing map.
     */
    public MapBehaviorSubject(){ this(new ArrayMap<K, V>()); }

    public MapBehaviorSubject( Map<K,V> map ) {
        subject = BehaviorSubject.create(map);
    }

    public void put( K key, V value ){
        subject.getValue().put( key, value );
        subject.onNext( subject.getValue() );
    }

    public V get( K key ){
        return subject.getValue().get(key);
    }

    public V getOrDefault( K key, V defaultValue ){
        Map<K, V> map = subject.getValue();
        // containsKey separates the two cases: a key mapped to null returns null, while an absent
        // key returns the default.
        return ( map != null && map.containsKey( key ) ) ? map.get(key) : defaultValue;
    }

    public boolean containsKey( K key ){
        return subject.getValue().containsKey( key );
    }

    public Observable<Map<K,V>> observe(){
        return subject;
    }

    public Observable<V> observeKey( final K key){
        // This emits on every put, including puts to other keys, so the same value may repeat.
        return subject.map(new MapBehaviorSubject$1(this, key));
    }

    public Map<K,V> getMap(){
        return subject.getValue();
    }

    public void clear(){
        subject.getValue().clear();
    }

}
