package com.obvimex.chimp.ui.adapters.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter that delegates view creation and binding: Conceptually, view
 * creation and binding can be separated from the state of an adapter. This
 * allows for view creation, and binding to be reused across heterogeneous
 * listviews.
 * 
 */
public abstract class BindableAdapter<T> extends BaseAdapter {    

  private final Context context;
  private final LayoutInflater inflater;

  /**
   * The inflater is built once from the constructor's context and used for all rows and drop down
   * rows.
   */
  public BindableAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public Context getContext() {
    return context;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    // A null view means nothing is recycled, so a new one is created; a recycled view is bound as
    // is.
    if (view == null) {
      view = newView(inflater, position, parent);
      // Failing here gives a clear message instead of a null view reaching bindView or the list.
      if (view == null) {
        throw new IllegalStateException("newView result must not be null.");
      }
    }
    // Binding runs for new and recycled views alike, so bindView must overwrite all state left
    // from another item.
    bindView(getItem(position), position, view);
    return view;
  }

  @Override
  public final View getDropDownView(int position, View view, ViewGroup parent) {
    // Drop down views follow the same create-once, bind-always rule as getView, using the drop
    // down hooks.
    if (view == null) {
      view = newDropDownView(inflater, position, parent);
      if (view == null) {
        throw new IllegalStateException("newDropDownView result must not be null.");
      }
    }
    bindDropDownView(getItem(position), position, view);
    return view;
  }

  /**
   * Creates a drop down view from resource. This default implementation simply
   * calls {@link #newView(LayoutInflater, int, ViewGroup)}. The drop down
   * version of the view can be obtained either through a different
   * view resource, or through a different view hierarchy, or anything else
   * that is appropriate.
   * 
   * @param inflater
   *          LayoutInflater to use to inflate the new View.
   * @param position
   *          The position of the item within the adapter's data set of the item
   *          whose drop down view we want.
   * @param parent
   *          The parent that this view will eventually be attached to.
   * @return Newly created drop down view.
   * @see #newView(android.view.LayoutInflater, int, android.view.ViewGroup)
   */
  public View newDropDownView(LayoutInflater inflater, int position, ViewGroup parent) {
    // With this default, drop down rows look exactly like normal rows unless overridden.
    return newView(inflater, position, parent);
  }

  /**
   * Bind data item to drop down view. Uses
   * {@link #bindView(Object, int, android.view.View)} by default.
   * 
   * @param item
   *          The item object
   * @param position
   *          The position of the drop down view
   * @param view
   *          The drop down view to bind the data into
   */
  public void bindDropDownView(T item, int position, View view) {
    bindView(item, position, view);
  }

  /**
   * Create required view for a list item. This is a non-reused view that
   * will be inflated the first time a view of the ViewType is needed.
   * 
   * @param inflater
   *          LayoutInflater to use to inflate the new View.
   * @param position
   *          The position of the item within the adapter's data set of the
   *          item whose view we want.
   * @param parent
   *          The parent that this view will eventually be attached to.
   * @return Newly created view.
   */
  public abstract View newView(LayoutInflater inflater, int position, ViewGroup parent);

  /**
   * Bind data item to view.
   * 
   * @param item
   *          The item object.
   * @param position
   *          The position of the view to be bound.
   * @param view
   *          The view to bind the data into.
   */
  public abstract void bindView(T item, int position, View view);

  /**
   * Redeclared abstract so subclasses return the typed item T instead of Object.
   */
  @Override
  public abstract T getItem(int position);

}
