package com.obvimex.chimp.data.api;

import com.obvimex.chimp.data.api.model.AutocompleteItem;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Retrofit definition for the searchable items behind autocomplete. The path comes from the search
 * link's autocomplete query and is not encoded, so it may contain slashes.
 */
public interface AutocompleteService
{
    /**
     * Only the path is left unencoded; Retrofit still encodes the QueryMap values.
     */
    @GET("/{path}")
    Observable<List<AutocompleteItem>> getItems(
            @Path(value = "path", encode = false) String path, @QueryMap Map<String, String> options);
}
