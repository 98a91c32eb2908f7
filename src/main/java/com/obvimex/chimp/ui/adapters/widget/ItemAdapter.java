/*
 * Backs a BindableAdapter with a list: setItems, called directly or through the itemsAction
 * callback, swaps the list and notifies observers, while getCount and getItem read the current
 * list and each row's id is simply its position.
 */
package com.obvimex.chimp.ui.adapters.widget;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * A {@link BindableAdapter} backed by a list of items.
 * 
 */
public abstract class ItemAdapter<T> extends BindableAdapter<T> {	
	
  protected List<T> items = Collections.emptyList();
	
	public ItemAdapter(Context context) {
		super(context);
		
	}

  public void setItems(List<T> items) {
    // A null list is stored as an empty one, so getCount returns 0 instead of throwing.
    if (items == null) {
      this.items = Collections.emptyList();
    } else {
      this.items = items;
    }
    notifyDataSetChanged();
  }
  
  public final Action1<List<T>> itemsAction = new Action1<List<T>>() {
    @Override
    public void call(List<T> turns) {
      setItems(turns);
    }    
  };
	
	@Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }  

}
