/*
 * Signup response carrying the resulting Customer object.
 */
package com.obvimex.chimp.data.api.model;

public class SignupResponse {
  public Customer customer;
}
