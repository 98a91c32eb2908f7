/*
 * Payment providers, each carrying its lowercase string in the method field.
 */
package com.obvimex.chimp.data.api.model;

public enum PaymentMethod {
  BRAINTREE("braintree"),
  STRIPE("stripe") ;

  public final String method;

  PaymentMethod(String method) {
    this.method = method;
  }
}
