package com.obvimex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvimex.stubserver.StubServer.Req;
import com.obvimex.stubserver.StubServer.Resp;
import com.obvimex.stubserver.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The API under https://www.app.example/api: the routes of ItemsService, LionService,
 * AccountService, ABTestingService and AutocompleteService, and (through CommunityHandler) those of
 * CommentsService and CaptureService. The signed-in user is the one whose session token the app's
 * ApiHeaders sends in X-User-Token.
 */
final class ApiHandler implements StubServer.Handler {
    private final Store store;
    private final CommunityHandler community;

    ApiHandler(Store store) {
        this.store = store;
        this.community = new CommunityHandler(store);
    }

    static String token(Req req) {
        return req.header("X-User-Token");
    }

    /** The signed-in user, or null. */
    User user(Req req) {
        return store.userForToken(token(req));
    }

    /** The error for a route that needs a signed-in user: INVALID_TOKEN for a token no session has. */
    static Resp needUser(Req req) {
        return token(req) == null
                ? Resp.error(401, "AUTH_REQUIRED", "Sign in first")
                : Resp.error(401, "INVALID_TOKEN", "The session has ended");
    }

    @Override
    public Resp handle(Req req) throws Exception {
        String path = req.path.substring("/api/".length());
        String[] seg = path.split("/");
        boolean get = "GET".equals(req.method);
        boolean post = "POST".equals(req.method);

        if (seg[0].equals("comments") || seg[0].equals("captures") || path.startsWith("account/captures")) {
            return community.handle(req, path, seg, user(req));
        }
        if (get && seg[0].equals("layouts") && seg.length == 2 && seg[1].endsWith(".json")) {
            JsonElement layout = store.read("layouts/" + seg[1].replaceAll("[^A-Za-z0-9._-]", ""));
            return layout == null ? Resp.notFound(req) : Resp.json(layout);
        }
        if (get && path.equals("content/items")) {
            return Resp.json(store.itemsResponse(store.query(store.items.values(), req.query), req.query, "items"));
        }
        if (get && path.equals("search/autocomplete")) {
            return autocomplete(req);
        }
        if (get && path.equals("ab/allocations")) {
            return allocations(req.param("device_id"));
        }
        if (get && seg[0].equals("plans") && seg.length == 3 && seg[2].equals("price")) {
            JsonObject plan = store.plan(Long.parseLong(seg[1]));
            if (plan == null) {
                return Resp.error(404, "NOT_FOUND", "No plan " + seg[1]);
            }
            JsonObject price = new JsonObject();
            price.add("id", plan.get("id"));
            price.add("amount", plan.get("amount"));
            price.add("currency", plan.get("currency"));
            price.add("tax_inclusive", plan.get("tax_inclusive"));
            return Resp.json(price);
        }
        if (post && seg[0].equals("view") && seg.length >= 3 && seg[1].equals("items")) {
            JsonObject item = store.item(Long.parseLong(seg[2]));
            if (item == null) {
                return Resp.error(404, "NOT_FOUND", "No item " + seg[2]);
            }
            return seg.length == 4 && seg[3].equals("ping") ? ping(req, item) : view(req, item);
        }
        if (seg[0].equals("account")) {
            return account(req, path, seg, get, post);
        }
        return Resp.notFound(req);
    }

