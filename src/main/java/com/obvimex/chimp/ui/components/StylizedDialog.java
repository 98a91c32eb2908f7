/*
 * Shows a dialog with an optional title, a message and a row of buttons described by ButtonData.
 * The static factories create the component for a context, store a StylizedDialogData in dataProp,
 * and show the dialog if asked. onBind renders each dataProp value into the title, message and
 * button views that StylizedDialogView assigns. Each button runs its own listener and then
 * dismisses the dialog.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.lion.ButtonData;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.props.Prop;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class StylizedDialog extends DialogComponent<LinearLayout> {

    LinearLayout buttonContainer;
    TextView messageView, titleView;

    public static StylizedDialog create(Context context, String title, String message, List<ButtonData> buttons) {
        // createForContext may return null. In that case no data is set and null is returned, and
        // show passes that null on without showing anything.
        StylizedDialog component = createForContext(StylizedDialog.class, context);
        StylizedDialogData data = new StylizedDialogData(title, message, buttons);
        if (component != null) {
            component.dataProp.setValue(data);
        }
        return component;
    }

    public static StylizedDialog showWithButtons(Context context, String title, String message, ButtonData... buttons) {
        return show(context, title, message, Arrays.asList(buttons));
    }

    public static StylizedDialog show(Context context, String title, String message, List<ButtonData> buttons) {
        StylizedDialog component = create(context, title, message, buttons);
        if (component != null) {
            component.show();
        }
        return component;
    }

    public Prop<StylizedDialogData> dataProp = new Prop<>();

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("setMessage", dataProp.observe(), new Action1<StylizedDialogData>() {
            @Override
            public void call(StylizedDialogData data) {
                // A null or empty title hides the title view; a non-empty one only sets its text.
                if (data.title == null || data.title.isEmpty()) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(data.title);
                }
                messageView.setText(data.message);

                // Old buttons are cleared first, so a new dataProp value replaces the row instead
                // of adding to it.
                buttonContainer.removeAllViews();
                if (data.buttons != null && data.buttons.size() > 0) {
                    for (int i = 0; i < data.buttons.size(); i++) {
                        // Only index 0 is primary. With three buttons, the first uses the blue
                        // template and the other two use the gray one.
                        addButton(data.buttons.get(i), i == 0);
                    }
                }
            }
        });
    }

    private void addButton(final ButtonData data, boolean primary) {
        // Create the button
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own listener runs before the dismissal; a missing listener just
                // dismisses.
                if (data != null && data.onClickListener != null) {
                    data.onClickListener.onClick(v);
                }
                dialog.getValue().dismiss();
            }
        };

        View view = getActivity().getLayoutInflater().inflate(
                primary ? R.layout.button_template_blue : R.layout.button_template_gray, null);
        view.setOnClickListener(clickListener);

        VesselButton button = (VesselButton) VesselButton.fromView(view);
        button.fontProp.setValue(VesselFont.ms900);
        // Labels are uppercased in the default locale and shown at 16sp in the ms900 font.
        button.setText(data.text.toUpperCase());
        button.setTextSizeSp(16);

        // Add to the button container
        buttonContainer.addView(view);
    }
}
