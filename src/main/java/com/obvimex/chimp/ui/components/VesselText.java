/*
 * A text component whose view is an AppCompatTextView, adding nothing to TextCore.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.AppCompatTextView;

public class VesselText extends TextCore<AppCompatTextView>
{
    public VesselText()
    {
    }
}
