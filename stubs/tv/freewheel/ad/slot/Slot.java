// Stand-in for the FreeWheel ad SDK's Slot (tv.freewheel.ad.slot.Slot), which is not served: a
// temporal slot that plays its ads one after another through the registered renderer (load, then
// start once the renderer reports the ad loaded, then the next ad once it reports it stopped), and
// reports the slot started and ended.
package tv.freewheel.ad.slot;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.renderers.interfaces.IRenderer;

public class Slot implements ISlot {
    private static final String[] TIME_POSITION_CLASSES = {"", "PREROLL", "MIDROLL", "POSTROLL"};

    public final AdContext context;
    public final String customId;
    private final int timePositionClass;
    private final List<AdInstance> ads = new ArrayList<>();
    /** The slot's parameters. */
    public Map<String, Object> q = new HashMap<>();
    /** The ad playing now, or null. */
    public AdInstance r;
    /** The ad that started last, or null. */
    public AdInstance s;
    private int index = -1;
    private boolean playing;

    public Slot(AdContext context, String customId, int timePositionClass) {
        this.context = context;
        this.customId = customId;
        this.timePositionClass = timePositionClass;
    }

    /** The name of a time position class. */
    public static String a(int timePositionClass) {
        return timePositionClass > 0 && timePositionClass < TIME_POSITION_CLASSES.length
                ? TIME_POSITION_CLASSES[timePositionClass] : null;
    }

    /** The time position class of a name (0 for none). */
    public static int timePositionClass(String name) {
        for (int i = 1; i < TIME_POSITION_CLASSES.length; i++) {
            if (TIME_POSITION_CLASSES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return 0;
    }

    public void addAd(AdInstance ad) {
        ads.add(ad);
    }

    /** Sets a parameter. */
    public void a(String name, Object value) {
        q.put(name, value);
    }

    @Override public void h() {
        if (playing) {
            return;
        }
        playing = true;
        if (r != null && r.renderer != null) {
            r.setPlaying(true);
            r.renderer.c();
        } else if (index < 0) {
            context.onSlotPlaying(this, true);
            playAd(0);
        }
    }

    /** Pauses. */
    @Override public void v() {
        if (!playing) {
            return;
        }
        playing = false;
        if (r != null && r.renderer != null) {
            r.setPlaying(false);
            r.renderer.b();
        }
    }

    /** Whether it is playing. */
    public boolean w() {
        return playing;
    }

    /** Stops, disposing of the renderer. */
    public void stop() {
        playing = false;
        if (r != null && r.renderer != null) {
            r.setPlaying(false);
            r.renderer.d();
            r.renderer.e();
        }
        r = null;
    }

    private void playAd(int i) {
        index = i;
        if (i >= ads.size()) {
            r = null;
            playing = false;
            context.onSlotPlaying(this, false);
            return;
        }
        AdInstance ad = ads.get(i);
        r = ad;
        s = ad;
        ad.renderer = context.newRenderer();
        if (ad.renderer == null) {
            playAd(i + 1);
            return;
        }
        ad.renderer.a(ad);
    }

    /** A renderer reported its ad loaded: starts it. */
    public void onAdLoaded(AdInstance ad) {
        if (ad == r && !ad.started) {
            ad.started = true;
            ad.setPlaying(playing);
            ad.renderer.a();
        }
    }

    /** A renderer reported its ad stopped (or failed): disposes of it and plays the next ad. */
    public void onAdStopped(AdInstance ad) {
        if (ad != r) {
            return;
        }
        ad.setPlaying(false);
        IRenderer renderer = ad.renderer;
        ad.renderer = null;
        renderer.e();
        playAd(index + 1);
    }

    @Override public List<IAdInstance> j() {
        return new ArrayList<IAdInstance>(ads);
    }

    @Override public double k() {
        double total = 0;
        for (AdInstance ad : ads) {
            total += ad.duration();
        }
        return total;
    }

    @Override public double l() {
        double played = 0;
        for (int i = 0; i < ads.size() && i <= index; i++) {
            played += i < index ? ads.get(i).duration() : ads.get(i).y();
        }
        return played;
    }

    /** The total duration, in whole seconds. */
    public int o() {
        return (int) k();
    }

    /** The playhead, in whole seconds. */
    public int p() {
        return (int) l();
    }

    @Override public ViewGroup g() {
        return context.videoDisplay();
    }

    @Override public int m_() {
        return timePositionClass;
    }

    /** The time position class. */
    public int k_() {
        return timePositionClass;
    }
}
