// Stand-in for mediarouter-v7's MediaRouteChooserDialogFragment (android.support.v7.app), which is
// not served: a dialog fragment holding the chooser dialog.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class MediaRouteChooserDialogFragment extends DialogFragment {
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        return new MediaRouteChooserDialog(context, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateChooserDialog(getActivity(), savedInstanceState);
    }
}
