package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.util.Templates;

/**
 * Base class for filters that can be applied to queries
 */
public abstract class FilterOption<T> implements Templates.Applyable<T> {}
