package com.obvimex.chimp.data.api.model;

import java.util.List;

/**
 * A bucket model
 */
public class Bucket {
    // Main model
    public Item model;
    // Child items
    public List<Item> items;
}
