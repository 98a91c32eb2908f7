/*
 * Component backed by a FrameLayout that declares no props or behaviour of its own.
 */
package com.obvimex.chimp.ui.components;

import android.widget.FrameLayout;

public class NowPlaying extends Component<FrameLayout> {

}
