/*
 * Applies each item the row observes to its children: the item's name becomes the title text, and
 * its id goes to the media element.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.AutocompleteItem;

import rx.functions.Action1;

class AutocompleteRow$3 implements Action1 {
    
	final AutocompleteRow row; 
	AutocompleteRow$3( AutocompleteRow row){
		this.row = row;
	}
	@Override
	public void call(Object obj){
		applyItem((AutocompleteItem)obj);
	}
	
	 public void applyItem(AutocompleteItem item) {
                row.title.textProp.setValue(item.name);
                row.mediaElement.itemId.setValue(item.id);
            }
}
