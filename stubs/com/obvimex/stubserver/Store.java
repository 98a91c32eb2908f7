package com.obvimex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The stand-in server's data and state: the items, users, comments and captures read from the data
 * files, and everything the app stores (sessions, likes, follows, votes, comments, captures, push
 * settings, view sessions, uploads, beacons), kept in memory. It also renders the wire JSON that
 * the app's Gson reads (lower_case_with_underscores names, polymorphic values as [type, object]).
 * Callers hold the lock on this object.
 */
final class Store {
    static final String IMAGES = "https://images.media-app.example";
    static final String VIDEO = "https://video.app.example";
    static final String UPLOAD = "https://upload.app.example";
    static final String ADS = "https://ads.app.example";

    final File dataDir;
    final Map<Long, JsonObject> items = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Capture> captures = new LinkedHashMap<>();
    final Map<String, long[]> viewSessions = new HashMap<>();
    final Map<Long, byte[]> uploads = new HashMap<>();
    final List<JsonObject> beacons = new ArrayList<>();
    final JsonObject experiments;
    final JsonArray plans;
    final JsonObject ads;
    final JsonObject video;
    private long nextId = 100000;

    /** A user account. */
    static final class User {
        String email;
        String username;
        String password;
        String firstName;
        String lastName;
        String gender;
        String birthDate;
        String createdAt;
        String role = "user";
        boolean paid;
        JsonObject subscription;
        String paymentToken;
        final List<Long> adminOf = new ArrayList<>();
        final Set<String> identities = new HashSet<>();
        final LinkedHashSet<Long> likes = new LinkedHashSet<>();
        final LinkedHashSet<Long> follows = new LinkedHashSet<>();
        final Set<String> readActivities = new HashSet<>();
        long seenAt;
        boolean pushEnabled;
        float utcOffset;
        final Set<Long> pushAlways = new LinkedHashSet<>();
        final Set<Long> pushSuggested = new LinkedHashSet<>();
    }

    /** A comment on an item or a capture. */
    static final class Comment {
        long id;
        String targetType;
        long targetId;
        Long threadId;
        Long parentId;
        String content;
        String username;
        String createdAt;
        int baseUpVotes;
        boolean deleted;
        final Map<String, String> votes = new HashMap<>();
    }

    /** A community capture: a seed (thread) or a reply to one. */
    static final class Capture {
        long id;
        boolean seed;
        long itemId;
        long seedId;
        String title;
        String description;
        String username;
        String createdAt;
        int baseUpVotes;
        int viewCount;
        boolean deleted;
        boolean uploaded;
        String uploadKey;
        JsonObject metadata;
        final Map<String, String> votes = new HashMap<>();
    }

