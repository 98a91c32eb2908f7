/*
 * Component with no behaviour of its own, wrapping a plain View.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

public class JustView extends Component<View> {}
