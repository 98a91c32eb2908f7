// Stand-in for the FreeWheel ad SDK's AdInstance (tv.freewheel.ad.AdInstance), which is not served:
// one ad of a slot. It is also the renderer context its renderer talks to, and it keeps the time
// the ad has played.
package tv.freewheel.ad;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ICreativeRendition;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.slot.Slot;
import tv.freewheel.renderers.interfaces.IRenderer;
import tv.freewheel.renderers.interfaces.IRendererContext;

public class AdInstance implements IAdInstance, IRendererContext {
    private final int adId;
    /** The creative. */
    public Creative b;
    /** The slot. */
    public Slot e;
    private final List<ICreativeRendition> renditions;
    private ICreativeRendition primaryRendition;
    public final Set<String> capabilities = new HashSet<>();
    public IRenderer renderer;
    public boolean started;
    private long playedMs;
    private long resumedAt = -1;

    public AdInstance(Slot slot, int adId, Creative creative, List<? extends ICreativeRendition> renditions) {
        this.e = slot;
        this.adId = adId;
        this.b = creative;
        this.renditions = new ArrayList<>(renditions);
    }

    @Override public int z() {
        return adId;
    }

    @Override public List<ICreativeRendition> n() {
        return new ArrayList<>(renditions);
    }

    @Override public List<ICreativeRendition> o() {
        List<ICreativeRendition> playable = new ArrayList<>();
        for (ICreativeRendition rendition : renditions) {
            if (rendition.f() != null && rendition.f().h() != null) {
                playable.add(rendition);
            }
        }
        return playable;
    }

    @Override public void a(ICreativeRendition rendition) {
        primaryRendition = rendition;
    }

    public ICreativeRendition primaryRendition() {
        return primaryRendition;
    }

    @Override public ISlot q() {
        return e;
    }

    /** The duration, in whole seconds. */
    public long x() {
        return Math.round(duration());
    }

    /** The duration, in seconds. */
    public double duration() {
        return b.duration > 0 || renderer == null ? b.duration : renderer.f();
    }

    /** The time played, in seconds. */
    public double y() {
        long ms = playedMs + (resumedAt >= 0 ? SystemClock.uptimeMillis() - resumedAt : 0);
        return ms / 1000.0;
    }

    /** Starts or stops the play clock. */
    public void setPlaying(boolean playing) {
        if (playing && resumedAt < 0) {
            resumedAt = SystemClock.uptimeMillis();
        } else if (!playing && resumedAt >= 0) {
            playedMs += SystemClock.uptimeMillis() - resumedAt;
            resumedAt = -1;
        }
    }

    @Override public IConstants t() {
        return e.context.a();
    }

    @Override public Context u() {
        return e.context.activity();
    }

    @Override public IAdInstance p() {
        return this;
    }

    @Override public void b(String capability, int status) {
        if (status == t().a()) {
            capabilities.add(capability);
        } else {
            capabilities.remove(capability);
        }
    }

    @Override public void d(String eventName) {
        e.context.onRendererEvent(this, eventName, null);
    }

    @Override public void a(String eventName, HashMap<String, Object> data) {
        e.context.onRendererEvent(this, eventName, data);
    }
}
