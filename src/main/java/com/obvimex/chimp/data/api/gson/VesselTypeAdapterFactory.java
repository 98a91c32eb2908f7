/*
 * Registers Gson adapters for a set of model base types and for response and query wrappers that
 * need custom parsing. `create` tests the requested raw type against a fixed chain of checks, and
 * the first match wins. Polymorphic families get a `TypeNameAdapter` built from one of the static
 * class-to-name tables below. The three response types get hand-written readers that walk the
 * top-level JSON object key by key. The two query types wrap Gson's reflective adapter and fill
 * defaults after reading. Every custom adapter writes through a delegate from
 * `getDelegateAdapter`, and any type that matches no check gets null, so Gson falls back to its
 * other factories.
 */
package com.obvimex.chimp.data.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obvimex.chimp.data.api.model.Artist;
import com.obvimex.chimp.data.api.model.Bucket;
import com.obvimex.chimp.data.api.model.CaptureSection;
import com.obvimex.chimp.data.api.model.Channel;
import com.obvimex.chimp.data.api.model.Children;
import com.obvimex.chimp.data.api.model.Collection;
import com.obvimex.chimp.data.api.model.FilterOption;
import com.obvimex.chimp.data.api.model.GridSection;
import com.obvimex.chimp.data.api.model.HubSection;
import com.obvimex.chimp.data.api.model.InlineFilterOption;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.ItemQueryFilterOption;
import com.obvimex.chimp.data.api.model.ItemsResponse;
import com.obvimex.chimp.data.api.model.Section;
import com.obvimex.chimp.data.api.model.Show;
import com.obvimex.chimp.data.api.model.Tag;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.ViewItemResponse;
import com.obvimex.chimp.data.api.model.ViewStatus;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.community.CaptureSeedsResponse;
import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.ui.model.links.AccountLink;
import com.obvimex.chimp.ui.model.links.ActivityFeedLink;
import com.obvimex.chimp.ui.model.links.BrowseLink;
import com.obvimex.chimp.ui.model.links.DataUsageLink;
import com.obvimex.chimp.ui.model.links.DeviceInfoEmailLink;
import com.obvimex.chimp.ui.model.links.EmailLink;
import com.obvimex.chimp.ui.model.links.EmbeddedWebLink;
import com.obvimex.chimp.ui.model.links.ExternalWebLink;
import com.obvimex.chimp.ui.model.links.HubLink;
import com.obvimex.chimp.ui.model.links.InAppSignupLink;
import com.obvimex.chimp.ui.model.links.InvitationLink;
import com.obvimex.chimp.ui.model.links.ItemHubLink;
import com.obvimex.chimp.ui.model.links.LandingLink;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.LogoutLink;
import com.obvimex.chimp.ui.model.links.NotificationSettingsLink;
import com.obvimex.chimp.ui.model.links.SettingsLink;
import com.obvimex.chimp.ui.model.links.SignupLink;
import com.obvimex.chimp.ui.model.links.UpsellLink;
import com.obvimex.chimp.ui.model.links.VideoLink;
import com.obvimex.chimp.util.ArrayUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One instance can serve any number of `Gson` builds; all lookup tables are static and never
 * modified, so the factory keeps no per-call state.
 */
