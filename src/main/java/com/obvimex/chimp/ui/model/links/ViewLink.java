/*
 * Base for links whose destination is a single View. Subclasses build the View in createView, and
 * createFragment wraps this link in a VesselFragment opened from DrawerActivity unless a subclass
 * overrides that.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obvimex.chimp.ui.BisonIcon;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.fragments.VesselFragment;

import java.util.List;

public abstract class ViewLink extends NavigationLink implements IHasChildLinks {
  public Uri nextLink;

  public abstract View createView(Context context);

  /**
   * Returns null rather than an empty list to mean no children, so callers must check for it.
   */
  @Override public List<Link> getChildLinks() {
    return null;
  }

  public BisonIcon getBisonIcon() {
    return null;
  }

  @Override public Class getActivityClass() {
    return DrawerActivity.class;
  }

  @Override public Fragment createFragment() {
    return new VesselFragment().setLink(this);
  }

  public void setLink(Uri nextLink) {
    this.nextLink = nextLink;
  }
}
