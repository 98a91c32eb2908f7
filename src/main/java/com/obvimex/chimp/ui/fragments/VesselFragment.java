/*
 * Hosts one screen described by a ViewLink. setLink stores the link in the fragment arguments
 * through Parceler, onCreate injects dependencies and caches the unwrapped link, and onCreateView
 * asks the link to build the content view. The start, stop, pause and resume callbacks are
 * forwarded to a LifecycleHelper. That helper is also attached to the content view as a tag and
 * handed to a root Component, so view code can follow the fragment's lifecycle. isSameKind
 * compares fragments by link for this class and by runtime class for any other.
 */
package com.obvimex.chimp.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.ui.LifecycleHelper;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.links.ViewLink;

import org.parceler.Parcels;

public class VesselFragment extends Fragment {

    /**
     * Labelled with the runtime subclass's canonical name, not this class's, because getClass()
     * runs on the actual instance.
     */
    protected final LifecycleHelper lifecycleHelper = new LifecycleHelper(getClass().getCanonicalName());

    protected ViewLink link;

    /**
     * Replaces any earlier arguments with a fresh Bundle, and returns this so it can be chained
     * onto the constructor.
     */
    public VesselFragment setLink(ViewLink link) {
        Bundle args = new Bundle();
        args.putParcelable("link", Parcels.wrap(link));
        setArguments(args);
        return this;
    }

    public ViewLink getLink() {
        // Returns null when setLink was never called; getTitle and onCreateView would then throw.
        return getArguments() == null? null : ((ViewLink) Parcels.unwrap(getArguments().getParcelable("link")));
    }

    /**
     * Two VesselFragments match only when equalsNullSafe reports their links equal. A
     * VesselFragment never matches a fragment of another type. Two other fragments match when
     * their runtime classes are identical, which needs fragment to be non-null.
     */
    public static boolean isSameKind(Fragment fragment, Fragment other) {
        if (fragment instanceof VesselFragment || other instanceof VesselFragment) {
            if (fragment instanceof VesselFragment && other instanceof VesselFragment) {
                VesselFragment f1 = (VesselFragment) fragment;
                VesselFragment f2 = (VesselFragment) other;
                return ObjectUtil.equalsNullSafe(f1.getLink(), f2.getLink());
            } else {
                return false;
            }
        }
        return fragment.getClass().equals(other.getClass());
    }

    @Override public void onStart() {
        super.onStart();
        lifecycleHelper.start();
    }

    @Override public void onStop() {
        super.onStop();
        lifecycleHelper.stop();
    }

    @Override public void onPause() {
        super.onPause();
        lifecycleHelper.pause();
    }

    @Override public void onResume() {
        super.onResume();
        lifecycleHelper.resume();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        VesselApp.logMessage(getActivity(), this, "fragment");
    }

    @Override public void onCreate(Bundle bundleState) {
        super.onCreate(bundleState);
        VesselApp.injectInto(getActivity(), this);
        // Arguments are restored by Android when the fragment is recreated, so this cached link
        // comes back after a configuration change.
        link = getLink();
    }

    public String getTitle() {
        return getLink().getTitle();
    }

    /**
     * Names this fragment's back stack entry after its link's metrics path.
     */
    public String getBackStackName() {
        return getLink().getMetricsPath();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundleState) {
        View contentView = getLink().createView(getActivity());

        // Every VesselFragment gives its content view this same fixed id.
        contentView.setId(R.id.vessel_fragment_content_view);
        // Lets code that holds only the view reach the fragment's LifecycleHelper through the tag.
        contentView.setTag(R.id.lifecycle_helper, lifecycleHelper);

        Component ctr = Component.fromViewOfType(contentView, Component.class);
        // Views that are not backed by a Component are returned unchanged.
        if (ctr != null) ctr.setLifecycleHelper(lifecycleHelper);
        return contentView;
    }

}
