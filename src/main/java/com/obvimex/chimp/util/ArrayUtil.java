package com.obvimex.chimp.util;

import com.obvimex.chimp.core.util.ObjectUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Func1;

public class ArrayUtil {

    /**
     * Returns a new list holding the given items, then newItem. A null list is treated as empty
     * and newItem is added even when it is null.
     */
    public static <T> List<T> append(List<T> items, T newItem) {
        // A new list is created each time; the given list is not changed.
        int listSize = (items == null) ? 0 : items.size();
        // Capacity is the old size plus one, so appending the single new item never forces the
        // backing array to grow.
        List<T> newItems = new ArrayList<>( ++listSize );
        if( null != items ) newItems.addAll( items );
        newItems.add( newItem );
        return newItems;
    }

    public static <T> void addIfNotNull( List<T> list, T possibleNull ){
        if ( possibleNull != null ) list.add( possibleNull );
    }

    /**
     * Returns the first index whose element equals o, with null matching null, or -1 when nothing
     * matches or the array is null.
     */
    public static int indexOf(Object o, Object[] matchesArr ) {
        if( null != matchesArr ){
            for( int i=0; i < matchesArr.length; i++ ){
                if( ObjectUtil.equalsNullSafe(o, matchesArr[i]) ) return i;
            }
        }
        return -1;
    }

    /**
     * Sums the sizes of the lists at indexes 0 through lastIndex, clamped to the array length. A
     * null list element in that range throws.
     */
    public static int sizeUpTo(List<?>[] itemsArr, int lastIndex) {
        int size = 0;
        for( int i=0; i<itemsArr.length && i<=lastIndex; i++)
            size += itemsArr[i].size();
        return size;
    }

    // The returned list is in the order of the predicates given, and may not include any of
    // the items that failed every predicate. For example, we might have a list of ten items, only the first 5 of which pass the first predicate,
    // and the last 3 of which pass the last predicate. If we called this like so:
    // ArrayUtil.takeByPredicates(list, 3, p1, p2) then the resulting list would be the list truncated to the first 3 elements.
    // ArrayUtil.takeByPredicates(list, 5, p1, p2) would return the first 5.
    // ArrayUtil.takeByPredicates(list, 8, p1, p2) would return the first 5, and the last 3. The middle elements that failed every predicate were left behind.
    public static <T> List<T> takeByPredicates(List<T> items, int totalAmount, Func1<T, Boolean>... predicates) {
        // buckets for each predicate
        List<T> taken = new LinkedList<>();
        // One bucket per predicate. With no predicates every item is left out and the result is
        // empty.
        LinkedList<T>[] buckets = new LinkedList[predicates.length];
        for( int i=0; i<predicates.length; i++ ) buckets[i] = new LinkedList<T>();
        // bucket sort the items
        for( int i=0; i<items.size(); i++) {
            T item = items.get(i);
            for (int c = 0; c<predicates.length; c++) {
                // An item lands in the first predicate it passes, but only while the buckets up to
                // that one hold fewer than totalAmount items. With totalAmount 3 and bucket 0
                // already full, a later item matching only p1 is dropped rather than falling
                // through to p2.
                if (sizeUpTo(buckets, c) < totalAmount && predicates[c].call(item)) {
                    buckets[c].add(item);
                    break;
                }
            }
        }
        // take up to totalAmount, taking from each bucket in order
        for( int i=0; i<buckets.length; i++ )
            while( taken.size() < totalAmount && buckets[i].size() > 0 )
                taken.add( buckets[i].pop() );
        // Copied into an ArrayList so callers get indexed access instead of the LinkedList used
        // while building.
        return new ArrayList<>( taken );
    }

}
