/*
 * Receives the full item fetched after a row click and asks the row's LinkStore to open it.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Item;

import rx.functions.Action1;

class AutocompleteRow$4 implements Action1
{
    
	final AutocompleteRow row;
	AutocompleteRow$4(AutocompleteRow row){
		this.row = row;
	}
	
	@Override
	public void call(Object item){
		onItemOpened((Item)item);
	}
	
	public void onItemOpened(Item $) 
	{
    	row.linkStore.openItem($);
    }
    
}
