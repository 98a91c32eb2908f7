package com.obvimex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvimex.stubserver.StubServer.Req;
import com.obvimex.stubserver.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The FreeWheel ad server on ads.app.example. GET /ad/g/1?{global};{key-values};{slot};... answers
 * FreeWheel's JSON (resp=json): a preroll slot for a video asset (caid, the FreeWheel SDK's
 * request; none for subscriber site sections), and one display slot per slot section (slid, the
 * app's own FWUrlBuilder request) whose creative's numbered parameters carry the JSON of a video
 * to promote, picked from the data by the key-values' channel_id / show_id. GET /ad/l/1 records
 * impression and click callbacks.
 */
final class AdHandler implements StubServer.Handler {
    private final Store store;

    AdHandler(Store store) {
        this.store = store;
    }

    @Override
    public Resp handle(Req req) {
        if (req.path.equals("/ad/l/1")) {
            store.recordBeacon("freewheel", req.param("cn") == null ? "callback" : req.param("cn"), req.query);
            return Resp.text(200, "text/plain", "");
        }
        if (!req.path.equals("/ad/g/1") || req.rawQuery == null) {
            return Resp.notFound(req);
        }
        String[] sections = req.rawQuery.split(";", -1);
        Map<String, String> global = StubServer.parseForm(sections[0]);
        Map<String, String> keyValues = StubServer.parseForm(sections.length > 1 ? sections[1] : "");
        List<Map<String, String>> slots = new ArrayList<>();
        for (int i = 2; i < sections.length; i++) {
            Map<String, String> slot = StubServer.parseForm(sections[i]);
            if (slot.containsKey("slid")) {
                slots.add(slot);
            }
        }

        JsonArray errors = new JsonArray();
        for (String required : new String[]{"nw", "csid", "resp"}) {
            if (Store.unset(global.get(required))) {
                JsonObject error = new JsonObject();
                error.addProperty("name", "ErrorMissingParameter");
                error.addProperty("severity", "ERROR");
                error.addProperty("context", required);
                errors.add(error);
            }
        }
        // A JSON answer is given whatever the resp value is, while FreeWheel's ad server answers
        // in XML for resp=xml.
        JsonObject response = new JsonObject();
        response.addProperty("version", "1");
        if (errors.size() > 0) {
            JsonObject errorData = new JsonObject();
            errorData.add("errors", errors);
            response.add("errors", errorData);
            return Resp.json(response);
        }
        String csid = global.get("csid");
        String caid = global.get("caid");
        response.addProperty("networkId", global.get("nw"));
        JsonArray ads = new JsonArray();
        JsonObject siteSection = new JsonObject();
        siteSection.addProperty("customId", csid);

        JsonArray displaySlots = new JsonArray();
        List<JsonObject> promos = promotable(keyValues);
        for (int i = 0; i < slots.size() && !promos.isEmpty(); i++) {
            // Promos are picked by slot index offset by Store.hash(csid), and prerolls below by
            // Store.hash(caid). A real ad server picks by campaign targeting, not by such a hash.
            JsonObject promo = promos.get((i + Store.hash(csid)) % promos.size());
            long videoId = Store.lng(promo, "id");
            String adId = Long.toString(500000 + videoId);
            String creativeId = Long.toString(600000 + videoId);
            JsonObject creative = new JsonObject();
            creative.addProperty("creativeId", creativeId);
            creative.addProperty("baseUnit", "app-promo");
            creative.addProperty("duration", "0");
            JsonArray parameters = new JsonArray();
            String json = StubServer.GSON.toJson(store.typedItem(promo));
            for (int part = 0, at = 0; at < json.length(); part++, at += 120) {
                JsonObject parameter = new JsonObject();
                parameter.addProperty("name", Integer.toString(part));
                parameter.addProperty("value", json.substring(at, Math.min(json.length(), at + 120)));
                parameters.add(parameter);
            }
            creative.add("parameters", parameters);
            ads.add(ad(adId, creative));
            JsonObject slot = new JsonObject();
            slot.addProperty("customId", slots.get(i).get("slid"));
            slot.addProperty("width", slots.get(i).get("w"));
            slot.addProperty("height", slots.get(i).get("h"));
            slot.add("selectedAds", selected(adId, creativeId, slots.get(i).get("slid")));
            displaySlots.add(slot);
        }
        siteSection.add("adSlots", displaySlots);

        if (!Store.unset(caid)) {
            JsonArray temporalSlots = new JsonArray();
            JsonArray prerolls = store.ads.getAsJsonArray("preroll");
            if (!csid.endsWith("-sub") && prerolls.size() > 0) {
                JsonObject preroll = prerolls.get(Store.hash(caid) % prerolls.size()).getAsJsonObject();
                String adId = Store.str(preroll, "ad_id");
                String creativeId = Store.str(preroll, "creative_id");
                JsonObject asset = new JsonObject();
                asset.addProperty("url", Store.VIDEO + "/ads/" + adId + "/master.m3u8");
                asset.addProperty("mimeType", "application/x-mpegurl");
                JsonObject rendition = new JsonObject();
                rendition.addProperty("contentType", "application/x-mpegurl");
                rendition.add("asset", asset);
                JsonArray renditions = new JsonArray();
                renditions.add(rendition);
                JsonObject creative = new JsonObject();
                creative.addProperty("creativeId", creativeId);
                creative.addProperty("baseUnit", "video");
                creative.addProperty("duration", Store.lng(preroll, "duration"));
                creative.add("creativeRenditions", renditions);
                ads.add(ad(adId, creative));
                JsonObject slot = new JsonObject();
                slot.addProperty("customId", "preroll-1");
                slot.addProperty("timePositionClass", "PREROLL");
                slot.add("selectedAds", selected(adId, creativeId, "preroll-1"));
                temporalSlots.add(slot);
            }
            JsonObject videoAsset = new JsonObject();
            videoAsset.addProperty("customId", caid);
            videoAsset.addProperty("duration", global.get("vdur"));
            videoAsset.add("adSlots", temporalSlots);
            JsonObject videoPlayer = new JsonObject();
            videoPlayer.add("videoAsset", videoAsset);
            siteSection.add("videoPlayer", videoPlayer);
        }
        JsonObject adsObject = new JsonObject();
        adsObject.add("ads", ads);
        response.add("ads", adsObject);
        response.add("siteSection", siteSection);
        return Resp.json(response);
    }

    /** Free videos under the key-values' show or channel (all free videos without one), most viewed first. */
    private List<JsonObject> promotable(Map<String, String> keyValues) {
        Map<String, String> filter = new java.util.LinkedHashMap<>();
        filter.put("type", "video");
        filter.put("is_free", "true");
        filter.put("sort", "-view_count");
        String collection = !Store.unset(keyValues.get("show_id")) ? keyValues.get("show_id") : keyValues.get("channel_id");
        List<JsonObject> list = new ArrayList<>();
        if (!Store.unset(collection)) {
            filter.put("ancestors", collection);
            list = store.query(store.items.values(), filter);
            filter.remove("ancestors");
        }
        return list.isEmpty() ? store.query(store.items.values(), filter) : list;
    }

    private static JsonObject ad(String adId, JsonObject creative) {
        JsonArray creatives = new JsonArray();
        creatives.add(creative);
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", adId);
        ad.addProperty("adUnit", Store.str(creative, "baseUnit"));
        ad.add("creatives", creatives);
        return ad;
    }

    private static JsonArray selected(String adId, String creativeId, String slotId) {
        String callback = Store.ADS + "/ad/l/1?adid=" + adId + "&cr=" + creativeId + "&slid=" + slotId + "&cn=";
        JsonObject impression = new JsonObject();
        impression.addProperty("type", "IMPRESSION");
        impression.addProperty("url", callback + "defaultImpression");
        JsonObject tracking = new JsonObject();
        tracking.addProperty("name", "clickTracking");
        tracking.addProperty("value", callback + "clickTracking");
        JsonArray trackingUrls = new JsonArray();
        trackingUrls.add(tracking);
        JsonObject click = new JsonObject();
        click.addProperty("type", "CLICK");
        click.addProperty("url", callback + "defaultClick");
        click.add("trackingUrls", trackingUrls);
        JsonArray callbacks = new JsonArray();
        callbacks.add(impression);
        callbacks.add(click);
        JsonObject selectedAd = new JsonObject();
        selectedAd.addProperty("adId", adId);
        selectedAd.addProperty("creativeId", creativeId);
        selectedAd.add("eventCallbacks", callbacks);
        JsonArray selected = new JsonArray();
        selected.add(selectedAd);
        return selected;
    }
}
