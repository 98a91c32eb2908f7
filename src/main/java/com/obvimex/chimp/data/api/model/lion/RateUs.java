package com.obvimex.chimp.data.api.model.lion;

/**
 * Thresholds for showing the rate us dialog.
 */
public class RateUs {

  /** Indicates how many days until a rate us dialog will be shown, if qualified  */
  public int rateUsWaitDays;

  public int rateUsTriggerEventCount;
  public int rateUsTriggerSessionCount;

}
