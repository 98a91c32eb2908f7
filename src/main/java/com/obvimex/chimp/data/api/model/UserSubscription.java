/*
 * Holds a subscription's status, track id, cancel flag and lifecycle timestamps in public mutable
 * fields, with value-based equality and hashing over all ten fields.
 */
package com.obvimex.chimp.data.api.model;

import java.util.Date;

public class UserSubscription {
  public String status;
  public Date trialStart;
  public boolean cancelAtPeriodEnd;
  public Date currentPeriodStart;
  public Date currentPeriodEnd;
  public String trackId;
  public Date start;
  public Date trialEnd;
  public Date canceledAt;
  public Date endedAt;

  /**
   * Requires the exact same runtime class, so a subclass instance never equals a UserSubscription;
   * each field matches when both sides are null or equals() agrees, and Date fields compare by
   * millisecond value.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    UserSubscription that = (UserSubscription) o;

    if (cancelAtPeriodEnd != that.cancelAtPeriodEnd) return false;
    if (status != null ? !status.equals(that.status) : that.status != null) return false;
    if (trialStart != null ? !trialStart.equals(that.trialStart) : that.trialStart != null)
      return false;
    if (currentPeriodStart != null ? !currentPeriodStart.equals(that.currentPeriodStart)
        : that.currentPeriodStart != null) {
      return false;
    }
    if (currentPeriodEnd != null ? !currentPeriodEnd.equals(that.currentPeriodEnd)
        : that.currentPeriodEnd != null) {
      return false;
    }
    if (trackId != null ? !trackId.equals(that.trackId) : that.trackId != null) return false;
    if (start != null ? !start.equals(that.start) : that.start != null) return false;
    if (trialEnd != null ? !trialEnd.equals(that.trialEnd) : that.trialEnd != null) return false;
    if (canceledAt != null ? !canceledAt.equals(that.canceledAt) : that.canceledAt != null)
      return false;
    return !(endedAt != null ? !endedAt.equals(that.endedAt) : that.endedAt != null);
  }

  /**
   * Folds the same ten fields in declaration order as 31 * result + fieldHash, with null and false
   * giving 0, true giving 1, and int overflow wrapping; e.g. all null but cancelAtPeriodEnd true
   * gives 31^7 = 27512614111, which wraps to 1742810335. Changing a public field changes the hash,
   * so don't mutate an instance used as a hashed key.
   */
  @Override public int hashCode() {
    int result = status != null ? status.hashCode() : 0;
    result = 31 * result + (trialStart != null ? trialStart.hashCode() : 0);
    result = 31 * result + (cancelAtPeriodEnd ? 1 : 0);
    result = 31 * result + (currentPeriodStart != null ? currentPeriodStart.hashCode() : 0);
    result = 31 * result + (currentPeriodEnd != null ? currentPeriodEnd.hashCode() : 0);
    result = 31 * result + (trackId != null ? trackId.hashCode() : 0);
    result = 31 * result + (start != null ? start.hashCode() : 0);
    result = 31 * result + (trialEnd != null ? trialEnd.hashCode() : 0);
    result = 31 * result + (canceledAt != null ? canceledAt.hashCode() : 0);
    result = 31 * result + (endedAt != null ? endedAt.hashCode() : 0);
    return result;
  }
}
