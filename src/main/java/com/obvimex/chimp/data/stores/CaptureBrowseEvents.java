/*
 * Lists browse interaction events in three groups: community tab playback and social actions,
 * playback screen actions on seeds and replies (share, more button, end card, overlay, close), and
 * profile taps and shares. The constants are lowercase with underscores, so name() yields exactly
 * that text.
 */
package com.obvimex.chimp.data.stores;

public enum CaptureBrowseEvents {
    browse_communitytab_play_start,
    browse_communitytab_play_stop,
    browse_communitytab_watch,
    browse_communitytab_share,
    browse_communitytab_reply,
    browse_communitytab_like,
    browse_playback_seed_play_start,
    browse_playback_seed_play_stop,
    browse_playback_reply_play_start,
    browse_playback_reply_play_stop,
    browse_playback_reply_upvote,
    browse_playback_morebutton_seed,
    browse_playback_morebutton_reply,
    browse_playback_share_seed,
    browse_playback_share_reply,
    browse_playback_close,
    browse_playback_endcard_share,
    browse_playback_endcard_reply,
    browse_playback_overlay_reply,
    browse_profile_reply_tapped,
    browse_profile_thread_tapped,
    browse_profile_notification_open_tapped,
    browse_profile_thread_share,
    browse_profile_reply_share
}
