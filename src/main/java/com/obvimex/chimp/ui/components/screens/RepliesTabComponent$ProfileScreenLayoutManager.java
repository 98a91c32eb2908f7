/*
 * A vertical, non-reversed linear layout manager for the replies list.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class RepliesTabComponent$ProfileScreenLayoutManager extends LinearLayoutManager {
	
	public RepliesTabComponent$ProfileScreenLayoutManager(Context context) {
		super(context, RecyclerView.VERTICAL, false);
	}
	
	/**
	 * A child added without its own params spans the full list width and wraps its content height.
	 */
	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
	} 
}