    Store(File dataDir) throws Exception {
        this.dataDir = dataDir;
        JsonObject itemData = read("items.json").getAsJsonObject();
        for (String kind : new String[]{"tag", "channel", "show", "video"}) {
            for (JsonElement e : itemData.getAsJsonArray(kind + "s")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("type", kind);
                items.put(item.get("id").getAsLong(), item);
            }
        }
        for (JsonElement e : read("users.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.email = str(o, "email");
            u.username = str(o, "username");
            u.password = str(o, "password");
            u.firstName = str(o, "first_name");
            u.lastName = str(o, "last_name");
            u.gender = str(o, "gender");
            u.birthDate = str(o, "birth_date");
            u.createdAt = str(o, "created_at");
            if (o.has("role")) {
                u.role = str(o, "role");
            }
            u.adminOf.addAll(longs(o, "admin_of"));
            u.likes.addAll(longs(o, "likes"));
            u.follows.addAll(longs(o, "follows"));
            u.pushSuggested.addAll(u.follows);
            users.put(u.email.toLowerCase(Locale.US), u);
        }
        for (JsonElement e : read("comments.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = o.get("id").getAsLong();
            c.targetType = str(o, "target_type");
            c.targetId = o.get("target_id").getAsLong();
            c.parentId = o.has("parent_id") ? o.get("parent_id").getAsLong() : null;
            c.threadId = o.has("thread_id") ? o.get("thread_id").getAsLong() : null;
            c.content = str(o, "content");
            c.username = str(o, "username");
            c.createdAt = str(o, "created_at");
            c.baseUpVotes = o.has("up_votes") ? o.get("up_votes").getAsInt() : 0;
            comments.put(c.id, c);
        }
        JsonObject captureData = read("captures.json").getAsJsonObject();
        for (String kind : new String[]{"seeds", "replies"}) {
            for (JsonElement e : captureData.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject();
                Capture c = new Capture();
                c.id = o.get("id").getAsLong();
                c.seed = kind.equals("seeds");
                c.itemId = o.has("item_id") ? o.get("item_id").getAsLong() : 0;
                c.seedId = o.has("seed_id") ? o.get("seed_id").getAsLong() : 0;
                c.title = str(o, "title");
                c.username = str(o, "username");
                c.createdAt = str(o, "created_at");
                c.baseUpVotes = o.has("up_votes") ? o.get("up_votes").getAsInt() : 0;
                c.viewCount = o.has("view_count") ? o.get("view_count").getAsInt() : 0;
                c.uploaded = true;
                captures.put(c.id, c);
            }
        }
        experiments = read("experiments.json").getAsJsonObject();
        plans = read("plans.json").getAsJsonArray();
        ads = read("ads.json").getAsJsonObject();
        video = read("video.json").getAsJsonObject();
    }

    JsonElement read(String name) throws Exception {
        File file = new File(dataDir, name);
        if (!file.isFile()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in);
        }
    }

    long newId() {
        return ++nextId;
    }

    // ---- JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Long> longs(JsonObject o, String key) {
        List<Long> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(x.getAsLong());
            }
        }
        return list;
    }

    static JsonArray array(Collection<?> values) {
        JsonArray array = new JsonArray();
        for (Object v : values) {
            array.add(v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return array;
    }

    /** [typeName, object]: how the app's TypeNameAdapter reads a polymorphic value. */
    static JsonArray typed(String type, JsonObject value) {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(type));
        array.add(value);
        return array;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseIso(String s) {
        if (s == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                return f.parse(s).getTime();
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return 0;
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }

    /** A stable non-negative number for a text (first 4 bytes of its SHA-256). */
    static int hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return ((d[0] & 0x7f) << 24) | ((d[1] & 0xff) << 16) | ((d[2] & 0xff) << 8) | (d[3] & 0xff);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- users and sessions

    User userByKey(String key) {
        if (key == null) {
            return null;
        }
        User u = users.get(key.toLowerCase(Locale.US));
        if (u == null) {
            for (User x : users.values()) {
                if (x.username != null && x.username.equalsIgnoreCase(key)) {
                    return x;
                }
            }
        }
        return u;
    }

    User userByName(String username) {
        for (User x : users.values()) {
            if (x.username != null && x.username.equals(username)) {
                return x;
            }
        }
        return null;
    }

    String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.email.toLowerCase(Locale.US));
        return token;
    }

    User userForToken(String token) {
        String email = token == null ? null : tokens.get(token);
        return email == null ? null : users.get(email);
    }

    /** With a query already, as the app appends its size to it ("&w=…", Avatar). */
    static String avatarUrl(String username) {
        return IMAGES + "/api/images/users/" + username + "?v=1";
    }

    JsonObject customerJson(User u) {
        JsonObject customer = new JsonObject();
        customer.addProperty("is_paid", u.paid);
        customer.addProperty("status", u.paid ? "active" : (u.subscription != null ? "pending" : "none"));
        customer.addProperty("type", "user");
        if (u.subscription != null) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", lng(u.subscription.getAsJsonObject("track"), "id"));
            plan.addProperty("name", planName(lng(u.subscription.getAsJsonObject("track"), "id")));
            customer.add("plan", plan);
            customer.add("latest_subscription", u.subscription);
        }
        return customer;
    }

    String planName(long trackId) {
        JsonObject plan = plan(trackId);
        return plan == null ? null : str(plan, "name");
    }

    JsonObject plan(long trackId) {
        for (JsonElement e : plans) {
            if (lng(e.getAsJsonObject(), "id") == trackId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The UserProfile the app reads; the token is the session's. */
    JsonObject profileJson(User u, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("email", u.email);
        user.addProperty("username", u.username);
        user.addProperty("avatar_url", avatarUrl(u.username));
        user.addProperty("first_name", u.firstName);
        user.addProperty("last_name", u.lastName);
        user.addProperty("gender", u.gender);
        user.addProperty("birth_date", u.birthDate);
        user.addProperty("created_at", u.createdAt);
        JsonObject profile = new JsonObject();
        profile.add("user", user);
        profile.add("customer", customerJson(u));
        profile.addProperty("ga_id", "ga-" + hex(u.email).substring(0, 12));
        profile.addProperty("parrot_id", hex("parrot:" + u.email).substring(0, 16));
        profile.addProperty("localytics_id", hex("localytics:" + u.email).substring(0, 16));
        profile.add("admin_of", array(u.adminOf));
        profile.addProperty("user_token", token);
        profile.addProperty("playlist", 0);
        profile.addProperty("role", u.role);
        return profile;
    }

    // ---- items

    JsonObject item(long id) {
        return items.get(id);
    }

    /** "paid", "exclusive" or "free", from the item's data. */
    static String window(JsonObject item) {
        String w = str(item, "window");
        return w == null ? "free" : w;
    }

    /** The item's parent chain (show, then channel). */
    List<Long> ancestors(JsonObject item) {
        List<Long> result = new ArrayList<>();
        JsonObject current = item;
        while (current != null) {
            long parent = current.has("show") ? lng(current, "show") : lng(current, "channel");
            if (parent == 0 || result.contains(parent)) {
                break;
            }
            result.add(parent);
            current = items.get(parent);
        }
        return result;
    }

    int followCount(long id) {
        int n = (int) lng(items.get(id), "follow_count");
        for (User u : users.values()) {
            if (u.follows.contains(id)) {
                n++;
            }
        }
        return n;
    }

    int likeCount(long id) {
        int n = (int) lng(items.get(id), "like_count");
        for (User u : users.values()) {
            if (u.likes.contains(id)) {
                n++;
            }
        }
        return n;
    }

    int commentCount(String targetType, long id) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (!c.deleted && c.targetId == id && targetType.equals(c.targetType)) {
                n++;
            }
        }
        return n;
    }

    /** Videos under a collection released in the 30 days before the newest one. */
    int newVideoCount(long collectionId) {
        long newest = 0;
        List<Long> released = new ArrayList<>();
        for (JsonObject v : items.values()) {
            if ("video".equals(str(v, "type")) && ancestors(v).contains(collectionId)) {
                long t = parseIso(str(v, "released_at"));
                released.add(t);
                newest = Math.max(newest, t);
            }
        }
        int n = 0;
        for (long t : released) {
            if (t > newest - 30L * 24 * 3600 * 1000) {
                n++;
            }
        }
        return n;
    }

    static String imageUrl(long assetId) {
        return IMAGES + "/api/images/assets/" + assetId + "?v=1";
    }

    static JsonObject art(long id, int x, int y, int w, int h, String ratio) {
        JsonObject art = new JsonObject();
        art.addProperty("id", id);
        art.addProperty("crop_x", x);
        art.addProperty("crop_y", y);
        art.addProperty("crop_w", w);
        art.addProperty("crop_h", h);
        art.addProperty("aspect_ratio_str", ratio);
        art.addProperty("use_reflect", false);
        art.addProperty("gradient_opacity", 0);
        return art;
    }

    JsonObject imageAsset(long assetId, String color) {
        JsonObject asset = new JsonObject();
        asset.addProperty("id", assetId);
        asset.addProperty("type", "image");
        asset.addProperty("content_type", "image/png");
        asset.addProperty("width", 1600);
        asset.addProperty("height", 900);
        asset.addProperty("location", imageUrl(assetId));
        asset.addProperty("average_color", color);
        JsonArray arts = new JsonArray();
        arts.add(art(assetId * 10 + 1, 0, 0, 1600, 900, "16/9"));
        arts.add(art(assetId * 10 + 2, 200, 0, 1200, 900, "4/3"));
        arts.add(art(assetId * 10 + 3, 350, 0, 900, 900, "1/1"));
        arts.add(art(assetId * 10 + 4, 462, 0, 675, 900, "3/4"));
        asset.add("arts", arts);
        asset.add("sources", new JsonArray());
        return asset;
    }

    JsonObject videoAsset(JsonObject item, long assetId) {
        long id = lng(item, "id");
        JsonObject asset = new JsonObject();
        asset.addProperty("id", assetId);
        asset.addProperty("type", "video");
        asset.addProperty("content_type", "video/mp4");
        asset.addProperty("width", 1280);
        asset.addProperty("height", 720);
        asset.addProperty("duration", lng(item, "duration") * 1000);
        asset.addProperty("location", VIDEO + "/hls/" + id + "/master.m3u8");
        asset.addProperty("first_frame_url", imageUrl(assetId));
        asset.addProperty("average_color", str(item, "color"));
        asset.add("arts", new JsonArray());
        JsonArray sources = new JsonArray();
        JsonObject hls = new JsonObject();
        hls.addProperty("id", assetId * 10);
        hls.addProperty("name", "hls-index");
        hls.addProperty("location", VIDEO + "/hls/" + id + "/master.m3u8");
        hls.addProperty("content_type", "application/x-mpegURL");
        sources.add(hls);
        int n = 1;
        for (JsonElement e : video.getAsJsonArray("renditions")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject src = new JsonObject();
            src.addProperty("id", assetId * 10 + n++);
            src.addProperty("name", "mp4-" + lng(r, "height"));
            src.addProperty("location", VIDEO + "/mp4/" + id + "/mp4-" + lng(r, "height") + ".mp4");
            src.addProperty("content_type", "video/mp4");
            src.addProperty("width", lng(r, "width"));
            src.addProperty("height", lng(r, "height"));
            src.addProperty("bitrate", lng(r, "kbps") * 1000);
            sources.add(src);
        }
        asset.add("sources", sources);
        return asset;
    }

    /** The Item JSON the app reads for one item of the data. */
    JsonObject wire(JsonObject item) {
        long id = lng(item, "id");
        String type = str(item, "type");
        String color = str(item, "color");
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("type", type);
        w.addProperty("title", str(item, "title"));
        w.addProperty("short_description", str(item, "short_description"));
        JsonObject block = new JsonObject();
        block.addProperty("block", "content");
        block.addProperty("content", str(item, "short_description"));
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        w.add("block_content", blocks);
        w.addProperty("state", "published");
        w.addProperty("released_at", str(item, "released_at"));
        String window = window(item);
        w.addProperty("is_free", "free".equals(window));
        if ("paid".equals(window)) {
            w.addProperty("paid_window_start_at", str(item, "released_at"));
        } else if ("exclusive".equals(window)) {
            w.addProperty("exclusive_window_start_at", str(item, "released_at"));
        }
        w.add("regions", array(Collections.singletonList("US")));
        w.addProperty("like_count", likeCount(id));
        w.addProperty("comment_count", commentCount("item", id));
        w.addProperty("follow_count", followCount(id));
        w.addProperty("average_color", color);
        w.add("ancestors", array(ancestors(item)));
        w.add("tags", array(longs(item, "tags")));
        JsonArray assets = new JsonArray();
        long tile = id * 10 + 1;
        long hero = id * 10 + 2;
        long square = id * 10 + 3;
        assets.add(imageAsset(tile, color));
        assets.add(imageAsset(hero, color));
        assets.add(imageAsset(square, color));
        w.addProperty("tile_asset", tile);
        w.addProperty("tile_asset_16x9", tile);
        w.addProperty("tile_asset_4x3", tile);
        w.addProperty("image_asset", tile);
        w.addProperty("hero_asset", hero);
        w.addProperty("square_asset", square);
        if ("video".equals(type)) {
            long main = id * 10 + 4;
            assets.add(videoAsset(item, main));
            w.addProperty("main_video_asset", main);
            w.addProperty("view_count", lng(item, "view_count"));
        } else if ("channel".equals(type) || "show".equals(type)) {
            w.addProperty("__new_videos", newVideoCount(id));
        }
        if ("tag".equals(type)) {
            JsonObject tagType = new JsonObject();
            tagType.addProperty("id", hash(str(item, "tag_type")) % 1000);
            tagType.addProperty("name", str(item, "tag_type"));
            w.add("tag_type", tagType);
        }
        w.add("assets", assets);
        return w;
    }

    JsonArray typedItem(JsonObject item) {
        return typed(str(item, "type"), wire(item));
    }

    /** "__children": the ancestors and tags that the items name, and theirs in turn. */
    JsonObject children(Collection<JsonObject> list) {
        Map<Long, JsonObject> found = new LinkedHashMap<>();
        List<JsonObject> pending = new ArrayList<>(list);
        while (!pending.isEmpty()) {
            JsonObject item = pending.remove(pending.size() - 1);
            List<Long> refs = new ArrayList<>(ancestors(item));
            refs.addAll(longs(item, "tags"));
            for (Long ref : refs) {
                JsonObject child = items.get(ref);
                if (child != null && !found.containsKey(ref)) {
                    found.put(ref, child);
                    pending.add(child);
                }
            }
        }
        JsonObject map = new JsonObject();
        for (Map.Entry<Long, JsonObject> e : found.entrySet()) {
            map.add(Long.toString(e.getKey()), typedItem(e.getValue()));
        }
        JsonObject children = new JsonObject();
        children.add("Item", map);
        return children;
    }

    /** A template that the app left unfilled (or filled with nothing) sets no filter. */
    static boolean unset(String value) {
        return value == null || value.trim().isEmpty() || value.matches(".*\\{[A-Za-z_0-9]+\\}.*");
    }

    static Set<String> csv(String value) {
        Set<String> set = new LinkedHashSet<>();
        for (String s : value.split(",")) {
            if (!s.trim().isEmpty()) {
                set.add(s.trim());
            }
        }
        return set;
    }

    static boolean anyIn(Collection<Long> ids, Set<String> wanted) {
        for (Long id : ids) {
            if (wanted.contains(Long.toString(id))) {
                return true;
            }
        }
        return false;
    }

    /** The items that match every filter parameter, sorted by the "sort" parameter. */
    List<JsonObject> query(Collection<JsonObject> source, Map<String, String> params) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : source) {
            if (matches(item, params)) {
                result.add(item);
            }
        }
        sort(result, params.get("sort"));
        return result;
    }

    boolean matches(JsonObject item, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String value = p.getValue();
            if (unset(value)) {
                continue;
            }
            String key = p.getKey();
            if (key.equals("type") && !csv(value).contains(str(item, "type"))) {
                return false;
            }
            if (key.equals("id") && !csv(value).contains(Long.toString(lng(item, "id")))) {
                return false;
            }
            if ((key.equals("exclude_id") || key.equals("not_id")) && csv(value).contains(Long.toString(lng(item, "id")))) {
                return false;
            }
            if (key.equals("ancestors") && !anyIn(ancestors(item), csv(value))) {
                return false;
            }
            if (key.equals("tags")) {
                List<Long> tags = new ArrayList<>(longs(item, "tags"));
                for (Long a : ancestors(item)) {
                    tags.addAll(longs(items.get(a), "tags"));
                }
                if (!anyIn(tags, csv(value))) {
                    return false;
                }
            }
            if (key.equals("q")) {
                String title = str(item, "title");
                if (title == null || !title.toLowerCase(Locale.US).contains(value.trim().toLowerCase(Locale.US))) {
                    return false;
                }
            }
            if (key.equals("is_free") && ("free".equals(window(item)) != Boolean.parseBoolean(value))) {
                return false;
            }
            if (key.equals("featured") && bool(item, "featured") != Boolean.parseBoolean(value)) {
                return false;
            }
            if ((key.equals("content_window") || key.equals("available_content_window"))
                    && "video".equals(str(item, "type")) && !csv(value).contains(window(item))) {
                return false;
            }
        }
        return true;
    }

    Comparable<?> sortKey(JsonObject item, String field) {
        switch (field) {
            case "released_at":
            case "created_at":
                return parseIso(str(item, "released_at"));
            case "view_count":
                return lng(item, "view_count");
            case "like_count":
                return (long) likeCount(lng(item, "id"));
            case "follow_count":
                return (long) followCount(lng(item, "id"));
            case "comment_count":
                return (long) commentCount("item", lng(item, "id"));
            case "ordering":
                return item.has("ordering") ? lng(item, "ordering") : Long.MAX_VALUE;
            case "title":
                String t = str(item, "title");
                return t == null ? "" : t.toLowerCase(Locale.US).replaceFirst("^the\\s+", "");
            default:
                return lng(item, "id");
        }
    }

    void sort(List<JsonObject> list, String sort) {
        if (unset(sort)) {
            return;
        }
        final List<String> fields = new ArrayList<>(csv(sort));
        Collections.sort(list, new Comparator<JsonObject>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public int compare(JsonObject a, JsonObject b) {
                for (String f : fields) {
                    boolean desc = f.startsWith("-");
                    String name = desc ? f.substring(1) : f;
                    int c = ((Comparable) sortKey(a, name)).compareTo(sortKey(b, name));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                return Long.compare(lng(a, "id"), lng(b, "id"));
            }
        });
    }

    /** The start of the page: the cursor (or offset) parameter. */
    static int offset(Map<String, String> params) {
        String cursor = params.get("cursor");
        String offset = params.get("offset");
        try {
            if (!unset(cursor)) {
                return Integer.parseInt(new String(java.util.Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8)
                        .replace("offset:", ""));
            }
            return unset(offset) ? 0 : Integer.parseInt(offset);
        } catch (Exception e) {
            return 0;
        }
    }

    static int limit(Map<String, String> params, int fallback) {
        try {
            return Math.max(1, Math.min(200, Integer.parseInt(params.get("limit"))));
        } catch (Exception e) {
            return fallback;
        }
    }

    static String cursor(int offset) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(("offset:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    /** Sets "cursor" and "finished" for the page [offset, offset + limit) of total entries. */
    static void paging(JsonObject response, int offset, int limit, int total) {
        boolean finished = offset + limit >= total;
        response.addProperty("finished", finished);
        if (finished) {
            response.add("cursor", JsonNull.INSTANCE);
        } else {
            response.addProperty("cursor", cursor(offset + limit));
        }
    }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        return offset >= all.size() ? new ArrayList<T>() : all.subList(offset, Math.min(all.size(), offset + limit));
    }

    /** One page of items as an ItemsResponse, the list under listKey ("items" or "follows"). */
    JsonObject itemsResponse(List<JsonObject> all, Map<String, String> params, String listKey) {
        int offset = offset(params);
        int limit = limit(params, 10);
        List<JsonObject> page = page(all, offset, limit);
        JsonArray list = new JsonArray();
        for (JsonObject item : page) {
            list.add(typedItem(item));
        }
        JsonObject response = new JsonObject();
        response.add(listKey, list);
        paging(response, offset, limit, all.size());
        response.add("__children", children(page));
        return response;
    }

    /** True when the user may watch the item: free items for anyone, others for paid users. */
    static boolean canWatch(JsonObject item, User user) {
        return "free".equals(window(item)) || (user != null && user.paid);
    }

    // ---- comments

    int upVotes(Comment c) {
        int n = c.baseUpVotes;
        for (String v : c.votes.values()) {
            if ("up".equals(v)) {
                n++;
            }
        }
        return n;
    }

    /** The channel that owns a comment's target, when the target is an item. */
    Long ownerChannel(Comment c) {
        if (!"item".equals(c.targetType) || !items.containsKey(c.targetId)) {
            return null;
        }
        JsonObject target = items.get(c.targetId);
        if ("channel".equals(str(target, "type"))) {
            return c.targetId;
        }
        for (Long a : ancestors(target)) {
            if ("channel".equals(str(items.get(a), "type"))) {
                return a;
            }
        }
        return null;
    }

    JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("target_id", c.targetId);
        o.addProperty("target_type", c.targetType);
        if (c.threadId != null) {
            o.addProperty("thread_id", c.threadId);
        }
        if (c.parentId != null) {
            o.addProperty("parent_id", c.parentId);
        }
        o.addProperty("content", c.deleted ? "" : c.content);
        o.addProperty("username", c.username);
        o.addProperty("user_photo", avatarUrl(c.username));
        User author = userByName(c.username);
        if (author != null && !author.adminOf.isEmpty()) {
            o.addProperty("author_channel_id", author.adminOf.get(0));
        }
        o.addProperty("created_at", c.createdAt);
        int up = upVotes(c);
        o.addProperty("up_votes", up);
        o.addProperty("vote_score", (double) up);
        int replies = 0;
        for (Comment r : comments.values()) {
            if (!r.deleted && r.threadId != null && r.threadId == c.id) {
                replies++;
            }
        }
        o.addProperty("reply_count", replies);
        boolean liked = false;
        Long channel = ownerChannel(c);
        if (channel != null) {
            for (Map.Entry<String, String> v : c.votes.entrySet()) {
                User voter = userByName(v.getKey());
                liked |= "up".equals(v.getValue()) && voter != null && voter.adminOf.contains(channel);
            }
        }
        o.addProperty("liked_by_channel_owner", liked);
        o.addProperty("deleted", c.deleted);
        return o;
    }

    // ---- captures

    int upVotes(Capture c) {
        int n = c.baseUpVotes;
        for (String v : c.votes.values()) {
            if ("up".equals(v)) {
                n++;
            } else if ("down".equals(v)) {
                n--;
            }
        }
        return n;
    }

    List<Capture> replies(long seedId) {
        List<Capture> list = new ArrayList<>();
        for (Capture c : captures.values()) {
            if (!c.seed && c.seedId == seedId && c.uploaded && !c.deleted) {
                list.add(c);
            }
        }
        return list;
    }

    JsonObject captureJson(Capture c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("username", c.username);
        o.addProperty("user_photo", avatarUrl(c.username));
        User owner = userByName(c.username);
        o.addProperty("user_collection_id", owner != null && !owner.adminOf.isEmpty() ? owner.adminOf.get(0) : 0);
        o.addProperty("thumbnail", IMAGES + "/api/images/captures/" + c.id + "?w=640");
        o.addProperty("deleted", c.deleted);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("up_votes", upVotes(c));
        o.addProperty("view_count", c.viewCount);
        o.addProperty("comment_count", commentCount(c.seed ? "capture_seed" : "capture_reply", c.id));
        if (c.metadata != null) {
            o.add("metadata", c.metadata);
        }
        JsonArray sources = new JsonArray();
        if (c.uploaded) {
            JsonObject source = new JsonObject();
            source.addProperty("source_url", UPLOAD + "/captures/" + c.id + ".mp4");
            source.addProperty("width", 720);
            source.addProperty("height", 1280);
            sources.add(source);
        }
        o.add("sources", sources);
        if (c.seed) {
            o.addProperty("item_id", c.itemId);
            JsonObject item = items.get(c.itemId);
            o.addProperty("item_title", item == null ? null : str(item, "title"));
            List<Capture> replies = replies(c.id);
            o.addProperty("reply_count", replies.size());
            int total = upVotes(c);
            for (Capture r : replies) {
                total += upVotes(r);
            }
            o.addProperty("total_up_votes", total);
        } else {
            o.addProperty("seed_id", c.seedId);
        }
        return o;
    }

    JsonArray typedCapture(Capture c) {
        return typed(c.seed ? "seed" : "reply", captureJson(c));
    }

    // ---- activity feed

    JsonObject activity(String id, String actor, String title, String content, String timestamp, User u, JsonObject link) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("actor", actor);
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("timestamp", timestamp);
        a.addProperty("is_seen", parseIso(timestamp) <= u.seenAt);
        a.addProperty("is_read", u.readActivities.contains(id));
        JsonObject avatar = new JsonObject();
        User actorUser = userByName(actor);
        avatar.addProperty("username", actor);
        avatar.addProperty("avatar_url", avatarUrl(actor));
        if (actorUser != null && !actorUser.adminOf.isEmpty()) {
            avatar.addProperty("channel_id", actorUser.adminOf.get(0));
        }
        avatar.addProperty("is_creator", actorUser != null && !actorUser.adminOf.isEmpty());
        a.add("avatar", avatar);
        a.add("link", link);
        return a;
    }

    /** The user's feed: replies by others to the user's comments and to the user's threads. */
    List<JsonObject> activities(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            Comment parent = c.parentId == null ? null : comments.get(c.parentId);
            if (c.deleted || parent == null || !u.username.equals(parent.username) || u.username.equals(c.username)
                    || !"item".equals(c.targetType)) {
                continue;
            }
            JsonObject link = new JsonObject();
            link.addProperty("type", "comment");
            link.addProperty("video_id", c.targetId);
            link.addProperty("comment_id", c.id);
            list.add(activity("comment-" + c.id, c.username, c.username + " replied to your comment", c.content,
                    c.createdAt, u, link));
        }
        for (Capture r : captures.values()) {
            Capture seed = r.seed ? null : captures.get(r.seedId);
            if (seed == null || r.deleted || !r.uploaded || !u.username.equals(seed.username) || u.username.equals(r.username)) {
                continue;
            }
            JsonObject link = new JsonObject();
            link.addProperty("type", "capture");
            link.addProperty("capture_type", "reply");
            link.addProperty("seed_id", seed.id);
            link.addProperty("reply_id", r.id);
            list.add(activity("capture-" + r.id, r.username, r.username + " replied to your thread", seed.title,
                    r.createdAt, u, link));
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override public int compare(JsonObject a, JsonObject b) {
                return Long.compare(parseIso(str(b, "timestamp")), parseIso(str(a, "timestamp")));
            }
        });
        return list;
    }

    JsonObject activityFeed(User u) {
        List<JsonObject> list = activities(u);
        int unseen = 0;
        for (JsonObject a : list) {
            if (!bool(a, "is_seen")) {
                unseen++;
            }
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("unseen_count", unseen);
        feed.add("activities", array(list));
        return feed;
    }

    JsonObject pushState(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("enabled", u.pushEnabled);
        o.addProperty("utc_offset", u.utcOffset);
        o.add("always", array(u.pushAlways));
        o.add("suggested", array(u.pushSuggested));
        return o;
    }

    void recordBeacon(String source, String name, Map<String, String> params) {
        JsonObject b = new JsonObject();
        b.addProperty("source", source);
        b.addProperty("name", name);
        b.addProperty("time", now());
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            p.addProperty(e.getKey(), e.getValue());
        }
        b.add("params", p);
        beacons.add(b);
    }
}
