/*
 * Shows one activity feed entry, with an avatar, a styled title line and a relative timestamp, and
 * turns a tap on it into navigation. On bind, every item pushed into itemProp redraws the child
 * components through bindItem. A click resolves the item's link through LinkStore, records a
 * metric for thread playback links, posts the link to EventStore and then marks the item read. The
 * avatar, title and timestamp fields are filled in by ActivityFeedItemDisplayView.init and must be
 * set before bindItem runs.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.ActivityFeedItem;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.data.stores.EventStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.CustomTypefaceSpan;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.VesselTextUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ActivityFeedItemDisplay extends Component<RelativeLayout> {

  @Inject LinkStore linkStore;
  @Inject EventStore eventStore;
  @Inject UserStore userStore;
  @Inject MetricsStore metricsStore;

  public Prop<ActivityFeedItem> itemProp = new Prop<>(null);

  Avatar avatar;
  VesselText title;
  VesselText timestamp;

  @Override protected void onInit() {
    super.onInit();
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    view.setPadding(dpToPixels(15), dpToPixels(13), dpToPixels(15), dpToPixels(13));
    view.setClickable(true);
    view.setBackgroundResource(R.drawable.activity_feed_item_bg);
  }

  @Override protected void onBind() {
    super.onBind();

    // Each item value emitted by itemProp redraws the row, so replacing the prop's value is enough
    // to rebind a recycled row.
    subscribeOnce("item", itemProp.observe(), new Action1<ActivityFeedItem>() {
      @Override public void call(ActivityFeedItem item) {
        bindItem(item);
      }
    });

    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The link lookup starts only when the row is tapped; items that resolve to a null link
        // are dropped, so nothing is posted or marked read for them.
        subscribe("goToLink", RxUtil.filterNotNull(observeLink()), new Action1<IntentLink>() {
          @Override public void call(IntentLink link) {
            if (link instanceof ThreadPlaybackLink) {
              Long seedId = ((ThreadPlaybackLink) link).seedId;
              metricsStore.trackCommunityBrowseWithParams(
                  CaptureBrowseEvents.browse_profile_notification_open_tapped, null,
                  ObjectUtil.stringMapOf(new String[]{"capture_id", Long.toString(seedId)}));
            }
            eventStore.post(link);
            // The link is posted before the item is marked read.
            markAsRead();
          }
        });
      }
    });
  }

  private CharSequence formatContent(ActivityFeedItem item) {
    int start = 0;
    // The span covers the actor name plus the following space. For an actor "abc", end is 4, so
    // characters 0 to 3 ("abc ") get the bold typeface and the title and quoted content keep the
    // default style.
    final int end = item.actor.length() + 1;
    final String text = String.format("%s %s \"%s\"", item.actor, item.title.trim(), item.content.trim());
    final float textSize = getResources().getDimensionPixelSize(R.dimen.activity_feed_content_text_size);
    Typeface typeface = VesselFont.ms700.getTypeface(getContext());
    int textColor = ContextCompat.getColor(getContext(), getTextColor(item));
    CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface, textSize, textColor);
    SpannableStringBuilder content = new SpannableStringBuilder(text);
    content.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return content;
  }

  private int getTextColor(ActivityFeedItem item) {
    // Read items use the faded color and unread ones use white; both the title span and the
    // timestamp use this.
    return item.isRead ? R.color.vessel_faded_text_color : R.color.vessel_white;
  }

  final Observable<IntentLink> observeLink() {
    // switchMap drops the lookup for the previous item whenever itemProp emits a new one, so only
    // the current item's link is delivered.
    return itemProp.observe().switchMap(new Func1<ActivityFeedItem, Observable<? extends IntentLink>>() {
      @Override public Observable<? extends IntentLink> call(ActivityFeedItem item) {
        return linkStore.linkForFeedItem(item);
      }
    });
  }

  final void markAsRead() {
    // take(1) limits this to the item current at tap time. The item is flagged and redrawn locally
    // before the UserStore call is made, so the faded style appears without waiting for that call
    // to finish.
    subscribe("markAsRead", itemProp.observe().take(1).switchMap(new Func1<ActivityFeedItem, Observable<Boolean>>() {
      @Override public Observable<Boolean> call(ActivityFeedItem item) {
        item.isRead = true;
        bindItem(item);
        return userStore.markActivityRead(item);
      }
    }));
  }

  /**
   * Assumes the child components are already wired in and that item.avatar is non-null.
   */
  private void bindItem(ActivityFeedItem item) {
    title.setTextColorRes(getTextColor(item));
    title.textProp.setValue(formatContent(item));
    avatar.checkVisible.setValue(item.avatar.isCreator);
    avatar.name.setValue(item.avatar.username);
    avatar.userId.setValue(item.avatar.channelId);
    timestamp.textProp.setValue(VesselTextUtil.relativeTime(item.timestamp));
    timestamp.setTextColorRes(getTextColor(item));
  }

}
