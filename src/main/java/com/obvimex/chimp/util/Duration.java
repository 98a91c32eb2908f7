/*
 * Pairs an immutable amount with a TimeUnit. toMillis converts it, so new Duration(2,
 * MINUTES).toMillis() gives 120000, and values that overflow saturate at the Long limits.
 */
package com.obvimex.chimp.util;

import java.util.concurrent.TimeUnit;

public class Duration {

    public static final Duration ZERO = new Duration(0, TimeUnit.SECONDS);

    public final long amount;
    public final TimeUnit unit;

    public Duration( long amount, TimeUnit units ){
        this.amount = amount;
        this.unit = units;
    }

    public long toMillis(){
        return unit.toMillis(amount);
    }

}
