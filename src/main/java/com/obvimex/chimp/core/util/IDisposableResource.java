package com.obvimex.chimp.core.util;

/**
 * A resource that frees what it holds when disposed.
 */
public interface IDisposableResource {
    /**
     * Frees the resources this object holds.
     */
    void dispose();
}
