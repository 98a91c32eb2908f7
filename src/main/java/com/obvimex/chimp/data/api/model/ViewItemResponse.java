/*
 * Response wrapper that carries a single Item in its model field.
 */
package com.obvimex.chimp.data.api.model;

public class ViewItemResponse {
    public Item model;
}
