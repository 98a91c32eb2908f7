/*
 * Base for components that wrap a TextView and turn props into shown text. onBind listens to
 * fontProp: each font sets the typeface and then subscribes to combinedText, which merges
 * textProp, hintProp and lineSpacing. When textProp is null, hintProp is parsed as HTML. Its dp_N
 * and font_x tags become size and typeface spans, through marker spans set when a tag opens and
 * replaced when it closes. A positive lineSpacing then adds icon spans of that size. The other
 * methods are thin setters and readers over the view, plus an error popup with a styled message
 * and an icon.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.ui.BisonDrawable;
import com.obvimex.chimp.ui.BisonIcon;
import com.obvimex.chimp.ui.BisonUtil;
import com.obvimex.chimp.ui.CustomTypefaceSpan;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.props.CharSequenceProp;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.props.StringProp;
import com.obvimex.chimp.ui.props.VesselFontProp;

import org.xml.sax.XMLReader;

import rx.Observable;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

public abstract class TextCore<TView extends TextView> extends Component<TView> {

    /**
     * Starts at 0, which combinedText treats as no icon spans.
     */
    public PixelSizeProp lineSpacing = new PixelSizeProp(0);
    public final Prop<CharSequence> textProp = new CharSequenceProp(null);
    public final Prop<VesselFont> fontProp = new VesselFontProp(VesselFont.ms500);
    /**
     * Null by default; read only while textProp is null.
     */
    public final Prop<String> hintProp = new StringProp(null);

    // The same props under the names that the subclasses' views bind: bisonSize is the icon size
    // kept in lineSpacing, html is the fallback html kept in hintProp.
    public final PixelSizeProp bisonSize = lineSpacing, bisonSizeProp = lineSpacing, sizeProp = lineSpacing,
            size = lineSpacing, sizeFactor = lineSpacing;
    public final Prop<CharSequence> text = textProp;
    public final Prop<VesselFont> font = fontProp;
    public final Prop<String> html = hintProp, htmlProp = hintProp;

    public Observable<OnTextChangeEvent> textChangeEvents() {
        // Emits an event for the current text first and then each later change, so subscribers get
        // the present value at once.
        return Observable.just(OnTextChangeEvent.create(view)).concatWith(WidgetObservable.text(view));
    }

    public Observable<String> observeText() {
        return textChangeEvents().map(new Func1<OnTextChangeEvent, String>() {
            @Override
            public String call(OnTextChangeEvent onTextChangeEvent) {
                CharSequence sequence = onTextChangeEvent.text();
                // A null text stays null rather than becoming a string.
                return sequence == null ? null : sequence.toString();
            }
        });
    }

    public CharSequence getText() {
        return view.getText();
    }

    public void setLineSpacingMultiplier(float value) {
        // No extra spacing is added; line height is the natural height times value.
        view.setLineSpacing(0, value);
    }

    public void setTextSizeSp(int value) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    public void setTextSizePx(int value) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
    }

    public int getTextSizeSp() {
        // The pixel size is truncated to an int and passed through pixelsToDp.
        return pixelsToDp((int) view.getTextSize());
    }

    public void setTextColorRes(int resId) {
        view.setTextColor(getColor(resId));
    }

    public void setHintColorRes(int resId) {
        view.setHintTextColor(getColor(resId));
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setMaxLines(int maxLines) {
        view.setMaxLines(maxLines);
    }

    public void setHintRes(int resId) {
        view.setHint(resId);
    }

    public void showError(String error) {
        if (error == null) {
            view.setError(null);
        } else {
            int textSize = getResources().getDimensionPixelSize(R.dimen.error_popup_text_size);
            BisonDrawable errorIcon = new BisonDrawable(getContext(), BisonIcon.bison_icon_error);
            errorIcon.setColorResource(R.color.vessel_error);
            // The icon follows the view's current text size, while the message uses the popup's
            // dimension.
            errorIcon.setSize((int) view.getTextSize());
            SpannableStringBuilder sb = new SpannableStringBuilder(error);
            sb.setSpan(new CustomTypefaceSpan(VesselFont.ms300.getTypeface(getContext()), textSize),
                    0, error.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setError(sb, errorIcon);
        }
    }

    // Marker span for an open tag; creates the final span once the tag closes
    private interface SpannableTag {
        Object createSpan();
    }

    // Font of a tag -- implemented as a span in order to track position
    private static class TagFont implements SpannableTag {
        public final Typeface typeface;

        public TagFont(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public Object createSpan() {
            return new CustomTypefaceSpan(typeface);
        }
    }

    // Size of a tag -- implemented as a span in order to track position
    private static class TagDp implements SpannableTag {
        public final int value;

        public TagDp(int value) {
            this.value = value;
        }

        @Override
        public Object createSpan() {
            return new AbsoluteSizeSpan(value, true);
        }
    }

    /**
     * Puts a zero-length SPAN_MARK_MARK marker at the current end of the output. This records
     * where an opened tag's content starts, and the marker stays there as later text is appended
     * after it.
     */
    private static void applySpan(Editable output, Object span) {
        int len = output.length();
        output.setSpan(span, len, len, Spannable.SPAN_MARK_MARK);
    }

    /**
     * On a closing tag, swaps the open marker of clazz for its real span, running from the marker
     * to the current end. Example: a marker placed when the output had 1 char becomes a span over
     * 1..3 once "ab" has been appended.
     */
    private static void replaceSpanOfType(Editable output, Class<? extends SpannableTag> clazz) {
        int len = output.length();
        SpannableTag tagDp = findSpan(output, clazz);
        int where = output.getSpanStart(tagDp);
        output.removeSpan(tagDp);
        // An empty element leaves where equal to len, so the marker is removed and no span is set.
        if (where != len) {
            output.setSpan(tagDp.createSpan(), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static <T> T findSpan(Spanned text, Class<T> kind) {
        T[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            // Walks the array from its end and returns the first span still flagged
            // SPAN_MARK_MARK, which is a marker whose tag has not closed. Closed markers were
            // removed and replaced by other span classes. Returns null if no span matches.
            for (int i = objs.length; i > 0; i--) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1];
                }
            }
            return null;
        }
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("font", fontProp.observable(), new Action1<VesselFont>() {
            @Override
            public void call(VesselFont font) {
                view.setTypeface(font.getTypeface(getContext()));
                // The text subscription is made inside the font callback, so text is applied only
                // after a typeface is set. It is subscribed again under the "text" key on each
                // font change.
                subscribeOnce("text", combinedText(), new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence value) {
                        if (value instanceof Spanned) {
                            // Styled text turns all-caps off; plain text leaves the flag
                            // unchanged.
                            view.setAllCaps(false);
                        }
                        TextCore.this.setText(value);
                    }
                });
            }
        });
    }

    protected Observable<CharSequence> combinedText() {
        // combineLatest emits once all three props have emitted, then again whenever any of them
        // changes, using the latest three values.
        return Observable.combineLatest(textProp.observable(), hintProp.observable(), lineSpacing.observable(),
            new Func3<CharSequence, String, Integer, CharSequence>() {
                @Override
                public CharSequence call(CharSequence text, String hint, Integer lineSpacing) {
                    // use the hint prop as fallback html
                    if (text == null && hint != null) {
                        // Lets links in the parsed HTML respond to taps.
                        view.setMovementMethod(LinkMovementMethod.getInstance());
                        // the html is parsed with a leading zero-width joiner
                        hint = "&zwj;" + hint;
                        text = Html.fromHtml(hint, null, new Html.TagHandler() {
                            @Override
                            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                                if (tag == null) {
                                    return;
                                }
                                // Tag names are matched in lowercase, and each check below is a
                                // prefix test.
                                tag = tag.toLowerCase();
                                if (tag.indexOf("dp_") == 0) {
                                    if (opening) {
                                        // The rest of the name is the size in dp, so dp_20 gives
                                        // 20. A non-numeric rest makes parseInt throw
                                        // NumberFormatException.
                                        int value = Integer.parseInt(tag.substring("dp_".length()));
                                        applySpan(output, new TagDp(value));
                                    } else {
                                        replaceSpanOfType(output, TagDp.class);
                                    }
                                }
                                // A tag such as font_x selects the font named x through
                                // VesselFont.fromString.
                                if (tag.indexOf("font_") == 0) {
                                    if (opening) {
                                        VesselFont vesselFont = VesselFont.fromString(tag.substring("font_".length()));
                                        applySpan(output, new TagFont(vesselFont.getTypeface(getContext())));
                                    } else {
                                        replaceSpanOfType(output, TagFont.class);
                                    }
                                }
                            }
                        });
                    }
                    // Icon spans apply to a plain textProp value as well as to parsed HTML.
                    if (lineSpacing > 0 && text != null) {
                        text = BisonUtil.applyIconSpans(getContext(), text, lineSpacing);
                    }
                    return text;
                }
            }).filter(RxUtil.notNullFilter);
    }
}
