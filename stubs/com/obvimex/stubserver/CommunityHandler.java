package com.obvimex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obvimex.stubserver.StubServer.Req;
import com.obvimex.stubserver.StubServer.Resp;
import com.obvimex.stubserver.Store.Capture;
import com.obvimex.stubserver.Store.Comment;
import com.obvimex.stubserver.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The routes of CommentsService (/comments...) and CaptureService (/captures..., /account/captures...).
 */
final class CommunityHandler {
    private final Store store;

    CommunityHandler(Store store) {
        this.store = store;
    }

    Resp handle(Req req, String path, String[] seg, User user) {
        boolean get = "GET".equals(req.method);
        boolean post = "POST".equals(req.method);
        if (seg[0].equals("comments")) {
            return comments(req, seg, user, get, post);
        }
        if (get && (path.equals("captures/seed") || path.equals("captures/seeds"))) {
            return seeds(req.query);
        }
        if (get && seg.length == 3 && seg[1].equals("seeds")) {
            Capture seed = capture(seg[2], true);
            return seed == null ? Resp.error(404, "NOT_FOUND", "No thread " + seg[2]) : Resp.json(store.typedCapture(seed));
        }
        if (get && seg.length == 3 && seg[1].equals("replies")) {
            Capture reply = capture(seg[2], false);
            return reply == null ? Resp.error(404, "NOT_FOUND", "No reply " + seg[2]) : Resp.json(store.typedCapture(reply));
        }
        if (get && seg.length == 4 && seg[1].equals("seeds") && seg[3].equals("replies")) {
            Capture seed = capture(seg[2], true);
            return seed == null ? Resp.error(404, "NOT_FOUND", "No thread " + seg[2]) : Resp.json(replyFeed(seed, req.query));
        }
        if (post && seg.length == 4 && seg[1].equals("seeds") && seg[3].equals("views")
                || post && seg.length == 6 && seg[1].equals("seeds") && seg[3].equals("replies") && seg[5].equals("views")) {
            Capture c = seg.length == 4 ? capture(seg[2], true) : capture(seg[4], false);
            if (c == null || (!c.seed && c.seedId != Long.parseLong(seg[2]))) {
                return Resp.error(404, "NOT_FOUND", "No capture");
            }
            c.viewCount++;
            return Resp.json(new JsonPrimitive(Integer.toString(c.viewCount)));
        }
        if (user == null) {
            return ApiHandler.needUser(req);
        }
        if (get && path.equals("account/captures")) {
            return profileCaptures(user, req.query);
        }
        if (get && path.equals("account/captures/stats")) {
            int likes = 0;
            int views = 0;
            for (Capture c : store.captures.values()) {
                if (user.username.equals(c.username) && c.uploaded && !c.deleted) {
                    likes += store.upVotes(c);
                    views += c.viewCount;
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("total_likes", likes);
            stats.addProperty("total_views", views);
            return Resp.json(stats);
        }
        if (post && path.equals("captures/seeds")) {
            JsonObject body = req.json();
            if (store.item(Store.lng(body, "item_id")) == null) {
                return Resp.error(404, "NOT_FOUND", "No item " + Store.lng(body, "item_id"));
            }
            Capture c = newCapture(user, body, true);
            c.itemId = Store.lng(body, "item_id");
            c.title = Store.str(body, "title");
            c.description = Store.str(body, "description");
            return Resp.json(postResponse(c));
        }
        if (post && path.equals("captures/replies")) {
            JsonObject body = req.json();
            Capture seed = capture(Long.toString(Store.lng(body, "seed_id")), true);
            if (seed == null) {
                return Resp.error(404, "NOT_FOUND", "No thread " + Store.lng(body, "seed_id"));
            }
            Capture c = newCapture(user, body, false);
            c.seedId = seed.id;
            c.title = seed.title;
            return Resp.json(postResponse(c));
        }
        if (post && seg.length == 3 && (seg[1].equals("seeds") || seg[1].equals("replies"))) {
            Capture c = capture(seg[2], seg[1].equals("seeds"));
            if (c == null) {
                return Resp.error(404, "NOT_FOUND", "No capture " + seg[2]);
            }
            if (!user.username.equals(c.username) && !"superuser".equals(user.role)) {
                return Resp.error(403, "FORBIDDEN", "Not your capture");
            }
            JsonObject body = req.json();
            if (body.has("deleted")) {
                c.deleted = Store.bool(body, "deleted");
            }
            if (body.has("title")) {
                c.title = Store.str(body, "title");
            }
            return Resp.json(store.typedCapture(c));
        }
        if (post && seg.length == 4 && (seg[1].equals("seeds") || seg[1].equals("replies")) && seg[3].equals("votes")) {
            Capture c = capture(seg[2], seg[1].equals("seeds"));
            if (c == null) {
                return Resp.error(404, "NOT_FOUND", "No capture " + seg[2]);
            }
            JsonObject body = req.json();
            String type = Store.str(body, "type");
            long count = body.has("count") ? Store.lng(body, "count") : 1;
            if (count <= 0) {
                c.votes.remove(user.username);
            } else if ("up".equals(type) || "down".equals(type) || "inappropriate".equals(type)) {
                c.votes.put(user.username, type);
            } else {
                return Resp.error(400, "INVALID_REQUEST", "Unknown vote " + type);
            }
            return Resp.json(store.typedCapture(c));
        }
        return Resp.notFound(req);
    }

    private Capture capture(String id, boolean seed) {
        Capture c = store.captures.get(Long.parseLong(id));
        return c != null && c.seed == seed && c.uploaded ? c : null;
    }

    private Capture newCapture(User user, JsonObject body, boolean seed) {
        Capture c = new Capture();
        c.id = store.newId();
        c.seed = seed;
        c.username = user.username;
        c.createdAt = Store.now();
        c.metadata = body.getAsJsonObject("video_metadata");
        c.uploadKey = Store.hex(c.id + ":" + System.nanoTime()).substring(0, 32);
        store.captures.put(c.id, c);
        return c;
    }

    /** Where the app uploads the capture's MP4; the capture is listed once the upload arrives. */
    private JsonObject postResponse(Capture c) {
        JsonObject headers = new JsonObject();
        headers.addProperty("X-Upload-Key", c.uploadKey);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", Store.UPLOAD + "/captures/" + c.id);
        answer.add("headers", headers);
        answer.addProperty("capture_id", c.id);
        return answer;
    }

    private void sortCaptures(List<Capture> list, String sort) {
        final String field = sort == null || Store.unset(sort) ? "-created_at" : sort.split(",")[0];
        Collections.sort(list, new Comparator<Capture>() {
            @Override public int compare(Capture a, Capture b) {
                boolean desc = field.startsWith("-");
                String name = desc ? field.substring(1) : field;
                long ka = key(a, name);
                long kb = key(b, name);
                int c = ka != kb ? Long.compare(ka, kb) : Long.compare(a.id, b.id);
                return desc ? -c : c;
            }
        });
    }

    private long key(Capture c, String field) {
        switch (field) {
            case "up_votes":
            case "vote_score":
                return store.upVotes(c);
            case "view_count":
                return c.viewCount;
            case "reply_count":
                return store.replies(c.id).size();
            default:
                return Store.parseIso(c.createdAt);
        }
    }

    /** The threads that match item_id / user_collection_id (either one) and username. */
    private Resp seeds(Map<String, String> params) {
        String itemId = params.get("item_id");
        String collection = params.get("user_collection_id");
        String username = params.get("username");
        List<Capture> list = new ArrayList<>();
        for (Capture c : store.captures.values()) {
            if (!c.seed || !c.uploaded || c.deleted) {
                continue;
            }
            JsonObject json = store.captureJson(c);
            boolean byItem = !Store.unset(itemId) && Store.csv(itemId).contains(Long.toString(c.itemId));
            boolean byCollection = !Store.unset(collection)
                    && Store.csv(collection).contains(Long.toString(Store.lng(json, "user_collection_id")));
            if ((!Store.unset(itemId) || !Store.unset(collection)) && !byItem && !byCollection) {
                continue;
            }
            if (!Store.unset(username) && !username.equals(c.username)) {
                continue;
            }
            list.add(c);
        }
        sortCaptures(list, params.get("sort"));
        int offset = Store.offset(params);
        int limit = Store.limit(params, 10);
        JsonArray seeds = new JsonArray();
        List<JsonObject> seedItems = new ArrayList<>();
        for (Capture c : Store.page(list, offset, limit)) {
            seeds.add(store.typedCapture(c));
            if (store.item(c.itemId) != null) {
                seedItems.add(store.item(c.itemId));
            }
        }
        JsonObject response = new JsonObject();
        response.add("capture_seeds", seeds);
        Store.paging(response, offset, limit, list.size());
        JsonObject children = store.children(seedItems);
        for (JsonObject item : seedItems) {
            children.getAsJsonObject("Item").add(Long.toString(Store.lng(item, "id")), store.typedItem(item));
        }
        response.add("__children", children);
        return Resp.json(response);
    }

    private JsonObject replyFeed(Capture seed, Map<String, String> params) {
        List<Capture> list = store.replies(seed.id);
        String after = params.get("after_id");
        if (!Store.unset(after)) {
            long afterId = Long.parseLong(after);
            List<Capture> newer = new ArrayList<>();
            for (Capture c : list) {
                if (c.id > afterId) {
                    newer.add(c);
                }
            }
            list = newer;
        }
        sortCaptures(list, params.get("sort"));
        int offset = Store.offset(params);
        int limit = Store.limit(params, 10);
        JsonArray replies = new JsonArray();
        for (Capture c : Store.page(list, offset, limit)) {
            replies.add(store.typedCapture(c));
        }
        JsonArray seeds = new JsonArray();
        seeds.add(store.typedCapture(seed));
        JsonObject response = new JsonObject();
        response.add("capture_replies", replies);
        response.add("capture_seeds", seeds);
        Store.paging(response, offset, limit, list.size());
        return response;
    }

    private Resp profileCaptures(User user, Map<String, String> params) {
        boolean seeds = "seed".equals(params.get("type"));
        List<Capture> list = new ArrayList<>();
        for (Capture c : store.captures.values()) {
            if (c.seed == seeds && c.uploaded && !c.deleted && user.username.equals(c.username)) {
                list.add(c);
            }
        }
        sortCaptures(list, params.get("sort"));
        int offset = Store.offset(params);
        int limit = Store.limit(params, 10);
        JsonArray page = new JsonArray();
        JsonArray seedList = new JsonArray();
        for (Capture c : Store.page(list, offset, limit)) {
            page.add(store.typedCapture(c));
            if (!seeds && store.captures.containsKey(c.seedId)) {
                seedList.add(store.typedCapture(store.captures.get(c.seedId)));
            }
        }
        JsonObject response = new JsonObject();
        if (seeds) {
            response.add("capture_seeds", page);
        } else {
            response.add("capture_replies", page);
            response.add("capture_seeds", seedList);
        }
        Store.paging(response, offset, limit, list.size());
        return Resp.json(response);
    }

    // ---- comments

    private Resp comments(Req req, String[] seg, User user, boolean get, boolean post) {
        if (get && seg.length == 1) {
            return listComments(req.query);
        }
        if (get && seg.length == 2 && seg[1].equals("votes")) {
            if (user == null) {
                return ApiHandler.needUser(req);
            }
            String type = req.param("target_type") == null ? "item" : req.param("target_type");
            long target = Long.parseLong(req.param("target_id"));
            JsonArray votes = new JsonArray();
            for (Comment c : store.comments.values()) {
                String vote = c.votes.get(user.username);
                if (c.targetId == target && type.equals(c.targetType) && vote != null) {
                    JsonObject v = new JsonObject();
                    v.addProperty("comment_id", c.id);
                    v.addProperty("type", vote);
                    votes.add(v);
                }
            }
            JsonObject response = new JsonObject();
            response.add("votes", votes);
            return Resp.json(response);
        }
        if (get && seg.length == 2) {
            Comment c = store.comments.get(Long.parseLong(seg[1]));
            return c == null ? Resp.error(404, "NOT_FOUND", "No comment " + seg[1]) : Resp.json(store.commentJson(c));
        }
        if (user == null) {
            return ApiHandler.needUser(req);
        }
        if (post && seg.length == 1) {
            JsonObject body = req.json();
            String content = Store.str(body, "content");
            if (content == null || content.trim().isEmpty()) {
                return Resp.error(400, "INVALID_REQUEST", "Empty comment");
            }
            Comment c = new Comment();
            c.targetType = Store.str(body, "target_type") == null ? "item" : Store.str(body, "target_type");
            c.targetId = Store.lng(body, "target_id");
            boolean targetExists = "item".equals(c.targetType) ? store.item(c.targetId) != null
                    : store.captures.containsKey(c.targetId);
            if (!targetExists) {
                return Resp.error(404, "NOT_FOUND", "No " + c.targetType + " " + c.targetId);
            }
            if (body.has("parent_id") && !body.get("parent_id").isJsonNull()) {
                Comment parent = store.comments.get(Store.lng(body, "parent_id"));
                if (parent == null || parent.targetId != c.targetId) {
                    return Resp.error(404, "NOT_FOUND", "No parent comment");
                }
                c.parentId = parent.id;
                c.threadId = parent.threadId != null ? parent.threadId : parent.id;
            } else if (body.has("thread_id") && !body.get("thread_id").isJsonNull()) {
                c.threadId = Store.lng(body, "thread_id");
                c.parentId = c.threadId;
            }
            c.id = store.newId();
            c.content = content.trim();
            c.username = user.username;
            c.createdAt = Store.now();
            store.comments.put(c.id, c);
            return Resp.json(store.commentJson(c));
        }
        Comment c = seg.length >= 2 ? store.comments.get(Long.parseLong(seg[1])) : null;
        if (c == null) {
            return Resp.error(404, "NOT_FOUND", "No comment");
        }
        if (post && seg.length == 2) {
            Long channel = store.ownerChannel(c);
            if (!user.username.equals(c.username) && (channel == null || !user.adminOf.contains(channel))) {
                return Resp.error(403, "FORBIDDEN", "Not your comment");
            }
            JsonObject body = req.json();
            if (body.has("deleted")) {
                c.deleted = Store.bool(body, "deleted");
            }
            return Resp.empty();
        }
        if (post && seg.length >= 3 && seg[2].equals("votes")) {
            String type = Store.str(req.json(), "type");
            if (!"up".equals(type) && !"inappropriate".equals(type)) {
                return Resp.error(400, "INVALID_REQUEST", "Unknown vote " + type);
            }
            if (seg.length == 4 && seg[3].equals("delete")) {
                if (type.equals(c.votes.get(user.username))) {
                    c.votes.remove(user.username);
                }
            } else {
                c.votes.put(user.username, type);
            }
            return Resp.json(new JsonPrimitive(Integer.toString(store.upVotes(c))));
        }
        return Resp.notFound(req);
    }

    /** One page of a target's comments, sorted by created_at or vote_score, newest/highest first. */
    private Resp listComments(Map<String, String> params) {
        final String type = Store.unset(params.get("target_type")) ? "item" : params.get("target_type");
        final long target = Long.parseLong(params.get("target_id"));
        String thread = params.get("thread_id");
        boolean noReplies = "true".equals(params.get("no_replies"));
        final boolean byVotes = params.get("sort") != null && params.get("sort").contains("vote_score");
        List<Comment> list = new ArrayList<>();
        for (Comment c : store.comments.values()) {
            if (c.deleted || c.targetId != target || !type.equals(c.targetType)) {
                continue;
            }
            if (!Store.unset(thread) ? c.threadId == null || c.threadId != Long.parseLong(thread) : noReplies && c.threadId != null) {
                continue;
            }
            list.add(c);
        }
        Collections.sort(list, new Comparator<Comment>() {
            @Override public int compare(Comment a, Comment b) {
                int c = byVotes ? Integer.compare(store.upVotes(b), store.upVotes(a))
                        : Long.compare(Store.parseIso(b.createdAt), Store.parseIso(a.createdAt));
                return c != 0 ? c : Long.compare(b.id, a.id);
            }
        });
        String beforeId = params.get("before_id");
        if (!Store.unset(beforeId)) {
            long id = Long.parseLong(beforeId);
            int at = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == id) {
                    at = i;
                }
            }
            if (at < 0) {
                // The comment is gone: continue after the position its time or score had.
                long beforeTime = Store.parseIso(params.get("before_created_at"));
                String score = params.get("before_vote_score");
                for (int i = 0; i < list.size() && at < 0; i++) {
                    Comment c = list.get(i);
                    boolean past = byVotes && !Store.unset(score) ? store.upVotes(c) < Double.parseDouble(score)
                            : Store.parseIso(c.createdAt) < beforeTime;
                    if (past) {
                        at = i - 1;
                    }
                }
                if (at < 0) {
                    at = list.size() - 1;
                }
            }
            list = list.subList(Math.min(list.size(), at + 1), list.size());
        }
        JsonArray page = new JsonArray();
        for (Comment c : Store.page(list, 0, Store.limit(params, 20))) {
            page.add(store.commentJson(c));
        }
        JsonObject response = new JsonObject();
        response.add("comments", page);
        return Resp.json(response);
    }
}
