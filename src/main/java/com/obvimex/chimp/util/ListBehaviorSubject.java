/*
 * Wraps a mutable list in two BehaviorSubjects. Every add re-emits the whole list and then the
 * added item, while remove re-emits only the list. The constructor's list is changed in place and
 * the same instance is emitted each time, so all subscribers share it.
 */
package com.obvimex.chimp.util;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ListBehaviorSubject<T> {

    protected final BehaviorSubject<List<T>> listSubject;
    protected final BehaviorSubject<T> itemSubject;

    public ListBehaviorSubject( List<T> list ){
        listSubject = BehaviorSubject.create(list);
        // The item subject has no initial value, so observeItems subscribers receive nothing until
        // the first add.
        itemSubject = BehaviorSubject.create();
    }

    public void addAt( int idx, T item ){
        // An out-of-range index throws from List.add before anything is emitted.
        listSubject.getValue().add( idx, item );
        listSubject.onNext( listSubject.getValue() );
        itemSubject.onNext(item);
    }

    public void add( T item ){
        listSubject.getValue().add( item );
        listSubject.onNext( listSubject.getValue() );
        itemSubject.onNext(item);
    }

    public void remove( T item ){
        listSubject.getValue().remove( item );
        listSubject.onNext( listSubject.getValue() );
    }

    public Observable<T> observeItems(){
        return itemSubject;
    }

    public Observable<List<T>> observeList(){
        return listSubject;
    }

    public List<T> getList(){
        return listSubject.getValue();
    }

}
