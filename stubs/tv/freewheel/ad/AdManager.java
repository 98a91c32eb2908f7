// Stand-in for the FreeWheel ad SDK's AdManager (tv.freewheel.ad.AdManager), which is not served:
// holds the ad server, the network and the registered renderers, and makes ad contexts.
package tv.freewheel.ad;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.renderers.interfaces.IRenderer;

public class AdManager implements IAdManager {
    final Context context;
    int networkId;
    String serverUrl;
    final Map<String, Class<?>> renderers = new LinkedHashMap<>();

    AdManager(Context context) {
        this.context = context;
    }

    /** A new ad manager. */
    public static IAdManager a(Context context) {
        return new AdManager(context);
    }

    @Override public void a(int networkId) {
        this.networkId = networkId;
    }

    @Override public void a(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override public IAdContext a() {
        return new AdContext(this);
    }

    /** Registers a renderer class under a name. */
    public void a(String name, Class<?> rendererClass) {
        renderers.put(name, rendererClass);
    }

    /** A new video renderer: the one named "VideoRenderer", else the first registered. */
    IRenderer newRenderer() {
        Class<?> rendererClass = renderers.get("VideoRenderer");
        if (rendererClass == null && !renderers.isEmpty()) {
            rendererClass = renderers.values().iterator().next();
        }
        try {
            return rendererClass == null ? null : (IRenderer) rendererClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
