/*
 * Menu row that shows a link's title and either an image icon or a glyph icon, and posts the
 * link's event when tapped. The icon, title and glyph view fields are filled by the host view, and
 * onInit already uses icon. onBind maps the link prop to the title text and to an Either: item hub
 * links give an icon asset on the left, view links a glyph on the right, and anything else is
 * empty. draw adds a vertical accent line along the left edge while the row is activated.
 */
package com.obvimex.chimp.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.ui.BisonIcon;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.ViewLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.BisonTextView;
import com.obvimex.chimp.util.Either;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class IconMenuLink extends Component<LinearLayout> implements View.OnClickListener {
    public final Prop<Link> link = new Prop<>();
    /**
     * Set by the host view from its inflated children, not created here.
     */
    MediaElement icon;
    VesselText title;
    BisonTextView bisonIconView;
    private Paint strokePaint;

    @Override protected void onInit() {
        super.onInit();

        setBackgroundResource(R.drawable.menu_background);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setClickable(true);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setOnClickListener(this);

        // Fixes the icon to a square box.
        icon.aspectRatio.setValue(1f);
        icon.scaleToDisplay.setValue(true);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(dpToPixels(5));
        strokePaint.setColor(getColor(R.color.menu_accent));
    }

    @Override protected void onBind() {
        super.onBind();
        bindProp("titleText", link.observable().map(new Func1<Link, CharSequence>() {
            @Override public CharSequence call(Link link) {
                // A null link shows an empty title instead of failing.
                if (link == null) return "";
                return link.getTitle();
            }
        }), title.text);

        subscribeOnce("icon", icons(), new Action1<Either<Asset, BisonIcon>>() {
            @Override public void call(Either<Asset, BisonIcon> either) {
                // The left side shows the asset in the media element and hides the glyph view. The
                // right side sets the glyph text and hides the media element.
                if(either.hasLeft()) {
                    Asset iconAsset = either.getLeft();
                    icon.setVisibility(iconAsset == null? View.GONE : View.VISIBLE);
                    icon.asset.setValue(iconAsset);
                    icon.setVisibility(View.VISIBLE);
                    bisonIconView.setVisibility(View.GONE);
                }
                if(either.hasRight()) {
                    bisonIconView.setText(either.getRight());
                    icon.setVisibility(View.GONE);
                    bisonIconView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private Observable<Either<Asset, BisonIcon>> icons() {
        return link.observable().map(new Func1<Link, Either<Asset, BisonIcon>>() {
            @Override
            public Either<Asset, BisonIcon> call(Link link) {
                // ItemHubLink is tested first. A null link fails both instanceof tests and maps to
                // EMPTY.
                if(link instanceof ItemHubLink) {
                    return Either.ofLeft(((ItemHubLink)link).item.getIconAsset());
                }
                if(link instanceof ViewLink) {
                    return Either.ofRight(((ViewLink)link).getBisonIcon());
                }
                return Either.EMPTY;
            }
        });
    }

    @Override public void onClick(View v) {
        // Needs a non-null link at click time, since its event is read directly.
        eventStore.post(link.getValue().getEvent());
    }

    public void draw(Canvas canvas) {
        drawSuper(canvas);
        // The line runs from top to bottom at x = 0 with the 5 dp accent paint.
        if(view.isActivated()) {
            canvas.drawLine(0, 0, 0, canvas.getHeight(), strokePaint);
        }
    }
}
