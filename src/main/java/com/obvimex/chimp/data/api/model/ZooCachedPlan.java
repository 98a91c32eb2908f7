/*
 * Cached plan snapshot that holds only the plan id.
 */
package com.obvimex.chimp.data.api.model;

public class ZooCachedPlan {
    public long id;
}
