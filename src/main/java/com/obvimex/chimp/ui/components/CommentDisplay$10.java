/*
 * Turns a username into the displayed comment text: the username, a colon and a space, then the
 * trimmed content. The username part is styled in the CommentDisplay font, at the content text
 * size, in the vessel_white colour.
 */
package com.obvimex.chimp.ui.components;

import android.text.SpannableStringBuilder;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.ui.CustomTypefaceSpan;

import rx.functions.Func1;

class CommentDisplay$10 implements Func1 {
	CommentDisplay$10(CommentDisplay display, Comment comment) {
		this.display = display;
		this.comment = comment;
	}
	public CharSequence buildStyledText(String username) {
		// The styled span covers the username and the colon after it.
		int usernameSpanEnd = username.length() + 1;
		String text = username + ": " + comment.content.trim();
		float textSize = (float) display.getResources().getDimensionPixelSize(R.dimen.comment_content_text_size);
		CustomTypefaceSpan usernameSpan = new CustomTypefaceSpan(CommentDisplay.font.getTypeface(display.getContext()), textSize, display.getColor(R.color.vessel_white));
		SpannableStringBuilder commentText = new SpannableStringBuilder(text);
		commentText.setSpan(usernameSpan, 0, usernameSpanEnd, 33);
		return commentText;
	}
	@Override
	public Object call(Object value) {
		return buildStyledText((String)value);
	}
	final CommentDisplay display;
	final Comment comment;
}
