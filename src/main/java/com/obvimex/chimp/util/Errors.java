/*
 * Walks a throwable's cause chain for the first instance of a given type. The default depth of 5
 * checks the throwable and at most four causes, and returns null when none match.
 */
package com.obvimex.chimp.util;

public class Errors {

    public static <T extends Throwable> T findCause( Throwable err, Class<T> type ){
        return findCause(err, type, 5);
    }

    public static <T extends Throwable> T findCause( Throwable err, Class<T> type, int maxDepth ){
        if ( err == null) return null;
        if( maxDepth <= 0 ) return null;
        if( type.isInstance(err) ) return (T)err;
        return findCause(err.getCause(), type, maxDepth-1);
    }

}
