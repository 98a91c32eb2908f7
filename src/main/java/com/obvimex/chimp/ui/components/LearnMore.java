/*
 * VesselText subtype that, once bound, forwards touches as a click to a target view held only
 * weakly.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import java.lang.ref.WeakReference;

public class LearnMore extends VesselText {
    WeakReference<View> target;

    @Override protected void onBind() {
        super.onBind();
        subscribeOnce("click", touches(), new LearnMore$2(this));
    }
}
