// Stand-in for the FreeWheel ad SDK's AdContext (tv.freewheel.ad.AdContext), which is not served.
// submitRequest GETs the ad request from the ad server over HTTP (FreeWheel's JSON response,
// resp=json), builds the temporal slots it names and reports the request to the listeners; a slot
// then plays its ads one by one through the registered renderer, and each renderer event reaches
// the listeners with the ad's "adId", "creativeId" and the slot's "customId".
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.slot.Slot;
import tv.freewheel.renderers.interfaces.IRenderer;

public class AdContext implements IAdContext {
    final AdManager manager;
    final IConstants constants = new Constants();
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final Map<String, String> keyValues = new LinkedHashMap<>();
    private final List<Slot> slots = new ArrayList<>();
    private String profile;
    private String siteSectionId;
    private String videoAssetId;
    private double videoDuration;
    private Activity activity;
    private ViewGroup videoDisplay;
    private Slot playingSlot;
    private boolean disposed;

    AdContext(AdManager manager) {
        this.manager = manager;
    }

    @Override public IConstants a() {
        return constants;
    }

    @Override public void a(String profile, String defaultTemporalSlotProfile, String defaultVideoPlayerSlotProfile, String defaultSiteSectionSlotProfile) {
        this.profile = profile;
    }

    /**
     * Only the site section id is kept here. pageViewRandom, networkId, idType and fallbackId are
     * dropped, whereas FreeWheel's AdContext sends the page view random number as pvrn in its ad
     * request.
     */
    @Override public void a(String siteSectionId, int pageViewRandom, int networkId, int idType, int fallbackId) {
        this.siteSectionId = siteSectionId;
    }

    /**
     * Only the asset id and duration are kept. The other arguments are ignored, including
     * videoPlayRandom, which FreeWheel sends as vprn.
     */
    @Override public void a(String videoAssetId, double duration, String location, int autoPlayType, int videoPlayRandom, int networkId, int idType, int fallbackId, int durationType) {
        this.videoAssetId = videoAssetId;
        this.videoDuration = duration;
    }

    @Override public void a(String key, String value) {
        keyValues.put(key, value);
    }

    @Override public void a(Activity activity) {
        this.activity = activity;
    }

    @Override public void a(ViewGroup videoDisplay) {
        this.videoDisplay = videoDisplay;
    }

