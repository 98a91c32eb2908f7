/*
 * setLoading walks a view tree depth first. A view with a MediaElement gets its autoplay set to
 * the flag; failing that, a view with an AssetImage gets its enabled set; failing that, a
 * ViewGroup passes the call to each child. Descent stops at the first view that yields either
 * component.
 */
package com.obvimex.chimp.util;

import android.view.View;
import android.view.ViewGroup;

import com.obvimex.chimp.ui.components.AssetImage;
import com.obvimex.chimp.ui.components.MediaElement;

public class ImageUtil {

    public static void setLoading( View view, boolean loading ){
        MediaElement mediaComp = MediaElement.fromViewOfType(view, MediaElement.class);
        if( mediaComp != null ){
            mediaComp.autoplay.set(Boolean.valueOf(loading));
        } else {
            AssetImage imageComp = AssetImage.fromViewOfType(view, AssetImage.class);
            if( imageComp != null ){
                imageComp.enabled.set(Boolean.valueOf(loading));
            } else if( view instanceof ViewGroup ) {
                ViewGroup group = (ViewGroup)view;
                // Plain views that are neither components nor groups are left unchanged.
                for( int i = 0; i<group.getChildCount(); i++ ){
                    setLoading(group.getChildAt(i), loading);
                }
            }
        }
    }

}
