/*
 * Shows a dialog listing the installed apps that accept a plain-text send intent, so the current
 * shareable can go out through one of them. onInit caches the package manager in a static field,
 * stacks the view vertically and gives the RecyclerView an adapter whose group factory stores the
 * created group in group. onBind watches the shareable prop, and each value has createBinders
 * build one ShareMenuLink binder per app, sorted by ShareStore priority and then by label. An
 * invite row comes first when the shareable yields an invite intent. The binders are subscribed
 * into group, and inviteAction or resolveAction fills each row and sets its click handler.
 */
package com.obvimex.chimp.ui.components;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.ShareStore;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.model.links.IShareable;
import com.obvimex.chimp.ui.props.Prop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShareDialog extends DialogComponent<LinearLayout> {

  @Inject LinkStore linkStore;
  @Inject ShareStore shareStore;
  public Prop<IShareable> shareable = new Prop<>(null);

  VesselText title;
  RecyclerView list;

  /**
   * Static and set in onInit; the comparator and both row actions read it, so they rely on onInit
   * having run first.
   */
  static PackageManager packageManager;

  /**
   * Assigned by the adapter's group factory in onInit and used in onBind as the subscriber of the
   * binder list.
   */
  ObserverComponentGroup group;

  private Observable<List<ComponentBinder>> createBinders(IShareable shareable) {
    //get a list of apps able to action send intents
    return this.shareable.observe().map(shareableState -> {
      final Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");


      List<ResolveInfo> apps = getActivity().getPackageManager().queryIntentActivities(intent, 0);

      if (apps != null && !apps.isEmpty()) {
        // One slot beyond the app count leaves room for the invite row; with 4 apps the list
        // starts with capacity 5.
        int initialSize = apps.size() + 1;
        List<ComponentBinder> binders = new ArrayList<>(initialSize);

        Collections.sort(apps, new ShareLinkComparator());

        // The invite row comes first, ahead of the sorted apps, for shareables that make an invite
        // (videos; captures and other items give none, and their row would start a null intent).
        Intent invite = shareable.getAppInviteShareIntent(getContext());
        if (invite != null) {
          binders.add(ComponentBinder.of(ShareMenuLink.class, invite, this.inviteAction));
        }

        for (ResolveInfo info : apps) {
          binders.add(ComponentBinder.of(ShareMenuLink.class, info, this.resolveAction));
        }
        return binders;
      }
      // With no matching apps no invite row is built either, and the list is empty.
      return Collections.<ComponentBinder>emptyList();
    }).subscribeOn(Schedulers.computation());
  }


  /**
   * Orders apps by ShareStore priority rank, lowest first, and breaks ties by label, ignoring
   * case.
   */
  class ShareLinkComparator implements Comparator {

    public int compare(Object left, Object right){
      return compareResolveInfos(left, right);
    };

    public int compareResolveInfos(Object left, Object right) {
      ResolveInfo l = (ResolveInfo) left;
      ResolveInfo r = (ResolveInfo) right;

      ShareStore.Priority leftPriority = shareStore.getPriority(l, packageManager);
      ShareStore.Priority rightPriority = shareStore.getPriority(r, packageManager);

      if (leftPriority != rightPriority) {
        // The rank difference gives the order: ranks 1 and 3 return -2, so the rank-1 app sorts
        // first.
        return leftPriority.rank - rightPriority.rank;
      }
      // With the same priority, labels are compared ignoring case, so "bluetooth" sorts before
      // "Mail".
      return l.loadLabel(packageManager).toString().compareToIgnoreCase(r.loadLabel(packageManager).toString());
    }
  }

  /**
   * Fills the invite row with the share-with-friend string and this app's own icon, or with no
   * icon when the package lookup fails.
   */
  final Action2<ShareMenuLink, Intent> inviteAction = new Action2<ShareMenuLink, Intent>() {
    @Override
    public void call(ShareMenuLink view, Intent intent) {
      Drawable icon;
      try {
        icon = ShareDialog.packageManager.getApplicationIcon(getContext().getPackageName());
      } catch (PackageManager.NameNotFoundException e) {
        icon = null;
      }
      view.info.setValue(ShareDialogInfo.of(getResources().getString(R.string.share_with_friend_link), icon));

      view.getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The invite starts for a result under SHARE_REQUEST_CODE, and the share is recorded
          // only when a shareable is set.
          getActivity().startActivityForResult(intent, VesselActivity.SHARE_REQUEST_CODE);

          if (shareable.getValue() != null) {
            shareStore.recordShare(shareable.getValue());
          }
        }
      });
    }
  };


  /**
   * Builds the share intent for the current shareable and, only when one exists, labels the row
   * with the app's name and icon and gives it a click handler.
   */
  final Action2<ShareMenuLink, ResolveInfo> resolveAction = new Action2<ShareMenuLink, ResolveInfo>() {
    @Override
    public void call(ShareMenuLink view, ResolveInfo info) {
      final Intent intent = ShareStore.createShareIntent(shareable.getValue());

      if (intent != null) {
        ActivityInfo activity = info.activityInfo;
        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
        view.info.setValue(ShareDialogInfo.of(info.loadLabel(packageManager).toString(), info.loadIcon(packageManager)));

        view.getView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Setting the component sends the intent straight to the chosen activity instead of
            // letting the system pick one.
            intent.setComponent(name);
            v.getContext().startActivity(intent);
          }
        });
      }
    }
  };

  @Override
  protected void onInit() {
    super.onInit();

    view.setBackgroundColor(getColor(R.color.menu_background));
    packageManager = getActivity().getPackageManager();
    getView().setOrientation(LinearLayout.VERTICAL);

    //Bind the components
    ComponentRecyclerAdapter adapter = new ComponentRecyclerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
      @Override
      public ComponentGroup call(ComponentGroup.State state) {
        group = new ObserverComponentGroup(state);
        return group;
      }
    });

    list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    list.setAdapter(adapter);
  }

  @Override
  protected void onBind() {
    super.onBind();

    // Each new shareable value subscribes the binder list into group again under the "binders"
    // key.
    subscribeOnce("share", shareable.observe(), new Action1<IShareable>() {
      @Override
      public void call(IShareable shareable) {
        showBinders(shareable);
      }

      public void showBinders(IShareable shareable) {
        subscribe("binders", createBinders(shareable), group);
      }
    });
  }
}