    @Override public void a(String eventType, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventType);
        if (list == null) {
            listeners.put(eventType, list = new ArrayList<>());
        }
        list.add(listener);
    }

    /** The URL of the ad request. */
    public String requestUrl() {
        String server = manager.serverUrl.endsWith("/") ? manager.serverUrl : manager.serverUrl + "/";
        int random = new Random().nextInt(Integer.MAX_VALUE);
        StringBuilder url = new StringBuilder(server).append("ad/g/1?resp=json");
        param(url, "nw", Integer.toString(manager.networkId));
        param(url, "prof", profile);
        param(url, "csid", siteSectionId);
        param(url, "caid", videoAssetId);
        param(url, "vdur", Double.toString(videoDuration));
        // In this stub, pvrn and vprn share one random number that requestUrl draws anew for each
        // request. FreeWheel instead uses the values given to the site section and video asset
        // calls.
        param(url, "pvrn", Integer.toString(random));
        param(url, "vprn", Integer.toString(random));
        url.append(';');
        boolean first = true;
        for (Map.Entry<String, String> keyValue : keyValues.entrySet()) {
            if (!first) {
                url.append('&');
            }
            url.append(encode(keyValue.getKey())).append('=').append(encode(keyValue.getValue()));
            first = false;
        }
        return url.append(';').toString();
    }

    private static void param(StringBuilder url, String key, String value) {
        if (value != null) {
            url.append('&').append(key).append('=').append(encode(value));
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override public void a(final double timeoutSeconds) {
        final String url = requestUrl();
        new Thread(new Runnable() {
            @Override public void run() {
                String body = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout((int) (timeoutSeconds * 1000));
                    connection.setReadTimeout((int) (timeoutSeconds * 1000));
                    if (connection.getResponseCode() == 200) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        in.close();
                        body = out.toString("UTF-8");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    Log.w("AdContext", "Ad request failed: " + url, e);
                }
                final String response = body;
                handler.post(new Runnable() {
                    @Override public void run() {
                        onResponse(response);
                    }
                });
            }
        }, "AdRequest").start();
    }

    void onResponse(String response) {
        if (disposed) {
            return;
        }
        boolean success = false;
        if (response != null) {
            try {
                parse(new JSONObject(response));
                success = true;
            } catch (Exception e) {
                Log.w("AdContext", "Ad response unreadable", e);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put(constants.as(), Boolean.toString(success));
        dispatch(constants.n(), data);
    }

    private void parse(JSONObject response) throws Exception {
        Map<String, JSONObject> ads = new HashMap<>();
        JSONObject adsObject = response.optJSONObject("ads");
        JSONArray adList = adsObject == null ? null : adsObject.optJSONArray("ads");
        for (int i = 0; adList != null && i < adList.length(); i++) {
            ads.put(adList.getJSONObject(i).getString("adId"), adList.getJSONObject(i));
        }
        JSONObject siteSection = response.optJSONObject("siteSection");
        JSONObject videoPlayer = siteSection == null ? null : siteSection.optJSONObject("videoPlayer");
        JSONObject videoAsset = videoPlayer == null ? null : videoPlayer.optJSONObject("videoAsset");
        JSONArray adSlots = videoAsset == null ? null : videoAsset.optJSONArray("adSlots");
        slots.clear();
        for (int i = 0; adSlots != null && i < adSlots.length(); i++) {
            JSONObject adSlot = adSlots.getJSONObject(i);
            Slot slot = new Slot(this, adSlot.getString("customId"), Slot.timePositionClass(adSlot.optString("timePositionClass")));
            JSONArray selectedAds = adSlot.optJSONArray("selectedAds");
            for (int j = 0; selectedAds != null && j < selectedAds.length(); j++) {
                JSONObject selected = selectedAds.getJSONObject(j);
                JSONObject ad = ads.get(selected.getString("adId"));
                JSONArray creatives = ad == null ? null : ad.optJSONArray("creatives");
                for (int k = 0; creatives != null && k < creatives.length(); k++) {
                    JSONObject creative = creatives.getJSONObject(k);
                    if (creative.getString("creativeId").equals(selected.optString("creativeId"))) {
                        slot.addAd(newAdInstance(slot, selected, creative));
                    }
                }
            }
            slots.add(slot);
        }
    }

    private AdInstance newAdInstance(Slot slot, JSONObject selected, JSONObject creative) throws Exception {
        List<CreativeRendition> renditions = new ArrayList<>();
        JSONArray list = creative.optJSONArray("creativeRenditions");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject rendition = list.getJSONObject(i);
            JSONObject asset = rendition.optJSONObject("asset");
            String contentType = rendition.optString("contentType", null);
            renditions.add(new CreativeRendition(contentType, asset == null ? null
                    : new CreativeRenditionAsset(asset.optString("url", null), asset.optString("mimeType", contentType))));
        }
        Creative c = new Creative(Integer.parseInt(creative.getString("creativeId")), creative.optDouble("duration", 0));
        return new AdInstance(slot, Integer.parseInt(selected.getString("adId")), c, renditions);
    }

    @Override public List<ISlot> a(int timePositionClass) {
        List<ISlot> result = new ArrayList<>();
        for (Slot slot : slots) {
            if (slot.m_() == timePositionClass) {
                result.add(slot);
            }
        }
        return result;
    }

    @Override public ISlot a(String customId) {
        for (Slot slot : slots) {
            if (slot.customId.equals(customId)) {
                return slot;
            }
        }
        return null;
    }

    @Override public void b(int activityState) {
        if (playingSlot == null) {
            return;
        }
        if (activityState == constants.i()) {
            playingSlot.v();
        } else if (activityState == constants.j()) {
            playingSlot.h();
        }
    }

    @Override public void k() {
        if (playingSlot != null) {
            playingSlot.stop();
        }
        disposed = true;
        listeners.clear();
    }

    /** The view group that video ads play in. */
    public ViewGroup videoDisplay() {
        return videoDisplay;
    }

    /** The activity. */
    public Activity activity() {
        return activity;
    }

    public IRenderer newRenderer() {
        return manager.newRenderer();
    }

    /** Tells that a slot started (or ended, with null). */
    public void onSlotPlaying(Slot slot, boolean started) {
        Map<String, Object> data = new HashMap<>();
        data.put(constants.ab(), slot.customId);
        playingSlot = started ? slot : null;
        dispatch(started ? constants.U() : constants.r(), data);
    }

    /** Handles an event a renderer dispatched for an ad. */
    void onRendererEvent(AdInstance ad, String name, Map<String, Object> extra) {
        Map<String, Object> data = new HashMap<>();
        if (extra != null) {
            data.putAll(extra);
        }
        data.put("adId", ad.z());
        data.put("creativeId", ad.b.a);
        data.put(constants.ab(), ad.e.customId);
        if (name.equals(constants.Q())) {
            dispatch(name, data);
            ad.e.onAdLoaded(ad);
        } else if (name.equals(constants.R())) {
            dispatch(constants.A(), data);
            dispatch(name, data);
        } else if (name.equals(constants.S()) || name.equals(constants.V())) {
            dispatch(name, data);
            ad.e.onAdStopped(ad);
        } else {
            dispatch(name, data);
        }
    }

    void dispatch(String type, Map<String, Object> data) {
        List<IEventListener> list = listeners.get(type);
        if (list == null) {
            return;
        }
        IEvent event = new Event(type, data);
        for (IEventListener listener : new ArrayList<>(list)) {
            listener.a(event);
        }
    }

    static final class Event implements IEvent {
        private final String type;
        private final Map<String, Object> data;

        Event(String type, Map<String, Object> data) {
            this.type = type;
            this.data = data;
        }

        @Override public String a() { return type; }

        @Override public Map<String, Object> b() { return data; }
    }
}
