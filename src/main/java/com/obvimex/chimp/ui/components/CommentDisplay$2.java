/*
 * Receives each username from observeUsername and writes it into the avatar's name property.
 */
package com.obvimex.chimp.ui.components;

import rx.functions.Action1;

class CommentDisplay$2 implements Action1 {
	CommentDisplay$2(CommentDisplay display) {
		this.display = display;
	}
	public void setUsername(String username) {
		display.avatar.name.setValue(username);
	}
	final CommentDisplay display;
	@Override
	public void call(Object value) {
		setUsername((String)value);
	}
}
