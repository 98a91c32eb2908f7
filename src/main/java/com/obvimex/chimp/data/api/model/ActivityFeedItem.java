/*
 * Carries one activity entry: actor, content, title, timestamp, seen and read flags, an Avatar,
 * and a link kept as a raw Gson JsonObject.
 */
package com.obvimex.chimp.data.api.model;

import com.google.gson.JsonObject;

import java.util.Date;

public class ActivityFeedItem {
    public String id;
    public String actor;
    public String content;
    public String title;
    public Date timestamp;
    public Boolean isSeen;
    public Boolean isRead;
    public Avatar avatar;
    public JsonObject link;
}
