package com.obvimex.chimp.ui.components;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.obvimex.chimp.ui.props.Prop;

/**
 * Component shown as the content of its own dialog. show() wraps the component's view in a dialog
 * and keeps that dialog in the dialog prop, so the subclass can dismiss it.
 */
public abstract class DialogComponent<TView extends View> extends Component<TView> {

    /**
     * Stays null until the first show(), which then stores the dialog it creates.
     */
    public Prop<Dialog> dialog = new Prop<>(null);
    public Prop<DialogInterface.OnDismissListener> dismissListener = new Prop<>(null);

    /**
     * Shows the view in a dialog without a title. A second call shows the same dialog again.
     */
    public void show() {
        Dialog d = dialog.getValue();
        // The dialog is built only once, so the view becomes its content only once. Later calls
        // just show it again.
        if (d == null) {
            d = new Dialog(getActivity());
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The view gets the dialog's window as its parent, so it must not already sit inside
            // another parent.
            d.setContentView(view);
            // The same listener stays on the dialog for its whole life. Only the prop it reads
            // from changes.
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The listener is read when the dialog goes away, so one set after show()
                    // still runs.
                    DialogInterface.OnDismissListener listener = dismissListener.getValue();
                    if (listener != null) {
                        listener.onDismiss(dialogInterface);
                    }
                }
            });
            dialog.setValue(d);
        }
        d.show();
    }
}
