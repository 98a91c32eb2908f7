/*
 * Draws one radio option as a horizontal row: a radio glyph and a text label. The selected prop
 * switches the glyph, and the value prop supplies the label text.
 */
package com.obvimex.chimp.ui.components;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.IHasTitle;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.BisonTextView;

import rx.functions.Action1;

public class RadioItemComponent<T> extends Component<LinearLayout> {

    BisonTextView radio;
    VesselText option;

    public final Prop<T> value = new Prop<>(null);
    public final Prop<Boolean> selected = new Prop<>(false);

    @Override
    protected void onInit() {
        // Padding is applied only above and below; the left and right padding stay at zero.
        int optionPadding = (int) getResources().getDimension(R.dimen.radio_group_option_padding);
        ((LinearLayout)view).setPadding(0, optionPadding, 0, optionPadding);
        ((LinearLayout)view).setOrientation(LinearLayout.HORIZONTAL);

        TypedValue outValue = new TypedValue();
        // Resolving the theme's selectableItemBackground with resolveRefs true yields a drawable
        // resource id, which gives the row its touch feedback.
        getActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackground(ContextCompat.getDrawable(getContext(), outValue.resourceId));
    }

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("selected", selected.observable(), new Action1<Boolean>() {
            @Override
            public void call(final Boolean o) {
                updateRadioIcon(o);
            }
            private void updateRadioIcon(Boolean selected) {
                // The glyph is chosen by swapping between the on and off icon tokens, which the
                // BisonTextView renders.
                radio.setText(selected ? "{bison_icon_radio_on_flat}" : "{bison_icon_radio_off_flat}");
            }
        });

        subscribeOnce("value", value.observable(), new Action1<T>() {
            @Override
            public void call(T o) {
                // Only values implementing IHasTitle get a label; a plain String value, for
                // example, shows empty text.
                if (o instanceof IHasTitle) {
                    option.textProp.setValue(((IHasTitle) o).getTitle());
                } else {
                    option.textProp.setValue("");
                }
            }
        });
    }
}
