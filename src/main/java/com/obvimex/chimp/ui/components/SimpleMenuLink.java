/*
 * Clickable menu row whose title follows its link prop and whose click posts the link's event to
 * the event store. onInit styles the row like SimpleMenuLabel, registers itself as the click
 * listener and prepares an accent paint. onBind maps link to the text, and drawIndicator, called
 * from SimpleMenuLinkView.onDraw, adds a vertical accent line on the left edge while the view is
 * activated.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.props.Prop;

import rx.functions.Func1;

public class SimpleMenuLink extends VesselText implements View.OnClickListener {

    /**
     * Set from code; SimpleMenuLinkView attaches and detaches it together with the text props.
     */
    public final Prop<Link> link = new Prop<Link>();
    private Paint strokePaint;

    @Override
    protected void onInit() {
        super.onInit();

        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        view.setClickable(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.menu_background);
        view.setMinHeight(getResources().getDimensionPixelSize(R.dimen.menu_link_height));
        view.setTextColor(getColor(R.color.menu_foreground));
        int padding = getResources().getDimensionPixelSize(R.dimen.menu_row_side_padding);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);

        strokePaint = new Paint();
        // The stroke is centred on the line drawn at x = 0, so only about 2.5dp of the 5dp width
        // falls inside the view.
        strokePaint.setStrokeWidth(dpToPixels(5));
        strokePaint.setColor(getColor(R.color.menu_accent));
    }

    //region Subscriptions

    @Override
    protected void onBind() {
        super.onBind();
        // A null link yields empty text instead of failing.
        bindProp("linkText", link.observable().map(new Func1<Link, CharSequence>() {
            public CharSequence call(Link link) {
                return link == null ? "" : link.getTitle();
            }
        }), textProp);
    }

    //endregion

    public void drawIndicator(Canvas canvas) {
        // The text is drawn first, so the indicator line lies on top of it.
        drawSuper(canvas);
        if (view.isActivated()) {
            canvas.drawLine(0, 0, 0, canvas.getHeight(), strokePaint);
        }
    }

    //region On Click

    @Override
    public void onClick(View view) {
        // Expects link to hold a value by the time the row is clicked.
        eventStore.post(link.getValue().getEvent());
    }

    //endregion
}
