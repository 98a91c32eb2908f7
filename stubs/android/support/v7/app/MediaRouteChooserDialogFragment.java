// Stand-in for mediarouter-v7's MediaRouteChooserDialogFragment (android.support.v7.app), which is
// not served: a dialog fragment holding the chooser dialog for the button's route selector.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.media.MediaRouteSelector;

public class MediaRouteChooserDialogFragment extends DialogFragment {
    private MediaRouteSelector selector;

    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector;
    }

    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        return new MediaRouteChooserDialog(context, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MediaRouteChooserDialog dialog = onCreateChooserDialog(getActivity(), savedInstanceState);
        dialog.setRouteSelector(selector);
        return dialog;
    }
}
