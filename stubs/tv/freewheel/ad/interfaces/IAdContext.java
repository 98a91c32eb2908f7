// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad.interfaces.IAdContext), which is not served.
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

public interface IAdContext {
    /** The constants. */
    IConstants a();

    /** Sets the profile and the default slot profiles. */
    void a(String profile, String defaultTemporalSlotProfile, String defaultVideoPlayerSlotProfile, String defaultSiteSectionSlotProfile);

    /** Sets the site section. */
    void a(String siteSectionId, int pageViewRandom, int networkId, int idType, int fallbackId);

    /** Sets the video asset. */
    void a(String videoAssetId, double duration, String location, int autoPlayType, int videoPlayRandom, int networkId, int idType, int fallbackId, int durationType);

    /** Adds a key-value sent with the request. */
    void a(String key, String value);

    /** Sets the activity. */
    void a(Activity activity);

    /** Sets the view group that video ads play in. */
    void a(ViewGroup videoDisplay);

    /** Adds a listener for an event type. */
    void a(String eventType, IEventListener listener);

    /** Submits the ad request, with a timeout in seconds. */
    void a(double timeoutSeconds);

    /** The slots of a time position class. */
    List<ISlot> a(int timePositionClass);

    /** The slot with a custom id, or null. */
    ISlot a(String customId);

    /** Sets the activity state. */
    void b(int activityState);

    /** Disposes of the context. */
    void k();
}
