/*
 * Registration request body wrapping a RegisterUser, with clientId fixed to android.
 */
package com.obvimex.chimp.data.api.model;

public class RegisterRequest {
    public String clientId = "android";
    public RegisterRequest() {}
    public RegisterUser user;
    public RegisterRequest(RegisterUser user) {
        this.user = user;
    }
}
