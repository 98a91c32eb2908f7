/*
 * Holds a username, channel id, creator flag and avatar image URL.
 */
package com.obvimex.chimp.data.api.model;

public class Avatar {
    public String username;
    public Long channelId;
    public Boolean isCreator;
    public String avatarUrl;
}
