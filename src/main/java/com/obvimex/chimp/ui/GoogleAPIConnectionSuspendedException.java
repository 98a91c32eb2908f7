/*
 * Unchecked exception that stores the int cause code given at construction and sets no message.
 */
package com.obvimex.chimp.ui;

public class GoogleAPIConnectionSuspendedException extends RuntimeException {
    private final int cause;

    public GoogleAPIConnectionSuspendedException(int cause) {
        this.cause = cause;
    }
}
