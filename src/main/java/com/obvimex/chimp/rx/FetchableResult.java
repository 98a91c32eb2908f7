/*
 * Holds, in final fields, a value and the Fetchable that emitted it.
 */
package com.obvimex.chimp.rx;

public class FetchableResult<T> {
    public final T value;
    public final Fetchable<T> fetchable;

    public FetchableResult(final T value, final Fetchable<T> fetchable) {
        this.value = value;
        this.fetchable = fetchable;
    }
}