public class VesselTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Each entry pairs a concrete class with the type name used for it in JSON; this table is
     * handed to `TypeNameAdapter` whenever an `Item` is requested.
     */
    private static TypeNameClass[] itemTypeNames = {
            new TypeNameClass(Video.class, "video"),
            new TypeNameClass(Channel.class, "channel"),
            new TypeNameClass(Artist.class, "artist"),
            new TypeNameClass(Tag.class, "tag"),
            new TypeNameClass(Collection.class, "collection"),
            new TypeNameClass(Show.class, "show")
    };

    /**
     * Name table for the `Link` family; some names, such as "Hub", also appear in
     * `sectionTypeNames`, which is harmless because each table is only used for its own base type.
     */
    private static TypeNameClass[] linkTypeNames = {
            new TypeNameClass(HubLink.class, "Hub"),
            new TypeNameClass(BrowseLink.class, "Browse"),
            new TypeNameClass(ItemHubLink.class, "ItemHub"),
            new TypeNameClass(LandingLink.class, "Landing"),
            new TypeNameClass(LogoutLink.class, "Logout"),
            new TypeNameClass(SettingsLink.class, "Settings"),
            new TypeNameClass(DataUsageLink.class, "DataUsage"),
            new TypeNameClass(EmbeddedWebLink.class, "EmbeddedWeb"),
            new TypeNameClass(ExternalWebLink.class, "ExternalWeb"),
            new TypeNameClass(VideoLink.class, "Video"),
            new TypeNameClass(InvitationLink.class, "Invitation"),
            new TypeNameClass(DeviceInfoEmailLink.class, "DeviceInfoEmail"),
            new TypeNameClass(AccountLink.class, "Account"),
            new TypeNameClass(SignupLink.class, "Signup"),
            new TypeNameClass(EmailLink.class, "Email"),
            new TypeNameClass(InAppSignupLink.class, "InAppSignup"),
            new TypeNameClass(UpsellLink.class, "Upsell"),
            new TypeNameClass(NotificationSettingsLink.class, "NotificationSettings"),
            new TypeNameClass(ActivityFeedLink.class, "ActivityFeedLink")
    };

    /**
     * Name table for the `Section` family.
     */
    private static TypeNameClass[] sectionTypeNames = {
            new TypeNameClass(HubSection.class, "Hub"),
            new TypeNameClass(GridSection.class, "Grid"),
            new TypeNameClass(WatchSection.class, "Watch"),
            new TypeNameClass(CaptureSection.class, "Lens")
    };

    /**
     * Name table for the `FilterOption` family.
     */
    private static TypeNameClass[] filterOptionTypeNames = {
            new TypeNameClass(InlineFilterOption.class, "Inline"),
            new TypeNameClass(ItemQueryFilterOption.class, "ItemQuery")
    };

    /**
     * Name table for the `Capture` family.
     */
    private static TypeNameClass[] captureTypeNames = {
            new TypeNameClass(CaptureSeed.class, "seed"),
            new TypeNameClass(CaptureReply.class, "reply")
    };

    /**
     * Gson calls this once per requested type and caches the result; it receives this factory as
     * `this`, which lets each branch ask for the adapter that would apply if this factory were
     * skipped.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class is checked, so a generic type such as `List<Item>` is tested as
        // `List` and matches none of the branches below.
        Class<? super T> rawType = type.getRawType();

        // Note the direction: this branch matches when the requested type is `Item` itself or a
        // type `Item` extends or implements, so a request for a concrete subclass like `Video`
        // does not land here; the `Capture` and `Section` checks are reversed and match those
        // types and their subclasses.
        if (rawType.isAssignableFrom(Item.class)) {
            return new TypeNameAdapter<T>(gson, type, this, itemTypeNames);

        } else if (Capture.class.isAssignableFrom(rawType)) {
            // Checked before `Link` and `Section`, so a type that passes several tests gets the
            // first table in this order.
            return new TypeNameAdapter<T>(gson, type, this, captureTypeNames);

        } else if (rawType.isAssignableFrom(Link.class)) {
            return new TypeNameAdapter<T>(gson, type, this, linkTypeNames);

        } else if (Section.class.isAssignableFrom(rawType)) {
            return new TypeNameAdapter<T>(gson, type, this, sectionTypeNames);

        } else if (rawType.isAssignableFrom(FilterOption.class)) {
            return new TypeNameAdapter<T>(gson, type, this, filterOptionTypeNames);

        } else if (rawType.isAssignableFrom(ItemsResponse.class)) {
            // `delegate` is assigned right after construction; `write` depends on it, so a
            // response adapter built anywhere but here would fail when writing.
            ItemResponseAdapter adapter = new ItemResponseAdapter(gson);
            // `getDelegateAdapter` returns the next adapter in Gson's chain after this factory, so
            // writing through it does not call back into this adapter and recurse.
            adapter.delegate = gson.getDelegateAdapter(this, TypeToken.get(ItemsResponse.class));
            return (TypeAdapter<T>) adapter;

        } else if (rawType.isAssignableFrom(ViewItemResponse.class)) {
            ViewItemResponseAdapter adapter = new ViewItemResponseAdapter(gson);
            adapter.delegate = gson.getDelegateAdapter(this, TypeToken.get(ViewItemResponse.class));
            return (TypeAdapter<T>) adapter;

        } else if (rawType.isAssignableFrom(CaptureSeedsResponse.class)) {
            CaptureSeedsResponseAdapter adapter = new CaptureSeedsResponseAdapter(gson);
            adapter.delegate = gson.getDelegateAdapter(this, TypeToken.get(CaptureSeedsResponse.class));
            return (TypeAdapter<T>) adapter;

        } else if (rawType.isAssignableFrom(GenericQuery.class)) {
            // The query adapters take their delegate in the constructor because both reading and
            // writing go through it.
            return (TypeAdapter<T>) new GenericQueryAdapter(gson.getDelegateAdapter(this, TypeToken.get(GenericQuery.class)));

        } else if (rawType.isAssignableFrom(GenericCaptureQuery.class)) {
            return (TypeAdapter<T>) new GenericCaptureQueryAdapter(gson.getDelegateAdapter(this, TypeToken.get(GenericCaptureQuery.class)));
        }

        // Returning null tells Gson this factory does not handle the type, so it keeps searching
        // its other factories.
        return null;
    }

    /**
     * Writes go to the delegate unchanged; reads are hand-rolled so that alternate list keys are
     * accepted and `__children` is applied only after the whole object is read.
     */
    private static class ItemResponseAdapter extends TypeAdapter<ItemsResponse> {
        // The item list may arrive under either of these keys.
        private final static String[] itemKeys = new String[]{"items", "follows"};
        /**
         * Anonymous `TypeToken` subclasses capture the full generic element type; `gson.fromJson`
         * with this `Type` routes each element back through the `Item` branch of `create`.
         */
        private final static Type itemListType = new TypeToken<List<Item>>() {}.getType();
        private final static Type bucketListType = new TypeToken<List<Bucket>>() {}.getType();

        private final Gson gson;
        /**
         * Not final because `create` assigns it after construction.
         */
        private TypeAdapter<ItemsResponse> delegate;

        ItemResponseAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ItemsResponse value) throws IOException {
            writeResponse(out, value);
        }

        @Override
        public ItemsResponse read(JsonReader in) throws IOException {
            return readResponse(in);
        }

        /**
         * Output is the delegate's default serialization, so it need not mirror the key handling
         * in `readResponse`, for example a list read from "follows".
         */
        public void writeResponse(JsonWriter writer, ItemsResponse response) throws IOException {
            delegate.write(writer, response);
        }

        /**
         * If the next token is not the start of an object, such as a JSON null or an array, this
         * returns a new empty response without reading anything from the stream.
         */
        public ItemsResponse readResponse(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            ItemsResponse response = new ItemsResponse();

            // `internalItems` is kept in a local because "__children" can appear before or after
            // the lists it relates to.
            if (token.equals(JsonToken.BEGIN_OBJECT)) {
                Children internalItems = null;
                reader.beginObject();
                // Inside an object the next token is always a NAME or END_OBJECT, and every branch
                // below consumes exactly one value, so each pass advances the reader by one
                // key/value pair.
                while (!reader.peek().equals(JsonToken.END_OBJECT)) {
                    if (reader.peek().equals(JsonToken.NAME)) {
                        String name = reader.nextName();
                        // Both "items" and "follows" fill the same field; if both keys are
                        // present, whichever comes later in the object overwrites the earlier
                        // list.
                        if (ArrayUtil.indexOf(name, itemKeys) >= 0) {
                            response.items = gson.fromJson(reader, itemListType);
                        } else if ("buckets".equals(name)) {
                            response.buckets = gson.fromJson(reader, bucketListType);
                        } else if ("finished".equals(name)) {
                            // `nextBoolean` throws if the value is null or any non-boolean token,
                            // so "finished" must be a JSON boolean.
                            response.finished = reader.nextBoolean();
                        } else if ("cursor".equals(name)) {
                            // `nextString` would throw on a JSON null, so null is consumed
                            // explicitly; numbers are also accepted by `nextString` and come back
                            // as their text.
                            if (reader.peek().equals(JsonToken.NULL)) {
                                response.cursor = null;
                                reader.nextNull();
                            } else {
                                response.cursor = reader.nextString();
                            }
                        } else if ("__children".equals(name)) {
                            // The value is parsed through Gson's registered adapters for
                            // `Children`; it is only kept here until the closing brace has been
                            // read.
                            internalItems = gson.fromJson(reader, Children.class);
                        } else {
                            // Unknown keys are skipped, value and all, so the reader stays in step
                            // for the next name.
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                // Child objects are resolved only after the whole object has been read.
                if (internalItems != null && internalItems.hasItems()) {
                    internalItems.populateInternalItems();
                    response.populateFromChildren(internalItems);
                }
            }

            // A response is never null here: with no usable object you get a fresh `ItemsResponse`
            // with default fields.
            return response;
        }
    }

    /**
     * Reads a single "model" item plus optional "__children" and "__view" entries; writing goes to
     * the delegate unchanged.
     */
    private static class ViewItemResponseAdapter extends TypeAdapter<ViewItemResponse> {

        private final Gson gson;
        private TypeAdapter<ViewItemResponse> delegate;

        ViewItemResponseAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ViewItemResponse value) throws IOException {
            writeResponse(out, value);
        }

        @Override
        public ViewItemResponse read(JsonReader in) throws IOException {
            return readResponse(in);
        }

        public void writeResponse(JsonWriter writer, ViewItemResponse response) throws IOException {
            delegate.write(writer, response);
        }

        /**
         * Returns an empty response without consuming anything if the stream is not at an object.
         */
        public ViewItemResponse readResponse(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            ViewItemResponse response = new ViewItemResponse();

            // `viewStatus` is held in a local because "__view" may come before "model", and there
            // is no model yet to attach it to.
            if (token.equals(JsonToken.BEGIN_OBJECT)) {
                Children internalItems = null;
                ViewStatus viewStatus = null;
                reader.beginObject();
                while (!reader.peek().equals(JsonToken.END_OBJECT)) {
                    if (reader.peek().equals(JsonToken.NAME)) {
                        String name = reader.nextName();
                        // Parsed as `Item`, so this goes through the `Item` branch of `create` and
                        // the item type-name table.
                        if ("model".equals(name)) {
                            response.model = gson.fromJson(reader, Item.class);
                        } else if ("__children".equals(name)) {
                            internalItems = gson.fromJson(reader, Children.class);
                        } else if ("__view".equals(name)) {
                            viewStatus = gson.fromJson(reader, ViewStatus.class);
                        } else {
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                // Children are applied to the model rather than to the response, so they are
                // ignored when no "model" key was present.
                if (internalItems != null && internalItems.hasItems() && response.model != null) {
                    internalItems.populateInternalItems();
                    response.model.populateFromChildren(internalItems);
                }
                // When the object has no "__view" key, this sets the model's `viewStatus` to null,
                // replacing any value the model parse set.
                if (response.model != null) {
                    response.model.viewStatus = viewStatus;
                }
            }

            return response;
        }
    }

    /**
     * Same key-by-key reading as `ItemResponseAdapter`, but for a list of `CaptureSeed` and
     * without a "buckets" key.
     */
    private static class CaptureSeedsResponseAdapter extends TypeAdapter<CaptureSeedsResponse> {
        private final static Type captureSeedsType = new TypeToken<List<CaptureSeed>>() {}.getType();
        // The seed list may arrive under either of these keys.
        private final static String[] captureSeedsKeys = new String[] {"community_items", "capture_seeds"};

        private final Gson gson;
        private TypeAdapter<CaptureSeedsResponse> delegate;

        CaptureSeedsResponseAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CaptureSeedsResponse value) throws IOException {
            writeResponse(out, value);
        }

        @Override
        public CaptureSeedsResponse read(JsonReader in) throws IOException {
            return readResponse(in);
        }

        public void writeResponse(JsonWriter writer, CaptureSeedsResponse response) throws IOException {
            delegate.write(writer, response);
        }

        /**
         * Returns an empty response without reading if the next token is not an object.
         */
        public CaptureSeedsResponse readResponse(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            CaptureSeedsResponse response = new CaptureSeedsResponse();

            if (token.equals(JsonToken.BEGIN_OBJECT)) {
                Children internalItems = null;
                reader.beginObject();
                while (!reader.peek().equals(JsonToken.END_OBJECT)) {
                    if (reader.peek().equals(JsonToken.NAME)) {
                        String name = reader.nextName();
                        // "community_items" and "capture_seeds" both fill `captureSeeds`; the
                        // later key in the object wins.
                        if (ArrayUtil.indexOf(name, captureSeedsKeys) >= 0) {
                            response.captureSeeds = gson.fromJson(reader, captureSeedsType);
                        } else if ("finished".equals(name)) {
                            response.finished = reader.nextBoolean();
                        } else if ("cursor".equals(name)) {
                            if (reader.peek().equals(JsonToken.NULL)) {
                                response.cursor = null;
                                reader.nextNull();
                            } else {
                                response.cursor = reader.nextString();
                            }
                        } else if ("__children".equals(name)) {
                            internalItems = gson.fromJson(reader, Children.class);
                        } else {
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                // Unlike the item responses, `populateInternalItems` is not called on the children
                // before they are passed to the response.
                if (internalItems != null && internalItems.hasItems()) {
                    response.populateFromChildren(internalItems);
                }
            }

            return response;
        }
    }

    /**
     * Reads and writes through Gson's reflective delegate, then calls `ensureDefaultParams` on
     * every non-null query it reads.
     */
    private static class GenericQueryAdapter extends TypeAdapter<GenericQuery> {
        private final TypeAdapter<GenericQuery> delegate;

        public GenericQueryAdapter(TypeAdapter<GenericQuery> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void write(JsonWriter out, GenericQuery value) throws IOException {
            writeQuery(out, value);
        }

        @Override
        public GenericQuery read(JsonReader in) throws IOException {
            return readQuery(in);
        }

        public void writeQuery(JsonWriter writer, GenericQuery query) throws IOException {
            delegate.write(writer, query);
        }

        /**
         * The delegate returns null for a JSON null, and then no defaults are applied.
         */
        public GenericQuery readQuery(JsonReader reader) throws IOException {
            GenericQuery query = delegate.read(reader);
            if (query != null) {
                query.ensureDefaultParams();
            }
            return query;
        }
    }

    /**
     * Same wrapper as `GenericQueryAdapter`, for `GenericCaptureQuery`.
     */
    private static class GenericCaptureQueryAdapter extends TypeAdapter<GenericCaptureQuery> {
        private final TypeAdapter<GenericCaptureQuery> delegate;

        public GenericCaptureQueryAdapter(TypeAdapter<GenericCaptureQuery> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void write(JsonWriter out, GenericCaptureQuery value) throws IOException {
            writeQuery(out, value);
        }

        @Override
        public GenericCaptureQuery read(JsonReader in) throws IOException {
            return readQuery(in);
        }

        public void writeQuery(JsonWriter writer, GenericCaptureQuery query) throws IOException {
            delegate.write(writer, query);
        }

        /**
         * Defaults are applied only after the delegate has filled every field from the JSON, and
         * only for a non-null result.
         */
        public GenericCaptureQuery readQuery(JsonReader reader) throws IOException {
            GenericCaptureQuery query = delegate.read(reader);
            if (query != null) {
                query.ensureDefaultParams();
            }
            return query;
        }
    }
}
