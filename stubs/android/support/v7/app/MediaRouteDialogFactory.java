// Stand-in for mediarouter-v7's MediaRouteDialogFactory (android.support.v7.app), which is not
// served: makes the media route button's dialog fragments.
package android.support.v7.app;

public class MediaRouteDialogFactory {
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new MediaRouteChooserDialogFragment();
    }

    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new MediaRouteControllerDialogFragment();
    }
}
