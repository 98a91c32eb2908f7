// Stand-in for mediarouter-v7's MediaRouteButton (android.support.v7.app), which is not served: a
// button that opens the chooser dialog, or the controller dialog while a route is selected.
package android.support.v7.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    private MediaRouteDialogFactory dialogFactory = new MediaRouteDialogFactory();
    private MediaRouteSelector selector;

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This button draws no route icon, unlike mediarouter's MediaRouteButton, which paints its
     * remote indicator drawable.
     */
    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        dialogFactory = factory;
    }

    /**
     * A null selector is stored as given here, while mediarouter's setRouteSelector throws
     * IllegalArgumentException for null.
     */
    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return handled;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (MediaRouter.a(activity).c() == null) {
            MediaRouteChooserDialogFragment chooser = dialogFactory.onCreateChooserDialogFragment();
            chooser.setRouteSelector(selector);
            chooser.show(activity.getSupportFragmentManager(), "MediaRouteChooserDialogFragment");
        } else {
            dialogFactory.onCreateControllerDialogFragment().show(activity.getSupportFragmentManager(), "MediaRouteControllerDialogFragment");
        }
        return true;
    }
}
