/*
 * Holds the notification settings: a global enabled flag, a UTC offset and two sets of item IDs.
 * getState classifies an item by checking always before suggested and falling back to never. The
 * update methods return a new state instead of changing this one. updateState and enableStandard
 * copy the sets, while updateEnabled reuses the same set objects and returns this itself when the
 * flag already matches.
 */
package com.obvimex.chimp.data.api.model;

import java.util.HashSet;
import java.util.Set;

public class PushNotificationsState {
  public boolean enabled;

  public float utcOffset;

  // items which we always want to be notified about
  public Set<Long> always = new HashSet<>();

  // items which are flagged if they are available
  public Set<Long> suggested = new HashSet<>();

  public PushNotificationStatus getState(long itemId) {
    // If an ID sits in both sets, always wins.
    if (always.contains(itemId))
      return PushNotificationStatus.always;
    if (suggested.contains(itemId))
      return PushNotificationStatus.suggested;
    return PushNotificationStatus.never;
  }

  public boolean isDefaultAndNotEnabled() {
    // True only when disabled with both sets empty; a disabled state with any item flagged returns
    // false.
    return !enabled && always.size() == 0 && suggested.size() == 0;
  }

  public PushNotificationsState updateEnabled(boolean enabled) {
    // Nothing changes, so the same instance comes back rather than a copy.
    if (this.enabled == enabled)
      return this;

    PushNotificationsState state = new PushNotificationsState();
    state.enabled = enabled;
    state.utcOffset = this.utcOffset;
    // The sets are shared with this state rather than copied, so a change made through either
    // object shows in both.
    state.always = this.always;
    state.suggested = this.suggested;
    return state;
  }

  /**
   * suggestedItems IDs of all items that are currently marked "suggested"
   */
  public PushNotificationsState enableStandard(Set<Long> suggestedItems) {
    PushNotificationsState state = new PushNotificationsState();
    state.enabled = true;
    state.utcOffset = this.utcOffset;
    // always is copied, but suggested is replaced outright by the given IDs, and enabled is forced
    // true; e.g. always {1}, suggested {2} and input {3} give always {1}, suggested {3}.
    state.always = new HashSet<>(this.always);
    state.suggested = new HashSet<>(suggestedItems);
    return state;
  }

  public PushNotificationsState updateState(long itemId, PushNotificationStatus newState) {
    PushNotificationsState state = new PushNotificationsState();
    state.enabled = this.enabled;
    state.utcOffset = this.utcOffset;
    state.always = new HashSet<>(this.always);
    state.suggested = new HashSet<>(this.suggested);

    // Each branch leaves the ID in at most one set; e.g. item 5 in suggested updated to always is
    // added to always and removed from suggested. A null newState matches no branch and returns an
    // unchanged copy.
    if (newState == PushNotificationStatus.never) {
      state.always.remove(itemId);
      state.suggested.remove(itemId);
    } else if ( newState == PushNotificationStatus.always) {
      state.always.add(itemId);
      state.suggested.remove(itemId);
    } else if ( newState == PushNotificationStatus.suggested ) {
      state.always.remove(itemId);
      state.suggested.add(itemId);
    }
    return state;
  }

  @Override
  public String toString() {
    return "PushNotificationsConfig{" +
        "enabled=" + enabled +
        ", utcOffset=" + utcOffset +
        ", always=" + always +
        ", suggested=" + suggested +
        '}';
  }
}
