/*
 * Holds an error reply's status code, message and code string; toString prints all three for logs.
 */
package com.obvimex.chimp.data.api.model;

public class ApiError {
    public int statusCode;
    public String message;
    public String code;

    @Override public String toString() {
        return "ApiError{" +
            "statusCode=" + statusCode +
            ", message='" + message + '\'' +
            ", code='" + code + '\'' +
            '}';
    }
}
