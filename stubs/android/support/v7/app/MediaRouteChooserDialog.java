// Stand-in for mediarouter-v7's MediaRouteChooserDialog (android.support.v7.app), which is not
// served: lists the media router's routes that match its selector and selects the one clicked.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MediaRouteChooserDialog extends Dialog {
    private MediaRouteSelector selector;

    public MediaRouteChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        this.selector = selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Cast to");
        final MediaRouter router = MediaRouter.a(getContext());
        final List<MediaRouter.RouteInfo> routes = new ArrayList<>();
        // The list is built once, when the dialog is created. The library's dialog listens to the
        // router, but here routes added later stay out of the list until the dialog is created
        // again.
        for (MediaRouter.RouteInfo route : router.a()) {
            if (selector != null && route.a(selector)) {
                routes.add(route);
            }
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, routes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                router.selectRoute(routes.get(position));
                dismiss();
            }
        });
        setContentView(list);
    }
}
