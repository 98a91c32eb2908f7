// Stand-in for the FreeWheel ad SDK (tv.freewheel.renderers.interfaces.IRendererContext), which is not served: what a renderer
// gets from the ad manager and tells it.
package tv.freewheel.renderers.interfaces;

import android.content.Context;

import java.util.HashMap;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;

public interface IRendererContext {
    /** The constants. */
    IConstants t();

    /** The activity. */
    Context u();

    /** The ad instance to render. */
    IAdInstance p();

    /** Sets a capability. */
    void b(String capability, int status);

    /** Dispatches an event. */
    void d(String eventName);

    /** Dispatches an event with data. */
    void a(String eventName, HashMap<String, Object> data);
}
