package com.obvimex.chimp.util;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ListBehaviorSubject<T> {

    protected final BehaviorSubject<List<T>> listSubject;
    protected final BehaviorSubject<T> itemSubject;

    public ListBehaviorSubject( List<T> list ){
        // The supplied list is the subject's live value and is mutated in place. Observers receive
        // the same instance each time, not a snapshot.
        listSubject = BehaviorSubject.c(list);
        itemSubject = BehaviorSubject.q();
    }

    public void addAt( int idx, T item ){
        listSubject.u().add( idx, item );
        listSubject.a( listSubject.u() );
        // Item observers see only additions. Removals are not emitted there.
        itemSubject.a(item);
    }

    public void add( T item ){
        listSubject.u().add( item );
        listSubject.a( listSubject.u() );
        itemSubject.a(item);
    }

    public void remove( T item ){
        listSubject.u().remove( item );
        // Re-emits even when the item was absent.
        listSubject.a( listSubject.u() );
    }

    public Observable<T> observeItems(){
        return itemSubject;
    }

    public Observable<List<T>> observeList(){
        return listSubject;
    }

    public List<T> getList(){
        return listSubject.u();
    }

}
