/*
 * Click handler for the report option; it shows the report-confirmation text and passes
 * ThreadSeedTile$5$2$1 as the action to run on confirmation.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View;

import com.obvimex.android.R;

class ThreadSeedTile$5$2 implements View.OnClickListener {
    final ThreadSeedTile$5 outer;
    ThreadSeedTile$5$2(ThreadSeedTile$5 outer) {
        this.outer = outer;
    }
    @Override public void onClick(View v) {
        outer.tile.showConfirmDialog(outer.tile.getString(R.string.report_confirmation), new ThreadSeedTile$5$2$1(this));
    }
}