    private Resp autocomplete(Req req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject item : store.items.values()) {
            if (store.matches(item, Collections.singletonMap("q", req.param("q")))
                    && store.matches(item, Collections.singletonMap("type", req.param("type")))) {
                all.add(item);
            }
        }
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override public int compare(JsonObject a, JsonObject b) {
                return Long.compare(popularity(b), popularity(a));
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject item : Store.page(all, 0, Store.limit(req.query, 200))) {
            JsonObject o = new JsonObject();
            o.add("id", item.get("id"));
            o.add("type", item.get("type"));
            o.add("name", item.get("title"));
            o.add("title", item.get("title"));
            o.add("average_color", item.get("color"));
            list.add(o);
        }
        return Resp.json(list);
    }

    long popularity(JsonObject item) {
        long id = Store.lng(item, "id");
        return Store.lng(item, "view_count") + store.followCount(id) * 10L + store.likeCount(id);
    }

    /** The experiment group of a device: its hash picks a group by weight, the same every time. */
    private Resp allocations(String deviceId) {
        JsonObject answer = new JsonObject();
        if (deviceId == null || deviceId.isEmpty()) {
            return Resp.json(answer);
        }
        for (Map.Entry<String, JsonElement> e : store.experiments.entrySet()) {
            JsonObject experiment = e.getValue().getAsJsonObject();
            String name = Store.str(experiment, "exp_name");
            int total = 0;
            for (JsonElement g : experiment.getAsJsonArray("groups")) {
                total += (int) Store.lng(g.getAsJsonObject(), "weight");
            }
            int pick = Store.hash(name + ":" + deviceId) % total;
            for (JsonElement g : experiment.getAsJsonArray("groups")) {
                pick -= (int) Store.lng(g.getAsJsonObject(), "weight");
                if (pick < 0) {
                    JsonObject group = new JsonObject();
                    group.add("name", g.getAsJsonObject().get("name"));
                    JsonObject allocation = new JsonObject();
                    allocation.addProperty("exp_name", name);
                    allocation.add("group", group);
                    answer.add(e.getKey(), allocation);
                    break;
                }
            }
        }
        return Resp.json(answer);
    }

    private Resp view(Req req, JsonObject item) {
        User user = user(req);
        boolean allow = Store.canWatch(item, user);
        JsonObject status = new JsonObject();
        status.addProperty("allow_access", allow);
        if (allow) {
            String token = Store.hex(Store.lng(item, "id") + ":" + System.nanoTime()).substring(0, 24);
            store.viewSessions.put(token, new long[]{Store.lng(item, "id"), 0});
            status.addProperty("token", token);
            item.addProperty("view_count", Store.lng(item, "view_count") + 1);
        } else {
            status.addProperty("error_code", "ITEM_PAID_ONLY");
        }
        JsonObject response = new JsonObject();
        response.add("model", store.typedItem(item));
        response.add("__children", store.children(Collections.singletonList(item)));
        response.add("__view", status);
        return Resp.json(response);
    }

    private Resp ping(Req req, JsonObject item) {
        JsonObject body = req.json();
        long[] session = store.viewSessions.get(Store.str(body, "token"));
        boolean valid = session != null && session[0] == Store.lng(item, "id");
        if (valid) {
            session[1]++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("valid", valid);
        return Resp.json(answer);
    }

    private JsonObject likesResponse(User user) {
        List<Long> ids = new ArrayList<>(user.likes);
        Collections.reverse(ids);
        JsonArray likes = new JsonArray();
        for (Long id : ids) {
            JsonObject item = store.item(id);
            if (item != null) {
                likes.add(store.typedItem(item));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("finished", true);
        response.add("likes", likes);
        return response;
    }

    /** The user's items of an id set, newest first, filtered by the query's parameters. */
    private List<JsonObject> ownItems(java.util.Collection<Long> ids, Map<String, String> params) {
        List<Long> order = new ArrayList<>(ids);
        Collections.reverse(order);
        List<JsonObject> list = new ArrayList<>();
        for (Long id : order) {
            JsonObject item = store.item(id);
            if (item != null) {
                list.add(item);
            }
        }
        return store.query(list, params);
    }

    private Resp account(Req req, String path, String[] seg, boolean get, boolean post) throws Exception {
        if (post && path.equals("account/login")) {
            JsonObject body = req.json();
            User u = store.userByKey(Store.str(body, "user_key"));
            if (u == null || u.password == null || !u.password.equals(Store.str(body, "password"))) {
                return Resp.error(401, "AUTH_FAILED", "Wrong email or password");
            }
            return Resp.json(store.profileJson(u, store.newSession(u)));
        }
        if (post && path.equals("account/login/oauth")) {
            JsonObject body = req.json();
            String identity = identity(Store.str(body, "identity_type"), Store.str(body, "access_token"));
            if (identity == null) {
                return Resp.error(400, "INVALID_REQUEST", "identity_type and access_token are needed");
            }
            for (User u : store.users.values()) {
                if (u.identities.contains(identity)) {
                    return Resp.json(store.profileJson(u, store.newSession(u)));
                }
            }
            return Resp.error(401, "AUTH_FAILED", "No account is linked to this " + Store.str(body, "identity_type") + " account");
        }
        if (post && path.equals("account/register")) {
            return register(req.json());
        }
        if (get && path.equals("account/exists")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("exists", store.userByKey(req.param("username")) != null);
            return Resp.json(answer);
        }
        if (get && path.equals("account/oauth/prefill")) {
            return prefill(req.param("identity_type"), req.param("access_token"));
        }
        if (post && path.equals("account/password/reset")) {
            Map<String, String> form = req.form();
            User u = store.userByKey(form.get("username"));
            if (u == null) {
                u = store.userByKey(form.get("email"));
            }
            // The app reads the flag "result": true when a mail went out, false for no account.
            JsonObject answer = new JsonObject();
            // Unlike a real password reset, which mails the account, this stub sends nothing:
            // result only tells whether the username, or failing that the email, names a stored
            // user, and sent_to echoes that user's address.
            answer.addProperty("result", u != null);
            if (u != null) {
                answer.addProperty("sent_to", u.email);
            }
            return Resp.json(answer);
        }

        User user = user(req);
        if (user == null) {
            return needUser(req);
        }
        if (get && path.equals("account/profile")) {
            return Resp.json(store.profileJson(user, token(req)));
        }
        if (get && path.equals("account/follows")) {
            return Resp.json(store.itemsResponse(ownItems(user.follows, req.query), req.query, "follows"));
        }
        if (get && path.equals("account/likes")) {
            if (req.param("typed_models") != null) {
                return Resp.json(store.itemsResponse(ownItems(user.likes, req.query), req.query, "items"));
            }
            return Resp.json(likesResponse(user));
        }
        if (post && (path.equals("account/likes") || path.equals("account/likes/delete"))) {
            JsonObject body = req.json();
            long id = Store.lng(body, "id");
            if (store.item(id) == null) {
                return Resp.error(404, "NOT_FOUND", "No item " + id);
            }
            if (path.endsWith("delete")) {
                user.likes.remove(id);
            } else {
                user.likes.add(id);
            }
            return Resp.json(likesResponse(user));
        }
        if (post && (path.equals("account/follows") || path.equals("account/follows/delete"))) {
            JsonObject body = req.json();
            long id = Store.lng(body, "id");
            if (store.item(id) == null) {
                return Resp.error(404, "NOT_FOUND", "No item " + id);
            }
            if (path.endsWith("delete")) {
                user.follows.remove(id);
                user.pushSuggested.remove(id);
                user.pushAlways.remove(id);
            } else {
                user.follows.add(id);
                // As the app's NotificationsStore does: a new follow is suggested only while push is on.
                if (user.pushEnabled && !user.pushAlways.contains(id)) {
                    user.pushSuggested.add(id);
                }
            }
            return Resp.empty();
        }
        if (get && path.equals("account/notifications")) {
            return Resp.json(store.pushState(user));
        }
        if (post && path.equals("account/notifications")) {
            JsonObject body = req.json();
            if (body.has("utc_offset")) {
                user.utcOffset = body.get("utc_offset").getAsFloat();
            }
            if (body.has("item_id")) {
                long id = Store.lng(body, "item_id");
                String state = Store.str(body, "state");
                user.pushAlways.remove(id);
                user.pushSuggested.remove(id);
                if ("always".equals(state)) {
                    user.pushAlways.add(id);
                } else if ("suggested".equals(state)) {
                    user.pushSuggested.add(id);
                }
            } else if (body.has("enabled")) {
                user.pushEnabled = Store.bool(body, "enabled");
                if (Store.bool(body, "all_items")) {
                    user.pushSuggested.clear();
                    for (Long id : user.follows) {
                        if (!user.pushAlways.contains(id)) {
                            user.pushSuggested.add(id);
                        }
                    }
                }
            }
            return Resp.json(store.pushState(user));
        }
        if (get && path.equals("account/activity")) {
            return Resp.json(store.activityFeed(user));
        }
        if (post && path.equals("account/activity/seen")) {
            user.seenAt = System.currentTimeMillis();
            return Resp.json(store.activityFeed(user));
        }
        if (post && path.equals("account/activity/read")) {
            String id = Store.str(req.json(), "activity_id");
            boolean known = false;
            for (JsonObject a : store.activities(user)) {
                known |= Store.str(a, "id").equals(id);
            }
            if (!known) {
                return Resp.error(404, "NOT_FOUND", "No activity " + id);
            }
            user.readActivities.add(id);
            JsonObject answer = new JsonObject();
            answer.addProperty("activity_id", id);
            answer.addProperty("is_read", true);
            return Resp.json(answer);
        }
        if (get && path.equals("account/braintree/token")) {
            // This stub calls no Braintree gateway: its client token is a fixed prefix plus 24 hex
            // characters derived from the email, the same for every call. A real Braintree client
            // token is a base64-encoded document issued by the gateway.
            JsonObject answer = new JsonObject();
            answer.addProperty("token", "bt-client-" + Store.hex("braintree:" + user.email).substring(0, 24));
            return Resp.json(answer);
        }
        if (post && path.equals("account/braintree/token")) {
            String nonce = Store.str(req.json(), "nonce");
            if (nonce == null || nonce.isEmpty()) {
                return Resp.error(400, "INVALID_PAYMENT", "No nonce");
            }
            // Where a Braintree gateway would check the nonce and vault a payment method, this
            // stub accepts any non-empty nonce and derives the method token from the email and
            // nonce alone.
            JsonObject answer = new JsonObject();
            answer.addProperty("token", "bt-method-" + Store.hex(user.email + ":" + nonce).substring(0, 24));
            return Resp.json(answer);
        }
        if (post && path.equals("account/signup")) {
            return signup(user, req.json());
        }
        return Resp.notFound(req);
    }

    /**
     * The identity an OAuth token stands for: a Google token of the Play services stand-in carries
     * "account|scope" (base64), so its account names it; any other token names itself.
     */
    static String identity(String type, String token) {
        if (type == null || token == null || token.isEmpty()) {
            return null;
        }
        String email = tokenEmail(token);
        return type.toLowerCase(Locale.US) + ":" + (email != null ? email : token);
    }

    /**
     * The account an OAuth token was issued for: the Play services stand-in issues "ya29." +
     * base64("account|scope"); Facebook tokens as the tests' Facebook login page issues them are
     * "EAA" + base64(email), which stands for what Facebook's Graph API would tell of the token.
     */
    static String tokenEmail(String token) {
        int prefix = token.startsWith("ya29.") ? 5 : token.startsWith("EAA") ? 3 : -1;
        if (prefix < 0) {
            return null;
        }
        try {
            String decoded = new String(Base64.getUrlDecoder().decode(token.substring(prefix)), StandardCharsets.UTF_8) + "|";
            int bar = decoded.indexOf('|');
            return bar > 0 ? decoded.substring(0, bar) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Resp prefill(String type, String token) {
        String identity = identity(type, token);
        if (identity == null) {
            return Resp.error(400, "INVALID_REQUEST", "identity_type and access_token are needed");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_token", token);
        answer.addProperty("identity_type", type);
        String email = tokenEmail(token);
        if (email != null) {
            answer.addProperty("email", email);
            String local = email.substring(0, Math.max(0, email.indexOf('@')));
            answer.addProperty("username", local.replaceAll("[^A-Za-z0-9_]", ""));
            String[] names = local.split("[._-]");
            answer.addProperty("first_name", capitalize(names[0]));
            if (names.length > 1) {
                answer.addProperty("last_name", capitalize(names[names.length - 1]));
            }
        }
        return Resp.json(answer);
    }

    static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private Resp register(JsonObject body) {
        JsonObject r = body.getAsJsonObject("user");
        if (r == null) {
            return Resp.error(400, "INVALID_REQUEST", "No user");
        }
        String email = Store.str(r, "email");
        String username = Store.str(r, "username");
        String identity = identity(Store.str(r, "identity_type"), Store.str(r, "access_token"));
        String password = Store.str(r, "password");
        if (email == null || !email.contains("@") || username == null || username.isEmpty()) {
            return Resp.error(400, "INVALID_REQUEST", "An email and a username are needed");
        }
        if (identity == null && (password == null || password.length() < 6)) {
            return Resp.error(400, "INVALID_PASSWORD", "The password needs at least 6 characters");
        }
        if (store.userByKey(email) != null || store.userByKey(username) != null) {
            return Resp.error(409, "DUPLICATE_USERNAME", "That email or username is taken");
        }
        long born = Store.parseIso(Store.str(r, "birth_date"));
        if (born != 0 && System.currentTimeMillis() - born < 13L * 365 * 24 * 3600 * 1000 + 3L * 24 * 3600 * 1000) {
            return Resp.error(403, "NOT_ELIGIBLE", "Users must be 13 or older");
        }
        User u = new User();
        u.email = email;
        u.username = username;
        u.password = password;
        u.firstName = Store.str(r, "first_name");
        u.lastName = Store.str(r, "last_name");
        u.gender = Store.str(r, "gender");
        u.birthDate = Store.str(r, "birth_date");
        u.createdAt = Store.now();
        if (identity != null) {
            u.identities.add(identity);
        }
        store.users.put(email.toLowerCase(Locale.US), u);
        return Resp.json(store.profileJson(u, store.newSession(u)));
    }

    /**
     * Records the subscription request; billing answers unpaid (status pending): only the test
     * endpoint POST /stub/users/{email}/paid makes a user paid.
     */
    private Resp signup(User user, JsonObject body) {
        long trackId = Store.lng(body, "track_id");
        if (store.plan(trackId) == null) {
            return Resp.error(404, "NOT_ELIGIBLE", "No plan " + trackId);
        }
        String payment = Store.str(body, "payment");
        if (payment == null || payment.isEmpty()) {
            return Resp.error(402, "INVALID_PAYMENT", "No payment token");
        }
        if (user.paid) {
            return Resp.error(409, "NOT_ELIGIBLE", "Already subscribed");
        }
        user.paymentToken = payment;
        JsonObject program = new JsonObject();
        program.addProperty("id", trackId);
        JsonObject track = new JsonObject();
        track.addProperty("id", trackId);
        track.add("program", program);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", store.newId());
        subscription.addProperty("provider", Store.str(body, "type"));
        subscription.addProperty("status", "pending");
        // A first signup asks for the plan's trial; one that accepts no trial (acceptNotEligible) gets none.
        if (!Store.bool(body, "accept_not_eligible")) {
            long trialDays = Store.lng(store.plan(trackId), "trial_days");
            subscription.addProperty("trial_ends_at", Store.iso(System.currentTimeMillis() + trialDays * 86400000L));
        }
        subscription.add("track", track);
        user.subscription = subscription;
        JsonObject answer = new JsonObject();
        answer.add("customer", store.customerJson(user));
        return Resp.json(answer);
    }

    /** POST /stub/users/{email}/paid (tests only): makes the user a paying subscriber. */
    Resp makePaid(String email) {
        User u = store.userByKey(email);
        if (u == null) {
            return Resp.error(404, "NOT_FOUND", "No user " + email);
        }
        u.paid = true;
        if (u.subscription == null) {
            JsonObject track = new JsonObject();
            JsonObject first = store.plans.get(0).getAsJsonObject();
            track.addProperty("id", Store.lng(first, "id"));
            u.subscription = new JsonObject();
            u.subscription.addProperty("id", store.newId());
            u.subscription.addProperty("provider", "stub");
            u.subscription.add("track", track);
        }
        u.subscription.addProperty("status", "active");
        u.subscription.addProperty("period_started_at", Store.now());
        JsonObject answer = new JsonObject();
        answer.addProperty("email", u.email);
        answer.add("customer", store.customerJson(u));
        return Resp.json(answer);
    }
}
