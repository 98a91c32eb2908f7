package com.obvimex.chimp.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import timber.log.Timber;

public class BisonUtil {

	public static void applyBisonFont(TextView... views) {
		for (TextView view : views) {
			// The typeface applies to the whole view, so ordinary text in it also renders in the
			// icon font.
			view.setTypeface(VesselFont.bison.getTypeface(view.getContext()));
			view.setText(toIconText(view.getText()));
		}
	}

	/**
	 * Will take an input string and replace every placeholder
	 * {bison-*} where "bison-*", with any '-' characters converted to '_', is the name
	 * of an icon from the BisonIcon enum, with the associated character
	 * from the bison font specified by the BisonIcon enum.
	 */
	public static CharSequence toIconText(CharSequence text) {
		CharSequence ret;
		// Spanned input goes through HTML so that its existing format spans are kept
		if (text instanceof Spanned) {
			// Convert to html
			String html = Html.toHtml((Spanned) text);
			// Replace placeholders with characters
			StringBuilder processed = replaceIconPlaceholders(new StringBuilder(html));
			// Process back into a spanned text with the html formatting applied
			ret = Html.fromHtml(processed.toString());

		} else {
			// If it's not spanned, we don't need to be so careful
			String str = text.toString();
			ret = replaceIconPlaceholders(new StringBuilder(str));
		}
		return ret;
	}

	/**
	 * Utility method for performing the icon character replacement
	 */
	public static StringBuilder replaceIconPlaceholders(StringBuilder iconText) {
		// Replaces only the first placeholder per call, then recurses on the result. Recursion
		// goes one level deeper for each placeholder.
		int bison = iconText.indexOf("{bison");
		if (bison != -1) {
			// end is exclusive and points past '}'. For "a{bison-save}b": bison=1, end=13, and
			// iconStr is "bison-save" turned into "bison_save".
			int end = 1 + bison + iconText.substring(bison).indexOf("}");
			String iconStr = iconText.substring(bison + 1, end - 1).replaceAll("-", "_");
			try {
				BisonIcon e = BisonIcon.valueOf(iconStr);
				iconText = iconText.replace(bison, end, String.valueOf(e.glyph));
				iconText = replaceIconPlaceholders(iconText);
			} catch (IllegalArgumentException e) {
				// LOG A BAD TAG ENTRY
				Timber.e(e, "Wrong icon name: " + iconStr);
				// An unknown name stops processing, so that placeholder and every later one stay
				// as text.
				return iconText;
			}
		}
		return iconText;
	}

	/**
	 * Keeps the surrounding text's font and spans only each replaced glyph with the bison typeface
	 * at textSize.
	 */
	public static CharSequence applyIconSpans(Context context, CharSequence text, int textSize) {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
		String myString = stringBuilder.toString();
		int bison = myString.indexOf("{bison");
		while(bison != -1){
			int end = 1 + bison + myString.substring(bison).indexOf("}");
			String iconStr = myString.substring(bison + 1, end - 1).replaceAll("-", "_");
			try {
				Typeface bisonTypeface = VesselFont.bison.getTypeface(context);

				BisonIcon e = BisonIcon.valueOf(iconStr);
				String replacement = String.valueOf(e.glyph);
				stringBuilder.replace(bison, end, replacement);

				stringBuilder.setSpan(new CustomTypefaceSpan(bisonTypeface, (float) textSize), bison, replacement.length() + bison, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (IllegalArgumentException e) {
				// LOG A BAD TAG ENTRY
				Timber.e(e, "Wrong icon name: " + iconStr);
				break;
			}
			myString = stringBuilder.toString();
			// Rescans from the start after each replacement, since replacing changes the indices.
			// The loop ends on the first unknown name.
			bison = myString.indexOf("{bison");
		}
		return stringBuilder;
	}
}
