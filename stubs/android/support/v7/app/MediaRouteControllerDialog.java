// Stand-in for mediarouter-v7's MediaRouteControllerDialog (android.support.v7.app), which is not
// served: shows the selected route and stops casting to it.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.media.MediaRouter;
import android.view.View;
import android.widget.Button;

public class MediaRouteControllerDialog extends Dialog {
    public MediaRouteControllerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MediaRouter router = MediaRouter.a(getContext());
        setTitle(String.valueOf(router.c()));
        Button stop = new Button(getContext());
        stop.setText("Stop casting");
        stop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This stub's router treats null as unselecting, but the library's
                // MediaRouter.selectRoute throws on a null route.
                router.selectRoute(null);
                dismiss();
            }
        });
        setContentView(stop);
    }
}
