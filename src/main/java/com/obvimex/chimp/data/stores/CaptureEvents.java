/*
 * Lists capture-flow events, from start and close through filters, text, commentary and stickers
 * to posting.
 */
package com.obvimex.chimp.data.stores;

public enum CaptureEvents {
    capture_start,
    capture_close,
    capture_annotate,
    capture_filter,
    capture_annotate_back,
    capture_annotate_text,
    capture_annotate_commentary,
    capture_commentary_done,
    capture_commentary_removed,
    capture_annotate_sticker,
    capture_sticker_added,
    capture_post
}
