/*
 * Login request with userKey and password; clientId and type carry fixed defaults that neither
 * constructor changes.
 */
package com.obvimex.chimp.data.api.model;

public class LoginRequest {
  public String clientId = "android";
  public String userKey;
  public String password;
  public String type = "password";

  public LoginRequest() {
  }

  public LoginRequest(String userKey, String password) {
    this.userKey = userKey;
    this.password = password;
  }
}
