/*
 * Kinds of metrics events; LikesStore passes itemLike and itemUnlike to
 * MetricsStore.trackItemEvent when an item is liked or unliked.
 */
package com.obvimex.chimp.data.stores;

public enum MetricsEvents {
  itemLike,
  itemUnlike,
  itemFollow,
  itemUnfollow,
  itemShare,
  itemComment,
  tileClick,
  videoStart,
  cudaImpression,
  cudaClick,
  cudaView,
  cudaError,
  cudaImpressionDuration,
  videoProgress,
  videoEnd,
  buffering,
  tabView,
  signupFlow,
  communityCapture,
  communityBrowse,
  pushNotificationOpen,
  pushNotificationGlobalSwitch,
  channelNotificationSetting,
  login,
  upsell,
  pageView;


}
