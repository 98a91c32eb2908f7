/*
 * Request body for an OAuth login: an identity type and an access token, plus fixed clientId and
 * type values.
 */
package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class OAuthLoginRequest {

  public OAuthLoginRequest() { }

  public OAuthLoginRequest(String identityType, String accessToken) {
    this.identityType = identityType;
    this.accessToken = accessToken;
  }

  public String clientId = "android";
  public String type = "oauth";

  /**
   * Gson writes these two under snake_case keys, while clientId and type keep their Java names.
   */
  @SerializedName("identity_type")
  public String identityType;

  @SerializedName("access_token")
  public String accessToken;
}
