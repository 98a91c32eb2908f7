package com.obvimex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvimex.stubserver.StubServer.Req;
import com.obvimex.stubserver.StubServer.Resp;
import com.obvimex.stubserver.Store.Capture;
import com.obvimex.stubserver.Store.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The web hosts (small HTML pages for the app's web links and its embedded account page), the
 * beacon host (ParrotService, /v1/{event}), the metrics debug host (/add) and, on www.app.example,
 * the API (/api/...) and the test-only endpoints (/stub/...).
 */
final class WebHandler implements StubServer.Handler {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private final Store store;
    private final ApiHandler api;

    WebHandler(Store store, ApiHandler api) {
        this.store = store;
        this.api = api;
    }

    @Override
    public Resp handle(Req req) throws Exception {
        String[] seg = req.path.split("/");
        if (req.host.equals("beacons.cdn.example")) {
            if (seg.length >= 3 && seg[1].equals("v1")) {
                store.recordBeacon("beacon", req.path.substring("/v1/".length()), req.query);
                return Resp.text(200, "text/plain", "ok");
            }
            return Resp.notFound(req);
        }
        if (req.host.equals("metrics-debug.example")) {
            if (req.path.equals("/add") && req.param("url") != null) {
                store.recordBeacon("metrics-debug", "add", req.query);
                return Resp.text(200, "text/plain", "ok");
            }
            return Resp.notFound(req);
        }
        if (req.host.equals("www.app.example") && req.path.startsWith("/api/")) {
            return api.handle(req);
        }
        if (req.host.equals("www.app.example") && req.path.startsWith("/stub/")) {
            return admin(req, seg);
        }
        return page(req, seg);
    }

    /** Test-only endpoints: the app never calls these. */
    private Resp admin(Req req, String[] seg) {
        if ("POST".equals(req.method) && seg.length == 5 && seg[2].equals("users") && seg[4].equals("paid")) {
            return api.makePaid(StubServer.decode(seg[3]));
        }
        if ("GET".equals(req.method) && req.path.equals("/stub/beacons")) {
            JsonArray list = new JsonArray();
            for (JsonObject b : store.beacons) {
                if (req.param("name") == null || req.param("name").equals(Store.str(b, "name"))) {
                    list.add(b);
                }
            }
            return Resp.json(list);
        }
        if ("GET".equals(req.method) && req.path.equals("/stub/views")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, long[]> e : store.viewSessions.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("token", e.getKey());
                v.addProperty("item_id", e.getValue()[0]);
                v.addProperty("pings", e.getValue()[1]);
                list.add(v);
            }
            return Resp.json(list);
        }
        return Resp.notFound(req);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Resp html(int status, String title, String body) {
        return Resp.text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    /** A video key of a web URL: the id, or the 9-character form of Video.getUrl(). */
    static long videoId(String key) {
        if (key.matches("\\d+")) {
            return Long.parseLong(key);
        }
        long id = 0;
        for (char c : key.toCharArray()) {
            int v = ID_CHARS.indexOf(c);
            if (v < 0) {
                return -1;
            }
            id = id * 64 + v;
        }
        return id;
    }

    private String itemLink(JsonObject item) {
        String type = Store.str(item, "type");
        String path = "video".equals(type) ? "/videos/" : "show".equals(type) ? "/shows/" : "/channels/";
        return "<li><a href=\"" + path + Store.lng(item, "id") + "\">" + esc(Store.str(item, "title")) + "</a></li>";
    }

    private String list(List<JsonObject> items) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonObject item : items) {
            sb.append(itemLink(item));
        }
        return sb.append("</ul>").toString();
    }

    private Resp page(Req req, String[] seg) {
        if (req.path.equals("/") || req.path.isEmpty()) {
            Map<String, String> q = new LinkedHashMap<>();
            q.put("type", "channel");
            q.put("sort", "ordering");
            return html(200, "Streamly", "<h2>Channels</h2>" + list(store.query(store.items.values(), q)));
        }
        if (seg.length >= 3 && (seg[1].equals("videos") || seg[1].equals("channels") || seg[1].equals("shows"))) {
            JsonObject item = store.item(seg[1].equals("videos") ? videoId(seg[2]) : parse(seg[2]));
            String wanted = seg[1].equals("videos") ? "video" : seg[1].equals("shows") ? "show" : "channel";
            if (item == null || !wanted.equals(Store.str(item, "type"))) {
                return html(404, "Not found", "<p>No such page.</p>");
            }
            StringBuilder body = new StringBuilder("<p>" + esc(Store.str(item, "short_description")) + "</p>");
            if ("video".equals(wanted)) {
                for (Long a : store.ancestors(item)) {
                    body.append("<p>From <a href=\"/").append(store.item(a).get("type").getAsString()).append("s/").append(a)
                            .append("\">").append(esc(Store.str(store.item(a), "title"))).append("</a></p>");
                }
                body.append("<p>").append("free".equals(Store.window(item)) ? "Free to watch" : "Early Access members only").append("</p>");
            } else {
                Map<String, String> q = new LinkedHashMap<>();
                q.put("type", "video,show");
                q.put("ancestors", Long.toString(Store.lng(item, "id")));
                q.put("sort", "-released_at");
                body.append(list(store.query(store.items.values(), q)));
            }
            return html(200, Store.str(item, "title"), body.toString());
        }
        if (seg.length >= 3 && seg[1].equals("threads")) {
            Capture c = store.captures.get(parse(seg[seg.length - 1]));
            if (c == null || !c.uploaded || c.deleted) {
                return html(404, "Not found", "<p>No such thread.</p>");
            }
            return html(200, c.title, "<p>By " + esc(c.username) + ", " + store.upVotes(c) + " up votes, "
                    + c.viewCount + " views</p>");
        }
        if (req.path.equals("/account")) {
            String token = req.cookie("user_token") != null ? req.cookie("user_token") : req.header("X-User-Token");
            User u = store.userForToken(token);
            if (u == null) {
                return html(200, "Account", "<p>Please sign in to see your account.</p>");
            }
            JsonObject customer = store.customerJson(u);
            return html(200, "Account", "<p>Signed in as " + esc(u.username) + " (" + esc(u.email) + ")</p><p>Subscription: "
                    + esc(Store.str(customer, "status")) + "</p><p>Following " + u.follows.size() + ", liked "
                    + u.likes.size() + "</p>");
        }
        if (req.path.equals("/signup")) {
            JsonObject plan = store.plan(parse(req.param("track_id")));
            if (plan == null) {
                return html(404, "Sign up", "<p>No such plan.</p>");
            }
            return html(200, "Sign up", "<p>" + esc(Store.str(plan, "name")) + ": "
                    + String.format("%.2f %s", Store.lng(plan, "amount") / 100.0, Store.str(plan, "currency").toUpperCase())
                    + " a month</p>");
        }
        return html(404, "Not found", "<p>No such page: " + esc(req.path) + "</p>");
    }

    static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return -1;
        }
    }
}
