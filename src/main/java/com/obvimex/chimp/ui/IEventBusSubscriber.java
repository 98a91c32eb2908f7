package com.obvimex.chimp.ui;

/**
 * IEventBusSubscriber - marker for classes that subscribe to the event bus
 */
public interface IEventBusSubscriber {}
