package com.obvimex.chimp.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Registration user fields sent through Gson, with multiword fields mapped to snake_case JSON
 * keys; it can carry a password or an identity type with an access token.
 */
public class RegisterUser {
  @SerializedName("first_name")
  public String firstName;

  @SerializedName("last_name")
  public String lastName;

  public String password;

  @SerializedName("birth_date")
  public String birthDate;

  public String email;

  public String username;

  @SerializedName("identity_type")
  public String identityType;

  @SerializedName("access_token")
  public String accessToken;

  @SerializedName("gender")
  public String gender;

  /**
   * The Java name and the key are the same here, so this annotation, like the one on gender, only
   * pins the key.
   */
  @SerializedName("client")
  public String client;
}
