/*
 * Holds account details as plain public string fields, carried across a Parcel by
 * OAuthAccountPrefill$$Parcelable.
 */
package com.obvimex.chimp.data.api.model;

public class OAuthAccountPrefill {

  public String authToken;
  public String birthDate;
  public String email;
  public String firstName;
  public String gender;
  public String identityType;
  public String lastName;
  public String username;
}
