/*
 * Callback for objects that receive a BackButtonEvent through onBackButton.
 */
package com.obvimex.chimp.ui;

import com.obvimex.chimp.ui.model.BackButtonEvent;

public interface IInterceptBackButton {

	void onBackButton(BackButtonEvent event);

}
